// Stand-in for the maker's analytics client: each event is printed as one line through AnalyticsHWSdk.
package com.obvivex.analyticshwsdk;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class AnalyticsEvent {

    public static class UserInfo {
        static final UserInfo shared = new UserInfo();
        public String userName, userType, userId, vipLev;
        public int userLev;

        public static UserInfo sharedUserInfo() {
            return shared;
        }
    }

    public static class Info {
        public UserInfo user = new UserInfo();
    }

    public static class RegisterInfo extends Info {}

    public static class LoginInfo extends Info {}

    public static class ItemInfo extends Info {
        public String type, itemName;
        public int itemNum;
    }

    public static class CurrencyInfo extends Info {
        public String type;
        public int num;
    }

    public static class PurchaseInfo extends Info {
        public int payPrice, currencyNum;
        public String currencyType, orderId;
    }

    public static class CustomInfo extends Info {
        public Map<String, String> custom = new HashMap<>();
    }

    public static class LevelInfo extends Info {
        public int isSuccess;
        public String level;
    }

    public static class TaskInfo extends Info {
        public String taskName;
    }

    public static class ButtonInfo extends Info {
        public String btnName, btnLocation;
    }

    public static void onRegister(Context context, RegisterInfo info) { report("register", info); }

    public static void onLogin(Context context, LoginInfo info) { report("login", info); }

    public static void logout(Context context, LoginInfo info) { report("logout", info); }

    public static void getItem(Context context, ItemInfo info) { report("getItem", info); }

    public static void consumeItem(Context context, ItemInfo info) { report("consumeItem", info); }

    public static void getCurrencyWithType(Context context, CurrencyInfo info) { report("getCurrency", info); }

    public static void consumeCurrencyWithType(Context context, CurrencyInfo info) { report("consumeCurrency", info); }

    public static void onPurchase(Context context, PurchaseInfo info) { report("purchase", info); }

    public static void updateUserInfo(UserInfo info) { report("updateUserInfo", info); }

    public static void gameLevel(Context context, LevelInfo info) { report("gameLevel", info); }

    public static void gameTask(Context context, TaskInfo info) { report("gameTask", info); }

    public static void gameStart(Context context, UserInfo info) { report("gameStart", info); }

    public static void onBtnPress(Context context, ButtonInfo info) { report("btnPress", info); }

    public static void setCustomEvent(Context context, String customName, String optName, CustomInfo info, String userName) {
        report("custom customName=" + customName + " optName=" + optName + " userName=" + userName, info);
    }

    static void report(String event, Object info) {
        AnalyticsHWSdk.report(event + fields(info, " "));
    }

    static String fields(Object info, String prefix) {
        StringBuilder line = new StringBuilder();
        try {
            for (Field field : info.getClass().getFields()) {
                Object value = field.get(info);
                line.append(value instanceof UserInfo ? fields(value, prefix + field.getName() + ".")
                        : prefix + field.getName() + "=" + value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return line.toString();
    }
}
