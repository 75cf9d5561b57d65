/*
 * Verbosity read by Logger and HttpClient; only DEBUG produces output.
 */
package im.arena.commons

import androidx.annotation.Keep

@Keep
enum class LogLevel {
	NONE,
	DEBUG
}
