/*
 * Turns Android layout resource ids and root view tags into the concrete binding objects for this
 * app's screens, list items and popups. A resource id is first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 30. The switch in getDataBinder then
 * uses the root view's tag string to choose between the portrait "layout/" and landscape
 * "layout-land/" variants before constructing the matching binding class. getLayoutId runs the
 * reverse path, from a tag string to a resource id, through InnerLayoutIdLookup. All lookup tables
 * are filled in static initializers and only read afterwards, so no instance state is shared
 * between calls.
 */
package net.torvilin.bikemeter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.torvilin.bikemeter.databinding.ActivityBoardBindingImpl;
import net.torvilin.bikemeter.databinding.ActivityDetailBoardBindingImpl;
import net.torvilin.bikemeter.databinding.ActivityInfoBindingImpl;
import net.torvilin.bikemeter.databinding.ActivityIntroBindingImpl;
import net.torvilin.bikemeter.databinding.ActivityMainBindingImpl;
import net.torvilin.bikemeter.databinding.ActivityMainBindingLandImpl;
import net.torvilin.bikemeter.databinding.ActivityQuestionBindingImpl;
import net.torvilin.bikemeter.databinding.ActivityQuestionBindingLandImpl;
import net.torvilin.bikemeter.databinding.ActivityRankBindingImpl;
import net.torvilin.bikemeter.databinding.ActivityUpdateSentenceBindingImpl;
import net.torvilin.bikemeter.databinding.ActivityWriteBindingImpl;
import net.torvilin.bikemeter.databinding.FragmentBoardBindingImpl;
import net.torvilin.bikemeter.databinding.FragmentInfoBindingImpl;
import net.torvilin.bikemeter.databinding.FragmentInfoBindingLandImpl;
import net.torvilin.bikemeter.databinding.FragmentMapsBindingImpl;
import net.torvilin.bikemeter.databinding.FragmentMapsBindingLandImpl;
import net.torvilin.bikemeter.databinding.FragmentRankDistanceBindingImpl;
import net.torvilin.bikemeter.databinding.FragmentRankTimeBindingImpl;
import net.torvilin.bikemeter.databinding.FragmentSpeedBindingImpl;
import net.torvilin.bikemeter.databinding.FragmentSpeedBindingLandImpl;
import net.torvilin.bikemeter.databinding.ItemSimpleChecklistBindingImpl;
import net.torvilin.bikemeter.databinding.ItemSimpleListBindingImpl;
import net.torvilin.bikemeter.databinding.ItemsBoardListBindingImpl;
import net.torvilin.bikemeter.databinding.ItemsBoardReplyListBindingImpl;
import net.torvilin.bikemeter.databinding.ItemsRankListBindingImpl;
import net.torvilin.bikemeter.databinding.ItemsRecyclerviewInfoBindingImpl;
import net.torvilin.bikemeter.databinding.LayoutCenterWindowBindingImpl;
import net.torvilin.bikemeter.databinding.LayoutFloatControllerBindingImpl;
import net.torvilin.bikemeter.databinding.LayoutStatusViewBindingImpl;
import net.torvilin.bikemeter.databinding.PopupDeleteConfirmBindingImpl;
import net.torvilin.bikemeter.databinding.PopupEditReplyBindingImpl;
import net.torvilin.bikemeter.databinding.PopupEditSelectBindingImpl;
import net.torvilin.bikemeter.databinding.PopupGeneralViewBindingImpl;
import net.torvilin.bikemeter.databinding.PopupLoadBindingImpl;
import net.torvilin.bikemeter.databinding.ViewHeaderBindingImpl;

/**
 * Extends the data binding library's mapper contract. Every method answers from the fixed static
 * tables below, and a layout that appears in none of them yields null or 0 rather than an
 * exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can mean "not one of this mapper's layouts" and the localizedLayoutId > 0 checks depend on no
   * constant ever being 0.
   */
  private static final int LAYOUT_ACTIVITYBOARD = 1;

  private static final int LAYOUT_ACTIVITYDETAILBOARD = 2;

  private static final int LAYOUT_ACTIVITYINFO = 3;

  private static final int LAYOUT_ACTIVITYINTRO = 4;

  /**
   * One constant covers both the portrait and the landscape activity_main; the tag checked in
   * getDataBinder, not this value, tells the two apart.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYQUESTION = 6;

  private static final int LAYOUT_ACTIVITYRANK = 7;

  private static final int LAYOUT_ACTIVITYUPDATESENTENCE = 8;

  private static final int LAYOUT_ACTIVITYWRITE = 9;

  private static final int LAYOUT_FRAGMENTBOARD = 10;

  private static final int LAYOUT_FRAGMENTINFO = 11;

  private static final int LAYOUT_FRAGMENTMAPS = 12;

  private static final int LAYOUT_FRAGMENTRANKDISTANCE = 13;

  private static final int LAYOUT_FRAGMENTRANKTIME = 14;

  private static final int LAYOUT_FRAGMENTSPEED = 15;

  private static final int LAYOUT_ITEMSIMPLECHECKLIST = 16;

  private static final int LAYOUT_ITEMSIMPLELIST = 17;

  private static final int LAYOUT_ITEMSBOARDLIST = 18;

  private static final int LAYOUT_ITEMSBOARDREPLYLIST = 19;

  private static final int LAYOUT_ITEMSRANKLIST = 20;

  private static final int LAYOUT_ITEMSRECYCLERVIEWINFO = 21;

  private static final int LAYOUT_LAYOUTCENTERWINDOW = 22;

  private static final int LAYOUT_LAYOUTFLOATCONTROLLER = 23;

  private static final int LAYOUT_LAYOUTSTATUSVIEW = 24;

  private static final int LAYOUT_POPUPDELETECONFIRM = 25;

  private static final int LAYOUT_POPUPEDITREPLY = 26;

  private static final int LAYOUT_POPUPEDITSELECT = 27;

  private static final int LAYOUT_POPUPGENERALVIEW = 28;

  private static final int LAYOUT_POPUPLOAD = 29;

  private static final int LAYOUT_VIEWHEADER = 30;

  /**
   * Keys are R.layout resource ids, which are large and scattered integers, so a sparse map is
   * used instead of an array indexed by id. The capacity of 30 equals the number of local
   * constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each entry links one resource id to its local constant. A new layout needs four matching
    // edits: a constant, an entry here, a switch case in getDataBinder, and its tag strings in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_board, LAYOUT_ACTIVITYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_board, LAYOUT_ACTIVITYDETAILBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank, LAYOUT_ACTIVITYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_sentence, LAYOUT_ACTIVITYUPDATESENTENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write, LAYOUT_ACTIVITYWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_board, LAYOUT_FRAGMENTBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maps, LAYOUT_FRAGMENTMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_distance, LAYOUT_FRAGMENTRANKDISTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_time, LAYOUT_FRAGMENTRANKTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speed, LAYOUT_FRAGMENTSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_checklist, LAYOUT_ITEMSIMPLECHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_list, LAYOUT_ITEMSIMPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_board_list, LAYOUT_ITEMSBOARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_board_reply_list, LAYOUT_ITEMSBOARDREPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_rank_list, LAYOUT_ITEMSRANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_recyclerview_info, LAYOUT_ITEMSRECYCLERVIEWINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_center_window, LAYOUT_LAYOUTCENTERWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_float_controller, LAYOUT_LAYOUTFLOATCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_status_view, LAYOUT_LAYOUTSTATUSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_delete_confirm, LAYOUT_POPUPDELETECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_edit_reply, LAYOUT_POPUPEDITREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_edit_select, LAYOUT_POPUPEDITSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_general_view, LAYOUT_POPUPGENERALVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_load, LAYOUT_POPUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_header, LAYOUT_VIEWHEADER);
  }

  /**
   * Returns null when layoutId is not in the table. For a known layout it throws RuntimeException
   * if the root view has no tag, and IllegalArgumentException if the tag equals none of that
   * layout's accepted strings. Otherwise it returns a newly constructed binding built from the
   * given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module or library is absent here, so get returns 0 and control skips
    // straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read as a plain Object and compared with String.equals, so a tag holding a
      // non-String value never matches and ends in the IllegalArgumentException of its case.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is checked once, before the switch, so each case only has to deal with a
        // tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOARD: {
          // The tag must equal the literal string exactly. A tag for another layout, or a
          // landscape tag for a layout that has no landscape variant, falls through to the throw
          // below.
          if ("layout/activity_board_0".equals(tag)) {
            return new ActivityBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILBOARD: {
          if ("layout/activity_detail_board_0".equals(tag)) {
            return new ActivityDetailBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFO: {
          if ("layout/activity_info_0".equals(tag)) {
            return new ActivityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          // Layouts with two variants test the portrait tag first and the landscape tag second.
          // For example, "layout-land/activity_main_0" fails the first equals and then returns
          // ActivityMainBindingLandImpl.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // Both variants share the resource id R.layout.activity_main, so only this tag string
          // decides which of the two binding classes is built.
          if ("layout-land/activity_main_0".equals(tag)) {
            return new ActivityMainBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTION: {
          if ("layout/activity_question_0".equals(tag)) {
            return new ActivityQuestionBindingImpl(component, view);
          }
          if ("layout-land/activity_question_0".equals(tag)) {
            return new ActivityQuestionBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANK: {
          if ("layout/activity_rank_0".equals(tag)) {
            return new ActivityRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATESENTENCE: {
          if ("layout/activity_update_sentence_0".equals(tag)) {
            return new ActivityUpdateSentenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_sentence is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITE: {
          if ("layout/activity_write_0".equals(tag)) {
            return new ActivityWriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOARD: {
          if ("layout/fragment_board_0".equals(tag)) {
            return new FragmentBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_board is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFO: {
          if ("layout/fragment_info_0".equals(tag)) {
            return new FragmentInfoBindingImpl(component, view);
          }
          if ("layout-land/fragment_info_0".equals(tag)) {
            return new FragmentInfoBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPS: {
          // In this case the landscape tag is tested before the portrait one. The order has no
          // effect on the result, because a tag can equal at most one of the two distinct strings.
          if ("layout-land/fragment_maps_0".equals(tag)) {
            return new FragmentMapsBindingLandImpl(component, view);
          }
          if ("layout/fragment_maps_0".equals(tag)) {
            return new FragmentMapsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKDISTANCE: {
          if ("layout/fragment_rank_distance_0".equals(tag)) {
            return new FragmentRankDistanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank_distance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKTIME: {
          if ("layout/fragment_rank_time_0".equals(tag)) {
            return new FragmentRankTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPEED: {
          if ("layout/fragment_speed_0".equals(tag)) {
            return new FragmentSpeedBindingImpl(component, view);
          }
          // Like activity_main, activity_question and fragment_info, fragment_speed accepts either
          // variant's tag and builds a different binding class for each.
          if ("layout-land/fragment_speed_0".equals(tag)) {
            return new FragmentSpeedBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIMPLECHECKLIST: {
          if ("layout/item_simple_checklist_0".equals(tag)) {
            return new ItemSimpleChecklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIMPLELIST: {
          if ("layout/item_simple_list_0".equals(tag)) {
            return new ItemSimpleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSBOARDLIST: {
          if ("layout/items_board_list_0".equals(tag)) {
            return new ItemsBoardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_board_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSBOARDREPLYLIST: {
          if ("layout/items_board_reply_list_0".equals(tag)) {
            return new ItemsBoardReplyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_board_reply_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSRANKLIST: {
          if ("layout/items_rank_list_0".equals(tag)) {
            return new ItemsRankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_rank_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSRECYCLERVIEWINFO: {
          if ("layout/items_recyclerview_info_0".equals(tag)) {
            return new ItemsRecyclerviewInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_recyclerview_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCENTERWINDOW: {
          if ("layout/layout_center_window_0".equals(tag)) {
            return new LayoutCenterWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_center_window is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLOATCONTROLLER: {
          if ("layout/layout_float_controller_0".equals(tag)) {
            return new LayoutFloatControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_float_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTATUSVIEW: {
          if ("layout/layout_status_view_0".equals(tag)) {
            return new LayoutStatusViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_status_view is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPDELETECONFIRM: {
          if ("layout/popup_delete_confirm_0".equals(tag)) {
            return new PopupDeleteConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_delete_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPEDITREPLY: {
          if ("layout/popup_edit_reply_0".equals(tag)) {
            return new PopupEditReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_edit_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPEDITSELECT: {
          if ("layout/popup_edit_select_0".equals(tag)) {
            return new PopupEditSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_edit_select is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPGENERALVIEW: {
          if ("layout/popup_general_view_0".equals(tag)) {
            return new PopupGeneralViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_general_view is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPLOAD: {
          if ("layout/popup_load_0".equals(tag)) {
            return new PopupLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_load is invalid. Received: " + tag);
        }
        // Last of the 30 cases. The switch therefore covers every value the lookup table can
        // produce, so each known layout either returns or throws inside it.
        case  LAYOUT_VIEWHEADER: {
          if ("layout/view_header_0".equals(tag)) {
            return new ViewHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, that is, when the resource id is absent from
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant that takes several root views. For every layout it returns null; for a known layout it
   * first throws if the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on a null or empty array keeps the views[0] access below from throwing
    // ArrayIndexOutOfBoundsException or NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its layout resource id. A null tag or an unknown tag
   * returns 0. Both variant tags of a two-variant layout give the same id; for example,
   * "layout/fragment_info_0" and "layout-land/fragment_info_0" both return R.layout.fragment_info.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup, so a null tag always gives 0 here without consulting the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because unboxing a null Integer into int would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding property id to its name. Only id 0 is registered, so 0 returns "_all" and every
   * other id returns null, since SparseArray.get gives null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the data binding base
   * adapters mapper as this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the tag table. Java initializes a nested class only when it is first used, so
   * this map is built on the first getLayoutId call that gets past the null check, not when the
   * outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 35 entries: one tag for each of the 30 layouts plus 5 landscape tags. With an initial
     * capacity of 35, HashMap rounds up to 64 buckets, giving a resize threshold of 64 × 0.75 =
     * 48, so all entries fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Each key must be exactly the string tested in the matching getDataBinder case. If the two
      // drift apart, getLayoutId and getDataBinder disagree about which tags are valid.
      sKeys.put("layout/activity_board_0", R.layout.activity_board);
      sKeys.put("layout/activity_detail_board_0", R.layout.activity_detail_board);
      sKeys.put("layout/activity_info_0", R.layout.activity_info);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      // Landscape keys map to the same resource id as their portrait counterparts, so the
      // layout-land prefix is lost in this direction and only getDataBinder tells the variants
      // apart.
      sKeys.put("layout-land/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_question_0", R.layout.activity_question);
      sKeys.put("layout-land/activity_question_0", R.layout.activity_question);
      sKeys.put("layout/activity_rank_0", R.layout.activity_rank);
      sKeys.put("layout/activity_update_sentence_0", R.layout.activity_update_sentence);
      sKeys.put("layout/activity_write_0", R.layout.activity_write);
      sKeys.put("layout/fragment_board_0", R.layout.fragment_board);
      sKeys.put("layout/fragment_info_0", R.layout.fragment_info);
      sKeys.put("layout-land/fragment_info_0", R.layout.fragment_info);
      // fragment_maps lists its landscape tag before the portrait one, which, like the order of
      // any puts into a HashMap, has no effect on lookups.
      sKeys.put("layout-land/fragment_maps_0", R.layout.fragment_maps);
      sKeys.put("layout/fragment_maps_0", R.layout.fragment_maps);
      sKeys.put("layout/fragment_rank_distance_0", R.layout.fragment_rank_distance);
      sKeys.put("layout/fragment_rank_time_0", R.layout.fragment_rank_time);
      sKeys.put("layout/fragment_speed_0", R.layout.fragment_speed);
      sKeys.put("layout-land/fragment_speed_0", R.layout.fragment_speed);
      sKeys.put("layout/item_simple_checklist_0", R.layout.item_simple_checklist);
      sKeys.put("layout/item_simple_list_0", R.layout.item_simple_list);
      sKeys.put("layout/items_board_list_0", R.layout.items_board_list);
      sKeys.put("layout/items_board_reply_list_0", R.layout.items_board_reply_list);
      sKeys.put("layout/items_rank_list_0", R.layout.items_rank_list);
      sKeys.put("layout/items_recyclerview_info_0", R.layout.items_recyclerview_info);
      sKeys.put("layout/layout_center_window_0", R.layout.layout_center_window);
      sKeys.put("layout/layout_float_controller_0", R.layout.layout_float_controller);
      sKeys.put("layout/layout_status_view_0", R.layout.layout_status_view);
      sKeys.put("layout/popup_delete_confirm_0", R.layout.popup_delete_confirm);
      sKeys.put("layout/popup_edit_reply_0", R.layout.popup_edit_reply);
      sKeys.put("layout/popup_edit_select_0", R.layout.popup_edit_select);
      sKeys.put("layout/popup_general_view_0", R.layout.popup_general_view);
      sKeys.put("layout/popup_load_0", R.layout.popup_load);
      sKeys.put("layout/view_header_0", R.layout.view_header);
    }
  }

  /**
   * Holder for the property id to name table, also built only when convertBrIdToString first
   * touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The only registered pair, id 0 to "_all". Any binding property id other than 0 has no name
      // in this table.
      sKeys.put(0, "_all");
    }
  }
}
