package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.v6.ui.news.share.MemberShareVM;

/** Binding for R.layout.v6_include_attendees_header: the title over a members list, with its vm and toggle flag. */
public abstract class V6IncludeAttendeesHeaderBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mIsHideToggle;

  @Bindable
  protected MemberShareVM mVm;

  protected V6IncludeAttendeesHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsHideToggle(@Nullable Boolean isHideToggle);

  public abstract void setVm(@Nullable MemberShareVM vm);
}
