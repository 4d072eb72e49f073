package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.v6.ui.home.tab0.NewListVM;
import com.v6.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.R;

/** Binding for R.layout.v6_home_p0: the home news tab bound to a NewListVM. */
public abstract class V6HomeP0Binding extends ViewDataBinding {
  @NonNull
  public final V6IncludeStickyContentsBinding include;

  @NonNull
  public final IRecyclerView recylerView;

  @NonNull
  public final View sendToCommunity;

  @Bindable
  protected NewListVM mVm;

  protected V6HomeP0Binding(Object _bindingComponent, View _root, int _localFieldCount,
      V6IncludeStickyContentsBinding include, IRecyclerView recylerView, View sendToCommunity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    setContainedBinding(this.include);
    this.recylerView = recylerView;
    this.sendToCommunity = sendToCommunity;
  }

  public abstract void setVm(@Nullable NewListVM vm);

  @Nullable
  public NewListVM getVm() {
    return mVm;
  }

  @NonNull
  public static V6HomeP0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<V6HomeP0Binding>inflateInternal(inflater, R.layout.v6_home_p0, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6HomeP0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static V6HomeP0Binding bind(@NonNull View view) {
    return (V6HomeP0Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.v6_home_p0);
  }
}
