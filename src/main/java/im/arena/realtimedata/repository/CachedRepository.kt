package im.arena.realtimedata.repository

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import im.arena.realtimedata.Environment
import im.arena.realtimedata.model.Cached
import im.arena.realtimedata.model.Player
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Keep
class CachedRepository(okHttpClient: OkHttpClient, environment: Environment) {
	/**
	 * Any environment other than PRODUCTION uses the development host.
	 */
	private val cachedApi = Retrofit
		.Builder()
		.baseUrl(if (environment == Environment.PRODUCTION) Environment.Cached.PRODUCTION.host else Environment.Cached.DEVELOPMENT.host)
		.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
		.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
		.client(okHttpClient)
		.build()
		.create(CachedApi::class.java)

	fun live(publisherSlug: String?, eventSlug: String?): Observable<Cached> {
		return cachedApi
			.live(publisherSlug, eventSlug)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}

	fun lineUp(sportId: String?, language: String?, eventId: String?, siteId: String?): Observable<Pair<List<Pair<Player?, Player?>>, List<Pair<Player?, Player?>>>> {
		return cachedApi
			.lineUp(sportId, language, eventId, siteId)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.map {
				// Starters and substitutes are paired by index, home first. If the home list is
				// missing, that result is empty even when away players exist.
				Pair(
					it.homeLineup?.starting?.let { home -> home combine (it.awayLineup?.starting ?: emptyList()) } ?: emptyList(),
					it.homeLineup?.substitutes?.let { home -> home combine (it.awayLineup?.substitutes ?: emptyList()) } ?: emptyList()
				)
			}
	}

	/**
	 * Combines two collections into a new collection, whose elements are pairs containing two
	 * elements from the given collections with same indices.
	 *
	 * The returning collection has length of the longest collection; missing elements are null.
	 */
	private infix fun <T, R> Iterable<T>.combine(other: Iterable<R>): List<Pair<T?, R?>> {
		return combine(other) { t1, t2 -> Pair(t1, t2) }
	}
	/**
	 * Returns a list of values built from the elements of `this` collection and the [other] collection with the same index.
	 * using the provided [transform] function applied to each pair of elements.
	 * The returned list has length of the longest collection; missing elements are passed as null.
	 */
	private inline fun <T, R, V> Iterable<T>.combine(other: Iterable<R>, transform: (a: T?, b: R?) -> V): List<V> {
		val first = iterator()
		val second = other.iterator()
		// The capacity comes from the larger size only when both are Collections. Otherwise it
		// starts at zero and the list grows.
		val list = ArrayList<V>(kotlin.math.max(if (this is Collection<*>) this.size else 0, if (other is Collection<*>) other.size else 0))
		// The loop runs until both sides are exhausted. For example, 11 home and 9 away starters
		// give 11 pairs, and the last two have a null away player.
		while (first.hasNext() || second.hasNext()) {
			val f = if (first.hasNext()) first.next() else null
			val s = if (second.hasNext()) second.next() else null
			list.add(transform(f, s))
		}
		return list
	}
}
