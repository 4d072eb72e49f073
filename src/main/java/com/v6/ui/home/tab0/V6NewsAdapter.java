package com.v6.ui.home.tab0;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cococ.widget.ItemDecorator.StickyHeaderAdapter;
import cococ.widget.ItemDecorator.StickyHeaderDecoration;

import com.ixrodex.palo.R;
import com.v6.data.response.NewsItem;
import com.v6.ui.news.detail.NewsDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the home news feed: title, type and likes. A tap opens the item, the likes toggle the
 * like through the row's NewsVm. The rows carry no headers.
 */
public class V6NewsAdapter extends RecyclerView.Adapter<V6NewsAdapter.ViewHolder>
        implements StickyHeaderAdapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private List<NewsItem> data = new ArrayList<>();

    public V6NewsAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<NewsItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** A screen opened from a row may have changed its item. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.v6_item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewsItem item = data.get(position);
        NewsVm vm = new NewsVm(activity);
        vm.setItem(item);
        holder.title.setText(item.title);
        holder.type.setText(item.contentTypeName);
        holder.likes.setText(String.valueOf(item.likes));
        holder.likes.setSelected(item.isLike);
        holder.likes.setOnClickListener(v -> {
            vm.applyLike(v);
            notifyItemChanged(holder.getBindingAdapterPosition());
        });
        holder.itemView.setOnClickListener(v -> NewsDetailActivity.Companion.toContentDetail(activity, item, null, true));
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
        final TextView title;
        final TextView type;
        final TextView likes;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.v6_news_title);
            type = view.findViewById(R.id.v6_news_type);
            likes = view.findViewById(R.id.v6_news_likes);
        }
    }
}
