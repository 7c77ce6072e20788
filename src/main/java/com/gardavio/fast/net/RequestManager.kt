/*
 * Wraps the app's HTTP calls to its server. Each public method builds a URL or form body, using
 * the stored login token and, for some calls, an MD5 check code made from the request fields plus
 * a fixed suffix. It then hands the request to doGet, doGetWithHeader or doPost, which enqueue it
 * on the OkHttp client from FastNetworkConfig. The reply is parsed as JSON and passed back through
 * an OKHttpCallBack, which each public method turns into RequestCallBack.onResult(0, json) or
 * onResult(-1, null). Callers reach it through the companion's instance.
 */
package com.gardavio.fast.net

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.gardavio.fast.FastApplication
import com.gardavio.fast.FastNetworkConfig
import com.gardavio.fast.utils.CommenUitls
import com.gardavio.fast.utils.LogUtil
import com.gardavio.fast.utils.PreferencesUtils
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * The private constructor means the holder object creates the only RequestManager, and every
 * caller gets it through instance. Result callbacks run on OkHttp's dispatcher threads, not on the
 * caller's thread.
 */
class RequestManager private constructor() {

    private object RequestManagerHolder {//单例请求引用，保证只有一个请求应用
        val holder = RequestManager()
    }

    /**
     * Reports 0 whenever doGet routes to success. Because doGet passes through any parsed reply
     * for signup URLs, a reply such as resultCode 3 still arrives as onResult(0, json), so the
     * caller must read resultCode itself.
     */
    fun signup(context: Context, username: String, password: String, requestCallBack: RequestCallBack) {
        // The check code covers username and password joined with no separator, so the pair
        // ("ab","c") hashes the same as ("a","bc").
        val vcode = CommenUitls.md5("$username$password" + "MD5_SALT_PLACEHOLDER")
        val url = String.format(FastNetworkConfig.SIGNUP, Uri.encode(username), Uri.encode(password), vcode)
        // Same URL with the password shown as "***". doGet writes only this form to the log.
        val logUrl = String.format(FastNetworkConfig.SIGNUP, username, "***", vcode)
        doGet(context, url, object : OKHttpCallBack {
            override fun onOKHttpFailure() {
                requestCallBack.onResult(-1, null)
            }

            override fun onOKHttpSuccess(jsonObject: JSONObject) {
                requestCallBack.onResult(0, jsonObject)
            }
        }, logUrl)
    }

    fun login(context: Context, username: String, password: String, requestCallBack: RequestCallBack) {
        val vcode = CommenUitls.md5("$username$password" + "MD5_SALT_PLACEHOLDER")
        // The login URL starts with FastNetworkConfig.LOGIN, so doGet's LOGIN check sends any JSON
        // reply to success, including a non-zero resultCode.
        val url = String.format(FastNetworkConfig.LOGIN + "/%s/%s/%s", Uri.encode(username), Uri.encode(password), vcode)
        val logUrl = String.format(FastNetworkConfig.LOGIN + "/%s/%s/%s", username, "***", vcode)
        doGet(context, url, object : OKHttpCallBack {
            override fun onOKHttpFailure() {
                requestCallBack.onResult(-1, null)
            }

            override fun onOKHttpSuccess(jsonObject: JSONObject) {
                requestCallBack.onResult(0, jsonObject)
            }
        }, logUrl)
    }

    fun logout(context: Context, requestCallBack: RequestCallBack) {
        // An empty default means a missing token is treated the same as no login.
        val token = PreferencesUtils.getValue(context, PreferencesUtils.LOGIN_TOKEN, "")
        // With no token this returns without any request, so requestCallBack is never called and
        // the caller must not wait for it.
        if (TextUtils.isEmpty(token)) {
            return
        }
        val url = String.format(FastNetworkConfig.LOGOUT + "/%s", token)
        doGet(context, url, object : OKHttpCallBack {
            override fun onOKHttpFailure() {
                requestCallBack.onResult(-1, null)
            }

            override fun onOKHttpSuccess(jsonObject: JSONObject) {
                requestCallBack.onResult(0, jsonObject)
            }
        })
    }

    fun sendActiveCode(context: Context, username: String, requestCallBack: RequestCallBack) {
        // The check code here covers only the username and the fixed suffix.
        val vcode = CommenUitls.md5("$username" + "MD5_SALT_PLACEHOLDER")
        val url = FastNetworkConfig.SEND_VCODE + Uri.encode(username) + "/" + vcode
        doGet(context, url, object : OKHttpCallBack {
            override fun onOKHttpFailure() {
                requestCallBack.onResult(-1, null)
            }

            override fun onOKHttpSuccess(jsonObject: JSONObject) {
                requestCallBack.onResult(0, jsonObject)
            }
        })
    }

    fun activeUser(context: Context, username: String, activeCode: String, requestCallBack: RequestCallBack) {
        val vcode = CommenUitls.md5("$username$activeCode" + "MD5_SALT_PLACEHOLDER")
        // The username is URL-encoded, while activeCode goes into the path as given and is also
        // part of the hash.
        val url = FastNetworkConfig.ACTIVE_USER + Uri.encode(username) + "/" + activeCode + "/" + vcode
        doGet(context, url, object : OKHttpCallBack {
            override fun onOKHttpFailure() {
                requestCallBack.onResult(-1, null)
            }

            override fun onOKHttpSuccess(jsonObject: JSONObject) {
                requestCallBack.onResult(0, jsonObject)
            }
        })
    }

    /**
     * Posts a form with token, content and device_sn. doPost logs the form with the token masked.
     */
    fun feedback(context: Context, content: String, deviceSN: String, requestCallBack: RequestCallBack) {
        val url = FastNetworkConfig.SEND_FEEDBACK
        val token = PreferencesUtils.getValue(context, PreferencesUtils.LOGIN_TOKEN, "")
        // As in logout, a missing token ends the call silently with no callback.
        if (TextUtils.isEmpty(token)) {
            return
        }
        val formBody = FormBody.Builder()
                .add("token", token)
                .add("content", content)
                .add("device_sn", deviceSN)
                .build()
        doPost(context, formBody, url, object : OKHttpCallBack {
            override fun onOKHttpFailure() {
                requestCallBack.onResult(-1, null)
            }

            override fun onOKHttpSuccess(jsonObject: JSONObject) {
                requestCallBack.onResult(0, jsonObject)
            }
        })
    }

    fun serviceSendMsg(context: Context, content: String, requestCallBack: RequestCallBack) {
        val url = FastNetworkConfig.SERVICE_SEND_MSG
        val token = PreferencesUtils.getValue(context, PreferencesUtils.LOGIN_TOKEN, "")
        if (TextUtils.isEmpty(token)) {
            return
        }
        // app_id comes from FastApplication.UUID_APK, the same value serviceGetMsg puts in its
        // path.
        val formBody = FormBody.Builder()
                .add("token", token)
                .add("app_id", FastApplication.UUID_APK)
                .add("content", content)
                .build()
        doPost(context, formBody, url, object : OKHttpCallBack {
            override fun onOKHttpFailure() {
                requestCallBack.onResult(-1, null)
            }

            override fun onOKHttpSuccess(jsonObject: JSONObject) {
                requestCallBack.onResult(0, jsonObject)
            }
        })
    }

    fun serviceGetMsg(context: Context, chatID: Int, requestCallBack: RequestCallBack) {
        // Neither the token nor a check code is used here. The path is UUID_APK followed by "/"
        // and chatID, for example ".../<uuid>/42".
        val url = FastNetworkConfig.SERVICE_GET_MSG + FastApplication.UUID_APK + "/" + chatID
        doGet(context, url, object : OKHttpCallBack {
            override fun onOKHttpFailure() {
                requestCallBack.onResult(-1, null)
            }

            override fun onOKHttpSuccess(jsonObject: JSONObject) {
                requestCallBack.onResult(0, jsonObject)
            }
        })
    }

    //上报用户使用App
    fun reportStartApp(context: Context, requestCallBack: RequestCallBack) {
        // There is no empty check here, so with no stored token the request still goes out with an
        // empty string formatted into the URL.
        val token = PreferencesUtils.getValue(context, PreferencesUtils.LOGIN_TOKEN, "")
        val url = String.format(FastNetworkConfig.REPORT_START_APP, token)
        doGetWithHeader(context, url, object : OKHttpCallBack {
            override fun onOKHttpFailure() {
                requestCallBack.onResult(-1, null)
            }

            override fun onOKHttpSuccess(jsonObject: JSONObject) {
                requestCallBack.onResult(0, jsonObject)
            }
        })
    }

    //上报已保存的设备信息，成功后清空
    fun reportDeviceInfo(context: Context, requestCallBack: RequestCallBack) {
        val token = PreferencesUtils.getValue(context, PreferencesUtils.LOGIN_TOKEN, "")
        val mDeviceSN = PreferencesUtils.getValue(context, PreferencesUtils.REPORT_DEVICE_INFO_SN, "")
        val mSSID = PreferencesUtils.getValue(context, PreferencesUtils.REPORT_DEVICE_INFO_SSID, "")
        val mFWVersion = PreferencesUtils.getValue(context, PreferencesUtils.REPORT_DEVICE_INFO_FWVER, "")
        LogUtil.d("lucas", "mDeviceSN=" + mDeviceSN + " mSSID=" + mSSID + " mFWVersion=" + mFWVersion)
        // A request is made only if at least one of the three stored values is non-empty.
        // Otherwise nothing is sent and requestCallBack is not called.
        if (!TextUtils.isEmpty(mDeviceSN) || !TextUtils.isEmpty(mSSID) || !TextUtils.isEmpty(mFWVersion)) {
            var url = String.format(FastNetworkConfig.REPORT_DEVICE_CONNECT, token)
            // The first present field is appended with no separator and each later one gets "&".
            // For example, SN empty, SSID "home" and firmware "1.2" give url +
            // "device_ssid=home&device_fwVer=1.2". Only present fields appear.
            if (!TextUtils.isEmpty(mDeviceSN)) {
                url += "device_sn=" + mDeviceSN
                if (!TextUtils.isEmpty(mSSID)) {
                    url += "&device_ssid=" + mSSID
                    if (!TextUtils.isEmpty(mFWVersion)) {
                        url += "&device_fwVer=" + mFWVersion
                    }
                } else {
                    if (!TextUtils.isEmpty(mFWVersion)) {
                        url += "&device_fwVer=" + mFWVersion
                    }
                }
            } else {
                if (!TextUtils.isEmpty(mSSID)) {
                    url += "device_ssid=" + mSSID
                    if (!TextUtils.isEmpty(mFWVersion)) {
                        url += "&device_fwVer=" + mFWVersion
                    }
                } else {
                    if (!TextUtils.isEmpty(mFWVersion)) {
                        url += "device_fwVer=" + mFWVersion
                    }
                }
            }
            // Sent with the version headers, so success needs resultCode 0 and a content field,
            // since this URL matches neither LOGIN nor LOGOUT.
            doGetWithHeader(context, url, object : OKHttpCallBack {
                override fun onOKHttpFailure() {
                    requestCallBack.onResult(-1, null)
                }

                override fun onOKHttpSuccess(jsonObject: JSONObject) {
                    // The stored values are cleared only after a success. After a failure they
                    // stay, and the next call sends them again.
                    PreferencesUtils.saveValue(context, PreferencesUtils.REPORT_DEVICE_INFO_SN, "")
                    PreferencesUtils.saveValue(context, PreferencesUtils.REPORT_DEVICE_INFO_SSID, "")
                    PreferencesUtils.saveValue(context, PreferencesUtils.REPORT_DEVICE_INFO_FWVER, "")
                    requestCallBack.onResult(0, jsonObject)
                }
            })
        }
    }

    /**
     * @param context
     * @param url              doget request
     * @param okHttpCallBack   callback you passed in to handle result
     * @param logUrl           url written to the log
     */
    private fun doGet(context: Context, url: String, okHttpCallBack: OKHttpCallBack, logUrl: String = url) {
        // Uses the shared request builder without version headers. The default logUrl is the real
        // URL, so callers that put secrets in it pass a masked logUrl.
        val request = FastNetworkConfig.getRequestBuilder()
                .url(url)
                .get()
                .build()
        val client = FastNetworkConfig.getOkHttpClient(context)
        val call = client.newCall(request)

        // enqueue returns at once, and exactly one of onFailure or onResponse later runs on an
        // OkHttp thread.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtil.d("http response", "$logUrl" + "message:" + e.message)
                okHttpCallBack.onOKHttpFailure()
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // The whole body is read into a String before parsing. A body that is not a JSON
                // object throws JSONException and ends in onOKHttpFailure.
                val res = response.body()!!.string()
                try {
                    LogUtil.d("http response", "$logUrl" + "->" + res)
                    val jsonObject = JSONObject(res)

                    // The normal success rule: resultCode is present and equals 0, and a content
                    // key exists. A reply of {"resultCode":0} with no content therefore fails
                    // unless the URL matches the next branch.
                    if (jsonObject.has("resultCode") && jsonObject.getInt("resultCode") == 0 && jsonObject.has("content")) {
                        okHttpCallBack.onOKHttpSuccess(jsonObject)
                    } else if (url.contains(FastNetworkConfig.LOGIN) || url.contains(FastNetworkConfig.LOGOUT) || url.startsWith(FastNetworkConfig.SIGNUP.substringBefore("%s"))) {
                        okHttpCallBack.onOKHttpSuccess(jsonObject)
                    } else {
                        // Any other non-zero or missing resultCode becomes a failure with no JSON,
                        // so the caller cannot see the server's code.
                        okHttpCallBack.onOKHttpFailure()
                        if (jsonObject.has("resultCode") && (jsonObject.getInt("resultCode") == FastNetworkConfig.SESSION_ERROR || jsonObject.getInt("resultCode") == FastNetworkConfig.SESSION_TIME_OUT)) {
                            // an intent is created for these result codes but not sent
                            Intent()
                        }
                    }

                } catch (e: JSONException) {
                    // Catches only JSONException. Calls such as getInt on a non-numeric resultCode
                    // also land here and count as failure.
                    okHttpCallBack.onOKHttpFailure()
                }
            }
        })
    }

    //doGet方法请求，带有版本信息的Header
    private fun doGetWithHeader(context: Context, url: String, okHttpCallBack: OKHttpCallBack) {
        // Same flow as doGet, but the request builder adds the OS version and the app version
        // name, and the log shows the full URL.
        val request = FastNetworkConfig.getRequestBuilderWithHeader(FastApplication.getOSVersion(), FastApplication.getVersionName(context))
                .url(url)
                .get()
                .build()
        val client = FastNetworkConfig.getOkHttpClient(context)
        val call = client.newCall(request)

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtil.d("lucas http response", "$url" + "message:" + e.message)
                okHttpCallBack.onOKHttpFailure()
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val res = response.body()!!.string()
                try {
                    LogUtil.d("lucas http response", "$url" + "->" + res)
                    val jsonObject = JSONObject(res)

                    // Same success rule as doGet.
                    if (jsonObject.has("resultCode") && jsonObject.getInt("resultCode") == 0 && jsonObject.has("content")) {
                        okHttpCallBack.onOKHttpSuccess(jsonObject)
                    } else if (url.contains(FastNetworkConfig.LOGIN) || url.contains(FastNetworkConfig.LOGOUT)) {
                        okHttpCallBack.onOKHttpSuccess(jsonObject)
                    } else {
                        okHttpCallBack.onOKHttpFailure()
                        if (jsonObject.has("resultCode") && (jsonObject.getInt("resultCode") == FastNetworkConfig.SESSION_ERROR || jsonObject.getInt("resultCode") == FastNetworkConfig.SESSION_TIME_OUT)) {
                            // an intent is created for these result codes but not sent
                            Intent()
                        }
                    }

                } catch (e: JSONException) {
                    okHttpCallBack.onOKHttpFailure()
                }

            }
        })
    }

    /**
     * @param context
     * @param formBody  post请求的内容，只有FormBody的参数会被打印到log
     * @param url  post请求的server地址
     * @param okHttpCallBack  回调处理
     */
    fun doPost(context: Context, formBody: RequestBody, url: String, okHttpCallBack: OKHttpCallBack) {

        // The server root is removed so the log shows only the path, for example SERVER_ROOT +
        // "feedback" becomes "feedback".
        val urlLog = url.replace(FastNetworkConfig.SERVER_ROOT, "")

        val request = FastNetworkConfig.getRequestBuilder()
                .url(url)
                .post(formBody)
                .build()
        val client = FastNetworkConfig.getOkHttpClient(context)
        val call = client.newCall(request)

        //以下为打印在logcat上的部分log内容，表示post请求的参数部分
        val sb = StringBuilder(urlLog)
        if (formBody is FormBody) {//如果formBody是一个FormBody实体类，直接打印参数，其他RequestBody子类不解析打印
            val formBodySize = formBody.size()
            sb.append("/")
            for (i in 0 until formBodySize) {
                sb.append(formBody.encodedName(i))
                sb.append("=")
                // Names and values are logged in encoded form, and the token value is replaced by
                // "***". For feedback this gives "<path>/token=***&content=hi&device_sn=A1".
                sb.append(if (formBody.encodedName(i) == "token") "***" else formBody.encodedValue(i))
                if (i < formBodySize - 1) {
                    sb.append("&")
                }
            }
        }

        val log = sb.toString()
        // The log text is built before enqueue and captured by the callback, so both outcomes log
        // the same prefix.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtil.d("http response", "$log" + "message:" + e.message)
                okHttpCallBack.onOKHttpFailure()
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val res = response.body()!!.string()
                try {
                    LogUtil.d("http response", "$log" + "->" + res)
                    val jsonObject = JSONObject(res)

                    // There is no login or logout pass-through for POST. Any reply without
                    // resultCode 0 and content becomes onOKHttpFailure.
                    if (jsonObject.has("resultCode") && jsonObject.getInt("resultCode") == 0 && jsonObject.has("content")) {
                        okHttpCallBack.onOKHttpSuccess(jsonObject)
                    } else {
                        okHttpCallBack.onOKHttpFailure()
                        if (jsonObject.has("resultCode") && (jsonObject.getInt("resultCode") == FastNetworkConfig.SESSION_ERROR || jsonObject.getInt("resultCode") == FastNetworkConfig.SESSION_TIME_OUT)) {
                            // an intent is created for these result codes but not sent
                            Intent()
                        }
                    }

                } catch (e: JSONException) {
                    okHttpCallBack.onOKHttpFailure()
                }

            }
        })
    }

    companion object {
        /**
         * Reading instance triggers the JVM's one-time setup of the holder object, so every access
         * returns the same RequestManager.
         */
        val instance = RequestManagerHolder.holder
    }
}
