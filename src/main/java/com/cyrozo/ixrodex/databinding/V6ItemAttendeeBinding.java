package com.cyrozo.ixrodex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cococ.widget.CTextView;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.ixrodex.widget.AvatarView;
import com.v6.widget.cxButton.RoundRectBtn;

/** Binding for R.layout.v6_item_attendee: an attendee row bound to an AttendeeItemVo. */
public abstract class V6ItemAttendeeBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectBtn accept;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final RoundRectBtn ignore;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout invitationsButtons;

  @NonNull
  public final RelativeLayout smBlock;

  @NonNull
  public final CTextView smLb1;

  @NonNull
  public final CTextView smLb2;

  @NonNull
  public final CTextView smPercent;

  @NonNull
  public final CTextView tvLeaderCompany;

  @NonNull
  public final CTextView tvLeaderDescription;

  @NonNull
  public final CTextView tvLeaderName;

  @Bindable
  protected AttendeeItemVo mData;

  protected V6ItemAttendeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectBtn accept, AvatarView avatar, FrameLayout avatarLayout, RoundRectBtn ignore, ImageView imageView5,
      LinearLayout invitationsButtons, RelativeLayout smBlock, CTextView smLb1, CTextView smLb2, CTextView smPercent,
      CTextView tvLeaderCompany, CTextView tvLeaderDescription, CTextView tvLeaderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.ignore = ignore;
    this.imageView5 = imageView5;
    this.invitationsButtons = invitationsButtons;
    this.smBlock = smBlock;
    this.smLb1 = smLb1;
    this.smLb2 = smLb2;
    this.smPercent = smPercent;
    this.tvLeaderCompany = tvLeaderCompany;
    this.tvLeaderDescription = tvLeaderDescription;
    this.tvLeaderName = tvLeaderName;
  }

  public abstract void setData(@Nullable AttendeeItemVo data);

  @Nullable
  public AttendeeItemVo getData() {
    return mData;
  }

  @NonNull
  public static V6ItemAttendeeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.v6_item_attendee, root, attachToRoot);
  }
}
