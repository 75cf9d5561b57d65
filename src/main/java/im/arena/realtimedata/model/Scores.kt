/*
 * Home and away score from one livescores document; absent fields default to 0, so a document with
 * neither reads as 0 - 0.
 */
package im.arena.realtimedata.model

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
@Keep
@IgnoreExtraProperties
data class Scores(
        @SerializedName("homeScore")
        val homeScore: Int = 0,
        @SerializedName("awayScore")
        val awayScore: Int = 0) : Parcelable
