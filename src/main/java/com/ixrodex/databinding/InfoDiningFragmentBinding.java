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
 * Binding for R.layout.info_dining_fragment: no views or variables are used by code yet.
 */
public abstract class InfoDiningFragmentBinding extends ViewDataBinding {
  protected InfoDiningFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InfoDiningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoDiningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfoDiningFragmentBinding>inflateInternal(inflater, R.layout.info_dining_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InfoDiningFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoDiningFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (InfoDiningFragmentBinding)bind(component, view, R.layout.info_dining_fragment);
  }
}
