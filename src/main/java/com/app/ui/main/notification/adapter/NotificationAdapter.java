/*
 * RecyclerView adapter for notification messages, with an optional load-more footer as the last
 * row. The caller sets the list through updateData and switches the footer with setLoadMore.
 * getDataCount and getViewType both derive the row count and row type from the list size and the
 * footer flag. The view holder binds each message: it shows an image scaled to the screen width
 * when the message has one, and the message body only when the message is read. Taps on the header
 * or the delete icon are passed on with the row position through performItemClick.
 */
package com.app.ui.main.notification.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.appbase.AppBaseActivity;
import com.app.appbase.AppBaseRecycleAdapter;
import com.app.model.MessageModel;
import com.base.BaseRecycleAdapter;
import com.dranolor.R;
import com.utilities.DeviceScreenUtil;

import java.util.List;

public class NotificationAdapter extends AppBaseRecycleAdapter {

    /**
     * While true, one extra footer row follows the last message.
     */
    private boolean loadMore;

    /**
     * Null until updateData is first called. The adapter keeps the caller's list reference itself
     * and reads it directly.
     */
    List<MessageModel.ListBean> list;
    private Context context;

    public NotificationAdapter(Context context) {
        this.context = context;
    }

    public void updateData(List<MessageModel.ListBean> list) {
        // The loadMore flag is not reset here, so a footer that was showing stays after the data
        // is replaced.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns false and leaves the flag unchanged while no list is set; the footer sits at index
     * list.size(), just after the last message, and is added or removed only when the flag changes.
     */
    public boolean setLoadMore(boolean loadMore) {
        if (list == null) {
            return false;
        }
        if (this.loadMore == loadMore) {
            return true;
        }
        this.loadMore = loadMore;
        if (loadMore) {
            notifyItemInserted(list.size());
        } else {
            notifyItemRemoved(list.size());
        }
        return true;
    }

    @Override
    public int getViewType(int position) {
        // Type 1 is a message row and 404 is the footer. For example, with 10 messages and
        // loadMore true, getDataCount returns 11 and only position 10 gets type 404.
        if (list == null) {
            return 1;
        }
        if (loadMore) {
            if (position == list.size()) {
                return 404;
            }
        }

        return 1;
    }

    @Override
    public BaseRecycleAdapter.BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Every view type other than 1 gets the load-more footer holder.
        if (1 == viewType) {
            return new ViewHolder(inflateLayout(R.layout.item_notification));
        } else {
            return new BaseRecycleAdapter.LoadMoreViewHolder(inflateLayout(R.layout.adapter_item_load_more));
        }
    }

    @Override
    public BaseRecycleAdapter.BaseViewHolder getViewHolder() {
        return null;
    }

    @Override
    public int getDataCount() {
        if (list == null) {
            return 0;
        }

        int count = list.size();
        if (loadMore) {
            count++;
        }
        return count;
    }

    public MessageModel.ListBean getItem(int position) {
        // Throws for the footer position (index list.size()) and when no list has been set.
        return list.get(position);
    }

    public List<MessageModel.ListBean> getList() {
        return list;
    }

    private class ViewHolder extends BaseRecycleAdapter.BaseViewHolder {
        private RelativeLayout ll_header;

        private TextView tv_title;
        private TextView tv_date;
        private ImageView iv_delete;
        private RelativeLayout rl_message;
        private TextView tv_message;
        private ImageView iv_image;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_header = itemView.findViewById(R.id.ll_header);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_date = itemView.findViewById(R.id.tv_date);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            rl_message = itemView.findViewById(R.id.rl_message);
            tv_message = itemView.findViewById(R.id.tv_message);
            iv_image = itemView.findViewById(R.id.iv_image);
            // Both sections start hidden; setData then sets each one per item, because holders are
            // reused across rows.
            updateViewVisibitity(rl_message, View.GONE);
            updateViewVisibitity(iv_image, View.GONE);
        }

        @Override
        public void setData(int position) {
            MessageModel.ListBean model = list.get(position);
            // The tags hold the position at bind time, and onClick reads them back as the position
            // to report.
            ll_header.setTag(position);
            ll_header.setOnClickListener(this);
            iv_delete.setTag(position);
            iv_delete.setOnClickListener(this);
            tv_title.setText(model.getTitle());
            tv_date.setText(model.getFormattedDate(2));
            tv_message.setText(model.getMessage());
            if (isValidString(model.getImg())) {
                updateViewVisibitity(iv_image, View.VISIBLE);
                int mWidth = DeviceScreenUtil.getInstance().getWidth();
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) iv_image.getLayoutParams();
                // The image height is the screen width times 0.437, rounded. For example, a width
                // of 1080 gives 471.96, which rounds to 472 pixels.
                param.height = Math.round(mWidth * 0.437f);
                iv_image.setLayoutParams(param);
                // The constructor's Context must be an AppBaseActivity, or this cast throws as
                // soon as an item with an image is bound.
                AppBaseActivity activity = (AppBaseActivity) context;
                activity.loadImage(context, iv_image, null, model.getImg(), R.drawable.dummy_logo);
            } else {
                updateViewVisibitity(iv_image, View.GONE);
            }

            // The message body shows only for read items; unread items show just the title, the
            // date and any image.
            if (model.isRead()) {
                updateViewVisibitity(rl_message, View.VISIBLE);
            } else {
                updateViewVisibitity(rl_message, View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // Both the header and the delete icon report through the same call; the view passed
            // along tells the listener which one was tapped.
            performItemClick((Integer) view.getTag(), view);
        }
    }
}
