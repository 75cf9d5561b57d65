// Stand-in for Firebase (not served here): named apps, each with its own Firestore.
package com.google.firebase

import android.content.Context
import com.google.firebase.firestore.FirebaseFirestore

class FirebaseApp private constructor(val name: String, val options: FirebaseOptions) {
	internal val firestore by lazy { FirebaseFirestore() }

	companion object {
		private val apps = HashMap<String, FirebaseApp>()

		/**
		 * Throws IllegalStateException when the name is taken, as Firebase does.
		 */
		@JvmStatic
		fun initializeApp(context: Context, options: FirebaseOptions, name: String): FirebaseApp = synchronized(apps) {
			check(name !in apps) { "FirebaseApp name $name already exists!" }
			// The context goes unused here; Firebase keeps the application context for the app.
			FirebaseApp(name, options).also { apps[name] = it }
		}

		@JvmStatic
		fun getInstance(name: String): FirebaseApp =
			synchronized(apps) { apps[name] } ?: throw IllegalStateException("FirebaseApp with name $name doesn't exist.")
	}
}
