/*
 * Keeps the search box, the company selector and the tag selector in step with five LiveData
 * values on the attendees view model. Each input sets a bit in mDirtyFlags: the five LiveData
 * slots report through onFieldChange, setVm sets the view model bit and invalidateAll sets the
 * full refresh bit, then a rebind is requested. executeBindings takes and clears the bits under
 * the object lock and re-registers observers on the current view model's LiveData. It then
 * recomputes only the values whose inputs changed and writes them to the views. Text typed into
 * the search box flows back into the keywords LiveData through an inverse listener.
 */
package com.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ixrodex.BR;
import com.ixrodex.R;
import com.ixrodex.attendees.ui.list.AttendeesVM;

import java.util.ArrayList;

public class AttendeesFragmentBindingImpl extends AttendeesFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their slots in the bindings array,
     * indices 4 to 11; slots 0 to 3 hold the root and the three views that carry bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attendees_begin_line, 4);
        sViewsWithIds.put(R.id.attendees_end_line, 5);
        sViewsWithIds.put(R.id.attendees_switch_header, 6);
        sViewsWithIds.put(R.id.attendees_search_layout, 7);
        sViewsWithIds.put(R.id.attendees_btn_go, 8);
        sViewsWithIds.put(R.id.attendees_refresh_layout, 9);
        sViewsWithIds.put(R.id.attendees_container, 10);
        sViewsWithIds.put(R.id.attendees_selected_button, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener attendeesSearchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed text back into vm.mKeywords
            java.lang.String searchText = TextViewBindingAdapter.getTextString(attendeesSearchInput);
            // mVm is read at each change rather than captured, so a view model swapped in through
            // setVm receives later edits without the watcher being reinstalled.
            AttendeesVM vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmMKeywords = vm.getMKeywords();
                if (vmMKeywords != null) {
                    // Setting the value sets the keywords bit through the observer, and the next
                    // rebind writes the same text back; TextViewBindingAdapter.setText skips text
                    // equal to what the view already shows, so the round trip stops there and the
                    // cursor stays put.
                    vmMKeywords.setValue(searchText);
                }
            }
        }
    };

    public AttendeesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the number of views collected, one per bindings index from 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AttendeesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the number of LiveData observer slots, numbered 0 to 4 in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.ixrodex.widget.CButton) bindings[8]
            , (com.ixrodex.widget.CButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.ixrodex.widget.CButton) bindings[11]
            , (android.widget.RadioGroup) bindings[6]
            , (com.ixrodex.widget.CButton) bindings[3]
            );
        this.attendeesCompaniesSelector.setTag(null);
        this.attendeesSearchInput.setTag(null);
        this.attendeesTagsSelector.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so that a later bind or DataBindingUtil.getBinding on
        // that view returns this instance instead of building another.
        setRootTag(root);
        // Schedules the first bind with only bit 6 set; every mask in executeBindings includes
        // 0x40, so every view is written on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 6 alone already selects every update and
                // earlier bits add nothing.
                mDirtyFlags = 0x40L;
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
        // Only the vm variable belongs to this layout; any other id returns false so the caller
        // can tell the variable was not accepted.
        if (BR.vm == variableId) {
            setVm((com.ixrodex.attendees.ui.list.AttendeesVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixrodex.attendees.ui.list.AttendeesVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 5 is in every mask except the text watcher's, so a new view model, or null,
            // recomputes every bound value and moves the LiveData observers to its fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers match the first argument of each updateLiveDataRegistration call in
        // executeBindings, and slot n sets bit 1 << n; the three must stay in step.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMSelectedCompanyIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmMSelectedTagIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmMTags((androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>>) object, fieldId);
            case 3 :
                return onChangeVmMKeywords((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmMCompanies((androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMSelectedCompanyIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMSelectedCompanyIndex, int fieldId) {
        // Only a change reported with the _all field id marks the slot dirty; returning true makes
        // the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMSelectedTagIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMSelectedTagIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMTags(androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>> VmMTags, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMKeywords(androidx.lifecycle.MutableLiveData<java.lang.String> VmMKeywords, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMCompanies(androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>> VmMCompanies, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the field under the lock means a change that lands while views are
        // being written sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AttendeesVM vm = mVm;
        int vmMSelectedCompanyIndexFontColor = 0;
        java.lang.String vmMCompaniesSelectedText = null;
        int vmMCompaniesVisibility = 0;
        int vmMSelectedTagIndexFontColor = 0;
        java.lang.String vmMTagsSelectedText = null;
        int vmMTagsVisibility = 0;
        java.lang.String vmMKeywordsGetValue = null;

        // 0x7f covers input bits 0 to 6; with none set nothing is recomputed, and every write mask
        // below lies inside it, so nothing is written either.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Runs for a full refresh (0x40), a new view model (0x20), a companies change (0x10)
            // or a selected company change (0x1).
            if ((dirtyFlags & 0x71L) != 0) {
                MutableLiveData<Integer> vmMSelectedCompanyIndex = null;
                MutableLiveData<ArrayList<String>> vmMCompanies = null;
                if (vm != null) {
                    vmMSelectedCompanyIndex = vm.getMSelectedCompanyIndex();
                    vmMCompanies = vm.getMCompanies();
                }
                // Called even when vm is null: null drops the observer left on the previous view
                // model's LiveData, and a non-null value moves the slot to the current one.
                updateLiveDataRegistration(0, vmMSelectedCompanyIndex);
                updateLiveDataRegistration(4, vmMCompanies);

                Integer vmMSelectedCompanyIndexGetValue = vmMSelectedCompanyIndex != null ? vmMSelectedCompanyIndex.getValue() : null;
                ArrayList<String> vmMCompaniesGetValue = vmMCompanies != null ? vmMCompanies.getValue() : null;
                // safeUnbox turns a missing index into 0, so no selection reads as the first
                // entry.
                int selectedCompanyIndex = safeUnbox(vmMSelectedCompanyIndexGetValue);

                if ((dirtyFlags & 0x61L) != 0) {
                    // Index 0 picks font_normal and any other index picks theme_color_1st, e.g.
                    // index 2 colors the selector with the theme color.
                    boolean firstCompanySelected = selectedCompanyIndex == 0;
                    dirtyFlags |= firstCompanySelected ? 0x4000L : 0x2000L;
                    vmMSelectedCompanyIndexFontColor = getColorFromResource(attendeesCompaniesSelector,
                            firstCompanySelected ? R.color.font_normal : R.color.theme_color_1st);
                }
                // getFromList returns null for an index outside the list, so index 5 on a
                // three-entry list clears the selector text instead of throwing.
                vmMCompaniesSelectedText = vmMCompaniesGetValue != null ? getFromList(vmMCompaniesGetValue, selectedCompanyIndex) : null;
                if ((dirtyFlags & 0x70L) != 0) {
                    // A null list counts as size 0; zero or one company hides the selector, e.g.
                    // [A] gives GONE and [A, B] gives VISIBLE.
                    boolean atMostOneCompany = (vmMCompaniesGetValue != null ? vmMCompaniesGetValue.size() : 0) <= 1;
                    dirtyFlags |= atMostOneCompany ? 0x100L : 0x80L;
                    vmMCompaniesVisibility = atMostOneCompany ? View.GONE : View.VISIBLE;
                }
            }

            // Mirrors the company block for tags, using slots 1 and 2 and bits 0x2 and 0x4.
            if ((dirtyFlags & 0x66L) != 0) {
                MutableLiveData<Integer> vmMSelectedTagIndex = null;
                MutableLiveData<ArrayList<String>> vmMTags = null;
                if (vm != null) {
                    vmMSelectedTagIndex = vm.getMSelectedTagIndex();
                    vmMTags = vm.getMTags();
                }
                updateLiveDataRegistration(1, vmMSelectedTagIndex);
                updateLiveDataRegistration(2, vmMTags);

                Integer vmMSelectedTagIndexGetValue = vmMSelectedTagIndex != null ? vmMSelectedTagIndex.getValue() : null;
                ArrayList<String> vmMTagsGetValue = vmMTags != null ? vmMTags.getValue() : null;
                int selectedTagIndex = safeUnbox(vmMSelectedTagIndexGetValue);

                vmMTagsSelectedText = vmMTagsGetValue != null ? getFromList(vmMTagsGetValue, selectedTagIndex) : null;
                if ((dirtyFlags & 0x62L) != 0) {
                    boolean firstTagSelected = selectedTagIndex == 0;
                    dirtyFlags |= firstTagSelected ? 0x1000L : 0x800L;
                    vmMSelectedTagIndexFontColor = getColorFromResource(attendeesTagsSelector,
                            firstTagSelected ? R.color.font_normal : R.color.theme_color_1st);
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    boolean atMostOneTag = (vmMTagsGetValue != null ? vmMTagsGetValue.size() : 0) <= 1;
                    dirtyFlags |= atMostOneTag ? 0x400L : 0x200L;
                    vmMTagsVisibility = atMostOneTag ? View.GONE : View.VISIBLE;
                }
            }

            // Bit 3 is set by outside updates and by the box's own inverse listener alike, so
            // typing also passes through here.
            if ((dirtyFlags & 0x68L) != 0) {
                MutableLiveData<String> vmMKeywords = null;
                if (vm != null) {
                    vmMKeywords = vm.getMKeywords();
                }
                updateLiveDataRegistration(3, vmMKeywords);
                if (vmMKeywords != null) {
                    vmMKeywordsGetValue = vmMKeywords.getValue();
                }
            }
        }
        // Writes use the same masks as the computations, so a view is touched only when one of its
        // inputs changed; a companies-only change (0x10) updates the company text and visibility
        // but not its font color, which needs 0x61.
        if ((dirtyFlags & 0x71L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attendeesCompaniesSelector, vmMCompaniesSelectedText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.attendeesCompaniesSelector.setVisibility(vmMCompaniesVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.attendeesCompaniesSelector.setMFontColor(vmMSelectedCompanyIndexFontColor);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attendeesSearchInput, vmMKeywordsGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Gated on bit 6 alone, so the watcher carrying the inverse listener is installed on
            // the first pass and after invalidateAll, not on every text update.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.attendeesSearchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, attendeesSearchInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attendeesTagsSelector, vmMTagsSelectedText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.attendeesTagsSelector.setVisibility(vmMTagsVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.attendeesTagsSelector.setMFontColor(vmMSelectedTagIndexFontColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mSelectedCompanyIndex
        flag 1 (0x2L): vm.mSelectedTagIndex
        flag 2 (0x3L): vm.mTags
        flag 3 (0x8L): vm.mKeywords
        flag 4 (0x10L): vm.mCompanies
        flag 5 (0x20L): vm
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): companies size <= 1 is false
        flag 8 (0x100L): companies size <= 1 is true
        flag 9 (0x200L): tags size <= 1 is false
        flag 10 (0x400L): tags size <= 1 is true
        flag 11 (0x800L): selected tag index == 0 is false
        flag 12 (0x1000L): selected tag index == 0 is true
        flag 13 (0x2000L): selected company index == 0 is false
        flag 14 (0x4000L): selected company index == 0 is true
    flag mapping end*/
}
