/*
 * Stores cookies in memory under the exact request URL: a response's cookies replace the earlier
 * list for that URL and are sent back only to that same URL, with the map locked on each access.
 */
package com.hm.hol666.lib.hmhttp

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class MemoryCookieJar : CookieJar {
    // Key为请求地址，Value为Cookie列表
    private val cookieStore: HashMap<HttpUrl, List<Cookie>> = HashMap()

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // 从内存中返回对应地址的Cookie列表
        synchronized(cookieStore) {
            return cookieStore[url] ?: ArrayList()
        }
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // 将接收到的Cookie保存到内存中
        synchronized(cookieStore) {
            cookieStore[url] = cookies
        }
    }
}
