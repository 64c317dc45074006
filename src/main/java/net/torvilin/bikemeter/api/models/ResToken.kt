package net.torvilin.bikemeter.api.models

/**
 * token is set only when result is "1".
 */
data class ResToken(
    val result: String,
    val token: String
)
