/*
 * Body of VoteApi.vote: the chosen status, the event it counts under and the voting user.
 */
package im.arena.realtimedata.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MyVote(
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("eventId")
        val eventId: String? = null,
        @SerializedName("userId")
        val userId: String? = null)
