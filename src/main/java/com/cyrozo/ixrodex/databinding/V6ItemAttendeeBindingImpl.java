/*
 * Binds one AttendeeItemVo to an attendee row. Name, company and title go to three text views, and
 * the avatar goes through DataBinder.attendeeImage. A LinkedIn icon is shown only when the item
 * flags LinkedIn as shown and also has a non-empty URL. setData and invalidateAll set bits in a
 * dirty mask and schedule a rebind; executeBindings takes and clears that mask under the object
 * lock before applying the item's public fields, which it reads directly.
 */
package com.cyrozo.ixrodex.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.R;

public class V6ItemAttendeeBindingImpl extends V6ItemAttendeeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine views found by plain id get slots 6 to 14; the constructor hands those slots to the
        // base class but binds no values to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar_layout, 6);
        sViewsWithIds.put(R.id.invitations_buttons, 7);
        sViewsWithIds.put(R.id.accept, 8);
        sViewsWithIds.put(R.id.ignore, 9);
        sViewsWithIds.put(R.id.imageView5, 10);
        sViewsWithIds.put(R.id.sm_block, 11);
        sViewsWithIds.put(R.id.sm_percent, 12);
        sViewsWithIds.put(R.id.sm_lb1, 13);
        sViewsWithIds.put(R.id.sm_lb2, 14);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView linkedInIcon;

    public V6ItemAttendeeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, indices 0 to 14; slots 0 to 5 come from the views the layout tags for binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private V6ItemAttendeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[8]
            , (com.ixrodex.widget.AvatarView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (cococ.widget.CTextView) bindings[13]
            , (cococ.widget.CTextView) bindings[14]
            , (cococ.widget.CTextView) bindings[12]
            , (cococ.widget.CTextView) bindings[5]
            , (cococ.widget.CTextView) bindings[4]
            , (cococ.widget.CTextView) bindings[3]
            );
        this.avatar.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linkedInIcon = (android.widget.ImageView) bindings[2];
        this.linkedInIcon.setTag(null);
        this.tvLeaderCompany.setTag(null);
        this.tvLeaderDescription.setTag(null);
        this.tvLeaderName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2; since executeBindings tests the mask 0x3, a full invalidation
                // refreshes the same views as setData.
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted, matching the id setData passes to notifyPropertyChanged; other
        // ids return false.
        if (9 == variableId) {
            setData((com.cyrozo.ixrodex.entity.AttendeeItemVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.cyrozo.ixrodex.entity.AttendeeItemVo Data) {
        // The item is stored before the lock and read once in executeBindings, so only the last of
        // several calls before a pass gets bound. Later changes to the item's own fields are not
        // observed, as onFieldChange always returns false.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot then clear under one lock, so a setData during this pass marks a new bit and
        // triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.cyrozo.ixrodex.entity.AttendeeItemVo data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataCompany = null;
        java.lang.String dataName = null;
        boolean dataIsLinkedInShown = false;
        boolean linkedInVisible = false;
        int linkedInVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the strings stay null and isLinkedInShown stays false, so the icon
            // ends up GONE.
            if (data != null) {
                dataTitle = data.title;
                dataIsLinkedInShown = data.isLinkedInShown;
                dataCompany = data.company;
                dataName = data.name;
            }
            // the LinkedIn URL is only read when the flag is set
            if(dataIsLinkedInShown) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // Example: isLinkedInShown true with a non-empty linkedInURL sets 0x8, so linkedInVisible
        // becomes true and the icon VISIBLE. An empty or null URL, or the flag false (bit 0x4, URL
        // never read), gives GONE.
        if ((dirtyFlags & 0x8L) != 0) {
            linkedInVisible = !TextUtils.isEmpty(data != null ? data.linkedInURL : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (!dataIsLinkedInShown) {
                linkedInVisible = false;
            }
            dirtyFlags |= linkedInVisible ? 0x20L : 0x10L;
            linkedInVisibility = linkedInVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar helper receives the item even when it is null.
            com.v6.ui.DataBinder.attendeeImage(this.avatar, data);
            this.linkedInIcon.setVisibility(linkedInVisibility);
            this.tvLeaderCompany.setTextOrGone(dataCompany);
            this.tvLeaderDescription.setTextOrGone(dataTitle);
            this.tvLeaderName.setTextOrGone(dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
