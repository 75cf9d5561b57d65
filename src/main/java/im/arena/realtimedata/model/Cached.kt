/*
 * Carries one cached event snapshot: both lineups, event info, publisher and posts, all nullable
 * and defaulting to null.
 */
package im.arena.realtimedata.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Firestore mapping skips unknown fields instead of warning, Gson reads the listed keys, and
 * Parcelize lets the object travel in a Bundle.
 */
@IgnoreExtraProperties
@Parcelize
@Keep
data class Cached(
        @SerializedName("homeLineup") val homeLineup: LineUp? = null,
        @SerializedName("awayLineup") val awayLineup: LineUp? = null,
        @SerializedName("eventInfo") val eventInfo: EventInfo? = null,
        @SerializedName("publisher") val publisher: Publisher? = null,
        @SerializedName("posts") val postsList: List<Posts>? = null
) : Parcelable
