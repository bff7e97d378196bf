/*
 * Receives the server reply to ChatLauncher.startChat and, depending on response.code, either
 * opens the chat or shows a purchase, notice or audit popup. On success it adds launch flags and
 * the returned LormevioMsgUserTopModel to the launcher's own intent and starts it from the
 * launcher's context, otherwise from its fragment. For code 212 the same launch is deferred to
 * PopupConfirmListener, which runs it after the user unlocks in ChatLeftTimesOutPopup. Most
 * branches clear AppConstants.selfLoginFlag, which startChat set before the request.
 */
package app.gift;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVIPDialog;
import com.pridarix.lormevio.ui.vip.popup.BuyChatTimesPopup;
import com.pridarix.lormevio.ui.vip.popup.ChatLeftTimesOutPopup;
import com.pridarix.lormevio.ui.vip.popup.ConsumeCoinByPGPopup;
import com.pridarix.lib.network.bean.LormevioMsgUserTopModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import app.popup.ImageAuditFailPopup;

import app.account2.LoadingDialog2;
import app.constants.AppConstants;

import io.reactivex.observers.DisposableObserver;

public class ChatStartSubscriber extends DisposableObserver<ResultResponse<LormevioMsgUserTopModel>> {
    /**
     * A value of 0 or more asks for startActivityForResult; -1 from start() means a plain start.
     */
    final int requestCode;
    /**
     * The launcher's intent object is changed in place here and reused by PopupConfirmListener.
     */
    final ChatLauncher launcher;

    public ChatStartSubscriber(ChatLauncher launcher, int requestCode) {
        this.launcher = launcher;
        this.requestCode = requestCode;
    }

    @Override
    public void onError(Throwable e) {
        AppConstants.selfLoginFlag = false;
        LoadingDialog2.dismiss();
        ExceptionUtils.handleException(e);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(final ResultResponse<LormevioMsgUserTopModel> response) {
        // The loading dialog is dismissed for every reply, whatever its code.
        LoadingDialog2.dismiss();
        if (response.code == ExceptionUtils.CODE_SUCCESS && response.data != null) {
            if (ChatLauncher.getIntent(launcher) == null) {
                return;
            }
            // NEW_TASK lets the intent start from a context that is not an Activity; SINGLE_TOP
            // reuses the chat screen when it is already on top.
            ChatLauncher.getIntent(launcher).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ChatLauncher.getIntent(launcher).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ChatLauncher.getIntent(launcher).putExtra("msgUserTopInfo", response.data);
            Context context = ChatLauncher.getContext(launcher);
            if (context != null) {
                // A result is requested only when the context is an Activity; any other context
                // falls back to startActivity even with a request code.
                if (requestCode >= 0 && ChatLauncher.getContext(launcher) instanceof Activity) {
                    ((Activity) context).startActivityForResult(ChatLauncher.getIntent(launcher), requestCode);
                } else {
                    context.startActivity(ChatLauncher.getIntent(launcher));
                }
                return;
            }
            // Reached only for launchers built from a Fragment, whose result then goes to that
            // fragment.
            Fragment fragment = ChatLauncher.getFragment(launcher);
            if (fragment != null) {
                if (requestCode >= 0) {
                    fragment.startActivityForResult(ChatLauncher.getIntent(launcher), requestCode);
                } else {
                    fragment.startActivity(ChatLauncher.getIntent(launcher));
                }
                return;
            }
            // Neither host exists, so nothing opens and the flag is cleared.
            AppConstants.selfLoginFlag = false;
        } else if (response.code == 215) {
            AppConstants.selfLoginFlag = false;
            if (ChatLauncher.getContext(launcher) == null) {
                return;
            }
            // Fixed entries of the CoinUseType and VipForm arrays become the dialog arguments; the
            // cast requires the context to be a FragmentActivity.
            String vipType = ChatLauncher.getContext(launcher).getResources().getStringArray(R.array.CoinUseType)[3];
            String[] array = ChatLauncher.getContext(launcher).getResources().getStringArray(R.array.VipForm);
            BuyVIPDialog.showVip(((FragmentActivity) ChatLauncher.getContext(launcher)).getSupportFragmentManager(), vipType, array[14]);
        } else if (response.code == 103) {//触发vip,弹充会员
            AppConstants.selfLoginFlag = false;
            // The server message is shown only when present; the dialog's type and from come from
            // the reply data, or are empty strings when no data came back.
            if (!TextUtils.isEmpty(response.msg)) {
                Toast.makeText(ChatLauncher.getContext(launcher), response.msg, Toast.LENGTH_LONG).show();
            }
            if (response.data != null) {
                String type = response.data.getType();
                String from = response.data.getFrom();
                if (ChatLauncher.getContext(launcher) != null) {//context空,不弹vip充值窗,避免崩溃
                    BuyVIPDialog.showVip(((FragmentActivity) ChatLauncher.getContext(launcher)).getSupportFragmentManager(), type, from);
                }
            } else {
                if (ChatLauncher.getContext(launcher) != null) {//context空,不弹vip充值窗,避免崩溃
                    BuyVIPDialog.showVip(((FragmentActivity) ChatLauncher.getContext(launcher)).getSupportFragmentManager(), "", "");
                }
            }
        } else if (response.code < 0) {
            AppConstants.selfLoginFlag = false;
            // Any negative code only clears the flag and shows the server message.
            Toast.makeText(ChatLauncher.getContext(launcher), response.msg, Toast.LENGTH_LONG).show();
        } else if (response.code == 105) {
            AppConstants.selfLoginFlag = false;
            // Shows the server message inside the audit result popup.
            ImageAuditFailPopup popup = new ImageAuditFailPopup(ChatLauncher.getContext(launcher), true);
            popup.showAuditResult(response.msg, true);
            popup.showPopupWindow();
        } else if (response.code == 114 || response.code == 115) {
            AppConstants.selfLoginFlag = false;
            String[] array = ChatLauncher.getContext(launcher).getResources().getStringArray(R.array.CoinUseType);
            // For example, code 114 passes CoinUseType[1] and code 115 passes CoinUseType[2] to
            // the coin popup.
            String type = response.code == 114 ? array[1] : array[2];
            ConsumeCoinByPGPopup consumeCoinPopup = new ConsumeCoinByPGPopup((Activity) ChatLauncher.getContext(launcher), type);
            consumeCoinPopup.showPopupWindow();
        } else if (response.code == 214 || response.code == 215) {//触发vip，弹充会员
            AppConstants.selfLoginFlag = false;
            if (ChatLauncher.getContext(launcher) == null) {
                return;
            }
            String[] array1 = ChatLauncher.getContext(launcher).getResources().getStringArray(R.array.CoinUseType);
            // Code 214 passes CoinUseType[1], together with VipForm[18], to the VIP dialog.
            String vipType = response.code == 214 ? array1[1] : array1[2];
            String[] array2 = ChatLauncher.getContext(launcher).getResources().getStringArray(R.array.VipForm);
            BuyVIPDialog.showVip(((FragmentActivity) ChatLauncher.getContext(launcher)).getSupportFragmentManager(), vipType, array2[18]);
        } else if (response.code == 211) {//触发获取更多次数
            AppConstants.selfLoginFlag = false;
            // The popup is only constructed here; no show call follows.
            new BuyChatTimesPopup((Activity) ChatLauncher.getContext(launcher));
        } else if (response.code == 212) {//触发引导解锁
            // The flag stays set here; the listener keeps this reply so that unlocking can finish
            // the launch with its data.
            new ChatLeftTimesOutPopup((Activity) ChatLauncher.getContext(launcher), ChatLauncher.getToAccount(launcher))
                    .setListener(new PopupConfirmListener(this, response));
        } else if (response.code == 227) {
            // This code only clears the flag, with no message or popup.
            AppConstants.selfLoginFlag = false;
        } else {
            AppConstants.selfLoginFlag = false;
            if (response.code == 101 || response.code == 401 || response.code == 102 || response.code == 103) {
                if (response.code == 103) {
                    Toast.makeText(ChatLauncher.getContext(launcher), response.msg, Toast.LENGTH_LONG).show();
                }
            }
            // All codes not matched above go to ExceptionUtils with their message.
            ExceptionUtils.serviceException(response.code, response.msg);
        }
    }
}
