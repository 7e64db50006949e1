package com.app.ui.main.dashboard;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.Window;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.app.appbase.AppBaseActivity;
import com.dranolor.R;

/**
 * Car roulette screen whose result step outlines one winning tile out of 32 and runs its server
 * calls behind a non-cancelable wait dialog.
 */
public class CarRouletteActivity extends AppBaseActivity {


    /**
     * There are 32 tile layouts across eight brand prefixes, and resDisclosed sets the background
     * of every one of them in each branch.
     */
    LinearLayout ll_mer;
    LinearLayout ll_por;
    LinearLayout ll_aud;
    LinearLayout ll_bmw;
    LinearLayout ll_fer;
    LinearLayout ll_lam;
    LinearLayout ll_jag;
    LinearLayout ll_mas;
    LinearLayout ll_mer_2;
    LinearLayout ll_mer_3;
    LinearLayout ll_mer_4;
    LinearLayout ll_mer_5;
    LinearLayout ll_mer_6;
    LinearLayout ll_bmw_2;
    LinearLayout ll_bmw_3;
    LinearLayout ll_bmw_4;
    LinearLayout ll_bmw_5;
    LinearLayout ll_por_2;
    LinearLayout ll_por_3;
    LinearLayout ll_mas_2;
    LinearLayout ll_mas_3;
    LinearLayout ll_mas_4;
    LinearLayout ll_aud_2;
    LinearLayout ll_aud_3;
    LinearLayout ll_aud_4;
    LinearLayout ll_lam_2;
    LinearLayout ll_lam_3;
    LinearLayout ll_fer_2;
    LinearLayout ll_fer_3;
    LinearLayout ll_fer_4;
    LinearLayout ll_jag_2;
    LinearLayout ll_jag_3;
    /**
     * Name of the winning brand, compared ignoring case. It must hold a non-null value before
     * resDisclosed runs.
     */
    String winnerType;

    /**
     * Outlines the winning brand's tile with circle_border and clears the background of the other
     * 31 tiles, so exactly one of the 32 tiles is outlined after each call. winnerType must be
     * non-null because equalsIgnoreCase is called on it. The match ignores case, so "bmw" and
     * "BMW" select the same tile. A new tile field has to be cleared in every branch, or an
     * earlier outline stays visible.
     */
    private void resDisclosed() {
// Mercedes Porsche Maserati Audi BMW Ferrari Lamborghini Jaguar
        if(winnerType.equalsIgnoreCase("Mercedes")){
            // Each brand has one fixed winning tile: Mercedes→ll_mer_6, Porsche→ll_por_2,
            // Maserati→ll_mas_4, Audi→ll_aud_3, BMW→ll_bmw_2, Ferrari→ll_fer_3,
            // Lamborghini→ll_lam_2, Jaguar→ll_jag. Its other tiles are only ever cleared.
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

    /**
     * Returns a new horizontal shake on each call, and the caller must start it on a view.
     * CycleInterpolator(12) drives progress through sin(2π·12·t), so the x offset swings between
     * -10 and +10 pixels. The 7000 ms run holds 12 full swings of about 583 ms each and ends back
     * at offset 0.
     */
    public TranslateAnimation shakeError() {
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(7000);
        shake.setInterpolator(new CycleInterpolator(12));
        return shake;
    }

    /**
     * Only forwards to super. That call must stay, because Android throws SuperNotCalledException
     * when a lifecycle override skips it.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only forwards to super, which Android requires for onPause as well.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Shows a blocking wait dialog while serverRequestForBetRoom runs on a background thread, then
     * dismisses it. An AsyncTask instance can execute only once, so each request needs a new
     * instance, and each instance brings its own dialog.
     */
    public class executeGetBetRoom extends AsyncTask<Void, Void, Void> {

        /**
         * Built when the task object is constructed, with the activity as its context. Because a
         * Dialog needs a Looper thread, create the task on the main thread.
         */
        final Dialog dialog = new Dialog(CarRouletteActivity.this);

        @Override
        protected void onPreExecute() {

            // requestWindowFeature has to come before setContentView. Calling it after content is
            // added throws an AndroidRuntimeException.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_wait);
            // The transparent window background leaves only the views of dialog_wait visible,
            // without the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Back presses and outside touches cannot close the dialog, so the dismiss in
            // onPostExecute is the only way it goes away.
            dialog.setCancelable(false);
            dialog.show();

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Runs off the main thread, so nothing this call does may touch views directly.
            serverRequestForBetRoom("");
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // onPostExecute runs on the main thread only after doInBackground returns normally. A
            // cancelled task goes to onCancelled instead, which leaves this dialog showing.
            dialog.dismiss();
            super.onPostExecute(result);
        }
    }

    /**
     * Uses the same wait-dialog steps as executeGetBetRoom around serverRequestForResult, with the
     * same single-execution and main-thread rules.
     */
    public class executeResult extends AsyncTask<Void, Void, Void> {

        final Dialog dialog = new Dialog(CarRouletteActivity.this);

        @Override
        protected void onPreExecute() {

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_wait);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.show();

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            serverRequestForResult("");
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            dialog.dismiss();
            super.onPostExecute(result);
        }
    }

    /**
     * Uses the same wait-dialog steps as executeGetBetRoom around serverRequestForBettingAPI, with
     * the same single-execution and main-thread rules.
     */
    public class executeBettingAPI extends AsyncTask<Void, Void, Void> {

        final Dialog dialog = new Dialog(CarRouletteActivity.this);

        @Override
        protected void onPreExecute() {

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_wait);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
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
        protected void onPostExecute(Void result) {

            dialog.dismiss();
            super.onPostExecute(result);
        }
    }



}
