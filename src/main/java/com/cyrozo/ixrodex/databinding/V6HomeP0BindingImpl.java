package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

/**
 * Flags: 0 vm.newDataLoading, 1 vm.newsList, 2 vm.stickyContents, 3 vm.loadMoreEnabled,
 * 4 vm.loadMoreStatus, 5 vm, 6 invalidateAll.
 */
public class V6HomeP0BindingImpl extends V6HomeP0Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.recylerView, 2);
        sViewsWithIds.put(R.id.sendToCommunity, 3);
    }

    public V6HomeP0BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private V6HomeP0BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , V6IncludeStickyContentsBinding.bind((View) bindings[1])
            , (com.v6.widget.recyclerView.IRecyclerView) bindings[2]
            , (View) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return include.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public void setVm(@Nullable com.v6.ui.home.tab0.NewListVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        if (Vm != null) {
            recylerView.setOnRefreshListener(Vm::onRefreshNewsList);
            recylerView.setOnLoadMoreListener(Vm::onLoadMoreList);
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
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
        com.v6.ui.home.tab0.NewListVM vm = mVm;
        updateRegistration(0, vm != null ? vm.newDataLoading : null);
        updateRegistration(1, vm != null ? vm.newsList : null);
        updateRegistration(2, vm != null ? vm.stickyContents : null);
        updateRegistration(3, vm != null ? vm.loadMoreEnabled : null);
        updateRegistration(4, vm != null ? vm.loadMoreStatus : null);
        if (vm != null) {
            if ((dirtyFlags & 0x62L) != 0) {
                com.v6.ui.DataBinder.bindNews(this.recylerView, vm.newsList.get());
            }
            if ((dirtyFlags & 0x64L) != 0) {
                com.v6.data.response.NewsItem sticky = vm.stickyContents.get();
                include.setData(sticky);
                include.getRoot().setVisibility(sticky == null ? View.GONE : View.VISIBLE);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                recylerView.setLoadMoreEnabled(Boolean.TRUE.equals(vm.loadMoreEnabled.get()));
            }
            if ((dirtyFlags & 0x70L) != 0) {
                recylerView.setLoadMoreState(vm.loadMoreStatus.get());
            }
            if ((dirtyFlags & 0x61L) != 0) {
                recylerView.setRefreshing(vm.newDataLoading.get());
            }
        }
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
