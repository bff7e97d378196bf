/*
 * Shows a tag row with five different labels picked at random from a fixed list of twelve. On each
 * bind, pickRandomTagIndices draws the indices and selectedTagNames turns them into strings.
 * bindTags then hands those strings to the FlowTagAdapter and sets that adapter on the flow
 * layout, so a rebound or recycled row can show a different five.
 */
package com.pridarix.module.newmain.fragment.homeholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.contract3.HomeContract;
import app.flowtag.FlowTagAdapter;

import com.pridarix.lib.network.bean.LormevioHomeModel;
import com.pridarix.module.newmain.R;
import com.pridarix.module.newmain.model.HomeContactModel;
import com.pridarix.widget.flow.CustomTagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HomeTagViewHolder extends HomeBaseViewHolder implements View.OnClickListener {

    private CustomTagFlowLayout tagLayout;

    private FlowTagAdapter tagAdapter;
    private HomeContract.Presenter listener;
    private Integer position;
    /**
     * One generator per holder, shared by every draw it makes.
     */
    private Random random = new Random();
    /**
     * Only indices from randomTagIndex are used, which covers every label.
     */
    private String[] tagLabels = {
            "😨 Lonely",
            "😍 Hot",
            "🤘 Rock",
            "😺 Memes",
            "🥯 Baking",
            "🎾 Tennis",
            "🏹 Archery",
            "🏠 Staycations",
            "📸 Photography",
            "🍩 Doughnut",
            "🍔 Hamburger",
            "🧀 Cheese"
    };

    public HomeTagViewHolder(@NonNull View itemView) {
        super(itemView);
        tagLayout = itemView.findViewById(R.id.cf_item_moving);
        // The tag adapter is created once and reused on every bind, and setTags replaces its
        // labels each time.
        tagAdapter = new FlowTagAdapter(itemView.getContext(), null, 1);

    }

    public HomeTagViewHolder(Fragment fragment, View itemView) {
        super(fragment, itemView);

    }

    private List<String> selectedTagNames() {
        List<String> tagNames = new ArrayList<>();
        List<Integer> tagIndices = pickRandomTagIndices();
        for (int i = 0; i < tagIndices.size(); i++) {
            // Example: indices [3, 0, 11, 7, 5] give Memes, Lonely, Cheese, Staycations and
            // Tennis, in that order.
            int index = tagIndices.get(i);
            tagNames.add(tagLabels[index]);
        }
        return tagNames;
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
            bindTags(listener, model);
        }
    }


    public int randomTagIndex() {
        // Returns 0 to length-1, which is 0 to 11 for the twelve labels here.
        return random.nextInt(tagLabels.length);
    }

    public List<Integer> pickRandomTagIndices() {
        List<Integer> tagIndices = new ArrayList<>();

        // 生成 5 个不重复的随机索引值
        for(int itemsToGet = 5; itemsToGet > 0; itemsToGet -= 1) {
            // On the first outer turn this loop fills the list to five distinct indices. On later
            // turns the size already exceeds itemsToGet, so nothing more is added. A draw that
            // repeats an index is thrown away and drawn again, so this needs at least five labels
            // to finish.
            while(tagIndices.size() < itemsToGet) {
                int index = randomTagIndex();
                if (!tagIndices.contains(index)) {
                    tagIndices.add(index);
                }
            }
        }

        return tagIndices;
    }



    public void bindTags(HomeContract.Presenter listener, HomeContactModel model) {
        LormevioHomeModel data = (LormevioHomeModel) model.getData();
        tagAdapter.setTags(selectedTagNames());
        tagLayout.setAdapter(tagAdapter);
    }

}
