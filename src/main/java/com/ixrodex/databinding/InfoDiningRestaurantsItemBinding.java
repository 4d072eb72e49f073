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
 * Binding for R.layout.info_dining_restaurants_item: no views or variables are used by code yet.
 */
public abstract class InfoDiningRestaurantsItemBinding extends ViewDataBinding {
  protected InfoDiningRestaurantsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InfoDiningRestaurantsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoDiningRestaurantsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfoDiningRestaurantsItemBinding>inflateInternal(inflater, R.layout.info_dining_restaurants_item, root, attachToRoot, component);
  }

  @NonNull
  public static InfoDiningRestaurantsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoDiningRestaurantsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (InfoDiningRestaurantsItemBinding)bind(component, view, R.layout.info_dining_restaurants_item);
  }
}
