/*
 * Pairs a result string with a read-only list of BoardVo entries.
 */
package net.torvilin.bikemeter.api.models

data class ResBoard(
    val result: String,
    val board: List<BoardVo>
)
