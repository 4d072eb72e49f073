/*
 * Concrete binding that copies a SettingsItemEntity into the item's container, icon, title and
 * description views. Setters and invalidateAll mark bits in mDirtyFlags under the object's lock
 * and request a rebind. executeBindings later takes a snapshot of those bits, clears them, reads
 * the entity once, and pushes text, image, background colour and visibility to the views. Bit 0x1
 * means the entity changed and 0x2 means a full refresh, and either one passes the 0x3 mask that
 * triggers the update.
 */
package com.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.BR;

public class SpacesSettingsItemBindingImpl extends SpacesSettingsItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.TextView descView;

  @NonNull
  private final android.widget.ImageView iconView;

  @NonNull
  private final android.widget.TextView titleView;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public SpacesSettingsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the layout's four views into an array, and the private constructor
    // reads indices 0 to 3 as container, icon, title and description.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SpacesSettingsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        );
    this.infoCommonListItemContainer.setTag(null);
    this.iconView = (android.widget.ImageView) bindings[1];
    this.iconView.setTag(null);
    this.titleView = (android.widget.TextView) bindings[2];
    this.titleView.setTag(null);
    this.descView = (android.widget.TextView) bindings[3];
    this.descView.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first executeBindings fills the views even if setEntity is never called,
    // leaving them in the null-entity state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, which is enough because 0x2 alone passes the 0x3 check in
        // executeBindings.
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
    // Only the entity variable is recognised; any other id returns false and changes nothing.
    if (BR.entity == variableId) {
      setEntity((com.ixrodex.spaces.settings.entities.SettingsItemEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setEntity(@Nullable com.ixrodex.spaces.settings.entities.SettingsItemEntity Entity) {
    this.mEntity = Entity;
    synchronized(this) {
      // ORs bit 0x1 so that a pending 0x2 refresh is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.entity);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and clear happen under the lock, so a setEntity arriving during this pass sets
    // a fresh bit and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixrodex.spaces.settings.entities.SettingsItemEntity entity = mEntity;
    java.lang.String entityIcon = null;
    int entityColor = 0;
    java.lang.String entityTitle = null;
    boolean entityIconEmpty = false;
    java.lang.String entityDesc = null;
    boolean entityTitleEmpty = false;
    boolean entityDescEmpty = false;
    int entityIconEmptyViewVISIBLEViewGONE = 0;
    int entityTitleEmptyViewVISIBLEViewGONE = 0;
    int entityDescEmptyViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null entity all three strings stay null and the colour stays 0. Icon, title and
        // description then all become GONE, and the background is set to colour 0, which is fully
        // transparent.
        if (entity != null) {
          // read entity.icon
          entityIcon = entity.getIcon();
          // read entity.color
          entityColor = entity.getColor();
          // read entity.title
          entityTitle = entity.getTitle();
          // read entity.desc
          entityDesc = entity.getDesc();
        }


        // read android.text.TextUtils.isEmpty(entity.icon)
        entityIconEmpty = android.text.TextUtils.isEmpty(entityIcon);
        // read android.text.TextUtils.isEmpty(entity.title)
        entityTitleEmpty = android.text.TextUtils.isEmpty(entityTitle);
        // read android.text.TextUtils.isEmpty(entity.desc)
        entityDescEmpty = android.text.TextUtils.isEmpty(entityDesc);
      if((dirtyFlags & 0x3L) != 0) {
        if(entityIconEmpty) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(entityTitleEmpty) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(entityDescEmpty) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }
        // read android.text.TextUtils.isEmpty(entity.icon) ? View.GONE : View.VISIBLE
        entityIconEmptyViewVISIBLEViewGONE = ((entityIconEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read android.text.TextUtils.isEmpty(entity.title) ? View.GONE : View.VISIBLE
        entityTitleEmptyViewVISIBLEViewGONE = ((entityTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read android.text.TextUtils.isEmpty(entity.desc) ? View.GONE : View.VISIBLE
        entityDescEmptyViewVISIBLEViewGONE = ((entityDescEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.infoCommonListItemContainer.setBackgroundColor(entityColor);
      this.iconView.setVisibility(entityIconEmptyViewVISIBLEViewGONE);
      // bindImage still receives the icon string when it is null or empty; only the visibility set
      // just above hides the view.
      com.melvetix.common.DataBinderKt.bindImage(this.iconView, entityIcon);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, entityTitle);
      this.titleView.setVisibility(entityTitleEmptyViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descView, entityDesc);
      this.descView.setVisibility(entityDescEmptyViewVISIBLEViewGONE);
    }
  }
}
