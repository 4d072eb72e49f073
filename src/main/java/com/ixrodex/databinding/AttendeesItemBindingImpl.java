package com.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.BR;
import com.ixrodex.R;

public class AttendeesItemBindingImpl extends AttendeesItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.attendee_item_selector_avatar, 4);
    sViewsWithIds.put(R.id.avatar, 5);
    sViewsWithIds.put(R.id.attendee_item_selector_box, 6);
    sViewsWithIds.put(R.id.sm_box, 7);
    sViewsWithIds.put(R.id.attendees_item_sm_percent, 8);
    sViewsWithIds.put(R.id.attendees_item_sm_label1, 9);
    sViewsWithIds.put(R.id.attendees_item_sm_label2, 10);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  // Bit 0x1: entity, 0x2: isSelected; 0x8: full invalidation. The user is stored only.
  private long mDirtyFlags = -1L;

  public AttendeesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private AttendeesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.CheckBox) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (com.ixrodex.widget.AvatarView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
    if (BR.entity == variableId) {
      setEntity((com.ixrodex.attendees.source.entities.AttendeeEntity) variable);
    }
    else if (BR.isSelected == variableId) {
      setIsSelected((java.lang.Boolean) variable);
    }
    else if (BR.user == variableId) {
      setUser((com.ixrodex.user.source.entities.UserEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setEntity(@Nullable com.ixrodex.attendees.source.entities.AttendeeEntity Entity) {
    this.mEntity = Entity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.entity);
    super.requestRebind();
  }

  public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
    this.mIsSelected = IsSelected;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isSelected);
    super.requestRebind();
  }

  public void setUser(@Nullable com.ixrodex.user.source.entities.UserEntity User) {
    this.mUser = User;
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
    com.ixrodex.attendees.source.entities.AttendeeEntity entity = mEntity;
    java.lang.Boolean isSelected = mIsSelected;
    java.lang.String entityName = null;
    java.lang.String entityTitle = null;
    java.lang.String entityCompany = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsSelected = false;

    if ((dirtyFlags & 0x9L) != 0) {
        if (entity != null) {
          // read entity.name
          entityName = entity.getName();
          // read entity.title
          entityTitle = entity.getTitle();
          // read entity.company
          entityCompany = entity.getCompany();
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // read androidx.databinding.ViewDataBinding.safeUnbox(isSelected)
        androidxDatabindingViewDataBindingSafeUnboxIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
    }
    // batch finished
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.attendeeItemSelectorBox, androidxDatabindingViewDataBindingSafeUnboxIsSelected);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entityName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityCompany);
    }
  }
}
