/*
 * Declares the typed view handle for one attendee list row built from the attendees_item layout:
 * seven final view fields and three bindable variables, an attendee entity, a user entity and a
 * selection flag. Each variable has an abstract setter for a subclass to implement and a getter
 * returning the stored field, which stays null until assigned. The static inflate and bind
 * overloads all resolve through the attendees_item layout resource, the same way as the fragment
 * binding.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.R;
import com.ixrodex.attendees.source.entities.AttendeeEntity;
import com.ixrodex.user.source.entities.UserEntity;
import com.ixrodex.widget.AvatarView;

public abstract class AttendeesItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout attendeeItemSelectorAvatar;

  @NonNull
  public final CheckBox attendeeItemSelectorBox;

  @NonNull
  public final TextView attendeesItemSmLabel1;

  @NonNull
  public final TextView attendeesItemSmLabel2;

  @NonNull
  public final TextView attendeesItemSmPercent;

  @NonNull
  public final  AvatarView avatar;

  @NonNull
  public final ConstraintLayout smBox;

  @Bindable
  protected AttendeeEntity mEntity;

  @Bindable
  protected UserEntity mUser;

  /**
   * A boxed Boolean, so the value can be null until a subclass assigns it; code that unboxes it
   * must check for null first.
   */
  @Bindable
  protected Boolean mIsSelected;

  /**
   * Stores the views the subclass found in the inflated row; the field count passed on sizes the
   * base class's table of observable slots.
   */
  protected AttendeesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout attendeeItemSelectorAvatar, CheckBox attendeeItemSelectorBox,
      TextView attendeesItemSmLabel1, TextView attendeesItemSmLabel2, TextView attendeesItemSmPercent,
      AvatarView avatar, ConstraintLayout smBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendeeItemSelectorAvatar = attendeeItemSelectorAvatar;
    this.attendeeItemSelectorBox = attendeeItemSelectorBox;
    this.attendeesItemSmLabel1 = attendeesItemSmLabel1;
    this.attendeesItemSmLabel2 = attendeesItemSmLabel2;
    this.attendeesItemSmPercent = attendeesItemSmPercent;
    this.avatar = avatar;
    this.smBox = smBox;
  }

  public abstract void setEntity(@Nullable AttendeeEntity entity);

  @Nullable
  public AttendeeEntity getEntity() {
    return mEntity;
  }

  public abstract void setUser(@Nullable UserEntity user);

  @Nullable
  public UserEntity getUser() {
    return mUser;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  /**
   * Passes the default binding component; attachToRoot decides whether the row is added to root at
   * once or root only lends layout parameters.
   */
  @NonNull
  public static AttendeesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static AttendeesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttendeesItemBinding>inflateInternal(inflater, R.layout.attendees_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row has no parent layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static AttendeesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static AttendeesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AttendeesItemBinding>inflateInternal(inflater, R.layout.attendees_item, null, false, component);
  }

  /**
   * Attaches to an existing row view from attendees_item instead of inflating a new one.
   */
  @NonNull
  public static AttendeesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static AttendeesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the base binding type, so the result is cast to this class.
    return (AttendeesItemBinding)bind(component, view, R.layout.attendees_item);
  }
}
