/*
 * Checks that each of five first-page tiles starts its own screen, pairing tiles with screen
 * classes by index.
 */
package com.app.ui.main.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.app.AppTestCase;
import com.app.ui.main.navmenu.myaccount.MyAccountActivity;
import com.app.ui.main.navmenu.profile.ProfileActivity;
import com.dranolor.R;

import org.junit.Test;

public class FirstPageActivityTest extends AppTestCase {

    @Test
    public void eachTileOpensItsScreen() {
        signInAndWait(KYC_USER, KYC_PASSWORD);
        FirstPageActivity activity = start(FirstPageActivity.class);
        int[] tiles = {R.id.ll_cricket, R.id.ll_and_bah, R.id.ll_user, R.id.ll_wallet, R.id.ll_color_predict};
        Class<?>[] screens = {DashboardActivity.class, AndarBaharActivity.class, ProfileActivity.class,
                MyAccountActivity.class, ColorPredictionActivity.class};
        // getNextStartedActivity removes the intent it returns, so each pass reads only the screen
        // its own click started.
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
