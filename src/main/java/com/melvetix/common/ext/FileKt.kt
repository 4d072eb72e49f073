/*
 * Extension functions on java.io.File that create or recreate a child file or directory by joining
 * this path with a name, delete a tree recursively, and compute an MD5 hex digest. The create
 * helpers return the child File on success and null when the filesystem refuses. The digest is
 * produced lazily through an RxJava Single: reading runs on the io scheduler and the result
 * arrives on the Android main thread.
 */
package com.melvetix.common.ext

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.RandomAccessFile
import java.math.BigInteger
import java.security.MessageDigest

/**
 * 在文件夹下创建文件
 */
fun File.createFile(name: String): File? {
    val filePath = this.path + File.separator + name
    val file = File(filePath)
    return when {
        // An existing file is returned untouched, with its current contents kept.
        file.exists() -> file
        file.createNewFile() -> file
        else -> null
    }
}

/**
 * 在文件夹下重新创建文件
 */
fun File.recreateFile(name: String): File? {
    val filePath = this.path + File.separator + name
    val file = File(filePath)
    return when {
        // A failed delete returns null, so an old file is never handed back as if it were new.
        file.exists() && !file.delete() -> null
        file.createNewFile() -> file
        else -> null
    }
}

/**
 * 创建文件夹
 */
fun File.createDir(name: String): File? {
    val filePath = this.path + File.separator + name
    val file = File(filePath)
    return when {
        // Any existing path is returned here, even a regular file, because exists() does not check
        // the type.
        file.exists() -> file
        file.mkdirs() -> file
        else -> null
    }
}

/**
 * 获得文件MD5
 */
fun File.getFileMd5(): Single<String> {
    val md5 = Single.create<String> { emitter ->
        var randomAccessFile: RandomAccessFile? = null
        try {
            val md = MessageDigest.getInstance("MD5")
            if (exists()) {
                randomAccessFile = RandomAccessFile(this, "r")
                var len: Int
                // The file is read in 10 MiB chunks, so memory use stays fixed whatever the file
                // size.
                val buffer = ByteArray(1024 * 1024 * 10)
                do {
                    len = randomAccessFile.read(buffer)
                    if (len != -1)
                        md.update(buffer, 0, len)
                } while (len != -1)
                // Signum 1 makes the digest positive, and toString(16) drops leading zeros; a
                // digest starting 0x0a gives 31 hex chars and the loop pads it to 32.
                var s = BigInteger(1, md.digest()).toString(16)
                while (s.length < 32)
                    s = "0$s"
                if (!emitter.isDisposed)
                    emitter.onSuccess(s)
            } else {
                emitter.onError(Exception("The file have not found."))
            }
        } catch (e: Exception) {
            if (!emitter.isDisposed)
                emitter.onError(e)
        } finally {
            try {
                randomAccessFile?.close()
            } catch (e: Exception) {
                if (!emitter.isDisposed)
                    emitter.onError(e)
            }
        }
    }
    // Nothing is read until something subscribes.
    return md5.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

/**
 * 删除文件，文件夹则递归删除其中的文件
 */
fun File.deletes(): Boolean {
    // A missing path counts as successfully deleted.
    if (!exists()) return true
    if (isDirectory) {
        var ok = true
        // If listFiles returns null, no children are removed, so the following directory delete
        // fails.
        listFiles()?.forEach {
            if (!it.deletes()) ok = false
        }
        // Children go first because a directory can only be deleted once it is empty; delete()
        // runs even when a child failed.
        return delete() && ok
    } else
        return delete()
}
