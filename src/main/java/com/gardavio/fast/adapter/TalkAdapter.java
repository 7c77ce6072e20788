/*
 * Feeds a RecyclerView with chat rows built from a Message list. onCreateViewHolder inflates
 * item_talks, and the holder looks up its role, time and text views once. onBindViewHolder then
 * fills those views and flips the row's layout rules by message type. Type 0 rows are laid out on
 * the right with the own-message background; every other type goes on the left with the other
 * background.
 */
package com.gardavio.fast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardavio.fast.R;
import com.gardavio.fast.bean.Message;

import java.util.ArrayList;
import java.util.List;

public class TalkAdapter extends RecyclerView.Adapter<TalkAdapter.MyViewHolder> {
    Context mContext;

    List<Message> mMessages = new ArrayList<>();

    /**
     * Keeps the caller's list reference rather than copying it, so changes to that list appear
     * once the adapter is notified; a null list would fail in getItemCount.
     */
    public TalkAdapter(Context context,List<Message> messages){
        this.mContext = context;
        this.mMessages = messages;
    }

    @NonNull
    @Override
    public TalkAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout's root must be a RelativeLayout, and bind later casts each child's
        // params to RelativeLayout.LayoutParams, so changing the root type breaks both casts.
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_talks,parent,false);
        return new TalkAdapter.MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull TalkAdapter.MyViewHolder holder, int position) {
        // These params objects belong to recycled views, so they still carry whatever rules the
        // previous bind left on them.
        RelativeLayout.LayoutParams roleRlp = (RelativeLayout.LayoutParams) holder.role.getLayoutParams();
        RelativeLayout.LayoutParams timeRlp = (RelativeLayout.LayoutParams) holder.time.getLayoutParams();
        RelativeLayout.LayoutParams contentRlp = (RelativeLayout.LayoutParams) holder.content.getLayoutParams();

        Message message = mMessages.get(position);
        holder.content.setText(message.getContent());
        // Each branch removes the opposite side's rules as well as adding its own. Without the
        // removals, a holder reused from a type-0 row for another type would hold both
        // ALIGN_PARENT_LEFT and ALIGN_PARENT_RIGHT at once.
        if (message.getType()==0){
            holder.role.setText("Me");
            roleRlp.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            roleRlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            timeRlp.removeRule(RelativeLayout.RIGHT_OF);
            // The time label is anchored to R.id.role: on its left for own messages and on its
            // right otherwise.
            timeRlp.addRule(RelativeLayout.LEFT_OF,R.id.role);
            contentRlp.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            contentRlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            holder.content.setBackgroundResource(R.drawable.round_talk_myself_bg);
        }else{
            holder.role.setText("Customer Service");
            roleRlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            roleRlp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            timeRlp.removeRule(RelativeLayout.LEFT_OF);
            timeRlp.addRule(RelativeLayout.RIGHT_OF,R.id.role);
            contentRlp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            contentRlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            holder.content.setBackgroundResource(R.drawable.round_talk_other_bg);
        }
        holder.time.setText(message.getCTime());
    }

    @Override
    public int getItemCount() {
        return mMessages.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView role;
        TextView time;
        TextView content;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            role = itemView.findViewById(R.id.role);
            time = itemView.findViewById(R.id.time);
            content = itemView.findViewById(R.id.talk_txt);
        }
    }

}
