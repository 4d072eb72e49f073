package com.melvetix.filebase.kv

/**
 * Implemented by the hand-written KVDao_Impl over the infrastructure_key_value table.
 */
interface KVDao {
    fun insert(vararg kVEntity: KVEntity)

    fun delete(vararg kVEntity: KVEntity): Int

    fun update(vararg kVEntity: KVEntity)

    fun ls(): List<KVEntity>

    fun query(key: String): KVEntity?
}
