/*
 * Contract for suspending read, save and clear of one nullable user info record.
 */
package app.user.storage

import app.user.UserInfoEntity

interface UserInfoStore {
    suspend fun getUserInfo(): UserInfoEntity?
    suspend fun saveUserInfo(userInfo: UserInfoEntity)
    suspend fun clear()
}
