/*
 * Binds a content filter entry to a selectable row. The filter's name fills a text view, its
 * selected flag drives a checkable image and the visibility of a second image, and an id of "-1"
 * shows a label. setContent registers a listener on the filter as observed field 0.
 * onChangeContent turns the filter's property notifications into separate dirty bits, so a change
 * to one property refreshes only the views that depend on it. executeBindings reads and clears
 * those bits under a lock, then tests each view group against its own mask. Construction ends with
 * invalidateAll, so the first pass sets every view.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.R;

public class V6ItemSelectPreferBindingImpl extends V6ItemSelectPreferBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the background image is found by id; the other views use the tags cleared in the
        // constructor.
        sViewsWithIds.put(R.id.background, 5);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView4;

    public V6ItemSelectPreferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one for each view index from 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V6ItemSelectPreferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, taken by the filter in setContent.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (cococ.widget.CTextView) bindings[2]
            , (cococ.widget.CTextView) bindings[1]
            , (cococ.widget.CheckableImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.name.setTag(null);
        this.selLabel.setTag(null);
        this.selLand.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every view mask in executeBindings (0x31, 0x25 and 0x29), so
                // it alone refreshes all views.
                mDirtyFlags = 0x20L;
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
     * Id 7 goes to setContent and id 42 goes to setIsShowLabel; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setContent((com.v6.data.response.PreferRes.Data.ContentFilters) variable);
        }
        else if (42 == variableId) {
            setIsShowLabel((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable com.v6.data.response.PreferRes.Data.ContentFilters Content) {
        // Moves the listener for observed field 0 onto the new filter, so its notifications reach
        // onChangeContent.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x1 belongs to every mask, so replacing the filter refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setIsShowLabel(@Nullable java.lang.Boolean IsShowLabel) {
        this.mIsShowLabel = IsShowLabel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.v6.data.response.PreferRes.Data.ContentFilters) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.v6.data.response.PreferRes.Data.ContentFilters Content, int fieldId) {
        // Maps property ids to the bits named in the flag table. Id 0 marks the whole filter, 21
        // marks content.id (0x4), 51 marks content.name (0x8) and 60 marks content.selected
        // (0x10). Any other id returns false and schedules nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 21: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 51: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 60: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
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
            mDirtyFlags = 0;
        }
        int contentIdEquals1ViewVISIBLEViewGONE = 0;
        java.lang.String androidDatabindingTo_ContentName = null;
        boolean contentSelected = false;
        int contentSelectedViewVISIBLEViewGONE = 0;
        com.v6.data.response.PreferRes.Data.ContentFilters Content = mContent;
        java.lang.String androidDatabindingTo_ContentId = null;
        boolean contentIdEquals1 = false;

        // 0x3d is the union of the bits any group below needs: 0x1, 0x4, 0x8, 0x10 and 0x20.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x31 covers the filter, its selected flag and a full refresh. For example, a
            // notification for property 51 sets only 0x8. Both 0x8 & 0x31 and 0x8 & 0x25 are 0, so
            // only the name text is rewritten.
            if ((dirtyFlags & 0x31L) != 0) {

                    // With a null filter, selected stays false, so the check is cleared and
                    // mboundView4 is set to GONE.
                    if (Content != null) {
                        // read Content.selected
                        contentSelected = Content.isSelected();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(contentSelected) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read Content.selected ? View.VISIBLE : View.GONE
                    contentSelectedViewVISIBLEViewGONE = ((contentSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x25 covers the filter, its id and a full refresh.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (Content != null) {
                        // read Content.id
                        androidDatabindingTo_ContentId = Content.getId();
                    }

                    // A null id counts as not "-1", so the label is GONE. Only the exact string
                    // "-1" shows it.
                    if (androidDatabindingTo_ContentId != null) {
                        // read Content.id.equals("-1")
                        contentIdEquals1 = androidDatabindingTo_ContentId.equals("-1");
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(contentIdEquals1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read Content.id.equals("-1") ? View.VISIBLE : View.GONE
                    contentIdEquals1ViewVISIBLEViewGONE = ((contentIdEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x29 covers the filter, its name and a full refresh. With a null filter the name is
            // set to null text.
            if ((dirtyFlags & 0x29L) != 0) {


                    if (Content != null) {
                        // read Content.name
                        androidDatabindingTo_ContentName = Content.getName();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // One selected value drives both the check state and the image visibility, so the two
            // always change together.
            this.mboundView4.setVisibility(contentSelectedViewVISIBLEViewGONE);
            this.selLand.setChecked(contentSelected);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, androidDatabindingTo_ContentName);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The label is shown only for the "-1" entry and hidden for every other filter.
            this.selLabel.setVisibility(contentIdEquals1ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 2 (0x4L): content.id
        flag 3 (0x8L): content.name
        flag 4 (0x10L): content.selected
        flag 5 (0x20L): null
        flag 6 (0x40L): content.selected ? View.VISIBLE : View.GONE
        flag 7 (0x80L): content.selected ? View.VISIBLE : View.GONE
        flag 8 (0x100L): content.id.equals("-1") ? View.VISIBLE : View.GONE
        flag 9 (0x200L): content.id.equals("-1") ? View.VISIBLE : View.GONE
    flag mapping end*/
}
