// Stand-in for Firebase Firestore (not served here): the documents a query read.
package com.google.firebase.firestore

class QuerySnapshot internal constructor(private val documents: List<Map<String, Any?>>) {
	fun <T> toObjects(clazz: Class<T>): List<T> = documents.map { DocumentSnapshot(it).toObject(clazz)!! }
}
