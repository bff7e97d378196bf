/*
 * Maps Android layout resource ids to this module's generated data-binding classes and answers the
 * reverse lookups the data-binding runtime asks for. A layout id is first narrowed to a small
 * local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag
 * against the expected "layout/<name>_0" string before constructing the matching binding.
 * getLayoutId turns such a tag back into a layout id through InnerLayoutIdLookup, and
 * convertBrIdToString names binding variable ids through InnerBrLookup. All tables are filled once
 * in static initializers and only read afterwards, and collectDependencies supplies the library
 * mappers.
 */
package com.pridarix.lormevio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridarix.lormevio.databinding.ActivityLikeYouBindingImpl;
import com.pridarix.lormevio.databinding.ActivityUserhomeBrowseBindingImpl;
import com.pridarix.lormevio.databinding.ActivityVipCenterBindingImpl;
import com.pridarix.lormevio.databinding.FragmentChatsMvvmBindingImpl;
import com.pridarix.lormevio.databinding.FragmentMainMvvmBindingImpl;
import com.pridarix.lormevio.databinding.FragmentMine3BindingImpl;
import com.pridarix.lormevio.databinding.FragmentMineBindingImpl;
import com.pridarix.lormevio.databinding.ItemChatInterestBindingImpl;
import com.pridarix.lormevio.databinding.ItemHeaderBindingImpl;
import com.pridarix.lormevio.databinding.ItemMineVipBindingImpl;
import com.pridarix.lormevio.databinding.ItemMineVisitiedBindingImpl;
import com.pridarix.lormevio.databinding.ItemOtherDynamicBindingImpl;
import com.pridarix.lormevio.databinding.ItemOtherPhotoBindingImpl;
import com.pridarix.lormevio.databinding.ItemOtherUserTopicBindingImpl;
import com.pridarix.lormevio.databinding.ItemVipLabLayoutBindingImpl;
import com.pridarix.lormevio.databinding.ItemVisitedLabLayoutBindingImpl;
import com.pridarix.lormevio.databinding.ItemVisitorDetailBindingImpl;
import com.pridarix.lormevio.databinding.ItemVisitorHeaderBindingImpl;
import com.pridarix.lormevio.databinding.ItemVisitorTopBindingImpl;
import com.pridarix.lormevio.databinding.VipFragmentBindingImpl;
import com.pridarix.lormevio.databinding.VisitedFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method here answers only for the 21 layouts of this module and returns null or 0 for
 * anything else, which is how it reports that an id or tag is not one of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 21 with no gaps. Starting at 1 matters because SparseIntArray.get
   * returns 0 for a missing key, so in getDataBinder 0 can only mean an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYLIKEYOU = 1;

  private static final int LAYOUT_ACTIVITYUSERHOMEBROWSE = 2;

  private static final int LAYOUT_ACTIVITYVIPCENTER = 3;

  private static final int LAYOUT_FRAGMENTCHATSMVVM = 4;

  private static final int LAYOUT_FRAGMENTMAINMVVM = 5;

  private static final int LAYOUT_FRAGMENTMINE = 6;

  private static final int LAYOUT_FRAGMENTMINE3 = 7;

  private static final int LAYOUT_ITEMCHATINTEREST = 8;

  private static final int LAYOUT_ITEMHEADER = 9;

  private static final int LAYOUT_ITEMMINEVIP = 10;

  private static final int LAYOUT_ITEMMINEVISITIED = 11;

  private static final int LAYOUT_ITEMOTHERDYNAMIC = 12;

  private static final int LAYOUT_ITEMOTHERPHOTO = 13;

  private static final int LAYOUT_ITEMOTHERUSERTOPIC = 14;

  private static final int LAYOUT_ITEMVIPLABLAYOUT = 15;

  private static final int LAYOUT_ITEMVISITEDLABLAYOUT = 16;

  private static final int LAYOUT_ITEMVISITORDETAIL = 17;

  private static final int LAYOUT_ITEMVISITORHEADER = 18;

  private static final int LAYOUT_ITEMVISITORTOP = 19;

  private static final int LAYOUT_VIPFRAGMENT = 20;

  private static final int LAYOUT_VISITEDFRAGMENT = 21;

  /**
   * Keyed by R.layout resource id and valued by the local LAYOUT_ constants. The initial capacity
   * of 21 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each layout must appear here, in the switch in getDataBinder and in InnerLayoutIdLookup. A
    // layout added to only some of them either cannot be resolved from its tag or makes
    // getDataBinder return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_like_you, LAYOUT_ACTIVITYLIKEYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userhome_browse, LAYOUT_ACTIVITYUSERHOMEBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_center, LAYOUT_ACTIVITYVIPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chats_mvvm, LAYOUT_FRAGMENTCHATSMVVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_mvvm, LAYOUT_FRAGMENTMAINMVVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine3, LAYOUT_FRAGMENTMINE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_interest, LAYOUT_ITEMCHATINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, LAYOUT_ITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_vip, LAYOUT_ITEMMINEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_visitied, LAYOUT_ITEMMINEVISITIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_dynamic, LAYOUT_ITEMOTHERDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_photo, LAYOUT_ITEMOTHERPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_user_topic, LAYOUT_ITEMOTHERUSERTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_lab_layout, LAYOUT_ITEMVIPLABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visited_lab_layout, LAYOUT_ITEMVISITEDLABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visitor_detail, LAYOUT_ITEMVISITORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visitor_header, LAYOUT_ITEMVISITORHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visitor_top, LAYOUT_ITEMVISITORTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_fragment, LAYOUT_VIPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.visited_fragment, LAYOUT_VISITEDFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added: one from the base adapters library, one from the
    // strict data binding library, and three from the binding collection adapter library (core,
    // RecyclerView and ViewPager2).
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table yields 0, which skips the whole block and ends at return
    // null. Example: R.layout.item_header yields 9 and reaches the LAYOUT_ITEMHEADER case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a view without a tag fails with the same
      // RuntimeException whichever known layout id is passed.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact "_0" tag string for its layout and otherwise throws
      // IllegalArgumentException naming the received tag, so a view inflated from another layout
      // is never bound with the wrong class. Example: R.layout.item_header with tag
      // "layout/item_header_0" returns a new ItemHeaderBindingImpl, while the same id with tag
      // "layout/item_visitor_header_0" throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLIKEYOU: {
          if ("layout/activity_like_you_0".equals(tag)) {
            return new ActivityLikeYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_like_you is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERHOMEBROWSE: {
          if ("layout/activity_userhome_browse_0".equals(tag)) {
            return new ActivityUserhomeBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userhome_browse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPCENTER: {
          if ("layout/activity_vip_center_0".equals(tag)) {
            return new ActivityVipCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATSMVVM: {
          if ("layout/fragment_chats_mvvm_0".equals(tag)) {
            return new FragmentChatsMvvmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chats_mvvm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINMVVM: {
          if ("layout/fragment_main_mvvm_0".equals(tag)) {
            return new FragmentMainMvvmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_mvvm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE3: {
          if ("layout/fragment_mine3_0".equals(tag)) {
            return new FragmentMine3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATINTEREST: {
          if ("layout/item_chat_interest_0".equals(tag)) {
            return new ItemChatInterestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_interest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADER: {
          if ("layout/item_header_0".equals(tag)) {
            return new ItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEVIP: {
          if ("layout/item_mine_vip_0".equals(tag)) {
            return new ItemMineVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEVISITIED: {
          if ("layout/item_mine_visitied_0".equals(tag)) {
            return new ItemMineVisitiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_visitied is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOTHERDYNAMIC: {
          if ("layout/item_other_dynamic_0".equals(tag)) {
            return new ItemOtherDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_other_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOTHERPHOTO: {
          if ("layout/item_other_photo_0".equals(tag)) {
            return new ItemOtherPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_other_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOTHERUSERTOPIC: {
          if ("layout/item_other_user_topic_0".equals(tag)) {
            return new ItemOtherUserTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_other_user_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPLABLAYOUT: {
          if ("layout/item_vip_lab_layout_0".equals(tag)) {
            return new ItemVipLabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_lab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVISITEDLABLAYOUT: {
          if ("layout/item_visited_lab_layout_0".equals(tag)) {
            return new ItemVisitedLabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visited_lab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVISITORDETAIL: {
          if ("layout/item_visitor_detail_0".equals(tag)) {
            return new ItemVisitorDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visitor_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVISITORHEADER: {
          if ("layout/item_visitor_header_0".equals(tag)) {
            return new ItemVisitorHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visitor_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVISITORTOP: {
          if ("layout/item_visitor_top_0".equals(tag)) {
            return new ItemVisitorTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visitor_top is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPFRAGMENT: {
          if ("layout/vip_fragment_0".equals(tag)) {
            return new VipFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_fragment is invalid. Received: " + tag);
        }
        // This is the last case. Each of the 21 local ids has a case that either returns or
        // throws, so control never falls out of the switch for an id found in the table.
        case  LAYOUT_VISITEDFRAGMENT: {
          if ("layout/visited_fragment_0".equals(tag)) {
            return new VisitedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for visited_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP; null here reports that this
    // mapper has no binding for that id.
    return null;
  }

  /**
   * Multi-root variant: none of this module's layouts is built here, so for every input it returns
   * null. Before that, it checks only that the first view carries a tag when the layout id is
   * known.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, since reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. With a known layout id, a missing tag throws RuntimeException,
      // as in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag, so callers cannot tell the
    // two apart. Example: "layout/vip_fragment_0" returns R.layout.vip_fragment, while
    // "layout/vip_fragment_1" returns 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, because unboxing a missing entry would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id, for example 24 gives "vm" and 0 gives "_all". Ids
   * outside 0 to 24 return null because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds 25 entries with keys 0 through 24 and no gaps; the capacity passed to the SparseArray
   * equals that count.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Put order does not matter because SparseArray keeps its keys sorted, so putting key 1
      // before key 0 changes nothing.
      sKeys.put(1, "R");
      sKeys.put(0, "_all");
      sKeys.put(2, "adapter");
      sKeys.put(3, "album");
      sKeys.put(4, "buttonClick");
      sKeys.put(5, "click");
      sKeys.put(6, "detail");
      sKeys.put(7, "detailClick");
      sKeys.put(8, "header");
      sKeys.put(9, "interest");
      sKeys.put(10, "interestAdapter");
      sKeys.put(11, "itemclik");
      sKeys.put(12, "like");
      sKeys.put(13, "lisenter");
      sKeys.put(14, "listener");
      sKeys.put(15, "msgUsers");
      sKeys.put(16, "post");
      sKeys.put(17, "postAapter");
      sKeys.put(18, "prodectClick");
      sKeys.put(19, "proxy");
      sKeys.put(20, "view");
      sKeys.put(21, "vip");
      sKeys.put(22, "visited");
      sKeys.put(23, "visitied");
      sKeys.put(24, "vm");
    }

    /**
     * The private constructor means the class is never instantiated and only exposes its static
     * table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key is exactly the tag string a case there
   * accepts, mapped to the same R.layout id that INTERNAL_LAYOUT_ID_LOOKUP holds. The two tables
   * stay consistent only if they are edited together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Keys are compared with String.equals semantics through the HashMap, so any change in
      // spelling or suffix makes getLayoutId return 0 for that tag.
      sKeys.put("layout/activity_like_you_0", R.layout.activity_like_you);
      sKeys.put("layout/activity_userhome_browse_0", R.layout.activity_userhome_browse);
      sKeys.put("layout/activity_vip_center_0", R.layout.activity_vip_center);
      sKeys.put("layout/fragment_chats_mvvm_0", R.layout.fragment_chats_mvvm);
      sKeys.put("layout/fragment_main_mvvm_0", R.layout.fragment_main_mvvm);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine3_0", R.layout.fragment_mine3);
      sKeys.put("layout/item_chat_interest_0", R.layout.item_chat_interest);
      sKeys.put("layout/item_header_0", R.layout.item_header);
      sKeys.put("layout/item_mine_vip_0", R.layout.item_mine_vip);
      sKeys.put("layout/item_mine_visitied_0", R.layout.item_mine_visitied);
      sKeys.put("layout/item_other_dynamic_0", R.layout.item_other_dynamic);
      sKeys.put("layout/item_other_photo_0", R.layout.item_other_photo);
      sKeys.put("layout/item_other_user_topic_0", R.layout.item_other_user_topic);
      sKeys.put("layout/item_vip_lab_layout_0", R.layout.item_vip_lab_layout);
      sKeys.put("layout/item_visited_lab_layout_0", R.layout.item_visited_lab_layout);
      sKeys.put("layout/item_visitor_detail_0", R.layout.item_visitor_detail);
      sKeys.put("layout/item_visitor_header_0", R.layout.item_visitor_header);
      sKeys.put("layout/item_visitor_top_0", R.layout.item_visitor_top);
      sKeys.put("layout/vip_fragment_0", R.layout.vip_fragment);
      sKeys.put("layout/visited_fragment_0", R.layout.visited_fragment);
    }

    /**
     * Private constructor, as in InnerBrLookup: only the static map is meant to be used.
     */
    private InnerLayoutIdLookup() {}
  }
}
