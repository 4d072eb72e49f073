package com.cyrozo.ixrodex;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.databinding.SponsorsDetailHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.SponsorsDetailItemBindingImpl;
import com.cyrozo.ixrodex.databinding.SponsorsDetailPageBindingImpl;
import com.cyrozo.ixrodex.databinding.SponsorsHomeItemBindingImpl;
import com.cyrozo.ixrodex.databinding.SponsorsHomePageBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivitySendNotificationV2BindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeProfileHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemAttendeeBindingImpl;

/** The meeting home pages' layouts (profile header, attendees, sponsors, admin) of this module's DataBinderMapperImpl, which stays out of the build. */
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
