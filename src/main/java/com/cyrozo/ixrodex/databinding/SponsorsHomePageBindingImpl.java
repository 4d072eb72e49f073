/*
 * Mirrors the sponsors home list to SponsorsHomeVM through dirty bits. setVm and changes to the
 * view model's list and refresh fields set bits in mDirtyFlags, and executeBindings clears them
 * and updates only the matching parts of sponsorsRecycler. The list is handed to
 * SponsorsHomeFragment.notifySponsorsHomeAdapter and the refresh flag to setRefreshing. A
 * pull-to-refresh gesture flows back through _internalCallbackOnRefresh into vm.refreshSponsors.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.BR;
import com.cyrozo.ixrodex.temp.sponsors.SponsorsEntity;

import java.util.ArrayList;

/**
 * Acting as the Listener lets the refresh callback object forward the gesture to this binding with
 * its source id.
 */
public class SponsorsHomePageBindingImpl extends SponsorsHomePageBinding implements com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created once in the constructor with source id 1. It is attached to the list only on a pass
     * carrying bit 0x8.
     */
    @Nullable
    private final com.v6.widget.recyclerView.OnRefreshListener mCallback8;

    public SponsorsHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers a single view, the root recycler at index 0, since sIncludes and
        // sViewsWithIds are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SponsorsHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 watches the sponsor list field and slot 1 the refresh flag
        // field, as dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (com.v6.widget.recyclerView.IRecyclerView) bindings[0]
            );
        // The view was already found through its layout tag, so the tag is cleared.
        this.sponsorsRecycler.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 1);
        // Runs after mCallback8 is built, because the first binding pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, but it belongs to both masks 0xd and 0xe, so the next pass
                // refreshes the list and the refresh flag and attaches the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 71 is vm's variable id. Other ids return false and change nothing.
        if (71 == variableId) {
            setVm((com.cyrozo.ixrodex.temp.sponsors.SponsorsHomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.cyrozo.ixrodex.temp.sponsors.SponsorsHomeVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls in executeBindings; unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMSponsorsObs((androidx.databinding.ObservableField<ArrayList<SponsorsEntity>>) object, fieldId);
            case 1 :
                return onChangeVmIsRefresh((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMSponsorsObs(androidx.databinding.ObservableField<ArrayList<SponsorsEntity>> VmMSponsorsObs, int fieldId) {
        // A whole-value change (BR._all) flags the list as dirty. The true result makes the base
        // class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRefresh(androidx.databinding.ObservableField<java.lang.Boolean> VmIsRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing under the lock keeps bits set during this pass for the following
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsRefresh = null;
        com.cyrozo.ixrodex.temp.sponsors.SponsorsHomeVM vm = mVm;
        java.lang.Boolean vmIsRefreshGet = null;
        androidx.databinding.ObservableField<java.util.ArrayList<com.cyrozo.ixrodex.temp.sponsors.SponsorsEntity>> vmMSponsorsObs = null;
        java.util.ArrayList<com.cyrozo.ixrodex.temp.sponsors.SponsorsEntity> vmMSponsorsObsGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is the list, view-model and first-pass bits. A flag change alone (0x2) gives
                // 0x2 & 0xd = 0 and leaves the adapter untouched, while setVm (0x4) passes both
                // this and the 0xe test.
                if ((dirtyFlags & 0xdL) != 0) {


                    if (vm != null) {
                        // read vm.mSponsorsObs
                        vmMSponsorsObs = vm.getMSponsorsObs();
                    }
                    // Points the slot-0 observer at the current list field; with a null vm the old
                    // registration is simply removed.
                    updateRegistration(0, vmMSponsorsObs);


                    if (vmMSponsorsObs != null) {
                        // read vm.mSponsorsObs.get()
                        vmMSponsorsObsGet = vmMSponsorsObs.get();
                    }
                }
                // 0xe is the refresh, view-model and first-pass bits.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (vm != null) {
                            // read vm.isRefresh
                            vmIsRefresh = vm.isRefresh();
                        }
                        updateRegistration(1, vmIsRefresh);


                        if (vmIsRefresh != null) {
                            // read vm.isRefresh.get()
                            vmIsRefreshGet = vmIsRefresh.get();
                        }


                        // read safeUnbox(vm.isRefresh.get())
                        vmIsRefreshGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshGet);
                }
        }
        // safeUnbox has already turned a missing vm or null field value into false, so
        // setRefreshing never receives null.
        if ((dirtyFlags & 0xeL) != 0) {

            this.sponsorsRecycler.setRefreshing(vmIsRefreshGet);
        }
        // The list handed over is null whenever vm, its field or the field's value is null.
        if ((dirtyFlags & 0xdL) != 0) {

            com.cyrozo.ixrodex.temp.sponsors.SponsorsHomeFragment.notifySponsorsHomeAdapter(this.sponsorsRecycler, vmMSponsorsObsGet);
        }
        // Bit 0x8 is present only on the first pass after invalidateAll, so the listener is not
        // reattached on ordinary data changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.sponsorsRecycler.setOnRefreshListener(mCallback8);
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.cyrozo.ixrodex.temp.sponsors.SponsorsHomeVM vm = mVm;



        // When mVm is null the gesture does nothing. sourceId goes unused because only one
        // callback exists.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.refreshSponsors();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mSponsorsObs
        flag 1 (0x2L): vm.isRefresh
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
