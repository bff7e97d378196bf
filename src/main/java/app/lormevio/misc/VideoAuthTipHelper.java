/*
 * Keeps the per-day record of video-auth tips in preferences as a JSON model with a year, a day of
 * year and a list of contact ids. addAuthContact reads the model, updates it and writes it back on
 * every call that returns true.
 */
package app.lormevio.misc;

import com.google.gson.Gson;
import com.pridarix.lib.network.bean.LormevioVideoChatTipModel;

import java.util.List;

import app.util2.DateUtils;
import app.util2.JsonUtils;
import util.PrefsManager;

public class VideoAuthTipHelper {

    //记录当天已提示过视频认证的联系人，同一天内同一联系人只返回一次true，跨天后列表重置
    public static boolean addAuthContact(String contactId) {
        String json = PrefsManager.getInstance().getString("key_user_video_auth_tip");
        // A missing or unparseable stored string is treated as a null model, which means first
        // use.
        LormevioVideoChatTipModel tipModel = JsonUtils.getInstance().fromJson(json, LormevioVideoChatTipModel.class);
        if (tipModel == null) {
            // A new model gets only the contact id here, so its year and day are whatever the
            // model's constructor sets. The next call compares today against those values.
            tipModel = new LormevioVideoChatTipModel();
            tipModel.getContactIdList().add(contactId);
            Gson gson = new Gson();
            String resultTip = gson.toJson(tipModel);
            PrefsManager.getInstance().putString("key_user_video_auth_tip", resultTip);
            return true;
        } else {
            int year = tipModel.getYear();
            int dayOfYear = tipModel.getDayOfYear();
            int currentYear = DateUtils.getYear();
            int currentDayOfYear = DateUtils.getDayOfYear();
            List<String> idList = tipModel.getContactIdList();
            // Comparing both year and day means the same day number in two different years counts
            // as a new day, which clears the list.
            if (currentYear != year || currentDayOfYear != dayOfYear) {
                tipModel.setYear(currentYear);
                tipModel.setDayOfYear(currentDayOfYear);
                idList.clear();
                idList.add(contactId);
            } else {
                // The only path that returns false is a repeated contact on the same day, and that
                // path leaves storage unchanged.
                if (idList.contains(contactId)) {
                    return false;
                }
                idList.add(contactId);
            }
            Gson gson = new Gson();
            String resultTip = gson.toJson(tipModel);
            PrefsManager.getInstance().putString("key_user_video_auth_tip", resultTip);
            return true;
        }
    }
}
