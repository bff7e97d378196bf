package com.pridarix.lormevio.ui.vip.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pridarix.lib.network.bean.LormevioSuccessPop4Model;
import com.pridarix.lormevio.databinding.PopSuccess4LayoutBinding;
import com.pridarix.lormevio.ui.vip.adapter.Success4Adapter;

import razerdp.basepopup.BasePopupWindow;

/**
 * Follows SuccessPop3 after a purchase: the coupons granted, listed by Success4Adapter; the button
 * closes it.
 */
public class SuccessPop4 extends BasePopupWindow {
    private PopSuccess4LayoutBinding binding;

    public SuccessPop4(Context context, LormevioSuccessPop4Model model) {
        super(context);
        // The reply bean carries no fields yet, so the coupon list starts empty.
        binding.rvPopSuccess4.setLayoutManager(new LinearLayoutManager(context));
        binding.rvPopSuccess4.setAdapter(new Success4Adapter(null));
        binding.tvPopSuccess4Btn.setOnClickListener(v -> dismiss());
    }

    @Override
    public View onCreateContentView() {
        binding = PopSuccess4LayoutBinding.bind(createPopupById(com.pridarix.lormevio.R.layout.pop_success_4_layout));
        return binding.getRoot();
    }
}
