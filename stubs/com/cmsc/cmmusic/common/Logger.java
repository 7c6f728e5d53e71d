/*
 * Stand-in for the music platform SDK (com.cmsc.cmmusic), which can't be had here: the log is
 * kept in the app's SharedPreferences under "log".
 */
package com.cmsc.cmmusic.common;

import android.content.Context;

public class Logger {
	public static void log2Preferences(Context context, String text) {
		RingbackManagerInterface.prefs(context).edit().putString("log", text).commit();
	}
}
