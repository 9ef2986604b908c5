/*
 * Carries each channel event to the game as one code and one text.
 */
package com.evtalix.channel;

/** How the channel tells the game what happened: a code (see ChannelBusiness) and a text. */
public interface ChannelCallback {
    void onNotification(int code, String msg);
}
