// Stand-in for the QuickSDK channel SDK (a sign-in and billing service).
package com.quicksdk.entity;

/** The account that the channel signed in. */
public class UserInfo {
    private final String uid;

    public UserInfo(String uid) { this.uid = uid; }

    public String getUID() { return uid; }
}
