// Stand-in for Firebase Firestore (not served here).
package com.google.firebase.firestore

/**
 * No error Code here, unlike Firestore's exception.
 */
class FirebaseFirestoreException(message: String, cause: Throwable? = null) : Exception(message, cause)
