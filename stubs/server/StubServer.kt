// Stand-in for the RealTimeData cached and vote HTTP services, which can't be had here: a small
// server on 127.0.0.1 that answers the paths of CachedApi and VoteApi from the events put into it.
package stubs.server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import im.arena.realtimedata.model.Cached
import im.arena.realtimedata.model.MyVote
import im.arena.realtimedata.model.Player
import im.arena.realtimedata.model.TotalVote
import im.arena.realtimedata.model.Votes
import java.net.InetAddress
import java.net.InetSocketAddress

class StubServer {
	private val gson = Gson()
	private val events = HashMap<String, Cached>()
	/** Event id to each user's vote. */
	private val votes = HashMap<String, LinkedHashMap<String?, String?>>()
	private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

	fun put(eventId: String, event: Cached) = apply { synchronized(this) { events[eventId] = event } }

	/**
	 * Starts serving and points the SDK's cached and vote hosts at this server.
	 */
	fun start() = apply {
		server.createContext("/") { synchronized(this) { answer(it) } }
		server.start()
		val host = "http://127.0.0.1:${server.address.port}/"
		System.setProperty("realtimedata.cached.host", host)
		System.setProperty("realtimedata.vote.host", host)
	}

	private fun answer(exchange: HttpExchange) {
		val path = exchange.requestURI.path.trim('/').split('/')
		val query = exchange.requestURI.query.orEmpty().split('&').associate { it.substringBefore('=') to it.substringAfter('=') }
		val body: Any? = when {
			path.size == 4 && path[1] == "liveblog" -> events[path[3]]?.takeIf { it.publisher?.slug == path[2] }
			path.size == 4 && path[1] == "sports" && path[3] == "lineup" ->
				events[query["eventId"]]?.let { Cached(homeLineup = it.homeLineup, awayLineup = it.awayLineup) }
			path.size == 3 && path[1] == "votes" && exchange.requestMethod == "POST" ->
				vote(gson.fromJson(exchange.requestBody.reader(), MyVote::class.java))
			path.size == 3 && path[1] == "votes" -> votes(path[2], query["userId"])
			else -> null
		}
		val bytes = gson.toJson(body).toByteArray()
		exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
		exchange.responseBody.use { it.write(bytes) }
	}

	/**
	 * A user's new vote replaces their old one.
	 */
	private fun vote(myVote: MyVote): TotalVote {
		val byUser = votes.getOrPut(myVote.eventId.orEmpty()) { LinkedHashMap() }
		byUser[myVote.userId] = myVote.status
		return TotalVote(byUser.size)
	}

	private fun votes(eventId: String, userId: String?): List<Votes> {
		val byUser = votes[eventId] ?: return emptyList()
		val players = byUser.values.groupingBy { it }.eachCount()
			.map { (status, count) -> Player(pid = status, count = count, percentage = 100f * count / byUser.size) }
		return listOf(Votes(players, byUser[userId], byUser.size))
	}
}
