/*
 * Abstract data-binding base for the spaces_settings_item layout. It keeps the root LinearLayout
 * and the bound SettingsItemEntity, and a subclass implements setEntity and does the actual view
 * updates. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.spaces_settings_item. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.R;
import com.ixrodex.spaces.settings.entities.SettingsItemEntity;

public abstract class SpacesSettingsItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout infoCommonListItemContainer;

  @Bindable
  protected SettingsItemEntity mEntity;

  protected SpacesSettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout infoCommonListItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoCommonListItemContainer = infoCommonListItemContainer;
  }

  public abstract void setEntity(@Nullable SettingsItemEntity entity);

  @Nullable
  public SettingsItemEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static SpacesSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpacesSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. Root may be null, in which case
    // no parent layout params are applied.
    return ViewDataBinding.<SpacesSettingsItemBinding>inflateInternal(inflater, R.layout.spaces_settings_item, root, attachToRoot, component);
  }

  @NonNull
  public static SpacesSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpacesSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the item is inflated detached and gets no layout params
    // from any parent.
    return ViewDataBinding.<SpacesSettingsItemBinding>inflateInternal(inflater, R.layout.spaces_settings_item, null, false, component);
  }

  public static SpacesSettingsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpacesSettingsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated spaces_settings_item layout, and the returned
    // binding is cast to this type.
    return (SpacesSettingsItemBinding)bind(component, view, R.layout.spaces_settings_item);
  }
}
