/*
 * Typed access to the sponsors_detail_item layout: four final fields hold its button, middle
 * image, progress bar and logo frame, and one bindable field holds a sponsor item entity. Every
 * factory funnels into ViewDataBinding.inflateInternal or bind with R.layout.sponsors_detail_item.
 * The class is abstract, so those calls hand back a subclass, and that subclass supplies
 * setEntity.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.temp.sponsors.SponsorsEntity;

public abstract class SponsorsDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectBtn btnGo;

  @NonNull
  public final ImageView middle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout sponsorsLogo;

  /**
   * Read back by getEntity. It stays null until a subclass assigns it, so callers of getEntity
   * must handle null.
   */
  @Bindable
  protected SponsorsEntity.SponsorItemEntity mEntity;

  protected SponsorsDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectBtn btnGo, ImageView middle, ProgressBar progressBar, FrameLayout sponsorsLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.middle = middle;
    this.progressBar = progressBar;
    this.sponsorsLogo = sponsorsLogo;
  }

  /**
   * Abstract here. The nullable parameter lets callers clear the entity as well as set one.
   */
  public abstract void setEntity(@Nullable SponsorsEntity.SponsorItemEntity entity);

  @Nullable
  public SponsorsEntity.SponsorItemEntity getEntity() {
    return mEntity;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated view is added to root;
   * otherwise root only shapes its layout parameters.
   */
  @NonNull
  public static SponsorsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SponsorsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SponsorsDetailItemBinding>inflateInternal(inflater, R.layout.sponsors_detail_item, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false for attaching, so the view is neither added to a container nor
   * given layout parameters from one.
   */
  @NonNull
  public static SponsorsDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SponsorsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SponsorsDetailItemBinding>inflateInternal(inflater, R.layout.sponsors_detail_item, null, false, component);
  }

  public static SponsorsDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SponsorsDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding type to create for view, which is why the
    // result can be cast to this class.
    return (SponsorsDetailItemBinding)bind(component, view, R.layout.sponsors_detail_item);
  }
}
