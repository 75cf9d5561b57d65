// Stand-in for Firebase Firestore (not served here): an in-memory store of documents by
// slash path, whose listeners hear every write that touches them.
package com.google.firebase.firestore

import android.util.Log
import com.google.firebase.FirebaseApp

class FirebaseFirestore internal constructor() {
	private val documents = HashMap<String, Map<String, Any?>>()
	private val listeners = ArrayList<Pair<(String) -> Boolean, (List<Map<String, Any?>>) -> Unit>>()

	fun collection(path: String) = CollectionReference(this, path)

	private fun matching(matches: (String) -> Boolean) = synchronized(documents) { documents.filterKeys(matches).values.toList() }

	internal fun write(path: String, data: Map<String, Any?>) {
		if (loggingEnabled) Log.d("Firestore", "set $path $data")
		synchronized(documents) { documents[path] = data }
		// Listeners run at once on the writing thread; Firestore delivers snapshots later, on the
		// main thread by default.
		synchronized(listeners) { listeners.filter { it.first(path) } }.forEach { (matches, notify) -> notify(matching(matches)) }
	}

	/**
	 * Hands [notify] the documents whose paths [matches] accepts, now and after each write to one of
	 * them, until removed.
	 */
	internal fun listen(matches: (String) -> Boolean, notify: (List<Map<String, Any?>>) -> Unit): ListenerRegistration {
		val listener = matches to notify
		synchronized(listeners) { listeners.add(listener) }
		// Here even the first snapshot comes before listen() returns.
		notify(matching(matches))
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
