/*
 * Drives the SDK end to end as a host app would: one event goes into a StubServer, RealTimeData is
 * configured, Firestore is seeded, and each repository's output is printed. Firestore comes from
 * the REALTIME_DATA app only after configure(), since getInstance throws IllegalStateException for
 * a name no app was started under.
 */
package im.arena.realtimedata

import android.Manifest.permission.INTERNET
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import im.arena.commons.LogLevel
import im.arena.realtimedata.model.Cached
import im.arena.realtimedata.model.EventInfo
import im.arena.realtimedata.model.LineUp
import im.arena.realtimedata.model.OrderBy
import im.arena.realtimedata.model.Player
import im.arena.realtimedata.model.PlayerVote
import im.arena.realtimedata.model.Posts
import im.arena.realtimedata.model.Publisher
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The SDK as a host app uses it, Robolectric standing in for the app. Run: mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner::class)
class Example {
	@Test
	fun run() {
		// The backend's data on the cached service...
		fun team(name: String) = LineUp(listOf(Player("$name sub")), List(3) { Player("$name $it") })
		// Each side gets three starters and one substitute, except that the away substitutes are
		// null.
		StubServer().start().put("final", Cached(team("Home"), team("Away").copy(substitutes = null),
			EventInfo("Cup final", "live"), Publisher(slug = "arena"), listOf(Posts("p0", "Welcome to the final!"))))

		// The host app's part, in Application.onCreate().
		val application = RuntimeEnvironment.getApplication()
		// configure() throws without INTERNET, as RealTimeDataTest shows, so the grant comes
		// first.
		shadowOf(application).grantPermissions(INTERNET)
		RealTimeData.logLevel(LogLevel.DEBUG)
		RealTimeData.configure(application, Environment.DEVELOPMENT)

		// ...and in Firestore.
		val firestore = FirebaseFirestore.getInstance(FirebaseApp.getInstance("REALTIME_DATA"))
		// The index is both document suffix and createdAt: p0..p2 get createdAt 0, 1, 2 and
		// priority 0, 1, 0, with no key field.
		listOf("Kick-off" to 0, "Goal! 1 - 0" to 1, "Half time" to 0).forEachIndexed { minute, (message, priority) ->
			firestore.collection("events").document("final").collection("play-by-play").document("p$minute")
				.set(mapOf("message" to message, "priority" to priority, "createdAt" to minute))
		}
		firestore.collection("livescores").document("final").set(mapOf("homeScore" to 1, "awayScore" to 0))

		val sdk = RealTimeData.instance()
		// HTTP results land on the main looper, so these calls go through await(); the stub
		// returns the live blog only for the matching publisher slug.
		sdk.cachedRepository.live("arena", "final").await().values().forEach {
			println("Live blog: ${it.eventInfo}, posts ${it.postsList?.map(Posts::message)}")
		}
		sdk.cachedRepository.lineUp("football", "en", "final", "site").await().values().forEach {
			println("Line-ups: ${it.toList().map { pairs -> pairs.map { (home, away) -> "${home?.name} v ${away?.name}" } }}")
		}
		sdk.playByPlay.realtime("final", OrderBy.DESCENDING).test().values().forEach { println("Play-by-play: ${it.map(Posts::message)}") }
		sdk.liveScoreRepository.realtime("final", null).test().values().forEach { println("Live score: $it") }
		// If all three votes land under one event id, the stub's totals run 1, 2, 3 and Home 0
		// gets 100f * 2 / 3 = 66.666664 percent.
		listOf("user1" to "Home 0", "user2" to "Home 0", "user3" to "Away 2").forEach { (user, player) ->
			sdk.voteRepository.sendVote(PlayerVote(player), "final", null, "final", user).await().values().forEach { println("$user votes for $player: $it") }
		}
		sdk.voteRepository.loadVotes("final", null, "user3").await().values().forEach {
			println("Votes: ${it.players?.map { player -> "${player.pid} ${player.percentage}%" }}, total ${it.total}, user3 chose ${it.status}")
		}
	}
}
