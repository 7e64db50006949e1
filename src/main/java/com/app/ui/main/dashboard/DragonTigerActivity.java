package com.app.ui.main.dashboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.appbase.AppBaseActivity;
import com.app.model.WalletModel;
import com.app.model.webresponsemodel.WalletResponseModel;
import com.app.preferences.UserPrefs;
import com.app.ui.main.dashboard.adapter.DragonTigerRecentAdapter;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Relies on AppBaseActivity for getLayoutResourceId, initializeComponent, the progress bar calls,
 * getUserModel, currency_symbol and getWebRequestHelper, all of which this class overrides or
 * calls without defining them.
 */
public class DragonTigerActivity extends AppBaseActivity {

    /**
     * txt_bal is both an output and an input: the balance handler writes it, and every chip tap
     * reads its text back to decide whether the wallet is empty. txt_timer shows the betting
     * countdown and then the free-time countdown, and txt_bet_amt shows betAmt.
     */
    TextView txt_timer, txt_bal, txt_drg_count, txt_tie_count, txt_tig_count, txt_room_id, txt_bet_amt;
    RecyclerView recyclerview_Records;
    /**
     * The *_win layouts are the winner banners shown during the reveal, and the *_poi layouts are
     * the side backgrounds that switch to a highlighted drawable for the chosen side and back to
     * the plain one for the others.
     */
    LinearLayout ll_tie_win, ll_tig_win, ll_dra_win, ll_dra_poi, ll_tig_poi, ll_tie_poi;
    /**
     * The three tappable side areas. The chosen one is drawn at 1.1 scale, and all three are
     * disabled after the first chip of a round so the side cannot change once money is staked.
     */
    RelativeLayout ll_dragon, ll_tie, ll_tiger;
    ImageView iv_place_bet, iv_stop_bet;
    /**
     * Chip images; their click handlers stake 10, 50, 100, 250 and 500 in the order declared here.
     */
    ImageView t_chips, f_chips, h_chips, tf_chips, fh_chips;
    /**
     * The plain coin images appear when a room loads, and the *_m ones appear when betting closes.
     * Every one of them is hidden again when the table resets after a result.
     */
    ImageView iv_extra_p1, iv_coins_drg, iv_coins_tie, iv_coins_tig, iv_coins_drg_m, iv_coins_tig_m, iv_coins_tie_m;
    /**
     * iv_card receives the dragon card image and iv_card2 the tiger card image during the reveal;
     * both go back to the card-back drawable in the reset.
     */
    ImageView iv_card, iv_card2;
    ImageView iv_tiger, iv_dragon;
    /**
     * These animations are visible while bets are open, hidden when betting closes and shown again
     * when the next round's place-bet banner finishes sliding.
     */
    GifImageView gif_ltr, gif_rtl, gif_dra1, gif_tig1, gif_tie3;
    /**
     * optionID holds the chosen side in the form sent to the server: "0" none, "1" dragon, "2"
     * tiger, "3" tie. Chip taps refuse to bet while it is "0", and the end-of-round reset sets it
     * back to "0". amount is the stake string of the latest chip tap and is read when the betting
     * request is built. roomID stays "" until a room loads, and the server refuses a bet for it.
     */
    String roomID = "", optionID = "0", amount;
    /**
     * Length of the current betting window in milliseconds, recomputed for each room from the
     * server's close time. It also sets the duration of the three counter animations. Being
     * static, it is shared by every instance of this activity, and it is negative when the close
     * time has already passed.
     */
    public static int valTimer;
    int time_in_seconds;
    int time_in_minute;
    /**
     * Rebuilt on each recent-results refresh around the same roomResultModels list object.
     */
    DragonTigerRecentAdapter recentItemsAdapter;
    UserPrefs userPrefs;
    /**
     * Filled from the recent-results response; cleared and refilled on each refresh rather than
     * replaced.
     */
    ArrayList<RecentDragonTigerModel> roomResultModels;
    /**
     * Running total of the chip stakes tapped in the current round, starting at 0. Each chip tap
     * adds its stake before the server has answered, and the place-bet banner's end resets it to
     * 0.
     */
    int betAmt;

    /**
     * Sets up the window before handing back the layout: no title bar, fullscreen flags, a hidden
     * navigation bar and a fixed landscape orientation.
     */
    @Override
    public int getLayoutResourceId() {
        // Android only accepts requestWindowFeature before a content view is set, so it runs here,
        // ahead of the layout being returned for inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout is drawn behind the status bar area and the navigation bar is hidden; a user
        // touch brings the navigation bar back, since no immersive flag is set.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.GINGERBREAD){
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        return R.layout.activity_dragon_tiger;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBodyUI();
    }

    private void setBodyUI(){
    }

    /**
     * Binds every view, attaches the side and chip listeners, then starts the first round by
     * fetching the room, the recent results and the wallet balance.
     */
    @Override
    public void initializeComponent() {
        super.initializeComponent();

        txt_timer = findViewById(R.id.txt_timer);
        txt_bal = findViewById(R.id.txt_bal);
        txt_drg_count = findViewById(R.id.txt_drg_count);
        txt_tie_count = findViewById(R.id.txt_tie_count);
        txt_tig_count = findViewById(R.id.txt_tig_count);
        txt_room_id = findViewById(R.id.txt_room_id);
        txt_bet_amt = findViewById(R.id.txt_bet_amt);
        recyclerview_Records = findViewById(R.id.recyclerview_Records);
        ll_tie_win = findViewById(R.id.ll_tie_win);
        ll_tig_win = findViewById(R.id.ll_tig_win);
        ll_dra_win = findViewById(R.id.ll_dra_win);
        ll_dra_poi = findViewById(R.id.ll_dra_poi);
        ll_tig_poi = findViewById(R.id.ll_tig_poi);
        ll_tie_poi = findViewById(R.id.ll_tie_poi);
        ll_dragon = findViewById(R.id.ll_dragon);
        ll_tie = findViewById(R.id.ll_tie);
        ll_tiger = findViewById(R.id.ll_tiger);
        iv_place_bet = findViewById(R.id.iv_place_bet);
        iv_stop_bet = findViewById(R.id.iv_stop_bet);
        t_chips = findViewById(R.id.t_chips);
        f_chips = findViewById(R.id.f_chips);
        h_chips = findViewById(R.id.h_chips);
        tf_chips = findViewById(R.id.tf_chips);
        fh_chips = findViewById(R.id.fh_chips);
        iv_extra_p1 = findViewById(R.id.iv_extra_p1);
        iv_coins_drg = findViewById(R.id.iv_coins_drg);
        iv_coins_tie = findViewById(R.id.iv_coins_tie);
        iv_coins_tig = findViewById(R.id.iv_coins_tig);
        iv_coins_drg_m = findViewById(R.id.iv_coins_drg_m);
        iv_coins_tig_m = findViewById(R.id.iv_coins_tig_m);
        iv_coins_tie_m = findViewById(R.id.iv_coins_tie_m);
        iv_card = findViewById(R.id.iv_card);
        iv_card2 = findViewById(R.id.iv_card2);
        iv_tiger = findViewById(R.id.iv_tiger);
        iv_dragon = findViewById(R.id.iv_dragon);
        gif_ltr = findViewById(R.id.gif_ltr);
        gif_rtl = findViewById(R.id.gif_rtl);
        gif_dra1 = findViewById(R.id.gif_dra1);
        gif_tig1 = findViewById(R.id.gif_tig1);
        gif_tie3 = findViewById(R.id.gif_tie3);

        // Every server request reads the bearer token from userPrefs when it builds its headers,
        // so this must be assigned before the AsyncTasks at the end of this method are started.
        userPrefs = new UserPrefs(DragonTigerActivity.this);

        // Created here, before the recent-results request runs, because that request clears and
        // refills this list on the main thread.
        roomResultModels = new ArrayList<>();
        recyclerview_Records.setHasFixedSize(true);
        // Recent results scroll sideways in a single row, oldest to newest in the order the server
        // lists them.
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerview_Records.setLayoutManager(recyclerViewLayoutManager);

        // Choosing dragon only changes local state: it enlarges this area, shrinks the others back
        // to normal, highlights its points background and sets optionID to "1". Nothing is sent
        // until a chip is tapped, and tapping another side before that simply overwrites the
        // choice.
        ll_dragon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_dragon.setScaleX(1.1f);
                ll_dragon.setScaleY(1.1f);
                ll_tiger.setScaleX(1.0f);
                ll_tiger.setScaleY(1.0f);
                ll_tie.setScaleX(1.0f);
                ll_tie.setScaleY(1.0f);
                ll_dra_poi.setBackground(getResources().getDrawable(R.drawable.tap_dra));
                ll_tig_poi.setBackground(getResources().getDrawable(R.drawable.tiger_points));
                ll_tie_poi.setBackground(getResources().getDrawable(R.drawable.tie));
                optionID = "1";
            }
        });

        // Same pattern for tie, which is sent to the server as option "3".
        ll_tie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_tie.setScaleX(1.1f);
                ll_tie.setScaleY(1.1f);
                ll_dragon.setScaleX(1.0f);
                ll_dragon.setScaleY(1.0f);
                ll_tiger.setScaleX(1.0f);
                ll_tiger.setScaleY(1.0f);
                ll_dra_poi.setBackground(getResources().getDrawable(R.drawable.dragon_points));
                ll_tig_poi.setBackground(getResources().getDrawable(R.drawable.tiger_points));
                ll_tie_poi.setBackground(getResources().getDrawable(R.drawable.tap_tie));
                optionID = "3";
            }
        });

        // Same pattern for tiger, which is sent to the server as option "2".
        ll_tiger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_tiger.setScaleX(1.1f);
                ll_tiger.setScaleY(1.1f);
                ll_dragon.setScaleX(1.0f);
                ll_dragon.setScaleY(1.0f);
                ll_tie.setScaleX(1.0f);
                ll_tie.setScaleY(1.0f);
                ll_dra_poi.setBackground(getResources().getDrawable(R.drawable.dragon_points));
                ll_tig_poi.setBackground(getResources().getDrawable(R.drawable.tap_tig));
                ll_tie_poi.setBackground(getResources().getDrawable(R.drawable.tie));
                optionID = "2";
            }
        });

        // Places a bet of 10 on the chosen side. The checks run in order: no side chosen, then an
        // empty wallet, then a closing activity; only when all pass is the request started.
        t_chips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // optionID is "0" at start-up and after each reset, so a side has to be picked
                // again every round before a chip is accepted.
                if(optionID.equalsIgnoreCase("0")){
                    Toast.makeText(DragonTigerActivity.this, "Please select one option to bet", Toast.LENGTH_SHORT).show();
                }else if(txt_bal.getText().toString().equalsIgnoreCase("₹ 0.00")){
                    Toast.makeText(DragonTigerActivity.this, "Please add balance in wallet to bet", Toast.LENGTH_SHORT).show();
                }else if(!isFinishing()){
                    // Locks the side for the rest of the round; the place-bet banner's end enables
                    // the three areas again.
                    ll_dragon.setEnabled(false);
                    ll_tie.setEnabled(false);
                    ll_tiger.setEnabled(false);
                    // The betting request reads this field on the background thread when it builds
                    // its body, so it has to be set before execute is called.
                    amount = "10";
                    // AsyncTask.execute runs tasks one at a time on a shared background thread, so
                    // quick repeated taps queue their bets and send them in tap order.
                    new executeBettingAPI().execute();
                    // The total grows as soon as the request is started, without waiting for the
                    // reply. Example: a 10 tap followed by another 10 tap makes betAmt 20 and the
                    // label "₹ 20".
                    betAmt = betAmt+10;
                    txt_bet_amt.setText("\u20b9 " + betAmt);
                }
            }
        });

        // Same flow as the 10 chip with a stake of 50, so a 10 tap then a 50 tap gives "₹ 60".
        f_chips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(optionID.equalsIgnoreCase("0")){
                    Toast.makeText(DragonTigerActivity.this, "Please select one option to bet", Toast.LENGTH_SHORT).show();
                }else if(txt_bal.getText().toString().equalsIgnoreCase("₹ 0.00")){
                    Toast.makeText(DragonTigerActivity.this, "Please add balance in wallet to bet", Toast.LENGTH_SHORT).show();
                }else if(!isFinishing()){
                    ll_dragon.setEnabled(false);
                    ll_tie.setEnabled(false);
                    ll_tiger.setEnabled(false);
                    amount = "50";
                    new executeBettingAPI().execute();
                    betAmt = betAmt+50;
                    txt_bet_amt.setText("\u20b9 " + betAmt);
                }
            }
        });

        // Same flow as the 10 chip with a stake of 100.
        h_chips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(optionID.equalsIgnoreCase("0")){
                    Toast.makeText(DragonTigerActivity.this, "Please select one option to bet", Toast.LENGTH_SHORT).show();
                }else if(txt_bal.getText().toString().equalsIgnoreCase("₹ 0.00")){
                    Toast.makeText(DragonTigerActivity.this, "Please add balance in wallet to bet", Toast.LENGTH_SHORT).show();
                }else if(!isFinishing()){
                    ll_dragon.setEnabled(false);
                    ll_tie.setEnabled(false);
                    ll_tiger.setEnabled(false);
                    amount = "100";
                    new executeBettingAPI().execute();
                    betAmt = betAmt+100;
                    txt_bet_amt.setText("\u20b9 " + betAmt);
                }
            }
        });

        // Same flow as the 10 chip with a stake of 250.
        tf_chips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(optionID.equalsIgnoreCase("0")){
                    Toast.makeText(DragonTigerActivity.this, "Please select one option to bet", Toast.LENGTH_SHORT).show();
                }else if(txt_bal.getText().toString().equalsIgnoreCase("₹ 0.00")){
                    Toast.makeText(DragonTigerActivity.this, "Please add balance in wallet to bet", Toast.LENGTH_SHORT).show();
                }else if(!isFinishing()){
                    ll_dragon.setEnabled(false);
                    ll_tie.setEnabled(false);
                    ll_tiger.setEnabled(false);
                    amount = "250";
                    new executeBettingAPI().execute();
                    betAmt = betAmt+250;
                    txt_bet_amt.setText("\u20b9 " + betAmt);
                }
            }
        });

        // Same flow as the 10 chip with a stake of 500.
        fh_chips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(optionID.equalsIgnoreCase("0")){
                    Toast.makeText(DragonTigerActivity.this, "Please select one option to bet", Toast.LENGTH_SHORT).show();
                }else if(txt_bal.getText().toString().equalsIgnoreCase("₹ 0.00")){
                    Toast.makeText(DragonTigerActivity.this, "Please add balance in wallet to bet", Toast.LENGTH_SHORT).show();
                }else if(!isFinishing()){
                    ll_dragon.setEnabled(false);
                    ll_tie.setEnabled(false);
                    ll_tiger.setEnabled(false);
                    amount = "500";
                    new executeBettingAPI().execute();
                    betAmt = betAmt+500;
                    txt_bet_amt.setText("\u20b9 " + betAmt);
                }
            }
        });

        // Gives this image the shake returned by shakeError, which plays when the view is next
        // drawn.
        iv_extra_p1.setAnimation(shakeError());

        // Starts the first round: the room task fetches the room and starts its countdown, the
        // recent-results task fills the history row, and the wallet call updates the balance
        // through onWebRequestResponse. The two tasks run one after the other on AsyncTask's
        // serial executor.
        if(!isFinishing()) {
            new executeGetBetRoom().execute();
            new executeGetRoomResult().execute();
            getUserWallet();
        }
    }

    /**
     * The reply arrives in onWebRequestResponse, where request id ID_GET_USER_BALANCE is routed to
     * the balance handler.
     */
    private void getUserWallet(){
        displayProgressBar(false);
        getWebRequestHelper().getWalletDetailUrl(this);
    }

    /**
     * Writes the balance as currency_symbol followed by the wallet's total balance. Nothing
     * changes when there is no user model or wallet yet, so the label keeps its previous text.
     */
    private void setUserWallet(){
        if(getUserModel() != null && getUserModel().getWalletModel() != null){
            WalletModel walletModel = getUserModel().getWalletModel();
            txt_bal.setText(currency_symbol+walletModel.getTotalBalance());
        }
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        // The progress bar is dismissed for every response, before the base class handles it and
        // before this class checks the request id.
        dismissProgressBar();
        super.onWebRequestResponse(webRequest);
        // ID_GET_USER_BALANCE is the wallet detail request
        if(webRequest.getWebRequestId() == WebRequestConstants.ID_GET_USER_BALANCE){
            handleUserBalanceResponse(webRequest);
        }
    }

    /**
     * Only a parsed response whose error flag is false updates the stored wallet and the label. A
     * null or error response leaves both as they were and shows nothing.
     */
    private void handleUserBalanceResponse(WebRequest webRequest){
        WalletResponseModel responseModel = webRequest.getResponsePojo(WalletResponseModel.class);
        if(responseModel != null && responseModel.isError() == false){
            // Stores the wallet on the shared user model first, because setUserWallet reads it
            // back from there rather than taking it as an argument.
            getUserModel().setWalletModel(responseModel.getData());
            setUserWallet();
        }
    }

    /**
     * Builds a horizontal shake: CycleInterpolator(12) turns the 0 to 10 pixel move into 12 sine
     * cycles over 7000 ms, about 583 ms each, so the view swings between -10 and +10 pixels from
     * its place. It plays once, since no repeat count is set.
     */
    public TranslateAnimation shakeError() {
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(7000);
        shake.setInterpolator(new CycleInterpolator(12));
        return shake;
    }

    /**
     * Fetches the open room. The call blocks, so it must run on a background thread, as
     * executeGetBetRoom does. A status of "true" stores roomID, starts the betting countdown and
     * its chain of end-of-betting steps, and starts the three counter animations. Other answers
     * only show a message. The only value returned is null, and targetURL is not read.
     */
    public String serverRequestForBetRoom(String targetURL) {
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        // The room endpoint takes no parameters, so the JSON body is empty and only the token
        // header identifies the user.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        Request request = new Request.Builder()
                .url("https://api.example/api/v1/dragon-tiger/room")
                .method("POST",  body)
                .addHeader("Authorization", "Bearer " + userPrefs.getLoggedInUser().getToken())
                .addHeader("Cookie", "csrf_cookie_name=CSRF_COOKIE_PLACEHOLDER")
                .build();
        // response stays null only when execute throws IOException; that skips the inner try and
        // its finally, so response.close runs only on a real response.
        Response response = null;
        try {
            // execute blocks this background thread until the server answers or the call fails.
            response = client.newCall(request).execute();
            try {
                // The body is read only inside the handled status branches; the finally below closes
                // the response in every case. A missing "status" key throws JSONException, which is
                // caught below.
                if(response.code() == 200) {
                    String res = response.body().string();
                    final JSONObject jsonObjectResult = new JSONObject(res);

                    // The flag is compared as a string without regard to case, so "true" and
                    // "TRUE" are treated alike. A value that is neither "true" nor "false" leaves
                    // the screen as it is.
                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        // Views may only be touched on the main thread, so the parsed result is
                        // handed over there while this thread goes on to close the response.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Remaining betting time in milliseconds
                                    valTimer = Integer.parseInt(jsonObjectResult.getJSONObject("data").getString("room_bet_close_time"))-Integer.parseInt(""+System.currentTimeMillis()/ 1000);
                                    // Example: a close time of 1700000090 and a current time of
                                    // 1700000000 give 90 seconds, so valTimer becomes 90000 and
                                    // the countdown starts near "1m 30s". A non-numeric close time
                                    // throws NumberFormatException, which the catch below takes,
                                    // so nothing here changes and no countdown starts.
                                    valTimer = valTimer*1000;

                                    // The bet and result requests both read roomID from their
                                    // background threads, so it is set here before the countdown
                                    // that leads to the result request starts.
                                    roomID = jsonObjectResult.getJSONObject("data").getString("room_unique_id");
                                    txt_room_id.setText(roomID);
                                    // These coins mark that a room is open; the reset after the
                                    // result hides them again.
                                    iv_coins_tig.setVisibility(View.VISIBLE);
                                    iv_coins_drg.setVisibility(View.VISIBLE);
                                    iv_coins_tie.setVisibility(View.VISIBLE);

                                    // Ticks once a second for the betting window. A valTimer of
                                    // zero or less makes CountDownTimer call onFinish straight
                                    // away, so betting closes immediately for a room whose close
                                    // time has passed.
                                    new CountDownTimer(valTimer, 1000) {

                                        public void onTick(long millisUntilFinished) {
                                            // Example: 89500 ms left gives 1 minute and 29
                                            // seconds, shown as "1m 29s". Minutes wrap at 60, so
                                            // 3700000 ms left shows as "1m 40s" rather than "61m
                                            // 40s".
                                            NumberFormat f = new DecimalFormat("0");
                                            long min = (millisUntilFinished / (60 * 1000) % 60);
                                            long sec = (millisUntilFinished / 1000) % 60;
                                            time_in_seconds = (int)sec;
                                            time_in_minute = (int)min;
                                            txt_timer.setText(f.format(min) + "m " + f.format(sec) + "s");
                                        }

                                        @Override
                                        public void onFinish() {
                                            txt_timer.setText("0m 0s");
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    gif_ltr.setVisibility(View.GONE);
                                                    gif_rtl.setVisibility(View.GONE);
                                                    gif_dra1.setVisibility(View.GONE);
                                                    gif_tig1.setVisibility(View.GONE);
                                                    gif_tie3.setVisibility(View.GONE);
                                                    iv_coins_drg_m.setVisibility(View.VISIBLE);
                                                    iv_coins_tig_m.setVisibility(View.VISIBLE);
                                                    iv_coins_tie_m.setVisibility(View.VISIBLE);
                                                    iv_stop_bet.setVisibility(View.VISIBLE);
                                                    // The banner's slide is attached with setAnimation,
                                                    // so it plays on the next draw, and its listener
                                                    // drives the next step.
                                                    Animation slide = AnimationUtils.loadAnimation(DragonTigerActivity.this, R.anim.push_out_right);
                                                    iv_stop_bet.setAnimation(slide);
                                                    slide.setAnimationListener(new Animation.AnimationListener() {
                                                        @Override
                                                        public void onAnimationStart(Animation animation) {

                                                        }

                                                        @Override
                                                        public void onAnimationEnd(Animation animation) {
                                                            new CountDownTimer(6000, 1000) {
                                                                public void onTick(long millisUntilFinished) {
                                                                    NumberFormat f = new DecimalFormat("0");
                                                                    long min = (millisUntilFinished / (60 * 1000) % 60);
                                                                    long sec = (millisUntilFinished / 1000) % 60;
                                                                    time_in_seconds = (int)sec;
                                                                    time_in_minute = (int)min;
                                                                    // Uses the same minute and second split as the
                                                                    // betting countdown, with a "Free Time" prefix to
                                                                    // tell the two periods apart.
                                                                    txt_timer.setText("Free Time "+f.format(min) + "m " + f.format(sec) + "s");
                                                                }
                                                                @Override
                                                                public void onFinish() {
                                                                    txt_timer.setText("0m 0s");
                                                                    // Timers keep firing after the user leaves the
                                                                    // screen, so this check stops a result request and
                                                                    // its dialog from starting for a closing activity.
                                                                    if(!isFinishing()) {
                                                                        new executeResult().execute();
                                                                    }
                                                                }
                                                            }.start();
                                                            iv_stop_bet.setVisibility(View.GONE);
                                                        }

                                                        @Override
                                                        public void onAnimationRepeat(Animation animation) {

                                                        }
                                                    });
                                                }
                                            }, 1500);

                                        }
                                    }.start();

                                    // Animates the dragon counter from 0 up to a random target
                                    // over the betting window, so it finishes as betting closes.
                                    // The target is not tied to any server data.
                                    ValueAnimator animator = new ValueAnimator();
                                    // The end value is an Integer, which matches the Integer
                                    // evaluator set below; without that evaluator, ValueAnimator
                                    // could not interpolate these object values.
                                    animator.setObjectValues(0, getSixDigitRandomNumberString());

                                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator animation) {
                                            if(!animation.getAnimatedValue().equals(100)) {
                                                txt_drg_count.setText(String.valueOf(animation.getAnimatedValue()));
                                            }
                                        }
                                    });
                                    // Receives the fraction after ValueAnimator's default
                                    // accelerate-decelerate interpolator. Example: a target of
                                    // 500000 over 90000 ms reaches a fraction of 0.5 at 45 s,
                                    // showing 250000.
                                    animator.setEvaluator(new TypeEvaluator<Integer>() {
                                        public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                                            return Math.round(startValue + (endValue - startValue) * fraction);
                                        }
                                    });
                                    // ValueAnimator.setDuration throws for a negative duration, so
                                    // when the close time has passed the counters take no time.
                                    animator.setDuration(Math.max(valTimer, 0));
                                    animator.start();

                                    // Same scheme for the tie counter, but with a four-digit
                                    // target between 0 and 9998.
                                    ValueAnimator animator2 = new ValueAnimator();
                                    animator2.setObjectValues(0, getFourDigitRandomNumberString());

                                    animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator animation) {
                                            if(!animation.getAnimatedValue().equals(100)) {
                                                txt_tie_count.setText(String.valueOf(animation.getAnimatedValue()));
                                            }
                                        }
                                    });
                                    animator2.setEvaluator(new TypeEvaluator<Integer>() {
                                        public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                                            return Math.round(startValue + (endValue - startValue) * fraction);
                                        }
                                    });
                                    animator2.setDuration(Math.max(valTimer, 0));
                                    animator2.start();

                                    // Same scheme as the dragon counter for the tiger counter,
                                    // with its own six-digit random target.
                                    ValueAnimator animator3 = new ValueAnimator();
                                    animator3.setObjectValues(0, getSixDigitRandomNumberString());

                                    animator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator animation) {
                                            if(!animation.getAnimatedValue().equals(100)) {
                                                txt_tig_count.setText(String.valueOf(animation.getAnimatedValue()));
                                            }
                                        }
                                    });
                                    animator3.setEvaluator(new TypeEvaluator<Integer>() {
                                        public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                                            return Math.round(startValue + (endValue - startValue) * fraction);
                                        }
                                    });
                                    animator3.setDuration(Math.max(valTimer, 0));
                                    animator3.start();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                    }else if(jsonObjectResult.getString("status").equalsIgnoreCase("false")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Anchored to the content view so it shows over the whole
                                    // layout. The empty listener still makes the white "!" action
                                    // appear, and tapping it dismisses the snackbar.
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {
                                        }
                                    });
                                    snackbar.show();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                }else if(response.code() == 400){

                    // For 400, 500 and 401 replies the message is shown whichever status flag
                    // comes back, and no room is loaded. Other status codes are neither read nor
                    // shown.
                    String res = response.body().string();
                    final JSONObject jsonObjectResult = new JSONObject(res);

                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {

                                        }
                                    });
                                    snackbar.show();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });

                    }else if(jsonObjectResult.getString("status").equalsIgnoreCase("false")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {
                                        }
                                    });
                                    snackbar.show();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        });
                    }

                }else if(response.code() == 500){

                    String res = response.body().string();
                    final JSONObject jsonObjectResult = new JSONObject(res);

                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {
                                        }
                                    });
                                    snackbar.show();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });

                    }else if(jsonObjectResult.getString("status").equalsIgnoreCase("false")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {
                                        }
                                    });
                                    snackbar.show();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                }else if(response.code() == 401){

                    String res = response.body().string();
                    final JSONObject jsonObjectResult = new JSONObject(res);

                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {

                                        }
                                    });
                                    snackbar.show();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        });
                    }else if(jsonObjectResult.getString("status").equalsIgnoreCase("false")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {
                                        }
                                    });
                                    snackbar.show();
                                }catch (Exception e){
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
            } finally {
                // Runs after every handled or caught case in the inner try, so the body is
                // released even when parsing fails.
                response.close();
            }
        }catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns an Integer from 0 to 999998, because nextInt's bound is exclusive. The zero-padded
     * format and parse give back the same number, so 42 becomes "000042" and then 42 again.
     */
    public static Integer getSixDigitRandomNumberString(){
        Random rnd = new Random();
        int number = rnd.nextInt(999999);
        return Integer.parseInt(String.format("%06d", number));
    }

    /**
     * Returns an Integer from 0 to 9998; the padding round trip leaves the value unchanged, so 7
     * becomes "0007" and then 7.
     */
    public static Integer getFourDigitRandomNumberString(){
        Random rnd = new Random();
        int number = rnd.nextInt(9999);
        return Integer.parseInt(String.format("%04d", number));
    }

    /**
     * Runs the room request in the background behind a blocking wait dialog. Every shown caller
     * creates and executes it from main-thread code, as AsyncTask.execute requires.
     */
    public class executeGetBetRoom extends AsyncTask<Void, Void, Void> {

        /**
         * Built when the task object is created, which happens on the main thread in each shown
         * use.
         */
        final Dialog dialog = new Dialog(DragonTigerActivity.this);

        @Override
        protected void onPreExecute() {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_wait);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The user cannot dismiss it, so it stays until onPostExecute runs. Because the
            // request method catches its own errors, onPostExecute runs even when the call fails.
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
        protected void onPostExecute(Void result) {
            // Screen updates posted by the request through runOnUiThread were queued on the main
            // thread before this step, so they run before the wait dialog goes away.
            dialog.dismiss();
            super.onPostExecute(result);
        }
    }

    /**
     * Sends one bet as a multipart form and blocks until the reply arrives, so it runs only inside
     * executeBettingAPI. A "true" status refreshes the wallet; otherwise a message or the
     * cannot-place dialog is shown. The only value returned is null.
     */
    public String serverRequestForBettingAPI(String targetURL) {

        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        // All three form values are read from the fields when this body is built. Example: dragon
        // chosen and the 50 chip tapped sends room as roomID, amount "50" and option "1".
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("room", roomID)
                .addFormDataPart("amount",amount)
                .addFormDataPart("option", optionID)
                .build();
        Request request = new Request.Builder()
                .url("https://api.example/api/v1/dragon-tiger/betting")
                .method("POST", body)
                .addHeader("Authorization", "Bearer " + userPrefs.getLoggedInUser().getToken())
                .build();
        Response response = null;
        try {
            response = client.newCall(request).execute();
            try {
                if(response.code() == 200) {
                    String res = response.body().string();
                    final JSONObject jsonObjectResult = new JSONObject(res);

                    // A successful bet triggers a wallet refresh, which is how the deducted stake
                    // reaches txt_bal.
                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Runs here on the main thread because getUserWallet shows the
                                    // progress bar before calling the web request helper.
                                    getUserWallet();

                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });

                    }else if(jsonObjectResult.getString("status").equalsIgnoreCase("false")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {
                                        }
                                    });
                                    snackbar.show();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }else if(response.code() == 400){

                    // For a 400 reply, a "true" flag shows the message, while a "false" flag is
                    // read as a form error.
                    String res = response.body().string();
                    final JSONObject jsonObjectResult = new JSONObject(res);

                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {


                                        }
                                    });
                                    snackbar.show();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });

                    }else if(jsonObjectResult.getString("status").equalsIgnoreCase("false")){

                        // Uses the formErrors object instead of the message. A missing formErrors
                        // object throws, and the catch below takes it, so nothing is shown.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // An amount error wins when both keys are present and opens
                                    // the blocking cannot-place dialog; a room error shows that
                                    // error's text in a snackbar. Neither key means nothing is
                                    // shown.
                                    if(jsonObjectResult.getJSONObject("formErrors").has("amount")){
                                        showCannotPlaceDailog("You do not have enough\nmoney please add amount in your wallet!");
                                    }else if(jsonObjectResult.getJSONObject("formErrors").has("room")){
                                        Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getJSONObject("formErrors").getString("room"), Snackbar.LENGTH_SHORT);
                                        snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                        snackbar.setAction("!", new View.OnClickListener() {
                                            public void onClick(View v) {


                                            }
                                        });
                                        snackbar.show();
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                }else if(response.code() == 500){

                    // For 500 and 401 replies, as in the room request, the message is shown
                    // whatever the flag.
                    String res = response.body().string();
                    final JSONObject jsonObjectResult = new JSONObject(res);

                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {


                                        }
                                    });
                                    snackbar.show();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        });

                    }else if(jsonObjectResult.getString("status").equalsIgnoreCase("false")){

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {


                                        }
                                    });
                                    snackbar.show();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                }else if(response.code() == 401){

                    String res = response.body().string();
                    final JSONObject jsonObjectResult = new JSONObject(res);

                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {


                                        }
                                    });
                                    snackbar.show();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        });

                    }else if(jsonObjectResult.getString("status").equalsIgnoreCase("false")){

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {

                                        }
                                    });
                                    snackbar.show();
                                }catch (Exception e){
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
            } finally {
                // Releases the response whatever happened in the status and JSON handling above.
                response.close();
            }
        }catch (IOException e) {
            e.printStackTrace();
        }
        // The only value returned is null; the caller ignores it.
        return null;
    }

    /**
     * One instance is made per accepted chip tap, so each bet gets its own wait dialog. The serial
     * executor queues instances made by quick repeated taps behind each other.
     */
    public class executeBettingAPI extends AsyncTask<Void, Void, Void> {

        final Dialog dialog = new Dialog(DragonTigerActivity.this);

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
            serverRequestForBettingAPI("");
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            dialog.dismiss();
            super.onPostExecute(result);
        }
    }

    /**
     * Runs the result request behind a wait dialog. Unlike the other tasks, it checks isFinishing
     * on both sides, because it starts from a timer that can fire after the user leaves.
     */
    public class executeResult extends AsyncTask<Void, Void, Void> {

        final Dialog dialog = new Dialog(DragonTigerActivity.this);

        @Override
        protected void onPreExecute() {
            // The dialog is shown only for an activity that is not closing, and onPostExecute
            // dismisses it under the same check.
            if(!isFinishing()) {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_wait);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.show();
            }
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            serverRequestForResult("");
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if(!isFinishing()) {
                dialog.dismiss();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Fetches the winner of roomID and plays the reveal. After a "true" response: a 500 ms wait,
     * then the dragon card flips to its face. 1200 ms after the dragon card has shrunk, the tiger
     * card flips. The winning banner appears 1500 ms after the tiger card has shrunk, and the
     * table resets 3800 ms after that point. 1500 ms after the reset, the place-bet banner slides
     * in and the next room is fetched. Any other answer, or a failed request, fetches the next
     * room at once. Like the other requests, it is blocking and must run off the main thread.
     */
    public String serverRequestForResult(String targetURL) {
        // Asks for the winner of one room, the one the countdown just closed.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        // Only the room is sent. roomID still holds the closed round's room here, because the next
        // room is fetched only at the end of the reveal or at the end of this method.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("room", roomID)
                .build();
        Request request = new Request.Builder()
                .url("https://api.example/api/v1/dragon-tiger/single-room-result")
                .method("POST", body)
                .addHeader("Authorization", "Bearer " + userPrefs.getLoggedInUser().getToken())
                .build();
        Response response = null;
        // Set once the reveal is posted; the reveal fetches the next room at its end. Any other
        // outcome fetches it at the end of this method, so the rounds go on.
        boolean revealed = false;
        try {
            response = client.newCall(request).execute();
            try {
                if(response.code() == 200) {

                    String res = response.body().string();
                    final JSONObject jsonObjectResult = new JSONObject(res);

                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        // Set on this background thread before the reveal is posted, so the check
                        // at the end of the method sees it and does not fetch a second room.
                        revealed = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Flip the dragon card, then the tiger card, then show the winner and reset the table
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            // oa1 and oa2 form a flip of the dragon card: shrink
                                            // its width to zero, swap the image, then grow it
                                            // back. They use ValueAnimator's default 300 ms
                                            // duration, as no duration is set.
                                            final ObjectAnimator oa1 = ObjectAnimator.ofFloat(iv_card, "scaleX", 1f, 0f);
                                            final ObjectAnimator oa2 = ObjectAnimator.ofFloat(iv_card, "scaleX", 0f, 1f);
                                            oa1.setInterpolator(new DecelerateInterpolator());
                                            oa2.setInterpolator(new AccelerateDecelerateInterpolator());

                                            // Same shrink and grow pair for the tiger card. oa3's
                                            // listener is added only when the 1200 ms delay has
                                            // passed.
                                            final ObjectAnimator oa3 = ObjectAnimator.ofFloat(iv_card2, "scaleX", 1f, 0f);
                                            final ObjectAnimator oa4 = ObjectAnimator.ofFloat(iv_card2, "scaleX", 0f, 1f);
                                            oa3.setInterpolator(new DecelerateInterpolator());
                                            oa4.setInterpolator(new AccelerateDecelerateInterpolator());

                                            // Changing the image while the card has zero width
                                            // hides the swap, so the card seems to turn over.
                                            oa1.addListener(new AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    super.onAnimationEnd(animation);
                                                    try {
                                                        // Picasso loads the image asynchronously, so the
                                                        // face may appear after the grow animation has
                                                        // started or finished.
                                                        Picasso.get().load(jsonObjectResult.getJSONObject("data").getString("dragon_card_img")).into(iv_card);
                                                        // The 1200 ms wait is counted from the end of the
                                                        // dragon card's shrink, so the tiger card turns
                                                        // after the dragon card has settled.
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                oa3.addListener(new AnimatorListenerAdapter() {
                                                                    @Override
                                                                    public void onAnimationEnd(Animator animation) {
                                                                        super.onAnimationEnd(animation);
                                                                        try {
                                                                            Picasso.get().load(jsonObjectResult.getJSONObject("data").getString("tiger_card_img")).into(iv_card2);


                                                                            try {
                                                                                // The winner name is compared without regard to
                                                                                // case. A name other than Dragon, Tiger or Tie shows
                                                                                // no banner, but the reset below is still scheduled.
                                                                                if(jsonObjectResult.getJSONObject("data").getString("win_option_name").equalsIgnoreCase("Dragon")){
                                                                                    final Animation blink = AnimationUtils.loadAnimation(DragonTigerActivity.this, R.anim.blink);
                                                                                    iv_dragon.setAnimation(blink);
                                                                                    // The winning side's icon blinks at once, and its
                                                                                    // banner appears 1500 ms later.
                                                                                    new Handler().postDelayed(new Runnable() {
                                                                                        @Override
                                                                                        public void run() {
                                                                                            ll_dra_win.setVisibility(View.VISIBLE);
                                                                                        }
                                                                                    }, 1500);
                                                                                }else if(jsonObjectResult.getJSONObject("data").getString("win_option_name").equalsIgnoreCase("Tiger")){
                                                                                    final Animation blink = AnimationUtils.loadAnimation(DragonTigerActivity.this, R.anim.blink);
                                                                                    iv_tiger.setAnimation(blink);
                                                                                    new Handler().postDelayed(new Runnable() {
                                                                                        @Override
                                                                                        public void run() {
                                                                                            ll_tig_win.setVisibility(View.VISIBLE);
                                                                                        }
                                                                                    }, 1500);
                                                                                }else if(jsonObjectResult.getJSONObject("data").getString("win_option_name").equalsIgnoreCase("Tie")){
                                                                                    // A tie has no icon to blink, so only the tie banner
                                                                                    // is shown, after the same 1500 ms.
                                                                                    new Handler().postDelayed(new Runnable() {
                                                                                        @Override
                                                                                        public void run() {
                                                                                            ll_tie_win.setVisibility(View.VISIBLE);
                                                                                        }
                                                                                    }, 1500);
                                                                                }
                                                                            } catch (JSONException e) {
                                                                                e.printStackTrace();
                                                                            }

                                                                            // The reset starts 3800 ms after the tiger card has
                                                                            // shrunk, so a winner banner shown at 1500 ms stays
                                                                            // visible for about 2300 ms.
                                                                            new Handler().postDelayed(new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    // These local animators hide the outer oa1 and oa2.
                                                                                    // They turn the dragon card face down with a single
                                                                                    // flip, and the tiger card switches to the card back
                                                                                    // at the same moment without a flip.
                                                                                    final ObjectAnimator oa1 = ObjectAnimator.ofFloat(iv_card, "scaleX", 1f, 0f);
                                                                                    final ObjectAnimator oa2 = ObjectAnimator.ofFloat(iv_card, "scaleX", 0f, 1f);
                                                                                    oa1.setInterpolator(new DecelerateInterpolator());
                                                                                    oa2.setInterpolator(new AccelerateDecelerateInterpolator());

                                                                                    oa1.addListener(new AnimatorListenerAdapter() {
                                                                                        @Override
                                                                                        public void onAnimationEnd(Animator animation) {
                                                                                            super.onAnimationEnd(animation);

                                                                                            iv_card.setImageResource(R.drawable.card);
                                                                                            iv_card2.setImageResource(R.drawable.card);

                                                                                            oa2.start();
                                                                                        }
                                                                                    });

                                                                                    oa1.start();

                                                                                    // The table is cleared as the flip begins: every
                                                                                    // coin image and every winner banner is hidden.
                                                                                    iv_coins_tig.setVisibility(View.GONE);
                                                                                    iv_coins_drg.setVisibility(View.GONE);
                                                                                    iv_coins_tie.setVisibility(View.GONE);
                                                                                    iv_coins_drg_m.setVisibility(View.GONE);
                                                                                    iv_coins_tig_m.setVisibility(View.GONE);
                                                                                    iv_coins_tie_m.setVisibility(View.GONE);
                                                                                    ll_dra_win.setVisibility(View.GONE);
                                                                                    ll_tig_win.setVisibility(View.GONE);
                                                                                    ll_tie_win.setVisibility(View.GONE);

                                                                                    // 1500 ms after the table is cleared, the place-bet
                                                                                    // banner slides in and the next room is requested.
                                                                                    new Handler().postDelayed(new Runnable() {
                                                                                        @Override
                                                                                        public void run() {
                                                                                            iv_place_bet.setVisibility(View.VISIBLE);

                                                                                            Animation slide = AnimationUtils.loadAnimation(DragonTigerActivity.this, R.anim.push_out_right);
                                                                                            iv_place_bet.setAnimation(slide);
                                                                                            slide.setAnimationListener(new Animation.AnimationListener() {
                                                                                                @Override
                                                                                                public void onAnimationStart(Animation animation) {

                                                                                                }

                                                                                                @Override
                                                                                                public void onAnimationEnd(Animation animation) {
                                                                                                    // When the banner's slide ends, the round state goes
                                                                                                    // back to its start: no stake, no chosen side, side
                                                                                                    // areas enabled at normal size and betting
                                                                                                    // animations visible.
                                                                                                    betAmt = 0;
                                                                                                    // Clears the total to just the currency sign rather
                                                                                                    // than "₹ 0".
                                                                                                    txt_bet_amt.setText("\u20b9 ");

                                                                                                    iv_place_bet.setVisibility(View.GONE);

                                                                                                    gif_ltr.setVisibility(View.VISIBLE);
                                                                                                    gif_rtl.setVisibility(View.VISIBLE);
                                                                                                    gif_dra1.setVisibility(View.VISIBLE);
                                                                                                    gif_tig1.setVisibility(View.VISIBLE);
                                                                                                    gif_tie3.setVisibility(View.VISIBLE);
                                                                                                    iv_coins_drg_m.setVisibility(View.GONE);
                                                                                                    iv_coins_tig_m.setVisibility(View.GONE);
                                                                                                    iv_coins_tie_m.setVisibility(View.GONE);

                                                                                                    // Undoes the lock from the first chip tap of the
                                                                                                    // finished round.
                                                                                                    ll_dragon.setEnabled(true);
                                                                                                    ll_tie.setEnabled(true);
                                                                                                    ll_tiger.setEnabled(true);

                                                                                                    ll_tiger.setScaleX(1.0f);
                                                                                                    ll_tiger.setScaleY(1.0f);
                                                                                                    ll_dragon.setScaleX(1.0f);
                                                                                                    ll_dragon.setScaleY(1.0f);
                                                                                                    ll_tie.setScaleX(1.0f);
                                                                                                    ll_tie.setScaleY(1.0f);
                                                                                                    ll_dra_poi.setBackground(getResources().getDrawable(R.drawable.dragon_points));
                                                                                                    ll_tig_poi.setBackground(getResources().getDrawable(R.drawable.tiger_points));
                                                                                                    ll_tie_poi.setBackground(getResources().getDrawable(R.drawable.tie));
                                                                                                    // From here on, chip taps refuse until the player
                                                                                                    // chooses a side for the new round.
                                                                                                    optionID = "0";
                                                                                                }

                                                                                                @Override
                                                                                                public void onAnimationRepeat(Animation animation) {

                                                                                                }
                                                                                            });

                                                                                            // The next room and the recent results, now with
                                                                                            // this round, are fetched as soon as the place-bet
                                                                                            // banner starts. The countdown and counters
                                                                                            // therefore begin while the banner is still sliding
                                                                                            // and before the reset in onAnimationEnd runs.
                                                                                            if(!isFinishing()) {
                                                                                                new executeGetBetRoom().execute();
                                                                                                new executeGetRoomResult().execute();
                                                                                            }
                                                                                        }
                                                                                    }, 1500);
                                                                                }
                                                                            }, 3800);

                                                                        } catch (JSONException e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        // Started after the image request and the scheduling
                                                                        // above, so the tiger card grows back while its face
                                                                        // loads.
                                                                        oa4.start();
                                                                    }
                                                                });

                                                                // Listener first, then start, so the tiger card's
                                                                // end callback is in place before oa3 can finish.
                                                                oa3.start();


                                                            }
                                                        }, 1200);
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                    // Grows the dragon card back once its image request
                                                    // and the 1200 ms step are set up.
                                                    oa2.start();
                                                }
                                            });

                                            // The chain starts here, 500 ms after the result
                                            // arrived, with the dragon card shrinking.
                                            oa1.start();
                                        }
                                    }, 500);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                    }else if(jsonObjectResult.getString("status").equalsIgnoreCase("false")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {


                                        }
                                    });
                                    snackbar.show();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }else if(response.code() == 400){

                    String res = response.body().string();
                    final JSONObject jsonObjectResult = new JSONObject(res);

                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {


                                        }
                                    });
                                    snackbar.show();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });

                    }else if(jsonObjectResult.getString("status").equalsIgnoreCase("false")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Shows the room form error. A missing formErrors object or
                                    // room key throws here and is caught below, so nothing is
                                    // shown.
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getJSONObject("formErrors").getString("room"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {


                                        }
                                    });
                                    snackbar.show();

                                    if(jsonObjectResult.getJSONObject("formErrors").has("amount")){

                                    }else  if(jsonObjectResult.getJSONObject("formErrors").has("room")){

                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                }else if(response.code() == 500){

                    String res = response.body().string();
                    final JSONObject jsonObjectResult = new JSONObject(res);

                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {


                                        }
                                    });
                                    snackbar.show();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });

                    }else if(jsonObjectResult.getString("status").equalsIgnoreCase("false")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {
                                        }
                                    });
                                    snackbar.show();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                }else if(response.code() == 401){

                    String res = response.body().string();
                    final JSONObject jsonObjectResult = new JSONObject(res);

                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {


                                        }
                                    });
                                    snackbar.show();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        });

                    }else if(jsonObjectResult.getString("status").equalsIgnoreCase("false")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {

                                        }
                                    });
                                    snackbar.show();
                                }catch (Exception e){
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
            } finally {
                response.close();
            }
        }catch (IOException e) {
            e.printStackTrace();
        }
        // Without a reveal (any other status, status code, parse error or failed call), the next
        // room is requested at once so the rounds continue. It is posted because AsyncTask.execute
        // must be called from the main thread.
        if(!revealed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The posted runnable can run after the user has left, so the closing check is
                    // repeated here.
                    if(!isFinishing()) {
                        new executeGetBetRoom().execute();
                    }
                }
            });
        }
        return null;
    }

    /**
     * Shows a modal message with a single button that closes it. The betting request opens it when
     * the server reports an amount error.
     */
    private void showCannotPlaceDailog(String msg) {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflated against the content view so the layout's own size attributes are honoured, but
        // not attached there; the dialog adds it as its own view.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dailog_can_not_place_dra_tig, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        AppCompatButton btn_go_to_home = dialogView.findViewById(R.id.btn_go_to_home);
        TextView txt_msg = dialogView.findViewById(R.id.txt_msg);

        // Back presses and outside taps do not close it; only the button does.
        builder.setCancelable(false);
        builder.setView(dialogView);

        AlertDialog dailog = builder.create();
        // The dialog window exists once create has run, so its background can be made transparent
        // here, before show, letting the layout's own shape show.
        dailog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        txt_msg.setText(msg);

        btn_go_to_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailog.dismiss();
            }
        });

        dailog.show();
    }

    /**
     * Runs the recent-results request with no wait dialog, so the history row refreshes without
     * blocking the screen.
     */
    public class executeGetRoomResult extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            serverRequestForRoomResult("");
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Fetches the recent room results and rebuilds the history row. The call blocks, so it runs
     * only inside executeGetRoomResult. Other answers show the server's message, and the only
     * value returned is null.
     */
    public String serverRequestForRoomResult(String targetURL) {
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        Request request = new Request.Builder()
                .url("https://api.example/api/v1/dragon-tiger/recent-room-result")
                .method("POST", body)
                .addHeader("Authorization", "Bearer " + userPrefs.getLoggedInUser().getToken())
                .build();
        Response response = null;
        try {
            response = client.newCall(request).execute();
            try {
                if(response.code() == 200) {
                    String res = response.body().string();
                    final JSONObject jsonObjectResult = new JSONObject(res);

                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    // The list sits inside a second "data" field of the outer
                                    // "data" object; a missing level throws and is caught below,
                                    // leaving the row as it was.
                                    final JSONArray jsonArrayRoomItem = jsonObjectResult.getJSONObject("data").getJSONArray("data");
                                    // Cleared before refilling, so each refresh shows exactly the
                                    // server's current list and does not append to the old one.
                                    roomResultModels.clear();
                                    for (int i = 0; i < jsonArrayRoomItem.length(); i++) {
                                        final JSONObject jsonObjectRoomItem = jsonArrayRoomItem.getJSONObject(i);
                                        RecentDragonTigerModel roomResultModel = new RecentDragonTigerModel();
                                        roomResultModel.setRoom(jsonObjectRoomItem.getString("room"));
                                        roomResultModel.setWinner_announce(jsonObjectRoomItem.getString("winner_announce"));
                                        roomResultModel.setWinner_option_id(jsonObjectRoomItem.getString("winner_option_id"));
                                        roomResultModel.setWin_option_name(jsonObjectRoomItem.getString("win_option_name"));
                                        // Each of the four fields must be present in every item,
                                        // or getString throws and the loop stops at that item.
                                        roomResultModels.add(roomResultModel);
                                    }
                                    // A new adapter is created and set each time, so the row
                                    // redraws from the refilled list without a change
                                    // notification.
                                    recentItemsAdapter = new DragonTigerRecentAdapter(DragonTigerActivity.this, roomResultModels);
                                    recyclerview_Records.setAdapter(recentItemsAdapter);

                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                    }else if(jsonObjectResult.getString("status").equalsIgnoreCase("false")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {


                                        }
                                    });
                                    snackbar.show();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }else if(response.code() == 400){

                    String res = response.body().string();
                    final JSONObject jsonObjectResult = new JSONObject(res);

                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {


                                        }
                                    });
                                    snackbar.show();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });

                    }else if(jsonObjectResult.getString("status").equalsIgnoreCase("false")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {


                                        }
                                    });
                                    snackbar.show();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        });
                    }

                }else if(response.code() == 500){

                    String res = response.body().string();
                    final JSONObject jsonObjectResult = new JSONObject(res);

                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {


                                        }
                                    });
                                    snackbar.show();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        });

                    }else if(jsonObjectResult.getString("status").equalsIgnoreCase("false")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {


                                        }
                                    });
                                    snackbar.show();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                }else if(response.code() == 401){

                    String res = response.body().string();
                    final JSONObject jsonObjectResult = new JSONObject(res);

                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {}
                                    });
                                    snackbar.show();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        });

                    }else if(jsonObjectResult.getString("status").equalsIgnoreCase("false")){

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        public void onClick(View v) {
                                        }
                                    });
                                    snackbar.show();
                                }catch (Exception e){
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
            } finally {
                // Closes the response after any of the status branches or caught exceptions above.
                response.close();
            }
        }catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only defers to the base class; countdowns and tasks started earlier are not paused here and
     * keep running.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only defers to the base class; nothing here stops the timers or pending Handler posts, which
     * is why their callbacks check isFinishing.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }
}
