/*
 * Turns Android layout resource ids and root-view tags into the matching ViewDataBinding subclass
 * for 137 layouts, and answers the reverse name lookups the data binding runtime asks for. A
 * resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a dense internal id from
 * 1 to 137. getDataBinder then checks the root view's tag and routes that id, in blocks of fifty,
 * to one of three switch methods that construct the binding. The View-array overload of
 * getDataBinder covers only the two layouts whose bindings take several root views. getLayoutId
 * and convertBrIdToString read two nested tables that are built the first time each is used, and
 * collectDependencies hands back three further mappers.
 */
package com.cyrozo.ixrodex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.databinding.ActivityConciergeBindingImpl;
import com.cyrozo.ixrodex.databinding.ActivityDigitalResultBindingImpl;
import com.cyrozo.ixrodex.databinding.ActivityDigitalScoreBindingImpl;
import com.cyrozo.ixrodex.databinding.ActivityMeetingBindingImpl;
import com.cyrozo.ixrodex.databinding.ActivityMeridianMapBindingImpl;
import com.cyrozo.ixrodex.databinding.ActivityTestBeaconBindingImpl;
import com.cyrozo.ixrodex.databinding.ActivityTestNotificationUiBindingImpl;
import com.cyrozo.ixrodex.databinding.ActivityTestTimezoneBindingImpl;
import com.cyrozo.ixrodex.databinding.AgendaDetailFragmentBindingImpl;
import com.cyrozo.ixrodex.databinding.AgendaItemBindingImpl;
import com.cyrozo.ixrodex.databinding.AgendaItemGroupBindingImpl;
import com.cyrozo.ixrodex.databinding.AgendaListFragmentBindingImpl;
import com.cyrozo.ixrodex.databinding.AgendaMenuItemBindingImpl;
import com.cyrozo.ixrodex.databinding.AttendeeListPageBindingImpl;
import com.cyrozo.ixrodex.databinding.ConnectionAttendeeListPageBindingImpl;
import com.cyrozo.ixrodex.databinding.DialogBottomPickerBindingImpl;
import com.cyrozo.ixrodex.databinding.FollowersPageBindingImpl;
import com.cyrozo.ixrodex.databinding.ForgotpwdActivityBindingImpl;
import com.cyrozo.ixrodex.databinding.IncludeAgendaSearchFilterBindingImpl;
import com.cyrozo.ixrodex.databinding.ItemAuthorBindingImpl;
import com.cyrozo.ixrodex.databinding.ItemContentBindingImpl;
import com.cyrozo.ixrodex.databinding.ItemDigitalResultBindingImpl;
import com.cyrozo.ixrodex.databinding.ItemDigitalScoreBindingImpl;
import com.cyrozo.ixrodex.databinding.ItemMeetingMenuBindingImpl;
import com.cyrozo.ixrodex.databinding.ItemMultiSelectBindingImpl;
import com.cyrozo.ixrodex.databinding.LoginSsoActivityBindingImpl;
import com.cyrozo.ixrodex.databinding.MeridianAssetTrackingPageBindingImpl;
import com.cyrozo.ixrodex.databinding.MeridianAssetTrackingTabBindingImpl;
import com.cyrozo.ixrodex.databinding.MeridianAtSingleTagPageBindingImpl;
import com.cyrozo.ixrodex.databinding.MeridianAtTagsItemBindingImpl;
import com.cyrozo.ixrodex.databinding.MeridianAtTagsPageBindingImpl;
import com.cyrozo.ixrodex.databinding.NewsSearchFiltersItemBindingImpl;
import com.cyrozo.ixrodex.databinding.PageContentFeedBindingImpl;
import com.cyrozo.ixrodex.databinding.PageProfileBindingImpl;
import com.cyrozo.ixrodex.databinding.PageProfileStep2BindingImpl;
import com.cyrozo.ixrodex.databinding.PopShareBindingImpl;
import com.cyrozo.ixrodex.databinding.PopShareeditBindingImpl;
import com.cyrozo.ixrodex.databinding.Share2MembersBindingImpl;
import com.cyrozo.ixrodex.databinding.Share2SocialEditorBindingImpl;
import com.cyrozo.ixrodex.databinding.SponsorsDetailHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.SponsorsDetailItemBindingImpl;
import com.cyrozo.ixrodex.databinding.SponsorsDetailPageBindingImpl;
import com.cyrozo.ixrodex.databinding.SponsorsHomeItemBindingImpl;
import com.cyrozo.ixrodex.databinding.SponsorsHomePageBindingImpl;
import com.cyrozo.ixrodex.databinding.StreamCommentPageBindingImpl;
import com.cyrozo.ixrodex.databinding.StreamCommentsItemBindingImpl;
import com.cyrozo.ixrodex.databinding.StreamItemNBindingImpl;
import com.cyrozo.ixrodex.databinding.StreamPostPageBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityChatBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityCommentsBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityCreateProfileBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityGuestBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityHomeBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityInternalBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityMapBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityMecBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityNewsItemBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityPostToCommunityBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivitySelectAttendeesBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivitySendNotificationBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivitySendNotificationV2BindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityWithTitleBindingImpl;
import com.cyrozo.ixrodex.databinding.V6DialogListSelectBindingImpl;
import com.cyrozo.ixrodex.databinding.V6DigitalScoreHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.V6DigitalUserHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.V6FooterDigitalScoreBindingImpl;
import com.cyrozo.ixrodex.databinding.V6HomeCalendarBindingImpl;
import com.cyrozo.ixrodex.databinding.V6HomeMessageBindingImpl;
import com.cyrozo.ixrodex.databinding.V6HomeNotifcationBindingImpl;
import com.cyrozo.ixrodex.databinding.V6HomeP0BindingImpl;
import com.cyrozo.ixrodex.databinding.V6HomePartnerBindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeBtnRoundBindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeMultiFilterCellBindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeProfileHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeSearchMessageBindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeToolbarBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemAttendeeBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemChatLeftBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemChatRightBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemDialogListSelectBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemFindFriendBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemFiterMenuBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemHomeNewsBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemHomeSearchBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemInboxBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecCommunityBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecCommunityItemBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecDividerBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecMeetingBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecMeetingTypeBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecProfileBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecSearchHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecSearchMeetingBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecSearchTypeBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecTodayBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecVenueBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMemberPostBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMultiFilterHeader1BindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMultiFilterHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMultiFilterItem1BindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMultiFilterItemBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemNewsItemBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemNotiysBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemSavedBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemSelectAttendeeBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemSelectPreferBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemSelectRegionBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemShareWindowBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemSpecialEventBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemSuggestBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemSuveyBindingImpl;
import com.cyrozo.ixrodex.databinding.V6LayoutBannerBindingImpl;
import com.cyrozo.ixrodex.databinding.V6LayoutPopupSearchBindingImpl;
import com.cyrozo.ixrodex.databinding.V6MecPopupSearchBindingImpl;
import com.cyrozo.ixrodex.databinding.V6NavigationAdapterBindingImpl;
import com.cyrozo.ixrodex.databinding.V6NewsFooterBindingImpl;
import com.cyrozo.ixrodex.databinding.V6NewsFooterItemBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageAttendeeProfileBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageContentDetailBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageFindFriendBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageMarkSearchBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageMyProfileBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageOptionMapBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageSavedBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageSearchResultBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageSelPreferBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageSelRegionBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageSuggestBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PlaceItemBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ShareEditorBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ShareWindowBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ViewBtnRoundRectBindingImpl;
import com.cyrozo.ixrodex.databinding.ViewCustomPTableRowBindingImpl;
import com.cyrozo.ixrodex.databinding.ViewLoginInputBindingImpl;
import com.cyrozo.ixrodex.databinding.ViewTabhBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract for this module's layouts. Every field is
 * static and the overridden methods only read those static tables, so all instances behave
 * identically and share the same data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 137 with no gaps. 0 is never used because SparseIntArray.get
   * returns 0 for an absent key, and getDataBinder treats any value not above 0 as an unknown
   * layout. Each id also picks its switch method through (id - 1) / 50, so renumbering can move a
   * layout from one method to another.
   */
  private static final int LAYOUT_ACTIVITYCONCIERGE = 1;

  /**
   * Ids 1 through 50 are built by internalGetViewDataBinding0. For this one, (2 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYDIGITALRESULT = 2;

  /**
   * These values serve as switch case labels, so they must stay compile-time constants. A value
   * computed at run time could not appear in a case label and the switches would not compile.
   */
  private static final int LAYOUT_ACTIVITYDIGITALSCORE = 3;

  private static final int LAYOUT_ACTIVITYMEETING = 4;

  private static final int LAYOUT_ACTIVITYMERIDIANMAP = 5;

  private static final int LAYOUT_ACTIVITYTESTBEACON = 6;

  private static final int LAYOUT_ACTIVITYTESTNOTIFICATIONUI = 7;

  private static final int LAYOUT_ACTIVITYTESTTIMEZONE = 8;

  /**
   * The agenda layouts take 9 through 13 one after another. Because blocks are fixed by number,
   * inserting a new constant here would shift every later id and could push the layouts at 50 or
   * 100 across a block edge.
   */
  private static final int LAYOUT_AGENDADETAILFRAGMENT = 9;

  private static final int LAYOUT_AGENDAITEM = 10;

  private static final int LAYOUT_AGENDAITEMGROUP = 11;

  private static final int LAYOUT_AGENDALISTFRAGMENT = 12;

  private static final int LAYOUT_AGENDAMENUITEM = 13;

  private static final int LAYOUT_ATTENDEELISTPAGE = 14;

  private static final int LAYOUT_CONNECTIONATTENDEELISTPAGE = 15;

  /**
   * Layouts in the first block are each built from a single root view. Only the single-view
   * getDataBinder can produce them, because the array overload has no case for any id from 1 to
   * 50.
   */
  private static final int LAYOUT_DIALOGBOTTOMPICKER = 16;

  private static final int LAYOUT_FOLLOWERSPAGE = 17;

  private static final int LAYOUT_FORGOTPWDACTIVITY = 18;

  private static final int LAYOUT_INCLUDEAGENDASEARCHFILTER = 19;

  private static final int LAYOUT_ITEMAUTHOR = 20;

  private static final int LAYOUT_ITEMCONTENT = 21;

  private static final int LAYOUT_ITEMDIGITALRESULT = 22;

  private static final int LAYOUT_ITEMDIGITALSCORE = 23;

  private static final int LAYOUT_ITEMMEETINGMENU = 24;

  private static final int LAYOUT_ITEMMULTISELECT = 25;

  private static final int LAYOUT_LOGINSSOACTIVITY = 26;

  private static final int LAYOUT_MERIDIANASSETTRACKINGPAGE = 27;

  private static final int LAYOUT_MERIDIANASSETTRACKINGTAB = 28;

  private static final int LAYOUT_MERIDIANATSINGLETAGPAGE = 29;

  private static final int LAYOUT_MERIDIANATTAGSITEM = 30;

  private static final int LAYOUT_MERIDIANATTAGSPAGE = 31;

  private static final int LAYOUT_NEWSSEARCHFILTERSITEM = 32;

  private static final int LAYOUT_PAGECONTENTFEED = 33;

  private static final int LAYOUT_PAGEPROFILE = 34;

  private static final int LAYOUT_PAGEPROFILESTEP2 = 35;

  private static final int LAYOUT_POPSHARE = 36;

  private static final int LAYOUT_POPSHAREEDIT = 37;

  private static final int LAYOUT_SHARE2MEMBERS = 38;

  private static final int LAYOUT_SHARE2SOCIALEDITOR = 39;

  private static final int LAYOUT_SPONSORSDETAILHEADER = 40;

  private static final int LAYOUT_SPONSORSDETAILITEM = 41;

  private static final int LAYOUT_SPONSORSDETAILPAGE = 42;

  private static final int LAYOUT_SPONSORSHOMEITEM = 43;

  private static final int LAYOUT_SPONSORSHOMEPAGE = 44;

  private static final int LAYOUT_STREAMCOMMENTPAGE = 45;

  private static final int LAYOUT_STREAMCOMMENTSITEM = 46;

  private static final int LAYOUT_STREAMITEMN = 47;

  /**
   * 48 sits two short of the first block's edge: 50 gives (50 - 1) / 50 = 0, while 51 gives 1.
   */
  private static final int LAYOUT_STREAMPOSTPAGE = 48;

  private static final int LAYOUT_V6ACTIVITYCHAT = 49;

  /**
   * 50 is the highest id that internalGetViewDataBinding0 handles. Its case must stay in that
   * method because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_V6ACTIVITYCOMMENTS = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1 routes it to internalGetViewDataBinding1, which
   * handles ids 51 through 100.
   */
  private static final int LAYOUT_V6ACTIVITYCREATEPROFILE = 51;

  private static final int LAYOUT_V6ACTIVITYGUEST = 52;

  private static final int LAYOUT_V6ACTIVITYHOME = 53;

  private static final int LAYOUT_V6ACTIVITYINTERNAL = 54;

  private static final int LAYOUT_V6ACTIVITYMAP = 55;

  private static final int LAYOUT_V6ACTIVITYMEC = 56;

  private static final int LAYOUT_V6ACTIVITYNEWSITEM = 57;

  private static final int LAYOUT_V6ACTIVITYPOSTTOCOMMUNITY = 58;

  private static final int LAYOUT_V6ACTIVITYSELECTATTENDEES = 59;

  private static final int LAYOUT_V6ACTIVITYSENDNOTIFICATION = 60;

  private static final int LAYOUT_V6ACTIVITYSENDNOTIFICATIONV2 = 61;

  private static final int LAYOUT_V6ACTIVITYWITHTITLE = 62;

  private static final int LAYOUT_V6DIALOGLISTSELECT = 63;

  private static final int LAYOUT_V6DIGITALSCOREHEADER = 64;

  private static final int LAYOUT_V6DIGITALUSERHEADER = 65;

  private static final int LAYOUT_V6FOOTERDIGITALSCORE = 66;

  private static final int LAYOUT_V6HOMECALENDAR = 67;

  private static final int LAYOUT_V6HOMEMESSAGE = 68;

  private static final int LAYOUT_V6HOMENOTIFCATION = 69;

  private static final int LAYOUT_V6HOMEP0 = 70;

  private static final int LAYOUT_V6HOMEPARTNER = 71;

  /**
   * Ids 72 to 78 cover the include layouts, all in the second block, since (72 - 1) / 50 and (78 -
   * 1) / 50 both equal 1.
   */
  private static final int LAYOUT_V6INCLUDEATTENDEESHEADER = 72;

  private static final int LAYOUT_V6INCLUDEBTNROUND = 73;

  /**
   * 74 is one of two ids whose binding constructor takes an array of root views. It lands in the
   * second block because (74 - 1) / 50 = 1, and the array overload of getDataBinder also has a
   * case for it.
   */
  private static final int LAYOUT_V6INCLUDEMULTIFILTERCELL = 74;

  private static final int LAYOUT_V6INCLUDEPROFILEHEADER = 75;

  private static final int LAYOUT_V6INCLUDESEARCHMESSAGE = 76;

  private static final int LAYOUT_V6INCLUDESENDNOTIFICATION = 77;

  private static final int LAYOUT_V6INCLUDETOOLBAR = 78;

  /**
   * 79 starts the run of item layouts that continues to 113, crossing from the second block into
   * the third at 101.
   */
  private static final int LAYOUT_V6ITEMATTENDEE = 79;

  private static final int LAYOUT_V6ITEMCHATLEFT = 80;

  private static final int LAYOUT_V6ITEMCHATRIGHT = 81;

  private static final int LAYOUT_V6ITEMDIALOGLISTSELECT = 82;

  private static final int LAYOUT_V6ITEMFINDFRIEND = 83;

  private static final int LAYOUT_V6ITEMFITERMENU = 84;

  private static final int LAYOUT_V6ITEMHOMENEWS = 85;

  private static final int LAYOUT_V6ITEMHOMESEARCH = 86;

  private static final int LAYOUT_V6ITEMINBOX = 87;

  private static final int LAYOUT_V6ITEMMECCOMMUNITY = 88;

  private static final int LAYOUT_V6ITEMMECCOMMUNITYITEM = 89;

  private static final int LAYOUT_V6ITEMMECDIVIDER = 90;

  private static final int LAYOUT_V6ITEMMECMEETING = 91;

  private static final int LAYOUT_V6ITEMMECMEETINGTYPE = 92;

  private static final int LAYOUT_V6ITEMMECPROFILE = 93;

  private static final int LAYOUT_V6ITEMMECSEARCHHEADER = 94;

  private static final int LAYOUT_V6ITEMMECSEARCHMEETING = 95;

  private static final int LAYOUT_V6ITEMMECSEARCHTYPE = 96;

  private static final int LAYOUT_V6ITEMMECTODAY = 97;

  private static final int LAYOUT_V6ITEMMECVENUE = 98;

  /**
   * 99 gives (99 - 1) / 50 = 1, one step before the edge of the second block.
   */
  private static final int LAYOUT_V6ITEMMEMBERPOST = 99;

  /**
   * 100 is the last id of the second block, since (100 - 1) / 50 = 1. The plain header and its _1
   * sibling get separate ids and separate binding classes.
   */
  private static final int LAYOUT_V6ITEMMULTIFILTERHEADER = 100;

  /**
   * 101 opens the third block: (101 - 1) / 50 = 2. It is handled by internalGetViewDataBinding2
   * together with every id up to 137.
   */
  private static final int LAYOUT_V6ITEMMULTIFILTERHEADER1 = 101;

  private static final int LAYOUT_V6ITEMMULTIFILTERITEM = 102;

  private static final int LAYOUT_V6ITEMMULTIFILTERITEM1 = 103;

  private static final int LAYOUT_V6ITEMNEWSITEM = 104;

  private static final int LAYOUT_V6ITEMNOTIYS = 105;

  private static final int LAYOUT_V6ITEMSAVED = 106;

  private static final int LAYOUT_V6ITEMSELECTATTENDEE = 107;

  private static final int LAYOUT_V6ITEMSELECTPREFER = 108;

  private static final int LAYOUT_V6ITEMSELECTREGION = 109;

  private static final int LAYOUT_V6ITEMSHAREWINDOW = 110;

  private static final int LAYOUT_V6ITEMSPECIALEVENT = 111;

  private static final int LAYOUT_V6ITEMSUGGEST = 112;

  private static final int LAYOUT_V6ITEMSUVEY = 113;

  private static final int LAYOUT_V6LAYOUTBANNER = 114;

  private static final int LAYOUT_V6LAYOUTPOPUPSEARCH = 115;

  private static final int LAYOUT_V6MECPOPUPSEARCH = 116;

  private static final int LAYOUT_V6NAVIGATIONADAPTER = 117;

  private static final int LAYOUT_V6NEWSFOOTER = 118;

  private static final int LAYOUT_V6NEWSFOOTERITEM = 119;

  /**
   * Page layouts 120 through 130 all fall in the third block; 130 gives 129 / 50 = 2.
   */
  private static final int LAYOUT_V6PAGEATTENDEEPROFILE = 120;

  private static final int LAYOUT_V6PAGECONTENTDETAIL = 121;

  private static final int LAYOUT_V6PAGEFINDFRIEND = 122;

  private static final int LAYOUT_V6PAGEMARKSEARCH = 123;

  private static final int LAYOUT_V6PAGEMYPROFILE = 124;

  private static final int LAYOUT_V6PAGEOPTIONMAP = 125;

  private static final int LAYOUT_V6PAGESAVED = 126;

  private static final int LAYOUT_V6PAGESEARCHRESULT = 127;

  private static final int LAYOUT_V6PAGESELPREFER = 128;

  private static final int LAYOUT_V6PAGESELREGION = 129;

  private static final int LAYOUT_V6PAGESUGGEST = 130;

  private static final int LAYOUT_V6PLACEITEM = 131;

  private static final int LAYOUT_V6SHAREEDITOR = 132;

  private static final int LAYOUT_V6SHAREWINDOW = 133;

  /**
   * 134 is the second array-capable layout. (134 - 1) / 50 = 2 places its single-view case in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_V6VIEWBTNROUNDRECT = 134;

  /**
   * The last three layouts, 135 to 137, carry no V6 prefix yet follow the V6 ones in numbering.
   * Their ids are what matter for routing, not their names.
   */
  private static final int LAYOUT_VIEWCUSTOMPTABLEROW = 135;

  private static final int LAYOUT_VIEWLOGININPUT = 136;

  /**
   * 137 is the highest id and also the size hint given to both layout tables. Any new id above 150
   * would give (id - 1) / 50 = 3, a block that getDataBinder's switch has no case for, so that
   * layout would come back as null.
   */
  private static final int LAYOUT_VIEWTABH = 137;

  /**
   * Maps R.layout resource ids onto the internal ids above. The 137 passed in is only an initial
   * capacity; the array grows if more entries are put. A layout missing from this table reads back
   * as 0 and makes both getDataBinder overloads return null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(137);

  static {
    // The static block runs once, when the class is initialized, so the table is complete before
    // any getDataBinder call can read it. Each put pairs one R.layout id with one internal id.
    // Putting the same resource id twice would keep only the later internal id, because
    // SparseIntArray.put replaces existing keys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_concierge, LAYOUT_ACTIVITYCONCIERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_result, LAYOUT_ACTIVITYDIGITALRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_score, LAYOUT_ACTIVITYDIGITALSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting, LAYOUT_ACTIVITYMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meridian_map, LAYOUT_ACTIVITYMERIDIANMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_beacon, LAYOUT_ACTIVITYTESTBEACON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_notification_ui, LAYOUT_ACTIVITYTESTNOTIFICATIONUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_timezone, LAYOUT_ACTIVITYTESTTIMEZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agenda_detail_fragment, LAYOUT_AGENDADETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agenda_item, LAYOUT_AGENDAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agenda_item_group, LAYOUT_AGENDAITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agenda_list_fragment, LAYOUT_AGENDALISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agenda_menu_item, LAYOUT_AGENDAMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attendee_list_page, LAYOUT_ATTENDEELISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connection_attendee_list_page, LAYOUT_CONNECTIONATTENDEELISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_picker, LAYOUT_DIALOGBOTTOMPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.followers_page, LAYOUT_FOLLOWERSPAGE);
    // The insertion order here has no effect on lookups. SparseIntArray keeps its keys sorted and
    // finds them by binary search, whatever order they were put in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgotpwd_activity, LAYOUT_FORGOTPWDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_agenda_search_filter, LAYOUT_INCLUDEAGENDASEARCHFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_author, LAYOUT_ITEMAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content, LAYOUT_ITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_digital_result, LAYOUT_ITEMDIGITALRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_digital_score, LAYOUT_ITEMDIGITALSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meeting_menu, LAYOUT_ITEMMEETINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_select, LAYOUT_ITEMMULTISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_sso_activity, LAYOUT_LOGINSSOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meridian_asset_tracking_page, LAYOUT_MERIDIANASSETTRACKINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meridian_asset_tracking_tab, LAYOUT_MERIDIANASSETTRACKINGTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meridian_at_single_tag_page, LAYOUT_MERIDIANATSINGLETAGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meridian_at_tags_item, LAYOUT_MERIDIANATTAGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meridian_at_tags_page, LAYOUT_MERIDIANATTAGSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_search_filters_item, LAYOUT_NEWSSEARCHFILTERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_content_feed, LAYOUT_PAGECONTENTFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_profile, LAYOUT_PAGEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_profile_step2, LAYOUT_PAGEPROFILESTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_share, LAYOUT_POPSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_shareedit, LAYOUT_POPSHAREEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_2_members, LAYOUT_SHARE2MEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_2_social_editor, LAYOUT_SHARE2SOCIALEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsors_detail_header, LAYOUT_SPONSORSDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsors_detail_item, LAYOUT_SPONSORSDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsors_detail_page, LAYOUT_SPONSORSDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsors_home_item, LAYOUT_SPONSORSHOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsors_home_page, LAYOUT_SPONSORSHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_comment_page, LAYOUT_STREAMCOMMENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_comments_item, LAYOUT_STREAMCOMMENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_item_n, LAYOUT_STREAMITEMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_post_page, LAYOUT_STREAMPOSTPAGE);
    // From here the V6 layouts take ids 49 onward. The first two fall in the first block; the rest
    // fall in the second or third.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_chat, LAYOUT_V6ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_comments, LAYOUT_V6ACTIVITYCOMMENTS);
    // This entry's id, 51, is where routing switches from internalGetViewDataBinding0 to
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_create_profile, LAYOUT_V6ACTIVITYCREATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_guest, LAYOUT_V6ACTIVITYGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_home, LAYOUT_V6ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_internal, LAYOUT_V6ACTIVITYINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_map, LAYOUT_V6ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_mec, LAYOUT_V6ACTIVITYMEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_news_item, LAYOUT_V6ACTIVITYNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_post_to_community, LAYOUT_V6ACTIVITYPOSTTOCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_select_attendees, LAYOUT_V6ACTIVITYSELECTATTENDEES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_send_notification, LAYOUT_V6ACTIVITYSENDNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_send_notification_v2, LAYOUT_V6ACTIVITYSENDNOTIFICATIONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_with_title, LAYOUT_V6ACTIVITYWITHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_dialog_list_select, LAYOUT_V6DIALOGLISTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_digital_score_header, LAYOUT_V6DIGITALSCOREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_digital_user_header, LAYOUT_V6DIGITALUSERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_footer_digital_score, LAYOUT_V6FOOTERDIGITALSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_home_calendar, LAYOUT_V6HOMECALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_home_message, LAYOUT_V6HOMEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_home_notifcation, LAYOUT_V6HOMENOTIFCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_home_p0, LAYOUT_V6HOMEP0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_home_partner, LAYOUT_V6HOMEPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_include_attendees_header, LAYOUT_V6INCLUDEATTENDEESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_include_btn_round, LAYOUT_V6INCLUDEBTNROUND);
    // Registering this layout lets both getDataBinder overloads find it. The single-view path
    // wraps its lone view into a one-element array before building.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_include_multi_filter_cell, LAYOUT_V6INCLUDEMULTIFILTERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_include_profile_header, LAYOUT_V6INCLUDEPROFILEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_include_search_message, LAYOUT_V6INCLUDESEARCHMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_include_send_notification, LAYOUT_V6INCLUDESENDNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_include_toolbar, LAYOUT_V6INCLUDETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_attendee, LAYOUT_V6ITEMATTENDEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_chat_left, LAYOUT_V6ITEMCHATLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_chat_right, LAYOUT_V6ITEMCHATRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_dialog_list_select, LAYOUT_V6ITEMDIALOGLISTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_find_friend, LAYOUT_V6ITEMFINDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_fiter_menu, LAYOUT_V6ITEMFITERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_home_news, LAYOUT_V6ITEMHOMENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_home_search, LAYOUT_V6ITEMHOMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_inbox, LAYOUT_V6ITEMINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_community, LAYOUT_V6ITEMMECCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_community_item, LAYOUT_V6ITEMMECCOMMUNITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_divider, LAYOUT_V6ITEMMECDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_meeting, LAYOUT_V6ITEMMECMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_meeting_type, LAYOUT_V6ITEMMECMEETINGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_profile, LAYOUT_V6ITEMMECPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_search_header, LAYOUT_V6ITEMMECSEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_search_meeting, LAYOUT_V6ITEMMECSEARCHMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_search_type, LAYOUT_V6ITEMMECSEARCHTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_today, LAYOUT_V6ITEMMECTODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_venue, LAYOUT_V6ITEMMECVENUE);
    // 99 maps into the second block, one id before the edge at 100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_member_post, LAYOUT_V6ITEMMEMBERPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_multi_filter_header, LAYOUT_V6ITEMMULTIFILTERHEADER);
    // Layouts with a _1 suffix are distinct resources with their own internal ids, 101 for this
    // one against 100 for the plain header, so the two never share a binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_multi_filter_header_1, LAYOUT_V6ITEMMULTIFILTERHEADER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_multi_filter_item, LAYOUT_V6ITEMMULTIFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_multi_filter_item_1, LAYOUT_V6ITEMMULTIFILTERITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_news_item, LAYOUT_V6ITEMNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_notiys, LAYOUT_V6ITEMNOTIYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_saved, LAYOUT_V6ITEMSAVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_select_attendee, LAYOUT_V6ITEMSELECTATTENDEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_select_prefer, LAYOUT_V6ITEMSELECTPREFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_select_region, LAYOUT_V6ITEMSELECTREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_share_window, LAYOUT_V6ITEMSHAREWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_special_event, LAYOUT_V6ITEMSPECIALEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_suggest, LAYOUT_V6ITEMSUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_suvey, LAYOUT_V6ITEMSUVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_layout_banner, LAYOUT_V6LAYOUTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_layout_popup_search, LAYOUT_V6LAYOUTPOPUPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_mec_popup_search, LAYOUT_V6MECPOPUPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_navigation_adapter, LAYOUT_V6NAVIGATIONADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_news_footer, LAYOUT_V6NEWSFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_news_footer_item, LAYOUT_V6NEWSFOOTERITEM);
    // Page layouts register after the item layouts, matching their higher ids 120 to 130.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_attendee_profile, LAYOUT_V6PAGEATTENDEEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_content_detail, LAYOUT_V6PAGECONTENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_find_friend, LAYOUT_V6PAGEFINDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_mark_search, LAYOUT_V6PAGEMARKSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_my_profile, LAYOUT_V6PAGEMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_option_map, LAYOUT_V6PAGEOPTIONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_saved, LAYOUT_V6PAGESAVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_search_result, LAYOUT_V6PAGESEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_sel_prefer, LAYOUT_V6PAGESELPREFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_sel_region, LAYOUT_V6PAGESELREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_suggest, LAYOUT_V6PAGESUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_place_item, LAYOUT_V6PLACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_share_editor, LAYOUT_V6SHAREEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_share_window, LAYOUT_V6SHAREWINDOW);
    // Id 134 is one of the two layouts the array overload of getDataBinder accepts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_view_btn_round_rect, LAYOUT_V6VIEWBTNROUNDRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_p_table_row, LAYOUT_VIEWCUSTOMPTABLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_login_input, LAYOUT_VIEWLOGININPUT);
    // This is the last of 137 entries. A layout left out of this block stays invisible to
    // getDataBinder even if its case and its tag entry exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tabh, LAYOUT_VIEWTABH);
  }

  /**
   * Builds bindings for internal ids 1 to 50. Each case accepts only the one exact tag string for
   * its layout and constructs the matching binding from the component and the root view. A
   * different tag means the view does not carry that layout's expected root tag, and the method
   * throws instead of building a binding for it. An id with no case here falls through to return
   * null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch is on the internal id, not the resource id, which is why getDataBinder translates
    // first. Ids outside 1 to 50 match no case.
    switch(internalId) {
      case  LAYOUT_ACTIVITYCONCIERGE: {
        // The literal is the receiver of equals, so a null tag would compare false rather than
        // throw NullPointerException, though getDataBinder already rejects null. The comparison is
        // exact and case-sensitive: a tag of layout/activity_concierge_1 fails it.
        if ("layout/activity_concierge_0".equals(tag)) {
          return new ActivityConciergeBindingImpl(component, view);
        }
        // Reaching here means the resource id matched but the view's tag did not. The message
        // appends the received tag, which prints as the text null only if a caller bypasses
        // getDataBinder's null check.
        throw new IllegalArgumentException("The tag for activity_concierge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIGITALRESULT: {
        // Both branches leave the switch, one by return and one by throw, so no case needs a break
        // and none can run into the next.
        if ("layout/activity_digital_result_0".equals(tag)) {
          return new ActivityDigitalResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_digital_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIGITALSCORE: {
        if ("layout/activity_digital_score_0".equals(tag)) {
          return new ActivityDigitalScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_digital_score is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEETING: {
        // Each call constructs a fresh binding object. Nothing here keeps a reference to it, so
        // asking twice for the same view yields two distinct bindings.
        if ("layout/activity_meeting_0".equals(tag)) {
          return new ActivityMeetingBindingImpl(component, view);
        }
        // IllegalArgumentException is unchecked, so it travels up to whoever asked for the binding
        // without any throws clause on this method.
        throw new IllegalArgumentException("The tag for activity_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERIDIANMAP: {
        if ("layout/activity_meridian_map_0".equals(tag)) {
          return new ActivityMeridianMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meridian_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTBEACON: {
        if ("layout/activity_test_beacon_0".equals(tag)) {
          return new ActivityTestBeaconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_beacon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTNOTIFICATIONUI: {
        // The expected tag is the layout's resource name written as layout/ plus the name plus _0.
        // For activity_test_notification_ui that gives layout/activity_test_notification_ui_0,
        // which must be on the view exactly.
        if ("layout/activity_test_notification_ui_0".equals(tag)) {
          return new ActivityTestNotificationUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_notification_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTTIMEZONE: {
        if ("layout/activity_test_timezone_0".equals(tag)) {
          return new ActivityTestTimezoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_timezone is invalid. Received: " + tag);
      }
      case  LAYOUT_AGENDADETAILFRAGMENT: {
        if ("layout/agenda_detail_fragment_0".equals(tag)) {
          return new AgendaDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for agenda_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_AGENDAITEM: {
        // A shorter name gets no partial match: a view tagged layout/agenda_item_group_0 fails
        // this check, because equals compares the whole string.
        if ("layout/agenda_item_0".equals(tag)) {
          return new AgendaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for agenda_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AGENDAITEMGROUP: {
        // This tag differs from the one above only by _group, and the layout maps to its own id,
        // 11, so the two cases never collide.
        if ("layout/agenda_item_group_0".equals(tag)) {
          return new AgendaItemGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for agenda_item_group is invalid. Received: " + tag);
      }
      case  LAYOUT_AGENDALISTFRAGMENT: {
        if ("layout/agenda_list_fragment_0".equals(tag)) {
          return new AgendaListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for agenda_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_AGENDAMENUITEM: {
        if ("layout/agenda_menu_item_0".equals(tag)) {
          return new AgendaMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for agenda_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ATTENDEELISTPAGE: {
        if ("layout/attendee_list_page_0".equals(tag)) {
          return new AttendeeListPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for attendee_list_page is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTIONATTENDEELISTPAGE: {
        if ("layout/connection_attendee_list_page_0".equals(tag)) {
          // A name that contains another layout's name, as this one contains attendee_list_page,
          // still needs its own complete tag to match.
          return new ConnectionAttendeeListPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connection_attendee_list_page is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMPICKER: {
        if ("layout/dialog_bottom_picker_0".equals(tag)) {
          return new DialogBottomPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWERSPAGE: {
        if ("layout/followers_page_0".equals(tag)) {
          return new FollowersPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followers_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FORGOTPWDACTIVITY: {
        if ("layout/forgotpwd_activity_0".equals(tag)) {
          return new ForgotpwdActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forgotpwd_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEAGENDASEARCHFILTER: {
        if ("layout/include_agenda_search_filter_0".equals(tag)) {
          return new IncludeAgendaSearchFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_agenda_search_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTHOR: {
        if ("layout/item_author_0".equals(tag)) {
          return new ItemAuthorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_author is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTENT: {
        if ("layout/item_content_0".equals(tag)) {
          return new ItemContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIGITALRESULT: {
        if ("layout/item_digital_result_0".equals(tag)) {
          return new ItemDigitalResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_digital_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIGITALSCORE: {
        if ("layout/item_digital_score_0".equals(tag)) {
          return new ItemDigitalScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_digital_score is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEETINGMENU: {
        if ("layout/item_meeting_menu_0".equals(tag)) {
          return new ItemMeetingMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTISELECT: {
        if ("layout/item_multi_select_0".equals(tag)) {
          // Ids 20 through 25 form the item layouts of the first block. Their cases are
          // independent, so reordering them within the switch would not change any result.
          return new ItemMultiSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_select is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINSSOACTIVITY: {
        if ("layout/login_sso_activity_0".equals(tag)) {
          return new LoginSsoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_sso_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MERIDIANASSETTRACKINGPAGE: {
        if ("layout/meridian_asset_tracking_page_0".equals(tag)) {
          return new MeridianAssetTrackingPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meridian_asset_tracking_page is invalid. Received: " + tag);
      }
      case  LAYOUT_MERIDIANASSETTRACKINGTAB: {
        if ("layout/meridian_asset_tracking_tab_0".equals(tag)) {
          return new MeridianAssetTrackingTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meridian_asset_tracking_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_MERIDIANATSINGLETAGPAGE: {
        if ("layout/meridian_at_single_tag_page_0".equals(tag)) {
          return new MeridianAtSingleTagPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meridian_at_single_tag_page is invalid. Received: " + tag);
      }
      case  LAYOUT_MERIDIANATTAGSITEM: {
        if ("layout/meridian_at_tags_item_0".equals(tag)) {
          return new MeridianAtTagsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meridian_at_tags_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MERIDIANATTAGSPAGE: {
        if ("layout/meridian_at_tags_page_0".equals(tag)) {
          return new MeridianAtTagsPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meridian_at_tags_page is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSSEARCHFILTERSITEM: {
        if ("layout/news_search_filters_item_0".equals(tag)) {
          return new NewsSearchFiltersItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_search_filters_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGECONTENTFEED: {
        if ("layout/page_content_feed_0".equals(tag)) {
          return new PageContentFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_content_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEPROFILE: {
        if ("layout/page_profile_0".equals(tag)) {
          return new PageProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEPROFILESTEP2: {
        if ("layout/page_profile_step2_0".equals(tag)) {
          // Digits inside a name are part of the tag; step2 here must appear as
          // layout/page_profile_step2_0.
          return new PageProfileStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_profile_step2 is invalid. Received: " + tag);
      }
      case  LAYOUT_POPSHARE: {
        if ("layout/pop_share_0".equals(tag)) {
          return new PopShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_share is invalid. Received: " + tag);
      }
      case  LAYOUT_POPSHAREEDIT: {
        if ("layout/pop_shareedit_0".equals(tag)) {
          return new PopShareeditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_shareedit is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARE2MEMBERS: {
        if ("layout/share_2_members_0".equals(tag)) {
          // The numeral in share_2 belongs to the resource name, so the expected tag is
          // layout/share_2_members_0 with both underscores.
          return new Share2MembersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_2_members is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARE2SOCIALEDITOR: {
        if ("layout/share_2_social_editor_0".equals(tag)) {
          return new Share2SocialEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_2_social_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_SPONSORSDETAILHEADER: {
        if ("layout/sponsors_detail_header_0".equals(tag)) {
          return new SponsorsDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sponsors_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SPONSORSDETAILITEM: {
        if ("layout/sponsors_detail_item_0".equals(tag)) {
          return new SponsorsDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sponsors_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SPONSORSDETAILPAGE: {
        if ("layout/sponsors_detail_page_0".equals(tag)) {
          return new SponsorsDetailPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sponsors_detail_page is invalid. Received: " + tag);
      }
      case  LAYOUT_SPONSORSHOMEITEM: {
        if ("layout/sponsors_home_item_0".equals(tag)) {
          return new SponsorsHomeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sponsors_home_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SPONSORSHOMEPAGE: {
        if ("layout/sponsors_home_page_0".equals(tag)) {
          return new SponsorsHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sponsors_home_page is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMCOMMENTPAGE: {
        if ("layout/stream_comment_page_0".equals(tag)) {
          return new StreamCommentPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_comment_page is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMCOMMENTSITEM: {
        if ("layout/stream_comments_item_0".equals(tag)) {
          return new StreamCommentsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_comments_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMITEMN: {
        if ("layout/stream_item_n_0".equals(tag)) {
          // A single trailing letter in the name, as in stream_item_n, still has to match exactly,
          // followed by _0.
          return new StreamItemNBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_item_n is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMPOSTPAGE: {
        if ("layout/stream_post_page_0".equals(tag)) {
          return new StreamPostPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_post_page is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYCHAT: {
        if ("layout/v6_activity_chat_0".equals(tag)) {
          // 49 is the first V6 layout, yet it is handled here because (49 - 1) / 50 = 0. Routing
          // follows the number, not the name prefix.
          return new V6ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYCOMMENTS: {
        if ("layout/v6_activity_comments_0".equals(tag)) {
          // 50 is the last id this method handles. Moving its case elsewhere without renumbering
          // would leave getDataBinder unable to build it, since block 0 would then have no case
          // for it.
          return new V6ActivityCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_comments is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case above. getDataBinder passes only ids 1 to 50 here, and
    // each of them has a case, so this matters only if the numbering and the cases drift apart.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100 under the same exact-tag rule as the first block.
   * It also covers id 74, whose binding is built from a View array even on this single-view path.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Cases run from 51 to 100 with no gaps. Any id routed here without a case returns null rather
    // than throwing.
    switch(internalId) {
      case  LAYOUT_V6ACTIVITYCREATEPROFILE: {
        // The same check form is used as in every other case: the literal comes first, so the
        // comparison never dereferences the tag.
        if ("layout/v6_activity_create_profile_0".equals(tag)) {
          return new V6ActivityCreateProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_create_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYGUEST: {
        if ("layout/v6_activity_guest_0".equals(tag)) {
          return new V6ActivityGuestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_guest is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYHOME: {
        if ("layout/v6_activity_home_0".equals(tag)) {
          // The declared return type is ViewDataBinding, but the case fixes the concrete class, so
          // a given id always yields the same binding class.
          return new V6ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYINTERNAL: {
        if ("layout/v6_activity_internal_0".equals(tag)) {
          return new V6ActivityInternalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYMAP: {
        if ("layout/v6_activity_map_0".equals(tag)) {
          return new V6ActivityMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_map is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYMEC: {
        if ("layout/v6_activity_mec_0".equals(tag)) {
          return new V6ActivityMecBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_mec is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYNEWSITEM: {
        if ("layout/v6_activity_news_item_0".equals(tag)) {
          return new V6ActivityNewsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_news_item is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYPOSTTOCOMMUNITY: {
        if ("layout/v6_activity_post_to_community_0".equals(tag)) {
          return new V6ActivityPostToCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_post_to_community is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYSELECTATTENDEES: {
        if ("layout/v6_activity_select_attendees_0".equals(tag)) {
          return new V6ActivitySelectAttendeesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_select_attendees is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYSENDNOTIFICATION: {
        if ("layout/v6_activity_send_notification_0".equals(tag)) {
          return new V6ActivitySendNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_send_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYSENDNOTIFICATIONV2: {
        if ("layout/v6_activity_send_notification_v2_0".equals(tag)) {
          // The _v2 layout has its own id, 61, and its own binding class. Its tag must carry the
          // v2 part, so a view whose tag lacks _v2 fails this check.
          return new V6ActivitySendNotificationV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_send_notification_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYWITHTITLE: {
        if ("layout/v6_activity_with_title_0".equals(tag)) {
          return new V6ActivityWithTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_with_title is invalid. Received: " + tag);
      }
      case  LAYOUT_V6DIALOGLISTSELECT: {
        if ("layout/v6_dialog_list_select_0".equals(tag)) {
          return new V6DialogListSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_dialog_list_select is invalid. Received: " + tag);
      }
      case  LAYOUT_V6DIGITALSCOREHEADER: {
        if ("layout/v6_digital_score_header_0".equals(tag)) {
          return new V6DigitalScoreHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_digital_score_header is invalid. Received: " + tag);
      }
      case  LAYOUT_V6DIGITALUSERHEADER: {
        if ("layout/v6_digital_user_header_0".equals(tag)) {
          return new V6DigitalUserHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_digital_user_header is invalid. Received: " + tag);
      }
      case  LAYOUT_V6FOOTERDIGITALSCORE: {
        if ("layout/v6_footer_digital_score_0".equals(tag)) {
          return new V6FooterDigitalScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_footer_digital_score is invalid. Received: " + tag);
      }
      case  LAYOUT_V6HOMECALENDAR: {
        if ("layout/v6_home_calendar_0".equals(tag)) {
          return new V6HomeCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_home_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_V6HOMEMESSAGE: {
        if ("layout/v6_home_message_0".equals(tag)) {
          return new V6HomeMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_home_message is invalid. Received: " + tag);
      }
      case  LAYOUT_V6HOMENOTIFCATION: {
        if ("layout/v6_home_notifcation_0".equals(tag)) {
          return new V6HomeNotifcationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_home_notifcation is invalid. Received: " + tag);
      }
      case  LAYOUT_V6HOMEP0: {
        if ("layout/v6_home_p0_0".equals(tag)) {
          return new V6HomeP0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_home_p0 is invalid. Received: " + tag);
      }
      case  LAYOUT_V6HOMEPARTNER: {
        if ("layout/v6_home_partner_0".equals(tag)) {
          // Tag mismatches are never retried against neighbouring cases. Once the id picks a case,
          // only that case's single tag is compared.
          return new V6HomePartnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_home_partner is invalid. Received: " + tag);
      }
      case  LAYOUT_V6INCLUDEATTENDEESHEADER: {
        if ("layout/v6_include_attendees_header_0".equals(tag)) {
          return new V6IncludeAttendeesHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_include_attendees_header is invalid. Received: " + tag);
      }
      case  LAYOUT_V6INCLUDEBTNROUND: {
        if ("layout/v6_include_btn_round_0".equals(tag)) {
          return new V6IncludeBtnRoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_include_btn_round is invalid. Received: " + tag);
      }
      case  LAYOUT_V6INCLUDEMULTIFILTERCELL: {
        if ("layout/v6_include_multi_filter_cell_0".equals(tag)) {
          // The binding class for this layout takes an array of root views, so the single root is
          // wrapped in a one-element array. The array overload of getDataBinder builds the same
          // class from several roots.
          return new V6IncludeMultiFilterCellBindingImpl(component, new View[]{view});
        }
        // The same tag string is required on both paths. Here it is read from the one view; the
        // array overload reads it from views[0].
        throw new IllegalArgumentException("The tag for v6_include_multi_filter_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_V6INCLUDEPROFILEHEADER: {
        if ("layout/v6_include_profile_header_0".equals(tag)) {
          return new V6IncludeProfileHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_include_profile_header is invalid. Received: " + tag);
      }
      case  LAYOUT_V6INCLUDESEARCHMESSAGE: {
        if ("layout/v6_include_search_message_0".equals(tag)) {
          return new V6IncludeSearchMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_include_search_message is invalid. Received: " + tag);
      }
      case  LAYOUT_V6INCLUDESENDNOTIFICATION: {
        if ("layout/v6_include_send_notification_0".equals(tag)) {
          return new V6IncludeSendNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_include_send_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_V6INCLUDETOOLBAR: {
        if ("layout/v6_include_toolbar_0".equals(tag)) {
          return new V6IncludeToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_include_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMATTENDEE: {
        if ("layout/v6_item_attendee_0".equals(tag)) {
          return new V6ItemAttendeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_attendee is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMCHATLEFT: {
        if ("layout/v6_item_chat_left_0".equals(tag)) {
          // Left and right chat items are separate layouts, with ids 80 and 81. A view from one
          // can never be bound with the other's class, because their tags differ.
          return new V6ItemChatLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_chat_left is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMCHATRIGHT: {
        if ("layout/v6_item_chat_right_0".equals(tag)) {
          return new V6ItemChatRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_chat_right is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMDIALOGLISTSELECT: {
        if ("layout/v6_item_dialog_list_select_0".equals(tag)) {
          return new V6ItemDialogListSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_dialog_list_select is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMFINDFRIEND: {
        if ("layout/v6_item_find_friend_0".equals(tag)) {
          return new V6ItemFindFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_find_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMFITERMENU: {
        if ("layout/v6_item_fiter_menu_0".equals(tag)) {
          return new V6ItemFiterMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_fiter_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMHOMENEWS: {
        if ("layout/v6_item_home_news_0".equals(tag)) {
          return new V6ItemHomeNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_home_news is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMHOMESEARCH: {
        if ("layout/v6_item_home_search_0".equals(tag)) {
          return new V6ItemHomeSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_home_search is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMINBOX: {
        if ("layout/v6_item_inbox_0".equals(tag)) {
          return new V6ItemInboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_inbox is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMECCOMMUNITY: {
        if ("layout/v6_item_mec_community_0".equals(tag)) {
          return new V6ItemMecCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_mec_community is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMECCOMMUNITYITEM: {
        if ("layout/v6_item_mec_community_item_0".equals(tag)) {
          return new V6ItemMecCommunityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_mec_community_item is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMECDIVIDER: {
        if ("layout/v6_item_mec_divider_0".equals(tag)) {
          return new V6ItemMecDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_mec_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMECMEETING: {
        if ("layout/v6_item_mec_meeting_0".equals(tag)) {
          return new V6ItemMecMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_mec_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMECMEETINGTYPE: {
        if ("layout/v6_item_mec_meeting_type_0".equals(tag)) {
          // A longer name that extends another case's name, such as _meeting_type over _meeting,
          // is kept apart by the full equality test.
          return new V6ItemMecMeetingTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_mec_meeting_type is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMECPROFILE: {
        if ("layout/v6_item_mec_profile_0".equals(tag)) {
          return new V6ItemMecProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_mec_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMECSEARCHHEADER: {
        if ("layout/v6_item_mec_search_header_0".equals(tag)) {
          return new V6ItemMecSearchHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_mec_search_header is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMECSEARCHMEETING: {
        if ("layout/v6_item_mec_search_meeting_0".equals(tag)) {
          return new V6ItemMecSearchMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_mec_search_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMECSEARCHTYPE: {
        if ("layout/v6_item_mec_search_type_0".equals(tag)) {
          return new V6ItemMecSearchTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_mec_search_type is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMECTODAY: {
        if ("layout/v6_item_mec_today_0".equals(tag)) {
          return new V6ItemMecTodayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_mec_today is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMECVENUE: {
        if ("layout/v6_item_mec_venue_0".equals(tag)) {
          return new V6ItemMecVenueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_mec_venue is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMEMBERPOST: {
        if ("layout/v6_item_member_post_0".equals(tag)) {
          return new V6ItemMemberPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_member_post is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMULTIFILTERHEADER: {
        if ("layout/v6_item_multi_filter_header_0".equals(tag)) {
          // 100 closes this block. Its sibling with the _1 suffix, id 101, is handled by
          // internalGetViewDataBinding2.
          return new V6ItemMultiFilterHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_multi_filter_header is invalid. Received: " + tag);
      }
    }
    // Returned only when an id reaching this method has no case. With ids 51 to 100 all covered,
    // that requires the constants and the cases to be out of step.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 137, the last and smallest block with 37 cases, again
   * requiring the exact tag and throwing on a mismatch. Id 134 is built from a wrapped View array
   * here.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only ids 101 to 137 are routed here. A new layout numbered 138 to 150 would also arrive here
    // and would need its own case, or it would get null.
    switch(internalId) {
      case  LAYOUT_V6ITEMMULTIFILTERHEADER1: {
        // For a name ending in _1 the tag ends in _1_0, here
        // layout/v6_item_multi_filter_header_1_0, because _0 is appended after the full resource
        // name.
        if ("layout/v6_item_multi_filter_header_1_0".equals(tag)) {
          return new V6ItemMultiFilterHeader1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_multi_filter_header_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMULTIFILTERITEM: {
        // layout/v6_item_multi_filter_item_0 and layout/v6_item_multi_filter_item_1_0 differ, so
        // each view is accepted by exactly one of the two neighbouring cases.
        if ("layout/v6_item_multi_filter_item_0".equals(tag)) {
          return new V6ItemMultiFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_multi_filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMULTIFILTERITEM1: {
        if ("layout/v6_item_multi_filter_item_1_0".equals(tag)) {
          return new V6ItemMultiFilterItem1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_multi_filter_item_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMNEWSITEM: {
        if ("layout/v6_item_news_item_0".equals(tag)) {
          return new V6ItemNewsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_news_item is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMNOTIYS: {
        if ("layout/v6_item_notiys_0".equals(tag)) {
          return new V6ItemNotiysBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_notiys is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMSAVED: {
        if ("layout/v6_item_saved_0".equals(tag)) {
          return new V6ItemSavedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_saved is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMSELECTATTENDEE: {
        if ("layout/v6_item_select_attendee_0".equals(tag)) {
          return new V6ItemSelectAttendeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_select_attendee is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMSELECTPREFER: {
        if ("layout/v6_item_select_prefer_0".equals(tag)) {
          return new V6ItemSelectPreferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_select_prefer is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMSELECTREGION: {
        if ("layout/v6_item_select_region_0".equals(tag)) {
          return new V6ItemSelectRegionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_select_region is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMSHAREWINDOW: {
        if ("layout/v6_item_share_window_0".equals(tag)) {
          return new V6ItemShareWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_share_window is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMSPECIALEVENT: {
        if ("layout/v6_item_special_event_0".equals(tag)) {
          return new V6ItemSpecialEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_special_event is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMSUGGEST: {
        if ("layout/v6_item_suggest_0".equals(tag)) {
          return new V6ItemSuggestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_suggest is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMSUVEY: {
        if ("layout/v6_item_suvey_0".equals(tag)) {
          // The tag must match the resource name as it is spelled, so the expected string is
          // layout/v6_item_suvey_0.
          return new V6ItemSuveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_suvey is invalid. Received: " + tag);
      }
      case  LAYOUT_V6LAYOUTBANNER: {
        if ("layout/v6_layout_banner_0".equals(tag)) {
          return new V6LayoutBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_layout_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_V6LAYOUTPOPUPSEARCH: {
        if ("layout/v6_layout_popup_search_0".equals(tag)) {
          return new V6LayoutPopupSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_layout_popup_search is invalid. Received: " + tag);
      }
      case  LAYOUT_V6MECPOPUPSEARCH: {
        if ("layout/v6_mec_popup_search_0".equals(tag)) {
          return new V6MecPopupSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_mec_popup_search is invalid. Received: " + tag);
      }
      case  LAYOUT_V6NAVIGATIONADAPTER: {
        if ("layout/v6_navigation_adapter_0".equals(tag)) {
          return new V6NavigationAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_navigation_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_V6NEWSFOOTER: {
        if ("layout/v6_news_footer_0".equals(tag)) {
          return new V6NewsFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_news_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_V6NEWSFOOTERITEM: {
        if ("layout/v6_news_footer_item_0".equals(tag)) {
          return new V6NewsFooterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_news_footer_item is invalid. Received: " + tag);
      }
      case  LAYOUT_V6PAGEATTENDEEPROFILE: {
        if ("layout/v6_page_attendee_profile_0".equals(tag)) {
          // Attendee profile and my profile pages, 120 and 124, are separate cases with separate
          // tags, so one page's view cannot be bound as the other.
          return new V6PageAttendeeProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_page_attendee_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_V6PAGECONTENTDETAIL: {
        if ("layout/v6_page_content_detail_0".equals(tag)) {
          return new V6PageContentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_page_content_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_V6PAGEFINDFRIEND: {
        if ("layout/v6_page_find_friend_0".equals(tag)) {
          return new V6PageFindFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_page_find_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_V6PAGEMARKSEARCH: {
        if ("layout/v6_page_mark_search_0".equals(tag)) {
          return new V6PageMarkSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_page_mark_search is invalid. Received: " + tag);
      }
      case  LAYOUT_V6PAGEMYPROFILE: {
        if ("layout/v6_page_my_profile_0".equals(tag)) {
          return new V6PageMyProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_page_my_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_V6PAGEOPTIONMAP: {
        if ("layout/v6_page_option_map_0".equals(tag)) {
          return new V6PageOptionMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_page_option_map is invalid. Received: " + tag);
      }
      case  LAYOUT_V6PAGESAVED: {
        if ("layout/v6_page_saved_0".equals(tag)) {
          return new V6PageSavedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_page_saved is invalid. Received: " + tag);
      }
      case  LAYOUT_V6PAGESEARCHRESULT: {
        if ("layout/v6_page_search_result_0".equals(tag)) {
          return new V6PageSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_page_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_V6PAGESELPREFER: {
        if ("layout/v6_page_sel_prefer_0".equals(tag)) {
          return new V6PageSelPreferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_page_sel_prefer is invalid. Received: " + tag);
      }
      case  LAYOUT_V6PAGESELREGION: {
        if ("layout/v6_page_sel_region_0".equals(tag)) {
          return new V6PageSelRegionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_page_sel_region is invalid. Received: " + tag);
      }
      case  LAYOUT_V6PAGESUGGEST: {
        if ("layout/v6_page_suggest_0".equals(tag)) {
          return new V6PageSuggestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_page_suggest is invalid. Received: " + tag);
      }
      case  LAYOUT_V6PLACEITEM: {
        if ("layout/v6_place_item_0".equals(tag)) {
          return new V6PlaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_place_item is invalid. Received: " + tag);
      }
      case  LAYOUT_V6SHAREEDITOR: {
        if ("layout/v6_share_editor_0".equals(tag)) {
          return new V6ShareEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_share_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_V6SHAREWINDOW: {
        if ("layout/v6_share_window_0".equals(tag)) {
          return new V6ShareWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_share_window is invalid. Received: " + tag);
      }
      case  LAYOUT_V6VIEWBTNROUNDRECT: {
        if ("layout/v6_view_btn_round_rect_0".equals(tag)) {
          // As with id 74, this binding takes an array of roots, so the lone view is wrapped.
          // Views with several roots go through the array overload instead.
          return new V6ViewBtnRoundRectBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for v6_view_btn_round_rect is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCUSTOMPTABLEROW: {
        if ("layout/view_custom_p_table_row_0".equals(tag)) {
          return new ViewCustomPTableRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_custom_p_table_row is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOGININPUT: {
        if ("layout/view_login_input_0".equals(tag)) {
          return new ViewLoginInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_login_input is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTABH: {
        if ("layout/view_tabh_0".equals(tag)) {
          // 137 is the largest id, and (137 - 1) / 50 = 2 keeps it in this method. The block has
          // room for 13 more ids, up to 150, before a fourth block would be needed.
          return new ViewTabhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tabh is invalid. Received: " + tag);
      }
    }
    // Returned only for an id routed here that has no case. Every id from 101 to 137 has one, so
    // this matters only if the constants and the cases drift apart.
    return null;
  }

  /**
   * Returns the binding for a layout with a single root view. The result is null when the resource
   * id is not one of this class's 137 layouts, and an exception is thrown when the layout is known
   * but the view's tag is missing or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0, the SparseIntArray default, so a layout this table
    // lacks never reaches the switch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids are valid; 0 means not registered. The tag is read only after this test,
    // so an unknown layout returns null even when its view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so each case compares the same value the null check
      // saw.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root carries no tag cannot be checked against its expected tag
        // string. This fails with a RuntimeException, unlike unknown layouts, which return null.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits ids into blocks of fifty: 1–50 gives 0, 51–100 gives 1 and 101–137
      // gives 2. For example, id 79 gives 78 / 50 = 1, and id 137 gives 136 / 50 = 2. Subtracting
      // 1 first keeps 50 and 100 in the lower block instead of starting a new one.
      switch ((localizedLayoutId - 1) / 50) {
        // Each case hands the block method the internal id, not the resource id, because the block
        // switches are keyed on the LAYOUT_ constants.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers ids 51 to 100, including 74, which is wrapped in an array inside that
        // method.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Block 2 covers only 37 ids, 101 to 137, so it has fewer cases than the other two.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unregistered resource ids and for any block number above 2. In both cases the
    // caller gets null rather than an exception.
    return null;
  }

  /**
   * Builds a binding for a layout whose root is given as several views. Only ids 74 and 134 have
   * cases; every other layout, registered or not, yields null here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table lookup, so views[0] below never indexes
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same translation as in the single-view overload. An unregistered resource id
    // gives 0 and skips to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are not examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a registered layout with an untagged first view throws.
        throw new RuntimeException("view must have a tag");
      }
      // This switch uses the internal id directly, with no block split, since only two cases
      // exist.
      switch(localizedLayoutId) {
        case  LAYOUT_V6INCLUDEMULTIFILTERCELL: {
          if ("layout/v6_include_multi_filter_cell_0".equals(tag)) {
            // The whole array is passed on, so the binding receives every root view, not just the
            // tagged one.
            return new V6IncludeMultiFilterCellBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for v6_include_multi_filter_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_V6VIEWBTNROUNDRECT: {
          if ("layout/v6_view_btn_round_rect_0".equals(tag)) {
            // The same pattern applies to id 134: the tag on views[0] must be exactly
            // layout/v6_view_btn_round_rect_0.
            return new V6ViewBtnRoundRectBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for v6_view_btn_round_rect is invalid. Received: " + tag);
        }
      }
    }
    // Registered layouts other than 74 and 134 land here too. Asking for agenda_item with a View
    // array returns null even when its tag is correct.
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout resource id, returning 0 for a null or unknown
   * tag. It reads InnerLayoutIdLookup, which the JVM initializes on first access to that nested
   * class, so the 137-entry map is built on the first call here.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, giving the same not-found value as a missing
    // key.
    if (tag == null) {
      return 0;
    }
    // The lookup needs the exact tag text. For example, layout/view_tabh_0 yields
    // R.layout.view_tabh, while layout/view_tabh without the _0 yields nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the missing case is tested
    // first and mapped to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id back into its name using InnerBrLookup. Ids 0 to 72 are
   * known; any other id returns null, the SparseArray default for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, 44 yields item and 63 yields title. The nested table is filled the first time
    // this line runs.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns three further mappers, each created anew on every call. This class keeps no reference
   * to them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base-adapters mapper is first in the list, followed by the mappers from the
    // com.ixrodex and com.melvetix packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixrodex.DataBinderMapperImpl());
    result.add(new com.melvetix.DataBinderMapperImpl());
    // The returned ArrayList is new and mutable on every call, so changes a caller makes to it do
    // not affect later calls.
    return result;
  }

  /**
   * Holds the names of binding variables keyed by their numeric ids. As a nested class, its table
   * is built only when convertBrIdToString first touches it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * 73 is the initial capacity and equals the number of entries, ids 0 through 72.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(73);

    static {
      // Id 0 maps to _all. The named variables take 1 upward, so an id is its position in this
      // list.
      sKeys.put(0, "_all");
      sKeys.put(1, "ag");
      sKeys.put(2, "author");
      sKeys.put(3, "avatarUrl");
      sKeys.put(4, "backBtnVisible");
      sKeys.put(5, "banner");
      sKeys.put(6, "builder");
      sKeys.put(7, "content");
      sKeys.put(8, "count");
      sKeys.put(9, "data");
      sKeys.put(10, "description");
      sKeys.put(11, "entities");
      sKeys.put(12, "entity");
      sKeys.put(13, "feed");
      sKeys.put(14, "fields");
      sKeys.put(15, "food");
      sKeys.put(16, "fragment");
      sKeys.put(17, "hasArrow");
      sKeys.put(18, "header");
      sKeys.put(19, "headerHeight");
      sKeys.put(20, "icon");
      sKeys.put(21, "id");
      sKeys.put(22, "image");
      sKeys.put(23, "imageUrl");
      sKeys.put(24, "isCheck");
      sKeys.put(25, "isEnable");
      sKeys.put(26, "isHasLearnMore");
      sKeys.put(27, "isHasSubmit");
      sKeys.put(28, "isHideComment");
      sKeys.put(29, "isHideFollow");
      sKeys.put(30, "isHideImage");
      sKeys.put(31, "isHideIndicator");
      sKeys.put(32, "isHideLike");
      sKeys.put(33, "isHideMessage");
      sKeys.put(34, "isHidePlay");
      sKeys.put(35, "isHideSaved");
      sKeys.put(36, "isHideShare");
      sKeys.put(37, "isHideToggle");
      sKeys.put(38, "isLoading");
      sKeys.put(39, "isPlayList");
      sKeys.put(40, "isSelected");
      sKeys.put(41, "isShowHeaderIcon");
      sKeys.put(42, "isShowLabel");
      sKeys.put(43, "isSocial");
      sKeys.put(44, "item");
      sKeys.put(45, "label");
      sKeys.put(46, "left");
      sKeys.put(47, "mLocalSelected");
      sKeys.put(48, "mecVm");
      sKeys.put(49, "meeting");
      sKeys.put(50, "model");
      // Names are stored exactly as written, so mLocalSelected, isSelected and selected are three
      // separate ids: 47, 40 and 60.
      sKeys.put(51, "name");
      sKeys.put(52, "navigationSubTitle");
      sKeys.put(53, "navigationTitle");
      sKeys.put(54, "onItemClickListener");
      sKeys.put(55, "position");
      sKeys.put(56, "promoImage");
      sKeys.put(57, "regions");
      sKeys.put(58, "right");
      sKeys.put(59, "secondTitle");
      sKeys.put(60, "selected");
      sKeys.put(61, "shareUrl");
      sKeys.put(62, "time");
      sKeys.put(63, "title");
      sKeys.put(64, "titlemode");
      sKeys.put(65, "titlteVm");
      sKeys.put(66, "type");
      sKeys.put(67, "user");
      sKeys.put(68, "view");
      // viewModel (69) and viewmodel (70) differ only in letter case and are distinct entries.
      // Each id returns its own spelling.
      sKeys.put(69, "viewModel");
      sKeys.put(70, "viewmodel");
      sKeys.put(71, "vm");
      // 72 is the highest id, so convertBrIdToString returns null from 73 on and for negative ids.
      sKeys.put(72, "vo");
    }
  }

  /**
   * A tag-to-resource-id table read only by getLayoutId, built on the first call to that method.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 137 rounds up to 256
     * buckets with a resize threshold of 192, so all 137 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(137);

    static {
      // Each key is the exact tag text expected on a layout's root, and each value is that
      // layout's R.layout id. This is the inverse of the tag checks in the block methods.
      sKeys.put("layout/activity_concierge_0", com.cyrozo.ixrodex.R.layout.activity_concierge);
      sKeys.put("layout/activity_digital_result_0", com.cyrozo.ixrodex.R.layout.activity_digital_result);
      sKeys.put("layout/activity_digital_score_0", com.cyrozo.ixrodex.R.layout.activity_digital_score);
      sKeys.put("layout/activity_meeting_0", com.cyrozo.ixrodex.R.layout.activity_meeting);
      sKeys.put("layout/activity_meridian_map_0", com.cyrozo.ixrodex.R.layout.activity_meridian_map);
      sKeys.put("layout/activity_test_beacon_0", com.cyrozo.ixrodex.R.layout.activity_test_beacon);
      sKeys.put("layout/activity_test_notification_ui_0", com.cyrozo.ixrodex.R.layout.activity_test_notification_ui);
      sKeys.put("layout/activity_test_timezone_0", com.cyrozo.ixrodex.R.layout.activity_test_timezone);
      sKeys.put("layout/agenda_detail_fragment_0", com.cyrozo.ixrodex.R.layout.agenda_detail_fragment);
      sKeys.put("layout/agenda_item_0", com.cyrozo.ixrodex.R.layout.agenda_item);
      sKeys.put("layout/agenda_item_group_0", com.cyrozo.ixrodex.R.layout.agenda_item_group);
      sKeys.put("layout/agenda_list_fragment_0", com.cyrozo.ixrodex.R.layout.agenda_list_fragment);
      sKeys.put("layout/agenda_menu_item_0", com.cyrozo.ixrodex.R.layout.agenda_menu_item);
      sKeys.put("layout/attendee_list_page_0", com.cyrozo.ixrodex.R.layout.attendee_list_page);
      sKeys.put("layout/connection_attendee_list_page_0", com.cyrozo.ixrodex.R.layout.connection_attendee_list_page);
      sKeys.put("layout/dialog_bottom_picker_0", com.cyrozo.ixrodex.R.layout.dialog_bottom_picker);
      sKeys.put("layout/followers_page_0", com.cyrozo.ixrodex.R.layout.followers_page);
      sKeys.put("layout/forgotpwd_activity_0", com.cyrozo.ixrodex.R.layout.forgotpwd_activity);
      sKeys.put("layout/include_agenda_search_filter_0", com.cyrozo.ixrodex.R.layout.include_agenda_search_filter);
      sKeys.put("layout/item_author_0", com.cyrozo.ixrodex.R.layout.item_author);
      sKeys.put("layout/item_content_0", com.cyrozo.ixrodex.R.layout.item_content);
      sKeys.put("layout/item_digital_result_0", com.cyrozo.ixrodex.R.layout.item_digital_result);
      sKeys.put("layout/item_digital_score_0", com.cyrozo.ixrodex.R.layout.item_digital_score);
      sKeys.put("layout/item_meeting_menu_0", com.cyrozo.ixrodex.R.layout.item_meeting_menu);
      sKeys.put("layout/item_multi_select_0", com.cyrozo.ixrodex.R.layout.item_multi_select);
      sKeys.put("layout/login_sso_activity_0", com.cyrozo.ixrodex.R.layout.login_sso_activity);
      sKeys.put("layout/meridian_asset_tracking_page_0", com.cyrozo.ixrodex.R.layout.meridian_asset_tracking_page);
      sKeys.put("layout/meridian_asset_tracking_tab_0", com.cyrozo.ixrodex.R.layout.meridian_asset_tracking_tab);
      sKeys.put("layout/meridian_at_single_tag_page_0", com.cyrozo.ixrodex.R.layout.meridian_at_single_tag_page);
      sKeys.put("layout/meridian_at_tags_item_0", com.cyrozo.ixrodex.R.layout.meridian_at_tags_item);
      sKeys.put("layout/meridian_at_tags_page_0", com.cyrozo.ixrodex.R.layout.meridian_at_tags_page);
      sKeys.put("layout/news_search_filters_item_0", com.cyrozo.ixrodex.R.layout.news_search_filters_item);
      sKeys.put("layout/page_content_feed_0", com.cyrozo.ixrodex.R.layout.page_content_feed);
      sKeys.put("layout/page_profile_0", com.cyrozo.ixrodex.R.layout.page_profile);
      sKeys.put("layout/page_profile_step2_0", com.cyrozo.ixrodex.R.layout.page_profile_step2);
      sKeys.put("layout/pop_share_0", com.cyrozo.ixrodex.R.layout.pop_share);
      sKeys.put("layout/pop_shareedit_0", com.cyrozo.ixrodex.R.layout.pop_shareedit);
      sKeys.put("layout/share_2_members_0", com.cyrozo.ixrodex.R.layout.share_2_members);
      sKeys.put("layout/share_2_social_editor_0", com.cyrozo.ixrodex.R.layout.share_2_social_editor);
      sKeys.put("layout/sponsors_detail_header_0", com.cyrozo.ixrodex.R.layout.sponsors_detail_header);
      sKeys.put("layout/sponsors_detail_item_0", com.cyrozo.ixrodex.R.layout.sponsors_detail_item);
      sKeys.put("layout/sponsors_detail_page_0", com.cyrozo.ixrodex.R.layout.sponsors_detail_page);
      sKeys.put("layout/sponsors_home_item_0", com.cyrozo.ixrodex.R.layout.sponsors_home_item);
      sKeys.put("layout/sponsors_home_page_0", com.cyrozo.ixrodex.R.layout.sponsors_home_page);
      sKeys.put("layout/stream_comment_page_0", com.cyrozo.ixrodex.R.layout.stream_comment_page);
      sKeys.put("layout/stream_comments_item_0", com.cyrozo.ixrodex.R.layout.stream_comments_item);
      sKeys.put("layout/stream_item_n_0", com.cyrozo.ixrodex.R.layout.stream_item_n);
      sKeys.put("layout/stream_post_page_0", com.cyrozo.ixrodex.R.layout.stream_post_page);
      sKeys.put("layout/v6_activity_chat_0", com.cyrozo.ixrodex.R.layout.v6_activity_chat);
      sKeys.put("layout/v6_activity_comments_0", com.cyrozo.ixrodex.R.layout.v6_activity_comments);
      sKeys.put("layout/v6_activity_create_profile_0", com.cyrozo.ixrodex.R.layout.v6_activity_create_profile);
      sKeys.put("layout/v6_activity_guest_0", com.cyrozo.ixrodex.R.layout.v6_activity_guest);
      sKeys.put("layout/v6_activity_home_0", com.cyrozo.ixrodex.R.layout.v6_activity_home);
      sKeys.put("layout/v6_activity_internal_0", com.cyrozo.ixrodex.R.layout.v6_activity_internal);
      sKeys.put("layout/v6_activity_map_0", com.cyrozo.ixrodex.R.layout.v6_activity_map);
      sKeys.put("layout/v6_activity_mec_0", com.cyrozo.ixrodex.R.layout.v6_activity_mec);
      sKeys.put("layout/v6_activity_news_item_0", com.cyrozo.ixrodex.R.layout.v6_activity_news_item);
      sKeys.put("layout/v6_activity_post_to_community_0", com.cyrozo.ixrodex.R.layout.v6_activity_post_to_community);
      sKeys.put("layout/v6_activity_select_attendees_0", com.cyrozo.ixrodex.R.layout.v6_activity_select_attendees);
      sKeys.put("layout/v6_activity_send_notification_0", com.cyrozo.ixrodex.R.layout.v6_activity_send_notification);
      sKeys.put("layout/v6_activity_send_notification_v2_0", com.cyrozo.ixrodex.R.layout.v6_activity_send_notification_v2);
      sKeys.put("layout/v6_activity_with_title_0", com.cyrozo.ixrodex.R.layout.v6_activity_with_title);
      sKeys.put("layout/v6_dialog_list_select_0", com.cyrozo.ixrodex.R.layout.v6_dialog_list_select);
      sKeys.put("layout/v6_digital_score_header_0", com.cyrozo.ixrodex.R.layout.v6_digital_score_header);
      sKeys.put("layout/v6_digital_user_header_0", com.cyrozo.ixrodex.R.layout.v6_digital_user_header);
      sKeys.put("layout/v6_footer_digital_score_0", com.cyrozo.ixrodex.R.layout.v6_footer_digital_score);
      sKeys.put("layout/v6_home_calendar_0", com.cyrozo.ixrodex.R.layout.v6_home_calendar);
      sKeys.put("layout/v6_home_message_0", com.cyrozo.ixrodex.R.layout.v6_home_message);
      sKeys.put("layout/v6_home_notifcation_0", com.cyrozo.ixrodex.R.layout.v6_home_notifcation);
      sKeys.put("layout/v6_home_p0_0", com.cyrozo.ixrodex.R.layout.v6_home_p0);
      sKeys.put("layout/v6_home_partner_0", com.cyrozo.ixrodex.R.layout.v6_home_partner);
      sKeys.put("layout/v6_include_attendees_header_0", com.cyrozo.ixrodex.R.layout.v6_include_attendees_header);
      sKeys.put("layout/v6_include_btn_round_0", com.cyrozo.ixrodex.R.layout.v6_include_btn_round);
      // This tag also serves the array overload of getDataBinder, which reads it from views[0].
      sKeys.put("layout/v6_include_multi_filter_cell_0", com.cyrozo.ixrodex.R.layout.v6_include_multi_filter_cell);
      sKeys.put("layout/v6_include_profile_header_0", com.cyrozo.ixrodex.R.layout.v6_include_profile_header);
      sKeys.put("layout/v6_include_search_message_0", com.cyrozo.ixrodex.R.layout.v6_include_search_message);
      sKeys.put("layout/v6_include_send_notification_0", com.cyrozo.ixrodex.R.layout.v6_include_send_notification);
      sKeys.put("layout/v6_include_toolbar_0", com.cyrozo.ixrodex.R.layout.v6_include_toolbar);
      sKeys.put("layout/v6_item_attendee_0", com.cyrozo.ixrodex.R.layout.v6_item_attendee);
      sKeys.put("layout/v6_item_chat_left_0", com.cyrozo.ixrodex.R.layout.v6_item_chat_left);
      sKeys.put("layout/v6_item_chat_right_0", com.cyrozo.ixrodex.R.layout.v6_item_chat_right);
      sKeys.put("layout/v6_item_dialog_list_select_0", com.cyrozo.ixrodex.R.layout.v6_item_dialog_list_select);
      sKeys.put("layout/v6_item_find_friend_0", com.cyrozo.ixrodex.R.layout.v6_item_find_friend);
      sKeys.put("layout/v6_item_fiter_menu_0", com.cyrozo.ixrodex.R.layout.v6_item_fiter_menu);
      sKeys.put("layout/v6_item_home_news_0", com.cyrozo.ixrodex.R.layout.v6_item_home_news);
      sKeys.put("layout/v6_item_home_search_0", com.cyrozo.ixrodex.R.layout.v6_item_home_search);
      sKeys.put("layout/v6_item_inbox_0", com.cyrozo.ixrodex.R.layout.v6_item_inbox);
      sKeys.put("layout/v6_item_mec_community_0", com.cyrozo.ixrodex.R.layout.v6_item_mec_community);
      sKeys.put("layout/v6_item_mec_community_item_0", com.cyrozo.ixrodex.R.layout.v6_item_mec_community_item);
      sKeys.put("layout/v6_item_mec_divider_0", com.cyrozo.ixrodex.R.layout.v6_item_mec_divider);
      sKeys.put("layout/v6_item_mec_meeting_0", com.cyrozo.ixrodex.R.layout.v6_item_mec_meeting);
      sKeys.put("layout/v6_item_mec_meeting_type_0", com.cyrozo.ixrodex.R.layout.v6_item_mec_meeting_type);
      sKeys.put("layout/v6_item_mec_profile_0", com.cyrozo.ixrodex.R.layout.v6_item_mec_profile);
      sKeys.put("layout/v6_item_mec_search_header_0", com.cyrozo.ixrodex.R.layout.v6_item_mec_search_header);
      sKeys.put("layout/v6_item_mec_search_meeting_0", com.cyrozo.ixrodex.R.layout.v6_item_mec_search_meeting);
      sKeys.put("layout/v6_item_mec_search_type_0", com.cyrozo.ixrodex.R.layout.v6_item_mec_search_type);
      sKeys.put("layout/v6_item_mec_today_0", com.cyrozo.ixrodex.R.layout.v6_item_mec_today);
      sKeys.put("layout/v6_item_mec_venue_0", com.cyrozo.ixrodex.R.layout.v6_item_mec_venue);
      sKeys.put("layout/v6_item_member_post_0", com.cyrozo.ixrodex.R.layout.v6_item_member_post);
      sKeys.put("layout/v6_item_multi_filter_header_0", com.cyrozo.ixrodex.R.layout.v6_item_multi_filter_header);
      // The _1 variant's tag ends in _1_0, distinct from layout/v6_item_multi_filter_header_0 one
      // entry above, so both map to their own resource ids.
      sKeys.put("layout/v6_item_multi_filter_header_1_0", com.cyrozo.ixrodex.R.layout.v6_item_multi_filter_header_1);
      sKeys.put("layout/v6_item_multi_filter_item_0", com.cyrozo.ixrodex.R.layout.v6_item_multi_filter_item);
      sKeys.put("layout/v6_item_multi_filter_item_1_0", com.cyrozo.ixrodex.R.layout.v6_item_multi_filter_item_1);
      sKeys.put("layout/v6_item_news_item_0", com.cyrozo.ixrodex.R.layout.v6_item_news_item);
      sKeys.put("layout/v6_item_notiys_0", com.cyrozo.ixrodex.R.layout.v6_item_notiys);
      sKeys.put("layout/v6_item_saved_0", com.cyrozo.ixrodex.R.layout.v6_item_saved);
      sKeys.put("layout/v6_item_select_attendee_0", com.cyrozo.ixrodex.R.layout.v6_item_select_attendee);
      sKeys.put("layout/v6_item_select_prefer_0", com.cyrozo.ixrodex.R.layout.v6_item_select_prefer);
      sKeys.put("layout/v6_item_select_region_0", com.cyrozo.ixrodex.R.layout.v6_item_select_region);
      sKeys.put("layout/v6_item_share_window_0", com.cyrozo.ixrodex.R.layout.v6_item_share_window);
      sKeys.put("layout/v6_item_special_event_0", com.cyrozo.ixrodex.R.layout.v6_item_special_event);
      sKeys.put("layout/v6_item_suggest_0", com.cyrozo.ixrodex.R.layout.v6_item_suggest);
      sKeys.put("layout/v6_item_suvey_0", com.cyrozo.ixrodex.R.layout.v6_item_suvey);
      sKeys.put("layout/v6_layout_banner_0", com.cyrozo.ixrodex.R.layout.v6_layout_banner);
      sKeys.put("layout/v6_layout_popup_search_0", com.cyrozo.ixrodex.R.layout.v6_layout_popup_search);
      sKeys.put("layout/v6_mec_popup_search_0", com.cyrozo.ixrodex.R.layout.v6_mec_popup_search);
      sKeys.put("layout/v6_navigation_adapter_0", com.cyrozo.ixrodex.R.layout.v6_navigation_adapter);
      sKeys.put("layout/v6_news_footer_0", com.cyrozo.ixrodex.R.layout.v6_news_footer);
      sKeys.put("layout/v6_news_footer_item_0", com.cyrozo.ixrodex.R.layout.v6_news_footer_item);
      sKeys.put("layout/v6_page_attendee_profile_0", com.cyrozo.ixrodex.R.layout.v6_page_attendee_profile);
      sKeys.put("layout/v6_page_content_detail_0", com.cyrozo.ixrodex.R.layout.v6_page_content_detail);
      sKeys.put("layout/v6_page_find_friend_0", com.cyrozo.ixrodex.R.layout.v6_page_find_friend);
      sKeys.put("layout/v6_page_mark_search_0", com.cyrozo.ixrodex.R.layout.v6_page_mark_search);
      sKeys.put("layout/v6_page_my_profile_0", com.cyrozo.ixrodex.R.layout.v6_page_my_profile);
      sKeys.put("layout/v6_page_option_map_0", com.cyrozo.ixrodex.R.layout.v6_page_option_map);
      sKeys.put("layout/v6_page_saved_0", com.cyrozo.ixrodex.R.layout.v6_page_saved);
      sKeys.put("layout/v6_page_search_result_0", com.cyrozo.ixrodex.R.layout.v6_page_search_result);
      sKeys.put("layout/v6_page_sel_prefer_0", com.cyrozo.ixrodex.R.layout.v6_page_sel_prefer);
      sKeys.put("layout/v6_page_sel_region_0", com.cyrozo.ixrodex.R.layout.v6_page_sel_region);
      sKeys.put("layout/v6_page_suggest_0", com.cyrozo.ixrodex.R.layout.v6_page_suggest);
      sKeys.put("layout/v6_place_item_0", com.cyrozo.ixrodex.R.layout.v6_place_item);
      sKeys.put("layout/v6_share_editor_0", com.cyrozo.ixrodex.R.layout.v6_share_editor);
      sKeys.put("layout/v6_share_window_0", com.cyrozo.ixrodex.R.layout.v6_share_window);
      // This is the other array-capable layout. getLayoutId returns its resource id the same way
      // as for single-root layouts.
      sKeys.put("layout/v6_view_btn_round_rect_0", com.cyrozo.ixrodex.R.layout.v6_view_btn_round_rect);
      sKeys.put("layout/view_custom_p_table_row_0", com.cyrozo.ixrodex.R.layout.view_custom_p_table_row);
      sKeys.put("layout/view_login_input_0", com.cyrozo.ixrodex.R.layout.view_login_input);
      // This is the last of 137 keys. A tag missing here makes getLayoutId return 0 even though
      // getDataBinder can still build that layout from its resource id.
      sKeys.put("layout/view_tabh_0", com.cyrozo.ixrodex.R.layout.view_tabh);
    }
  }
}
