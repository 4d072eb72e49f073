package com.cyrozo.ixrodex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cococ.widget.CTextView;
import cococ.widget.CheckableImageView;

import com.v6.data.response.PreferRes;

/** Binding for R.layout.v6_item_select_prefer: a content-filter row bound to a PreferRes.Data.ContentFilters. */
public abstract class V6ItemSelectPreferBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final CTextView name;

  @NonNull
  public final CTextView selLabel;

  @NonNull
  public final CheckableImageView selLand;

  @Bindable
  protected PreferRes.Data.ContentFilters mContent;

  @Bindable
  protected Boolean mIsShowLabel;

  protected V6ItemSelectPreferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, CTextView name, CTextView selLabel, CheckableImageView selLand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.name = name;
    this.selLabel = selLabel;
    this.selLand = selLand;
  }
}
