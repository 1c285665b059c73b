/*
 * Room database type whose one abstract member, dao, gives access to soft info messages;
 * SoftInfoMessagesDatabase_Impl supplies it.
 */
package cz.garrimex.maintenance.persistance

import androidx.room.RoomDatabase
import app.softinfo.SoftInfoMessageDao

abstract class SoftInfoMessagesDatabase : RoomDatabase() {
    abstract val dao: SoftInfoMessageDao

    companion object
}
