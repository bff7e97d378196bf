/*
 * Pairs one HMTopicPushPopModel with a list of HMTopicModel entries. Both are stored and returned
 * by reference with no copying, and either may be null when never set.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;
import java.util.List;

public class HMTopicsModel implements Serializable {
    private HMTopicPushPopModel topicPushPop;
    private List<HMTopicModel> topics;

    public HMTopicPushPopModel getTopicPushPop() {
        return topicPushPop;
    }

    public void setTopicPushPop(HMTopicPushPopModel topicPushPop) {
        this.topicPushPop = topicPushPop;
    }

    public List<HMTopicModel> getTopics() {
        return topics;
    }

    public void setTopics(List<HMTopicModel> topics) {
        this.topics = topics;
    }
}
