/*
 * Wraps the printer detail layout: eight TextViews in title and content pairs for creation time,
 * name, SN and type, plus a delete Button, all under a ConstraintLayout root. The static inflate
 * methods build the view tree from the layout and pass it to bind. bind finds each view by id and
 * builds the binding only if every one exists. Callers then fill or listen to the public fields
 * directly; the class holds no other state.
 */
package com.tallatia.poloprintpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tallatia.poloprintpro.R;

public final class ActivityPrinterDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView creatTimeContent;

  @NonNull
  public final TextView creatTimeTitle;

  @NonNull
  public final TextView detailNameContent;

  @NonNull
  public final TextView detailNameTitle;

  @NonNull
  public final TextView detailSnContent;

  @NonNull
  public final TextView detailSnTitle;

  @NonNull
  public final TextView detailTypeContent;

  @NonNull
  public final TextView detailTypeTitle;

  @NonNull
  public final Button printerDelete;

  /**
   * Private so that every instance comes from bind, which has already confirmed that each view is
   * non-null.
   */
  private ActivityPrinterDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView creatTimeContent, @NonNull TextView creatTimeTitle,
      @NonNull TextView detailNameContent, @NonNull TextView detailNameTitle,
      @NonNull TextView detailSnContent, @NonNull TextView detailSnTitle,
      @NonNull TextView detailTypeContent, @NonNull TextView detailTypeTitle,
      @NonNull Button printerDelete) {
    this.rootView = rootView;
    this.creatTimeContent = creatTimeContent;
    this.creatTimeTitle = creatTimeTitle;
    this.detailNameContent = detailNameContent;
    this.detailNameTitle = detailNameTitle;
    this.detailSnContent = detailSnContent;
    this.detailSnTitle = detailSnTitle;
    this.detailTypeContent = detailTypeContent;
    this.detailTypeTitle = detailTypeTitle;
    this.printerDelete = printerDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The view is added afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_printer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterDetailBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so when a lookup returns null the code after the
    // block knows which one failed.
    int id;
    missingId: {
      // Lookups run in field order. If several views are absent, only the first is reported, for
      // example creat_time_content ahead of creat_time_title.
      id = R.id.creat_time_content;
      TextView creatTimeContent = rootView.findViewById(id);
      if (creatTimeContent == null) {
        break missingId;
      }

      id = R.id.creat_time_title;
      TextView creatTimeTitle = rootView.findViewById(id);
      if (creatTimeTitle == null) {
        break missingId;
      }

      id = R.id.detail_name_content;
      TextView detailNameContent = rootView.findViewById(id);
      if (detailNameContent == null) {
        break missingId;
      }

      id = R.id.detail_name_title;
      TextView detailNameTitle = rootView.findViewById(id);
      if (detailNameTitle == null) {
        break missingId;
      }

      id = R.id.detail_sn_content;
      TextView detailSnContent = rootView.findViewById(id);
      if (detailSnContent == null) {
        break missingId;
      }

      id = R.id.detail_sn_title;
      TextView detailSnTitle = rootView.findViewById(id);
      if (detailSnTitle == null) {
        break missingId;
      }

      id = R.id.detail_type_content;
      TextView detailTypeContent = rootView.findViewById(id);
      if (detailTypeContent == null) {
        break missingId;
      }

      id = R.id.detail_type_title;
      TextView detailTypeTitle = rootView.findViewById(id);
      if (detailTypeTitle == null) {
        break missingId;
      }

      id = R.id.printer_delete;
      Button printerDelete = rootView.findViewById(id);
      if (printerDelete == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root is cast to ConstraintLayout, so a
      // different root type throws ClassCastException.
      return new ActivityPrinterDetailBinding((ConstraintLayout) rootView, creatTimeContent,
          creatTimeTitle, detailNameContent, detailNameTitle, detailSnContent, detailSnTitle,
          detailTypeContent, detailTypeTitle, printerDelete);
    }
    // Example: if detail_sn_title is absent, the first five lookups succeed and the sixth returns
    // null. id is left at R.id.detail_sn_title, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
