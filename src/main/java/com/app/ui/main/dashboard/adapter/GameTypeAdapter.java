/*
 * Lists game types as cards, with one highlighted position chosen by setIsPosition. Binding fills
 * a card only at position 0: it loads the icon through the host activity or shows a placeholder,
 * sets the capitalized name, and activates the layout when 0 equals isPosition. Every other row's
 * card is set GONE. Rows are inflated and clicks dispatched through the base adapter's helpers.
 */
package com.app.ui.main.dashboard.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.app.appbase.AppBaseActivity;
import com.app.appbase.AppBaseRecycleAdapter;
import com.app.model.GameTypeModel;
import com.base.BaseRecycleAdapter;
import com.dranolor.R;

import java.util.List;

public class GameTypeAdapter extends AppBaseRecycleAdapter {

    private List<GameTypeModel> list;
    private Context context;
    /**
     * Highlighted position; -1 matches no row, so no card is activated until setIsPosition is
     * called.
     */
    private int isPosition=-1;

    public GameTypeAdapter(Context context, List<GameTypeModel> list) {
        this.context=context;
        this.list = list;
    }
    /**
     * Redraws every row because both the previously and newly highlighted rows change.
     */
    public void setIsPosition(int position){
        this.isPosition=position;
        notifyDataSetChanged();
    }

    @Override
    public BaseRecycleAdapter.BaseViewHolder getViewHolder() {
        return new ViewHolder(inflateLayout(R.layout.item_game_type));
    }

    @Override
    public int getDataCount() {
        return list == null ? 0 : list.size();
    }

    private class ViewHolder extends BaseRecycleAdapter.BaseViewHolder {

        LinearLayout ll_layout_game;
        CardView card_main;
        ImageView iv_image;
        TextView tv_game_type;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_layout_game=itemView.findViewById(R.id.ll_layout_game);
            card_main=itemView.findViewById(R.id.card_main);
            iv_image=itemView.findViewById(R.id.iv_image);
            tv_game_type=itemView.findViewById(R.id.tv_game_type);
        }

        @Override
        public void setData(int position) {

            // Only the first row renders content; from position 1 up the card is hidden, so with
            // three game types just the first is seen.
            if(position==0) {
                card_main.setVisibility(View.VISIBLE);
                // With a null list the card is made visible but left unfilled.
                if (list == null) {
                    return;
                }

                GameTypeModel gameTypeModel = list.get(0);
                // getIcon must not be null; an empty string takes the placeholder path. The cast
                // needs the context to be an AppBaseActivity, and no progress bar is passed to the
                // loader.
                if (!gameTypeModel.getIcon().isEmpty()) {
                    ((AppBaseActivity) context).loadImage(context, iv_image, null, gameTypeModel.getIcon(), R.drawable.dummy_logo, 100);
                } else {
                    iv_image.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dummy_logo));
                }
                tv_game_type.setText(gameTypeModel.capitalize(gameTypeModel.getGname()));

                // Since only position 0 reaches this check, the highlight appears only when
                // isPosition is 0.
                if (position == isPosition) {
                    ll_layout_game.setActivated(true);
                } else {
                    ll_layout_game.setActivated(false);
                }
            }else{
                card_main.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            performItemClick((Integer) view.getTag(), view);
        }
    }
}
