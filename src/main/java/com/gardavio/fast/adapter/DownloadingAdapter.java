/*
 * Lists files being downloaded, each row showing a progress bar and a current/total size text
 * built from the MediaFile's downloaded and total byte counts.
 */
package com.gardavio.fast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardavio.fast.FastApplication;
import com.gardavio.fast.R;
import com.gardavio.fast.bean.MediaFile;

import java.util.ArrayList;
import java.util.List;

public class DownloadingAdapter extends RecyclerView.Adapter<DownloadingAdapter.MyViewHolder> {
    Context mContext;
    List<MediaFile> mMediaFiles = new ArrayList<MediaFile>();

    public DownloadingAdapter(Context context, List<MediaFile> mediaFiles) {
        mContext = context;
        // Stores the caller's list itself, so progress the caller writes into those MediaFile
        // objects shows once the rows are rebound.
        mMediaFiles = mediaFiles;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_downloading, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MediaFile mediaFile = mMediaFiles.get(position);
        // 100L makes the product long, so large sizes times 100 cannot overflow int. For example,
        // 750 of 1000 bytes gives 75, and truncation makes 999 of 1000 show 99. An empty file
        // shows 0.
        int percent = mediaFile.getSize() == 0 ? 0 : (int) (mediaFile.getCurrentDownloadSize() * 100L / mediaFile.getSize());
        // A 0 to 100 percent, which matches the ProgressBar default maximum of 100.
        holder.progressBar.setProgress(percent);
        // Reads as the downloaded size, a slash, then the total size, both formatted by
        // FastApplication.getFileSize.
        holder.item.setText(FastApplication.getFileSize(mediaFile.getCurrentDownloadSize()) + "/" + FastApplication.getFileSize(mediaFile.getSize()));
    }

    @Override
    public int getItemCount() {
        return mMediaFiles.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item;
        ProgressBar progressBar;

        public MyViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.item_settings_tv);
            progressBar = view.findViewById(R.id.progressbar);
        }
    }
}
