// Stand-in for UC's game and pay SDK, which no registry serves: only what the plug-in calls.
// No payment is made: pay answers unpaid, unless a test has set the paid response itself.
package cn.uc.paysdk;

import android.app.Activity;
import android.content.Intent;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

public class SDKCore {
	private static Response paidResponse;

	/** For tests only: the response that the next payments answer with; null answers unpaid. */
	public static void setPaidResponse(Response response) {
		paidResponse = response;
	}

	public static void pay(Activity activity, Intent intent, SDKCallbackListener listener) {
		if (activity == null) {
			throw new IllegalArgumentException("pay needs an activity to show its screen");
		}
		if (paidResponse != null) {
			listener.onSuccessful(paidResponse.getType(), paidResponse);
			return;
		}
		listener.onErrorResponse(new SDKError("Not paid for: " + intent.getStringExtra("product_name")
				+ ", " + intent.getStringExtra("order_amount") + " yuan"));
	}
}
