package com.renvovel.music;

import android.app.Activity;
import android.app.NotificationManager;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps every screen that was added, so exit() can finish them all, and the notification manager
 * that the channels post to.
 */
public class SysApplication {
	private static SysApplication instance;
	private List<Activity> activityList = new LinkedList<Activity>();
	public NotificationManager nm;

	private SysApplication() {
	}

	public static SysApplication getInstance() {
		if (instance == null) {
			instance = new SysApplication();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	public void exit() {
		for (Activity activity : activityList) {
			activity.finish();
		}
		activityList.clear();
	}
}
