package cn.bririrel.utils;

/** Text forms of values. */
public class StringTools {

	/** A duration in milliseconds as mm:ss, or hh:mm:ss from one hour on; 90000 gives 01:30. */
	public static String fromTimeToString2(int ms) {
		int seconds = ms / 1000;
		int hours = seconds / 3600;
		String minutesSeconds = String.format("%02d:%02d", seconds / 60 % 60, seconds % 60);
		return hours > 0 ? String.format("%02d:", hours) + minutesSeconds : minutesSeconds;
	}
}
