/*
 * Glide request listener that, once an image preload succeeds, starts a download of the GIF URL
 * stored under "avatarGif" in the message's push payload and hands the result to
 * AvatarGifCallback, which shows the message banner. The message and isNew fields are public so
 * that callback can read them.
 */
package com.pridarix.lormevio.ui.web;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.download2.Downloader;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public class AvatarLoadListener implements RequestListener<Drawable> {
    public final IMMessage message;
    public final boolean isNew;

    public AvatarLoadListener(IMMessage message, boolean isNew) {
        this.message = message;
        this.isNew = isNew;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // 缓存成功时回调
        Log.d("Glide", "预加载成功");
        // A missing or empty "avatarGif" entry means no download, and therefore no banner for this
        // message.
        String avatarGifUrl = (String) message.getPushPayload().get("avatarGif");
        if (!TextUtils.isEmpty(avatarGifUrl)) {
            Downloader.downloadUrl(avatarGifUrl,new AvatarGifCallback(AvatarLoadListener.this));
        }
        // Returning true from either callback tells Glide the event was handled, so the request's
        // target is not notified.
        return true;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // 缓存失败时回调
        Log.d("Glide", "预加载失败");
        return true;
    }

}
