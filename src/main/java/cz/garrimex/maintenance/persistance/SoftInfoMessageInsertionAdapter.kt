/*
 * Binds a SoftInfoMessageEntity to Room's insert statement for soft_info_message; the five
 * positions in bind must follow the column order in createQuery.
 */
package cz.garrimex.maintenance.persistance

import androidx.room.EntityInsertAdapter
import app.softinfo.SoftInfoMessageEntity
import androidx.sqlite.SQLiteStatement

class SoftInfoMessageInsertionAdapter :
    EntityInsertAdapter<SoftInfoMessageEntity>() {
  /**
   * OR REPLACE acts on a conflict with the primary key id, so reusing an apiId under a new id adds
   * a second row instead of replacing the first.
   */
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `soft_info_message` (`apiId`,`text`,`frequency`,`seen_counter`,`id`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: SoftInfoMessageEntity) {
    statement.bindText(1, entity.apiId)
    statement.bindText(2, entity.text)
    statement.bindLong(3, entity.frequency.toLong())
    statement.bindLong(4, entity.fetchCounter.toLong())
    statement.bindLong(5, entity.id.toLong())
  }
}
