/*
 * Carries a type-5 file message in the NIM SDK FileAttachment fields path, md5, url and size. The
 * data constructor fills these from a JSON object, and toJson writes them back inside the envelope
 * that NimCustomAttachParser.packData builds.
 */
package com.pridarix.lormevio.nimkit.extension;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

public class SnapChatAttachment extends FileAttachment {

    private static final String PATH_KEY = "path";
    private static final String SIZE_KEY = "size";
    private static final String MD5_KEY = "md5";
    private static final String URL_KEY = "url";


    /**
     * The parser returns an instance built here for a payload without data, so path, md5, url
     * and size start unset.
     */
    public SnapChatAttachment() {

    }

    public SnapChatAttachment(JSONObject data) {
        this.parseFields(data);
    }

    private void parseFields(JSONObject dataObject) {
        path = dataObject.getString(PATH_KEY);
        md5 = dataObject.getString(MD5_KEY);
        url = dataObject.getString(URL_KEY);
        // An absent size key leaves size at 0.
        size = dataObject.containsKey(SIZE_KEY) ? dataObject.getLong(SIZE_KEY) : 0;
    }



    @Override
    public  String  toJson(boolean send){
        JSONObject dataObject = new JSONObject();
        try {
            // path is written only when send is false, and md5 only when it is non-empty. Example:
            // send true, path "/a", empty md5, url "u" and size 10 give a data object holding only
            // url "u" and size 10, under type 5.
            if ( !send && !TextUtils.isEmpty(path)) {
                dataObject.put(PATH_KEY,path);
            }
            if (!TextUtils.isEmpty(md5)){
                dataObject.put(MD5_KEY, md5);
            }
            dataObject.put(URL_KEY, url);
            dataObject.put(SIZE_KEY, size);
        }catch (Exception e){
            e.printStackTrace();
        }

        return NimCustomAttachParser.packData(5,dataObject);

    }


}
