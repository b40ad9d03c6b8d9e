// Stand-in: the Maiyou SDK can't be had here.
package com.maiy.sdk.domain;

public interface OnLogoutListener {
    void logoutSuccess();
    void logoutError(String msg);
}
