/*
 * Streams live scores from Firestore. realtime bridges a snapshot listener on one livescores
 * document into a Flowable.
 */
package im.arena.realtimedata.repository

import androidx.annotation.Keep
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import im.arena.realtimedata.model.Scores
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

@Keep
class LiveScoreRepository(private val firebaseFirestore: FirebaseFirestore) {
	companion object {
		const val COLLECTION = "livescores"
	}

	/**
	 * officialEventId wins over eventId, and when both are null the document id is the empty
	 * string. Each snapshot emits a list of zero or one Scores.
	 */
	fun realtime(eventId: String?, officialEventId: String?): Flowable<List<Scores>> {
		// BUFFER holds every snapshot until the subscriber requests it. On error the stream ends
		// with the throwable's cause, or with a generic Throwable when there is no cause.
		return Flowable
			.create<List<Scores>>({emitter ->
				val registration = firebaseFirestore
					.collection(COLLECTION)
					.document((officialEventId ?: eventId) ?: "")
					.addSnapshotListener(EventListener<DocumentSnapshot> { snapshot, throwable ->
						if (throwable !== null) emitter.onError(throwable.cause ?: Throwable("There was a problem retrieving live scores!"))
						else emitter.onNext(listOfNotNull(snapshot?.toObject(Scores::class.java)))
					})
				// This removes the Firestore listener when the subscriber cancels, so snapshots
				// stop arriving after dispose.
				emitter.setCancellable { registration.remove() }
			}, BackpressureStrategy.BUFFER)
	}
}
