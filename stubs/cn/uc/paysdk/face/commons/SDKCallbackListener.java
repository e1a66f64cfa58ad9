// Stand-in for UC's game and pay SDK, which no registry serves: only what the plug-in calls.
package cn.uc.paysdk.face.commons;

public interface SDKCallbackListener {
	void onSuccessful(int type, Response response);

	void onErrorResponse(SDKError error);
}
