/*
 * Wraps the vote REST service. It builds a Retrofit client whose host depends on the environment,
 * then offers loading votes and sending a vote. Both are Observables that run the request on the
 * io scheduler and deliver results on the Android main thread.
 */
package im.arena.realtimedata.repository

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import im.arena.realtimedata.Environment
import im.arena.realtimedata.model.MyVote
import im.arena.realtimedata.model.PlayerVote
import im.arena.realtimedata.model.TotalVote
import im.arena.realtimedata.model.Votes
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Keep
class VoteRepository(okHttpClient: OkHttpClient, environment: Environment) {
	/**
	 * Only PRODUCTION selects the production vote host, and every other environment value uses the
	 * development host.
	 */
	private val voteApi = Retrofit
		.Builder()
		.baseUrl(if (environment == Environment.PRODUCTION) Environment.Vote.PRODUCTION.host else Environment.Vote.DEVELOPMENT.host)
		.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
		.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
		.client(okHttpClient)
		.build()
		.create(VoteApi::class.java)

	/**
	 * officialEventId is used in place of eventId whenever it is not null. Only the first element
	 * of the reply is kept, and an empty reply becomes a default Votes().
	 */
	fun loadVotes(eventId: String?, officialEventId: String?, anonymousUserId: String?): Observable<Votes> {
		return voteApi
			.votes((officialEventId ?: eventId), anonymousUserId)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.map { it.firstOrNull() ?: Votes() }
	}

	/**
	 * The MyVote body carries the vote's status, the event id (the official one first) and userId.
	 * matchId is passed to the call separately, and the TotalVote reply is returned unchanged.
	 */
	fun sendVote(playerVote: PlayerVote, eventId: String?, officialEventId: String?, matchId: String?, userId: String?): Observable<TotalVote> {
		return voteApi
			.vote(MyVote(playerVote.status, (officialEventId ?: eventId), userId), matchId)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}
}
