/*
 * Checks the Firestore-backed repositories: each realtime() stream emits its snapshot during
 * subscription and again on every write to the collection, so test() gets values without idling a
 * looper.
 */
package im.arena.realtimedata

import im.arena.realtimedata.model.OrderBy
import im.arena.realtimedata.model.Posts
import im.arena.realtimedata.model.Priority
import im.arena.realtimedata.model.Scores
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirestoreRepositoriesTest {
	private val realTimeData = Sdk.instance()

	private fun post(eventId: String, key: String, priority: Int, createdAt: Long) =
		Sdk.firestore.collection("events").document(eventId).collection("play-by-play").document(key)
			.set(mapOf("key" to key, "message" to "Post $key", "priority" to priority, "createdAt" to createdAt))

	@Test
	fun playByPlayOrdersLimitsAndFollowsWrites() {
		// (priority, createdAt): a (0, 1), b (1, 2), c (0, 3); x is under another event and must
		// never appear.
		post("pbp", "a", 0, 1)
		post("pbp", "b", 1, 2)
		post("pbp", "c", 0, 3)
		post("other", "x", 9, 9)
		// Priority leads, createdAt breaks ties, limit 2: b, then c over a.
		val posts = realTimeData.playByPlay.realtime("pbp", OrderBy.DESCENDING, Priority.DESCENDING, 2).test()
		post("pbp", "d", 0, 4)
		posts.dispose()
		// Disposed, so the write to e adds no emission.
		post("pbp", "e", 2, 5)
		assertEquals(listOf(listOf("b", "c"), listOf("b", "d")), posts.values().map { it.map(Posts::key) })
		assertEquals(listOf("a", "c", "d", "b", "e"), realTimeData.playByPlay.realtime("pbp", OrderBy.ASCENDING, Priority.ASCENDING).test().values().single().map(Posts::key))
	}

	@Test
	fun liveScoresPreferTheOfficialEvent() {
		Sdk.firestore.collection("livescores").document("official").set(mapOf("homeScore" to 2, "awayScore" to 1))
		assertEquals(listOf(listOf(Scores(2, 1))), realTimeData.liveScoreRepository.realtime("event", "official").test().values())
		// A null official id gives one empty list; nothing was written under event either.
		assertEquals(listOf(emptyList<Scores>()), realTimeData.liveScoreRepository.realtime("event", null).test().values())
	}
}
