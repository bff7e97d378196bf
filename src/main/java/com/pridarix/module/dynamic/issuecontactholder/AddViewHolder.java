/*
 * Binds the "add" tile of a contact media grid: accept stores the listener and position, and only
 * for a model of type ADD registers this holder as the tile's click handler, which forwards taps
 * to the listener's onAddClick.
 */
package com.pridarix.module.dynamic.issuecontactholder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.pridarix.module.dynamic.R;
import com.pridarix.module.dynamic.model.LocalMediaContactModel;

import gg.ContactContract;

public class AddViewHolder extends IssueBaseViewHolder implements View.OnClickListener {

    private final FrameLayout itemLayout;
    public ContactContract.Listener listener;
    public Integer position;

    public AddViewHolder(@NonNull View itemView) {
        super(itemView);
        itemLayout = itemView.findViewById(R.id.fl_item);
    }

    @Override
    public void accept(ContactContract.Listener listener, LocalMediaContactModel model, Integer position) {
        this.listener = listener;
        this.position = position;
        // A null model keeps the stored listener and position but wires no click; a handler set by
        // an earlier bind stays on the reused view.
        if (model == null) {
            return;
        }
        if (model.getType() == LocalMediaContactModel.Type.ADD) {
            setupClick(listener, model, LocalMediaContactModel.Type.ADD);
        }
    }

    public void setupClick(ContactContract.Listener listener, LocalMediaContactModel model, LocalMediaContactModel.Type type) {
        itemLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the tile's own id triggers the callback, and a null listener turns the tap into a
        // no-op.
        if (v.getId() == R.id.fl_item) {
            if (listener != null) {
                listener.onAddClick();
            }
        }
    }
}
