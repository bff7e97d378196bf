/*
 * Shows the height and weight of the home profile row from the item's LormevioHomeModel, hiding
 * each label and value pair when it has nothing to show. accept records the presenter and position
 * and calls bindProfile only for a non-null model. The views are looked up only in the
 * one-argument constructor, which is the one HiChatPageAdapter uses.
 */
package com.pridarix.module.newmain.fragment.homeholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.contract3.HomeContract;

import com.pridarix.lib.network.bean.LormevioHomeModel;
import com.pridarix.module.newmain.R;
import com.pridarix.module.newmain.model.HomeContactModel;

public class HomeBasicProfileViewHolder extends HomeBaseViewHolder implements View.OnClickListener {
    private TextView weightLabel;
    private TextView weightText;
    private TextView heightLabel;
    private TextView heightText;
    private HomeContract.Presenter listener;
    private Integer position;

    public HomeBasicProfileViewHolder(@NonNull View itemView) {
        super(itemView);
        heightLabel = itemView.findViewById(R.id.tv_height);
        heightText = itemView.findViewById(R.id.tv_height_content);
        weightLabel = itemView.findViewById(R.id.tv_weight);
        weightText = itemView.findViewById(R.id.tv_weight_content);
    }

    public HomeBasicProfileViewHolder(Fragment fragment, View itemView) {
        super(fragment, itemView);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    public void accept(HomeContract.Presenter listener, HomeContactModel model, Integer position) {
        this.listener = listener;
        this.position = position;
        if (model != null) {
            bindProfile(listener, model);
        }
    }


    public void bindProfile(HomeContract.Presenter listener, HomeContactModel model) {
        // The model's data must be a LormevioHomeModel, or the cast throws ClassCastException.
        LormevioHomeModel item = (LormevioHomeModel) model.getData();
        // Height is text, so a null or empty value hides both the label and the value. Both
        // branches set visibility because a recycled holder keeps the last item's state.
        if(TextUtils.isEmpty(item.getHeight())){
            heightLabel.setVisibility(View.GONE);
            heightText.setVisibility(View.GONE);
        }else{
            heightLabel.setVisibility(View.VISIBLE);
            heightText.setVisibility(View.VISIBLE);
            heightText.setText(item.getHeight());
        }
        // Weight is numeric, so 0 means there is none to show; a weight of 65 displays as "65".
        // Both branches reset visibility for recycled holders.
        if(item.getWeight()==0){
            weightLabel.setVisibility(View.GONE);
            weightText.setVisibility(View.GONE);
        }else{
            weightLabel.setVisibility(View.VISIBLE);
            weightText.setVisibility(View.VISIBLE);
            weightText.setText(String.valueOf(item.getWeight()));
        }


    }
}
