/*
 * Binds a list of players into rows and tracks which player id holds the captain role and which
 * holds the vice-captain role. The two roles live in the caption and vcCaption strings. While rows
 * are bound, these are seeded from the first bound player flagged with iscap or isvcap;
 * updateCaption and updateVcCaption move them afterwards. Each row's C and VC buttons carry their
 * position as a tag and send clicks through performItemClick, so the host decides which update
 * method to call. Every role change redraws the whole list so each row re-reads the shared ids.
 */
package com.app.ui.main.cricket.myteam.selectcaption.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.appbase.AppBaseActivity;
import com.app.appbase.AppBaseRecycleAdapter;
import com.app.model.PlayerModel;
import com.base.BaseRecycleAdapter;
import com.dranolor.R;

import java.util.List;

public class ChooseCaptionAdapter extends AppBaseRecycleAdapter {

    /**
     * Player list shared with the caller; a null list gives zero rows, and setData returns early.
     */
    private List<PlayerModel> list;
    /**
     * Player ids, as strings, of the captain and the vice-captain; null means no one holds that
     * role yet.
     */
    String caption,vcCaption;

    public ChooseCaptionAdapter(List<PlayerModel> list) {
        this.list = list;
    }

    public void setCaption(String cap){
        this.caption=cap;
    }

    public void setVcCaption(String vcCap){
        this.vcCaption=vcCap;
    }

    public String getCaption(){
        return caption;
    }

    public String getVcCaption(){
        return vcCaption;
    }

    @Override
    public BaseRecycleAdapter.BaseViewHolder getViewHolder() {
        return new ViewHolder(inflateLayout(R.layout.item_choose_caption));
    }

    @Override
    public int getDataCount() {
        return list == null ? 0 : list.size();
    }

    private class ViewHolder extends BaseRecycleAdapter.BaseViewHolder {

        private RelativeLayout rl_layout;
        private ImageView iv_player_image;
        private ProgressBar pb_image;
        private TextView tv_player_name;
        private TextView tv_team_type;
        private TextView tv_player_points;
        private TextView tv_captain;
        private TextView tv_vice_captain;

        public ViewHolder(View itemView) {
            super(itemView);

            rl_layout = itemView.findViewById(R.id.rl_layout);

            iv_player_image = itemView.findViewById(R.id.iv_player_image);
            pb_image = itemView.findViewById(R.id.pb_image);

            tv_player_name = itemView.findViewById(R.id.tv_player_name);
            tv_team_type = itemView.findViewById(R.id.tv_team_type);
            tv_player_points = itemView.findViewById(R.id.tv_player_points);
            tv_captain = itemView.findViewById(R.id.tv_captain);
            tv_vice_captain = itemView.findViewById(R.id.tv_vice_captain);
        }

        @Override
        public void setData(int position) {
            if (list == null) {
                return;
            }

            // The tags store the adapter position so onClick can tell performItemClick which row
            // was tapped; they are reset on every bind because holders are reused for other
            // positions.
            tv_captain.setTag(position);
            tv_captain.setOnClickListener(this);

            tv_vice_captain.setTag(position);
            tv_vice_captain.setOnClickListener(this);

            PlayerModel playerModel = list.get(position);

            // With an image URL the activity's loader fills the view and its progress bar;
            // otherwise the progress bar is hidden and the placeholder is shown. The cast needs
            // the context to be an AppBaseActivity.
            if(isValidString(playerModel.getPimg())) {
                ((AppBaseActivity) getContext()).loadImage(getContext(),iv_player_image, pb_image, playerModel.getPimg(),R.drawable.no_image,100);
            }else{
                updateViewVisibitity(pb_image,View.INVISIBLE);
                iv_player_image.setImageDrawable(getContext().getResources().getDrawable(R.drawable.no_image));
            }

            tv_player_name.setText(playerModel.getPname());
            // Builds HTML where the team name sits in a font tag carrying the gray colour resource
            // value, followed by a dash and the player type; Html.fromHtml turns it into styled
            // text.
            String s="<font color='"+getContext().getResources().getColor(R.color.colorGray)+"'>"+playerModel.getTeamname()+"</font>"+"-"+playerModel.getPtype();
            tv_team_type.setText(Html.fromHtml(s),TextView.BufferType.SPANNABLE);
            tv_player_points.setText(String.valueOf(playerModel.getPts()));

            // Only a row flagged as captain, bound while no captain is set, claims the role. Any
            // other row has its flag cleared, including the captain's own row on later binds, so
            // from then on only the caption id decides.
            if(caption==null&&playerModel.getIscap()==1){
                setCaption(playerModel.getPid());
            }else{
                playerModel.setIscap(0);
            }

            if(vcCaption==null&&playerModel.getIsvcap()==1){
                setVcCaption(playerModel.getPid());
            }else{
                playerModel.setIsvcap(0);
            }

            // The button shows 2x and is activated only on the row whose id matches caption; every
            // other row, or every row when caption is null, shows C.
            if(caption==null){
                tv_captain.setActivated(false);
                tv_captain.setText("C");
            }else{
                if(String.valueOf(playerModel.getPid()).equals(caption)){
                    tv_captain.setActivated(true);
                    tv_captain.setText("2x");
                }else{
                    tv_captain.setActivated(false);
                    tv_captain.setText("C");
                }
            }

            // Same rule for the vice-captain: the matching row shows 1.5x and is activated, and
            // the rest show VC.
            if(vcCaption==null){
                tv_vice_captain.setActivated(false);
                tv_vice_captain.setText("VC");

            }else{

                if(String.valueOf(playerModel.getPid()).equals(vcCaption)){
                    tv_vice_captain.setActivated(true);
                    tv_vice_captain.setText("1.5x");

                }else{
                    tv_vice_captain.setActivated(false);
                    tv_vice_captain.setText("VC");
                }
            }
        }

        @Override
        public void onClick(View view) {
            // Reads back the position stored as the tag in setData and passes it, with the tapped
            // view, to the base adapter's item-click handling.
            performItemClick((Integer) view.getTag(), view);
        }
    }

    /**
     * Makes the player at this position captain. If that player was vice-captain, or is flagged as
     * one in a row not bound yet, that role is cleared so one player never holds both roles. The whole list is redrawn because the old
     * and new rows both change.
     */
    public void updateCaption(int position){
        PlayerModel playerModel=list.get(position);

        if(vcCaption!=null&&vcCaption.equals(String.valueOf(playerModel.getPid()))){
            vcCaption=null;
        }
        // The flag is cleared even when vcCaption points at someone else, so the seeding rule in
        // setData cannot later make this player vice-captain.
        playerModel.setIsvcap(0);

        this.caption=String.valueOf(playerModel.getPid());
        notifyDataSetChanged();
    }

    /**
     * Mirror of updateCaption. It makes the player at this position vice-captain, clears caption
     * if the same player held it, and clears the row's iscap flag so a later bind cannot restore
     * it. Example: with caption "7", tapping VC on player 7 gives caption null and vcCaption "7",
     * and that row then shows C and 1.5x.
     */
    public void updateVcCaption(int position){
        PlayerModel playerModel=list.get(position);

        if(caption!=null&&caption.equals(String.valueOf(playerModel.getPid()))){
            caption=null;
        }
        playerModel.setIscap(0);

        this.vcCaption=String.valueOf(playerModel.getPid());
        notifyDataSetChanged();
    }
}
