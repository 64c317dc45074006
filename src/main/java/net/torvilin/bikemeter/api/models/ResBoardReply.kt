/*
 * Pairs a result string with a read-only list of BoardReplyVo entries.
 */
package net.torvilin.bikemeter.api.models

data class ResBoardReply(
    val result: String,
    val reply: List<BoardReplyVo>
)
