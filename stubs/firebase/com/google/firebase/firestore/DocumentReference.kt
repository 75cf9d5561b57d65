// Stand-in for Firebase Firestore (not served here).
package com.google.firebase.firestore

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, private val path: String) {
	fun collection(name: String) = CollectionReference(firestore, "$path/$name")

	/**
	 * Returns no Task here, unlike Firestore's set().
	 */
	fun set(data: Map<String, Any?>) = firestore.write(path, data)

	fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
		firestore.listen({ it == path }) { listener.onEvent(DocumentSnapshot(it.firstOrNull()), null) }
}
