/*
 * Builds a new OkHttp client on every call; the DEBUG interceptor logs at BODY level, so headers
 * and full bodies reach Logger too.
 */
package im.arena.commons

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object HttpClient {
	/**
	 * At LogLevel.DEBUG each request and response is written through [Logger].
	 */
	fun builderOkHttp(context: Context, logLevel: LogLevel): OkHttpClient {
		val builder = OkHttpClient.Builder()
		if (logLevel == LogLevel.DEBUG) {
			builder.addInterceptor(HttpLoggingInterceptor { Logger.debug(it) }.setLevel(HttpLoggingInterceptor.Level.BODY))
		}
		return builder.build()
	}
}
