package com.a.lib;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Plain stand-in for the ad service library (an ad service is not rebuilt here). It has no ad:
 * getAdInfo answers null, no ad view is shown and no ad is downloaded; the offers wall only says
 * that there are no offers.
 */
public class JarLib {

	public static LibAdInfo getAdInfo() {
		return null;
	}

	public static void downloadAd(Context context, String adId) {
	}

	public static void showADView(Context context, LinearLayout container) {
	}

	public static void showOffers(Context context) {
		Toast.makeText(context, "暂无积分墙", Toast.LENGTH_SHORT).show();
	}
}
