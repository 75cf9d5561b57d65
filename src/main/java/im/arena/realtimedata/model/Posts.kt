/*
 * One post in a live blog or play-by-play feed; the play-by-play query sorts by priority first and
 * createdAt second, and absent numbers read as 0.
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
data class Posts(
        @SerializedName("key")
        val key: String? = null,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("priority")
        val priority: Int = 0,
        @SerializedName("createdAt")
        val createdAt: Long = 0) : Parcelable
