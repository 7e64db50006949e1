/*
 * Shows recent room results as rows, each holding the winning option's image, the room's unique
 * id, the price and the winning option. Picasso loads the image asynchronously. The caller's list
 * is held by reference and read on every bind, so changes to it show once the caller notifies the
 * adapter.
 */
package com.app.ui.main.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.model.RecentRoomResultModel;
import com.dranolor.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecordsItemsAdapter extends RecyclerView.Adapter<RecordsItemsAdapter.MyViewHolder>{

    Context mContext;
    List<RecentRoomResultModel> roomResultModels;
    private LayoutInflater layoutInflater;
    private InteractionListener mListInteractionListener;
    public void setListInteractionListener(InteractionListener listInteractionListener) {
        this.mListInteractionListener = listInteractionListener;
    }

    /**
     * The context is only used here to obtain a LayoutInflater; rows are inflated from the
     * parent's context instead.
     */
    public RecordsItemsAdapter(Context ctx, List<RecentRoomResultModel> roomResultModels) {
        this.mContext = ctx;
        this.roomResultModels = roomResultModels;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_items, parent, false);

        // create ViewHolder
        MyViewHolder viewHolder = new MyViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int pos) {
        // Picasso loads into the ImageView asynchronously and, for a reused holder, replaces any
        // earlier request aimed at the same view.
        Picasso.get().load(roomResultModels.get(pos).getWinner_option_img()).into(holder.iv_res);
        holder.txt_room_id.setText(roomResultModels.get(pos).getRoom_unique_id());
        // Price and winning option are shown exactly as the model returns them, with no
        // formatting.
        holder.txt_win_amt.setText(roomResultModels.get(pos).getPrice());
        holder.txt_win_num.setText(roomResultModels.get(pos).getWinner_option());
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list live, so that list must be non-null.
        return roomResultModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView txt_room_id, txt_win_amt, txt_win_num;
        ImageView iv_res;

        public MyViewHolder(View itemView) {
            super(itemView);
            txt_room_id = itemView.findViewById(R.id.txt_room_id);
            txt_win_amt = itemView.findViewById(R.id.txt_win_amt);
            txt_win_num = itemView.findViewById(R.id.txt_win_num);
            iv_res = itemView.findViewById(R.id.iv_res);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Callback shape taking the tapped position and the full result list; it is stored through
     * setListInteractionListener.
     */
    public interface InteractionListener {
        void onItemOnClick(int position, List<RecentRoomResultModel> modelList);
    }
}
