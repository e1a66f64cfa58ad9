/*
 * Tests UCSDK against SDKCore, which answers unpaid unless a paid response is set. Each test
 * starts with a readied SDK whose delegate appends every pay result to results. payLog joins the
 * messages logged under the JNI_PayListener tag, so assertions can check both callbacks and log
 * text.
 */
package com.qualetro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Process;

import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKError;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class UCSDKTest {
	/**
	 * JUnit builds a fresh test instance per test, so this list starts empty each time.
	 */
	private final List<Hashtable<String, String>> results = new ArrayList<Hashtable<String, String>>();
	private Activity activity;
	private UCSDK sdk;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		sdk = UCSDK.getInstance();
		sdk.setApplicationContext(activity);
		sdk.configDeveloperInfo(new Hashtable<String, String>());
		sdk.setPayDelegate(results::add);
	}

	@After
	public void tearDown() {
		// The paid response is static in SDKCore, so clearing it keeps later tests on the unpaid
		// path.
		SDKCore.setPaidResponse(null);
	}

	private void pay(String price) {
		Hashtable<String, String> cpInfo = new Hashtable<String, String>();
		cpInfo.put("price", price);
		cpInfo.put("appName", "Game");
		cpInfo.put("productName", "Gems");
		cpInfo.put("payCode", "001");
		sdk.payForProduct(cpInfo);
		// Runs work queued on the main looper so results arrive before assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String payLog() {
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JNI_PayListener")) {
			log.append(item.msg);
		}
		return log.toString();
	}

	@Test
	public void setUpMakesSdkReady() {
		assertTrue(sdk.isReady());
	}

	@Test
	public void unpaidGivesFailureAndLogsAmountInYuan() {
		// With no paid response, the test expects code -1 and a price of 600 logged as 6.0 yuan, a
		// division by 100.
		pay("600");
		assertEquals("[{code=-1}]", results.toString());
		assertTrue(payLog(), payLog().contains("Gems, 6.0 yuan"));

		// SDKCore.pay throws without an activity, yet a null context must still yield one more -1
		// result.
		sdk.setApplicationContext(null);
		pay("600");
		assertEquals("[{code=-1}, {code=-1}]", results.toString());
	}

	@Test
	public void paidResponsesAndErrors() {
		String data = "{\"CP_ORDER_ID\":\"c1\",\"TRADE_ID\":\"t1\",\"PAY_MONEY\":\"6.0\",\"PAY_TYPE\":\"sms\","
				+ "\"ORDER_STATUS\":\"00\",\"ORDER_FINISH_TIME\":\"20261218\",\"PRO_NAME\":\"Gems\"}";
		// A type 101 response with status 1 is expected to give code 1 and log the status and
		// order data.
		SDKCore.setPaidResponse(new Response(101, 1, data));
		pay("600");
		assertEquals("[{code=1}]", results.toString());
		assertTrue(payLog(), payLog().contains("arg1=1") && payLog().contains("TRADE_ID"));

		// Type 102 must add no result, so the count stays at one.
		SDKCore.setPaidResponse(new Response(102, 1, data));
		pay("600");
		assertEquals(1, results.size());

		// An error with an empty message must still log the fixed error text.
		PayListener.getInstance().onErrorResponse(new SDKError(""));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(payLog(), payLog().contains("SDK occur error!"));
	}

	@Test
	public void payResultIsLogged() {
		Hashtable<String, String> result = new Hashtable<String, String>();
		result.put("code", "1");
		sdk.onPayResult(result);
		assertEquals("{code=1}", ShadowLog.getLogsForTag("UCSDK").get(0).msg);
	}

	@Test
	public void exitFinishesActivityAndKillsProcess() {
		sdk.exit();
		assertTrue(activity.isFinishing());
		// ShadowProcess only records the kill, so the test keeps running and can check it.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
