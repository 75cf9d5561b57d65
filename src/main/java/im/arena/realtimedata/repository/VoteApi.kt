/*
 * Retrofit interface of the vote service: GET reads an event's Votes, POST sends a MyVote and
 * returns a TotalVote.
 */
package im.arena.realtimedata.repository

import androidx.annotation.Keep
import im.arena.realtimedata.model.MyVote
import im.arena.realtimedata.model.TotalVote
import im.arena.realtimedata.model.Votes
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Base URl for vote api
 */
private const val BASE_URL = "v1"
/**
 * API interface to the RTD Vote restful service
 */
@Keep
interface VoteApi {
	/**
	 * A null eventId makes Retrofit fail with IllegalArgumentException, while a null userId just
	 * leaves the query parameter out.
	 */
	@GET("${BASE_URL}/votes/{eventId}")
	fun votes(@Path("eventId") eventId: String?, @Query("userId") userId: String?): Observable<List<Votes>>
	@POST("${BASE_URL}/votes/{matchId}")
	fun vote(@Body myVote: MyVote, @Path("matchId") matchId: String?): Observable<TotalVote>
}
