/*
 * Chat-style feedback screen. TalkAdapter renders messageList in a RecyclerView. Sending appends
 * the typed text locally at once and posts it through RequestManager.serviceSendMsg. The
 * conversation is loaded through serviceGetMsg when the screen opens and again after each
 * successful send. Each reload replaces the whole list with the server's copy, including the local
 * copy of the message just sent. The network callbacks change the UI only through runOnUiThread.
 */
package com.gardavio.fast.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardavio.fast.R;
import com.gardavio.fast.adapter.TalkAdapter;
import com.gardavio.fast.bean.Message;
import com.gardavio.fast.net.RequestCallBack;
import com.gardavio.fast.net.RequestManager;
import com.gardavio.fast.net.Test;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DialogActivity extends AppCompatActivity {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.content_et)
    EditText mContentET;
    @BindView(R.id.send_btn)
    Button mSendBtn;
    @BindView(cn.sytalia.jscam.R.id.activity_title)
    TextView title;
    TalkAdapter mTalkAdapter;
    /**
     * Shared with TalkAdapter, which renders it in place. Every change needs notifyDataSetChanged,
     * or the view goes stale.
     */
    List<com.gardavio.fast.bean.Message> messageList = new ArrayList<>();

    @OnClick(cn.sytalia.jscam.R.id.back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        ButterKnife.bind(this);

        new Test().test();

        title.setText(R.string.about_feedback);


        mTalkAdapter = new TalkAdapter(this, messageList);
        LinearLayoutManager layoutMgr = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutMgr);
        mRecyclerView.setAdapter(mTalkAdapter);

        // This listener replaces the one ButterKnife attached to back. Both of them finish the
        // activity.
        findViewById(cn.sytalia.jscam.R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogActivity.this.finish();
            }
        });

        // Send is wired here rather than with @OnClick. sendMessage reads the text before the
        // field is cleared on the next line, so reversing the two calls would send nothing.
        mSendBtn = findViewById(R.id.send_btn);
        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
                mContentET.setText("");
            }
        });

        getMessageFromService();
    }

    /**
     * Empty or whitespace-only input returns with no change. Otherwise, the trimmed text is shown
     * at once and sent, and the list is reloaded from the server only if the send succeeds.
     */
    private void sendMessage() {

        String content = mContentET.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }

        com.gardavio.fast.bean.Message message = new com.gardavio.fast.bean.Message();
        // The local copy gets type 0 and an empty ctime until a reload replaces it with the
        // server's entry.
        message.setType(0);
        message.setCTime("");
        message.setContent(content);
        messageList.add(message);
        mTalkAdapter.notifyDataSetChanged();
        // Scrolls to the newest entry. With 5 messages, the view scrolls to position 4.
        if (messageList.size() > 0) {
            mRecyclerView.scrollToPosition(messageList.size() - 1);
        }

        RequestManager.Companion.getInstance().serviceSendMsg(this, content, new RequestCallBack() {
            @Override
            public void onResult(int res, Object object) {
                // A result of 0 means success, and it triggers a full reload instead of adding a
                // reply locally. On failure, a toast appears and the local copy stays in the list.
                if (res == 0) {
                    Log.d("serviceSendMsg1", object.toString());
                    getMessageFromService();
                } else {
                    DialogActivity.this.runOnUiThread(() -> Toast.makeText(DialogActivity.this, "send message fail:time out", Toast.LENGTH_LONG).show());
                }
            }
        });
    }

    private void getMessageFromService() {
        RequestManager.Companion.getInstance().serviceGetMsg(this, 0, new RequestCallBack() {
            @Override
            public void onResult(int res, Object object) {
                // Any exception, such as a null or non-JSON reply, is swallowed here: nothing is
                // shown and the list is left unchanged.
                try {
                    Log.d("serviceSendMsg2", object.toString());
                    JSONObject jsonObject = new JSONObject(object.toString());

                    // The response replaces the whole list on the UI thread. A reply without a
                    // "content" array leaves it empty.
                    List<com.gardavio.fast.bean.Message> loaded = new ArrayList<>();
                    if (jsonObject.has("content")) {
                        JSONArray messageArray = jsonObject.getJSONArray("content");
                        if (null != messageArray && messageArray.length() > 0) {
                            for (int i = 0; i < messageArray.length(); i++) {
                                JSONObject obj = messageArray.getJSONObject(i);
                                com.gardavio.fast.bean.Message message = new com.gardavio.fast.bean.Message();
                                // Each entry needs chat_id, content, type and ctime. A missing key
                                // throws, the catch drops the reply, and the list stays as it was.
                                message.setChatID(obj.getLong("chat_id"));
                                message.setContent(obj.getString("content"));
                                message.setType(obj.getInt("type"));
                                message.setCTime(obj.getString("ctime"));
                                loaded.add(message);
                            }
                        }
                    }

                    // The new list is built off the UI thread and swapped in on it, so the adapter
                    // never sees a half-filled list.
                    DialogActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            messageList.clear();
                            messageList.addAll(loaded);
                            mTalkAdapter.notifyDataSetChanged();

                            // An empty reply clears the screen without scrolling.
                            if (messageList.size() > 0) {
                                mRecyclerView.scrollToPosition(messageList.size() - 1);
                            }
                        }
                    });

                } catch (Exception ex) {

                }
            }
        });
    }
}
