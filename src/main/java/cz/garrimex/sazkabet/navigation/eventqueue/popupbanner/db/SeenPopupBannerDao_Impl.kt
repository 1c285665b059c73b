/*
 * Stores popup banner ids in the seen_popup_banner table through Room and looks them up again, so
 * callers can tell whether a banner was already seen. The constructor builds one insert adapter,
 * and every save reuses it. A lookup prepares a statement inside performSuspending, then binds it,
 * steps it and closes it. performSuspending runs the block on a connection from the given
 * database.
 */
package cz.garrimex.sazkabet.navigation.eventqueue.popupbanner.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending

import androidx.sqlite.SQLiteStatement

import app.banner.seen.SeenPopupBanner
import app.banner.seen.SeenPopupBannerStore

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class SeenPopupBannerDao_Impl(
  __db: RoomDatabase,
) : SeenPopupBannerStore {
  private val __db: RoomDatabase

  private val __insertAdapterOfSeenPopupBanner: EntityInsertAdapter<SeenPopupBanner>

  init {
    this.__db = __db
    this.__insertAdapterOfSeenPopupBanner = object : EntityInsertAdapter<SeenPopupBanner>() {
      // OR REPLACE means saving an id that already exists replaces that primary-key row, so saving
      // the same banner twice does not throw.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `seen_popup_banner` (`id`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: SeenPopupBanner) {
        statement.bindText(1, entity.id)
      }
    }
  }

  public override suspend fun findSeenPopupBanner(id: String): SeenPopupBanner? {
    val _sql: String = "SELECT * from seen_popup_banner WHERE id=?"
    // The flags ask for a read-only connection outside a transaction, and the block's last value
    // becomes the result.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: SeenPopupBanner?
        if (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          _result = SeenPopupBanner(_tmpId)
        } else {
          _result = null
        }
        _result
      } finally {
        // The finally block closes the statement even when binding or reading throws.
        _stmt.close()
      }
    }
  }

  /**
   * Writes run on a writable connection inside a transaction, unlike the read-only lookup above.
   */
  public override suspend fun saveSeenPopupBanner(seenPopupBanner: SeenPopupBanner): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSeenPopupBanner.insert(_connection, seenPopupBanner)
  }

  public companion object {
    public fun getTypeConverters(): List<KClass<*>> = emptyList()
  }
}
