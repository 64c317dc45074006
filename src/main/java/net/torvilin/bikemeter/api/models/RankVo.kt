/*
 * Pairs the distance and time ranking lists; both lists are mutable, so callers can change them in
 * place.
 */
package net.torvilin.bikemeter.api.models

data class RankVo(
    val distance: MutableList<RankDistanceVo>,
    val time: MutableList<RankTimeVo>
)
