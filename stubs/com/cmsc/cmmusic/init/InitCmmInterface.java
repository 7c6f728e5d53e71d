/*
 * Stand-in for the music platform SDK (com.cmsc.cmmusic), which can't be had here: only the
 * members the app calls. The init flag lives in the app's SharedPreferences.
 */
package com.cmsc.cmmusic.init;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Hashtable;

public class InitCmmInterface {

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("cmmusic", Context.MODE_PRIVATE);
	}

	/** The stand-in has nothing to prepare. */
	public static void initSDK(Context context) {
	}

	public static boolean initCheck(Context context) {
		return prefs(context).getBoolean("init", false);
	}

	public static Hashtable initCmmEnv(Context context) {
		prefs(context).edit().putBoolean("init", true).commit();
		Hashtable<String, String> result = new Hashtable<String, String>();
		result.put("code", "0");
		result.put("desc", "初始化成功");
		return result;
	}
}
