/*
 * Holds a single process-wide SDK instance that hands one OkHttp client and one Firestore instance
 * to lazily built data repositories. configure must run first: it checks the INTERNET permission
 * and then, on the first call only, sets up logging, starts a separately named Firebase app for
 * the chosen environment, and stores the instance. instance() throws IllegalAccessException until
 * configure has stored that instance. The log level is read only inside configure, so logLevel
 * must be called before configure for it to take effect.
 */
package im.arena.realtimedata

import android.Manifest.permission.INTERNET
import android.content.Context
import androidx.annotation.Keep
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import im.arena.commons.HttpClient
import im.arena.commons.LogLevel
import im.arena.commons.Logger
import im.arena.commons.hasPermission
import im.arena.realtimedata.repository.CachedRepository
import im.arena.realtimedata.repository.LiveScoreRepository
import im.arena.realtimedata.repository.PlayByPlayRepository
import im.arena.realtimedata.repository.ReactionsRepository
import im.arena.realtimedata.repository.VoteRepository
import okhttp3.OkHttpClient

/**
 * Main class to configure the RealTimeData SDK
 */
@Keep
class RealTimeData constructor(
        okHttpClient: OkHttpClient, firestore: FirebaseFirestore, environment: Environment
) {
    /**
     * Each repository is built on its first read, so unused ones never hold a client; all of them
     * share the client, Firestore instance and environment given to the constructor.
     */
    val cachedRepository by lazy { CachedRepository(okHttpClient, environment) }
    val playByPlay by lazy { PlayByPlayRepository(firestore) }
    val liveScoreRepository by lazy { LiveScoreRepository(firestore) }
    val voteRepository by lazy { VoteRepository(okHttpClient, environment) }
    val reactionsRepository by lazy { ReactionsRepository(firestore) }

    /**
     * Real time data core methods.
     */
    companion object {
        /**
         * Naming the Firebase app keeps the SDK's Firestore apart from the host app's default
         * Firebase app.
         */
        private const val FIREBASE_INSTANCE = "REALTIME_DATA"
        private const val EXCEPTION_MESSAGE =
                "RealTimeData not configured! Call RealTimeData.configure() in Application's onCreate() method."

        /**
         * Set once by configure; instance() guards reads so callers get IllegalAccessException
         * instead of UninitializedPropertyAccessException.
         */
        internal lateinit var instace: RealTimeData

        /**
         * Changing this after configure does not alter the already configured Logger, HTTP client
         * or Firestore logging.
         */
        private var logLevel: LogLevel = LogLevel.NONE

        private fun isInitialized(): Unit = run {
            if (!::instace.isInitialized) throw IllegalAccessException(EXCEPTION_MESSAGE)
        }

        /**
         * Log level of SDK. Defaults to LogLevel.NONE.
         */
        fun logLevel(logLevel: LogLevel) = apply {
            Companion.logLevel = logLevel
        }

        /**
         * Checks if SDK is configured and returns the instance.
         *
         * @return [RealTimeData]
         */
        @Throws(IllegalAccessException::class)
        fun instance(): RealTimeData = apply { isInitialized() }.instace

        /**
         * Creates instance of RealTimeData class if none exists yet.
         *
         * @param environment [Environment]
         */
        @JvmOverloads
        fun configure(
                context: Context,
                environment: Environment = Environment.PRODUCTION
        ) {
            val applicationContext = context.applicationContext
            // This check runs on every call, even when the SDK is already configured, and throws
            // IllegalArgumentException if the permission is missing.
            require(applicationContext.hasPermission(INTERNET)) { "INTERNET permission is required." }

            // Later calls are no-ops, so an environment passed on a second call is ignored.
            if (!::instace.isInitialized) {
                Logger.configure(Companion.logLevel, RealTimeData::class.java.simpleName)
                // Any environment other than PRODUCTION gets the development Firebase options.
                FirebaseApp.initializeApp(
                        context,
                        if (environment == Environment.PRODUCTION) Environment.Firebase.PRODUCTION.options else Environment.Firebase.DEVELOPMENT.options,
                        FIREBASE_INSTANCE
                ).let { firebaseApp ->
                    FirebaseFirestore.setLoggingEnabled(Companion.logLevel == LogLevel.DEBUG)
                    instace = RealTimeData(
                            HttpClient.builderOkHttp(context, Companion.logLevel),
                            FirebaseFirestore.getInstance(firebaseApp),
                            environment
                    )
                }
            }
        }
    }
}
