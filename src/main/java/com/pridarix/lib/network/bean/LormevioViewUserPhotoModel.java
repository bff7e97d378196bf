package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioViewUserPhotoModel implements Serializable {

    private List<UserPhoto> userPhotoList;

    public List<UserPhoto> getUserPhotoList() {
        return userPhotoList;
    }

    public static class UserPhoto implements Serializable {

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
