/*
 * Shows recent Dragon Tiger results as labelled circles. Each bind compares the result's winning
 * option name, ignoring case, and picks a letter and a drawable: Tiger gives T on circle, Dragon
 * gives D on circle_blue, and Tie gives T on circle_green. The list is held by reference, so the
 * item count follows whatever the caller's list holds when the RecyclerView asks.
 */
package com.app.ui.main.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.main.dashboard.RecentDragonTigerModel;
import com.dranolor.R;

import java.util.List;

public class DragonTigerRecentAdapter extends RecyclerView.Adapter<DragonTigerRecentAdapter.MyViewHolder>{

    /**
     * Context used to load the circle drawables while binding.
     */
    Context mContext;
    List<RecentDragonTigerModel> roomResultModels;
    private LayoutInflater layoutInflater;
    private InteractionListener mListInteractionListener;
    public void setListInteractionListener(InteractionListener listInteractionListener) {
        this.mListInteractionListener = listInteractionListener;
    }

    public DragonTigerRecentAdapter(Context ctx, List<RecentDragonTigerModel> roomResultModels) {
        this.mContext = ctx;
        this.roomResultModels = roomResultModels;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item, parent, false);

        // create ViewHolder
        MyViewHolder viewHolder = new MyViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int pos) {
        // getWin_option_name must not be null here, since equalsIgnoreCase is called on it. A name
        // matching none of the three cases leaves whatever text and background the recycled holder
        // last showed.
        if (roomResultModels.get(pos).getWin_option_name().equalsIgnoreCase("Tiger"))
        {
            holder.txt_win_type.setText("T");
            holder.ll_back.setBackground(mContext.getResources().getDrawable(R.drawable.circle));
        }
        else if(roomResultModels.get(pos).getWin_option_name().equalsIgnoreCase("Dragon"))
        {
            holder.txt_win_type.setText("D");
            holder.ll_back.setBackground(mContext.getResources().getDrawable(R.drawable.circle_blue));
        }
        else if(roomResultModels.get(pos).getWin_option_name().equalsIgnoreCase("Tie"))
        {
            // Tie uses the same letter as Tiger; only the green background tells them apart.
            holder.txt_win_type.setText("T");
            holder.ll_back.setBackground(mContext.getResources().getDrawable(R.drawable.circle_green));
        }
    }

    @Override
    public int getItemCount() {
        // The size is read live from the caller's list, so that list must be non-null.
        return roomResultModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView txt_win_type;
        LinearLayout ll_back;
        public MyViewHolder(View itemView) {
            super(itemView);
            txt_win_type = itemView.findViewById(R.id.txt_win_type);
            ll_back = itemView.findViewById(R.id.ll_back);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Callback shape that hands back the tapped position together with the full result list.
     */
    public interface InteractionListener {
        void onItemOnClick(int position, List<RecentDragonTigerModel> modelList);
    }
}
