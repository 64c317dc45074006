package net.torvilin.bikemeter.api.models

/**
 * The plain answer of most calls: "1" on success.
 */
data class ResResult(
    val result: String
)
