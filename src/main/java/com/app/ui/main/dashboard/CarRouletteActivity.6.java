package com.app.ui.main.dashboard;

import android.os.Handler;
import android.widget.LinearLayout;

import com.app.appbase.AppBaseActivity;
import com.dranolor.R;

// Ring-highlight steps that move through the car logo layouts in turn: each step puts the
// circle border on one layout, clears all the others and schedules the next step after a
// delay that depends on the current round.
public class CarRouletteActivity extends AppBaseActivity {

    /**
     * Every layout below must be assigned before the first step runs. Each step calls
     * setBackground on all 32 of them, so one unset field throws a NullPointerException inside
     * that step and stops the chain there.
     */
    LinearLayout ll_aud;
    LinearLayout ll_aud_2;
    LinearLayout ll_aud_3;
    LinearLayout ll_aud_4;
    LinearLayout ll_bmw;
    LinearLayout ll_bmw_2;
    LinearLayout ll_bmw_3;
    LinearLayout ll_bmw_4;
    LinearLayout ll_bmw_5;
    LinearLayout ll_fer;
    LinearLayout ll_fer_2;
    LinearLayout ll_fer_3;
    LinearLayout ll_fer_4;
    LinearLayout ll_jag;
    LinearLayout ll_jag_2;
    LinearLayout ll_jag_3;
    LinearLayout ll_lam;
    LinearLayout ll_lam_2;
    LinearLayout ll_lam_3;
    LinearLayout ll_mas;
    LinearLayout ll_mas_2;
    LinearLayout ll_mas_3;
    LinearLayout ll_mas_4;
    LinearLayout ll_mer;
    LinearLayout ll_mer_2;
    LinearLayout ll_mer_3;
    LinearLayout ll_mer_4;
    LinearLayout ll_mer_5;
    LinearLayout ll_mer_6;
    LinearLayout ll_por;
    LinearLayout ll_por_2;
    LinearLayout ll_por_3;
    /**
     * Every step reads this to pick the wait before the next step. Starting at 1 makes the first
     * pass the fastest, at 50 ms per step.
     */
    int round = 1;

    /**
     * First step shown of a fixed chain: Mer2, Lam, Jag, Bmw2, Mas2, Aud2, Bmw3, Fer2, Mer3, Lam2,
     * then addRingMer4. The ten waits from here to addRingMer4 add up to 10 × 50 = 500 ms in round
     * 1, 10 × 100 = 1000 ms in round 2 and 10 × 300 = 3000 ms for any other round, plus any time
     * the message queue is busy.
     */
    private void addRingMer2() {
        // Setting the ring before the clears works only because ll_mer_2 is left out of the list
        // below. Putting it there would wipe the ring in the same step. After each step exactly
        // one of the 32 layouts carries the border.
        ll_mer_2.setBackground(getDrawable(R.drawable.circle_border));

        // The clear list covers the other 31 layouts, not just the one ringed by the previous
        // step, so the result does not depend on which step ran before. A new layout has to be
        // added to this list in every step, or its ring can stay on after the highlight moves.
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


        // The delay is taken from round when this step runs. A change to round affects the next
        // step scheduled after it, while a step already posted keeps its delay. Round 1 waits 50
        // ms and round 2 waits 100 ms. Every other value, including 0 or a negative, waits 300 ms.
        if (round == 1) {
            // new Handler() binds to the looper of the calling thread. The chain must therefore
            // start on a thread that has a looper, and since it changes views that is the main
            // thread. Every later step then runs on the same thread. postDelayed gives a minimum
            // wait, and a busy queue runs the step later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRingLam();
                }
            }, 50);
        } else if (round == 2) {
            // Only the delay differs between the three branches. Each one posts the same next
            // step.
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

    /**
     * Second step: ring on ll_lam, then addRingJag after the round's delay.
     */
    private void addRingLam() {
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        // The ring can sit anywhere among the clears because ll_lam does not appear in them.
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
        // Same delay rule as every step: 50, 100, or 300 ms for any round other than 1 or 2.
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

    /**
     * Third step: ring on ll_jag, then addRingBmw2. From here on, ll_jag appears in the clear list
     * of each later step shown.
     */
    private void addRingJag() {
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        // ll_jag is absent from this step's clears, so setting it before them does not undo the
        // ring.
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

    /**
     * Ring on ll_bmw_2, then addRingMas2.
     */
    private void addRingBmw2() {
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        // Here ll_jag takes the slot in the clear list that ll_bmw_2 has in other steps, so the
        // count of cleared layouts stays at 31.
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

    /**
     * Ring on ll_mas_2, then addRingAud2.
     */
    private void addRingMas2() {
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        // ll_mas is cleared just before this line. The two are separate layouts, so clearing one
        // leaves the other's ring in place.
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

    /**
     * Ring on ll_aud_2, then addRingBmw3.
     */
    private void addRingAud2() {
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        // ll_aud is cleared just before, and ll_aud_2 keeps its ring because it is missing from
        // the clears.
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

    /**
     * Ring on ll_bmw_3, then addRingFer2.
     */
    private void addRingBmw3() {
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        // ll_bmw_3 is left out of the clears and ll_jag is cleared in its usual slot, keeping one
        // ring on screen.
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

    /**
     * Ring on ll_fer_2, then addRingMer3.
     */
    private void addRingFer2() {
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        // Only ll_fer is cleared before this line, so ll_fer_2 ends the step ringed.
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

    /**
     * Ring on ll_mer_3, then addRingLam2.
     */
    private void addRingMer3() {
        ll_por.setBackground(null);
        ll_mas.setBackground(null);
        ll_aud.setBackground(null);
        ll_bmw.setBackground(null);
        ll_fer.setBackground(null);
        ll_mer.setBackground(null);
        // ll_mer is cleared just before and ll_mer_3 is missing from the clears, so the ring
        // holds.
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

    /**
     * Last step shown: ring on ll_lam_2, then addRingMer4 after the round's delay.
     */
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
        // Setting the ring in the middle of the clears is fine, because ll_lam_2 is not among
        // them. Moving it into the list would leave no layout ringed during this step.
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
        // The wait before addRingMer4 follows the same round rule, so after the first pass round 1
        // has spent 500 ms on these ten steps.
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
}
