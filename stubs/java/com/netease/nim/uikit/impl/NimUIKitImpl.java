// Stand-in for the NetEase NIM UI kit: the kit's options and the providers the app may plug in.
package com.netease.nim.uikit.impl;

import com.netease.nim.uikit.listener.CustomPushContentProvider;

public class NimUIKitImpl {
    private static final UIKitOptions options = new UIKitOptions();
    private static CustomPushContentProvider customPushContentProvider;
    private static OnlineStateContentProvider onlineStateContentProvider;

    public static UIKitOptions getOptions() {
        return options;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    public static CustomPushContentProvider getCustomPushContentProvider() {
        return customPushContentProvider;
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        onlineStateContentProvider = provider;
    }

    public static OnlineStateContentProvider getOnlineStateContentProvider() {
        return onlineStateContentProvider;
    }

    /** Online state is shown only when the app provides its wording. */
    public static boolean enableOnlineState() {
        return onlineStateContentProvider != null;
    }

    public static class UIKitOptions {
        /** The most characters a chat input takes. */
        public int maxInputTextLength = 5000;
    }

    public interface OnlineStateContentProvider {
        String getDetailDisplay(String account);
    }
}
