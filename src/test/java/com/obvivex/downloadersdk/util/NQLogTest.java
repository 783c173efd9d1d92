/*
 * Checks that NQLog.d and NQLog.e append timestamped, tagged lines to a file named after today's
 * date, under the debug and error folders respectively.
 */
package com.obvivex.downloadersdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.format.DateFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NQLogTest {

	/**
	 * Takes the day at read time and joins folder prefix, day and .log to find the file.
	 */
	private static List<String> todaysLines(String folder) throws Exception {
		String day = DateFormat.format("yyyy-MM-dd", new Date()).toString();
		return Files.readAllLines(new File(folder + day + ".log").toPath());
	}

	@Test
	public void debugAndErrorLinesAreAppendedToTodaysFile() throws Exception {
		NQLog.d("Loader", "first");
		NQLog.d("Loader", "second");
		NQLog.e("Loader", "broken");

		List<String> debug = todaysLines(NQLog.LOG_DEBUG_FILE);
		// Two debug lines and one error line show that each level writes only to its own file, in
		// call order.
		assertEquals(2, debug.size());
		String line = "\\[\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\] \\[\\d+-\\d+\\] Loader : ";
		assertTrue(debug.get(0), debug.get(0).matches(line + "first"));
		assertTrue(debug.get(1), debug.get(1).matches(line + "second"));
		List<String> error = todaysLines(NQLog.LOG_ERROR_FILE);
		assertEquals(1, error.size());
		assertTrue(error.get(0), error.get(0).matches(line + "broken"));
	}
}
