/*
 * Room entity for the location table, where callers set the five columns and _id is generated.
 */
package net.torvilin.bikemeter.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "location")
data class LocationDto(
    @ColumnInfo var longitude: Double,
    @ColumnInfo var latitude: Double,
    @ColumnInfo var speed: Double,
    @ColumnInfo var distance: Double,
    @ColumnInfo var date: String
) {
    /**
     * Left at 0, Room treats the key as unset on insert and assigns a new id.
     */
    @PrimaryKey(autoGenerate = true)
    var _id: Long = 0
}
