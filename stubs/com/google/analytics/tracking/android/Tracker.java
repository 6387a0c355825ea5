// Analytics replacement: keeps the fields that are set and reports each hit, merged with them,
// through the log instead of sending it.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {
	private final Map<String, String> fields = new TreeMap<String, String>();

	public void set(String key, String value) {
		fields.put(key, value);
	}

	public void send(Map<String, String> hit) {
		Map<String, String> merged = new TreeMap<String, String>(fields);
		merged.putAll(hit);
		Log.i("Tracker", "send " + merged);
	}
}
