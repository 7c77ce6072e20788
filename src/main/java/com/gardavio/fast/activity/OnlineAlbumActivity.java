/*
 * Lists the files on the camera reached through NCCamera and lets the user view, delete or
 * download them. getFileList asks the camera for a JSON listing, and completeListener parses it
 * into mediaFilesForAll. classifyMediaFiles splits that list into photo and video lists, and
 * setCategoryDisplay hands one of the three lists to the five-column grid adapter. Downloads run
 * one file at a time: showDownloadingDialog starts getFileToDownload, which calls
 * startDownloadFile, and each finished file calls getFileToDownload again until none remain.
 * Deletes go to the camera and then the local lists are rebuilt. Leaving the screen first switches
 * the camera to MovieMode.
 */
package com.gardavio.fast.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sytalia.novacamsdk.NCCamera;

import com.gardavio.fast.R;
import com.gardavio.fast.adapter.AlbumAdapter;
import com.gardavio.fast.adapter.DownloadingAdapter;
import com.gardavio.fast.bean.MediaFile;
import com.gardavio.fast.utils.CommenUitls;
import com.gardavio.fast.utils.Communication;
import com.gardavio.fast.utils.DensityUtils;
import com.gardavio.fast.widget.ProgressDialog;
import com.gardavio.fast.widget.RecyclerViewNoBugGridLayoutManager;
import com.gardavio.fast.widget.SimpleDividerDecoration;
import com.gardavio.fast.widget.VerticalSpacesItemDecoration;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class OnlineAlbumActivity extends AppCompatActivity {
    @BindView(cn.sytalia.jscam.R.id.activity_title)
    TextView title;
    @BindView(R.id.right_btn)
    TextView mRightBtn;

    @BindView(R.id.file_count)
    TextView mFileCount;

    RecyclerView mRecyclerView;
    RecyclerView.ItemDecoration itemDecoration;
    AlbumAdapter mAlbumAdapter;
    NCCamera.CompleteListener completeListener;
    DownloadingAdapter downloadAdapter;
    boolean isEditMode =  false;
    TextView mActionDownload,mActionDelete;
    LinearLayout mBottomViews;
    /**
     * Holds the selection returned by the adapter when the download button is tapped. The
     * downloading dialog's adapter shows this same list, so state and size changes on its items
     * appear after a notify. Cancel empties it, which stops the download chain.
     */
    List<MediaFile> mediaFilesForDownload;
    /**
     * The photo and video lists hold the same MediaFile objects as this list, so an item's edit or
     * download state is shared across all three views.
     */
    List<MediaFile> mediaFilesForAll = new ArrayList<>();
    List<MediaFile> mediaFilesForPhoto = new ArrayList<>();
    List<MediaFile> mediaFilesForVideo = new ArrayList<>();
    Dialog filesDownloadingDialog;
    /**
     * Set to the file most recently handed to startDownloadFile; cancel only calls
     * Communication.downloadFileCancel when it is non-null.
     */
    MediaFile mMediaInfoDownloadFile =  null;
    /**
     * Time of the last accepted download tap. It starts at 0, so the first tap always passes the
     * 2-second check.
     */
    long mClickTimes = 0;
    /**
     * Created as a field while the activity is built, so it posts to the main thread; it runs the
     * delayed download start, dialog dismissal and finish.
     */
    Handler mHandler =  new Handler();

    @BindView(R.id.select_photo)
    TextView selectPhotoTV;
    @BindView(R.id.select_video)
    TextView selectVideoTV;
    @BindView(R.id.select_all)
    TextView selectAllTV;

    /**
     * Values for mCurrentSelectType; setCategoryDisplay treats any value other than TYPE_ALL or
     * TYPE_PHOTO as video.
     */
    final int TYPE_ALL = 1;
    final int TYPE_PHOTO = 2;
    final int TYPE_VIDEO = 3;

    /**
     * Lets the tab handlers ignore a tap on the tab already shown, and lets deleteFiles redraw the
     * same category afterwards.
     */
    private int mCurrentSelectType = TYPE_ALL;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flag is set before setContentView, so the layout is first drawn without the
        // status bar.
        setFullScreen(true);
        setContentView(R.layout.activity_online_album);
        ButterKnife.bind(this);

        title.setText("Device Album");
        mRightBtn.setVisibility(View.VISIBLE);

        mRecyclerView = findViewById(R.id.recycle_view);
        RecyclerViewNoBugGridLayoutManager layoutManager = new RecyclerViewNoBugGridLayoutManager(this, 5);
        mRecyclerView.setLayoutManager(layoutManager);
        itemDecoration = new SimpleDividerDecoration(this);
        mAlbumAdapter = new AlbumAdapter(this,2,5);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mAlbumAdapter);

        // Callback for fetchFilesList. A null or empty response is ignored, and so is a parsed
        // list that is null or empty, which leaves the previous listing in place. The list is
        // refilled in place rather than replaced, so the adapter keeps the same object. Only the
        // display update is moved to the UI thread.
        completeListener = (s, s1) -> {
                Log.d("fetchFilesList",s+"");
                if(TextUtils.isEmpty(s)) return;
                List<MediaFile> filesList = CommenUitls.getMediaFileListFromJson(s);
                if ((filesList != null) && (filesList.size() > 0) ) {
                    mediaFilesForAll.clear();
                    mediaFilesForAll.addAll(filesList);
                    classifyMediaFiles();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setCategoryDisplay(TYPE_ALL);
                        }
                    });
                }
        };

        mBottomViews = findViewById(R.id.bottom_views);
        mActionDownload = findViewById(R.id.action_download);
        mActionDownload.setOnClickListener(view -> {
            // Two-second debounce. With taps at 0 ms, 1500 ms and 2500 ms after the first, the
            // 1500 ms tap is ignored and the 2500 ms tap is accepted.
            if(System.currentTimeMillis() - mClickTimes > 2*1000){
                mClickTimes = System.currentTimeMillis();
                mediaFilesForDownload = mAlbumAdapter.getMediaInfoForAction();
                if((mediaFilesForDownload == null) || (mediaFilesForDownload.size()<=0)){
                    Toast.makeText(this,R.string.activity_album_select_file, Toast.LENGTH_LONG).show();
                } else {
                    // Each selected file is reset to state NO and size 0. Without this,
                    // getFileToDownload would skip files already marked DOWNLOADED from an earlier
                    // run, and progress would start from stale sizes.
                    for(int i = 0;i<mediaFilesForDownload.size();i++){
                        mediaFilesForDownload.get(i).setFileDownloadState(MediaFile.FileDownloadState.NO);
                        mediaFilesForDownload.get(i).setCurrentDownloadSize(0);
                    }
                    showDownloadingDialog();
                }
            }
        });
        mActionDelete = findViewById(R.id.action_delete);
        // Unlike download, delete has no debounce; an empty selection returns silently inside
        // deleteFiles.
        mActionDelete.setOnClickListener(view -> {
                List<MediaFile> mediaFiles =  mAlbumAdapter.getMediaInfoForAction();
                deleteFiles(mediaFiles);
        });

        // The listing is fetched once, at creation; onResume does not fetch it again.
        getFileList();
    }

    /**
     * The fullscreen bit is switched with OR or AND-NOT, so all other window flags are kept.
     */
    private void setFullScreen(boolean isFullScreen) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (isFullScreen) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getWindow().setAttributes(attrs);
    }
    @OnClick(R.id.btn_back)
    void back(){
        onBackPressed();
    }

    /**
     * The button label always names the action of the next tap: "select" while browsing, the
     * unselect string while in edit mode.
     */
    @OnClick(R.id.right_btn)
    void rightBtnOnClick(){

        if(isEditMode){
            mRightBtn.setText(R.string.action_select);
            exitEditUIMode();
        }else{
            mRightBtn.setText(R.string.action_select_un);
            setEditUIModeDisplay();
        }
    }

    /**
     * Each path is URL-encoded as UTF-8 before it is sent to the camera. A path that throws while
     * encoding is left out of the array.
     */
    private void deleteFiles(List<MediaFile> deleteList) {
        if ((deleteList == null) || (deleteList.size() < 1)) return;
        List<String> namesList = new ArrayList<String>();
        for (int i = 0; i < deleteList.size(); i++) {
            try {
                String temp = URLEncoder.encode(deleteList.get(i).getPath(), "UTF-8");
                namesList.add(temp);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        String[] paths = namesList.toArray(new String[namesList.size()]);

        // When the camera replies, the selected objects are removed from the full list by equals
        // and the photo and video lists are rebuilt. The current category is then redrawn, which
        // also leaves edit mode and clears the selection.
        NCCamera.currentCamera().deleteFilesList(paths, (s, s1) -> runOnUiThread(() -> {
            mediaFilesForAll.removeAll(deleteList);
            classifyMediaFiles();
            runOnUiThread(() -> {
                setCategoryDisplay(mCurrentSelectType);
            });
        }));
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Asynchronous; the result arrives in completeListener, which may update the lists and redraw
     * the "all" category.
     */
    public void getFileList(){
        NCCamera.currentCamera().fetchFilesList(completeListener);
    }

    /**
     * Returns without action when uri is null. Subject and text are added only when non-empty.
     * With a non-empty dialog title the intent goes through a system chooser; otherwise it is
     * started directly.
     */
    private void shareImg(String dlgTitle, String subject, String content, Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (subject != null && !"".equals(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (content != null && !"".equals(content)) {
            intent.putExtra(Intent.EXTRA_TEXT, content);
        }

        if (dlgTitle != null && !"".equals(dlgTitle)) {
            startActivity(Intent.createChooser(intent, dlgTitle));
        } else {
            startActivity(intent);
        }
    }

    /**
     * Same flow as shareImg but with a video MIME type.
     */
    private void shareVideo(String dlgTitle, String subject, String content, Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (subject != null && !"".equals(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (content != null && !"".equals(content)) {
            intent.putExtra(Intent.EXTRA_TEXT, content);
        }

        if (dlgTitle != null && !"".equals(dlgTitle)) {
            startActivity(Intent.createChooser(intent, dlgTitle));
        } else {
            startActivity(intent);
        }
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Marks every item EDIT_MODE_SEL_UN and shows the download/delete bar.
     */
    public void setEditUIModeDisplay() {
        isEditMode = true;
        mBottomViews.setVisibility(View.VISIBLE);
        changeEditModeDisplay(true);
        Log.d(">>>>","setEditUIModeDisplay");
    }

    /**
     * Marks every item EDIT_MODE_UN and hides the bar; setCategoryDisplay calls this, so switching
     * tabs also ends edit mode.
     */
    public void exitEditUIMode() {
        isEditMode = false;
        mBottomViews.setVisibility(View.GONE);
        changeEditModeDisplay(false);
        Log.d(">>>>","exitEditUIMode");
    }

    /**
     * All three lists are walked even though the photo and video items are the same objects as in
     * the full list; one notify then redraws the grid.
     */
    private  void changeEditModeDisplay(boolean isEditMode){
            if((mediaFilesForAll != null) && (mediaFilesForAll.size() >0)){
                for(int i = 0;i<mediaFilesForAll.size();i++){
                    mediaFilesForAll.get(i).setEditState(isEditMode? MediaFile.EDIT_MODE_SEL_UN: MediaFile.EDIT_MODE_UN);
                }
            }

            if((mediaFilesForPhoto != null) && (mediaFilesForPhoto.size() >0)){
                for(int i = 0;i<mediaFilesForPhoto.size();i++){
                    mediaFilesForPhoto.get(i).setEditState(isEditMode? MediaFile.EDIT_MODE_SEL_UN: MediaFile.EDIT_MODE_UN);
                }
            }

            if((mediaFilesForVideo != null) && (mediaFilesForVideo.size() >0)){
                for(int i = 0;i<mediaFilesForVideo.size();i++){
                    mediaFilesForVideo.get(i).setEditState(isEditMode? MediaFile.EDIT_MODE_SEL_UN: MediaFile.EDIT_MODE_UN);
                }
            }
            mAlbumAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a 300 x 300 dp centred dialog listing mediaFilesForDownload. Outside touches and the
     * back key are ignored, so the cancel button is the only way the user can close it.
     */
    private void  showDownloadingDialog(){
        filesDownloadingDialog = new Dialog(this,R.style.MyProgressDialog);
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog_for_downloading, null);

        filesDownloadingDialog.setContentView(root);
        Window dialogWindow = filesDownloadingDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtils.dip2px(this,300f);
        lp.height = DensityUtils.dip2px(this,300f);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView mRecyclerViewSettings = root.findViewById(R.id.settings_item_rec);
        downloadAdapter = new DownloadingAdapter(this,mediaFilesForDownload);
        VerticalSpacesItemDecoration verticalSpacesItemDecoration = new VerticalSpacesItemDecoration(DensityUtils.dip2px(this,1f));
        mRecyclerViewSettings.setLayoutManager(layoutManager);
        mRecyclerViewSettings.addItemDecoration(verticalSpacesItemDecoration);
        mRecyclerViewSettings.setAdapter(downloadAdapter);
        filesDownloadingDialog.setCanceledOnTouchOutside(false);
        // Swallow the back key so the dialog can only be closed via the cancel button
        filesDownloadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if(i == KeyEvent.KEYCODE_BACK) return true;
                return false;
            }
        });
        root.findViewById(R.id.cancel_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The running transfer is cancelled, and the list is cleared so that any late
                // callbacks fail the contains check in startDownloadFile and do nothing.
                if(mMediaInfoDownloadFile != null)
                    Communication.downloadFileCancel();
                if(mediaFilesForDownload!=null) {
                    mediaFilesForDownload.clear();
                }
                if(filesDownloadingDialog.isShowing())filesDownloadingDialog.dismiss();
            }
        });

        filesDownloadingDialog.show();

        // The first download starts 500 ms after the dialog is shown, with
        // Communication.getOkHttpClient called just before it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Communication.getOkHttpClient(OnlineAlbumActivity.this);
                getFileToDownload();
            }
        },500);
    }

    /**
     * The local cache file is deleted if present and recreated empty before the transfer starts,
     * so data from an earlier attempt is not kept.
     */
    public void startDownloadFile(MediaFile mediaInfoDownload){
        File downloadingFile = new File(mediaInfoDownload.getFileLocalCachePath());
        if(downloadingFile.exists()) downloadingFile.delete();
        try {
            downloadingFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Communication.downLoadFile(downloadingFile, mediaInfoDownload, new Communication.OnResultCallBack() {
            @Override
            public void onResult(int result, Object data) {
                MediaFile media = (MediaFile) data;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A callback is handled only if it is for the file this call requested and
                        // that file is still in the list. Result 0 reports progress. Result 1
                        // copies the cache file to the album path, marks the item DOWNLOADED with
                        // its full size, and chains to the next file. Other result values do
                        // nothing.
                        if((mediaInfoDownload.equals(media))&&(mediaFilesForDownload.contains(media))) {
                            switch (result){
                                case 0:
                                    mediaFilesForDownload.get(mediaFilesForDownload.indexOf(media)).setCurrentDownloadSize(media.getCurrentDownloadSize());
                                    downloadAdapter.notifyDataSetChanged();
                                    break;
                                case 1:
                                    if((mediaFilesForDownload != null) && mediaFilesForDownload.size()>0){
                                        File tempFile = new File(media.getFileLocalCachePath());
                                        File albumFile = new File(media.getFileAlbumPath());
                                        CommenUitls.copyFileToDownloadDir(OnlineAlbumActivity.this,tempFile,albumFile);
                                        mediaFilesForDownload.get(mediaFilesForDownload.indexOf(media)).setFileDownloadState(MediaFile.FileDownloadState.DOWNLOADED);
                                        mediaFilesForDownload.get(mediaFilesForDownload.indexOf(media)).setCurrentDownloadSize(mediaInfoDownload.getSize());
                                        downloadAdapter.notifyDataSetChanged();
                                        getFileToDownload();
                                    }
                                    break;
                            }


                        }
                    }
                });
            }
        });
    }

    /**
     * Picks the first item not yet DOWNLOADED. For example, with states DOWNLOADED, NO, NO, the
     * second item is started and marked DOWNLOADING. When every item is DOWNLOADED, the dialog is
     * dismissed 500 ms later. An empty list, as after cancel, does nothing.
     */
    private void  getFileToDownload(){
        if(mediaFilesForDownload.size()>0){
                MediaFile fileTemp = null;
                for(MediaFile mediaInfoDonwload:mediaFilesForDownload){
                    if(mediaInfoDonwload.getFileDownloadState()!= MediaFile.FileDownloadState.DOWNLOADED){
                        fileTemp =  mediaInfoDonwload;
                        break;
                    }
                }
                if(fileTemp != null){
                    startDownloadFile(fileTemp);
                    mediaFilesForDownload.get(mediaFilesForDownload.indexOf(fileTemp)).setFileDownloadState(MediaFile.FileDownloadState.DOWNLOADING);
                    mMediaInfoDownloadFile = mediaFilesForDownload.get(mediaFilesForDownload.indexOf(fileTemp));
                } else{
                    if((filesDownloadingDialog != null) && filesDownloadingDialog.isShowing()){
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                filesDownloadingDialog.dismiss();
                            }
                        },500);
                    }
                }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    /**
     * super is not called; the screen finishes only after the camera confirms the switch to
     * MovieMode, 600 ms after that reply, with a progress dialog shown meanwhile.
     */
    @Override
    public void onBackPressed() {
         ProgressDialog.showProgressDialog(this, true);
         NCCamera.currentCamera().changeMode(NCCamera.MovieMode, (s, s1) -> mHandler.postDelayed(() -> {
                    finish();
                    ProgressDialog.closeProgressDialog();
        },600));
    }

    /**
     * Each tab handler returns early when its category is already shown, so repeated taps do not
     * reset edit mode.
     */
    @OnClick(R.id.select_all)
    void titleAllClick() {
        if (mCurrentSelectType == TYPE_ALL) {
            return;
        }
        setCategoryDisplay(TYPE_ALL);
    }

    @OnClick(R.id.select_photo)
    void titlePhotoClick() {
        if (mCurrentSelectType == TYPE_PHOTO) {
            return;
        }
        setCategoryDisplay(TYPE_PHOTO);
    }

    @OnClick(R.id.select_video)
    void titleVideoClick() {
        if (mCurrentSelectType == TYPE_VIDEO) {
            return;
        }
        setCategoryDisplay(TYPE_VIDEO);
    }


    /**
     * Resets the select button, leaves edit mode, gives the adapter the chosen list and highlights
     * its tab. The count line uses a format string with the list size; for example, 7 items in the
     * full list produce the "file count" string formatted with 7. An empty list shows the "no
     * file" string instead.
     */
    private void setCategoryDisplay(int typeShow){
        mRightBtn.setText(R.string.action_select);
        exitEditUIMode();
        if (typeShow == TYPE_ALL) {
            mCurrentSelectType = TYPE_ALL;
            mAlbumAdapter.setMediaFiles(mediaFilesForAll);

            selectAllTV.setTextColor(getResources().getColor(R.color.text_color));
            selectPhotoTV.setTextColor(getResources().getColor(R.color.album_select_tv));
            selectVideoTV.setTextColor(getResources().getColor(R.color.album_select_tv));

            if (mediaFilesForAll == null || mediaFilesForAll.size() == 0) {
                mFileCount.setText(R.string.frag_local_album_no_file);
            } else {
                mFileCount.setText(String.format(getResources().getString(R.string.frag_local_album_file_count), mediaFilesForAll.size()));
            }
        } else if (typeShow == TYPE_PHOTO) {
            mCurrentSelectType = TYPE_PHOTO;
            mAlbumAdapter.setMediaFiles(mediaFilesForPhoto);
            selectAllTV.setTextColor(getResources().getColor(R.color.album_select_tv));
            selectVideoTV.setTextColor(getResources().getColor(R.color.album_select_tv));
            selectPhotoTV.setTextColor(getResources().getColor(R.color.text_color));
            if (mediaFilesForPhoto == null || mediaFilesForPhoto.size() == 0) {
                mFileCount.setText(R.string.frag_local_album_no_file);
            } else {
                mFileCount.setText(String.format(getResources().getString(R.string.frag_local_album_photo_file_count), mediaFilesForPhoto.size()));
            }
        } else {
            mCurrentSelectType = TYPE_VIDEO;
            mAlbumAdapter.setMediaFiles(mediaFilesForVideo);
            selectAllTV.setTextColor(getResources().getColor(R.color.album_select_tv));
            selectPhotoTV.setTextColor(getResources().getColor(R.color.album_select_tv));
            selectVideoTV.setTextColor(getResources().getColor(R.color.text_color));
            if (mediaFilesForVideo == null || mediaFilesForVideo.size() == 0) {
                mFileCount.setText(R.string.frag_local_album_no_file);
            } else {
                mFileCount.setText(String.format(getResources().getString(R.string.frag_local_album_video_file_count), mediaFilesForVideo.size()));
            }
        }
    }

    /**
     * Both category lists are cleared first, so repeated calls do not add duplicates. Matching is
     * case-sensitive: names ending ".MOV" or ".MP4" are videos, ".JPG" are photos. A name like
     * "a.jpg", any other extension, or an empty name appears only under "all".
     */
    private void classifyMediaFiles(){
        mediaFilesForPhoto.clear();
        mediaFilesForVideo.clear();
        if (mediaFilesForAll != null && mediaFilesForAll.size() > 0) {
            for (int i = 0; i < mediaFilesForAll.size(); i++) {
                MediaFile tempFile = mediaFilesForAll.get(i);
                if (!TextUtils.isEmpty(tempFile.getName()) && (  tempFile.getName().endsWith(".MOV")||tempFile.getName().endsWith(".MP4"))) {
                    mediaFilesForVideo.add(tempFile);
                } else if (!TextUtils.isEmpty(tempFile.getName()) && tempFile.getName().endsWith(".JPG")) {
                    mediaFilesForPhoto.add(tempFile);
                }
            }

        }
    }

}
