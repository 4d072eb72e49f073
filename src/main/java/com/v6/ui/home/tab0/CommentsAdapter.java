/*
 * Binds a list of NewsItem.Comments to rows built from stream_comments_item, each showing an
 * avatar, the comment text, a "first last" name and a time label. The list is held by reference;
 * setmData swaps it and redraws every row. getItemCount and binding both read mData, so it must
 * not be null.
 */
package com.v6.ui.home.tab0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cococ.widget.CTextView;
import cococ.widget.reflash.BaseLoadMoreRecyclerAdapter;
import cococ.widget.utils.CAppTime;

import com.ixrodex.palo.R;
import com.v6.data.response.NewsItem;
import com.v6.ui.DataBinder;
import com.cyrozo.ixrodex.ui.main.stream.comment.CommentsEntity;

import java.util.List;

public class CommentsAdapter extends BaseLoadMoreRecyclerAdapter<List<CommentsEntity>, CommentsAdapter.ViewHolder> {
    private List<NewsItem.Comments> mData;

    public CommentsAdapter(List<NewsItem.Comments> mData) {
        this.mData = mData;
    }

    public void setmData(List<NewsItem.Comments> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemViewMore = LayoutInflater.from(parent.getContext()).inflate(R.layout.stream_comments_item, parent, false);

        return new ViewHolder(itemViewMore);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position) {
        // Each field is read from the list by position at bind time, so the row reflects the
        // list's current contents.
        String imgUrl = mData.get(position).image;
        DataBinder.setCycleImageUrl(holder.mAvatarIv, imgUrl);

        holder.mContentTv.setText(mData.get(position).comment);

        // For "Ann" and "Lee" this shows "Ann Lee"; a null part prints as "null" through string
        // concatenation.
        holder.mNameTv.setText(mData.get(position).firstName + " " + mData.get(position).lastName);

        // The label is whatever CAppTime.TimePass.getPass makes of dateCreated.
        holder.mTimeTv.setText(CAppTime.TimePass.getPass(mData.get(position).dateCreated));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mAvatarIv;
        private CTextView mContentTv;
        private CTextView mNameTv;
        private CTextView mTimeTv;

        /**
         * Views are looked up once per holder. The avatar id comes from the app's R, the other
         * three from com.ixrodex.R.
         */
        public ViewHolder(View view) {
            super(view);
            mAvatarIv = view.findViewById(R.id.avatarIv);
            mNameTv = view.findViewById(com.ixrodex.R.id.nameTv);
            mContentTv = view.findViewById(com.ixrodex.R.id.contentTv);
            mTimeTv = view.findViewById(com.ixrodex.R.id.song_long);
        }
    }
}
