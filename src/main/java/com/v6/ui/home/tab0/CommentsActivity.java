/*
 * Shows the comments of one NewsItem, passed in the launching Intent under the key "data", in a
 * vertical list, and lets the user post a new comment. toCommentsActivity builds that Intent, and
 * onCreate closes the screen at once if the extra is missing. Sending goes through a NewsVm bound
 * to the same item and then hides the keyboard. Each event from NewsVm.getCommentEvent redraws the
 * whole list and scrolls to its last row.
 */
package com.v6.ui.home.tab0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cococ.widget.utils.KeyboardUtil;

import com.ixrodex.palo.R;
import com.v6.BaseActivity;
import com.v6.data.response.NewsItem;
import com.v6.ui.podcast.floatWindow.CxFloatWindowKt;
import com.cyrozo.ixrodex.databinding.V6ActivityCommentsBinding;

public class CommentsActivity extends BaseActivity {
    RecyclerView mRecyclerView;
    LinearLayoutManager mLayoutManager;
    EditText postContentEt;

    private View btn_send;

    private CommentsAdapter mAdapter;

    private V6ActivityCommentsBinding mBind;

    public static void toCommentsActivity(Context context, NewsItem item) {
        Intent intent = new Intent(context, CommentsActivity.class);
        // The key "data" must match the one onCreate reads back with getParcelableExtra.
        intent.putExtra("data", item);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.v6_activity_comments);

        NewsItem data = getIntent().getParcelableExtra("data");
        if (null == data) {
            // The return is needed: everything below dereferences data.
            finish();
            return;
        }

        mRecyclerView = findViewById(R.id.comments_view);

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        postContentEt = findViewById(R.id.post_content);
        NewsVm vm = new NewsVm(this);
        vm.setItem(data);

        btn_send = findViewById(R.id.send);
        btn_send.setOnClickListener(v -> {
            vm.applyComment(postContentEt, true);
            KeyboardUtil.hideSoftKeyboard(CommentsActivity.this);
        });

        // The adapter holds data.comments itself rather than a copy, so a full redraw shows
        // whatever that list holds at the time.
        mAdapter = new CommentsAdapter(data.comments);
        mRecyclerView.setAdapter(mAdapter);

        // Opens the screen at the end of the list.
        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);

        // The subscription is handed to addDisposable so it is tied to this activity.
        addDisposable(NewsVm.getCommentEvent().subscribe(it -> {
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }, Throwable::printStackTrace));

        CxFloatWindowKt.measureFinish(this);
    }

    @Override
    public Integer getBottomBarHeight() {
        // Reports the post block's height, or null when the view is absent or not yet laid out
        // (height 0).
        return (findViewById(R.id.post_block) != null) && (findViewById(R.id.post_block).getHeight() != 0) ? findViewById(R.id.post_block).getHeight() : null;
    }
}
