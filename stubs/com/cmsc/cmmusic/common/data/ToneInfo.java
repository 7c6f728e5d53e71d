/*
 * Stand-in for the music platform SDK (com.cmsc.cmmusic), which can't be had here.
 */
package com.cmsc.cmmusic.common.data;

public class ToneInfo {
	private String toneID;
	private String toneName;
	private String singerName;
	private String toneValidDay;

	/** toneValidDay is yyyyMMdd. */
	public ToneInfo(String toneID, String toneName, String singerName, String toneValidDay) {
		this.toneID = toneID;
		this.toneName = toneName;
		this.singerName = singerName;
		this.toneValidDay = toneValidDay;
	}

	public String getToneID() {
		return toneID;
	}

	public String getToneName() {
		return toneName;
	}

	public String getSingerName() {
		return singerName;
	}

	public String getToneValidDay() {
		return toneValidDay;
	}
}
