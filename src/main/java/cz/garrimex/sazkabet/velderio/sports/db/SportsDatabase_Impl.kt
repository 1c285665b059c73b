/*
 * Supplies the concrete database: it creates and checks the schema, tracks table changes for
 * observing queries, and hands out one lazily built SportsDao_Impl. On open, the delegate either
 * creates the tables or compares the existing ones column by column against the expected layout,
 * then starts the invalidation tracker that getSportsByKey's Flow relies on. The table names
 * sports and sports_key recur in creation, dropping, tracking and clearing, so a new table has to
 * appear in all four.
 */
package cz.garrimex.sazkabet.velderio.sports.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SportsDatabase_Impl : SportsDatabase() {
	/**
	 * Built on the first getSportsDao call and then reused, so every caller shares one DAO and its
	 * converters.
	 */
	private val _sportsDao: Lazy<SportsDao> = lazy {
		SportsDao_Impl(this)
	}

	protected override fun createOpenDelegate(): RoomOpenDelegate {
		// The version 1 matches the @Database version; the first string argument is the same value
		// createAllTables writes into room_master_table.
		val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
		    "3cd51b4a19d91b298323806a6bc5e50e", "a7654705f9448c11783f66bb5893bd6c") {
			public override fun createAllTables(connection: SQLiteConnection): Unit {
			    // Rows are unique per id and scope: the primary key spans id and both key columns,
			    // in that order.
			    connection.execSQL("CREATE TABLE IF NOT EXISTS `sports` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `code` TEXT NOT NULL, `display_order` INTEGER NOT NULL, `number_of_events` INTEGER, `expires_in` TEXT NOT NULL, `key_event_state` TEXT NOT NULL, `key_start_time_range` TEXT NOT NULL, PRIMARY KEY(`id`, `key_event_state`, `key_start_time_range`))")
			    connection.execSQL("CREATE TABLE IF NOT EXISTS `sports_key` (`event_state` TEXT NOT NULL, `start_time_range` TEXT NOT NULL, PRIMARY KEY(`event_state`, `start_time_range`))")
			    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
			    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3cd51b4a19d91b298323806a6bc5e50e')")
			}

			// Only the two entity tables are dropped; room_master_table stays.
			public override fun dropAllTables(connection: SQLiteConnection): Unit {
			    connection.execSQL("DROP TABLE IF EXISTS `sports`")
			    connection.execSQL("DROP TABLE IF EXISTS `sports_key`")
			}

			public override fun onCreate(connection: SQLiteConnection): Unit {
			}

			public override fun onOpen(connection: SQLiteConnection): Unit {
			    // Starts change tracking on this connection, which Flow queries need in order to
			    // hear about writes.
			    internalInitInvalidationTracker(connection)
			}

			public override fun onPreMigrate(connection: SQLiteConnection): Unit {
			}

			public override fun onPostMigrate(connection: SQLiteConnection): Unit {
			    dropFtsSyncTriggers(connection)
			}

			public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
			    val _columnsSports: MutableMap<String, TableInfo.Column> = mutableMapOf()
			    // Arguments are name, SQL type, NOT NULL flag and position in the primary key, 0
			    // meaning not part of it; positions 1 to 3 must mirror the PRIMARY KEY order in
			    // createAllTables.
			    _columnsSports.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
			    _columnsSports.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
			    _columnsSports.put("code", TableInfo.Column("code", "TEXT", true, 0, null, 1))
			    _columnsSports.put("display_order", TableInfo.Column("display_order", "INTEGER", true, 0, null,
			        1))
			    // The only nullable column, matching the event count that insert may bind as NULL.
			    _columnsSports.put("number_of_events", TableInfo.Column("number_of_events", "INTEGER", false, 0,
			        null, 1))
			    _columnsSports.put("expires_in", TableInfo.Column("expires_in", "TEXT", true, 0, null, 1))
			    _columnsSports.put("key_event_state", TableInfo.Column("key_event_state", "TEXT", true, 2, null,
			        1))
			    _columnsSports.put("key_start_time_range", TableInfo.Column("key_start_time_range", "TEXT", true, 3,
			        null, 1))
			    val _foreignKeysSports: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
			    val _indicesSports: MutableSet<TableInfo.Index> = mutableSetOf()
			    val _infoSports: TableInfo = TableInfo("sports", _columnsSports, _foreignKeysSports, _indicesSports)
			    val _existingSports: TableInfo = read(connection, "sports")
			    // Any difference fails validation with both layouts in the message; sports is
			    // checked first, so a mismatch there hides one in sports_key.
			    if (!_infoSports.equals(_existingSports)) {
			      return RoomOpenDelegate.ValidationResult(false,
			          "sports(cz.garrimex.sazkabet.velderio.sports.db.SportEntity).\n Expected:\n" + _infoSports +
			          "\n Found:\n" + _existingSports)
			    }
			    val _columnsSportsKey: MutableMap<String, TableInfo.Column> = mutableMapOf()
			    _columnsSportsKey.put("event_state", TableInfo.Column("event_state", "TEXT", true, 1, null, 1))
			    _columnsSportsKey.put("start_time_range", TableInfo.Column("start_time_range", "TEXT", true, 2,
			        null, 1))
			    val _foreignKeysSportsKey: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
			    val _indicesSportsKey: MutableSet<TableInfo.Index> = mutableSetOf()
			    val _infoSportsKey: TableInfo = TableInfo("sports_key", _columnsSportsKey, _foreignKeysSportsKey,
			        _indicesSportsKey)
			    val _existingSportsKey: TableInfo = read(connection, "sports_key")
			    if (!_infoSportsKey.equals(_existingSportsKey)) {
			      return RoomOpenDelegate.ValidationResult(false,
			          "sports_key(cz.garrimex.sazkabet.velderio.sports.db.SportsKeyEntity).\n Expected:\n" + _infoSportsKey +
			          "\n Found:\n" + _existingSportsKey)
			    }
			    return RoomOpenDelegate.ValidationResult(true, null)
			  }
			}
		return _openDelegate
	}

	protected override fun createInvalidationTracker(): InvalidationTracker {
		val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
		val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
		// No shadow or view tables exist, so only the two real tables are watched.
		return InvalidationTracker(this, _shadowTablesMap, _viewTables, "sports", "sports_key")
	}

	public override fun clearAllTables(): Unit {
		// False because neither table declares foreign keys; rows of both tables are cleared.
		super.performClear(false, "sports", "sports_key")
	}

	protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
		val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
		// The DAO needs no externally supplied converters, so its entry is an empty list.
		_typeConvertersMap.put(SportsDao::class, SportsDao_Impl.getRequiredConverters())
		return _typeConvertersMap
	}

	public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

	/**
	 * No auto migrations or migration specs are declared for this schema.
	 */
	public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
	    AutoMigrationSpec>): List<Migration> {
		val _autoMigrations: MutableList<Migration> = mutableListOf()
		return _autoMigrations
	}

	public override fun getSportsDao(): SportsDao = _sportsDao.value
}
