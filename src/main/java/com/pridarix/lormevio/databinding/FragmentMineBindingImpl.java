/*
 * Binds the mine fragment's layout to a MyViewModel and a MineFragment.ClickHandler. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags under the object lock and ask for a
 * rebind. executeBindings later takes and clears those bits in one step, re-reads only the
 * LiveData whose bits are set, and pushes the values into views through the HomeBindingAdapters
 * and ViewBindingAdapters helpers. Clicks and refresh events go through PositionClickListener and
 * ItemSelectListener wrappers. These call back into handleClick or onSelect with a fixed source
 * id, and the call reaches the click handler only if one is set.
 */
package com.pridarix.lormevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.HomeBindingAdapters;
import app.binding2.ViewBindingAdapters;

import ui.listeners.ItemSelectListener;
import ui.listeners.PositionClickListener;

import com.pridarix.lormevio.ui.mine.fragment.MineFragment;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Dirty bits: 0x1 to 0x40 stand for the seven observed LiveData slots 0 to 6, 0x80 for the view
 * model, 0x100 for the click handler, and 0x400 for a full refresh that also attaches the
 * listeners.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements PositionClickListener.PositionClickCallback, ItemSelectListener.ItemSelectCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; mapBindings stores each one at the given
     * index (18 to 26) of the bindings array, so the constructor can hand it to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.pridarix.lormevio.R.id.cl_parent, 18);
        sViewsWithIds.put(com.pridarix.lormevio.R.id.iv_women_tips, 19);
        sViewsWithIds.put(com.pridarix.lormevio.R.id.iv_fg_mine_vip_sign, 20);
        sViewsWithIds.put(com.pridarix.lormevio.R.id.iv_fg_mine_posts_img, 21);
        sViewsWithIds.put(com.pridarix.lormevio.R.id.tv_fg_mine_posts_count, 22);
        sViewsWithIds.put(com.pridarix.lormevio.R.id.iv_fg_mine_verify_img, 23);
        sViewsWithIds.put(com.pridarix.lormevio.R.id.tv_fg_mine_verify_count, 24);
        sViewsWithIds.put(com.pridarix.lormevio.R.id.iv_fg_mine_wallet_img, 25);
        sViewsWithIds.put(com.pridarix.lormevio.R.id.tv_fg_mine_wallet_count, 26);
    }

    /**
     * Refresh listener: the ItemSelectListener wrapper forwards each refresh to onSelect with
     * source id 1.
     */
    @Nullable
    private final OnRefreshListener checkedChangeListener;
    @Nullable
    private final android.view.View.OnClickListener moreClickListener;
    @Nullable
    private final android.view.View.OnClickListener vipClickListener;
    @Nullable
    private final android.view.View.OnClickListener settingsClickListener;
    @Nullable
    private final android.view.View.OnClickListener verifyClickListener;
    @Nullable
    private final android.view.View.OnClickListener nameClickListener;
    @Nullable
    private final android.view.View.OnClickListener walletClickListener;
    @Nullable
    private final android.view.View.OnClickListener avatarClickListener;
    @Nullable
    private final android.view.View.OnClickListener postsClickListener;
    /**
     * tvMineCount and tvMineName come from bindings[6] and bindings[7] and are held only in this
     * class, not passed to the base binding.
     */
    @NonNull
    private final android.widget.TextView tvMineCount;
    @NonNull
    private final android.widget.TextView tvMineName;
    // bit set of bindings that still have to be applied
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root into a 27-slot array, indexes 0 to 26, which the private constructor
     * casts into typed views.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData slots this binding observes, matching localFieldId 0 to 6 in
        // onFieldChange. A cast fails with ClassCastException if a slot holds a different view
        // type.
        super(bindingComponent, root, 7
              , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
              , (android.widget.FrameLayout) bindings[0]
              , (com.pridarix.lormevio.widget.CircleProgressView) bindings[5]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
              , (android.widget.ImageView) bindings[21]
              , (android.widget.ImageView) bindings[9]
              , (android.widget.ImageView) bindings[23]
              , (android.widget.ImageView) bindings[20]
              , (android.widget.ImageView) bindings[25]
              , (android.widget.ImageView) bindings[19]
              , (android.widget.LinearLayout) bindings[16]
              , (android.widget.LinearLayout) bindings[17]
              , (android.widget.RelativeLayout) bindings[10]
              , (android.widget.RelativeLayout) bindings[2]
              , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
              , (android.widget.TextView) bindings[8]
              , (android.widget.TextView) bindings[22]
              , (android.widget.TextView) bindings[24]
              , (android.widget.TextView) bindings[12]
              , (android.widget.TextView) bindings[11]
              , (android.widget.TextView) bindings[26]
              , (android.widget.TextView) bindings[3]
        );
        // Bound views are located through tags during mapping; clearing them here leaves getTag
        // free for other code.
        this.avatarView.setTag(null);
        this.frameContainer.setTag(null);
        this.progressView.setTag(null);
        this.panelLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.statsLayout.setTag(null);
        this.actionIcon.setTag(null);
        this.actionsLayout.setTag(null);
        this.tabsLayout.setTag(null);
        this.tvMineCount = (android.widget.TextView) bindings[6];
        this.tvMineCount.setTag(null);
        this.tvMineName = (android.widget.TextView) bindings[7];
        this.tvMineName.setTag(null);
        this.topBar.setTag(null);
        this.bottomBar.setTag(null);
        this.refreshLayout.setTag(null);
        this.nameText.setTag(null);
        this.fansText.setTag(null);
        this.likesText.setTag(null);
        this.bioText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        postsClickListener = new PositionClickListener(this, 9);
        // Each wrapper carries a fixed source id that handleClick switches on, so the id, not the
        // field name, decides the action. For example, avatarClickListener (4) opens VIP purchase
        // and postsClickListener (9) opens settings.
        avatarClickListener = new PositionClickListener(this, 4);
        walletClickListener = new PositionClickListener(this, 7);
        nameClickListener = new PositionClickListener(this, 3);
        verifyClickListener = new PositionClickListener(this, 6);
        settingsClickListener = new PositionClickListener(this, 2);
        vipClickListener = new PositionClickListener(this, 8);
        moreClickListener = new PositionClickListener(this, 5);
        checkedChangeListener = new ItemSelectListener(this, 1);
        // Runs after all listener fields are assigned, so the first executeBindings sees bit 0x400
        // and attaches real listeners rather than nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit, including the -1 start value, with 0x400 alone. Every mask
            // tested in executeBindings contains 0x400, so the next pass recomputes all views and
            // reattaches the listeners.
            mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x100 from setClickHandler, which no view
            // block tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this binding does not own, so the caller can tell the value was
        // not taken; ids 24, 19 and 20 route to the three typed setters.
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((com.pridarix.lormevio.ui.mvvm.state.MyViewModel) variable);
        } else if (19 == variableId) {
            setClickHandler((MineFragment.ClickHandler) variable);
        } else if (20 == variableId) {
            setHeaderView((android.view.View) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pridarix.lormevio.ui.mvvm.state.MyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x80 is part of every LiveData mask (0x481 to 0x4c0; for example, 0x80 & 0x482 is
            // nonzero). A new view model therefore makes the next pass re-read and re-register all
            // seven LiveData fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable MineFragment.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // The handler is read from mClickHandler when an event arrives, so this bit only marks
            // the binding pending and changes no view.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setHeaderView(@Nullable android.view.View headerView) {
        // Only stores the view; it sets no dirty bit and requests no rebind.
        this.mHeaderView = headerView;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // and each handler sets bit 1 << slot; slot 4 (isLoading), for example, sets 0x10. A true
        // result makes the base class schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBriefData((androidx.lifecycle.MutableLiveData<com.pridarix.lib.network.bean.LormevioMineBriefModel>) object, fieldId);
            case 1 :
                return onChangeFlagBit1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeNickNameData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFlagBit3((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeFlagBit10((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeFlagBit5((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeFlagBit6((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBriefData(androidx.lifecycle.MutableLiveData<com.pridarix.lib.network.bean.LormevioMineBriefModel> BriefData, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the slot dirty; any other id returns
        // false and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlagBit1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> flagBit1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNickNameData(androidx.lifecycle.MutableLiveData<java.lang.String> NickNameData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlagBit3(androidx.lifecycle.MutableLiveData<java.lang.Boolean> flagBit3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlagBit10(androidx.lifecycle.MutableLiveData<java.lang.Boolean> flagBit10, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlagBit5(androidx.lifecycle.MutableLiveData<java.lang.Boolean> flagBit5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlagBit6(androidx.lifecycle.MutableLiveData<java.lang.Boolean> flagBit6, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // updating sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pridarix.lormevio.ui.mvvm.state.MyViewModel viewModel = this.mViewModel;
        // Defaults used when the view model or a value is null: null strings, integrity 0, false
        // flags and visibility 0 (View.VISIBLE).
        java.lang.String briefModelAvatarGif = null;
        int briefModelIntegrity = 0;
        java.lang.String briefModelNickName = null;
        java.lang.String briefModelWarnDtoGotoUrl = null;
        java.lang.String briefModelWarnDtoMsg = null;
        java.lang.String privilegeInfoTextLeft = null;
        java.lang.String privilegeInfoTextRight = null;
        java.lang.String buttonTextValue = null;
        boolean isShowVipValue = false;
        boolean isEmptyVipValue = false;
        boolean isLoadingValue = false;
        int topBarVisibility = 0;
        int bottomBarVisibility = 0;

        // 0x4ff is the union of the per-LiveData masks, so the view model is read only if at least
        // one of them is set.
        if ((dirtyFlags & 0x4ffL) != 0) {

            // Example: the brief model posting a new value sets 0x1, so only this block and its
            // matching view block below run, and the other six LiveData are not re-read.
            if ((dirtyFlags & 0x481L) != 0) {
                androidx.lifecycle.LiveData<com.pridarix.lib.network.bean.LormevioMineBriefModel> viewModelBriefModel = null;
                if (viewModel != null) {
                    viewModelBriefModel = viewModel.briefModel;
                }
                // Re-registering on each pass moves the slot 0 observer onto the current view
                // model's LiveData; with null, slot 0 observes nothing.
                updateLiveDataRegistration(0, viewModelBriefModel);

                com.pridarix.lib.network.bean.LormevioMineBriefModel briefModel = null;
                if (viewModelBriefModel != null) {
                    briefModel = viewModelBriefModel.getValue();
                }

                com.pridarix.lib.network.bean.LormevioMineBriefModel.LormevioWarnDtoModel briefModelWarnDto = null;
                com.pridarix.lib.network.bean.LormevioMineBriefModel.PrivilegeInfoBean briefModelPrivilegeInfo = null;
                // Nested values are read one level at a time. A missing brief model, warn dto or
                // privilege info leaves its fields null (integrity 0), and those defaults still
                // reach the adapters.
                if (briefModel != null) {
                    briefModelAvatarGif = briefModel.getAvatarGif();
                    briefModelIntegrity = briefModel.getIntegrity();
                    briefModelWarnDto = briefModel.getWarnDto();
                    briefModelNickName = briefModel.getNickName();
                    briefModelPrivilegeInfo = briefModel.getPrivilegeInfo();
                }

                if (briefModelWarnDto != null) {
                    briefModelWarnDtoMsg = briefModelWarnDto.getMsg();
                    briefModelWarnDtoGotoUrl = briefModelWarnDto.getGotoUrl();
                }

                if (briefModelPrivilegeInfo != null) {
                    privilegeInfoTextRight = briefModelPrivilegeInfo.getTextRight();
                    privilegeInfoTextLeft = briefModelPrivilegeInfo.getTextLeft();
                }
            }
            if ((dirtyFlags & 0x482L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowVip = null;
                if (viewModel != null) {
                    viewModelIsShowVip = viewModel.isShowVip;
                }
                updateLiveDataRegistration(1, viewModelIsShowVip);
                // safeUnbox maps a null Boolean to false, so an unset value hides nothing less
                // than a false one does.
                isShowVipValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowVip != null ? viewModelIsShowVip.getValue() : null);
            }
            if ((dirtyFlags & 0x484L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelButtonText = null;
                if (viewModel != null) {
                    viewModelButtonText = viewModel.buttonText;
                }
                updateLiveDataRegistration(2, viewModelButtonText);
                if (viewModelButtonText != null) {
                    buttonTextValue = viewModelButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0x488L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmptyVip = null;
                if (viewModel != null) {
                    viewModelIsEmptyVip = viewModel.isEmptyVip;
                }
                updateLiveDataRegistration(3, viewModelIsEmptyVip);
                isEmptyVipValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyVip != null ? viewModelIsEmptyVip.getValue() : null);
            }
            if ((dirtyFlags & 0x490L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading;
                }
                updateLiveDataRegistration(4, viewModelIsLoading);
                isLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x4a0L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmptyVisited = null;
                if (viewModel != null) {
                    viewModelIsEmptyVisited = viewModel.isEmptyVisited;
                }
                updateLiveDataRegistration(5, viewModelIsEmptyVisited);
                boolean isEmptyVisitedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyVisited != null ? viewModelIsEmptyVisited.getValue() : null);
                if ((dirtyFlags & 0x4a0L) != 0) {
                    if (isEmptyVisitedValue) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // GONE removes topBar from layout; bottomBar below uses INVISIBLE, which keeps its
                // space.
                topBarVisibility = isEmptyVisitedValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x4c0L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsVip = null;
                if (viewModel != null) {
                    viewModelIsVip = viewModel.isVip;
                }
                updateLiveDataRegistration(6, viewModelIsVip);
                boolean isVipValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVip != null ? viewModelIsVip.getValue() : null);
                if ((dirtyFlags & 0x4c0L) != 0) {
                    if (isVipValue) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                bottomBarVisibility = isVipValue ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // Listeners are attached only on a full refresh (0x400), because the wrapper objects never
        // change. Pairing by code: avatarView opens edit info (2), tabsLayout opens settings (9),
        // and topBar opens VIP purchase (4).
        if ((dirtyFlags & 0x400L) != 0) {

            this.avatarView.setOnClickListener(settingsClickListener);
            this.panelLayout.setOnClickListener(moreClickListener);
            this.infoLayout.setOnClickListener(verifyClickListener);
            this.statsLayout.setOnClickListener(walletClickListener);
            this.actionsLayout.setOnClickListener(vipClickListener);
            this.tabsLayout.setOnClickListener(postsClickListener);
            this.tvMineName.setOnClickListener(nameClickListener);
            this.topBar.setOnClickListener(avatarClickListener);
            HomeBindingAdapters.setRefreshListener(this.refreshLayout, checkedChangeListener);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            // Runs when the brief model slot, the view model or a full refresh is dirty; integrity
            // drives both the progress value and its animation.
            ViewBindingAdapters.loadImageWithPlaceholder(this.avatarView, briefModelAvatarGif, null);
            HomeBindingAdapters.setProgress(this.progressView, briefModelIntegrity);
            HomeBindingAdapters.showProgressAnimation(this.progressView, briefModelIntegrity);
            // bottomBar takes its goto url from the warn dto, while its visibility comes from
            // isVip in a separate block.
            ViewBindingAdapters.setGotoUrl(this.bottomBar, briefModelWarnDtoGotoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, briefModelNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansText, privilegeInfoTextRight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likesText, privilegeInfoTextLeft);
            ViewBindingAdapters.setTextValue(this.bioText, briefModelWarnDtoMsg);
        }
        if ((dirtyFlags & 0x482L) != 0) {

            // fansText holds the privilege right text, but its visibility follows isShowVip (slot
            // 1), so the two can change in different passes.
            ViewBindingAdapters.setVisibleState(this.fansText, isShowVipValue);
        }
        if ((dirtyFlags & 0x490L) != 0) {

            ViewBindingAdapters.setVisibleState(this.actionIcon, isLoadingValue);
        }
        if ((dirtyFlags & 0x484L) != 0) {

            ViewBindingAdapters.setTextValue(this.tvMineCount, buttonTextValue);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {

            this.topBar.setVisibility(topBarVisibility);
        }
        if ((dirtyFlags & 0x4c0L) != 0) {

            this.bottomBar.setVisibility(bottomBarVisibility);
        }
        if ((dirtyFlags & 0x488L) != 0) {

            // refreshLayout is finished from isEmptyVip (slot 3), so only a change to that
            // LiveData, the view model or a full refresh reaches this call.
            HomeBindingAdapters.finishRefresh(this.refreshLayout, isEmptyVipValue);
        }
    }
    // callbacks
    @Override
    public final void onSelect(int sourceId, RefreshLayout internalObj) {
        // Ignores sourceId and the RefreshLayout. Each refresh calls refreshMine only if a click
        // handler is set; otherwise the event is dropped.
        MineFragment.ClickHandler clickHandler = this.mClickHandler;



        boolean clickHandlerJavaLangObjectNull = false;


        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.refreshMine();
        }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View otherSource) {
        boolean clickHandlerJavaLangObjectNull = false;
        // The handler is read once into a local, so the null check and the call use the same
        // reference even if setClickHandler runs in between.
        MineFragment.ClickHandler clickHandler = this.mClickHandler;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // sourceId is the id given to each PositionClickListener in the constructor. Ids outside 2
        // to 9 do nothing, and ids 2 and 3 both open edit info.
        switch(sourceId) {
            // Id 8 comes from actionsLayout through vipClickListener.
            case 8: {

                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.contactService();
                }
                break;
            }
            // Id 3 comes from tvMineName.
            case 3: {

                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.openEditInfo();
                }
                break;
            }
            // Id 2 comes from avatarView through settingsClickListener.
            case 2: {

                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.openEditInfo();
                }
                break;
            }
            // Id 9 comes from tabsLayout through postsClickListener.
            case 9: {

                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.openSettings();
                }
                break;
            }
            // Id 7 comes from statsLayout.
            case 7: {

                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.openWallet();
                }
                break;
            }
            // Id 5 comes from panelLayout through moreClickListener.
            case 5: {

                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.openMyMedal();
                }
                break;
            }
            // Id 4 comes from topBar through avatarClickListener.
            case 4: {

                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.openVipPurchase();
                }
                break;
            }
            // Id 6 comes from infoLayout through verifyClickListener.
            case 6: {

                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.openVideoVerify();
                }
                break;
            }
        }
    }
}
