// Stand-in for the QuickSDK channel SDK (a sign-in and billing service).
package com.quicksdk.entity;

/** An order the game hands to the channel for payment. */
public class OrderInfo {
    public String cpOrderID, goodsName, goodsID, extrasParams;
    public int count;
    public double amount;

    public void setCpOrderID(String value) { cpOrderID = value; }
    public void setGoodsName(String value) { goodsName = value; }
    public void setCount(int value) { count = value; }
    public void setAmount(double value) { amount = value; }
    public void setGoodsID(String value) { goodsID = value; }
    public void setExtrasParams(String value) { extrasParams = value; }
}
