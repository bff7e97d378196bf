/*
 * Common base for the contact media grid holders: a RecyclerView holder that is also a
 * three-argument consumer, so an adapter can bind any subclass by calling accept with listener,
 * model and position.
 */
package com.pridarix.module.dynamic.issuecontactholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.module.dynamic.model.LocalMediaContactModel;

import gg.ContactContract;

import app.util2.TriConsumer;

public class IssueBaseViewHolder extends RecyclerView.ViewHolder implements TriConsumer<ContactContract.Listener, LocalMediaContactModel, Integer> {

    public Fragment fragment;

    public IssueBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public IssueBaseViewHolder(Fragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
    }

    /**
     * The default binding does nothing; subclasses override it.
     */
    @Override
    public void accept(ContactContract.Listener listener, LocalMediaContactModel data, Integer position) {

    }
}
