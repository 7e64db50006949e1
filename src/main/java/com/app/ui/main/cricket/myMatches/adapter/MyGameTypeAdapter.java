/*
 * Lists game types as cards, but only the row at position 0 is ever shown; every other row has its
 * card set to GONE. isPosition marks the highlighted row. setIsPosition stores it and redraws
 * every row, and setData activates the layout only where the position matches. A click passes the
 * tag on the clicked view to performItemClick.
 */
package com.app.ui.main.cricket.myMatches.adapter;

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

public class MyGameTypeAdapter extends AppBaseRecycleAdapter {

    private Context context;
    private List<GameTypeModel> list;
    /**
     * -1 matches no position, since positions start at 0, so no card is activated until
     * setIsPosition is called.
     */
    private int isPosition = -1;

    public MyGameTypeAdapter(Context context, List<GameTypeModel> list) {
        this.context = context;
        this.list = list;
    }

    public void setIsPosition(int isPosition) {
        this.isPosition = isPosition;
        // A full refresh is needed so the previously activated row is rebound and switched off as
        // well.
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
        ImageView iv_image;
        TextView tv_game_type;
        CardView card_main;

        public ViewHolder(View view) {
            super(view);
            ll_layout_game = view.findViewById(R.id.ll_layout_game);
            card_main = view.findViewById(R.id.card_main);
            iv_image = view.findViewById(R.id.iv_image);
            tv_game_type = view.findViewById(R.id.tv_game_type);
        }

        @Override
        public void setData(int position) {
            // With three game types, rows 1 and 2 are still created and bound, but their cards are
            // hidden, so only the first type is visible.
            if (position == 0) {
                card_main.setVisibility(View.VISIBLE);
                // The card is made visible before the null check, so a null list leaves an empty
                // visible card.
                if (list == null) return;
                GameTypeModel gameTypeModel = list.get(position);
                // An empty icon skips the image load and shows the dummy logo at once; getIcon()
                // must not return null.
                if (!gameTypeModel.getIcon().isEmpty())
                    ((AppBaseActivity) context).loadImage(context, iv_image, null, gameTypeModel.getIcon(), R.drawable.dummy_logo, 100);
                else
                    iv_image.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dummy_logo));
                tv_game_type.setText(gameTypeModel.capitalize(gameTypeModel.getGname()));

                // Activation is set in both branches because reused rows would otherwise keep the
                // highlight from a previous bind.
                if (position == isPosition) {
                    ll_layout_game.setActivated(true);
                } else {
                    ll_layout_game.setActivated(false);
                }
            } else {
                card_main.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // The view's tag is cast to Integer as the clicked position, so a null tag fails when
            // it is unboxed.
            performItemClick((Integer) v.getTag(), v);
        }
    }
}
