/*
 * Shows a list of feedback entries, each with a masked phone number, creation time, opinion text
 * and, when present, a reply. The adapter holds the caller's list directly: updateData replaces
 * its contents and addData appends, and both repaint every row. RecyclerViewHolder looks up the
 * row views once per inflated layout, so binding only sets text and visibility.
 */
package com.mirilin.suishoupai.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.component.JustifyTextView;
import com.mirilin.suishoupai.util.EmptyUtils;
import com.zsxf.framework.bean.FeedBackBean;

import java.util.List;

public class FeedBackListAdapter extends RecyclerView.Adapter<FeedBackListAdapter.RecyclerViewHolder> {
    private String TAG="FeedBackListAdapter";
    private List<FeedBackBean> mList;
    private int currentPosition=-1;
    private Activity mActivity;
    private FeedBackListAdapter.OnItemClickListener onItemClickListener;

    /**
     * The list must not be null, because its size is logged here and every later call reads it.
     */
    public FeedBackListAdapter(Activity mActivity, List<FeedBackBean> mList){
        Log.d("TAG--",""+mList.size());
        this.mActivity=mActivity;
        this.mList=mList;
    }

    public void setOnItemClickListener(FeedBackListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mActivity).inflate(R.layout.item_feedback_list,parent,false);
        return new FeedBackListAdapter.RecyclerViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, so a failing row stays partly
        // filled instead of crashing the list.
        try {
            FeedBackBean feedBackBean=mList.get(position);
            holder.phone_txt.setText(getPhoneString(feedBackBean.getPhone()));
            holder.create_time_txt.setText(feedBackBean.getCreateTime());
            holder.opinion_txt.setText(feedBackBean.getOpinion());
            // Visibility is set on both branches because holders are reused; without the GONE
            // branch a recycled row could keep showing an earlier reply.
            if (EmptyUtils.isNotEmpty(feedBackBean.getReply())){
                holder.reply_container.setVisibility(View.VISIBLE);
                holder.reply_txt.setText(feedBackBean.getReply());
            }else {
                holder.reply_container.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout opinion_container;
        private LinearLayout reply_container;
        private TextView phone_txt,create_time_txt;
        private JustifyTextView opinion_txt,reply_txt;

        public RecyclerViewHolder(View view){
            super(view);
            opinion_container=view.findViewById(R.id.opinion_container);
            reply_container=view.findViewById(R.id.reply_container);
            phone_txt=view.findViewById(R.id.phone_txt);
            create_time_txt=view.findViewById(R.id.create_time_txt);
            opinion_txt=view.findViewById(R.id.opinion_txt);
            reply_txt=view.findViewById(R.id.reply_txt);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Clears the held list before copying, so passing that same list object in leaves it empty.
     */
    public void updateData(List<FeedBackBean> newList){
        mList.clear();
        mList.addAll(newList);
        //刷新数据
        this.notifyDataSetChanged();
    }

    public void addData(List<FeedBackBean> newList){
        mList.addAll(newList);
        //刷新数据
        this.notifyDataSetChanged();
    }

    /**
     * Keeps the first three and last two characters around six asterisks, e.g. "13812345678"
     * becomes "138******78"; null, empty or inputs shorter than six come back unchanged.
     */
    private String getPhoneString(String phone) {
        if (EmptyUtils.isNotEmpty(phone)&&phone.length()>=6){
            return phone.substring(0,3)+"******"+phone.substring(phone.length()-2);
        }else {
            return phone;
        }
    }
}
