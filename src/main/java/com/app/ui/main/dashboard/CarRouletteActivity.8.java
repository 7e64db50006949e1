package com.app.ui.main.dashboard;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.app.appbase.AppBaseActivity;
import com.dranolor.R;

/**
 * Suppresses the lint warning for calling the activity's own getDrawable(int) throughout this
 * class.
 */
@SuppressLint("UseCompatLoadingForDrawables")
public class CarRouletteActivity extends AppBaseActivity {

    LinearLayout ll_por, ll_aud, ll_mas, ll_fer, ll_lam,
            ll_jag, ll_mer, ll_bmw,
            ll_mer_2, ll_bmw_2,
            ll_mas_2, ll_aud_2,
            ll_bmw_3, ll_fer_2,
            ll_mer_3, ll_lam_2,
            ll_mer_4, ll_por_2,
            ll_mas_3, ll_aud_3,
            ll_bmw_4, ll_fer_3,
            ll_mer_5, ll_por_3,
            ll_jag_2, ll_bmw_5,
            ll_lam_3, ll_mer_6,
            ll_fer_4, ll_jag_3,
            ll_aud_4, ll_mas_4;

    RelativeLayout ll_sel_mas, ll_sel_fer,
            ll_sel_lam, ll_sel_por,
            ll_sel_bmw, ll_sel_mer,
            ll_sel_jag, ll_sel_aud;

    CardView cv_and_win;
    ImageView iv_winner;

    /**
     * Set back to "0" whenever a spin finishes.
     */
    String optionID = "0";
    String winnerType;

    /**
     * Round counter, 1 to 3. It picks the delay between steps and is set back to 1 when a spin
     * finishes.
     */
    int round = 1;

    /**
     * Shows a wait dialog that cannot be cancelled while serverRequestForBetRoom runs off the main
     * thread, then dismisses it. The dialog belongs to this activity and is created together with
     * the task object.
     */
    public class executeGetBetRoom extends AsyncTask<Void, Void, Void> {
        final Dialog dialog = new Dialog(CarRouletteActivity.this);

        @Override
        protected void onPreExecute() {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_wait);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back press cannot dismiss the dialog, so the board stays covered until the request
            // finishes.
            dialog.setCancelable(false);
            dialog.show();

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // Runs on a background thread, so no view may be touched here.
            serverRequestForBetRoom("");
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread once doInBackground returns.
            dialog.dismiss();
            super.onPostExecute(result);
        }
    }

    /**
     * One step of the ring animation: it borders ll_lam_3, clears every other cell and schedules
     * addRingMer6. Each step clears all 31 other cells rather than only the previous one, so
     * exactly one cell shows the ring whatever ran before. A new cell must be added to every
     * step's list and to the reset.
     */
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

        // The step delay depends on the round: 50 ms in round 1, 100 ms in round 2 and 300 ms
        // after that, so the ring slows down round by round.
        if (round == 1){
            // Handler() binds to the calling thread's Looper. Every step runs on the main thread,
            // so the posted steps do too and may touch views.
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

    /**
     * Same pattern as addRingLam3: it borders ll_mer_6, clears the rest and schedules addRingFer4.
     */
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

    /**
     * Same pattern: it borders ll_fer_4 and schedules addRingJag3.
     */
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

    /**
     * Same pattern: it borders ll_jag_3 and schedules addRingAud4.
     */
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

    /**
     * Same pattern: it borders ll_aud_4 and schedules addRingMas4.
     */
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

    /**
     * Besides the usual border swap, this step decides whether the chain runs again from
     * addRingMer or whether the spin ends.
     */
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

        // Only this step advances round, so each round's delay covers the whole chain up to here.
        // round is raised before posting, so addRingMer and the steps after it already use the
        // slower delay.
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
            // In the third round the chain stops here instead of looping. The ring stays on
            // ll_mas_4, and 300 ms later resDisclosed runs. 2000 ms after that the winner card
            // shows, and 2000 ms later the board resets, about 4.3 s after this step.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resDisclosed();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Matching ignores case. Any value not in this list falls back to the
                            // Lamborghini image.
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

                            // The card stays visible for 2000 ms before the reset hides it.
                            cv_and_win.setVisibility(View.VISIBLE);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // This runs about 4 s after the last step was posted, so the
                                    // reset and the next request are skipped if the activity is
                                    // already finishing.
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

                                        // Clears the tint and re-enables every selection tile, so
                                        // the next spin starts from the same board state each
                                        // time.
                                        ll_sel_fer.setBackgroundTintList(null);
                                        ll_sel_lam.setBackgroundTintList(null);
                                        ll_sel_mas.setBackgroundTintList(null);
                                        ll_sel_por.setBackgroundTintList(null);
                                        ll_sel_bmw.setBackgroundTintList(null);
                                        ll_sel_mer.setBackgroundTintList(null);
                                        ll_sel_jag.setBackgroundTintList(null);
                                        ll_sel_aud.setBackgroundTintList(null);

                                        ll_sel_mas.setEnabled(true);
                                        ll_sel_fer.setEnabled(true);
                                        ll_sel_lam.setEnabled(true);
                                        ll_sel_por.setEnabled(true);
                                        ll_sel_bmw.setEnabled(true);
                                        ll_sel_mer.setEnabled(true);
                                        ll_sel_jag.setEnabled(true);
                                        ll_sel_aud.setEnabled(true);

                                        // round goes back to 1 before the next request, so the
                                        // following spin starts at the fastest 50 ms step.
                                        optionID = "0";
                                        round = 1;

                                        // Starts the next cycle. Its wait dialog covers the board
                                        // until the request returns.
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

}
