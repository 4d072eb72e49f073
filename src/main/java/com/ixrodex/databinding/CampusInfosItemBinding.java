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

public abstract class CampusInfosItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView campusInfosItemDesc;

  @NonNull
  public final android.widget.TextView campusInfosItemTitle;

  @NonNull
  public final android.widget.LinearLayout infoCommonListItemContainer;

  @Bindable
  protected com.ixrodex.infos.source.entities.info.ItemEntity mEntity;

  protected CampusInfosItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView campusInfosItemDesc, android.widget.TextView campusInfosItemTitle,
      android.widget.LinearLayout infoCommonListItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.campusInfosItemDesc = campusInfosItemDesc;
    this.campusInfosItemTitle = campusInfosItemTitle;
    this.infoCommonListItemContainer = infoCommonListItemContainer;
  }

  public abstract void setEntity(@Nullable com.ixrodex.infos.source.entities.info.ItemEntity entity);

  @Nullable
  public com.ixrodex.infos.source.entities.info.ItemEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static CampusInfosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CampusInfosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CampusInfosItemBinding>inflateInternal(inflater, R.layout.campus_infos_item, root, attachToRoot, component);
  }

  @NonNull
  public static CampusInfosItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CampusInfosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CampusInfosItemBinding>inflateInternal(inflater, R.layout.campus_infos_item, null, false, component);
  }

  @NonNull
  public static CampusInfosItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CampusInfosItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CampusInfosItemBinding)bind(component, view, R.layout.campus_infos_item);
  }
}
