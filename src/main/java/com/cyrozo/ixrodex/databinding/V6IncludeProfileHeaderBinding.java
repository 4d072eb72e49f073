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
import com.ixrodex.widget.AvatarView;
import com.v6.widget.AutoNewLineLayout;
import com.v6.widget.cxButton.RoundRectBtn;

/** Binding for R.layout.v6_include_profile_header: a user's header with contact and resume buttons. */
public abstract class V6IncludeProfileHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AutoNewLineLayout btnBlock;

  @NonNull
  public final RoundRectBtn btnEmail;

  @NonNull
  public final CTextView btnFollowers;

  @NonNull
  public final RoundRectBtn btnLinkedin;

  @NonNull
  public final RoundRectBtn btnShowLocation;

  @NonNull
  public final RoundRectBtn btnUpdateResume;

  @NonNull
  public final RoundRectBtn btnViewResume;

  @NonNull
  public final AvatarView userAvatar;

  @NonNull
  public final CTextView userCompany;

  @NonNull
  public final CTextView userPhone;

  @NonNull
  public final CTextView userTitle;

  @NonNull
  public final CTextView username;

  @Bindable
  protected User mUser;

  protected V6IncludeProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoNewLineLayout btnBlock, RoundRectBtn btnEmail, CTextView btnFollowers, RoundRectBtn btnLinkedin,
      RoundRectBtn btnShowLocation, RoundRectBtn btnUpdateResume, RoundRectBtn btnViewResume, AvatarView userAvatar,
      CTextView userCompany, CTextView userPhone, CTextView userTitle, CTextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBlock = btnBlock;
    this.btnEmail = btnEmail;
    this.btnFollowers = btnFollowers;
    this.btnLinkedin = btnLinkedin;
    this.btnShowLocation = btnShowLocation;
    this.btnUpdateResume = btnUpdateResume;
    this.btnViewResume = btnViewResume;
    this.userAvatar = userAvatar;
    this.userCompany = userCompany;
    this.userPhone = userPhone;
    this.userTitle = userTitle;
    this.username = username;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public static V6IncludeProfileHeaderBinding bind(@NonNull View view) {
    return (V6IncludeProfileHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.v6_include_profile_header);
  }
}
