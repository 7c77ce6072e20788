/*
 * Drives the device screen: a ViewPager2 carousel of products, whose title and description follow
 * the selected page, and a connect button for the camera. A click checks
 * FastApplication.mIsConnect. If it is true, a progress dialog is shown and NCCamera.connect runs
 * on a new thread; if not, a tip offers Wi-Fi settings. completeListenerForConnect is built in
 * onCreateView before the view is returned. It closes the dialog and then either repeats that tip
 * or sends the phone's current time to the camera and opens PreviewActivity. Helper methods read
 * the current network name into MainActivity.mCurrentSSID and work out the device's IP address.
 */
package com.gardavio.fast.frag;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import cn.sytalia.novacamsdk.NCCamera;

import com.gardavio.fast.FastApplication;
import com.gardavio.fast.R;
import com.gardavio.fast.activity.MainActivity;
import com.gardavio.fast.activity.PreviewActivity;
import com.gardavio.fast.adapter.ProductAdapter;
import com.gardavio.fast.bean.Product;
import com.gardavio.fast.utils.LogUtil;
import com.gardavio.fast.widget.ProgressDialog;
import com.gardavio.fast.widget.TipsDialog;
import com.gardavio.fast.widget.TipsDialogCallBack;
import com.gardavio.fast.widget.ViewPageTransform;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DevicesFragment extends Fragment {
    ViewPager2 mViewPager2;

    Button mConnect;

    TextView mProductTitle;
    TextView mProductDescription;

    ImageButton mAdBtn;

    RelativeLayout mWebViewViews;

    WebView mWebView;

    ImageButton mWebViewGone;

    View mView;
    NCCamera camera;
    NCCamera.CompleteListener completeListenerForConnect;

    List<Product> mProducts = new ArrayList<>();

    Handler handler = new Handler();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and reused, while initData and the pager setup below run again
        // on every call; initData therefore appends one more product to mProducts each time.
        if (mView==null){
            mView=inflater.inflate(R.layout.frag_device,null);
        }

        initData();

        mProductTitle = mView.findViewById(R.id.product_title);
        mProductDescription = mView.findViewById(R.id.product_description);

        mViewPager2 = mView.findViewById(R.id.viewPage);
        // Turning off child clipping and keeping up to 3 offscreen pages built lets neighbouring
        // pages stay laid out and drawn beside the current one for ViewPageTransform.
        mViewPager2.setClipChildren(false);
        mViewPager2.setOffscreenPageLimit(3);
        mViewPager2.setAdapter(new ProductAdapter(getActivity()));
        mViewPager2.setPageTransformer(new ViewPageTransform(mViewPager2));

        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The page index is reduced modulo 3 to pick a product; for example, positions 0,
                // 3 and 6 all read mProducts.get(0). The list needs an entry for every remainder
                // that a reachable page produces.
                int pos = position%3;
                LogUtil.d("pos","pos="+pos);
                Product product = mProducts.get(pos);
                mProductTitle.setText(product.getTitle());
                mProductDescription.setText(product.getDetail());
            }
        });

        mConnect =mView.findViewById(R.id.connect_btn);
        mConnect.setOnClickListener(new ConnectListener());

        // The camera is read once here and captured by the listener, so the camera that was
        // current when the view was created is the one that connects and receives changeDateTime.
        camera=NCCamera.currentCamera();
        // Work that touches views or starts an activity is posted to the UI thread. The progress
        // dialog closes; a failed connect (err set) shows the no-connection tip instead of the
        // preview.
        completeListenerForConnect = (info, err) -> {
        Log.v(">>>", "connect complete info:" + info + " err:" + err);
        getActivity().runOnUiThread(() -> {
            if (err != null) {
                ProgressDialog.closeProgressDialog();
                showNoConnectTips();
                return;
            }
            // The phone's local time is formatted with the pattern yyyy-MM-dd HH:mm:ss and pushed
            // to the camera before the preview screen opens.
            String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            Log.d(">>>", "dateStr="+dateTime);
            camera.changeDateTime(dateTime);
            // The progress dialog is closed on both paths, the error return above and this success
            // path.
            ProgressDialog.closeProgressDialog();
            Intent intent = new Intent();
            intent.setClass(getActivity(),PreviewActivity.class);
            startActivity(intent);
            });
        };
        return mView;
    }

    /**
     * Builds the product shown in the carousel from hard-coded id, image name, title, detail and
     * web pages; each call adds one entry to mProducts.
     */
    private void initData() {
        Product product = new Product();
        product.setId("dev_scope");
        product.setDeviceSn("");
        product.setImg("device_scope");
        product.setTitle("HAWK 8X 50MM");
        product.setDetail("Purpose-built for competition shooting - The HAWK 8X 50MM riflescope has all the features you need to compete with confidence and bring home the win.");
        product.setActConnect(true);
        product.setWebManual("https://www.amazon.cn/dp/B00FW7FHFE/ref=sr_1_5?__mk_zh_CN=%E4%BA%9A%E9%A9%AC%E9%80%8A%E7%BD%91%E7%AB%99&amp;crid=2U914EEDJULW8&amp;keywords=macmini&amp;qid=1658223744&amp;rnid=124355071&amp;s=pc&amp;sprefix=macmini%2Caps%2C91&amp;sr=1-5");
        product.setActService(true);
        product.setWebInfo("https://www.amazon.cn/dp/B07LGGS3RR/ref=sr_1_1?__mk_zh_CN=%E4%BA%9A%E9%A9%AC%E9%80%8A%E7%BD%91%E7%AB%99&amp;crid=2U914EEDJULW8&amp;keywords=macmini&amp;qid=1658223744&amp;rnid=124355071&amp;s=pc&amp;sprefix=macmini%2Caps%2C91&amp;sr=1-1");
        mProducts.add(product);
    }

    private void showNoConnectTips() {
        // Confirm opens the system Wi-Fi settings by their action string; cancel does nothing
        // beyond closing the dialog.
        TipsDialog.showTipsDialog(getActivity(), false, R.string.tips_no_connect, R.string.cancel, R.string.tips_no_confirm, new TipsDialogCallBack() {
            @Override
            public void confirmClickCall() {
                startActivity(new Intent("android.settings.WIFI_SETTINGS"));
            }

            @Override
            public void cancelClickCall() {

            }
        });
    }

    private void goConnectDVWiFi(){

     Intent intent = new Intent("android.settings.WIFI_SETTINGS");

     startActivity(intent);
    }

    /**
     * Stores the current network name in MainActivity.mCurrentSSID, and leaves it untouched when
     * nothing can be read. From O_MR1 on, it takes the active NetworkInfo's extra info as is, with
     * no quote stripping. Below that version, it reads WifiManager's SSID and strips the quotes.
     */
    public void getSSID() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ConnectivityManager connManager = (ConnectivityManager) getContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                MainActivity.mCurrentSSID = networkInfo.getExtraInfo();
            }
            return;
        } else {
            WifiManager wifiMgr = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiMgr != null) {
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                if (wifiInfo != null) {
                    String result = wifiInfo.getSSID();
                    // The SSID is reported wrapped in double quotes
                    if (result.length() > 2 && result.charAt(0) == '"' && result.charAt(result.length() - 1) == '"') {
                        MainActivity.mCurrentSSID = result.substring(1, result.length() - 1);
                        return;
                    }
                }
            }
        }

    }

    /**
     * Switches Wi-Fi on when it is off, then logs the address WifiManager reports, converted by
     * intToIp.
     */
    public void WifiClick() {
        WifiManager wifiMgr = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiMgr.isWifiEnabled()) {
            wifiMgr.setWifiEnabled(true);
        }

        int ip = wifiMgr.getConnectionInfo().getIpAddress();
        Log.d(">>>:", "WifiClick:ip= " + intToIp(ip));
    }

    /**
     * The packed int holds the first octet in its lowest byte, so bytes are read from low to high;
     * for example, 0x0100A8C0 gives 192.168.0.1. Masking the top byte with 0xFF stops sign
     * extension from the arithmetic shift turning a last octet above 127 negative.
     */
    private String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }

    public String getLocalIpV4Address() {
        try {
            String ipv4;
            String ip1 = "";
            String ip2 = "";
            // The inner break stops at the first address on an interface that is neither loopback
            // nor link-local. The outer loop keeps going, so ip1 ends up holding that address from
            // the last interface that has one.
            List<NetworkInterface> nilist = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface ni : nilist) {
                List<InetAddress> ialist = Collections.list(ni.getInetAddresses());
                for (InetAddress address : ialist) {
                    if (!address.isLoopbackAddress() && !address.isLinkLocalAddress()) {
                        ipv4 = address.getHostAddress();
                        ip1 = ipv4;
                        Log.d(">>>:", "getLocalIpV4Address:ip= " + ipv4);
                        break;
                    }
                }
            }
            // When no address was found, or it does not contain the substring 192.72, the
            // WifiManager address is used instead, with Wi-Fi enabled first. Both candidates are
            // shown in a long toast either way.
            if (TextUtils.isEmpty(ip1) || !ip1.contains("192.72")) {
                WifiManager wifiMgr = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (!wifiMgr.isWifiEnabled()) {
                    wifiMgr.setWifiEnabled(true);
                }
                int ip = wifiMgr.getConnectionInfo().getIpAddress();
                Log.d(">>>:", "ipAddress:ip= " + intToIp(ip));
                ip2 = intToIp(ip);
                Toast.makeText(getActivity(), "IP1=" + ip1 + "__IP2=" + ip2, Toast.LENGTH_LONG).show();
                ipv4 = intToIp(ip);
            } else {
                Toast.makeText(getActivity(), "IP1=" + ip1 + "__IP2=" + "NULL", Toast.LENGTH_LONG).show();
                ipv4 = ip1;
            }
            return ipv4;
        } catch (Exception ex) {
            Log.e("localip", ex.toString());
            return null;
        }
    }

    /**
     * Connects only when FastApplication.mIsConnect is true; otherwise it shows the no-connection
     * tip without touching the camera.
     */
    class ConnectListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            if (FastApplication.mIsConnect){
                ProgressDialog.showProgressDialog(DevicesFragment.this.getActivity(),false);
                // connect runs on a fresh thread, keeping it off the UI thread. Its result comes
                // back through completeListenerForConnect, which posts its own work to the UI
                // thread.
                new Thread(){
                    @Override
                    public void run() {
                        camera.connect(NCCamera.MovieMode,completeListenerForConnect);

                    }
                }.start();

            }else{
                showNoConnectTips();
            }
        }
    }
}
