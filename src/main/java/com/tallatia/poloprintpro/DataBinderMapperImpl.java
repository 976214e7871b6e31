/*
 * Turns a layout resource id plus an inflated root view into the matching binding object, and
 * turns a root-view tag back into a layout id. A static block fills two tables through put: layout
 * id to a private index from 1 to 8, and tag string to layout id. getDataBinder looks up the index
 * and then requires the view's tag to equal that layout's expected tag before it constructs the
 * binding. convertBrIdToString names a BR id from a separate table that is built on first use.
 */
package com.tallatia.poloprintpro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallatia.poloprintpro.databinding.ActivityCloudModelDetailBindingImpl;
import com.tallatia.poloprintpro.databinding.ActivityLoginBindingImpl;
import com.tallatia.poloprintpro.databinding.ActivityScanTaskBindingImpl;
import com.tallatia.poloprintpro.databinding.ActivityWifiBindingImpl;
import com.tallatia.poloprintpro.databinding.FragmentLibraryBindingImpl;
import com.tallatia.poloprintpro.databinding.FragmentLocalFileItemBindingImpl;
import com.tallatia.poloprintpro.databinding.FragmentMonitorBindingImpl;
import com.tallatia.poloprintpro.databinding.FragmentPrinterItemBindingImpl;

import java.util.HashMap;

/**
 * Maps each data-binding layout, by id or by its root tag, to its *BindingImpl class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCLOUDMODELDETAIL = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYSCANTASK = 3;

  private static final int LAYOUT_ACTIVITYWIFI = 4;

  private static final int LAYOUT_FRAGMENTLIBRARY = 5;

  private static final int LAYOUT_FRAGMENTLOCALFILEITEM = 6;

  private static final int LAYOUT_FRAGMENTMONITOR = 7;

  private static final int LAYOUT_FRAGMENTPRINTERITEM = 8;

  /**
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout it does
   * not know, so the private indexes start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  /**
   * Read only by getLayoutId.
   */
  private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<String, Integer>(8);

  static {
    put(R.layout.activity_cloud_model_detail, "layout/activity_cloud_model_detail_0", LAYOUT_ACTIVITYCLOUDMODELDETAIL);
    put(R.layout.activity_login, "layout/activity_login_0", LAYOUT_ACTIVITYLOGIN);
    put(R.layout.activity_scan_task, "layout/activity_scan_task_0", LAYOUT_ACTIVITYSCANTASK);
    put(R.layout.activity_wifi, "layout/activity_wifi_0", LAYOUT_ACTIVITYWIFI);
    put(R.layout.fragment_library, "layout/fragment_library_0", LAYOUT_FRAGMENTLIBRARY);
    put(R.layout.fragment_local_file_item, "layout/fragment_local_file_item_0", LAYOUT_FRAGMENTLOCALFILEITEM);
    put(R.layout.fragment_monitor, "layout/fragment_monitor_0", LAYOUT_FRAGMENTMONITOR);
    put(R.layout.fragment_printer_item, "layout/fragment_printer_item_0", LAYOUT_FRAGMENTPRINTERITEM);
  }

  /**
   * Both tables are filled together for each layout. A layout added here without a matching case
   * in getDataBinder ends in the IllegalArgumentException there.
   */
  private static void put(int layoutId, String tag, int internalId) {
    INTERNAL_LAYOUT_ID_LOOKUP.put(layoutId, internalId);
    TAG_TO_LAYOUT.put(tag, layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id that is not in the table gives 0, so the method skips to return null
    // instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error, not a null result.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYCLOUDMODELDETAIL:
          // Only the "_0" tag is accepted for each layout. Any other tag, such as another layout's
          // tag, breaks out of the switch to the exception below.
          if ("layout/activity_cloud_model_detail_0".equals(tag)) {
            return new ActivityCloudModelDetailBindingImpl(component, view);
          }
          break;
        case LAYOUT_ACTIVITYLOGIN:
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          break;
        case LAYOUT_ACTIVITYSCANTASK:
          if ("layout/activity_scan_task_0".equals(tag)) {
            return new ActivityScanTaskBindingImpl(component, view);
          }
          break;
        case LAYOUT_ACTIVITYWIFI:
          if ("layout/activity_wifi_0".equals(tag)) {
            return new ActivityWifiBindingImpl(component, view);
          }
          break;
        case LAYOUT_FRAGMENTLIBRARY:
          if ("layout/fragment_library_0".equals(tag)) {
            return new FragmentLibraryBindingImpl(component, view);
          }
          break;
        case LAYOUT_FRAGMENTLOCALFILEITEM:
          if ("layout/fragment_local_file_item_0".equals(tag)) {
            return new FragmentLocalFileItemBindingImpl(component, view);
          }
          break;
        case LAYOUT_FRAGMENTMONITOR:
          if ("layout/fragment_monitor_0".equals(tag)) {
            return new FragmentMonitorBindingImpl(component, view);
          }
          break;
        case LAYOUT_FRAGMENTPRINTERITEM:
          if ("layout/fragment_printer_item_0".equals(tag)) {
            return new FragmentPrinterItemBindingImpl(component, view);
          }
          break;
      }
      // Reached only when the layout is known but its tag did not match.
      throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
    return null;
  }

  /**
   * Always returns null, so this mapper never builds a binding over several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value the index table uses for a layout
    // it does not know.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TAG_TO_LAYOUT.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry gives null, because SparseArray.get returns null for a missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The table sits in a nested class, so Java builds it on the first call to convertBrIdToString
   * and not when the mapper class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 12 matches the twelve BR ids, 0 through 11.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.camImageShow, "camImageShow");
      sKeys.put(BR.cameraIconVisible, "cameraIconVisible");
      sKeys.put(BR.controlEnabled, "controlEnabled");
      sKeys.put(BR.hasBed, "hasBed");
      sKeys.put(BR.hasT1, "hasT1");
      sKeys.put(BR.isConnecting, "isConnecting");
      sKeys.put(BR.isLoading, "isLoading");
      sKeys.put(BR.isLogining, "isLogining");
      sKeys.put(BR.online, "online");
      sKeys.put(BR.printCancelEnabled, "printCancelEnabled");
      sKeys.put(BR.snapInfoVisible, "snapInfoVisible");
    }
  }
}
