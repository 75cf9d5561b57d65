/*
 * Carries a publisher record: blocked, deleted and firebase flags, identifiers, display and
 * branding strings, a config object, and a map of flags keyed by string. Gson can read it from
 * JSON, Firestore can map documents into it and ignores unknown fields, and Android can pass it as
 * a Parcelable.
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
data class Publisher(
        @SerializedName("blocked")
        val blocked: Boolean = false,
        @SerializedName("deleted")
        val deleted: Boolean = false,
        @SerializedName("slug")
        val slug: String? = null,
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("config")
        val config: Config? = null,
        @SerializedName("_id")
        val _id: String? = null,
        @SerializedName("firebase")
        val firebase: Boolean = false,
        @SerializedName("websiteUrl")
        val websiteUrl: String? = null,
        @SerializedName("featureFlags")
        val featureFlags: HashMap<String, Flag>? = null,
        @SerializedName("uid")
        val uid: String? = null,
        @SerializedName("displayName")
        val displayName: String? = null,
        @SerializedName("photoURL")
        val photo: String? = null) : Parcelable
