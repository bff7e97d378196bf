/*
 * Binds the activity_upload_head layout to thirty-one public, final view fields plus a private
 * RelativeLayout root. The inflate overloads inflate that layout and pass the root to bind. bind
 * looks up each field's view by id, in field declaration order, and calls the private constructor
 * only when all are found. A layout lacking any of them ends in an exception naming the first
 * absent id, so no field of a constructed binding is null. Field names are the layout ids in camel
 * case, except that ids with an act segment, such as iv_act_head_error_01, drop it in the field
 * name.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.RoundAngleImageFourView;

import org.libpag.PAGView;

public final class ActivityUploadHeadBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which returns it typed as RelativeLayout rather than
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clUploadPic;

  /**
   * A LinearLayout, unlike the ConstraintLayout containers beside it; if the layout changes its
   * type, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout containerBottomStep;

  @NonNull
  public final ConstraintLayout ctUploadBottom;

  @NonNull
  public final ConstraintLayout ctUploadComplete;

  @NonNull
  public final ConstraintLayout ctUploadHead;

  /**
   * A project widget class. The layout must declare this class, or a subclass of it, at
   * ic_upload_head_complete, or bind fails with ClassCastException.
   */
  @NonNull
  public final RoundAngleImageFourView icUploadHeadComplete;

  @NonNull
  public final ImageView idUploadHead;

  @NonNull
  public final ImageView ivHeadError01;

  @NonNull
  public final ImageView ivHeadError02;

  @NonNull
  public final ImageView ivHeadError03;

  @NonNull
  public final ImageView ivHeadSampleOk;

  /**
   * PAGView from the libpag library, which renders PAG animations; the binding only holds it and
   * starts no playback.
   */
  @NonNull
  public final PAGView loadPAG;

  @NonNull
  public final RelativeLayout pagContainer;

  /**
   * Each point field is looked up by an id of the same name, for example point5 by R.id.point5, so
   * the fields carry the layout's numbering as is.
   */
  @NonNull
  public final ImageView point1;

  @NonNull
  public final ImageView point2;

  @NonNull
  public final ImageView point3;

  @NonNull
  public final ImageView point5;

  @NonNull
  public final ImageView point6;

  @NonNull
  public final ImageView point7;

  @NonNull
  public final ImageView pointCenter;

  @NonNull
  public final RelativeLayout rlUploadHead;

  @NonNull
  public final ImageView toAddPhoto;

  @NonNull
  public final TextView tvHeadSampleError01Desc;

  @NonNull
  public final TextView tvHeadSampleError02Desc;

  @NonNull
  public final TextView tvHeadSampleError03Desc;

  @NonNull
  public final TextView tvHeadSampleOkDesc;

  /**
   * Mirrors the id tv_ipload_head_find exactly; renaming either means changing the field, the
   * lookup in bind and the constructor together.
   */
  @NonNull
  public final TextView tvIploadHeadFind;

  @NonNull
  public final TextView tvUploadHead;

  @NonNull
  public final TextView tvUploadHeadDes;

  @NonNull
  public final TextView tvUploadHeadStart;

  @NonNull
  public final TextView tvUploadHeadWelcome;

  /**
   * Private, so bind is the only caller. Arguments are matched by position, so reordering these
   * parameters without reordering the call in bind would swap same-typed views with no compile
   * error, for example ivHeadError01 and ivHeadError02.
   */
  private ActivityUploadHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clUploadPic, @NonNull LinearLayout containerBottomStep,
      @NonNull ConstraintLayout ctUploadBottom, @NonNull ConstraintLayout ctUploadComplete,
      @NonNull ConstraintLayout ctUploadHead, @NonNull RoundAngleImageFourView icUploadHeadComplete,
      @NonNull ImageView idUploadHead, @NonNull ImageView ivHeadError01,
      @NonNull ImageView ivHeadError02, @NonNull ImageView ivHeadError03,
      @NonNull ImageView ivHeadSampleOk, @NonNull PAGView loadPAG,
      @NonNull RelativeLayout pagContainer, @NonNull ImageView point1, @NonNull ImageView point2,
      @NonNull ImageView point3, @NonNull ImageView point5, @NonNull ImageView point6,
      @NonNull ImageView point7, @NonNull ImageView pointCenter, @NonNull RelativeLayout rlUploadHead,
      @NonNull ImageView toAddPhoto, @NonNull TextView tvHeadSampleError01Desc,
      @NonNull TextView tvHeadSampleError02Desc, @NonNull TextView tvHeadSampleError03Desc,
      @NonNull TextView tvHeadSampleOkDesc, @NonNull TextView tvIploadHeadFind,
      @NonNull TextView tvUploadHead, @NonNull TextView tvUploadHeadDes,
      @NonNull TextView tvUploadHeadStart, @NonNull TextView tvUploadHeadWelcome) {
    // Assignments only: the constructor touches no view, so building a binding leaves the layout
    // as inflated.
    this.rootView = rootView;
    this.clUploadPic = clUploadPic;
    this.containerBottomStep = containerBottomStep;
    this.ctUploadBottom = ctUploadBottom;
    this.ctUploadComplete = ctUploadComplete;
    this.ctUploadHead = ctUploadHead;
    this.icUploadHeadComplete = icUploadHeadComplete;
    this.idUploadHead = idUploadHead;
    this.ivHeadError01 = ivHeadError01;
    this.ivHeadError02 = ivHeadError02;
    this.ivHeadError03 = ivHeadError03;
    this.ivHeadSampleOk = ivHeadSampleOk;
    this.loadPAG = loadPAG;
    this.pagContainer = pagContainer;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.point5 = point5;
    this.point6 = point6;
    this.point7 = point7;
    this.pointCenter = pointCenter;
    this.rlUploadHead = rlUploadHead;
    this.toAddPhoto = toAddPhoto;
    this.tvHeadSampleError01Desc = tvHeadSampleError01Desc;
    this.tvHeadSampleError02Desc = tvHeadSampleError02Desc;
    this.tvHeadSampleError03Desc = tvHeadSampleError03Desc;
    this.tvHeadSampleOkDesc = tvHeadSampleOkDesc;
    this.tvIploadHeadFind = tvIploadHeadFind;
    this.tvUploadHead = tvUploadHead;
    this.tvUploadHeadDes = tvUploadHeadDes;
    this.tvUploadHeadStart = tvUploadHeadStart;
    this.tvUploadHeadWelcome = tvUploadHeadWelcome;
  }

  /**
   * Returns the same RelativeLayout that bind received, narrowed from the View type that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and stays unattached
   * until the caller places it.
   */
  @NonNull
  public static ActivityUploadHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false yields layout parameters suited to that container
    // without attaching. Attaching is done just below and only on request, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_upload_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every path, so a layout missing a required view fails at inflation time rather
    // than at first field use.
    return bind(root);
  }

  @NonNull
  public static ActivityUploadHeadBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id it searched
    // for, which the error path turns into a name.
    missingId: {
      // Lookups run in field order and stop at the first miss. If cl_upload_pic and to_add_photo
      // were both absent, only cl_upload_pic would be reported.
      id = R.id.cl_upload_pic;
      ConstraintLayout clUploadPic = ViewBindings.findChildViewById(rootView, id);
      if (clUploadPic == null) {
        break missingId;
      }

      id = R.id.container_bottom_step;
      LinearLayout containerBottomStep = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomStep == null) {
        break missingId;
      }

      id = R.id.ct_upload_bottom;
      ConstraintLayout ctUploadBottom = ViewBindings.findChildViewById(rootView, id);
      if (ctUploadBottom == null) {
        break missingId;
      }

      id = R.id.ct_upload_complete;
      ConstraintLayout ctUploadComplete = ViewBindings.findChildViewById(rootView, id);
      if (ctUploadComplete == null) {
        break missingId;
      }

      id = R.id.ct_upload_head;
      ConstraintLayout ctUploadHead = ViewBindings.findChildViewById(rootView, id);
      if (ctUploadHead == null) {
        break missingId;
      }

      id = R.id.ic_upload_head_complete;
      RoundAngleImageFourView icUploadHeadComplete = ViewBindings.findChildViewById(rootView, id);
      if (icUploadHeadComplete == null) {
        break missingId;
      }

      id = R.id.id_upload_head;
      ImageView idUploadHead = ViewBindings.findChildViewById(rootView, id);
      if (idUploadHead == null) {
        break missingId;
      }

      id = R.id.iv_act_head_error_01;
      // Local names keep the act segment of the id, while the constructor stores them in fields
      // without it, for example ivActHeadError01 into ivHeadError01.
      ImageView ivActHeadError01 = ViewBindings.findChildViewById(rootView, id);
      if (ivActHeadError01 == null) {
        break missingId;
      }

      id = R.id.iv_act_head_error_02;
      ImageView ivActHeadError02 = ViewBindings.findChildViewById(rootView, id);
      if (ivActHeadError02 == null) {
        break missingId;
      }

      id = R.id.iv_act_head_error_03;
      ImageView ivActHeadError03 = ViewBindings.findChildViewById(rootView, id);
      if (ivActHeadError03 == null) {
        break missingId;
      }

      id = R.id.iv_act_head_sample_ok;
      ImageView ivActHeadSampleOk = ViewBindings.findChildViewById(rootView, id);
      if (ivActHeadSampleOk == null) {
        break missingId;
      }

      id = R.id.loadPAG;
      // The ids loadPAG and pagContainer are already camel case, so these fields match their ids
      // exactly.
      PAGView loadPAG = ViewBindings.findChildViewById(rootView, id);
      if (loadPAG == null) {
        break missingId;
      }

      id = R.id.pagContainer;
      RelativeLayout pagContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagContainer == null) {
        break missingId;
      }

      id = R.id.point1;
      ImageView point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      ImageView point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      ImageView point3 = ViewBindings.findChildViewById(rootView, id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.point5;
      ImageView point5 = ViewBindings.findChildViewById(rootView, id);
      if (point5 == null) {
        break missingId;
      }

      id = R.id.point6;
      ImageView point6 = ViewBindings.findChildViewById(rootView, id);
      if (point6 == null) {
        break missingId;
      }

      id = R.id.point7;
      ImageView point7 = ViewBindings.findChildViewById(rootView, id);
      if (point7 == null) {
        break missingId;
      }

      id = R.id.point_center;
      ImageView pointCenter = ViewBindings.findChildViewById(rootView, id);
      if (pointCenter == null) {
        break missingId;
      }

      id = R.id.rl_upload_head;
      RelativeLayout rlUploadHead = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadHead == null) {
        break missingId;
      }

      id = R.id.to_add_photo;
      // The found view is cast to the declared type on assignment. A different widget class at an
      // id, for example a TextView at to_add_photo, throws ClassCastException here instead of
      // producing the missing-view message.
      ImageView toAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (toAddPhoto == null) {
        break missingId;
      }

      id = R.id.tv_act_head_sample_error_01_desc;
      TextView tvActHeadSampleError01Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvActHeadSampleError01Desc == null) {
        break missingId;
      }

      id = R.id.tv_act_head_sample_error_02_desc;
      TextView tvActHeadSampleError02Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvActHeadSampleError02Desc == null) {
        break missingId;
      }

      id = R.id.tv_act_head_sample_error_03_desc;
      TextView tvActHeadSampleError03Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvActHeadSampleError03Desc == null) {
        break missingId;
      }

      id = R.id.tv_act_head_sample_ok_desc;
      TextView tvActHeadSampleOkDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActHeadSampleOkDesc == null) {
        break missingId;
      }

      id = R.id.tv_ipload_head_find;
      TextView tvIploadHeadFind = ViewBindings.findChildViewById(rootView, id);
      if (tvIploadHeadFind == null) {
        break missingId;
      }

      id = R.id.tv_upload_head;
      TextView tvUploadHead = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadHead == null) {
        break missingId;
      }

      id = R.id.tv_upload_head_des;
      TextView tvUploadHeadDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadHeadDes == null) {
        break missingId;
      }

      id = R.id.tv_upload_head_start;
      TextView tvUploadHeadStart = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadHeadStart == null) {
        break missingId;
      }

      id = R.id.tv_upload_head_welcome;
      TextView tvUploadHeadWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadHeadWelcome == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one; the remaining
      // thirty-one arguments follow the constructor's parameter order.
      return new ActivityUploadHeadBinding((RelativeLayout) rootView, clUploadPic,
          containerBottomStep, ctUploadBottom, ctUploadComplete, ctUploadHead, icUploadHeadComplete,
          idUploadHead, ivActHeadError01, ivActHeadError02, ivActHeadError03, ivActHeadSampleOk,
          loadPAG, pagContainer, point1, point2, point3, point5, point6, point7, pointCenter,
          rlUploadHead, toAddPhoto, tvActHeadSampleError01Desc, tvActHeadSampleError02Desc,
          tvActHeadSampleError03Desc, tvActHeadSampleOkDesc, tvIploadHeadFind, tvUploadHead,
          tvUploadHeadDes, tvUploadHeadStart, tvUploadHeadWelcome);
    }
    // Reached only through a break. getResourceName gives the package:type/name form, e.g.
    // com.pridarix.lormevio:id/point5, so the message names the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a null return keeps the @NonNull contract on bind and on
    // both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
