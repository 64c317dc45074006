/*
 * Declares five enum constants, with the three noti_ entries grouped under the push comment.
 */
package net.torvilin.bikemeter.util

enum class Extras {
    boardVo,
    // 푸시
    noti_title,
    noti_body,
    noti_type,
    board
}
