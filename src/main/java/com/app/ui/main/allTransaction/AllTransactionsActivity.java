package com.app.ui.main.allTransaction;

import com.app.ui.main.allFundRequests.AllFundReqTransactionsActivity;

/**
 * The fund request history under the name My Account's transactions link uses.
 */
public class AllTransactionsActivity extends AllFundReqTransactionsActivity {
}
