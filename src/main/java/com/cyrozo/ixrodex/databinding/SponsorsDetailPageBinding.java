/*
 * Typed access to the sponsors_detail_page layout, whose only exposed view is the sponsorsRecycler
 * list, plus one bindable view model. The static inflate and bind factories all resolve through
 * ViewDataBinding with R.layout.sponsors_detail_page. A subclass such as
 * SponsorsDetailPageBindingImpl implements setVm to push view-model state into the list.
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
import com.cyrozo.ixrodex.temp.sponsors.SponsorsDetailVM;

public abstract class SponsorsDetailPageBinding extends ViewDataBinding {
  @NonNull
  public final IRecyclerView sponsorsRecycler;

  /**
   * View model read by getVm. It is null until setVm stores one.
   */
  @Bindable
  protected SponsorsDetailVM mVm;

  protected SponsorsDetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IRecyclerView sponsorsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sponsorsRecycler = sponsorsRecycler;
  }

  /**
   * Abstract here. A null argument is allowed and detaches the page from any view model.
   */
  public abstract void setVm(@Nullable SponsorsDetailVM vm);

  @Nullable
  public SponsorsDetailVM getVm() {
    return mVm;
  }

  /**
   * Default-component form. root and attachToRoot behave as in LayoutInflater, adding the view to
   * root only when attachToRoot is true.
   */
  @NonNull
  public static SponsorsDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SponsorsDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SponsorsDetailPageBinding>inflateInternal(inflater, R.layout.sponsors_detail_page, root, attachToRoot, component);
  }

  @NonNull
  public static SponsorsDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that inflates with no parent and no attachment, using the given component
   * instead of the default.
   */
  @NonNull
  @Deprecated
  public static SponsorsDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SponsorsDetailPageBinding>inflateInternal(inflater, R.layout.sponsors_detail_page, null, false, component);
  }

  /**
   * Binds a view already inflated from sponsors_detail_page instead of inflating a new one.
   */
  public static SponsorsDetailPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SponsorsDetailPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (SponsorsDetailPageBinding)bind(component, view, R.layout.sponsors_detail_page);
  }
}
