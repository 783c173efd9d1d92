/*
 * Checks that DateUtil.getLongDateTimeStr renders epoch milliseconds as a date and 24-hour time.
 */
package com.obvivex.downloadersdk.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

	@Test
	public void formatsTimestampAsDateAndTime() {
		// UTC pins the expected text; the second stamp is midnight, printed as 00:00:00.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		assertEquals("2020-01-31 13:04:05", DateUtil.getLongDateTimeStr(1580475845000L));
		assertEquals("2020-01-31 00:00:00", DateUtil.getLongDateTimeStr(1580428800000L));
	}
}
