// Stand-in: the Maiyou SDK can't be had here.
package com.maiy.sdk.domain;

public class PaymentCallbackInfo {
}
