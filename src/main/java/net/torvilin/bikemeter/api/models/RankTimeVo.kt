/*
 * Holds one time ranking entry; time is kept as a string, with empty defaults like the distance
 * entry.
 */
package net.torvilin.bikemeter.api.models

data class RankTimeVo(
    var uid: String = "",
    var nickName: String = "",
    var time: String = "",
    var date: String = ""
)
