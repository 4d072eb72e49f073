/*
 * Abstract binding for a news item footer made of five included footer-item bindings: like,
 * comment, saved, share and add-to-play. It holds a NewsVm and five nullable Boolean flags named
 * after hiding each item, all bindable. The setters are abstract so the concrete subclass can mark
 * values dirty and request a rebind, while the getters only return the stored values. Static
 * inflate and bind methods create the binding for v6_news_footer, and the deprecated overloads
 * take an explicit component.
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

import com.v6.ui.home.tab0.NewsVm;
import com.cyrozo.ixrodex.R;

public abstract class V6NewsFooterBinding extends ViewDataBinding {
    /**
     * Each included item is a full binding of its own, reached through these fields rather than
     * through its views.
     */
    @NonNull
    public final com.cyrozo.ixrodex.databinding.V6NewsFooterItemBinding addToPlay;
    @NonNull
    public final com.cyrozo.ixrodex.databinding.V6NewsFooterItemBinding comment;
    @NonNull
    public final com.cyrozo.ixrodex.databinding.V6NewsFooterItemBinding like;
    @NonNull
    public final com.cyrozo.ixrodex.databinding.V6NewsFooterItemBinding saved;
    @NonNull
    public final com.cyrozo.ixrodex.databinding.V6NewsFooterItemBinding share;
    @Bindable
    protected NewsVm mVm;
    /**
     * These flags are boxed and nullable, so a flag that was never set is null rather than false;
     * code that reads these getters has to handle null before unboxing.
     */
    @Bindable
    protected Boolean mIsHideLike;
    @Bindable
    protected Boolean mIsHideComment;
    @Bindable
    protected Boolean mIsHideSaved;
    @Bindable
    protected Boolean mIsHidePlay;
    @Bindable
    protected Boolean mIsHideShare;
    protected V6NewsFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cyrozo.ixrodex.databinding.V6NewsFooterItemBinding addToPlay
        , com.cyrozo.ixrodex.databinding.V6NewsFooterItemBinding comment
        , com.cyrozo.ixrodex.databinding.V6NewsFooterItemBinding like
        , com.cyrozo.ixrodex.databinding.V6NewsFooterItemBinding saved
        , com.cyrozo.ixrodex.databinding.V6NewsFooterItemBinding share
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToPlay = addToPlay;
        // setContainedBinding links each included binding to this one, so their pending bindings
        // run within this binding's pass instead of separately.
        setContainedBinding(this.addToPlay);
        this.comment = comment;
        setContainedBinding(this.comment);
        this.like = like;
        setContainedBinding(this.like);
        this.saved = saved;
        setContainedBinding(this.saved);
        this.share = share;
        setContainedBinding(this.share);
    }
    /**
     * Calling a setter is the way to refresh the footer after a change; assigning the protected
     * fields directly skips the rebind request.
     */
    public abstract void setVm(@Nullable NewsVm Vm);
    @Nullable
    public NewsVm getVm() {
        return mVm;
    }
    public abstract void setIsHideLike(@Nullable Boolean IsHideLike);
    @Nullable
    public Boolean getIsHideLike() {
        return mIsHideLike;
    }
    public abstract void setIsHideComment(@Nullable Boolean IsHideComment);
    @Nullable
    public Boolean getIsHideComment() {
        return mIsHideComment;
    }
    public abstract void setIsHideSaved(@Nullable Boolean IsHideSaved);
    @Nullable
    public Boolean getIsHideSaved() {
        return mIsHideSaved;
    }
    public abstract void setIsHidePlay(@Nullable Boolean IsHidePlay);
    @Nullable
    public Boolean getIsHidePlay() {
        return mIsHidePlay;
    }
    public abstract void setIsHideShare(@Nullable Boolean IsHideShare);
    @Nullable
    public Boolean getIsHideShare() {
        return mIsHideShare;
    }
    @NonNull
    public static V6NewsFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6NewsFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<V6NewsFooterBinding>inflateInternal(inflater, R.layout.v6_news_footer, root, attachToRoot, component);
    }
    @NonNull
    public static V6NewsFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6NewsFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller has to attach the root view, and the five
        // included items come with it.
        return ViewDataBinding.<V6NewsFooterBinding>inflateInternal(inflater, R.layout.v6_news_footer, null, false, component);
    }
    public static V6NewsFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static V6NewsFooterBinding bind(@NonNull View view, @Nullable Object component) {
        return (V6NewsFooterBinding)bind(component, view, R.layout.v6_news_footer);
    }
}
