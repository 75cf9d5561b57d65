/*
 * Streams play-by-play posts for one event from Firestore as a Flowable. realtime queries
 * events/{eventId}/play-by-play, sorts the posts and caps how many are returned. Each snapshot
 * replaces the whole emitted list, and cancelling the subscription unregisters the listener.
 */
package im.arena.realtimedata.repository

import androidx.annotation.Keep
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import im.arena.realtimedata.model.OrderBy
import im.arena.realtimedata.model.Posts
import im.arena.realtimedata.model.Priority
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

@Keep
class PlayByPlayRepository(private val firebaseFirestore: FirebaseFirestore) {
	/**
	 * These constants hold the Firestore collection names and the field names the query sorts on.
	 */
	companion object {
		const val TABLE = "events"
		const val COLLECTION = "play-by-play"
		const val PRIORITY = "priority"
		const val CREATED = "createdAt"
	}

	/**
	 * JvmOverloads lets Java callers leave out priority and perPage, which then default to
	 * descending priority and 20 posts.
	 */
	@JvmOverloads
	fun realtime(eventId: String?, orderBy: OrderBy, priority: Priority = Priority.DESCENDING, perPage: Int = 20): Flowable<List<Posts>> {
		// The posts are ordered by priority first, and createdAt only orders posts of equal
		// priority. A null eventId queries the empty document id. A null snapshot emits an empty
		// list, and null posts are filtered out.
		return Flowable.create<List<Posts>>({ emitter ->
			val registration = firebaseFirestore
				.collection(TABLE)
				.document((eventId ?: ""))
				.collection(COLLECTION)
				.orderBy(PRIORITY, Priority.normalize(priority))
				.orderBy(CREATED, OrderBy.normalize(orderBy))
				.limit(perPage.toLong())
				.addSnapshotListener(EventListener<QuerySnapshot> { snapshot, throwable ->
					if (throwable !== null) emitter.onError(throwable.cause ?: Throwable("There was a problem retrieving post!"))
					else emitter.onNext(snapshot?.toObjects(Posts::class.java)?.filterNotNull() ?: listOf())
				})
			// This unregisters the query listener when the subscriber cancels.
			emitter.setCancellable { registration.remove() }
		}, BackpressureStrategy.BUFFER)
	}
}
