/*
 * Reads and writes MivoRioCredentials rows through Room's connection API. insert binds an entity
 * into an INSERT OR REPLACE statement, getAll maps the first row back or returns null, and
 * clearAll deletes every row. Each call runs through performSuspending on the shared RoomDatabase.
 */
package cz.garrimex.sazkabet.mivorio.auth.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import auth.credentials.MivoRioCredentials
import favourites.dao.FavouriteDao
import kotlin.reflect.KClass

/**
 * The Room implementation of the credentials DAO: one row, replaced on every insert.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class MivoRioCredentialsDao_Impl(private val db: RoomDatabase) : FavouriteDao {

    private val insertAdapter = object : EntityInsertAdapter<MivoRioCredentials>() {
        // A row with an existing id replaces the old one instead of failing on the primary key.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `${MivoRioCredentialsDatabase_Impl.TABLE}` (`accessToken`,`refreshToken`,`playerId`,`id`) VALUES (?,?,?,?)"

        // Bind positions 1 to 4 must match the column order in the query above.
        override fun bind(statement: SQLiteStatement, entity: MivoRioCredentials) {
            statement.bindText(1, entity.accessToken)
            statement.bindText(2, entity.refreshToken)
            statement.bindText(3, entity.playerId)
            statement.bindLong(4, entity.id)
        }
    }

    /**
     * Runs as a write, not read-only, inside a transaction.
     */
    override suspend fun insert(entity: MivoRioCredentials): Unit = performSuspending(db, false, true) { connection ->
        insertAdapter.insert(connection, entity)
    }

    override suspend fun getAll(): MivoRioCredentials? {
        // LIMIT 1 returns a single row even if several ids are stored; with no ORDER BY, nothing
        // fixes which one.
        val sql = "SELECT * FROM `${MivoRioCredentialsDatabase_Impl.TABLE}` LIMIT 1"
        return performSuspending(db, true, false) { connection ->
            val stmt: SQLiteStatement = connection.prepare(sql)
            try {
                // Columns are looked up by name, so the SELECT * column order does not matter; a
                // missing column throws.
                val accessToken = getColumnIndexOrThrow(stmt, "accessToken")
                val refreshToken = getColumnIndexOrThrow(stmt, "refreshToken")
                val playerId = getColumnIndexOrThrow(stmt, "playerId")
                val id = getColumnIndexOrThrow(stmt, "id")
                if (stmt.step()) {
                    MivoRioCredentials(stmt.getText(accessToken), stmt.getText(refreshToken), stmt.getText(playerId), stmt.getLong(id))
                } else {
                    null
                }
            } finally {
                // Closing in finally frees the statement even when step or a getter throws.
                stmt.close()
            }
        }
    }

    override suspend fun clearAll(): Unit = performSuspending(db, false, true) { connection ->
        val stmt: SQLiteStatement = connection.prepare("DELETE FROM `${MivoRioCredentialsDatabase_Impl.TABLE}`")
        try {
            stmt.step()
        } finally {
            stmt.close()
        }
    }

    companion object {
        fun getTypeConverters(): List<KClass<*>> = emptyList()
    }
}
