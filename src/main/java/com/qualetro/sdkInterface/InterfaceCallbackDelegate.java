/*
 * Receives a payment outcome as string key-value pairs through onPayCallback.
 */
package com.qualetro.sdkInterface;

import java.util.Hashtable;

public interface InterfaceCallbackDelegate {
	public void onPayCallback(Hashtable<String, String> result);
}
