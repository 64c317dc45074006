/*
 * Pairs a result string with a single DBVersionVo value.
 */
package net.torvilin.bikemeter.api.models

data class ResDBVersion(
    val result: String,
    val version: DBVersionVo
)
