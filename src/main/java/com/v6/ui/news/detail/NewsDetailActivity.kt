package com.v6.ui.news.detail

import android.content.Context
import android.content.Intent
import com.melvetix.common.base.BasicActivity

class NewsDetailActivity : BasicActivity() {

    companion object {
        fun startById(context: Context, id: String?, fromList: Boolean) {
            context.startActivity(Intent(context, NewsDetailActivity::class.java)
                    .putExtra("id", id).putExtra("fromList", fromList))
        }
    }
}
