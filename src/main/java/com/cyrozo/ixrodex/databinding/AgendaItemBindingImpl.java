package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.temp.agenda.agendaTreeView.AgItem;

/** Flags: 0 ag, 1 invalidateAll. */
public class AgendaItemBindingImpl extends AgendaItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.agendaRightLine, 1);
        sViewsWithIds.put(R.id.btn, 2);
        sViewsWithIds.put(R.id.colorBlock, 3);
        sViewsWithIds.put(R.id.contentBody, 4);
        sViewsWithIds.put(R.id.date, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.idAdd, 7);
        sViewsWithIds.put(R.id.itemTitle, 8);
        sViewsWithIds.put(R.id.itemTitlePersonal, 9);
        sViewsWithIds.put(R.id.label, 10);
        sViewsWithIds.put(R.id.layoutArray, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.mActionContainer, 13);
        sViewsWithIds.put(R.id.tvDelete, 14);
        sViewsWithIds.put(R.id.room, 15);
        sViewsWithIds.put(R.id.idDuration, 16);
        sViewsWithIds.put(R.id.speaker, 17);
    }
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;

    public AgendaItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AgendaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (View) bindings[11]
            , (View) bindings[12]
            , (View) bindings[13]
            , (TextView) bindings[14]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView17 = (TextView) bindings[17];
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
            setAg((AgItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAg(@Nullable AgItem Ag) {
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
        AgItem ag = mAg;
        if ((dirtyFlags & 0x3L) != 0 && ag != null) {
            date.setText(ag.getTimeBetween());
            itemTitle.setText(ag.getData().getName());
            itemTitlePersonal.setText(ag.getData().getName());
            mboundView15.setText(ag.getRoomName());
            mboundView15.setVisibility(ag.getRoomName().isEmpty() ? View.GONE : View.VISIBLE);
            mboundView16.setText(ag.getIdDuration());
            mboundView16.setVisibility(ag.showIdDuration() ? View.VISIBLE : View.GONE);
            mboundView17.setText(ag.getSpeakerName());
            mboundView17.setVisibility(ag.showSpeackerName() ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
