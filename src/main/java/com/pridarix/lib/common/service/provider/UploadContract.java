/*
 * Groups the codes used by uploads: why a file is uploaded and what kind of file it is. Each
 * constant carries a fixed int returned by its getter.
 */
package com.pridarix.lib.common.service.provider;

public interface UploadContract {

    /**
     * Codes are not contiguous, since 2 is skipped, so `getType` differs from `ordinal()`: AVATAR
     * has ordinal 0 but type 1.
     */
    public enum UPLOAD_TYPE {
        AVATAR(1),  //上传头像
        CIRCLE_IMG(3),  //动态图片类型
        CIRCLE_VIDEO(4),  //动态视频类型
        CIRCLE_AUDIO(5),  //动态语音
        CHAT_IMAGE(6), //聊天图片
        CHAT_VIDEO(7), //聊天视频
        CHAT_AUDIO(8),//聊天语音
        ANCHOR_APPLY(9);  //上传主播认证

        private int type;

        UPLOAD_TYPE(int type) {
            this.type = type;
        }

        public int getType() {
            return this.type;
        }
    }

    //上传文件的类型 图片 视频 音频
    enum FILE_EXTEND {
        JPEG(0),

        AUDIO(2),

        VIDEO(1);

        /**
         * The value is independent of declaration order: AUDIO has ordinal 1 but value 2, and
         * VIDEO has ordinal 2 but value 1.
         */
        private int value;

        FILE_EXTEND(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

}
