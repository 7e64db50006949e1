package com.app.ui.main.dashboard;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.app.appbase.AppBaseActivity;
import com.app.model.WalletModel;
import com.app.model.webresponsemodel.WalletResponseModel;
import com.dranolor.R;
import com.obvavo.retrofitwrapper.WebRequest;
import com.squareup.picasso.Picasso;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class CarRouletteActivity extends AppBaseActivity {
    TextView txt_wallet_balance;
    TextView txt_bet_amt_and;
    TextView txt_bet_amt_bah;
    HorizontalScrollView hsv_andar;
    HorizontalScrollView hsv_bahar;
    LinearLayout ll_an_dyn;
    LinearLayout ll_bah_dyn;

    CardView cv_and_win;
    CardView cv_bah_win;
    ImageView main_card;

    /**
     * Count of cards already placed on the andar (i) and bahar (ib) rows; a card is added only
     * while the count is below sizeAndar or sizeBahar.
     */
    int i = 0, ib = 0;
    int sizeAndar = 0;
    int sizeBahar = 0;

    /**
     * 1 means the next card on that side is the winner, and 2 means the win is being shown; while
     * a flag is 2, the add method for that side does nothing.
     */
    int flagAndarWin = 0;
    int flagBaharWin = 0;

    /**
     * Set to 1 by every bet increase or decrease method.
     */
    public static int isNumber = 0;

    TimerTask doAsynchronousTaskAnd, doAsynchronousTaskBah;
    Timer timerAnd, timerBah;

    public void callAsynchronousTask(String imgURL) {

    }


    /**
     * Shows a wait dialog that cannot be cancelled while the bet-room request runs off the UI
     * thread. The dialog is dismissed only when doInBackground returns.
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
        protected void onPostExecute(Void result) {
            dialog.dismiss();
            super.onPostExecute(result);
        }
    }


    String optionID = "0";

    private void setBodyUI() {

    }

    private void getUserWallet() {
        // The progress bar shown here is hidden in onWebRequestResponse.
        displayProgressBar(false);
        getWebRequestHelper().getWalletDetailUrl(this);
    }

    private void setUserWallet() {
        // If there is no user or wallet model, the balance text keeps its previous value.
        if (getUserModel() != null && getUserModel().getWalletModel() != null) {
            WalletModel walletModel = getUserModel().getWalletModel();
            txt_wallet_balance.setText(currency_symbol + walletModel.getTotalBalance());
        }
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        // Runs for every response id, not only the wallet request, so the progress bar is always
        // hidden.
        dismissProgressBar();
        super.onWebRequestResponse(webRequest);
        switch (webRequest.getWebRequestId()) {
            // wallet balance request
            case 31:
                handleUserBalanceResponse(webRequest);
                break;
        }
    }

    private void handleUserBalanceResponse(WebRequest webRequest) {
        WalletResponseModel responseModel = webRequest.getResponsePojo(WalletResponseModel.class);
        // On a null or error response, the stored wallet and the balance text stay unchanged.
        if (responseModel != null && !responseModel.isError()) {
            getUserModel().setWalletModel(responseModel.getData());
            setUserWallet();
        }
    }

    /**
     * An empty field starts at 50, otherwise it goes up by 50, e.g. "150" becomes "200".
     * Non-numeric text throws, the exception is caught, and the field is left as it was.
     */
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

    public void decreaseIntegerAndar(TextView txt_number) {
        try {
            isNumber = 1;
            // "50" is treated as the floor and left unchanged. An empty field only shows a toast.
            // Any other number drops by 50, e.g. "200" becomes "150".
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

    /**
     * Same rules as increaseIntegerAndar, used for the bahar field.
     */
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

    /**
     * Same rules as decreaseIntegerAndar, used for the bahar field.
     */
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

    public static Integer getFiveDigitRandomNumberString() {
        final int maxi = 25000;
        final int mini = 10000;
        // nextInt(15001) returns 0..15000, so the value is in 10000..25000 inclusive.
        int randomNumber = mini + new Random().nextInt(maxi - mini + 1);
        // Rounds down to a multiple of 100, e.g. 12345 becomes 12300, so the result is always a
        // multiple of 100 from 10000 to 25000.
        randomNumber = (randomNumber / 100) * 100;
        String str = String.format("%05d", randomNumber);
        return Integer.parseInt(str);
    }

    /**
     * Adds one card image to the andar row. If the win flag is 1, this card is the winner: the row
     * gets a golden border, the win card shows after 2 s, and after 2 s more the whole round is
     * reset.
     */
    public void addViewAndar(String imgURL) {
        if (flagAndarWin != 2) {
            if (i < sizeAndar) {

                ImageView image = new ImageView(this);
                // LayoutParams sizes are in pixels, so the image is 80x80 px regardless of screen
                // density.
                image.setLayoutParams(new android.view.ViewGroup.LayoutParams(80, 80));
                image.setMaxHeight(70);
                image.setMaxWidth(70);
                Picasso.get().load(imgURL).into(image);
                ll_an_dyn.addView(image);
                // Delayed so the scroll happens after the new image has been laid out, which lets
                // it reach the right end.
                hsv_andar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hsv_andar.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
                if (i < sizeAndar) {
                    // The winning card does not advance i.
                    if (flagAndarWin == 1) {
                        flagAndarWin = 2;
                        hsv_andar.setBackground(getResources().getDrawable(R.drawable.rectangle_border_golden));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                cv_and_win.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        cv_and_win.setVisibility(View.GONE);
                                        hsv_andar.setBackground(getResources().getDrawable(R.drawable.rec_ab_dash));
                                        ll_an_dyn.removeAllViews();
                                        ll_bah_dyn.removeAllViews();
                                        sizeBahar = 0;
                                        sizeAndar = 0;
                                        i = 0;
                                        ib = 0;
                                        // A cancelled java.util.Timer cannot schedule tasks again,
                                        // so the next round needs new Timer instances.
                                        doAsynchronousTaskBah.cancel();
                                        doAsynchronousTaskAnd.cancel();
                                        timerAnd.cancel();
                                        timerBah.cancel();
                                        main_card.setImageDrawable(getResources().getDrawable(R.drawable.card));
                                        optionID = "0";
                                        txt_bet_amt_and.setText("");
                                        txt_bet_amt_bah.setText("");
                                        // The Handler callbacks still run after the activity
                                        // starts closing. This check keeps the wait dialog from
                                        // being shown on a finishing activity.
                                        if (!isFinishing()) {
                                            executeGetBetRoom executeGetBetRoom = new executeGetBetRoom();
                                            executeGetBetRoom.execute();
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

    /**
     * Mirrors addViewAndar for the bahar row, using ib, sizeBahar and flagBaharWin. Its reset
     * clears both rows and both timers the same way.
     */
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
                                            executeGetBetRoom executeGetBetRoom = new executeGetBetRoom();
                                            executeGetBetRoom.execute();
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


}
