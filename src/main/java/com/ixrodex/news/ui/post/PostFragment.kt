package com.ixrodex.news.ui.post

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.ixrodex.news.source.remote.PostApi
import com.ixrodex.palo.R
import com.melvetix.common.base.BasicFragment

/** The post composer: sends the text as a member post, then closes its screen with RESULT_OK. */
class PostFragment : BasicFragment() {

    private val mPostApi by lazy { PostApi() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.news_post_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = view.findViewById<EditText>(R.id.news_post_content)
        view.findViewById<View>(R.id.news_post_send).setOnClickListener {
            val text = content.text.toString().trim()
            if (text.isEmpty()) return@setOnClickListener
            addDisposable(mPostApi.post(text).subscribe({ posted ->
                if (posted) activity?.run {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }, { it.printStackTrace() }))
        }
    }

    companion object {
        fun instance() = PostFragment()
    }
}
