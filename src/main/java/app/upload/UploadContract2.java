/*
 * Pairs the upload actions a presenter offers with the callbacks it reports to. UploadView extends
 * PopupPresenter, so it also carries popup lifecycle hooks. UploadResultView receives uploaded
 * URLs or an error, each alongside the parts that were sent.
 */
package app.upload;

import android.content.Context;

import java.util.List;

import okhttp3.MultipartBody;

import app.popup2.PopupPresenter;
import app.popup2.UploadBaseCallback;

public class UploadContract2 {

    public interface UploadView extends PopupPresenter {
        // 上传视频和封面
        void uploadVideoFile(Context context,String videoPath, String coverPath);

        // 上传文件，返回单个地址
        void uploadImageParts(List<MultipartBody.Part> parts);

        // 上传文件，返回地址列表
        void uploadFileParts(List<MultipartBody.Part> parts);
    }

    public interface UploadResultView extends UploadBaseCallback {
        // 返回上传结果，失败时 fileUrls 为 null
        void onUploadSuccess(List<String> fileUrls, List<MultipartBody.Part> uploadParts);

        // 返回上传对应的文件和异常
        void onUploadError(Throwable throwable, List<MultipartBody.Part> uploadParts);
    }

}
