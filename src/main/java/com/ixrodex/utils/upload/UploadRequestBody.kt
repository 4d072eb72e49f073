/*
 * Wraps another request body so that upload progress can be shown. writeTo sends the wrapped
 * body's bytes through a counting sink. That sink posts at most one progress message per 16 ms to
 * a Handler on the main looper. The Handler then calls onProgress on the main thread with the
 * bytes written so far and the total length. A cancel flag, shared with the sink, makes later
 * writes skip the real sink.
 */
package com.ixrodex.utils.upload

import android.os.Handler
import android.os.Looper
import android.os.Message
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * onProgress is called only from UploadHandle, so it runs on the main thread, not on the thread
 * doing the upload.
 */
class UploadRequestBody(private val requestBody: RequestBody, val onProgress: (current: Long, contentLength: Long) -> Unit) :
    RequestBody() {
    private var bufferedSink: BufferedSink? = null
    /**
     * Set by cancel and never reset, so once cancelled, this instance drops writes in every later
     * writeTo as well.
     */
    private var isCancel = false
    fun cancel() {
        isCancel = true
    }

    private data class UploadData(val current: Long, val contentLength: Long)

    override fun contentType() = requestBody.contentType()
    override fun contentLength() = requestBody.contentLength()
    /**
     * The wrapping sink is built anew on each call around the sink passed in.
     */
    override fun writeTo(sink: BufferedSink) {
        run {
            bufferedSink = Forwarding(sink) { current ->
                mHandler.obtainMessage().let {
                    it.what = 1
                    // The total comes from the wrapped body and can be -1 when its length is
                    // unknown.
                    it.obj = UploadData(current, contentLength())
                    mHandler.sendMessage(it)
                }
            }.buffer()
        }
        requestBody.writeTo(bufferedSink!!)
        bufferedSink?.flush()
        bufferedSink?.close()
    }

    inner class Forwarding(sink: BufferedSink, val onProgress: (current: Long) -> Unit) : ForwardingSink(sink) {
        var bytesWritten = 0L
        private var mLatestTime = 0L
        override fun write(source: Buffer, byteCount: Long) {
            // After cancel, bytes are neither passed on nor counted, so progress stops where it
            // was.
            if (isCancel) return
            super.write(source, byteCount)
            this.bytesWritten += byteCount
            //限定刷新界面的频率为60fps
            if (System.currentTimeMillis() - mLatestTime > 16) {
                mLatestTime = System.currentTimeMillis()
                onProgress.invoke(this.bytesWritten)
            }
        }
    }

    /**
     * Lazy, so the Handler is created on the first progress post; it is bound to the main looper
     * whichever thread creates it.
     */
    private val mHandler: UploadHandle by lazy { UploadHandle() }

    inner class UploadHandle : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only messages tagged 1 carry UploadData; any other message is ignored.
            if (1 == msg.what) {
                val obj = msg.obj as UploadData
                onProgress(obj.current, obj.contentLength)
            }
        }
    }
}
