package com.cyrozo.ixrodex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.v6.data.response.NewsItem;
import com.cyrozo.ixrodex.R;

/** Binding for R.layout.v6_include_sticky_contents: the banner of the first sticky item. */
public abstract class V6IncludeStickyContentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView stickyTitle;

  @Bindable
  protected NewsItem mData;

  protected V6IncludeStickyContentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView stickyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stickyTitle = stickyTitle;
  }

  public abstract void setData(@Nullable NewsItem data);

  @Nullable
  public NewsItem getData() {
    return mData;
  }

  public static V6IncludeStickyContentsBinding bind(@NonNull View view) {
    return (V6IncludeStickyContentsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.v6_include_sticky_contents);
  }
}
