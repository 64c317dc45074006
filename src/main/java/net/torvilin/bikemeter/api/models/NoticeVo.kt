/*
 * Holds one notice's date, title and message, each defaulting to an empty string.
 */
package net.torvilin.bikemeter.api.models

data class NoticeVo(
    var date: String = "",
    var title: String = "",
    var message: String = ""
)
