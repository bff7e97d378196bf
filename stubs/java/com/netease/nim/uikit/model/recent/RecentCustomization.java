// Stand-in for the NetEase NIM UI kit: customisation of the recent-contact list (the app only declares a field of it).
package com.netease.nim.uikit.model.recent;

public class RecentCustomization {
}
