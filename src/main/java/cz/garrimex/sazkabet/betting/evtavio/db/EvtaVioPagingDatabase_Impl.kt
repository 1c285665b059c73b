/*
 * Builds the concrete Room database for the three paging tables: it creates, drops and checks
 * their schema, tracks them for change notifications, and hands out one lazily built store per
 * table. Room calls createOpenDelegate when it opens the file. createAllTables runs on a fresh
 * file, onValidateSchema compares each existing table with its expected columns and key order, and
 * onOpen starts the invalidation tracker that the stores' flows rely on. All three stores receive
 * this instance, so their queries run on this database and their writes are reported to the same
 * tracker.
 */
package cz.garrimex.sazkabet.betting.evtavio.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import betting.evtavio.data.BetDao
import betting.evtavio.data.BetRemoteKeyStore
import betting.evtavio.data.RepoStore
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName", "ClassName")
public class EvtaVioPagingDatabase_Impl : EvtaVioPagingDatabase() {
  /**
   * Each store is built on first access with Kotlin's default synchronized lazy, so repeated
   * getter calls return one shared instance per database.
   */
  private val _settledBetDao: Lazy<RepoStore> = lazy {
    SettledBetDao(this)
  }

  /**
   * Backs unsettledBetDao and is created once, on first use, like the settled store.
   */
  private val _unsettledBetDao: Lazy<BetDao> = lazy {
    UnsettledBetDaoImpl(this)
  }

  private val _betsRemoteKeyDao: Lazy<BetRemoteKeyStore> = lazy {
    RoomBetsRemoteKeyDao(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 1 with two identity hashes. On later opens Room compares the stored hash with
    // these, so the first argument must equal the value that createAllTables writes into
    // room_master_table.
    val _delegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "37a39b745c908f145eb8663d0cd4a400", "f2284f7767cc28496f22c40005900983") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Only the two bonus_ columns accept NULL, and numberOfLegs is the one INTEGER column.
        // Everything else, amounts and timestamps included, is TEXT, and rows are keyed by id
        // alone.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `paging_settled_bet` (`id` TEXT NOT NULL, `ticketNumber` TEXT NOT NULL, `placedAt` TEXT NOT NULL, `settledAt` TEXT NOT NULL, `stake` TEXT NOT NULL, `odds` TEXT NOT NULL, `actualWin` TEXT NOT NULL, `refunds` TEXT NOT NULL, `outcomes` TEXT NOT NULL, `numberOfLegs` INTEGER NOT NULL, `betType` TEXT NOT NULL, `status` TEXT NOT NULL, `bonus_percentage` TEXT, `bonus_monetaryValue` TEXT, PRIMARY KEY(`id`))")
        // Unlike the settled table, the key here is (id, betSource), so one id can hold one row
        // per source. cashout_value and the bonus columns may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `paging_unsettled_bet` (`id` TEXT NOT NULL, `ticketNumber` TEXT NOT NULL, `placedAt` TEXT NOT NULL, `stake` TEXT NOT NULL, `odds` TEXT NOT NULL, `possibleWin` TEXT NOT NULL, `betSource` TEXT NOT NULL, `outcomes` TEXT NOT NULL, `numberOfLegs` INTEGER NOT NULL, `betType` TEXT NOT NULL, `status` TEXT NOT NULL, `cashout_value` TEXT, `bonus_percentage` TEXT, `bonus_monetaryValue` TEXT, PRIMARY KEY(`id`, `betSource`))")
        // Holds one paging key row per (betId, betType) pair, and nextKey may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bets_remote_keys` (`betId` TEXT NOT NULL, `betType` TEXT NOT NULL, `nextKey` TEXT, PRIMARY KEY(`betId`, `betType`))")
        // Room reads row 42 of this table on later opens to check the identity hash. INSERT OR
        // REPLACE keeps a single such row even if creation runs again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37a39b745c908f145eb8663d0cd4a400')")
      }

      // Drops only the three data tables and leaves room_master_table in place. createAllTables
      // then overwrites its hash row when the schema is rebuilt.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `paging_settled_bet`")
        connection.execSQL("DROP TABLE IF EXISTS `paging_unsettled_bet`")
        connection.execSQL("DROP TABLE IF EXISTS `bets_remote_keys`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Must run on every open so the tracker's bookkeeping exists before any store flow registers
      // interest in a table.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Drops Room's FTS content-sync triggers before a migration. The empty shadow-table map in
      // createInvalidationTracker shows that this schema declares no FTS tables.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Checks the tables one at a time and returns at the first mismatch, so a failure report
      // names only one table even if several differ. The Column arguments are name, SQL type,
      // not-null flag, position in the primary key (0 for none) and default value.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsPagingSettledBet: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Position 1 makes id the sole key column. A live table with any other key, type or
        // nullability fails the equality check below.
        _columnsPagingSettledBet.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPagingSettledBet.put("ticketNumber", TableInfo.Column("ticketNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPagingSettledBet.put("placedAt", TableInfo.Column("placedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPagingSettledBet.put("settledAt", TableInfo.Column("settledAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPagingSettledBet.put("stake", TableInfo.Column("stake", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPagingSettledBet.put("odds", TableInfo.Column("odds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPagingSettledBet.put("actualWin", TableInfo.Column("actualWin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPagingSettledBet.put("refunds", TableInfo.Column("refunds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPagingSettledBet.put("outcomes", TableInfo.Column("outcomes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPagingSettledBet.put("numberOfLegs", TableInfo.Column("numberOfLegs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPagingSettledBet.put("betType", TableInfo.Column("betType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPagingSettledBet.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Nullable, as in the CREATE statement, so changing either side alone makes validation
        // fail.
        _columnsPagingSettledBet.put("bonus_percentage", TableInfo.Column("bonus_percentage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPagingSettledBet.put("bonus_monetaryValue", TableInfo.Column("bonus_monetaryValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPagingSettledBet: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPagingSettledBet: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPagingSettledBet: TableInfo = TableInfo("paging_settled_bet", _columnsPagingSettledBet,
            _foreignKeysPagingSettledBet, _indicesPagingSettledBet)
        // Reads the actual layout from the open file and compares it with the expected TableInfo.
        val _existingPagingSettledBet: TableInfo = TableInfo.read(connection, "paging_settled_bet")
        if (!_infoPagingSettledBet.equals(_existingPagingSettledBet)) {
          // The message names the table and its entity class, then prints the expected and found
          // layouts so the differing column can be spotted.
          return RoomOpenDelegate.ValidationResult(false,
              "paging_settled_bet(cz.garrimex.sazkabet.betting.evtavio.shared.SettledBet).\n Expected:\n" +
              _infoPagingSettledBet + "\n Found:\n" + _existingPagingSettledBet)
        }
        val _columnsPagingUnsettledBet: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPagingUnsettledBet.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPagingUnsettledBet.put("ticketNumber", TableInfo.Column("ticketNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPagingUnsettledBet.put("placedAt", TableInfo.Column("placedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPagingUnsettledBet.put("stake", TableInfo.Column("stake", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPagingUnsettledBet.put("odds", TableInfo.Column("odds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPagingUnsettledBet.put("possibleWin", TableInfo.Column("possibleWin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // betSource is position 2 of the composite key, after id, matching PRIMARY KEY(`id`,
        // `betSource`). Reordering the key in the SQL without changing this number breaks
        // validation.
        _columnsPagingUnsettledBet.put("betSource", TableInfo.Column("betSource", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPagingUnsettledBet.put("outcomes", TableInfo.Column("outcomes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPagingUnsettledBet.put("numberOfLegs", TableInfo.Column("numberOfLegs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPagingUnsettledBet.put("betType", TableInfo.Column("betType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPagingUnsettledBet.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPagingUnsettledBet.put("cashout_value", TableInfo.Column("cashout_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPagingUnsettledBet.put("bonus_percentage", TableInfo.Column("bonus_percentage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPagingUnsettledBet.put("bonus_monetaryValue", TableInfo.Column("bonus_monetaryValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPagingUnsettledBet: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPagingUnsettledBet: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPagingUnsettledBet: TableInfo = TableInfo("paging_unsettled_bet", _columnsPagingUnsettledBet,
            _foreignKeysPagingUnsettledBet, _indicesPagingUnsettledBet)
        val _existingPagingUnsettledBet: TableInfo = TableInfo.read(connection, "paging_unsettled_bet")
        if (!_infoPagingUnsettledBet.equals(_existingPagingUnsettledBet)) {
          return RoomOpenDelegate.ValidationResult(false,
              "paging_unsettled_bet(cz.garrimex.sazkabet.betting.evtavio.shared.UnsettledBet).\n Expected:\n" +
              _infoPagingUnsettledBet + "\n Found:\n" + _existingPagingUnsettledBet)
        }
        val _columnsBetsRemoteKeys: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBetsRemoteKeys.put("betId", TableInfo.Column("betId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // betType is second in the (betId, betType) key.
        _columnsBetsRemoteKeys.put("betType", TableInfo.Column("betType", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBetsRemoteKeys.put("nextKey", TableInfo.Column("nextKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBetsRemoteKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBetsRemoteKeys: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBetsRemoteKeys: TableInfo = TableInfo("bets_remote_keys", _columnsBetsRemoteKeys,
            _foreignKeysBetsRemoteKeys, _indicesBetsRemoteKeys)
        val _existingBetsRemoteKeys: TableInfo = TableInfo.read(connection, "bets_remote_keys")
        if (!_infoBetsRemoteKeys.equals(_existingBetsRemoteKeys)) {
          return RoomOpenDelegate.ValidationResult(false,
              "bets_remote_keys(cz.garrimex.sazkabet.betting.evtavio.paging.BetsRemoteKey).\n Expected:\n" +
              _infoBetsRemoteKeys + "\n Found:\n" + _existingBetsRemoteKeys)
        }
        // Reached only when all three tables match their expected layouts.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _delegate
  }

  /**
   * There are no shadow tables or views, so the tracker simply watches the three data tables by
   * name. Writes to them re-run any flow that lists the same table.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "paging_settled_bet", "paging_unsettled_bet",
        "bets_remote_keys")
  }

  public override fun clearAllTables() {
    // false tells Room the schema has no foreign keys, so it skips foreign-key handling while
    // emptying the three tables.
    super.performClear(false, "paging_settled_bet", "paging_unsettled_bet", "bets_remote_keys")
  }

  /**
   * Maps each store interface to the converter classes its implementation declares, so Room can
   * check them against those supplied when the database is built. The remote-key store declares
   * none.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(RepoStore::class, SettledBetDao.getRequiredTypeConverters())
    _typeConvertersMap.put(BetDao::class, UnsettledBetDaoImpl.getRequiredTypeConverters())
    _typeConvertersMap.put(BetRemoteKeyStore::class, RoomBetsRemoteKeyDao.noTypeConverters())
    return _typeConvertersMap
  }

  /**
   * Both this and createAutoMigrations return empty collections, so version 1 has no
   * auto-migration specs or automatic migrations.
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
   * The first call constructs the store, and later calls return the same object.
   */
  public override fun settledBetDao(): RepoStore = _settledBetDao.value

  public override fun unsettledBetDao(): BetDao = _unsettledBetDao.value

  public override fun betsRemoteKeyDao(): BetRemoteKeyStore = _betsRemoteKeyDao.value
}
