/*
 * Shows a grid of MediaFile entries as square cells with a thumbnail, name and formatted size,
 * where a tap either opens a preview or, in edit mode, toggles selection. Each item's edit state
 * lives on the MediaFile itself. setEditMode sets every item to one state, taps move an item
 * between the unselected and selected states, and getMediaInfoForAction collects the selected
 * ones. Binding turns that state into check box visibility, and the click handler reads that
 * visibility to choose between toggling and previewing.
 */
package com.gardavio.fast.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gardavio.fast.FastApplication;
import com.gardavio.fast.R;
import com.gardavio.fast.activity.PlayImageActivity;
import com.gardavio.fast.activity.PlaybackActivity;
import com.gardavio.fast.bean.MediaFile;
import com.gardavio.fast.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.MyViewHolder> {
    /**
     * An Activity, so previewFile's startActivity calls need no new-task flag; also used for
     * inflation and Glide.
     */
    Activity mContext = null;
    /**
     * Owned by the adapter: setMediaFiles copies entries in, so later changes to the caller's list
     * do not show here.
     */
    List<MediaFile> mMediaFiles = new ArrayList<MediaFile>();
    int itemSize = 0;
    RequestOptions requestOptions = new RequestOptions();

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootView;
        ImageView pic;
        TextView size;
        TextView name;
        CheckBox checkBox;

        public MyViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.root_view);
            pic = view.findViewById(R.id.pic);
            size = view.findViewById(R.id.size);
            name = view.findViewById(R.id.name);
            checkBox = view.findViewById(R.id.checkbox);
        }
    }

    public AlbumAdapter(Activity context, int spacing, int spanCount) {
        mContext = context;
        // Screen width minus spanCount + 1 gaps, split across the columns. For example, a 1080 px
        // screen, spacing that dip2px turns into 15 px, and 3 columns give (1080 - 15 * 4) / 3 =
        // 340 px, with any remainder dropped.
        itemSize = (DensityUtils.getScreenSize(mContext)[0] - DensityUtils.dip2px(mContext, spacing) * (spanCount + 1)) / spanCount;
    }

    public void setMediaFiles(List<MediaFile> mediaFiles) {
        // A null list is ignored and the current items stay shown.
        if (mediaFiles != null) {
            mMediaFiles.clear();
            mMediaFiles.addAll(mediaFiles);
            notifyDataSetChanged();
        }
    }

    public void setEditMode(boolean isEdit) {
        if (mMediaFiles.size() > 0) {
            for (int i = 0; i < mMediaFiles.size(); i++) {
                // Entering edit mode marks every item unselected, clearing earlier selections;
                // leaving it puts every item back in the non-edit state. An empty list gets no
                // refresh.
                mMediaFiles.get(i).setEditState(isEdit ? MediaFile.EDIT_MODE_SEL_UN : MediaFile.EDIT_MODE_UN);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_album,
                parent, false);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Forces each inflated cell to the precomputed square size.
        layoutParams.height = itemSize;
        layoutParams.width = itemSize;
        view.setLayoutParams(layoutParams);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final MediaFile mediaInfo = mMediaFiles.get(position);
        holder.size.setText(FastApplication.getFileSize(mediaInfo.getSize()));
        holder.name.setText(mediaInfo.getName());
        Log.d(">>>", (mediaInfo.getThumbPath()) + "");
        Glide.with(mContext).load(mediaInfo.getThumbPath()).apply(requestOptions).into(holder.pic);

        // Non-edit hides the check box, unselected shows it unchecked, and any other state shows
        // it checked.
        if (mediaInfo.getEditState() == MediaFile.EDIT_MODE_UN) {
            holder.checkBox.setVisibility(View.GONE);
        } else if (mediaInfo.getEditState() == MediaFile.EDIT_MODE_SEL_UN) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(false);
        } else {
            holder.checkBox.setChecked(true);
            holder.checkBox.setVisibility(View.VISIBLE);
        }

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible check box means edit mode, so the tap flips the item state and the
                // check box together without a full refresh.
                if (holder.checkBox.getVisibility() == View.VISIBLE) {
                    if (mediaInfo.getEditState() == MediaFile.EDIT_MODE_SEL) {
                        mediaInfo.setEditState(MediaFile.EDIT_MODE_SEL_UN);
                        holder.checkBox.setChecked(false);
                    } else if (mediaInfo.getEditState() == MediaFile.EDIT_MODE_SEL_UN) {
                        mediaInfo.setEditState(MediaFile.EDIT_MODE_SEL);
                        holder.checkBox.setChecked(true);
                    }
                } else {
                    previewFile(mediaInfo);
                }

            }
        });
        // A thumbnail marked as downloaded is also decoded here, synchronously on the calling
        // thread, and set straight on the image view.
        if (mediaInfo.getThumbDownloadState() == MediaFile.ThumbCacheState.DOWNLOADED) {
            Bitmap bitmap = BitmapFactory.decodeFile(mediaInfo.getThumbPath());
            holder.pic.setImageBitmap(bitmap);
        }

    }

    private void previewFile(final MediaFile mediaInfo) {
        // Suffix checks are case-sensitive, so clip.mp4 or photo.jpg open nothing. Both targets
        // get the download path and name as extras.
        if (mediaInfo.getName().endsWith(".MOV") || mediaInfo.getName().endsWith(".MP4")) {
            Intent intent = new Intent(mContext, PlaybackActivity.class);
            intent.putExtra("path", mediaInfo.getFileDownloadPath());
            intent.putExtra("name", mediaInfo.getName());
            mContext.startActivity(intent);
        } else if (mediaInfo.getName().endsWith(".JPG")) {
            Intent intent = new Intent(mContext, PlayImageActivity.class);
            intent.putExtra("path", mediaInfo.getFileDownloadPath());
            intent.putExtra("name", mediaInfo.getName());
            mContext.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return mMediaFiles.size();
    }

    public List<MediaFile> getMediaInfoForAction() {
        // Requests a full rebind first. It then returns a new list of the selected items in
        // display order, which is empty when nothing is selected.
        notifyDataSetChanged();
        List<MediaFile> ret = new ArrayList<MediaFile>();
        if (mMediaFiles != null && mMediaFiles.size() > 0) {
            for (MediaFile mediaInfo : mMediaFiles) {
                if (mediaInfo.getEditState() == MediaFile.EDIT_MODE_SEL) {
                    ret.add(mediaInfo);
                }
            }
        }
        return ret;
    }
}
