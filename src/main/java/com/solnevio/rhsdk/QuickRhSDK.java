/*
 * Bridges the game-facing RHSDK layer to the QuickSDK channel library. It reads channel
 * parameters, initializes QuickSDK on the UI thread after checking or requesting two runtime
 * permissions, and forwards activity lifecycle events. Login, payment, role reporting, exit and
 * real-name queries become QuickSDK calls, and QuickSDK notifier callbacks are turned back into
 * RHSDK result codes. A single SDKState field, shared by the public methods and the notifiers,
 * orders the calls: login waits for init by setting loginAfterInit, and pay is rejected until a
 * login has succeeded.
 */
package com.solnevio.rhsdk;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.solnevio.rhsdk.bean.PayParams;
import com.solnevio.rhsdk.bean.SDKParams;
import com.solnevio.rhsdk.bean.UserExtraData;
import com.solnevio.rhsdk.interfaces.GameExitDialogListener;
import com.solnevio.rhsdk.ui.GameExitDialog;
import com.solnevio.rhsdk.utils.RHLogger;
import com.solnevio.rhsdk.utils.SDKTools;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickRhSDK {

    /**
     * Tracks progress through init and login. login() and pay() compare ordinals, so the enum
     * constants must keep their declared order. The value starts at StateDefault and falls back to
     * it when init fails.
     */
    private SDKState state = SDKState.StateDefault;

    /**
     * Set when login() is called before init has finished; InitNotifier.onSuccess clears it and
     * calls login() again.
     */
    private boolean loginAfterInit = false;

    private String productCode;

    private String productKey;

    private boolean DEBUG_MODES = false;

    private boolean isLandscape = true;

    private String roleCreateTime;

    /**
     * Scratch value for the permission loop in initSDK; only the most recently checked result is
     * kept.
     */
    private int permissionCheck;

    private GameExitDialog mGameExitDialog;

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult, so
     * permission results carrying other request codes are ignored there.
     */
    private int SDK_REQUEST_PERMISSION = 123;

    /**
     * Both entries are checked before init and requested together when any is missing; the same
     * array is requested again after a denial that warrants a rationale.
     */
    private static String[] PERMISSIONS_STORAGE = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Returns the one instance held by QuickRHSDKInstance, which is created when that holder class
     * is first initialized, that is, on the first getInstance call.
     */
    public static QuickRhSDK getInstance() {
        return QuickRHSDKInstance.INSTANCE;
    }

    public static class QuickRHSDKInstance {
        private static final QuickRhSDK INSTANCE = new QuickRhSDK();
    }

    /**
     * Ordered lifecycle that code compares by ordinal: any value below StateInited means init is
     * not finished, and only StateLogined passes the check in pay().
     */
    enum SDKState {
        StateDefault, StateIniting, StateInited, StateLogin, StateLogined;
    }

    /**
     * Parameters must be parsed first because the posted init reads productCode, productKey and
     * isLandscape.
     */
    public void initSDK(SDKParams sdkparams) {
        parseSDKParams(sdkparams);
        initSDK();
    }

    /**
     * Copies the four QK_ keys from the channel parameters into fields; each initSDK(SDKParams)
     * call overwrites the earlier values.
     */
    public void parseSDKParams(SDKParams sdkParams) {
        DEBUG_MODES = sdkParams.getBoolean("QK_DEBUG_MODES");
        isLandscape = sdkParams.getBoolean("QK_isLandscape");
        productCode = sdkParams.getString("QK_productCode");
        productKey = sdkParams.getString("QK_productKey");
    }


    /**
     * Marks state as StateIniting once init is posted. If getContext() is null, nothing is posted
     * and state is left as it was, so a later login() calls initSDK again.
     */
    private void initSDK() {
        if (DEBUG_MODES) {
            RHLogger.DEBUG_MODES = true;
        } else {
            RHLogger.DEBUG_MODES = false;
        }
        //============初始化游戏参数============

        try {
            if (RHSDK.getInstance().getContext() != null) {
                state = SDKState.StateIniting;
                RHSDK.getInstance().getContext().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RHLogger.getInstance().d("当前游戏屏幕方向设置的是isLandscape:" + isLandscape);
                        // Orientation and notifiers are set before Sdk.init below, so the
                        // InitNotifier is registered before init can report back.
                        QuickSDK.getInstance().setIsLandScape(isLandscape);
                        //初始化回调函数
                        initQkNotifiers();

                        // Stops at the first permission not granted; for example, if
                        // READ_PHONE_STATE is denied, WRITE_EXTERNAL_STORAGE is not checked and
                        // both are requested.
                        boolean isGetAllPermission = true;
                        for (int i = 0; i < PERMISSIONS_STORAGE.length; i++) {
                            permissionCheck = ContextCompat.checkSelfPermission(RHSDK.getInstance().getContext(), PERMISSIONS_STORAGE[i]);
                            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                                isGetAllPermission = false;
                                break;
                            }
                        }

                        if (isGetAllPermission) { //表示已申请到所有的权限，可进行下一步操作
                            RHLogger.getInstance().d("已申请到所有权限");
                            Sdk.getInstance().init(RHSDK.getInstance().getContext(), productCode, productKey);
                        } else { //动态申请权限
                            RHLogger.getInstance().d("动态申请权限");
                            // Init is deferred here and runs from onRequestPermissionsResult in
                            // the activity callback registered below, once the permission dialog
                            // returns.
                            ActivityCompat.requestPermissions(RHSDK.getInstance().getContext(), PERMISSIONS_STORAGE, SDK_REQUEST_PERMISSION);
                        }
                    }
                });
            }

            //添加回调函数
            RHSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
                // The activity callback is registered even when getContext() was null and nothing
                // was posted; each handler forwards its lifecycle event to Sdk with the current
                // context.
                @Override
                public void onCreate() {
                    Sdk.getInstance().onCreate(RHSDK.getInstance().getContext());
                }

                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                    RHLogger.getInstance().d("requestCode--->" + requestCode);
                    if (requestCode == SDK_REQUEST_PERMISSION) {
                        boolean showRequestPermission = false;
                        // Scans results until it finds a denied permission for which a rationale
                        // should be shown; a denied permission with no rationale does not stop the
                        // scan.
                        for (int i = 0; i < grantResults.length; i++) {
                            RHLogger.getInstance().d("permissions:" + permissions[i] + ",grantResults:" + grantResults[i]);
                            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                                showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(RHSDK.getInstance().getContext(), permissions[i]);
                                if (showRequestPermission) {
                                    break;
                                }
                            }
                        }
                        RHLogger.getInstance().d("showRequestPermission:" + showRequestPermission);
                        // Example: phone state denied with rationale true leads to both
                        // permissions being requested again; denied with rationale false, all
                        // granted, or an empty grantResults array all lead to init running anyway.
                        if (showRequestPermission) {
                            ActivityCompat.requestPermissions(RHSDK.getInstance().getContext(), PERMISSIONS_STORAGE, SDK_REQUEST_PERMISSION);
                        } else {
                            Sdk.getInstance().init(RHSDK.getInstance().getContext(), productCode, productKey);
                        }
                    }
                }

                @Override
                public void onStart() {
                    Sdk.getInstance().onStart(RHSDK.getInstance().getContext());
                }

                @Override
                public void onRestart() {
                    Sdk.getInstance().onRestart(RHSDK.getInstance().getContext());
                }

                @Override
                public void onPause() {
                    Sdk.getInstance().onPause(RHSDK.getInstance().getContext());
                }

                @Override
                public void onResume() {
                    Sdk.getInstance().onResume(RHSDK.getInstance().getContext());
                }

                @Override
                public void onStop() {
                    Sdk.getInstance().onStop(RHSDK.getInstance().getContext());
                }

                @Override
                public void onDestroy() {
                    Sdk.getInstance().onDestroy(RHSDK.getInstance().getContext());
                }

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    Sdk.getInstance().onActivityResult(RHSDK.getInstance().getContext(), requestCode, resultCode, data);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while posting init or registering callbacks resets state, so a later
            // login() retries init, and code 2 is reported to RHSDK.
            state = SDKState.StateDefault;
            RHSDK.getInstance().onResult(2, "初始化失败");
            RHLogger.getInstance().d("初始化失败=>" + e.getMessage());
        }
    }

    /**
     * Before init completes, this sets loginAfterInit and starts init unless it is already under
     * way. InitNotifier.onSuccess then calls login() again.
     */
    public void login() {
        // Covers StateDefault and StateIniting. An init already in flight is not started twice;
        // setting the flag is enough for InitNotifier.onSuccess to call login() again.
        if (state.ordinal() < SDKState.StateInited.ordinal()) {
            loginAfterInit = true;
            if (state != SDKState.StateIniting) {
                initSDK();
            }
        } else {
            try {
                // State moves to StateLogin before the UI-thread post; LoginNotifier later sets
                // StateLogined or returns the state to StateInited.
                state = SDKState.StateLogin;
                RHSDK.getInstance().getContext().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        User.getInstance().login(RHSDK.getInstance().getContext());
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                // If posting fails, for instance because getContext() returned null, state returns
                // to StateInited so login can be retried, and code 5 is reported with the
                // exception message.
                state = SDKState.StateInited;
                RHLogger.getInstance().e("-----login-------" + e.getMessage());
                RHSDK.getInstance().onResult(5, e.getMessage() + "Login onError...");

            }
        }
    }

    public void pay(PayParams params) {
        // StateLogined is the last enum constant, so only a completed login passes; otherwise code
        // 2 is reported and no order is sent.
        if (state.ordinal() < SDKState.StateLogined.ordinal()) {
            RHSDK.getInstance().onResult(2, "The sdk is not inited.");
            return;
        }
        // With no network, code 0 is reported and no order is built.
        if (!SDKTools.isNetworkAvailable(RHSDK.getInstance().getContext())) {
            RHSDK.getInstance().onResult(0, "The network now is unavailable");
        } else {
            try {
                GameRoleInfo gameRoleInfo = new GameRoleInfo();
                gameRoleInfo.setServerID(params.getServerId()); // 设置区服iD
                gameRoleInfo.setServerName(params.getServerName()); // 设置区服名称
                gameRoleInfo.setGameRoleName(params.getRoleName());// 角色名
                // Holds the value from the most recent submitExtraData call and is null if none
                // was made before paying.
                gameRoleInfo.setRoleCreateTime(roleCreateTime);//设置角色创建时间
                RHLogger.getInstance().d("roleCreateTime:" + roleCreateTime);
                // When the named meta-data key is present and the app ID equals "3000" ignoring
                // case, the role ID is sent empty instead of the game's role ID.
                if ((SDKTools.getMetaData(RHSDK.getInstance().getContext(), "vivo_union_sdk") != null) && (RHSDK.getInstance().getAppID().equalsIgnoreCase("3000"))) {
                    RHLogger.getInstance().d("VIVO特殊处理");
                    gameRoleInfo.setGameRoleID("");// 游戏角色id
                } else {
                    gameRoleInfo.setGameRoleID(params.getRoleId());// 游戏角色id
                }
                gameRoleInfo.setGameUserLevel(String.valueOf(params.getRoleLevel()));// 设置用户等级
                gameRoleInfo.setVipLevel("0"); // 设置用户vip等级
                gameRoleInfo.setGameBalance("0"); // 角色现有金额
                gameRoleInfo.setPartyName("");// 设置帮派

                // Each order is one unit, so amount and price both carry params.getPrice().
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.setCpOrderID(params.getOrderID());// 厂商订单号
                orderInfo.setGoodsName(params.getProductName());// 设置商品名称
                orderInfo.setGoodsDesc(params.getProductDesc());// 设置商品描述
                orderInfo.setCount(1); // 设置购买商品数量
                orderInfo.setAmount(Double.valueOf(params.getPrice()));// 设置本次购买订单的总金额
                orderInfo.setPrice(Double.valueOf(params.getPrice()));// 设置此次厂商提供的订单金额
                orderInfo.setGoodsID(params.getProductId());// 设置商品ID
                // The game's order ID is sent both as the CP order ID and as the pass-through
                // extras value.
                orderInfo.setExtrasParams(params.getOrderID());// 透传信息

                Payment.getInstance().pay(RHSDK.getInstance().getContext(), orderInfo, gameRoleInfo);
            } catch (Exception e) {
                // Any exception while building or submitting the order is reported as code 11 with
                // its message; the result of a submitted payment arrives through PayNotifier.
                e.printStackTrace();
                RHSDK.getInstance().onResult(11, e.getMessage() + "--pay error");
            }
        }
    }

    /**
     * Builds a role record from the game's data and hands it to QuickSDK. Null data is ignored and
     * exceptions are only printed, so the caller gets no result code in either case.
     */
    public void submitExtraData(UserExtraData data) {
        if (data != null) {
            try {
                GameRoleInfo gameRoleInfo = new GameRoleInfo();
                gameRoleInfo.setServerID(String.valueOf(data.getServerID())); // 设置区服iD
                gameRoleInfo.setServerName(data.getServerName()); // 设置区服名称
                gameRoleInfo.setGameRoleName(data.getRoleName());// 角色名
                gameRoleInfo.setGameRoleID(data.getRoleID());// 游戏角色id
                gameRoleInfo.setGameUserLevel(data.getRoleLevel());// 设置用户等级
                gameRoleInfo.setVipLevel("0"); // 设置用户vip等级
                gameRoleInfo.setGameBalance(String.valueOf(data.getMoneyNum())); // 角色现有金额
                gameRoleInfo.setGameUserLevel(data.getRoleLevel()); // 角色等级
                gameRoleInfo.setPartyName("");// 设置帮派
                gameRoleInfo.setRoleCreateTime(String.valueOf(data.getRoleCreateTime())); // 角色创建时间
                // The role ID also fills the party ID and party role ID, and the role name fills
                // the party role name.
                gameRoleInfo.setPartyId(data.getRoleID());// 设置帮派id
                gameRoleInfo.setGameRoleGender("");// 设置角色性别
                gameRoleInfo.setGameRolePower("");// 设置角色战力
                gameRoleInfo.setPartyRoleId(data.getRoleID());// 设置帮派角色ID
                gameRoleInfo.setPartyRoleName(data.getRoleName());// 设置帮派角色名称
                gameRoleInfo.setProfessionId("");// 设置角色职业ID
                gameRoleInfo.setProfession("");// 设置角色职业名称
                gameRoleInfo.setFriendlist("无");// 设置角色好友列表

                // Kept so that a later pay() can attach the role creation time.
                roleCreateTime = String.valueOf(data.getRoleCreateTime());

                // Data type 2 is sent with the flag true; every other type is sent with false.
                switch (data.getDataType()) {
                    case 2:
                        // 上传角色信息，这里是创建角色
                        RHLogger.getInstance().d("创建角色上传数据");
                        User.getInstance().setGameRoleInfo(RHSDK.getInstance().getContext(), gameRoleInfo, true);
                        break;
                    default:
                        // 进入游戏、升级、退出等其余情况
                        RHLogger.getInstance().d("除了创建角色外的情况上传数据");
                        User.getInstance().setGameRoleInfo(RHSDK.getInstance().getContext(), gameRoleInfo, false);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Makes no QuickSDK logout call. It only tells RHSDK on the main thread that the user is
     * logged out, and leaves state unchanged.
     */
    public void logout() {
        RHSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                RHLogger.getInstance().d("调用logout");
                RHSDK.getInstance().onLogout();
            }
        });
    }

    /**
     * Follows the same path as logout(); no QuickSDK switch-account call is made.
     */
    public void switchLogin() {
        RHLogger.getInstance().d("调用switchLogin");
        logout();
    }

    public void exitSDK() {
        RHLogger.getInstance().d("exitSDK()");
        try {
            // When the channel supplies its own exit dialog, Sdk.exit shows it and the outcome
            // comes back through ExitNotifier. Otherwise a local GameExitDialog is built, and its
            // buttons are handled by gameExitDialogListener.
            if (QuickSDK.getInstance().isShowExitDialog()) {
                RHLogger.getInstance().d("isShowExitDialog is true");
                Sdk.getInstance().exit(RHSDK.getInstance().getContext());
            } else {
                RHLogger.getInstance().d("isShowExitDialog is false");
                mGameExitDialog = new GameExitDialog(RHSDK.getInstance().getContext(), gameExitDialogListener);
            }
        } catch (Exception e) {
            // If either path throws, the quit is reported to RHSDK as cancelled.
            e.printStackTrace();
            RHSDK.getInstance().onCancelQuitResult();
        }
    }

    /**
     * Registers one notifier per QuickSDK event through chained setters. The init and login
     * notifiers update state; the others only turn results into RHSDK calls.
     */
    private void initQkNotifiers() {
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {

            @Override
            public void onSuccess() {
                // The flag is cleared before login() is called. Because state is now StateInited,
                // login() takes the branch that starts the QuickSDK login.
                state = SDKState.StateInited;
                RHLogger.getInstance().e("============初始化成功");
                RHSDK.getInstance().onResult(1, "初始化成功");
                if (loginAfterInit) {
                    loginAfterInit = false;
                    login();
                }
            }

            @Override
            public void onFailed(String msg, String trace) {
                // Returning to StateDefault makes the next login() start init again.
                state = SDKState.StateDefault;
                RHSDK.getInstance().onResult(2, "初始化失败message:" + msg + ",trace:" + trace);
                RHLogger.getInstance().e("初始化失败message:" + msg + ",trace:" + trace);
            }

        }).setLoginNotifier(new LoginNotifier() {

            @Override
            public void onSuccess(UserInfo data) {
                // A null UserInfo is ignored, which leaves state at StateLogin with no result
                // reported.
                if (data != null) {
                    state = SDKState.StateLogined;
                    String token = data.getToken();
                    String uid = data.getUID();
                    RHLogger.getInstance().i("Login success...");
                    RHSDK.getInstance().onResult(4, "登录成功");

                    try {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("uid", uid);
                        jsonObj.put("token", token);
                        // Login data goes on as a JSON string with uid and token keys; if building
                        // it fails, only an error is logged, after code 4 was already reported.
                        RHSDK.getInstance().onLoginResult(jsonObj.toString());
                    } catch (JSONException e) {
                        RHLogger.getInstance().e("error exception:" + e.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(String msg, String trace) {
                // Failure and cancel both return to StateInited, so login() can be called again
                // without running init again.
                state = SDKState.StateInited;
                RHLogger.getInstance().i("Login onFailure..." + msg + "!!!" + trace);
                RHSDK.getInstance().onResult(5, "Login onFailure..." + msg + "!!!" + trace);
            }

            @Override
            public void onCancel() {
                state = SDKState.StateInited;
                RHLogger.getInstance().i("Login onCancel...");
                RHSDK.getInstance().onResult(5, "Login onCancel...");
            }

        }).setLogoutNotifier(new LogoutNotifier() {

            // Logout and account-switch success both report code 8 and call onLogout; their
            // failures report code 9 and leave state unchanged.
            @Override
            public void onSuccess() {
                RHLogger.getInstance().d("登出成功");
                RHSDK.getInstance().onResult(8, "登出成功");
                RHSDK.getInstance().onLogout();

            }

            @Override
            public void onFailed(String msg, String trace) {
                RHLogger.getInstance().d("登出失败:" + msg);
                RHSDK.getInstance().onResult(9, "登出失败:" + msg);
            }

        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                RHLogger.getInstance().d("切换账号成功");
                RHSDK.getInstance().onResult(8, "切换账号成功");
                RHSDK.getInstance().onLogout();
            }

            @Override
            public void onFailed(String msg, String trace) {
                RHLogger.getInstance().d("切换账号失败:" + msg);
                RHSDK.getInstance().onResult(9, "切换账号失败:" + msg);
            }

            @Override
            public void onCancel() {
                // A cancelled switch reports nothing to RHSDK.
                RHLogger.getInstance().d("取消切换账号");
            }
        }).setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                RHLogger.getInstance().i("========支付成功=========");
                // Payment success reports code 10; failure and cancel both report code 11, with
                // different messages.
                RHSDK.getInstance().onResult(10, "pay success");
            }

            @Override
            public void onFailed(String cpOrderID, String msg, String trace) {
                RHLogger.getInstance().i("pay onPayFailure:" + msg);
                RHSDK.getInstance().onResult(11, "pay onPayFailure:" + msg);
            }

            @Override
            public void onCancel(String cpOrderID) {
                RHLogger.getInstance().i("========pay cancelled===== 取消支付====");
                RHSDK.getInstance().onResult(11, "pay cancelled.");
            }
        }).setExitNotifier(new ExitNotifier() {
            // A confirmed exit reports the quit, finishes the activity and ends the process with
            // status 0; a failure reports the quit as cancelled.
            @Override
            public void onSuccess() {
                RHLogger.getInstance().d("退出游戏成功");
                RHSDK.getInstance().onSureQuitResult();
                RHSDK.getInstance().getContext().finish();
                System.exit(0);
            }

            @Override
            public void onFailed(String msg, String trace) {
                RHLogger.getInstance().d("退出游戏失败,msg:" + trace);
                RHSDK.getInstance().onCancelQuitResult();
            }
        });
    }

    /**
     * Handles the local exit dialog built in exitSDK. Both buttons dismiss mGameExitDialog, which
     * exitSDK assigns when it builds the dialog, and onSure ends the process the same way
     * ExitNotifier.onSuccess does.
     */
    GameExitDialogListener gameExitDialogListener = new GameExitDialogListener() {
        @Override
        public void onSure() {
            RHLogger.getInstance().d("退出游戏成功");
            mGameExitDialog.dismiss();
            RHSDK.getInstance().onSureQuitResult();
            RHSDK.getInstance().getContext().finish();
            System.exit(0);
        }

        @Override
        public void onCancel() {
            RHLogger.getInstance().d("取消退出游戏");
            mGameExitDialog.dismiss();
            RHSDK.getInstance().onCancelQuitResult();
        }
    };

    /**
     * Runs the query on the UI thread and maps the channel's JSON answer to a code for
     * ongetRealNameResult: 0 when not verified, -1 on any error, and otherwise a code chosen by
     * age.
     */
    public void getRealName() {
        RHSDK.getInstance().getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RHLogger.getInstance().d("渠道提供了查询实名制的方法");
                // 105 为实名认证查询功能
                Extend.getInstance().callFunctionWithParamsCallBack(RHSDK.getInstance().getContext(), 105, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object... params) {
                        // A null or empty params array reports nothing at all.
                        if (params != null && params.length > 0) {
                            JSONObject json = (JSONObject) params[0];
                            RHLogger.getInstance().d("==========QUICK实名认证返回==========" + json.toString());
                            try {
                                // A missing or mistyped age or realName raises JSONException,
                                // which is reported as -1.
                                int age = json.getInt("age");
                                boolean isRealName = json.getBoolean("realName");
                                if (isRealName) {
                                    // Traced bands: age 18 or more gives 1, 16 or 17 gives 5, 8 to
                                    // 15 gives 4, and below 8 gives 3. Age -1 means verified with
                                    // no age returned and is reported as 1.
                                    if (age != -1) {
                                        if (age > 17) {
                                            RHSDK.getInstance().ongetRealNameResult(1, "实名认证成年人");
                                        } else {
                                            if (age > 15) {
                                                RHSDK.getInstance().ongetRealNameResult(5, "实名认证16岁以上未成年人");
                                            } else {
                                                if (age > 7) {
                                                    RHSDK.getInstance().ongetRealNameResult(4, "实名认证8-16岁未成年人");
                                                } else {
                                                    RHSDK.getInstance().ongetRealNameResult(3, "实名认证8岁以下未成年人");
                                                }
                                            }
                                        }
                                    } else {
                                        RHSDK.getInstance().ongetRealNameResult(1, "实名认证成年人");
                                        RHLogger.getInstance().d("已实名认证,但渠道未返回用户年龄");
                                    }
                                } else {
                                    RHSDK.getInstance().ongetRealNameResult(0, "未实名认证");
                                }
                            } catch (JSONException e) {
                                RHSDK.getInstance().ongetRealNameResult(-1, "实名认证接口错误");
                            }
                        }
                    }

                    @Override
                    public void onFailed(Object... params) {
                        RHSDK.getInstance().ongetRealNameResult(-1, "实名认证接口错误");
                    }
                });
            }
        });
    }
}
