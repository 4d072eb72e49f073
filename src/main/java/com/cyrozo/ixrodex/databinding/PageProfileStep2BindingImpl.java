/*
 * Concrete binding for the second profile page. It locates the root and sixteen views by id and
 * hands them to the parent's typed fields. It binds no data, so its rebind cycle only clears a
 * flag. Any values shown in these widgets must be set by the caller through the parent's public
 * fields.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

public class PageProfileStep2BindingImpl extends PageProfileStep2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id gets its own slot in the 17-entry bindings array; slot 0 is the root, so ids start
    // at 1, and these numbers must match the indexes read in the private constructor.
    sViewsWithIds.put(R.id.relativeLayout, 1);
    sViewsWithIds.put(R.id.avatar, 2);
    sViewsWithIds.put(R.id.btn_link, 3);
    // This id and those of edt_lastName and edt_company come from com.ixrodex.palo.R rather than
    // the app's R; a slot is filled only if a view in the layout carries that id.
    sViewsWithIds.put(com.ixrodex.palo.R.id.btn_update, 4);
    sViewsWithIds.put(R.id.layout_input, 5);
    sViewsWithIds.put(R.id.textView3, 6);
    sViewsWithIds.put(R.id.edt_firstName, 7);
    sViewsWithIds.put(com.ixrodex.palo.R.id.edt_lastName, 8);
    sViewsWithIds.put(R.id.edt_job, 9);
    sViewsWithIds.put(com.ixrodex.palo.R.id.edt_company, 10);
    sViewsWithIds.put(R.id.edt_phone, 11);
    sViewsWithIds.put(R.id.block_shareLc, 12);
    sViewsWithIds.put(R.id.switch_shareLc, 13);
    sViewsWithIds.put(R.id.forgotPwd, 14);
    sViewsWithIds.put(R.id.btn_submit, 15);
    sViewsWithIds.put(R.id.linearLayout, 16);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public PageProfileStep2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private PageProfileStep2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order; for example edtCompany
    // comes from slot 10 and edtFirstName from slot 7.
    super(bindingComponent, root, 0
        , (com.ixrodex.widget.AvatarView) bindings[2]
        , (android.widget.LinearLayout) bindings[12]
        , (com.v6.widget.cxButton.RoundRectBtn) bindings[3]
        , (com.v6.widget.cxButton.RoundRectBtn) bindings[15]
        , (com.v6.widget.cxButton.RoundRectBtn) bindings[4]
        , (cococ.widget.CEditText) bindings[10]
        , (cococ.widget.CEditText) bindings[7]
        , (cococ.widget.CEditText) bindings[9]
        , (cococ.widget.CEditText) bindings[8]
        , (cococ.widget.CEditText) bindings[11]
        , (cococ.widget.CTextView) bindings[14]
        , (android.widget.LinearLayout) bindings[5]
        , (com.cyrozo.ixrodex.widget.VerSionView) bindings[16]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[13]
        , (cococ.widget.CTextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 0x1, so hasPendingBindings reports true until the first
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The layout has no expressions, so a rebind only resets the flag, and hasPendingBindings
      // returns false afterward.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
