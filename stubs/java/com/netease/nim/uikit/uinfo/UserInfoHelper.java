// Stand-in for the NetEase NIM UI kit: the name shown for an account (from the user-info provider, else the account).
package com.netease.nim.uikit.uinfo;

import android.text.TextUtils;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class UserInfoHelper {
    public static String getUserTitleName(String account, SessionTypeEnum sessionType) {
        NimUIKit.UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(account);
        return info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : account;
    }
}
