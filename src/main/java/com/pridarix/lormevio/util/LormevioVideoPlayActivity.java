/*
 * A full-screen activity that plays the video URL passed in the "url" intent extra with a
 * StandardGSYVideoPlayer. onCreate inflates the layout and calls init, which finds the player.
 * Only when the extra is non-empty does init set the player up and call setupPlayer, which hides
 * the player chrome, wires the back button and starts playback. Pause and resume forward to the
 * player, and destroy releases GSYVideoManager's videos. Each time the window regains focus, the
 * system bars are hidden again.
 */
package com.pridarix.lormevio.util;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.lormevio.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotSaveListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LormevioVideoPlayActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public List<Object> items = new ArrayList<>();
    public StandardGSYVideoPlayer videoPlayer;
    public StandardGSYVideoPlayer secondaryPlayer;
    public StandardGSYVideoPlayer tertiaryPlayer;
    public OrientationUtils orientationUtils;
    public Button actionButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lormevio_video_play);
        init();
    }
    /**
     * Both screenshot callbacks only log their result.
     */
    public GSYVideoShotSaveListener screenshotCallback;
    public GSYVideoShotListener bitmapCallback;
    private void init() {
        videoPlayer = findViewById(R.id.playView);
        screenshotCallback = new GSYVideoShotSaveListener() {
            @Override
            public void result(boolean success, File path) {
                Log.e("111111", "截图result: " + success +path.getAbsolutePath());
            }
        };

        bitmapCallback = new GSYVideoShotListener() {
            @Override
            public void getBitmap(Bitmap bitmap) {
                Log.e("111111", "获取到截图result: " + bitmap);
            }
        };
        // With no URL the activity stays open with an unconfigured player and setupPlayer never
        // runs, so orientationUtils stays null, which is why onDestroy checks it.
        if (TextUtils.isEmpty(getIntent().getStringExtra("url"))){
            return;
        }
        // The true argument asks GSY to cache the stream while it plays; the empty title is hidden
        // in setupPlayer anyway.
        videoPlayer.setUp(getIntent().getStringExtra("url"),true,"");
        setupPlayer();
    }

    public void setupPlayer() {
        videoPlayer.getTitleTextView().setVisibility(View.GONE); // 隐藏标题
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        videoPlayer.setBottomProgressBarDrawable(null);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        // OrientationUtils is created after setUp because it is bound to this player.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //监听全屏
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fullscreen button was hidden above, so this handler runs only if the button
                // is shown again.
                orientationUtils.resolveByClick();
            }
        });
        // Turns off the player's touch-gesture handling for seeking, volume and brightness.
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the player's back button through the activity's back handling, which
                // finishes the activity.
                onBackPressed();
            }
        });

        videoPlayer.startPlayLogic();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released through the shared GSYVideoManager before the orientation
        // listener is detached.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This runs even when init returned early, on a player that was never set up.
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are reapplied on every focus gain because the system can clear them when the
        // bars are revealed; immersive sticky lets bars that were swiped in hide again on their
        // own.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
