/*
 * Declares the views and the bindable NewsItem variable of the saved-item row layout, along with
 * static factories that inflate or bind that layout. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those do the work
 * through ViewDataBinding using R.layout.v6_item_saved. A concrete subclass supplies setData and
 * the logic that fills the views.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cococ.widget.CTextView;

import com.v6.data.response.NewsItem;
import com.cyrozo.ixrodex.R;

public abstract class V6ItemSavedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final CTextView remove;

  @NonNull
  public final RelativeLayout rightContent;

  @NonNull
  public final CTextView saveTime;

  /**
   * Holds the item last passed to setData; getData returns it, and it is null until set.
   */
  @Bindable
  protected NewsItem mData;

  /**
   * _localFieldCount is the number of observable objects the subclass may register listeners on.
   * The views arrive already located and are only stored.
   */
  protected V6ItemSavedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, CTextView remove, RelativeLayout rightContent, CTextView saveTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.remove = remove;
    this.rightContent = rightContent;
    this.saveTime = saveTime;
  }

  public abstract void setData(@Nullable NewsItem data);

  @Nullable
  public NewsItem getData() {
    return mData;
  }

  @NonNull
  public static V6ItemSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, optionally into root, and returns the binding cast to this type.
    return ViewDataBinding.<V6ItemSavedBinding>inflateInternal(inflater, R.layout.v6_item_saved, root, attachToRoot, component);
  }

  @NonNull
  public static V6ItemSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached anywhere and the caller must
    // add it.
    return ViewDataBinding.<V6ItemSavedBinding>inflateInternal(inflater, R.layout.v6_item_saved, null, false, component);
  }

  public static V6ItemSavedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ItemSavedBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for a view already inflated from this layout; the layout id tells the
    // lookup which binding class to build.
    return (V6ItemSavedBinding)bind(component, view, R.layout.v6_item_saved);
  }
}
