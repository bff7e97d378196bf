/*
 * Binds a view model's observable fields to the views of fragment_mine3 and routes clicks and
 * pull-to-refresh to a presenter. The constructor maps the layout's 28 views into an array, hands
 * them to the superclass, creates nine listeners keyed by small ids and marks everything dirty.
 * Setters and field observers OR bits into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits, re-reads only the view model fields whose bits are set, and pushes
 * the values into the views through binding adapters. The click and refresh stubs read mPresenter
 * when an event arrives.
 */
package com.pridarix.lormevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridarix.lormevio.R;

/**
 * Implements both callback interfaces so the listener objects built in the constructor can call
 * back into handleClick and onSelect on this instance.
 */
public class FragmentMine3BindingImpl extends FragmentMine3Binding implements ui.listeners.PositionClickListener.PositionClickCallback, ui.listeners.ItemSelectListener.ItemSelectCallback {

  /**
   * This layout has no included layouts, so mapBindings receives null here.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps the ids of views that have an id but no binding expression to their slots 16 to 27 in the
   * bindings array; slots 0 to 15 are the views found by their binding tags.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cl_parent, 16);
    sViewsWithIds.put(R.id.iv_women_tips, 17);
    sViewsWithIds.put(R.id.iv_fg_mine_edit, 18);
    sViewsWithIds.put(R.id.iv_fg_mine_profile_img, 19);
    sViewsWithIds.put(R.id.tv_fg_mine_contact, 20);
    sViewsWithIds.put(R.id.iv_fg_mine_contact_arrow, 21);
    sViewsWithIds.put(R.id.iv_fg_mine_posts_img, 22);
    sViewsWithIds.put(R.id.tv_fg_mine_perference, 23);
    sViewsWithIds.put(R.id.iv_fg_mine_perference_arrow, 24);
    sViewsWithIds.put(R.id.iv_fg_mine_verify_img, 25);
    sViewsWithIds.put(R.id.tv_fg_mine_post, 26);
    sViewsWithIds.put(R.id.iv_fg_mine_post_arrow, 27);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * Views bound only in this class, with no public field in the superclass. mboundView4 and
   * mboundView5 receive clicks and mboundView8 receives the title text.
   */
  @NonNull
  private final android.widget.ImageView mboundView4;
  @NonNull
  private final android.widget.ImageView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView8;
  /**
   * Each listener is created once in the constructor and attached only on a full rebind. The
   * number in a field name is not the id it dispatches with; for example, mCallback9 carries id 2.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback9;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback6;
  @Nullable
  private final android.view.View.OnClickListener mCallback7;
  @Nullable
  private final com.scwang.smartrefresh.layout.listener.OnRefreshListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  @Nullable
  private final android.view.View.OnClickListener mCallback8;
  // dirty flags
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks the root and fills a 28-slot array indexed 0 to 27, using tags for bound
   * views and sViewsWithIds for the rest.
   */
  public FragmentMine3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private FragmentMine3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 7 is the count of observed local fields, matching ids 0 to 6 in onFieldChange and the
    // registration calls. The slot indices below fix which view each superclass field refers to,
    // so they must stay in step with sViewsWithIds and the layout tags.
    super(bindingComponent, root, 7
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (com.pridarix.lormevio.widget.CircleProgressView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        , (android.widget.TextView) bindings[20]
        , (com.pridarix.lormevio.widget.MediumTextView) bindings[9]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[3]
        );
    // Bound views carried tags only so mapBindings could find them; once each view is held in a
    // field, its tag is reset to null.
    this.avatarImage.setTag(null);
    this.fgMineProgressView.setTag(null);
    this.fgMineProfile.setTag(null);
    this.fgMineContact.setTag(null);
    this.fgMinePost.setTag(null);
    this.ivFgMineProfileVip.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mineHeader.setTag(null);
    this.rlInfoVerify.setTag(null);
    this.rvMedals.setTag(null);
    this.srlMine.setTag(null);
    this.tvFgMineNickname.setTag(null);
    this.tvInfoVerifyTips.setTag(null);
    // Tags the root with this binding so a later lookup of the binding for the same view returns
    // this instance.
    setRootTag(root);
    // listeners
    mCallback2 = new ui.listeners.PositionClickListener(this, 6);
    mCallback9 = new ui.listeners.PositionClickListener(this, 2);
    mCallback3 = new ui.listeners.PositionClickListener(this, 7);
    mCallback6 = new ui.listeners.PositionClickListener(this, 8);
    mCallback7 = new ui.listeners.PositionClickListener(this, 4);
    mCallback4 = new ui.listeners.PositionClickListener(this, 3);
    mCallback5 = new ui.listeners.PositionClickListener(this, 9);
    mCallback8 = new ui.listeners.PositionClickListener(this, 5);
    // The refresh listener is the only ItemSelectListener; its id 1 has no effect because onSelect
    // does not branch on position.
    mCallback1 = new ui.listeners.ItemSelectListener(this, 1);
    // Marks a full rebind so the first executeBindings attaches the listeners and reads every view
    // model field.
    invalidateAll();
  }

  /**
   * Bit layout of mDirtyFlags: 0x1 to 0x40 are the seven observed view model fields (local ids 0
   * to 6), 0x80 is the view model variable, 0x100 the presenter and 0x800 a full rebind. Setting
   * only 0x800 satisfies every mask in executeBindings, because each mask includes that bit.
   */
  @Override
  public void invalidateAll() {
    // Pairs with the lock in executeBindings so a bit set here is not lost between that method's
    // read and its reset.
    synchronized(this) {
        // Plain assignment rather than OR replaces any pending bits; 0x800 alone already makes
        // every block run.
        mDirtyFlags = 0x800L;
    }
    // requestRebind schedules executeBindings for a later frame rather than running it now, so
    // several invalidations in a row collapse into one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true while any bit remains, for example right after construction when 0x800 is set;
    // executeBindings resets the flags to zero.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Routes a variable id to its typed setter: ids 24, 19, 20 and 1 are the four variables, and
    // any other id returns false without changing anything. An object of the wrong type makes the
    // cast throw ClassCastException.
    boolean variableSet = true;
      if (24 == variableId) {
          setViewModel((com.pridarix.lormevio.ui.mvvm.state.MyViewModel) variable);
      }
      else if (19 == variableId) {
          setPresenter((com.pridarix.lormevio.ui.mine.fragment.MineFragment3.ClickHandler) variable);
      }
      else if (20 == variableId) {
          setView((android.view.View) variable);
      }
      else if (1 == variableId) {
          setHandler((R) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.pridarix.lormevio.ui.mvvm.state.MyViewModel ViewModel) {
    // Sets 0x80, which every view model block in executeBindings tests. Swapping the view model
    // therefore re-reads all seven fields and moves each observer registration to the new
    // instance.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    // Notifies property callbacks on this binding before the rebind is requested.
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable com.pridarix.lormevio.ui.mine.fragment.MineFragment3.ClickHandler Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
        // No block in executeBindings tests 0x100. The click and refresh stubs read mPresenter per
        // event, so a new presenter takes effect on the next event without touching any view.
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  @Override
  public void setView(@Nullable android.view.View View) {
    // Only stores the value: it sets no dirty bit, sends no notification and requests no rebind.
    this.mView = View;
  }
  @Override
  public void setHandler(@Nullable R Handler) {
    // Like setView, only stores the value without marking anything dirty or requesting a rebind.
    this.mHandler = Handler;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index passed to updateLiveDataRegistration or updateRegistration in
    // executeBindings, so each case maps to one observed view model field; an unknown id returns
    // false.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelBriefModel((androidx.lifecycle.MutableLiveData<com.pridarix.lib.network.bean.LormevioMineBriefModel>) object, fieldId);
        case 1 :
            return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeViewModelFinishRefresh((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 3 :
            return onChangeViewModelList((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
        case 4 :
            return onChangeViewModelVerified((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 5 :
            return onChangeViewModelShowMedals((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 6 :
            return onChangeViewModelShowInfoVerify((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelBriefModel(androidx.lifecycle.MutableLiveData<com.pridarix.lib.network.bean.LormevioMineBriefModel> ViewModelBriefModel, int fieldId) {
    // Only fieldId 0, the whole-value change, sets the bit. Returning true tells the base class to
    // request a rebind, so a new briefModel value reaches the 0x881 block.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
    // 0x2 re-runs the title block (mask 0x882) on the next pass.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelFinishRefresh(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFinishRefresh, int fieldId) {
    // 0x4 drives only the finishRefresh call (mask 0x884).
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelList(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ViewModelList, int fieldId) {
    // 0x8 re-sets the medal list adapter (mask 0x888).
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelVerified(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVerified, int fieldId) {
    // 0x10 updates only the verify icon (mask 0x890).
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowMedals(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowMedals, int fieldId) {
    // 0x20 recomputes the medal list visibility (mask 0x8a0).
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowInfoVerify(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowInfoVerify, int fieldId) {
    // 0x40 recomputes the info-verify row visibility (mask 0x8c0).
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot and clears the shared flags under the lock. A change arriving during this
    // pass sets fresh bits and triggers another pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These locals are the defaults used when the view model, a LiveData or its value is null:
    // null for text, image and URL, 0 for progress, false for flags, and so View.GONE for
    // visibility.
    java.lang.String title = null;
    boolean viewModelSafeUnboxVerified = false;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
    androidx.lifecycle.MutableLiveData<com.pridarix.lib.network.bean.LormevioMineBriefModel> viewModelBriefModel = null;
    com.pridarix.lib.network.bean.LormevioMineBriefModel viewModelBriefModelValue = null;
    com.pridarix.lib.network.bean.LormevioMineBriefModel.LormevioWarnDtoModel viewModelBriefModelWarnDto = null;
    int progress = 0;
    int viewModelSafeUnboxShowInfoVerifyViewVISIBLEViewGONE = 0;
    // Read once into a local, so every block below works on the same view model instance.
    com.pridarix.lormevio.ui.mvvm.state.MyViewModel viewModel = mViewModel;
    boolean viewModelSafeUnboxShowInfoVerify = false;
    int viewModelSafeUnboxShowMedalsViewVISIBLEViewGONE = 0;
    java.lang.String avatarImage = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFinishRefresh = null;
    java.lang.String viewModelBriefModelWarnDtoGotoUrl = null;
    boolean viewModelSafeUnboxShowMedals = false;
    java.lang.String viewModelBriefModelNickName = null;
    me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> viewModelList = null;
    boolean viewModelSafeUnboxFinishRefresh = false;
    java.lang.String viewModelBriefModelWarnDtoMsg = null;
    me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> viewModelListItemBinding = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVerified = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowMedals = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowInfoVerify = null;

    // 0x8ff covers the seven field bits, the view model bit and a full rebind; a pass triggered
    // only by 0x100 skips all of these reads.
    if ((dirtyFlags & 0x8ffL) != 0) {


        // Runs for a briefModel change (0x1), a new view model (0x80) or a full rebind (0x800).
        if ((dirtyFlags & 0x881L) != 0) {

                if (viewModel != null) {
                    // read viewModel.briefModel
                    viewModelBriefModel = viewModel.briefModel;
                }
                // Registration runs even when the LiveData is null, which drops any observer that
                // a previous view model left on local field 0.
                updateLiveDataRegistration(0, viewModelBriefModel);


                if (viewModelBriefModel != null) {
                    // read viewModel.briefModel.getValue()
                    viewModelBriefModelValue = viewModelBriefModel.getValue();
                }


                // With a null value every derived local keeps its default. For example, progress
                // stays 0, and setProgress and showProgressAnimation then both receive 0.
                if (viewModelBriefModelValue != null) {
                    // read viewModel.briefModel.getValue().getAvatarGif()
                    avatarImage = viewModelBriefModelValue.getAvatarGif();
                    // read viewModel.briefModel.getValue().getIntegrity()
                    progress = viewModelBriefModelValue.getIntegrity();
                    // read viewModel.briefModel.getValue().getWarnDto()
                    viewModelBriefModelWarnDto = viewModelBriefModelValue.getWarnDto();
                    // read viewModel.briefModel.getValue().getNickName()
                    viewModelBriefModelNickName = viewModelBriefModelValue.getNickName();
                }


                // A missing warnDto leaves the URL and message null, while the avatar, progress
                // and nickname still come from the value.
                if (viewModelBriefModelWarnDto != null) {
                    // read viewModel.briefModel.getValue().getWarnDto().getGotoUrl()
                    viewModelBriefModelWarnDtoGotoUrl = viewModelBriefModelWarnDto.getGotoUrl();
                    // read viewModel.briefModel.getValue().getWarnDto().getMsg()
                    viewModelBriefModelWarnDtoMsg = viewModelBriefModelWarnDto.getMsg();
                }
        }
        if ((dirtyFlags & 0x882L) != 0) {

                // The title text is taken from the buttonText LiveData.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.buttonText;
                }
                updateLiveDataRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    title = viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x884L) != 0) {

                // The refresh-finished flag is taken from isEmptyVip; safeUnbox turns a null value
                // into false.
                if (viewModel != null) {
                    // read viewModel.finishRefresh
                    viewModelFinishRefresh = viewModel.isEmptyVip;
                }
                updateLiveDataRegistration(2, viewModelFinishRefresh);


                if (viewModelFinishRefresh != null) {
                    // read viewModel.finishRefresh.getValue()
                    viewModelSafeUnboxFinishRefresh = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFinishRefresh.getValue());
                }
        }
        if ((dirtyFlags & 0x888L) != 0) {

                // mergedItems and itemBinding are read together because the adapter call needs
                // both. Only the list is observed, so replacing itemBinding alone rebinds nothing
                // until another bit fires.
                if (viewModel != null) {
                    // read viewModel.list
                    viewModelList = viewModel.mergedItems;
                    // read viewModel.itemBinding
                    viewModelListItemBinding = viewModel.itemBinding;
                }
                // Uses updateRegistration rather than the LiveData variant because
                // MergeObservableList reports changes through its own list callbacks.
                updateRegistration(3, viewModelList);
        }
        if ((dirtyFlags & 0x890L) != 0) {

                // The verify icon flag is taken from isLoading, with null unboxed to false.
                if (viewModel != null) {
                    // read viewModel.verified
                    viewModelVerified = viewModel.isLoading;
                }
                updateLiveDataRegistration(4, viewModelVerified);


                if (viewModelVerified != null) {
                    // read viewModel.verified.getValue()
                    viewModelSafeUnboxVerified = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVerified.getValue());
                }
        }
        if ((dirtyFlags & 0x8a0L) != 0) {

                // The medal list visibility comes from isEmptyVisited: true gives VISIBLE, while
                // false or null gives GONE.
                if (viewModel != null) {
                    // read viewModel.showMedals
                    viewModelShowMedals = viewModel.isEmptyVisited;
                }
                updateLiveDataRegistration(5, viewModelShowMedals);


                if (viewModelShowMedals != null) {
                    // read viewModel.showMedals.getValue()
                    viewModelSafeUnboxShowMedals = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowMedals.getValue());
                }
            if((dirtyFlags & 0x8a0L) != 0) {
                if(viewModelSafeUnboxShowMedals) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read viewModel.showMedals ? View.VISIBLE : View.GONE
                viewModelSafeUnboxShowMedalsViewVISIBLEViewGONE = ((viewModelSafeUnboxShowMedals) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8c0L) != 0) {

                // The info-verify row visibility comes from isVip, with the same rule: true gives
                // VISIBLE, false or null gives GONE.
                if (viewModel != null) {
                    // read viewModel.showInfoVerify
                    viewModelShowInfoVerify = viewModel.isVip;
                }
                updateLiveDataRegistration(6, viewModelShowInfoVerify);


                if (viewModelShowInfoVerify != null) {
                    // read viewModel.showInfoVerify.getValue()
                    viewModelSafeUnboxShowInfoVerify = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowInfoVerify.getValue());
                }
            if((dirtyFlags & 0x8c0L) != 0) {
                if(viewModelSafeUnboxShowInfoVerify) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read viewModel.showInfoVerify ? View.VISIBLE : View.GONE
                viewModelSafeUnboxShowInfoVerifyViewVISIBLEViewGONE = ((viewModelSafeUnboxShowInfoVerify) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    // Only a full rebind attaches the listeners; the listener objects are final, so later passes
    // have nothing new to set.
    if ((dirtyFlags & 0x800L) != 0) {

        this.avatarImage.setOnClickListener(mCallback7);
        this.fgMineProfile.setOnClickListener(mCallback5);
        this.fgMineContact.setOnClickListener(mCallback6);
        this.fgMinePost.setOnClickListener(mCallback3);
        this.ivFgMineProfileVip.setOnClickListener(mCallback8);
        this.mboundView4.setOnClickListener(mCallback9);
        this.mboundView5.setOnClickListener(mCallback4);
        this.mineHeader.setOnClickListener(mCallback2);
        // Pull-to-refresh goes through mCallback1 to onSelect, which calls refreshMine on the
        // presenter.
        app.binding2.HomeBindingAdapters.setRefreshListener(this.srlMine, mCallback1);
    }
    if ((dirtyFlags & 0x881L) != 0) {

            // All views fed from briefModel are updated together, so one value change rewrites the
            // avatar, progress ring, warning row and nickname.
            app.binding2.ViewBindingAdapters.loadImageWithPlaceholder(this.avatarImage, avatarImage, null);
            // The same integrity value is both set on the progress view and passed to its
            // animation call.
            app.binding2.HomeBindingAdapters.setProgress(this.fgMineProgressView, progress);
            app.binding2.HomeBindingAdapters.showProgressAnimation(this.fgMineProgressView, progress);
            app.binding2.ViewBindingAdapters.setGotoUrl(this.rlInfoVerify, viewModelBriefModelWarnDtoGotoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFgMineNickname, viewModelBriefModelNickName);
            app.binding2.ViewBindingAdapters.setTextValue(this.tvInfoVerifyTips, viewModelBriefModelWarnDtoMsg);
    }
    if ((dirtyFlags & 0x890L) != 0) {

            app.binding2.ViewBindingAdapters.setVerifyIcon(this.ivFgMineProfileVip, viewModelSafeUnboxVerified);
    }
    if ((dirtyFlags & 0x882L) != 0) {

            app.binding2.ViewBindingAdapters.setTextValue(this.mboundView8, title);
    }
    if ((dirtyFlags & 0x8c0L) != 0) {

        // Uses the visibility computed above, so a null view model or a null isVip value hides the
        // row.
        this.rlInfoVerify.setVisibility(viewModelSafeUnboxShowInfoVerifyViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x8a0L) != 0) {

        this.rvMedals.setVisibility(viewModelSafeUnboxShowMedalsViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x888L) != 0) {

            // Re-run on a list change (0x8), a new view model or a full rebind, each time with the
            // list and item binding read in this pass.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvMedals, me.tatarka.bindingcollectionadapter2.ItemBinding.of(viewModelListItemBinding), viewModelList, null, null, null, null);
    }
    if ((dirtyFlags & 0x884L) != 0) {

            // Called on every isEmptyVip change, whether the value is true or false, so the
            // adapter receives both states.
            app.binding2.HomeBindingAdapters.finishRefresh(this.srlMine, viewModelSafeUnboxFinishRefresh);
    }
  }
  // Listener Stub Implementations
  // click callbacks, dispatched by the id each listener was created with
  @Override
  public final void handleClick(int position, android.view.View callbackArg_0) {
    // presenter
    com.pridarix.lormevio.ui.mine.fragment.MineFragment3.ClickHandler presenter = mPresenter;
    // presenter != null
    boolean presenterJavaLangObjectNull = (presenter) != (null);

    // position is the id the listener was created with. Any id without a case returns without
    // action, and because presenter was read once above, a null presenter makes every case do
    // nothing.
    switch (position) {
        case 2:
            if (presenterJavaLangObjectNull) {
                presenter.onFirstIconClick();
            }
            return;
        case 3:
            if (presenterJavaLangObjectNull) {
                presenter.onSecondIconClick();
            }
            return;
        case 4:
            if (presenterJavaLangObjectNull) {
                presenter.onHeaderClick();
            }
            return;
        case 5:
            if (presenterJavaLangObjectNull) {
                presenter.onVipClick();
            }
            return;
        case 6:
            if (presenterJavaLangObjectNull) {
                presenter.onHeaderClick();
            }
            return;
        case 7:
            if (presenterJavaLangObjectNull) {
                presenter.onPostClick();
            }
            return;
        case 8:
            if (presenterJavaLangObjectNull) {
                presenter.onContactClick();
            }
            return;
        case 9:
            if (presenterJavaLangObjectNull) {
                presenter.onProfileClick();
            }
            return;
        default:
            return;
    }
  }
  // refresh callback
  @Override
  public final void onSelect(int position, com.scwang.smartrefresh.layout.api.RefreshLayout callbackArg_0) {
    // presenter
    com.pridarix.lormevio.ui.mine.fragment.MineFragment3.ClickHandler presenter = mPresenter;
    // presenter != null
    boolean presenterJavaLangObjectNull = (presenter) != (null);
    // Every refresh calls refreshMine whatever the position, and does nothing while no presenter
    // is set.
    if (presenterJavaLangObjectNull) {
        presenter.refreshMine();
    }
  }
}
