/*
 * RecyclerView adapter that shows fund requests as rows, plus one trailing load-more row while
 * loadMore is set. It keeps a reference to the caller's list, so the owner changes that list and
 * then calls notifyDataSetChanged. getDataCount and getViewType agree on the extra row: with n
 * items and loadMore on, the count is n+1 and position n gets view type 404, which the
 * two-argument getViewHolder maps to the load-more layout.
 */
package com.app.ui.main.allFundRequests.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.appbase.AppBaseRecycleAdapter;
import com.app.model.FundRequestListModel;
import com.base.BaseRecycleAdapter;
import com.dranolor.R;

import java.util.List;

public class AllFundsTransactionsAdapter extends AppBaseRecycleAdapter {
    private Context context;
    private List<FundRequestListModel> list;
    private boolean loadMore;

    public AllFundsTransactionsAdapter(Context context) {
        this.context = context;
    }
    public void updateData(List<FundRequestListModel> transactionModels) {
        list=transactionModels;
        notifyDataSetChanged();
    }


    /**
     * Does nothing and returns false while no list has been given. Otherwise it sets the flag and
     * notifies an insert or a removal at list.size(), the extra row's slot; with 5 items, that is
     * position 5.
     */
    public boolean setLoadMore(boolean loadMore) {
        if (list == null) {
            return false;
        }
        this.loadMore = loadMore;
        if (this.loadMore) {
            notifyItemInserted(list.size());
        } else {
            notifyItemRemoved(list.size());
        }
        return true;
    }

    @Override
    public int getViewType(int position) {
        // With no list every position reports the item type, though the count is then 0 anyway.
        if (list == null) {
            return 1;
        }
        // The extra row after the last item is the load-more indicator
        if (loadMore && position == list.size())
            return 404;

        return 1;
    }

    @Override
    public BaseViewHolder getViewHolder() {
        // The no-argument variant supplies nothing; holders come from the overload that receives
        // the view type.
        return null;
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup v, int viewType) {
        // Any view type other than 1, including 404, gets the load-more layout.
        if (1 == viewType) {
            return new ViewHolder(inflateLayout(R.layout.item_all_funds_transactoins));
        }
        else {
            return new LoadMoreViewHolder(inflateLayout(R.layout.adapter_item_load_more));
        }
    }

    @Override
    public int getDataCount() {
        int itemCount = 0;
        // A null list yields zero rows, and the load-more row is not shown either.
        if(list==null){
            return 0;
        }
        itemCount = list.size();
        if (loadMore) {
            itemCount++;
        }
        return itemCount;
    }
    private class ViewHolder extends BaseViewHolder {
        private RelativeLayout ll_layout;
        private TextView tv_date;
        private TextView tv_credit;
        private TextView tv_debit;
        private TextView tv_win;
        private TextView tv_title;



        public ViewHolder(View itemView) {
            super(itemView);
            ll_layout = itemView.findViewById(R.id.ll_layout);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_credit = itemView.findViewById(R.id.tv_credit);
            tv_debit = itemView.findViewById(R.id.tv_debit);
            tv_win = itemView.findViewById(R.id.tv_win);
            tv_title = itemView.findViewById(R.id.tv_title);

        }

        @Override
        public void setData(int pos) {
            if(list==null){
                return;
            }
            String currency_symbol = getContext().getResources().getString(R.string.currency_symbol);
            FundRequestListModel transactionModel = list.get(pos);
            tv_date.setText(transactionModel.getCreated_at());
            tv_debit.setText(currency_symbol + transactionModel.getAmount());
            // A status of "1" shows "Approved" with the date and amount in green. Any other status
            // shows "Under Process" in red.
            if (transactionModel.getStatus().equalsIgnoreCase("1")){
                tv_win.setText("Approved");
                tv_date.setTextColor(getContext().getResources().getColor(R.color.colorGreen));
                tv_debit.setTextColor(getContext().getResources().getColor(R.color.colorGreen));
            }else {
                tv_win.setText("Under Process");
                tv_date.setTextColor(getContext().getResources().getColor(R.color.color_red));
                tv_debit.setTextColor(getContext().getResources().getColor(R.color.color_red));
            }
        }
    }
}
