package com.cyrozo.ixrodex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.temp.sponsors.SponsorsEntity;

/** Binding for R.layout.sponsors_detail_header: the heading of a sponsor on the sponsors page, bound to a SponsorsEntity. */
public abstract class SponsorsDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout sponsorsLogo;

  @Bindable
  protected SponsorsEntity mEntity;

  protected SponsorsDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView name, FrameLayout sponsorsLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.name = name;
    this.sponsorsLogo = sponsorsLogo;
  }

  public abstract void setEntity(@Nullable SponsorsEntity entity);

  @Nullable
  public SponsorsEntity getEntity() {
    return mEntity;
  }

  public static SponsorsDetailHeaderBinding bind(@NonNull View view) {
    return (SponsorsDetailHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sponsors_detail_header);
  }
}
