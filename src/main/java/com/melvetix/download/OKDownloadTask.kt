/*
 * Wraps one OKDownload record in an OkDownload DownloadTask that is built lazily and cached, and
 * forwards the library's DownloadListener1 callbacks to typed lambda lists and to extra
 * OKDownloadListener objects. start checks the url and parent directory, fires the pending
 * listeners, adds hooks that save the record to InfDatabase, then enqueues the task with this
 * instance's listener. Each callback first compares the task's tag, stored under the record id,
 * with mTag and ignores any task that does not match. pause and delete cancel the same cached
 * task, and delete also removes the file and the database row.
 */
package com.melvetix.download

import com.melvetix.common.ext.deletes
import com.melvetix.common.ext.getMD5
import com.melvetix.db.InfDatabase
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import java.io.File

class OKDownloadTask(mDownload: OKDownload) {

    val mDownload: OKDownload = mDownload

    /**
     * Tag stored on the DownloadTask under the key mDownload.id and compared in every callback;
     * for id 7 it is the url's MD5 followed by "7".
     */
    val mTag: String = mDownload.url.getMD5() + mDownload.id

    /**
     * Created on the first getDownloadTask call and reused afterwards, so start, pause, delete and
     * status all act on one task.
     */
    private var mDownloadTask: DownloadTask? = null

    private val onDownloadPendingListeners = ArrayList<(OKDownloadTask, OKDownload) -> Unit>()
    private val onDownloadStartListeners = ArrayList<(OKDownloadTask, OKDownload) -> Unit>()
    private val onDownloadEndListeners = ArrayList<(OKDownloadTask, OKDownload, EndCause, Throwable) -> Unit>()
    private val onDownloadCompletedListeners = ArrayList<(OKDownloadTask, OKDownload, File) -> Unit>()
    private val onDownloadProgressListeners = ArrayList<(OKDownloadTask, OKDownload, Long, Long) -> Unit>()
    private val onDownloadConnectedListeners = ArrayList<(OKDownloadTask, OKDownload) -> Unit>()
    private val onDownloadRetryListeners = ArrayList<(OKDownloadTask, OKDownload, ResumeFailedCause) -> Unit>()
    private val onDownloadPauseListeners = ArrayList<(OKDownloadTask, OKDownload, EndCause) -> Unit>()
    private val onDownloadDeleteListeners = ArrayList<(OKDownloadTask, OKDownload) -> Unit>()

    public fun start() {
        // An empty url or parentPath is reported to the end listeners as EndCause.ERROR; nothing
        // is enqueued and the pending listeners do not fire.
        if (mDownload.url.isEmpty()) {
            onDownloadEndListeners.forEach { it(this, mDownload, EndCause.ERROR, Throwable("No URL found when you downloading...")) }
            return
        }
        if (mDownload.parentPath.isEmpty()) {
            onDownloadEndListeners.forEach { it(this, mDownload, EndCause.ERROR, Throwable("No parent directory found when you downloading...")) }
            return
        }
        onDownloadPendingListeners.forEach { it(this, mDownload) }
        // These two hooks are appended on every start call and never removed, so after two calls
        // each start or completion event saves the record twice.
        addOnDownloadStartListener { task, _ ->
            task.mDownload.isFinish = false
            InfDatabase.getInstance().getOKDownloadsDao().insertOrUpdate(task.mDownload)
        }
        addOnDownloadCompletedListener { task, bunldInfo, _ ->
            bunldInfo.isFinish = true
            InfDatabase.getInstance().getOKDownloadsDao().insertOrUpdate(task.mDownload)
        }
        // enqueue runs in the background, and results arrive only through mDownloadListener.
        getDownloadTask().enqueue(mDownloadListener)
    }

    public fun pause() {
        // The pause listeners are fired from taskEnd when the cause is CANCELED, not from here.
        getDownloadTask().cancel()
    }

    public fun delete() {
        // getDownloadTask builds the task if start was never called, so mDownloadTask is set by
        // the next line; its file can still be null when the name comes from the response.
        getDownloadTask().cancel()
        mDownloadTask?.file?.deletes()
        InfDatabase.getInstance().getOKDownloadsDao().delete(mDownload)
        onDownloadDeleteListeners.forEach { it(this, mDownload) }
    }

    private fun getDownloadTask(): DownloadTask {
        mDownloadTask?.also {
            return it
        }
        // A task with no filename takes its name from the server response.
        val downloadTask = DownloadTask.Builder(mDownload.url, mDownload.parentPath, mDownload.filename).also {
            if (mDownload.filename.isEmpty()) {
                //如果不设置文件名，则自动提取文件名
                it.setFilenameFromResponse(true)
            }
            if (mDownload.header.isNotEmpty()) {
                it.setHeaderMapFields(mDownload.header)
            }
        }.run {
            setPassIfAlreadyCompleted(mDownload.isPassIfAlreadyCompleted)
            // Progress callbacks are spaced at least 30 ms apart.
            setMinIntervalMillisCallbackProcess(30)
            setWifiRequired(mDownload.isWifiRequires)
            setPriority(mDownload.priority)
            build()
        }.addTag(mDownload.id, mTag)
        mDownloadTask = downloadTask
        return downloadTask
    }

    public fun status(): StatusUtil.Status {
        // Builds the task if needed, so the status can be read before start.
        return StatusUtil.getStatus(getDownloadTask())
    }


    /**
     * Each add method appends without checking for duplicates and returns this so calls can be
     * chained.
     */
    public fun addOnDownloadPendingListener(method: (OKDownloadTask, OKDownload) -> Unit): OKDownloadTask {
        onDownloadPendingListeners.add(method)
        return this
    }

    public fun addOnDownloadStartListener(method: (OKDownloadTask, OKDownload) -> Unit): OKDownloadTask {
        onDownloadStartListeners.add(method)
        return this
    }

    public fun addOnDownloadEndListener(method: (OKDownloadTask, OKDownload, EndCause, Throwable) -> Unit): OKDownloadTask {
        onDownloadEndListeners.add(method)
        return this
    }

    public fun addOnDownloadCompletedListener(method: (OKDownloadTask, OKDownload, File) -> Unit): OKDownloadTask {
        onDownloadCompletedListeners.add(method)
        return this
    }

    public fun addOnDownloadProgressListener(method: (OKDownloadTask, OKDownload, Long, Long) -> Unit): OKDownloadTask {
        onDownloadProgressListeners.add(method)
        return this
    }

    public fun addOnDownloadConnectedListener(method: (OKDownloadTask, OKDownload) -> Unit): OKDownloadTask {
        onDownloadConnectedListeners.add(method)
        return this
    }

    public fun addOnDownloadRetryListener(method: (OKDownloadTask, OKDownload, ResumeFailedCause) -> Unit): OKDownloadTask {
        onDownloadRetryListeners.add(method)
        return this
    }

    public fun addOnDownloadPauseListener(method: (OKDownloadTask, OKDownload, EndCause) -> Unit): OKDownloadTask {
        onDownloadPauseListeners.add(method)
        return this
    }

    public fun addOnDownloadDeleteListener(method: (OKDownloadTask, OKDownload) -> Unit): OKDownloadTask {
        onDownloadDeleteListeners.add(method)
        return this
    }

    /**
     * Receive the raw library callbacks after the typed lambdas; filled only by
     * addDownloadListener.
     */
    private val onDownloadListenerListeners = ArrayList<OKDownloadListener>()

    /**
     * 下载监听
     */
    private val mDownloadListener = object : DownloadListener1() {
        override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
            // Callbacks for a task whose tag does not match this record are dropped.
            if (task.getTag(mDownload.id) != mTag) {
                return
            }
            onDownloadStartListeners.forEach { it(this@OKDownloadTask, mDownload) }
            onDownloadListenerListeners.forEach { it.taskStart(task, model) }
        }

        /**
         * 下载结束
         *
         * @param task         下载任务
         * @param cause      下载状态
         * @param realCause   异常原因
         * @param model        流程模型
         */
        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, model: Listener1Assist.Listener1Model) {
            if (task.getTag(mDownload.id) != mTag) {
                return
            }
            // End listeners receive every cause, including COMPLETED and CANCELED; a null
            // realCause is replaced by a placeholder exception.
            onDownloadEndListeners.forEach { it(this@OKDownloadTask, mDownload, cause, realCause ?: Exception("Unknown Issues")) }
            if (cause == EndCause.COMPLETED) {
                // Completion listeners fire only when the downloaded file exists on disk.
                task.file?.also {
                    if (it.exists()) {
                        onDownloadCompletedListeners.forEach { it1 -> it1(this@OKDownloadTask, mDownload, task.file!!) }
                    }
                }
            }
            // CANCELED is reported as a pause whatever caused it: pause, delete, or the cancel in
            // connected.
            if (cause == EndCause.CANCELED) {
                onDownloadPauseListeners.forEach { it(this@OKDownloadTask, mDownload, cause) }
            }
            onDownloadListenerListeners.forEach { it.taskEnd(task, cause, realCause, model) }
        }

        /**
         * 下载中
         *
         * @param task         下载任务
         * @param currentOffset 现下载量
         * @param totalLength   总下载量
         */
        override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
            if (task.getTag(mDownload.id) != mTag) {
                return
            }
            // currentOffset and totalLength are passed through unchanged from the library.
            onDownloadProgressListeners.forEach { it(this@OKDownloadTask, mDownload, currentOffset, totalLength) }
            onDownloadListenerListeners.forEach { it.progress(task, currentOffset, totalLength) }
        }

        /**
         * 开始下载
         *
         * @param task         下载任务
         * @param blockCount      分块数
         * @param currentOffset   现下载量
         * @param totalLength     总下载量
         */
        override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
            if (task.getTag(mDownload.id) != mTag) {
                return
            }
            val file = task.file
            // When the target file already exists at connection time and the record supplies
            // onCancelIfFileExisted, that callback runs and the task is cancelled; the connected
            // listeners below still fire.
            if (file != null && file.exists() && mDownload.onCancelIfFileExisted != null) {
                mDownload.onCancelIfFileExisted?.also { it() }
                task.cancel()
            }
            onDownloadConnectedListeners.forEach { it(this@OKDownloadTask, mDownload) }
            onDownloadListenerListeners.forEach { it.connected(task, blockCount, currentOffset, totalLength) }
        }

        /**
         * 开始重试
         *
         * @param task         下载任务
         * @param cause 重试原因
         */
        override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
            if (task.getTag(mDownload.id) != mTag) {
                return
            }
            // The retry listeners receive the library's ResumeFailedCause unchanged.
            onDownloadRetryListeners.forEach { it(this@OKDownloadTask, mDownload, cause) }
            onDownloadListenerListeners.forEach { it.retry(task, cause) }
        }
    }

    /**
     * Listeners added here are never removed and receive every callback that passes the tag check.
     */
    internal fun addDownloadListener(listener1: OKDownloadListener): OKDownloadTask {
        onDownloadListenerListeners.add(listener1)
        return this
    }

}
