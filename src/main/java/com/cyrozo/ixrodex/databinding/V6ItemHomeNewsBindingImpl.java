package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cococ.widget.utils.CAppTime;

import com.cyrozo.ixrodex.R;
import com.v6.data.response.NewsItem;
import com.v6.ui.DataBinder;
import com.v6.ui.home.tab0.NewsVm;

/** Flags: 0 data (observed), 1 vm, 2 invalidateAll. */
public class V6ItemHomeNewsBindingImpl extends V6ItemHomeNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.body, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.footer, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.middle, 7);
        sViewsWithIds.put(R.id.middle_layout, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.root, 10);
        sViewsWithIds.put(R.id.ttitle, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.tv_type, 13);
    }

    public V6ItemHomeNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private V6ItemHomeNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , V6NewsFooterBinding.bind((View) bindings[3])
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (cococ.widget.CTextView) bindings[11]
            , (cococ.widget.CTextView) bindings[12]
            , (cococ.widget.CTextView) bindings[13]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return footer.hasPendingBindings();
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
        super.requestRebind();
    }

    public void setData(@Nullable NewsItem Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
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
        NewsItem data = mData;
        if ((dirtyFlags & 0x5L) != 0 && data != null) {
            this.ttitle.setText(data.title);
            this.tvType.setText(data.contentTypeName);
            this.tvTime.setText(CAppTime.TimePass.getPass(data.dateCreated));
            DataBinder.loadPhotoWithProgress(this.middleLayout, data.thumbnailImage);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.footer.setVm(mVm);
        }
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
