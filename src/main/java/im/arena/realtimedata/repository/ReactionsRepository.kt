/*
 * Keeps the FirebaseFirestore it is given and declares no members of its own.
 */
package im.arena.realtimedata.repository

import androidx.annotation.Keep
import com.google.firebase.firestore.FirebaseFirestore

@Keep
class ReactionsRepository(private val firebaseFirestore: FirebaseFirestore)
