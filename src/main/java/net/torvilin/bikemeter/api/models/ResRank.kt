/*
 * Pairs a result string with a RankVo that holds both ranking lists.
 */
package net.torvilin.bikemeter.api.models

data class ResRank(
    val result: String,
    val rank: RankVo
)
