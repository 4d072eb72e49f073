/*
 * Declares the binding type for the v6_include_toolbar layout. It exposes the inflated TitleBar
 * and five nullable bindable values (title, title mode, back-button visibility, avatar URL, second
 * title), whose setters are left to a subclass. The static inflate and bind methods all resolve to
 * that one layout, with the short forms supplying the default binding component.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.v6.widget.title.TitleBar;
import com.cyrozo.ixrodex.R;

public abstract class V6IncludeToolbarBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar baseTitleBar;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Integer mTitlemode;

  @Bindable
  protected Boolean mBackBtnVisible;

  @Bindable
  protected String mAvatarUrl;

  @Bindable
  protected String mSecondTitle;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the TitleBar is
   * stored as passed in.
   */
  protected V6IncludeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar baseTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitleBar = baseTitleBar;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitlemode(@Nullable Integer titlemode);

  @Nullable
  public Integer getTitlemode() {
    return mTitlemode;
  }

  public abstract void setBackBtnVisible(@Nullable Boolean backBtnVisible);

  @Nullable
  public Boolean getBackBtnVisible() {
    return mBackBtnVisible;
  }

  public abstract void setAvatarUrl(@Nullable String avatarUrl);

  @Nullable
  public String getAvatarUrl() {
    return mAvatarUrl;
  }

  public abstract void setSecondTitle(@Nullable String secondTitle);

  @Nullable
  public String getSecondTitle() {
    return mSecondTitle;
  }

  @NonNull
  public static V6IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V6IncludeToolbarBinding>inflateInternal(inflater, R.layout.v6_include_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static V6IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is returned detached and its layout params are not
    // resolved against a container.
    return ViewDataBinding.<V6IncludeToolbarBinding>inflateInternal(inflater, R.layout.v6_include_toolbar, null, false, component);
  }

  public static V6IncludeToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6IncludeToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of the v6_include_toolbar layout; the cast assumes the
    // library returns this layout's binding type.
    return (V6IncludeToolbarBinding)bind(component, view, R.layout.v6_include_toolbar);
  }
}
