// Stand-in for the QuickSDK channel SDK (a sign-in and billing service).
package com.quicksdk;

import android.app.Activity;
import com.quicksdk.entity.GameRoleInfo;

/** Sign-in and role reports. The login screen is played by a run or a test through the login notifier. */
public class User {
    private static final User INSTANCE = new User();
    public int loginRequests;
    public GameRoleInfo roleInfo;
    public boolean createRole;

    public static User getInstance() { return INSTANCE; }

    /**
     * Only counts; real QuickSDK opens the channel's login screen.
     */
    public void login(Activity activity) { loginRequests++; }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean createRole) {
        this.roleInfo = roleInfo;
        this.createRole = createRole;
    }
}
