/*
 * Decodes each response body to text, gunzipping it when the server marked it gzip. For status 401
 * or 440 with a JSON error string, it shows that message in a dialog whose OK button silently logs
 * out a signed-in user. Every returned response carries the decoded text and has its
 * Content-Encoding header replaced, so the body is no longer flagged as gzip.
 */
package com.v6.ui.mec

import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.melvetix.widget.dialog.CXDialog
import com.v6.ui.launch.LaunchActivity
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.RealResponseBody
import okio.GzipSource
import okio.buffer
import org.json.JSONObject

class UnauthorizedNetWorkInterceptor : Interceptor {
    private var mUnauthorizedDialog: CXDialog? = null

    /**
     * Returns the body as text. Only the exact header value gzip triggers decompression, and any
     * other or absent value reads the bytes as they are. A null body gives an empty string.
     */
    private fun parseBody2String(response: Response): String {
        val body = response.body ?: return ""

        val contentEncoding = response.headers["Content-Encoding"]
        var content: String
        if (contentEncoding != null && contentEncoding == "gzip") {
            //gzip返回对内容解压
            content = RealResponseBody(
                body.contentType().toString(),
                body.contentLength(),
                GzipSource(body.source()).buffer()
            ).string()
        } else {
            content = body.string()
        }
        return content
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var originalResponse = chain.proceed(chain.request())
        val responseBody = originalResponse.body ?: throw RuntimeException("Server Error!")

        val responseCode = originalResponse.code
        val content = parseBody2String(originalResponse)
        try {
            val json = JSONObject(content)
            // A parse failure or a missing error key throws, which skips the dialog, and the catch
            // then lets the rebuild below run.
            val error = json.getString("error")
            if (responseCode == 401 || responseCode == 440) {
                //token 过期
                val activity = BasicActivity.getAvailableActivity()
                // On the launch screen no dialog is shown. This path also rewrites the
                // Content-Encoding header before returning.
                if (activity is LaunchActivity) {
                    originalResponse = originalResponse.newBuilder().removeHeader("Content-Encoding")
                        .addHeader("Content-Encoding", "UTF-8")
                        .body(ResponseBody.create(responseBody.contentType(), content))
                        .build()
                    return originalResponse
                }
                // With no available activity nothing is shown. Otherwise the dialog is built on
                // the UI thread, and the older one is dismissed after the new one is shown.
                activity?.runOnUiThread {
                    val dialog = CXDialog(activity)
                    val unauthorizedDialog = dialog.message(error).onOK { dialog1 ->
                        if (GlobalHelper.user != null) {
                            SimpleRouter.analysisUrl(
                                activity,
                                SimpleRouter.ACTION_SILENT_LOGOUT.path
                            )
                            //静默退出当前账号
                        }
                        dialog1.dismiss()
                    }
                    unauthorizedDialog.show()

                    mUnauthorizedDialog?.dismiss()
                    mUnauthorizedDialog = unauthorizedDialog
                    //thread to ui
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        originalResponse =
            originalResponse.newBuilder().removeHeader("Content-Encoding")
                .addHeader("Content-Encoding", "UTF-8")
                .body(ResponseBody.create(responseBody.contentType(), content))
                .build()
        return originalResponse
    }
}
