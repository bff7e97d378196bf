/*
 * Footer row of the home list. accept keeps only the presenter and binds no item data, so the row
 * shows its inflated layout as it is.
 */
package com.pridarix.module.newmain.fragment.homeholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.contract3.HomeContract;

import com.pridarix.module.newmain.model.HomeContactModel;

public class HomeBottomViewHolder extends HomeBaseViewHolder {
    private HomeContract.Presenter listener;

    public HomeBottomViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public HomeBottomViewHolder(Fragment fragment, View itemView) {
        super(fragment, itemView);

    }

    @Override
    public void accept(HomeContract.Presenter listener, HomeContactModel model, Integer position) {
        this.listener = listener;
    }
}
