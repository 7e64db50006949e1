package com.app.ui.main.dashboard;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.appbase.AppBaseActivity;
import com.app.preferences.UserPrefs;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Car roulette screen. It asks the server for a room's result and then moves a highlight ring
 * across the car tiles through a chain of delayed steps.
 */
public class CarRouletteActivity extends AppBaseActivity {

    LinearLayout ll_por, ll_mer, ll_mas, ll_aud, ll_bmw, ll_fer, ll_jag, ll_lam, ll_por_2, ll_mer_2, ll_mas_2, ll_aud_2, ll_bmw_2, ll_fer_2, ll_jag_2, ll_jag_3, ll_lam_2, ll_mer_3,
            ll_por_3, ll_mas_3, ll_aud_3, ll_bmw_3, ll_lam_3, ll_mer_4, ll_mas_4, ll_aud_4, ll_bmw_4, ll_mer_5, ll_mer_6, ll_fer_3, ll_fer_4, ll_bmw_5;
    /**
     * Sets the step delay of the ring animation. See addRingMer.
     */
    int round = 1;
    String roomID;
    TextView txt_bet_amt;
    UserPrefs userModel;
    String winnerType;

    /**
     * Posts the room ID with the user's bearer token and reacts to the result on the UI thread.
     * execute() blocks until the response arrives, so this must be called off the main thread.
     * Android rejects network calls made on the main thread. Every path returns null, so callers
     * get nothing back.
     */
    public String serverRequestForResult(String targetURL) {

        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        MediaType.parse("text/plain");
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("room", roomID)
                .build();
        Request request = new Request.Builder()
                .url("https://games.example/api/v1/andar-bahar/single-room-result")
                .method("POST", body)
                .addHeader("Authorization", "Bearer " + userModel.getLoggedInUser().getToken())
                .build();
        try {
            Response response = client.newCall(request).execute();
            final JSONObject jsonObjectResult;
            try {
                // Only 200, 400, 401 and 500 are handled. For any other code the body is not read
                // and the user sees nothing.
                if (response.code() == 200) {

                    // A response body can be read only once, so each branch reads it exactly once
                    // before parsing.
                    String res = response.body().string();

                    jsonObjectResult = new JSONObject(res);


                    // status is compared as text, ignoring case. org.json getString turns a JSON
                    // boolean true into "true", so a boolean or a string status both match. Any
                    // other status value shows nothing.
                    if (jsonObjectResult.getString("status").equalsIgnoreCase("true")) {
                        // View work has to run on the UI thread, so each outcome is posted there.
                        // jsonObjectResult is final so the posted Runnable can capture it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // On success the bet label is reset to the bare currency sign,
                                    // the winning option name is stored, and the ring animation
                                    // starts at ll_mer. The spin therefore begins only after the
                                    // server has answered.
                                    txt_bet_amt.setText("₹ ");
                                    winnerType = jsonObjectResult.getJSONObject("data").getString("win_option_name");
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
                                    // The snackbar is anchored to the activity's content root so
                                    // it shows over the whole screen.
                                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                                            "" + jsonObjectResult.getString("message"), BaseTransientBottomBar.LENGTH_SHORT);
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
                                            "" + jsonObjectResult.getString("message"), BaseTransientBottomBar.LENGTH_SHORT);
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
                                            "" + jsonObjectResult.getJSONObject("formErrors").getString("room"), BaseTransientBottomBar.LENGTH_SHORT);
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
                                            "" + jsonObjectResult.getString("message"), BaseTransientBottomBar.LENGTH_SHORT);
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
                                            "" + jsonObjectResult.getString("message"), BaseTransientBottomBar.LENGTH_SHORT);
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
                                            "" + jsonObjectResult.getString("message"), BaseTransientBottomBar.LENGTH_SHORT);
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
                                            "" + jsonObjectResult.getString("message"), BaseTransientBottomBar.LENGTH_SHORT);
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
        }

        return null;
    }

    /**
     * Highlights the ll_mer tile and clears the ring from all 31 other tiles, so exactly one tile
     * shows circle_border at a time. Every addRing method clears the same full set, so a new tile
     * field has to be cleared in each of them or it keeps a stale ring.
     */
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
        // Step delay grows with the round: round 1 waits 50 ms, round 2 waits 100 ms, and any
        // other value waits 300 ms. The value is read when each step runs, so changing round
        // during a spin changes only the steps that follow.
        if (round == 1) {
            // The no-argument Handler binds to the calling thread's Looper. This chain is started
            // from runOnUiThread, so every step and every background change runs on the main
            // thread. Calling it from a thread without a Looper throws.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // The ring moves in a fixed order, not in field order: mer, por, mas, aud,
                    // bmw, fer, then addRingMer2.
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

    /**
     * Same step as addRingMer with ll_por ringed. It schedules addRingMas with the same
     * round-based delay.
     */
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

    /**
     * Same step with ll_mas ringed. It schedules addRingAud next.
     */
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

    /**
     * Same step with ll_aud ringed. It schedules addRingBmw next.
     */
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

    /**
     * Same step with ll_bmw ringed. It schedules addRingFer next.
     */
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

    /**
     * Same step with ll_fer ringed. It hands over to addRingMer2, which continues the chain.
     */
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
}
