/*
 * Declares the Room database that provides the user and user-info stores.
 */
package cz.garrimex.sazkabet.userdb.db

import androidx.room.RoomDatabase
import app.user.storage.UserInfoStore
import app.user.storage.UserRepository

abstract class UserDatabase: RoomDatabase() {
    abstract fun getUserDao(): UserRepository

    abstract fun getUserInfoDao(): UserInfoStore
}
