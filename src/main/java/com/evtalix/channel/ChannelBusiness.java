/*
 * Bridges a game's channel calls to the QuickSDK login, payment, role-report and exit APIs, and
 * passes SDK results back to the game through doNotificationGame. doActivityInit must run first:
 * it registers every SDK notifier, and the later calls reach into the SDK by its singletons. Login
 * state and the last reported role are kept in static fields that all instances share. A login
 * counter limits automatic retries after failed logins.
 */
package com.evtalix.channel;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.net.URLDecoder;

/**
 * Most work is delegated to the base class, with SDK calls added after each super call. The three
 * role methods build a GameRoleInfo from a RoleInfo, filling the fields it lacks with fixed
 * constants.
 */
public class ChannelBusiness extends BaseChannelBusiness {

    private final static int waresid_with_times = 0x01;
    private final static int waresid_open_price = 0x02;
    /**
     * Static, so every instance and any other class reading these fields sees the same login
     * state. Login success sets islogined; a login cancel, a login failure and an account switch
     * clear it.
     */
    public static boolean islogined = false;
    public static boolean islogining = false;
    public static String uid = "";
    /**
     * Set by doLevelUp and reportLogin only after the SDK call returns without throwing.
     */
    public static RoleInfo mRoleInfo = null;
    /**
     * Caps the retries that onFailed triggers; it does not cap retries after a cancel.
     */
    private final static int login_retries = 3;
    /**
     * Counts failed logins since the last success, and success resets it to zero.
     */
    private int loginfailures = 0;
    @Override
    public void doApplicationInit(Context context) {
        super.doApplicationInit(context);


    }

    @Override
    public void doActivityInit(Activity activity, final ChannelCallback callback) {
        super.doActivityInit(activity, callback);
        mGameUrl = "http://sdk.h5portal.example/h5distribute/bridge/mcquicksdk/login/xlws_bg";

        // Notifiers are registered before the closing doNotificationGame(0), so SDK results that
        // follow the game's first notice already have a handler.
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // String.format with %s turns the UID into text; a null UID becomes the string
                // "null" rather than throwing.
                final String cpuserid = String.format("%s", userInfo.getUID());

                Log.d("QuickSDK--->>>", "登录成功：" + cpuserid);
				// 渠道扩展功能 104
				// Channel function 104 is called only when the channel reports support for it.
				if(Extend.getInstance().isFunctionSupported(104))
				{
					Extend.getInstance().callFunction(mActivity,104);
				}
                // Code 1 with the user id signals a login to the game. The flag and counter update
                // after this call.
                doNotificationGame(1,cpuserid);
				islogined = true;
				loginfailures = 0;
            }

            @Override
            public void onCancel() {
                islogined = false;
                doLogin();
            }

            @Override
            public void onFailed(String message, String trace) {
                // Failure retries login at most login_retries times in a row, so a login that
                // keeps failing (no network) does not loop on login prompts.
                islogined = false;
                // Worked case: failures one, two and three each start a new login. The fourth
                // makes the counter 4, which is above 3, so no retry follows until a success
                // resets it.
                if (++loginfailures <= login_retries) {
                    doLogin();
                }
            }
        });

        // Only a successful payment reaches the game, as code 4 with "success". Cancel and failure
        // are only logged.
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID,String extrasParams) {
                doNotificationGame(4,"success");
                Log.d("QuickSDK", "支付成功：sdkOrderID=" + sdkOrderID
                        + "  cpOrderID=" + cpOrderID);
            }

            @Override
            public void onCancel(String cpOrderID) {
                Log.d("QuickSDK", "支付取消：cpOrderID=" + cpOrderID);
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                Log.d("QuickSDK", "支付失败：cpOrderID=" + cpOrderID
                        + "  message=" + message + "  trace=" + trace);
            }
        });


        // A switch notifies the game with code 0 and the new user id, and leaves islogined false.
        // Switch failure and cancel do nothing.
        QuickSDK.getInstance().setSwitchAccountNotifier(
                new SwitchAccountNotifier() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        final String cpuserid = String.format("%s", userInfo.getUID());
                        Log.d("QuickSDK--->>>", "切换账号成功：" + cpuserid);
						if(Extend.getInstance().isFunctionSupported(104))
						{
							Extend.getInstance().callFunction(mActivity,104);
						}
                        doNotificationGame(0,cpuserid);
						islogined = false;

                    }

                    @Override
                    public void onFailed(String error, String trace)
                    {
                    }

                    @Override
                    public void onCancel() {
                    }
                });

        // A successful logout sends code 0 with a fixed text instead of a user id.
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                Log.d("web--->>>", "退出登录成功");
                doNotificationGame(0,"注销");
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.d("web--->>>", "退出登录失败：" + message + " " + trace);
            }
        });

        // Finishing the activity and then calling System.exit(0) ends the whole process.
        // doExitGame replaces this notifier, so after it runs, exit success takes that path
        // instead.
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                Log.d("web--->>>", "退出游戏");
                mActivity.finish();
                System.exit(0);
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.d("web--->>>", "退出游戏失败：" + message + " " + trace);
            }
        });
        // Without a second argument, this is the first notice the game gets once setup ends.
        doNotificationGame(0);
    }

    @Override
    public void doLogin()
    {
        super.doLogin();
        // The result does not return here; it arrives later through the LoginNotifier set in
        // doActivityInit.
        User.getInstance().login(mActivity);
    }

    @Override
    public void doVerifiedInfo()
    {
        super.doVerifiedInfo();
    }

    @Override
    public void doUploadRoleInfo(RoleInfo roleInfo)
    {
        super.doUploadRoleInfo(roleInfo);
    }

    /**
     * The role level fills both the VIP level and the in-game level. The party role id and
     * profession id both take the role id.
     */
    @Override public void doLevelUp(RoleInfo roleInfo){
		Log.d("QuickSDK web-->", "角色升级");
		// An exception while building or sending the role info is logged, and mRoleInfo then
		// keeps its old value.
		try {
			GameRoleInfo gameRoleInfo = new GameRoleInfo();
			
			gameRoleInfo.setServerID(roleInfo.getServerId());						//游戏区服ID
			gameRoleInfo.setServerName(roleInfo.getServerName());		//游戏区服名称
			gameRoleInfo.setGameRoleName(roleInfo.getRoleName());			//游戏角色名
			gameRoleInfo.setGameRoleID(roleInfo.getRoleId());		//游戏角色id
			gameRoleInfo.setGameBalance("0");											//游戏角色游戏币余额
			gameRoleInfo.setVipLevel(roleInfo.getRoleLevel());															//游戏角色vip等级
			gameRoleInfo.setGameUserLevel(roleInfo.getRoleLevel());														//游戏角色游戏内等级
			gameRoleInfo.setPartyName("default"); 									//游戏帮会名
			// The creation time sent is the current Unix time in seconds at the moment of this
			// call. For example, 1700000000123 ms gives "1700000000".
			gameRoleInfo.setRoleCreateTime(String.format("%d",System.currentTimeMillis() / 1000)); 					//游戏角色创建时间(秒)
			
			
			
			gameRoleInfo.setPartyId("1100");					//游戏帮会id
			gameRoleInfo.setGameRoleGender("男");					//游戏角色性别
			gameRoleInfo.setGameRolePower("38"); 					//游戏角色战力
			gameRoleInfo.setPartyRoleId(roleInfo.getRoleId()); 					//帮会角色id
			gameRoleInfo.setPartyRoleName("帮主");	//帮会角色名
			gameRoleInfo.setProfessionId(roleInfo.getRoleId());					//游戏角色职业id
			gameRoleInfo.setProfession("法师");					//游戏角色职业名称
			gameRoleInfo.setFriendlist("无");					//游戏角色好友关系列表
				
			// false here and in reportLogin; only doCreateRole passes true.
			User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, false);
			mRoleInfo = roleInfo;
		} catch (Exception e) {
			e.printStackTrace();
		}
	 }
	 
	 /**
	  * Same as doLevelUp except that the party role id and profession id are fixed constants
	  * instead of the role id.
	  */
	 @Override public void reportLogin(RoleInfo roleInfo){
		Log.d("web-->", "角色登录");
		try {
			GameRoleInfo gameRoleInfo = new GameRoleInfo();
			gameRoleInfo.setServerID(roleInfo.getServerId());						//游戏区服ID
			gameRoleInfo.setServerName(roleInfo.getServerName());		//游戏区服名称
			gameRoleInfo.setGameRoleName(roleInfo.getRoleName());			//游戏角色名
			gameRoleInfo.setGameRoleID(roleInfo.getRoleId());		//游戏角色id
			gameRoleInfo.setGameBalance("0");											//游戏角色游戏币余额
			gameRoleInfo.setVipLevel(roleInfo.getRoleLevel());															//游戏角色vip等级
			gameRoleInfo.setGameUserLevel(roleInfo.getRoleLevel());														//游戏角色游戏内等级
			gameRoleInfo.setPartyName("default"); 									//游戏帮会名
			gameRoleInfo.setRoleCreateTime(String.format("%d",System.currentTimeMillis() / 1000)); 					//游戏角色创建时间(秒)
			gameRoleInfo.setPartyId("1100");					//游戏帮会id
			gameRoleInfo.setGameRoleGender("男");					//游戏角色性别
			gameRoleInfo.setGameRolePower("38"); 					//游戏角色战力
			gameRoleInfo.setPartyRoleId("11"); 					//帮会角色id
			gameRoleInfo.setPartyRoleName("帮主");	//帮会角色名
			gameRoleInfo.setProfessionId("38");					//游戏角色职业id
			gameRoleInfo.setProfession("法师");					//游戏角色职业名称
			gameRoleInfo.setFriendlist("无");					//游戏角色好友关系列表
			User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, false);
			mRoleInfo = roleInfo;
			} catch (Exception e) 
			{
				e.printStackTrace();
			}
	}
	
	 /**
	  * Levels are sent as "0", and the role level goes into the power field instead. Unlike the
	  * other two role methods, it leaves mRoleInfo unchanged.
	  */
	 @Override 
	 public void doCreateRole(RoleInfo roleInfo){
		Log.d("QuickSDK web-->", "角色建立");
		try {
				GameRoleInfo gameRoleInfo = new GameRoleInfo();
			
				gameRoleInfo.setServerID(roleInfo.getServerId());						//游戏区服ID
				gameRoleInfo.setServerName(roleInfo.getServerName());		//游戏区服名称
				gameRoleInfo.setGameRoleName(roleInfo.getRoleName());			//游戏角色名
				gameRoleInfo.setGameRoleID(roleInfo.getRoleId());		//游戏角色id
				gameRoleInfo.setGameBalance("0");											//游戏角色游戏币余额
				gameRoleInfo.setVipLevel("0");															//游戏角色vip等级
				gameRoleInfo.setGameUserLevel("0");														//游戏角色游戏内等级
				gameRoleInfo.setPartyName("default"); 									//游戏帮会名
				gameRoleInfo.setRoleCreateTime(String.format("%d",System.currentTimeMillis() / 1000)); 					//游戏角色创建时间(秒)
				gameRoleInfo.setPartyId("1100");					//游戏帮会id
				gameRoleInfo.setGameRoleGender("男");					//游戏角色性别
				gameRoleInfo.setGameRolePower(roleInfo.getRoleLevel()); 					//游戏角色战力
				gameRoleInfo.setPartyRoleId(roleInfo.getRoleId()); 					//帮会角色id
				gameRoleInfo.setPartyRoleName("帮主");	//帮会角色名
				gameRoleInfo.setProfessionId("38");					//游戏角色职业id
				gameRoleInfo.setProfession("法师");					//游戏角色职业名称
				gameRoleInfo.setFriendlist("无");					//游戏角色好友关系列表
				gameRoleInfo.setGameBalance("0");											//游戏角色游戏币余额
				User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, true);
				} catch (Exception e) {
					e.printStackTrace();
				}
	}
	
	 @Override 
	 public void doPay(PayParam payParam){
        super.doPay(payParam);

        // The money string must parse as a number. A malformed value throws NumberFormatException
        // from here, since no catch covers this line.
        double amount = Double.parseDouble(payParam.getMoney());
        String cporderid = payParam.getOrderId();
        try {
            URLDecoder.decode(payParam.getProductName(), "UTF-8");
		} catch (Exception e) {

        }
        String goodsname = "元宝";
        // 数量按金额的 10 倍计算
        int intCount = Integer.parseInt(String.format("%.0f", amount * 10));

        GameRoleInfo gameRoleInfo = new GameRoleInfo();

        // Both the server ID and the server name take getServername(). The role level fills both
        // the user level and the VIP level.
        gameRoleInfo.setServerID(payParam.getServername());						//游戏区服ID
        gameRoleInfo.setServerName(payParam.getServername());		//游戏区服名称
        gameRoleInfo.setGameRoleName(payParam.getRolename());			//游戏角色名
        gameRoleInfo.setGameRoleID(payParam.getRoleid());		//游戏角色id
        gameRoleInfo.setGameUserLevel(payParam.getRolelevel());			//游戏角色等级
        gameRoleInfo.setVipLevel(payParam.getRolelevel());			//游戏角色vip等级
        gameRoleInfo.setGameBalance("0");											//游戏角色游戏币余额
        gameRoleInfo.setPartyName("default"); 									//游戏帮会名


		//生成订单
        OrderInfo orderInfo = new OrderInfo();
		// 设置CP订单号
		orderInfo.setCpOrderID(cporderid);
		// 设置商品名称
		orderInfo.setGoodsName(goodsname);
		// 设置商品数量
		orderInfo.setCount(intCount);
		// 设置商品金额
		orderInfo.setAmount(amount);
		// 设置商品ID
		orderInfo.setGoodsID(payParam.getProductId());

		// This extras text comes back as extrasParams in PayNotifier.onSuccess.
		orderInfo.setExtrasParams("额外参数");
		
		//实现支付功能
		Payment.getInstance().pay(mActivity, orderInfo, gameRoleInfo);

    }

    @Override
    public void doExitGame()
    {
        super.doExitGame();

        QuickSDK.getInstance().setExitNotifier(
                new ExitNotifier() {
                    @Override
                    public void onSuccess() {
                        doNotificationGame(7, "exit game");
                    }

                    @Override
                    public void onFailed(String message, String trace) {
                    }
                });
        // Runs after the notifier swap, so the SDK's exit result reaches the new handler.
        Sdk.getInstance().exit(mActivity);
    }

    @Override
    public void doResume()
    {
        super.doResume();
    }

    @Override
    public void doPause()
    {
        super.doPause();
    }

}
