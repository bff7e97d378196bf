// Stand-in for the NetEase NIM UI kit: the app's provider of custom push content (the app only tests its type).
package com.netease.nim.uikit.listener;

public interface CustomPushContentProvider {
}
