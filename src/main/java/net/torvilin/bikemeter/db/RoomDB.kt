/*
 * Declares the Room database holding location rows in the same file name DbHelper uses, and hands
 * out one lazily built instance per process.
 */
package net.torvilin.bikemeter.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import net.torvilin.bikemeter.JhApplication
import net.torvilin.bikemeter.db.dao.LocationDao
import net.torvilin.bikemeter.db.entity.LocationDto

@Database(entities = [LocationDto::class], version = 1)
abstract class RoomDB : RoomDatabase() {
    abstract fun LocationDao(): LocationDao

    companion object {
        @Volatile
        private var INSTANCE: RoomDB? = null
        private val LOCK = Any()

        /**
         * The volatile read skips the lock once built, and the second check inside the lock stops
         * two threads from each building a database.
         */
        operator fun invoke() = INSTANCE ?: synchronized(LOCK) {
            INSTANCE ?: buildDataBase().also { INSTANCE = it }
        }

        private fun buildDataBase() = Room.databaseBuilder(
            JhApplication.context, RoomDB::class.java, DbHelper.DB_NAME
        ).build()

    }
}
