package com.cyrozo.ixrodex;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.databinding.NewsSearchFiltersItemBindingImpl;
import com.cyrozo.ixrodex.databinding.Share2MembersBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityCommentsBindingImpl;
import com.cyrozo.ixrodex.databinding.V6HomeP0BindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeStickyContentsBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemHomeNewsBindingImpl;
import com.cyrozo.ixrodex.databinding.V6LayoutPopupSearchBindingImpl;
import com.cyrozo.ixrodex.databinding.V6NewsFooterBindingImpl;
import com.cyrozo.ixrodex.databinding.V6NewsFooterItemBindingImpl;

/**
 * The home feed's layouts (with its share-to-members screen) of this module's DataBinderMapperImpl, which stays out of the build
 * until all the bindings it names exist.
 */
public class HomeFeedBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.v6_home_p0 && "layout/v6_home_p0_0".equals(tag)) {
      return new V6HomeP0BindingImpl(component, view);
    }
    if (layoutId == R.layout.v6_include_sticky_contents && "layout/v6_include_sticky_contents_0".equals(tag)) {
      return new V6IncludeStickyContentsBindingImpl(component, view);
    }
    if (layoutId == R.layout.v6_layout_popup_search && "layout/v6_layout_popup_search_0".equals(tag)) {
      return new V6LayoutPopupSearchBindingImpl(component, view);
    }
    if (layoutId == R.layout.news_search_filters_item && "layout/news_search_filters_item_0".equals(tag)) {
      return new NewsSearchFiltersItemBindingImpl(component, view);
    }
    if (layoutId == R.layout.v6_item_home_news && "layout/v6_item_home_news_0".equals(tag)) {
      return new V6ItemHomeNewsBindingImpl(component, view);
    }
    if (layoutId == R.layout.v6_news_footer && "layout/v6_news_footer_0".equals(tag)) {
      return new V6NewsFooterBindingImpl(component, view);
    }
    if (layoutId == R.layout.v6_news_footer_item && "layout/v6_news_footer_item_0".equals(tag)) {
      return new V6NewsFooterItemBindingImpl(component, view);
    }
    if (layoutId == R.layout.v6_activity_comments && "layout/v6_activity_comments_0".equals(tag)) {
      return new V6ActivityCommentsBindingImpl(component, view);
    }
    if (layoutId == R.layout.share_2_members && "layout/share_2_members_0".equals(tag)) {
      return new Share2MembersBindingImpl(component, view);
    }
    if (layoutId == R.layout.v6_include_attendees_header && "layout/v6_include_attendees_header_0".equals(tag)) {
      return new V6IncludeAttendeesHeaderBindingImpl(component, view);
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
