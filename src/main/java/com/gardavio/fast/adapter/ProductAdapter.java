/*
 * Feeds a product carousel. Each page is an inflated item_product view whose image comes from a
 * fixed table of drawables, and the page count is that table's length.
 */
package com.gardavio.fast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardavio.fast.R;

/**
 * Pages of the Device tab's product carousel: one page a product that DevicesFragment lists, so
 * the page index always names one of its products.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyViewHolder> {
    /**
     * onBindViewHolder indexes this array by position, so adding a page means adding an entry
     * here. With one entry the carousel has exactly one page.
     */
    private static final int[] PRODUCT_IMAGES = {R.mipmap.device_img};
    Context mContext;

    public ProductAdapter(Context context) {
        mContext = context;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.image.setImageResource(PRODUCT_IMAGES[position]);
    }

    @Override
    public int getItemCount() {
        return PRODUCT_IMAGES.length;
    }
}
