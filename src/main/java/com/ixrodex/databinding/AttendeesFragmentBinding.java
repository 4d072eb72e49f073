/*
 * Declares the typed view handle for the attendees list screen: one final field per view with an
 * id, plus the bindable view model slot. Each static inflate and bind overload ends in the
 * library's inflateInternal or bind, called with the attendees_fragment layout resource. The
 * object returned is therefore whichever concrete subclass the data binding library creates for
 * that layout. Callers inflate or bind first, then pass a view model to setVm, which a subclass
 * must implement.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.R;
import com.ixrodex.attendees.ui.list.AttendeesVM;
import com.ixrodex.widget.CButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AttendeesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline attendeesBeginLine;

  @NonNull
  public final CButton attendeesBtnGo;

  @NonNull
  public final CButton attendeesCompaniesSelector;

  @NonNull
  public final RecyclerView attendeesContainer;

  @NonNull
  public final Guideline attendeesEndLine;

  @NonNull
  public final SmartRefreshLayout attendeesRefreshLayout;

  @NonNull
  public final EditText attendeesSearchInput;

  @NonNull
  public final LinearLayout attendeesSearchLayout;

  @NonNull
  public final CButton attendeesSelectedButton;

  @NonNull
  public final RadioGroup attendeesSwitchHeader;

  @NonNull
  public final CButton attendeesTagsSelector;

  /**
   * Holds the view model passed to setVm; the annotation makes it a property whose replacement can
   * be reported to observers, and the subclass reads it on every rebind.
   */
  @Bindable
  protected AttendeesVM mVm;

  /**
   * Receives views already located in the inflated tree; the local field count tells the base
   * class how many observable slots the subclass will register.
   */
  protected AttendeesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline attendeesBeginLine, CButton attendeesBtnGo, CButton attendeesCompaniesSelector,
      RecyclerView attendeesContainer, Guideline attendeesEndLine,
      SmartRefreshLayout attendeesRefreshLayout, EditText attendeesSearchInput,
      LinearLayout attendeesSearchLayout, CButton attendeesSelectedButton,
      RadioGroup attendeesSwitchHeader, CButton attendeesTagsSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendeesBeginLine = attendeesBeginLine;
    this.attendeesBtnGo = attendeesBtnGo;
    this.attendeesCompaniesSelector = attendeesCompaniesSelector;
    this.attendeesContainer = attendeesContainer;
    this.attendeesEndLine = attendeesEndLine;
    this.attendeesRefreshLayout = attendeesRefreshLayout;
    this.attendeesSearchInput = attendeesSearchInput;
    this.attendeesSearchLayout = attendeesSearchLayout;
    this.attendeesSelectedButton = attendeesSelectedButton;
    this.attendeesSwitchHeader = attendeesSwitchHeader;
    this.attendeesTagsSelector = attendeesTagsSelector;
  }

  public abstract void setVm(@Nullable AttendeesVM vm);

  @Nullable
  public AttendeesVM getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; with attachToRoot true the new tree is added to root, with
   * false root only supplies layout parameters.
   */
  @NonNull
  public static AttendeesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static AttendeesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttendeesFragmentBinding>inflateInternal(inflater, R.layout.attendees_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached and has no parent layout
   * parameters until the caller adds it.
   */
  @NonNull
  public static AttendeesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static AttendeesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AttendeesFragmentBinding>inflateInternal(inflater, R.layout.attendees_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from the attendees_fragment layout instead of building a new
   * tree.
   */
  @NonNull
  public static AttendeesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static AttendeesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the base binding type, so the result is cast to this class.
    return (AttendeesFragmentBinding)bind(component, view, R.layout.attendees_fragment);
  }
}
