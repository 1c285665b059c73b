/*
 * Concrete Room database behind LeaguesDatabase. It creates, drops, checks and tracks the leagues
 * and leagues_key tables, and lazily builds one LeaguesDaoImpl. Room uses the delegate from
 * createOpenDelegate when opening the database. The delegate builds the tables on a fresh file,
 * compares the live schema with the expected columns, and starts the invalidation tracker so that
 * DAO flows emit again after writes. The version here must stay 1 to match the @Database
 * annotation. The first hash given to the delegate is the same string that createAllTables writes
 * into room_master_table.
 */
package cz.garrimex.sazkabet.velderio.leagues.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class LeaguesDatabase_Impl : LeaguesDatabase() {
  /**
   * lazy builds the DAO once per database instance, on the first read of leaguesDao, and returns
   * that same object afterwards.
   */
  private val _leaguesDao: Lazy<LeaguesDao> = lazy {
    LeaguesDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "e253d823167da6817ea213f355256f69", "17a4282083d0945da370bb86e1484e08") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The primary key spans id, key_sport_id and key_start_time_range, so one league id can
        // have one row per sport and time range.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `leagues` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `country_name` TEXT, `display_order` INTEGER NOT NULL, `number_of_events` INTEGER, `drilldown_names` TEXT NOT NULL, `expires_in` TEXT NOT NULL, `key_sport_id` TEXT NOT NULL, `key_start_time_range` TEXT NOT NULL, PRIMARY KEY(`id`, `key_sport_id`, `key_start_time_range`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `leagues_key` (`sport_id` TEXT NOT NULL, `start_time_range` TEXT NOT NULL, PRIMARY KEY(`sport_id`, `start_time_range`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Writes the schema identity into a fixed row, so that a later open can compare it with
        // the hash held by the delegate.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e253d823167da6817ea213f355256f69')")
      }

      // Drops only the two data tables. room_master_table is left in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `leagues`")
        connection.execSQL("DROP TABLE IF EXISTS `leagues_key`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Tracking has to start when the database opens, or Flow queries such as observeLeagues
        // would get no change notices.
        this@LeaguesDatabase_Impl.internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Clears FTS sync triggers before a migration. No FTS shadow tables are declared for this
        // schema.
        dropFtsSyncTriggers(connection)
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsLeagues: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The first four Column arguments are the name, the type, the not-null flag and the
        // position in the primary key, with 0 for columns outside the key. Positions 1 to 3 give
        // the composite key order id, key_sport_id, key_start_time_range.
        _columnsLeagues.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsLeagues.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsLeagues.put("country_name", TableInfo.Column("country_name", "TEXT", false, 0, null, 1))
        _columnsLeagues.put("display_order", TableInfo.Column("display_order", "INTEGER", true, 0, null, 1))
        _columnsLeagues.put("number_of_events", TableInfo.Column("number_of_events", "INTEGER", false, 0, null, 1))
        _columnsLeagues.put("drilldown_names", TableInfo.Column("drilldown_names", "TEXT", true, 0, null, 1))
        _columnsLeagues.put("expires_in", TableInfo.Column("expires_in", "TEXT", true, 0, null, 1))
        _columnsLeagues.put("key_sport_id", TableInfo.Column("key_sport_id", "TEXT", true, 2, null, 1))
        _columnsLeagues.put("key_start_time_range", TableInfo.Column("key_start_time_range", "TEXT", true, 3, null, 1))
        val _foreignKeysLeagues: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLeagues: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLeagues: TableInfo = TableInfo("leagues", _columnsLeagues, _foreignKeysLeagues, _indicesLeagues)
        val _existingLeagues: TableInfo = TableInfo.read(connection, "leagues")
        // Any difference in columns, nullability, key order, foreign keys or indices fails the
        // check at once. leagues_key is then not checked, and the message shows both the expected
        // and the found table info.
        if (!_infoLeagues.equals(_existingLeagues)) {
          return RoomOpenDelegate.ValidationResult(false, "leagues(cz.garrimex.sazkabet.velderio.leagues.db.LeagueEntity).\n" + " Expected:\n" + _infoLeagues + "\n" + " Found:\n" + _existingLeagues)
        }
        val _columnsLeaguesKey: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLeaguesKey.put("sport_id", TableInfo.Column("sport_id", "TEXT", true, 1, null, 1))
        _columnsLeaguesKey.put("start_time_range", TableInfo.Column("start_time_range", "TEXT", true, 2, null, 1))
        val _foreignKeysLeaguesKey: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLeaguesKey: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLeaguesKey: TableInfo = TableInfo("leagues_key", _columnsLeaguesKey, _foreignKeysLeaguesKey,
            _indicesLeaguesKey)
        val _existingLeaguesKey: TableInfo = TableInfo.read(connection, "leagues_key")
        if (!_infoLeaguesKey.equals(_existingLeaguesKey)) {
          return RoomOpenDelegate.ValidationResult(false, "leagues_key(cz.garrimex.sazkabet.velderio.leagues.db.LeaguesKeyEntity).\n"
              + " Expected:\n" + _infoLeaguesKey + "\n" + " Found:\n" + _existingLeaguesKey)
        }
        // Reached only when both tables match what is expected.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Both tables are watched for changes. The maps are empty because there are no shadow tables
    // or views.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "leagues", "leagues_key")
  }

  public override fun clearAllTables() {
    // false tells the clear that neither table declares foreign keys, matching the empty foreign
    // key sets above.
    super.performClear(false, "leagues", "leagues_key")
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // Returns an empty list, since no auto-migrations are defined for this schema.
    val autoMigrations: MutableList<Migration> = mutableListOf()
    return autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Registers the converter classes that LeaguesDaoImpl reports, keyed by the DAO interface.
    // This lets Room check that they were supplied when the database was built.
    _typeConvertersMap.put(LeaguesDao::class, LeaguesDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Every read returns the same lazily built DAO instance.
   */
  public override val leaguesDao: LeaguesDao
    get() = _leaguesDao.value
}
