/*
 * Reply to VoteApi.vote: the vote total for the event.
 */
package im.arena.realtimedata.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TotalVote(
        @SerializedName("total")
        val total: Int = 0)
