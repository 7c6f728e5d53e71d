package com.renvovel.music;

import android.app.Application;
import android.util.Log;

import com.cmsc.cmmusic.common.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onCreate installs this as the default handler for uncaught exceptions and keeps the previous
 * handler.
 */
public class MiGuApplication extends Application implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    /**
     * Stores the exception class and stack trace as JSON through Logger. It returns true for every
     * non-null throwable.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }

        JSONObject map = new JSONObject();
		try {
			map.put("ExceptionName", ex.getClass().getName()).put("StackTrace", Log.getStackTraceString(ex));
		} catch (JSONException e) {
			System.out.println("WAC" + e.getMessage());
			e.printStackTrace();
		}

		Logger.log2Preferences(this, map.toString());

        return true;
    }

    @Override
    public void onCreate() {
        try {
            System.loadLibrary("mgpbase");
        } catch (Exception e) {

            e.printStackTrace();
        }

        // The previous handler is read before this one replaces it.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);

    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        handleException(ex);
        // The previous handler then ends the process as it would have without this one.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }

    }

}
