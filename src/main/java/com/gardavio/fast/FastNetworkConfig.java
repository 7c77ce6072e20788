/*
 * Holds the server endpoint strings and the shared HTTP setup: every endpoint is built from
 * SERVER, getOkHttpClient hands out one lazily built OkHttpClient, two methods turn a certificate
 * stored in the app's assets into an SSLSocketFactory, and two methods start request builders. The
 * endpoint fields are computed once, when the class is initialized. The client and the factory
 * from getSocketFactory are kept in static fields after the first successful build and reused on
 * later calls.
 */
package com.gardavio.fast;

import android.content.Context;

import com.gardavio.fast.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class FastNetworkConfig {

    /**
     * The account server. The system property SERVER overrides it, so a run can point the app at
     * a server on this machine.
     */
    public static String SERVER = System.getProperty("SERVER", "https://www.app-server.example");

    /**
     * Computed during class initialization, so assigning SERVER later does not change SERVER_ROOT
     * or any endpoint below. With the default SERVER, LOGIN ends up as SERVER followed by
     * "/api/v1/login".
     */
    public static String SERVER_ROOT = SERVER + "/api/v1/";
    /**
     * A String.format template with three %s slots. REPORT_START_APP and REPORT_DEVICE_CONNECT
     * take one slot each.
     */
    public static String SIGNUP = SERVER_ROOT + "signup/%s/%s/%s";
    public static String LOGIN = SERVER_ROOT + "login";
    public static String LOGOUT = SERVER_ROOT + "logout";
    public static String SEND_VCODE = SERVER_ROOT + "send_vcode/";
    public static String ACTIVE_USER = SERVER_ROOT + "active_user/";
    public static String SEND_FEEDBACK = SERVER_ROOT + "send_feedback";
    public static String SERVICE_SEND_MSG = SERVER_ROOT + "SERVICE_SEND_MSG";
    public static String SERVICE_GET_MSG = SERVER_ROOT + "service_get_msg/";
    public static String REPORT_START_APP = SERVER_ROOT + "app_trace/%s";
    /**
     * Ends with "?", so a query string can follow the formatted value directly.
     */
    public static String REPORT_DEVICE_CONNECT = SERVER_ROOT + "app_trace/%s?";

    public static String USER_AGREEMENT = "http://203.0.113.10:8080/terms-of-service.html";
    public static String USER_PRIVACY = "http://203.0.113.10:8080/privacy-policy.html";

    
    public static int SESSION_ERROR = 10006;
    public static int SESSION_TIME_OUT = 10010;

    /**
     * Null until the first getOkHttpClient call. After that, the same instance is returned.
     */
    static OkHttpClient mOkHttpClient;
    static SSLSocketFactory mSSLSocketFactory;
    public static OkHttpClient getOkHttpClient(Context context){

        if(null == mOkHttpClient){
            if (SERVER_ROOT.contains("https://")) {

                // HTTPS uses the platform's default certificate and hostname verification
                mOkHttpClient = new OkHttpClient.Builder()
                        .readTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .build();
            } else {
                // Plain HTTP branch. It has the same timeouts as the HTTPS branch.
                mOkHttpClient = new OkHttpClient.Builder()
                        .readTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .build();
            }
        }
        return mOkHttpClient;
    }

    /**
     * Loads assets/server.cer into an empty keystore under the alias "0", then builds a TLS
     * context whose trust managers accept only that certificate, and caches the resulting factory.
     * Any exception is printed and null is returned. The cache then stays null, so the next call
     * tries again from the start.
     */
    public static SSLSocketFactory getSocketFactory(Context context) {
        try {
            if (mSSLSocketFactory == null) {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                //这里的cer就是我们导入到assets中的证书
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null) initializes an empty in-memory keystore. setCertificateEntry throws
                // KeyStoreException on a keystore that has not been loaded.
                keyStore.load(null);
                InputStream inputStream = context.getAssets().open("server.cer");
                Certificate certificate = cf.generateCertificate(inputStream);
                keyStore.setCertificateEntry("0", certificate);
                if (inputStream != null) {
                    inputStream.close();
                }
                SSLContext sc = SSLContext.getInstance("TLS");
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keyStore);
                // No key managers, so the connection offers no client certificate.
                sc.init(null, tmf.getTrustManagers(), new SecureRandom());
                mSSLSocketFactory = sc.getSocketFactory();
            }
            return mSSLSocketFactory;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Works like getSocketFactory but reads assets/root.cer, logs the certificate's subject and
     * public key, and caches nothing: each call parses the asset and builds a new factory. Each
     * listed checked exception is printed and the method returns null.
     */
    public static SSLSocketFactory getSSlFactory(Context context) {
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            InputStream caInput = new BufferedInputStream(context.getAssets().open("root.cer"));

            Certificate ca;
            try {
                ca = cf.generateCertificate(caInput);
                LogUtil.d("http response", "ca=" + ((X509Certificate) ca).getSubjectDN());
                LogUtil.d("http response", "key=" + ((X509Certificate) ca).getPublicKey());
            } finally {
                // The finally block closes the asset stream whether or not parsing succeeded.
                caInput.close();
            }

            // Create a KeyStore containing our trusted CAs
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);


            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);


            // Create an SSLContext that uses our TrustManager
            SSLContext context2 = SSLContext.getInstance("TLS");
            // A null SecureRandom lets the SSLContext use its default source of randomness.
            context2.init(null, tmf.getTrustManagers(), null);


            return context2.getSocketFactory();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Request.Builder getRequestBuilder() {
        return new Request.Builder();
    }

    /**
     * Adds an OS header and an appVer header. For example, os_info "13" gives the value
     * "app_android(13)". OkHttp's addHeader appends, so adding the same header name again on this
     * builder sends both values.
     */
    public static Request.Builder getRequestBuilderWithHeader(String os_info, String appVerion) {
        Request.Builder builder = new Request.Builder();
        builder.addHeader("OS", "app_android(" + os_info + ")");
        builder.addHeader("appVer", "Virutal Creator(" + appVerion + ")");
        return builder;
    }

}
