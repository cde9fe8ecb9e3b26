/*
 * Lazily created singleton that, on its first getInstance call, ensures a
 * nullIntentStartCounterData directory exists under the app's files directory. Later calls return
 * the cached instance, so the Context from the first call fixes the directory.
 */
package com.dalmevio.rentcustomer.im.utils;

import android.content.Context;

import java.io.File;
import java.util.Calendar;

public class ChowCrashedStartCounter {

	static private ChowCrashedStartCounter instance;

	/**
	 * Static, so the directory is shared by the single instance for the life of the process.
	 */
	static private File dataDir;

	private static void init() {

	}

	private ChowCrashedStartCounter(Context context) {
		dataDir = new File(context.getFilesDir(), "nullIntentStartCounterData");
		if (!dataDir.exists()) {
			dataDir.mkdir();
		}
		init();
	}

	public static ChowCrashedStartCounter getInstance(Context context) {
		if (instance == null) {
			instance = new ChowCrashedStartCounter(context);
		}
		return instance;
	}

	public boolean count() {
		return true;
	}

	/**
	 * Returns a long array of length amount whose entries are not assigned, so they keep Java's
	 * default 0. An amount of 0 gives an empty array; a negative amount throws
	 * NegativeArraySizeException.
	 */
	public long[] getLastValues(int amount) {
		long[] values = new long[amount];
		for (int i = 0; i < amount; i++) {
			Calendar c = Calendar.getInstance();
			c.add(Calendar.DATE, -1 * i);
			c.getTime();
		}
		return values;
	}

}
