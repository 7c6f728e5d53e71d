/*
 * Stand-in for the music platform SDK (com.cmsc.cmmusic), which can't be had here. The download
 * is billed: unpaid unless a test calls RingbackManagerInterface.setPaid(true).
 */
package com.cmsc.cmmusic.common;

import android.content.Context;

import com.cmsc.cmmusic.common.data.DownloadResult;

public class VibrateRingManagerInterface {
	public static void queryVibrateRingDownloadUrl(Context context, String id,
			CMMusicCallback<DownloadResult> callback) {
		if (!RingbackManagerInterface.paid) {
			callback.operationResult(new DownloadResult(RingbackManagerInterface.UNPAID,
					RingbackManagerInterface.UNPAID_MSG, null));
			return;
		}
		callback.operationResult(new DownloadResult(RingbackManagerInterface.OK, "成功",
				RingbackManagerInterface.server() + "/vibrate/" + id));
	}
}
