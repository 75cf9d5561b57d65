/*
 * Priority sort direction; normalize converts by name, so constants must match Query.Direction's.
 */
package im.arena.realtimedata.model

import androidx.annotation.Keep
import com.google.firebase.firestore.Query

@Keep
enum class Priority {
	ASCENDING,
	DESCENDING;

	companion object {
		fun normalize(priority: Priority): Query.Direction = Query.Direction.valueOf(priority.name)
	}
}
