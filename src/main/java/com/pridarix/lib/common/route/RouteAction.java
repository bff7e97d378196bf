/*
 * Supplies route handlers, each tagged with a RouteKey key string and returning a RouteAction2
 * built from the given context and url. Only createExtras varies, and it builds the Bundle for
 * that route. Most routes return null, while the p2p, success and club routes parse the url's
 * query parameters with UrlParser and copy or decode them into extras. The success and club routes
 * Base64-decode parameter values through Base64Util. The club route can also read, deserialize and
 * then delete a cached JSON string in PrefsManager.
 */
package com.pridarix.lib.common.route;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import route.RouteProvider;
import route.RouteAction2;
import route.UrlParser;

import com.google.gson.Gson;
import com.pridarix.lib.network.bean.LormevioActivatePopModel;
import com.izanl.route_utils.RouteKey;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import app.util2.JsonUtils;
import app.util2.StringUtils;

import app.config2.AppConstants;

import util.PrefsManager;

public class RouteAction implements RouteProvider {
    @RouteKey(key = "loginaction://")
    public RouteAction2 startLogin(Context context, String url) {
        // Returning null from createExtras, here and in the next several routes, means the route
        // passes no extras; the url still goes to RouteAction2's constructor.
        return new RouteAction2(context, url) {
            @Override
            public Bundle createExtras(String path, String key) {
                return null;
            }
        };
    }

    @RouteKey(key = "creataccountidaction://")
    public RouteAction2 startCreatAccountId(Context context, String url) {
        return new RouteAction2(context, url) {
            @Override
            public Bundle createExtras(String path, String key) {
                return null;
            }
        };
    }
    @RouteKey(key = "mainaction://")
    public RouteAction2 startMain(Context context, String url) {
        return new RouteAction2(context, url) {
            @Override
            public Bundle createExtras(String path, String key) {
                return null;
            }
        };
    }

    @RouteKey(key = "sexaction://")
    public RouteAction2 startSex(Context context, String url) {
        return new RouteAction2(context, url) {
            @Override
            public Bundle createExtras(String path, String key) {
                return null;
            }
        };
    }

    @RouteKey(key = "newmainaction://")
    public RouteAction2 startNewMain(Context context, String url) {
        return new RouteAction2(context, url) {
            @Override
            public Bundle createExtras(String path, String key) {
                return null;
            }
        };
    }

    @RouteKey(key = "editinfoaction://")
    public RouteAction2 startEditInfo(Context context, String url) {
        return new RouteAction2(context, url) {
            @Override
            public Bundle createExtras(String path, String key) {
                return null;
            }
        };
    }

    @RouteKey(key = "settingsaction://")
    public RouteAction2 startSetting(Context context, String url) {
        return new RouteAction2(context, url) {
            @Override
            public Bundle createExtras(String path, String key) {
                return null;
            }
        };
    }

    @RouteKey(key = "dynamicaction://")
    public RouteAction2 startDynamic(Context context, String url) {
        return new RouteAction2(context, url) {
            @Override
            public Bundle createExtras(String path, String key) {
                return null;
            }
        };
    }

    @RouteKey(key = "dynamicissueaction://")
    public RouteAction2 startDynamicIssue(Context context, String url) {
        return new RouteAction2(context, url) {
            @Override
            public Bundle createExtras(String path, String key) {
                return null;
            }
        };
    }

    @RouteKey(key = "p2paction://")
    public RouteAction2 startP2P(Context context, String url) {
        return new RouteAction2(context, url) {
            @Override
            public Bundle createExtras(String path, String key) {
                // Only the account parameter is copied. If the url lacks it, HashMap.get gives
                // null and the Bundle stores a null string under account. Parameters including
                // account=abc yield account "abc".
                HashMap<String, String> hashMap = (HashMap) UrlParser.parseParams(url);
                Bundle extras = new Bundle();
                extras.putString("account", hashMap.get("account"));
                return extras;
            }
        };
    }

    @RouteKey(key = "successaction://")
    public RouteAction2 startSuccess(Context context, String url) {
        return new RouteAction2(context, url) {
            @Override
            public Bundle createExtras(String path, String key) {
                HashMap<String, String> hashMap = (HashMap) UrlParser.parseParams(url);
                Bundle extras = new Bundle();
                try {
                    // Each of the five parameters is taken as Base64 of UTF-8 bytes, and its
                    // decoded text is stored under the same key name. For example, content=aGk=
                    // becomes content "hi".
                    String content =Base64Util.decode( hashMap.get("content"));
                    String btn_name = Base64Util.decode(hashMap.get("btn_name"));
                    String btn_url = Base64Util.decode(hashMap.get("btn_url"));
                    String other_avatar = Base64Util.decode(hashMap.get("other_avatar"));
                    String gift_type = Base64Util.decode(hashMap.get("gift_type"));
                    extras.putString("content",content);
                    extras.putString("btn_name",btn_name);
                    extras.putString("btn_url",btn_url);
                    extras.putString("other_avatar",other_avatar);
                    extras.putString("gift_type",gift_type);
                    return extras;
                } catch (UnsupportedEncodingException e) {
                    // Every Java platform must support UTF-8, so this checked exception is simply
                    // rethrown unchecked instead of handled.
                    throw new RuntimeException(e);
                }
            }
        };
    }

    @RouteKey(key = "clubaction://")
    public RouteAction2 startClub(Context context, String url) {
        return new RouteAction2(context, url) {
            @Override
            public Bundle createExtras(String path, String key) {
                HashMap<String, String> hashMap = (HashMap) UrlParser.parseParams(url);
                Bundle extras = new Bundle();

                // 带 fromCheck 参数且本地有缓存时，使用缓存的开通信息并清除缓存
                if (!StringUtils.isNullOrEmptyValue(hashMap.get("fromCheck")) && !StringUtils.isNullOrEmptyValue(PrefsManager.getInstance().getString(AppConstants.clubInfoKey))) {
                    // Reached only when the url has a non-empty fromCheck and the cache key holds
                    // a non-empty string. The cached JSON becomes a LormevioActivatePopModel
                    // stored under content.
                    extras.putSerializable("content" , new Gson().fromJson(PrefsManager.getInstance().getString(AppConstants.clubInfoKey) , LormevioActivatePopModel.class));
                    Log.e("RouteAction:  " ,  PrefsManager.getInstance().getString(AppConstants.clubInfoKey) );
                    // Removing the entry makes the cache one-shot: a later club route with
                    // fromCheck finds nothing and skips this block.
                    PrefsManager.getInstance().remove(AppConstants.clubInfoKey);
                }
                // A content parameter from the url is applied after the cache. When both exist,
                // the decoded url model overwrites the cached one under the same key, even though
                // the cache has already been cleared.
                String content = hashMap.get("content");
                if (!TextUtils.isEmpty(content)){
                    try {
                        String s = Base64Util.decode(content);
                        extras.putSerializable("content" , JsonUtils.getInstance().<LormevioActivatePopModel>fromJson(s , LormevioActivatePopModel.class));
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException(e);
                    }
                }

                // The Bundle may be empty when neither source supplies content; an empty Bundle is
                // returned, never null.
                return extras;
            }
        };
    }
}
