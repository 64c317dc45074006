/*
 * Pairs a result string with a notice list under the capitalised property Notice.
 */
package net.torvilin.bikemeter.api.models

data class ResNotice(
    val result: String,
    val Notice: List<NoticeVo>
)
