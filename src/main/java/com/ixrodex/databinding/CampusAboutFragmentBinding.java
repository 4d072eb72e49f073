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
 * Binding for R.layout.campus_about_fragment: no views or variables are used by code yet.
 */
public abstract class CampusAboutFragmentBinding extends ViewDataBinding {
  protected CampusAboutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CampusAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CampusAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CampusAboutFragmentBinding>inflateInternal(inflater, R.layout.campus_about_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CampusAboutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CampusAboutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CampusAboutFragmentBinding)bind(component, view, R.layout.campus_about_fragment);
  }
}
