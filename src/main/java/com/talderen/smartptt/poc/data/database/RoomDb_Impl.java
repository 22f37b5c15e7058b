/*
 * Gives the RoomDb database a concrete SQLite schema of twelve data tables and hands out one
 * data-access object per table group. Opening the file goes through createOpenHelper, whose
 * RoomOpenHelper delegate does four jobs: it creates the tables on a fresh file, drops them on a
 * destructive reset, forwards lifecycle events to registered callbacks, and checks after creation
 * or migration that every table still has the expected column layout. The invalidation tracker
 * watches the same twelve tables, so change notifications cover each of them. Each DAO getter
 * builds its implementation lazily, at most once per database object, under a lock on the database
 * itself, and clearAllTables empties every table in one transaction before compacting the file.
 */
package com.talderen.smartptt.poc.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.talderen.smartptt.poc.data.database.dao.AppPropertyDao;
import com.talderen.smartptt.poc.data.database.dao.AppPropertyDao_Impl;
import com.talderen.smartptt.poc.data.database.dao.ChatsDao;
import com.talderen.smartptt.poc.data.database.dao.ChatsDao_Impl;
import com.talderen.smartptt.poc.data.database.dao.MutedContactDao;
import com.talderen.smartptt.poc.data.database.dao.MutedContactDao_Impl;
import com.talderen.smartptt.poc.data.database.dao.ProfileAuthInfoDao;
import com.talderen.smartptt.poc.data.database.dao.ProfileAuthInfoDao_Impl;
import com.talderen.smartptt.poc.data.database.dao.ProfileSettingsAppDao;
import com.talderen.smartptt.poc.data.database.dao.ProfileSettingsAppDao_Impl;
import com.talderen.smartptt.poc.data.database.dao.ProfileSettingsEmergencyDao;
import com.talderen.smartptt.poc.data.database.dao.ProfileSettingsEmergencyDao_Impl;
import com.talderen.smartptt.poc.data.database.dao.ProfileSettingsHardwareDao;
import com.talderen.smartptt.poc.data.database.dao.ProfileSettingsHardwareDao_Impl;
import com.talderen.smartptt.poc.data.database.dao.ProfileSettingsLocationDao;
import com.talderen.smartptt.poc.data.database.dao.ProfileSettingsLocationDao_Impl;
import com.talderen.smartptt.poc.data.database.dao.ProfileSettingsSoundDao;
import com.talderen.smartptt.poc.data.database.dao.ProfileSettingsSoundDao_Impl;
import com.talderen.smartptt.poc.data.database.dao.ProfileSettingsVisualDao;
import com.talderen.smartptt.poc.data.database.dao.ProfileSettingsVisualDao_Impl;
import com.talderen.smartptt.poc.data.database.dao.ProfileSettingsVisualFilterDao;
import com.talderen.smartptt.poc.data.database.dao.ProfileSettingsVisualFilterDao_Impl;
import com.talderen.smartptt.poc.data.database.dao.ServerDao;
import com.talderen.smartptt.poc.data.database.dao.ServerDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every DAO field starts null and is filled on its first request. All twelve getters synchronize
 * on this same instance, so while one DAO is being built on first use, the first call to any other
 * getter waits for the lock.
 */
@SuppressWarnings("unchecked")
public final class RoomDb_Impl extends RoomDb {
    /**
     * Cached DAO instances, one per field. Each is volatile, so a thread that sees a non-null
     * value on the unlocked fast path also sees a fully constructed object. Each field is written
     * at most once, inside the synchronized block of its getter, and is never reset afterwards.
     */
    private volatile AppPropertyDao _appPropertyDao;

    private volatile ChatsDao _chatsDao;

    private volatile MutedContactDao _mutedContactDao;

    private volatile ProfileAuthInfoDao _profileAuthInfoDao;

    private volatile ProfileSettingsAppDao _profileSettingsAppDao;

    private volatile ProfileSettingsEmergencyDao _profileSettingsEmergencyDao;

    private volatile ProfileSettingsHardwareDao _profileSettingsHardwareDao;

    private volatile ProfileSettingsLocationDao _profileSettingsLocationDao;

    private volatile ProfileSettingsSoundDao _profileSettingsSoundDao;

    private volatile ProfileSettingsVisualDao _profileSettingsVisualDao;

    private volatile ProfileSettingsVisualFilterDao _profileSettingsVisualFilterDao;

    private volatile ServerDao _serverDao;

    /**
     * Builds the SQLite open helper for this database. The callback built below supplies schema
     * creation, validation and the lifecycle hooks, and the factory taken from the configuration
     * produces the helper itself. That helper later creates, upgrades or simply opens the file on
     * first access.
     */
    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
        // The delegate carries schema version 4, which Room compares with the version stored in
        // the file to choose between create, migrate and plain open. The first string passed after
        // the delegate is the same text that createAllTables writes into room_master_table. On
        // open, Room rejects a file whose stored identity differs from it. Any change to a table
        // therefore has to be made in step across this version, these strings, the CREATE
        // statements and the layouts in onValidateSchema.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            // Runs only for a fresh file. Each CREATE uses IF NOT EXISTS, so a table that already
            // exists is left as it is, rows included, instead of making the statement fail.
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
                // userId is the sole primary key, so the table holds at most one row per userId. A
                // second insert with the same userId conflicts with the existing row; whether that
                // replaces, ignores or fails depends on the conflict strategy of the DAO that
                // issues it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileAuthInfoDbData` (`userId` TEXT NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `authorised` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                // Every settings table from here to ProfileSettingsVisualFilterDbData repeats this
                // pattern: a TEXT userId primary key and NOT NULL on all other columns. Each user
                // therefore has at most one row per settings table, and no column can hold null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileSettingsAppDbData` (`userId` TEXT NOT NULL, `language` TEXT NOT NULL, `backgroundMode` INTEGER NOT NULL, `vibration` INTEGER NOT NULL, `silentMode` INTEGER NOT NULL, `togglePtt` INTEGER NOT NULL, `reconnectTimeout` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileSettingsEmergencyDbData` (`userId` TEXT NOT NULL, `enableTimeout` INTEGER NOT NULL, `timeoutValue` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                // The four ...Buttons columns are plain TEXT. The schema sees each one only as a
                // string, so any structure inside it comes from the code that writes it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileSettingsHardwareDbData` (`userId` TEXT NOT NULL, `useHardwareButtons` INTEGER NOT NULL, `useBluetooth` INTEGER NOT NULL, `pttHardwareButtons` TEXT NOT NULL, `emergencyHardwareButtons` TEXT NOT NULL, `nextPersonalityButtons` TEXT NOT NULL, `previousPersonalityButtons` TEXT NOT NULL, PRIMARY KEY(`userId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileSettingsLocationDbData` (`userId` TEXT NOT NULL, `shareLocation` INTEGER NOT NULL, `mapProvider` INTEGER NOT NULL, `cordFormat` INTEGER NOT NULL, `isUseSendLocationTimeout` INTEGER NOT NULL, `sendLocationTimeoutSec` INTEGER NOT NULL, `isSendLocationOnEmergency` INTEGER NOT NULL, `sendLocationOnTransmit` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                // The two volume columns are REAL, the only floating-point columns in the schema.
                // Every other non-text column is INTEGER.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileSettingsSoundDbData` (`userId` TEXT NOT NULL, `incomingCallVolume` REAL NOT NULL, `outgoingCallVolume` REAL NOT NULL, PRIMARY KEY(`userId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileSettingsVisualDbData` (`userId` TEXT NOT NULL, `callStatusIndication` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileSettingsVisualFilterDbData` (`userId` TEXT NOT NULL, `isShowAllContacts` INTEGER NOT NULL, `isShowRxList` INTEGER NOT NULL, `isShowPrivateContacts` INTEGER NOT NULL, `isShowGroupContacts` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                // id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL. Inserting with a null
                // id lets SQLite assign the next one, and AUTOINCREMENT keeps ids of deleted rows
                // from being reused. id is the only key, so nothing in the schema stops the same
                // userId and mutedContactId pair from appearing in several rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MutedContactDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT NOT NULL, `mutedContactId` TEXT NOT NULL)");
                // Uses the same auto-assigned id scheme as MutedContactDbData. unreadMessagesCount
                // is an INTEGER NOT NULL with no check constraint, so the schema sets no range on
                // it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `profileId` TEXT NOT NULL, `participantId` TEXT NOT NULL, `unreadMessagesCount` INTEGER NOT NULL)");
                // A key-value table: propertyKey is the primary key, so each key maps to exactly
                // one propertyValue, and neither side may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AppPropertyDbData` (`propertyKey` TEXT NOT NULL, `propertyValue` TEXT NOT NULL, PRIMARY KEY(`propertyKey`))");
                // Server rows also take auto-assigned ids. name and address are NOT NULL TEXT, and
                // port and useSSL are INTEGER NOT NULL with no range constraint.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ServerDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `port` INTEGER NOT NULL, `useSSL` INTEGER NOT NULL)");
                // room_master_table holds the schema identity that Room checks on every open. It
                // is not among the tables that dropAllTables removes or that clearAllTables
                // empties.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 overwrites the single row instead of adding
                // a second one, so running createAllTables again after dropAllTables still leaves
                // exactly one row. The quoted string must stay equal to the first string passed to
                // RoomOpenHelper below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'db72088f673a843305a57906997a515b')");
            }

            // Used when Room resets the schema instead of migrating it. It drops the twelve data
            // tables, then tells every registered callback through onDestructiveMigration.
            // room_master_table survives the drop, and its row is overwritten when the tables are
            // created again.
            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
                // No table declares a foreign key, so the order of these drops carries no
                // constraint.
                _db.execSQL("DROP TABLE IF EXISTS `ProfileAuthInfoDbData`");
                _db.execSQL("DROP TABLE IF EXISTS `ProfileSettingsAppDbData`");
                _db.execSQL("DROP TABLE IF EXISTS `ProfileSettingsEmergencyDbData`");
                _db.execSQL("DROP TABLE IF EXISTS `ProfileSettingsHardwareDbData`");
                _db.execSQL("DROP TABLE IF EXISTS `ProfileSettingsLocationDbData`");
                _db.execSQL("DROP TABLE IF EXISTS `ProfileSettingsSoundDbData`");
                _db.execSQL("DROP TABLE IF EXISTS `ProfileSettingsVisualDbData`");
                _db.execSQL("DROP TABLE IF EXISTS `ProfileSettingsVisualFilterDbData`");
                _db.execSQL("DROP TABLE IF EXISTS `MutedContactDbData`");
                _db.execSQL("DROP TABLE IF EXISTS `ChatDbData`");
                _db.execSQL("DROP TABLE IF EXISTS `AppPropertyDbData`");
                _db.execSQL("DROP TABLE IF EXISTS `ServerDbData`");
                // The null check covers a database built without a callback list. The loop reads
                // the size once and calls each callback in list order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Called once, after the tables are first created. It only forwards the event to
            // registered callbacks in list order, so any seeding of initial rows must happen in
            // those callbacks.
            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, including after create or migrate.
            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
                // mDatabase is set first, so the invalidation tracker setup and the user callbacks
                // that follow can already reach the open database through this object.
                mDatabase = _db;
                // Sets up change tracking on this connection for the tables named in
                // createInvalidationTracker. It runs on every open, not just at creation, because
                // each new connection needs it. The user callbacks run only after tracking is in
                // place.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Before migrations run, any FTS synchronisation triggers are dropped, so the
            // migration statements run without them.
            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // No work is needed after a migration. Schema checking happens separately, in
            // onValidateSchema.
            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
            }

            // Checks each table in a fixed order by comparing the layout read from the file with
            // the expected TableInfo built here. The first mismatch returns a failed result that
            // names the table and shows both layouts, and later tables are not checked. Success is
            // returned only when all twelve match. Room reports a failed result as an error during
            // opening, so these layouts must match the CREATE statements in createAllTables
            // exactly.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    @NonNull final SupportSQLiteDatabase _db) {
                // Each TableInfo.Column lists, in order: the column name, its SQL type, whether it
                // is NOT NULL, its position in the primary key (1 for the first key column, 0 for
                // none), its default value (null everywhere here) and its origin. Each map is
                // created with capacity equal to its column count, four for this table.
                final HashMap<String, TableInfo.Column> _columnsProfileAuthInfoDbData = new HashMap<String, TableInfo.Column>(4);
                _columnsProfileAuthInfoDbData.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileAuthInfoDbData.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileAuthInfoDbData.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileAuthInfoDbData.put("authorised", new TableInfo.Column("authorised", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Foreign keys and indices are expected to be absent, so both sets are empty. The
                // same holds for every table below.
                final HashSet<TableInfo.ForeignKey> _foreignKeysProfileAuthInfoDbData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProfileAuthInfoDbData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProfileAuthInfoDbData = new TableInfo("ProfileAuthInfoDbData", _columnsProfileAuthInfoDbData, _foreignKeysProfileAuthInfoDbData, _indicesProfileAuthInfoDbData);
                // TableInfo.read reads the table's actual columns, foreign keys and indices from
                // the open file. A table that is missing from the file cannot equal the expected
                // layout.
                final TableInfo _existingProfileAuthInfoDbData = TableInfo.read(_db, "ProfileAuthInfoDbData");
                // Equality covers the columns, the foreign keys and the indices. Because both
                // expected sets are empty, an extra index or foreign key present in the file also
                // breaks equality, even when the columns agree.
                if (!_infoProfileAuthInfoDbData.equals(_existingProfileAuthInfoDbData)) {
                    // The message gives the table name, then the entity class in parentheses, then
                    // the expected and the found layouts. When the schema and the entities drift
                    // apart, this text is what shows up in the error.
                    return new RoomOpenHelper.ValidationResult(false, "ProfileAuthInfoDbData(com.talderen.smartptt.poc.data.database.data.ProfileAuthInfoDbData).\n"
                            + " Expected:\n" + _infoProfileAuthInfoDbData + "\n"
                            + " Found:\n" + _existingProfileAuthInfoDbData);
                }
                // Seven columns. As in every settings table, only userId has primary-key position
                // 1 and every column is NOT NULL, matching the CREATE statement above.
                final HashMap<String, TableInfo.Column> _columnsProfileSettingsAppDbData = new HashMap<String, TableInfo.Column>(7);
                _columnsProfileSettingsAppDbData.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsAppDbData.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsAppDbData.put("backgroundMode", new TableInfo.Column("backgroundMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsAppDbData.put("vibration", new TableInfo.Column("vibration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsAppDbData.put("silentMode", new TableInfo.Column("silentMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsAppDbData.put("togglePtt", new TableInfo.Column("togglePtt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsAppDbData.put("reconnectTimeout", new TableInfo.Column("reconnectTimeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProfileSettingsAppDbData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProfileSettingsAppDbData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProfileSettingsAppDbData = new TableInfo("ProfileSettingsAppDbData", _columnsProfileSettingsAppDbData, _foreignKeysProfileSettingsAppDbData, _indicesProfileSettingsAppDbData);
                final TableInfo _existingProfileSettingsAppDbData = TableInfo.read(_db, "ProfileSettingsAppDbData");
                if (!_infoProfileSettingsAppDbData.equals(_existingProfileSettingsAppDbData)) {
                    return new RoomOpenHelper.ValidationResult(false, "ProfileSettingsAppDbData(com.talderen.smartptt.poc.data.database.data.ProfileSettingsAppDbData).\n"
                            + " Expected:\n" + _infoProfileSettingsAppDbData + "\n"
                            + " Found:\n" + _existingProfileSettingsAppDbData);
                }
                // Three columns. timeoutValue is expected as INTEGER, so storing a fractional
                // timeout would need a type change here, in createAllTables and in the version.
                final HashMap<String, TableInfo.Column> _columnsProfileSettingsEmergencyDbData = new HashMap<String, TableInfo.Column>(3);
                _columnsProfileSettingsEmergencyDbData.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsEmergencyDbData.put("enableTimeout", new TableInfo.Column("enableTimeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsEmergencyDbData.put("timeoutValue", new TableInfo.Column("timeoutValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProfileSettingsEmergencyDbData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProfileSettingsEmergencyDbData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProfileSettingsEmergencyDbData = new TableInfo("ProfileSettingsEmergencyDbData", _columnsProfileSettingsEmergencyDbData, _foreignKeysProfileSettingsEmergencyDbData, _indicesProfileSettingsEmergencyDbData);
                final TableInfo _existingProfileSettingsEmergencyDbData = TableInfo.read(_db, "ProfileSettingsEmergencyDbData");
                if (!_infoProfileSettingsEmergencyDbData.equals(_existingProfileSettingsEmergencyDbData)) {
                    return new RoomOpenHelper.ValidationResult(false, "ProfileSettingsEmergencyDbData(com.talderen.smartptt.poc.data.database.data.ProfileSettingsEmergencyDbData).\n"
                            + " Expected:\n" + _infoProfileSettingsEmergencyDbData + "\n"
                            + " Found:\n" + _existingProfileSettingsEmergencyDbData);
                }
                // The four button columns are expected as TEXT NOT NULL. If a column type changed
                // in the file, for example to INTEGER, the column maps would differ and this table
                // would fail validation.
                final HashMap<String, TableInfo.Column> _columnsProfileSettingsHardwareDbData = new HashMap<String, TableInfo.Column>(7);
                _columnsProfileSettingsHardwareDbData.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsHardwareDbData.put("useHardwareButtons", new TableInfo.Column("useHardwareButtons", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsHardwareDbData.put("useBluetooth", new TableInfo.Column("useBluetooth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsHardwareDbData.put("pttHardwareButtons", new TableInfo.Column("pttHardwareButtons", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsHardwareDbData.put("emergencyHardwareButtons", new TableInfo.Column("emergencyHardwareButtons", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsHardwareDbData.put("nextPersonalityButtons", new TableInfo.Column("nextPersonalityButtons", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsHardwareDbData.put("previousPersonalityButtons", new TableInfo.Column("previousPersonalityButtons", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProfileSettingsHardwareDbData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProfileSettingsHardwareDbData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProfileSettingsHardwareDbData = new TableInfo("ProfileSettingsHardwareDbData", _columnsProfileSettingsHardwareDbData, _foreignKeysProfileSettingsHardwareDbData, _indicesProfileSettingsHardwareDbData);
                final TableInfo _existingProfileSettingsHardwareDbData = TableInfo.read(_db, "ProfileSettingsHardwareDbData");
                if (!_infoProfileSettingsHardwareDbData.equals(_existingProfileSettingsHardwareDbData)) {
                    return new RoomOpenHelper.ValidationResult(false, "ProfileSettingsHardwareDbData(com.talderen.smartptt.poc.data.database.data.ProfileSettingsHardwareDbData).\n"
                            + " Expected:\n" + _infoProfileSettingsHardwareDbData + "\n"
                            + " Found:\n" + _existingProfileSettingsHardwareDbData);
                }
                // Eight columns, the widest table. Changing one type, say sendLocationTimeoutSec
                // from INTEGER to REAL, requires edits here, in the CREATE statement and in the
                // schema version. Otherwise a file created by the old schema fails this comparison
                // on open.
                final HashMap<String, TableInfo.Column> _columnsProfileSettingsLocationDbData = new HashMap<String, TableInfo.Column>(8);
                _columnsProfileSettingsLocationDbData.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsLocationDbData.put("shareLocation", new TableInfo.Column("shareLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsLocationDbData.put("mapProvider", new TableInfo.Column("mapProvider", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsLocationDbData.put("cordFormat", new TableInfo.Column("cordFormat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsLocationDbData.put("isUseSendLocationTimeout", new TableInfo.Column("isUseSendLocationTimeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsLocationDbData.put("sendLocationTimeoutSec", new TableInfo.Column("sendLocationTimeoutSec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsLocationDbData.put("isSendLocationOnEmergency", new TableInfo.Column("isSendLocationOnEmergency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsLocationDbData.put("sendLocationOnTransmit", new TableInfo.Column("sendLocationOnTransmit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProfileSettingsLocationDbData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProfileSettingsLocationDbData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProfileSettingsLocationDbData = new TableInfo("ProfileSettingsLocationDbData", _columnsProfileSettingsLocationDbData, _foreignKeysProfileSettingsLocationDbData, _indicesProfileSettingsLocationDbData);
                final TableInfo _existingProfileSettingsLocationDbData = TableInfo.read(_db, "ProfileSettingsLocationDbData");
                if (!_infoProfileSettingsLocationDbData.equals(_existingProfileSettingsLocationDbData)) {
                    return new RoomOpenHelper.ValidationResult(false, "ProfileSettingsLocationDbData(com.talderen.smartptt.poc.data.database.data.ProfileSettingsLocationDbData).\n"
                            + " Expected:\n" + _infoProfileSettingsLocationDbData + "\n"
                            + " Found:\n" + _existingProfileSettingsLocationDbData);
                }
                // The volumes are expected as REAL. A file that stored them as INTEGER would fail
                // the column comparison, even though the values themselves could still be read.
                final HashMap<String, TableInfo.Column> _columnsProfileSettingsSoundDbData = new HashMap<String, TableInfo.Column>(3);
                _columnsProfileSettingsSoundDbData.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsSoundDbData.put("incomingCallVolume", new TableInfo.Column("incomingCallVolume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsSoundDbData.put("outgoingCallVolume", new TableInfo.Column("outgoingCallVolume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProfileSettingsSoundDbData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProfileSettingsSoundDbData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProfileSettingsSoundDbData = new TableInfo("ProfileSettingsSoundDbData", _columnsProfileSettingsSoundDbData, _foreignKeysProfileSettingsSoundDbData, _indicesProfileSettingsSoundDbData);
                final TableInfo _existingProfileSettingsSoundDbData = TableInfo.read(_db, "ProfileSettingsSoundDbData");
                if (!_infoProfileSettingsSoundDbData.equals(_existingProfileSettingsSoundDbData)) {
                    return new RoomOpenHelper.ValidationResult(false, "ProfileSettingsSoundDbData(com.talderen.smartptt.poc.data.database.data.ProfileSettingsSoundDbData).\n"
                            + " Expected:\n" + _infoProfileSettingsSoundDbData + "\n"
                            + " Found:\n" + _existingProfileSettingsSoundDbData);
                }
                // Two columns, so the map is created with capacity 2.
                final HashMap<String, TableInfo.Column> _columnsProfileSettingsVisualDbData = new HashMap<String, TableInfo.Column>(2);
                _columnsProfileSettingsVisualDbData.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsVisualDbData.put("callStatusIndication", new TableInfo.Column("callStatusIndication", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProfileSettingsVisualDbData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProfileSettingsVisualDbData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProfileSettingsVisualDbData = new TableInfo("ProfileSettingsVisualDbData", _columnsProfileSettingsVisualDbData, _foreignKeysProfileSettingsVisualDbData, _indicesProfileSettingsVisualDbData);
                final TableInfo _existingProfileSettingsVisualDbData = TableInfo.read(_db, "ProfileSettingsVisualDbData");
                if (!_infoProfileSettingsVisualDbData.equals(_existingProfileSettingsVisualDbData)) {
                    return new RoomOpenHelper.ValidationResult(false, "ProfileSettingsVisualDbData(com.talderen.smartptt.poc.data.database.data.ProfileSettingsVisualDbData).\n"
                            + " Expected:\n" + _infoProfileSettingsVisualDbData + "\n"
                            + " Found:\n" + _existingProfileSettingsVisualDbData);
                }
                // Five columns: userId plus four INTEGER NOT NULL columns.
                final HashMap<String, TableInfo.Column> _columnsProfileSettingsVisualFilterDbData = new HashMap<String, TableInfo.Column>(5);
                _columnsProfileSettingsVisualFilterDbData.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsVisualFilterDbData.put("isShowAllContacts", new TableInfo.Column("isShowAllContacts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsVisualFilterDbData.put("isShowRxList", new TableInfo.Column("isShowRxList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsVisualFilterDbData.put("isShowPrivateContacts", new TableInfo.Column("isShowPrivateContacts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileSettingsVisualFilterDbData.put("isShowGroupContacts", new TableInfo.Column("isShowGroupContacts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProfileSettingsVisualFilterDbData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProfileSettingsVisualFilterDbData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProfileSettingsVisualFilterDbData = new TableInfo("ProfileSettingsVisualFilterDbData", _columnsProfileSettingsVisualFilterDbData, _foreignKeysProfileSettingsVisualFilterDbData, _indicesProfileSettingsVisualFilterDbData);
                final TableInfo _existingProfileSettingsVisualFilterDbData = TableInfo.read(_db, "ProfileSettingsVisualFilterDbData");
                if (!_infoProfileSettingsVisualFilterDbData.equals(_existingProfileSettingsVisualFilterDbData)) {
                    return new RoomOpenHelper.ValidationResult(false, "ProfileSettingsVisualFilterDbData(com.talderen.smartptt.poc.data.database.data.ProfileSettingsVisualFilterDbData).\n"
                            + " Expected:\n" + _infoProfileSettingsVisualFilterDbData + "\n"
                            + " Found:\n" + _existingProfileSettingsVisualFilterDbData);
                }
                // For the auto-id tables, id is expected with notNull false but primary-key
                // position 1, which mirrors INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL.
                // Expecting true here would make validation fail against a file that
                // createAllTables itself had produced.
                final HashMap<String, TableInfo.Column> _columnsMutedContactDbData = new HashMap<String, TableInfo.Column>(3);
                _columnsMutedContactDbData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMutedContactDbData.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMutedContactDbData.put("mutedContactId", new TableInfo.Column("mutedContactId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMutedContactDbData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMutedContactDbData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMutedContactDbData = new TableInfo("MutedContactDbData", _columnsMutedContactDbData, _foreignKeysMutedContactDbData, _indicesMutedContactDbData);
                final TableInfo _existingMutedContactDbData = TableInfo.read(_db, "MutedContactDbData");
                if (!_infoMutedContactDbData.equals(_existingMutedContactDbData)) {
                    return new RoomOpenHelper.ValidationResult(false, "MutedContactDbData(com.talderen.smartptt.poc.data.database.data.MutedContactDbData).\n"
                            + " Expected:\n" + _infoMutedContactDbData + "\n"
                            + " Found:\n" + _existingMutedContactDbData);
                }
                // ChatDbData follows the same pattern: a nullable id key plus three NOT NULL
                // columns, four in total.
                final HashMap<String, TableInfo.Column> _columnsChatDbData = new HashMap<String, TableInfo.Column>(4);
                _columnsChatDbData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatDbData.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatDbData.put("participantId", new TableInfo.Column("participantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatDbData.put("unreadMessagesCount", new TableInfo.Column("unreadMessagesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChatDbData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChatDbData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChatDbData = new TableInfo("ChatDbData", _columnsChatDbData, _foreignKeysChatDbData, _indicesChatDbData);
                final TableInfo _existingChatDbData = TableInfo.read(_db, "ChatDbData");
                if (!_infoChatDbData.equals(_existingChatDbData)) {
                    return new RoomOpenHelper.ValidationResult(false, "ChatDbData(com.talderen.smartptt.poc.data.database.data.ChatDbData).\n"
                            + " Expected:\n" + _infoChatDbData + "\n"
                            + " Found:\n" + _existingChatDbData);
                }
                // Two TEXT NOT NULL columns, with propertyKey at primary-key position 1 and
                // propertyValue outside the key.
                final HashMap<String, TableInfo.Column> _columnsAppPropertyDbData = new HashMap<String, TableInfo.Column>(2);
                _columnsAppPropertyDbData.put("propertyKey", new TableInfo.Column("propertyKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppPropertyDbData.put("propertyValue", new TableInfo.Column("propertyValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppPropertyDbData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppPropertyDbData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppPropertyDbData = new TableInfo("AppPropertyDbData", _columnsAppPropertyDbData, _foreignKeysAppPropertyDbData, _indicesAppPropertyDbData);
                final TableInfo _existingAppPropertyDbData = TableInfo.read(_db, "AppPropertyDbData");
                if (!_infoAppPropertyDbData.equals(_existingAppPropertyDbData)) {
                    return new RoomOpenHelper.ValidationResult(false, "AppPropertyDbData(com.talderen.smartptt.poc.data.database.data.AppPropertyDbData).\n"
                            + " Expected:\n" + _infoAppPropertyDbData + "\n"
                            + " Found:\n" + _existingAppPropertyDbData);
                }
                // Five columns: the nullable id key plus name, address, port and useSSL, each NOT
                // NULL. This is the last of the twelve checks.
                final HashMap<String, TableInfo.Column> _columnsServerDbData = new HashMap<String, TableInfo.Column>(5);
                _columnsServerDbData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServerDbData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServerDbData.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServerDbData.put("port", new TableInfo.Column("port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServerDbData.put("useSSL", new TableInfo.Column("useSSL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysServerDbData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesServerDbData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoServerDbData = new TableInfo("ServerDbData", _columnsServerDbData, _foreignKeysServerDbData, _indicesServerDbData);
                final TableInfo _existingServerDbData = TableInfo.read(_db, "ServerDbData");
                if (!_infoServerDbData.equals(_existingServerDbData)) {
                    return new RoomOpenHelper.ValidationResult(false, "ServerDbData(com.talderen.smartptt.poc.data.database.data.ServerDbData).\n"
                            + " Expected:\n" + _infoServerDbData + "\n"
                            + " Found:\n" + _existingServerDbData);
                }
                // Reached only when all twelve comparisons have passed. A successful result
                // carries a null message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "db72088f673a843305a57906997a515b", "bfdd93645b4494d7e4995203c3c662f2");
        // The helper configuration takes the context and file name from the database configuration
        // and installs the callback above. Every create, upgrade and open therefore goes through
        // the delegate. In SupportSQLiteOpenHelper, a null name means an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The helper itself comes from the factory in the configuration, so the engine behind it
        // is chosen when the database is built, not in this method.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Tells the tracker which tables to watch: all twelve data tables, with no shadow tables and
     * no views. A table left off this list would change without notifying observers of queries
     * that read it.
     */
    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ProfileAuthInfoDbData","ProfileSettingsAppDbData","ProfileSettingsEmergencyDbData","ProfileSettingsHardwareDbData","ProfileSettingsLocationDbData","ProfileSettingsSoundDbData","ProfileSettingsVisualDbData","ProfileSettingsVisualFilterDbData","MutedContactDbData","ChatDbData","AppPropertyDbData","ServerDbData");
    }

    /**
     * Empties every data table but keeps the schema and room_master_table. assertNotMainThread
     * stops it from running on the main thread, because it does disk work and ends with a full
     * checkpoint and a vacuum.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        // The writable database is fetched before the transaction starts. The same handle runs the
        // deletes and the cleanup in finally.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All twelve deletes share one transaction. If any statement throws,
            // setTransactionSuccessful is skipped, and endTransaction rolls back every delete,
            // leaving all tables as they were.
            super.beginTransaction();
            // With no foreign keys in the schema, the order of these deletes carries no
            // constraint.
            _db.execSQL("DELETE FROM `ProfileAuthInfoDbData`");
            _db.execSQL("DELETE FROM `ProfileSettingsAppDbData`");
            _db.execSQL("DELETE FROM `ProfileSettingsEmergencyDbData`");
            _db.execSQL("DELETE FROM `ProfileSettingsHardwareDbData`");
            _db.execSQL("DELETE FROM `ProfileSettingsLocationDbData`");
            _db.execSQL("DELETE FROM `ProfileSettingsSoundDbData`");
            _db.execSQL("DELETE FROM `ProfileSettingsVisualDbData`");
            _db.execSQL("DELETE FROM `ProfileSettingsVisualFilterDbData`");
            _db.execSQL("DELETE FROM `MutedContactDbData`");
            _db.execSQL("DELETE FROM `ChatDbData`");
            _db.execSQL("DELETE FROM `AppPropertyDbData`");
            // DELETE FROM leaves AUTOINCREMENT counters in place. After clearing a table whose
            // highest id was 5, the next inserted row gets id 6, not 1.
            _db.execSQL("DELETE FROM `ServerDbData`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is closed even if a delete fails.
            // The checkpoint and vacuum below also run in that case.
            super.endTransaction();
            // A full WAL checkpoint copies logged changes back into the main database file. The
            // returned cursor is closed straight away because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot run VACUUM inside a transaction. If the caller already held an outer
            // transaction, endTransaction above only closed a nested level, so the vacuum is
            // skipped and the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports, twelve entries
     * in all. The database can use this map to check that every required converter has been
     * supplied. A new DAO needs its own entry here.
     */
    @NonNull
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ProfileAuthInfoDao.class, ProfileAuthInfoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ProfileSettingsAppDao.class, ProfileSettingsAppDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ProfileSettingsEmergencyDao.class, ProfileSettingsEmergencyDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ProfileSettingsHardwareDao.class, ProfileSettingsHardwareDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ProfileSettingsLocationDao.class, ProfileSettingsLocationDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ProfileSettingsSoundDao.class, ProfileSettingsSoundDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(MutedContactDao.class, MutedContactDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ChatsDao.class, ChatsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AppPropertyDao.class, AppPropertyDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ServerDao.class, ServerDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ProfileSettingsVisualDao.class, ProfileSettingsVisualDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ProfileSettingsVisualFilterDao.class, ProfileSettingsVisualFilterDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * No auto-migration specs are needed. A new empty set is returned on each call.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Returns an empty list, so this class adds no automatic migrations. Moving between schema
     * versions depends on the migrations or fallback the database was configured with.
     */
    @Override
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    /**
     * Double-checked lazy getter. The unlocked read of the volatile field returns an existing
     * instance cheaply. Otherwise the lock on this database is taken and the field checked again,
     * so two threads racing on first use still end up sharing a single AppPropertyDao_Impl.
     */
    @Override
    public AppPropertyDao appSettingsDao() {
        if (_appPropertyDao != null) {
            return _appPropertyDao;
        } else {
            synchronized(this) {
                // This second check is needed: another thread may have created the instance
                // between the unlocked read and this thread getting the lock.
                if(_appPropertyDao == null) {
                    _appPropertyDao = new AppPropertyDao_Impl(this);
                }
                return _appPropertyDao;
            }
        }
    }

    /**
     * Creates a single ChatsDao_Impl per database object and returns it on every call, using the
     * same double-checked locking.
     */
    @Override
    public ChatsDao chatsDao() {
        if (_chatsDao != null) {
            return _chatsDao;
        } else {
            synchronized(this) {
                if(_chatsDao == null) {
                    _chatsDao = new ChatsDao_Impl(this);
                }
                return _chatsDao;
            }
        }
    }

    /**
     * Once-per-database MutedContactDao_Impl. After the first call, later calls skip the lock.
     */
    @Override
    public MutedContactDao mutedContactsDao() {
        if (_mutedContactDao != null) {
            return _mutedContactDao;
        } else {
            synchronized(this) {
                if(_mutedContactDao == null) {
                    _mutedContactDao = new MutedContactDao_Impl(this);
                }
                return _mutedContactDao;
            }
        }
    }

    /**
     * Lazily builds a ProfileAuthInfoDao_Impl bound to this database, at most once.
     */
    @Override
    public ProfileAuthInfoDao profileAuthInfoDao() {
        if (_profileAuthInfoDao != null) {
            return _profileAuthInfoDao;
        } else {
            synchronized(this) {
                if(_profileAuthInfoDao == null) {
                    _profileAuthInfoDao = new ProfileAuthInfoDao_Impl(this);
                }
                return _profileAuthInfoDao;
            }
        }
    }

    /**
     * Same pattern for ProfileSettingsAppDao_Impl: an unlocked fast path, then a locked recheck
     * and create.
     */
    @Override
    public ProfileSettingsAppDao profileSettingsAppDao() {
        if (_profileSettingsAppDao != null) {
            return _profileSettingsAppDao;
        } else {
            synchronized(this) {
                if(_profileSettingsAppDao == null) {
                    _profileSettingsAppDao = new ProfileSettingsAppDao_Impl(this);
                }
                return _profileSettingsAppDao;
            }
        }
    }

    /**
     * Returns the cached ProfileSettingsEmergencyDao_Impl, creating it under the shared lock on
     * first use.
     */
    @Override
    public ProfileSettingsEmergencyDao profileSettingsEmergencyDao() {
        if (_profileSettingsEmergencyDao != null) {
            return _profileSettingsEmergencyDao;
        } else {
            synchronized(this) {
                if(_profileSettingsEmergencyDao == null) {
                    _profileSettingsEmergencyDao = new ProfileSettingsEmergencyDao_Impl(this);
                }
                return _profileSettingsEmergencyDao;
            }
        }
    }

    /**
     * One ProfileSettingsHardwareDao_Impl per database object, created on first request.
     */
    @Override
    public ProfileSettingsHardwareDao profileSettingsHardwareDao() {
        if (_profileSettingsHardwareDao != null) {
            return _profileSettingsHardwareDao;
        } else {
            synchronized(this) {
                if(_profileSettingsHardwareDao == null) {
                    _profileSettingsHardwareDao = new ProfileSettingsHardwareDao_Impl(this);
                }
                return _profileSettingsHardwareDao;
            }
        }
    }

    /**
     * Lazily creates a ProfileSettingsLocationDao_Impl and shares it between callers.
     */
    @Override
    public ProfileSettingsLocationDao profileSettingsLocationDao() {
        if (_profileSettingsLocationDao != null) {
            return _profileSettingsLocationDao;
        } else {
            synchronized(this) {
                if(_profileSettingsLocationDao == null) {
                    _profileSettingsLocationDao = new ProfileSettingsLocationDao_Impl(this);
                }
                return _profileSettingsLocationDao;
            }
        }
    }

    /**
     * Once-per-database ProfileSettingsSoundDao_Impl, built under the lock on this instance.
     */
    @Override
    public ProfileSettingsSoundDao profileSettingsSoundDao() {
        if (_profileSettingsSoundDao != null) {
            return _profileSettingsSoundDao;
        } else {
            synchronized(this) {
                if(_profileSettingsSoundDao == null) {
                    _profileSettingsSoundDao = new ProfileSettingsSoundDao_Impl(this);
                }
                return _profileSettingsSoundDao;
            }
        }
    }

    /**
     * Returns a single ProfileSettingsVisualDao_Impl, built on first call and reused afterwards.
     */
    @Override
    public ProfileSettingsVisualDao profileSettingsVisualDao() {
        if (_profileSettingsVisualDao != null) {
            return _profileSettingsVisualDao;
        } else {
            synchronized(this) {
                if(_profileSettingsVisualDao == null) {
                    _profileSettingsVisualDao = new ProfileSettingsVisualDao_Impl(this);
                }
                return _profileSettingsVisualDao;
            }
        }
    }

    /**
     * The returned type is ProfileSettingsVisualFilterDao, stored in
     * _profileSettingsVisualFilterDao and created once, like the others.
     */
    @Override
    public ProfileSettingsVisualFilterDao profileSettingsVisualFilterContactsDao() {
        if (_profileSettingsVisualFilterDao != null) {
            return _profileSettingsVisualFilterDao;
        } else {
            synchronized(this) {
                if(_profileSettingsVisualFilterDao == null) {
                    _profileSettingsVisualFilterDao = new ProfileSettingsVisualFilterDao_Impl(this);
                }
                return _profileSettingsVisualFilterDao;
            }
        }
    }

    /**
     * The last lazy getter: a single ServerDao_Impl per database. Like the other eleven, it holds
     * the database's own monitor only while creating the instance.
     */
    @Override
    public ServerDao serverDao() {
        if (_serverDao != null) {
            return _serverDao;
        } else {
            synchronized(this) {
                if(_serverDao == null) {
                    _serverDao = new ServerDao_Impl(this);
                }
                return _serverDao;
            }
        }
    }
}
