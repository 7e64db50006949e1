/*
 * Runs one betting round after another on a landscape screen. executeGetBetRoom fetches a room,
 * and the room's close time drives a betting countdown, a stop banner, a ten-second idle countdown
 * and then executeResult. The result's win option name starts a chain of Handler steps, addRingMer
 * through addRingMas4, that moves an outline over 32 tiles three times, at 50, 100 and 300 ms per
 * hop; resDisclosed then outlines the winning tile and the last step asks for the next room. Chip
 * taps and the two amount panels send bets through executeBettingAPI, and an accepted bet
 * refreshes the wallet label.
 */
package com.app.ui.main.dashboard;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.app.appbase.AppBaseActivity;
import com.app.model.WalletModel;
import com.app.model.webresponsemodel.WalletResponseModel;
import com.app.preferences.UserPrefs;
import com.dranolor.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;
import com.squareup.picasso.Picasso;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Car roulette screen: view lookup, option and chip click handlers, and bet placement.
 *
 * Car roulette round screen. One room request drives one round: a betting countdown with animated
 * totals, a stop banner, an idle countdown, and then a result request.
 *
 * Car roulette screen. It asks the server for a room's result and then moves a highlight ring
 * across the car tiles through a chain of delayed steps.
 *
 * Car roulette screen whose result step outlines one winning tile out of 32 and runs its server
 * calls behind a non-cancelable wait dialog.
 *
 * Suppresses the lint warning for calling the activity's own getDrawable(int) throughout this
 * class.
 */
@SuppressLint({"ClickableViewAccessibility", "UseCompatLoadingForDrawables"})
public class CarRouletteActivity extends AppBaseActivity {

    /**
     * Every layout below must be assigned before the first step runs. Each step calls
     * setBackground on all 32 of them, so one unset field throws a NullPointerException inside
     * that step and stops the chain there.
     *
     * Each step reads all 32 layouts below, so every field must be assigned before the first step
     * runs. A null field throws NullPointerException at its setBackground call, and the chain
     * stops there.
     *
     * There are 32 tile layouts across eight brand prefixes, and resDisclosed sets the background
     * of every one of them in each branch.
     */
    LinearLayout ll_por, ll_por_2, ll_por_3;
    LinearLayout ll_lam, ll_lam_2, ll_lam_3;
    LinearLayout ll_jag, ll_jag_2, ll_jag_3;
    LinearLayout ll_bmw, ll_bmw_2, ll_bmw_3, ll_bmw_4, ll_bmw_5;
    LinearLayout ll_mas, ll_mas_2, ll_mas_3, ll_mas_4;
    LinearLayout ll_fer, ll_fer_2, ll_fer_3, ll_fer_4;
    LinearLayout ll_mer, ll_mer_2, ll_mer_3, ll_mer_4, ll_mer_5, ll_mer_6;
    LinearLayout ll_aud, ll_aud_2, ll_aud_3, ll_aud_4;
    // Eight option selectors. A click tints the chosen one white, clears the other seven and sets
    // optionID: ll_sel_mas 1, ll_sel_bmw 2, ll_sel_fer 3, ll_sel_jag 4, ll_sel_mer 5, ll_sel_por
    // 6, ll_sel_aud 7 and ll_sel_lam 8. Any chip tap disables all eight, and only the reset at the
    // end of a spin enables them again.
    RelativeLayout ll_sel_por, ll_sel_lam, ll_sel_jag, ll_sel_bmw, ll_sel_mas, ll_sel_fer, ll_sel_mer, ll_sel_aud;

    // Five chip buttons, each adding a fixed sum: t_chips 10, f_chips 50, h_chips 100, tf_chips
    // 250 and fh_chips 500. iv_stop_bet is the banner that slides out once the betting countdown
    // reaches zero.
    ImageView f_chips, h_chips, tf_chips, t_chips, fh_chips, iv_place_bet, iv_stop_bet;
    // txt_bet_and and txt_bet_bah show animated totals that come from Random, not from the server.
    // txt_timer and txt_time_state show the countdown and the phase word, "Time" while betting and
    // "Idle" afterwards. txt_room_id shows the id from the room response.
    TextView txt_bet_and, txt_bet_bah, txt_wallet_balance, txt_timer, txt_time_state, txt_room_id;

    // ll_an_dyn and ll_bah_dyn receive the images that addViewAndar and addViewBahar append inside
    // the two scroll views. ll_and_val and ll_bah_val are tap targets that bet the counter amount
    // on option 1 or option 2.
    LinearLayout ll_an_dyn, ll_bah_dyn, ll_and_val, ll_bah_val;
    HorizontalScrollView hsv_andar, hsv_bahar;

    // Plus and minus buttons that move txt_bet_amt_and and txt_bet_amt_bah in steps of 50. The
    // minus button stops at 50.
    ImageView btn_inc_and, btn_dec_and, btn_inc_bah, btn_dec_bah;
    TextView txt_bet_amt_and, txt_bet_amt_bah;
    // Each row reset sets main_card back to the plain card drawable. iv_winner receives the
    // winning image after the third ring pass.
    ImageView main_card, iv_winner;
    // Win cards that stay visible for two seconds. cv_and_win also shows the winner image at the
    // end of a spin, so the row win and the spin share it.
    CardView cv_and_win, cv_bah_win;
    int betAmt;

    TextView txt_bet_amt;

    // Read on background threads for the bearer token of every request, so it must be assigned
    // before the first request starts. initializeComponent creates it just before it launches
    // executeGetBetRoom.
    UserPrefs userPrefs;
    /**
     * optionID starts at "0", the no-selection value the chip handlers check. amount is the value
     * for the next betting request. betAmt is the sum of chip values tapped on this screen,
     * starting at 0.
     *
     * Sent as the "option" form field; it stays "0" until something else assigns it.
     *
     * Set back to "0" whenever a spin finishes.
     */
    String optionID = "0";
    // i and ib count the images added to the first and second row, and sizeAndar and sizeBahar cap
    // those counts. Both caps start at 0, so no image is added until something sets a cap, and
    // each row reset sets all four back to 0.
    int i = 0, ib = 0;
    int sizeAndar = 0, sizeBahar = 0;

    // Win option name from the result response. It is set on the UI thread just before addRingMer,
    // and both the last ring step and resDisclosed compare it, ignoring case, with eight fixed
    // names.
    String winnerType;

    /**
     * These are static, so they are shared by every instance and keep their values across activity
     * recreation.
     *
     * Static, so the value is shared by every instance of this activity. It holds milliseconds
     * once a room response has been applied.
     */
    public static int valTimer;
    public static int isNumber = 0;
    String amount;
    /**
     * 1 means the next card on that side is the winner, and 2 means the win is being shown; while
     * a flag is 2, the add method for that side does nothing.
     *
     * Round counter, 1 to 3. It picks the delay between steps and is set back to 1 when a spin
     * finishes.
     *
     * Sets the step delay of the ring animation. See addRingMer.
     *
     * Every step reads this to pick the wait before the next step. Starting at 1 makes the first
     * pass the fastest, at 50 ms per step.
     *
     * This value is read at every step to pick the next delay, so higher rounds hop more slowly.
     * Starting at 1 gives the shortest delay of 50 ms.
     */
    int flagAndarWin = 0, flagBaharWin = 0, round = 1;

    // Both row resets cancel these timers and the TimerTasks declared below. cancel is called on
    // all four without a null check, so they must be assigned before a win reaches that reset.
    Timer timerAnd;
    Timer timerBah;

    int amtA1;
    int amtA2;
    int amtA3;
    int amtA4;
    int amtB1;
    int amtB2;
    int amtB3;
    int amtB4;
    // Room id from the latest room response. The betting and result requests send it as the "room"
    // form field and read it on their background thread.
    String roomID;

    // Every countdown tick writes the whole minutes and seconds left here.
    int time_in_minute, time_in_seconds;

    TimerTask doAsynchronousTaskAnd, doAsynchronousTaskBah;

    /** The running countdown and the shown wait dialogs; onDestroy cancels and closes them. */
    CountDownTimer countDownTimer;
    // Only onPreExecute, onPostExecute and onDestroy touch this list, and all three run on the UI
    // thread, so a plain ArrayList needs no locking.
    final ArrayList<Dialog> waitDialogs = new ArrayList<>();

    // Besides returning the layout id, sets up the window: no title, fullscreen flags, a hidden
    // navigation bar and fixed landscape. requestWindowFeature takes effect only before a content
    // view is set, so these calls must stay ahead of the returned layout being applied.
    @Override
    public int getLayoutResourceId() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Hide the navigation bar and lay the content out fullscreen.
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            // A ThreadPolicy built with permitAll turns off all thread checks, such as disk or
            // network access on the calling thread. The version test skips this only on API 9 and
            // lower.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // An empty VmPolicy builder sets a policy with no VM checks enabled and replaces any
        // earlier one.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        return R.layout.activity_car_roulette;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setBodyUI has an empty body, so onCreate does only what the base class does.
        setBodyUI();
    }

    // Looks up every view, starts the first room request, wires the click handlers and asks for
    // the wallet balance. The room request starts before the handlers are set. Its UI work arrives
    // through runOnUiThread, which queues behind this method when it runs on the UI thread, so the
    // handlers and views are ready first.
    @Override
    public void initializeComponent() {
        super.initializeComponent();

        // Timer, phase and room labels come first because the room response writes to them before
        // any other view.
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

        // main_card is only ever reset to the plain card drawable.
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

        // The two scroll views wrap the dynamic rows. Their backgrounds switch between a golden
        // border and a dashed border around a row win.
        hsv_andar = findViewById(R.id.hsv_andar);
        hsv_bahar = findViewById(R.id.hsv_bahar);

        ll_an_dyn = findViewById(R.id.ll_an_dyn);
        ll_bah_dyn = findViewById(R.id.ll_bah_dyn);
        ll_and_val = findViewById(R.id.ll_and_val);
        ll_bah_val = findViewById(R.id.ll_bah_val);

        userPrefs = new UserPrefs(this);

        // Every launch of executeGetBetRoom or executeResult sits behind an isFinishing check like
        // this one, so no wait dialog opens on a screen that is closing.
        if (!isFinishing()) {
            new executeGetBetRoom().execute();
        }

        // The tapped selector gets a white background tint and the other seven lose theirs, so at
        // most one looks selected. optionID takes that selector's number, here 1. The numbers do
        // not follow layout order: ll_sel_fer is 3 and ll_sel_lam is 8.
        ll_sel_mas.setOnClickListener(view -> {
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

        // Same pattern with optionID 3. A later tap on another selector overwrites the value until
        // a chip tap disables all eight.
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

        // optionID 8, the highest selector number.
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

        // optionID 6.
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

        // optionID 2. The same value is forced by the second amount panel, ll_bah_val.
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

        // optionID 5.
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

        // optionID 4.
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

        // optionID 7.
        ll_sel_aud.setOnClickListener(view -> {
            ll_sel_aud.setBackgroundTintList(getApplicationContext().getColorStateList(R.color.color_white));
            ll_sel_mas.setBackgroundTintList(null);
            ll_sel_fer.setBackgroundTintList(null);
            ll_sel_lam.setBackgroundTintList(null);
            ll_sel_por.setBackgroundTintList(null);
            ll_sel_bmw.setBackgroundTintList(null);
            ll_sel_mer.setBackgroundTintList(null);
            ll_sel_jag.setBackgroundTintList(null);

            optionID = "7";
        });

        // While optionID is still "0", only a toast appears and nothing is sent. Otherwise all
        // eight selectors are disabled so the option cannot change for the rest of the spin.
        // amount is set to this chip's value for the request, betAmt grows by the same sum for the
        // label, and a betting request starts. Example: taps of 10 and then 50 send two requests,
        // of 10 and of 50, and the label reads ₹ 60.
        t_chips.setOnClickListener(view -> {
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

                amount = "10";
                betAmt = betAmt + 10;
                txt_bet_amt.setText("₹ " + betAmt);
                // The wait dialog shown by this task takes all touches until the request ends, so
                // another chip tap cannot overwrite amount while this one is being sent.
                new executeBettingAPI().execute();
            }
        });

        // Same flow with 50. Example: from betAmt 60, a tap sends 50 and the label reads ₹ 110.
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

        // Same flow with 100. Example: from betAmt 110, a tap shows ₹ 210.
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

        // Same flow with 250. Example: from betAmt 210, a tap shows ₹ 460.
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

        // Same flow with 500, the largest chip. Example: from betAmt 460, a tap shows ₹ 960.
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

        // The four counter buttons pass their side's amount view to the step methods. The two
        // sides differ only in which view they change.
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

        // Bets the counter amount on option 1 and overwrites optionID even if a selector chose
        // another. An empty amount gives a toast. A wallet label reading "₹ 0.00", compared as
        // text ignoring case, also blocks the bet. Otherwise the amount text is sent as it is, for
        // example "150" after three plus taps. Unlike the chips, this path leaves the selectors
        // enabled and does not change betAmt.
        ll_and_val.setOnClickListener(v -> {
            optionID = "1";
            if (TextUtils.isEmpty(txt_bet_amt_and.getText().toString())) {
                Toast.makeText(CarRouletteActivity.this, "Please add amount to bet", Toast.LENGTH_SHORT).show();
            } else if (txt_wallet_balance.getText().toString().equalsIgnoreCase("₹ 0.00")) {
                Toast.makeText(CarRouletteActivity.this, "Please add balance in wallet to bet", Toast.LENGTH_SHORT).show();
            } else {
                amount = txt_bet_amt_and.getText().toString();
                if (!isFinishing()) {
                    new executeBettingAPI().execute();
                }
            }
        });

        // Mirror of the panel above for option 2. It reads txt_bet_amt_bah.
        ll_bah_val.setOnClickListener(v -> {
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

        // Asks for the balance once at start. Later refreshes come from each accepted bet.
        getUserWallet();

    }

    // Sends one betting request behind a wait dialog: onPreExecute shows the dialog on the UI
    // thread, doInBackground sends the request on a background thread, and onPostExecute closes
    // the dialog. An AsyncTask object runs only once, so each tap builds a new one.
    public class executeBettingAPI extends AsyncTask<Void, Void, Void> {
        final Dialog dialog = new Dialog(CarRouletteActivity.this);

        @Override
        protected void onPreExecute() {
            // The no-title feature must be requested before setContentView, hence this order. The
            // transparent window background lets dialog_wait show without the default dialog
            // frame.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_wait);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A non-cancelable dialog stays up until onPostExecute (or onDestroy) dismisses it, and
            // it blocks taps on the screen behind it meanwhile.
            dialog.setCancelable(false);
            dialog.show();
            // Registered right after show so that onDestroy can dismiss the dialog if the screen
            // goes before the request ends.
            waitDialogs.add(dialog);
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The argument is not read, because the method builds its request from roomID, amount
            // and optionID. Its String result is dropped.
            serverRequestForBettingAPI("");

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // onPostExecute runs on the UI thread after doInBackground returns. A screen destroyed
            // meanwhile has already closed this dialog in onDestroy, and dismiss does nothing then.
            waitDialogs.remove(dialog);
            dialog.dismiss();
            super.onPostExecute(unused);
        }
    }

    public void callAsynchronousTask(String imgURL) {

    }

    private void setBodyUI() {

    }

    // Sends the wallet request through the shared helper with this activity as the listener. The
    // answer returns in onWebRequestResponse, which routes ID_GET_USER_BALANCE to
    // handleUserBalanceResponse.
    private void getUserWallet() {
        displayProgressBar(false);
        getWebRequestHelper().getWalletDetailUrl(this);
    }

    private void setUserWallet() {
        // Does nothing unless both the user model and its wallet model exist. Otherwise it writes
        // currency_symbol followed by the total balance, the text the amount panels compare with
        // "₹ 0.00".
        if (getUserModel() != null && getUserModel().getWalletModel() != null) {
            WalletModel walletModel = getUserModel().getWalletModel();
            txt_wallet_balance.setText(currency_symbol + walletModel.getTotalBalance());
        }
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        dismissProgressBar();
        super.onWebRequestResponse(webRequest);
        switch (webRequest.getWebRequestId()) {
            // wallet balance request
            case WebRequestConstants.ID_GET_USER_BALANCE:
                handleUserBalanceResponse(webRequest);
                break;
        }
    }

    // A null or error response leaves the old label in place. Otherwise the new wallet model is
    // stored on the user model before redrawing, because setUserWallet reads it back from there.
    private void handleUserBalanceResponse(WebRequest webRequest) {
        WalletResponseModel responseModel = webRequest.getResponsePojo(WalletResponseModel.class);
        if (responseModel != null && !responseModel.isError()) {
            getUserModel().setWalletModel(responseModel.getData());
            setUserWallet();
        }
    }

    // Raises the amount by 50. Empty text becomes "50", and numeric text is parsed as a long and
    // raised, so "100" becomes "150". Text that is not a number throws NumberFormatException; the
    // catch prints it and the text stays as it was.
    public void increaseIntegerAndar(TextView txt_number) {
        try {
            isNumber = 1;
            if (txt_number.getText().toString().isEmpty()) {
                txt_number.setText("50");
            } else {
                long Value = Long.parseLong(txt_number.getText().toString());
                Value = Value + 50;
                txt_number.setText(String.valueOf(Value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Lowers the amount by 50 but never from "50": that exact text is left alone, so repeated taps
    // stop there. Empty text gives a toast. Example: "200" becomes "150". Values set by the plus
    // button start at 50 and move in steps of 50, so this button keeps them at 50 or above.
    public void decreaseIntegerAndar(TextView txt_number) {
        try {
            isNumber = 1;
            if (!txt_number.getText().toString().equals("50")) {
                if (txt_number.getText().toString().isEmpty()) {
                    Toast.makeText(this, "please fill minimum quantity!", Toast.LENGTH_SHORT).show();
                } else {
                    long Value = Long.parseLong(txt_number.getText().toString());
                    Value = Value - 50;
                    txt_number.setText(String.valueOf(Value));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Same rule as increaseIntegerAndar, applied to the second side's amount.
    public void increaseIntegerBahar(TextView txt_number) {
        try {
            isNumber = 1;
            if (txt_number.getText().toString().isEmpty()) {
                txt_number.setText("50");
            } else {
                long Value = Long.parseLong(txt_number.getText().toString());
                Value = Value + 50;
                txt_number.setText(String.valueOf(Value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Same rule as decreaseIntegerAndar, with "50" as the floor of the second side's amount.
    public void decreaseIntegerBahar(TextView txt_number) {
        try {
            isNumber = 1;
            if (!txt_number.getText().toString().equals("50")) {
                if (txt_number.getText().toString().isEmpty()) {
                    Toast.makeText(this, "please fill minimum quantity!", Toast.LENGTH_SHORT).show();
                } else {
                    long Value = Long.parseLong(txt_number.getText().toString());
                    Value = Value - 50;
                    txt_number.setText(String.valueOf(Value));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Picks a whole number from 10000 to 25000 inclusive, because nextInt(15001) returns 0 to
    // 15000. Integer division by 100 and multiplying back cuts it to a multiple of 100, so 12345
    // becomes 12300. Every value already has five digits, so formatting with %05d and parsing back
    // returns the same number. The result is an Integer.
    public static Integer getFiveDigitRandomNumberString() {
        final int maxi = 25000;
        final int mini = 10000;
        int randomNumber = mini + new Random().nextInt(maxi - mini + 1);
        randomNumber = (randomNumber / 100) * 100;
        return Integer.parseInt(String.format("%05d", randomNumber));
    }

    // Adds one image to the first row while flagAndarWin is not 2 and fewer than sizeAndar images
    // have been counted. The image is an 80 by 80 pixel view that Picasso fills from imgURL. If
    // flagAndarWin is 1, this image is treated as the winner and a four-second show-and-reset
    // sequence starts; otherwise i counts the image.
    public void addViewAndar(String imgURL) {
        if (flagAndarWin != 2) {
            if (i < sizeAndar) {

                ImageView image = new ImageView(this);
                image.setLayoutParams(new android.view.ViewGroup.LayoutParams(80, 80));
                image.setMaxHeight(70);
                image.setMaxWidth(70);
                Picasso.get().load(imgURL).into(image);
                ll_an_dyn.addView(image);
                // Posting the scroll 100 ms later lets the layout pass include the new child
                // before the view scrolls to its right edge.
                hsv_andar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hsv_andar.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
                if (i < sizeAndar) {
                    if (flagAndarWin == 1) {
                        // Set before the delays, so any call during the next four seconds leaves
                        // the row as it is.
                        flagAndarWin = 2;
                        hsv_andar.setBackground(getResources().getDrawable(R.drawable.rectangle_border_golden));
                        // The win card shows two seconds after the golden border appears. The
                        // reset inside runs two seconds after that, four seconds after this call.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                cv_and_win.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        cv_and_win.setVisibility(View.GONE);
                                        hsv_andar.setBackground(getResources().getDrawable(R.drawable.rec_ab_dash));
                                        // The reset covers both rows, not only this one. It clears
                                        // both image rows and all four counters, cancels both
                                        // TimerTasks and both Timers, restores the card image,
                                        // clears optionID and both amounts, and asks for a new
                                        // room.
                                        ll_an_dyn.removeAllViews();
                                        ll_bah_dyn.removeAllViews();
                                        sizeBahar = 0;
                                        sizeAndar = 0;
                                        i = 0;
                                        ib = 0;
                                        doAsynchronousTaskBah.cancel();
                                        doAsynchronousTaskAnd.cancel();
                                        timerAnd.cancel();
                                        timerBah.cancel();
                                        main_card.setImageDrawable(getResources().getDrawable(R.drawable.card));
                                        optionID = "0";
                                        txt_bet_amt_and.setText("");
                                        txt_bet_amt_bah.setText("");
                                        if (!isFinishing()) {
                                            new executeGetBetRoom().execute();
                                        }
                                    }
                                }, 2000);
                            }
                        }, 2000);
                    } else {
                        i++;
                    }
                }
            }
        }
    }

    // Mirror of addViewAndar for the second row, using ib, sizeBahar, flagBaharWin and cv_bah_win.
    // Its reset clears both sides in the same way.
    public void addViewBahar(String imgURL) {
        if (flagBaharWin != 2) {
            if (ib < sizeBahar) {
                ImageView image = new ImageView(this);
                image.setLayoutParams(new android.view.ViewGroup.LayoutParams(80, 80));
                image.setMaxHeight(70);
                image.setMaxWidth(70);
                Picasso.get().load(imgURL).into(image);
                ll_bah_dyn.addView(image);
                hsv_bahar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hsv_bahar.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
                if (ib < sizeBahar) {
                    if (flagBaharWin == 1) {
                        flagBaharWin = 2;
                        hsv_bahar.setBackground(getResources().getDrawable(R.drawable.rectangle_border_golden));
                        // Same four-second timing as the first row: the card shows after two
                        // seconds and the full reset runs after four.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                cv_bah_win.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        cv_bah_win.setVisibility(View.GONE);
                                        hsv_bahar.setBackground(getResources().getDrawable(R.drawable.rec_ab_dash));
                                        ll_bah_dyn.removeAllViews();
                                        ll_an_dyn.removeAllViews();
                                        sizeBahar = 0;
                                        sizeAndar = 0;
                                        i = 0;
                                        ib = 0;
                                        doAsynchronousTaskBah.cancel();
                                        doAsynchronousTaskAnd.cancel();
                                        timerAnd.cancel();
                                        timerBah.cancel();
                                        main_card.setImageDrawable(getResources().getDrawable(R.drawable.card));
                                        optionID = "0";
                                        txt_bet_amt_and.setText("");
                                        txt_bet_amt_bah.setText("");
                                        if (!isFinishing()) {
                                            new executeGetBetRoom().execute();
                                        }
                                    }
                                }, 2000);
                            }
                        }, 2000);
                    } else {
                        ib++;
                    }
                }
            }
        }
    }

    // Runs on the AsyncTask's background thread. It posts an empty JSON body with the user's
    // bearer token and a fixed cookie header, then branches on the status code and the body's
    // "status" text. All UI changes are posted with runOnUiThread. The argument is not read and
    // the method always returns null.
    public String serverRequestForBetRoom(String targetURL)
    {

        OkHttpClient client = new OkHttpClient().newBuilder().build();
        // The body is an empty string, so the only request data is the two headers.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),"");
        // getLoggedInUser must return a user here, because getToken is called on its result
        // without a check.
        final Request request = new Request.Builder().url("https://games.example/api/v1/car-roulette/room").method("POST", body).addHeader("Authorization", "Bearer "+userPrefs.getLoggedInUser().getToken()).addHeader("Cookie", "csrf_cookie_name=CSRF_COOKIE_VALUE").build();
        // try-with-resources closes the response and its body on every path, including the error
        // branches.
        try (Response response = client.newCall(request).execute()) {
            try
            {
                if(response.code()==200)
                {
                    // body().string() reads the whole body at once. A body can be read only once,
                    // so each branch reads it a single time.
                    String res = response.body().string();
                    final JSONObject jsonObjectResult = new JSONObject(res);
                    // getString throws JSONException when "status" is missing. The outer catch
                    // prints it and the user sees nothing.
                    if(jsonObjectResult.getString("status").equalsIgnoreCase("true"))
                    {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Both win flags are cleared at the start of each room, so
                                    // both add methods accept images again.
                                    flagBaharWin=0;flagAndarWin=0;
                                    // room_bet_close_time is read as seconds. Subtracting the
                                    // current time in seconds gives the seconds left, and
                                    // multiplying by 1000 gives the countdown length; a close time
                                    // 45 seconds after now gives 45000 ms. A value that is not a
                                    // number throws NumberFormatException, which the catch below
                                    // prints, and no countdown starts.
                                    valTimer=Integer.parseInt(jsonObjectResult.getJSONObject("data").getString("room_bet_close_time"));
                                    valTimer=valTimer-Integer.parseInt(String.valueOf(System.currentTimeMillis()/1000));
                                    valTimer=valTimer*1000;
                                    // roomID is stored here on the UI thread, before any later bet
                                    // or result request reads it on a background thread.
                                    roomID=jsonObjectResult.getJSONObject("data").getString("room_unique_id");
                                    txt_room_id.setText(jsonObjectResult.getJSONObject("data").getString("room_unique_id"));
                                    // If the close time is already past, valTimer is zero or
                                    // negative and CountDownTimer calls onFinish at once. The stop
                                    // and idle sequence then runs right away. The totals below then
                                    // take no time (ValueAnimator rejects a negative duration).
                                    countDownTimer = new CountDownTimer(valTimer,1000) {
                                        @SuppressLint("SetTextI18n")
                                        @Override
                                        public void onTick(long millis) {
                                            // Splits the remaining milliseconds into whole minutes
                                            // and seconds, each taken modulo 60. For example,
                                            // 75500 ms gives 1 and 15 and shows "1m 15s".
                                            // DecimalFormat("0") adds no leading zero, so 5
                                            // seconds shows as "5s".
                                            NumberFormat f = new DecimalFormat("0");
                                            long minutes = (millis / 60000) % 60;
                                            long seconds = (millis / 1000) % 60;
                                            time_in_seconds=(int)seconds;time_in_minute=(int)minutes;
                                            txt_timer.setText((f.format(minutes) + "m " + f.format(seconds) + "s"));
                                            txt_time_state.setText("Time");
                                        }
                                        // Runs once the betting time is over. The label is forced
                                        // to zero, and 1.5 seconds later the stop banner appears
                                        // with its slide-out animation. The idle countdown is tied
                                        // to the end of that animation, not to a fixed delay.
                                        public void onFinish() {
                                            txt_timer.setText("0m " + "0s");
                                            Handler handler = new Handler();
                                            handler.postDelayed(new Runnable() {
                                                public void run() {
                                                    iv_stop_bet.setVisibility(View.VISIBLE);
                                                    Animation animFadeOut = AnimationUtils.loadAnimation(CarRouletteActivity.this, R.anim.push_out_right);
                                                    // setAnimation attaches the animation, which starts
                                                    // on the banner's next draw. The listener added
                                                    // right after still receives the end, because the
                                                    // end comes only after frames have been drawn.
                                                    iv_stop_bet.setAnimation(animFadeOut);
                                                    animFadeOut.setAnimationListener(new Animation.AnimationListener() {
                                                        @Override
                                                        public void onAnimationStart(Animation animation) {
                                                        }
                                                        @Override
                                                        public void onAnimationEnd(Animation animation) {
                                                            // The banner is hidden once its animation ends. A
                                                            // new 10-second countdown replaces the finished one
                                                            // in countDownTimer, so onDestroy cancels the idle
                                                            // countdown as well.
                                                            iv_stop_bet.setVisibility(View.GONE);
                                                            countDownTimer = new CountDownTimer(10000,1000) {
                                                                @SuppressLint("SetTextI18n")
                                                                @Override
                                                                public void onTick(final long millis) {
                                                                    NumberFormat f = new DecimalFormat("0");
                                                                    long minutes = (millis / 60000) % 60;
                                                                    long seconds = (millis / 1000) % 60;
                                                                    time_in_seconds=(int)seconds;time_in_minute=(int)minutes;
                                                                    txt_timer.setText((f.format(minutes) + "m " + f.format(seconds) + "s"));
                                                                    // The phase label reads "Idle" for the ten seconds
                                                                    // between the close of betting and the result
                                                                    // request.
                                                                    txt_time_state.setText("Idle");
                                                                }
                                                                @SuppressLint("NewApi")
                                                                @Override
                                                                public void onFinish() {
                                                                     txt_timer.setText("0m " + "0s");
                                                                     if(!isFinishing())
                                                                     {
                                                                         new executeResult().execute();
                                                                     }
                                                                }
                                                            }.start();
                                                        }
                                                        @Override
                                                        public void onAnimationRepeat(Animation animation) {
                                                        }
                                                    });
                                                }
                                            }, 1500);
                                        }
                                    }.start();
                                    // The two totals are random display figures, not server data.
                                    // Each target falls between 15000 and 50000 inclusive, because
                                    // nextInt(35001) returns 0 to 35000.
                                    Random r = new Random();
                                    int i1 = r.nextInt(50001-15000) + 15000;
                                    @SuppressLint("ObjectAnimatorBinding") ValueAnimator textAnim2 = new ValueAnimator();
                                    // Object values need the evaluator set below, because
                                    // ValueAnimator cannot interpolate arbitrary objects without
                                    // one.
                                    textAnim2.setObjectValues(0, i1);
                                    textAnim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        public void onAnimationUpdate(ValueAnimator animation) {
                                            {

                                                // Each frame shows the value cut down to a multiple
                                                // of 200. With a target of 30000 and fraction 0.31,
                                                // the evaluator gives 9300 plus 200, which is 9500
                                                // and shows as ₹ 9400; the last frame shows ₹ 30200.
                                                // The check skips a frame whose value is exactly
                                                // 100.
                                                if (!animation.getAnimatedValue().equals(100))
                                                    txt_bet_and.setText("\u20B9 "+String.valueOf((Integer.parseInt(animation.getAnimatedValue().toString())/200)*200));
                                            }
                                        }
                                    });
                                    textAnim2.setEvaluator(new TypeEvaluator<Integer>() {
                                        public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                                            // Linear interpolation plus a constant 200, so the
                                            // first frame already shows ₹ 200 and the last shows
                                            // the target plus 200.
                                            return Math.round((startValue + (endValue - startValue) * fraction))+200;
                                        }
                                    });
                                    // The totals run for as long as the betting countdown, so they
                                    // stop growing when it reaches zero.
                                    textAnim2.setDuration(Math.max(valTimer, 0));
                                    textAnim2.start();
                                    Random r2 = new Random();
                                    // The second total is drawn on its own, so the two sides
                                    // usually end at different figures.
                                    int i2 = r2.nextInt(50001-15000) + 15000;
                                    @SuppressLint("ObjectAnimatorBinding") ValueAnimator textAnim3 = new ValueAnimator();
                                    textAnim3.setObjectValues(0, i2);
                                    textAnim3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        public void onAnimationUpdate(ValueAnimator animation) {
                                            {
                                                if (!animation.getAnimatedValue().equals(100))
                                                    txt_bet_bah.setText("\u20B9 " + String.valueOf((Integer.parseInt(animation.getAnimatedValue().toString()) / 200) * 200));
                                            }
                                        }
                                    });
                                    textAnim3.setEvaluator(new TypeEvaluator<Integer>() {
                                        public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                                            return Math.round((startValue + (endValue - startValue) * fraction))+200;
                                        }
                                    });
                                    textAnim3.setDuration(Math.max(valTimer, 0));
                                    textAnim3.start();
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                    else if(jsonObjectResult.getString("status").equalsIgnoreCase("false"))
                    {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
                                    // The "!" action has an empty listener, so tapping it only
                                    // closes the Snackbar.
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                                    snackbar.show();
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
                else if(response.code()==400)
                {
                    String res = response.body().string();
                    final JSONObject jsonObjectResult = new JSONObject(res);
                    if(jsonObjectResult.getString("status").equalsIgnoreCase("true"))
                    {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                                    snackbar.show();
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                    else if(jsonObjectResult.getString("status").equalsIgnoreCase("false"))
                    {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                                    snackbar.show();
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
                else if(response.code()==500)
                {
                    String res = response.body().string();
                    final JSONObject jsonObjectResult = new JSONObject(res);
                    if(jsonObjectResult.getString("status").equalsIgnoreCase("true"))
                    {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                                    snackbar.show();
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                    else if(jsonObjectResult.getString("status").equalsIgnoreCase("false"))
                    {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                                    snackbar.show();
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
                else if(response.code()==401)
                {
                    String res = response.body().string();
                    final JSONObject jsonObjectResult = new JSONObject(res);
                    if(jsonObjectResult.getString("status").equalsIgnoreCase("true"))
                    {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                                    snackbar.show();
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                    else if(jsonObjectResult.getString("status").equalsIgnoreCase("false"))
                    {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                                    snackbar.show();
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }
            catch (JSONException e)
            {
                // A body that is not JSON, or one without "status", ends here with only a stack
                // trace and no message for the user.
                e.printStackTrace();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        } catch (IOException e) {
                // A network failure makes execute throw IOException, and a single error message is
                // then shown on the UI thread.
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showErrorMsg("Could not load the room, please check your connection");
                    }
                });
        }
        return null;
    }
    // Posts a multipart form with room, amount and option and the user's bearer token. The three
    // values are read from fields when the request is built on the background thread. Only a 200
    // with status "true" changes state, by refreshing the wallet; every other handled case shows a
    // Snackbar. The argument is not read.
    public String serverRequestForBettingAPI(String targetURL)
    {

        OkHttpClient client = new OkHttpClient().newBuilder().build();
        // amount is the chip value or the counter text, never betAmt, so each request carries one
        // stake.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("room",roomID).addFormDataPart("amount",amount).addFormDataPart("option",optionID).build();
        // Unlike the room request, this one sends no cookie header.
        Request request = new Request.Builder().url("https://games.example/api/v1/car-roulette/betting").method("POST", body).addHeader("Authorization", "Bearer "+userPrefs.getLoggedInUser().getToken()).build();
        try (Response response = client.newCall(request).execute()) {
            try
            {
                if(response.code()==200)
                {
                    String res = response.body().string();
                    final JSONObject jsonObjectResult = new JSONObject(res);
                    if(jsonObjectResult.getString("status").equalsIgnoreCase("true"))
                    {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // After an accepted bet the balance is fetched again, so the
                                    // label shows the server's balance. Like every other UI change
                                    // here, the call is posted to the UI thread.
                                    getUserWallet();
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                    else if(jsonObjectResult.getString("status").equalsIgnoreCase("false"))
                    {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                                    snackbar.show();
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
                else if(response.code()==400)
                {
                    String res = response.body().string();
                    final JSONObject jsonObjectResult = new JSONObject(res);
                    if(jsonObjectResult.getString("status").equalsIgnoreCase("true"))
                    {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                                    snackbar.show();
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                    else if(jsonObjectResult.getString("status").equalsIgnoreCase("false"))
                    {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A 400 with status "false" reads formErrors. An "amount"
                                    // error is shown in preference to a "room" error, and with
                                    // neither key nothing is shown. A missing formErrors object
                                    // throws JSONException, which the catch below prints.
                                    if(jsonObjectResult.getJSONObject("formErrors").has("amount"))
                                    {
                                        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getJSONObject("formErrors").getString("amount"), Snackbar.LENGTH_SHORT);
                                        snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
                                        snackbar.setAction("!", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        });
                                        snackbar.show();
                                    }
                                    else if(jsonObjectResult.getJSONObject("formErrors").has("room"))
                                    {
                                        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getJSONObject("formErrors").getString("room"), Snackbar.LENGTH_SHORT);
                                        snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
                                        snackbar.setAction("!", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        });
                                        snackbar.show();
                                    }
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
                else if(response.code()==500)
                {
                    String res = response.body().string();
                    final JSONObject jsonObjectResult = new JSONObject(res);
                    if(jsonObjectResult.getString("status").equalsIgnoreCase("true"))
                    {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                                    snackbar.show();
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                    else if(jsonObjectResult.getString("status").equalsIgnoreCase("false"))
                    {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                                    snackbar.show();
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
                else if(response.code()==401)
                {
                    String res = response.body().string();
                    final JSONObject jsonObjectResult = new JSONObject(res);
                    if(jsonObjectResult.getString("status").equalsIgnoreCase("true"))
                    {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                                    snackbar.show();
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                    else if(jsonObjectResult.getString("status").equalsIgnoreCase("false"))
                    {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                                    snackbar.show();
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        } catch (IOException e) {
            // On a connection failure the user is told the bet was not placed. betAmt and its
            // label keep the chip sum that was already added.
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showErrorMsg("Bet not placed, please check your connection");
                }
            });
        }
        return null;
    }

    // Posts the room id. On a 200 with status "true", it stores the win option name and starts the
    // ring chain on the UI thread. Other handled codes show a Snackbar. Of the error paths, only
    // the IOException one starts a new room request.
    public String serverRequestForResult(String targetURL) {

        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("room", roomID)
                .build();
        Request request = new Request.Builder()
                .url("https://games.example/api/v1/car-roulette/single-room-result")
                .method("POST", body)
                .addHeader("Authorization", "Bearer " + userPrefs.getLoggedInUser().getToken())
                .build();
        try (Response response = client.newCall(request).execute()) {
            // jsonObjectResult is final and assigned once, in whichever branch runs, so the
            // runnables below can capture it.
            final JSONObject jsonObjectResult;
            try {
                // Only 200, 400, 401 and 500 are handled. For any other code the body is only
                // closed and the user sees nothing.
                if (response.code() == 200) {

                    String res = response.body().string();

                    jsonObjectResult = new JSONObject(res);


                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The bet label drops back to the bare currency symbol when
                                    // the result arrives. betAmt itself is not changed.
                                    txt_bet_amt.setText("₹ ");
                                    // getString throws if data or win_option_name is missing. The
                                    // catch below prints it and the ring does not start.
                                    winnerType = jsonObjectResult.getJSONObject("data").getString("win_option_name");
                                    // addRingMer runs on the UI thread, and each later step is
                                    // posted through a Handler bound to the same thread, so the
                                    // whole chain touches views only from there.
                                    addRingMer();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    } else if (jsonObjectResult.getString("status").equalsIgnoreCase("false")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                                            jsonObjectResult.getString("message"), BaseTransientBottomBar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(com.dranolor.R.color.colorOrange));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });

                                    snackbar.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                    }
                } else if (response.code() == 400) {

                    String res = response.body().string();

                    jsonObjectResult = new JSONObject(res);


                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                                            jsonObjectResult.getString("message"), BaseTransientBottomBar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(com.dranolor.R.color.colorOrange));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });

                                    snackbar.show();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                    } else if (jsonObjectResult.getString("status").equalsIgnoreCase("false")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    // This branch reads formErrors.room directly. If that key is
                                    // missing, getString throws before the Snackbar is shown.
                                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                                            jsonObjectResult.getJSONObject("formErrors").getString("room"), BaseTransientBottomBar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(com.dranolor.R.color.colorOrange));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });

                                    snackbar.show();

                                    if (jsonObjectResult.getJSONObject("formErrors").has("amount")) {

                                    } else if (jsonObjectResult.getJSONObject("formErrors").has("room")) {

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                    }

                } else if (response.code() == 500) {
                    String res = response.body().string();

                    jsonObjectResult = new JSONObject(res);


                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                                            jsonObjectResult.getString("message"), BaseTransientBottomBar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(com.dranolor.R.color.colorOrange));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });

                                    snackbar.show();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                    } else if (jsonObjectResult.getString("status").equalsIgnoreCase("false")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                                            jsonObjectResult.getString("message"), BaseTransientBottomBar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(com.dranolor.R.color.colorOrange));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });

                                    snackbar.show();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                    }

                } else if (response.code() == 401) {

                    String res = response.body().string();
                    jsonObjectResult = new JSONObject(res);


                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                                            jsonObjectResult.getString("message"), BaseTransientBottomBar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(com.dranolor.R.color.colorOrange));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });

                                    snackbar.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                    } else if (jsonObjectResult.getString("status").equalsIgnoreCase("false")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                                            jsonObjectResult.getString("message"), BaseTransientBottomBar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(com.dranolor.R.color.colorOrange));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });

                                    snackbar.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (IOException e) {
            e.printStackTrace();
            // With no result there is no spin, so the reset that asks for the next room never
            // runs: the next room is asked for here.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showErrorMsg("Could not load the result, please check your connection");
                    if (!isFinishing()) {
                        new executeGetBetRoom().execute();
                    }
                }
            });
        }

        return null;
    }

    // Step 1 of 32 and the start of each pass: it outlines ll_mer and posts addRingPor. Counting
    // its first call as 0 ms, it runs again at about 1600 ms for the second pass and 4800 ms for
    // the third, because the passes before take 32 hops of 50 ms and of 100 ms.
    private void addRingMer() {
        ll_mer.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_jag.setBackground(null);
        ll_lam.setBackground(null);
        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);
        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);
        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);
        ll_aud_3.setBackground(null);
        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);
        ll_por_3.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);
        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);
        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        // The delay depends on round as it is when this step runs. Only addRingMas4 changes round,
        // so all 32 hops of a pass use the same delay, and any value other than 1 or 2 takes the
        // 300 ms branch.
        if (round == 1) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    addRingPor();
                }
            }, (50));
        } else if (round == 2) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    addRingPor();
                }
            }, (100));
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    addRingPor();
                }
            }, (300));
        }

    }

    // Step 2: outlines ll_por, the first of three such tiles, and posts addRingMas. It runs about
    // 50, 1700 and 5100 ms after the chain starts, in passes 1, 2 and 3.
    private void addRingPor() {
        ll_por.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));
        ll_mer.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_jag.setBackground(null);
        ll_lam.setBackground(null);
        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);
        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);
        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);
        ll_aud_3.setBackground(null);
        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);
        ll_por_3.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);
        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);
        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if (round == 1) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    addRingMas();
                }
            }, (50));
        } else if (round == 2) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    addRingMas();
                }
            }, (100));
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    addRingMas();
                }
            }, (300));
        }
    }

    // Step 3: outlines ll_mas and posts addRingAud, at about 100, 1800 and 5400 ms in the three
    // passes.
    private void addRingMas() {
        ll_mas.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));
        ll_por.setBackground(null);
        ll_mer.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_jag.setBackground(null);
        ll_lam.setBackground(null);
        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);
        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);
        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);
        ll_aud_3.setBackground(null);
        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);
        ll_por_3.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);
        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);
        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if (round == 1) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    addRingAud();
                }
            }, (50));
        } else if (round == 2) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    addRingAud();
                }
            }, (100));
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    addRingAud();
                }
            }, (300));
        }
    }

    // Step 4: outlines ll_aud and posts addRingBmw, at about 150, 1900 and 5700 ms.
    private void addRingAud() {
        ll_aud.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_mer.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_jag.setBackground(null);
        ll_lam.setBackground(null);
        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);
        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);
        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);
        ll_aud_3.setBackground(null);
        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);
        ll_por_3.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);
        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);
        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if (round == 1) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    addRingBmw();
                }
            }, (50));
        } else if (round == 2) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    addRingBmw();
                }
            }, (100));
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    addRingBmw();
                }
            }, (300));
        }
    }

    // Step 5: outlines ll_bmw and posts addRingFer, at about 200, 2000 and 6000 ms. Three steps of
    // a pass use the 300 ms delay only when round is neither 1 nor 2.
    private void addRingBmw() {
        ll_bmw.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_mer.setBackground(null);
        ll_fer.setBackground(null);
        ll_jag.setBackground(null);
        ll_lam.setBackground(null);
        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);
        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);
        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);
        ll_aud_3.setBackground(null);
        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);
        ll_por_3.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);
        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);
        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if (round == 1) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    addRingFer();
                }
            }, (50));
        } else if (round == 2) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    addRingFer();
                }
            }, (100));
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    addRingFer();
                }
            }, (300));
        }
    }

    // Step 6: outlines ll_fer and posts addRingMer2, at about 250, 2100 and 6300 ms.
    private void addRingFer() {
        ll_fer.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_mer.setBackground(null);
        ll_jag.setBackground(null);
        ll_lam.setBackground(null);
        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);
        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);
        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);
        ll_aud_3.setBackground(null);
        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);
        ll_por_3.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);
        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);
        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if (round == 1) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    addRingMer2();
                }
            }, (50));
        } else if (round == 2) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    addRingMer2();
                }
            }, (100));
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    addRingMer2();
                }
            }, (300));
        }
    }

// Ring-highlight steps that move through the car logo layouts in turn: each step puts the
// circle border on one layout, clears all the others and schedules the next step after a
// delay that depends on the current round.
    private void addRingMer2() {
        // Step 7: outlines ll_mer_2 and posts addRingLam, at about 300, 2200 and 6600 ms after the
        // chain starts.
        ll_mer_2.setBackground(getDrawable(R.drawable.circle_border));

        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_mer.setBackground(null);
        ll_jag.setBackground(null);
        ll_lam.setBackground(null);
        ll_fer.setBackground(null);

        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);

        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);

        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);

        ll_aud_3.setBackground(null);
        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);

        ll_por_3.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);

        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);

        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);


        if (round == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingLam();
                }
            }, 50);
        } else if (round == 2) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingLam();
                }
            }, 100);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingLam();
                }
            }, 300);
        }
    }

    // Step 8: outlines ll_lam and posts addRingJag, at about 350, 2300 and 6900 ms.
    private void addRingLam() {
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        // The outline is set in the middle of the clears. Order inside one step does not matter,
        // because nothing is drawn until the method returns to the UI thread's loop.
        ll_lam.setBackground(getDrawable(R.drawable.circle_border));
        ll_fer.setBackground(null);
        ll_jag.setBackground(null);
        ll_mer.setBackground(null);

        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);

        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);

        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);

        ll_aud_3.setBackground(null);
        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);

        ll_por_3.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);

        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);

        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if (round == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingJag();
                }
            }, 50);
        } else if (round == 2) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingJag();
                }
            }, 100);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingJag();
                }
            }, 300);
        }
    }

    // Step 9: outlines ll_jag, which resDisclosed also picks for the eighth name it tests, and
    // posts addRingBmw2. It runs at about 400, 2400 and 7200 ms.
    private void addRingJag() {
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_jag.setBackground(getDrawable(R.drawable.circle_border));
        ll_fer.setBackground(null);
        ll_mer.setBackground(null);
        ll_lam.setBackground(null);

        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);

        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);

        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);

        ll_aud_3.setBackground(null);
        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);

        ll_por_3.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);

        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);

        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if (round == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingBmw2();
                }
            }, 50);
        } else if (round == 2) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingBmw2();
                }
            }, 100);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingBmw2();
                }
            }, 300);
        }
    }

    // Step 10: outlines ll_bmw_2, the tile resDisclosed picks for the fifth name, and posts
    // addRingMas2, at about 450, 2500 and 7500 ms.
    private void addRingBmw2() {
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_bmw_2.setBackground(getDrawable(R.drawable.circle_border));
        ll_fer.setBackground(null);
        ll_mer.setBackground(null);
        ll_lam.setBackground(null);

        ll_mer_2.setBackground(null);
        ll_jag.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);

        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);

        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);

        ll_aud_3.setBackground(null);
        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);

        ll_por_3.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);

        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);

        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if (round == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingMas2();
                }
            }, 50);
        } else if (round == 2) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingMas2();
                }
            }, 100);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingMas2();
                }
            }, 300);
        }
    }

    // Step 11: outlines ll_mas_2 and posts addRingAud2, at about 500, 2600 and 7800 ms.
    private void addRingMas2() {
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_mas_2.setBackground(getDrawable(R.drawable.circle_border));
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_mer.setBackground(null);
        ll_lam.setBackground(null);

        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_jag.setBackground(null);
        ll_aud_2.setBackground(null);

        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);

        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);

        ll_aud_3.setBackground(null);
        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);

        ll_por_3.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);

        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);

        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if (round == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingAud2();
                }
            }, 50);
        } else if (round == 2) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingAud2();
                }
            }, 100);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingAud2();
                }
            }, 300);
        }
    }

    // Step 12: outlines ll_aud_2 and posts addRingBmw3, at about 550, 2700 and 8100 ms.
    private void addRingAud2() {
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_aud_2.setBackground(getDrawable(R.drawable.circle_border));
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_mer.setBackground(null);
        ll_lam.setBackground(null);

        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_jag.setBackground(null);

        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);

        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);

        ll_aud_3.setBackground(null);
        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);

        ll_por_3.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);

        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);

        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if (round == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingBmw3();
                }
            }, 50);
        } else if (round == 2) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingBmw3();
                }
            }, 100);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingBmw3();
                }
            }, 300);
        }
    }

    // Step 13: outlines ll_bmw_3 and posts addRingFer2, at about 600, 2800 and 8400 ms.
    private void addRingBmw3() {
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_bmw_3.setBackground(getDrawable(R.drawable.circle_border));
        ll_fer.setBackground(null);
        ll_mer.setBackground(null);
        ll_lam.setBackground(null);

        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);

        ll_jag.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);

        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);

        ll_aud_3.setBackground(null);
        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);

        ll_por_3.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);

        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);

        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if (round == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingFer2();
                }
            }, 50);
        } else if (round == 2) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingFer2();
                }
            }, 100);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingFer2();
                }
            }, 300);
        }
    }

    // Step 14: outlines ll_fer_2 and posts addRingMer3, at about 650, 2900 and 8700 ms.
    private void addRingFer2() {
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_fer_2.setBackground(getDrawable(R.drawable.circle_border));
        ll_mer.setBackground(null);
        ll_lam.setBackground(null);

        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);

        ll_bmw_3.setBackground(null);
        ll_jag.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);

        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);

        ll_aud_3.setBackground(null);
        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);

        ll_por_3.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);

        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);

        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if (round == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingMer3();
                }
            }, 50);
        } else if (round == 2) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingMer3();
                }
            }, 100);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingMer3();
                }
            }, 300);
        }
    }

    // Step 15: outlines ll_mer_3 and posts addRingLam2, at about 700, 3000 and 9000 ms, the
    // midpoint of the chain in the second pass.
    private void addRingMer3() {
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_mer.setBackground(null);
        ll_mer_3.setBackground(getDrawable(R.drawable.circle_border));
        ll_lam.setBackground(null);

        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);

        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_jag.setBackground(null);
        ll_lam_2.setBackground(null);

        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);

        ll_aud_3.setBackground(null);
        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);

        ll_por_3.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);

        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);

        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if (round == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingLam2();
                }
            }, 50);
        } else if (round == 2) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingLam2();
                }
            }, 100);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingLam2();
                }
            }, 300);
        }
    }

    // Step 16: outlines ll_lam_2, the tile resDisclosed picks for the seventh name, and posts
    // addRingMer4, at about 750, 3100 and 9300 ms.
    private void addRingLam2() {
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_mer.setBackground(null);
        ll_lam.setBackground(null);
        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);
        ll_lam_2.setBackground(getDrawable(R.drawable.circle_border));
        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_jag.setBackground(null);

        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);

        ll_aud_3.setBackground(null);
        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);

        ll_por_3.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);

        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);

        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if (round == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingMer4();
                }
            }, 50);
        } else if (round == 2) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingMer4();
                }
            }, 100);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingMer4();
                }
            }, 300);
        }
    }

/*
 * Ring-highlight steps of the roulette: each step puts a circle border on one car layout,
 * clears it from all the others and schedules the next step after a delay that depends
 * on the current round.
 */
    private void addRingMer4() {

        // Step 17: outlines ll_mer_4 and posts addRingPor2, at about 800, 3200 and 9600 ms.
        ll_mer_4.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));

        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_mer.setBackground(null);
        ll_lam.setBackground(null);
        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);
        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);
        ll_jag.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);
        ll_aud_3.setBackground(null);
        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);
        ll_por_3.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);
        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);
        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if(round==1) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingPor2();
                }
            }, 50);


        }else if(round==2){
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingPor2();
                }
            }, 100);

        }else{
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingPor2();
                }
            }, 300);

        }

    }

    // Step 18: outlines ll_por_2, the tile resDisclosed picks for the second name, and posts
    // addRingMas3, at about 850, 3300 and 9900 ms.
    private void addRingPor2() {

        ll_por_2.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));

        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_mer.setBackground(null);
        ll_lam.setBackground(null);
        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);
        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);
        ll_mer_4.setBackground(null);
        ll_jag.setBackground(null);
        ll_mas_3.setBackground(null);
        ll_aud_3.setBackground(null);
        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);
        ll_por_3.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);
        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);
        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if(round==1) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingMas3();
                }
            }, 50);


        }else if(round==2){
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingMas3();
                }
            }, 100);

        }else{
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingMas3();
                }
            }, 300);

        }

    }

    // Step 19: outlines ll_mas_3 and posts addRingAud3, at about 900, 3400 and 10200 ms.
    private void addRingMas3() {

        ll_mas_3.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));

        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_mer.setBackground(null);
        ll_lam.setBackground(null);
        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);
        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);
        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_jag.setBackground(null);
        ll_aud_3.setBackground(null);
        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);
        ll_por_3.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);
        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);
        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if(round==1) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingAud3();
                }
            }, 50);


        }else if(round==2){
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingAud3();
                }
            }, 100);

        }else{
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingAud3();
                }
            }, 300);

        }

    }

    // Step 20: outlines ll_aud_3, the tile resDisclosed picks for the fourth name, and posts
    // addRingBmw4, at about 950, 3500 and 10500 ms.
    private void addRingAud3() {

        ll_aud_3.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));

        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_mer.setBackground(null);
        ll_lam.setBackground(null);
        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);
        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);
        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);
        ll_jag.setBackground(null);
        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);
        ll_por_3.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);
        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);
        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if(round==1) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingBmw4();
                }
            }, 50);


        }else if(round==2){
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingBmw4();
                }
            }, 100);

        }else{
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingBmw4();
                }
            }, 300);

        }

    }

    // Step 21: outlines ll_bmw_4 and posts addRingFer3, at about 1000, 3600 and 10800 ms.
    private void addRingBmw4() {

        ll_bmw_4.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));

        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_mer.setBackground(null);
        ll_lam.setBackground(null);
        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);
        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);
        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);
        ll_aud_3.setBackground(null);
        ll_jag.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);
        ll_por_3.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);
        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);
        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if(round==1) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingFer3();
                }
            }, 50);


        }else if(round==2){
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingFer3();
                }
            }, 100);

        }else{
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingFer3();
                }
            }, 300);

        }

    }

    // Step 22: outlines ll_fer_3, the tile resDisclosed picks for the sixth name, and posts
    // addRingMer5, at about 1050, 3700 and 11100 ms.
    private void addRingFer3() {

        ll_fer_3.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));

        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_mer.setBackground(null);
        ll_lam.setBackground(null);
        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);
        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);
        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);
        ll_aud_3.setBackground(null);
        ll_bmw_4.setBackground(null);
        ll_jag.setBackground(null);
        ll_mer_5.setBackground(null);
        ll_por_3.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);
        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);
        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if(round==1) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingMer5();
                }
            }, 50);


        }else if(round==2){
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingMer5();
                }
            }, 100);

        }else{
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingMer5();
                }
            }, 300);

        }

    }

    // Step 23: outlines ll_mer_5 and posts addRingPor3, at about 1100, 3800 and 11400 ms.
    private void addRingMer5() {

        ll_mer_5.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));

        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_mer.setBackground(null);
        ll_lam.setBackground(null);
        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);
        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);
        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);
        ll_aud_3.setBackground(null);
        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_jag.setBackground(null);
        ll_por_3.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);
        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);
        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if(round==1) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingPor3();
                }
            }, 50);


        }else if(round==2){
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingPor3();
                }
            }, 100);

        }else{
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingPor3();
                }
            }, 300);

        }


    }
    // Step 24: outlines ll_por_3 and posts addRingJag2, at about 1150, 3900 and 11700 ms.
    private void addRingPor3() {

        ll_por_3.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));

        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_mer.setBackground(null);
        ll_lam.setBackground(null);
        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);
        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);
        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);
        ll_aud_3.setBackground(null);
        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);
        ll_jag.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);
        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);
        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if(round==1) {
          new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingJag2();
                }
            }, 50);


        }else if(round==2){
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingJag2();
                }
            }, 100);

        }else{
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingJag2();
                }
            }, 300);

        }

    }

    // Step 25: outlines ll_jag_2 and posts addRingBmw5, at about 1200, 4000 and 12000 ms.
    private void addRingJag2() {

        ll_jag_2.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));

        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_mer.setBackground(null);
        ll_lam.setBackground(null);
        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);
        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);
        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);
        ll_aud_3.setBackground(null);
        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);
        ll_por_3.setBackground(null);
        ll_jag.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);
        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);
        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if(round==1) {
          new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingBmw5();
                }
            }, 50);


        }else if(round==2){
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingBmw5();
                }
            }, 100);

        }else{
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingBmw5();
                }
            }, 300);

        }

    }

    // Step 26: outlines ll_bmw_5, the last of five such tiles, and posts addRingLam3, at about
    // 1250, 4100 and 12300 ms.
    private void addRingBmw5() {

        ll_bmw_5.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));

        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_mer.setBackground(null);
        ll_lam.setBackground(null);
        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);
        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);
        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);
        ll_aud_3.setBackground(null);
        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);
        ll_por_3.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_jag.setBackground(null);
        ll_lam_3.setBackground(null);
        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);
        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if(round==1) {
          new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingLam3();

                }
            }, 50);


        }else if(round==2){
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingLam3();
                }
            }, 100);

        }else{
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingLam3();
                }
            }, 300);

        }

    }

    // Step 27: outlines ll_lam_3, the tile resDisclosed picks for any unmatched name, and posts
    // addRingMer6, at about 1300, 4200 and 12600 ms.
    private void addRingLam3(){

        ll_lam_3.setBackground(getDrawable(R.drawable.circle_border));
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_mer.setBackground(null);
        ll_lam.setBackground(null);

        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);

        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);

        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);
        ll_aud_3.setBackground(null);

        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);
        ll_por_3.setBackground(null);

        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_jag.setBackground(null);
        ll_mer_6.setBackground(null);

        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);
        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);

        if (round == 1){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingMer6();
                }
            }, 50);
        } else if (round == 2){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingMer6();
                }
            }, 100);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingMer6();
                }
            }, 300);
        }
    }

    // Step 28: outlines ll_mer_6, the tile resDisclosed picks for the first name, and posts
    // addRingFer4, at about 1350, 4300 and 12900 ms.
    private void addRingMer6(){

        ll_mer_6.setBackground(getDrawable(R.drawable.circle_border));
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_mer.setBackground(null);
        ll_lam.setBackground(null);

        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);

        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);

        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);
        ll_aud_3.setBackground(null);

        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);
        ll_por_3.setBackground(null);

        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);
        ll_jag.setBackground(null);

        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);
        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);

        if (round == 1){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingFer4();
                }
            }, 50);
        } else if (round == 2){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingFer4();
                }
            }, 100);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingFer4();
                }
            }, 300);
        }
    }

    // Step 29: outlines ll_fer_4 and posts addRingJag3, at about 1400, 4400 and 13200 ms.
    private void addRingFer4(){

        ll_fer_4.setBackground(getDrawable(R.drawable.circle_border));
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_mer.setBackground(null);
        ll_lam.setBackground(null);

        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);

        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);

        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);
        ll_aud_3.setBackground(null);

        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);
        ll_por_3.setBackground(null);

        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);
        ll_mer_6.setBackground(null);

        ll_jag.setBackground(null);
        ll_jag_3.setBackground(null);
        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);

        if (round == 1){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingJag3();
                }
            }, 50);
        } else if (round == 2){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingJag3();
                }
            }, 100);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingJag3();
                }
            }, 300);
        }
    }

    // Step 30: outlines ll_jag_3 and posts addRingAud4, at about 1450, 4500 and 13500 ms.
    private void addRingJag3(){

        ll_jag_3.setBackground(getDrawable(R.drawable.circle_border));
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_mer.setBackground(null);
        ll_lam.setBackground(null);

        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);

        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);

        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);
        ll_aud_3.setBackground(null);

        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);
        ll_por_3.setBackground(null);

        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);
        ll_mer_6.setBackground(null);

        ll_fer_4.setBackground(null);
        ll_jag.setBackground(null);
        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);

        if (round == 1){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingAud4();
                }
            }, 50);
        } else if (round == 2){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingAud4();
                }
            }, 100);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingAud4();
                }
            }, 300);
        }
    }

    // Step 31: outlines ll_aud_4 and posts addRingMas4, at about 1500, 4600 and 13800 ms.
    private void addRingAud4(){

        ll_aud_4.setBackground(getDrawable(R.drawable.circle_border));
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_mer.setBackground(null);
        ll_lam.setBackground(null);

        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);

        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);

        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);
        ll_aud_3.setBackground(null);

        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);
        ll_por_3.setBackground(null);

        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);
        ll_mer_6.setBackground(null);

        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);
        ll_jag.setBackground(null);
        ll_mas_4.setBackground(null);

        if (round == 1){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingMas4();
                }
            }, 50);
        } else if (round == 2){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingMas4();
                }
            }, 100);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingMas4();
                }
            }, 300);
        }
    }

    // Step 32, the last of each pass: outlines ll_mas_4, the tile resDisclosed picks for the third
    // name. It runs at about 1550, 4700 and 14100 ms and decides whether another pass follows.
    private void addRingMas4(){

        ll_mas_4.setBackground(getDrawable(R.drawable.circle_border));
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_mer.setBackground(null);
        ll_lam.setBackground(null);

        ll_mer_2.setBackground(null);
        ll_bmw_2.setBackground(null);
        ll_mas_2.setBackground(null);
        ll_aud_2.setBackground(null);

        ll_bmw_3.setBackground(null);
        ll_fer_2.setBackground(null);
        ll_mer_3.setBackground(null);
        ll_lam_2.setBackground(null);

        ll_mer_4.setBackground(null);
        ll_por_2.setBackground(null);
        ll_mas_3.setBackground(null);
        ll_aud_3.setBackground(null);

        ll_bmw_4.setBackground(null);
        ll_fer_3.setBackground(null);
        ll_mer_5.setBackground(null);
        ll_por_3.setBackground(null);

        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);
        ll_mer_6.setBackground(null);

        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);
        ll_aud_4.setBackground(null);
        ll_jag.setBackground(null);

        // At the end of a pass, round 1 becomes 2 and round 2 becomes 3 before the next addRingMer
        // is posted, so the new pass already reads its new delay. In round 3 the value stays 3 and
        // resDisclosed is posted instead; the final reset sets it back to 1.
        if (round == 1){
            round = 2;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingMer();
                }
            }, 50);
        } else if (round == 2){
            round = 3;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingMer();
                }
            }, 100);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // resDisclosed moves the outline straight from ll_mas_4 to the winning tile,
                    // about 14400 ms after the chain began.
                    resDisclosed();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Two seconds after the outline appears, the winner image is chosen by
                            // the same names resDisclosed tests, ignoring case. An unmatched name
                            // shows the same image as the seventh name, and cv_and_win then shows
                            // the image.
                            if (winnerType.equalsIgnoreCase("Mercedes")){
                                iv_winner.setImageDrawable(getDrawable(R.drawable.mercedes));
                            } else if (winnerType.equalsIgnoreCase("Porsche")){
                                iv_winner.setImageDrawable(getDrawable(R.drawable.porsche));
                            } else if (winnerType.equalsIgnoreCase("Maserati")){
                                iv_winner.setImageDrawable(getDrawable(R.drawable.maserati));
                            } else if (winnerType.equalsIgnoreCase("Audi")){
                                iv_winner.setImageDrawable(getDrawable(R.drawable.audi));
                            } else if (winnerType.equalsIgnoreCase("BMW")){
                                iv_winner.setImageDrawable(getDrawable(R.drawable.bmw));
                            } else if (winnerType.equalsIgnoreCase("Ferrari")){
                                iv_winner.setImageDrawable(getDrawable(R.drawable.ferrari));
                            } else if (winnerType.equalsIgnoreCase("Lamborghini")){
                                iv_winner.setImageDrawable(getDrawable(R.drawable.lamborghini));
                            } else if (winnerType.equalsIgnoreCase("Jaguar")){
                                iv_winner.setImageDrawable(getDrawable(R.drawable.jaguar));
                            } else {
                                iv_winner.setImageDrawable(getDrawable(R.drawable.lamborghini));
                            }

                            cv_and_win.setVisibility(View.VISIBLE);

                            // About 18400 ms after the chain began, the screen is reset for the
                            // next round. If the activity is finishing, nothing is reset and no
                            // room is requested.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isFinishing()) {
                                        cv_and_win.setVisibility(View.GONE);
                                        ll_mer_6.setBackground(null);
                                        ll_por.setBackground(null);
                                        ll_mas.setBackground(null);
                                        ll_aud.setBackground(null);
                                        ll_bmw.setBackground(null);
                                        ll_fer.setBackground(null);
                                        ll_jag.setBackground(null);
                                        ll_lam.setBackground(null);

                                        ll_mer_2.setBackground(null);
                                        ll_bmw_2.setBackground(null);
                                        ll_mas_2.setBackground(null);
                                        ll_aud_2.setBackground(null);

                                        ll_bmw_3.setBackground(null);
                                        ll_fer_2.setBackground(null);
                                        ll_mer_3.setBackground(null);
                                        ll_lam_2.setBackground(null);

                                        ll_mer_4.setBackground(null);
                                        ll_por_2.setBackground(null);
                                        ll_mas_3.setBackground(null);
                                        ll_aud_3.setBackground(null);

                                        ll_bmw_4.setBackground(null);
                                        ll_fer_3.setBackground(null);
                                        ll_mer_5.setBackground(null);
                                        ll_por_3.setBackground(null);

                                        ll_jag_2.setBackground(null);
                                        ll_bmw_5.setBackground(null);
                                        ll_lam_3.setBackground(null);
                                        ll_mer.setBackground(null);

                                        ll_fer_4.setBackground(null);
                                        ll_jag_3.setBackground(null);
                                        ll_aud_4.setBackground(null);
                                        ll_mas_4.setBackground(null);

                                        // Clearing every tint removes the white mark of the option
                                        // chosen for this spin.
                                        ll_sel_fer.setBackgroundTintList(null);
                                        ll_sel_lam.setBackgroundTintList(null);
                                        ll_sel_mas.setBackgroundTintList(null);
                                        ll_sel_por.setBackgroundTintList(null);
                                        ll_sel_bmw.setBackgroundTintList(null);
                                        ll_sel_mer.setBackgroundTintList(null);
                                        ll_sel_jag.setBackgroundTintList(null);
                                        ll_sel_aud.setBackgroundTintList(null);

                                        // Selectors are enabled again here, the only place that
                                        // undoes the disabling done by a chip tap.
                                        ll_sel_mas.setEnabled(true);
                                        ll_sel_fer.setEnabled(true);
                                        ll_sel_lam.setEnabled(true);
                                        ll_sel_por.setEnabled(true);
                                        ll_sel_bmw.setEnabled(true);
                                        ll_sel_mer.setEnabled(true);
                                        ll_sel_jag.setEnabled(true);
                                        ll_sel_aud.setEnabled(true);

                                        // Back to "0", so the chips refuse to bet until a new
                                        // option is chosen.
                                        optionID = "0";
                                        // round returns to 1, so the next result's spin starts
                                        // with the 50 ms pass.
                                        round = 1;

                                        // This request starts the next round, the usual path from
                                        // one spin to the next.
                                        new executeGetBetRoom().execute();
                                    }
                                }
                            }, 2000);
                        }
                    }, 2000);
                }
            }, 300);
        }
    }

    // Outlines one fixed tile for the winning name and clears the other 31, testing names in a
    // fixed order and ignoring case. In the order tested, the eight names map to ll_mer_6,
    // ll_por_2, ll_mas_4, ll_aud_3, ll_bmw_2, ll_fer_3, ll_lam_2 and ll_jag. Any other name
    // outlines ll_lam_3. winnerType is set before the chain starts.
    private void resDisclosed() {
// Mercedes Porsche Maserati Audi BMW Ferrari Lamborghini Jaguar
        if(winnerType.equalsIgnoreCase("Mercedes")){
            // First name: ll_mer_6, tile 28 of a pass, not ll_mer where each pass starts.
            ll_mer_6.setBackground(getDrawable(R.drawable.circle_border));
            ll_por.setBackground(null);
            ll_mas.setBackground(null);
            ll_aud.setBackground(null);
            ll_bmw.setBackground(null);
            ll_fer.setBackground(null);
            ll_jag.setBackground(null);
            ll_lam.setBackground(null);
            ll_mer_2.setBackground(null);
            ll_bmw_2.setBackground(null);
            ll_mas_2.setBackground(null);
            ll_aud_2.setBackground(null);
            ll_bmw_3.setBackground(null);
            ll_fer_2.setBackground(null);
            ll_mer_3.setBackground(null);
            ll_lam_2.setBackground(null);
            ll_mer_4.setBackground(null);
            ll_por_2.setBackground(null);
            ll_mas_3.setBackground(null);
            ll_aud_3.setBackground(null);
            ll_bmw_4.setBackground(null);
            ll_fer_3.setBackground(null);
            ll_mer_5.setBackground(null);
            ll_por_3.setBackground(null);
            ll_jag_2.setBackground(null);
            ll_bmw_5.setBackground(null);
            ll_lam_3.setBackground(null);
            ll_mer.setBackground(null);
            ll_fer_4.setBackground(null);
            ll_jag_3.setBackground(null);
            ll_aud_4.setBackground(null);
            ll_mas_4.setBackground(null);
        }
        else  if(winnerType.equalsIgnoreCase("Porsche")){
            // Second name: ll_por_2, tile 18, not ll_por at step 2.
            ll_por_2.setBackground(getDrawable(R.drawable.circle_border));
            ll_mer.setBackground(null);
            ll_mas.setBackground(null);
            ll_aud.setBackground(null);
            ll_bmw.setBackground(null);
            ll_fer.setBackground(null);
            ll_jag.setBackground(null);
            ll_lam.setBackground(null);
            ll_mer_2.setBackground(null);
            ll_bmw_2.setBackground(null);
            ll_mas_2.setBackground(null);
            ll_aud_2.setBackground(null);
            ll_bmw_3.setBackground(null);
            ll_fer_2.setBackground(null);
            ll_mer_3.setBackground(null);
            ll_lam_2.setBackground(null);
            ll_mer_4.setBackground(null);
            ll_por.setBackground(null);
            ll_mas_3.setBackground(null);
            ll_aud_3.setBackground(null);
            ll_bmw_4.setBackground(null);
            ll_fer_3.setBackground(null);
            ll_mer_5.setBackground(null);
            ll_por_3.setBackground(null);
            ll_jag_2.setBackground(null);
            ll_bmw_5.setBackground(null);
            ll_lam_3.setBackground(null);
            ll_mer_6.setBackground(null);
            ll_fer_4.setBackground(null);
            ll_jag_3.setBackground(null);
            ll_aud_4.setBackground(null);
            ll_mas_4.setBackground(null);
        }
        else if(winnerType.equalsIgnoreCase("Maserati")){
            // Third name: ll_mas_4, tile 32. The third pass ends on this tile, so for this name
            // the outline stays where it already is.
            ll_mas_4.setBackground(getDrawable(R.drawable.circle_border));
            ll_por.setBackground(null);
            ll_mer.setBackground(null);
            ll_aud.setBackground(null);
            ll_bmw.setBackground(null);
            ll_fer.setBackground(null);
            ll_jag.setBackground(null);
            ll_lam.setBackground(null);
            ll_mer_2.setBackground(null);
            ll_bmw_2.setBackground(null);
            ll_mas_2.setBackground(null);
            ll_aud_2.setBackground(null);
            ll_bmw_3.setBackground(null);
            ll_fer_2.setBackground(null);
            ll_mer_3.setBackground(null);
            ll_lam_2.setBackground(null);
            ll_mer_4.setBackground(null);
            ll_por_2.setBackground(null);
            ll_mas_3.setBackground(null);
            ll_aud_3.setBackground(null);
            ll_bmw_4.setBackground(null);
            ll_fer_3.setBackground(null);
            ll_mer_5.setBackground(null);
            ll_por_3.setBackground(null);
            ll_jag_2.setBackground(null);
            ll_bmw_5.setBackground(null);
            ll_lam_3.setBackground(null);
            ll_mer_6.setBackground(null);
            ll_fer_4.setBackground(null);
            ll_jag_3.setBackground(null);
            ll_aud_4.setBackground(null);
            ll_mas.setBackground(null);
        }
        else if(winnerType.equalsIgnoreCase("Audi")){
            // Fourth name: ll_aud_3, tile 20.
            ll_aud_3.setBackground(getDrawable(R.drawable.circle_border));
            ll_por.setBackground(null);
            ll_mer.setBackground(null);
            ll_aud.setBackground(null);
            ll_bmw.setBackground(null);
            ll_fer.setBackground(null);
            ll_jag.setBackground(null);
            ll_lam.setBackground(null);
            ll_mer_2.setBackground(null);
            ll_bmw_2.setBackground(null);
            ll_mas_2.setBackground(null);
            ll_aud_2.setBackground(null);
            ll_bmw_3.setBackground(null);
            ll_fer_2.setBackground(null);
            ll_mer_3.setBackground(null);
            ll_lam_2.setBackground(null);
            ll_mer_4.setBackground(null);
            ll_por_2.setBackground(null);
            ll_mas_3.setBackground(null);
            ll_mas.setBackground(null);
            ll_bmw_4.setBackground(null);
            ll_fer_3.setBackground(null);
            ll_mer_5.setBackground(null);
            ll_por_3.setBackground(null);
            ll_jag_2.setBackground(null);
            ll_bmw_5.setBackground(null);
            ll_lam_3.setBackground(null);
            ll_mer_6.setBackground(null);
            ll_fer_4.setBackground(null);
            ll_jag_3.setBackground(null);
            ll_aud_4.setBackground(null);
            ll_mas_4.setBackground(null);
        }
        else if(winnerType.equalsIgnoreCase("BMW")){
            // Fifth name: ll_bmw_2, tile 10.
            ll_bmw_2.setBackground(getDrawable(R.drawable.circle_border));
            ll_por.setBackground(null);
            ll_mer.setBackground(null);
            ll_aud.setBackground(null);
            ll_bmw.setBackground(null);
            ll_fer.setBackground(null);
            ll_jag.setBackground(null);
            ll_lam.setBackground(null);
            ll_mer_2.setBackground(null);
            ll_mas.setBackground(null);
            ll_mas_2.setBackground(null);
            ll_aud_2.setBackground(null);
            ll_bmw_3.setBackground(null);
            ll_fer_2.setBackground(null);
            ll_mer_3.setBackground(null);
            ll_lam_2.setBackground(null);
            ll_mer_4.setBackground(null);
            ll_por_2.setBackground(null);
            ll_mas_3.setBackground(null);
            ll_aud_3.setBackground(null);
            ll_bmw_4.setBackground(null);
            ll_fer_3.setBackground(null);
            ll_mer_5.setBackground(null);
            ll_por_3.setBackground(null);
            ll_jag_2.setBackground(null);
            ll_bmw_5.setBackground(null);
            ll_lam_3.setBackground(null);
            ll_mer_6.setBackground(null);
            ll_fer_4.setBackground(null);
            ll_jag_3.setBackground(null);
            ll_aud_4.setBackground(null);
            ll_mas_4.setBackground(null);
        }
        else if(winnerType.equalsIgnoreCase("Ferrari")){
            // Sixth name: ll_fer_3, tile 22.
            ll_fer_3.setBackground(getDrawable(R.drawable.circle_border));
            ll_por.setBackground(null);
            ll_mer.setBackground(null);
            ll_aud.setBackground(null);
            ll_bmw.setBackground(null);
            ll_fer.setBackground(null);
            ll_jag.setBackground(null);
            ll_lam.setBackground(null);
            ll_mer_2.setBackground(null);
            ll_bmw_2.setBackground(null);
            ll_mas_2.setBackground(null);
            ll_aud_2.setBackground(null);
            ll_bmw_3.setBackground(null);
            ll_fer_2.setBackground(null);
            ll_mer_3.setBackground(null);
            ll_lam_2.setBackground(null);
            ll_mer_4.setBackground(null);
            ll_por_2.setBackground(null);
            ll_mas_3.setBackground(null);
            ll_aud_3.setBackground(null);
            ll_bmw_4.setBackground(null);
            ll_mas.setBackground(null);
            ll_mer_5.setBackground(null);
            ll_por_3.setBackground(null);
            ll_jag_2.setBackground(null);
            ll_bmw_5.setBackground(null);
            ll_lam_3.setBackground(null);
            ll_mer_6.setBackground(null);
            ll_fer_4.setBackground(null);
            ll_jag_3.setBackground(null);
            ll_aud_4.setBackground(null);
            ll_mas_4.setBackground(null);
        }
        else if(winnerType.equalsIgnoreCase("Lamborghini")){
            // Seventh name: ll_lam_2, tile 16.
            ll_lam_2.setBackground(getDrawable(R.drawable.circle_border));
            ll_por.setBackground(null);
            ll_mer.setBackground(null);
            ll_aud.setBackground(null);
            ll_bmw.setBackground(null);
            ll_fer.setBackground(null);
            ll_jag.setBackground(null);
            ll_lam.setBackground(null);
            ll_mer_2.setBackground(null);
            ll_bmw_2.setBackground(null);
            ll_mas_2.setBackground(null);
            ll_aud_2.setBackground(null);
            ll_bmw_3.setBackground(null);
            ll_fer_2.setBackground(null);
            ll_mer_3.setBackground(null);
            ll_mas.setBackground(null);
            ll_mer_4.setBackground(null);
            ll_por_2.setBackground(null);
            ll_mas_3.setBackground(null);
            ll_aud_3.setBackground(null);
            ll_bmw_4.setBackground(null);
            ll_fer_3.setBackground(null);
            ll_mer_5.setBackground(null);
            ll_por_3.setBackground(null);
            ll_jag_2.setBackground(null);
            ll_bmw_5.setBackground(null);
            ll_lam_3.setBackground(null);
            ll_mer_6.setBackground(null);
            ll_fer_4.setBackground(null);
            ll_jag_3.setBackground(null);
            ll_aud_4.setBackground(null);
            ll_mas_4.setBackground(null);
        }
        else if(winnerType.equalsIgnoreCase("Jaguar")){
            // Eighth name: ll_jag, tile 9, the only first-of-group tile used for a win.
            ll_jag.setBackground(getDrawable(R.drawable.circle_border));
            ll_por.setBackground(null);
            ll_mer.setBackground(null);
            ll_aud.setBackground(null);
            ll_bmw.setBackground(null);
            ll_fer.setBackground(null);
            ll_mas.setBackground(null);
            ll_lam.setBackground(null);
            ll_mer_2.setBackground(null);
            ll_bmw_2.setBackground(null);
            ll_mas_2.setBackground(null);
            ll_aud_2.setBackground(null);
            ll_bmw_3.setBackground(null);
            ll_fer_2.setBackground(null);
            ll_mer_3.setBackground(null);
            ll_lam_2.setBackground(null);
            ll_mer_4.setBackground(null);
            ll_por_2.setBackground(null);
            ll_mas_3.setBackground(null);
            ll_aud_3.setBackground(null);
            ll_bmw_4.setBackground(null);
            ll_fer_3.setBackground(null);
            ll_mer_5.setBackground(null);
            ll_por_3.setBackground(null);
            ll_jag_2.setBackground(null);
            ll_bmw_5.setBackground(null);
            ll_lam_3.setBackground(null);
            ll_mer_6.setBackground(null);
            ll_fer_4.setBackground(null);
            ll_jag_3.setBackground(null);
            ll_aud_4.setBackground(null);
            ll_mas_4.setBackground(null);
        }
        else {
            // A name matching none of the eight outlines ll_lam_3, tile 27.
            ll_lam_3.setBackground(getDrawable(R.drawable.circle_border));
            ll_por.setBackground(null);
            ll_mer.setBackground(null);
            ll_aud.setBackground(null);
            ll_bmw.setBackground(null);
            ll_fer.setBackground(null);
            ll_jag.setBackground(null);
            ll_lam.setBackground(null);
            ll_mer_2.setBackground(null);
            ll_bmw_2.setBackground(null);
            ll_mas_2.setBackground(null);
            ll_aud_2.setBackground(null);
            ll_bmw_3.setBackground(null);
            ll_fer_2.setBackground(null);
            ll_mer_3.setBackground(null);
            ll_lam_2.setBackground(null);
            ll_mer_4.setBackground(null);
            ll_por_2.setBackground(null);
            ll_mas_3.setBackground(null);
            ll_aud_3.setBackground(null);
            ll_bmw_4.setBackground(null);
            ll_fer_3.setBackground(null);
            ll_mer_5.setBackground(null);
            ll_por_3.setBackground(null);
            ll_jag_2.setBackground(null);
            ll_bmw_5.setBackground(null);
            ll_mas.setBackground(null);
            ll_mer_6.setBackground(null);
            ll_fer_4.setBackground(null);
            ll_jag_3.setBackground(null);
            ll_aud_4.setBackground(null);
            ll_mas_4.setBackground(null);
        }

    }

    // Builds a horizontal shake without starting it: 0 to 10 pixels on x over 7000 ms, with
    // CycleInterpolator(12) giving 12 back-and-forth cycles of about 583 ms each. The caller has
    // to attach and start it.
    public TranslateAnimation shakeError() {
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(7000);
        shake.setInterpolator(new CycleInterpolator(12));
        return shake;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Stops the round's countdown and closes any wait dialog still showing, so neither outlives
     * the screen.
     */
    @Override
    protected void onDestroy() {
        // countDownTimer holds only the latest countdown, the betting one or the idle one that
        // replaced it, so cancelling it stops whichever phase is running.
        if (countDownTimer != null) countDownTimer.cancel();
        // The entries stay in the list after this. Each task's onPostExecute removes its own entry
        // later.
        for (Dialog dialog : waitDialogs) dialog.dismiss();
        super.onDestroy();
    }

    // Runs one room request behind a non-cancelable wait dialog. It starts when the screen opens,
    // after each spin's reset, after a row win's reset and after a result request fails. Each
    // start builds a new task, because an AsyncTask runs only once.
    public class executeGetBetRoom extends AsyncTask<Void, Void, Void> {

        final Dialog dialog = new Dialog(CarRouletteActivity.this);

        @Override
        protected void onPreExecute() {

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_wait);
            // Same dialog setup as executeBettingAPI: no title before setContentView, then a
            // transparent window background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Back presses and outside touches cannot close the dialog, so only the dismiss in
            // onPostExecute, or in onDestroy when the screen goes first, makes it go away.
            dialog.setCancelable(false);
            dialog.show();
            waitDialogs.add(dialog);

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // The UI work of the room response is posted with runOnUiThread while this runs, so it
            // is queued ahead of onPostExecute and runs before the dialog closes.
            serverRequestForBetRoom("");
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            waitDialogs.remove(dialog);
            dialog.dismiss();
            super.onPostExecute(result);
        }
    }

    // Wraps the result request in the same dialog handling as executeGetBetRoom. It starts only
    // when the idle countdown ends.
    public class executeResult extends AsyncTask<Void, Void, Void> {

        final Dialog dialog = new Dialog(CarRouletteActivity.this);

        @Override
        protected void onPreExecute() {

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_wait);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.show();
            waitDialogs.add(dialog);

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // The ring chain started from this response runs on Handler posts and keeps going
            // after this dialog closes.
            serverRequestForResult("");
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            waitDialogs.remove(dialog);
            dialog.dismiss();
            super.onPostExecute(result);
        }
    }

}
