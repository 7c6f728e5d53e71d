/*
 * Stand-in for the music platform SDK (com.cmsc.cmmusic), which can't be had here: only the
 * members the app calls. The platform's side (the ring box and the default tone) lives in the
 * app's SharedPreferences; the server is the system property cmmusic.server, on this machine.
 * Ordering and gifting are billed: they answer unpaid unless a test calls setPaid(true).
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.cmsc.cmmusic.common.data.CrbtListRsp;
import com.cmsc.cmmusic.common.data.CrbtPrelistenRsp;
import com.cmsc.cmmusic.common.data.Result;
import com.cmsc.cmmusic.common.data.ToneInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RingbackManagerInterface {
	static final String OK = "000000";
	static final String NOT_FOUND = "999002";
	static final String UNPAID = "300002";
	static final String UNPAID_MSG = "支付未完成，本次操作没有成功";
	static boolean paid = false;

	/** Billing switch for tests only; the app never pays. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	static String server() {
		return System.getProperty("cmmusic.server", "http://localhost:8080");
	}

	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("cmmusic", Context.MODE_PRIVATE);
	}

	public static CrbtPrelistenRsp getCrbtPrelisten(Context context, String id) {
		if (id == null || id.length() == 0) {
			return new CrbtPrelistenRsp(NOT_FOUND, "铃音不存在", null);
		}
		return new CrbtPrelistenRsp(OK, "成功", server() + "/crbt/" + id);
	}

	public static CrbtListRsp getCrbtBox(Context context) {
		return new CrbtListRsp(OK, "成功", readBox(context));
	}

	public static Result setDefaultCrbt(Context context, String id) {
		if (indexOf(readBox(context), id) < 0) {
			return new Result(NOT_FOUND, "铃音不存在");
		}
		prefs(context).edit().putString("default", id).commit();
		return new Result(OK, "成功");
	}

	public static Result deletePersonRing(Context context, String id) {
		List<ToneInfo> box = readBox(context);
		int i = indexOf(box, id);
		if (i < 0) {
			return new Result(NOT_FOUND, "铃音不存在");
		}
		box.remove(i);
		writeBox(context, box);
		if (id.equals(prefs(context).getString("default", null))) {
			prefs(context).edit().remove("default").commit();
		}
		return new Result(OK, "成功");
	}

	public static void buyRingBack(Context context, String id, CMMusicCallback<Result> callback) {
		if (!paid) {
			callback.operationResult(new Result(UNPAID, UNPAID_MSG));
			return;
		}
		List<ToneInfo> box = readBox(context);
		if (indexOf(box, id) < 0) {
			Calendar day = Calendar.getInstance();
			day.add(Calendar.YEAR, 1);
			box.add(new ToneInfo(id, id, "", new SimpleDateFormat("yyyyMMdd").format(day.getTime())));
			writeBox(context, box);
		}
		callback.operationResult(new Result(OK, "成功"));
	}

	public static void giveRingBack(Context context, String id, CMMusicCallback<Result> callback) {
		callback.operationResult(paid ? new Result(OK, "成功") : new Result(UNPAID, UNPAID_MSG));
	}

	private static int indexOf(List<ToneInfo> box, String id) {
		for (int i = 0; i < box.size(); i++) {
			if (box.get(i).getToneID().equals(id)) {
				return i;
			}
		}
		return -1;
	}

	private static List<ToneInfo> readBox(Context context) {
		List<ToneInfo> box = new ArrayList<ToneInfo>();
		try {
			JSONArray tones = new JSONArray(prefs(context).getString("box", "[]"));
			for (int i = 0; i < tones.length(); i++) {
				JSONObject tone = tones.getJSONObject(i);
				box.add(new ToneInfo(tone.getString("id"), tone.getString("name"),
						tone.getString("singer"), tone.getString("day")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return box;
	}

	private static void writeBox(Context context, List<ToneInfo> box) {
		JSONArray tones = new JSONArray();
		try {
			for (ToneInfo tone : box) {
				tones.put(new JSONObject().put("id", tone.getToneID()).put("name", tone.getToneName())
						.put("singer", tone.getSingerName()).put("day", tone.getToneValidDay()));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		prefs(context).edit().putString("box", tones.toString()).commit();
	}
}
