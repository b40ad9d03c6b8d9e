// Stand-in: the Maiyou SDK can't be had here.
package com.maiy.sdk.domain;

public interface OnLoginListener {
    void loginSuccess(LogincallBack callback);
    void loginError(LoginErrorMsg msg);
}
