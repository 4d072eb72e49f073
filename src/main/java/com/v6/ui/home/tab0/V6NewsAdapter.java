package com.v6.ui.home.tab0;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cococ.widget.ItemDecorator.StickyHeaderAdapter;
import cococ.widget.ItemDecorator.StickyHeaderDecoration;

import com.cyrozo.ixrodex.databinding.V6ItemHomeNewsBinding;
import com.v6.data.response.NewsItem;
import com.v6.ui.news.detail.NewsDetailActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the home news feed (V6ItemHomeNewsBinding): type, time, title, image and the footer of
 * the row's NewsVm. A tap opens the item. A like, comment, save or rating made on another screen
 * (NewsVm's events) shows on the item's row. The rows carry no headers.
 */
public class V6NewsAdapter extends RecyclerView.Adapter<V6NewsAdapter.ViewHolder>
        implements StickyHeaderAdapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private List<NewsItem> data = new ArrayList<>();
    private final CompositeDisposable events = new CompositeDisposable();

    public V6NewsAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<NewsItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        events.add(Observable.merge(NewsVm.getLikesEvent(), NewsVm.getCommentEvent(), NewsVm.getSavedEvent(), NewsVm.getRateEvent())
                .subscribe(this::update, Throwable::printStackTrace));
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        events.clear();
    }

    /** Copies a changed item into the rows that show an item of its id; a row takes comments only when they are more than it has (another screen's copy may be older). */
    private void update(NewsItem changed) {
        for (int i = 0; i < data.size(); i++) {
            NewsItem item = data.get(i);
            if (!item.id.equals(changed.id)) continue;
            item.isLike = changed.isLike;
            item.likes = changed.likes;
            if (changed.comments.size() > item.comments.size()) item.comments = changed.comments;
            item.isSaved = changed.isSaved;
            item.rate = changed.rate;
            item.userLastRate = changed.userLastRate;
            notifyItemChanged(i);
        }
    }

    /** A screen opened from a row may have changed its item. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(V6ItemHomeNewsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewsItem item = data.get(position);
        NewsVm vm = new NewsVm(activity);
        vm.setItem(item);
        holder.binding.setVm(vm);
        holder.binding.setData(item);
        holder.binding.executePendingBindings();
        holder.binding.body.setOnClickListener(v -> NewsDetailActivity.Companion.toContentDetail(activity, item, null, true));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getHeaderId(int position) {
        return StickyHeaderDecoration.NO_HEADER_ID;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final V6ItemHomeNewsBinding binding;

        ViewHolder(V6ItemHomeNewsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
