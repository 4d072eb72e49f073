/*
 * Abstract binding for one navigation row of v6_navigation_adapter, with an icon, a label, a
 * sub-label and the contents container as final fields set once by the constructor. The row data
 * sits in the bindable mVo field. setVo is left to the concrete subclass so that it can mark the
 * data dirty and request a rebind, while getVo only returns the last value set. Static inflate and
 * bind methods create or attach the binding, and the deprecated overloads take an explicit
 * component.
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

import com.cyrozo.ixrodex.R;

public abstract class V6NavigationAdapterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout contents;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final cococ.widget.CTextView label;
    @NonNull
    public final cococ.widget.CTextView subLabel;
    /**
     * Null until setVo is called; the concrete class treats null as empty text and a hidden icon.
     */
    @Bindable
    protected com.v6.ui.test.V62Meeting.V62Navigation mVo;
    protected V6NavigationAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout contents
        , android.widget.ImageView icon
        , cococ.widget.CTextView label
        , cococ.widget.CTextView subLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contents = contents;
        this.icon = icon;
        this.label = label;
        this.subLabel = subLabel;
    }
    /**
     * Implementations store the value and request a rebind; assigning mVo directly would not
     * refresh the views.
     */
    public abstract void setVo(@Nullable com.v6.ui.test.V62Meeting.V62Navigation Vo);
    @Nullable
    public com.v6.ui.test.V62Meeting.V62Navigation getVo() {
        return mVo;
    }
    @NonNull
    public static V6NavigationAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6NavigationAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // For list rows, passing the parent as root with attachToRoot false gives correct layout
        // parameters without adding the row to the parent.
        return ViewDataBinding.<V6NavigationAdapterBinding>inflateInternal(inflater, R.layout.v6_navigation_adapter, root, attachToRoot, component);
    }
    @NonNull
    public static V6NavigationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6NavigationAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<V6NavigationAdapterBinding>inflateInternal(inflater, R.layout.v6_navigation_adapter, null, false, component);
    }
    public static V6NavigationAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static V6NavigationAdapterBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from v6_navigation_adapter instead of inflating a
        // new one.
        return (V6NavigationAdapterBinding)bind(component, view, R.layout.v6_navigation_adapter);
    }
}
