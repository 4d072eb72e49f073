package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The header binds no view of its own: it keeps the vm and the toggle flag its parent hands down. */
public class V6IncludeAttendeesHeaderBindingImpl extends V6IncludeAttendeesHeaderBinding {

    public V6IncludeAttendeesHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public void setIsHideToggle(@Nullable Boolean IsHideToggle) {
        this.mIsHideToggle = IsHideToggle;
    }

    public void setVm(@Nullable com.v6.ui.news.share.MemberShareVM Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
