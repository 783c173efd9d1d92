package com.obvivex.downloadersdk.util;

import android.text.format.DateFormat;

public class DateUtil {
	/**
	 * Android formats kk as the 0-23 hour field, so midnight prints as 00.
	 */
	public static final String DATA_FORMAT_STR = "yyyy-MM-dd kk:mm:ss";

	public static String getLongDateTimeStr(long timeStamp) {
		return DateFormat.format(DATA_FORMAT_STR, timeStamp).toString();
	}
}
