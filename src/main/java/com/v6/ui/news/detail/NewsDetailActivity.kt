package com.v6.ui.news.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melvetix.common.base.BasicActivity
import com.v6.data.response.NewsItem

class NewsDetailActivity : BasicActivity() {

    companion object {
        fun startById(context: Context, id: String?, fromList: Boolean) {
            context.startActivity(Intent(context, NewsDetailActivity::class.java)
                    .putExtra("id", id).putExtra("fromList", fromList))
        }

        fun toContentDetail(activity: Activity, item: NewsItem, options: Bundle?, fromList: Boolean) {
            activity.startActivity(Intent(activity, NewsDetailActivity::class.java)
                    .putExtra("id", item.id).putExtra("data", item).putExtra("fromList", fromList), options)
        }
    }
}
