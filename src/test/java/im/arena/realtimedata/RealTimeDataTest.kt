/*
 * Checks two rules of RealTimeData.configure(): it refuses an application lacking INTERNET, and a
 * second call leaves the first instance in place.
 */
package im.arena.realtimedata

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RealTimeDataTest {
	@Test
	fun configureRequiresInternetPermission() {
		val error = assertThrows(IllegalArgumentException::class.java) { RealTimeData.configure(RuntimeEnvironment.getApplication()) }
		assertEquals("INTERNET permission is required.", error.message)
	}

	@Test
	fun configureKeepsTheFirstInstance() {
		val realTimeData = Sdk.instance()
		// Even with a different Environment, this later configure() is ignored and instance()
		// still returns the first.
		RealTimeData.configure(RuntimeEnvironment.getApplication(), Environment.PRODUCTION)
		assertSame(realTimeData, RealTimeData.instance())
	}
}
