/*
 * Offers three actions in a bottom-anchored dialog for a user given by an account ID and nickname,
 * which arrive as arguments. Block sends a dislikeUser request through UserRelationPresenter; when
 * the presenter reports success through onUserBlocked, the dialog shows a toast, tells every
 * registered BlockListener, posts a BlockUserEvent and closes. Report opens ReportAct with the
 * same ID and nickname, and Cancel only closes. Arguments are read in onViewCreated, so accountId
 * and nickName hold values only from then on.
 */
package com.pridarix.lormevio.reconfiguration.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseDialogFragmentHm;
import com.hm.hol666.lib.hmevent.EventBusHm;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.DialogBlockReportViewBinding;
import com.pridarix.lormevio.reconfiguration.act.ReportAct;


import app.contract2.LoadView;
import app.event.BlockUserEvent;
import app.presenter2.UserRelationPresenter;
import click.ViewClickListener;

import listener.Analytics;
import relation.BlockListener;

//共享的 屏蔽用户 & 举报用户 dialog
public class BlockReportDialog extends BaseDialogFragmentHm<UserRelationPresenter> implements LoadView {
   private DialogBlockReportViewBinding binding;
   private ReportListener2 reportListener;
   /**
    * Null until onViewCreated reads it; both action buttons treat an empty or null ID as nothing
    * to act on.
    */
   private String accountId;
   private String nickName = "";

   public static void showDialog(FragmentManager fragmentManager, String nickName, String id) {
      // Same as showWithListener with no report listener.
      showWithListener(fragmentManager,nickName,id,null);
   }
   /**
    * @param fragmentManager
    * @param id
    * @param reportListener  回调
    */
   public static void showWithListener(FragmentManager fragmentManager,String nickName, String id, ReportListener2 reportListener) {
      // The ID and nickname go into the arguments Bundle, which the fragment framework keeps
      // across recreation. The listener is set on the instance only.
      BlockReportDialog dialog = new BlockReportDialog();
      Bundle args = new Bundle();
      args.putString("loatheAccountId", id);
      args.putString("nickName", nickName);
      dialog.setReportListener(reportListener);
      dialog.setArguments(args);
      // The tag "block_report_dialog" identifies this dialog in the FragmentManager.
      dialog.show(fragmentManager, "block_report_dialog");
   }

   @Override
   public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
      super.setDialogLayout(dialog, window);
      window.getDecorView().setPadding(0, 0, 0, 0);
      window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
      window.setGravity(Gravity.BOTTOM);
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(true);
   }

   @Override
   public UserRelationPresenter createPresenter() {
      // Passes this dialog as the LoadView, so the presenter's results come back to onUserBlocked.
      return new UserRelationPresenter(this);
   }

   /**
    * Runs the steps in order — toast, BlockListener callbacks, event, dismissal — and passes the
    * same accountId to each of them.
    */
   @Override
   public void onUserBlocked() {
      //拉黑 成功
      Toast.makeText(getContext(), R.string.blocked, Toast.LENGTH_LONG).show();
      for (BlockListener l: Analytics.getBlockListeners()) {
         l.onUserBlocked(accountId);
      }
      EventBusHm.sendEvent(new BlockUserEvent(accountId));
      dismissAllowingStateLoss();
   }

   public void setReportListener(ReportListener2 reportListener) {
      this.reportListener = reportListener;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setStyle(STYLE_NO_FRAME, R.style.dialog_bottom_show_style);
   }

   @Override
   public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(v, savedInstanceState);
      //设置状态栏文字颜色
      ImmersionBar.with(this).statusBarDarkFont(false).navigationBarDarkIcon(true).init();
      if (getArguments() != null && getArguments().containsKey("loatheAccountId")) {
         accountId = getArguments().getString("loatheAccountId");
      }
      if (getArguments() != null && getArguments().containsKey("nickName")) {
         // A null nickName passed to showWithListener is still stored under the key, so this
         // becomes null rather than the "" default.
         nickName = getArguments().getString("nickName");
      }
      binding.tvBlockBtn.setOnClickListener(new ViewClickListener() {
         @Override
         public void onViewClick(View v) {
            // Without an account ID there is nothing to block, so the dialog just closes.
            if(!TextUtils.isEmpty(accountId)){
               showLoadingDialog();
               // The dialog stays open while the request runs; onUserBlocked closes it.
               presenter.dislikeUser(accountId);
            }else{
               dismissAllowingStateLoss();
            }
         }
      });
      binding.tvBlockReportBtn.setOnClickListener(new ViewClickListener() {
         @Override
         public void onViewClick(View v) {
            // The report screen opens only when there is an ID, but the dialog closes either way.
            if(!TextUtils.isEmpty(accountId)){
               openReportScreen();
            }
            dismissAllowingStateLoss();
         }
      });
      binding.tvCancelBtn.setOnClickListener(new ViewClickListener() {
         @Override
         public void onViewClick(View v) {
            dismissAllowingStateLoss();
         }
      });

   }
   /**
    * Uses the same extra keys as this dialog's arguments, "loatheAccountId" and "nickName".
    */
   private void openReportScreen() {
      Intent intent = new Intent(getContext(), ReportAct.class);
      intent.putExtra("loatheAccountId", accountId);
      intent.putExtra("nickName", nickName);
      startActivity(intent);
   }
   @Override
   public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      binding = DialogBlockReportViewBinding.inflate(inflater, container, false);
      return binding.getRoot();
   }

   public interface ReportListener2 {
      void onReasonSelected(int id);
   }

}
