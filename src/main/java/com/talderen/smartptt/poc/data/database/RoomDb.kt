/*
 * Declares the app's Room database: twelve entity tables at schema version 4, the enum converters,
 * and one DAO getter per table. Callers get an instance from buildDb and reach each table through
 * the abstract getters, which Room implements in generated code. When a stored database at version
 * 3 is opened, it is brought to version 4 in place by creating the visual filter table.
 */
package com.talderen.smartptt.poc.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.talderen.smartptt.poc.data.database.dao.AppPropertyDao
import com.talderen.smartptt.poc.data.database.dao.ChatsDao
import com.talderen.smartptt.poc.data.database.dao.MutedContactDao
import com.talderen.smartptt.poc.data.database.dao.ProfileAuthInfoDao
import com.talderen.smartptt.poc.data.database.dao.ProfileSettingsAppDao
import com.talderen.smartptt.poc.data.database.dao.ProfileSettingsEmergencyDao
import com.talderen.smartptt.poc.data.database.dao.ProfileSettingsHardwareDao
import com.talderen.smartptt.poc.data.database.dao.ProfileSettingsLocationDao
import com.talderen.smartptt.poc.data.database.dao.ProfileSettingsSoundDao
import com.talderen.smartptt.poc.data.database.dao.ProfileSettingsVisualDao
import com.talderen.smartptt.poc.data.database.dao.ProfileSettingsVisualFilterDao
import com.talderen.smartptt.poc.data.database.dao.ServerDao
import com.talderen.smartptt.poc.data.database.data.AppPropertyDbData
import com.talderen.smartptt.poc.data.database.data.ChatDbData
import com.talderen.smartptt.poc.data.database.data.MutedContactDbData
import com.talderen.smartptt.poc.data.database.data.ProfileAuthInfoDbData
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsAppDbData
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsEmergencyDbData
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsHardwareDbData
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsLocationDbData
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsSoundDbData
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsVisualDbData
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsVisualFilterDbData
import com.talderen.smartptt.poc.data.database.data.ServerDbData

/**
 * File name Room opens in the app's database folder. Changing it makes the app start on a
 * separate, empty database rather than the stored one.
 */
private const val DB_NAME = "SMART_PTT_DATABASE"
/**
 * Room Database
 *
 * All tables in database below
 **/
@Database(
    entities = [ServerDbData::class,
        ChatDbData::class,
        AppPropertyDbData::class,
        MutedContactDbData::class,
        ProfileAuthInfoDbData::class,
        ProfileSettingsAppDbData::class,
        ProfileSettingsLocationDbData::class,
        ProfileSettingsEmergencyDbData::class,
        ProfileSettingsVisualDbData::class,
        ProfileSettingsVisualFilterDbData::class,
        ProfileSettingsHardwareDbData::class,
        ProfileSettingsSoundDbData::class],
    version = 4
)
/**
 * Applies Converter to every entity and DAO here, which is how the enum fields of the settings
 * tables get column types.
 */
@TypeConverters(Converter::class)
abstract class RoomDb : RoomDatabase() {
    abstract fun appSettingsDao(): AppPropertyDao
    abstract fun serverDao(): ServerDao
    abstract fun chatsDao(): ChatsDao
    abstract fun mutedContactsDao(): MutedContactDao
    abstract fun profileAuthInfoDao(): ProfileAuthInfoDao
    abstract fun profileSettingsAppDao(): ProfileSettingsAppDao
    abstract fun profileSettingsEmergencyDao(): ProfileSettingsEmergencyDao
    abstract fun profileSettingsHardwareDao(): ProfileSettingsHardwareDao
    abstract fun profileSettingsVisualDao(): ProfileSettingsVisualDao
    abstract fun profileSettingsVisualFilterContactsDao(): ProfileSettingsVisualFilterDao
    abstract fun profileSettingsLocationDao(): ProfileSettingsLocationDao
    abstract fun profileSettingsSoundDao(): ProfileSettingsSoundDao

    companion object {
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE ProfileSettingsHardwareDbData ADD COLUMN nextPersonalityButtons TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE ProfileSettingsHardwareDbData ADD COLUMN previousPersonalityButtons TEXT NOT NULL DEFAULT ''")
            }
        }

        /**
         * The SQL must match what Room expects for ProfileSettingsVisualFilterDbData: the column
         * names, INTEGER for the Boolean flags, NOT NULL, and userId as primary key. Room checks
         * the table after migrating and fails the open on any mismatch.
         */
        private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE ProfileSettingsVisualFilterDbData " +
                        "(userId TEXT NOT NULL, " +
                        "isShowAllContacts INTEGER NOT NULL," +
                        "isShowRxList INTEGER NOT NULL," +
                        "isShowPrivateContacts INTEGER NOT NULL," +
                        "isShowGroupContacts INTEGER NOT NULL," +
                        "PRIMARY KEY(userId))")
            }
        }

        /**
         * Each call builds a new database object over the same file, so one instance is meant to
         * be created and shared.
         */
        fun buildDb(context: Context): RoomDb {
            // Only the 3-to-4 upgrade is covered. No 2-to-3 step exists, so a stored database at
            // version 1 or 2 is dropped and created anew at open rather than failing to open.
            return Room.databaseBuilder(
                context, RoomDb::class.java, DB_NAME
            )
                .addMigrations(MIGRATION_3_4)
                .fallbackToDestructiveMigrationFrom(1, 2)
                .build()
        }
    }
}
