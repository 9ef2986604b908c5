/*
 * Gives a channel class do-nothing defaults for every lifecycle, login, role, pay and exit hook,
 * so a subclass overrides only what its channel needs. doActivityInit stores the activity and the
 * callback, and doNotificationGame sends through that callback, so it must run before any
 * notification is sent.
 */
package com.evtalix.channel;

import android.app.Activity;
import android.content.Context;

/** Defaults for a channel: keeps the activity and the game's callback, and tells the game. */
public class BaseChannelBusiness {

    protected Activity mActivity;
    protected ChannelCallback mCallback;
    /** The game's page: set by the channel, shown by GameActivity. */
    protected String mGameUrl;

    public void doApplicationInit(Context context) {}

    public void doActivityInit(Activity activity, ChannelCallback callback) {
        mActivity = activity;
        mCallback = callback;
    }

    public void doLogin() {}

    public void doVerifiedInfo() {}

    public void doUploadRoleInfo(RoleInfo roleInfo) {}

    public void doLevelUp(RoleInfo roleInfo) {}

    public void reportLogin(RoleInfo roleInfo) {}

    public void doCreateRole(RoleInfo roleInfo) {}

    public void doPay(PayParam payParam) {}

    public void doExitGame() {}

    public void doResume() {}

    public void doPause() {}

    public void doNotificationGame(int code, String msg) {
        mCallback.onNotification(code, msg);
    }

    /**
     * Sends an empty text rather than null, so the page always receives a string.
     */
    public void doNotificationGame(int code) {
        doNotificationGame(code, "");
    }
}
