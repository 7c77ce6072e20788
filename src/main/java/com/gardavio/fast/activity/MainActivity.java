/*
 * Runs the app's main screen: a ViewPager of three fragments (devices, album, account) switched
 * only through the bottom tab bar, plus a title bar whose right button toggles the album's edit
 * mode. onCreate binds views and starts a Handler loop. Every 3 seconds that loop runs a
 * background socket probe of the camera host and records the result in FastApplication.mIsConnect.
 * onCreate then builds the fragment list before the adapter, and sets up views before the pager.
 * Tab clicks lead to page changes, and page changes lead to updateBottomLinearLayoutSelect, which
 * restyles the icons, labels, title and right button. onDestroy stops the probe loop.
 */
package com.gardavio.fast.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardavio.fast.FastApplication;
import com.gardavio.fast.R;
import com.gardavio.fast.adapter.ViewPagerFragmentAdapter;
import com.gardavio.fast.frag.AccountInfoFragment;
import com.gardavio.fast.frag.DevicesFragment;
import com.gardavio.fast.frag.LocalAlbumFragment;
import com.gardavio.fast.net.RequestCallBack;
import com.gardavio.fast.net.RequestManager;
import com.gardavio.fast.widget.ProgressDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用主界面
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "MainActivity.TAG";
    public static String mCurrentSSID = "";

    @BindView(R.id.right_tv_btn)
    TextView mRightBtn;

    @BindView(cn.sytalia.jscam.R.id.activity_title)
    TextView mTitle;

    @BindView(R.id.main_device_table)
    TextView mBottomTVDevice;

    @BindView(R.id.main_album_table)
    TextView mBottomTVAlbum;

    @BindView(R.id.main_settings_table)
    TextView mBottomTVSetting;

    /**
     * Reached through the ButterKnife binding. It flips the album fragment's edit mode and sets
     * the button text to the label for the opposite action, so the text always offers the next
     * toggle.
     */
    @OnClick(R.id.right_tv_btn)
    void rightBtnClick(){
        if (albumFragment.isEditMode()){
            albumFragment.exitEditUIMode();
            mRightBtn.setText(R.string.action_select);
        }else {
            albumFragment.enterEditUIMode();
            mRightBtn.setText(R.string.action_select_un);
        }
    }


    /**
     * ViewPager展示三个fragment，分别是设备，相册，我的
     */
    ImageView mDeviceImg, mAlbumImg, mSettingsImg;
    ViewPager mViewPager;
    RelativeLayout firstLinearLayout, secondLinearLayout, threeLinearLayout;

    LocalAlbumFragment albumFragment;
    Fragment deviceFragment;
    AccountInfoFragment settingsFragment;
    FragmentManager mFragmentManager;
    List<Fragment> mFragmentList = new ArrayList<>();
    ViewPagerFragmentAdapter mViewPagerFragmentAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentManager = getSupportFragmentManager();

        // The content view must be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        //检查当前是否处于连接相机的WiFi下面
        isHostConnectable();
        // The handler must exist before the first delayed message is posted; that message starts a
        // probe that then repeats every 3000 ms.
        initHandler();
        mHandler.sendEmptyMessageDelayed(WHAT_GET_CONNECT_STATUS, 3000);

        // Fragments are created and listed before the adapter is built from mFragmentList.
        // initView must run before initViewPager because it assigns mViewPager.
        initFragment();
        mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        initView();
        initViewPager();
        requsetPermission();
        FastApplication.copyCrossImgToDataCachePath(this);
    }


    /**
     * 轮询检测当前是否处于连接WiFi状态下
     */
    private void initHandler() {
        // Created on the main thread, so handleMessage runs there. Each probe message posts the
        // next one, which keeps the loop alive until onDestroy removes it.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == WHAT_GET_CONNECT_STATUS) {
                    isHostConnectable();
                    mHandler.sendEmptyMessageDelayed(WHAT_GET_CONNECT_STATUS, 3000);
                }
            }
        };
    }

    /**
     * Message code for the probe loop; only messages with this what value are handled.
     */
    private int WHAT_GET_CONNECT_STATUS = 17;    // 检测wifi连接的信号
    Handler mHandler;

    @Override
    protected void onResume() {
        super.onResume();
        // Probes again when the activity returns to the foreground instead of waiting for the next
        // timed tick.
        isHostConnectable();
    }

    /**
     * 初始化ViewPager状态
     */
    public void initViewPager() {
        mViewPager.addOnPageChangeListener(new MainActivity.ViewPagetOnPagerChangedLisenter());
        mViewPager.setAdapter(mViewPagerFragmentAdapter);
        mViewPager.setCurrentItem(0);
        // Styles the first tab directly, because setting item 0 on a pager already at item 0 does
        // not fire onPageSelected.
        updateBottomLinearLayoutSelect(true, false, false);
    }

    /**
     * 初始化生成三个Fragment对象
     */
    public void initFragment() {
        deviceFragment = new DevicesFragment();
        albumFragment = new LocalAlbumFragment();
        settingsFragment = new AccountInfoFragment();

        // Insertion order fixes the page indexes that onClick and onPageSelected assume: 0
        // devices, 1 album, 2 account.
        mFragmentList.add(deviceFragment);
        mFragmentList.add(albumFragment);
        mFragmentList.add(settingsFragment);
    }

    public void initView() {
        mViewPager = findViewById(R.id.ViewPagerLayout);
        // Returning true consumes every touch, so the user cannot swipe between pages; only tab
        // clicks change the page.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        mDeviceImg = findViewById(R.id.main_device_img);
        mAlbumImg = findViewById(R.id.main_album_img);
        mSettingsImg = findViewById(R.id.main_settings_img);

        firstLinearLayout = findViewById(R.id.firstLinearLayout);
        firstLinearLayout.setOnClickListener(this);
        secondLinearLayout = findViewById(R.id.secondLinearLayout);
        secondLinearLayout.setOnClickListener(this);
        threeLinearLayout = findViewById(R.id.threeLinearLayout);
        threeLinearLayout.setOnClickListener(this);


        // Both reports pass empty callbacks, so their results are ignored.
        RequestManager.Companion.getInstance().reportStartApp(this, new RequestCallBack() {
            @Override
            public void onResult(int code, Object data) {
            }
        });

        RequestManager.Companion.getInstance().reportDeviceInfo(this, new RequestCallBack() {
            @Override
            public void onResult(int code, Object data) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A progress dialog is shown on every tab click and closed 800 ms later by a delayed post
        // on mHandler.
        ProgressDialog.showProgressDialog(this,false);
        mHandler.postDelayed(() -> ProgressDialog.closeProgressDialog(),800);
        switch (v.getId()){
            case R.id.secondLinearLayout:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.threeLinearLayout:
                mViewPager.setCurrentItem(2);
                break;
            // firstLinearLayout lands here, as does any other view given this listener, selecting
            // the devices page.
            default:
                mViewPager.setCurrentItem(0);
        }
    }

    private void updateBottomLinearLayoutSelect( boolean isFirst, boolean isSecond, boolean isThree) {
        // Each flag picks a tab's drawable. A selected tab takes the resource named with _inactive
        // and an unselected one the plain resource; for example, isFirst true shows
        // tab_bar_device_inactive.
        mDeviceImg.setImageResource(isFirst ? R.mipmap.tab_bar_device_inactive : R.mipmap.tab_bar_device);
        mAlbumImg.setImageResource(isSecond ? R.mipmap.tab_bar_album_inactive : R.mipmap.tab_bar_album);
        mSettingsImg.setImageResource(isThree ? R.mipmap.tab_bar_account_info_inactive : R.mipmap.tab_bar_account_info);

        // The right button is visible only on the album page, since it drives album edit mode.
        mRightBtn.setVisibility(isSecond ? View.VISIBLE : View.GONE);
        // If every flag is false, the title keeps its previous text.
        if(isFirst){
            mTitle.setText(R.string.main_title_device);
        }else if(isSecond){
            mTitle.setText(R.string.main_title_album);
        }else if(isThree){
            mTitle.setText(R.string.main_title_account_info);
        }

        // The selected label gets main_device_select_tv and the others get text_color.
        mBottomTVDevice.setTextColor(isFirst? getResources().getColor(R.color.main_device_select_tv) : getResources().getColor(R.color.text_color));
        mBottomTVAlbum.setTextColor(isSecond? getResources().getColor(R.color.main_device_select_tv) : getResources().getColor(R.color.text_color));
        mBottomTVSetting.setTextColor(isThree? getResources().getColor(R.color.main_device_select_tv) : getResources().getColor(R.color.text_color));

    }

    /**
     * Asks for write-storage access with request code 17, the code onRequestPermissionsResult
     * checks for.
     */
    public void requsetPermission() {
        //手动运行时权限
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                17);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 17) {
            // An empty grantResults, as when the request is interrupted, counts as refusal; either
            // outcome is only logged.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "写存贮授权通过");
            } else {
                Log.d(TAG, "写存贮授权拒绝");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removing every message and callback stops the probe loop and any pending dialog close,
        // so neither runs after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }


    class ViewPagetOnPagerChangedLisenter implements ViewPager.OnPageChangeListener {
        /**
         * 当前滑动状态
         */
        @Override
        public void onPageScrollStateChanged(int arg0) {
            Log.d(TAG, "onPageScrollStateChanged");
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * 滑动后的当前选中页面
         */
        @Override
        public void onPageSelected(int position) {
            Log.d(TAG, "onPageSelected");
            // The position indexes the flag array; for example, position 1 gives (false, true,
            // false), which selects the album tab. A position of 3 or more would throw, so the
            // pager must hold at most three pages.
            boolean[]selectArr = new boolean[3];
            selectArr[position] = true;
            updateBottomLinearLayoutSelect(selectArr[0],selectArr[1],selectArr[2]);
        }

    }


    // 检测是否可以连接到局域网，使用 socket 尝试连接（相机地址 API_HOST 的主机和端口）
    private void isHostConnectable() {
        // Runs on a new thread each call because socket.connect blocks. Calls from onCreate,
        // onResume and the poll loop may overlap, and whichever finishes last sets mIsConnect.
        new Thread() {
            @Override
            public void run() {
                Socket socket = new Socket();
                try {
                    URI camera = URI.create(FastApplication.API_HOST);
                    // getPort returns -1 when API_HOST has no port, so port 80 is used; for
                    // example, a host-only http URI probes port 80. The connect gives up after
                    // 1800 ms, well within the 3000 ms poll period.
                    socket.connect(new InetSocketAddress(camera.getHost(), camera.getPort() < 0 ? 80 : camera.getPort()), 1800);
                    // A successful TCP connect alone marks the camera as connected; any
                    // IOException, including a timeout, marks it disconnected.
                    FastApplication.mIsConnect = true;
                    Log.d("socket.connect", "FastApplication.mIsConnect = true");
                } catch (IOException e) {
                    FastApplication.mIsConnect = false;
                    e.printStackTrace();
                    Log.d("socket.connect", "FastApplication.mIsConnect = false");

                } finally {
                    try {
                        // Closing in finally releases the socket whether or not connect succeeded.
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /*
     * 检测主机是否可达
     */
    public static boolean isHostReachable(String host, Integer timeOut) {
        try {
            // Blocks, so it must be called off the main thread. It returns false when the name
            // can't be resolved or an I/O error occurs, and otherwise returns isReachable's answer
            // within timeOut milliseconds.
            return InetAddress.getByName(host).isReachable(timeOut);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


}
