/*
 * Binds a special event to a card with an image, title, subtitle, date-range text and description.
 * setData stores the event and marks it dirty without registering a listener, so changes inside
 * the event appear only after setData is called again. executeBindings reads and clears the dirty
 * bits under a lock. If either bit in 0x3 is set, it reads six string fields and builds the date
 * text with CAppTime.covertToDuration from the start and end times. It also hides the image when
 * the promo image string is empty. The constructor calls invalidateAll, so the first pass fills
 * every view.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.R;

public class V6ItemSpecialEventBindingImpl extends V6ItemSpecialEventBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the button is found by id; slots 0 to 5 come from the tags cleared in the
        // constructor.
        sViewsWithIds.put(R.id.btn, 6);
    }
    /**
     * The root layout, held so its tag can be cleared.
     */
    private final android.widget.LinearLayout mboundView0;

    public V6ItemSpecialEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one for each view index from 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private V6ItemSpecialEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so no listener is ever placed on the event.
        super(bindingComponent, root, 0
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[6]
            , (cococ.widget.CTextView) bindings[4]
            , (cococ.widget.CTextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (cococ.widget.CTextView) bindings[3]
            , (cococ.widget.CTextView) bindings[2]
            );
        // The button's tag is not cleared because it was found by id and the bindings never write
        // to it.
        this.date.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 matches the 0x3 test, so every view is refreshed.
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
        // Only id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setData((com.v6.data.response.SpeacilEventRes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * There is no updateRegistration call, so property changes inside the event do not mark the
     * card dirty.
     */
    public void setData(@Nullable com.v6.data.response.SpeacilEventRes Data) {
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setData call made during the pass schedule another
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingTo_DataTitle = null;
        java.lang.String androidDatabindingTo_DataSubtitle = null;
        java.lang.String androidDatabindingTo_DataEndDateTime = null;
        java.lang.String androidDatabindingTo_DataDescription = null;
        boolean androidTextTextUtilsIsEmptyDataPromoImage = false;
        java.lang.String javaLangStringCoverToDurationDataStartDateTimeDataEndDateTime = null;
        java.lang.String androidDatabindingTo_DataPromoImage = null;
        int AndroidTextTextUtilsIsEmptyDataPromoImageViewGONEViewVISIBLE = 0;
        java.lang.String androidDatabindingTo_DataStartDateTime = null;
        com.v6.data.response.SpeacilEventRes Data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // When Data is null all six strings stay null, but the duration call and the
                // emptiness check below still run on those nulls.
                if (Data != null) {
                    // read Data.title
                    androidDatabindingTo_DataTitle = Data.title;
                    // read Data.subtitle
                    androidDatabindingTo_DataSubtitle = Data.subtitle;
                    // read Data.endDateTime
                    androidDatabindingTo_DataEndDateTime = Data.endDateTime;
                    // read Data.description
                    androidDatabindingTo_DataDescription = Data.description;
                    // read Data.promoImage
                    androidDatabindingTo_DataPromoImage = Data.promoImage;
                    // read Data.startDateTime
                    androidDatabindingTo_DataStartDateTime = Data.startDateTime;
                }


                // read cococ.widget.utils.CAppTime.covertToDuration(Data.startDateTime, Data.endDateTime)
                javaLangStringCoverToDurationDataStartDateTimeDataEndDateTime = cococ.widget.utils.CAppTime.covertToDuration(androidDatabindingTo_DataStartDateTime, androidDatabindingTo_DataEndDateTime);
                // read TextUtils.isEmpty(Data.promoImage)
                androidTextTextUtilsIsEmptyDataPromoImage = android.text.TextUtils.isEmpty(androidDatabindingTo_DataPromoImage);
            // TextUtils.isEmpty is true for both null and "", so either one hides the image. For
            // example, a promoImage of "" gives true and the image becomes GONE, while a non-empty
            // value gives VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidTextTextUtilsIsEmptyDataPromoImage) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read TextUtils.isEmpty(Data.promoImage) ? View.GONE : View.VISIBLE
                AndroidTextTextUtilsIsEmptyDataPromoImageViewGONEViewVISIBLE = ((androidTextTextUtilsIsEmptyDataPromoImage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The date view shows the combined start and end text, not either raw field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, javaLangStringCoverToDurationDataStartDateTimeDataEndDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, androidDatabindingTo_DataDescription);
            // Visibility is set first, and setImageUrl is still called with the value even when it
            // is empty.
            this.image.setVisibility(AndroidTextTextUtilsIsEmptyDataPromoImageViewGONEViewVISIBLE);
            com.v6.ui.DataBinder.setImageUrl(this.image, androidDatabindingTo_DataPromoImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, androidDatabindingTo_DataSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, androidDatabindingTo_DataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(data.promoImage) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(data.promoImage) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
