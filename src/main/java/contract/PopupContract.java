package contract;

/**
 * Success popup screen: the presenter reads the content from the start bundle and opens the button
 * link.
 */
public class PopupContract {

    public interface Presenter {
        void next();
    }

    public interface View {
        void showPopup(String content, String btnName, String otherAvatar, String giftType);

        void openUrl(String url);
    }

    public interface PopupView extends View {
        void showContent(String content, String btnName, String otherAvatar, String giftType);

        void onSkipUrl(String url);

        @Override
        default void showPopup(String content, String btnName, String otherAvatar, String giftType) {
            showContent(content, btnName, otherAvatar, giftType);
        }

        @Override
        default void openUrl(String url) {
            onSkipUrl(url);
        }
    }
}
