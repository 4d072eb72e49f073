/*
 * Reads each response body as text and, for status 401 or 440 with a JSON error string, shows that
 * message in a dialog whose OK button silently logs out a signed-in user. Reading consumes the
 * body, so every returned response carries a body rebuilt from the saved text.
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
import org.json.JSONObject

class UnauthorizedInterceptor : Interceptor {
    private var mUnauthorizedDialog: CXDialog? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        var originalResponse = chain.proceed(chain.request())
        val responseBody = originalResponse.body ?: throw RuntimeException("Server Error!")

        val responseCode = originalResponse.code
        // string() drains and closes the body, so from here only content holds the data.
        val content = responseBody.string()
        try {
            val json = JSONObject(content)
            // A non-JSON body or a missing error key throws here, so no dialog appears and the
            // catch falls through to the normal rebuild.
            val error = json.getString("error")
            if (responseCode == 401 || responseCode == 440) {
                //token 失效
                val activity = BasicActivity.getAvailableActivity()
                if (activity is LaunchActivity) {
                    originalResponse = originalResponse.newBuilder()
                        .body(ResponseBody.create(responseBody.contentType(), content))
                        .build()
                    return originalResponse
                }
                activity?.runOnUiThread {
                    val dialog = CXDialog(activity)
                    val unauthorizedDialog = dialog.message(error).onOK { dialog1 ->
                        if (GlobalHelper.user != null) {
                            SimpleRouter.analysisUrl(activity, SimpleRouter.ACTION_SILENT_LOGOUT.path)
                            //退出当前账号
                        }
                        dialog1.dismiss()
                    }
                    unauthorizedDialog.show()

                    // The previous dialog is closed after the new one shows, so only the newest
                    // one stays tracked, and the field is only touched on the UI thread.
                    mUnauthorizedDialog?.dismiss()
                    mUnauthorizedDialog = unauthorizedDialog
                    //thread to ui
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        originalResponse = originalResponse.newBuilder()
            .body(ResponseBody.create(responseBody.contentType(), content))
            .build()
        return originalResponse
    }
}
