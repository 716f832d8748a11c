/*
 * Builds one lazily created Retrofit instance over an OkHttp client and hands out service proxies
 * cached by interface class name, all held in companion-object state shared by every caller.
 * getImpl can replace a single shared loading dialog before it returns a ServiceImpl, and close
 * dismisses that dialog and clears it. On each call, ResponseDecryptInterceptor rewrites the JSON
 * "data" field of successful bodies: it decrypts the field with ThreeDESUtil, or drops it when it
 * is empty. RequestEncryptInterceptor only logs the request URL at the network layer and then
 * passes the request on.
 */
package com.valretro.app.net

import android.content.Context
import android.util.Log
import com.valretro.app.ui.view.CustomDialog
import com.valretro.app.utils.Logger
import java.io.IOException
import java.net.Proxy
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import org.json.JSONTokener
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RClient {
    companion object {
        private const val LOG_MAX_LENGTH = 2000
        private const val TAG = "okhttp"
        private var customDialog: CustomDialog? = null

        // retrofit client
        private var retrofit: Retrofit? = null

        // retrofit 生成的接口对象放入他的name对应的map中.
        private val apiMap: MutableMap<String, Any?> = HashMap()

        /**
         * 只允许 retrofit 类内部调用
         */
        private fun getRetrofit(): Retrofit? {
            // This check-then-create is not locked here, so it relies on its only caller,
            // getService, being @Synchronized on the companion.
            if (retrofit == null) {
                //log拦截器
                val loggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
                    Logger.i(TAG, message)
                })
                // The logger is added both as an application interceptor and as a network
                // interceptor. It sits outside ResponseDecryptInterceptor, so at the application
                // level it logs bodies after they are rewritten, while at the network level it
                // logs the raw bodies.
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                // The connect timeout is 1*60*1000 = 60000 ms, and the read and write timeouts are
                // 300000 ms each.
                val client = OkHttpClient.Builder()
                    .connectTimeout(1 * 60 * 1000.toLong(), TimeUnit.MILLISECONDS)
                    .readTimeout(5 * 60 * 1000.toLong(), TimeUnit.MILLISECONDS)
                    .writeTimeout(5 * 60 * 1000.toLong(), TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(true)
                    .proxy(Proxy.NO_PROXY)

                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(ResponseDecryptInterceptor())
                    .addNetworkInterceptor(RequestEncryptInterceptor())
                    .addNetworkInterceptor(loggingInterceptor)
                    .build()


                // 服务器地址可由系统属性 cms.api.base 另行指定（如本机的替身服务器）
                retrofit = Retrofit.Builder()
                        .baseUrl(System.getProperty("cms.api.base", "http://cms-api.example/index.php/apiv1/")!!)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).client(client)
                        .build()
            }
            return retrofit
        }

        /**
         * 获取业务接口对象
         *
         * @param clazz
         * @param <T>
         * @return
         */
        @Synchronized
        fun <T> getService(clazz: Class<T>): T {
            // Each interface is created once and reused for later calls with the same class name;
            // the cast on return is unchecked.
            var api = apiMap[clazz.name]
            if (api == null) {
                api = getRetrofit()!!.create(clazz)
                apiMap[clazz.name] = api
            }
            Log.i("API",api.toString())
            return api as T
        }

        /**
         * Only one dialog is tracked. Any earlier dialog is dismissed before a new one replaces
         * it, and close() must be called to dismiss the last one.
         */
        @Synchronized
        fun getImpl(context: Context, isShowLoading: Boolean = true): ServiceImpl {
            if (isShowLoading) {
                try {
                    customDialog?.dismiss()
                    customDialog = CustomDialog(context)
                    customDialog?.show()
                } catch (e: Exception) {
                    Logger.i(TAG, "网络请求异常")
                }
            }
            return ServiceImpl()
        }

        fun close() {
            customDialog?.dismiss()
            customDialog = null
        }

        class RequestEncryptInterceptor : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                Logger.i("okhttp_req", request.url.toString())

                return chain.proceed(request)
            }
        }

        class ResponseDecryptInterceptor : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {

                val request = chain.request()
                var response = chain.proceed(request)
                if (response.isSuccessful) {
                    val responseBody = response.body
                    if (responseBody != null) {
                        var data = ""
                        //拦截数据

                        val source = responseBody.source()
                        // Buffering the whole body and then reading a clone leaves the original
                        // source unread, so the untouched body still works when the response is
                        // not replaced.
                        source.request(Long.MAX_VALUE) // Buffer the entire body.
                        val buffer = source.buffer

                        // UTF-8 is used unless the Content-Type header names a charset.
                        var charset = Charset.forName("UTF-8")
                        val contentType = responseBody.contentType()
                        if (contentType != null) {
                            charset = contentType.charset(charset)
                        }
                        //解析response content
                        val responseData: String = buffer.clone().readString(charset!!)

                        var result: JSONObject? = null
                        try {
                            result = JSONObject(responseData)
                        } catch (e: Exception) {
                        }
                        try {
                            result = JSONObject(responseData)
                            // A missing "data" key, or a body that is not JSON, leaves data as ""
                            // and sends control to the else branch.
                            data = result.getString("data")
                        } catch (e: Exception) {
                            Logger.i(TAG, "data 中无数据")
                        }

                        if (data != "") {
                            //对数据解密
                            try {
                                // Parsing with JSONTokener stores an object, array or primitive as
                                // a real JSON value rather than as a quoted string. Any failure
                                // here keeps the original response.
                                data = ThreeDESUtil.decryptDESCBC(data).toString()
                                result!!.put("data", JSONTokener(data).nextValue())

                                // The new body keeps the original content type.
                                val responseBody1 =
                                    ResponseBody.create(contentType, result.toString())

                                var builder = response.newBuilder()
                                response = builder.body(responseBody1).build()
                            } catch (e: Exception) {
                                Logger.i("RClient", "解密异常")
                            }
                        } else {
                            //没有数据项，去除
                            result?.let {
                                Logger.i(TAG, "拦截内容：$responseData")
                                // With org.json, putting null removes the key, so the rebuilt body
                                // has no "data" field.
                                it.put("data", null)
                                val responseBody1 =
                                    ResponseBody.create(contentType, it.toString())
                                var builder = response.newBuilder()
                                response = builder.body(responseBody1).build()
                            }
                        }
                    }

                }
                // Unsuccessful responses and responses without a body are returned as received.
                return response

            }
        }
    }
}
