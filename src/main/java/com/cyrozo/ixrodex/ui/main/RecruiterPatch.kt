/*
 * Sets up the two resume buttons on a fragment. Both are hidden unless recruiter mode is on and
 * the user is a student. The label of the update button depends on whether a resume exists. Its
 * click opens a picker for Word or PDF files and passes the result to ResumeUploadCallback. The
 * view button opens the stored resume in an in-app web page through the Google Docs viewer.
 */
package com.cyrozo.ixrodex.ui.main

import android.text.TextUtils
import cococ.widget.ui.CBaseFragment
import com.ixrodex.AppConfig
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.visible
import com.melvetix.widget.dsl.onClick
import com.tool.WebActivity
import com.v6.widget.cxButton.RoundRectBtn
import com.cyrozo.ixrodex.greendao.User
import java.net.URLEncoder

fun CBaseFragment.recruiterBtnSetup(
    userInfo: User,
    btn_update_resume: RoundRectBtn,
    btn_view_resume: RoundRectBtn
) {
    if (!AppConfig.useRecruiterMode) {
        btn_update_resume.gone()
        btn_view_resume.gone()
        return
    }
    if (userInfo.isStudent()) {
        btn_update_resume.visible()
        btn_view_resume.visible()

        if (!TextUtils.isEmpty(userInfo.resume)) {
            btn_update_resume.name("Update Resume")
        } else {
            btn_update_resume.name("Upload Resume")
            // With no resume stored, the view button is hidden and only "Upload Resume" stays.
            btn_view_resume.gone()
        }
        btn_update_resume.onClick {
            basicActivity.selectFile(
                mimeType = arrayOf("application/msword", "application/pdf"),
                callback = ResumeUploadCallback(this@recruiterBtnSetup)
            )
        }
        btn_view_resume.onClick({
            try {
                // The resume URL is URL-encoded so it stays whole as the viewer's url query
                // parameter; any exception is only printed.
                WebActivity.goInApp(
                    context,
                    "https://docs.google.com/gview?embedded=true&url=" +
                            URLEncoder.encode(AppConfig.getImageUrl(userInfo.resume), "UTF-8"), "View Resume"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    } else {
        btn_view_resume.gone()
        btn_update_resume.gone()
    }
}
