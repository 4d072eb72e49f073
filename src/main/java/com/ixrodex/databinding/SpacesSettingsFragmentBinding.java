package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.R;
import com.ixrodex.user.source.entities.UserEntity;

/**
 * Binding for R.layout.spaces_settings_fragment: the settings list, bound to the variable user.
 */
public abstract class SpacesSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView spacesSettingsItems;

  @Bindable
  protected UserEntity mUser;

  protected SpacesSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView spacesSettingsItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacesSettingsItems = spacesSettingsItems;
  }

  public abstract void setUser(@Nullable UserEntity user);

  @Nullable
  public UserEntity getUser() {
    return mUser;
  }

  @NonNull
  public static SpacesSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpacesSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpacesSettingsFragmentBinding>inflateInternal(inflater, R.layout.spaces_settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SpacesSettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpacesSettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SpacesSettingsFragmentBinding)bind(component, view, R.layout.spaces_settings_fragment);
  }
}
