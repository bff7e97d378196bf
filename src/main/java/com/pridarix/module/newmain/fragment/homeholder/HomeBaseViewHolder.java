/*
 * Base for the home-list holders. It makes each one a TriConsumer of presenter, model and
 * position, which is how HiChatPageAdapter hands them data. The default accept does nothing, so a
 * subclass that shows data overrides it.
 */
package com.pridarix.module.newmain.fragment.homeholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.contract3.HomeContract;
import app.util2.TriConsumer;

import com.pridarix.module.newmain.model.HomeContactModel;

public class HomeBaseViewHolder extends RecyclerView.ViewHolder implements TriConsumer<HomeContract.Presenter, HomeContactModel, Integer> {

    /**
     * Set only by the two-argument constructor, and null otherwise.
     */
    public Fragment fragment;

    public HomeBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public HomeBaseViewHolder(Fragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
    }


    @Override
    public void accept(HomeContract.Presenter homeLitener, HomeContactModel model,  Integer  position) {

    }


}
