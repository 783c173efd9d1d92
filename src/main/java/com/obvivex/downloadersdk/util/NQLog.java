/*
 * Logs tagged messages to logcat and appends them to a per-day file on external storage, with
 * debug and error messages in separate folders. Each file line carries a timestamp, the process id
 * and the current thread id.
 */
package com.obvivex.downloadersdk.util;

import android.os.Build;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

public class NQLog {

	public static final String DEFAULT_SD_PATH = Environment
			.getExternalStorageDirectory().toString();
	public static final String DEFAULT_PATH = DEFAULT_SD_PATH
			+ "/NQ/Downloader/";

	/**
	 * These paths end in a slash so writeLogWithSeg can append the day string and ".log" to form
	 * the file name.
	 */
	public static final String LOG_DEBUG_FILE = DEFAULT_PATH + "debug/";
	public static final String LOG_ERROR_FILE = DEFAULT_PATH + "error/";
	
	// 日志写入文件
	public static void d(String tag, String content) {
		Log.d(tag, content);
		writeLogWithSeg(LOG_DEBUG_FILE, tag, content);
	}

	public static void e(String tag, String content) {
		Log.e(tag, content);
		writeLogWithSeg(LOG_ERROR_FILE, tag, content);
	}

	private static void writeLogWithSeg(String filePath, String tag, String content) {
		Date date = new Date();
		String dateTime = DateUtil.getLongDateTimeStr(date.getTime());
		String day = DateFormat.format("yyyy-MM-dd", date).toString();
		try {
			// File writing is skipped on SDK levels at or below DONUT, though logcat output has
			// already happened.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.DONUT) {

				File log = new File(filePath + day + ".log");
				if (!log.getParentFile().exists()) {
					log.getParentFile().mkdirs();
				}
				// The writer is closed whether or not the write succeeds.
				FileWriter writer = new FileWriter(log, true);
				int pid = android.os.Process.myPid();
				long curThreadId = Thread.currentThread().getId();

				try {
					writer.write("[" + dateTime + "] [" + pid + "-" + curThreadId
							+ "] " + tag + " : " + content + "\n");
				} finally {
					writer.close();
				}
			}

		} catch (IOException e) {
			// An IOException is only printed, so a failed file write does not reach the caller.
			e.printStackTrace();
		}

	}

}
