// Stand-in for the NetEase NIM SDK: options for NIMClient.init (the stand-in needs none; the server comes from -Dlormevio.baseUrl).
package com.netease.nimlib.sdk;

public class SDKOptions {
}
