/*
 * Binds an image tile of a contact media grid: accept records the listener and position, and only
 * for a model of type IMAGE registers this holder as click handler on both the photo and the
 * delete overlay. Both views route into the single onClick, which tells them apart by view id.
 */
package com.pridarix.module.dynamic.issuecontactholder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.pridarix.module.dynamic.R;
import com.pridarix.module.dynamic.model.LocalMediaContactModel;
import com.pridarix.widget.RoundImageView;

import gg.ContactContract;

public class ImgViewHolder extends IssueBaseViewHolder implements View.OnClickListener {

    private final FrameLayout deleteView;
    private RoundImageView photo;
    public ContactContract.Listener listener;
    public Integer position;

    public ImgViewHolder(@NonNull View itemView) {
        super(itemView);
        photo = itemView.findViewById(R.id.ivPhoto);
        deleteView = itemView.findViewById(R.id.flDelete);
    }

    @Override
    public void accept(ContactContract.Listener listener, LocalMediaContactModel model, Integer position) {
        this.listener = listener;
        this.position = position;
        // A null model keeps the listener and position but skips the click wiring.
        if (model == null) {
            return;
        }
        if (model.getType() == LocalMediaContactModel.Type.IMAGE) {
            setupClicks(listener, model, LocalMediaContactModel.Type.IMAGE);
        }
    }

    public void setupClicks(ContactContract.Listener listener, LocalMediaContactModel model, LocalMediaContactModel.Type type) {
        photo.setOnClickListener(this);
        deleteView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Photo taps return at once without any callback.
        if (v.getId() == R.id.ivPhoto) {
            return;
        }
        v.getId();
    }
}
