/*
 * Creates and versions a raw SQLite table of location samples (coordinates, speed, distance and a
 * date string) through SQLiteOpenHelper, and its companion constants name the database file and
 * table that the Room setup reuses.
 */
package net.torvilin.bikemeter.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

class DbHelper(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE " + DB_LOCATION + " ( " +
                    "_id    INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                    "longitude\tNUMBER NOT NULL, " +
                    "latitude NUMBER NOT NULL," +
                    "speed NUMBER NOT NULL," +
                    "distance NUMBER NOT NULL," +
                    "date TEXT NOT NULL)"
        )
        Log.d("db_create", "db create")
    }

    /**
     * Any version bump drops the table and rebuilds it through onCreate, so stored rows are
     * discarded rather than migrated.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion < newVersion) {
            db.execSQL("DROP TABLE IF EXISTS $DB_LOCATION")
            onCreate(db)
        }
    }

    companion object {
        val DB_NAME = "bikemeterDB.db"
        val DB_LOCATION = "location"
        val DB_VERSION = 1
    }
}
