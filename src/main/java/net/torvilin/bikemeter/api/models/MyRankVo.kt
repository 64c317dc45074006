package net.torvilin.bikemeter.api.models

/**
 * The user's place (1 = first) in the distance and in the time ranking.
 */
data class MyRankVo(
    val distance: Int,
    val time: Int
)
