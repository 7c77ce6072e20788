/*
 * Shows local MediaInfo files in a square-cell grid with name, size, a video or photo type icon
 * and a check box. A tap either opens the file in an external viewer or toggles its selection. The
 * adapter-level isEditMode flag, set by setEditMode, decides what a tap does, and each item's edit
 * state decides whether its check box is checked. getMediaInfoForAction returns the items left in
 * the selected state.
 */
package com.gardavio.fast.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gardavio.fast.FastApplication;
import com.gardavio.fast.R;
import com.gardavio.fast.bean.MediaInfo;
import com.gardavio.fast.utils.DensityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumLocalAdapter extends RecyclerView.Adapter<AlbumLocalAdapter.MyViewHolder> {
    Context mContext = null;
    /**
     * The constructor stores the caller's list itself, so setMediaInfos and setEditMode change
     * that same list in place and the caller sees those changes.
     */
    List<MediaInfo> mMediaInfos = new ArrayList<MediaInfo>();
    int itemSize = 0;
    /**
     * Read when a row is tapped; only setEditMode changes it.
     */
    boolean isEditMode = false;
    RequestOptions requestOptions = new RequestOptions();

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootView;
        ImageView pic;
        TextView size;
        TextView name;
        CheckBox checkBox;
        ImageView fileType;

        public MyViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.root_view);
            pic = view.findViewById(R.id.pic);
            size = view.findViewById(R.id.size);
            name = view.findViewById(R.id.name);
            checkBox = view.findViewById(R.id.checkbox);
            fileType = view.findViewById(R.id.file_type);
        }
    }

    public AlbumLocalAdapter(Context context, List<MediaInfo> mediaFiles, int spacing, int spanCount) {
        mContext = context;
        mMediaInfos = mediaFiles;
        // For example, 1080 px width, spacing that dip2px turns into 15 px, and 4 columns give
        // (1080 - 15 * 5) / 4 = 251 px, with the remainder dropped.
        itemSize = (DensityUtils.getScreenSize(mContext)[0] - DensityUtils.dip2px(mContext, spacing) * (spanCount + 1)) / spanCount;
    }

    public void setMediaInfos(List<MediaInfo> mediaInfos) {
        // A null list leaves the current items untouched.
        if(mediaInfos != null) {
            mMediaInfos.clear();
            mMediaInfos.addAll(mediaInfos);
            notifyDataSetChanged();
        }
    }

    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        if(mMediaInfos.size() > 0) {
            for (int i = 0; i < mMediaInfos.size(); i ++) {
                // Entering edit mode resets every item to unselected, and leaving it restores the
                // non-edit state. With an empty list the flag still changes but no refresh is
                // requested.
                mMediaInfos.get(i).setEditState(isEditMode ? MediaInfo.EDIT_MODE_SEL_UN : MediaInfo.EDIT_MODE_UN);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_album_local, parent, false);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.height = itemSize;
        layoutParams.width = itemSize;
        view.setLayoutParams(layoutParams);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final MediaInfo mediaInfo = mMediaInfos.get(position);
        holder.size.setText(FastApplication.getFileSize(mediaInfo.getSize()));
        holder.name.setText(mediaInfo.getName());
        // An empty or null name counts as a photo; only the upper-case .MOV or .MP4 suffix gets
        // the video icon.
        if (!TextUtils.isEmpty(mediaInfo.getName()) && (mediaInfo.getName().endsWith(".MOV") || mediaInfo.getName().endsWith(".MP4"))) {
            //video
            holder.fileType.setImageResource(R.mipmap.file_type_video);
        } else {
            //photo
            holder.fileType.setImageResource(R.mipmap.file_type_photo);
        }
        //编辑状态
        if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_UN) {
            // The check box is never hidden here. Non-edit and unselected both uncheck it, and
            // only the selected state checks it.
            holder.checkBox.setChecked(false);
        } else if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_SEL_UN) {
            holder.checkBox.setChecked(false);
        } else {
            holder.checkBox.setChecked(true);
        }


        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at tap time, so a tap after setEditMode uses the new mode even
                // before the row is rebound.
                if (isEditMode) {
                    if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_SEL) {
                        mediaInfo.setEditState(MediaInfo.EDIT_MODE_SEL_UN);
                        holder.checkBox.setChecked(false);
                    } else if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_SEL_UN) {
                        mediaInfo.setEditState(MediaInfo.EDIT_MODE_SEL);
                        holder.checkBox.setChecked(true);
                    }
                } else {
                    previewFile(mediaInfo);
                }

            }
        });
        // Glide loads the local file path itself into the thumbnail view.
        Glide.with(mContext).load(mediaInfo.getLocalFilePath()).apply(requestOptions).into(holder.pic);
    }

    private void previewFile(MediaInfo mediaInfo) {
        //调用系统播放器
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The file goes out as a content URI from FastApplication.getUriForFile, and the
        // read-permission flag added below lets the receiving app open it.
        File file = new File(mediaInfo.getLocalFilePath());

        if (mediaInfo.getName().endsWith(".MOV") || mediaInfo.getName().endsWith(".MP4")) {
            Uri uri = FastApplication.getUriForFile(mContext, file);
            intent.setDataAndType(uri, "video/*");
            String manufacturer = Build.MANUFACTURER;
            // For one manufacturer name, matched ignoring case, a long hint toast is shown before
            // the video viewer opens.
            if(!TextUtils.isEmpty(manufacturer) && manufacturer.equalsIgnoreCase("xiaomi")) {
                Toast.makeText(mContext, R.string.open_video_xiaomi_tips, Toast.LENGTH_LONG).show();
            }
        } else if (mediaInfo.getName().endsWith(".JPG")) {
            Uri uri = FastApplication.getUriForFile(mContext, file);
            intent.setDataAndType(uri, "image/*");
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return mMediaInfos.size();
    }

    public List<MediaInfo> getMediaInfoForAction() {
        // Forces a rebind first, then returns a new list of only the selected items, in list
        // order.
        notifyDataSetChanged();
        List<MediaInfo> ret = new ArrayList<MediaInfo>();
        if(mMediaInfos != null && mMediaInfos.size() > 0) {
            for (MediaInfo mediaInfo : mMediaInfos) {
                if(mediaInfo.getEditState() == MediaInfo.EDIT_MODE_SEL) {
                    ret.add(mediaInfo);
                }
            }
        }
        return ret;
    }


}
