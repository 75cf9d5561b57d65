/*
 * Declares the Retrofit endpoints of the cached REST service under the v1 prefix. Each call
 * returns a cold Observable of Cached, and the HTTP request is only sent once something
 * subscribes.
 */
package im.arena.realtimedata.repository

import androidx.annotation.Keep
import im.arena.realtimedata.model.Cached
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Base URl for cached api
 */
private const val BASE_URL = "v1"
/**
 * API interface to the RTD Cached restful service
 */
@Keep
interface CachedApi {
	/**
	 * Both slugs are filled into the route; for example, publisher a and event b request
	 * v1/liveblog/a/b.
	 */
	@GET("${BASE_URL}/liveblog/{publisherSlug}/{eventSlug}")
	fun live(@Path("publisherSlug") publisherSlug: String?, @Path("eventSlug") eventSlug: String?): Observable<Cached>
	/**
	 * Only sportId sits in the path. Language, eventId and siteId are sent as query parameters,
	 * and Retrofit leaves out any that are null.
	 */
	@GET("${BASE_URL}/sports/{sportId}/lineup")
	fun lineUp(@Path("sportId") sportId: String?, @Query("language") language: String?, @Query("eventId") eventId: String?, @Query("siteId") siteId: String?): Observable<Cached>
}
