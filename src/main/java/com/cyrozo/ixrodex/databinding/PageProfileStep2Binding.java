/*
 * Declares typed view handles for the second profile page layout and the static ways to create
 * them. inflate builds the view tree from R.layout.page_profile_step2, and bind attaches to a view
 * that already exists. Each field is assigned once in the constructor from views that the concrete
 * subclass found, so callers reach the edit fields, switch and buttons directly. The class
 * declares no bindable variables and holds only view references.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cococ.widget.CEditText;
import cococ.widget.CTextView;

import com.ixrodex.widget.AvatarView;
import com.kyleduo.switchbutton.SwitchButton;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.widget.VerSionView;

public abstract class PageProfileStep2Binding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final LinearLayout blockShareLc;

  @NonNull
  public final RoundRectBtn btnLink;

  @NonNull
  public final RoundRectBtn btnSubmit;

  @NonNull
  public final RoundRectBtn btnUpdate;

  @NonNull
  public final CEditText edtCompany;

  @NonNull
  public final CEditText edtFirstName;

  @NonNull
  public final CEditText edtJob;

  @NonNull
  public final CEditText edtLastName;

  @NonNull
  public final CEditText edtPhone;

  @NonNull
  public final CTextView forgotPwd;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final VerSionView linearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SwitchButton switchShareLc;

  @NonNull
  public final CTextView textView3;

  protected PageProfileStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatar, LinearLayout blockShareLc, RoundRectBtn btnLink, RoundRectBtn btnSubmit,
      RoundRectBtn btnUpdate, CEditText edtCompany, CEditText edtFirstName, CEditText edtJob,
      CEditText edtLastName, CEditText edtPhone, CTextView forgotPwd, LinearLayout layoutInput,
      VerSionView linearLayout, RelativeLayout relativeLayout, SwitchButton switchShareLc,
      CTextView textView3) {
    // _localFieldCount tells the base class how many observable fields it may track.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.blockShareLc = blockShareLc;
    this.btnLink = btnLink;
    this.btnSubmit = btnSubmit;
    this.btnUpdate = btnUpdate;
    this.edtCompany = edtCompany;
    this.edtFirstName = edtFirstName;
    this.edtJob = edtJob;
    this.edtLastName = edtLastName;
    this.edtPhone = edtPhone;
    this.forgotPwd = forgotPwd;
    this.layoutInput = layoutInput;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.switchShareLc = switchShareLc;
    this.textView3 = textView3;
  }

  @NonNull
  public static PageProfileStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent; the four-argument overload takes an
    // explicit component instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageProfileStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding the library builds for it, and
    // that binding is cast to this type.
    return (PageProfileStep2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.page_profile_step2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PageProfileStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageProfileStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return (PageProfileStep2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.page_profile_step2, null, false, bindingComponent);
  }

  public static PageProfileStep2Binding bind(@NonNull View view) {
    // Wraps a view that was already inflated; that view is expected to come from
    // page_profile_step2.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageProfileStep2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passes the expected layout id so the library can match the view to the binding for this
    // layout.
    return (PageProfileStep2Binding)bind(bindingComponent, view, R.layout.page_profile_step2);
  }
}
