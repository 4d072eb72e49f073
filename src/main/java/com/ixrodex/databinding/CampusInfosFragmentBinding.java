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
 * Binding for R.layout.campus_infos_fragment: no views or variables are used by code yet.
 */
public abstract class CampusInfosFragmentBinding extends ViewDataBinding {
  protected CampusInfosFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CampusInfosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CampusInfosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CampusInfosFragmentBinding>inflateInternal(inflater, R.layout.campus_infos_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CampusInfosFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CampusInfosFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CampusInfosFragmentBinding)bind(component, view, R.layout.campus_infos_fragment);
  }
}
