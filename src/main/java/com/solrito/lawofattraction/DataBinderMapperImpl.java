/*
 * Maps inflated layouts to their data-binding classes for the data binding library. A layout
 * resource id is first turned into a local index through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag, of the form "layout/<name>_0", is then checked against that layout before the
 * matching binding is built. getLayoutId maps the other way, from a tag to a resource id, and
 * collectDependencies adds the library's base adapters mapper so that its layouts are resolved as
 * well.
 */
package com.solrito.lawofattraction;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.GartatoDetailBindingImpl;
import app.binding.MyRecordedBindingImpl;
import app.binding.RecyclerViewBindingImpl;
import app.binding.PridaTroBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Resource id to local index 1 to 4; SparseIntArray.get returns 0 for an unknown id, and the
   * callers treat 0 as a layout this mapper does not handle.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gartato_detail, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_recorded, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_list, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticker_group_dialog, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout without a tag cannot be matched, so this throws rather than returning
        // null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag of its own layout. For example, activity_my_recorded gives
      // index 2; the tag "layout/activity_my_recorded_0" then yields a MyRecordedBindingImpl, and
      // any other tag throws.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_gartato_detail_0".equals(tag)) {
            return new GartatoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gartato_detail is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_my_recorded_0".equals(tag)) {
            return new MyRecordedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_recorded is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_picture_list_0".equals(tag)) {
            return new RecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_list is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/sticker_group_dialog_0".equals(tag)) {
            return new PridaTroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sticker_group_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned only when the layout id is not in the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Multi-root variant: a null or empty array gives null. For a known layout, only the first
    // view's tag is checked, then null is returned, so this method builds no binding.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Layout id for a "layout/<name>_0" tag; 0 when the tag names none of the four layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_gartato_detail_0":
        return R.layout.activity_gartato_detail;
      case "layout/activity_my_recorded_0":
        return R.layout.activity_my_recorded;
      case "layout/activity_picture_list_0":
        return R.layout.activity_picture_list;
      case "layout/sticker_group_dialog_0":
        return R.layout.sticker_group_dialog;
      default:
        return 0;
    }
  }

  /**
   * Name of a binding variable id: 0 is "_all" and 1 is "viewModel", the only variable of the four
   * layouts.
   */
  @Override
  public String convertBrIdToString(int localId) {
    switch (localId) {
      case 0:
        return "_all";
      case 1:
        return "viewModel";
      default:
        return null;
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
