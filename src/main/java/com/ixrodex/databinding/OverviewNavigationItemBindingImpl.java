package com.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.BR;
import com.ixrodex.R;

public class OverviewNavigationItemBindingImpl extends OverviewNavigationItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.navigation_item_image, 1);
    sViewsWithIds.put(R.id.navigation_item_label, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // Bit 0x1: entity changed; 0x2: full invalidation.
  private long mDirtyFlags = -1L;

  public OverviewNavigationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private OverviewNavigationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    if (BR.entity == variableId) {
      setEntity((com.ixrodex.main.source.meetings.entities.HomeIcons) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setEntity(@Nullable com.ixrodex.main.source.meetings.entities.HomeIcons Entity) {
    this.mEntity = Entity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.entity);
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
    com.ixrodex.main.source.meetings.entities.HomeIcons entity = mEntity;
    java.lang.String entityIconId = null;
    java.lang.String entityLabel = null;
    boolean entityJavaLangObjectNull = false;
    int entityJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        if (entity != null) {
          // read entity.icon_id
          entityIconId = entity.getIcon_id();
          // read entity.label
          entityLabel = entity.getLabel();
        }
        // read entity == null
        entityJavaLangObjectNull = (entity) == (null);
        // read entity == null ? View.INVISIBLE : View.VISIBLE
        entityJavaLangObjectNullViewINVISIBLEViewVISIBLE = ((entityJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView0.setVisibility(entityJavaLangObjectNullViewINVISIBLEViewVISIBLE);
      com.melvetix.common.DataBinderKt.bindImage(this.navigationItemImage, entityIconId);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navigationItemLabel, entityLabel);
    }
  }
}
