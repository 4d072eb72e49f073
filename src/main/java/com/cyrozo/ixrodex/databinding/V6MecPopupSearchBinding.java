/*
 * Abstract binding for the v6_mec_popup_search layout that exposes its title bar, search field and
 * recycler view as final fields. It offers static inflate and bind entry points. The
 * non-deprecated overloads pass the default DataBindingComponent on to the deprecated ones, which
 * build the concrete binding through ViewDataBinding.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

public abstract class V6MecPopupSearchBinding extends ViewDataBinding {
    @NonNull
    public final cococ.widget.CEditText editSearch;
    @NonNull
    public final com.v6.widget.recyclerView.IRecyclerView recyclerView;
    @NonNull
    public final com.v6.widget.title.TitleBar searchTitle;
    protected V6MecPopupSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cococ.widget.CEditText editSearch
        , com.v6.widget.recyclerView.IRecyclerView recyclerView
        , com.v6.widget.title.TitleBar searchTitle
    ) {
        // The local field count tells the base class how many observable fields a subclass may
        // register; the concrete subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.editSearch = editSearch;
        this.recyclerView = recyclerView;
        this.searchTitle = searchTitle;
    }
    @NonNull
    public static V6MecPopupSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6MecPopupSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<V6MecPopupSearchBinding>inflateInternal(inflater, R.layout.v6_mec_popup_search, root, attachToRoot, component);
    }
    @NonNull
    public static V6MecPopupSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6MecPopupSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller has to add the root view
        // itself.
        return ViewDataBinding.<V6MecPopupSearchBinding>inflateInternal(inflater, R.layout.v6_mec_popup_search, null, false, component);
    }
    public static V6MecPopupSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static V6MecPopupSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the layout id tells the base class which binding
        // to build for it.
        return (V6MecPopupSearchBinding)bind(component, view, R.layout.v6_mec_popup_search);
    }
}
