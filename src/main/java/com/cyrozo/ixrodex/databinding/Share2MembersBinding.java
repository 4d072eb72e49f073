/*
 * Declares typed handles for the share-to-members screen: a recycler list, a submit button and its
 * container, and the nested binding of the included attendees header. It also holds the
 * MemberShareVM the screen displays. setVm is abstract so the concrete binding can mark the
 * variable dirty and schedule a rebind, and getVm returns the last value stored in mVm. The static
 * inflate and bind methods build the binding from R.layout.share_2_members.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.v6.ui.news.share.MemberShareVM;
import com.v6.widget.cxButton.RoundRectBtn;
import com.v6.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.R;

public abstract class Share2MembersBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout divSubmit;

  @NonNull
  public final IRecyclerView iRecyclerView;

  /**
   * The included header is exposed as its own binding object, not as a plain view.
   */
  @NonNull
  public final V6IncludeAttendeesHeaderBinding include;

  @NonNull
  public final RoundRectBtn submit;

  @Bindable
  protected MemberShareVM mVm;

  protected Share2MembersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout divSubmit, IRecyclerView iRecyclerView, V6IncludeAttendeesHeaderBinding include,
      RoundRectBtn submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divSubmit = divSubmit;
    this.iRecyclerView = iRecyclerView;
    this.include = include;
    // Links the header binding to this one, so a rebind request from the header is routed through
    // this binding rather than run on its own.
    setContainedBinding(this.include);
    this.submit = submit;
  }

  public abstract void setVm(@Nullable MemberShareVM vm);

  @Nullable
  public MemberShareVM getVm() {
    return mVm;
  }

  @NonNull
  public static Share2MembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Share2MembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (Share2MembersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_2_members, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static Share2MembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Share2MembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached with no parent; the caller adds the returned root to a hierarchy.
    return (Share2MembersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_2_members, null, false, bindingComponent);
  }

  public static Share2MembersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Share2MembersBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (Share2MembersBinding)bind(bindingComponent, view, R.layout.share_2_members);
  }
}
