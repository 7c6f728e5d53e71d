/*
 * Stand-in for the music platform SDK (com.cmsc.cmmusic), which can't be had here.
 */
package com.cmsc.cmmusic.common.data;

public class Result {
	private String resCode;
	private String resMsg;

	public Result(String resCode, String resMsg) {
		this.resCode = resCode;
		this.resMsg = resMsg;
	}

	public String getResCode() {
		return resCode;
	}

	public String getResMsg() {
		return resMsg;
	}

	@Override
	public String toString() {
		return "[" + resCode + "] " + resMsg;
	}
}
