/*
 * Shows an exit confirmation dialog and reports the user's choice to the given callback as an
 * SDKKitResponse with callback type 8. The 确定 button sends head status 1 and the 取消 button sends
 * status 0. Both responses carry an empty body.
 */
package com.platform.sdk.standard.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.platform.sdk.standard.ISDKKitCallBack;
import com.platform.sdk.standard.beans.ResponseBody;
import com.platform.sdk.standard.beans.ResponseHead;
import com.platform.sdk.standard.beans.SDKKitResponse;

public class DialogUtil {

	public static void showExitDialog(Context context,
			final ISDKKitCallBack callBack) {

		new AlertDialog.Builder(context).setTitle("退出")
				// 弹出提示框的标题
				.setMessage("\n亲，您确定离开吗？\n")
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

						SDKKitResponse response = new SDKKitResponse();
						ResponseHead head = new ResponseHead();
						ResponseBody body = new ResponseBody();
						head.setErrorMsg("确定");
						// Status 1 is the only value that the proxy callback in PlatformSDKCore
						// maps to STATUS_SUCCESS.
						head.setStatus(1);
						response.setHead(head);
						response.setBody(body);
						// PluginHandler routes type 8 to exitGameCallBack.
						callBack.onResponse(response, 8);
						dialog.dismiss();
					}
				})

				.setPositiveButton("取消", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

						SDKKitResponse response = new SDKKitResponse();
						ResponseHead head = new ResponseHead();
						ResponseBody body = new ResponseBody();
						head.setErrorMsg("取消");
						// Status 0 fails the status-1 test, so the proxy reports this choice as
						// STATUS_FAIL.
						head.setStatus(0);
						response.setHead(head);
						response.setBody(body);
						callBack.onResponse(response, 8);
						dialog.dismiss();

					}
				}).create().show();

	}
}
