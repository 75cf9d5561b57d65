/*
 * Sort direction; normalize maps it to Query.Direction by name, so names must match.
 */
package im.arena.realtimedata.model

import androidx.annotation.Keep
import com.google.firebase.firestore.Query

@Keep
enum class OrderBy {
	ASCENDING,
	DESCENDING;

	companion object {
		fun normalize(orderBy: OrderBy): Query.Direction = Query.Direction.valueOf(orderBy.name)
	}
}
