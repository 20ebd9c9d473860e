package cn.bririrel.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringToolsTest {

	@Test
	public void durationsFromAnHourOnShowHours() {
		assertEquals("59:59", StringTools.fromTimeToString2(3599000));
		assertEquals("01:01:01", StringTools.fromTimeToString2(3661000));
	}
}
