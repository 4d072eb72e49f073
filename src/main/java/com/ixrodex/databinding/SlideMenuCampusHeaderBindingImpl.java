package com.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.BR;
import com.ixrodex.R;

public class SlideMenuCampusHeaderBindingImpl extends SlideMenuCampusHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.slide_menu_avatar, 2);
  }

  // views
  @NonNull
  private final android.widget.TextView mboundView1;

  // Bit 0x1: user changed; 0x2: full invalidation.
  private long mDirtyFlags = -1L;

  public SlideMenuCampusHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SlideMenuCampusHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.ixrodex.widget.AvatarView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.slideMenuHeaderLayout.setTag(null);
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
    if (BR.user == variableId) {
      setUser((com.ixrodex.user.source.entities.UserEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUser(@Nullable com.ixrodex.user.source.entities.UserEntity User) {
    this.mUser = User;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.user);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixrodex.user.source.entities.UserEntity user = mUser;
    java.lang.String userFirstName = null;
    java.lang.String userLastName = null;
    java.lang.String userFirstNameJavaLangStringUserLastName = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (user != null) {
          // read user.firstName
          userFirstName = user.getFirstName();
          // read user.lastName
          userLastName = user.getLastName();
        }
        // read (user.firstName) + (" ") + (user.lastName)
        userFirstNameJavaLangStringUserLastName = ((userFirstName) + (" ")) + (userLastName);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userFirstNameJavaLangStringUserLastName);
    }
  }
}
