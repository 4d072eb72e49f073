/*
 * Fills a navigation row from a V62Navigation value. setVo stores it and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. Either bit makes executeBindings read the logo, display name and
 * subtitle and push them to the icon and the two text views. The row has no observable fields, so
 * only these two calls trigger a refresh.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

public class V6NavigationAdapterBindingImpl extends V6NavigationAdapterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the container has an id and lands at slot 4; the icon and both labels are found by
        // tag at slots 1 to 3.
        sViewsWithIds.put(R.id.contents, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public V6NavigationAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V6NavigationAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (cococ.widget.CTextView) bindings[2]
            , (cococ.widget.CTextView) bindings[3]
            );
        // The contents container is left out here because it was found by its id, not by a binding
        // tag.
        this.icon.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 72 is the variable id for vo; any other id returns false and leaves the binding
        // unchanged.
        if (72 == variableId) {
            setVo((com.v6.ui.test.V62Meeting.V62Navigation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVo(@Nullable com.v6.ui.test.V62Meeting.V62Navigation Vo) {
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a setVo that arrives during this pass set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vo1Display = null;
        java.lang.String vo1SubLabel = null;
        int vo1LogoJavaLangStringIconAndroidInt4Int0 = 0;
        com.v6.ui.test.V62Meeting.V62Navigation vo = mVo;
        boolean androidStringEmptyVo1Logo = false;
        java.lang.String vo1Logo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vo, the logo, display name and subtitle all stay null, so both
                // labels are cleared and the icon is hidden as computed below.
                if (vo != null) {
                    // read vo.logo
                    vo1Logo = vo.getLogo();
                    // read vo.displayName
                    vo1Display = vo.getDisplayName();
                    // read vo.subtitle
                    vo1SubLabel = vo.getSubtitle();
                }


                // read android.text.TextUtils.isEmpty(vo.logo)
                androidStringEmptyVo1Logo = android.text.TextUtils.isEmpty(vo1Logo);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidStringEmptyVo1Logo) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read android.text.TextUtils.isEmpty(vo.logo) ? 4 : 0
                vo1LogoJavaLangStringIconAndroidInt4Int0 = ((androidStringEmptyVo1Logo) ? (4) : (0));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.icon.setVisibility(vo1LogoJavaLangStringIconAndroidInt4Int0);
            // The URL is passed even when it is empty, so in the hidden case setImageUrl receives
            // null or "".
            com.v6.ui.DataBinder.setImageUrl(this.icon, vo1Logo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, vo1Display);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subLabel, vo1SubLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): null
        flag 2 (0x4L): android.text.TextUtils.isEmpty(vo.logo) ? 4 : 0
        flag 3 (0x8L): android.text.TextUtils.isEmpty(vo.logo) ? 4 : 0
    flag mapping end*/
}
