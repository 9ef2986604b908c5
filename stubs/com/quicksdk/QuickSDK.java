// Stand-in for the QuickSDK channel SDK (a sign-in and billing service).
package com.quicksdk;

import com.quicksdk.notifier.*;

/** Keeps the notifiers through which the channel's own screens answer the game. */
public class QuickSDK {
    private static final QuickSDK INSTANCE = new QuickSDK();
    public LoginNotifier loginNotifier;
    public PayNotifier payNotifier;
    public SwitchAccountNotifier switchAccountNotifier;
    public LogoutNotifier logoutNotifier;
    public ExitNotifier exitNotifier;

    public static QuickSDK getInstance() { return INSTANCE; }

    public void setLoginNotifier(LoginNotifier notifier) { loginNotifier = notifier; }
    public void setPayNotifier(PayNotifier notifier) { payNotifier = notifier; }
    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) { switchAccountNotifier = notifier; }
    public void setLogoutNotifier(LogoutNotifier notifier) { logoutNotifier = notifier; }
    public void setExitNotifier(ExitNotifier notifier) { exitNotifier = notifier; }
}
