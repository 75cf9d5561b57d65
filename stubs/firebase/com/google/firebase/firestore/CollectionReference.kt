// Stand-in for Firebase Firestore (not served here).
package com.google.firebase.firestore

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path) {
	fun document(id: String) = DocumentReference(firestore, "$path/$id")
}
