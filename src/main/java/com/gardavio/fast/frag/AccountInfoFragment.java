/*
 * Builds the account screen. It shows the stored login user name, opens separate screens for
 * email, feedback and about, and logs the user out through RequestManager. A logout reply whose
 * resultCode is 0 or FastNetworkConfig.SESSION_ERROR clears the saved token and user name, starts
 * LoginAndRegisterActivity and finishes the hosting activity. Any other outcome shows a short
 * failure toast and leaves the login state alone. The inflated view is reused across onCreateView
 * calls.
 */
package com.gardavio.fast.frag;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.gardavio.fast.FastNetworkConfig;
import com.gardavio.fast.R;
import com.gardavio.fast.activity.AboutActivity;
import com.gardavio.fast.activity.DialogActivity;
import com.gardavio.fast.activity.EmailActivity;
import com.gardavio.fast.activity.LoginAndRegisterActivity;
import com.gardavio.fast.net.RequestCallBack;
import com.gardavio.fast.net.RequestManager;
import com.gardavio.fast.utils.PreferencesUtils;
import com.gardavio.fast.widget.ProgressDialog;

import org.json.JSONObject;

public class AccountInfoFragment extends Fragment {
    TextView mUsername;

    RelativeLayout mAccountInfoEmail;

    RelativeLayout mAccountInfoFeedback;

    RelativeLayout mAccountInfoAbout;

    TextView mAccountInfoVersion;

    Button mLogout;


    View mView;
    Handler handler = new Handler();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // After the first call the cached tree is returned, and only the view lookups and
        // listeners below are redone. Inflating with a null root means the layout's own root
        // layout attributes are not applied against container.
        if (mView==null){
            mView=inflater.inflate(R.layout.frag_settings,null);
        }
        mUsername = mView.findViewById(R.id.user_name);
        mAccountInfoEmail = mView.findViewById(R.id.account_info_email);
        mAccountInfoFeedback = mView.findViewById(R.id.account_info_feedback);
        mAccountInfoAbout = mView.findViewById(R.id.account_info_about);
        mAccountInfoVersion = mView.findViewById(R.id.account_info_version);
        mLogout = mView.findViewById(R.id.logout);
        mLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestManager.Companion.getInstance().logout(getActivity(), new RequestCallBack() {
                    @Override
                    public void onResult(int responseCode, Object response) {
                        // The reply is handled inside runOnUiThread so that the toasts, the dialog
                        // and the activity calls run on the UI thread, whichever thread delivers
                        // the callback.
                        getActivity().runOnUiThread(()->{
                            // A responseCode of -1 counts as a failed request: the progress dialog
                            // is closed and no response body is read.
                            if (responseCode==-1){
                                getActivity().runOnUiThread(()->{
                                    ProgressDialog.closeProgressDialog();
                                    Toast.makeText(getActivity(),"\u9000\u51fa\u767b\u9646\u5931\u8d25",Toast.LENGTH_SHORT).show();
                                });
                            }else{
                                try {
                                    // For any other code, response is expected to be a JSONObject
                                    // with an int resultCode. A different type or a missing key
                                    // throws, and the catch below turns that into the same failure
                                    // toast.
                                    int resultCode = ((JSONObject)response).getInt("resultCode");
                                    // SESSION_ERROR is handled exactly like success, so local
                                    // login state is cleared even when the server reports a
                                    // session error.
                                    if (resultCode==0 || resultCode==FastNetworkConfig.SESSION_ERROR){
                                        getActivity().startActivity(new Intent(getActivity(), LoginAndRegisterActivity.class));
                                        // The token is overwritten with an empty string, while the
                                        // user name key is removed outright. The login screen is
                                        // started before this activity finishes.
                                        PreferencesUtils.saveValue(getActivity(), PreferencesUtils.LOGIN_TOKEN,"");
                                        PreferencesUtils.removeKey(getActivity(), PreferencesUtils.LOGIN_USERNAME);
                                        getActivity().finish();
                                    }else{
                                        Toast.makeText(getActivity(),"\u9000\u51fa\u767b\u9646\u5931\u8d25",Toast.LENGTH_SHORT).show();
                                    }
                                }catch (Exception e){
                                    Toast.makeText(getActivity(),"\u9000\u51fa\u767b\u9646\u5931\u8d25",Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
            }
        });

        mAccountInfoEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountInfoFragment.this.startActivity(new Intent(getActivity(), EmailActivity.class));
            }
        });

        mAccountInfoFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountInfoFragment.this.startActivity(new Intent(getActivity(), DialogActivity.class));
            }
        });

        mAccountInfoAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountInfoFragment.this.startActivity(new Intent(getActivity(), AboutActivity.class));
            }
        });

        // Prefixing an empty string turns whatever getValue returns into text; an unset name shows
        // as the empty default.
        mUsername.setText(""+PreferencesUtils.getValue(getActivity(),PreferencesUtils.LOGIN_USERNAME,""));

        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);

    }
}
