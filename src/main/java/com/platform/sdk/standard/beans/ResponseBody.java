/*
 * Carries a pay answer's order id and product id, both as strings, so a reader that needs a
 * numeric product id must parse it.
 */
package com.platform.sdk.standard.beans;

/**
 * 消息体：支付订单号与产品Id
 */
public class ResponseBody {

	private String payKitOrderId;
	private String payProductId;

	public String getPayKitOrderId() {
		return payKitOrderId;
	}

	public void setPayKitOrderId(String payKitOrderId) {
		this.payKitOrderId = payKitOrderId;
	}

	public String getPayProductId() {
		return payProductId;
	}

	public void setPayProductId(String payProductId) {
		this.payProductId = payProductId;
	}
}
