package com.app.ui.main.dashboard;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.app.appbase.AppBaseActivity;
import com.app.preferences.UserPrefs;
import com.dranolor.R;

/**
 * Car roulette screen: view lookup, option and chip click handlers, and bet placement.
 */
public class CarRouletteActivity extends AppBaseActivity {

    TextView txt_bet_amt_and, txt_bet_amt_bah, txt_timer, txt_room_id, txt_wallet_balance,
            txt_bet_and, txt_bet_bah,txt_time_state;
    LinearLayout ll_mer, ll_por, ll_mas, ll_aud, ll_bmw, ll_fer, ll_jag,
            ll_lam, ll_mer_2, ll_bmw_2, ll_mas_2, ll_aud_2, ll_bmw_3, ll_fer_2, ll_mer_3, ll_lam_2,
            ll_mer_4, ll_por_2, ll_mas_3, ll_aud_3, ll_bmw_4, ll_fer_3, ll_mer_5, ll_por_3, ll_jag_2,
            ll_bmw_5, ll_lam_3, ll_mer_6, ll_fer_4, ll_jag_3, ll_aud_4, ll_mas_4;
    ImageView btn_dec_and, btn_dec_bah, btn_inc_and, btn_inc_bah;

    RelativeLayout ll_sel_mas, ll_sel_fer, ll_sel_lam, ll_sel_por, ll_sel_bmw, ll_sel_mer,
            ll_sel_jag, ll_sel_aud;

    ImageView main_card, iv_winner;
    HorizontalScrollView hsv_andar, hsv_bahar;
    TextView txt_bet_amt;

    ImageView iv_place_bet, iv_stop_bet;
    /**
     * optionID starts at "0", the no-selection value the chip handlers check. amount is the value
     * for the next betting request. betAmt is the sum of chip values tapped on this screen,
     * starting at 0.
     */
    String optionID = "0", amount;
    UserPrefs userModel;
    int betAmt;

    CardView cv_and_win, cv_bah_win;

    ImageView t_chips, f_chips, h_chips, tf_chips, fh_chips;
    LinearLayout ll_an_dyn, ll_bah_dyn, ll_and_val, ll_bah_val;

    @Override
    public void initializeComponent() {
        // The base implementation runs first, before any views are looked up.
        super.initializeComponent();

        txt_timer = findViewById(R.id.txt_timer);
        txt_time_state = findViewById(R.id.txt_time_state);
        txt_room_id = findViewById(R.id.txt_room_id);
        txt_bet_amt_and = findViewById(R.id.txt_bet_amt_and);
        txt_bet_amt_bah = findViewById(R.id.txt_bet_amt_bah);
        txt_wallet_balance = findViewById(R.id.txt_wallet_balance);
        txt_bet_and = findViewById(R.id.txt_bet_and);
        txt_bet_bah = findViewById(R.id.txt_bet_bah);

        cv_and_win = findViewById(R.id.cv_and_win);
        cv_bah_win = findViewById(R.id.cv_bah_win);

        ll_mer = findViewById(R.id.ll_mer);
        ll_por = findViewById(R.id.ll_por);
        ll_mas = findViewById(R.id.ll_mas);
        ll_aud = findViewById(R.id.ll_aud);
        ll_bmw = findViewById(R.id.ll_bmw);
        ll_fer = findViewById(R.id.ll_fer);
        ll_jag = findViewById(R.id.ll_jag);
        ll_lam = findViewById(R.id.ll_lam);
        ll_mer_2 = findViewById(R.id.ll_mer_2);
        ll_bmw_2 = findViewById(R.id.ll_bmw_2);
        ll_mas_2 = findViewById(R.id.ll_mas_2);
        ll_aud_2 = findViewById(R.id.ll_aud_2);
        ll_bmw_3 = findViewById(R.id.ll_bmw_3);
        ll_fer_2 = findViewById(R.id.ll_fer_2);
        ll_mer_3 = findViewById(R.id.ll_mer_3);
        ll_lam_2 = findViewById(R.id.ll_lam_2);
        ll_mer_4 = findViewById(R.id.ll_mer_4);
        ll_por_2 = findViewById(R.id.ll_por_2);
        ll_mas_3 = findViewById(R.id.ll_mas_3);
        ll_aud_3 = findViewById(R.id.ll_aud_3);
        ll_bmw_4 = findViewById(R.id.ll_bmw_4);
        ll_fer_3 = findViewById(R.id.ll_fer_3);
        ll_mer_5 = findViewById(R.id.ll_mer_5);
        ll_por_3 = findViewById(R.id.ll_por_3);
        ll_jag_2 = findViewById(R.id.ll_jag_2);
        ll_bmw_5 = findViewById(R.id.ll_bmw_5);
        ll_lam_3 = findViewById(R.id.ll_lam_3);
        ll_mer_6 = findViewById(R.id.ll_mer_6);
        ll_fer_4 = findViewById(R.id.ll_fer_4);
        ll_jag_3 = findViewById(R.id.ll_jag_3);
        ll_aud_4 = findViewById(R.id.ll_aud_4);
        ll_mas_4 = findViewById(R.id.ll_mas_4);

        main_card = findViewById(R.id.main_card);

        txt_bet_amt = findViewById(R.id.txt_bet_amt);
        iv_place_bet = findViewById(R.id.iv_place_bet);
        iv_stop_bet = findViewById(R.id.iv_stop_bet);

        btn_dec_and = findViewById(R.id.btn_dec_and);
        btn_inc_and = findViewById(R.id.btn_inc_and);
        btn_dec_bah = findViewById(R.id.btn_dec_bah);
        btn_inc_bah = findViewById(R.id.btn_inc_bah);

        ll_sel_mas = findViewById(R.id.ll_sel_mas);
        ll_sel_fer = findViewById(R.id.ll_sel_fer);
        ll_sel_lam = findViewById(R.id.ll_sel_lam);
        ll_sel_por = findViewById(R.id.ll_sel_por);
        ll_sel_bmw = findViewById(R.id.ll_sel_bmw);
        ll_sel_mer = findViewById(R.id.ll_sel_mer);
        ll_sel_jag = findViewById(R.id.ll_sel_jag);
        ll_sel_aud = findViewById(R.id.ll_sel_aud);

        t_chips = findViewById(R.id.t_chips);
        f_chips = findViewById(R.id.f_chips);
        h_chips = findViewById(R.id.h_chips);
        tf_chips = findViewById(R.id.tf_chips);
        fh_chips = findViewById(R.id.fh_chips);
        iv_winner = findViewById(R.id.iv_winner);

        hsv_andar = findViewById(R.id.hsv_andar);
        hsv_bahar = findViewById(R.id.hsv_bahar);

        ll_an_dyn = findViewById(R.id.ll_an_dyn);
        ll_bah_dyn = findViewById(R.id.ll_bah_dyn);
        ll_and_val = findViewById(R.id.ll_and_val);
        ll_bah_val = findViewById(R.id.ll_bah_val);

        userModel = new UserPrefs(this);

        // The isFinishing() check avoids showing the wait dialog for an activity that is already
        // closing, where adding a window can fail.
        if (!isFinishing()) {
            new executeGetBetRoom().execute();
        }

        // Each selector maps to a fixed optionID string that does not follow declaration order;
        // for example, ll_sel_mas is "1" and ll_sel_bmw is "2".
        ll_sel_mas.setOnClickListener(view -> {
            // Tinting this selector white and clearing the tint on the other seven keeps only the
            // last tapped selector highlighted, matching optionID.
            ll_sel_mas.setBackgroundTintList(getApplicationContext().getColorStateList(R.color.color_white));
            ll_sel_fer.setBackgroundTintList(null);
            ll_sel_lam.setBackgroundTintList(null);
            ll_sel_por.setBackgroundTintList(null);
            ll_sel_bmw.setBackgroundTintList(null);
            ll_sel_mer.setBackgroundTintList(null);
            ll_sel_jag.setBackgroundTintList(null);
            ll_sel_aud.setBackgroundTintList(null);

            optionID = "1";
        });

        ll_sel_fer.setOnClickListener(view -> {
            ll_sel_fer.setBackgroundTintList(getApplicationContext().getColorStateList(R.color.color_white));
            ll_sel_lam.setBackgroundTintList(null);
            ll_sel_mas.setBackgroundTintList(null);
            ll_sel_por.setBackgroundTintList(null);
            ll_sel_bmw.setBackgroundTintList(null);
            ll_sel_mer.setBackgroundTintList(null);
            ll_sel_jag.setBackgroundTintList(null);
            ll_sel_aud.setBackgroundTintList(null);

            optionID = "3";
        });

        ll_sel_lam.setOnClickListener(view -> {
            ll_sel_lam.setBackgroundTintList(getApplicationContext().getColorStateList(R.color.color_white));
            ll_sel_mas.setBackgroundTintList(null);
            ll_sel_fer.setBackgroundTintList(null);
            ll_sel_por.setBackgroundTintList(null);
            ll_sel_bmw.setBackgroundTintList(null);
            ll_sel_mer.setBackgroundTintList(null);
            ll_sel_jag.setBackgroundTintList(null);
            ll_sel_aud.setBackgroundTintList(null);

            optionID = "8";
        });

        ll_sel_por.setOnClickListener(view -> {
            ll_sel_por.setBackgroundTintList(getApplicationContext().getColorStateList(R.color.color_white));
            ll_sel_mas.setBackgroundTintList(null);
            ll_sel_fer.setBackgroundTintList(null);
            ll_sel_lam.setBackgroundTintList(null);
            ll_sel_bmw.setBackgroundTintList(null);
            ll_sel_mer.setBackgroundTintList(null);
            ll_sel_jag.setBackgroundTintList(null);
            ll_sel_aud.setBackgroundTintList(null);

            optionID = "6";
        });

        ll_sel_bmw.setOnClickListener(view -> {
            ll_sel_bmw.setBackgroundTintList(getApplicationContext().getColorStateList(R.color.color_white));
            ll_sel_mas.setBackgroundTintList(null);
            ll_sel_fer.setBackgroundTintList(null);
            ll_sel_lam.setBackgroundTintList(null);
            ll_sel_por.setBackgroundTintList(null);
            ll_sel_mer.setBackgroundTintList(null);
            ll_sel_jag.setBackgroundTintList(null);
            ll_sel_aud.setBackgroundTintList(null);

            optionID = "2";
        });

        ll_sel_mer.setOnClickListener(view -> {
            ll_sel_mer.setBackgroundTintList(getApplicationContext().getColorStateList(R.color.color_white));
            ll_sel_mas.setBackgroundTintList(null);
            ll_sel_fer.setBackgroundTintList(null);
            ll_sel_lam.setBackgroundTintList(null);
            ll_sel_por.setBackgroundTintList(null);
            ll_sel_bmw.setBackgroundTintList(null);
            ll_sel_jag.setBackgroundTintList(null);
            ll_sel_aud.setBackgroundTintList(null);

            optionID = "5";
        });

        ll_sel_jag.setOnClickListener(view -> {
            ll_sel_jag.setBackgroundTintList(getApplicationContext().getColorStateList(R.color.color_white));
            ll_sel_mas.setBackgroundTintList(null);
            ll_sel_fer.setBackgroundTintList(null);
            ll_sel_lam.setBackgroundTintList(null);
            ll_sel_por.setBackgroundTintList(null);
            ll_sel_bmw.setBackgroundTintList(null);
            ll_sel_mer.setBackgroundTintList(null);
            ll_sel_aud.setBackgroundTintList(null);

            optionID = "4";
        });

        ll_sel_aud.setOnClickListener(view -> {
            ll_sel_aud.setBackgroundTintList(getApplicationContext().getColorStateList(R.color.color_white));
            ll_sel_mas.setBackgroundTintList(null);
            ll_sel_fer.setBackgroundTintList(null);
            ll_sel_lam.setBackgroundTintList(null);
            ll_sel_por.setBackgroundTintList(null);
            ll_sel_bmw.setBackgroundTintList(null);
            ll_sel_mer.setBackgroundTintList(null);
            ll_sel_jag.setBackgroundTintList(null);

            optionID = "3";
        });

        t_chips.setOnClickListener(view -> {
            // "0" is the initial optionID and means no selector has been tapped yet.
            if (optionID.equalsIgnoreCase("0")) {
                Toast.makeText(CarRouletteActivity.this, "Please select one option to bet", Toast.LENGTH_SHORT).show();
            } else {
                // Disabling all eight selectors after a chip keeps later chips on the same
                // optionID; these handlers never enable them again.
                ll_sel_mas.setEnabled(false);
                ll_sel_fer.setEnabled(false);
                ll_sel_lam.setEnabled(false);
                ll_sel_por.setEnabled(false);
                ll_sel_bmw.setEnabled(false);
                ll_sel_mer.setEnabled(false);
                ll_sel_jag.setEnabled(false);
                ll_sel_aud.setEnabled(false);

                // amount carries only this chip's value while betAmt keeps the running total. For
                // example, a 10 chip then a 50 chip leaves amount "50", betAmt 60 and "₹ 60" on
                // screen. Each chip tap starts its own request.
                amount = "10";
                betAmt = betAmt + 10;
                txt_bet_amt.setText("₹ " + betAmt);
                new executeBettingAPI().execute();
            }
        });

        f_chips.setOnClickListener(view -> {
            if (optionID.equalsIgnoreCase("0")) {
                Toast.makeText(CarRouletteActivity.this, "Please select one option to bet", Toast.LENGTH_SHORT).show();
            } else {
                ll_sel_mas.setEnabled(false);
                ll_sel_fer.setEnabled(false);
                ll_sel_lam.setEnabled(false);
                ll_sel_por.setEnabled(false);
                ll_sel_bmw.setEnabled(false);
                ll_sel_mer.setEnabled(false);
                ll_sel_jag.setEnabled(false);
                ll_sel_aud.setEnabled(false);

                amount = "50";
                betAmt = betAmt + 50;
                txt_bet_amt.setText("₹ " + betAmt);
                new executeBettingAPI().execute();
            }
        });

        h_chips.setOnClickListener(view -> {
            if (optionID.equalsIgnoreCase("0")) {
                Toast.makeText(CarRouletteActivity.this, "Please select one option to bet", Toast.LENGTH_SHORT).show();
            } else {
                ll_sel_mas.setEnabled(false);
                ll_sel_fer.setEnabled(false);
                ll_sel_lam.setEnabled(false);
                ll_sel_por.setEnabled(false);
                ll_sel_bmw.setEnabled(false);
                ll_sel_mer.setEnabled(false);
                ll_sel_jag.setEnabled(false);
                ll_sel_aud.setEnabled(false);

                amount = "100";
                betAmt = betAmt + 100;
                txt_bet_amt.setText("₹ " + betAmt);
                new executeBettingAPI().execute();
            }
        });

        tf_chips.setOnClickListener(view -> {
            if (optionID.equalsIgnoreCase("0")) {
                Toast.makeText(CarRouletteActivity.this, "Please select one option to bet", Toast.LENGTH_SHORT).show();
            } else {
                ll_sel_mas.setEnabled(false);
                ll_sel_fer.setEnabled(false);
                ll_sel_lam.setEnabled(false);
                ll_sel_por.setEnabled(false);
                ll_sel_bmw.setEnabled(false);
                ll_sel_mer.setEnabled(false);
                ll_sel_jag.setEnabled(false);
                ll_sel_aud.setEnabled(false);

                amount = "250";
                betAmt = betAmt + 250;
                txt_bet_amt.setText("₹ " + betAmt);
                new executeBettingAPI().execute();
            }
        });

        fh_chips.setOnClickListener(view -> {
            if (optionID.equalsIgnoreCase("0")) {
                Toast.makeText(CarRouletteActivity.this, "Please select one option to bet", Toast.LENGTH_SHORT).show();
            } else {
                ll_sel_mas.setEnabled(false);
                ll_sel_fer.setEnabled(false);
                ll_sel_lam.setEnabled(false);
                ll_sel_por.setEnabled(false);
                ll_sel_bmw.setEnabled(false);
                ll_sel_mer.setEnabled(false);
                ll_sel_jag.setEnabled(false);
                ll_sel_aud.setEnabled(false);

                amount = "500";
                betAmt = betAmt + 500;
                txt_bet_amt.setText("₹ " + betAmt);
                new executeBettingAPI().execute();
            }
        });

        btn_inc_and.setOnClickListener(v -> {
            increaseIntegerAndar(txt_bet_amt_and);
        });

        btn_dec_and.setOnClickListener(v -> {
            decreaseIntegerAndar(txt_bet_amt_and);
        });

        btn_inc_bah.setOnClickListener(v -> {
            increaseIntegerBahar(txt_bet_amt_bah);
        });

        btn_dec_bah.setOnClickListener(v -> {
            decreaseIntegerBahar(txt_bet_amt_bah);
        });

        ll_and_val.setOnClickListener(v -> {
            // optionID is overwritten before the checks, so even a rejected tap leaves "1" in
            // place and replaces whatever selector was chosen earlier.
            optionID = "1";
            if (TextUtils.isEmpty(txt_bet_amt_and.getText().toString())) {
                Toast.makeText(CarRouletteActivity.this, "Please add amount to bet", Toast.LENGTH_SHORT).show();
            } else if (txt_wallet_balance.getText().toString().equalsIgnoreCase("₹ 0.00")) {
                Toast.makeText(CarRouletteActivity.this, "Please add balance in wallet to bet", Toast.LENGTH_SHORT).show();
            } else {
                // The amount is sent as the text shown, without parsing, and is never added to
                // betAmt, so txt_bet_amt reflects chip bets only.
                amount = txt_bet_amt_and.getText().toString();
                // This uses the same guard as the bet room request, so no dialog is shown once the
                // activity is finishing.
                if (!isFinishing()) {
                    new executeBettingAPI().execute();
                }
            }
        });

        ll_bah_val.setOnClickListener(v -> {
            // As with the other value tap, optionID becomes "2" even when the checks below reject
            // the bet.
            optionID = "2";
            if (TextUtils.isEmpty(txt_bet_amt_bah.getText().toString())) {
                Toast.makeText(CarRouletteActivity.this, "Please add amount to bet", Toast.LENGTH_SHORT).show();
            } else if (txt_wallet_balance.getText().toString().equalsIgnoreCase("₹ 0.00")) {
                Toast.makeText(CarRouletteActivity.this, "Please add balance in wallet to bet", Toast.LENGTH_SHORT).show();
            } else {
                amount = txt_bet_amt_bah.getText().toString();
                if (!isFinishing()) {
                    new executeBettingAPI().execute();
                }
            }
        });

        // The wallet balance shown in txt_wallet_balance is the text the zero-balance checks
        // compare against.
        getUserWallet();

    }

    /**
     * An AsyncTask can be executed only once, so every tap creates a new instance. The task takes
     * no parameters, which is why optionID and amount are assigned before execute() is called.
     */
    public class executeBettingAPI extends AsyncTask<Void, Void, Void> {
        /**
         * The dialog is created when the task is constructed on the UI thread, so each request has
         * its own dialog.
         */
        final Dialog dialog = new Dialog(CarRouletteActivity.this);

        @Override
        protected void onPreExecute() {
            // requestWindowFeature must come before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_wait);
            // A transparent window background leaves only the dialog_wait layout visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A non-cancelable dialog stays up until onPostExecute dismisses it, and it blocks
            // taps on the screen behind it meanwhile.
            dialog.setCancelable(false);
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // This runs on a background thread; the dialog is already showing at this point.
            serverRequestForBettingAPI("");

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // onPostExecute runs on the UI thread after doInBackground returns, and it is the only
            // place this dialog is closed.
            dialog.dismiss();
            super.onPostExecute(unused);
        }
    }

    /**
     * This task loads the bet room once when the screen is built, behind the same wait dialog used
     * for a bet.
     */
    public class executeGetBetRoom extends AsyncTask<Void, Void, Void> {
        final Dialog dialog = new Dialog(CarRouletteActivity.this);

        @Override
        protected void onPreExecute() {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_wait);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            serverRequestForBetRoom("");

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            dialog.dismiss();
            super.onPostExecute(unused);
        }
    }

}
