/*
 * Inflates or wraps the fragment_edit_info view tree and keeps typed references to its required
 * child views, so callers need not call findViewById themselves. Both inflate overloads end in
 * bind, which looks up each child by resource id and then passes all of them, with the root, to
 * the private constructor in one fixed order. The object only stores references to views that stay
 * in their own hierarchy. Construction is all or nothing: if any required id is absent, bind
 * throws a NullPointerException naming that id and returns no binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.pridarix.lormevio.widget.library.databinding.EmptyLayoutBinding;
import com.kyleduo.switchbutton.SwitchButton;

public final class FragmentEditInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Bind casts the incoming view to LinearLayout,
   * so a layout whose top view is another class fails with ClassCastException before any field is
   * set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView a1;

  @NonNull
  public final TextView a2;

  /**
   * Holds a nested binding rather than a plain View. Bind finds the child with id empty_layout and
   * passes it to EmptyLayoutBinding.bind, so callers reach that sub-layout's views through this
   * object.
   */
  @NonNull
  public final EmptyLayoutBinding emptyLayout;

  @NonNull
  public final TextView etActEditInfoJob;

  /**
   * Typed as the app's own CustomTagFlowLayout, so the layout must declare that class or a
   * subclass at id flow_mine_mylable_seleted. A different view class with that id still compiles,
   * but the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomTagFlowLayout flowMineMylableSeleted;

  @NonNull
  public final LinearLayout headError;

  @NonNull
  public final ImageView ivBioEdit;

  @NonNull
  public final ImageView ivEditVip;

  @NonNull
  public final ImageView leftIcon1;

  @NonNull
  public final ImageView leftIcon2;

  @NonNull
  public final ImageView leftIcon3;

  @NonNull
  public final ImageView leftIcon4;

  @NonNull
  public final ImageView leftIcon5;

  @NonNull
  public final ImageView leftIcon6;

  @NonNull
  public final ImageView leftIcon7;

  @NonNull
  public final ImageView leftIcon8;

  @NonNull
  public final ImageView leftIcon9;

  /**
   * The containers are a mix of RelativeLayout and LinearLayout. Changing one of them in the
   * layout XML needs the same type change in this field, in the constructor parameter and in the
   * local variable in bind, or bind fails on the cast.
   */
  @NonNull
  public final RelativeLayout llActEditChildren;

  @NonNull
  public final RelativeLayout llActEditDrinking;

  @NonNull
  public final RelativeLayout llActEditInfoBirthdayContainer;

  @NonNull
  public final LinearLayout llActEditInfoEducationContainer;

  @NonNull
  public final RelativeLayout llActEditInfoHeightContainer;

  @NonNull
  public final RelativeLayout llActEditInfoHomeContainer;

  @NonNull
  public final LinearLayout llActEditInfoIncomeContainer;

  @NonNull
  public final LinearLayout llActEditInfoJobContainer;

  @NonNull
  public final LinearLayout llActEditInfoSignContainer;

  @NonNull
  public final RelativeLayout llActEditInfoWeightContainer;

  @NonNull
  public final RelativeLayout llActEditPets;

  @NonNull
  public final RelativeLayout llActEditSmoking;

  @NonNull
  public final LinearLayout llAddBioContainer;

  @NonNull
  public final LinearLayout llAuthState;

  @NonNull
  public final RelativeLayout llLookingFor;

  @NonNull
  public final LinearLayout llMoreAboutMe;

  /**
   * The scroll container is an ordinary child found by id, not the root. This field and getRoot
   * therefore return different views.
   */
  @NonNull
  public final NestedScrollView nslActEditInfo;

  @NonNull
  public final RelativeLayout rlGoddess;

  @NonNull
  public final RelativeLayout rlUserState;

  /**
   * A RecyclerView shows no items until a layout manager and an adapter are set on it. This
   * binding only finds the view and sets neither.
   */
  @NonNull
  public final RecyclerView rlvActEditInfoPhoto;

  /**
   * Comes from the com.kyleduo.switchbutton library, so the layout must use that widget class at
   * id sb_edit_info_switch for the typed lookup in bind to succeed.
   */
  @NonNull
  public final SwitchButton sbEditInfoSwitch;

  @NonNull
  public final LinearLayout toLlCheckNickName;

  @NonNull
  public final TextView tvActEditChildren;

  @NonNull
  public final TextView tvActEditDrinking;

  @NonNull
  public final TextView tvActEditInfoBirthday;

  @NonNull
  public final TextView tvActEditInfoEducation;

  @NonNull
  public final TextView tvActEditInfoHeight;

  @NonNull
  public final TextView tvActEditInfoHome;

  @NonNull
  public final TextView tvActEditInfoIncome;

  @NonNull
  public final TextView tvActEditInfoSign;

  @NonNull
  public final TextView tvActEditInfoWeight;

  @NonNull
  public final TextView tvActEditPets;

  @NonNull
  public final TextView tvActEditSmoking;

  @NonNull
  public final TextView tvBaseInfo;

  @NonNull
  public final TextView tvBaseInfoPer;

  @NonNull
  public final TextView tvBioPer;

  @NonNull
  public final TextView tvGoddessContent;

  @NonNull
  public final TextView tvLookingFor;

  @NonNull
  public final TextView tvMoreAboutMe;

  @NonNull
  public final TextView tvMoreInfoPer;

  @NonNull
  public final TextView tvMyBio;

  @NonNull
  public final TextView tvMyBioTittle;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvTagsPer;

  @NonNull
  public final TextView tvUserContentState;

  @NonNull
  public final TextView upLoadPhotos;

  @NonNull
  public final ImageView verifyArrow;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Arguments are positional and many share a type. Swapping two TextView arguments, here or in
   * bind's call, still compiles but wires a field to the wrong view, so the parameter list, the
   * assignments and bind's argument list must stay in the same order.
   */
  private FragmentEditInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView a12,
      @NonNull TextView a22, @NonNull EmptyLayoutBinding emptyLayout,
      @NonNull TextView etActEditInfoJob, @NonNull CustomTagFlowLayout flowMineMylableSeleted,
      @NonNull LinearLayout headError, @NonNull ImageView ivBioEdit, @NonNull ImageView ivEditVip,
      @NonNull ImageView leftIcon1, @NonNull ImageView leftIcon2, @NonNull ImageView leftIcon3,
      @NonNull ImageView leftIcon4, @NonNull ImageView leftIcon5, @NonNull ImageView leftIcon6,
      @NonNull ImageView leftIcon7, @NonNull ImageView leftIcon8, @NonNull ImageView leftIcon9,
      @NonNull RelativeLayout llActEditChildren, @NonNull RelativeLayout llActEditDrinking,
      @NonNull RelativeLayout llActEditInfoBirthdayContainer,
      @NonNull LinearLayout llActEditInfoEducationContainer,
      @NonNull RelativeLayout llActEditInfoHeightContainer,
      @NonNull RelativeLayout llActEditInfoHomeContainer,
      @NonNull LinearLayout llActEditInfoIncomeContainer,
      @NonNull LinearLayout llActEditInfoJobContainer,
      @NonNull LinearLayout llActEditInfoSignContainer,
      @NonNull RelativeLayout llActEditInfoWeightContainer, @NonNull RelativeLayout llActEditPets,
      @NonNull RelativeLayout llActEditSmoking, @NonNull LinearLayout llAddBioContainer,
      @NonNull LinearLayout llAuthState, @NonNull RelativeLayout llLookingFor,
      @NonNull LinearLayout llMoreAboutMe, @NonNull NestedScrollView nslActEditInfo,
      @NonNull RelativeLayout rlGoddess, @NonNull RelativeLayout rlUserState,
      @NonNull RecyclerView rlvActEditInfoPhoto, @NonNull SwitchButton sbEditInfoSwitch,
      @NonNull LinearLayout toLlCheckNickName, @NonNull TextView tvActEditChildren,
      @NonNull TextView tvActEditDrinking, @NonNull TextView tvActEditInfoBirthday,
      @NonNull TextView tvActEditInfoEducation, @NonNull TextView tvActEditInfoHeight,
      @NonNull TextView tvActEditInfoHome, @NonNull TextView tvActEditInfoIncome,
      @NonNull TextView tvActEditInfoSign, @NonNull TextView tvActEditInfoWeight,
      @NonNull TextView tvActEditPets, @NonNull TextView tvActEditSmoking, @NonNull TextView tvBaseInfo,
      @NonNull TextView tvBaseInfoPer, @NonNull TextView tvBioPer,
      @NonNull TextView tvGoddessContent, @NonNull TextView tvLookingFor,
      @NonNull TextView tvMoreAboutMe, @NonNull TextView tvMoreInfoPer, @NonNull TextView tvMyBio,
      @NonNull TextView tvMyBioTittle, @NonNull TextView tvNickName, @NonNull TextView tvTags,
      @NonNull TextView tvTagsPer, @NonNull TextView tvUserContentState,
      @NonNull TextView upLoadPhotos, @NonNull ImageView verifyArrow) {
    // Only references are stored here. Nothing is copied, and no view is changed.
    this.rootView = rootView;
    // The parameters a12 and a22 feed the fields a1 and a2. The mismatch in names matters only in
    // these two assignments.
    this.a1 = a12;
    this.a2 = a22;
    this.emptyLayout = emptyLayout;
    this.etActEditInfoJob = etActEditInfoJob;
    this.flowMineMylableSeleted = flowMineMylableSeleted;
    this.headError = headError;
    this.ivBioEdit = ivBioEdit;
    this.ivEditVip = ivEditVip;
    this.leftIcon1 = leftIcon1;
    this.leftIcon2 = leftIcon2;
    this.leftIcon3 = leftIcon3;
    this.leftIcon4 = leftIcon4;
    this.leftIcon5 = leftIcon5;
    this.leftIcon6 = leftIcon6;
    this.leftIcon7 = leftIcon7;
    this.leftIcon8 = leftIcon8;
    this.leftIcon9 = leftIcon9;
    this.llActEditChildren = llActEditChildren;
    this.llActEditDrinking = llActEditDrinking;
    this.llActEditInfoBirthdayContainer = llActEditInfoBirthdayContainer;
    this.llActEditInfoEducationContainer = llActEditInfoEducationContainer;
    this.llActEditInfoHeightContainer = llActEditInfoHeightContainer;
    this.llActEditInfoHomeContainer = llActEditInfoHomeContainer;
    this.llActEditInfoIncomeContainer = llActEditInfoIncomeContainer;
    this.llActEditInfoJobContainer = llActEditInfoJobContainer;
    this.llActEditInfoSignContainer = llActEditInfoSignContainer;
    this.llActEditInfoWeightContainer = llActEditInfoWeightContainer;
    this.llActEditPets = llActEditPets;
    this.llActEditSmoking = llActEditSmoking;
    this.llAddBioContainer = llAddBioContainer;
    this.llAuthState = llAuthState;
    this.llLookingFor = llLookingFor;
    this.llMoreAboutMe = llMoreAboutMe;
    this.nslActEditInfo = nslActEditInfo;
    this.rlGoddess = rlGoddess;
    this.rlUserState = rlUserState;
    this.rlvActEditInfoPhoto = rlvActEditInfoPhoto;
    this.sbEditInfoSwitch = sbEditInfoSwitch;
    this.toLlCheckNickName = toLlCheckNickName;
    this.tvActEditChildren = tvActEditChildren;
    this.tvActEditDrinking = tvActEditDrinking;
    this.tvActEditInfoBirthday = tvActEditInfoBirthday;
    this.tvActEditInfoEducation = tvActEditInfoEducation;
    this.tvActEditInfoHeight = tvActEditInfoHeight;
    this.tvActEditInfoHome = tvActEditInfoHome;
    this.tvActEditInfoIncome = tvActEditInfoIncome;
    this.tvActEditInfoSign = tvActEditInfoSign;
    this.tvActEditInfoWeight = tvActEditInfoWeight;
    this.tvActEditPets = tvActEditPets;
    this.tvActEditSmoking = tvActEditSmoking;
    this.tvBaseInfo = tvBaseInfo;
    this.tvBaseInfoPer = tvBaseInfoPer;
    this.tvBioPer = tvBioPer;
    this.tvGoddessContent = tvGoddessContent;
    this.tvLookingFor = tvLookingFor;
    this.tvMoreAboutMe = tvMoreAboutMe;
    this.tvMoreInfoPer = tvMoreInfoPer;
    this.tvMyBio = tvMyBio;
    this.tvMyBioTittle = tvMyBioTittle;
    this.tvNickName = tvNickName;
    this.tvTags = tvTags;
    this.tvTagsPer = tvTagsPer;
    this.tvUserContentState = tvUserContentState;
    this.upLoadPhotos = upLoadPhotos;
    this.verifyArrow = verifyArrow;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received and cast, the top of the tree that every field lives
    // under.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Because the inflater gets a null root, the top
   * view's layout_* attributes produce no LayoutParams until some later parent assigns them.
   */
  @NonNull
  public static FragmentEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attachToParent is true. The parent is still
    // passed so the inflater can build LayoutParams of the parent's type for the root. With false,
    // inflate returns the new root and not the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_edit_info, parent, false);
    // Attaching is a separate addView call. Passing true with a null parent throws
    // NullPointerException here, so a caller that asks to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookups run whether or not the root was just attached.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, not only one built by the inflate methods above.
   * The view passed in must be a LinearLayout with every required id somewhere below it. Each
   * lookup's result is cast to the type of the local it is assigned to. A view of the wrong class
   * therefore throws ClassCastException at that assignment, not the NullPointerException at the
   * end.
   */
  @NonNull
  public static FragmentEditInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first one missing ends in the exception below.
    int id;
    // The label marks a plain block, not a loop. Any break missingId jumps past the return
    // statement to the code after the block, and id still holds the resource id that failed. The
    // String named missingId further down does not clash, because Java keeps labels and local
    // variables in separate namespaces.
    missingId: {
      // Id is reassigned just before each lookup, so whichever break fires, id names the view that
      // was just searched for.
      id = R.id.a1;
      // ViewBindings.findChildViewById returns null when no view with this id is found below
      // rootView. The generic result is cast to TextView by this assignment.
      TextView a12 = ViewBindings.findChildViewById(rootView, id);
      if (a12 == null) {
        break missingId;
      }

      id = R.id.a2;
      TextView a22 = ViewBindings.findChildViewById(rootView, id);
      if (a22 == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // Fetched as a plain View because only the nested binding needs it.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested binding is built at once, before any of the later lookups run. Its result is
      // what the emptyLayout field receives.
      EmptyLayoutBinding binding_emptyLayout = EmptyLayoutBinding.bind(emptyLayout);

      id = R.id.et_act_edit_info_job;
      TextView etActEditInfoJob = ViewBindings.findChildViewById(rootView, id);
      if (etActEditInfoJob == null) {
        break missingId;
      }

      id = R.id.flow_mine_mylable_seleted;
      CustomTagFlowLayout flowMineMylableSeleted = ViewBindings.findChildViewById(rootView, id);
      if (flowMineMylableSeleted == null) {
        break missingId;
      }

      // Checks run in the order written, so when several ids are absent only the first is
      // reported. For example, with both headError and verifyArrow missing, the break fires here,
      // id stays R.id.headError, and verifyArrow is never searched for.
      id = R.id.headError;
      LinearLayout headError = ViewBindings.findChildViewById(rootView, id);
      if (headError == null) {
        break missingId;
      }

      id = R.id.iv_bio_edit;
      ImageView ivBioEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivBioEdit == null) {
        break missingId;
      }

      id = R.id.iv_edit_vip;
      ImageView ivEditVip = ViewBindings.findChildViewById(rootView, id);
      if (ivEditVip == null) {
        break missingId;
      }

      // The nine icons are separate lookups with separate fields, not an array. Adding a tenth
      // means adding a field, a constructor parameter, an assignment, a lookup here and an
      // argument in the return, all in matching positions.
      id = R.id.leftIcon1;
      ImageView leftIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon1 == null) {
        break missingId;
      }

      id = R.id.leftIcon2;
      ImageView leftIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon2 == null) {
        break missingId;
      }

      id = R.id.leftIcon3;
      ImageView leftIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon3 == null) {
        break missingId;
      }

      id = R.id.leftIcon4;
      ImageView leftIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon4 == null) {
        break missingId;
      }

      id = R.id.leftIcon5;
      ImageView leftIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon5 == null) {
        break missingId;
      }

      id = R.id.leftIcon6;
      ImageView leftIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon6 == null) {
        break missingId;
      }

      id = R.id.leftIcon7;
      ImageView leftIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon7 == null) {
        break missingId;
      }

      id = R.id.leftIcon8;
      ImageView leftIcon8 = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon8 == null) {
        break missingId;
      }

      id = R.id.leftIcon9;
      ImageView leftIcon9 = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon9 == null) {
        break missingId;
      }

      id = R.id.ll_act_edit_children;
      RelativeLayout llActEditChildren = ViewBindings.findChildViewById(rootView, id);
      if (llActEditChildren == null) {
        break missingId;
      }

      id = R.id.ll_act_edit_drinking;
      RelativeLayout llActEditDrinking = ViewBindings.findChildViewById(rootView, id);
      if (llActEditDrinking == null) {
        break missingId;
      }

      // This container is a RelativeLayout, while the education container below is a LinearLayout.
      // Each local's type must match the class the layout declares for that id.
      id = R.id.ll_act_edit_info_birthday_container;
      RelativeLayout llActEditInfoBirthdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActEditInfoBirthdayContainer == null) {
        break missingId;
      }

      id = R.id.ll_act_edit_info_education_container;
      LinearLayout llActEditInfoEducationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActEditInfoEducationContainer == null) {
        break missingId;
      }

      id = R.id.ll_act_edit_info_height_container;
      RelativeLayout llActEditInfoHeightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActEditInfoHeightContainer == null) {
        break missingId;
      }

      id = R.id.ll_act_edit_info_home_container;
      RelativeLayout llActEditInfoHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActEditInfoHomeContainer == null) {
        break missingId;
      }

      id = R.id.ll_act_edit_info_income_container;
      LinearLayout llActEditInfoIncomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActEditInfoIncomeContainer == null) {
        break missingId;
      }

      id = R.id.ll_act_edit_info_job_container;
      LinearLayout llActEditInfoJobContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActEditInfoJobContainer == null) {
        break missingId;
      }

      id = R.id.ll_act_edit_info_sign_container;
      LinearLayout llActEditInfoSignContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActEditInfoSignContainer == null) {
        break missingId;
      }

      id = R.id.ll_act_edit_info_weight_container;
      RelativeLayout llActEditInfoWeightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActEditInfoWeightContainer == null) {
        break missingId;
      }

      id = R.id.ll_act_edit_pets;
      RelativeLayout llActEditPets = ViewBindings.findChildViewById(rootView, id);
      if (llActEditPets == null) {
        break missingId;
      }

      id = R.id.ll_act_edit_smoking;
      RelativeLayout llActEditSmoking = ViewBindings.findChildViewById(rootView, id);
      if (llActEditSmoking == null) {
        break missingId;
      }

      // Each R.id constant is spelled exactly like the XML id, including this mix of underscore
      // and camel case. Renaming an id in the layout means renaming the constant used here.
      id = R.id.ll_add_bioContainer;
      LinearLayout llAddBioContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddBioContainer == null) {
        break missingId;
      }

      id = R.id.llAuthState;
      LinearLayout llAuthState = ViewBindings.findChildViewById(rootView, id);
      if (llAuthState == null) {
        break missingId;
      }

      id = R.id.ll_looking_for;
      RelativeLayout llLookingFor = ViewBindings.findChildViewById(rootView, id);
      if (llLookingFor == null) {
        break missingId;
      }

      id = R.id.ll_more_about_me;
      LinearLayout llMoreAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (llMoreAboutMe == null) {
        break missingId;
      }

      // Looked up like any other child. The required LinearLayout is the root, checked by the cast
      // in the return below.
      id = R.id.nsl_act_edit_info;
      NestedScrollView nslActEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (nslActEditInfo == null) {
        break missingId;
      }

      id = R.id.rl_goddess;
      RelativeLayout rlGoddess = ViewBindings.findChildViewById(rootView, id);
      if (rlGoddess == null) {
        break missingId;
      }

      id = R.id.rl_user_state;
      RelativeLayout rlUserState = ViewBindings.findChildViewById(rootView, id);
      if (rlUserState == null) {
        break missingId;
      }

      id = R.id.rlv_act_edit_info_photo;
      RecyclerView rlvActEditInfoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlvActEditInfoPhoto == null) {
        break missingId;
      }

      // As with the tag flow layout, the library widget class must appear in the layout at this
      // id.
      id = R.id.sb_edit_info_switch;
      SwitchButton sbEditInfoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sbEditInfoSwitch == null) {
        break missingId;
      }

      id = R.id.toLlCheckNickName;
      LinearLayout toLlCheckNickName = ViewBindings.findChildViewById(rootView, id);
      if (toLlCheckNickName == null) {
        break missingId;
      }

      id = R.id.tv_act_edit_children;
      TextView tvActEditChildren = ViewBindings.findChildViewById(rootView, id);
      if (tvActEditChildren == null) {
        break missingId;
      }

      id = R.id.tv_act_edit_drinking;
      TextView tvActEditDrinking = ViewBindings.findChildViewById(rootView, id);
      if (tvActEditDrinking == null) {
        break missingId;
      }

      id = R.id.tv_act_edit_info_birthday;
      TextView tvActEditInfoBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvActEditInfoBirthday == null) {
        break missingId;
      }

      id = R.id.tv_act_edit_info_education;
      TextView tvActEditInfoEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvActEditInfoEducation == null) {
        break missingId;
      }

      id = R.id.tv_act_edit_info_height;
      TextView tvActEditInfoHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvActEditInfoHeight == null) {
        break missingId;
      }

      id = R.id.tv_act_edit_info_home;
      TextView tvActEditInfoHome = ViewBindings.findChildViewById(rootView, id);
      if (tvActEditInfoHome == null) {
        break missingId;
      }

      id = R.id.tv_act_edit_info_income;
      TextView tvActEditInfoIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvActEditInfoIncome == null) {
        break missingId;
      }

      id = R.id.tv_act_edit_info_sign;
      TextView tvActEditInfoSign = ViewBindings.findChildViewById(rootView, id);
      if (tvActEditInfoSign == null) {
        break missingId;
      }

      id = R.id.tv_act_edit_info_weight;
      TextView tvActEditInfoWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvActEditInfoWeight == null) {
        break missingId;
      }

      id = R.id.tv_act_edit_pets;
      TextView tvActEditPets = ViewBindings.findChildViewById(rootView, id);
      if (tvActEditPets == null) {
        break missingId;
      }

      id = R.id.tv_act_edit_smoking;
      TextView tvActEditSmoking = ViewBindings.findChildViewById(rootView, id);
      if (tvActEditSmoking == null) {
        break missingId;
      }

      id = R.id.tvBaseInfo;
      TextView tvBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInfo == null) {
        break missingId;
      }

      id = R.id.tvBaseInfoPer;
      TextView tvBaseInfoPer = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInfoPer == null) {
        break missingId;
      }

      id = R.id.tvBioPer;
      TextView tvBioPer = ViewBindings.findChildViewById(rootView, id);
      if (tvBioPer == null) {
        break missingId;
      }

      id = R.id.tv_goddess_content;
      TextView tvGoddessContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGoddessContent == null) {
        break missingId;
      }

      id = R.id.tv_looking_for;
      TextView tvLookingFor = ViewBindings.findChildViewById(rootView, id);
      if (tvLookingFor == null) {
        break missingId;
      }

      id = R.id.tvMoreAboutMe;
      TextView tvMoreAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreAboutMe == null) {
        break missingId;
      }

      id = R.id.tvMoreInfoPer;
      TextView tvMoreInfoPer = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfoPer == null) {
        break missingId;
      }

      id = R.id.tv_my_bio;
      TextView tvMyBio = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBio == null) {
        break missingId;
      }

      id = R.id.tvMyBioTittle;
      TextView tvMyBioTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBioTittle == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvTags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tvTagsPer;
      TextView tvTagsPer = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsPer == null) {
        break missingId;
      }

      id = R.id.tv_user_content_state;
      TextView tvUserContentState = ViewBindings.findChildViewById(rootView, id);
      if (tvUserContentState == null) {
        break missingId;
      }

      id = R.id.upLoadPhotos;
      TextView upLoadPhotos = ViewBindings.findChildViewById(rootView, id);
      if (upLoadPhotos == null) {
        break missingId;
      }

      // Last of the 65 lookups. If only this id were absent, all 64 earlier lookups would succeed,
      // and the break here would still skip construction, so no partly filled binding is ever
      // returned.
      id = R.id.verifyArrow;
      ImageView verifyArrow = ViewBindings.findChildViewById(rootView, id);
      if (verifyArrow == null) {
        break missingId;
      }

      // Reached only when all 65 lookups returned non-null views of the expected types. The cast
      // needs the root to be a LinearLayout, and the arguments must line up with the constructor's
      // parameter order.
      return new FragmentEditInfoBinding((LinearLayout) rootView, a12, a22, binding_emptyLayout,
          etActEditInfoJob, flowMineMylableSeleted, headError, ivBioEdit, ivEditVip, leftIcon1,
          leftIcon2, leftIcon3, leftIcon4, leftIcon5, leftIcon6, leftIcon7, leftIcon8, leftIcon9,
          llActEditChildren, llActEditDrinking, llActEditInfoBirthdayContainer,
          llActEditInfoEducationContainer, llActEditInfoHeightContainer, llActEditInfoHomeContainer,
          llActEditInfoIncomeContainer, llActEditInfoJobContainer, llActEditInfoSignContainer,
          llActEditInfoWeightContainer, llActEditPets, llActEditSmoking, llAddBioContainer,
          llAuthState, llLookingFor, llMoreAboutMe, nslActEditInfo, rlGoddess, rlUserState,
          rlvActEditInfoPhoto, sbEditInfoSwitch, toLlCheckNickName, tvActEditChildren,
          tvActEditDrinking, tvActEditInfoBirthday, tvActEditInfoEducation, tvActEditInfoHeight,
          tvActEditInfoHome, tvActEditInfoIncome, tvActEditInfoSign, tvActEditInfoWeight,
          tvActEditPets, tvActEditSmoking, tvBaseInfo, tvBaseInfoPer, tvBioPer, tvGoddessContent,
          tvLookingFor, tvMoreAboutMe, tvMoreInfoPer, tvMyBio, tvMyBioTittle, tvNickName, tvTags,
          tvTagsPer, tvUserContentState, upLoadPhotos, verifyArrow);
    }
    // getResourceName turns the numeric id into package:type/entry form, for example
    // com.pridarix.lormevio:id/headError. This makes the message name the view in the layout file rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's NonNull contract. In the verifyArrow-only
    // case above, the message reads "Missing required view with ID:
    // com.pridarix.lormevio:id/verifyArrow".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
