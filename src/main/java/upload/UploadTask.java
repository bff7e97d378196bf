/*
 * Mutable holder for one file upload: its position and the total count, start and end progress
 * values, upload type and extension, sign model, local path and name, and remote URL.
 */
package upload;

import com.pridarix.lib.common.service.model.UploadSignModel;
import com.pridarix.lib.common.service.provider.UploadContract;

public class UploadTask {

    public int position;
    public int total;
    public float startProgress;
    public float endProgress;
    public UploadContract.UPLOAD_TYPE uploadType;
    public UploadContract.FILE_EXTEND fileExtend;
    public UploadSignModel signModel;
    public String filePath;
    public String fileName;
    public String remoteUrl;
}
