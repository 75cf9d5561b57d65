/*
 * The status a user votes for, as passed to voteRepository.sendVote.
 */
package im.arena.realtimedata.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlayerVote(
        @SerializedName("status")
        val status: String? = null)
