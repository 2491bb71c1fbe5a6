/*
 * Carries an answer's status and message; the tests use 1 for success and -1 for failure, with
 * messages such as 支付失败.
 */
package com.platform.sdk.standard.beans;

/**
 * 消息头：状态码与消息
 */
public class ResponseHead {

	private int status;
	private String errorMsg;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
}
