package com.renvovel.music;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Runs the main looper until a task thread's message has arrived and done its work. */
final class Idle {
	private Idle() {
	}

	static void until(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("timed out");
	}

	/** Waits until no task thread of MusicTaskController is left running. */
	static void untilTasksEnd() throws Exception {
		until(() -> {
			for (Thread t : Thread.getAllStackTraces().keySet()) {
				if (t.isAlive() && t.getClass().getName().startsWith("com.evnelia.task.")) {
					return false;
				}
			}
			return true;
		});
	}
}
