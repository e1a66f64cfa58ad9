/*
 * Declares a readiness check, registration of a pay callback delegate, and delivery of pay
 * results.
 */
package com.qualetro.sdkInterface;

import java.util.Hashtable;

public interface InterfaceIAP {
	public boolean isReady();

	public void setPayDelegate(InterfaceCallbackDelegate payDelegate);

	public void onPayResult(Hashtable<String, String> result);
}
