/*
 * Immutable reply holding one version value, kept as a String.
 */
package net.torvilin.bikemeter.api.models

data class DBVersionVo(
    val version: String
)
