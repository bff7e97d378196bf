/*
 * Shows a list of label groups built from a list of medals, lets the user pick a label, and
 * reports the last picked label when the popup closes. The constructor builds the adapter from the
 * medals, or dismisses at once when the list is null. Picks from the adapter are kept in
 * selectedTag, and onDismiss hands that value to the listener set through setOnTagSelectListener.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.dynamic.adapter.AddMedalAdapter;
import com.pridarix.lib.network.bean.LormevioLabModel;
import com.pridarix.lib.network.bean.LormevioMedalModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import razerdp.basepopup.BasePopupWindow;

public class AddMedalPop extends BasePopupWindow {

    private Context context;
    /**
     * Last label the adapter reported as selected. It stays null if nothing was picked and is not
     * reset when a label is unselected.
     */
    private String selectedTag;
    private OnTagSelectListener listener;
    private List<LormevioMedalModel> medals;
    public AddMedalAdapter adapter;

    public interface OnTagSelectListener {
        void onSelected(String tag);
    }

    @BindView(R.id.rl_pop_medal)
    public RecyclerView rlMedal;

    @BindView(R.id.iv_pop_medal_close)
    public ImageView ivClose;

    public AddMedalPop(Context context, List<LormevioMedalModel> medals) {
        super(context);
        this.context = context;
        this.medals = medals;
        // With a null list no adapter is created and dismiss is called, but the close icon is
        // still wired below.
        if (this.medals != null) {
            setupAdapter();
        } else {
            dismiss();
        }

        ivClose.setOnClickListener(this::onCloseClick);
    }

    private void setupAdapter() {
        adapter = new AddMedalAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rlMedal.setLayoutManager(manager);
        rlMedal.setAdapter(adapter);

        List<String> tagList = new ArrayList<>();
        List<LormevioLabModel> labList = new ArrayList<>();

        // distinct tag types, in first-seen order
        Set<String> tagSet = new LinkedHashSet<>(medals.size());
        for (int i = 0; i < medals.size(); i++) {
            tagSet.add(medals.get(i).getTagType());
        }

        tagList.clear();
        tagList.addAll(tagSet);

        // One group is built for each distinct tag type, and its labels hold that tag type once
        // for every medal that carries it. For medals typed A, B, A the groups are A with labels
        // [A, A] and B with labels [B].
        for (int i = 0; i < tagList.size(); i++) {
            LormevioLabModel lormevioLabModel = new LormevioLabModel();
            List<String> list = new ArrayList<>();
            lormevioLabModel.setGroupName(tagList.get(i));

            for (int j = 0; j < medals.size(); j++) {
                if (tagList.get(i).equals(medals.get(j).getTagType())) {
                    list.add(medals.get(j).getTagType());
                }
            }
            lormevioLabModel.setLabels(list);
            labList.add(lormevioLabModel);
        }

        adapter.setNewData(labList);
        adapter.bindToRecyclerView(rlMedal);
        adapter.setListener(new AddMedalAdapter.OnLabelSelectListener() {
            @Override
            public void onLabelSelected(List<String> list, int position, String data, int index) {
                // Only the selected text is kept; the list, position and index arguments are
                // ignored.
                selectedTag = data;
            }

            @Override
            public void onLabelUnselected(List<String> list, int position, int index) {

            }
        });
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.pop_medal_layout);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    /**
     * The show and dismiss animations are loaded from animation resources with the stored context
     * each time they are requested.
     */
    @Override
    public Animation onCreateShowAnimation() {
        return AnimationUtils.loadAnimation(context, R.anim.animation_bottom_in);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationUtils.loadAnimation(context, R.anim.animation_bottom_out);
    }

    @Override
    public void onDismiss() {
        // The listener runs after the base dismissal on every close, the close icon included, and
        // receives null when nothing was selected.
        super.onDismiss();
        if (listener != null) {
            listener.onSelected(selectedTag);
        }
    }
}
