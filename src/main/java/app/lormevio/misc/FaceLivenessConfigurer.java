/*
 * Sets up the face liveness SDK by initializing it with a license, then building a configuration
 * that asks for the eye action alone, in fixed order, with quality limits for blur, light, face
 * size, head angle and occlusion. The current config is read from the SDK manager, edited in place
 * and written back with setFaceConfig. A null context, or an activity that is finishing or
 * destroyed, returns before the SDK is touched.
 */
package app.lormevio.misc;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;

import com.baidu.idl.face.platform.listener.IInitCallback;
import com.baidu.idl.face.platform.FaceSDKManager;

public class FaceLivenessConfigurer {

    public static void initFaceConfig(Context context) {
        if (context == null) return;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) return;
        }
        // The result of initialization arrives through the callback: success does nothing and
        // failure is only logged. The configuration steps below run straight after this call and
        // don't depend on the callback's outcome.
        FaceSDKManager.getInstance().initialize(context, "YOUR_FACE_LICENSE_ID",
                "idl-license.face-android", new IInitCallback() {
                    @Override
                    public void initSuccess() {
                    }

                    @Override
                    public void initFailure(int code, String message) {
                        Log.e("Face", "message=" + message + "   i==" + code);
                    }
                });
        // 获取基本配置实例
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        ArrayList<LivenessTypeEnum> list = new ArrayList<LivenessTypeEnum>();

        // The list holds one entry, so eye is the only liveness action. With randomness turned off
        // below, it is a single fixed step.
        list.add(LivenessTypeEnum.Eye);
        config.setLivenessTypeList(list);

        //设置活体的随机性
        config.setLivenessRandom(false);
        // 设置模糊度阈值
        config.setBlurnessValue(0.7f);
        // 设置最小光照阈值
        config.setBrightnessValue(82);
        // 设置最小人脸检测阈值，低于此阈值的人脸不会被检测到
        config.setMinFaceSize(200);
        // 设置是否开启音效
        config.setSound(true);

        // The head pitch, yaw and roll limits all share the same value of 8.
        config.setHeadPitchValue(8);
        config.setHeadYawValue(8);
        config.setHeadRollValue(8);
        config.setOcclusionValue(0.5f);
        config.setNotFaceValue(0.6f);
        // The edited config is passed back to the manager so the SDK uses these values.
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

}
