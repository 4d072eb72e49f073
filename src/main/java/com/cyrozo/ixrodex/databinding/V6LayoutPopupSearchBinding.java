/*
 * Declares the views and the bindable NewListVM of the search popup layout: a search button, a
 * text field, a RecyclerView and a MultiRecyclerView. The overloads without a component delegate
 * to the deprecated ones using DataBindingUtil's default component. Those inflate or bind
 * R.layout.v6_layout_popup_search through ViewDataBinding. setVm is left to the concrete subclass,
 * which decides how the view model reaches these views.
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
import androidx.recyclerview.widget.RecyclerView;

import cococ.widget.CEditText;

import com.v6.ui.home.tab0.NewListVM;
import com.v6.widget.cxButton.RoundRectBtn;
import com.v6.widget.multiList.MultiRecyclerView;
import com.cyrozo.ixrodex.R;

public abstract class V6LayoutPopupSearchBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectBtn btnSearch;

  @NonNull
  public final CEditText editSearch;

  @NonNull
  public final RecyclerView filter;

  @NonNull
  public final MultiRecyclerView filterN;

  /**
   * The view model last passed to setVm, returned by getVm; null until set.
   */
  @Bindable
  protected NewListVM mVm;

  /**
   * Stores the already located views; no data is bound here.
   */
  protected V6LayoutPopupSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectBtn btnSearch, CEditText editSearch, RecyclerView filter, MultiRecyclerView filterN) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.editSearch = editSearch;
    this.filter = filter;
    this.filterN = filterN;
  }

  public abstract void setVm(@Nullable NewListVM vm);

  @Nullable
  public NewListVM getVm() {
    return mVm;
  }

  @NonNull
  public static V6LayoutPopupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6LayoutPopupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the popup layout, adding it to root when attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<V6LayoutPopupSearchBinding>inflateInternal(inflater, R.layout.v6_layout_popup_search, root, attachToRoot, component);
  }

  @NonNull
  public static V6LayoutPopupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6LayoutPopupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view.
    return ViewDataBinding.<V6LayoutPopupSearchBinding>inflateInternal(inflater, R.layout.v6_layout_popup_search, null, false, component);
  }

  public static V6LayoutPopupSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6LayoutPopupSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates the binding for an existing view of this layout; the layout id selects the binding
    // class.
    return (V6LayoutPopupSearchBinding)bind(component, view, R.layout.v6_layout_popup_search);
  }
}
