package register;

import com.hm.hol666.lib.hmmodel.HMUserModel;

import java.util.List;

import app.net.ResultView;
import okhttp3.MultipartBody;

/**
 * The registration screen (name, sex, birthday, avatar) as its presenter reports to it.
 */
public interface ImproveInformationView extends ResultView {
    /** The avatar is uploaded; its server url is handed back. */
    void onAvatarUploaded(String url);

    /** The avatar upload failed after the retries; the parts can be sent again. */
    void onUploadFailed(int retryCount, List<MultipartBody.Part> parts, Throwable tr);

    /** The profile was saved; the app may log in to IM and finish the login. */
    void onAppLoginReady();

    /** The session user after registration. */
    void onUserInfoReceived(HMUserModel userModel);

    void onRegisterFailed(int errorCode, String msg);
}
