package com.cyrozo.ixrodex.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import com.cyrozo.ixrodex.R
import com.tool.WebActivity

/**
 * Builds the app's reusable form views.
 */
class ViewGod(private val context: Context) {

    val loginInput: LoginInput
        get() = LoginInput(LayoutInflater.from(context).inflate(R.layout.view_login_input, null, false))

    class LoginInput(val body: View) {
        val editText: EditText = body.findViewById(R.id.login_input_edit)
        val btn_submit: View = body.findViewById(R.id.login_input_submit)
        val link: View = body.findViewById(R.id.login_input_link)
        private val messageView: TextView = body.findViewById(R.id.login_input_message)
        private val errorView: TextView = body.findViewById(R.id.login_input_error)

        fun message(@StringRes id: Int) {
            messageView.setText(id)
        }

        fun error(@StringRes id: Int) {
            error(body.context.getString(id))
        }

        fun error(msg: String?) {
            errorView.text = msg
            errorView.visibility = if (msg.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        fun setLinkAction(text: String, url: String) {
            (link as TextView).text = text
            link.setOnClickListener { WebActivity.go(body.context, url, text) }
        }
    }
}
