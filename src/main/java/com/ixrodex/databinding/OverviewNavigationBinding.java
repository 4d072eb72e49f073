package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.R;
import com.ixrodex.main.source.meetings.entities.HomeIcons;

import java.util.List;

/**
 * Binding for R.layout.overview_navigation: one page of nine included icon slots (navi_item_1..9),
 * bound to the variable entities (the page's icons, in slot order).
 */
public abstract class OverviewNavigationBinding extends ViewDataBinding {
  @NonNull
  public final OverviewNavigationItemBinding naviItem1;

  @NonNull
  public final OverviewNavigationItemBinding naviItem2;

  @NonNull
  public final OverviewNavigationItemBinding naviItem3;

  @NonNull
  public final OverviewNavigationItemBinding naviItem4;

  @NonNull
  public final OverviewNavigationItemBinding naviItem5;

  @NonNull
  public final OverviewNavigationItemBinding naviItem6;

  @NonNull
  public final OverviewNavigationItemBinding naviItem7;

  @NonNull
  public final OverviewNavigationItemBinding naviItem8;

  @NonNull
  public final OverviewNavigationItemBinding naviItem9;

  @Bindable
  protected List<HomeIcons> mEntities;

  protected OverviewNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OverviewNavigationItemBinding naviItem1, OverviewNavigationItemBinding naviItem2, OverviewNavigationItemBinding naviItem3, OverviewNavigationItemBinding naviItem4, OverviewNavigationItemBinding naviItem5, OverviewNavigationItemBinding naviItem6, OverviewNavigationItemBinding naviItem7, OverviewNavigationItemBinding naviItem8, OverviewNavigationItemBinding naviItem9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.naviItem1 = naviItem1;
    setContainedBinding(this.naviItem1);
    this.naviItem2 = naviItem2;
    setContainedBinding(this.naviItem2);
    this.naviItem3 = naviItem3;
    setContainedBinding(this.naviItem3);
    this.naviItem4 = naviItem4;
    setContainedBinding(this.naviItem4);
    this.naviItem5 = naviItem5;
    setContainedBinding(this.naviItem5);
    this.naviItem6 = naviItem6;
    setContainedBinding(this.naviItem6);
    this.naviItem7 = naviItem7;
    setContainedBinding(this.naviItem7);
    this.naviItem8 = naviItem8;
    setContainedBinding(this.naviItem8);
    this.naviItem9 = naviItem9;
    setContainedBinding(this.naviItem9);
  }

  public abstract void setEntities(@Nullable List<HomeIcons> entities);

  @Nullable
  public List<HomeIcons> getEntities() {
    return mEntities;
  }

  @NonNull
  public static OverviewNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverviewNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverviewNavigationBinding>inflateInternal(inflater, R.layout.overview_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static OverviewNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverviewNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    return (OverviewNavigationBinding)bind(component, view, R.layout.overview_navigation);
  }
}
