// Stand-in for Firebase Firestore (not served here): an in-memory store of documents by
// slash path, whose listeners hear every write that touches them.
package com.google.firebase.firestore

import android.util.Log
import com.google.firebase.FirebaseApp

class FirebaseFirestore internal constructor() {
	private val documents = HashMap<String, Map<String, Any?>>()
	private val listeners = ArrayList<Pair<(String) -> Boolean, () -> Unit>>()

	fun collection(path: String) = CollectionReference(this, path)

	internal fun read(path: String): Map<String, Any?>? = synchronized(documents) { documents[path] }

	internal fun children(path: String): List<Map<String, Any?>> =
		synchronized(documents) { documents.filterKeys { it.substringBeforeLast('/') == path }.values.toList() }

	internal fun write(path: String, data: Map<String, Any?>) {
		if (loggingEnabled) Log.d("Firestore", "set $path $data")
		synchronized(documents) { documents[path] = data }
		synchronized(listeners) { listeners.filter { it.first(path) } }.forEach { it.second() }
	}

	/**
	 * Calls [notify] now and after each write whose path [touches] accepts, until removed.
	 */
	internal fun listen(touches: (String) -> Boolean, notify: () -> Unit): ListenerRegistration {
		val listener = touches to notify
		synchronized(listeners) { listeners.add(listener) }
		notify()
		return ListenerRegistration { synchronized(listeners) { listeners.remove(listener) } }
	}

	companion object {
		private var loggingEnabled = false

		@JvmStatic
		fun getInstance(app: FirebaseApp) = app.firestore

		@JvmStatic
		fun setLoggingEnabled(loggingEnabled: Boolean) {
			Companion.loggingEnabled = loggingEnabled
		}
	}
}
