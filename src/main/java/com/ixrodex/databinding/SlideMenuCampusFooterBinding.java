package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.R;

/**
 * Binding for R.layout.slide_menu_campus_footer: version, copyright and terms texts; no variables.
 */
public abstract class SlideMenuCampusFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView slideMenuFooterCopyright;

  @NonNull
  public final TextView slideMenuFooterTerms;

  @NonNull
  public final TextView slideMenuFooterVersion;

  protected SlideMenuCampusFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView slideMenuFooterCopyright, TextView slideMenuFooterTerms, TextView slideMenuFooterVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slideMenuFooterCopyright = slideMenuFooterCopyright;
    this.slideMenuFooterTerms = slideMenuFooterTerms;
    this.slideMenuFooterVersion = slideMenuFooterVersion;
  }

  @NonNull
  public static SlideMenuCampusFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlideMenuCampusFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SlideMenuCampusFooterBinding>inflateInternal(inflater, R.layout.slide_menu_campus_footer, root, attachToRoot, component);
  }

  @NonNull
  public static SlideMenuCampusFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlideMenuCampusFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (SlideMenuCampusFooterBinding)bind(component, view, R.layout.slide_menu_campus_footer);
  }
}
