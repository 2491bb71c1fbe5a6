/*
 * Stand-in for the UC pay SDK (not shipped here): the listener its answers reach.
 */
package cn.uc.paysdk.face.commons;

public interface SDKCallbackListener {
	void onSuccessful(int statusCode, Response response);

	void onErrorResponse(SDKError error);
}
