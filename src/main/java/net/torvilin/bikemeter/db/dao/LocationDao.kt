/*
 * Declares suspending Room calls on the location table: insert, a substring match on the date
 * text, and deletes by match, by non-match or by entity.
 */
package net.torvilin.bikemeter.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import net.torvilin.bikemeter.db.entity.LocationDto

@Dao
interface LocationDao {
    /**
     * An insert whose _id already exists overwrites that row, and the returned Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLocation(location: LocationDto): Long

    /**
     * The argument is wrapped in % wildcards, so it matches anywhere inside date, not only whole
     * values.
     */
    @Query("SELECT * FROM location where date like '%'||:getTime||'%'")
    suspend fun getLocation(getTime: String): List<LocationDto>

    @Query("delete from location where date like '%'||:getTime||'%'")
    suspend fun deleteLocationWithDate(getTime: String)

    /**
     * Keeps only rows whose date contains the argument and deletes all others.
     */
    @Query("delete from location where date not like '%'||:getTime||'%'")
    suspend fun deleteLocationWithoutDate(getTime: String)

    @Delete
    suspend fun deleteLocation(location: LocationDto)
}
