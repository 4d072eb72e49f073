package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;
import com.v6.data.response.NewsItem;
import com.v6.ui.home.tab0.CommentsActivity;
import com.v6.ui.home.tab0.NewsVm;
import com.v6.ui.news.share.MemberShareActivity;

/**
 * Flags: 0 vm.data, 1 vm, 2 isHideLike, 3 isHideComment, 4 isHideSaved, 5 isHidePlay, 6 isHideShare,
 * 7 invalidateAll. The items' taps go to the vm: like, save, add to playlist; comment opens the comments, share
 * the share-to-members screen.
 */
public class V6NewsFooterBindingImpl extends V6NewsFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.like, 1);
        sViewsWithIds.put(R.id.comment, 2);
        sViewsWithIds.put(R.id.saved, 3);
        sViewsWithIds.put(R.id.add_to_play, 4);
        sViewsWithIds.put(R.id.share, 5);
    }

    public V6NewsFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V6NewsFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , V6NewsFooterItemBinding.bind((View) bindings[4])
            , V6NewsFooterItemBinding.bind((View) bindings[2])
            , V6NewsFooterItemBinding.bind((View) bindings[1])
            , V6NewsFooterItemBinding.bind((View) bindings[3])
            , V6NewsFooterItemBinding.bind((View) bindings[5])
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        like.invalidateAll();
        comment.invalidateAll();
        saved.invalidateAll();
        addToPlay.invalidateAll();
        share.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return like.hasPendingBindings() || comment.hasPendingBindings() || saved.hasPendingBindings()
                || addToPlay.hasPendingBindings() || share.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public void setVm(@Nullable NewsVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        if (Vm != null) {
            like.getRoot().setOnClickListener(Vm::applyLike);
            saved.getRoot().setOnClickListener(Vm::onSaveEvent);
            addToPlay.getRoot().setOnClickListener(Vm::onAddPlaylist);
            comment.getRoot().setOnClickListener(v -> CommentsActivity.toCommentsActivity(v.getContext(), Vm.data.get()));
            share.getRoot().setOnClickListener(v -> MemberShareActivity.toShareToMembers(v.getContext(), Vm.data.get().id));
        }
        super.requestRebind();
    }

    public void setIsHideLike(@Nullable Boolean IsHideLike) {
        this.mIsHideLike = IsHideLike;
        dirty(0x4L);
    }

    public void setIsHideComment(@Nullable Boolean IsHideComment) {
        this.mIsHideComment = IsHideComment;
        dirty(0x8L);
    }

    public void setIsHideSaved(@Nullable Boolean IsHideSaved) {
        this.mIsHideSaved = IsHideSaved;
        dirty(0x10L);
    }

    public void setIsHidePlay(@Nullable Boolean IsHidePlay) {
        this.mIsHidePlay = IsHidePlay;
        dirty(0x20L);
    }

    public void setIsHideShare(@Nullable Boolean IsHideShare) {
        this.mIsHideShare = IsHideShare;
        dirty(0x40L);
    }

    private void dirty(long flag) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsVm vm = mVm;
        if ((dirtyFlags & 0x83L) != 0) {
            updateRegistration(0, vm != null ? vm.data : null);
            NewsItem item = vm != null ? vm.data.get() : null;
            if (item != null) {
                like.setCount(String.valueOf(item.likes));
                like.setIsSelected(item.isLike);
                comment.setCount(String.valueOf(item.comments == null ? 0 : item.comments.size()));
                saved.setIsSelected(item.isSaved);
                addToPlay.setIsSelected(item.isPlayList);
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            like.setLabel(getRoot().getContext().getString(R.string.v6_news_like));
            comment.setLabel(getRoot().getContext().getString(R.string.v6_news_comment));
            saved.setLabel(getRoot().getContext().getString(R.string.v6_news_save));
            addToPlay.setLabel(getRoot().getContext().getString(R.string.v6_news_playlist));
            share.setLabel(getRoot().getContext().getString(R.string.v6_news_share));
        }
        if ((dirtyFlags & 0x84L) != 0) like.getRoot().setVisibility(safeUnbox(mIsHideLike) ? View.GONE : View.VISIBLE);
        if ((dirtyFlags & 0x88L) != 0) comment.getRoot().setVisibility(safeUnbox(mIsHideComment) ? View.GONE : View.VISIBLE);
        if ((dirtyFlags & 0x90L) != 0) saved.getRoot().setVisibility(safeUnbox(mIsHideSaved) ? View.GONE : View.VISIBLE);
        if ((dirtyFlags & 0xa0L) != 0) addToPlay.getRoot().setVisibility(safeUnbox(mIsHidePlay) ? View.GONE : View.VISIBLE);
        if ((dirtyFlags & 0xc0L) != 0) share.getRoot().setVisibility(safeUnbox(mIsHideShare) ? View.GONE : View.VISIBLE);
        executeBindingsOn(like);
        executeBindingsOn(comment);
        executeBindingsOn(saved);
        executeBindingsOn(addToPlay);
        executeBindingsOn(share);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
