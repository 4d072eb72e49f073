/*
 * Binds a MemberShareVM to the share-to-members screen and its included attendees header. The vm's
 * observable fields loadMoreStatus, attendeesItem and dataLoading are registered in observer slots
 * 1 to 3. When one changes, its handler sets a bit in mDirtyFlags, and executeBindings later
 * pushes only the affected values into the recycler list; a new vm or a full invalidate refreshes
 * everything. Refresh, load-more and submit events return through three callback objects into the
 * _internalCallback methods, which forward to the current vm if one is set. The header binding is
 * invalidated, checked and executed together with this one.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.R;

public class Share2MembersBindingImpl extends Share2MembersBinding implements com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener, com.cyrozo.ixrodex.generated.callback.OnClickListener.Listener, com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Five slots: 0 root, 1 recycler, 2 submit button, 3 the included header, 4 div_submit found
    // by id.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    // Tells mapBindings to put the binding for the v6_include_attendees_header include, found
    // under the root, into slot 3.
    sIncludes.setIncludes(0, 
            new String[] {"v6_include_attendees_header"},
            new int[] {3},
            new int[] {com.cyrozo.ixrodex.R.layout.v6_include_attendees_header});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.div_submit, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback35;
  @Nullable
  private final com.v6.widget.recyclerView.OnRefreshListener mCallback34;
  @Nullable
  private final com.v6.widget.recyclerView.OnLoadMoreListener mCallback33;

  public Share2MembersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private Share2MembersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 reserves observer slots for the header binding and the vm's three observable fields,
    // matching the four cases in onFieldChange.
    super(bindingComponent, root, 4
      , (android.widget.LinearLayout) bindings[4]
      , (com.v6.widget.recyclerView.IRecyclerView) bindings[1]
      , (com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding) bindings[3]
      , (com.v6.widget.cxButton.RoundRectBtn) bindings[2]
      );
    this.iRecyclerView.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.submit.setTag(null);
    setRootTag(root);
    // listeners
    mCallback34 = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 2);
    mCallback35 = new com.cyrozo.ixrodex.generated.callback.OnClickListener(this, 3);
    mCallback33 = new com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is the full-refresh bit, and every mask in executeBindings includes it, so one pass
      // sets every value and installs the listeners.
      mDirtyFlags = 0x20L;
    }
    // The header keeps its own dirty flags, so it is invalidated separately.
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the header alone still counts as pending for this binding.
    if (include.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 71: "vm" variable id
    if (71 == variableId) {
      setVm((com.v6.ui.news.share.MemberShareVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.v6.ui.news.share.MemberShareVM Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x10 is part of masks 0x32, 0x34, 0x38 and 0x30, so a new vm re-reads all three fields
      // and is passed again to the header. It is not part of 0x20, so the listeners are not
      // attached again.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the header, since it is a separate binding object.
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration; in each handler only fieldId 0,
    // meaning the whole observable changed, sets a bit.
    switch (localFieldId) {
      case 0 :
        return onChangeInclude((com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding) object, fieldId);
      case 1 :
        return onChangeVmLoadMoreStatus((androidx.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status>) object, fieldId);
      case 2 :
        return onChangeVmAttendeesItem((androidx.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.entity.AttendeeItemVo>>) object, fieldId);
      case 3 :
        return onChangeVmDataLoading((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding Include, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmLoadMoreStatus(androidx.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status> VmLoadMoreStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmAttendeesItem(androidx.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.entity.AttendeeItemVo>> VmAttendeesItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmDataLoading(androidx.databinding.ObservableBoolean VmDataLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.List<com.cyrozo.ixrodex.entity.AttendeeItemVo> vmAttendeesItemGet = null;
    boolean vmDataLoadingGet = false;
    com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status vmLoadMoreStatusGet = null;
    androidx.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status> vmLoadMoreStatus = null;
    androidx.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.entity.AttendeeItemVo>> vmAttendeesItem = null;
    com.v6.ui.news.share.MemberShareVM vm = mVm;
    androidx.databinding.ObservableBoolean vmDataLoading = null;

    if ((dirtyFlags & 0x3eL) != 0) {


        // 0x32 matches a change to vm.loadMoreStatus (0x2), a new vm (0x10) or a full refresh
        // (0x20).
        if ((dirtyFlags & 0x32L) != 0) {

                if (vm != null) {
                    // read vm.loadMoreStatus
                    vmLoadMoreStatus = vm.loadMoreStatus;
                }
                // updateRegistration points observer slot 1 at the current field and drops the
                // previous one; when the vm is null it receives null and the slot stops observing.
                updateRegistration(1, vmLoadMoreStatus);


                if (vmLoadMoreStatus != null) {
                    // read vm.loadMoreStatus.get()
                    vmLoadMoreStatusGet = vmLoadMoreStatus.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (vm != null) {
                    // read vm.attendeesItem
                    vmAttendeesItem = vm.attendeesItem;
                }
                updateRegistration(2, vmAttendeesItem);


                if (vmAttendeesItem != null) {
                    // read vm.attendeesItem.get()
                    vmAttendeesItemGet = vmAttendeesItem.get();
                }
        }
        // Worked case: dataLoading toggles, so onChangeVmDataLoading sets 0x8. That bit fails 0x32
        // and 0x34 but passes 0x38, so only setRefreshing runs.
        if ((dirtyFlags & 0x38L) != 0) {

                if (vm != null) {
                    // read vm.dataLoading
                    vmDataLoading = vm.dataLoading;
                }
                updateRegistration(3, vmDataLoading);


                if (vmDataLoading != null) {
                    // read vm.dataLoading.get()
                    vmDataLoadingGet = vmDataLoading.get();
                }
        }
    }
    if ((dirtyFlags & 0x34L) != 0) {

        // The list is null when the vm or its field is null, and bindShareToMembers receives it as
        // is.
        com.v6.ui.news.share.MemberShareActivity.bindShareToMembers(this.iRecyclerView, vmAttendeesItemGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        this.iRecyclerView.setLoadMoreState(vmLoadMoreStatusGet);
    }
    // Listeners and the header's hidden toggle do not depend on the vm, so they are set only on a
    // full refresh.
    if ((dirtyFlags & 0x20L) != 0) {

        this.iRecyclerView.setOnLoadMoreListener(this.mCallback33);
        this.iRecyclerView.setOnRefreshListener(this.mCallback34);
        this.include.setIsHideToggle(true);
        this.submit.setOnClickListener(mCallback35);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        // vmDataLoadingGet stays false when there is no vm, so false is passed to setRefreshing.
        this.iRecyclerView.setRefreshing(vmDataLoadingGet);
    }
    if ((dirtyFlags & 0x30L) != 0) {

        this.include.setVm(vm);
    }
    // Runs the header's pending bindings in the same pass, after its vm was set above.
    executeBindingsOn(include);
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnRefresh(int sourceId ) {
    // Reads mVm when the event fires, so after setVm the callbacks reach the new vm without being
    // rebuilt; sourceId is not consulted because each listener type is used once.
    com.v6.ui.news.share.MemberShareVM vm = mVm;
    // vm != null
    boolean vmJavaLangObjectNull = false;



    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {


      vm.onRefreshAttendeeList();
    }
  }
  /**
   * Submit button press; with no vm set the tap does nothing.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    com.v6.ui.news.share.MemberShareVM vm = mVm;
    // vm != null
    boolean vmJavaLangObjectNull = false;



    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {


      vm.newsShareNotification();
    }
  }
  /**
   * Load-more request from the list, forwarded to OnLoadMoreAttendeeList when a vm is set.
   */
  public final void _internalCallbackOnLoadMore(int sourceId ) {
    com.v6.ui.news.share.MemberShareVM vm = mVm;
    // vm != null
    boolean vmJavaLangObjectNull = false;



    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {


      vm.OnLoadMoreAttendeeList();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include
      flag 1 (0x2L): vm.loadMoreStatus
      flag 2 (0x4L): vm.attendeesItem
      flag 3 (0x8L): vm.dataLoading
      flag 4 (0x10L): vm
      flag 5 (0x20L): null
  flag mapping end*/
}
