/*
 * Stand-in for the music platform SDK (com.cmsc.cmmusic), which can't be had here.
 */
package com.cmsc.cmmusic.common.data;

import java.util.List;

public class CrbtListRsp extends Result {
	private List<ToneInfo> toneInfos;

	public CrbtListRsp(String resCode, String resMsg, List<ToneInfo> toneInfos) {
		super(resCode, resMsg);
		this.toneInfos = toneInfos;
	}

	public List<ToneInfo> getToneInfos() {
		return toneInfos;
	}
}
