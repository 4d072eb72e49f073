/*
 * Binds a search popup's two list views to three observable collections on a view model held in
 * mVm. Setting the model or calling invalidateAll raises dirty bits and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads only the fields whose
 * bits are set and hands each list to a DataBinder helper. Reading a field also registers a
 * listener for it under local id 0, 1 or 2, and onFieldChange maps later notifications from those
 * fields back to the matching dirty bit.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

public class V6LayoutPopupSearchBindingImpl extends V6LayoutPopupSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id go into the bindings array at these fixed slots; slots 1 and 2 are
        // found by their layout tags instead, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_search, 3);
        sViewsWithIds.put(R.id.btn_search, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public V6LayoutPopupSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: the root at 0, the two tagged lists at 1 and 2, and
        // the search field and button at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V6LayoutPopupSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[4]
            , (cococ.widget.CEditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.v6.widget.multiList.MultiRecyclerView) bindings[1]
            );
        // The tags only served to find these views during mapBindings, so they are cleared once
        // the views are held in fields.
        this.filter.setTag(null);
        this.filterN.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value with bit 0x10 alone, which is enough for
        // the first executeBindings to read every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of all three masks used in executeBindings, so this one bit
                // forces a full refresh.
                mDirtyFlags = 0x10L;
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
        // 71 is the variable id for vm; any other id is ignored and reported back as false.
        if (71 == variableId) {
            setVm((com.v6.ui.home.tab0.NewListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.v6.ui.home.tab0.NewListVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in every mask, so a new model re-reads all three fields and moves the
            // listeners onto the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId matches the first argument of updateRegistration in
                // executeBindings: 0 is filters, 1 is multiItems and 2 is menuItems.
                return onChangeVmMFilters((androidx.databinding.ObservableField<java.util.List<com.v6.data.response.NewsFiltersVo>>) object, fieldId);
            case 1 :
                return onChangeVmMultiItems((androidx.databinding.ObservableField<android.util.Pair<java.util.List<com.v6.data.response.NewTypeRes.Data>, java.util.List<com.v6.data.response.NewTypeRes.Data>>>) object, fieldId);
            case 2 :
                return onChangeVmMenuItems((androidx.databinding.ObservableField<java.util.List<com.v6.data.response.NewTypeRes.Data>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMFilters(androidx.databinding.ObservableField<java.util.List<com.v6.data.response.NewsFiltersVo>> VmMFilters, int fieldId) {
        // Only property id 0, the id an ObservableField reports when its value is set, marks the
        // field dirty; any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMultiItems(androidx.databinding.ObservableField<android.util.Pair<java.util.List<com.v6.data.response.NewTypeRes.Data>, java.util.List<com.v6.data.response.NewTypeRes.Data>>> VmMultiItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMenuItems(androidx.databinding.ObservableField<java.util.List<com.v6.data.response.NewTypeRes.Data>> VmMenuItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.v6.data.response.NewsFiltersVo> vmMFiltersGet = null;
        androidx.databinding.ObservableField<java.util.List<com.v6.data.response.NewsFiltersVo>> vmMFilters = null;
        androidx.databinding.ObservableField<java.util.List<com.v6.data.response.NewTypeRes.Data>> vmMenuItems = null;
        java.util.List<com.v6.data.response.NewTypeRes.Data> vmMenuItemsGet = null;
        com.v6.ui.home.tab0.NewListVM vm = mVm;
        android.util.Pair<java.util.List<com.v6.data.response.NewTypeRes.Data>, java.util.List<com.v6.data.response.NewTypeRes.Data>> vmMultiItemsGet = null;
        androidx.databinding.ObservableField<android.util.Pair<java.util.List<com.v6.data.response.NewTypeRes.Data>, java.util.List<com.v6.data.response.NewTypeRes.Data>>> vmMultiItems = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 joins bit 0 (filters), bit 3 (vm) and bit 4 (invalidateAll). For example, a
            // filters-only change gives 0x1 & 0x19 = 0x1, so only this block runs.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read vm.mFilters
                    vmMFilters = (vm != null) ? vm.mFilters : null;
                    // Registering under id 0 routes future changes of this field to onFieldChange
                    // case 0; passing null, when vm or its field is null, drops the earlier
                    // listener.
                    updateRegistration(0, vmMFilters);


                    if (vmMFilters != null) {
                        // read vm.mFilters.get()
                        vmMFiltersGet = vmMFilters.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read vm.multiItems
                    vmMultiItems = (vm != null) ? vm.multiItems : null;
                    updateRegistration(1, vmMultiItems);


                    if (vmMultiItems != null) {
                        // read vm.multiItems.get()
                        vmMultiItemsGet = vmMultiItems.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read vm.menuItems
                    vmMenuItems = (vm != null) ? vm.menuItems : null;
                    updateRegistration(2, vmMenuItems);


                    if (vmMenuItems != null) {
                        // read vm.menuItems.get()
                        vmMenuItemsGet = vmMenuItems.get();
                    }
            }
        }
        // The filter list receives two separate binds, bindMenu for menuItems and bindMultItemMenu
        // for multiItems, and when both are dirty bindMenu runs first. A null model passes null
        // lists to the helpers.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.v6.ui.DataBinder.bindMenu(this.filter, vmMenuItemsGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.v6.ui.DataBinder.bindMultItemMenu(this.filter, vmMultiItemsGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // filterN depends only on the filters field, so the multiItems and menuItems bits
            // never reach it.
            com.v6.ui.DataBinder.bindNewsFilters(this.filterN, vmMFiltersGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mFilters
        flag 1 (0x2L): vm.multiItems
        flag 2 (0x4L): vm.menuItems
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
