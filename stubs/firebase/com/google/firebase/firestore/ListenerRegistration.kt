// Stand-in for Firebase Firestore (not served here).
package com.google.firebase.firestore

fun interface ListenerRegistration {
	fun remove()
}
