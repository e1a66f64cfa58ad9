// Stand-in for UC's game and pay SDK, which no registry serves: only what the plug-in calls.
package cn.uc.gamesdk.sa.iface.open;

public interface UCCallbackListener<T> {
	void callback(int statuscode, T data);
}
