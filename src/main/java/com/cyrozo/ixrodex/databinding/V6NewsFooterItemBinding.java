package com.cyrozo.ixrodex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

/** Binding for R.layout.v6_news_footer_item: one action of a news footer, its label, count and selected state. */
public abstract class V6NewsFooterItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView footerItemLabel;

  @NonNull
  public final TextView footerItemCount;

  @Bindable
  protected String mLabel;

  @Bindable
  protected String mCount;

  @Bindable
  protected Boolean mIsSelected;

  protected V6NewsFooterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerItemCount, TextView footerItemLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerItemCount = footerItemCount;
    this.footerItemLabel = footerItemLabel;
  }

  public abstract void setLabel(@Nullable String label);

  public abstract void setCount(@Nullable String count);

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  public static V6NewsFooterItemBinding bind(@NonNull View view) {
    return (V6NewsFooterItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.v6_news_footer_item);
  }
}
