package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.temp.agenda.agendaTreeView.AgGroup;

/** Flags: 0 ag, 1 invalidateAll. */
public class AgendaItemGroupBindingImpl extends AgendaItemGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 1);
        sViewsWithIds.put(R.id.colorBlock, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.idAdd, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.itemTitle, 6);
        sViewsWithIds.put(R.id.itemsCount, 7);
    }
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;

    public AgendaItemGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AgendaItemGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (View) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView7 = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.cyrozo.ixrodex.BR.ag == variableId) {
            setAg((AgGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAg(@Nullable AgGroup Ag) {
        this.mAg = Ag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AgGroup ag = mAg;
        if ((dirtyFlags & 0x3L) != 0 && ag != null) {
            date.setText(ag.getTimeBetween());
            mboundView6.setText(ag.getData().getName());
            mboundView7.setText(String.valueOf(ag.getItemsCount()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
