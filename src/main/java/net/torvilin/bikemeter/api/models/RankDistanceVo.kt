/*
 * Holds one distance ranking entry; every field, distance included, is a string that defaults to
 * empty.
 */
package net.torvilin.bikemeter.api.models

data class RankDistanceVo(
    var uid: String = "",
    var nickName: String = "",
    var distance: String = "",
    var date: String = ""
)
