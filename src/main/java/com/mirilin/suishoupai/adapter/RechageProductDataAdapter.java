/*
 * Shows recharge products as a single-choice list with name, struck-through original price, sale
 * price and a tag. currentPosition holds the selected index and starts at 0, so the first product
 * is highlighted before any tap. A tap stores the new index, notifies the caller's listener and
 * rebinds every row, and onBindViewHolder paints the matching row in the selected style and the
 * rest in blue. updateData swaps the contents of the caller's list in place.
 */
package com.mirilin.suishoupai.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.coorchice.library.SuperTextView;
import com.mirilin.suishoupai.R;
import com.zsxf.framework.bean.RechageBean;

import java.util.List;

public class RechageProductDataAdapter extends RecyclerView.Adapter<RechageProductDataAdapter.RecyclerViewHolder> {
    private List<RechageBean> mList;
    private int currentPosition=0;
    private Activity mActivity;
    private String type;
    private RechageProductDataAdapter.OnItemClickListener onItemClickListener;

    /**
     * The list must be non-null; its size is logged immediately.
     */
    public RechageProductDataAdapter(Activity mActivity, List<RechageBean> mList){
        Log.d("TAG--",""+mList.size());
        this.mActivity=mActivity;
        this.mList=mList;
    }

    public void setOnItemClickListener(RechageProductDataAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public RechageProductDataAdapter.RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("TAG--","onCreateViewHolder");
        View view= LayoutInflater.from(mActivity).inflate(R.layout.rechage_item,null);
        RechageProductDataAdapter.RecyclerViewHolder holder =new RechageProductDataAdapter.RecyclerViewHolder(view);
        // The click listener is attached once per holder and reads the position at click time, so
        // it stays correct after the holder is rebound to another row. getAdapterPosition can
        // return -1 during a pending layout change; then no row matches currentPosition and the
        // listener receives -1.
        holder.itemContainer.setOnClickListener(v -> {
            currentPosition = holder.getAdapterPosition();
            int position = currentPosition;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
            // Rebinding every row is what clears the highlight from the previously selected item,
            // since only currentPosition records the selection.
            notifyDataSetChanged();
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RechageProductDataAdapter.RecyclerViewHolder holder, int position) {
        // Marks the holder as not recyclable, so RecyclerView will not reuse it for other
        // positions while this flag stays false.
        holder.setIsRecyclable(false);
        Log.d("TAG---",String.valueOf(position));
        try {
            holder.titleView.setText(mList.get(position).getName());
            holder.priceView.setText("原价：¥"+mList.get(position).getPrice());
            holder.salePriceView.setText("¥"+mList.get(position).getSalePrice());
            // A null or empty description falls back to the fixed tag text.
            if (!StringUtils.isEmpty(mList.get(position).getDescription())){
                holder.tag.setText(mList.get(position).getDescription());
            }else {
                holder.tag.setText("史上最低");
            }

            // setFlags replaces the paint's flags with exactly strike-through and anti-aliasing,
            // drawing the original price crossed out.
            holder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // The selected row gets the selected background with white text and white tag fill;
            // every other row gets the unselected background and #2A95FF text.
            if (currentPosition==position){
                holder.itemContainer.setBackgroundResource(R.drawable.background_rechage_circle_selected);
                holder.salePriceView.setTextColor(Color.parseColor("#ffffff"));
                holder.titleView.setTextColor(Color.parseColor("#ffffff"));
                holder.priceView.setTextColor(Color.parseColor("#ffffff"));
                holder.tag.setTextColor(Color.parseColor("#ffffff"));
                holder.tag.setSolid(Color.parseColor("#ffffff"));

            }else{
                holder.itemContainer.setBackgroundResource(R.drawable.background_rechage_circle_unselected);
                holder.salePriceView.setTextColor(Color.parseColor("#2A95FF"));
                holder.titleView.setTextColor(Color.parseColor("#2A95FF"));
                holder.priceView.setTextColor(Color.parseColor("#2A95FF"));
                holder.tag.setTextColor(Color.parseColor("#2A95FF"));
                holder.tag.setTextColor(Color.parseColor("#2A95FF"));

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

        private TextView titleView,priceView,salePriceView;
        private SuperTextView tag;
        private LinearLayout itemContainer;

        public RecyclerViewHolder(View view){
            super(view);
            titleView=view.findViewById(R.id.rechage_item_title);
            priceView=view.findViewById(R.id.rechage_item_price);
            tag=view.findViewById(R.id.rechage_item_tag);
            salePriceView=view.findViewById(R.id.rechage_item_sale_price);
            itemContainer=view.findViewById(R.id.rechage_item_container);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * currentPosition is kept across updates, so the same index stays selected; if the new list is
     * shorter than that index, no row is highlighted.
     */
    public void updateData(List<RechageBean> newList){
        mList.clear();
        mList.addAll(newList);
        //刷新数据
        this.notifyDataSetChanged();
    }

}
