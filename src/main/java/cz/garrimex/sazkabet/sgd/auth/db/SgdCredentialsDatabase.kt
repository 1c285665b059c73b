/*
 * Abstract Room database that hands Room a credentials DAO to implement.
 */
package cz.garrimex.sazkabet.sgd.auth.db

import androidx.room.RoomDatabase
import credentials.CredentialsDao

abstract class SgdCredentialsDatabase : RoomDatabase() {
    abstract fun credentialsDao(): CredentialsDao
}
