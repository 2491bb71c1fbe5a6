/*
 * Pairs a head and a body into one callback answer; the body may be null, as a failed init answer
 * serialises with a head only.
 */
package com.platform.sdk.standard.beans;

/**
 * 回调结果：消息头与消息体
 */
public class SDKKitResponse {

	private ResponseHead head;
	private ResponseBody body;

	public ResponseHead getHead() {
		return head;
	}

	public void setHead(ResponseHead head) {
		this.head = head;
	}

	public ResponseBody getBody() {
		return body;
	}

	public void setBody(ResponseBody body) {
		this.body = body;
	}
}
