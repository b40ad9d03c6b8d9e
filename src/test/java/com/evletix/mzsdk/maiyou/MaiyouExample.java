/*
 * Robolectric test that plays the game's side of the flow. It fills the manifest meta-data,
 * initialises MZSDK and MAIYOUSDK, and then logs in, submits a role, pays and logs out by calling
 * the listeners that the stub channel has stored. Every MZSDKListener callback is kept as a string
 * in events. MAIYOUSDKTest extends this class and makes its assertions on events and on the
 * channel's public fields.
 */
package com.evletix.mzsdk.maiyou;

import android.app.Activity;
import android.os.Bundle;

import com.evletix.mzsdk.*;
import com.maiy.sdk.MaiySDKManager;
import com.maiy.sdk.domain.LogincallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class MaiyouExample implements MZSDKListener {
    final List<String> events = new ArrayList<>();
    final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * MAIYOUSDK is a singleton, so every test shares it and each test calls initSDK again.
     */
    final MAIYOUSDK sdk = MAIYOUSDK.getInstance();
    MaiySDKManager channel;
    boolean screOrien;

    void start() {
        // The meta-data must be in place before MZSDK.init, which reads it once and keeps the
        // Bundle.
        Bundle meta = activity.getApplicationInfo().metaData = new Bundle();
        meta.putInt("ZMAPPID", 7);
        meta.putString("ZMAPPKEY", "key");
        meta.putInt("ZMCHANNEL", 3);
        meta.putInt("ZMSDKVERSION", 2);
        if (screOrien) meta.putInt("ZMSCREORIEN", 1);
        MZSDK.getInstance().init(activity, this);
        sdk.initSDK(activity, new SDKParams());
        // This is fetched only after initSDK, because in the stub getInstance returns whatever its
        // init created last.
        channel = MaiySDKManager.getInstance(activity);
    }

    @Test
    public void play() {
        // Sends Robolectric's android.util.Log output to the console.
        ShadowLog.stream = System.out;
        start();
        sdk.login();
        LogincallBack login = new LogincallBack();
        login.username = "ann";
        login.logintime = 123;
        login.sign = "sig";
        // Calls the listener that MAIYOUSDK registered through showLogin, as the channel would
        // after a user logs in.
        channel.loginListener.loginSuccess(login);
        UserExtraData role = new UserExtraData();
        role.setRoleID("r1");
        role.setRoleName("Hero");
        role.setRoleLevel("10");
        role.setServerID(5);
        role.setServerName("S5");
        sdk.submitExtraData(role);
        PayParams pay = new PayParams();
        pay.setPrice(600);
        // The stub answers at once with error -1 "unpaid", which yields the payFail event.
        sdk.pay(activity, pay);
        System.out.println("channel got role " + channel.role + ", money " + channel.money);
        // Simulates a logout confirmed by the channel, which the game sees as logout, or as
        // switchAccount when screOrien is set.
        channel.logoutListener.logoutSuccess();
    }

    /**
     * Prints each event and keeps it in arrival order for the assertions.
     */
    private void add(String event) {
        System.out.println("game got: " + event);
        events.add(event);
    }

    public void onInitSuccess(InitResult result) { add("init " + result.getFlag()); }
    public void onLoginSuccess(String token) { add("login " + token); }
    public void onLoginFail(int code, String msg) { add("loginFail " + code + " " + msg); }
    public void onLogout() { add("logout"); }
    public void onSwitchAccount(String result) { add("switchAccount " + result); }
    public void onPaySuccess(PayResult r) { add("paySuccess " + r.getExtension() + r.getProductID() + r.getProductName()); }
    public void onPayFail(int code, String msg) { add("payFail " + code + " " + msg); }
}
