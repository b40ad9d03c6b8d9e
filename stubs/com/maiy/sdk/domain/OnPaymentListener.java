// Stand-in: the Maiyou SDK can't be had here.
package com.maiy.sdk.domain;

public interface OnPaymentListener {
    void paymentSuccess(PaymentCallbackInfo info);
    void paymentError(PaymentErrorMsg msg);
}
