package com.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.BR;

public class OverviewNavigationBindingImpl extends OverviewNavigationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1,
        new String[] {"overview_navigation_item", "overview_navigation_item", "overview_navigation_item"},
        new int[] {4, 5, 6},
        new int[] {com.ixrodex.R.layout.overview_navigation_item,
            com.ixrodex.R.layout.overview_navigation_item,
            com.ixrodex.R.layout.overview_navigation_item});
    sIncludes.setIncludes(2,
        new String[] {"overview_navigation_item", "overview_navigation_item", "overview_navigation_item"},
        new int[] {7, 8, 9},
        new int[] {com.ixrodex.R.layout.overview_navigation_item,
            com.ixrodex.R.layout.overview_navigation_item,
            com.ixrodex.R.layout.overview_navigation_item});
    sIncludes.setIncludes(3,
        new String[] {"overview_navigation_item", "overview_navigation_item", "overview_navigation_item"},
        new int[] {10, 11, 12},
        new int[] {com.ixrodex.R.layout.overview_navigation_item,
            com.ixrodex.R.layout.overview_navigation_item,
            com.ixrodex.R.layout.overview_navigation_item});
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.LinearLayout mboundView1;

  @NonNull
  private final android.widget.LinearLayout mboundView2;

  @NonNull
  private final android.widget.LinearLayout mboundView3;

  // Bit 0x1: entities changed; 0x2: full invalidation.
  private long mDirtyFlags = -1L;

  public OverviewNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private OverviewNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.ixrodex.databinding.OverviewNavigationItemBinding) bindings[4]
        , (com.ixrodex.databinding.OverviewNavigationItemBinding) bindings[5]
        , (com.ixrodex.databinding.OverviewNavigationItemBinding) bindings[6]
        , (com.ixrodex.databinding.OverviewNavigationItemBinding) bindings[7]
        , (com.ixrodex.databinding.OverviewNavigationItemBinding) bindings[8]
        , (com.ixrodex.databinding.OverviewNavigationItemBinding) bindings[9]
        , (com.ixrodex.databinding.OverviewNavigationItemBinding) bindings[10]
        , (com.ixrodex.databinding.OverviewNavigationItemBinding) bindings[11]
        , (com.ixrodex.databinding.OverviewNavigationItemBinding) bindings[12]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    naviItem1.invalidateAll();
    naviItem2.invalidateAll();
    naviItem3.invalidateAll();
    naviItem4.invalidateAll();
    naviItem5.invalidateAll();
    naviItem6.invalidateAll();
    naviItem7.invalidateAll();
    naviItem8.invalidateAll();
    naviItem9.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (naviItem1.hasPendingBindings()) {
      return true;
    }
    if (naviItem2.hasPendingBindings()) {
      return true;
    }
    if (naviItem3.hasPendingBindings()) {
      return true;
    }
    if (naviItem4.hasPendingBindings()) {
      return true;
    }
    if (naviItem5.hasPendingBindings()) {
      return true;
    }
    if (naviItem6.hasPendingBindings()) {
      return true;
    }
    if (naviItem7.hasPendingBindings()) {
      return true;
    }
    if (naviItem8.hasPendingBindings()) {
      return true;
    }
    if (naviItem9.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.entities == variableId) {
      setEntities((java.util.List<com.ixrodex.main.source.meetings.entities.HomeIcons>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setEntities(@Nullable java.util.List<com.ixrodex.main.source.meetings.entities.HomeIcons> Entities) {
    this.mEntities = Entities;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.entities);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    naviItem1.setLifecycleOwner(lifecycleOwner);
    naviItem2.setLifecycleOwner(lifecycleOwner);
    naviItem3.setLifecycleOwner(lifecycleOwner);
    naviItem4.setLifecycleOwner(lifecycleOwner);
    naviItem5.setLifecycleOwner(lifecycleOwner);
    naviItem6.setLifecycleOwner(lifecycleOwner);
    naviItem7.setLifecycleOwner(lifecycleOwner);
    naviItem8.setLifecycleOwner(lifecycleOwner);
    naviItem9.setLifecycleOwner(lifecycleOwner);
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
    java.util.List<com.ixrodex.main.source.meetings.entities.HomeIcons> entities = mEntities;
    com.ixrodex.main.source.meetings.entities.HomeIcons entitiesGetInt0 = null;
    com.ixrodex.main.source.meetings.entities.HomeIcons entitiesGetInt1 = null;
    com.ixrodex.main.source.meetings.entities.HomeIcons entitiesGetInt2 = null;
    com.ixrodex.main.source.meetings.entities.HomeIcons entitiesGetInt3 = null;
    com.ixrodex.main.source.meetings.entities.HomeIcons entitiesGetInt4 = null;
    com.ixrodex.main.source.meetings.entities.HomeIcons entitiesGetInt5 = null;
    com.ixrodex.main.source.meetings.entities.HomeIcons entitiesGetInt6 = null;
    com.ixrodex.main.source.meetings.entities.HomeIcons entitiesGetInt7 = null;
    com.ixrodex.main.source.meetings.entities.HomeIcons entitiesGetInt8 = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // read entities[0..8]; a short page leaves the rest null
        entitiesGetInt0 = getFromList(entities, 0);
        entitiesGetInt1 = getFromList(entities, 1);
        entitiesGetInt2 = getFromList(entities, 2);
        entitiesGetInt3 = getFromList(entities, 3);
        entitiesGetInt4 = getFromList(entities, 4);
        entitiesGetInt5 = getFromList(entities, 5);
        entitiesGetInt6 = getFromList(entities, 6);
        entitiesGetInt7 = getFromList(entities, 7);
        entitiesGetInt8 = getFromList(entities, 8);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      this.naviItem1.setEntity(entitiesGetInt0);
      this.naviItem2.setEntity(entitiesGetInt1);
      this.naviItem3.setEntity(entitiesGetInt2);
      this.naviItem4.setEntity(entitiesGetInt3);
      this.naviItem5.setEntity(entitiesGetInt4);
      this.naviItem6.setEntity(entitiesGetInt5);
      this.naviItem7.setEntity(entitiesGetInt6);
      this.naviItem8.setEntity(entitiesGetInt7);
      this.naviItem9.setEntity(entitiesGetInt8);
    }
    executeBindingsOn(naviItem1);
    executeBindingsOn(naviItem2);
    executeBindingsOn(naviItem3);
    executeBindingsOn(naviItem4);
    executeBindingsOn(naviItem5);
    executeBindingsOn(naviItem6);
    executeBindingsOn(naviItem7);
    executeBindingsOn(naviItem8);
    executeBindingsOn(naviItem9);
  }
}
