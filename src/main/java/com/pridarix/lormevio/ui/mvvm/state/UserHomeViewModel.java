/*
 * Holds the observable profile state for a user home page. It keeps the loaded user model, text
 * fields for name, age, height, weight, location and signature, and flags for online, verified,
 * VIP, follow, block and which sections are shown. Every ObservableBoolean starts false and every
 * ObservableField starts null, except isSelf, which the initializer sets once from the
 * application's audit check. Views bound to these fields update whenever a setter is called.
 */
package com.pridarix.lormevio.ui.mvvm.state;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lib.network.bean.LormevioOtherUserModel;

import viewmodel.OtherUserViewModel;

public class UserHomeViewModel extends ViewModel {
    public MutableLiveData<LormevioOtherUserModel> userModel = new MutableLiveData<>();

    public final ObservableField<String> nameText = new ObservableField<>();
    public final ObservableBoolean isOnline = new ObservableBoolean();
    public final ObservableField<String> ageText = new ObservableField<>();
    public final ObservableField<String> heightText = new ObservableField<>();
    public final ObservableField<String> weightText = new ObservableField<>();
    /**
     * distanceText and activeTimeColor hold Integer values rather than strings, and both start
     * null.
     */
    public final ObservableField<Integer> distanceText = new ObservableField<>();
    public final ObservableBoolean isVerified = new ObservableBoolean();
    public final ObservableBoolean isVip = new ObservableBoolean();

    public final ObservableBoolean isFollowed = new ObservableBoolean();
    public final ObservableBoolean isBlocked = new ObservableBoolean();
    public final ObservableBoolean isPhotoShown = new ObservableBoolean();
    public final ObservableBoolean isVideoShown = new ObservableBoolean();
    public final ObservableBoolean isInterestShown = new ObservableBoolean();
    public final ObservableBoolean isLifestyleShown = new ObservableBoolean();
    public final ObservableBoolean isEducationShown = new ObservableBoolean();
    public final ObservableBoolean isWorkShown = new ObservableBoolean();
    public final ObservableBoolean isAboutShown = new ObservableBoolean();

    /**
     * isSelf is the inverse of MyApplication.isVipOnlineAudit() at construction, so it is true
     * when that check returns false.
     */
    public final ObservableBoolean isSelf = new ObservableBoolean();
    public final ObservableField<String> signatureText = new ObservableField<>();

    /** The other user's page (UserHomeOtherMvvmActivity) fills these from the loaded profile. */
    public final ObservableField<String> nameAge = new ObservableField<>();
    public final ObservableField<String> likeCount = new ObservableField<>();
    public final ObservableField<String> locationText = new ObservableField<>();
    public final ObservableField<String> activeTime = new ObservableField<>();
    public final ObservableField<Integer> activeTimeColor = new ObservableField<>();
    public final ObservableBoolean showActiveTime = new ObservableBoolean();
    public final ObservableBoolean hasTopics = new ObservableBoolean();
    public final ObservableBoolean hasHeight = new ObservableBoolean();
    public final ObservableBoolean hasWeight = new ObservableBoolean();
    public final ObservableBoolean hasHomeCity = new ObservableBoolean();
    public final ObservableBoolean hasProfession = new ObservableBoolean();
    public final ObservableBoolean hasSignature = new ObservableBoolean();
    public final ObservableBoolean hasTags = new ObservableBoolean();
    public final ObservableBoolean showBasicInfo = new ObservableBoolean();
    public final ObservableBoolean isLiked = new ObservableBoolean();
    /**
     * isLiked and likePending both start false and change only when a caller sets them.
     */
    public final ObservableBoolean likePending = new ObservableBoolean();

    public final OtherUserViewModel homeRepository = new OtherUserViewModel();
    {
        // This runs once per instance, so a later change in the audit state shows up only if
        // isSelf is set again.
        isSelf.set(!MyApplication.isVipOnlineAudit());
    }
}
