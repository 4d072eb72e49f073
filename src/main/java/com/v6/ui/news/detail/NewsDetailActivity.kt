package com.v6.ui.news.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import cococ.widget.utils.CAppTime
import com.cyrozo.ixrodex.databinding.V6NewsFooterBinding
import com.ixrodex.palo.R
import com.melvetix.common.base.BasicActivity
import com.v6.dagger2.MeetingInjection
import com.v6.data.response.NewsItem
import com.v6.ui.DataBinder
import com.v6.ui.home.tab0.NewsVm
import com.v6.ui.home.tab0.RateDialog
import io.reactivex.Observable

/** One news item, handed over ("data") or loaded by its "id": its text, picture, rating and footer, kept up with its likes, saves, comments and ratings made elsewhere. */
class NewsDetailActivity : BasicActivity() {

    private val vm by lazy { NewsVm(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.v6_activity_news_detail)
        val footer = V6NewsFooterBinding.bind(findViewById(R.id.news_detail_footer))
        footer.vm = vm
        addDisposable(Observable.merge(NewsVm.getLikesEvent(), NewsVm.getCommentEvent(), NewsVm.getSavedEvent(), NewsVm.getRateEvent()).filter { it.id == vm.data.get()?.id }.subscribe({ show(it) }, { it.printStackTrace() }))
        val item = intent.getParcelableExtra<NewsItem>("data")
        if (item != null) show(item)
        else addDisposable(MeetingInjection.get().newsApi.getNewsById(intent.getStringExtra("id") ?: "")
                .subscribe({ show(it) }, { it.printStackTrace() }))
    }

    private fun show(item: NewsItem) {
        vm.setItem(item)
        findViewById<TextView>(R.id.news_detail_type).text = item.contentTypeName
        findViewById<TextView>(R.id.news_detail_title).text = item.title
        findViewById<TextView>(R.id.news_detail_time).text = CAppTime.TimePass.getPass(item.dateCreated)
        findViewById<TextView>(R.id.news_detail_overview).text = item.overview
        DataBinder.loadPhotoWithProgress(findViewById<FrameLayout>(R.id.middle_layout), item.thumbnailImage)
        findViewById<RatingBar>(R.id.news_detail_rating).rating = item.rate
        findViewById<View>(R.id.news_detail_rate).setOnClickListener {
            RateDialog(this).apply { addDisposable(subscribe().subscribe(vm::onRateEvent)) }.show(item.userLastRate)
        }
    }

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
