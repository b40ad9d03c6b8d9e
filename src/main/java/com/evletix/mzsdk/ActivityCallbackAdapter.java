/*
 * Empty class; MZSDK only stores an instance of it through setActivityCallback.
 */
package com.evletix.mzsdk;

public class ActivityCallbackAdapter {
}
