/*
 * Declares the binding type for the v6_item_home_news layout. It holds thirteen public references,
 * twelve views plus a nested V6NewsFooterBinding for the footer, and two bindable values, a NewsVm
 * and a NewsItem, whose setters are left to a subclass. The constructor stores the references in
 * argument order and registers the footer as contained. The static inflate and bind methods all
 * resolve to this same layout.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cococ.widget.CTextView;

import com.v6.data.response.NewsItem;
import com.v6.ui.home.tab0.NewsVm;
import com.cyrozo.ixrodex.R;

public abstract class V6ItemHomeNewsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final V6NewsFooterBinding footer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView middle;

  @NonNull
  public final FrameLayout middleLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A FrameLayout field named root, distinct from the binding's own root view passed to the
   * constructor as _root.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CTextView ttitle;

  @NonNull
  public final CTextView tvTime;

  @NonNull
  public final CTextView tvType;

  /**
   * Only subclass setters write mVm and mData, so getVm and getData return null until one has run.
   */
  @Bindable
  protected NewsVm mVm;

  @Bindable
  protected NewsItem mData;

  protected V6ItemHomeNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout body, LinearLayout content, V6NewsFooterBinding footer, RelativeLayout header,
      ImageView indicator, View line, ImageView middle, FrameLayout middleLayout,
      ProgressBar progressBar, FrameLayout root, CTextView ttitle, CTextView tvTime,
      CTextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.content = content;
    this.footer = footer;
    // Registering the footer as a contained binding links it to this one, so a rebind the footer
    // requests is run through this parent binding rather than scheduled on its own.
    setContainedBinding(this.footer);
    this.header = header;
    this.indicator = indicator;
    this.line = line;
    this.middle = middle;
    this.middleLayout = middleLayout;
    this.progressBar = progressBar;
    this.root = root;
    this.ttitle = ttitle;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  public abstract void setVm(@Nullable NewsVm vm);

  @Nullable
  public NewsVm getVm() {
    return mVm;
  }

  public abstract void setData(@Nullable NewsItem data);

  @Nullable
  public NewsItem getData() {
    return mData;
  }

  @NonNull
  public static V6ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate ends here or in the root-less overload below, each naming the
    // v6_item_home_news layout; the deprecated forms take an explicit component instead of the
    // default one.
    return ViewDataBinding.<V6ItemHomeNewsBinding>inflateInternal(inflater, R.layout.v6_item_home_news, root, attachToRoot, component);
  }

  @NonNull
  public static V6ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V6ItemHomeNewsBinding>inflateInternal(inflater, R.layout.v6_item_home_news, null, false, component);
  }

  /**
   * Wraps an existing view inflated from v6_item_home_news, using the default binding component.
   */
  public static V6ItemHomeNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ItemHomeNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (V6ItemHomeNewsBinding)bind(component, view, R.layout.v6_item_home_news);
  }
}
