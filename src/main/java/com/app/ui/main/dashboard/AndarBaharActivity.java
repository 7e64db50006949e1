/*
 * Runs one screen of an Andar Bahar round loop: it loads a room, counts down the betting window,
 * lets the user set a stake for either side in steps of 50 and post a bet, then, after a
 * ten-second free-time countdown, fetches the round result and deals its cards onto two rows until
 * a winning card appears. Each finished round clears the screen and asks for the next room, so the
 * loop repeats until the activity goes away. The three server calls block on AsyncTask background
 * threads and hand their results to the main thread through runOnUiThread. The wallet balance uses
 * the base class request helper instead and comes back through onWebRequestResponse. Fields such
 * as roomID, optionID, amount, the deal indexes and the win flags are shared between the click
 * handlers, the countdowns, the timer tasks and the request methods.
 */
package com.app.ui.main.dashboard;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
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
import android.util.Log;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.app.appbase.AppBaseActivity;
import com.app.model.WalletModel;
import com.app.model.webresponsemodel.WalletResponseModel;
import com.app.preferences.UserPrefs;
import com.dranolor.R;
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

public class AndarBaharActivity extends AppBaseActivity {



    /**
     * optionID is "0" when no side is chosen, "1" after a tap on the Andar stake area and "2"
     * after a tap on the Bahar one; amount holds the stake text copied at that tap. Both are
     * written on the main thread and read by serverRequestForBettingAPI on the background thread,
     * and the reset after a win puts optionID back to "0".
     */
    String optionID = "0", amount;
    /**
     * The two win cards stay GONE until 2000 ms after the winning card is dealt on their side, and
     * are hidden again 2000 ms later when the round resets.
     */
    CardView cv_bah_win, cv_and_win;
    /**
     * main_card shows the card image from the room response and goes back to the card drawable on
     * each reset; iv_stop_bet is visible only while its animation plays after the betting
     * countdown ends; the four buttons step a stake by 50.
     */
    ImageView iv_place_bet, main_card, iv_stop_bet,
            btn_inc_and, btn_dec_and, btn_inc_bah, btn_dec_bah;
    /**
     * txt_bet_amt_and and txt_bet_amt_bah hold the user's stake as plain digits, where empty means
     * no stake; txt_bet_and and txt_bet_bah show the animated side totals; txt_timer shows
     * whichever countdown is running.
     */
    TextView txt_bet_and, txt_bet_bah, txt_timer, txt_room_id, txt_bet_amt_and, txt_bet_amt_bah, txt_wallet_balance;

    /**
     * Each scroll view wraps one row of dealt cards, and its background switches to the golden
     * border while that side's win is on show.
     */
    HorizontalScrollView hsv_andar, hsv_bahar;

    /**
     * ll_an_dyn and ll_bah_dyn receive one ImageView per dealt card and are emptied on reset;
     * ll_and_val and ll_bah_val are the tap targets that place a bet on their side.
     */
    LinearLayout ll_an_dyn, ll_bah_dyn, ll_and_val, ll_bah_val;

    /**
     * The tasks and timers are kept as fields so the reset after a win can cancel both sides.
     * onDestroy cancels the timers and the running countdown and closes the shown wait dialogs.
     */
    TimerTask doAsynchronousTaskAnd, doAsynchronousTaskBah;
    /**
     * Both timers are created anew for each result, so they are null until the first result
     * arrives, which is why onDestroy checks them for null.
     */
    Timer timerAnd, timerBah;
    /**
     * Holds whichever countdown started last, the betting one or the free-time one, because the
     * second assignment replaces the first.
     */
    CountDownTimer countDownTimer;
    /**
     * Each wait dialog is added in its task's onPreExecute and removed in onPostExecute; both
     * callbacks run on the main thread, as does onDestroy, so a plain list is enough.
     */
    final ArrayList<Dialog> waitDialogs = new ArrayList<>();

    /**
     * Supplies the logged-in user's token for the Authorization header of all three requests.
     */
    UserPrefs userPrefs;


    /**
     * Holds room_unique_id from the latest room response and is sent as the "room" field by the
     * bet and result requests, so it stays null until the first room loads.
     */
    String roomID;
    /**
     * i and ib are the next indexes into andar_options and bahar_options, and sizeAndar and
     * sizeBahar are those arrays' lengths from the result. Each win flag goes 0 (no win) to 1
     * (winning card found, about to be dealt) to 2 (win on show, no more cards), and a new room
     * puts it back to 0. time_in_seconds and time_in_minute mirror the last countdown tick.
     */
    int i = 0, ib = 0, sizeAndar = 0, sizeBahar = 0, flagAndarWin = 0, flagBaharWin = 0,
            time_in_seconds, time_in_minute, amtA1, amtA2, amtA3, amtA4, amtB1, amtB2, amtB3, amtB4;
    /**
     * Both fields are static, so every instance of this activity shares them; valTimer is the
     * betting window in milliseconds, computed from the room response and reused as the duration
     * of the side-total animations.
     */
    public static int isNumber = 0, valTimer;

    /**
     * Besides returning the layout, this sets a title-less, fullscreen, landscape window and
     * relaxes StrictMode; requestWindowFeature takes effect only if it runs before any content
     * view is set.
     */
    @Override
    public int getLayoutResourceId() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // GINGERBREAD is API 9, so this check is true on every later API level, and the thread
        // policy built with permitAll detects nothing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // A VmPolicy builder with no detections enabled produces a policy that reports nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        return R.layout.activity_andar_bahar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBodyUI();
    }

    @Override
    public void initializeComponent() {
        // The views are looked up before the room and wallet requests start, because both
        // responses write into them.
        super.initializeComponent();
        txt_timer = findViewById(R.id.txt_timer);
        txt_room_id = findViewById(R.id.txt_room_id);
        txt_bet_amt_and = findViewById(R.id.txt_bet_amt_and);
        txt_bet_amt_bah = findViewById(R.id.txt_bet_amt_bah);
        txt_wallet_balance = findViewById(R.id.txt_wallet_balance);
        txt_bet_and = findViewById(R.id.txt_bet_and);
        txt_bet_bah = findViewById(R.id.txt_bet_bah);
        cv_and_win = findViewById(R.id.cv_and_win);
        cv_bah_win = findViewById(R.id.cv_bah_win);
        main_card = findViewById(R.id.main_card);
        iv_place_bet = findViewById(R.id.iv_place_bet);
        iv_stop_bet = findViewById(R.id.iv_stop_bet);
        btn_dec_and = findViewById(R.id.btn_dec_and);
        btn_inc_and = findViewById(R.id.btn_inc_and);
        btn_dec_bah = findViewById(R.id.btn_dec_bah);
        btn_inc_bah = findViewById(R.id.btn_inc_bah);
        hsv_andar = findViewById(R.id.hsv_andar);
        hsv_bahar = findViewById(R.id.hsv_bahar);
        ll_an_dyn = findViewById(R.id.ll_an_dyn);
        ll_bah_dyn = findViewById(R.id.ll_bah_dyn);
        ll_and_val = findViewById(R.id.ll_and_val);
        ll_bah_val = findViewById(R.id.ll_bah_val);
        // userPrefs must exist before executeGetBetRoom starts, because the request reads the
        // bearer token from it.
        userPrefs = new UserPrefs(AndarBaharActivity.this);

        // Starting a task from a finishing activity would show its wait dialog on a window that is
        // going away, so the request is skipped in that case.
        if (!isFinishing()) {
            new executeGetBetRoom().execute();
        }

        // The four stake buttons only change the text of their stake field; nothing goes to the
        // server until a side's stake area is tapped.
        btn_inc_and.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                increaseIntegerAndar(txt_bet_amt_and);
            }
        });

        btn_dec_and.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decreaseIntegerAndar(txt_bet_amt_and);
            }
        });

        btn_inc_bah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                increaseIntegerBahar(txt_bet_amt_bah);
            }
        });

        btn_dec_bah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decreaseIntegerBahar(txt_bet_amt_bah);
            }
        });

        // The side is recorded before validation, so optionID stays "1" even when a toast rejects
        // the tap.
        ll_and_val.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionID = "1";
                // Validation has two steps. An empty stake is rejected first, then a wallet line
                // whose text is exactly "₹ 0.00"; any other text, including a balance not yet
                // loaded, lets the bet go through.
                if (TextUtils.isEmpty(txt_bet_amt_and.getText().toString())) {
                    Toast.makeText(AndarBaharActivity.this, "Please add amount to bet", Toast.LENGTH_SHORT).show();
                } else if (txt_wallet_balance.getText().toString().equalsIgnoreCase("₹ 0.00")) {
                    Toast.makeText(AndarBaharActivity.this, "Please add balance in wallet to bet", Toast.LENGTH_SHORT).show();
                } else {
                    // The stake text is copied at tap time, so later presses of the stake buttons
                    // do not change a bet that is already queued.
                    amount = txt_bet_amt_and.getText().toString();
                    if (!isFinishing()) {
                        // A new task object is needed for each bet, because an AsyncTask instance
                        // can be executed only once.
                        new executeBettingAPI().execute();
                    }
                }
            }
        });

        // Same flow as the Andar tap, with option "2" and the Bahar stake field.
        ll_bah_val.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionID = "2";
                if (TextUtils.isEmpty(txt_bet_amt_bah.getText().toString())) {
                    Toast.makeText(AndarBaharActivity.this, "Please add amount to bet", Toast.LENGTH_SHORT).show();
                } else if (txt_wallet_balance.getText().toString().equalsIgnoreCase("₹ 0.00")) {
                    Toast.makeText(AndarBaharActivity.this, "Please add balance in wallet to bet", Toast.LENGTH_SHORT).show();
                } else {
                    amount = txt_bet_amt_bah.getText().toString();
                    if (!isFinishing()) {
                        new executeBettingAPI().execute();
                    }
                }
            }
        });


        // The wallet balance arrives later through onWebRequestResponse with request id
        // ID_GET_USER_BALANCE.
        getUserWallet();
    }



    private void getUserWallet() {

        // The progress bar shown here is dismissed in onWebRequestResponse, which runs for every
        // response to this helper.
        displayProgressBar(false);


        // The balance comes back asynchronously with request id ID_GET_USER_BALANCE, and
        // handleUserBalanceResponse then writes it to the screen.
        getWebRequestHelper().getWalletDetailUrl(this);


    }

    private void setUserWallet() {

        // Without a user model or a wallet model the balance text is left as it was.
        if (getUserModel() != null && getUserModel().getWalletModel() != null) {
            WalletModel walletModel = getUserModel().getWalletModel();
            // This text is also the value the bet taps compare against "₹ 0.00", so its format
            // decides whether the zero-balance check fires.
            txt_wallet_balance.setText(currency_symbol + walletModel.getTotalBalance());
        }

    }

    private void setBodyUI() {

    }

    @Override
    public void onWebRequestResponse(final WebRequest webRequest) {
        // The progress bar is dismissed first, for any response id, before the base class and the
        // balance handler run.
        dismissProgressBar();


        super.onWebRequestResponse(webRequest);

        // wallet detail request
        if (webRequest.getWebRequestId() == WebRequestConstants.ID_GET_USER_BALANCE) {
            handleUserBalanceResponse(webRequest);
        }

    }

    private void handleUserBalanceResponse(final WebRequest webRequest) {


        // A null model or one flagged as an error leaves both the stored wallet and the balance
        // text unchanged.
        final WalletResponseModel responseModel = webRequest.getResponsePojo(WalletResponseModel.class);

        if (responseModel != null && !responseModel.isError()) {

            // The wallet is stored on the user model before setUserWallet runs, because
            // setUserWallet reads it from there and not from the response.
            getUserModel().setWalletModel(responseModel.getData());

            setUserWallet();

        }


    }

    public void callAsynchronousTask(final String url) {

    }


    /**
     * Adds 50 to the Andar stake. An empty field becomes "50" and a field holding "150" becomes
     * "200".
     */
    public void increaseIntegerAndar(TextView txt_number) {
        try {
            isNumber = 1;
            if (txt_number.getText().toString().isEmpty()) {
                txt_number.setText("50");
            } else {
                // Text that is not a whole number makes parseLong throw; the catch only logs it,
                // so the field keeps its old text.
                txt_number.setText(String.valueOf(Long.parseLong(txt_number.getText().toString()) + 50));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes 50 off the Andar stake without going below 50: a field holding exactly "50" is left
     * alone, so "200" steps down to "150", then "100", then "50", and stops there.
     */
    public void decreaseIntegerAndar(TextView txt_number) {
        try {
            isNumber = 1;
            if (txt_number.getText().toString().equals("50")) {

            } else {
                if (txt_number.getText().toString().isEmpty()) {
                    // With an empty field there is nothing to decrease, so the user is told to set
                    // a stake first.
                    Toast.makeText(this, "please fill minimum quantity!", Toast.LENGTH_SHORT).show();
                } else {
                    txt_number.setText(String.valueOf(Long.parseLong(txt_number.getText().toString()) - 50));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of increaseIntegerAndar for the Bahar stake field: empty becomes "50", otherwise the
     * value goes up by 50.
     */
    public void increaseIntegerBahar(TextView txt_number) {
        try {
            isNumber = 1;
            if (txt_number.getText().toString().isEmpty()) {
                txt_number.setText("50");
            } else {
                txt_number.setText(String.valueOf(Long.parseLong(txt_number.getText().toString()) + 50));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of decreaseIntegerAndar for the Bahar stake field, with the same floor of 50 and the
     * same toast when it is empty.
     */
    public void decreaseIntegerBahar(TextView txt_number) {
        try {
            isNumber = 1;
            if (txt_number.getText().toString().equals("50")) {

            } else {
                if (txt_number.getText().toString().isEmpty()) {
                    Toast.makeText(this, "please fill minimum quantity!", Toast.LENGTH_SHORT).show();
                } else {
                    txt_number.setText(String.valueOf(Long.parseLong(txt_number.getText().toString()) - 50));

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a random whole hundred from 10000 to 25000 inclusive.
     */
    public static Integer getFiveDigitRandomNumberString() {
        Random r = new Random();
        // nextInt(15001) gives 0 to 15000, so adding 10000 gives 10000 to 25000; the integer
        // divide and multiply by 100 then round down to a hundred, so 12345 becomes 12300.
        int modValue = (r.nextInt(15001) + 10000) / 100 * 100;
        // Every value here already has five digits, so formatting with %05d and parsing back
        // returns the same number.
        return Integer.parseInt(String.format("%05d", modValue));
    }

    /**
     * Deals one Andar card, given its image URL. A normal card advances i. A winning card sets the
     * flag to 2 and schedules the win display and then the full reset that starts the next room.
     */
    public void addViewAndar(String cardImg) {
        // Once a win is on show (flag 2) no further card is added on this side.
        if (flagAndarWin != 2) {
            // When i has passed the last option, the call adds nothing.
            if (i < sizeAndar) {

                ImageView view = new ImageView(this);


                // Plain ViewGroup.LayoutParams sizes are in pixels, so every card takes 80 by 80
                // pixels in the row whatever the screen density.
                ViewGroup.LayoutParams lparams = new ViewGroup.LayoutParams(80, 80);
                view.setLayoutParams(lparams);


                view.setMaxHeight(70);
                view.setMaxWidth(70);

                // Picasso loads the image asynchronously, so the view enters the row at once and
                // shows the card when the download finishes.
                Picasso.get().load(cardImg).into(view);

                ll_an_dyn.addView(view);

                // The scroll is delayed by 100 ms so that the row is laid out with the new card
                // before it scrolls fully right to reveal it.
                hsv_andar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hsv_andar.fullScroll(View.FOCUS_RIGHT);

                    }
                }, 100);


                if (i < sizeAndar) {
                    // Flag 1 is set by the result timer task just before it calls this method for
                    // the winning card.
                    if (flagAndarWin == 1) {
                        // The flag moves to 2 first, so every timer tick or deal call that arrives
                        // during the four-second display returns without adding a card.
                        flagAndarWin = 2;
                        hsv_andar.setBackground(getResources().getDrawable(R.drawable.rectangle_border_golden));
                        // The timeline after the winning card: the golden border shows at once,
                        // the win card appears after 2000 ms, and the reset runs after another
                        // 2000 ms, 4000 ms after the deal.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                cv_and_win.setVisibility(View.VISIBLE);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        cv_and_win.setVisibility(View.GONE);
                                        hsv_andar.setBackground(getResources().getDrawable(R.drawable.rec_ab_dash));
                                        // The reset clears both rows and both sides' counters
                                        // whichever side won, so the next result starts from index
                                        // 0 on each side.
                                        ll_an_dyn.removeAllViews();
                                        ll_bah_dyn.removeAllViews();
                                        sizeBahar = 0;
                                        sizeAndar = 0;
                                        i = 0;
                                        ib = 0;


                                        // Both timer tasks and timers are cancelled before the
                                        // next room request, so no tick from this round can deal
                                        // into the next one.
                                        doAsynchronousTaskBah.cancel();
                                        doAsynchronousTaskAnd.cancel();
                                        timerAnd.cancel();
                                        timerBah.cancel();

                                        main_card.setImageDrawable(getResources().getDrawable(R.drawable.card));
                                        optionID = "0";
                                        txt_bet_amt_and.setText("");
                                        txt_bet_amt_bah.setText("");

                                        // Requesting a new room restarts the cycle; its response
                                        // sets both win flags back to 0 and starts a new betting
                                        // countdown.
                                        if (!isFinishing()) {
                                            new executeGetBetRoom().execute();
                                        }

                                    }
                                }, 2000);

                            }
                        }, 2000);
                    } else {
                        // i advances only for a non-winning card, so during a round it always
                        // points at the next option to deal.
                        i++;
                    }
                }
            }
        }


    }

    /**
     * Mirror of addViewAndar for the Bahar row, using ib, sizeBahar, flagBaharWin and cv_bah_win;
     * its reset clears the same shared state, including the Andar side.
     */
    public void addViewBahar(String cardImg) {
        if (flagBaharWin != 2) {
            if (ib < sizeBahar) {

                ImageView view = new ImageView(this);

                ViewGroup.LayoutParams lparams = new ViewGroup.LayoutParams(80, 80);
                view.setLayoutParams(lparams);


                view.setMaxHeight(70);
                view.setMaxWidth(70);

                Picasso.get().load(cardImg).into(view);

                ll_bah_dyn.addView(view);

                hsv_bahar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hsv_bahar.fullScroll(View.FOCUS_RIGHT);

                    }
                }, 100);


                if (ib < sizeBahar) {
                    if (flagBaharWin == 1) {
                        flagBaharWin = 2;
                        hsv_bahar.setBackground(getResources().getDrawable(R.drawable.rectangle_border_golden));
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
                        // ib advances only for a non-winning card, matching the Andar side.
                        ib++;
                    }
                }
            }
        }


    }

    /**
     * Wraps the room request. A non-cancelable wait dialog covers the screen while
     * serverRequestForBetRoom blocks the background thread, and is removed when doInBackground
     * returns.
     */
    public class executeGetBetRoom extends AsyncTask<Void, Void, Void> {
        /**
         * The dialog is built when the task object is created, which is on the main thread for
         * every execute call in this class.
         */
        final Dialog dialog = new Dialog(AndarBaharActivity.this);

        @Override
        protected void onPreExecute() {

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_wait);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.show();
            // The dialog is registered so that onDestroy can dismiss it if the activity goes away
            // while the request is still running.
            waitDialogs.add(dialog);

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // The argument is an empty string; the method builds its own request and posts every
            // screen update itself, so doInBackground has nothing to return.
            serverRequestForBetRoom("");

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // The dialog is unregistered before it is dismissed, so onDestroy never handles a
            // dialog this task has already closed.
            waitDialogs.remove(dialog);
            dialog.dismiss();
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Same dialog handling as executeGetBetRoom, around the result request that starts dealing the
     * cards.
     */
    public class executeResult extends AsyncTask<Void, Void, Void> {
        final Dialog dialog = new Dialog(AndarBaharActivity.this);

        @Override
        protected void onPreExecute() {

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_wait);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.show();
            waitDialogs.add(dialog);

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            serverRequestForResult("");

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            waitDialogs.remove(dialog);
            dialog.dismiss();
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Same dialog handling as executeGetBetRoom, around the bet request; it reads optionID, amount
     * and roomID as they stand when doInBackground runs.
     */
    public class executeBettingAPI extends AsyncTask<Void, Void, Void> {
        final Dialog dialog = new Dialog(AndarBaharActivity.this);

        @Override
        protected void onPreExecute() {

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_wait);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.show();
            waitDialogs.add(dialog);

            super.onPreExecute();
        }

        /**
         * execute() uses AsyncTask's serial executor, so this bet's background work waits behind
         * any room or result request already running.
         */
        @Override
        protected Void doInBackground(Void... params) {

            serverRequestForBettingAPI("");

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            waitDialogs.remove(dialog);
            dialog.dismiss();
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Posts an empty JSON body to the room endpoint with the user's bearer token. On HTTP 200 with
     * status "true" it shows the room card, id and betting countdown, starts the side-total
     * animations, and chains the free-time countdown and the result request. Every other handled
     * case shows the server's message in a Snackbar. It always returns null.
     */
    public String serverRequestForBetRoom(String url) {
        OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .build();
        // The room endpoint gets no fields; only the Authorization header identifies the user.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        Request request = new Request.Builder()
                .url("https://games.example/api/v1/andar-bahar/room")
                .method("POST", body)
                .addHeader("Authorization", "Bearer " + userPrefs.getLoggedInUser().getToken())
                .addHeader("Cookie", "csrf_cookie_name=YOUR_CSRF_COOKIE")
                .build();
        // try-with-resources closes the response, and with it the body stream, on every path,
        // including the JSON failure ones.
        try (Response response = client.newCall(request).execute()) {

            try {
                // Only the codes 200, 400, 500 and 401 are handled; any other status code falls
                // through without any change on screen.
                if (response.code() == 200) {
                    String res = response.body().string();
                    JSONObject jsonObjectResult = new JSONObject(res);

                    // The "status" field is compared as a string without regard to case; any value
                    // other than "true" or "false" does nothing.
                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {

                        // Views and CountDownTimer must be used on the main thread, so all of the
                        // room handling runs inside this Runnable.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    // Both win flags return to 0 here; while a flag is still 2,
                                    // the previous round's tasks would skip every deal.
                                    flagBaharWin = 0;
                                    flagAndarWin = 0;

                                    Picasso.get().load(jsonObjectResult.getJSONObject("data").getString("card_img")).into(main_card);

                                    // room_bet_close_time is an epoch time in seconds, so
                                    // subtracting the current epoch second gives the seconds left
                                    // to bet, and the next line converts them to milliseconds. A
                                    // close time 90 seconds ahead gives 90000.
                                    valTimer = Integer.parseInt(jsonObjectResult.getJSONObject("data").getString("room_bet_close_time")) - Integer.parseInt("" + System.currentTimeMillis() / 1000);
                                    valTimer = valTimer * 1000;

                                    // roomID must be set here, before any bet or result request,
                                    // because both send it as their "room" field.
                                    roomID = jsonObjectResult.getJSONObject("data").getString("room_unique_id");
                                    txt_room_id.setText(jsonObjectResult.getJSONObject("data").getString("room_unique_id"));
                                    // A close time already in the past gives a negative valTimer,
                                    // and CountDownTimer then calls onFinish at once without any
                                    // tick, which moves straight to the stop-bet animation.
                                    countDownTimer = new CountDownTimer(valTimer, 1000) {
                                        public void onTick(long millisUntilFinished) {
                                            NumberFormat f = new DecimalFormat("0");
                                            // The remaining time is split into whole minutes and
                                            // seconds: 95400 ms gives 1 minute and 35 seconds,
                                            // shown as "1m 35s". DecimalFormat("0") adds no zero
                                            // padding.
                                            long min = (millisUntilFinished / 60000) % 60;
                                            long sec = (millisUntilFinished / 1000) % 60;
                                            time_in_seconds = (int) sec;
                                            time_in_minute = (int) min;
                                            txt_timer.setText(f.format(min) + "m " + f.format(sec) + "s");

                                        }

                                        // When betting closes the timer reads 0m 0s; 1500 ms later
                                        // the stop-bet image plays its push_out_right animation,
                                        // and only when that animation ends does the free-time
                                        // countdown begin.
                                        public void onFinish() {
                                            txt_timer.setText("0m 0s");
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {

                                                    iv_stop_bet.setVisibility(View.VISIBLE);
                                                    Animation push = AnimationUtils.loadAnimation(AndarBaharActivity.this, R.anim.push_out_right);
                                                    iv_stop_bet.setAnimation(push);
                                                    push.setAnimationListener(new Animation.AnimationListener() {
                                                        @Override
                                                        public void onAnimationStart(Animation animation) {

                                                        }

                                                        @Override
                                                        public void onAnimationEnd(Animation animation) {
                                                            iv_stop_bet.setVisibility(View.GONE);
                                                            // Assigning the free-time countdown to the same
                                                            // field lets onDestroy cancel it as well as the
                                                            // betting one.
                                                            countDownTimer = new CountDownTimer(10000, 1000) {
                                                                public void onTick(long millisUntilFinished) {
                                                                    NumberFormat f = new DecimalFormat("0");
                                                                    long min = (millisUntilFinished / 60000) % 60;
                                                                    long sec = (millisUntilFinished / 1000) % 60;
                                                                    time_in_seconds = (int) sec;
                                                                    time_in_minute = (int) min;
                                                                    txt_timer.setText("Free Time " + f.format(min) + "m " + f.format(sec) + "s");
                                                                }

                                                                public void onFinish() {
                                                                    txt_timer.setText("0m 0s");

                                                                    // The result request runs only after the free time
                                                                    // ends, and its response starts the card dealing.
                                                                    if (!isFinishing()) {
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


                                    // nextInt(35001) + 15000 gives a target total from 15000 to
                                    // 50000 inclusive, drawn locally on each room load and not
                                    // taken from the response.
                                    int randomPWAnd = new Random().nextInt(50001 - 15000) + 15000;
                                    ValueAnimator animatorAnd = new ValueAnimator();
                                    animatorAnd.setObjectValues(0, randomPWAnd);
                                    animatorAnd.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator animation) {
                                            if (animation.getAnimatedValue().equals(100)) {

                                            } else {
                                                // The shown value is rounded down to a multiple of
                                                // 200: an animated value of 12345 shows as "₹
                                                // 12200".
                                                txt_bet_and.setText("₹ " + String.valueOf(Integer.parseInt(animation.getAnimatedValue().toString()) / 200 * 200));
                                            }

                                        }
                                    });
                                    // The evaluator interpolates linearly between start and end
                                    // and then adds 200, so the shown total runs from 200 up to
                                    // the target plus 200.
                                    animatorAnd.setEvaluator(new TypeEvaluator<Integer>() {
                                        public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                                            int startInt = startValue;
                                            return Math.round(startInt + (endValue - startInt) * fraction) + 200;
                                        }
                                    });
                                    // The animation lasts as long as the betting window, so the
                                    // total reaches its end as betting closes; a negative window
                                    // is clamped to 0.
                                    animatorAnd.setDuration(Math.max(valTimer, 0));
                                    animatorAnd.start();


                                    // Same animated total for the Bahar side, with its own random
                                    // target.
                                    int randomPWBah = new Random().nextInt(50001 - 15000) + 15000;
                                    ValueAnimator animatorBah = new ValueAnimator();
                                    animatorBah.setObjectValues(0, randomPWBah);
                                    animatorBah.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator animation) {
                                            if (animation.getAnimatedValue().equals(100)) {

                                            } else {
                                                txt_bet_bah.setText("₹ " + String.valueOf(Integer.parseInt(animation.getAnimatedValue().toString()) / 200 * 200));
                                            }

                                        }
                                    });
                                    animatorBah.setEvaluator(new TypeEvaluator<Integer>() {
                                        public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                                            int startInt = startValue;
                                            return Math.round(startInt + (endValue - startInt) * fraction) + 200;
                                        }
                                    });
                                    animatorBah.setDuration(Math.max(valTimer, 0));
                                    animatorBah.start();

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
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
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
                    JSONObject jsonObjectResult = new JSONObject(res);

                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {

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
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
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

                } else if (response.code() == 500) {
                    String res = response.body().string();
                    JSONObject jsonObjectResult = new JSONObject(res);

                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {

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
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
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
                    JSONObject jsonObjectResult = new JSONObject(res);

                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {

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
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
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
            // Network failures land here. The message must be shown from the main thread, because
            // this method runs on the background thread.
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

    /**
     * Posts the chosen room, stake and side as multipart form fields to the betting endpoint. On
     * success it refreshes the wallet; on failure it shows either the server's message or the form
     * error for the amount or the room.
     */
    public String serverRequestForBettingAPI(String url) {
        OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .build();
        // The three form fields are read from the shared fields as they stand when the background
        // thread builds the request: roomID from the last room response, amount and optionID from
        // the last tap.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("room", roomID)
                .addFormDataPart("amount", amount)
                .addFormDataPart("option", optionID)
                .build();
        Request request = new Request.Builder()
                .url("https://games.example/api/v1/andar-bahar/betting")
                .method("POST", body)
                .addHeader("Authorization", "Bearer " + userPrefs.getLoggedInUser().getToken())
                .build();
        try (Response response = client.newCall(request).execute()) {

            try {
                if (response.code() == 200) {
                    String res = response.body().string();
                    JSONObject jsonObjectResult = new JSONObject(res);

                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    // An accepted bet re-fetches the wallet, so the balance on
                                    // screen reflects the stake the server took.
                                    getUserWallet();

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
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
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
                    JSONObject jsonObjectResult = new JSONObject(res);

                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {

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
                                    // A 400 with status "false" reports field errors under
                                    // formErrors. The amount error is shown if present, otherwise
                                    // the room error; if neither is present, nothing is shown.
                                    if (jsonObjectResult.getJSONObject("formErrors").has("amount")) {
                                        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getJSONObject("formErrors").getString("amount"), Snackbar.LENGTH_SHORT);
                                        snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
                                        snackbar.setAction("!", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        });
                                        snackbar.show();
                                    } else if (jsonObjectResult.getJSONObject("formErrors").has("room")) {
                                        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getJSONObject("formErrors").getString("room"), Snackbar.LENGTH_SHORT);
                                        snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
                                        snackbar.setAction("!", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        });
                                        snackbar.show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });


                    }

                } else if (response.code() == 500) {
                    String res = response.body().string();
                    JSONObject jsonObjectResult = new JSONObject(res);

                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {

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
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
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
                    JSONObject jsonObjectResult = new JSONObject(res);

                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {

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
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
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
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The bet is not retried; only a message is shown.
                    showErrorMsg("Bet not placed, please check your connection");
                }
            });
        }
        return null;
    }

    /**
     * Posts roomID to the result endpoint. On success it starts two repeating timer tasks that
     * deal the Andar and Bahar options one at a time until a card's id matches one of the winner
     * card ids, and addViewAndar or addViewBahar then shows the win and resets.
     */
    public String serverRequestForResult(String url) {
        OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .build();
        // roomID is the room from the latest room response, so the result is always asked for the
        // round whose countdown just ended.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("room", roomID)
                .build();
        Request request = new Request.Builder()
                .url("https://games.example/api/v1/andar-bahar/single-room-result")
                .method("POST", body)
                .addHeader("Authorization", "Bearer " + userPrefs.getLoggedInUser().getToken())
                .build();
        try (Response response = client.newCall(request).execute()) {

            try {
                if (response.code() == 200) {
                    String res = response.body().string();
                    JSONObject jsonObjectResult = new JSONObject(res);

                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    // The array lengths bound the deal indexes; addViewAndar and
                                    // addViewBahar add nothing once i or ib reach them.
                                    sizeAndar = jsonObjectResult.getJSONObject("data").getJSONArray("andar_options").length();
                                    sizeBahar = jsonObjectResult.getJSONObject("data").getJSONArray("bahar_options").length();

                                    // This Handler is created on the main thread, so runnables
                                    // posted to it run where views may be changed.
                                    final Handler handler = new Handler();
                                    timerAnd = new Timer();
                                    doAsynchronousTaskAnd = new TimerTask() {
                                        @Override
                                        public void run() {
                                            // TimerTask.run executes on the Timer's own thread, so
                                            // each tick posts its work to the main-thread handler
                                            // rather than touching views directly.
                                            handler.post(new Runnable() {
                                                public void run() {
                                                    try {
                                                        // When either side is already showing a win, the
                                                        // tick does nothing; the reset cancels the timers
                                                        // soon after.
                                                        if (flagAndarWin == 2 || flagBaharWin == 2) {

                                                        } else {
                                                            // The current Andar option's id is compared, without
                                                            // regard to case, to each of the first three entries
                                                            // of winner_card_options. With fewer than three
                                                            // entries and no earlier match, getString throws,
                                                            // and the empty catch below turns the tick into a
                                                            // no-op.
                                                            if (jsonObjectResult.getJSONObject("data").getJSONArray("winner_card_options").getString(0).equalsIgnoreCase(jsonObjectResult.getJSONObject("data").getJSONArray("andar_options").getJSONObject(i).getString("id"))) {
                                                                Toast.makeText(AndarBaharActivity.this, "Andar Wins", Toast.LENGTH_SHORT).show();
                                                                // flagAndarWin is set to 1 before the call, because
                                                                // addViewAndar treats flag 1 as the winning card and
                                                                // moves the flag to 2.
                                                                flagAndarWin = 1;
                                                                addViewAndar(jsonObjectResult.getJSONObject("data").getJSONArray("andar_options").getJSONObject(i).getString("card_img"));
                                                                // Both timers stop after the winning card, so
                                                                // neither side deals again this round; the reset
                                                                // inside addViewAndar cancels them once more before
                                                                // the next room.
                                                                timerAnd.cancel();
                                                                timerBah.cancel();

                                                            } else if (jsonObjectResult.getJSONObject("data").getJSONArray("winner_card_options").getString(1).equalsIgnoreCase(jsonObjectResult.getJSONObject("data").getJSONArray("andar_options").getJSONObject(i).getString("id"))) {

                                                                Toast.makeText(AndarBaharActivity.this, "Andar Wins", Toast.LENGTH_SHORT).show();
                                                                flagAndarWin = 1;
                                                                addViewAndar(jsonObjectResult.getJSONObject("data").getJSONArray("andar_options").getJSONObject(i).getString("card_img"));
                                                                timerAnd.cancel();
                                                                timerBah.cancel();

                                                            } else if (jsonObjectResult.getJSONObject("data").getJSONArray("winner_card_options").getString(2).equalsIgnoreCase(jsonObjectResult.getJSONObject("data").getJSONArray("andar_options").getJSONObject(i).getString("id"))) {


                                                                Toast.makeText(AndarBaharActivity.this, "Andar Wins", Toast.LENGTH_SHORT).show();
                                                                flagAndarWin = 1;
                                                                addViewAndar(jsonObjectResult.getJSONObject("data").getJSONArray("andar_options").getJSONObject(i).getString("card_img"));
                                                                timerAnd.cancel();
                                                                timerBah.cancel();

                                                            } else {
                                                                // This tick already runs on the main thread, so
                                                                // runOnUiThread runs the deal at once; addViewAndar
                                                                // adds the card and advances i.
                                                                runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        try {
                                                                            addViewAndar(jsonObjectResult.getJSONObject("data").getJSONArray("andar_options").getJSONObject(i).getString("card_img"));
                                                                        } catch (JSONException e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }
                                                                });

                                                            }

                                                        }
                                                        // Once i has passed the last option,
                                                        // getJSONObject(i) throws and this empty catch
                                                        // swallows it, so later ticks do nothing until the
                                                        // timer is cancelled.
                                                        Log.e("data", "5 sconds");
                                                    } catch (Exception e) {
                                                    }
                                                }
                                            });
                                        }
                                    };
                                    // deal an Andar card every 5000 ms
                                    timerAnd.schedule(doAsynchronousTaskAnd, 0, 5000);

                                    // Starting the Bahar timer 1200 ms after the Andar one
                                    // interleaves the deals. Andar cards fall at 0, 5000 and 10000
                                    // ms, Bahar cards at 1200, 6200 and 11200 ms. If the winner id
                                    // matches bahar_options[1], the win comes at 6200 ms and the
                                    // reset runs at 10200 ms.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            final Handler handler = new Handler();
                                            timerBah = new Timer();
                                            doAsynchronousTaskBah = new TimerTask() {
                                                @Override
                                                public void run() {
                                                    handler.post(new Runnable() {
                                                        public void run() {
                                                            try {
                                                                // Same guard as the Andar task: either side's win
                                                                // stops this side's deals as well.
                                                                if (flagBaharWin == 2 || flagAndarWin == 2) {

                                                                } else {
                                                                    // Same three-entry comparison as on the Andar side,
                                                                    // using the current Bahar option at index ib.
                                                                    if (jsonObjectResult.getJSONObject("data").getJSONArray("winner_card_options").getString(0).equalsIgnoreCase(jsonObjectResult.getJSONObject("data").getJSONArray("bahar_options").getJSONObject(ib).getString("id"))) {
                                                                        Toast.makeText(AndarBaharActivity.this, "Bahar Wins", Toast.LENGTH_SHORT).show();
                                                                        // Flag 1 marks the winning card for addViewBahar,
                                                                        // which then moves the flag to 2 and schedules the
                                                                        // win display and the reset.
                                                                        flagBaharWin = 1;
                                                                        addViewBahar(jsonObjectResult.getJSONObject("data").getJSONArray("bahar_options").getJSONObject(ib).getString("card_img"));

                                                                        // Cancelling both timers stops the Andar side too,
                                                                        // so no card is dealt after the Bahar win.
                                                                        timerBah.cancel();
                                                                        timerAnd.cancel();

                                                                    } else if (jsonObjectResult.getJSONObject("data").getJSONArray("winner_card_options").getString(1).equalsIgnoreCase(jsonObjectResult.getJSONObject("data").getJSONArray("bahar_options").getJSONObject(ib).getString("id"))) {
                                                                        Toast.makeText(AndarBaharActivity.this, "Bahar Wins", Toast.LENGTH_SHORT).show();
                                                                        flagBaharWin = 1;
                                                                        addViewBahar(jsonObjectResult.getJSONObject("data").getJSONArray("bahar_options").getJSONObject(ib).getString("card_img"));

                                                                        timerBah.cancel();
                                                                        timerAnd.cancel();

                                                                    } else if (jsonObjectResult.getJSONObject("data").getJSONArray("winner_card_options").getString(2).equalsIgnoreCase(jsonObjectResult.getJSONObject("data").getJSONArray("bahar_options").getJSONObject(ib).getString("id"))) {
                                                                        Toast.makeText(AndarBaharActivity.this, "Bahar Wins", Toast.LENGTH_SHORT).show();
                                                                        flagBaharWin = 1;
                                                                        addViewBahar(jsonObjectResult.getJSONObject("data").getJSONArray("bahar_options").getJSONObject(ib).getString("card_img"));

                                                                        timerBah.cancel();
                                                                        timerAnd.cancel();

                                                                    } else {

                                                                        // Non-winning Bahar card: addViewBahar shows it and
                                                                        // advances ib.
                                                                        runOnUiThread(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                try {
                                                                                    addViewBahar(jsonObjectResult.getJSONObject("data").getJSONArray("bahar_options").getJSONObject(ib).getString("card_img"));
                                                                                } catch (JSONException e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                            }
                                                                        });

                                                                    }
                                                                }
                                                                Log.e("data", "5 sconds");
                                                            } catch (Exception e) {
                                                            }
                                                        }
                                                    });
                                                }
                                            };
                                            // deal a Bahar card every 5000 ms
                                            timerBah.schedule(doAsynchronousTaskBah, 0, 5000);
                                        }
                                    }, 1200);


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
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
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
                    JSONObject jsonObjectResult = new JSONObject(res);

                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {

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
                                    // For a 400 with status "false" the room form error is shown
                                    // directly; if formErrors or its room entry is missing, the
                                    // lookup throws and nothing is shown.
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getJSONObject("formErrors").getString("room"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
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
                    JSONObject jsonObjectResult = new JSONObject(res);

                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {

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
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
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
                    JSONObject jsonObjectResult = new JSONObject(res);

                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {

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
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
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
            // With no result no card is dealt, so the reset that asks for the next room never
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

    /**
     * Builds a horizontal shake of up to 10 pixels; CycleInterpolator(12) repeats the swing 12
     * times over 7000 ms, about 583 ms per cycle.
     */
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
     * Stops the dealing timers and the countdown and closes any wait dialog still showing, so
     * none of them outlives the screen.
     */
    @Override
    protected void onDestroy() {
        // The timers and the countdown exist only after the first result or room has loaded, hence
        // the null checks.
        if (timerAnd != null) timerAnd.cancel();
        if (timerBah != null) timerBah.cancel();
        if (countDownTimer != null) countDownTimer.cancel();
        // Dismissing every still-registered dialog keeps a wait dialog from outliving the
        // activity's window.
        for (Dialog dialog : waitDialogs) dialog.dismiss();
        super.onDestroy();
    }


}
