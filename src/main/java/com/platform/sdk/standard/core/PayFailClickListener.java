/*
 * Dialog button listener that closes the dialog and reports a failed payment, with flag 6 and no
 * body, through the core's handleCallback.
 */
package com.platform.sdk.standard.core;

import android.content.DialogInterface;

/**
 * 
 * 支付失败
 * 
 */
class PayFailClickListener implements DialogInterface.OnClickListener {
	final SDKKitCore core;

    PayFailClickListener(SDKKitCore core) {
    	this.core=core;
    }

    @Override
    public void onClick(DialogInterface dialog, int paramInt) {
        dialog.dismiss();
		core.handleCallback(false,
					"pay失败",
					6);
    }

}
