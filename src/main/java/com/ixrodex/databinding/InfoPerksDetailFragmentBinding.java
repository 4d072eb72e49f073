package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.R;

public abstract class InfoPerksDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView infoPerksDetailList;

  @NonNull
  public final android.widget.TextView infoPerksDetailTitle;

  @Bindable
  protected com.ixrodex.infos.source.entities.info.ItemDetailEntity mData;

  protected InfoPerksDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView infoPerksDetailList, android.widget.TextView infoPerksDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoPerksDetailList = infoPerksDetailList;
    this.infoPerksDetailTitle = infoPerksDetailTitle;
  }

  public abstract void setData(@Nullable com.ixrodex.infos.source.entities.info.ItemDetailEntity data);

  @Nullable
  public com.ixrodex.infos.source.entities.info.ItemDetailEntity getData() {
    return mData;
  }

  @NonNull
  public static InfoPerksDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoPerksDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfoPerksDetailFragmentBinding>inflateInternal(inflater, R.layout.info_perks_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InfoPerksDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoPerksDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InfoPerksDetailFragmentBinding>inflateInternal(inflater, R.layout.info_perks_detail_fragment, null, false, component);
  }

  @NonNull
  public static InfoPerksDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoPerksDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (InfoPerksDetailFragmentBinding)bind(component, view, R.layout.info_perks_detail_fragment);
  }
}
