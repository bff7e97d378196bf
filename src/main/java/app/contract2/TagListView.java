package app.contract2;

import app.net.ResultView;

import java.util.List;

/**
 * showTags receives a count separately from the tag list itself.
 */
public interface TagListView extends ResultView {
    void showTags(int count, List<String> tags);

    void showEmpty();
}
