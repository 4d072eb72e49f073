package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.v6.data.response.NewsFiltersVo;
import com.cyrozo.ixrodex.R;

/** Binding for R.layout.news_search_filters_item: one filter of a news filter group. */
public abstract class NewsSearchFiltersItemBinding extends ViewDataBinding {
  @Bindable
  protected NewsFiltersVo.FiltersVo mVo;

  protected NewsSearchFiltersItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVo(@Nullable NewsFiltersVo.FiltersVo vo);

  @Nullable
  public NewsFiltersVo.FiltersVo getVo() {
    return mVo;
  }

  @NonNull
  public static NewsSearchFiltersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NewsSearchFiltersItemBinding>inflateInternal(inflater, R.layout.news_search_filters_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
