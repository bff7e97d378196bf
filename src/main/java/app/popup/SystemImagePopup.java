/*
 * Shows a server-configured alert as either a PAG animation or a static image, and a tap on either
 * dismisses it. While shown, the activity's navigation bar takes the backdrop color, and onDismiss
 * restores the previous one. The alert model decides whether outside taps and back are allowed and
 * whether a close button appears. Each dismissal passes the alert's goto URL to UrlSchemeRouter.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.util.FileDownloader;
import com.pridarix.lib.network.bean.LormevioCustomAlertModel;

import app.config2.LormevioConfig;

import app.util2.Logger;

import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import file.util.FileUtils;

import java.io.File;
import java.lang.ref.WeakReference;

import org.libpag.PAGImageView;

import razerdp.basepopup.BasePopupWindow;

public class SystemImagePopup extends BasePopupWindow {


    private LormevioCustomAlertModel alertModel;
    private Context context;
    public PAGImageView pagView;
    public String pagPath;
    /**
     * Keeps the bar color read in the constructor so onDismiss can restore it. It stays 0 if no
     * window was available then.
     */
    private int savedNavBarColor;

    public SystemImagePopup(Context context,LormevioCustomAlertModel alertModel) {
        super(context);
        this.context = context;
        this.alertModel = alertModel;
        setOverlayNavigationBarMode(536870912);
        setBackgroundColor(Color.parseColor("#cc000000"));
        // The current bar color is saved before being overwritten. Both steps need the activity
        // window.
        if (getContext() != null&&getContext().getWindow() != null) {
            savedNavBarColor = getContext().getWindow().getNavigationBarColor();
            getContext().getWindow().setNavigationBarColor(Color.parseColor("#cc000000"));
        }
        builderView();
    }

    private void builderView() {
        ImageView imageView = findViewById(R.id.iv_system_image);
        ImageView deleteImage = findViewById(R.id.iv_system_image_close);
        pagView =  findViewById(R.id.pagview);
        // A non-empty PAG URL wins, so the PAG view shows and the image is hidden.
        if (!TextUtils.isEmpty(alertModel.getPagUrl())){
            pagView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            loadPag(alertModel.getPagUrl());
        }else {
            pagView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
        // An alert that cannot be closed blocks outside taps and back. The close button or a tap
        // on the content remain as exits.
        if (alertModel!=null&&!alertModel.isCanClose()){
            setOutSideDismiss(false);
            setBackPressEnable(false);
        }else {
            setOutSideDismiss(true);
            setBackPressEnable(true);
        }
        if(context != null && !TextUtils.isEmpty(alertModel.getImageUrl())){
            Glide.with(context).load(alertModel.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
        if (alertModel!=null&&alertModel.isHasDelButton()){
             deleteImage.setVisibility(View.VISIBLE);
        }else {
            deleteImage.setVisibility(View.GONE);
        }
        deleteImage.setOnClickListener(v->{
            dismiss();
        });
        imageView.setOnClickListener(v -> {
            dismiss();
        });
        pagView.setOnClickListener(v -> {
            dismiss();
        });
    }
    private void loadPag(String pagUrl){
        String name = FileDownloader.getFileNameFromUrl(pagUrl);
        // The path is the override directory plus the file name from the URL. A file already there
        // plays at once instead of being downloaded again.
        pagPath = LormevioConfig.overrideUrl + File.separator + name;
        if(FileUtils.fileExists(pagPath)){
            pagView.setPath(pagPath);
            pagView.setRepeatCount(1);
            pagView.play();
        } else {
            new FileDownloader().setListener(new FileDownloader.DownloadListener() {
                @Override
                public void onLength(long l) {
                }
                @Override
                public void onComplete(String s) {
                    // The download may finish after dismissal, so the file plays only if the popup
                    // is still showing.
                    if(isShowing()){
                        PAGImageView pagView = new WeakReference<>(SystemImagePopup.this.pagView).get();
                        pagView.setPath(pagPath);
                        pagView.setRepeatCount(1);
                        pagView.play();
                    }
                    Logger.log("downLoadSuccess: ", s, "Test1111111");
                }
            }).download(pagUrl, LormevioConfig.overrideUrl, FileDownloader.getFileNameFromUrl(pagUrl));
        }
    }
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_system_image_new_layout);
    }

    @Override
    public void onDismiss() {
        if (null != getContext() && null != getContext().getWindow()) {
            // The saved bar color is restored before UrlSchemeRouter receives the goto URL, so the
            // link is followed whichever way the popup was dismissed.
            getContext().getWindow().setNavigationBarColor(savedNavBarColor);
        }
        UrlSchemeRouter.openSkipUrl(context, alertModel.getImageGotoUrl(), false);
        super.onDismiss();
    }
}
