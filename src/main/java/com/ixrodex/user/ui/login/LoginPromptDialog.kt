/*
 * Fills a CXDialog with a LinkedIn sign-in prompt and shows it. OK dismisses the dialog and starts
 * LinkedinCore sign-in with its context, while No Thanks only dismisses it.
 */
package com.ixrodex.user.ui.login

import com.melvetix.common.social.LinkedinCore
import com.melvetix.widget.dialog.CXDialog

internal object LoginPromptDialog: (CXDialog) -> Unit {
    override fun invoke(dialog: CXDialog) {
        dialog.message("Your need login Linkedin to Continue")
        dialog.onOK {
            dismiss()
            LinkedinCore.signIn(context)
        }
        dialog.onNoThanks {
            dismiss()
        }
        dialog.show()
    }
}
