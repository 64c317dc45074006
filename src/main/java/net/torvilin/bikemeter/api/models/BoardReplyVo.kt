/*
 * Immutable reply value whose equals, hashCode and copy compare all four strings.
 */
package net.torvilin.bikemeter.api.models

data class BoardReplyVo(
    val _id: String,
    val boardId: String,
    val message: String,
    val author: String
)
