package com.umeng.analytics;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the analytics service's online parameters (the real service can't be had). It
 * answers from the app's own settings file, online_config.properties on the class path, and
 * gives null for a key that the file lacks, as the service does for a parameter it never set.
 */
public class MobclickAgent {

	private static Properties params;

	public static synchronized String getConfigParams(Context context, String key) {
		if (params == null) {
			params = new Properties();
			try {
				InputStream in = MobclickAgent.class.getClassLoader()
						.getResourceAsStream("online_config.properties");
				if (in != null) {
					params.load(new java.io.InputStreamReader(in, "UTF-8"));
					in.close();
				}
			} catch (java.io.IOException e) {
				// no settings: every key answers null
			}
		}
		return params.getProperty(key);
	}
}
