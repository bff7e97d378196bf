/*
 * Opens the report screen for a chat user from the calling activity, passing the reported account
 * id and an empty nickname as intent extras.
 */
package app.chat.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.pridarix.lormevio.reconfiguration.act.ReportAct;
import com.netease.nim.uikit.listener.ReportListener;

public class ReportUserInfoListener implements ReportListener {

    @Override
    public void onReportUserInfo(Activity activity, String accountId) {
        Intent intent = new Intent(activity, ReportAct.class);
        intent.putExtra("loatheAccountId", accountId);
        intent.putExtra("nickName","");
        activity.startActivity(intent);
    }
}
