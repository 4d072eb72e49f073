package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.R;

/**
 * Binding for R.layout.info_dining_detail_menu_item: no views or variables are used by code yet.
 */
public abstract class InfoDiningDetailMenuItemBinding extends ViewDataBinding {
  protected InfoDiningDetailMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InfoDiningDetailMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoDiningDetailMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfoDiningDetailMenuItemBinding>inflateInternal(inflater, R.layout.info_dining_detail_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static InfoDiningDetailMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoDiningDetailMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (InfoDiningDetailMenuItemBinding)bind(component, view, R.layout.info_dining_detail_menu_item);
  }
}
