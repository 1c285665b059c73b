/*
 * Stores and looks up drilldown nodes in the drilldown_nodes SQLite table through Room,
 * implementing DrilldownRepository. Saving sends every entity through one insert adapter that
 * binds the six fields in column order. Lookup runs a single-row SELECT by id and rebuilds the
 * entity from the same columns. The level field is a CategoryType kept as its name text, so
 * enumToString and stringToEnum must stay mirror images of each other and of the enum's constants.
 */
package cz.garrimex.sazkabet.drilldownnodes.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

import androidx.sqlite.SQLiteStatement

import app.galnetix.CategoryType

import drilldown.DrilldownRepository
import drilldown.entity.DrilldownNodeEntity

import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "ktlint:standard:class-signature")
public class DrilldownNodeDaoImpl(
    __db: RoomDatabase,
) : DrilldownRepository {
    private val __db: RoomDatabase

    /**
     * Built once in init and reused for every save, so the insert SQL and the binding order stay
     * fixed.
     */
    private val __insertAdapterOfDrilldownNodeEntity: EntityInsertAdapter<DrilldownNodeEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfDrilldownNodeEntity = object : EntityInsertAdapter<DrilldownNodeEntity>() {
            // OR REPLACE makes a repeated id overwrite the stored row instead of failing, so
            // saving the same node twice keeps the latest values.
            protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `drilldown_nodes` (`id`,`name`,`code`,`displayOrder`,`level`,`parentNodeId`) VALUES (?,?,?,?,?,?)"

            // Placeholders are numbered from 1 and must follow the column list above; level is the
            // fifth column, so its text goes to index 5.
            protected override fun bind(statement: SQLiteStatement, entity: DrilldownNodeEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.name)
                statement.bindText(3, entity.code)
                statement.bindLong(4, entity.displayOrder)
                // For example, a node with level COUNTRY is stored as the text COUNTRY.
                val _tmp: String = enumToString(entity.level)
                statement.bindText(5, _tmp)
                statement.bindText(6, entity.parentNodeId)
            }
        }
    }

    /**
     * Runs as a write inside a transaction, so the whole list is inserted together; an empty list
     * inserts nothing.
     */
    public override suspend fun saveDrilldownNodes(drilldownNodeEntities: List<DrilldownNodeEntity>):
            Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfDrilldownNodeEntity.insert(_connection, drilldownNodeEntities)
    }

    public override suspend fun findNodeById(id: String): DrilldownNodeEntity? {
        val _sql: String = "SELECT * FROM drilldown_nodes WHERE id = ?"
        // Read-only and without a transaction, since it runs one query.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                // Column positions are looked up by name because SELECT * fixes no order in this
                // code; a missing column throws.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
                val _columnIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_stmt, "displayOrder")
                val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
                val _columnIndexOfParentNodeId: Int = getColumnIndexOrThrow(_stmt, "parentNodeId")
                val _result: DrilldownNodeEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpCode: String
                    _tmpCode = _stmt.getText(_columnIndexOfCode)
                    val _tmpDisplayOrder: Long
                    _tmpDisplayOrder = _stmt.getLong(_columnIndexOfDisplayOrder)
                    val _tmpLevel: CategoryType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfLevel)
                    // Text that matches no constant throws IllegalArgumentException, so a row
                    // holding an unknown level makes this lookup fail.
                    _tmpLevel = stringToEnum(_tmp)
                    val _tmpParentNodeId: String
                    _tmpParentNodeId = _stmt.getText(_columnIndexOfParentNodeId)
                    _result = DrilldownNodeEntity(_tmpId, _tmpName, _tmpCode, _tmpDisplayOrder,
                            _tmpLevel, _tmpParentNodeId)
                } else {
                    _result = null
                }
                return@performSuspending _result
            } finally {
                // Closed in finally so the statement is released even when reading or converting a
                // column throws.
                _stmt.close()
            }
        }
    }

    private fun enumToString(value: CategoryType): String = when (value) {
        CategoryType.SPORT -> "SPORT"
        CategoryType.COUNTRY -> "COUNTRY"
        CategoryType.LEAGUE -> "LEAGUE"
        CategoryType.UNKNOWN -> "UNKNOWN"
    }

    /**
     * Inverse of enumToString: each stored name maps back to its constant, for example LEAGUE to
     * CategoryType.LEAGUE.
     */
    private fun stringToEnum(value: String): CategoryType = when (value) {
        "SPORT" -> CategoryType.SPORT
        "COUNTRY" -> CategoryType.COUNTRY
        "LEAGUE" -> CategoryType.LEAGUE
        "UNKNOWN" -> CategoryType.UNKNOWN
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${value}")
    }

    public companion object {
        /**
         * Empty because the enum conversion is done by the private functions above; the database
         * reports this list as the DAO's required converters.
         */
        public val typeConverters: List<KClass<*>>
            get() = emptyList()
    }
}
