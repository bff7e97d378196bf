/*
 * Keeps a profile screen's views in step with a view model and a user record, and passes nine view
 * clicks to an action handler. Setters and observable changes only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings then takes and clears those bits, re-reads only the values whose
 * bits are set, re-registers observers on them, and pushes the results into views through binding
 * adapters and TextView setters. mDirtyFlags is the only mutable state shared between those
 * threads, and every read or write of it is guarded by synchronized(this). Clicks take a separate
 * path: each listener carries a number 1–9, and handleClick maps that number to a handler method.
 */
package com.pridarix.lormevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding2.HomeBindingAdapters;
import app.binding2.ViewBindingAdapters;
import app.binding3.RecyclerViewBindings;

import com.pridarix.lormevio.R;

import ui.listeners.PositionClickListener;

public class ActivityUserhomeBrowseBindingImpl extends ActivityUserhomeBrowseBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Null because the layout has no included sub-layout bindings for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view that has no bound expression to a fixed slot from 34 to 42
     * in the 43-slot array filled by mapBindings. For example, the view with id tv_user_content
     * lands in slot 38, which the constructor casts to TextView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_act_home_like_online, 34);
        sViewsWithIds.put(R.id.iv_item_see_me_achive, 35);
        sViewsWithIds.put(R.id.ll_act_home_like_position, 36);
        sViewsWithIds.put(R.id.view_act_home_line, 37);
        sViewsWithIds.put(R.id.tv_user_content, 38);
        sViewsWithIds.put(R.id.tv_act_home_weight_title, 39);
        sViewsWithIds.put(R.id.tv_act_home_city_title, 40);
        sViewsWithIds.put(R.id.tv_act_home_profession_title, 41);
        sViewsWithIds.put(R.id.tv_act_home_sign_title, 42);
    }
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Nine click listeners, each built once in the constructor and attached during a full rebind.
     * Each carries a number from 1 to 9, and handleClick switches on that number.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Slot 0 (the root) and slot 9 are not passed to the superclass constructor, so they are kept
     * here. The view in slot 9 has its visibility driven by the view model's showBasicInfo flag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    // one bit per observed view model field (0x1..0x40000) and per variable (0x80000..0x400000); 0x800000 forces a full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree from root and returns 43 slots. Slots 34 to 42 come from
     * sViewsWithIds and the rest from the layout's binding markers.
     */
    public ActivityUserhomeBrowseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * The 19 passed to super is the number of observable slots used by updateRegistration, which
     * matches localFieldId 0–18 in onFieldChange. Each cast must match the view type the layout
     * puts in that slot, otherwise inflation fails with a ClassCastException.
     */
    private ActivityUserhomeBrowseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 19
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.pridarix.lormevio.widget.CustomTagFlowLayout) bindings[27]
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[37]
            );
        // The views have already been located through their tags in mapBindings, so each tag is
        // cleared and the views carry no binding markers afterwards.
        this.selfView.setTag(null);
        this.tagsView.setTag(null);
        this.bannerView.setTag(null);
        this.backButton.setTag(null);
        this.giftButton.setTag(null);
        this.likeButton.setTag(null);
        this.chatButton.setTag(null);
        this.likeIcon.setTag(null);
        this.reportButton.setTag(null);
        this.medalView.setTag(null);
        this.verifyButton.setTag(null);
        this.videoView.setTag(null);
        this.blockedView.setTag(null);
        this.bottomLikeButton.setTag(null);
        this.interestView.setTag(null);
        this.lifestyleView.setTag(null);
        this.photoView.setTag(null);
        this.educationView.setTag(null);
        // Slot 0 is the root view itself.
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.contentLayout.setTag(null);
        this.topicsRecycler.setTag(null);
        this.tagsRecycler.setTag(null);
        this.scrollView.setTag(null);
        this.cityText.setTag(null);
        this.heightText.setTag(null);
        this.likeNumText.setTag(null);
        this.medalButton.setTag(null);
        this.nameText.setTag(null);
        this.onlineView.setTag(null);
        this.professionText.setTag(null);
        this.personalSignatureText.setTag(null);
        this.signatureText.setTag(null);
        this.heightFieldText.setTag(null);
        this.weightText.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback8 = new PositionClickListener(this, 8);
        // Numbers pair with views as follows: 1 verifyButton, 2 bottomLikeButton, 3 medalButton, 4
        // medalView, 5 topicsRecycler, 6 backButton, 7 giftButton, 8 likeButton, 9 chatButton.
        // handleClick's switch depends on this pairing, so a changed number must be changed in
        // both places.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback9 = new PositionClickListener(this, 9);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        // Runs last so the first pass finds every slot and listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending field bits are dropped. Nothing is lost, because
        // every mask in executeBindings includes 0x800000.
        synchronized(this) {
                mDirtyFlags = 0x800000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending. That includes the action handler bit 0x200000, even
        // though no view update depends on it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its numeric id. Unknown ids return false and store nothing. For
        // example, setVariable(24, vm) calls setViewModel and returns true, while an id that is
        // not 17, 24, 13 or 2 returns false.
        boolean variableSet = true;
        if (17 == variableId) {
            setTopicsAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.pridarix.lormevio.ui.mvvm.state.UserHomeViewModel) variable);
        }
        else if (13 == variableId) {
            setActionHandler((com.pridarix.lormevio.ui.mvvm.page.UserHomeOtherMvvmActivity.UserHomeActionHandler) variable);
        }
        else if (2 == variableId) {
            setTagsAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopicsAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter TopicsAdapter) {
        // Each setter stores its value, sets its own bit under the lock that executeBindings also
        // holds, notifies listeners with the same id that setVariable uses, and schedules a
        // rebind.
        this.mTopicsAdapter = TopicsAdapter;
        synchronized(this) {
            // Bit 0x80000 is matched only by mask 0x880000, which rebinds topicsRecycler's
            // adapter.
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pridarix.lormevio.ui.mvvm.state.UserHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100000 is in the mask of every view model block. A new view model therefore
            // causes all nineteen observables to be re-read and re-registered, which also drops
            // the observers left on the previous model's fields.
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(@Nullable com.pridarix.lormevio.ui.mvvm.page.UserHomeOtherMvvmActivity.UserHomeActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Bit 0x200000 appears in no mask in executeBindings. The handler is read only inside
            // handleClick, so a new handler takes effect on the next click without any view being
            // touched.
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setTagsAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter TagsAdapter) {
        this.mTagsAdapter = TagsAdapter;
        synchronized(this) {
            // Bit 0x400000 is matched only by mask 0xc00000, which rebinds tagsRecycler's adapter.
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration in executeBindings. Slot n sets bit 1L << n; for example,
        // slot 13 (isLiked) sets 0x2000 and slot 18 sets 0x40000. A true result asks for a rebind,
        // and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelfVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelInterestVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelVideoVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSignature((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelHeightField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEducationVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelLikeNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelMedalVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelLikeAnimating((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelPhotoVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelUserInfo((androidx.lifecycle.MutableLiveData<com.pridarix.lib.network.bean.LormevioOtherUserModel>) object, fieldId);
            case 12 :
                return onChangeViewModelVerifyVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelLiked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelOnlineVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelContentVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelWeight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelBlockedVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModelLifestyleVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Reached only for a slot outside 0–18. No bit is set and no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelSelfVisible(androidx.databinding.ObservableBoolean ViewModelSelfVisible, int fieldId) {
        // Only fieldId 0, the id these observables report when their value changes, marks the slot
        // dirty. Any other id leaves the flags unchanged and returns false. Every handler below
        // follows the same pattern and differs only in its bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInterestVisible(androidx.databinding.ObservableBoolean ViewModelInterestVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignature(androidx.databinding.ObservableField<java.lang.String> ViewModelSignature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeightField(androidx.databinding.ObservableField<java.lang.String> ViewModelHeightField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLikeNum(androidx.databinding.ObservableField<java.lang.String> ViewModelLikeNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEducationVisible(androidx.databinding.ObservableBoolean ViewModelEducationVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMedalVisible(androidx.databinding.ObservableBoolean ViewModelMedalVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserInfo(androidx.lifecycle.MutableLiveData<com.pridarix.lib.network.bean.LormevioOtherUserModel> ViewModelUserInfo, int fieldId) {
        // Bit 0x800 re-reads the user record. One change to it refreshes nine views at once: tags,
        // banner, report button, topic list, scroll view and four text views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoVisible(androidx.databinding.ObservableBoolean ViewModelVideoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhotoVisible(androidx.databinding.ObservableBoolean ViewModelPhotoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiked(androidx.databinding.ObservableBoolean ViewModelLiked, int fieldId) {
        // Bit 0x2000 refreshes both like icons from the same isLiked value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyVisible(androidx.databinding.ObservableBoolean ViewModelVerifyVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBlockedVisible(androidx.databinding.ObservableBoolean ViewModelBlockedVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnlineVisible(androidx.databinding.ObservableBoolean ViewModelOnlineVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLikeAnimating(androidx.databinding.ObservableBoolean ViewModelLikeAnimating, int fieldId) {
        // Bit 0x100 drives only the breathing animation on likeIcon. It is separate from the liked
        // bit, so the animation can change without redrawing the icons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLifestyleVisible(androidx.databinding.ObservableBoolean ViewModelLifestyleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeight(androidx.databinding.ObservableField<java.lang.String> ViewModelWeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisible(androidx.databinding.ObservableBoolean ViewModelContentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change that arrives during this
        // pass sets new bits and leads to another pass, rather than being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals once, so the whole pass works with one consistent set
        // even if a setter runs on another thread.
        androidx.recyclerview.widget.RecyclerView.Adapter topicsAdapter = mTopicsAdapter;
        com.pridarix.lormevio.ui.mvvm.state.UserHomeViewModel viewModel = mViewModel;
        androidx.recyclerview.widget.RecyclerView.Adapter tagsAdapter = mTagsAdapter;
        // Locals start as null or false. When a read block is skipped its locals keep these
        // defaults, but the view update that would use them has the same mask and is skipped too,
        // so no default is ever written to a view by mistake.
        androidx.databinding.ObservableBoolean viewModelSelfVisible = null;
        androidx.databinding.ObservableBoolean viewModelInterestVisible = null;
        androidx.databinding.ObservableBoolean viewModelVideoVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSignature = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeightField = null;
        androidx.databinding.ObservableBoolean viewModelEducationVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLikeNum = null;
        androidx.databinding.ObservableBoolean viewModelMedalVisible = null;
        androidx.databinding.ObservableBoolean viewModelLikeAnimating = null;
        androidx.databinding.ObservableBoolean viewModelPhotoVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.lifecycle.LiveData<com.pridarix.lib.network.bean.LormevioOtherUserModel> viewModelUserInfo = null;
        androidx.databinding.ObservableBoolean viewModelVerifyVisible = null;
        androidx.databinding.ObservableBoolean viewModelLiked = null;
        androidx.databinding.ObservableBoolean viewModelOnlineVisible = null;
        androidx.databinding.ObservableBoolean viewModelContentVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWeight = null;
        androidx.databinding.ObservableBoolean viewModelBlockedVisible = null;
        androidx.databinding.ObservableBoolean viewModelLifestyleVisible = null;
        boolean viewModelSelfVisibleGet = false;
        boolean viewModelInterestVisibleGet = false;
        boolean viewModelVideoVisibleGet = false;
        java.lang.String viewModelSignatureGet = null;
        java.lang.String viewModelHeightFieldGet = null;
        boolean viewModelEducationVisibleGet = false;
        java.lang.String viewModelLikeNumGet = null;
        boolean viewModelMedalVisibleGet = false;
        boolean viewModelLikeAnimatingGet = false;
        boolean viewModelPhotoVisibleGet = false;
        java.lang.String viewModelNameGet = null;
        com.pridarix.lib.network.bean.LormevioOtherUserModel viewModelUserInfoGetValue = null;
        java.lang.String viewModelUserInfoHomeCityName = null;
        java.util.List<com.pridarix.lib.network.bean.LormevioOtherUserModel.LormevioTagsModel> viewModelUserInfoTags = null;
        java.lang.String viewModelUserInfoPersonalSignature = null;
        java.util.List<com.pridarix.lib.network.bean.LormevioOtherUserModel.AvatarDto> viewModelUserInfoAvatars = null;
        java.lang.String viewModelUserInfoProfession = null;
        java.util.List<com.pridarix.lib.network.bean.LormevioOtherUserModel.UserTopicDto> viewModelUserInfoUserTopics = null;
        java.lang.String viewModelUserInfoHeight = null;
        boolean viewModelVerifyVisibleGet = false;
        boolean viewModelLikedGet = false;
        boolean viewModelOnlineVisibleGet = false;
        boolean viewModelContentVisibleGet = false;
        java.lang.String viewModelWeightGet = null;
        boolean viewModelBlockedVisibleGet = false;
        boolean viewModelLifestyleVisibleGet = false;

        // Mask 0x97ffff covers field bits 0x1 to 0x40000, the view model bit 0x100000 and the
        // full-rebind bit 0x800000. When only an adapter or handler bit is set, every read is
        // skipped.
        if ((dirtyFlags & 0x97ffffL) != 0) {


                // Each read block's mask is 0x800000 | 0x100000 | its own field bit. Worked
                // example: if only isLiked changed, dirtyFlags is 0x2000. Then 0x2000 & 0x900001
                // is 0, so this block is skipped, and only the block with mask 0x902000 runs.
                if ((dirtyFlags & 0x900001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.selfVisible
                            viewModelSelfVisible = viewModel.isSelf;
                        }
                        // Points slot 0 at whichever observable is current, or at null when there
                        // is no view model. Later changes then reach onFieldChange as localFieldId
                        // 0, and a replaced observable no longer does.
                        updateRegistration(0, viewModelSelfVisible);


                        // With no view model, or a null isSelf field, the value stays false and
                        // selfView receives false.
                        if (viewModelSelfVisible != null) {
                            // read viewModel.selfVisible.get()
                            viewModelSelfVisibleGet = viewModelSelfVisible.get();
                        }
                }
                if ((dirtyFlags & 0x900002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.interestVisible
                            viewModelInterestVisible = viewModel.isInterestShown;
                        }
                        updateRegistration(1, viewModelInterestVisible);


                        if (viewModelInterestVisible != null) {
                            // read viewModel.interestVisible.get()
                            viewModelInterestVisibleGet = viewModelInterestVisible.get();
                        }
                }
                if ((dirtyFlags & 0x900004L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.videoVisible
                            viewModelVideoVisible = viewModel.isVideoShown;
                        }
                        updateRegistration(2, viewModelVideoVisible);


                        if (viewModelVideoVisible != null) {
                            // read viewModel.videoVisible.get()
                            viewModelVideoVisibleGet = viewModelVideoVisible.get();
                        }
                }
                if ((dirtyFlags & 0x900008L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.signature
                            viewModelSignature = viewModel.signatureText;
                        }
                        updateRegistration(3, viewModelSignature);


                        if (viewModelSignature != null) {
                            // read viewModel.signature.get()
                            viewModelSignatureGet = viewModelSignature.get();
                        }
                }
                if ((dirtyFlags & 0x900010L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.heightField
                            viewModelHeightField = viewModel.heightText;
                        }
                        updateRegistration(4, viewModelHeightField);


                        if (viewModelHeightField != null) {
                            // read viewModel.heightField.get()
                            viewModelHeightFieldGet = viewModelHeightField.get();
                        }
                }
                if ((dirtyFlags & 0x900020L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.educationVisible
                            viewModelEducationVisible = viewModel.isEducationShown;
                        }
                        updateRegistration(5, viewModelEducationVisible);


                        if (viewModelEducationVisible != null) {
                            // read viewModel.educationVisible.get()
                            viewModelEducationVisibleGet = viewModelEducationVisible.get();
                        }
                }
                if ((dirtyFlags & 0x900040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.likeNum
                            viewModelLikeNum = viewModel.likeCount;
                        }
                        updateRegistration(6, viewModelLikeNum);


                        if (viewModelLikeNum != null) {
                            // read viewModel.likeNum.get()
                            viewModelLikeNumGet = viewModelLikeNum.get();
                        }
                }
                if ((dirtyFlags & 0x900080L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.medalVisible
                            viewModelMedalVisible = viewModel.hasTopics;
                        }
                        updateRegistration(7, viewModelMedalVisible);


                        if (viewModelMedalVisible != null) {
                            // read viewModel.medalVisible.get()
                            viewModelMedalVisibleGet = viewModelMedalVisible.get();
                        }
                }
                if ((dirtyFlags & 0x900100L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.likeAnimating
                            viewModelLikeAnimating = viewModel.likePending;
                        }
                        updateRegistration(8, viewModelLikeAnimating);


                        if (viewModelLikeAnimating != null) {
                            // read viewModel.likeAnimating.get()
                            viewModelLikeAnimatingGet = viewModelLikeAnimating.get();
                        }
                }
                if ((dirtyFlags & 0x900200L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.photoVisible
                            viewModelPhotoVisible = viewModel.isPhotoShown;
                        }
                        updateRegistration(9, viewModelPhotoVisible);


                        if (viewModelPhotoVisible != null) {
                            // read viewModel.photoVisible.get()
                            viewModelPhotoVisibleGet = viewModelPhotoVisible.get();
                        }
                }
                if ((dirtyFlags & 0x900400L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.nameAge;
                        }
                        updateRegistration(10, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.name.get()
                            viewModelNameGet = viewModelName.get();
                        }
                }
                if ((dirtyFlags & 0x900800L) != 0) {
                        // Both the LiveData object and its current value are read here. Changes to
                        // the value arrive through slot 11, which the binding observes through the
                        // LiveData registration.
                        if (viewModel != null) {
                            // read viewModel.userInfo
                            viewModelUserInfo = viewModel.userModel;
                        }
                        updateLiveDataRegistration(11, viewModelUserInfo);


                        if (viewModelUserInfo != null) {
                            // read viewModel.userInfo.getValue()
                            viewModelUserInfoGetValue = (com.pridarix.lib.network.bean.LormevioOtherUserModel) viewModelUserInfo.getValue();
                        }

                        // A null user record leaves all seven extracted properties null, and they
                        // are passed on as null to the adapters and text setters below.
                        if (viewModelUserInfoGetValue != null) {
                            viewModelUserInfoHomeCityName = viewModelUserInfoGetValue.getHomeCityName();
                            viewModelUserInfoTags = viewModelUserInfoGetValue.getTags();
                            viewModelUserInfoPersonalSignature = viewModelUserInfoGetValue.getPersonalSignature();
                            viewModelUserInfoAvatars = viewModelUserInfoGetValue.getAvatars();
                            viewModelUserInfoProfession = viewModelUserInfoGetValue.getProfession();
                            viewModelUserInfoUserTopics = viewModelUserInfoGetValue.getUserTopics();
                            viewModelUserInfoHeight = viewModelUserInfoGetValue.getHeight();
                        }
                }
                if ((dirtyFlags & 0x901000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.verifyVisible
                            viewModelVerifyVisible = viewModel.isVerified;
                        }
                        updateRegistration(12, viewModelVerifyVisible);


                        if (viewModelVerifyVisible != null) {
                            // read viewModel.verifyVisible.get()
                            viewModelVerifyVisibleGet = viewModelVerifyVisible.get();
                        }
                }
                if ((dirtyFlags & 0x902000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.liked
                            viewModelLiked = viewModel.isLiked;
                        }
                        updateRegistration(13, viewModelLiked);


                        if (viewModelLiked != null) {
                            // read viewModel.liked.get()
                            viewModelLikedGet = viewModelLiked.get();
                        }
                }
                if ((dirtyFlags & 0x904000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.onlineVisible
                            viewModelOnlineVisible = viewModel.showActiveTime;
                        }
                        updateRegistration(14, viewModelOnlineVisible);


                        if (viewModelOnlineVisible != null) {
                            // read viewModel.onlineVisible.get()
                            viewModelOnlineVisibleGet = viewModelOnlineVisible.get();
                        }
                }
                if ((dirtyFlags & 0x908000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.contentVisible
                            viewModelContentVisible = viewModel.showBasicInfo;
                        }
                        updateRegistration(15, viewModelContentVisible);


                        if (viewModelContentVisible != null) {
                            // read viewModel.contentVisible.get()
                            viewModelContentVisibleGet = viewModelContentVisible.get();
                        }
                }
                if ((dirtyFlags & 0x910000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.weight
                            viewModelWeight = viewModel.weightText;
                        }
                        updateRegistration(16, viewModelWeight);


                        if (viewModelWeight != null) {
                            // read viewModel.weight.get()
                            viewModelWeightGet = viewModelWeight.get();
                        }
                }
                if ((dirtyFlags & 0x920000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.blockedVisible
                            viewModelBlockedVisible = viewModel.isBlocked;
                        }
                        updateRegistration(17, viewModelBlockedVisible);


                        if (viewModelBlockedVisible != null) {
                            // read viewModel.blockedVisible.get()
                            viewModelBlockedVisibleGet = viewModelBlockedVisible.get();
                        }
                }
                if ((dirtyFlags & 0x940000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.lifestyleVisible
                            viewModelLifestyleVisible = viewModel.isLifestyleShown;
                        }
                        updateRegistration(18, viewModelLifestyleVisible);


                        if (viewModelLifestyleVisible != null) {
                            // read viewModel.lifestyleVisible.get()
                            viewModelLifestyleVisibleGet = viewModelLifestyleVisible.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x900001L) != 0) {
            // selfView's visibility follows isSelf. setVisibleState receives the raw boolean.
            ViewBindingAdapters.setVisibleState(this.selfView, viewModelSelfVisibleGet);
        }
        // reportButton and scrollView receive the whole user record, while the other seven views
        // receive single properties extracted from it.
        if ((dirtyFlags & 0x900800L) != 0) {
            HomeBindingAdapters.setOtherTags(this.tagsView, viewModelUserInfoTags);
            HomeBindingAdapters.setBannerAvatars(this.bannerView, viewModelUserInfoAvatars);
            HomeBindingAdapters.setReportClick(this.reportButton, viewModelUserInfoGetValue);
            // topicsRecycler gets its list from the user record here, but its adapter comes from
            // the topicsAdapter block further down, which has a different mask.
            RecyclerViewBindings.bindSubmitList(this.topicsRecycler, viewModelUserInfoUserTopics);
            HomeBindingAdapters.setZoomOnScroll(this.scrollView, viewModelUserInfoGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, viewModelUserInfoHomeCityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heightText, viewModelUserInfoHeight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.professionText, viewModelUserInfoProfession);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personalSignatureText, viewModelUserInfoPersonalSignature);
        }
        // Listeners are attached only on a full rebind, because the listener objects are final and
        // never change once the constructor has set them.
        if ((dirtyFlags & 0x800000L) != 0) {
            this.backButton.setOnClickListener(mCallback6);
            this.giftButton.setOnClickListener(mCallback7);
            this.likeButton.setOnClickListener(mCallback8);
            this.chatButton.setOnClickListener(mCallback9);
            this.medalView.setOnClickListener(mCallback4);
            this.verifyButton.setOnClickListener(mCallback1);
            this.bottomLikeButton.setOnClickListener(mCallback2);
            this.topicsRecycler.setOnClickListener(mCallback5);
            this.medalButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x902000L) != 0) {
            // likeButton and likeIcon both read isLiked, but each goes through a different adapter
            // method.
            HomeBindingAdapters.setBottomLikeIcon(this.likeButton, viewModelLikedGet);
            HomeBindingAdapters.setLikeIcon(this.likeIcon, viewModelLikedGet);
        }
        if ((dirtyFlags & 0x900100L) != 0) {
            HomeBindingAdapters.setBreathAnimation(this.likeIcon, viewModelLikeAnimatingGet);
        }
        if ((dirtyFlags & 0x900080L) != 0) {
            // One flag, hasTopics, controls the visibility of three views. These are the same
            // three whose clicks (callbacks 4, 5 and 3) all end in onMedalClick.
            ViewBindingAdapters.setVisibleState(this.medalView, viewModelMedalVisibleGet);
            ViewBindingAdapters.setVisibleState(this.topicsRecycler, viewModelMedalVisibleGet);
            ViewBindingAdapters.setVisibleState(this.medalButton, viewModelMedalVisibleGet);
        }
        if ((dirtyFlags & 0x901000L) != 0) {
            ViewBindingAdapters.setVisibleState(this.verifyButton, viewModelVerifyVisibleGet);
        }
        if ((dirtyFlags & 0x900004L) != 0) {
            ViewBindingAdapters.setVisibleState(this.videoView, viewModelVideoVisibleGet);
        }
        if ((dirtyFlags & 0x920000L) != 0) {
            ViewBindingAdapters.setVisibleState(this.blockedView, viewModelBlockedVisibleGet);
        }
        if ((dirtyFlags & 0x900002L) != 0) {
            ViewBindingAdapters.setVisibleState(this.interestView, viewModelInterestVisibleGet);
        }
        if ((dirtyFlags & 0x940000L) != 0) {
            ViewBindingAdapters.setVisibleState(this.lifestyleView, viewModelLifestyleVisibleGet);
        }
        if ((dirtyFlags & 0x900200L) != 0) {
            ViewBindingAdapters.setVisibleState(this.photoView, viewModelPhotoVisibleGet);
        }
        if ((dirtyFlags & 0x900020L) != 0) {
            ViewBindingAdapters.setVisibleState(this.educationView, viewModelEducationVisibleGet);
        }
        // The visibility of slot 9's layout, not the root, follows showBasicInfo.
        if ((dirtyFlags & 0x908000L) != 0) {
            ViewBindingAdapters.setVisibleState(this.contentLayout, viewModelContentVisibleGet);
        }
        // Mask 0x880000 means either a full rebind or a new topics adapter. A new view model alone
        // does not rebind the adapter.
        if ((dirtyFlags & 0x880000L) != 0) {
            RecyclerViewBindings.bindAdapter(this.topicsRecycler, topicsAdapter);
        }
        // Mask 0xc00000 means either a full rebind or a new tags adapter.
        if ((dirtyFlags & 0xc00000L) != 0) {
            RecyclerViewBindings.bindAdapter(this.tagsRecycler, tagsAdapter);
        }
        if ((dirtyFlags & 0x900040L) != 0) {
            HomeBindingAdapters.setLikeNumText(this.likeNumText, viewModelLikeNumGet);
        }
        if ((dirtyFlags & 0x900400L) != 0) {
            // nameText shows the view model's nameAge string. A null value is passed straight to
            // the setter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x904000L) != 0) {
            ViewBindingAdapters.setVisibleState(this.onlineView, viewModelOnlineVisibleGet);
        }
        if ((dirtyFlags & 0x900008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signatureText, viewModelSignatureGet);
        }
        if ((dirtyFlags & 0x900010L) != 0) {
            // heightFieldText takes the view model's heightText string. heightText, by contrast,
            // is filled from the user record's getHeight in the block above, so the two views have
            // independent sources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heightFieldText, viewModelHeightFieldGet);
        }
        if ((dirtyFlags & 0x910000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weightText, viewModelWeightGet);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the listener in the constructor. Cases 2 and 8 both call
        // onLikeClick, and cases 3, 4 and 5 all call onMedalClick. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler1
                com.pridarix.lormevio.ui.mvvm.page.UserHomeOtherMvvmActivity.UserHomeActionHandler handler1 = mActionHandler;
                // handler1 != null
                boolean handler1JavaLangObjectNull = false;

                // With no handler set, the click is silently dropped.
                handler1JavaLangObjectNull = (handler1) != (null);
                if (handler1JavaLangObjectNull) {
                    handler1.onVerifyClick();
                }
                break;
            }
            case 2: {
                // handler1
                com.pridarix.lormevio.ui.mvvm.page.UserHomeOtherMvvmActivity.UserHomeActionHandler handler1 = mActionHandler;
                // handler1 != null
                boolean handler1JavaLangObjectNull = false;

                // Reached from bottomLikeButton.
                handler1JavaLangObjectNull = (handler1) != (null);
                if (handler1JavaLangObjectNull) {
                    handler1.onLikeClick();
                }
                break;
            }
            case 3: {
                // handler1
                com.pridarix.lormevio.ui.mvvm.page.UserHomeOtherMvvmActivity.UserHomeActionHandler handler1 = mActionHandler;
                // handler1 != null
                boolean handler1JavaLangObjectNull = false;

                // Reached from medalButton.
                handler1JavaLangObjectNull = (handler1) != (null);
                if (handler1JavaLangObjectNull) {
                    handler1.onMedalClick();
                }
                break;
            }
            case 4: {
                // handler1
                com.pridarix.lormevio.ui.mvvm.page.UserHomeOtherMvvmActivity.UserHomeActionHandler handler1 = mActionHandler;
                // handler1 != null
                boolean handler1JavaLangObjectNull = false;

                // Reached from medalView.
                handler1JavaLangObjectNull = (handler1) != (null);
                if (handler1JavaLangObjectNull) {
                    handler1.onMedalClick();
                }
                break;
            }
            case 5: {
                // handler1
                com.pridarix.lormevio.ui.mvvm.page.UserHomeOtherMvvmActivity.UserHomeActionHandler handler1 = mActionHandler;
                // handler1 != null
                boolean handler1JavaLangObjectNull = false;

                // Reached from topicsRecycler's own click listener, not from its items.
                handler1JavaLangObjectNull = (handler1) != (null);
                if (handler1JavaLangObjectNull) {
                    handler1.onMedalClick();
                }
                break;
            }
            case 6: {
                // handler1
                com.pridarix.lormevio.ui.mvvm.page.UserHomeOtherMvvmActivity.UserHomeActionHandler handler1 = mActionHandler;
                // handler1 != null
                boolean handler1JavaLangObjectNull = false;

                // Reached from backButton.
                handler1JavaLangObjectNull = (handler1) != (null);
                if (handler1JavaLangObjectNull) {
                    handler1.onBackClick();
                }
                break;
            }
            case 7: {
                // handler1
                com.pridarix.lormevio.ui.mvvm.page.UserHomeOtherMvvmActivity.UserHomeActionHandler handler1 = mActionHandler;
                // handler1 != null
                boolean handler1JavaLangObjectNull = false;

                // Reached from giftButton.
                handler1JavaLangObjectNull = (handler1) != (null);
                if (handler1JavaLangObjectNull) {
                    handler1.onGiftClick();
                }
                break;
            }
            case 8: {
                // handler1
                com.pridarix.lormevio.ui.mvvm.page.UserHomeOtherMvvmActivity.UserHomeActionHandler handler1 = mActionHandler;
                // handler1 != null
                boolean handler1JavaLangObjectNull = false;

                // Reached from likeButton, the same action as case 2.
                handler1JavaLangObjectNull = (handler1) != (null);
                if (handler1JavaLangObjectNull) {
                    handler1.onLikeClick();
                }
                break;
            }
            case 9: {
                // handler1
                com.pridarix.lormevio.ui.mvvm.page.UserHomeOtherMvvmActivity.UserHomeActionHandler handler1 = mActionHandler;
                // handler1 != null
                boolean handler1JavaLangObjectNull = false;

                // Reached from chatButton.
                handler1JavaLangObjectNull = (handler1) != (null);
                if (handler1JavaLangObjectNull) {
                    handler1.onChatClick();
                }
                break;
            }
        }
    }
}
