package net.torvilin.bikemeter.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Builds the app's Room database file, named as DbHelper names it.
 */
object RoomDbBuilder {
    val DB_NAME = DbHelper.DB_NAME

    fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> =
        Room.databaseBuilder(context, klass, name)
}
