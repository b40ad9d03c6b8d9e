/*
 * Keeps SDK-wide state in one eagerly created singleton that every caller shares. init stores the
 * game's listener, builds a PhoneUtils on the given context and loads the app's manifest
 * meta-data. The getters read fixed keys from that meta-data, and each on* method passes a channel
 * result straight to the stored listener. init has to run before any getter or on* method, because
 * metaData, phoneUtils and listener stay null until it does.
 */
package com.evletix.mzsdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.evletix.mzsdk.utils.PhoneUtils;

public class MZSDK {
    private static final MZSDK instance = new MZSDK();

    private Bundle metaData;
    private MZSDKListener listener;
    private PhoneUtils phoneUtils;
    private ActivityCallbackAdapter activityCallback;

    public static MZSDK getInstance() { return instance; }

    public void init(Context context, MZSDKListener listener) {
        this.listener = listener;
        phoneUtils = new PhoneUtils(context);
        try {
            // GET_META_DATA is required here; without that flag the returned ApplicationInfo
            // carries no meta-data Bundle.
            metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // A package that cannot be found, or an app with no meta-data, ends up with an empty
        // Bundle, so the getters below return defaults instead of failing.
        if (metaData == null) metaData = new Bundle();
    }

    public Bundle getMetaData() { return metaData; }
    /**
     * Bundle.getInt gives 0 for a key that is absent, and getString gives null.
     */
    public int getAppID() { return metaData.getInt("ZMAPPID"); }
    public String getAppKey() { return metaData.getString("ZMAPPKEY"); }
    public int getSDKChannel() { return metaData.getInt("ZMCHANNEL"); }
    public int getSDKVersionCode() { return metaData.getInt("ZMSDKVERSION"); }
    public PhoneUtils getPhoneUtils() { return phoneUtils; }
    public void setActivityCallback(ActivityCallbackAdapter callback) { activityCallback = callback; }

    public void onInitSuccess(InitResult result) { listener.onInitSuccess(result); }
    public void onLoginSuccess(String token) { listener.onLoginSuccess(token); }
    public void onLoginFail(int code, String msg) { listener.onLoginFail(code, msg); }
    public void onLogout() { listener.onLogout(); }
    public void onSwitchAccount(String result) { listener.onSwitchAccount(result); }
    public void onPaySuccess(PayResult result) { listener.onPaySuccess(result); }
    public void onPayFail(int code, String msg) { listener.onPayFail(code, msg); }
}
