// Stand-in for Firebase Firestore (not served here): the documents directly under a
// collection, ordered and limited.
package com.google.firebase.firestore

open class Query internal constructor(
	internal val firestore: FirebaseFirestore,
	internal val path: String,
	private val orders: List<Pair<String, Direction>> = emptyList(),
	private val limit: Long = Int.MAX_VALUE.toLong()
) {
	enum class Direction { ASCENDING, DESCENDING }

	/**
	 * Documents without the field sort as null here; Firestore drops them from a query ordered on
	 * that field.
	 */
	fun orderBy(field: String, direction: Direction) = Query(firestore, path, orders + (field to direction), limit)

	fun limit(limit: Long) = Query(firestore, path, orders, limit)

	fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
		firestore.listen({ it.substringBeforeLast('/') == path }) { listener.onEvent(QuerySnapshot(sorted(it)), null) }

	// The first order sorts; each later one breaks the ties left by those before it.
	private fun sorted(documents: List<Map<String, Any?>>) = documents.sortedWith(orders.fold(Comparator { _, _ -> 0 }) { comparator, (field, direction) ->
		val ascending = compareBy<Map<String, Any?>> { value(it[field]) }
		comparator.then(if (direction == Direction.ASCENDING) ascending else ascending.reversed())
	}).take(limit.toInt())

	/**
	 * Numbers compare by value whatever their type.
	 */
	@Suppress("UNCHECKED_CAST")
	private fun value(field: Any?): Comparable<Any>? = (if (field is Number) field.toDouble() else field) as Comparable<Any>?
}
