package com.cyrozo.ixrodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cococ.widget.CTextView;

import com.cyrozo.ixrodex.greendao.Notication;

/** Binding for R.layout.v6_item_notiys: a notification row bound to a Notication. */
public abstract class V6ItemNotiysBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final LinearLayout contents;

  @NonNull
  public final CTextView date;

  @NonNull
  public final CTextView description;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final CTextView title;

  @NonNull
  public final CTextView tvDelete;

  @Bindable
  protected Notication mItem;

  protected V6ItemNotiysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentBody, LinearLayout contents, CTextView date, CTextView description, ImageView indicator,
      LinearLayout layoutMenu, CTextView title, CTextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBody = contentBody;
    this.contents = contents;
    this.date = date;
    this.description = description;
    this.indicator = indicator;
    this.layoutMenu = layoutMenu;
    this.title = title;
    this.tvDelete = tvDelete;
  }
}
