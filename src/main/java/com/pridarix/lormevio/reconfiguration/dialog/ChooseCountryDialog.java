/*
 * Lets the user pick a country from a wheel-style text picker in a bottom-anchored dialog. The
 * country list comes from the registration config JSON kept in PrefsManager, and each entry is
 * shown as its name, three spaces and "+code", with Canada moved to the front. An optional "name"
 * argument preselects the matching country. OK passes the chosen country to the listener, and both
 * OK and Cancel close the dialog.
 */
package com.pridarix.lormevio.reconfiguration.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseDialogFragmentHm;
import com.hm.hol666.lib.hmmodel.HMRegisterConfigModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.DialogChooseCountryBinding;

import java.util.ArrayList;
import java.util.List;

import app.net.BasePresenter;
import app.util2.JsonUtils;

import util.PrefsManager;

public class ChooseCountryDialog extends BaseDialogFragmentHm<BasePresenter> {
   /**
    * Parallel to displayNames: index i in the picker and index i here always refer to the same
    * country, which is what lets OK map the picker position back to a country.
    */
   private final List<HMRegisterConfigModel.CountryCodesBean> countries = new ArrayList<>();
   private BaseQuickAdapter<HMRegisterConfigModel.CountryCodesBean, BaseViewHolder> adapter;
   private DialogChooseCountryBinding binding;
   private CountrySelectListener listener;
   private String selectedName = "";
   private List<String> displayNames = new ArrayList<>();

   @Override
   public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
      super.setDialogLayout(dialog, window);
      window.getDecorView().setPadding(0, 0, 0, 0);
      window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
      window.setGravity(Gravity.BOTTOM);
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(true);
   }

   private void onCancelClicked(View v) {
      dismissAllowingStateLoss();
   }

   public void setListener(CountrySelectListener listener) {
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
      //设置状态栏文字颜色
      ImmersionBar.with(this).statusBarDarkFont(false).navigationBarDarkIcon(true).navigationBarColor("#ffffff").init();
      // Cleared first so that running onViewCreated again on the same instance does not add every
      // country a second time.
      countries.clear();
      displayNames.clear();
      String jsonString = PrefsManager.getInstance().getString("key_regist_config");
      HMRegisterConfigModel configModel = JsonUtils.getInstance().fromJson(jsonString, HMRegisterConfigModel.class);
      // With no stored config, or with no country codes in it, the picker gets an empty list and
      // OK returns nothing.
      if (configModel != null) {
         if (configModel.getCountryCodes() != null) {
            for (int i = 0; i < configModel.getCountryCodes().size(); i++) {
               // Only an entry with both brief "CA" and name "Canada" is moved to the front, so
               // [US, CA, MX] becomes [CA, US, MX]. Both lists insert at index 0 in the same step
               // to keep them aligned.
               if("CA".equals(configModel.getCountryCodes().get(i).getNameBrief()) && "Canada".equals(configModel.getCountryCodes().get(i).getName())){
                  // With a code of 1 this gives "Canada   +1".
                  displayNames.add(0,configModel.getCountryCodes().get(i).getName() + "   +"+configModel.getCountryCodes().get(i).getCode());
                  countries.add(0,configModel.getCountryCodes().get(i));
               }else{
                  displayNames.add(configModel.getCountryCodes().get(i).getName() + "   +"+configModel.getCountryCodes().get(i).getCode());
                  countries.add(configModel.getCountryCodes().get(i));
               }
            }
         }
      }
      binding.tpTextPicker.setDateList(displayNames);
      if (getArguments() != null && getArguments().containsKey("name")) {
         // Matches on the plain country name, not the display string. If nothing matches, the
         // picker keeps its own default position.
         selectedName = getArguments().getString("name", "");
         if (!TextUtils.isEmpty(selectedName)) {
            for (int j = 0; j < countries.size(); j++) {
               if (selectedName.equals(countries.get(j).getName())) {
                  binding.tpTextPicker.selectPosition(j,false);
                  break;
               }
            }
         }
      }
      binding.tvOkBtn.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // When the list is empty or the picker position is past its end, no country is sent,
            // but the dialog still closes.
            if (listener != null && !countries.isEmpty() && binding.tpTextPicker.getSelectedPos() < countries.size()) {
               listener.onCountrySelected(countries.get(binding.tpTextPicker.getSelectedPos()));
            }
            dismissAllowingStateLoss();
         }
      });
      binding.tvCancelBtn.setOnClickListener(this::onCancelClicked);
   }

   @Override
   public BasePresenter createPresenter() {
      return null;
   }

   @Override
   public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      binding = DialogChooseCountryBinding.inflate(inflater, container, false);
      return binding.getRoot();
   }

   public interface CountrySelectListener {

      void onCountrySelected(HMRegisterConfigModel.CountryCodesBean country);
   }
}
