/*
 * Adapts okdownload's detailed DownloadListener events onto a Listener1Assist supplied by the
 * implementer. Connection end, resume, progress, start and end events go to the assist, while
 * trial connections, connect start and fetch start/end are ignored. Recover-model settings live in
 * the assist, not here.
 */
package com.melvetix.download

import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import com.liulishuo.okdownload.core.listener.assist.ListenerAssist

/**
 * Implementers supply listener1Assist and the Listener1Callback methods, since every
 * DownloadListener method is given a body here.
 */
internal interface OKDownloadListener : DownloadListener, Listener1Assist.Listener1Callback, ListenerAssist {
    override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int,
        responseHeaderFields: Map<String, List<String>>) {
        // Only the task is passed on, and blockIndex, the response code and the headers are
        // dropped.
        listener1Assist.connectEnd(task)
    }

    override fun connectStart(task: DownloadTask, blockIndex: Int,
        requestHeaderFields: Map<String, List<String>>
    ) {
        // do nothing.
    }

    override fun connectTrialEnd(task: DownloadTask, responseCode: Int,
        responseHeaderFields: Map<String, List<String>>
    ) {
        // do nothing.
    }

    override fun connectTrialStart(task: DownloadTask,
        requestHeaderFields: Map<String, List<String>>
    ) {
        // do nothing.
    }

    override fun downloadFromBeginning(task: DownloadTask,
        info: BreakpointInfo, cause: ResumeFailedCause) {
        listener1Assist.downloadFromBeginning(task, info, cause)
    }

    override fun downloadFromBreakpoint(task: DownloadTask,
        info: BreakpointInfo) {
        listener1Assist.downloadFromBreakpoint(task, info)
    }

    override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
        // do nothing.
    }

    override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
        // Bytes from every block go to the assist without blockIndex, so progress is tracked per
        // task.
        listener1Assist.fetchProgress(task, increaseBytes)
    }

    override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
        // do nothing.
    }

    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        listener1Assist.taskEnd(task, cause, realCause)
    }

    override fun taskStart(task: DownloadTask) {
        listener1Assist.taskStart(task)
    }

    /**
     * These recover-model methods delegate to the assist and keep no state in this interface.
     */
    override fun isAlwaysRecoverAssistModel(): Boolean {
        return listener1Assist.isAlwaysRecoverAssistModel
    }

    override fun setAlwaysRecoverAssistModel(isAlwaysRecoverAssistModel: Boolean) {
        listener1Assist.isAlwaysRecoverAssistModel = isAlwaysRecoverAssistModel
    }

    override fun setAlwaysRecoverAssistModelIfNotSet(isAlwaysRecoverAssistModel: Boolean) {
        listener1Assist.setAlwaysRecoverAssistModelIfNotSet(isAlwaysRecoverAssistModel)
    }

    /**
     * Abstract property that every forwarding method above reads on each event.
     */
    val listener1Assist: Listener1Assist
}
