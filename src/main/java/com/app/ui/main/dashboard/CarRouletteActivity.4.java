package com.app.ui.main.dashboard;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.appbase.AppBaseActivity;
import com.app.preferences.UserPrefs;
import com.dranolor.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Car roulette round screen. One room request drives one round: a betting countdown with animated
 * totals, a stop banner, an idle countdown, and then a result request.
 */
@SuppressLint("ClickableViewAccessibility")
public class CarRouletteActivity extends AppBaseActivity{

    /**
     * Static, so the value is shared by every instance of this activity. It holds milliseconds
     * once a room response has been applied.
     */
    public static int valTimer;
    int time_in_seconds,time_in_minute;
    ImageView iv_stop_bet;
    TextView txt_room_id,txt_timer,txt_time_state;
    TextView txt_bet_and,txt_bet_bah;
    /**
     * Sent as the "option" form field; it stays "0" until something else assigns it.
     */
    String optionID="0";
    String roomID,amount;
    UserPrefs userModel;
    int flagAndarWin=0,flagBaharWin=0;
    int round=1;
    /**
     * Shows a non-cancelable wait dialog on the UI thread, runs serverRequestForResult on a
     * background thread, then dismisses the dialog. The Dialog is built in a field initializer, so
     * an instance must be created while the activity is alive. Its context is this activity.
     */
    public class executeResult extends AsyncTask<Void, Void, Void> {
        final Dialog dialog = new Dialog(CarRouletteActivity.this);
        @Override
        protected void onPreExecute() {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_wait);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Without cancel, the user cannot dismiss the dialog while the background work runs;
            // only onPostExecute closes it.
            dialog.setCancelable(false);
            dialog.show();
            super.onPreExecute();
        }

        /**
         * Runs on a background thread, so serverRequestForResult may block here without freezing
         * the UI.
         */
        protected Void doInBackground(Void... args) {
            serverRequestForResult("");
            return null;
        }

        protected void onPostExecute(Void result) {
            dialog.dismiss();
            super.onPostExecute(result);
        }
    }

    /**
     * Blocking request that opens a betting room. It must be called off the main thread, because
     * execute() waits for the network. Every UI change is posted through runOnUiThread. It returns
     * null on every path; results reach the screen only through those posted callbacks. Status
     * codes other than 200, 400, 401 and 500 are dropped with no message. A status field that is
     * neither "true" nor "false" is also dropped.
     */
    public String serverRequestForBetRoom(String targetURL)
    {

        // A new OkHttpClient is built on every call, so no connection pool or cache is shared with
        // other requests.
        OkHttpClient client = new OkHttpClient().newBuilder().build();
        MediaType mediaType = MediaType.parse("text/plain");
        // The POST carries an empty body; only the bearer token and cookie headers identify the
        // caller. getLoggedInUser() must return a user here, because its token is read without a
        // check.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),"");
        final Request request = new Request.Builder().url("https://games.example/api/v1/car-roulette/room").method("POST", body).addHeader("Authorization", "Bearer "+userModel.getLoggedInUser().getToken()).addHeader("Cookie", "csrf_cookie_name=CSRF_COOKIE_VALUE").build();
        try {
            Response response = client.newCall(request).execute();
            try
            {
                // Only a 200 response with status "true" starts a round. For 400, 401 and 500 the
                // server message is shown whichever value status holds.
                if(response.code()==200)
                {
                    String res = response.body().string();
                    final JSONObject jsonObjectResult = new JSONObject(res);
                    // getString returns the field as text, so a JSON boolean true and the string
                    // "true" both match. equalsIgnoreCase also accepts "True".
                    if(jsonObjectResult.getString("status").equalsIgnoreCase("true"))
                    {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Both win flags are cleared at the start of each room, so the
                                    // new round starts with neither set.
                                    flagBaharWin=0;flagAndarWin=0;
                                    // room_bet_close_time is read as epoch seconds. The current
                                    // epoch seconds are subtracted and the result is scaled to
                                    // milliseconds. Example: close 1,000,030 and now 1,000,000
                                    // gives 30, so 30000 ms. Both values go through
                                    // Integer.parseInt, so a value outside int range throws and is
                                    // caught below; in that case neither the countdown nor the bet
                                    // totals start.
                                    valTimer=Integer.parseInt(jsonObjectResult.getJSONObject("data").getString("room_bet_close_time"));
                                    valTimer=valTimer-Integer.parseInt(String.valueOf(System.currentTimeMillis()/1000));
                                    valTimer=valTimer*1000;
                                    // roomID must be set before any bet is placed, because
                                    // serverRequestForBettingAPI sends it as the "room" field.
                                    roomID=jsonObjectResult.getJSONObject("data").getString("room_unique_id");
                                    txt_room_id.setText(jsonObjectResult.getJSONObject("data").getString("room_unique_id"));
                                    // If the close time is already past, valTimer is zero or
                                    // negative and CountDownTimer calls onFinish at once. The stop
                                    // and idle sequence then runs right away. A negative valTimer
                                    // also makes ValueAnimator.setDuration throw further down;
                                    // that is caught below after this timer has already started,
                                    // so the totals are not animated.
                                    new CountDownTimer(valTimer,1000) {
                                        @SuppressLint("SetTextI18n")
                                        @Override
                                        public void onTick(long millis) {
                                            NumberFormat f = new DecimalFormat("0");
                                            // Minutes and seconds are both taken modulo 60, so any
                                            // whole hours are dropped. Example: 75000 ms shows as
                                            // 1m 15s, and 3,675,000 ms shows as 1m 15s as well.
                                            long minutes = (millis / 60000) % 60;
                                            long seconds = (millis / 1000) % 60;
                                            // Both countdowns write these fields on every tick, so
                                            // they hold whichever phase is currently running.
                                            time_in_seconds=(int)seconds;time_in_minute=(int)minutes;
                                            txt_timer.setText((f.format(minutes) + "m " + f.format(seconds) + "s"));
                                            txt_time_state.setText("Time");
                                        }
                                        // The round sequence runs in this order: show 0m 0s, wait
                                        // 1500 ms, then show iv_stop_bet with push_out_right. When
                                        // that animation ends, iv_stop_bet is hidden and a 10 s
                                        // "Idle" countdown runs, followed by executeResult. Each
                                        // step is started from the previous step's callback, so
                                        // reordering them changes what the user sees between
                                        // rounds.
                                        public void onFinish() {
                                            txt_timer.setText("0m " + "0s");
                                            // The no-argument Handler binds to the current
                                            // thread's looper. That is the main thread here, since
                                            // this timer was created inside runOnUiThread.
                                            Handler handler = new Handler();
                                            handler.postDelayed(new Runnable() {
                                                public void run() {
                                                    iv_stop_bet.setVisibility(View.VISIBLE);
                                                    Animation animFadeOut = AnimationUtils.loadAnimation(CarRouletteActivity.this, R.anim.push_out_right);
                                                    iv_stop_bet.setAnimation(animFadeOut);
                                                    animFadeOut.setAnimationListener(new Animation.AnimationListener() {
                                                        @Override
                                                        public void onAnimationStart(Animation animation) {
                                                        }
                                                        @Override
                                                        public void onAnimationEnd(Animation animation) {
                                                            iv_stop_bet.setVisibility(View.GONE);
                                                            // A fixed 10 s idle phase separates the end of
                                                            // betting from the result request.
                                                            new CountDownTimer(10000,1000) {
                                                                @SuppressLint("SetTextI18n")
                                                                @Override
                                                                public void onTick(final long millis) {
                                                                    NumberFormat f = new DecimalFormat("0");
                                                                    long minutes = (millis / 60000) % 60;
                                                                    long seconds = (millis / 1000) % 60;
                                                                    time_in_seconds=(int)seconds;time_in_minute=(int)minutes;
                                                                    txt_timer.setText((f.format(minutes) + "m " + f.format(seconds) + "s"));
                                                                    txt_time_state.setText("Idle");
                                                                }
                                                                @SuppressLint("NewApi")
                                                                @Override
                                                                public void onFinish() {
                                                                     txt_timer.setText("0m " + "0s");
                                                                     // The wait dialog is shown and the request is
                                                                     // started only while the activity is not finishing.
                                                                     // A Dialog needs a live window, and the result is
                                                                     // not wanted once the screen is closing.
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
                                    // The two totals use separate random targets, so they climb to
                                    // different values.
                                    Random r = new Random();
                                    // nextInt(35001) returns 0..35000, so i1 falls in 15000..50000
                                    // inclusive.
                                    int i1 = r.nextInt(50001-15000) + 15000;
                                    @SuppressLint("ObjectAnimatorBinding") ValueAnimator textAnim2 = new ValueAnimator();
                                    textAnim2.setObjectValues(0, i1);
                                    textAnim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        public void onAnimationUpdate(ValueAnimator animation) {
                                            {

                                                // The animated value is floored to a multiple of 200
                                                // before display, so the text steps in 200s.
                                                // Example: 12345 shows as 12200.
                                                if (!animation.getAnimatedValue().equals(100))
                                                    txt_bet_and.setText("\u20B9 "+String.valueOf((Integer.parseInt(animation.getAnimatedValue().toString())/200)*200));
                                            }
                                        }
                                    });
                                    // The evaluator adds 200 to every interpolated value. With
                                    // start 0 and end i1 the shown value runs from 200 to i1 +
                                    // 200. Example: i1 = 20000 ends at 20200.
                                    textAnim2.setEvaluator(new TypeEvaluator<Integer>() {
                                        public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                                            return Math.round((startValue + (endValue - startValue) * fraction))+200;
                                        }
                                    });
                                    // The animation lasts as long as the betting countdown, so the
                                    // total stops climbing when the timer reaches 0m 0s.
                                    textAnim2.setDuration(valTimer);
                                    textAnim2.start();
                                    Random r2 = new Random();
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
                                    textAnim3.setDuration(valTimer);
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
                                    // Snackbar requires a view inside the window;
                                    // android.R.id.content is the activity's root content view.
                                    // Prefixing "" turns whatever getString returns into the shown
                                    // text.
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), ""+jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorOrange));
                                    // The "!" action has an empty listener. Tapping it only
                                    // dismisses the Snackbar.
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
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), ""+jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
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
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), ""+jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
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
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), ""+jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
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
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), ""+jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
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
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), ""+jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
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
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), ""+jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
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
                e.printStackTrace();
        }
        return null;
    }
    /**
     * Blocking request that places a bet for the current room, using amount and optionID. It must
     * run off the main thread. roomID is expected to have been set by a prior room response. It
     * returns null on every path; outcomes are shown through posted UI callbacks.
     */
    public String serverRequestForBettingAPI(String targetURL)
    {

        OkHttpClient client = new OkHttpClient().newBuilder().build();
        MediaType mediaType = MediaType.parse("text/plain");
        // The bet is sent as multipart form data with the fields room, amount and option, not as
        // JSON.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("room",roomID).addFormDataPart("amount",amount).addFormDataPart("option",optionID).build();
        Request request = new Request.Builder().url("https://games.example/api/v1/andar-bahar/betting").method("POST", body).addHeader("Authorization", "Bearer "+userModel.getLoggedInUser().getToken()).build();
        try {
            Response response = client.newCall(request).execute();
            try
            {
                // The response code is checked before the body is parsed. Any body that is not a
                // JSON object ends in the JSONException catch with nothing shown.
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
                                    // After an accepted bet, the wallet is refreshed on the UI
                                    // thread so the shown balance reflects the stake.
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
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), ""+jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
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
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), ""+jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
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
                                    // Only the first form error is shown, and amount is checked
                                    // before room. If formErrors is missing, getJSONObject throws,
                                    // the catch below swallows it, and no message appears.
                                    if(jsonObjectResult.getJSONObject("formErrors").has("amount"))
                                    {
                                        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), ""+jsonObjectResult.getJSONObject("formErrors").getString("amount"), Snackbar.LENGTH_SHORT);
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
                                        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), ""+jsonObjectResult.getJSONObject("formErrors").getString("room"), Snackbar.LENGTH_SHORT);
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
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), ""+jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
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
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), ""+jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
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
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), ""+jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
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
                                    final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), ""+jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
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
            e.printStackTrace();
        }
        return null;
    }
}
