/*
 * Lists the values of one menu command as rows and reports taps, and the footer switch, to an
 * OptionClickCallBack along with the command string. The command given to the constructor decides
 * how rows are drawn. For "8002" each row shows an image chosen by option id, and for "8003" a
 * colour swatch chosen by option id. Otherwise the row shows the option id as text, and the row at
 * mCurrentSelectIndex is highlighted. An optional footer view, set through setFooterView, adds one
 * extra last row whose switch is wired to optionSwitchCall.
 */
package com.gardavio.fast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gardavio.fast.R;
import com.gardavio.fast.bean.Option;

import java.util.ArrayList;
import java.util.List;

public class MenuOptionsAdapter extends RecyclerView.Adapter<MenuOptionsAdapter.MyViewHolder> {
    /**
     * TYPE_FOOTER marks only the extra last row that exists when a footer view is set.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_FOOTER = 1;
    Context mContext = null;
    List<Option> mOptions = new ArrayList<Option>();
    /**
     * Compared with adapter positions in the plain text rows, so it counts from 0.
     */
    int mCurrentSelectIndex = 0;
    String mCurrentCMD;
    /**
     * One caller-supplied view reused for the footer row; when null, the adapter has only option
     * rows.
     */
    View mFooterView;

    OptionClickCallBack mOptionClickCallBack;

    public interface OptionClickCallBack {
        void optionClickCall(String cmd, Option option);
        void optionSwitchCall(String cmd, boolean open);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView menuValueTV;
        ImageView menuValueImg;
        RelativeLayout menuItemViews;
        ImageView optionValueImg;
        View crossColor;

        public MyViewHolder(View view) {
            super(view);
            // The footer view lacks the option row ids, so lookups are skipped and its fields stay
            // null. Bind code touches them only for TYPE_NORMAL rows.
            if(view == mFooterView) {
                return;
            }

            menuValueTV = view.findViewById(R.id.option_value_tv);
            menuValueImg = view.findViewById(R.id.option_value_img);
            menuItemViews = view.findViewById(R.id.item_menu_views);
            optionValueImg = view.findViewById(R.id.option_value_img);
            crossColor = view.findViewById(R.id.option_value_cross_color);
        }
    }

    public MenuOptionsAdapter(Context context, String cmd, List<Option> options, int index, OptionClickCallBack optionClickCallBack) {
        mContext = context;
        mCurrentCMD = cmd;
        // Kept as given, not copied.
        mOptions = options;
        mCurrentSelectIndex = index;
        mOptionClickCallBack = optionClickCallBack;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_NORMAL) {
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_menu_option, parent, false);
            return new MyViewHolder(layout);
        }
        // Every footer holder wraps the same mFooterView instance.
        return new MyViewHolder(mFooterView);
    }

    @Override
    public int getItemViewType(int position) {
        if (mFooterView == null) {
            return TYPE_NORMAL;
        }
        // With three options and a footer, positions 0 to 2 are options and position 3 is the
        // footer.
        if (position == getItemCount()-1){
            //最后一个item设置为footerView
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if(getItemViewType(position) == TYPE_NORMAL) {
            // Position indexes mOptions directly, which works because the footer is only ever
            // last.
            final Option option = mOptions.get(position);
            //crosshair特殊处理
            if (mCurrentCMD.equals("8002")) {
                //控件设置，其它控件隐藏
                holder.menuValueTV.setVisibility(View.GONE);
                holder.optionValueImg.setVisibility(View.VISIBLE);
                holder.crossColor.setVisibility(View.GONE);
                // An id outside Sharp1 to Sharp8 sets no image, so the view keeps whatever image
                // it last showed.
                if("Sharp1".equals(option.getId())) {
                    holder.optionValueImg.setImageResource(R.mipmap.cross_sharp_01);
                } else if("Sharp2".equals(option.getId())) {
                    holder.optionValueImg.setImageResource(R.mipmap.cross_sharp_02);
                } else if("Sharp3".equals(option.getId())) {
                    holder.optionValueImg.setImageResource(R.mipmap.cross_sharp_03);
                } else if("Sharp4".equals(option.getId())) {
                    holder.optionValueImg.setImageResource(R.mipmap.cross_sharp_04);
                } else if("Sharp5".equals(option.getId())) {
                    holder.optionValueImg.setImageResource(R.mipmap.cross_sharp_05);
                } else if("Sharp6".equals(option.getId())) {
                    holder.optionValueImg.setImageResource(R.mipmap.cross_sharp_06);
                } else if("Sharp7".equals(option.getId())) {
                    holder.optionValueImg.setImageResource(R.mipmap.cross_sharp_07);
                } else if("Sharp8".equals(option.getId())) {
                    holder.optionValueImg.setImageResource(R.mipmap.cross_sharp_08);
                }
                //设置背景
                holder.optionValueImg.setBackgroundColor(mContext.getResources().getColor(R.color.gray_white));
            } else if(mCurrentCMD.equals("8003")) {
                //控件设置，其它控件隐藏
                holder.menuValueTV.setVisibility(View.GONE);
                holder.optionValueImg.setVisibility(View.GONE);
                holder.crossColor.setVisibility(View.VISIBLE);
                //设置颜色
                if("Green".equals(option.getId())) {
                    // An id other than the five listed leaves the previous background in place.
                    holder.crossColor.setBackground(mContext.getResources().getDrawable(R.drawable.cross_color_green));
                } else if("Black".equals(option.getId())) {
                    holder.crossColor.setBackground(mContext.getResources().getDrawable(R.drawable.cross_color_black));
                } else if("Red".equals(option.getId())) {
                    holder.crossColor.setBackground(mContext.getResources().getDrawable(R.drawable.cross_color_red));
                } else if("Blue".equals(option.getId())) {
                    holder.crossColor.setBackground(mContext.getResources().getDrawable(R.drawable.cross_color_blue));
                } else if("Yellow".equals(option.getId())) {
                    holder.crossColor.setBackground(mContext.getResources().getDrawable(R.drawable.cross_color_yellow));
                }
            } else {
                //控件设置，其它控件隐藏
                holder.menuValueTV.setVisibility(View.VISIBLE);
                holder.optionValueImg.setVisibility(View.GONE);
                holder.crossColor.setVisibility(View.GONE);
                //特殊状态值
                if (mCurrentCMD.equals("80100")) {
                    // For this command every row uses the normal text colour and none is
                    // highlighted.
                    holder.menuValueTV.setTextColor(mContext.getResources().getColor(R.color.text_color));
                } else {
                    // setCurrentSelectIndex does not redraw, so rows change colour only on their
                    // next bind.
                    if (mCurrentSelectIndex == position) {
                        holder.menuValueTV.setTextColor(mContext.getResources().getColor(R.color.btn_red));
                    } else {
                        holder.menuValueTV.setTextColor(mContext.getResources().getColor(R.color.text_color));
                    }
                }
                // The option id itself is the label text.
                holder.menuValueTV.setText(option.getId());
            }

            holder.menuItemViews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap only reports the command and option; the highlighted index here is
                    // left unchanged.
                    mOptionClickCallBack.optionClickCall(mCurrentCMD, option);
                }
            });

        } else {
            //footerView 特殊处理
            ViewGroup footerViewLayout = (ViewGroup) mFooterView;
            // Expects the footer to be a ViewGroup whose child at index 1 is a SwitchCompat. The
            // listener is replaced on each bind and reports only changes made after it is set.
            SwitchCompat switchCompat = (SwitchCompat) footerViewLayout.getChildAt(1);
            switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mOptionClickCallBack.optionSwitchCall(mCurrentCMD, isChecked);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the option count when a footer is set.
        return mFooterView == null ? mOptions.size() : (mOptions.size() + 1);
    }

    public int getCurrentSelectIndex() {
        return mCurrentSelectIndex;
    }

    public void setCurrentSelectIndex(int currentSelectIndex) {
        mCurrentSelectIndex = currentSelectIndex;
    }


    public void setFooterView(View view) {
        // No refresh is requested here. Item count and view types read this field on each call, so
        // a change shows on the next refresh or layout.
        mFooterView = view;
    }


}
