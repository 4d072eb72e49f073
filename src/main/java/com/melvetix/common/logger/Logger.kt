/*
 * Logs messages as a framed text block, and only when the common configuration's debug flag is
 * set. Each level entry point passes a header and a Log call to printLog. printLog finds the
 * calling frame on the stack, then builds a header rule, TAG and MSG rows, a divider, thread and
 * caller rows and a closing rule. It sends the whole block in one call to the chosen Log method.
 * generatePrintln wraps each value into bordered rows of fixed width, and splitContent cuts long
 * values into pieces first. The Any extensions log under the receiver's runtime simple class name.
 */
package com.melvetix.common.logger

import android.util.Log

import com.melvetix.common.Common

import kotlin.math.min

object Logger {

    private const val MAX_LENGTH = 120
    /**
     * Ten characters are kept back from each row for the borders and the tag prefix.
     */
    private const val MAX_MSG_LENGTH = MAX_LENGTH - 10

    fun i(msg: String, tag: String = "") = printLog("INFO", tag, msg, { Log.i("INFO", it) })

    fun e(msg: String, tag: String = "") = printLog("ERROR", tag, msg, { Log.e("ERROR", it) })

    fun d(msg: String, tag: String = "") = printLog("DEBUG", tag, msg, { Log.d("DEBUG", it) })

    fun v(msg: String, tag: String = "") = printLog("VERBOSE", tag, msg, { Log.v("VERBOSE", it) })

    fun w(msg: String, tag: String = "") = printLog("WARN", tag, msg, { Log.w("WARN", it) })

    /**
     * Cuts text into 110-character pieces, with the last piece shorter. A 250-character string
     * gives 0–110, 110–220 and 220–250, and an empty string gives no pieces at all.
     */
    private fun splitContent(content: String): Array<String> {
        val list = mutableListOf<String>()
        var i = 0
        while (i * MAX_MSG_LENGTH < content.length) {
            val startIndex = i * MAX_MSG_LENGTH
            i++
            val endIndex = min(i * MAX_MSG_LENGTH, content.length)
            list.add(content.subSequence(startIndex, endIndex) as String)
        }
        return list.toTypedArray()
    }

    /**
     * The first row carries the tag followed by ":\t". The padding treats the tab as reaching the
     * next multiple of 8: for "MSG", 8 - 4 = 4 columns, so remain is 118 - 3 - 4 - chunk length.
     * When remain is negative, no spaces are added. The fold count leaves out the newline after
     * the last row. Empty content gives an empty string.
     */
    private fun generatePrintln(tag: String, content: String): String {
        val chunks = splitContent(content)
        val builder = StringBuilder()
        var first = true
        chunks.fold(0) { index, chunk ->
            var count = index + 1
            builder.append("|")
            val remain = if (first) {
                first = false
                builder.append("$tag:\t")
                val str = "$tag:"
                MAX_LENGTH - 2 - tag.length - (8 - (str.length % 8)) - chunk.length
            } else {
                (MAX_LENGTH - 2) - chunk.length
            }
            builder.append(chunk)
            for (i in 0..<remain) {
                builder.append(" ")
            }
            builder.append("|")
            if (count != chunks.size) {
                builder.append("\n")
            }

            count
        }

        return builder.toString()
    }

    private fun printLog(header: String = "MSG", tag: String = "", msg: String, tools: (String) -> Int) {
        if (!Common.mCommonConfiguration.isDebug) {
            return
        }
        var element: StackTraceElement? = null
        val thread = Thread.currentThread()
        // Find the frame that follows this logger's own frames
        for (i in thread.stackTrace.indices) {
            val stackTrace = thread.stackTrace[i]
            val isLoggerFrame = stackTrace.className.contains("${this::class.java.`package`?.name}.${this::class.java.simpleName}", true)
            if (isLoggerFrame) {
                element = thread.stackTrace[i + 1]
                val nextIsLoggerFrame = element!!.className.contains("${this::class.java.`package`?.name}.${this::class.java.simpleName}", true)
                if (!nextIsLoggerFrame) {
                    break
                }
            }
        }

        val stackTraceElement = element
        // With no tag given, the caller's class name is used, or "MSG" when no caller frame was
        // found.
        val targetTag = tag.ifEmpty {
            stackTraceElement?.className ?: "MSG"
        }

        val result = StringBuilder().append("\t\n").apply {
            // Builds 120 cells with the header in one of them and empty cells for the rest of its
            // span, so the width stays 120. For "INFO", (120 - 4) / 2 = 58, giving 58 "=", "INFO",
            // then 58 "=".
            append(MutableList(MAX_LENGTH) { i ->
                when {
                    i == (MAX_LENGTH - header.length) / 2 -> header
                    (i < (MAX_LENGTH - header.length) / 2) || (i >= (MAX_LENGTH - header.length) / 2 + header.length) -> "="
                    else -> ""
                }
            }.joinToString(""))
            appendLine()
            append(generatePrintln("TAG", targetTag))
            appendLine()
            append(generatePrintln("MSG", msg))
            appendLine()
            // Uses the same centring inside the side borders: 118 cells, with "helper" at index
            // 56.
            append("|${MutableList(MAX_LENGTH - 2) { i ->
                when {
                    i == (MAX_LENGTH - 2 - 6) / 2 -> "helper"
                    (i < (MAX_LENGTH - 2 - 6) / 2) || (i >= (MAX_LENGTH - 2 - 6) / 2 + 6) -> "-"
                    else -> ""
                }
            }.joinToString("")}|")
            appendLine()
            append(generatePrintln("TREAD NAME", thread.name))
            appendLine()
            if (stackTraceElement != null) {
                append(generatePrintln("LINE NUMBER", "at ${stackTraceElement.className}.${stackTraceElement.methodName}(${stackTraceElement.fileName}:${stackTraceElement.lineNumber})"))
                appendLine()
            }
            repeat(MAX_LENGTH) {
                append("=")
            }

            appendLine()
            append("\t\n")
        }

        // Log receives the header name as its tag, and the block as one message.
        tools.invoke(result.toString())
    }

}

/**
 * Info
 */
fun Any.printInfo(msg: String, tag: String = this::class.java.simpleName) = Logger.i(msg, tag)
/**
 * Without a message, the receiver's own toString() is logged under its runtime class simple name,
 * so a subclass logs under its own name.
 */
fun Any.printInfo() = Logger.i(this.toString(), this::class.java.simpleName)

/**
 * Error
 */
fun Any.printError(msg: String, tag: String = this::class.java.simpleName) = Logger.e(msg, tag)
/**
 * Logs the receiver's toString() at error level; like every helper here, it prints nothing unless
 * the debug flag is set.
 */
fun Any.printError() = Logger.e(this.toString(), this::class.java.simpleName)

/**
 * Debug
 */
fun Any.printDebug(msg: String, tag: String = this::class.java.simpleName) = Logger.d(msg, tag)
fun Any.printDebug() = Logger.d(this.toString(), this::class.java.simpleName)

/**
 * Verbose
 */
fun Any.printVerbose(msg: String, tag: String = this::class.java.simpleName) = Logger.v(msg, tag)
fun Any.printVerbose() = Logger.v(this.toString(), this::class.java.simpleName)

/**
 * Warning
 */
fun Any.printWarn(msg: String, tag: String = this::class.java.simpleName) = Logger.w(msg, tag)
fun Any.printWarn() = Logger.w(this.toString(), this::class.java.simpleName)
