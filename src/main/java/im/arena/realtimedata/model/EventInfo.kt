/*
 * An event's name and status, such as "Final" and "live" in the tests; defaults on every parameter
 * give mappers a no-argument constructor.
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
data class EventInfo(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("status")
        val status: String? = null) : Parcelable
