/*
 * Forwards game analytics events to the AnalyticsHWSdk and AnalyticsEvent library: each event
 * method fills an info object from its arguments and sends it with the stored context. init must
 * run first, because it stores the activity that every later event and the device-id lookup use as
 * context. Custom events are built in steps: startCustomEvent or createNewCInfo creates cInfo,
 * putCustomData or addDataToNewCInfo_T add key/value pairs, and setCustomEvent sends it.
 * updateUserInfo and gameStart take their UserInfo from sharedUserInfo instead of constructing
 * one.
 */
package com.obvivex.MoFangSDK;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.obvivex.analyticshwsdk.AnalyticsEvent;
import com.obvivex.analyticshwsdk.AnalyticsHWSdk;

public class MoFangSDK {

    /**
     * Set only by init; the event methods read context, which holds the same activity.
     */
    Activity activity;
    Context context;
    /**
     * Starts true and changes only through the toggle in synchronizationSend.
     */
    boolean synSend = true;

    /**
     * Null until startCustomEvent or createNewCInfo runs, so putCustomData, addDataToNewCInfo_T
     * and setCustomEvent throw NullPointerException if called first.
     */
    AnalyticsEvent.CustomInfo cInfo;

    public void setDebug(boolean isDebug) {
        AnalyticsHWSdk.setDebug(isDebug);

    }

    /**
     * Stores the activity as both activity and context before initialising the library, and
     * returns the constant 5 whatever the input.
     */
    public int init(Activity activity, String lunch, String channel, String accountId) {
        this.activity = activity;
        this.context = this.activity;
        AnalyticsHWSdk.init(activity, lunch, channel, accountId);
        return 5;
    }

    public void onPause() {
        AnalyticsHWSdk.onPause(activity);
    }

    public void onResume() {
        AnalyticsHWSdk.onResume(activity);
    }


    public void onRegister(String userName,String type,String userId)
    {
        AnalyticsEvent.RegisterInfo info = new AnalyticsEvent.RegisterInfo();
        info.user.userName = userName;
        info.user.userType = type;
        info.user.userId = userId;
        AnalyticsEvent.onRegister(context, info);
    }

    /**
     * Returns the given userName unchanged after sending the login event.
     */
    public String onLogin(String userName,String userId) {
        AnalyticsEvent.LoginInfo info = new AnalyticsEvent.LoginInfo();
        info.user.userName = userName;
        info.user.userId = userId;
        AnalyticsEvent.onLogin(context, info);
        return userName;
    }

    public void onLogout(String userName,String userId)
    {
        AnalyticsEvent.LoginInfo info = new AnalyticsEvent.LoginInfo();
        info.user.userName = userName;
        info.user.userId = userId;
        AnalyticsEvent.logout(context, info);
    }

    public void onGetItem(String playId,String type,String itemName,int itemcount)
    {
        AnalyticsEvent.ItemInfo info = new AnalyticsEvent.ItemInfo();
        // The player id goes into the user's userName field, as in the other item, currency and
        // recharge events.
        info.user.userName = playId;
        info.type = type;
        info.itemName = itemName;
        info.itemNum = itemcount;
        AnalyticsEvent.getItem(context, info);
    }

    public void onConsumeItem(String playId,String type,String itemName,int itemcount)
    {
        AnalyticsEvent.ItemInfo info = new AnalyticsEvent.ItemInfo();
        info.user.userName = playId;
        info.itemName = itemName;
        info.type = type;
        info.itemNum = itemcount;
        AnalyticsEvent.consumeItem(context, info);
    }

    public void onGetCurrency(String playId,String type,int amount)
    {
        AnalyticsEvent.CurrencyInfo info = new AnalyticsEvent.CurrencyInfo();
        info.user.userName = playId;
        info.type = type;
        info.num = amount;
        AnalyticsEvent.getCurrencyWithType(context, info);
    }

    public void onConsumeCurrency(String playId,String type,int amount)
    {
        AnalyticsEvent.CurrencyInfo info = new AnalyticsEvent.CurrencyInfo();
        info.user.userName = playId;
        info.type = type;
        info.num = amount;
        AnalyticsEvent.consumeCurrencyWithType(context, info);
    }

    public void onRecharge(String playId,int price,int coinamount,String cointype,String orderId)
    {
        AnalyticsEvent.PurchaseInfo info = new AnalyticsEvent.PurchaseInfo();
        info.user.userName = playId;
        info.payPrice = price;
        info.currencyNum = coinamount;
        info.currencyType = cointype;
        info.orderId = orderId;
        AnalyticsEvent.onPurchase(context, info);
    }

    /**
     * Writes the level and VIP level into the UserInfo and sends it; userlv 10 returns "10", while
     * any other level, for example 7 with "v2", returns the vipLevel "v2".
     */
    public String updateUserInfo(int userlv,String vipLevel) {
        AnalyticsEvent.UserInfo info = AnalyticsEvent.UserInfo.sharedUserInfo();
        info.userLev = userlv;
        info.vipLev = vipLevel;
        AnalyticsEvent.updateUserInfo(info);
        if (userlv == 10) {
            return "10";
        } else
            return vipLevel;
    }

    /**
     * Reads ANDROID_ID through the stored context, so init must have run first.
     */
    public String getDeviceId(){
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Replaces cInfo with a fresh object, dropping any data not yet sent; neither argument is
     * read, and the user name and level are set to fixed values.
     */
    public void startCustomEvent(String customName,int customHashCode)
    {
        cInfo = new AnalyticsEvent.CustomInfo();
        cInfo.user.userName = "123456789";
        cInfo.user.userLev = 10;

    }

    public void putCustomData(String key,String value)
    {
        cInfo.custom.put(key,value);
    }

    public void setCustomEvent(String customName,String optName,String userName)
    {
        // cInfo is not cleared after sending, so a second call sends the same data again unless a
        // new one is created.
        AnalyticsEvent.setCustomEvent(context,customName,optName,cInfo,userName);
    }

    /**
     * Like startCustomEvent, but the user name comes from the caller and no level is set.
     */
    public void createNewCInfo(String userName_t)
    {
        cInfo = new AnalyticsEvent.CustomInfo();
        cInfo.user.userName = userName_t;
    }

    public void addDataToNewCInfo_T(String key_t,String value_t)
    {
        cInfo.custom.put(key_t,value_t);
    }

    public void gameLevel(String userName, int isSuccess, String level) {
        AnalyticsEvent.LevelInfo info = new AnalyticsEvent.LevelInfo();
        info.user.userName = userName;
        info.isSuccess = isSuccess;
        info.level = level;
        AnalyticsEvent.gameLevel(context, info);
    }

    public void gameTask(String userName, String taskName) {
        AnalyticsEvent.TaskInfo info = new AnalyticsEvent.TaskInfo();
        info.user.userName = userName;
        info.taskName = taskName;
        AnalyticsEvent.gameTask(context, info);
    }

    public void gameStart(String userName) {
        // Takes the UserInfo from the same sharedUserInfo source that updateUserInfo writes to.
        AnalyticsEvent.UserInfo info = AnalyticsEvent.UserInfo.sharedUserInfo();
        info.userName = userName;
        AnalyticsEvent.gameStart(context, info);
    }
    public void onBtnPress(String userName, String btnName, String btnLocation) {
        AnalyticsEvent.ButtonInfo info = new AnalyticsEvent.ButtonInfo();
        info.user.userName = userName;
        info.btnName = btnName;
        info.btnLocation = btnLocation;
        AnalyticsEvent.onBtnPress(context, info);
    }

    /**
     * Flips the flag before passing it on, so the first call sends false, the second true, and so
     * on.
     */
    public void synchronizationSend()
    {
        synSend = !synSend;
        AnalyticsHWSdk.synchronizationSend(synSend);
    }
}
