/*
 * Lists the photos and videos returned by FastApplication.getMediaInfoFromDCIM in a four-column
 * grid, with tabs for all items, photos only (.JPG) or videos only (.MOV or .MP4). scanFile
 * rebuilds the photo and video lists when the view is set up and on every resume.
 * setCategoryDisplay then gives the adapter the list for the current tab and updates the tab
 * colours and the count text. In edit mode a bottom bar offers two actions: share, which sends one
 * selected file through an ACTION_SEND intent, and delete, which removes the selected files and
 * rescans after a delay. hasClickShareOrOpen links these paths so that coming back from a share
 * does not rebuild the list.
 */
package com.gardavio.fast.frag;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardavio.fast.FastApplication;
import com.gardavio.fast.R;
import com.gardavio.fast.adapter.AlbumLocalAdapter;
import com.gardavio.fast.bean.MediaInfo;
import com.gardavio.fast.widget.ProgressDialog;
import com.gardavio.fast.widget.RecyclerViewNoBugGridLayoutManager;
import com.gardavio.fast.widget.SimpleDividerDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalAlbumFragment extends Fragment {

    /**
     * Only the first onCreateView inflates this view; later calls return the same tree, so its
     * children keep what they held before.
     */
    View mView;
    Context mContext;
    LinearLayout mBottomViews;
    RecyclerView mRecyclerView;
    AlbumLocalAdapter mAlbumAdapter;
    RecyclerView.ItemDecoration itemDecoration;

    /**
     * Holds whatever getMediaInfoFromDCIM last returned and may be null. The all tab shows it
     * directly, while the photo and video lists below are rebuilt from it by the scan loops.
     */
    List<MediaInfo> mediaInfos = new ArrayList<>();
    List<MediaInfo> mediaInfoPhotos = new ArrayList<>();
    List<MediaInfo> mediaInfoVideos = new ArrayList<>();

    /**
     * Toggled by enterEditUIMode and exitEditUIMode, and passed to the adapter again after each
     * scanFile.
     */
    boolean isEditMode = false;
    /**
     * Set after a share intent is started and cleared by the next scanFile, which then skips that
     * one rescan.
     */
    boolean hasClickShareOrOpen = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (mView == null) {
            mView = inflater.inflate(R.layout.frag_local_album, null);
        }
        // The host activity, used for toasts, resources and the file scan. It is set here, before
        // onViewCreated runs initViews.
        mContext = getActivity();

        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initViews, because initViews ends in scanFile, which calls
        // setCategoryDisplay and writes to the bound tab views.
        ButterKnife.bind(this, view);
        initViews(mView);
    }

    private void initViews(View view) {
        mBottomViews = view.findViewById(R.id.bottom_views);
        mRecyclerView = view.findViewById(R.id.recycle_view);
        RecyclerViewNoBugGridLayoutManager layoutManager = new RecyclerViewNoBugGridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(layoutManager);
        // A reused view still holds the divider of its last initViews.
        mRecyclerView.removeItemDecoration(itemDecoration);
        itemDecoration = new SimpleDividerDecoration(mContext);
        // The adapter starts with the current full list; setCategoryDisplay later swaps in the
        // list for the active tab.
        mAlbumAdapter = new AlbumLocalAdapter(mContext, mediaInfos, 2, 4);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mAlbumAdapter);
        view.findViewById(R.id.action_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter supplies the items selected in edit mode. This local name shadows
                // the field, so the handler never touches the full list.
                List<MediaInfo> mediaInfos = mAlbumAdapter.getMediaInfoForAction();
                if (mediaInfos == null || mediaInfos.size() == 0) {
                    Toast.makeText(mContext, R.string.select_one_file , Toast.LENGTH_LONG).show();
                    return;
                }
                if (mediaInfos.size() > 1) {
                    Toast.makeText(mContext, R.string.select_one_file_only, Toast.LENGTH_LONG).show();
                    return;
                }
                // The type is chosen by upper-case suffix only. A file named clip.mp4 matches
                // neither branch, so nothing is shared and no message is shown.
                if (mediaInfos.get(0).getName().endsWith(".MOV") || mediaInfos.get(0).getName().endsWith(".MP4")) {
                    // With empty title, subject and text, shareVideo adds only the stream extra
                    // and starts the intent directly, without a chooser.
                    shareVideo("", "", "", FastApplication.getUriForFile(mContext, new File(mediaInfos.get(0).getLocalFilePath())));
                    // Set only once a share has been launched, so the onResume on return skips its
                    // rescan and the grid stays as it was.
                    hasClickShareOrOpen = true;
                } else if (mediaInfos.get(0).getName().endsWith(".JPG")) {
                    shareImg("", "", "", FastApplication.getUriForFile(mContext, new File(mediaInfos.get(0).getLocalFilePath())));
                    hasClickShareOrOpen = true;
                }
            }
        });
        view.findViewById(R.id.action_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<MediaInfo> mediaInfoForAction = mAlbumAdapter.getMediaInfoForAction();
                if (mediaInfoForAction == null || mediaInfoForAction.size() <= 0) {
                    Toast.makeText(mContext, R.string.activity_album_select_file , Toast.LENGTH_LONG).show();
                    return;
                }
                // The dialog stays up until the delayed rescan below closes it.
                ProgressDialog.showProgressDialog(getActivity(), false);
                for (int i = 0; i < mediaInfoForAction.size(); i++) {
                    try {
                        // File.delete reports most failures by returning false, which this loop
                        // does not check; only thrown exceptions reach the catch.
                        new File(mediaInfoForAction.get(i).getLocalFilePath()).delete();
                    } catch (Exception e) {
                        Toast.makeText(mContext, "删除异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                // Rescan the album after a short delay so the deletions are reflected
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Replaces the full list with a fresh scan, resets each item to
                        // unselected, and sorts the items into the photo and video lists using the
                        // same suffix rules as scanFile.
                        mediaInfos = FastApplication.getMediaInfoFromDCIM(mContext);
                        mediaInfoVideos.clear();
                        mediaInfoPhotos.clear();
                        if (mediaInfos != null && mediaInfos.size() > 0) {
                            for (int i = 0; i <mediaInfos.size(); i++) {
                                MediaInfo mediaInfo = mediaInfos.get(i);
                                mediaInfo.setEditState(MediaInfo.EDIT_MODE_SEL_UN);
                                if (!TextUtils.isEmpty(mediaInfo.getName()) && (mediaInfo.getName().endsWith(".MOV") || mediaInfo.getName().endsWith(".MP4"))) {
                                    mediaInfoVideos.add(mediaInfo);
                                } else if (mediaInfo.getName().endsWith(".JPG")) {
                                    mediaInfoPhotos.add(mediaInfo);
                                }
                            }
                        }
                        setCategoryDisplay(mCurrentSelectType);
                        ProgressDialog.closeProgressDialog();
                    }
                }, 600);
                // Clears the list returned by the adapter at once, before the rescan; the Runnable
                // does not read it.
                mediaInfoForAction.clear();
            }
        });
        scanFile();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the fragment, so files added or removed meanwhile appear. Because
        // onResume follows onViewCreated, the first display scans twice.
        scanFile();
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Flips isEditMode instead of setting it to false, so callers should call it only while
     * isEditMode() is true.
     */
    public void exitEditUIMode() {
        isEditMode = !isEditMode;
        mAlbumAdapter.setEditMode(isEditMode);
        mBottomViews.setVisibility(View.GONE);
    }

    /**
     * Also flips the flag, so it should be called only while isEditMode() is false.
     */
    public void enterEditUIMode() {
        isEditMode = !isEditMode;
        mAlbumAdapter.setEditMode(isEditMode);
        mBottomViews.setVisibility(View.VISIBLE);
    }

    void scanFile() {
        // Skip one rescan when returning from a share
        if (hasClickShareOrOpen) {
            hasClickShareOrOpen = false;
            return;
        }
        mediaInfoVideos.clear();
        mediaInfoPhotos.clear();
        // May be null, in which case both sub-lists stay empty and the all tab shows the no-file
        // text.
        mediaInfos = FastApplication.getMediaInfoFromDCIM(mContext);
        if (mediaInfos != null && mediaInfos.size() > 0) {
            for (int i = 0; i <mediaInfos.size(); i++) {
                MediaInfo mediaInfo = mediaInfos.get(i);
                // Example: IMG_01.JPG goes to photos, MOV_02.MP4 goes to videos, and notes.txt
                // goes to neither but still counts on the all tab, which shows the unfiltered
                // list.
                if (!TextUtils.isEmpty(mediaInfo.getName()) && (mediaInfo.getName().endsWith(".MOV") || mediaInfo.getName().endsWith(".MP4"))) {
                    mediaInfoVideos.add(mediaInfo);
                } else if (mediaInfo.getName().endsWith(".JPG")) {
                    mediaInfoPhotos.add(mediaInfo);
                }
            }
        }
        // Keeps whatever tab the user picked across rescans, and edit mode: the new items start
        // unselected.
        setCategoryDisplay(mCurrentSelectType);
        mAlbumAdapter.setEditMode(isEditMode);
    }

    /**
     * Builds an image ACTION_SEND with the uri as EXTRA_STREAM. Subject, text and chooser title
     * are each added only when non-empty, and a null uri returns without starting anything.
     */
    private void shareImg(String title, String desc, String url, Uri data) {
        if (data == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, data);
        if (desc != null && !"".equals(desc)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, desc);
        }
        if (url != null && !"".equals(url)) {
            intent.putExtra(Intent.EXTRA_TEXT, url);
        }
        if (title != null && !"".equals(title)) {
            // A title routes the intent through the system chooser; without one, the plain intent
            // is started.
            startActivity(Intent.createChooser(intent, title));
        } else {
            startActivity(intent);
        }

    }

    /**
     * Works the same as shareImg but declares a video MIME type.
     */
    private void shareVideo(String title, String desc, String url, Uri data) {
        if (data == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, data);
        if (desc != null && !"".equals(desc)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, desc);
        }
        if (url != null && !"".equals(url)) {
            intent.putExtra(Intent.EXTRA_TEXT, url);
        }
        if (title != null && !"".equals(title)) {
            startActivity(Intent.createChooser(intent, title));
        } else {
            startActivity(intent);
        }

    }


    /**
     * Filled by ButterKnife.bind in onViewCreated, so these are null until then.
     */
    @BindView(R.id.file_count) TextView mFileCount;
    @BindView(R.id.select_all) TextView selectAllTV;
    @BindView(R.id.select_photo) TextView selectPhotoTV;
    @BindView(R.id.select_video) TextView selectVideoTV;
    @BindView(R.id.select_all_line) View selectAllLine;
    @BindView(R.id.select_photo_line) View selectPhotoLine;
    @BindView(R.id.select_video_line) View selectVideoLine;

    @OnClick(R.id.select_all_views)
    void titleAllClick() {
        setCategoryDisplay(TYPE_ALL);
    }

    @OnClick(R.id.select_photo_views)
    void titlePhotoClick() {
        setCategoryDisplay(TYPE_PHOTO);
    }

    @OnClick(R.id.select_video_views)
    void titleVideoClick() {
        setCategoryDisplay(TYPE_VIDEO);
    }

    /**
     * Tab ids. mCurrentSelectType keeps the last one, so every rescan reopens the same tab.
     */
    final int TYPE_ALL = 1;
    final int TYPE_PHOTO = 2;
    final int TYPE_VIDEO = 3;
    private int mCurrentSelectType = TYPE_ALL;

    /**
     * Any value other than TYPE_ALL or TYPE_PHOTO falls to the video branch. Each branch records
     * the tab, gives its list to the adapter, colours the chosen tab with text_color and the other
     * two with album_select_tv, and writes a count or the no-file text when the list is null or
     * empty.
     */
    private void setCategoryDisplay(int selectType) {
        if (selectType == TYPE_ALL) {
            mCurrentSelectType = TYPE_ALL;
            mAlbumAdapter.setMediaInfos(mediaInfos);

            selectAllTV.setTextColor(getResources().getColor(R.color.text_color));
            selectPhotoTV.setTextColor(getResources().getColor(R.color.album_select_tv));
            selectVideoTV.setTextColor(getResources().getColor(R.color.album_select_tv));

            if (mediaInfos == null || mediaInfos.size() == 0) {
                mFileCount.setText(R.string.frag_local_album_no_file);
            } else {
                // Example: with five scanned files, the count format string is filled with 5. The
                // photo and video branches do the same with their own strings and sizes.
                mFileCount.setText(String.format(getResources().getString(R.string.frag_local_album_file_count), mediaInfos.size()));
            }
        } else if (selectType == TYPE_PHOTO) {
            mCurrentSelectType = TYPE_PHOTO;
            mAlbumAdapter.setMediaInfos(mediaInfoPhotos);

            selectAllTV.setTextColor(getResources().getColor(R.color.album_select_tv));
            selectVideoTV.setTextColor(getResources().getColor(R.color.album_select_tv));
            selectPhotoTV.setTextColor(getResources().getColor(R.color.text_color));

            if (mediaInfoPhotos == null || mediaInfoPhotos.size() == 0) {
                mFileCount.setText(R.string.frag_local_album_no_file);
            } else {
                mFileCount.setText(String.format(getResources().getString(R.string.frag_local_album_photo_file_count), mediaInfoPhotos.size()));
            }
        } else {
            mCurrentSelectType = TYPE_VIDEO;
            mAlbumAdapter.setMediaInfos(mediaInfoVideos);

            selectAllTV.setTextColor(getResources().getColor(R.color.album_select_tv));
            selectPhotoTV.setTextColor(getResources().getColor(R.color.album_select_tv));
            selectVideoTV.setTextColor(getResources().getColor(R.color.text_color));

            if (mediaInfoVideos == null || mediaInfoVideos.size() == 0) {
                mFileCount.setText(R.string.frag_local_album_no_file);
            } else {
                mFileCount.setText(String.format(getResources().getString(R.string.frag_local_album_video_file_count), mediaInfoVideos.size()));
            }
        }
    }


}
