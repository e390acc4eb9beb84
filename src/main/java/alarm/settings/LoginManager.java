package alarm.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.IxraVia.TsCustomentity.CloudOrder;
import com.IxraVia.TsCustomentity.FlowInfo;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import alarm.R;
import app.client.ClientCore;
import app.core.base.callback.ApiCallback;
import app.core2.PlayNodeUtils;

import java.util.List;

/**
 * The account and the play settings of this client, kept in static fields and saved in the
 * "AccountSettings" preferences, and the account requests, each wrapping a ClientCore call.
 * Success reports a string resource id; failure a string resource id too, except resetPassword,
 * which reports the server code (514: the verification code was not accepted).
 */
public class LoginManager {
    /**
     * 0 phone number, 1 third-party, 2 account or e-mail.
     */
    public static int loginType = 2;
    /**
     * Blank until loadAccountSettings or a login fills them.
     */
    public static String account = "";
    public static String password = "";
    public static String areaCode = "";
    public static boolean rememberPassword = true;
    public static boolean autoLogin;

    public static int ptzLength = 3;
    public static boolean playDefaultAudio;
    public static boolean playFluent;
    public static boolean playNoiseReduce;
    public static boolean playScaleType;
    public static boolean alarmBell = true;
    public static boolean alarmNoDisturb;
    public static boolean engineerMode;

    /**
     * Numbered commands sent with a JSON body through ClientCore.queryWithData.
     */
    public static final int CMD_SEND_CODE = 213;
    public static final int CMD_RESET_PASSWORD = 20203;
    public static final int CMD_UNREGISTER = 20204;

    /**
     * Account and play settings are separate keys in this one file; loadAccountSettings reads both
     * sets.
     */
    private static final String PREFS = "AccountSettings";

    public static void loadAccountSettings(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A missing key keeps the current value, which is 2 on a fresh install.
        loginType = sp.getInt("loginType", loginType);
        account = sp.getString("account", "");
        password = sp.getString("password", "");
        areaCode = sp.getString("areaCode", "");
        rememberPassword = sp.getBoolean("rememberPassword", true);
        autoLogin = sp.getBoolean("autoLogin", false);
        ptzLength = sp.getInt("ptzLength", ptzLength);
        playDefaultAudio = sp.getBoolean("playDefaultAudio", false);
        playFluent = sp.getBoolean("playFluent", false);
        playNoiseReduce = sp.getBoolean("playNoiseReduce", false);
        playScaleType = sp.getBoolean("playScaleType", false);
        alarmBell = sp.getBoolean("alarmBell", true);
        alarmNoDisturb = sp.getBoolean("alarmNoDisturb", false);
        engineerMode = sp.getBoolean("engineerMode", false);
    }

    public static void saveAccountSettings(Context context) {
        // apply writes in the background, and the new values read back at once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt("loginType", loginType)
                .putString("account", account)
                .putString("password", password)
                .putString("areaCode", areaCode)
                .putBoolean("rememberPassword", rememberPassword)
                .putBoolean("autoLogin", autoLogin)
                .apply();
    }

    public static void savePlaySettings(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt("ptzLength", ptzLength)
                .putBoolean("playDefaultAudio", playDefaultAudio)
                .putBoolean("playFluent", playFluent)
                .putBoolean("playNoiseReduce", playNoiseReduce)
                .putBoolean("playScaleType", playScaleType)
                .putBoolean("alarmBell", alarmBell)
                .putBoolean("alarmNoDisturb", alarmNoDisturb)
                .putBoolean("engineerMode", engineerMode)
                .apply();
    }

    /**
     * areaCode is given with or without its "+". China (86) takes 11 digits starting with 1;
     * other areas 5 to 15 digits.
     */
    public static boolean isPhoneValid(String areaCode, String phone) {
        // Digits only, so a "+" or a space in the number fails.
        if (TextUtils.isEmpty(phone) || !phone.matches("[0-9]+")) {
            return false;
        }
        // areaCode must not be null; "+86" and "86" are treated alike.
        if ("86".equals(areaCode.replace("+", ""))) {
            return phone.length() == 11 && phone.startsWith("1");
        }
        // Example: outside 86, "12345" passes and "1234" fails.
        return phone.length() >= 5 && phone.length() <= 15;
    }

    public static void login(Activity activity, int loginType, String account, String password, String areaCode,
                             boolean rememberPassword, String serverHost, String extra,
                             AlarmCallback.ResultCallback<Integer, Integer> callback) {
        loginWithAccount(activity, loginType, account, password, areaCode, rememberPassword, serverHost, extra, callback);
    }

    /**
     * The server knows a phone account as area code plus number. On success the account is stored,
     * auto login follows rememberPassword, and the media folders of this host and user are made.
     */
    @SuppressLint("HandlerLeak")
    public static void loginWithAccount(final Activity activity, final int type, final String name, final String pwd,
                                        final String area, final boolean remember, final String serverHost, String extra,
                                        final AlarmCallback.ResultCallback<Integer, Integer> callback) {
        // Example: area "44" and name "7000000" log in as "447000000"; a null area adds nothing.
        final String user = (area == null ? "" : area) + name;
        ClientCore clientCore = ClientCore.getInstance();
        // Must be set before the login, which then goes to the cloud rather than the local list.
        clientCore.setLocalMode(false);
        clientCore.loginLocal(extra, user, pwd, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int code = resultCode(msg);
                if (code == 200) {
                    loginType = type;
                    account = name;
                    password = pwd;
                    areaCode = area == null ? "" : area;
                    rememberPassword = remember;
                    // Auto login is on exactly when the password is remembered.
                    autoLogin = remember;
                    saveAccountSettings(activity);
                    PlayNodeUtils.initDirectories(activity, serverHost, user);
                    callback.onSuccess(R.string.login_ver117_success);
                } else {
                    // 406 is an unknown user, 512 a wrong password, and any other code the general
                    // failure.
                    callback.onFailure(code == 406 ? R.string.username_nonexistent
                            : code == 512 ? R.string.ver117_passworderro : R.string.login_ver117_failed);
                }
            }
        });
    }

    /**
     * Local mode: the devices are kept on this phone only. It turns auto login off, since only an
     * account login is repeated at start.
     */
    @SuppressLint("HandlerLeak")
    public static void loginWithoutAccount(final Activity activity, String name, String pwd, boolean remember,
                                           String extra, final ApiCallback.ResultCallback<Boolean> callback) {
        ClientCore clientCore = ClientCore.getInstance();
        clientCore.setLocalMode(true);
        clientCore.loginLocal(extra, name, pwd, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (resultCode(msg) == 200) {
                    // Only autoLogin changes; the stored account fields are written back as they
                    // were.
                    autoLogin = false;
                    saveAccountSettings(activity);
                    callback.onSuccess(true);
                } else {
                    callback.onFailure(R.string.login_ver117_failed);
                }
            }
        });
    }

    /**
     * type 1: a code to reset the password, 2: a code to register.
     */
    public static void requestPhoneCode(int type, String phone, String areaCode,
                                        final AlarmCallback.ResultCallback<Integer, Integer> callback) {
        // 406: no such user (reset); 409: the name is taken (register); anything else is a general
        // failure.
        ClientCore.getInstance().validatePhone(type, phone, areaCode, reply(callback,
                R.string.send_ver117_code_success, code -> code == 406 ? R.string.username_nonexistent
                        : code == 409 ? R.string.user_name_already_exists : R.string.send_ver117_code_failed));
    }

    /**
     * A code to reset the password of the account with this e-mail address.
     */
    public static void requestEmailCode(Context context, int type, String email,
                                        final AlarmCallback.ResultCallback<Integer, Integer> callback) {
        JSONObject body = new JSONObject();
        body.put("flag", type);
        body.put("email", email);
        ClientCore.getInstance().queryWithData(CMD_SEND_CODE, body.toJSONString(), reply(callback,
                R.string.send_ver117_code_success, code -> code == 406 ? R.string.username_nonexistent : R.string.send_ver117_code_failed));
    }

    /**
     * The Handler of a request whose reply only succeeds (code 200: success, a string id) or fails
     * (failure maps the code to what the callback reports).
     */
    @SuppressLint("HandlerLeak")
    static Handler reply(final AlarmCallback.ResultCallback<Integer, Integer> callback, final int success,
                         final java.util.function.IntUnaryOperator failure) {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The code comes from resultCode, so a missing reply fails with msg.what.
                int code = resultCode(msg);
                if (code == 200) {
                    callback.onSuccess(success);
                } else {
                    callback.onFailure(failure.applyAsInt(code));
                }
            }
        };
    }

    /**
     * The result code of a reply, a header or a dictionary (as queryWithData posts it); what when
     * there is no reply.
     */
    static int resultCode(Message msg) {
        // A dictionary is checked first, then a header; when neither carries a code, msg.what is
        // used.
        if (msg.obj instanceof ResponseNewBaseDictionary) {
            return ((ResponseNewBaseDictionary) msg.obj).code;
        }
        ResponseCommon response = msg.obj instanceof ResponseCommon ? (ResponseCommon) msg.obj : null;
        return response == null || response.h == null ? msg.what : response.h.e;
    }

    /**
     * The account is registered as area code plus number, the form the login screen rebuilds.
     */
    public static void registerByPhone(String areaCode, String phone, String password, String code,
                                       final AlarmCallback.ResultCallback<Integer, Integer> callback) {
        // Example: area "44" and phone "7000000" register as "447000000"; the bare phone number is
        // sent as well.
        ClientCore.getInstance().registerUser(areaCode + phone, password, "", phone, code, reply(callback,
                R.string.register_success, result -> result == 409 ? R.string.user_name_already_exists
                        : result == 514 ? R.string.validation_ver117_error : R.string.register_unsuccess));
    }

    /**
     * type 1: account is area code plus phone number; type 2: account is an e-mail address.
     */
    public static void resetPassword(String account, String code, String password, int type,
                                     final AlarmCallback.ResultCallback<Integer, Integer> callback) {
        JSONObject body = new JSONObject();
        body.put("type", type);
        body.put("account", account);
        body.put("code", code);
        body.put("password", password);
        ClientCore.getInstance().queryWithData(CMD_RESET_PASSWORD, body.toJSONString(),
                reply(callback, R.string.modify_ver117_success, result -> result));
    }

    public static void modifyPassword(String oldPassword, String newPassword,
                                      final AlarmCallback.ResultCallback<Integer, Integer> callback) {
        ClientCore.getInstance().queryAlarms(oldPassword, newPassword, reply(callback,
                R.string.modify_ver117_success, result -> result == 512 ? R.string.ver117_passworderro : R.string.modify_ver117_failed));
    }

    /**
     * Deletes the signed-in account (the server checks its password); the stored password and
     * auto login are cleared with it.
     */
    @SuppressLint("HandlerLeak")
    public static void unregisterAccount(final Context context, final AlarmCallback.ResultCallback<Integer, Integer> callback) {
        JSONObject body = new JSONObject();
        // Built the same way as at login, from the stored area code, account and password.
        body.put("account", areaCode + account);
        body.put("password", password);
        ClientCore.getInstance().queryWithData(CMD_UNREGISTER, body.toJSONString(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (resultCode(msg) == 200) {
                    // The account name is kept, so the login screen can still show it.
                    password = "";
                    autoLogin = false;
                    saveAccountSettings(context);
                    callback.onSuccess(R.string.delete_ver117_success);
                } else {
                    callback.onFailure(R.string.delete_ver117_failed);
                }
            }
        });
    }

    /**
     * Data plan of a 4G device, looked up by its umid.
     */
    public static void query4GFlow(Context context, String umid, final AlarmCallback.ResultCallback<FlowInfo, Integer> callback) {
        JSONObject body = new JSONObject();
        body.put("uid", umid);
        ClientCore.getInstance().sendCloudRequest("1.0.1", "/iot/flow/query", body.toJSONString(),
                cloudReply(callback, data -> JSON.parseObject(data, FlowInfo.class)));
    }

    /**
     * Cloud-storage orders of the nodes' devices, one per device and channel.
     */
    public static void queryCloudOrders(List<Ver117PlayNode> nodes, final AlarmCallback.ResultCallback<List<CloudOrder>, Integer> callback) {
        JSONArray uids = new JSONArray();
        for (Ver117PlayNode node : nodes) {
            // Nodes without a umid are skipped, and the channels of one device share a umid, so
            // each device is asked for once.
            if (!TextUtils.isEmpty(node.umid) && !uids.contains(node.umid)) {
                uids.add(node.umid);
            }
        }
        JSONObject body = new JSONObject();
        body.put("uids", uids);
        ClientCore.getInstance().sendCloudRequest("1.0.2", "/oss/order/query", body.toJSONString(),
                cloudReply(callback, data -> JSON.parseArray(data, CloudOrder.class)));
    }

    /**
     * The Handler of a cloud query: the reply's data, parsed, on code 200, ver117_get_failed otherwise.
     */
    @SuppressLint("HandlerLeak")
    private static <T> Handler cloudReply(final AlarmCallback.ResultCallback<T, Integer> callback,
                                          final java.util.function.Function<String, T> parse) {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // msg.obj must be a ResponseNewBaseDictionary or null; any other type throws here.
                ResponseNewBaseDictionary response = (ResponseNewBaseDictionary) msg.obj;
                if (response != null && response.code == 200 && response.data != null) {
                    // data is turned into text and handed to parse, which gives the callback's
                    // type.
                    callback.onSuccess(parse.apply(response.data.toString()));
                } else {
                    callback.onFailure(R.string.ver117_get_failed);
                }
            }
        };
    }
}
