// Stand-in for Firebase Firestore (not served here): one document as it was read.
package com.google.firebase.firestore

import com.google.gson.Gson

/**
 * Maps through Gson here, not Firestore's own mapper.
 */
class DocumentSnapshot internal constructor(private val data: Map<String, Any?>?) {
	/**
	 * The document mapped to [valueType], or null when it is missing.
	 */
	fun <T> toObject(valueType: Class<T>): T? = data?.let { Gson().run { fromJson(toJsonTree(it), valueType) } }
}
