package avatar;

/**
 * One visitor avatar of the VIP center's visited tab (VipCenterNewActivity -> CenterLikeAdapter).
 * unlocked: the user may see who visited (the tab's checkVisited), so the avatar is shown clear.
 */
public class VisitedAvatarItem {

    public boolean unlocked;
    private String avatarUrl;

    public void setCheckVisited(boolean checkVisited) {
        this.unlocked = checkVisited;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
