// Stand-in for UC's game and pay SDK, which no registry serves: only what the plug-in calls.
// init succeeds and exit answers as a player who confirms it.
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.os.Bundle;

import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

import java.util.HashMap;
import java.util.Map;

public class UCGameSdk {
	private static final int STATUS_LISTENER = 0;
	private static final int INIT_LISTENER = 1;
	private static final int EXIT_CONFIRMED = 10;
	private static final UCGameSdk sdk = new UCGameSdk();
	private final Map<Integer, Object> callbacks = new HashMap<Integer, Object>();

	public static UCGameSdk defaultSdk() {
		return sdk;
	}

	public void setCallback(int id, Object listener) {
		callbacks.put(id, listener);
	}

	@SuppressWarnings("unchecked")
	public void init(Activity activity, Bundle bundle) {
		((SDKCallbackListener) callbacks.get(INIT_LISTENER)).onSuccessful(INIT_LISTENER, null);
		((UCCallbackListener<String>) callbacks.get(STATUS_LISTENER)).callback(0, "init done");
	}

	public void exit(Activity activity, UCCallbackListener<String> listener) {
		listener.callback(EXIT_CONFIRMED, null);
	}
}
