/*
 * Supplies the concrete Room database. It creates, validates and clears the single
 * seen_popup_banner table and gives out one lazily built store bound to this database. Room uses
 * the delegate from createOpenDelegate when it opens the file. The delegate creates the tables on
 * a fresh file and records a hash in room_master_table. On each open it starts table-change
 * tracking and compares the live table with the expected one. The invalidation tracker watches the
 * same table, so observers of it learn about writes.
 */
package cz.garrimex.sazkabet.navigation.eventqueue.popupbanner.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import app.banner.seen.SeenPopupBannerStore

import kotlin.Lazy
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class SeenPopupBannersDatabase_Impl : SeenPopupBannersDatabase() {
  /**
   * The lazy block builds the store on the first request and returns the same instance afterwards,
   * so all callers share one insert adapter.
   */
  private val seenPopupBannerDao: Lazy<SeenPopupBannerStore> = lazy {
    SeenPopupBannerDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument, 1, is the schema version and matches the @Database version. The second
    // string is the same value that createAllTables writes into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "06181c5cec2556e29802102d33f30b83", "3e61a60fd67f9a9543e7edb7281d918d") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `seen_popup_banner` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 keeps the hash that later opens read back to check that the stored schema still
        // matches this code.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '06181c5cec2556e29802102d33f30b83')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `seen_popup_banner`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starting the invalidation tracker on every open lets change notifications for
        // seen_popup_banner work on this connection.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsSeenPopupBanner: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        _columnsSeenPopupBanner.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSeenPopupBanner: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesSeenPopupBanner: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoSeenPopupBanner: TableInfo = TableInfo("seen_popup_banner", _columnsSeenPopupBanner, _foreignKeysSeenPopupBanner, _indicesSeenPopupBanner)
        val _existingSeenPopupBanner: TableInfo = read(connection, "seen_popup_banner")
        // Validation fails on any difference in columns, types, nullability, primary key position,
        // foreign keys or indices. The message then lists the expected table info followed by the
        // found table info.
        if (!_infoSeenPopupBanner.equals(_existingSeenPopupBanner)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |seen_popup_banner(cz.garrimex.sazkabet.navigation.eventqueue.popupbanner.db.SeenPopupBanner).
              | Expected:
              |""".trimMargin() + _infoSeenPopupBanner + """
              |
              | Found:
              |""".trimMargin() + _existingSeenPopupBanner)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "seen_popup_banner")
  }

  public override fun clearAllTables() {
    // Passing false tells the clear that the table has no foreign keys, which matches the empty
    // foreign-key set used in validation.
    super.performClear(false, "seen_popup_banner")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>, List<KClass<*>>>()
    // The store type maps to its converter list, and that list is empty because the only column is
    // plain text.
    _typeConvertersMap.put(SeenPopupBannerStore::class, SeenPopupBannerDao_Impl.getTypeConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
    return _autoMigrations
  }

  public override fun seenPopupBannerDao(): SeenPopupBannerStore = seenPopupBannerDao.value
}
