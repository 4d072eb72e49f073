/*
 * Binds a saved news item to a row that shows its thumbnail, content type name and title. setData
 * registers a listener on the item as observed field 0 and marks it dirty. Later change
 * notifications from the item reach onFieldChange, which marks the same bit. Each executeBindings
 * pass reads and clears the dirty bits under a lock. If either bit in the 0x3 mask is set, it
 * reads the three fields and writes them to the image and the two text views. The constructor ends
 * with invalidateAll, so the first pass fills every view.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.R;

public class V6ItemSavedBindingImpl extends V6ItemSavedBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 are found by id; slots 0 to 3 use the tags cleared in the constructor.
        sViewsWithIds.put(R.id.save_time, 4);
        sViewsWithIds.put(R.id.right_content, 5);
        sViewsWithIds.put(R.id.remove, 6);
    }
    /**
     * These views are not exposed by the parent class. They are held here so executeBindings can
     * write to two of them and the constructor can clear their tags.
     */
    private final android.widget.LinearLayout mboundView0;
    private final cococ.widget.CTextView mboundView1;
    private final cococ.widget.CTextView mboundView3;

    public V6ItemSavedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one for each view index from 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private V6ItemSavedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which setData uses for the item.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (cococ.widget.CTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (cococ.widget.CTextView) bindings[4]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cococ.widget.CTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (cococ.widget.CTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone matches the 0x3 test in executeBindings, so all three views are
                // rewritten.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted and routed to setData; any other id returns false.
        if (9 == variableId) {
            setData((com.v6.data.response.NewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.v6.data.response.NewsItem Data) {
        // Moves the change listener for observed field 0 onto the new item, so notifications from
        // it set the data bit.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only observed field 0 exists; any other id returns false.
            case 0 :
                return onChangeData((com.v6.data.response.NewsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.v6.data.response.NewsItem Data, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the whole item dirty and returns true to request a rebind. Any
            // other property id returns false, so it does not refresh the row.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing here means bits set during the pass trigger another pass.
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingTo_DataContentTypeName = null;
        java.lang.String androidDatabindingTo_DataTitle = null;
        java.lang.String DataThumbnailImage = null;
        com.v6.data.response.NewsItem Data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three values null, so both texts are cleared and
                // setImageUrl receives null.
                if (Data != null) {
                    // read Data.contentTypeName
                    androidDatabindingTo_DataContentTypeName = Data.contentTypeName;
                    // read Data.title
                    androidDatabindingTo_DataTitle = Data.title;
                    // read Data.thumbnailImage
                    DataThumbnailImage = Data.thumbnailImage;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Loading the thumbnail is handed to DataBinder.setImageUrl.
            com.v6.ui.DataBinder.setImageUrl(this.image, DataThumbnailImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidDatabindingTo_DataContentTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidDatabindingTo_DataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
