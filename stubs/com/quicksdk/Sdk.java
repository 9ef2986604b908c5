// Stand-in for the QuickSDK channel SDK (a sign-in and billing service).
package com.quicksdk;

import android.app.Activity;

/** Exit: the confirmation comes through the exit notifier. */
public class Sdk {
    private static final Sdk INSTANCE = new Sdk();
    public int exitRequests;

    public static Sdk getInstance() { return INSTANCE; }

    /**
     * Only counts the call, unlike QuickSDK, which starts the channel's exit.
     */
    public void exit(Activity activity) { exitRequests++; }
}
