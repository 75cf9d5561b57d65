/*
 * Gives tests a RealTimeData configured on a shared StubServer; the server starts on first use of
 * Sdk, so its host properties are set before instance() configures the SDK.
 */
package im.arena.realtimedata

import android.Manifest.permission.INTERNET
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import io.reactivex.Observable
import io.reactivex.observers.TestObserver
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The SDK as a host app starts it, on the stub server; both last as long as the sandbox.
 */
object Sdk {
	val server = StubServer().start()

	val firestore: FirebaseFirestore get() = FirebaseFirestore.getInstance(FirebaseApp.getInstance("REALTIME_DATA"))

	fun instance(): RealTimeData {
		// configure() demands INTERNET, so it is granted before each call.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(INTERNET)
		RealTimeData.configure(RuntimeEnvironment.getApplication(), Environment.DEVELOPMENT)
		return RealTimeData.instance()
	}
}

/**
 * Results arrive on the main looper: idle it until the Observable ends.
 */
fun <T> Observable<T>.await(): TestObserver<T> {
	val observer = test()
	// At most 1000 rounds of 5 ms, about five seconds, after which the observer returns
	// unfinished.
	repeat(1000) {
		if (!observer.isTerminated) {
			Thread.sleep(5)
			shadowOf(Looper.getMainLooper()).idle()
		}
	}
	return observer
}
