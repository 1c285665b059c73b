/*
 * Suspend contract to store, read back (null when empty) and clear MivoRioCredentials.
 */
package favourites.dao

import auth.credentials.MivoRioCredentials

interface FavouriteDao {

    suspend fun insert(entity: MivoRioCredentials)

    suspend fun getAll(): MivoRioCredentials?

    suspend fun clearAll()
}
