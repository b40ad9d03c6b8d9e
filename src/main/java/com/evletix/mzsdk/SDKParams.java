/*
 * Empty class, passed as it is to MAIYOUSDK.initSDK in the example test.
 */
package com.evletix.mzsdk;

public class SDKParams {
}
