// Stand-in for UC's game and pay SDK, which no registry serves: only what the plug-in calls.
package cn.uc.paysdk.face.commons;

public class SDKError {
	private final String message;

	public SDKError(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
