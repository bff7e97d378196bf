/*
 * Adapter for the media row on the compose screen. It maps a view type either to an add holder
 * inflated from item_release_add or to an image holder inflated from item_icissue_img. It reports
 * zero items and view type 0, so the list shows no rows. The presenter set by the activity is kept
 * in a field.
 */
package com.pridarix.module.dynamic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.module.dynamic.R;
import com.pridarix.module.dynamic.issuecontactholder.AddViewHolder;
import com.pridarix.module.dynamic.issuecontactholder.ImgViewHolder;
import com.pridarix.module.dynamic.model.LocalMediaContactModel;

import contract.DynamicIssueContract;

import app.util2.TriConsumer;

public class DynamicIssueImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Given by DynamicIssueActivity through setListener before the adapter is attached.
     */
    private DynamicIssueContract.Presenter listener;

    public void setListener(DynamicIssueContract.Presenter listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof TriConsumer){
            TriConsumer triConsumer = (TriConsumer) holder;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are compared with the int values of LocalMediaContactModel.Type: ADD gives an
        // AddViewHolder and IMAGE gives an ImgViewHolder.
        if (viewType == LocalMediaContactModel.Type.ADD.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_add, parent, false);
            return new AddViewHolder(view);
        } else if (viewType == LocalMediaContactModel.Type.IMAGE.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icissue_img, parent, false);
            return new ImgViewHolder(view);
        } else {
            return null;
        }
    }

}
