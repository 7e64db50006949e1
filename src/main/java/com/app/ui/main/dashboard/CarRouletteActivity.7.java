package com.app.ui.main.dashboard;

import android.os.Handler;
import android.widget.LinearLayout;

import com.app.appbase.AppBaseActivity;

/*
 * Ring-highlight steps of the roulette: each step puts a circle border on one car layout,
 * clears it from all the others and schedules the next step after a delay that depends
 * on the current round.
 */
public class CarRouletteActivity extends AppBaseActivity {

    /**
     * Each step reads all 32 layouts below, so every field must be assigned before the first step
     * runs. A null field throws NullPointerException at its setBackground call, and the chain
     * stops there.
     */
    LinearLayout ll_mer;
    LinearLayout ll_aud;
    LinearLayout ll_jag;
    LinearLayout ll_fer;
    LinearLayout ll_bmw;
    LinearLayout ll_lam;
    LinearLayout ll_por;
    LinearLayout ll_mas;
    LinearLayout ll_mer_2;
    LinearLayout ll_aud_2;
    LinearLayout ll_jag_2;
    LinearLayout ll_fer_2;
    LinearLayout ll_bmw_2;
    LinearLayout ll_lam_2;
    LinearLayout ll_por_2;
    LinearLayout ll_mas_2;
    LinearLayout ll_mer_3;
    LinearLayout ll_aud_3;
    LinearLayout ll_jag_3;
    LinearLayout ll_fer_3;
    LinearLayout ll_bmw_3;
    LinearLayout ll_lam_3;
    LinearLayout ll_por_3;
    LinearLayout ll_mas_3;
    LinearLayout ll_mer_4;
    LinearLayout ll_aud_4;
    LinearLayout ll_fer_4;
    LinearLayout ll_bmw_4;
    LinearLayout ll_mas_4;

    /**
     * These three layouts are cleared in every step like the rest, so they take part in the
     * single-highlight rule.
     */
    LinearLayout ll_mer_5;
    LinearLayout ll_bmw_5;
    LinearLayout ll_mer_6;

    /**
     * This value is read at every step to pick the next delay, so higher rounds hop more slowly.
     * Starting at 1 gives the shortest delay of 50 ms.
     */
    int round=1;
    /**
     * First step of a fixed chain: Mer4, Por2, Mas3, Aud3, Bmw4, Fer3, Mer5, Por3, Jag2, Bmw5,
     * Lam3. Ten delayed hops lie between here and Lam3. So Lam3 lights no sooner than 500 ms later
     * in round 1, 1000 ms in round 2, and 3000 ms otherwise. postDelayed only guarantees a minimum
     * wait, so a busy thread pushes each hop later.
     */
    private void addRingMer4() {

        // Setting the ring before clearing the others works only because this layout is absent
        // from the clear list. Context.getDrawable(int) needs API 21 or later.
        ll_mer_4.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));

        // Every layout except the one just ringed is cleared, which is 31 of the 32 fields. The
        // ringed layout must stay out of this list, or its border is wiped in the same step. A
        // layout added to the board must also go into the clear list of every step. Otherwise its
        // ring stays on after the highlight moves.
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
        ll_jag.setBackground(null);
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
        // The delay is chosen from round when this step runs, not when the spin started. Round 1
        // waits 50 ms, round 2 waits 100 ms, and every other value waits 300 ms, including 0 and
        // negatives. Changing round mid-spin changes the very next hop.
        if(round==1) {
            // The no-argument Handler binds to the calling thread's Looper and throws if that
            // thread has none. Each hop therefore runs on the thread that posted it, and the whole
            // chain stays on one thread. That thread must be the one that owns these views.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingPor2();
                }
            }, 50);


        }else if(round==2){
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingPor2();
                }
            }, 100);

        }else{
            // This branch covers every round other than 1 and 2, so rounds 3, 4 and beyond all
            // share the 300 ms delay.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingPor2();
                }
            }, 300);

        }

    }

    /**
     * Second step, reached only from addRingMer4's post. It rings ll_por_2, clears the other 31
     * and schedules addRingMas3.
     */
    private void addRingPor2() {

        // ll_por_2 is absent from the list below, so this ring survives the clearing.
        ll_por_2.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));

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
        ll_jag.setBackground(null);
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
        if(round==1) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingMas3();
                }
            }, 50);


        }else if(round==2){
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingMas3();
                }
            }, 100);

        }else{
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingMas3();
                }
            }, 300);

        }

    }

    /**
     * Third step. It rings ll_mas_3, clears the other 31 and schedules addRingAud3 with the
     * round-based delay.
     */
    private void addRingMas3() {

        ll_mas_3.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));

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
        ll_jag.setBackground(null);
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
        if(round==1) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingAud3();
                }
            }, 50);


        }else if(round==2){
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingAud3();
                }
            }, 100);

        }else{
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingAud3();
                }
            }, 300);

        }

    }

    /**
     * Fourth step. It rings ll_aud_3, clears the other 31 and schedules addRingBmw4.
     */
    private void addRingAud3() {

        ll_aud_3.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));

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
        ll_jag.setBackground(null);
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
        if(round==1) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingBmw4();
                }
            }, 50);


        }else if(round==2){
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingBmw4();
                }
            }, 100);

        }else{
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingBmw4();
                }
            }, 300);

        }

    }

    /**
     * Fifth step. It rings ll_bmw_4, clears the other 31 and schedules addRingFer3.
     */
    private void addRingBmw4() {

        ll_bmw_4.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));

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
        ll_jag.setBackground(null);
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
        if(round==1) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingFer3();
                }
            }, 50);


        }else if(round==2){
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingFer3();
                }
            }, 100);

        }else{
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingFer3();
                }
            }, 300);

        }

    }

    /**
     * Sixth step. It rings ll_fer_3, clears the other 31 and schedules addRingMer5.
     */
    private void addRingFer3() {

        ll_fer_3.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));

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
        ll_jag.setBackground(null);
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
        if(round==1) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingMer5();
                }
            }, 50);


        }else if(round==2){
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingMer5();
                }
            }, 100);

        }else{
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingMer5();
                }
            }, 300);

        }

    }

    /**
     * Seventh step. It rings ll_mer_5, clears the other 31 and schedules addRingPor3.
     */
    private void addRingMer5() {

        ll_mer_5.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));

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
        ll_jag.setBackground(null);
        ll_por_3.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);
        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);
        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if(round==1) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingPor3();
                }
            }, 50);


        }else if(round==2){
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingPor3();
                }
            }, 100);

        }else{
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingPor3();
                }
            }, 300);

        }


    }
    /**
     * Eighth step. It rings ll_por_3, clears the other 31 and schedules addRingJag2.
     */
    private void addRingPor3() {

        ll_por_3.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));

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
        ll_jag.setBackground(null);
        ll_jag_2.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);
        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);
        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if(round==1) {
          new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingJag2();
                }
            }, 50);


        }else if(round==2){
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingJag2();
                }
            }, 100);

        }else{
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingJag2();
                }
            }, 300);

        }

    }

    /**
     * Ninth step. It rings ll_jag_2, clears the other 31 and schedules addRingBmw5.
     */
    private void addRingJag2() {

        ll_jag_2.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));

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
        ll_jag.setBackground(null);
        ll_bmw_5.setBackground(null);
        ll_lam_3.setBackground(null);
        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);
        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        if(round==1) {
          new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingBmw5();
                }
            }, 50);


        }else if(round==2){
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingBmw5();
                }
            }, 100);

        }else{
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingBmw5();
                }
            }, 300);

        }

    }

    /**
     * Tenth step. It rings ll_bmw_5 and hands over to addRingLam3 with the same round-based delay,
     * so the spin carries on past this layout.
     */
    private void addRingBmw5() {

        ll_bmw_5.setBackground(getDrawable(com.dranolor.R.drawable.circle_border));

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
        ll_jag.setBackground(null);
        ll_lam_3.setBackground(null);
        ll_mer_6.setBackground(null);
        ll_fer_4.setBackground(null);
        ll_jag_3.setBackground(null);
        ll_aud_4.setBackground(null);
        ll_mas_4.setBackground(null);
        // At 50 ms a full pass from addRingMer4 to this point takes at least 450 ms of waiting.
        // This hop brings the total to 500 ms.
        if(round==1) {
          new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingLam3();

                }
            }, 50);


        }else if(round==2){
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingLam3();
                }
            }, 100);

        }else{
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    addRingLam3();
                }
            }, 300);

        }

    }



}
