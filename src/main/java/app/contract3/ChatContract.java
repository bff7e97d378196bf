/*
 * Pairs a View that shows recent contacts, interests and row refreshes with a Presenter that
 * loads, pins and clears recent contacts. The View's addUserToTop takes an account id, while the
 * Presenter's takes a list position.
 */
package app.contract3;

import androidx.annotation.Nullable;

import com.pridarix.lib.network.bean.LormevioChatPageModel;
import com.pridarix.lib.network.bean.LormevioExtrasModel;
import com.pridarix.module.newmain.fragment.model.RecentContactModel;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface ChatContract {


    interface View {
        void refresh(int position);

        void showRecentContacts(List<RecentContactModel<RecentContact>> list);

        void addUserToTop(String accountId);

        void showInterests(List<LormevioChatPageModel.InterestsBean> Interests);
    }

    interface Presenter {
        void loadRecent();

        void addUserToTop(int position);

        void clearRecent();

        @Nullable
        LormevioExtrasModel getExtras(int position);

        void release();
    }


}
