/*
 * Binds one User object onto the profile header views. A 64-bit dirty mask records what changed:
 * setUser and invalidateAll set bits and schedule a rebind. executeBindings later takes and clears
 * the mask under the object lock, then pushes the name, company, title, phone, a followers label,
 * the avatar, and the visibility of the email, LinkedIn and phone controls. Bit 0x1 marks a new
 * user and 0x2 a full invalidation; either one (mask 0x3) refreshes every user-derived view, while
 * only 0x2 sets the fixed resume button label.
 */
package com.cyrozo.ixrodex.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.R;

public class V6IncludeProfileHeaderBindingImpl extends V6IncludeProfileHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the three views found by plain id fixed slots 11, 12 and 13 in the array
        // mapBindings fills; the constructor reads those same indices when handing views to the
        // base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_block, 11);
        sViewsWithIds.put(R.id.btn_show_location, 12);
        sViewsWithIds.put(R.id.btn_update_resume, 13);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView linkedInIcon;

    public V6IncludeProfileHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 14 so indices 0 to 13 exist; the slots not listed in
        // sViewsWithIds are filled from the views the layout tags for binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private V6IncludeProfileHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.v6.widget.AutoNewLineLayout) bindings[11]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[8]
            , (cococ.widget.CTextView) bindings[3]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[9]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[12]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[13]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[10]
            , (com.ixrodex.widget.AvatarView) bindings[1]
            , (cococ.widget.CTextView) bindings[6]
            , (cococ.widget.CTextView) bindings[7]
            , (cococ.widget.CTextView) bindings[5]
            , (cococ.widget.CTextView) bindings[4]
            );
        this.btnEmail.setTag(null);
        this.btnFollowers.setTag(null);
        this.btnLinkedin.setTag(null);
        this.btnViewResume.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linkedInIcon = (android.widget.ImageView) bindings[2];
        this.linkedInIcon.setTag(null);
        this.userAvatar.setTag(null);
        this.userCompany.setTag(null);
        this.userPhone.setTag(null);
        this.userTitle.setTag(null);
        this.username.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it, then
        // invalidateAll queues the first full pass.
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (67 == variableId) {
            setUser((com.cyrozo.ixrodex.greendao.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.cyrozo.ixrodex.greendao.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask inside one lock means a setUser arriving during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.cyrozo.ixrodex.greendao.User user = mUser;
        java.lang.String stringFollowersTextUserGetFollowingMe = null;
        java.lang.String userGetCompany = null;
        java.lang.String userGetTitle = null;
        java.lang.String userGetPhoneNumber = null;
        java.lang.String userFullName = null;
        boolean userIsPhoneShown = false;
        boolean userAllowEmail = false;
        boolean userIsLinkedInShown = false;
        boolean phoneVisible = false;
        boolean linkedInVisible = false;
        boolean emailVisible = false;
        int emailVisibility = 0;
        int linkedInVisibility = 0;
        int phoneVisibility = 0;

        // For a null user every getter result stays null and safeUnbox turns the three null flags
        // into false, so the followers text becomes "Followers: null", the full name "null null",
        // and all three contact controls end up GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.Boolean isPhoneShown = null;
            java.lang.Boolean allowEmail = null;
            java.lang.Boolean isLinkedInShown = null;
            java.lang.String userGetFollowingMe = null;
            java.lang.String userGetFirstName = null;
            java.lang.String userGetLastName = null;
            if (user != null) {
                userGetFollowingMe = user.getFollowingMe();
                userGetCompany = user.getCompany();
                userGetTitle = user.getTitle();
                userGetPhoneNumber = user.getPhoneNumber();
                isPhoneShown = user.getIsPhoneShown();
                allowEmail = user.getAllowEmail();
                userGetFirstName = user.getFirstName();
                userGetLastName = user.getLastName();
                isLinkedInShown = user.getIsLinkedInShown();
            }

            stringFollowersTextUserGetFollowingMe = ("Followers: " + userGetFollowingMe);
            userIsPhoneShown = androidx.databinding.ViewDataBinding.safeUnbox(isPhoneShown);
            userAllowEmail = androidx.databinding.ViewDataBinding.safeUnbox(allowEmail);
            userIsLinkedInShown = androidx.databinding.ViewDataBinding.safeUnbox(isLinkedInShown);
            // each show flag selects whether its detail value has to be read below
            if(userIsPhoneShown) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(userAllowEmail) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(userIsLinkedInShown) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            userFullName = (userGetFirstName + " ") + userGetLastName;
        }
        // Example: isPhoneShown true sets 0x800, so a number such as "555" makes phoneVisible true
        // and the phone view VISIBLE; with the flag false only 0x400 is set, the number is never
        // checked and the view is GONE.
        if ((dirtyFlags & 0x800L) != 0) {
            phoneVisible = !TextUtils.isEmpty(userGetPhoneNumber);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            linkedInVisible = !TextUtils.isEmpty(user != null ? user.getLinkedInURL() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            emailVisible = !TextUtils.isEmpty(user != null ? user.getUseremail() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // a contact button is shown only when it is enabled and its value is present
            if (!userAllowEmail) {
                emailVisible = false;
            }
            if (!userIsLinkedInShown) {
                linkedInVisible = false;
            }
            if (!userIsPhoneShown) {
                phoneVisible = false;
            }
            dirtyFlags |= emailVisible ? 0x200L : 0x100L;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= linkedInVisible ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= phoneVisible ? 0x20L : 0x10L;
            }
            emailVisibility = emailVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            linkedInVisibility = linkedInVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            phoneVisibility = phoneVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The LinkedIn button and icon share one visibility value. The phone text is set before
        // its visibility, so the visibility decided above is the last one applied to that view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnEmail.setVisibility(emailVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFollowers, stringFollowersTextUserGetFollowingMe);
            this.btnLinkedin.setVisibility(linkedInVisibility);
            this.linkedInIcon.setVisibility(linkedInVisibility);
            com.v6.ui.DataBinder.userImage(this.userAvatar, user);
            this.userCompany.setTextOrGone(userGetCompany);
            this.userPhone.setTextOrGone(userGetPhoneNumber);
            this.userPhone.setVisibility(phoneVisibility);
            this.userTitle.setTextOrGone(userGetTitle);
            this.username.setTextOrGone(userFullName);
        }
        // Only a full invalidation (bit 0x2) sets the fixed resume label, since it does not depend
        // on the user; a plain setUser leaves the label as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnViewResume.name("View Resume");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
