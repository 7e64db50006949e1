package com.app.ui.main.dashboard;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.app.appbase.AppBaseActivity;
import com.app.preferences.UserPrefs;
import com.dranolor.R;
import java.util.Timer;
import java.util.TimerTask;

public class CarRouletteActivity extends AppBaseActivity {

    LinearLayout ll_por, ll_por_2, ll_por_3;
    LinearLayout ll_lam, ll_lam_2, ll_lam_3;
    LinearLayout ll_jag, ll_jag_2, ll_jag_3;
    LinearLayout ll_bmw, ll_bmw_2, ll_bmw_3, ll_bmw_4, ll_bmw_5;
    LinearLayout ll_mas, ll_mas_2, ll_mas_3, ll_mas_4;
    LinearLayout ll_fer, ll_fer_2, ll_fer_3, ll_fer_4;
    LinearLayout ll_mer, ll_mer_2, ll_mer_3, ll_mer_4, ll_mer_5, ll_mer_6;
    LinearLayout ll_aud, ll_aud_2, ll_aud_3, ll_aud_4;
    RelativeLayout ll_sel_por, ll_sel_lam, ll_sel_jag, ll_sel_bmw, ll_sel_mas, ll_sel_fer, ll_sel_mer, ll_sel_aud;

    ImageView f_chips, h_chips, tf_chips, t_chips, fh_chips, iv_place_bet, iv_stop_bet;
    TextView txt_bet_and, txt_bet_bah, txt_wallet_balance, txt_timer, txt_time_state, txt_room_id;

    LinearLayout ll_an_dyn, ll_bah_dyn, ll_and_val, ll_bah_val;
    HorizontalScrollView hsv_andar, hsv_bahar;

    ImageView btn_inc_and, btn_dec_and, btn_inc_bah, btn_dec_bah;
    TextView txt_bet_amt_and, txt_bet_amt_bah;
    ImageView main_card, iv_winner;
    CardView cv_and_win, cv_bah_win;
    int betAmt;

    TextView txt_bet_amt;

    UserPrefs userModel;
    String optionID = "0";
    int i = 0, ib = 0;
    int sizeAndar = 0, sizeBahar = 0;

    String winnerType;

    /**
     * These are static, so they are shared by every instance and keep their values across activity
     * recreation.
     */
    public static int valTimer;
    public static int isNumber = 0;
    String amount;
    int flagAndarWin = 0, flagBaharWin = 0, round = 1;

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
    String roomID;

    int time_in_minute, time_in_seconds;

    TimerTask doAsynchronousTaskAnd, doAsynchronousTaskBah;

    @Override
    public int getLayoutResourceId() {
        // This method also configures the window, not just the layout id. requestWindowFeature
        // throws once the content view is set, so it must be called before the layout is attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Hide the navigation bar and lay the content out fullscreen.
        View decorView = getWindow().getDecorView();
        // HIDE_NAVIGATION without an immersive flag is cleared by the system on the first touch,
        // so the navigation bar comes back as soon as the user taps.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
        // If the device is in portrait, forcing landscape can make the system recreate the
        // activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        return R.layout.activity_car_roulette;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBodyUI();
    }

}
