/*
 * Typed access to the sponsors_home_page layout, exposing the sponsorsRecycler list and one
 * bindable SponsorsHomeVM. Every inflate and bind factory goes through ViewDataBinding with
 * R.layout.sponsors_home_page. A subclass such as SponsorsHomePageBindingImpl implements setVm and
 * moves view-model state into the list.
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

import com.v6.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.temp.sponsors.SponsorsHomeVM;

public abstract class SponsorsHomePageBinding extends ViewDataBinding {
  @NonNull
  public final IRecyclerView sponsorsRecycler;

  /**
   * Returned by getVm. It is null until setVm stores a view model.
   */
  @Bindable
  protected SponsorsHomeVM mVm;

  protected SponsorsHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IRecyclerView sponsorsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sponsorsRecycler = sponsorsRecycler;
  }

  /**
   * Abstract here. The nullable parameter lets callers detach the page from its view model.
   */
  public abstract void setVm(@Nullable SponsorsHomeVM vm);

  @Nullable
  public SponsorsHomeVM getVm() {
    return mVm;
  }

  /**
   * Uses the default component. The view joins root only when attachToRoot is true; otherwise root
   * just supplies layout parameters.
   */
  @NonNull
  public static SponsorsHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SponsorsHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SponsorsHomePageBinding>inflateInternal(inflater, R.layout.sponsors_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static SponsorsHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component that inflates detached, with no parent.
   */
  @NonNull
  @Deprecated
  public static SponsorsHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SponsorsHomePageBinding>inflateInternal(inflater, R.layout.sponsors_home_page, null, false, component);
  }

  /**
   * Wraps a view already inflated from sponsors_home_page instead of creating a new one.
   */
  public static SponsorsHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SponsorsHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    return (SponsorsHomePageBinding)bind(component, view, R.layout.sponsors_home_page);
  }
}
