/*
 * Maps Android layout resource ids to the binding class for each layout, and maps the other way
 * from view tags to ids. getDataBinder turns a resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view carries the expected tag string and
 * builds the matching binding. getLayoutId goes from a tag string back to a resource id, and
 * convertBrIdToString turns small property ids into names. collectDependencies supplies two
 * further mappers; the lookup tables are static and filled once during class initialization.
 */
package com.ixrodex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.databinding.AttendeesFragmentBindingImpl;
import com.ixrodex.databinding.AttendeesItemBindingImpl;
import com.ixrodex.databinding.CampusAboutFragmentBindingImpl;
import com.ixrodex.databinding.CampusInfosFragmentBindingImpl;
import com.ixrodex.databinding.CampusInfosItemBindingImpl;
import com.ixrodex.databinding.InfoDiningDetailFragmentBindingImpl;
import com.ixrodex.databinding.InfoDiningDetailMenuItemBindingImpl;
import com.ixrodex.databinding.InfoDiningFragmentBindingImpl;
import com.ixrodex.databinding.InfoDiningRestaurantsItemBindingImpl;
import com.ixrodex.databinding.InfoPerksDetailFragmentBindingImpl;
import com.ixrodex.databinding.NewsCommentsFragmentBindingImpl;
import com.ixrodex.databinding.NewsCommentsItemBindingImpl;
import com.ixrodex.databinding.NewsListFragmentBindingImpl;
import com.ixrodex.databinding.OverviewNavigationBindingImpl;
import com.ixrodex.databinding.OverviewNavigationItemBindingImpl;
import com.ixrodex.databinding.SlideMenuCampusFooterBindingImpl;
import com.ixrodex.databinding.SlideMenuCampusHeaderBindingImpl;
import com.ixrodex.databinding.SlideMenuItemBindingImpl;
import com.ixrodex.databinding.SpacesSettingsFragmentBindingImpl;
import com.ixrodex.databinding.SpacesSettingsItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeping a layout in step takes four edits: a LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP
 * entry, a switch case in getDataBinder, and a tag entry in InnerLayoutIdLookup; if any one is
 * missing, that layout fails or silently resolves to nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 20 with no gaps and never use 0, because SparseIntArray.get
   * returns 0 for a missing key, so 0 has to mean that a layout is unknown.
   */
  private static final int LAYOUT_ATTENDEESFRAGMENT = 1;

  private static final int LAYOUT_ATTENDEESITEM = 2;

  private static final int LAYOUT_CAMPUSABOUTFRAGMENT = 3;

  private static final int LAYOUT_CAMPUSINFOSFRAGMENT = 4;

  private static final int LAYOUT_CAMPUSINFOSITEM = 5;

  private static final int LAYOUT_INFODININGDETAILFRAGMENT = 6;

  private static final int LAYOUT_INFODININGDETAILMENUITEM = 7;

  private static final int LAYOUT_INFODININGFRAGMENT = 8;

  private static final int LAYOUT_INFODININGRESTAURANTSITEM = 9;

  private static final int LAYOUT_INFOPERKSDETAILFRAGMENT = 10;

  private static final int LAYOUT_NEWSCOMMENTSFRAGMENT = 11;

  private static final int LAYOUT_NEWSCOMMENTSITEM = 12;

  private static final int LAYOUT_NEWSLISTFRAGMENT = 13;

  private static final int LAYOUT_OVERVIEWNAVIGATION = 14;

  private static final int LAYOUT_OVERVIEWNAVIGATIONITEM = 15;

  private static final int LAYOUT_SLIDEMENUCAMPUSFOOTER = 16;

  private static final int LAYOUT_SLIDEMENUCAMPUSHEADER = 17;

  private static final int LAYOUT_SLIDEMENUITEM = 18;

  private static final int LAYOUT_SPACESSETTINGSFRAGMENT = 19;

  private static final int LAYOUT_SPACESSETTINGSITEM = 20;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above; the initial
   * capacity of 20 matches the twenty entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attendees_fragment, LAYOUT_ATTENDEESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attendees_item, LAYOUT_ATTENDEESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campus_about_fragment, LAYOUT_CAMPUSABOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campus_infos_fragment, LAYOUT_CAMPUSINFOSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campus_infos_item, LAYOUT_CAMPUSINFOSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_dining_detail_fragment, LAYOUT_INFODININGDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_dining_detail_menu_item, LAYOUT_INFODININGDETAILMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_dining_fragment, LAYOUT_INFODININGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_dining_restaurants_item, LAYOUT_INFODININGRESTAURANTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_perks_detail_fragment, LAYOUT_INFOPERKSDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_comments_fragment, LAYOUT_NEWSCOMMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_comments_item, LAYOUT_NEWSCOMMENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_fragment, LAYOUT_NEWSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_navigation, LAYOUT_OVERVIEWNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_navigation_item, LAYOUT_OVERVIEWNAVIGATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slide_menu_campus_footer, LAYOUT_SLIDEMENUCAMPUSFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slide_menu_campus_header, LAYOUT_SLIDEMENUCAMPUSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slide_menu_item, LAYOUT_SLIDEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spaces_settings_fragment, LAYOUT_SPACESSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spaces_settings_item, LAYOUT_SPACESSETTINGSITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table comes back as 0, for example a layout belonging to
    // another mapper, so the whole switch is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every known layout needs a tag, so this check runs once before the switch rather than
      // inside each case; a view with no tag fails with RuntimeException whatever the layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the single tag string "layout/<name>_0" for its layout; any other
      // tag on a view of a known layout ends in IllegalArgumentException, with the received tag
      // included in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ATTENDEESFRAGMENT: {
          // equals is called on the string literal, so a tag that is not a String, or a String
          // that differs, compares false and falls through to the throw instead of causing a
          // ClassCastException.
          if ("layout/attendees_fragment_0".equals(tag)) {
            return new AttendeesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendees_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTENDEESITEM: {
          if ("layout/attendees_item_0".equals(tag)) {
            return new AttendeesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendees_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMPUSABOUTFRAGMENT: {
          if ("layout/campus_about_fragment_0".equals(tag)) {
            return new CampusAboutFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for campus_about_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMPUSINFOSFRAGMENT: {
          if ("layout/campus_infos_fragment_0".equals(tag)) {
            return new CampusInfosFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for campus_infos_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMPUSINFOSITEM: {
          if ("layout/campus_infos_item_0".equals(tag)) {
            return new CampusInfosItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for campus_infos_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INFODININGDETAILFRAGMENT: {
          if ("layout/info_dining_detail_fragment_0".equals(tag)) {
            return new InfoDiningDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_dining_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INFODININGDETAILMENUITEM: {
          if ("layout/info_dining_detail_menu_item_0".equals(tag)) {
            return new InfoDiningDetailMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_dining_detail_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INFODININGFRAGMENT: {
          if ("layout/info_dining_fragment_0".equals(tag)) {
            return new InfoDiningFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_dining_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INFODININGRESTAURANTSITEM: {
          if ("layout/info_dining_restaurants_item_0".equals(tag)) {
            return new InfoDiningRestaurantsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_dining_restaurants_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOPERKSDETAILFRAGMENT: {
          if ("layout/info_perks_detail_fragment_0".equals(tag)) {
            return new InfoPerksDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_perks_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSCOMMENTSFRAGMENT: {
          if ("layout/news_comments_fragment_0".equals(tag)) {
            return new NewsCommentsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_comments_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSCOMMENTSITEM: {
          if ("layout/news_comments_item_0".equals(tag)) {
            return new NewsCommentsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_comments_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSLISTFRAGMENT: {
          if ("layout/news_list_fragment_0".equals(tag)) {
            return new NewsListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERVIEWNAVIGATION: {
          if ("layout/overview_navigation_0".equals(tag)) {
            return new OverviewNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overview_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERVIEWNAVIGATIONITEM: {
          if ("layout/overview_navigation_item_0".equals(tag)) {
            return new OverviewNavigationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overview_navigation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDEMENUCAMPUSFOOTER: {
          if ("layout/slide_menu_campus_footer_0".equals(tag)) {
            return new SlideMenuCampusFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slide_menu_campus_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDEMENUCAMPUSHEADER: {
          if ("layout/slide_menu_campus_header_0".equals(tag)) {
            return new SlideMenuCampusHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slide_menu_campus_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDEMENUITEM: {
          if ("layout/slide_menu_item_0".equals(tag)) {
            return new SlideMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slide_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPACESSETTINGSFRAGMENT: {
          if ("layout/spaces_settings_fragment_0".equals(tag)) {
            return new SpacesSettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spaces_settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPACESSETTINGSITEM: {
          if ("layout/spaces_settings_item_0".equals(tag)) {
            return new SpacesSettingsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spaces_settings_item is invalid. Received: " + tag);
        }
      }
    }
    // Null is the answer for any resource id this mapper does not know, and only for that, because
    // every known id either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which also avoids the index error that
    // reading views[0] would raise on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // No merge layouts here: the root tag is only validated, no binding is created.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the rest of the array is never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The result is null on every path, including a known layout whose first view carries a tag.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers can treat 0 as meaning no
    // layout matches.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives a null Integer, and unboxing that would throw NullPointerException, so
    // the ternary turns it into 0. For example, "layout/news_list_fragment_0" yields
    // R.layout.news_list_fragment, while "layout/news_list_fragment_1" yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 9, so 5 gives "food" and 10 gives null;
    // the null is passed straight back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below. A new list is built on each call, so
    // callers get their own list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first entry is the base adapters mapper from the data binding library; the second is the
    // DataBinderMapperImpl in a second package, and both are created fresh on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melvetix.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for property ids 0 to 9, with "_all" at id 0. Because it is a separate nested
   * class, its table is built on the first access to sKeys, that is the first convertBrIdToString
   * call, and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 10 matches the ten entries put below. Ids are dense and start at 0, so
     * adding a property means using the next free id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "count");
      sKeys.put(2, "data");
      sKeys.put(3, "entities");
      sKeys.put(4, "entity");
      sKeys.put(5, "food");
      sKeys.put(6, "headerHeight");
      sKeys.put(7, "isSelected");
      sKeys.put(8, "user");
      sKeys.put(9, "vm");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by tag string. It is initialized lazily on the
   * first getLayoutId call, in the same way as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each key has to be exactly the literal tested in the matching getDataBinder case; if the two
     * drift apart, getLayoutId returns 0 for a tag that getDataBinder would accept.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Tags take the form "layout/" plus the layout name plus "_0". Each one maps to the same
      // R.layout value that INTERNAL_LAYOUT_ID_LOOKUP uses as its key for that layout.
      sKeys.put("layout/attendees_fragment_0", R.layout.attendees_fragment);
      sKeys.put("layout/attendees_item_0", R.layout.attendees_item);
      sKeys.put("layout/campus_about_fragment_0", R.layout.campus_about_fragment);
      sKeys.put("layout/campus_infos_fragment_0", R.layout.campus_infos_fragment);
      sKeys.put("layout/campus_infos_item_0", R.layout.campus_infos_item);
      sKeys.put("layout/info_dining_detail_fragment_0", R.layout.info_dining_detail_fragment);
      sKeys.put("layout/info_dining_detail_menu_item_0", R.layout.info_dining_detail_menu_item);
      sKeys.put("layout/info_dining_fragment_0", R.layout.info_dining_fragment);
      sKeys.put("layout/info_dining_restaurants_item_0", R.layout.info_dining_restaurants_item);
      sKeys.put("layout/info_perks_detail_fragment_0", R.layout.info_perks_detail_fragment);
      sKeys.put("layout/news_comments_fragment_0", R.layout.news_comments_fragment);
      sKeys.put("layout/news_comments_item_0", R.layout.news_comments_item);
      sKeys.put("layout/news_list_fragment_0", R.layout.news_list_fragment);
      sKeys.put("layout/overview_navigation_0", R.layout.overview_navigation);
      sKeys.put("layout/overview_navigation_item_0", R.layout.overview_navigation_item);
      sKeys.put("layout/slide_menu_campus_footer_0", R.layout.slide_menu_campus_footer);
      sKeys.put("layout/slide_menu_campus_header_0", R.layout.slide_menu_campus_header);
      sKeys.put("layout/slide_menu_item_0", R.layout.slide_menu_item);
      sKeys.put("layout/spaces_settings_fragment_0", R.layout.spaces_settings_fragment);
      sKeys.put("layout/spaces_settings_item_0", R.layout.spaces_settings_item);
    }
  }
}
