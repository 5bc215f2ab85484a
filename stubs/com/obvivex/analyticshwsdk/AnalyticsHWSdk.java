// Stand-in for the maker's analytics client, which can't be had: it prints each event instead of reporting it.
package com.obvivex.analyticshwsdk;

import android.app.Activity;
import android.util.Log;

public class AnalyticsHWSdk {

    static boolean debug;
    static boolean synSend = true;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void init(Activity activity, String lunch, String channel, String accountId) {
        report("init lunch=" + lunch + " channel=" + channel + " accountId=" + accountId);
    }

    public static void onPause(Activity activity) {
        report("pause");
    }

    public static void onResume(Activity activity) {
        report("resume");
    }

    public static void synchronizationSend(boolean synSend) {
        AnalyticsHWSdk.synSend = synSend;
    }

    static void report(String line) {
        Runnable send = () -> {
            if (debug)
                Log.d("AnalyticsHWSdk", line);
            System.out.println(line);
        };
        if (synSend)
            send.run();
        else
            new Thread(send).start();
    }
}
