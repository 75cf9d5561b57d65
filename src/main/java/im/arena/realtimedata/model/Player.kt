/*
 * Describes one player: text fields, plus a count and a percentage. It is filled by Gson or
 * Firestore, where unknown fields are ignored, and passed between Android components as a
 * Parcelable.
 */
package im.arena.realtimedata.model

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * Only count and percentage are var, with zero defaults, so they can be set after construction.
 * Every other field is immutable and defaults to null.
 */
@Parcelize
@Keep
@IgnoreExtraProperties
data class Player(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("localizedType")
        val localizedType: String? = null,
        @SerializedName("pid")
        val pid: String? = null,
        @SerializedName("count")
        var count: Int = 0,
        @SerializedName("percentage")
        var percentage: Float = 0f,
        ) : Parcelable{
}
