/*
 * Connects the MZSDK channel layer to MaiySDKManager. initSDK stores the Activity, initializes the
 * manager, registers a logout listener and reports init success to MZSDK. login, pay,
 * submitExtraData and exit each call the manager with the stored context and forward its callbacks
 * to MZSDK. Because login, submitExtraData and exit read the context field without setting it,
 * initSDK must run first. A successful login is packed into a Base64-encoded JSON token before it
 * reaches MZSDK.onLoginSuccess.
 */
package com.evletix.mzsdk.maiyou;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.maiy.sdk.MaiySDKManager;
import com.maiy.sdk.domain.LoginErrorMsg;
import com.maiy.sdk.domain.LogincallBack;
import com.maiy.sdk.domain.OnLoginListener;
import com.maiy.sdk.domain.OnLogoutListener;
import com.maiy.sdk.domain.OnPaymentListener;
import com.maiy.sdk.domain.PaymentCallbackInfo;
import com.maiy.sdk.domain.PaymentErrorMsg;
import com.evletix.mzsdk.ActivityCallbackAdapter;
import com.evletix.mzsdk.InitResult;
import com.evletix.mzsdk.MZSDK;
import com.evletix.mzsdk.PayParams;
import com.evletix.mzsdk.PayResult;
import com.evletix.mzsdk.SDKParams;
import com.evletix.mzsdk.UserExtraData;
import com.evletix.mzsdk.utils.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class MAIYOUSDK {
    private static final String TAG = MAIYOUSDK.class.getSimpleName();

    /**
     * Activity used for every manager call; set by initSDK and replaced by each pay call, so later
     * login or exit calls use the most recent pay Activity.
     */
    private Activity context;
    private PayParams payParams;

    private static MAIYOUSDK instance;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static MAIYOUSDK getInstance() {
        if(instance == null) {
            instance = new MAIYOUSDK();
        }
        return instance;
    }

    private void parseSDKParams(SDKParams params) {
    }

    public void initSDK(Activity ctx, SDKParams sdkParams) {
        this.context = ctx;
        this.parseSDKParams(sdkParams);

        Log.d(TAG, "initSDK start, packageName=" + ctx.getPackageName());
        // The manager is initialized here, before any getInstance(ctx) call in this class asks it
        // for an instance.
        MaiySDKManager.init(context);
        // The logout listener is registered once during init. On success, the "ZMSCREORIEN"
        // metadata key decides whether MZSDK hears an account switch ("succ") or a plain logout;
        // errors are only logged.
        MaiySDKManager.getInstance(ctx).showLogout(ctx, new OnLogoutListener() {

            @Override
            public void logoutSuccess() {
                Log.i(TAG, "logoutSuccess...");
                if (MZSDK.getInstance().getMetaData().containsKey("ZMSCREORIEN")) {
                    MZSDK.getInstance().onSwitchAccount("succ");
                } else {
                    MZSDK.getInstance().onLogout();
                }

            }

            @Override
            public void logoutError(String msg) {
                Log.i(TAG, "logoutError...");

            }
        });

        // The adapter overrides nothing, so MZSDK receives a callback object with only default
        // behaviour.
        MZSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
        }); // 增加 ActivityCallback
        // Success is reported straight after setup, without waiting for any manager callback.
        MZSDK.getInstance().onInitSuccess(new InitResult(false));
    }

    public void login() {
        Log.d(TAG, "start login");

        MaiySDKManager.getInstance(context).showLogin(context, true, new OnLoginListener() {

            @Override
            public void loginSuccess(LogincallBack logincallback) {
                Log.d(TAG, logincallback.toString());
                MZSDK.getInstance().onLoginSuccess(
                        encodeLoginResult(logincallback.username, logincallback.logintime, logincallback.sign));
                MaiySDKManager.getInstance(context).showFloatView();
            }

            @Override
            public void loginError(LoginErrorMsg errorMsg) {

                Log.e(TAG, errorMsg.msg);
                // When the metadata key is present, a failure shows a toast and calls login again,
                // so no failure reaches MZSDK. Otherwise MZSDK receives onLoginFail with code -1.
                if (MZSDK.getInstance().getMetaData().containsKey("ZMSCREORIEN")) {
                    Toast.makeText(context, "登录失败", Toast.LENGTH_LONG).show();
                    login();
                } else {
                    MZSDK.getInstance().onLoginFail(-1, "登录失败");
                }
            }
        });
    }

    public void pay(final Activity ctx, final PayParams data) {
        Log.d(TAG, "start pay, data=" + data);
        this.context = ctx;
        this.payParams = data;

        // The price is divided by 100 before it is turned into a string for the manager.
        MaiySDKManager.getInstance(ctx).showPay(ctx, data.getRoleId(), data.getPrice()/100 + "",
                data.getServerId(), data.getProductName(),
                data.getProductDesc(), data.getOrderID(), new OnPaymentListener() {
                    @Override
                    public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
                        Log.e(TAG, "支付成功");
                        // The result is filled from the PayParams captured by the listener, not
                        // from the PaymentCallbackInfo.
                        PayResult pr = new PayResult();
                        pr.setExtension(data.getExtension());
                        pr.setProductID(data.getProductId());
                        pr.setProductName(data.getProductName());
                        MZSDK.getInstance().onPaySuccess(pr);
                    }

                    @Override
                    public void paymentError(PaymentErrorMsg paymentErrorMsg) {
                        Log.e(TAG, "支付失败 msg=" + paymentErrorMsg.msg + " code =" + paymentErrorMsg.code);
                        // The manager's code and message are folded into one message string, and
                        // MZSDK always receives code -1.
                        MZSDK.getInstance().onPayFail(-1, "code["+ paymentErrorMsg.code + "] msg[" + paymentErrorMsg.msg + "]");
                    }
                });
    }

    public void exit() {
        Log.i(TAG, "exit...");
        // The manager is recycled before the Activity finishes, and System.exit then ends the
        // process.
        MaiySDKManager.getInstance(context).recycle();
        context.finish();
        System.exit(1);
    }

    /**
     * Builds {"app":{appid,appkey,sdkid,zmuid},"sdk":{channlesdkver,username,logintime,sign}} and
     * Base64-encodes its bytes in the platform default charset.
     */
    private String encodeLoginResult(String username, long logintime, String sign) {
        int sdkid = MZSDK.getInstance().getSDKChannel();
        int gameid = MZSDK.getInstance().getAppID();
        String appkey = MZSDK.getInstance().getAppKey();
        String zmuid = MZSDK.getInstance().getPhoneUtils().makeZmUid();

        String result = "";
        try {
            JSONObject params = new JSONObject();

            JSONObject app_param = new JSONObject();
            app_param.put("appid", gameid);
            app_param.put("appkey", appkey);
            app_param.put("sdkid", sdkid);
            app_param.put("zmuid", zmuid);
            params.put("app", app_param);

            JSONObject sdk_param = new JSONObject();
            sdk_param.put("channlesdkver", MZSDK.getInstance().getSDKVersionCode());
            sdk_param.put("username", username);
            // The login time is stored as a string, so 12345 becomes "12345".
            sdk_param.put("logintime", logintime + "");
            sdk_param.put("sign", sign);
            params.put("sdk", sdk_param);

            result = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return Base64.encode(result.getBytes());
    }

    public void submitExtraData(UserExtraData extraData) {
        Log.i(TAG, "submitExtraData=" + extraData);
        // The server ID is converted to a string, and the final argument is passed as null.
        MaiySDKManager.getInstance(context).setRoleDate(
                context,
                extraData.getRoleID(),
                extraData.getRoleName(),
                extraData.getRoleLevel(),
                extraData.getServerID()+"",
                extraData.getServerName(),
                null);
    }
}
