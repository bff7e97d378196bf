/*
 * Reacts to server error codes from the network library. Code 101 clears the stored login, logs
 * out of the chat service and restarts the app. Code 102 opens the club route, and 103 shows the
 * VIP purchase dialog. The screen actions for each code run only when ActivityStack's current
 * activity is a resumed BaseCustomActivity, and any other code is ignored.
 */
package app.chat.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.route.SchemeRouter;
import app.util.ActivityStack;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVIPDialog;
import com.pridarix.lib.network.http.LibraryListenerProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

public class ResponseErrorHandler implements LibraryListenerProvider.OnServiceResponseErrorCodeListener {

    /**
     * Relaunches the app from its launcher intent, then kills the current process so no in-memory
     * state carries into the new start.
     */
    public static void restartApp(Activity activity) {
        PackageManager packageManager = activity.getApplicationContext().getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(activity.getApplicationContext().getPackageName());
        // Clearing the task removes every existing activity, so the relaunched entry screen is
        // alone on the new stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.getApplicationContext().startActivity(intent);
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    @Override
    public void onResponseErrorCode(int code,String msg) {
        // 101   清除登录数据、登出并重启应用
        if(code==101){
            MyApplication.clearLoginData();
            NIMClient.getService(AuthService.class).logout();
            Log.e("logout","code=="+code);
            // For 101, the login data and chat session are cleared even when no resumed activity
            // is found; only the restart is skipped.
            Activity activity = ActivityStack.getInstance().currentActivity();
            if (activity instanceof BaseCustomActivity) {
                if (((BaseCustomActivity) activity).isResumed()) {
                    restartApp(activity);
                }
            }
        }
        else if(code==102){
            Activity activity = ActivityStack.getInstance().currentActivity();
            if (activity instanceof BaseCustomActivity) {
                if (((BaseCustomActivity) activity).isResumed()) {
                    SchemeRouter.openClub(activity);
                }
            }
        }
        // 103   弹出VIP购买对话框
        else if(code==103){
            Activity activity = ActivityStack.getInstance().currentActivity();
            if (activity instanceof BaseCustomActivity) {
                if (((BaseCustomActivity) activity).isResumed()) {
                    // The dialog goes through the activity's support fragment manager, with an
                    // empty first argument and the chat-message page tag.
                    BuyVIPDialog.showVip(((FragmentActivity) activity).getSupportFragmentManager(),
                            "","VIP_CHAT_PAGE_MESSAGE");
                }
            }
        }
    }

}
