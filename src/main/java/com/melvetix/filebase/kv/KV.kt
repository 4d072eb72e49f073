/*
 * Turns any object into JSON with Gson and stores it under a key in the Room key-value table. An
 * existing row is updated and a missing one inserted. The work runs on the IO scheduler, and the
 * result arrives on the main thread. insertOrUpdate2DB subscribes at once and only prints errors.
 */
package com.melvetix.filebase.kv

import com.google.gson.Gson
import com.melvetix.db.InfDatabase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 将KV存储到数据库
 */
fun Any.insertOrUpdate2DBEvent(key: String): Observable<Boolean> {
    return Observable.create<Boolean> {
        try {
            val dao = InfDatabase.getInstance().getKVDao()
            // Looking the key up first keeps one row per key, since the table's primary key is the
            // generated id, not the key.
            val excisting = dao.query(key)
            val value = Gson().toJson(this)
            if (excisting != null) {
                excisting.key = key
                excisting.value = value
                // Only the update time is refreshed, so the row keeps its original insert time.
                excisting._update_time = System.currentTimeMillis()
                dao.update(excisting)
            } else {
                dao.insert(KVEntity(key, value))
            }
            it.onNext(true)
            it.onComplete()
        } catch (e: Exception) {
            e.printStackTrace()
            it.onError(e)
        }
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun Any.insertOrUpdate2DB(key: String) {
    this.insertOrUpdate2DBEvent(key).subscribe(
            {}, { it.printStackTrace() })
}
