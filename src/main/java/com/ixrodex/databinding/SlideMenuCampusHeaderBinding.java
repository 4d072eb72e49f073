package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.R;
import com.ixrodex.user.source.entities.UserEntity;
import com.ixrodex.widget.AvatarView;

/**
 * Binding for R.layout.slide_menu_campus_header: the drawer header with the user's avatar and
 * name, bound to the variable user.
 */
public abstract class SlideMenuCampusHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView slideMenuAvatar;

  @NonNull
  public final ConstraintLayout slideMenuHeaderLayout;

  @Bindable
  protected UserEntity mUser;

  protected SlideMenuCampusHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView slideMenuAvatar, ConstraintLayout slideMenuHeaderLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slideMenuAvatar = slideMenuAvatar;
    this.slideMenuHeaderLayout = slideMenuHeaderLayout;
  }

  public abstract void setUser(@Nullable UserEntity user);

  @Nullable
  public UserEntity getUser() {
    return mUser;
  }

  @NonNull
  public static SlideMenuCampusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlideMenuCampusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SlideMenuCampusHeaderBinding>inflateInternal(inflater, R.layout.slide_menu_campus_header, root, attachToRoot, component);
  }

  @NonNull
  public static SlideMenuCampusHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlideMenuCampusHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (SlideMenuCampusHeaderBinding)bind(component, view, R.layout.slide_menu_campus_header);
  }
}
