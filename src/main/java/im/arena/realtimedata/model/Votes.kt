package im.arena.realtimedata.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One Player a voted status, with its count and percentage; status is this user's vote, null if none.
 */
@Keep
data class Votes(
        @SerializedName("players")
        val players: List<Player>? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("total")
        val total: Int = 0)
