/*
 * Holds the fields of an upload signature, filled from JSON by Gson through the `@SerializedName`
 * keys and passed between Android components as a `Parcelable`. The `Parcel` constructor and
 * `writeToParcel` handle the same seven strings in the same order, and `CREATOR` rebuilds
 * instances from a parcel through that constructor. The two sides must stay in step: adding a
 * field or reordering one side alone makes every later field read the wrong value.
 */
package com.pridarix.lib.common.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UploadSignModel implements Parcelable {

    /**
     * Each annotation maps a snake_case JSON key to its field, for example base_url to `baseUrl`,
     * so renaming a field does not change the JSON it reads.
     */
    @SerializedName("bucket")
    private String bucket;

    @SerializedName("sign")
    private String sign;

    @SerializedName("path")
    private String path;

    @SerializedName("base_url")
    private String baseUrl;

    @SerializedName("directory")
    private String directory;

    @SerializedName("file_name")
    private String fileName;

    @SerializedName("upload_url")
    private String uploadUrl;

    /**
     * No-argument constructor; all fields stay null until Gson or the setters fill them.
     */
    public UploadSignModel() {

    }

    /**
     * Reads in exactly the order `writeToParcel` writes: bucket, sign, path, base URL, directory,
     * file name, upload URL.
     */
    public UploadSignModel(Parcel in) {
        bucket = in.readString();
        sign = in.readString();
        path = in.readString();
        baseUrl = in.readString();
        directory = in.readString();
        fileName = in.readString();
        uploadUrl = in.readString();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getBucket() {
        return bucket;
    }

    public String getDirectory() {
        return directory;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no special objects such as file
        // descriptors.
        return 0;
    }

    public String getPath() {
        return path;
    }

    public String getSign() {
        return sign;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is the contract with the `Parcel` constructor; any change must be mirrored
        // there.
        dest.writeString(bucket);
        dest.writeString(sign);
        dest.writeString(path);
        dest.writeString(baseUrl);
        dest.writeString(directory);
        dest.writeString(fileName);
        dest.writeString(uploadUrl);
    }

    /**
     * Required by `Parcelable`: `createFromParcel` delegates to the `Parcel` constructor, and
     * `newArray` gives Android a typed array of the requested size.
     */
    public static final Creator<UploadSignModel> CREATOR = new Creator<UploadSignModel>() {
        @Override
        public UploadSignModel createFromParcel(Parcel in) {
            return new UploadSignModel(in);
        }

        @Override
        public UploadSignModel[] newArray(int size) {
            return new UploadSignModel[size];
        }
    };
}
