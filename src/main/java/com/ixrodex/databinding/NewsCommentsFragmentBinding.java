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
 * Binding for R.layout.news_comments_fragment: no views or variables are used by code yet.
 */
public abstract class NewsCommentsFragmentBinding extends ViewDataBinding {
  protected NewsCommentsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NewsCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsCommentsFragmentBinding>inflateInternal(inflater, R.layout.news_comments_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NewsCommentsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsCommentsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsCommentsFragmentBinding)bind(component, view, R.layout.news_comments_fragment);
  }
}
