package net.torvilin.bikemeter.api.models

/**
 * One of the maker's apps: appName is the Korean name, appNameUs the English one.
 */
data class AppInfo(
    val appPackage: String,
    val appName: String,
    val appNameUs: String,
    val appImgUrl: String
)
