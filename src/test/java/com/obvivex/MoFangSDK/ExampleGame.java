/*
 * Runs one whole play session through MoFangSDK under Robolectric, from init with a real Activity
 * through login, level, recharge and a custom event to pause. It makes no assertions, so it passes
 * as long as no call throws.
 */
package com.obvivex.MoFangSDK;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    @Test
    public void play() {
        MoFangSDK sdk = new MoFangSDK();
        sdk.init(Robolectric.buildActivity(Activity.class).setup().get(), "launch1", "googleplay", "account42");
        sdk.onResume();
        sdk.onLogin("hero", "10086");
        sdk.gameStart("hero");
        sdk.gameLevel("hero", 1, "1-3");
        sdk.onRecharge("hero", 6, 60, "diamond", "order-001");
        // The custom event is built in steps: createNewCInfo starts it for a user,
        // addDataToNewCInfo_T adds a key and value, and setCustomEvent sends it.
        sdk.createNewCInfo("hero");
        sdk.addDataToNewCInfo_T("boss", "dragon");
        sdk.setCustomEvent("bossFight", "win", "hero");
        sdk.onPause();
    }
}
