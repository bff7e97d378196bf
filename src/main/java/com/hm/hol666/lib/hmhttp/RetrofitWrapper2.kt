/*
 * Builds one OkHttp client and one Retrofit instance inside the constructor, so createService
 * works immediately afterwards. setupRetrofit sets the order of steps. It creates a fresh builder
 * and then sets up TLS from the platform trust store. Next it adds the optional common-params
 * interceptor, then the header, logging and cache interceptors, then the caller's interceptors.
 * Last come a cookie jar and the Retrofit build. Each wrapper gets its own client and cookie jar,
 * so cookies are never shared between wrappers. The companion also exposes a Gson factory that
 * reads primitive int values leniently.
 */
package com.hm.hol666.lib.hmhttp

import app.config.AppConfig
import app.util.AppUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

class RetrofitWrapper2 {
    /**
     * Assigned first in setupRetrofit. setupSslContext, paramAddInterceptor and setupCookieJar all
     * read this field, so calling any of them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var builder: OkHttpClient.Builder
    private var retrofit: Retrofit? = null

    constructor(baseUrl: String) {
        // Flag "1" turns on the common-params interceptor.
        setupRetrofit(baseUrl, "1", null)
    }

    constructor(baseUrl: String, paramFlag: String?) {
        // Any flag other than "1", including null, leaves the common-params interceptor out.
        setupRetrofit(baseUrl, paramFlag, null)
    }

    constructor(baseUrl: String, interceptors: ArrayList<Interceptor>?) {
        setupRetrofit(baseUrl, "1", interceptors)
    }

    private fun setupCookieJar() {
        val cookieJar = MemoryCookieJar()
        builder.cookieJar(cookieJar)
    }

    private fun setupRetrofit(baseUrl: String, paramFlag: String?, interceptors: ArrayList<Interceptor>?) {
        // The hostname check passes only when the host equals AppConfig.ipiHost and the platform's
        // default verifier also accepts the session, so HTTPS calls to any other host fail the
        // handshake.
        builder = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .callTimeout(2000L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .connectTimeout(10L, TimeUnit.SECONDS)
            // 只接受配置中的主机
            .hostnameVerifier { hostname, session ->
                hostname == AppConfig.ipiHost &&
                    HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
            }

        setupSslContext()

        if ("1" == paramFlag) {
            paramAddInterceptor()
        }

        // Application interceptors run in the order they are added: common params (if enabled),
        // then request headers, then logging, then the caller's interceptors from buildRetrofit.
        setUserAddInterceptor(builder)
        setAddLoggingInterceptor(builder)
        buildRetrofit(baseUrl, interceptors, builder)
    }

    // 创建使用系统默认 TrustManager 的 SslContext
    private fun createSslContext(): SSLContext? {
        var sslContext: SSLContext? = null
        return try {
            val trustManagers = arrayOf<TrustManager>(defaultTrustManager())
            sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagers, SecureRandom())
            sslContext
        } catch (e: Exception) {
            e.printStackTrace()
            sslContext
        }
    }

    // 设置 SslContext 到 OkHttpClient
    private fun setupSslContext() {
        // When createSslContext returns null, nothing is set and the builder keeps its default TLS
        // setup.
        val sslContext = createSslContext()
        sslContext?.let {
            val sslSocketFactory = it.socketFactory
            builder.sslSocketFactory(sslSocketFactory, defaultTrustManager())
        }
    }

    // 只校验证书有效期的 TrustManager（宽容模式）
    class LenientTrustManager : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            // do nothing
        }

        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            try {
                chain[0].checkValidity()
            } catch (e: Exception) {
                throw CertificateException("Certificate not valid or trusted.")
            }
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }

    // 宽松解析整数的 Gson Adapter Factory
    private object LenientMoshiAdapterFactory {
        private val LENIENT_INT_ADAPTER: TypeAdapter<Number> = object : TypeAdapter<Number>() {
            override fun read(reader: JsonReader): Number? {
                // Arrays, objects and other tokens reach the last branch and throw
                // JsonSyntaxException naming the token.
                return when (reader.peek()) {
                    JsonToken.NUMBER, JsonToken.STRING -> {
                        val stringValue = reader.nextString()
                        try {
                            return stringValue.toInt()
                        } catch (e: NumberFormatException) {
                            try {
                                // Fallback for decimals and exponents: "12.9" or 12.9 becomes 12
                                // (truncated toward zero), and "1e3" becomes 1000. A non-numeric
                                // string such as "abc" ends up as null.
                                return stringValue.toDouble().toInt()
                            } catch (e: NumberFormatException) {
                                null
                            }
                        }
                    }

                    JsonToken.NULL -> {
                        reader.nextNull()
                        null
                    }

                    JsonToken.BOOLEAN -> {
                        // The boolean is consumed so the reader moves past it, and the value maps
                        // to null instead of failing.
                        reader.nextBoolean()
                        null
                    }

                    else -> throw JsonSyntaxException("Expecting number, got: " + reader.peek())
                }
            }

            override fun write(writer: JsonWriter, value: Number?) {
                writer.value(value)
            }
        }

        /**
         * Both class arguments are the primitive int type, so this factory matches only primitive
         * int, not the boxed Integer that a nullable Int maps to.
         */
        val LENIENT_INT_FACTORY: TypeAdapterFactory =
            TypeAdapters.newFactory(Int::class.javaPrimitiveType as Class<Any>?, Int::class.javaPrimitiveType as Class<Any>?, LENIENT_INT_ADAPTER as TypeAdapter<Any>?)
    }

    private fun setUserAddInterceptor(builder: OkHttpClient.Builder) {
        builder.addInterceptor(HttpInterceptors.getRequestHeader())
    }

    private fun setAddLoggingInterceptor(builder: OkHttpClient.Builder) {
        val interceptor = HttpInterceptors.getHttpLoggingInterceptor(AppUtils.isDebuggable());
        builder.addInterceptor(interceptor)

        val cacheInterceptor = HttpInterceptors.getCacheInterceptor();
        // As a network interceptor it runs only for requests that actually reach the network,
        // after all application interceptors.
        builder.addNetworkInterceptor(cacheInterceptor)

    }

    private fun paramAddInterceptor() {
        val interceptor = HttpInterceptors.commonParamsInterceptor();
        builder.addInterceptor(interceptor)
    }

    private fun buildRetrofit(baseUrl: String?, interceptors: ArrayList<Interceptor>?, builder: OkHttpClient.Builder) {
        // A null or empty list adds nothing. These interceptors come after logging, so request
        // changes they make are not in the logged request.
        if (interceptors != null && interceptors.isNotEmpty()) {
            for (interceptor in interceptors) {
                builder.addInterceptor(interceptor)
            }
        }
        // Must come before builder.build() below, because the client is built from the builder's
        // settings at that point.
        setupCookieJar()
        builder.retryOnConnectionFailure(true)
        // Retrofit rejects a base URL whose path does not end with "/".
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(baseUrl!!)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(builder.build())
        retrofit = retrofitBuilder.build()
    }

    fun <T> createService(service: Class<T>): T {
        // Every service created here shares the single client, and with it its cookie jar and
        // interceptors.
        return retrofit!!.create(service)
    }

    companion object {

        val intFactory: TypeAdapterFactory
            get() = LenientMoshiAdapterFactory.LENIENT_INT_FACTORY

        fun create(baseUrl: String): RetrofitWrapper2 {
            // Construction runs under the class lock, so concurrent factory calls build wrappers
            // one at a time, and each call still returns a new instance.
            synchronized(RetrofitWrapper2::class.java) { return RetrofitWrapper2(baseUrl) }
        }

        fun createWithFlag(baseUrl: String, flag: String?): RetrofitWrapper2 {
            synchronized(RetrofitWrapper2::class.java) { return RetrofitWrapper2(baseUrl, flag) }
        }

        fun createWithInterceptor(baseUrl: String, interceptorList: ArrayList<Interceptor>?): RetrofitWrapper2 {
            synchronized(RetrofitWrapper2::class.java) { return RetrofitWrapper2(baseUrl, interceptorList) }
        }

        /**
         * A null KeyStore makes the factory use the platform's default trusted CAs. If there is
         * not exactly one X509TrustManager, check throws IllegalStateException. A
         * GeneralSecurityException becomes AssertionError, which is not an Exception and so
         * escapes the catch in createSslContext.
         */
        private fun defaultTrustManager(): X509TrustManager {
            try {
                val trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers = trustManagerFactory.trustManagers
                check(
                    !(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)
                ) { "Unexpected default trust managers:" + trustManagers.contentToString() }
                return trustManagers[0] as X509TrustManager
            } catch (e: GeneralSecurityException) {
                throw AssertionError()
            }
        }
    }
}
