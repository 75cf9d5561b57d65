/*
 * Keeps one process-wide level and tag; the level starts at NONE, so debug() drops every message
 * until configure() raises it.
 */
package im.arena.commons

import android.util.Log

/**
 * Writes the SDK's log lines to android.util.Log under one tag, only at LogLevel.DEBUG.
 */
object Logger {
	private var logLevel = LogLevel.NONE
	private var tag = Logger::class.java.simpleName

	fun configure(logLevel: LogLevel, tag: String) {
		this.logLevel = logLevel
		this.tag = tag
	}

	fun debug(message: String) {
		if (logLevel == LogLevel.DEBUG) Log.d(tag, message)
	}
}
