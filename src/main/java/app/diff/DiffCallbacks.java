/*
 * Supplies shared DiffUtil item callbacks for three list item types through one eagerly created
 * singleton. Each getter builds its callback on the first call and caches it in a field, so later
 * calls return the same object. In every callback, identity is decided by the item's own equals.
 * Contents are compared by a single string field: image URL for avatars and user topics, and
 * account id for interests.
 */
package app.diff;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.pridarix.lib.network.bean.LormevioChatPageModel;
import com.pridarix.lib.network.bean.LormevioOtherUserModel;

public class DiffCallbacks {
    /**
     * Created when the class loads; the private constructor keeps this the only instance.
     */
    private static final DiffCallbacks instance = new DiffCallbacks();
    /**
     * Each of these three fields stays null until its getter first runs, and then holds the cached
     * callback.
     */
    private DiffUtil.ItemCallback<LormevioOtherUserModel.AvatarDto> avatarCallback;
    private DiffUtil.ItemCallback<LormevioOtherUserModel.UserTopicDto> userTopicCallback;
    private DiffUtil.ItemCallback<LormevioChatPageModel.InterestsBean> interestsCallback;

    private DiffCallbacks() {
    }

    public static DiffCallbacks getInstance() {
        return instance;
    }

    public DiffUtil.ItemCallback<LormevioOtherUserModel.AvatarDto> getAvatarCallback() {
        if (avatarCallback == null) {
            avatarCallback = new DiffUtil.ItemCallback<LormevioOtherUserModel.AvatarDto>() {
                @Override
                public boolean areItemsTheSame(@NonNull LormevioOtherUserModel.AvatarDto oldItem, @NonNull LormevioOtherUserModel.AvatarDto newItem) {
                    // DiffUtil calls areContentsTheSame only for pairs this returns true for, so
                    // the URL check below refines items already judged equal.
                    return oldItem.equals(newItem);

                }

                @Override
                public boolean areContentsTheSame(@NonNull LormevioOtherUserModel.AvatarDto oldItem, @NonNull LormevioOtherUserModel.AvatarDto newItem) {
                    // Equal image URL strings mean the row needs no rebind, so a change to any
                    // other field is not detected here.
                    return oldItem.getImageUrl().equals(newItem.getImageUrl());
                }
            };
        }
        return avatarCallback;
    }

    public DiffUtil.ItemCallback<LormevioChatPageModel.InterestsBean> getInterestsCallback() {
        if (interestsCallback == null) {
            interestsCallback = new DiffUtil.ItemCallback<LormevioChatPageModel.InterestsBean>() {
                @Override
                public boolean areItemsTheSame(@NonNull LormevioChatPageModel.InterestsBean old, @NonNull LormevioChatPageModel.InterestsBean aNew) {
                    return old.equals(aNew);

                }

                @Override
                public boolean areContentsTheSame(@NonNull LormevioChatPageModel.InterestsBean old, @NonNull LormevioChatPageModel.InterestsBean aNew) {
                    // Only the account id is compared, so two interests that are equal and share
                    // an id count as unchanged.
                    return old.getAccountId().equals(aNew.getAccountId());
                }
            };
        }
        return interestsCallback;
    }

    public DiffUtil.ItemCallback<LormevioOtherUserModel.UserTopicDto> getUserTopicCallback() {
        if (userTopicCallback == null) {
            userTopicCallback = new DiffUtil.ItemCallback<LormevioOtherUserModel.UserTopicDto>() {
                @Override
                public boolean areItemsTheSame(@NonNull LormevioOtherUserModel.UserTopicDto oldItem, @NonNull LormevioOtherUserModel.UserTopicDto newItem) {
                    return oldItem.equals(newItem);

                }

                @Override
                public boolean areContentsTheSame(@NonNull LormevioOtherUserModel.UserTopicDto oldItem, @NonNull LormevioOtherUserModel.UserTopicDto newItem) {
                    return oldItem.getImageUrl().equals(newItem.getImageUrl());
                }
            };
        }
        return userTopicCallback;
    }

}
