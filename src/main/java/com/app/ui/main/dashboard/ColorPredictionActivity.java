/*
 * Runs a timed prediction round: a room fetch turns the server's close time into a local
 * countdown, a results fetch fills the records list, and tapping a color circle or digit button
 * opens a stake dialog. In that dialog, chip value times multiplier becomes the amount posted with
 * the chosen option and room. The three network calls run on AsyncTask background threads and hand
 * every view change back through runOnUiThread. Stake settings and join state live in one private
 * SharedPreferences file under the keys defaultAmount, defaultSelection, defaultMultiply, isJoined
 * and previousRoom, which the dialog, the steppers and the betting call all read and write. Each
 * countdown tick writes time_in_minute and time_in_seconds, which every option tap checks, and the
 * countdown's finish fetches the room and results again, so rounds repeat while the screen lives.
 */
package com.app.ui.main.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.appbase.AppBaseActivity;
import com.app.model.RecentRoomResultModel;
import com.app.preferences.UserPrefs;
import com.app.ui.main.dashboard.adapter.RecordsItemsAdapter;
import com.app.ui.main.navmenu.myaccount.MyAccountActivity;
import com.app.ui.main.navmenu.profile.ProfileActivity;
import com.dranolor.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen's layout comes from getLayoutResourceId and its setup from initializeComponent. The
 * three AsyncTask subclasses at the bottom are non-static inner classes, so their background
 * methods can call this activity's request methods and reach its views, preferences and fields
 * directly.
 */
public class ColorPredictionActivity extends AppBaseActivity {

    /**
     * Log tag passed to every Log call in printHashKey; the other methods report failures with
     * printStackTrace instead.
     */
    private static final String TAG = "LoginActivity";

    /**
     * Countdown length in milliseconds, computed by the room fetch just before the timer is built.
     * Being static, it is one value shared by every instance of this activity rather than per
     * screen.
     */
    public static int valTimer = 0;
    /**
     * Set to 1 at the start of both stepper methods; nothing in this class reads it back.
     */
    public static int isNumber = 0;

    RecyclerView recyclerview_Records;
    RecordsItemsAdapter recordsItemsAdapter;

    AppCompatButton btn_all, btn_my_records;
    AppCompatButton btn_five_val, btn_one_val, btn_three_val, btn_seven_val, btn_nine_val;
    AppCompatButton btn_zero_val, btn_two_val, btn_four_val, btn_six_val, btn_eight_val;
    /**
     * optionID and roomID are filled by the submit button right before the betting task starts,
     * because serverRequestForBettingAPI reads these fields instead of taking arguments. flagStr
     * holds "ten", "hundred", "thousand" or "ten_thousand" and picks the multiplier that
     * increaseInteger clamps to.
     */
    String optionID, roomID, flagStr;
    /**
     * Badge that turns green with "Joined" or red with "Not Joined"; the room fetch, a successful
     * bet and an amount error each repaint it.
     */
    LinearLayout ll_join_status;

    UserPrefs userPrefs;
    ImageView iv_red_cir, iv_vio_cir, iv_gre_cir;
    TextView txt_timer, txt_room_id, txt_join_status;
    /**
     * The stake dialog last built by showPlaceDailog. It is kept as a field so the betting
     * response, arriving later on the main thread, can dismiss it; each new stake dialog replaces
     * the reference. showCannotPlaceDailog uses its own local of the same name and never touches
     * this field.
     */
    AlertDialog dailog;

    /**
     * Every stake and join key lives in this one file, opened once in initializeComponent. All
     * writes go through the single editor below with commit, which writes synchronously, so a read
     * straight after a write sees the new value.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;


    /**
     * Backing list for the records adapter. The results fetch clears it and refills it on the main
     * thread each refresh, so it only ever holds the latest batch.
     */
    ArrayList<RecentRoomResultModel> roomResultModels;

    /**
     * Written by each countdown tick and read by every option tap. Both start at 0, so before the
     * first tick arrives any tap is refused as if the round were in its last 30 seconds.
     */
    int time_in_minute;
    int time_in_seconds;
    /**
     * The running countdown, cancelled when the screen is destroyed.
     */
    CountDownTimer countDownTimer;

    @Override
    public int getLayoutResourceId() {
        // Layout for the whole screen, including the option buttons, timer, room ID, join badge
        // and records list bound below.
        return R.layout.activity_color_prediction;
    }

    /**
     * Binds views, opens the preference file, gives the list an empty adapter, starts the first
     * room and results fetches, then wires the option buttons. The fetches start before the
     * listeners are set, but their results reach the views only through posts to the main thread,
     * which run after this method returns.
     */
    @Override
    public void initializeComponent() {
        super.initializeComponent();

        // Logs the app's signing-certificate digest once per screen creation; its outcome does not
        // affect the rest of setup.
        printHashKey(this);


        recyclerview_Records = findViewById(R.id.recyclerview_Records);
        iv_red_cir = findViewById(R.id.iv_red_cir);
        iv_vio_cir = findViewById(R.id.iv_vio_cir);
        iv_gre_cir = findViewById(R.id.iv_gre_cir);
        txt_timer = findViewById(R.id.txt_timer);
        txt_room_id = findViewById(R.id.txt_room_id);
        txt_join_status = findViewById(R.id.txt_join_status);
        ll_join_status = findViewById(R.id.ll_join_status);

        btn_zero_val = findViewById(R.id.btn_zero_val);
        btn_five_val = findViewById(R.id.btn_five_val);
        btn_my_records = findViewById(R.id.btn_my_records);
        btn_one_val = findViewById(R.id.btn_one_val);
        btn_two_val = findViewById(R.id.btn_two_val);
        btn_three_val = findViewById(R.id.btn_three_val);
        btn_four_val = findViewById(R.id.btn_four_val);
        btn_six_val = findViewById(R.id.btn_six_val);
        btn_seven_val = findViewById(R.id.btn_seven_val);
        btn_eight_val = findViewById(R.id.btn_eight_val);
        btn_nine_val = findViewById(R.id.btn_nine_val);
        btn_all = findViewById(R.id.btn_all);


        // All five stake and join keys are kept in this private file, so values chosen in one
        // stake dialog carry over to the next dialog and to later visits of the screen.
        sharedPreferences = getSharedPreferences("my_hero_pref", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        userPrefs = new UserPrefs(this);


        // Fixed size tells RecyclerView that item changes do not resize the list view itself; the
        // vertical manager stacks result rows top to bottom.
        recyclerview_Records.setHasFixedSize(true);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview_Records.setLayoutManager(recyclerViewLayoutManager);

        roomResultModels = new ArrayList<>();
        // An empty adapter is attached at once so the list has an adapter before results arrive.
        // This local one is separate from the recordsItemsAdapter field, which the results fetch
        // assigns when it builds the filled adapter.
        RecordsItemsAdapter recordsItemsAdapter = new RecordsItemsAdapter(ColorPredictionActivity.this, new ArrayList<>());
        recyclerview_Records.setAdapter(recordsItemsAdapter);


        // AsyncTask.execute runs tasks one at a time on its shared serial executor, so the results
        // fetch begins only after the room fetch's background work returns. The room fetch shows a
        // blocking wait dialog meanwhile.
        new executeGetBetRoom().execute();

        new executeGetRoomResult().execute();


        // Every option handler shares this guard: a tap is refused only when the timer shows zero
        // minutes and 30 or fewer seconds. At 1m 10s or 0m 45s the dialog opens; at 0m 30s or 0m
        // 5s it does not. The option ID sent for digit n is n + 4, so 0 sends "4" and 9 sends
        // "13".
        btn_zero_val.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (time_in_seconds <= 30 && time_in_minute == 0) {
                    showCannotPlaceDailog("Cannot place in last 30\nseconds");
                } else {
                    // The room ID is read from the text view at tap time, so it is whichever room
                    // the latest successful room fetch displayed. The drawable and label only
                    // decorate the dialog's preview button.
                    showPlaceDailog(getDrawable(R.drawable.dual_color_bg_up), "Join 0", "4", txt_room_id.getText().toString());
                }


            }
        });

        btn_one_val.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (time_in_seconds <= 30 && time_in_minute == 0) {
                    showCannotPlaceDailog("Cannot place in last 30\nseconds");
                } else {
                    // Digit 1 sends option "5" (1 + 4) with the green background on the preview
                    // button.
                    showPlaceDailog(getDrawable(R.drawable.button_ripple_effect_green), "Join 1", "5", txt_room_id.getText().toString());
                }

            }
        });

        btn_two_val.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (time_in_seconds <= 30 && time_in_minute == 0) {
                    showCannotPlaceDailog("Cannot place in last 30\nseconds");
                } else {

                    // Digit 2 sends option "6" and shows the red background.
                    showPlaceDailog(getDrawable(R.drawable.button_ripple_effect_red), "Join 2", "6", txt_room_id.getText().toString());
                }
            }
        });

        btn_three_val.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (time_in_seconds <= 30 && time_in_minute == 0) {
                    showCannotPlaceDailog("Cannot place in last 30\nseconds");
                } else {
                    showPlaceDailog(getDrawable(R.drawable.button_ripple_effect_green), "Join 3", "7", txt_room_id.getText().toString());
                }
            }
        });

        btn_four_val.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (time_in_seconds <= 30 && time_in_minute == 0) {
                    showCannotPlaceDailog("Cannot place in last 30\nseconds");
                } else {
                    showPlaceDailog(getDrawable(R.drawable.button_ripple_effect_red), "Join 4", "8", txt_room_id.getText().toString());
                }
            }
        });


        btn_five_val.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (time_in_seconds <= 30 && time_in_minute == 0) {
                    showCannotPlaceDailog("Cannot place in last 30\nseconds");
                } else {
                    // Digit 5 sends option "9" and, like digit 0, uses a dual-color background
                    // instead of a single color.
                    showPlaceDailog(getDrawable(R.drawable.dual_color_bg_down), "Join 5", "9", txt_room_id.getText().toString());

                }
            }
        });

        btn_six_val.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (time_in_seconds <= 30 && time_in_minute == 0) {
                    showCannotPlaceDailog("Cannot place in last 30\nseconds");
                } else {
                    // Digit 6 sends "10"; its two-character ID is still sent as a plain string in
                    // the form.
                    showPlaceDailog(getDrawable(R.drawable.button_ripple_effect_red), "Join 6", "10", txt_room_id.getText().toString());
                }
            }
        });

        btn_seven_val.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (time_in_seconds <= 30 && time_in_minute == 0) {
                    showCannotPlaceDailog("Cannot place in last 30\nseconds");
                } else {
                    showPlaceDailog(getDrawable(R.drawable.button_ripple_effect_green), "Join 7", "11", txt_room_id.getText().toString());
                }
            }
        });

        btn_eight_val.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (time_in_seconds <= 30 && time_in_minute == 0) {
                    showCannotPlaceDailog("Cannot place in last 30\nseconds");
                } else {
                    showPlaceDailog(getDrawable(R.drawable.button_ripple_effect_red), "Join 8", "12", txt_room_id.getText().toString());
                }
            }
        });


        btn_nine_val.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (time_in_seconds <= 30 && time_in_minute == 0) {
                    showCannotPlaceDailog("Cannot place in last 30\nseconds");
                } else {
                    // Digit 9 sends "13", the highest option ID any button in this class produces.
                    showPlaceDailog(getDrawable(R.drawable.button_ripple_effect_green), "Join 9", "13", txt_room_id.getText().toString());
                }
            }
        });


        // The three color circles use the lowest option IDs: green sends "1", red "2" and violet
        // "3". The same last-30-seconds guard applies to them as to the digits.
        iv_red_cir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (time_in_seconds <= 30 && time_in_minute == 0) {
                    showCannotPlaceDailog("Cannot place in last 30\nseconds");
                } else {
                    showPlaceDailog(getDrawable(R.drawable.button_ripple_effect_red), "Join Red", "2", txt_room_id.getText().toString());
                }

            }
        });

        iv_vio_cir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (time_in_seconds <= 30 && time_in_minute == 0) {
                    showCannotPlaceDailog("Cannot place in last 30\nseconds");
                } else {
                    showPlaceDailog(getDrawable(R.drawable.button_ripple_effect_violet), "Join Violet", "3", txt_room_id.getText().toString());
                }
            }
        });

        iv_gre_cir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (time_in_seconds <= 30 && time_in_minute == 0) {
                    showCannotPlaceDailog("Cannot place in last 30\nseconds");
                } else {
                    showPlaceDailog(getDrawable(R.drawable.button_ripple_effect_green), "Join Green", "1", txt_room_id.getText().toString());
                }
            }
        });


        btn_my_records.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        btn_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Routes bottom-bar taps by view ID. Each helper starts its screen with a null bundle, so
        // no extras are attached. This activity is not finished here, and any other view ID falls
        // through without effect.
        int id = v.getId();
        switch (id) {
            case R.id.ll_cricket:
                goToDashBoardActivity(null);
                break;
            case R.id.ll_and_bah:
                goToAndarBaharActivity(null);
                break;
            case R.id.ll_wallet:
                goToWalletActivity(null);
                break;
            case R.id.ll_user:
                goToProfileActivity(null);
                break;
        }
    }


    /**
     * Shows a message dialog with a single dismiss button.
     */
    private void showCannotPlaceDailog(String msg) {
        // Inflating against the content root with attachToRoot false lets the dialog layout's own
        // layout parameters resolve without adding the view to the screen.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dailog_can_not_place, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AppCompatButton btn_go_to_home = dialogView.findViewById(R.id.btn_go_to_home);
        TextView txt_msg = dialogView.findViewById(R.id.txt_msg);


        // Non-cancelable, so back presses and outside taps do nothing; the layout's single button
        // is the only way to close this message.
        builder.setCancelable(false);


        builder.setView(dialogView);
        AlertDialog dailog = builder.create();
        // getWindow is only available after create, which is why the transparent background is set
        // here rather than on the builder. It lets the layout's own shape show instead of the
        // default dialog frame.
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
     * Place and Joining Dailog
     */
    private void showPlaceDailog(Drawable drawable, String name, String ID, String room_ID) {
        // Builds the stake dialog for one option and room. The chip highlight, total text and
        // multiplier field are restored from preferences, and the chip, stepper and submit
        // listeners all close over the local views captured here.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dailog_place_and_join, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AppCompatButton btn_go_to_home = dialogView.findViewById(R.id.btn_go_to_home);
        AppCompatButton btn_show_color = dialogView.findViewById(R.id.btn_show_color);

        LinearLayout increase = dialogView.findViewById(R.id.increase);
        LinearLayout decrease = dialogView.findViewById(R.id.decrease);
        EditText et_number = dialogView.findViewById(R.id.et_number);
        TextView txt_total_cnt_mon = dialogView.findViewById(R.id.txt_total_cnt_mon);
        TextView txt_ten = dialogView.findViewById(R.id.txt_ten);
        TextView txt_hundred = dialogView.findViewById(R.id.txt_hundred);
        TextView txt_thousand = dialogView.findViewById(R.id.txt_thousand);
        TextView txt_ten_thousand = dialogView.findViewById(R.id.txt_ten_thousand);

        AppCompatButton btn_submit = dialogView.findViewById(R.id.btn_submit);


        builder.setCancelable(false);


        builder.setView(dialogView);
        // Stored in the field rather than a local so the betting response can dismiss it; opening
        // another stake dialog overwrites the reference.
        dailog = builder.create();
        dailog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btn_show_color.setBackground(drawable);
        btn_show_color.setText(name);

        // On the first open no amount is stored yet: the total text shows the ten chip's label and
        // "10" is committed, so a submit without touching any chip still sends an amount.
        if (null != sharedPreferences) {
            if (!sharedPreferences.getString("defaultAmount", "").isEmpty()) {
                txt_total_cnt_mon.setText("Total contract money is " + sharedPreferences.getString("defaultAmount", ""));
            } else {
                txt_total_cnt_mon.setText("Total contract money is " + txt_ten.getText().toString());
                editor.putString("defaultAmount", "10");
                editor.commit();
            }
        }

        // The multiplier comes back from the last stepper or clamp write. When none is stored the
        // field shows "1" but nothing is written, so defaultMultiply stays empty until a stepper
        // or cap clamp runs.
        if (null != sharedPreferences) {
            if (!sharedPreferences.getString("defaultMultiply", "").isEmpty()) {
                et_number.setText(sharedPreferences.getString("defaultMultiply", ""));
            } else {
                et_number.setText("1");
            }
        }

        if (null != sharedPreferences) {
            // Highlights the chip matching the stored value, the 10 chip when none is stored, and
            // sets flagStr to it for the cap clamp. A stored value other than 10, 100, 1000 or
            // 10000 leaves all four backgrounds as the layout defines them.
            if (!sharedPreferences.getString("defaultSelection", "").isEmpty()) {
                if (sharedPreferences.getString("defaultSelection", "").equalsIgnoreCase("10")) {
                    flagStr = "ten";
                    txt_ten.setBackgroundColor(getResources().getColor(R.color.place_amount_background));
                    txt_hundred.setBackgroundColor(getResources().getColor(R.color.color_white));
                    txt_thousand.setBackgroundColor(getResources().getColor(R.color.color_white));
                    txt_ten_thousand.setBackgroundColor(getResources().getColor(R.color.color_white));
                } else if (sharedPreferences.getString("defaultSelection", "").equalsIgnoreCase("100")) {
                    flagStr = "hundred";
                    txt_hundred.setBackgroundColor(getResources().getColor(R.color.place_amount_background));
                    txt_ten.setBackgroundColor(getResources().getColor(R.color.color_white));
                    txt_thousand.setBackgroundColor(getResources().getColor(R.color.color_white));
                    txt_ten_thousand.setBackgroundColor(getResources().getColor(R.color.color_white));
                } else if (sharedPreferences.getString("defaultSelection", "").equalsIgnoreCase("1000")) {
                    flagStr = "thousand";
                    txt_thousand.setBackgroundColor(getResources().getColor(R.color.place_amount_background));
                    txt_hundred.setBackgroundColor(getResources().getColor(R.color.color_white));
                    txt_ten.setBackgroundColor(getResources().getColor(R.color.color_white));
                    txt_ten_thousand.setBackgroundColor(getResources().getColor(R.color.color_white));
                } else if (sharedPreferences.getString("defaultSelection", "").equalsIgnoreCase("10000")) {
                    flagStr = "ten_thousand";
                    txt_ten_thousand.setBackgroundColor(getResources().getColor(R.color.place_amount_background));
                    txt_hundred.setBackgroundColor(getResources().getColor(R.color.color_white));
                    txt_thousand.setBackgroundColor(getResources().getColor(R.color.color_white));
                    txt_ten.setBackgroundColor(getResources().getColor(R.color.color_white));
                }
            } else {
                flagStr = "ten";
                txt_ten.setBackgroundColor(getResources().getColor(R.color.place_amount_background));
                txt_hundred.setBackgroundColor(getResources().getColor(R.color.color_white));
                txt_thousand.setBackgroundColor(getResources().getColor(R.color.color_white));
                txt_ten_thousand.setBackgroundColor(getResources().getColor(R.color.color_white));
            }
        }


        txt_ten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flagStr records which chip was tapped last, for the cap clamp in
                // increaseInteger. A cleared multiplier counts as "1", as the plus button has it.
                flagStr = "ten";
                // A multiplier typed by hand is read only here and in the steppers; no listener
                // watches typing, so the total text and stored amount stay stale until a chip or
                // stepper is pressed.
                if (et_number.getText().toString().isEmpty()) {
                    et_number.setText("1");
                }
                txt_ten.setBackgroundColor(getResources().getColor(R.color.place_amount_background));
                txt_hundred.setBackgroundColor(getResources().getColor(R.color.color_white));
                txt_thousand.setBackgroundColor(getResources().getColor(R.color.color_white));
                txt_ten_thousand.setBackgroundColor(getResources().getColor(R.color.color_white));
                // Amount is chip value times multiplier, for example 100 × 3 = 300. The product is
                // stored before the cap check below so the check can read the new selection back
                // from preferences.
                editor.putString("defaultAmount", String.valueOf(Integer.parseInt(txt_ten.getText().toString()) * (Integer.parseInt(et_number.getText().toString()))));
                editor.putString("defaultSelection", txt_ten.getText().toString());
                editor.commit();
                txt_total_cnt_mon.setText("Total contract money is " + String.valueOf(Integer.parseInt(txt_ten.getText().toString()) * (Integer.parseInt(et_number.getText().toString()))));

                // Cap check for the ten chip: 100000 divided by 10 gives the clamp multiplier
                // 10000. With 20000 typed, 10 × 20000 = 200000 exceeds the cap, so the multiplier
                // becomes 10000 and the stored amount 100000. Exactly 100000 passes unchanged.
                if ((Integer.parseInt(sharedPreferences.getString("defaultSelection", "")) * Integer.parseInt(et_number.getText().toString())) > 100000) {
                    editor.putString("defaultMultiply", "10000");
                    editor.commit();
                    et_number.setText("10000");

                    editor.putString("defaultAmount", "100000");
                    editor.commit();
                    txt_total_cnt_mon.setText("Total contract money is 100000");
                    showCannotPlaceDailog("Cannot be more than \n100000 Rs.");
                }

            }
        });

        // Same steps as the ten chip, but for the hundred chip; its clamp multiplier is 100000 /
        // 100 = 1000.
        txt_hundred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flagStr = "hundred";
                if (et_number.getText().toString().isEmpty()) {
                    et_number.setText("1");
                }
                txt_hundred.setBackgroundColor(getResources().getColor(R.color.place_amount_background));
                txt_ten.setBackgroundColor(getResources().getColor(R.color.color_white));
                txt_thousand.setBackgroundColor(getResources().getColor(R.color.color_white));
                txt_ten_thousand.setBackgroundColor(getResources().getColor(R.color.color_white));
                editor.putString("defaultAmount", String.valueOf(Integer.parseInt(txt_hundred.getText().toString()) * (Integer.parseInt(et_number.getText().toString()))));
                editor.putString("defaultSelection", txt_hundred.getText().toString());
                editor.commit();
                txt_total_cnt_mon.setText("Total contract money is " + String.valueOf(Integer.parseInt(txt_hundred.getText().toString()) * (Integer.parseInt(et_number.getText().toString()))));

                // With multiplier 1500, 100 × 1500 = 150000 exceeds the cap, so the field and
                // defaultMultiply drop to 1000 and the total text shows 100000.
                if ((Integer.parseInt(sharedPreferences.getString("defaultSelection", "")) * Integer.parseInt(et_number.getText().toString())) > 100000) {
                    editor.putString("defaultMultiply", "1000");
                    editor.commit();
                    et_number.setText("1000");

                    editor.putString("defaultAmount", "100000");
                    editor.commit();
                    txt_total_cnt_mon.setText("Total contract money is 100000");
                    showCannotPlaceDailog("Cannot be more than \n100000 Rs.");

                }

            }
        });

        // Thousand chip, clamping the multiplier at 100000 / 1000 = 100.
        txt_thousand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flagStr = "thousand";
                if (et_number.getText().toString().isEmpty()) {
                    et_number.setText("1");
                }
                txt_thousand.setBackgroundColor(getResources().getColor(R.color.place_amount_background));
                txt_hundred.setBackgroundColor(getResources().getColor(R.color.color_white));
                txt_ten.setBackgroundColor(getResources().getColor(R.color.color_white));
                txt_ten_thousand.setBackgroundColor(getResources().getColor(R.color.color_white));
                editor.putString("defaultAmount", String.valueOf(Integer.parseInt(txt_thousand.getText().toString()) * (Integer.parseInt(et_number.getText().toString()))));
                editor.putString("defaultSelection", txt_thousand.getText().toString());
                editor.commit();
                txt_total_cnt_mon.setText("Total contract money is " + String.valueOf(Integer.parseInt(txt_thousand.getText().toString()) * (Integer.parseInt(et_number.getText().toString()))));

                // With multiplier 250, 1000 × 250 = 250000 triggers the clamp: the multiplier
                // becomes 100 and the amount 100000.
                if ((Integer.parseInt(sharedPreferences.getString("defaultSelection", "")) * Integer.parseInt(et_number.getText().toString())) > 100000) {
                    editor.putString("defaultMultiply", "100");
                    editor.commit();
                    et_number.setText("100");

                    editor.putString("defaultAmount", "100000");
                    editor.commit();
                    txt_total_cnt_mon.setText("Total contract money is 100000");
                    showCannotPlaceDailog("Cannot be more than \n100000 Rs.");
                }

            }
        });

        // Ten-thousand chip, the largest, clamping the multiplier at 100000 / 10000 = 10.
        txt_ten_thousand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flagStr = "ten_thousand";
                if (et_number.getText().toString().isEmpty()) {
                    et_number.setText("1");
                }
                txt_ten_thousand.setBackgroundColor(getResources().getColor(R.color.place_amount_background));
                txt_hundred.setBackgroundColor(getResources().getColor(R.color.color_white));
                txt_thousand.setBackgroundColor(getResources().getColor(R.color.color_white));
                txt_ten.setBackgroundColor(getResources().getColor(R.color.color_white));
                editor.putString("defaultAmount", String.valueOf(Integer.parseInt(txt_ten_thousand.getText().toString()) * (Integer.parseInt(et_number.getText().toString()))));
                editor.putString("defaultSelection", txt_ten_thousand.getText().toString());
                editor.commit();
                txt_total_cnt_mon.setText("Total contract money is " + String.valueOf(Integer.parseInt(txt_ten_thousand.getText().toString()) * (Integer.parseInt(et_number.getText().toString()))));

                // Any multiplier above 10 trips this: 10000 × 11 = 110000, so the field is reset
                // to 10 and the amount to 100000.
                if ((Integer.parseInt(sharedPreferences.getString("defaultSelection", "")) * Integer.parseInt(et_number.getText().toString())) > 100000) {
                    editor.putString("defaultMultiply", "10");
                    editor.commit();
                    et_number.setText("10");

                    editor.putString("defaultAmount", "100000");
                    editor.commit();
                    txt_total_cnt_mon.setText("Total contract money is 100000");
                    showCannotPlaceDailog("Cannot be more than \n100000 Rs.");
                }

            }
        });


        // The steppers share et_number and the total text with the chip listeners, so chips and
        // steppers recompute the same stored amount.
        increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                increaseInteger(et_number, txt_total_cnt_mon);
            }
        });

        decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decreaseInteger(et_number, txt_total_cnt_mon);
            }
        });


        // Closing the dialog does not undo anything: chip, stepper and clamp writes to preferences
        // have already been committed and stay for the next dialog.
        btn_go_to_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailog.dismiss();
            }
        });


        // The option and room are copied into fields first because the betting request reads
        // fields, not arguments. The amount sent is whatever defaultAmount holds in preferences,
        // not the dialog's text. The betting task's non-cancelable wait dialog blocks further taps
        // while the request runs.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionID = ID;
                roomID = room_ID;
                new executeBettingAPI().execute();
            }
        });
        // Shown only after every listener is attached, so no tap can reach an unwired control.
        dailog.show();

    }

    /**
     * Lowers the multiplier by one and recomputes the amount from the stored chip, defaulting to
     * chip 10 when none is stored. A field reading exactly "1" is left alone, an empty field only
     * shows a toast, and any parse failure is caught and logged with no change on screen.
     */
    public void decreaseInteger(EditText et_number, TextView txt_con_amt) {

        try {
            isNumber = 1;

            // Only the exact text "1" stops the decrement; for example 5 becomes 4 and, with the
            // hundred chip stored, the amount becomes 100 × 4 = 400.
            if (!et_number.getText().toString().equals("1")) {
                if (et_number.getText().toString().isEmpty()) {
                    Toast.makeText(this, "please fill minimum quantity!", Toast.LENGTH_SHORT).show();
                } else {
                    et_number.setText(String.valueOf(Long.parseLong(et_number.getText().toString()) - 1));
                    // After setText the cursor would sit at the start; moving it to the end keeps
                    // further typing appended.
                    et_number.setSelection(et_number.getText().length());


                    // defaultMultiply is committed before the amount is recomputed, so even if the
                    // recomputation below throws, the new multiplier is already saved.
                    editor.putString("defaultMultiply", et_number.getText().toString());
                    editor.commit();


                    if (null != sharedPreferences) {
                        if (!sharedPreferences.getString("defaultSelection", "").isEmpty()) {
                            txt_con_amt.setText("Total contract money is " + String.valueOf((Integer.parseInt(sharedPreferences.getString("defaultSelection", "")) * (Integer.parseInt(et_number.getText().toString())))));

                            editor.putString("defaultAmount", String.valueOf((Integer.parseInt(sharedPreferences.getString("defaultSelection", "")) * (Integer.parseInt(et_number.getText().toString())))));
                            editor.commit();
                        } else {
                            // With no stored chip the amount uses 10, matching the ten chip that
                            // showPlaceDailog highlights by default; for example multiplier 4
                            // gives 40.
                            txt_con_amt.setText("Total contract money is " + String.valueOf((Integer.parseInt("10") * (Integer.parseInt(et_number.getText().toString())))));

                            editor.putString("defaultAmount", String.valueOf((Integer.parseInt("10") * (Integer.parseInt(et_number.getText().toString())))));
                            editor.commit();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Raises the multiplier by one, stores it, recomputes the amount from the stored chip (or 10),
     * and clamps the total at 100000 using flagStr's chip. An empty field becomes "1" without
     * storing the multiplier or updating the total, and parse failures are caught and logged.
     */
    public void increaseInteger(EditText et_number, TextView txt_con_amt) {

        try {
            isNumber = 1;

            if (et_number.getText().toString().isEmpty()) {
                et_number.setText("1");
                et_number.setSelection(et_number.getText().length());
            } else {

                // The text is parsed as a long and written back before the amount is computed, so
                // the amount below uses the already incremented value.
                et_number.setText(String.valueOf(Long.parseLong(et_number.getText().toString()) + 1));
                et_number.setSelection(et_number.getText().length());

                editor.putString("defaultMultiply", et_number.getText().toString());
                editor.commit();


                if (null != sharedPreferences) {
                    if (!sharedPreferences.getString("defaultSelection", "").isEmpty()) {
                        // Worked example: stored chip 1000 and multiplier 100 step to 101, giving
                        // 1000 × 101 = 101000, above the cap. flagStr "thousand" then resets the
                        // multiplier to 100 and the amount to 100000.
                        txt_con_amt.setText("Total contract money is " + String.valueOf((Integer.parseInt(sharedPreferences.getString("defaultSelection", "")) * (Integer.parseInt(et_number.getText().toString())))));

                        editor.putString("defaultAmount", String.valueOf((Integer.parseInt(sharedPreferences.getString("defaultSelection", "")) * (Integer.parseInt(et_number.getText().toString())))));
                        editor.commit();

                        // The clamp picks its multiplier from flagStr, which the place dialog sets
                        // from the stored chip and each chip tap. "defaultAmount" is fixed at 100000
                        // in every branch, so the sent amount never exceeds the cap after this point.
                        if ((Integer.parseInt(sharedPreferences.getString("defaultSelection", "")) * Integer.parseInt(et_number.getText().toString())) > 100000) {
                            if (flagStr.equalsIgnoreCase("ten")) {
                                editor.putString("defaultMultiply", "10000");
                                editor.commit();
                                et_number.setText("10000");
                            } else if (flagStr.equalsIgnoreCase("hundred")) {
                                editor.putString("defaultMultiply", "1000");
                                editor.commit();
                                et_number.setText("1000");
                            } else if (flagStr.equalsIgnoreCase("thousand")) {
                                editor.putString("defaultMultiply", "100");
                                editor.commit();
                                et_number.setText("100");
                            } else if (flagStr.equalsIgnoreCase("ten_thousand")) {
                                editor.putString("defaultMultiply", "10");
                                editor.commit();
                                et_number.setText("10");
                            }
                            editor.putString("defaultAmount", "100000");
                            editor.commit();
                            txt_con_amt.setText("Total contract money is 100000");

                            showCannotPlaceDailog("Cannot be more than \n100000 Rs.");
                        }


                    } else {
                        // Without a stored chip the amount is 10 × multiplier, so the cap is
                        // reached only past multiplier 10000; for example 10001 gives 100010 and
                        // triggers the clamp.
                        txt_con_amt.setText("Total contract money is " + String.valueOf((Integer.parseInt("10") * (Integer.parseInt(et_number.getText().toString())))));

                        editor.putString("defaultAmount", String.valueOf((Integer.parseInt("10") * (Integer.parseInt(et_number.getText().toString())))));
                        editor.commit();

                        if ((Integer.parseInt("10") * Integer.parseInt(et_number.getText().toString())) > 100000) {
                            if (flagStr.equalsIgnoreCase("ten")) {
                                editor.putString("defaultMultiply", "10000");
                                editor.commit();
                                et_number.setText("10000");
                            } else if (flagStr.equalsIgnoreCase("hundred")) {
                                editor.putString("defaultMultiply", "1000");
                                editor.commit();
                                et_number.setText("1000");
                            } else if (flagStr.equalsIgnoreCase("thousand")) {
                                editor.putString("defaultMultiply", "100");
                                editor.commit();
                                et_number.setText("100");
                            } else if (flagStr.equalsIgnoreCase("ten_thousand")) {
                                editor.putString("defaultMultiply", "10");
                                editor.commit();
                                et_number.setText("10");
                            }
                            editor.putString("defaultAmount", "100000");
                            editor.commit();
                            txt_con_amt.setText("Total contract money is 100000");
                            showCannotPlaceDailog("Cannot be more than \n100000 Rs.");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ///////////////////////////API CALL FOR GET CURRENT BET ROOM/////////////////////////////
    public String serverRequestForBetRoom(String targetURL) {
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        Request request = new Request.Builder()
                .url("https://api.colorgame.example/api/v1/user/room")
                .method("POST", body)
                .addHeader("Authorization", "Bearer " + userPrefs.getLoggedInUser().getToken())
                .addHeader("Cookie", "csrf_cookie_name=CSRF_COOKIE_PLACEHOLDER")
                .build();
        final Response response;

        try {
            response = client.newCall(request).execute();
            try {
                // Only 200, 400, 500 and 401 are handled. Any other status code gives no feedback
                // in the UI, and its response is only closed. A status field other than "true" or
                // "false" also shows nothing.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // The body is read once into a string; OkHttp response bodies cannot be read
                    // twice. The finally block below closes the response on every path.
                    String res = response.body().string();
                    JSONObject jsonObjectResult = new JSONObject(res);
                    // jsonObjectResult is effectively final, which lets the posted Runnable
                    // capture it and read the room fields later on the main thread.
                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {


                        ColorPredictionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A fetch that returns after the screen is destroyed starts no
                                    // countdown.
                                    if (isDestroyed()) {
                                        return;
                                    }
                                    // seconds until betting closes, from the server's epoch-seconds close time
                                    valTimer = (Integer.parseInt(jsonObjectResult.getJSONObject("data").getString("room_bet_close_time")) - (Integer.parseInt(System.currentTimeMillis() / 1000L + "")));

                                    // Worked example: a close time 100 s ahead gives 100 × 1000 =
                                    // 100000 ms, plus 29000 = 129000 ms, so the timer starts at 2m
                                    // 9s. At the server's close time it shows 0m 29s, and option
                                    // taps are refused from 0m 30s, about one second earlier.
                                    valTimer = valTimer * 1000;
                                    valTimer = valTimer + 29000;

                                    // The room ID shown here is what the option taps read when
                                    // opening a stake dialog, and what a successful bet stores as
                                    // previousRoom.
                                    txt_room_id.setText(jsonObjectResult.getJSONObject("data").getString("room_unique_id"));
                                    String room = txt_room_id.getText().toString();

                                    // The badge is green only when isJoined is "true" and
                                    // previousRoom equals this room's ID. A bet placed in an
                                    // earlier room therefore shows "Not Joined" as soon as the
                                    // next room loads; any other combination shows red.
                                    if (null != sharedPreferences) {
                                        if (!sharedPreferences.getString("isJoined", "").isEmpty()) {
                                            if (sharedPreferences.getString("isJoined", "").equalsIgnoreCase("true")) {

                                                if (sharedPreferences.getString("previousRoom", "").equalsIgnoreCase(room)) {
                                                    ll_join_status.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                                    txt_join_status.setText("Joined");
                                                } else {
                                                    ll_join_status.setBackgroundColor(getResources().getColor(R.color.color_red));
                                                    txt_join_status.setText("Not Joined");
                                                }
                                            } else {
                                                ll_join_status.setBackgroundColor(getResources().getColor(R.color.color_red));
                                                txt_join_status.setText("Not Joined");
                                            }
                                        } else {
                                            ll_join_status.setBackgroundColor(getResources().getColor(R.color.color_red));
                                            txt_join_status.setText("Not Joined");
                                        }
                                    }


                                    // Ticks every 1000 ms over valTimer milliseconds. A negative
                                    // valTimer, from a close time already 29 s past, means the
                                    // timer has no time to run.
                                    countDownTimer = new CountDownTimer(valTimer, 1000) {

                                        public void onTick(long millisUntilFinished) {

                                            NumberFormat f = new DecimalFormat("0");
                                            // From 129000 ms remaining: min = 129000 / 60000 % 60
                                            // = 2 and sec = 129000 / 1000 % 60 = 9, shown as "2m
                                            // 9s". The modulo keeps minutes below 60 in the
                                            // display.
                                            long min = millisUntilFinished / 60000 % 60;
                                            long sec = millisUntilFinished / 1000 % 60;

                                            // These two fields are the whole input of the
                                            // last-30-seconds guard in every option tap, so the
                                            // guard lags by at most one tick.
                                            time_in_seconds = (int) sec;
                                            time_in_minute = (int) min;

                                            txt_timer.setText(f.format(min) + "m " + f.format(sec) + "s");
                                        }

                                        // At the end of the countdown the room and the recent
                                        // results are fetched again. A successful room fetch
                                        // starts the next timer, so the rounds keep cycling until
                                        // the activity is destroyed.
                                        public void onFinish() {
                                            txt_timer.setText("0m 0s");
                                            new executeGetBetRoom().execute();
                                            new executeGetRoomResult().execute();
                                        }
                                    }.start();


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else if (jsonObjectResult.getString("status").equalsIgnoreCase("false")) {
                        // A status of "false" in a 200 response shows the server's message in a
                        // snackbar whose "!" action does nothing, and starts no countdown.
                        ColorPredictionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar
                                            .make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorGreen));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });

                                    snackbar.show();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                    String res = response.body().string();
                    JSONObject jsonObjectResult = new JSONObject(res);
                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        ColorPredictionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar snackbar = Snackbar
                                            .make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorGreen));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });

                                    snackbar.show();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        });
                    } else if (jsonObjectResult.getString("status").equalsIgnoreCase("false")) {
                        ColorPredictionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Snackbar snackbar = Snackbar
                                            .make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorGreen));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });

                                    snackbar.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        });
                    }
                } else if (response.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    String res = response.body().string();
                    JSONObject jsonObjectResult = new JSONObject(res);
                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        ColorPredictionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Snackbar snackbar = Snackbar
                                            .make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorGreen));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });

                                    snackbar.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    } else if (jsonObjectResult.getString("status").equalsIgnoreCase("false")) {
                        ColorPredictionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Snackbar snackbar = Snackbar
                                            .make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorGreen));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });

                                    snackbar.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    String res = response.body().string();
                    JSONObject jsonObjectResult = new JSONObject(res);
                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        ColorPredictionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Snackbar snackbar = Snackbar
                                            .make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorGreen));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });

                                    snackbar.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    } else if (jsonObjectResult.getString("status").equalsIgnoreCase("false")) {
                        ColorPredictionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Snackbar snackbar = Snackbar
                                            .make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorGreen));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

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
            } catch (JSONException ex) {
                ex.printStackTrace();
                retryBetRoom();
            } catch (Exception e) {
                e.printStackTrace();
                retryBetRoom();
            } finally {
                response.close();
            }

        } catch (IOException e) {
            // A network failure before any response exists also retries; there is nothing to close
            // on this path.
            e.printStackTrace();
            retryBetRoom();
        }

        // Always returns null; the AsyncTask discards the value.
        return null;
    }

    /**
     * After a room fetch that failed on the network or on its body, tells the user and fetches
     * the room again 3 s later, so the rounds go on once the server answers.
     */
    private void retryBetRoom() {
        ColorPredictionActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar.make(findViewById(android.R.id.content), "Could not load the room, trying again", Snackbar.LENGTH_SHORT).show();
                // Posting through a view runs the delayed fetch on the main thread, where
                // AsyncTask.execute must be called. The isDestroyed check keeps a retry due after
                // the screen closes from starting a task on a dead activity.
                txt_timer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDestroyed()) {
                            new executeGetBetRoom().execute();
                        }
                    }
                }, 3000);
            }
        });
    }


    ///////////////////////////API CALL FOR GET RECENT ROOM RESULTS/////////////////////////////
    public String serverRequestForRoomResult(String targetURL) {
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        Request request = new Request.Builder()
                .url("https://api.colorgame.example/api/v1/helper/recent-bet-result")
                .method("POST", body)
                .addHeader("Authorization", "Bearer " + userPrefs.getLoggedInUser().getToken())
                .build();
        final Response response;

        try {
            response = client.newCall(request).execute();

            try {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    String res = response.body().string();
                    JSONObject jsonObjectResult = new JSONObject(res);
                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        ColorPredictionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {


                                    // Results sit in an array nested under data.data. The list is
                                    // cleared first, so a refresh replaces the previous batch
                                    // instead of appending to it.
                                    JSONArray jsonArrayRoomItem = jsonObjectResult.getJSONObject("data").getJSONArray("data");

                                    roomResultModels.clear();
                                    for (int i = 0; i < jsonArrayRoomItem.length(); i++) {
                                        JSONObject jsonObjectRoomItem = jsonArrayRoomItem.getJSONObject(i);

                                        RecentRoomResultModel roomResultModel = new RecentRoomResultModel();
                                        roomResultModel.setRoom_unique_id(jsonObjectRoomItem.getString("room_unique_id"));
                                        roomResultModel.setWinner_announce(jsonObjectRoomItem.getString("winner_announce"));
                                        roomResultModel.setWinner_option(jsonObjectRoomItem.getString("winner_option"));
                                        // A null price becomes "0"; every other field is read with
                                        // getString, so a missing one throws, is caught below, and
                                        // the adapter is not swapped for that batch.
                                        if (jsonObjectRoomItem.isNull("price")) {
                                            roomResultModel.setPrice("0");
                                        } else {
                                            roomResultModel.setPrice(jsonObjectRoomItem.getString("price"));
                                        }

                                        roomResultModel.setWinner_option_img(jsonObjectRoomItem.getString("winner_option_img"));

                                        roomResultModels.add(roomResultModel);
                                    }


                                    // A new adapter is built and attached on each refresh instead
                                    // of notifying the old one, so the list always redraws from
                                    // roomResultModels.
                                    recordsItemsAdapter = new RecordsItemsAdapter(ColorPredictionActivity.this, roomResultModels);
                                    recyclerview_Records.setAdapter(recordsItemsAdapter);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else if (jsonObjectResult.getString("status").equalsIgnoreCase("false")) {
                        ColorPredictionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Snackbar snackbar = Snackbar
                                            .make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorGreen));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });

                                    snackbar.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                } else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                    String res = response.body().string();
                    JSONObject jsonObjectResult = new JSONObject(res);
                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        ColorPredictionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Snackbar snackbar = Snackbar
                                            .make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorGreen));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });

                                    snackbar.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    } else if (jsonObjectResult.getString("status").equalsIgnoreCase("false")) {
                        ColorPredictionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Snackbar snackbar = Snackbar
                                            .make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorGreen));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });

                                    snackbar.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                } else if (response.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    String res = response.body().string();
                    JSONObject jsonObjectResult = new JSONObject(res);
                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        ColorPredictionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Snackbar snackbar = Snackbar
                                            .make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorGreen));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });

                                    snackbar.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    } else if (jsonObjectResult.getString("status").equalsIgnoreCase("false")) {
                        ColorPredictionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Snackbar snackbar = Snackbar
                                            .make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorGreen));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });

                                    snackbar.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    String res = response.body().string();
                    JSONObject jsonObjectResult = new JSONObject(res);
                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        ColorPredictionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Snackbar snackbar = Snackbar
                                            .make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorGreen));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });

                                    snackbar.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    } else if (jsonObjectResult.getString("status").equalsIgnoreCase("false")) {
                        ColorPredictionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Snackbar snackbar = Snackbar
                                            .make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorGreen));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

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
            } catch (JSONException ex) {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                response.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }


    ///////////////////////////API CALL FOR BETTING API/////////////////////////////
    public String serverRequestForBettingAPI(String targetURL) {
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("option", optionID)
                .addFormDataPart("amount", sharedPreferences.getString("defaultAmount", ""))
                .addFormDataPart("room", roomID)
                .build();
        Request request = new Request.Builder()
                .url("https://api.colorgame.example/api/v1/user/room-betting")
                .method("POST", body)
                .addHeader("Authorization", "Bearer " + userPrefs.getLoggedInUser().getToken())
                .build();
        final Response response;

        try {
            response = client.newCall(request).execute();

            try {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    String res = response.body().string();
                    JSONObject jsonObjectResult = new JSONObject(res);
                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        ColorPredictionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // On success the join is recorded against the room ID
                                    // currently on screen. The room fetch compares that ID with
                                    // the next room to decide the badge, and the stake dialog is
                                    // closed.
                                    editor.putString("isJoined", "true");
                                    editor.putString("previousRoom", txt_room_id.getText().toString());
                                    editor.commit();
                                    ll_join_status.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                    txt_join_status.setText("Joined");
                                    dailog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                    } else if (jsonObjectResult.getString("status").equalsIgnoreCase("false")) {
                        ColorPredictionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Snackbar snackbar = Snackbar
                                            .make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorGreen));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });

                                    snackbar.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                } else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                    String res = response.body().string();
                    JSONObject jsonObjectResult = new JSONObject(res);
                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        ColorPredictionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Snackbar snackbar = Snackbar
                                            .make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorGreen));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });

                                    snackbar.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    } else if (jsonObjectResult.getString("status").equalsIgnoreCase("false")) {
                        ColorPredictionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    // A 400 with status "false" is told apart by formErrors. An
                                    // amount error marks the user not joined, repaints the badge
                                    // red and shows the not-enough-money message while leaving the
                                    // stake dialog open. A room error shows the server's room
                                    // message and closes the dialog. Without formErrors, the
                                    // lookup throws and is caught with no visible change.
                                    if (jsonObjectResult.getJSONObject("formErrors").has("amount")) {
                                        editor.putString("isJoined", "false");
                                        editor.commit();
                                        ll_join_status.setBackgroundColor(getResources().getColor(R.color.color_red));
                                        txt_join_status.setText("Not Joined");
                                        showCannotPlaceDailog("You do not have enough\nmoney!");
                                    } else if (jsonObjectResult.getJSONObject("formErrors").has("room")) {

                                        Snackbar snackbar = Snackbar
                                                .make(findViewById(android.R.id.content), jsonObjectResult.getJSONObject("formErrors").getString("room"), Snackbar.LENGTH_SHORT);
                                        snackbar.setActionTextColor(getResources().getColor(R.color.colorGreen));
                                        snackbar.setAction("!", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                            }
                                        });

                                        snackbar.show();
                                        dailog.dismiss();
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                } else if (response.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    String res = response.body().string();
                    JSONObject jsonObjectResult = new JSONObject(res);
                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        ColorPredictionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Snackbar snackbar = Snackbar
                                            .make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorGreen));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });

                                    snackbar.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    } else if (jsonObjectResult.getString("status").equalsIgnoreCase("false")) {
                        ColorPredictionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Snackbar snackbar = Snackbar
                                            .make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorGreen));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });

                                    snackbar.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    String res = response.body().string();
                    JSONObject jsonObjectResult = new JSONObject(res);
                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        ColorPredictionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Snackbar snackbar = Snackbar
                                            .make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorGreen));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });

                                    snackbar.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    } else if (jsonObjectResult.getString("status").equalsIgnoreCase("false")) {
                        ColorPredictionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Snackbar snackbar = Snackbar
                                            .make(findViewById(android.R.id.content), jsonObjectResult.getString("message"), Snackbar.LENGTH_SHORT);
                                    snackbar.setActionTextColor(getResources().getColor(R.color.colorGreen));
                                    snackbar.setAction("!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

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
            } catch (JSONException ex) {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                response.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the pending onFinish, which would otherwise start new room and results
        // fetches after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * All four navigation helpers share this shape: the bundle is attached only when non-null, and
     * the fade animations replace the default transition.
     */
    private void goToDashBoardActivity(Bundle bundle) {
        Intent intent = new Intent(this, DashboardActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    /**
     * Opens the Andar Bahar screen with the same optional extras and fade transition as the other
     * helpers.
     */
    private void goToAndarBaharActivity(Bundle bundle) {
        Intent intent = new Intent(this, AndarBaharActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    /**
     * The wallet tab opens MyAccountActivity.
     */
    private void goToWalletActivity(Bundle bundle) {
        Intent intent = new Intent(this, MyAccountActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    private void goToProfileActivity(Bundle bundle) {
        Intent intent = new Intent(this, ProfileActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }





    /**
     * Sends the bet behind a wait dialog. The dialog shows on the main thread before the request,
     * the request runs in the background, and the dialog is dismissed once the background work
     * returns.
     */
    public class executeBettingAPI extends AsyncTask<Void, Void, Void> {
        /**
         * Created when the task object is constructed, which happens on the main thread in the
         * submit listener, with this activity as its context.
         */
        final Dialog dialog = new Dialog(ColorPredictionActivity.this);

        @Override
        protected void onPreExecute() {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_wait);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Non-cancelable so the user cannot dismiss the wait dialog and submit again while the
            // request is in flight.
            dialog.setCancelable(false);
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            serverRequestForBettingAPI("");

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            dialog.dismiss();
            super.onPostExecute(aVoid);
        }

    }


    /**
     * Fetches results with no wait dialog, so a refresh at the end of each round does not block
     * the screen.
     */
    public class executeGetRoomResult extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            serverRequestForRoomResult("");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

    }


    /**
     * Fetches the current room behind a non-cancelable wait dialog, which blocks option taps until
     * the room ID and countdown are in place. Each retry creates a new task with its own dialog.
     */
    public class executeGetBetRoom extends AsyncTask<Void, Void, Void> {
        final Dialog dialog = new Dialog(ColorPredictionActivity.this);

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
        protected Void doInBackground(Void... voids) {
            // Whatever the outcome, control returns here and onPostExecute closes the wait dialog;
            // a retry, if needed, was already posted by the request method.
            serverRequestForBetRoom("");

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            dialog.dismiss();
            super.onPostExecute(aVoid);
        }

    }


    /**
     * Computes a SHA digest of each signing certificate of this app and logs it in Base64. The
     * "SHA" algorithm name is the standard Java alias for SHA-1. Any failure, including a missing
     * algorithm or package lookup error, is logged and never thrown, so screen setup always
     * continues.
     */
    public void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            // An app can carry more than one signing certificate, so one digest is logged per
            // certificate.
            for (Signature signature : info.signatures) {

                // A fresh digest instance per certificate keeps one certificate's bytes from
                // mixing into the next digest.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT adds a trailing line break to the logged text.
                String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.i(TAG, "printHashKey() Hash Key: " + hashKey);

            }
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "printHashKey()", e);
        } catch (Exception e) {
            Log.e(TAG, "printHashKey()", e);
        }
    }

}
