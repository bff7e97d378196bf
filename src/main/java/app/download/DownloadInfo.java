/*
 * Mutable holder for one download's details: a title, a length, the source Uri, a local file path,
 * an int status and a file name. Each is a public field with a plain getter and setter. title and
 * filePath start as empty strings, uri and fileName start null, and status and length start at
 * zero.
 */
package app.download;

import android.net.Uri;

public class DownloadInfo {

    public String title="";
    public long length;
    public Uri uri;
    public String filePath="";

    public int status;
    public String fileName;

    public int getStatus() {
        return status;
    }
    public String getFileName() {
        return fileName;
    }

    public String getTitle() {
        return title;
    }

    public long getLength() {
        return length;
    }

    public Uri getUri() {
        return uri;
    }

    public String getFilePath() {
        return filePath;
    }

    public DownloadInfo() {
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }


    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }


}
