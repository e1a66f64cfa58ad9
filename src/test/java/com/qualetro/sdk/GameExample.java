/*
 * Drives the SDK as a game would, under Robolectric. It readies the SDK with an activity and empty
 * developer info, then registers a delegate that prints each result. It buys two products and
 * exits, printing the SDK's state along the way. Each purchase idles the main looper so queued
 * work finishes before the next step.
 */
package com.qualetro.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.Hashtable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Does the game's part: the host that loads the plug-in. Run with mvn -q test -Dtest=GameExample. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
	@Test
	public void play() {
		// Sends Android log output to the console so the plug-in's logs appear beside the printed
		// results.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		UCSDK sdk = UCSDK.getInstance();
		sdk.setApplicationContext(activity);
		sdk.configDeveloperInfo(new Hashtable<String, String>());
		System.out.println("ready: " + sdk.isReady());
		sdk.setPayDelegate(result -> System.out.println("pay result: " + result));
		buy(sdk, "Gems", "600");
		buy(sdk, "Sword", "1200");
		sdk.exit();
		System.out.println("activity finishing: " + activity.isFinishing());
	}

	private void buy(UCSDK sdk, String productName, String price) {
		Hashtable<String, String> cpInfo = new Hashtable<String, String>();
		cpInfo.put("price", price);
		cpInfo.put("appName", "Example Game");
		cpInfo.put("productName", productName);
		cpInfo.put("payCode", productName.toLowerCase());
		sdk.payForProduct(cpInfo);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
