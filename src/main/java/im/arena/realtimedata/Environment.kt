/*
 * Lists the deployment targets with, for each, Firebase options and base URLs of the cached and
 * vote services; the nested enums share the outer constant names. Each host getter reads its
 * system property at every access, so a property set later, even after startup, still overrides
 * the built-in URL.
 */
package im.arena.realtimedata

import androidx.annotation.Keep
import com.google.firebase.FirebaseOptions

/**
 * The options and hosts are placeholders; the system properties realtimedata.cached.host and
 * realtimedata.vote.host point the services elsewhere.
 */
@Keep
enum class Environment {
	PRODUCTION,
	DEVELOPMENT;

	enum class Firebase(val options: FirebaseOptions) {
		PRODUCTION(firebaseOptions("realtimedata-production")),
		DEVELOPMENT(firebaseOptions("realtimedata-development"))
	}

	enum class Cached(private val url: String) {
		PRODUCTION("https://cached.realtimedata.example.com/"),
		DEVELOPMENT("https://cached-dev.realtimedata.example.com/");

		val host: String get() = System.getProperty("realtimedata.cached.host") ?: url
	}

	enum class Vote(private val url: String) {
		PRODUCTION("https://vote.realtimedata.example.com/"),
		DEVELOPMENT("https://vote-dev.realtimedata.example.com/");

		val host: String get() = System.getProperty("realtimedata.vote.host") ?: url
	}
}

/**
 * Application id and API key are both built from projectId, so the two Firebase entries differ
 * only by that string.
 */
private fun firebaseOptions(projectId: String) = FirebaseOptions.Builder()
	.setApplicationId("1:000000000000:android:$projectId")
	.setApiKey("$projectId-api-key")
	.setProjectId(projectId)
	.build()
