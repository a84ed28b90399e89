/*
 * Turns an inflated layout into its generated binding class for the seven layouts of this module
 * that use data binding. getDataBinder first maps the resource id to a small internal number, then
 * checks the root view's tag before building the binding. getLayoutId goes the other way, from tag
 * text to resource id, through a map built only when first needed. The two tables must list the
 * same layouts with matching tags, or a layout found by one lookup fails in the other.
 */
package com.mirilin.suishoupai;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mirilin.suishoupai.databinding.ActivityCityBindingImpl;
import com.mirilin.suishoupai.databinding.ActivityCityDetailBindingImpl;
import com.mirilin.suishoupai.databinding.ActivityDeclareBindingImpl;
import com.mirilin.suishoupai.databinding.ActivityMemberBindingImpl;
import com.mirilin.suishoupai.databinding.ActivityResultBindingImpl;
import com.mirilin.suishoupai.databinding.FragmentCommitBindingImpl;
import com.mirilin.suishoupai.databinding.FragmentFindBindingImpl;
import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and 0
   * marks a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYCITY = 1;

  private static final int LAYOUT_ACTIVITYCITYDETAIL = 2;

  private static final int LAYOUT_ACTIVITYDECLARE = 3;

  private static final int LAYOUT_ACTIVITYMEMBER = 4;

  private static final int LAYOUT_ACTIVITYRESULT = 5;

  private static final int LAYOUT_FRAGMENTCOMMIT = 6;

  private static final int LAYOUT_FRAGMENTFIND = 7;

  /**
   * Sized for the seven entries put in by the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirilin.suishoupai.R.layout.activity_city, LAYOUT_ACTIVITYCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirilin.suishoupai.R.layout.activity_city_detail, LAYOUT_ACTIVITYCITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirilin.suishoupai.R.layout.activity_declare, LAYOUT_ACTIVITYDECLARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirilin.suishoupai.R.layout.activity_member, LAYOUT_ACTIVITYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirilin.suishoupai.R.layout.activity_result, LAYOUT_ACTIVITYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirilin.suishoupai.R.layout.fragment_commit, LAYOUT_FRAGMENTCOMMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirilin.suishoupai.R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_city gives 1, while a layout outside the table gives 0 and falls
    // through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag must match the expected layout tag; a root with no tag at all is
      // rejected before the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCITY: {
          // Each case accepts only the exact tag text, for example a root tagged
          // "layout/activity_city_0" for activity_city; any other tag throws instead of returning
          // null, so a mismatch surfaces at once.
          if ("layout/activity_city_0".equals(tag)) {
            return new ActivityCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYDETAIL: {
          if ("layout/activity_city_detail_0".equals(tag)) {
            return new ActivityCityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDECLARE: {
          if ("layout/activity_declare_0".equals(tag)) {
            return new ActivityDeclareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_declare is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBER: {
          if ("layout/activity_member_0".equals(tag)) {
            return new ActivityMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULT: {
          if ("layout/activity_result_0".equals(tag)) {
            return new ActivityResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMIT: {
          if ("layout/fragment_commit_0".equals(tag)) {
            return new FragmentCommitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_commit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIND: {
          if ("layout/fragment_find_0".equals(tag)) {
            return new FragmentFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this layout is not one of the seven.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always null, so none of these layouts can be bound from an array of root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Touches the nested holder, which loads its map the first time this runs; example:
    // "layout/fragment_find_0" gives R.layout.fragment_find.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Always null; this mapper keeps no names for binding variable ids.
    return null;
  }

  /**
   * Java initialises this holder on first use, so the tag map is built only when getLayoutId is
   * first called.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_city_0", com.mirilin.suishoupai.R.layout.activity_city);
      sKeys.put("layout/activity_city_detail_0", com.mirilin.suishoupai.R.layout.activity_city_detail);
      sKeys.put("layout/activity_declare_0", com.mirilin.suishoupai.R.layout.activity_declare);
      sKeys.put("layout/activity_member_0", com.mirilin.suishoupai.R.layout.activity_member);
      sKeys.put("layout/activity_result_0", com.mirilin.suishoupai.R.layout.activity_result);
      sKeys.put("layout/fragment_commit_0", com.mirilin.suishoupai.R.layout.fragment_commit);
      sKeys.put("layout/fragment_find_0", com.mirilin.suishoupai.R.layout.fragment_find);
    }
  }
}
