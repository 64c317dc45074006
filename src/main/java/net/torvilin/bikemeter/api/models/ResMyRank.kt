/*
 * Pairs a result string with one MyRankVo value.
 */
package net.torvilin.bikemeter.api.models

data class ResMyRank(
    val result: String,
    val myRank: MyRankVo
)
