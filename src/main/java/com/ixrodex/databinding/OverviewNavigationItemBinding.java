package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.R;
import com.ixrodex.main.source.meetings.entities.HomeIcons;

/**
 * Binding for R.layout.overview_navigation_item: one home icon slot (image and label), bound to the
 * variable entity (empty slots get null and hide).
 */
public abstract class OverviewNavigationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView navigationItemImage;

  @NonNull
  public final TextView navigationItemLabel;

  @Bindable
  protected HomeIcons mEntity;

  protected OverviewNavigationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView navigationItemImage, TextView navigationItemLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationItemImage = navigationItemImage;
    this.navigationItemLabel = navigationItemLabel;
  }

  public abstract void setEntity(@Nullable HomeIcons entity);

  @Nullable
  public HomeIcons getEntity() {
    return mEntity;
  }

  @NonNull
  public static OverviewNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverviewNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverviewNavigationItemBinding>inflateInternal(inflater, R.layout.overview_navigation_item, root, attachToRoot, component);
  }

  @NonNull
  public static OverviewNavigationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverviewNavigationItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OverviewNavigationItemBinding)bind(component, view, R.layout.overview_navigation_item);
  }
}
