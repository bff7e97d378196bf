/*
 * Shows a bottom-anchored, full-width dialog with a single action. Tapping it calls the listener's
 * onClick, if a listener is set, and then closes the dialog. Outside touches and back presses also
 * close it.
 */
package com.pridarix.lormevio.reconfiguration.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseDialogFragmentHm;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.DialogAddHeadTipsViewBinding;

import app.net.BasePresenter;
import click.ViewClickListener;

public class AddHeadTipsDialog extends BaseDialogFragmentHm<BasePresenter> {
   private DialogAddHeadTipsViewBinding binding;

   /**
    * Can stay null; the click handler checks for that before calling it.
    */
   private AddHeadTipsListener listener;

   @Override
   public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
      super.setDialogLayout(dialog, window);
      // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges.
      window.getDecorView().setPadding(0, 0, 0, 0);
      window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
      window.setGravity(Gravity.BOTTOM);
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(true);
   }


   public void setListener(AddHeadTipsListener listener) {
      this.listener = listener;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setStyle(STYLE_NO_FRAME, R.style.dialog_bottom_show_style);
   }

   @Override
   public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(v, savedInstanceState);
      // getDialog() can be null when the fragment is not shown as a dialog, so the cancel settings
      // are applied only when a dialog exists.
      if (getDialog() != null) {
         getDialog().setCancelable(true);
         getDialog().setCanceledOnTouchOutside(true);
      }
      // binding is assigned in createView; this line depends on that having run first.
      binding.popToAdd.setOnClickListener(new ViewClickListener() {
         @Override
         public void onViewClick(View v) {
            if (listener != null) {
               listener.onClick();
            }
            // dismissAllowingStateLoss still closes the dialog if the host's state has already
            // been saved.
            dismissAllowingStateLoss();
         }
      });

   }

   @Override
   public BasePresenter createPresenter() {
      return null;
   }

   @Override
   public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      binding = DialogAddHeadTipsViewBinding.inflate(inflater, container, false);
      //设置状态栏文字颜色
      ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().statusBarDarkFont(false).navigationBarDarkIcon(true).navigationBarColor("#ffffff").init();
      return binding.getRoot();
   }

   public interface AddHeadTipsListener {

      void onClick();

   }
}
