package com.cyrozo.ixrodex;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.databinding.PageProfileBindingImpl;
import com.cyrozo.ixrodex.databinding.PageProfileStep2BindingImpl;
import com.cyrozo.ixrodex.databinding.SponsorsDetailHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.SponsorsDetailItemBindingImpl;
import com.cyrozo.ixrodex.databinding.SponsorsDetailPageBindingImpl;
import com.cyrozo.ixrodex.databinding.SponsorsHomeItemBindingImpl;
import com.cyrozo.ixrodex.databinding.SponsorsHomePageBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivitySendNotificationV2BindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeProfileHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeToolbarBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemAttendeeBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemNotiysBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemSavedBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemSelectPreferBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemSpecialEventBindingImpl;
import com.cyrozo.ixrodex.databinding.V6MecPopupSearchBindingImpl;
import com.cyrozo.ixrodex.databinding.V6NavigationAdapterBindingImpl;

/**
 * The layouts of this module's DataBinderMapperImpl (which stays out of the build) that the build holds: the meeting home
 * pages (profile header, attendees, sponsors, admin), the chooser's search, profile completion and the remaining rows.
 */
public class MeetingHomeBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.v6_include_profile_header && "layout/v6_include_profile_header_0".equals(tag)) {
      return new V6IncludeProfileHeaderBindingImpl(component, view);
    }
    if (layoutId == R.layout.v6_item_attendee && "layout/v6_item_attendee_0".equals(tag)) {
      return new V6ItemAttendeeBindingImpl(component, view);
    }
    if (layoutId == R.layout.sponsors_home_page && "layout/sponsors_home_page_0".equals(tag)) {
      return new SponsorsHomePageBindingImpl(component, view);
    }
    if (layoutId == R.layout.sponsors_home_item && "layout/sponsors_home_item_0".equals(tag)) {
      return new SponsorsHomeItemBindingImpl(component, view);
    }
    if (layoutId == R.layout.sponsors_detail_page && "layout/sponsors_detail_page_0".equals(tag)) {
      return new SponsorsDetailPageBindingImpl(component, view);
    }
    if (layoutId == R.layout.sponsors_detail_header && "layout/sponsors_detail_header_0".equals(tag)) {
      return new SponsorsDetailHeaderBindingImpl(component, view);
    }
    if (layoutId == R.layout.sponsors_detail_item && "layout/sponsors_detail_item_0".equals(tag)) {
      return new SponsorsDetailItemBindingImpl(component, view);
    }
    if (layoutId == R.layout.v6_activity_send_notification_v2 && "layout/v6_activity_send_notification_v2_0".equals(tag)) {
      return new V6ActivitySendNotificationV2BindingImpl(component, view);
    }
    if (layoutId == R.layout.v6_mec_popup_search && "layout/v6_mec_popup_search_0".equals(tag)) {
      return new V6MecPopupSearchBindingImpl(component, view);
    }
    if (layoutId == R.layout.page_profile && "layout/page_profile_0".equals(tag)) {
      return new PageProfileBindingImpl(component, view);
    }
    if (layoutId == R.layout.page_profile_step2 && "layout/page_profile_step2_0".equals(tag)) {
      return new PageProfileStep2BindingImpl(component, view);
    }
    if (layoutId == R.layout.v6_navigation_adapter && "layout/v6_navigation_adapter_0".equals(tag)) {
      return new V6NavigationAdapterBindingImpl(component, view);
    }
    if (layoutId == R.layout.v6_include_toolbar && "layout/v6_include_toolbar_0".equals(tag)) {
      return new V6IncludeToolbarBindingImpl(component, view);
    }
    if (layoutId == R.layout.v6_item_saved && "layout/v6_item_saved_0".equals(tag)) {
      return new V6ItemSavedBindingImpl(component, view);
    }
    if (layoutId == R.layout.v6_item_special_event && "layout/v6_item_special_event_0".equals(tag)) {
      return new V6ItemSpecialEventBindingImpl(component, view);
    }
    if (layoutId == R.layout.v6_item_select_prefer && "layout/v6_item_select_prefer_0".equals(tag)) {
      return new V6ItemSelectPreferBindingImpl(component, view);
    }
    if (layoutId == R.layout.v6_item_notiys && "layout/v6_item_notiys_0".equals(tag)) {
      return new V6ItemNotiysBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
