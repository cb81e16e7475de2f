/*
 * Every table DAO can clear its table; EntityDeleteDao adds a suspend delete of a list of T.
 */
package app.dao

/** A DAO of one table, which it can clear. */
interface TableDao {
    suspend fun deleteAll()
}

/** A DAO that deletes its entities by key (id or date, and domain). */
interface EntityDeleteDao<T> : TableDao {
    suspend fun delete(entities: List<T>)
}
