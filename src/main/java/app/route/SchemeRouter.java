/*
 * Builds route strings from RouteScheme prefixes plus key=value pairs and hands them to Router,
 * which resolves and starts the matching target. The success and club-content routes Base64-encode
 * their free-form texts, while account ids, titles and URLs elsewhere are appended as given.
 * Opening the main screen also writes a splash flag to preferences and chooses between two main
 * routes using the account service.
 */
package app.route;

import android.content.Context;

import route.Router;

import com.pridarix.lib.common.route.Base64Util;
import com.pridarix.lib.network.bean.LormevioActivatePopModel;

import java.io.UnsupportedEncodingException;

import app.service.AppFacade;

import app.provider.AccountInfo;

import util.PrefsManager;

import app.util2.StringUtils;

public class SchemeRouter {

    private static void openScheme(Context context, String scheme) {
        // Every public method funnels through here: resolve maps the string to a target, and start
        // launches it with the given context.
        Router.getInstance().resolve(context, scheme).start();
    }

    public static void openSuccess(Context context, LormevioActivatePopModel.AfterPopBean bean) {
        // The content, button name and button URL must all be non-empty, or no screen opens. The
        // avatar and gift type are not checked.
        if (StringUtils.isNullOrEmptyValue(bean.getContent()) || StringUtils.isNullOrEmptyValue(bean.getBtnName()) || StringUtils.isNullOrEmptyValue(bean.getBtnUrl())) {
            return;
        }

        try {
            // The parameters always follow this order: content, btn_name, btn_url, other_avatar,
            // gift_type. Each value is Base64-encoded, and they are joined by "&" after the
            // success prefix.
            String scheme =
                    RouteScheme.SUCCESS_ACTION +
                            "content=" + Base64Util.encode(bean.getContent()) +
                            "&btn_name=" + Base64Util.encode(bean.getBtnName()) +
                            "&btn_url=" + Base64Util.encode(bean.getBtnUrl()) +
                            "&other_avatar=" + Base64Util.encode(bean.getOtherAvatar()) +
                            "&gift_type=" + Base64Util.encode(bean.getGiftType());
            openScheme(context, scheme);
        } catch (UnsupportedEncodingException e) {
            // The checked encoding exception is rethrown unchecked, so callers need no try block
            // but the failure propagates to them.
            throw new RuntimeException(e);
        }
    }

    public static void openLogin(Context context) {
        openScheme(context, RouteScheme.LOGIN_ACTION);
    }

    public static void openP2p(Context context, String userId) {
        String scheme = RouteScheme.P2P_ACTION + "account=" + userId;
        openScheme(context, scheme);
    }


    public static void openClubContent(Context context, String successModal) {
        if (StringUtils.isNullOrEmptyValue(successModal)) {
            return;
        }

        try {
            // An empty or null modal text returns early above, so the club route with a content
            // parameter is only built from real text.
            openScheme(context, RouteScheme.CLUB_ACTION + "content=" + Base64Util.encode(successModal));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static void openClub(Context context) {
        openScheme(context, RouteScheme.CLUB_ACTION);
    }

    public static void openClubFromCheck(Context context, String title) {
        // The title is appended raw, unlike the encoded content in openClubContent.
        String scheme = RouteScheme.CLUB_ACTION + "fromCheck=" + title;
        openScheme(context, scheme);
    }


    public static void openDynamicIssue(Context context) {
        openScheme(context, RouteScheme.DYNAMIC_ISSUE_ACTION);
    }

    public static void openMain(Context context) {
        // Passing null means string concatenation writes the text "null" after "gotourl=".
        openMainUrl(context, null);
    }

    public static void openMainUrl(Context context, String url) {
        // This preference write runs on every openMain and openMainUrl call, before the route is
        // resolved.
        PrefsManager.getInstance("magnify_class").put("key_first_splash", false);
        // isNewMainEnabled selects the newmainaction prefix, otherwise mainaction; both carry the
        // same gotourl parameter.
        openScheme(context,
                AppFacade.getService(AccountInfo.class).isNewMainEnabled() ?
                        RouteScheme.NEW_MAIN_ACTION + "gotourl=" + url :
                        RouteScheme.MAIN_ACTION + "gotourl=" + url);
    }

    public static void openSettings(Context context) {
        openScheme(context, RouteScheme.SETTINGS_ACTION);
    }

    public static void openEditInfo(Context context) {
        openScheme(context, RouteScheme.EDIT_INFO_ACTION);
    }

    public static void openDynamic(Context context) {
        openScheme(context, RouteScheme.DYNAMIC_ACTION);
    }

    public static void openCreateAccountId(Context context) {
        openScheme(context, RouteScheme.CREATE_ACCOUNT_ID_ACTION);
    }

    public static void openSex(Context context) {
        openScheme(context, RouteScheme.SEX_ACTION);
    }
}
