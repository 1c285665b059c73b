/*
 * Concrete Room database for schema version 1 with one table, soft_info_message.
 * createOpenDelegate tells Room how to create, drop and validate that table and what to run on
 * open and before migration. createInvalidationTracker registers the same table for change
 * tracking, and clearAllTables empties it. The dao property builds a single
 * SoftInfoMessageDao_Impl over this database the first time it is read. No type converters,
 * auto-migration specs or auto-migrations are declared.
 */
package cz.garrimex.maintenance.persistance

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.migration.Migration
import app.softinfo.SoftInfoMessageDao
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION"])
public class SoftInfoMessagesDatabase_Impl : SoftInfoMessagesDatabase() {
  /**
   * lazy creates the DAO on the first read of dao and returns that same instance afterwards; the
   * default lazy mode is synchronized, so concurrent first reads still share one instance.
   */
  private val _dao: Lazy<SoftInfoMessageDao> = lazy {
    SoftInfoMessageDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Arguments are the schema version, the identity hash and a legacy hash; the first hash string
    // is the same one createAllTables writes into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "762ab26e02072d60b0cb23baede46461", "bf19bec10fb055edc3fc6ae50ca6aaab") {
      // Creates the message table and records the schema identity hash.
      public override fun createAllTables(connection: SQLiteConnection) {
        // id is the primary key without AUTOINCREMENT, and apiId gets no unique constraint or
        // index.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `soft_info_message` (`apiId` TEXT NOT NULL, `text` TEXT NOT NULL, `frequency` INTEGER NOT NULL, `seen_counter` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Room keeps its identity hash in the row with id 42; INSERT OR REPLACE keeps that table
        // at a single row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '762ab26e02072d60b0cb23baede46461')")
      }

      // Drops the message table.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `soft_info_message`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Sets up the invalidation tracker on this connection.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // FTS sync triggers are dropped before a migration runs.
        dropFtsSyncTriggers(connection)
      }

      // Compares the expected table schema with the one found in the database.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsSoftInfoMessage: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // Column arguments are name, type, notNull, primary key position, default value and
        // created-from; only id has primary key position 1, and all the others have 0.
        _columnsSoftInfoMessage.put("apiId", TableInfo.Column("apiId", "TEXT", true, 0, null, 1))
        _columnsSoftInfoMessage.put("text", TableInfo.Column("text", "TEXT", true, 0, null, 1))
        _columnsSoftInfoMessage.put("frequency", TableInfo.Column("frequency", "INTEGER", true, 0, null, 1))
        _columnsSoftInfoMessage.put("seen_counter", TableInfo.Column("seen_counter", "INTEGER", true, 0, null, 1))
        _columnsSoftInfoMessage.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        val _foreignKeysSoftInfoMessage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSoftInfoMessage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSoftInfoMessage: TableInfo = TableInfo("soft_info_message", _columnsSoftInfoMessage,
            _foreignKeysSoftInfoMessage, _indicesSoftInfoMessage)
        val _existingSoftInfoMessage: TableInfo = TableInfo.read(connection, "soft_info_message")
        // Any difference in columns, foreign keys or indices gives an invalid result whose message
        // shows the expected and the found table side by side.
        if (!_infoSoftInfoMessage.equals(_existingSoftInfoMessage)) {
          return RoomOpenDelegate.ValidationResult(false, ("soft_info_message(cz.garrimex.maintenance.persistance.SoftInfoMessageEntity).\n"
                  + " Expected:\n" + _infoSoftInfoMessage + "\n"
                  + " Found:\n" + _existingSoftInfoMessage))
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "soft_info_message")
  }

  public override fun clearAllTables() {
    // false tells performClear that the table has no foreign keys, so no foreign-key handling is
    // needed while clearing.
    super.performClear(false, "soft_info_message")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(SoftInfoMessageDao::class, SoftInfoMessageDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Both auto-migration methods return empty collections, so no auto-migration is defined for this
   * database.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each read returns the same lazily created DAO instance.
   */
  public override val dao: SoftInfoMessageDao
    get() = _dao.value
}
