/*
 * Binds a notification item to a list-row layout. The constructor maps the inflated views into an
 * array, passes the ones the parent class exposes to its constructor, and calls invalidateAll so
 * the first pass fills every view. Callers set the item through setItem or setVariable; both mark
 * a dirty bit and request a rebind. executeBindings then reads a snapshot of those bits and copies
 * the item's name and message into the title and description text views. No listener is put on the
 * item, so edits inside it show only after setItem is called again.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.R;

public class V6ItemNotiysBindingImpl extends V6ItemNotiysBinding {

    /**
     * No sub-layouts are included, so no slots are reserved for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array. Slots 3 to 8 are found by id; slots 0 to
     * 2 are the root, title and description, whose tags are cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_body, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.contents, 5);
        sViewsWithIds.put(com.ixrodex.palo.R.id.date, 6);
        sViewsWithIds.put(R.id.layout_menu, 7);
        sViewsWithIds.put(R.id.tv_delete, 8);
    }
    private final android.widget.LinearLayout mboundView0;

    public V6ItemNotiysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array, one slot for each view index from 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private V6ItemNotiysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (cococ.widget.CTextView) bindings[6]
            , (cococ.widget.CTextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (cococ.widget.CTextView) bindings[1]
            , (cococ.widget.CTextView) bindings[8]
            );
        // Clears the tag on each view the bindings write to; views found by id are left as they
        // are.
        this.description.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits, including the initial all-ones value, with bit 0x2
                // alone. executeBindings tests the mask 0x3, so this bit by itself refreshes both
                // texts.
                mDirtyFlags = 0x2L;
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

    /**
     * Returns true only for variable id 44, which goes to setItem. Any other id leaves everything
     * unchanged and returns false. A value of the wrong type throws ClassCastException at the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setItem((com.cyrozo.ixrodex.greendao.Notication) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.cyrozo.ixrodex.greendao.Notication Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item dirty; or-ing keeps any bits already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is nothing to route and false means no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A setter that runs during this pass
            // therefore sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingTo_ItemName = null;
        java.lang.String androidDatabindingTo_ItemMessage = null;
        com.cyrozo.ixrodex.greendao.Notication Item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null, so the title and description are set to
                // null text.
                if (Item != null) {
                    // read Item.name
                    androidDatabindingTo_ItemName = Item.getName();
                    // read Item.message
                    androidDatabindingTo_ItemMessage = Item.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, androidDatabindingTo_ItemMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, androidDatabindingTo_ItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
