/*
 * Reads package details for the running app: the constructor loads an integer flag from manifest
 * meta-data, and getVersionName returns the installed version name.
 */
package com.evnelia.dialog;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.util.Log;

public class VersionHelper {

	private Context context;
	private int debugSwitch = 0;

	public VersionHelper(Context context) {

		this.context = context;

		// Loading here sets the flag once per helper, before any other method can run.
		this.loadDebugSwitch();
	}

	private void loadDebugSwitch() {

		try {

			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);

			if (appInfo != null) {

				// getInt gives 0 when the "debug_sw" key is absent, which matches the fallback in
				// the other branches.
				debugSwitch = appInfo.metaData.getInt("debug_sw");

			} else {
				this.debugSwitch = 0;
			}
		} catch (NameNotFoundException e) {
			this.debugSwitch = 0;
			e.printStackTrace();
		}

	}

	public String getVersionName() {
		String verName = "";
		
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packInfo;
		try {
			packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			Log.i("VersionName", packInfo.versionName);
			verName = packInfo.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			Log.i("VersionName", e.getMessage());
		}

	   // Stays empty when the package lookup fails, so callers get "" rather than an exception.
	   return verName;
	}
	
	
}
