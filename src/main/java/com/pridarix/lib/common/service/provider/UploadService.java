package com.pridarix.lib.common.service.provider;

import androidx.annotation.NonNull;

import java.util.List;

import listener.OnUploadListener;

/**
 * 上传服务
 */
public interface UploadService {
    /**
     * 上传文件的接口
     *
     * @param filePath   文件路径
     * @param uploadType 上传类型
     * @param xCallback  回调
     */
    void upload(@NonNull String filePath, UploadContract.UPLOAD_TYPE uploadType, UploadContract.FILE_EXTEND fileExtend, OnUploadListener xCallback);

    /**
     * 上传多个文件的接口
     *
     * @param filePaths  文件路径
     * @param uploadType 上传类型
     * @param xCallback  回调
     */
    void uploadAll(@NonNull List<String> filePaths, UploadContract.UPLOAD_TYPE uploadType, UploadContract.FILE_EXTEND fileExtend, OnUploadListener xCallback);
}
