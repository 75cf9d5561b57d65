/*
 * Checks that instance() before any configure() throws IllegalAccessException whose message tells
 * the host app where to call configure().
 */
package im.arena.realtimedata

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * A plain JUnit test: no configure() runs in its class loader.
 */
class UnconfiguredTest {
	@Test
	fun instanceBeforeConfigureSaysHowToFixIt() {
		val error = assertThrows(IllegalAccessException::class.java) { RealTimeData.instance() }
		assertEquals("RealTimeData not configured! Call RealTimeData.configure() in Application's onCreate() method.", error.message)
	}
}
