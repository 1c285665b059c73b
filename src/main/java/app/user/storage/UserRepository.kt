/*
 * Abstract contract for storing a single user. It offers a read, a full save, a clear and partial
 * updates of the balance and the timestamp. observeUser gives a Flow that emits the current user,
 * or null.
 */
package app.user.storage

import app.user.UserEntity
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow

abstract class UserRepository {
    abstract suspend fun getUser(): UserEntity?
    abstract suspend fun saveUser(userEntity: UserEntity)
    abstract suspend fun updateBalance(balance: BigDecimal)
    abstract suspend fun updateTimestamp(timestamp: Long)
    abstract suspend fun clear()
    abstract fun observeUser(): Flow<UserEntity?>
}
