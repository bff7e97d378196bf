/*
 * Shows a bottom-anchored sheet where the user picks one of seven report reasons from a
 * TextPicker. The caller passes a one-based reportType through the arguments bundle, and
 * onViewCreated turns it into the row that starts selected. The OK and Next buttons both read the
 * picker's current position and text, pass them to the optional ReportDescListener, and then
 * dismiss. The listener lives only in a field and not in the arguments bundle, so an instance the
 * system rebuilds from its arguments starts with no listener.
 */
package com.pridarix.lormevio.reconfiguration.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseDialogFragmentHm;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.DialogSelectReportDescViewBinding;
import com.brabevia.datepicker.text.TextPicker;

import app.net.BasePresenter;

import java.util.ArrayList;

import click.ViewClickListener;

public class SelectReportDescDialog extends BaseDialogFragmentHm<BasePresenter> {
    private DialogSelectReportDescViewBinding binding;
    private ReportDescListener listener;

    public interface ReportDescListener {
        void onSelected(int selectPos, String str);
    }

    /**
     * With no listener, the chosen reason is not reported anywhere; the sheet only shows and
     * dismisses.
     */
    public static void showDialog(FragmentManager fm, int reportType) {
        showWithListener(fm, reportType, null);
    }

    public static void showWithListener(FragmentManager fm, int reportType, ReportDescListener listener) {
        SelectReportDescDialog fragment = new SelectReportDescDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("reportType", reportType);
        fragment.setListener(listener);
        fragment.setArguments(bundle);
        fragment.show(fm, "select_report_desc_dialog");
    }

    @Override
    public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
        super.setDialogLayout(dialog, window);
        View decorView = window.getDecorView();
        /// 去掉背景自带padding与宽度保证充满底部
        decorView.setPadding(0, 0, 0, 0);
        // The sheet spans the full width and is only as tall as its content; together with the
        // gravity below, it sits at the bottom edge.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);//响应返回键
        dialog.setCanceledOnTouchOutside(true);
    }

    public void setListener(ReportDescListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.dialog_bottom_show_style);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSelectReportDescViewBinding.inflate(inflater, container, false);
        // Makes the system bars transparent while this sheet is showing, with light status-bar
        // text and dark navigation icons on white.
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().statusBarDarkFont(false).navigationBarDarkIcon(true).navigationBarColor("#ffffff").init();
        return binding.getRoot();
    }


    @Override
    public BasePresenter createPresenter() {
        // No presenter is used, because the code here never makes a request.
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<String> reportList = new ArrayList<>();
        reportList.add(getString(R.string.spam));
        reportList.add(getString(R.string.malicious_harassment));
        reportList.add(getString(R.string.pronographic_vulgarity));
        reportList.add(getString(R.string.photo_fraud));
        reportList.add(getString(R.string.illegal_act));
        reportList.add(getString(R.string.unde_rage));
        reportList.add(getString(R.string.not_interested));

        // The order of this list fixes the positions sent to the listener. For example, position 0
        // is spam and position 6 is not_interested.
        binding.textPicker.setDateList(reportList);

        if (getArguments() != null) {
            if (getArguments().containsKey("reportType")) {
                int backTag = getArguments().getInt("reportType");
                // reportType is one-based, and -1 means none, which selects the first row. For
                // example, reportType 3 selects index 2 and -1 selects index 0.
                binding.textPicker.selectPosition(backTag == -1 ? 0 : backTag - 1, false);//后面的参数代表是否有动画
            }
        }

        // Cancel dismisses the sheet without calling the listener.
        binding.tvCancelBtn.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        binding.tvOkBtn.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (listener != null) {
                    listener.onSelected(binding.textPicker.getSelectedPos(), binding.textPicker.getSelectedText());
                }
                dismissAllowingStateLoss();
            }
        });

        // Scrolling the picker is only logged; the listener hears about a choice only when OK or
        // Next is tapped.
        binding.textPicker.setOnSelectedStrListener(new TextPicker.TextSelectedListener() {
            @Override
            public void onSelected(int selectPos, String str) {
                Log.e("TAG", "onSelectedStr----selectPos=: " + selectPos + "    " + "str=: " + str);
            }
        });

        // Next does exactly what OK does: it reports the current selection and then dismisses.
        binding.tvNextBtn.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (listener != null) {
                    listener.onSelected(binding.textPicker.getSelectedPos(), binding.textPicker.getSelectedText());
                }
                dismissAllowingStateLoss();
            }
        });
    }

}
