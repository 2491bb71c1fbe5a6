/*
 * Dialog button listener for a successful payment. It closes the dialog and reports success with
 * flag 6 and the display price appended to the message. The response body holds an empty order id
 * and the product id that pay stored in core.map for this amount.
 */
package com.platform.sdk.standard.core;

import android.content.DialogInterface;

import com.platform.sdk.standard.beans.ResponseBody;

/**
 * 支付成功
 * 
 */
class PaySuccessClickListener implements DialogInterface.OnClickListener {
    private final float amount;
    private final String showPrice;
	final SDKKitCore core;

    PaySuccessClickListener(SDKKitCore core,float amount, String showPrice) {
    	this.core=core;
        this.amount = amount;
        this.showPrice = showPrice;
    }

    @Override
    public void onClick(DialogInterface dialog, int paramInt) {
        dialog.dismiss();
		ResponseBody body = new ResponseBody();
		body.setPayKitOrderId("");
		// An amount with no entry in the map gives the text null as the product id.
		body.setPayProductId("" + core.map.get(Float.valueOf(
				amount)));
		core.handleCallback(true,
				"pay成功" + showPrice,
				6, body);
    }

}
