/*
 * Holds a line-up as two player lists, starting and substitutes, that Gson can read from JSON,
 * Firestore can map into, and Android can pass as a Parcelable.
 */
package im.arena.realtimedata.model

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * Both lists default to null, which gives a no-argument constructor for Firestore, and a missing
 * key stays null rather than becoming empty.
 */
@Parcelize
@Keep
@IgnoreExtraProperties
data class LineUp(
        @SerializedName("substitutes")
        val substitutes: List<Player>? = null,
        @SerializedName("starting")
        val starting: List<Player>? = null) : Parcelable{
}
