/*
 * Connects the profile page layout to a User object. The constructor looks up the page's views,
 * and setUser stores the user and marks it dirty. executeBindings later copies the user's avatar,
 * title, company and combined first and last name into those views. A single long, mDirtyFlags, is
 * read and written inside synchronized blocks; bit 0x1 means the user changed and bit 0x2 means a
 * full refresh, and view updates wait until the library's scheduled rebind calls executeBindings.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.R;

public class PageProfileBindingImpl extends PageProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that carry no binding expression;
        // slots 0 to 4 hold the root and the views that do, so these start at 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_link, 5);
        sViewsWithIds.put(R.id.btn_next, 6);
        sViewsWithIds.put(R.id.linearLayout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ixrodex.widget.AvatarView mboundView1;
    @NonNull
    private final cococ.widget.CTextView mboundView3;
    @NonNull
    private final cococ.widget.CTextView mboundView4;

    public PageProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an 8-slot array, one slot per bound or
        // id-mapped view, which the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PageProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[5]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[6]
            , (com.cyrozo.ixrodex.widget.VerSionView) bindings[7]
            , (cococ.widget.CTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find this view, so the view no longer carries binding
        // data in its tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixrodex.widget.AvatarView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (cococ.widget.CTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cococ.widget.CTextView) bindings[4];
        this.mboundView4.setTag(null);
        // name is the parent class's field, taken from slot 2, and gets the same tag clearing as
        // the views held here.
        this.name.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2, replacing the all-ones initial value, so the first
        // executeBindings fills every view even before setUser is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending user bit, which does no harm because 0x2
                // alone already passes the 0x3 mask in executeBindings.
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
        // 67: "user" variable id
        if (67 == variableId) {
            // The cast throws ClassCastException if a non-User object arrives under id 67.
            setUser((com.cyrozo.ixrodex.greendao.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.cyrozo.ixrodex.greendao.User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 marks the user as changed; requestRebind then schedules executeBindings
            // rather than updating views here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observables are registered and this always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setUser that arrives
            // during binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userFullName = null;
        java.lang.String userFirstName = null;
        java.lang.String userJobtitle = null;
        java.lang.String userJobCompany = null;
        com.cyrozo.ixrodex.greendao.User user = mUser;

        if ((dirtyFlags & 0x3L) != 0) {
            // read user.firstName
        if (user != null) {
            userFirstName = user.getFirstName();
            userJobCompany = user.getCompany();
            userFullName = user.getLastName();
            userJobtitle = user.getTitle();
            }
            // Joins first name, a space and last name; userFullName held the last name until this
            // line. For example "Ana" and "Lee" give "Ana Lee".
            userFullName = userFirstName + " " + userFullName;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar view receives the whole User, which may be null, and DataBinder.userImage
            // decides what to show.
            com.v6.ui.DataBinder.userImage(this.mboundView1, user);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userJobtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userJobCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
