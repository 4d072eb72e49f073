package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cococ.widget.CTextView;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.widget.VerSionView;
import com.v6.widget.cxButton.RoundRectBtn;

/** Binding for R.layout.page_profile: the signed-in user's card, bound to a User. */
public abstract class PageProfileBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectBtn btnLink;

  @NonNull
  public final RoundRectBtn btnNext;

  @NonNull
  public final VerSionView linearLayout;

  @NonNull
  public final CTextView name;

  @Bindable
  protected User mUser;

  protected PageProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectBtn btnLink, RoundRectBtn btnNext, VerSionView linearLayout, CTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLink = btnLink;
    this.btnNext = btnNext;
    this.linearLayout = linearLayout;
    this.name = name;
  }

  public abstract void setUser(@Nullable User user);


  @NonNull
  public static PageProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.page_profile, root, attachToRoot);
  }
}
