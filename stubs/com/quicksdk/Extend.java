// Stand-in for the QuickSDK channel SDK (a sign-in and billing service).
package com.quicksdk;

import android.app.Activity;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The channel's extra functions, by id: none is supported unless a run adds it. */
public class Extend {
    private static final Extend INSTANCE = new Extend();
    public final Set<Integer> supported = new HashSet<>();
    public final List<Integer> called = new ArrayList<>();

    public static Extend getInstance() { return INSTANCE; }

    /**
     * Answers from the set a test fills, not from the real channel.
     */
    public boolean isFunctionSupported(int id) { return supported.contains(id); }

    public void callFunction(Activity activity, int id) { called.add(id); }
}
