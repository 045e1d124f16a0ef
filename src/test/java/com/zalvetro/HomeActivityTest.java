/*
 * Checks how the home list gives way to a screen. Opening an entry hides the list and the bottom
 * bar, and the up arrow removes the screen and shows both again. The bottom bar's Add Money button
 * opens its screen while the bar stays visible.
 */
package com.zalvetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zalvetro.fragment.account.PackagesListFragment;
import com.zalvetro.fragment.fundrequesttransfer.AddMoneyFragment;

import org.junit.Test;

public class HomeActivityTest extends AppTest {

    @Test
    public void listsEntriesOpensOneAndUpArrowReturns() throws Exception {
        assertEquals(17, list(R.id.lvHome).getCount());
        openEntry("Packages");
        waitForScreen(PackagesListFragment.class);
        assertEquals(View.GONE, activity.findViewById(R.id.lvHome).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bottomBar).getVisibility());
        waitFor(() -> list(R.id.lvPackages).getCount() == 3);
        assertTrue(list(R.id.lvPackages).getItemAtPosition(1).toString().startsWith("Silver - ₹999"));

        // android.R.id.home is the action bar's up arrow; tapping it leaves no fragment in the
        // container.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertEquals(null, current());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lvHome).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomBar).getVisibility());

        click(R.id.btnAddMoney);
        waitForScreen(AddMoneyFragment.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomBar).getVisibility());
    }
}
