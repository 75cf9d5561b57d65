/*
 * Checks the HTTP-backed repositories against Sdk's StubServer, which init loads with a full
 * event, final, and one holding only an away line-up; every call goes through await() as results
 * arrive on the main looper.
 */
package im.arena.realtimedata

import android.os.Parcel
import im.arena.realtimedata.model.Cached
import im.arena.realtimedata.model.Config
import im.arena.realtimedata.model.EventInfo
import im.arena.realtimedata.model.Flag
import im.arena.realtimedata.model.LineUp
import im.arena.realtimedata.model.Player
import im.arena.realtimedata.model.PlayerVote
import im.arena.realtimedata.model.Posts
import im.arena.realtimedata.model.Publisher
import im.arena.realtimedata.model.Votes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class HttpRepositoriesTest {
	private val realTimeData = Sdk.instance()

	private fun players(prefix: String, count: Int) = List(count) { Player(pid = "$prefix$it") }

	/**
	 * Home fields 2 substitutes and 11 starters, away 3 and 9, so both lineUp lists come out
	 * uneven.
	 */
	private val event = Cached(
		LineUp(players("hs", 2), players("h", 11)),
		LineUp(players("as", 3), players("a", 9)),
		EventInfo("Final", "live"),
		Publisher(slug = "arena", config = Config("en"), featureFlags = hashMapOf("votes" to Flag(true))),
		listOf(Posts("p1", "Kick-off", 0, 1))
	)

	init {
		Sdk.server.put("final", event).put("away-only", Cached(awayLineup = event.awayLineup))
	}

	@Test
	fun liveReturnsTheParcelableEventOrAnError() {
		// The stored event must come back equal and survive a Parcel round trip.
		val cached = realTimeData.cachedRepository.live("arena", "final").await().values().single()
		assertEquals(event, cached)
		val parcel = Parcel.obtain()
		parcel.writeParcelable(cached, 0)
		parcel.setDataPosition(0)
		assertEquals(cached, parcel.readParcelable<Cached>(Cached::class.java.classLoader))
		realTimeData.cachedRepository.live("other", "final").await().assertError(HttpException::class.java)
		realTimeData.cachedRepository.live("arena", null).await().assertError(IllegalArgumentException::class.java)
	}

	@Test
	fun lineUpPairsPlayersByIndexHomeFirst() {
		val (starting, substitutes) = realTimeData.cachedRepository.lineUp("1", "en", "final", "site").await().values().single()
		// The longer side sets the length: h9 and h10 meet null starters, and as2 a null home
		// substitute.
		assertEquals(List(11) { "h$it" to if (it < 9) "a$it" else null }, starting.map { it.first?.pid to it.second?.pid })
		assertEquals(listOf("hs0" to "as0", "hs1" to "as1", null to "as2"), substitutes.map { it.first?.pid to it.second?.pid })
		// With no home line-up both lists are empty, not away players against null.
		assertEquals(Pair(emptyList<Any>(), emptyList<Any>()), realTimeData.cachedRepository.lineUp("1", "en", "away-only", "site").await().values().single())
	}

	@Test
	fun votesAreCountedUnderTheOfficialEvent() {
		val votes = realTimeData.voteRepository
		// Each distinct user adds one: u1 gives total 1, u2 total 2.
		assertEquals(1, votes.sendVote(PlayerVote("h1"), "match-event", "official", "match", "u1").await().values().single().total)
		assertEquals(2, votes.sendVote(PlayerVote("a1"), "match-event", "official", "match", "u2").await().values().single().total)
		val counted = listOf(Player(pid = "h1", count = 1, percentage = 50f), Player(pid = "a1", count = 1, percentage = 50f))
		// Two voters, one vote each for h1 and a1: 100f * 1 / 2 = 50 percent apiece, and u2's
		// status is a1.
		assertEquals(Votes(counted, "a1", 2), votes.loadVotes("match-event", "official", "u2").await().values().single())
		// Without an official id no votes are found, giving an all-default Votes.
		assertEquals(Votes(), votes.loadVotes("match-event", null, "u2").await().values().single())
	}
}
