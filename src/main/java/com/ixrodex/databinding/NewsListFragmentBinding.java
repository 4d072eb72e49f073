package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.news_list_fragment: no variables; the list in its pull-to-refresh frame.
 */
public abstract class NewsListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView newsListContainer;

  @NonNull
  public final SmartRefreshLayout newsListRefresh;

  protected NewsListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView newsListContainer, SmartRefreshLayout newsListRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsListContainer = newsListContainer;
    this.newsListRefresh = newsListRefresh;
  }

  @NonNull
  public static NewsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsListFragmentBinding>inflateInternal(inflater, R.layout.news_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NewsListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsListFragmentBinding)bind(component, view, R.layout.news_list_fragment);
  }
}
