// Stand-in for the QuickSDK channel SDK (a sign-in and billing service).
package com.quicksdk;

import android.app.Activity;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/** Billing: keeps the order and answers unpaid at once. */
public class Payment {
    private static final Payment INSTANCE = new Payment();
    public OrderInfo order;
    public GameRoleInfo roleInfo;

    public static Payment getInstance() { return INSTANCE; }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo roleInfo) {
        this.order = order;
        this.roleInfo = roleInfo;
        // Fails at once; real QuickSDK first shows its payment screen.
        QuickSDK.getInstance().payNotifier.onFailed(order.cpOrderID, "unpaid", "");
    }
}
