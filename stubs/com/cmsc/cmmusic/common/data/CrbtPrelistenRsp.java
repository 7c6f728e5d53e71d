/*
 * Stand-in for the music platform SDK (com.cmsc.cmmusic), which can't be had here.
 */
package com.cmsc.cmmusic.common.data;

public class CrbtPrelistenRsp extends Result {
	private String streamUrl;

	public CrbtPrelistenRsp(String resCode, String resMsg, String streamUrl) {
		super(resCode, resMsg);
		this.streamUrl = streamUrl;
	}

	public String getStreamUrl() {
		return streamUrl;
	}
}
