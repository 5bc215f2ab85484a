/*
 * Tests MoFangSDK by swapping System.out for a buffer, since the analytics client prints each
 * event as one line there. Each line holds the event name, then space-separated name=value pairs.
 * Expected lines are then matched as regular expressions. JUnit builds a new instance for each
 * test, so every test starts with a fresh buffer and an sdk initialised with l1, c1 and a1.
 */
package com.obvivex.MoFangSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MoFangSDKTest {

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    MoFangSDK sdk = new MoFangSDK();

    @Before
    public void init() {
        // Output is redirected before sdk.init runs, so the init line is captured too. Autoflush
        // pushes each println into the buffer at once.
        System.setOut(new PrintStream(out, true));
        sdk.init(activity, "l1", "c1", "a1");
    }

    /**
     * The argument is a regex, not quoted text, so callers must escape characters such as braces.
     * (?m) lets ^ match at the start of each line. The trailing ( |$) makes the match end at a
     * space or line end, so "resume" matches a line "resume" but not "resumed".
     */
    boolean reported(String line) {
        return Pattern.compile("(?m)^" + line + "( |$)").matcher(out.toString()).find();
    }

    void saw(String line) {
        // The failure message includes the whole captured output.
        assertTrue(line + " in " + out, reported(line));
    }

    @Test
    public void session() {
        sdk.onResume();
        sdk.onPause();
        saw("init lunch=l1 channel=c1 accountId=a1");
        saw("resume");
        saw("pause");
    }

    @Test
    public void user() {
        sdk.onRegister("ann", "guest", "u1");
        sdk.onLogin("bob", "u2");
        sdk.onLogout("cid", "u3");
        // These asserts fix the return value: level 7 gives back the vip string "vip3", while
        // level 10 gives back the level itself as "10".
        assertEquals("vip3", sdk.updateUserInfo(7, "vip3"));
        assertEquals("10", sdk.updateUserInfo(10, "vip4"));
        sdk.gameStart("dan");
        saw("register .*userType=guest");
        saw("login .*userId=u2");
        saw("logout .*userId=u3");
        saw("updateUserInfo .*userLev=7");
        saw("gameStart .*userName=dan");
        // Robolectric's settings store accepts a written ANDROID_ID, so getDeviceId is expected to
        // return exactly "dev9".
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "dev9");
        assertEquals("dev9", sdk.getDeviceId());
    }

    @Test
    public void play() {
        sdk.onGetItem("p1", "gem", "ruby", 3);
        sdk.onConsumeItem("p2", "gem", "opal", 4);
        sdk.onGetCurrency("p3", "gold", 50);
        sdk.onConsumeCurrency("p4", "gold", 60);
        sdk.onRecharge("p5", 6, 600, "diamond", "o77");
        sdk.gameLevel("p6", 1, "L8");
        sdk.gameTask("p7", "boss");
        sdk.onBtnPress("p8", "shop", "top");
        saw("getItem .*itemNum=3");
        saw("consumeItem .*itemName=opal");
        saw("getCurrency .*num=50");
        saw("consumeCurrency .*num=60");
        saw("purchase .*orderId=o77");
        saw("gameLevel .*level=L8");
        saw("gameTask .*taskName=boss");
        saw("btnPress .*btnLocation=top");
    }

    @Test
    public void customEvent() {
        sdk.createNewCInfo("eve");
        sdk.addDataToNewCInfo_T("stage", "5");
        sdk.setCustomEvent("death", "opt1", "eve");
        // The braces are escaped because saw takes a regex. The map prints as {stage=5}.
        saw("custom customName=death optName=opt1 userName=eve .*custom=\\{stage=5\\}");
        // A second custom event built with startCustomEvent and putCustomData is expected to carry
        // the new value, stage=6.
        sdk.startCustomEvent("death", 1);
        sdk.putCustomData("stage", "6");
        sdk.setCustomEvent("death", "opt2", "eve");
        saw("custom customName=death optName=opt2 .*custom=\\{stage=6\\}");
    }

    @Test
    public void debugAndBackgroundSend() throws InterruptedException {
        sdk.setDebug(true);
        sdk.gameTask("p9", "logged");
        sdk.setDebug(false);
        // While debug is on, the line also goes to the Android log under tag AnalyticsHWSdk, and
        // ShadowLog records it.
        assertTrue(ShadowLog.getLogsForTag("AnalyticsHWSdk").get(0).msg.contains("taskName=logged"));
        sdk.synchronizationSend();
        sdk.gameTask("p9", "later");
        // The loop polls up to 100 times, 50 ms apart, which gives about 5 seconds. This lets a
        // report printed from another thread appear in the buffer. It stops as soon as the line is
        // seen.
        for (int i = 0; i < 100 && !reported("gameTask .*taskName=later"); i++)
            Thread.sleep(50);
        sdk.synchronizationSend();
        saw("gameTask .*taskName=later");
    }
}
