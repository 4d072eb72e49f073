/*
 * Declares the views and the bindable SpeacilEventRes variable of the special-event item layout,
 * along with static factories that inflate or bind it. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those inflate or
 * bind R.layout.v6_item_special_event through ViewDataBinding. The implementation subclass fills
 * the views from the data in setData and in its binding pass.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cococ.widget.CTextView;

import com.v6.data.response.SpeacilEventRes;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;

public abstract class V6ItemSpecialEventBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectBtn btn;

  @NonNull
  public final CTextView date;

  @NonNull
  public final CTextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CTextView subTitle;

  @NonNull
  public final CTextView title;

  /**
   * The event last given to setData, returned by getData; null until set.
   */
  @Bindable
  protected SpeacilEventRes mData;

  /**
   * The views arrive already located from the inflated layout; the constructor only stores them.
   */
  protected V6ItemSpecialEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectBtn btn, CTextView date, CTextView description, ImageView image, CTextView subTitle,
      CTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.date = date;
    this.description = description;
    this.image = image;
    this.subTitle = subTitle;
    this.title = title;
  }

  public abstract void setData(@Nullable SpeacilEventRes data);

  @Nullable
  public SpeacilEventRes getData() {
    return mData;
  }

  @NonNull
  public static V6ItemSpecialEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemSpecialEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, optionally into root, and returns its binding cast to this type.
    return ViewDataBinding.<V6ItemSpecialEventBinding>inflateInternal(inflater, R.layout.v6_item_special_event, root, attachToRoot, component);
  }

  @NonNull
  public static V6ItemSpecialEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemSpecialEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is unattached and the caller must add it.
    return ViewDataBinding.<V6ItemSpecialEventBinding>inflateInternal(inflater, R.layout.v6_item_special_event, null, false, component);
  }

  public static V6ItemSpecialEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ItemSpecialEventBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates the binding for a view already inflated from this layout; the layout id chooses the
    // binding class.
    return (V6ItemSpecialEventBinding)bind(component, view, R.layout.v6_item_special_event);
  }
}
