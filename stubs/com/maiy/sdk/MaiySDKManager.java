// Stand-in: the Maiyou SDK can't be had here. No UI; records what it is handed, answers unpaid.
package com.maiy.sdk;

import android.app.Activity;
import android.content.Context;

import com.maiy.sdk.domain.*;

public class MaiySDKManager {
    private static MaiySDKManager instance;

    public OnLoginListener loginListener;
    public OnLogoutListener logoutListener;
    public boolean floatViewShown, recycled;
    public String money, role;

    public static void init(Context context) { instance = new MaiySDKManager(); }
    public static MaiySDKManager getInstance(Context context) { return instance; }
    public void showLogout(Activity activity, OnLogoutListener listener) { logoutListener = listener; }
    public void showFloatView() { floatViewShown = true; }
    public void recycle() { recycled = true; }

    public void showLogin(Activity activity, boolean auto, OnLoginListener listener) { loginListener = listener; }

    public void showPay(Activity activity, String roleId, String money, String serverId, String productName,
                        String productDesc, String orderId, OnPaymentListener listener) {
        this.money = money;
        listener.paymentError(new PaymentErrorMsg(-1, "unpaid"));
    }

    public void setRoleDate(Context context, String roleId, String roleName, String roleLevel, String serverId,
                            String serverName, String extra) {
        role = String.join(" ", roleId, roleName, roleLevel, serverId, serverName, extra);
    }
}
