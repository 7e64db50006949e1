/*
 * Fills fixture rows from a list of upcoming matches, showing the series name, both teams with
 * logos, the match type and the time left before start. getViewHolder inflates item_fixtures for
 * each row. getDataCount sizes the list, and setData on each holder reads the match at its
 * position from the same list the adapter was given. A null list gives zero rows, and getItem
 * returns null.
 */
package com.app.ui.main.cricket.main.upcoming.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.appbase.AppBaseActivity;
import com.app.appbase.AppBaseRecycleAdapter;
import com.app.model.MatchModel;
import com.app.ui.MyApplication;
import com.base.BaseRecycleAdapter;
import com.dranolor.R;

import java.util.List;

public class UpcomingAdapter extends AppBaseRecycleAdapter {

    private List<MatchModel> list;

    public UpcomingAdapter(List<MatchModel> list) {
        this.list = list;
    }

    @Override
    public BaseRecycleAdapter.BaseViewHolder getViewHolder() {
        return new ViewHolder(inflateLayout(R.layout.item_fixtures));
    }

    @Override
    public int getDataCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    public MatchModel getItem(int position) {
        // Only null is guarded here; a position outside the list still throws from list.get.
        return list == null ? null : list.get(position);
    }

    private class ViewHolder extends BaseRecycleAdapter.BaseViewHolder {
        private ImageView iv_image_first, iv_image_second;
        private ProgressBar pb_image_first, pb_image_second;
        private TextView tv_series_name, tv_match_name;
        private TextView tv_match_start_time, tv_match_type;
        private TextView tv_team_one, tv_team_two;
        private RelativeLayout rl_lineup_out;

        public ViewHolder(View view) {
            super(view);
            tv_series_name = view.findViewById(R.id.tv_series_name);
            iv_image_first = view.findViewById(R.id.iv_image_first);
            pb_image_first = view.findViewById(R.id.pb_image_first);
            tv_team_one = view.findViewById(R.id.tv_team_one);
            iv_image_second = view.findViewById(R.id.iv_image_second);
            pb_image_second = view.findViewById(R.id.pb_image_second);
            tv_team_two = view.findViewById(R.id.tv_team_two);
            tv_match_name = view.findViewById(R.id.tv_match_name);
            tv_match_type = view.findViewById(R.id.tv_match_type);
            tv_match_start_time = view.findViewById(R.id.tv_match_start_time);
            rl_lineup_out = view.findViewById(R.id.rl_lineup_out);
        }

        @Override
        public void setData(int position) {
            // When the list or its entry is null, binding stops early and the row's views keep
            // whatever they last displayed.
            if (list == null) return;
            MatchModel matchModel = list.get(position);
            if (matchModel == null) return;

            // Series Name
            if (!matchModel.getSeriesname().isEmpty()) {
                // Visibility is set in both branches because holders are reused, so a row hidden
                // for one match must be shown again for the next. getSeriesname() must not return
                // null, since isEmpty() would throw.
                updateViewVisibitity(tv_series_name, View.VISIBLE);
                tv_series_name.setText(matchModel.getSeriesname());
            } else
                updateViewVisibitity(tv_series_name, View.GONE);

            // Lineup Out
            if (matchModel.isLineUpOut())
                updateViewVisibitity(rl_lineup_out, View.VISIBLE);
            else
                updateViewVisibitity(rl_lineup_out, View.GONE);

            ((AppBaseActivity) getContext()).loadImage(getContext(), iv_image_first, pb_image_first, matchModel.getTeam1logo(), R.drawable.dummy_logo);
            ((AppBaseActivity) getContext()).loadImage(getContext(), iv_image_second, pb_image_second, matchModel.getTeam2logo(), R.drawable.dummy_logo);

            // The text fields are overwritten on every bind, so no stale values carry over between
            // reused rows.
            tv_match_name.setText(matchModel.getMatchname());
            tv_team_one.setText(matchModel.getTeam1());
            tv_team_two.setText(matchModel.getTeam2());
            tv_match_type.setText(matchModel.capitalize(matchModel.getMtype()));

            // The countdown is measured from the server date held by the application instance, not
            // from the device clock.
            tv_match_start_time.setText(matchModel.getRemainTimeText(MyApplication.getInstance().getServerdate()));
            // The red colour is applied on each bind rather than only once when the holder is
            // created.
            tv_match_start_time.setTextColor(getContext().getResources().getColor(R.color.color_red));
        }
    }
}
