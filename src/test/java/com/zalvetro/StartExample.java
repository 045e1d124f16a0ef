package com.zalvetro;

import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;

/**
 * The start command of the README: the API server stand-in and HomeActivity, launched under
 * Robolectric; prints what the home screen shows.
 */
public class StartExample extends AppTest {

    @Test
    public void printHomeScreen() {
        System.out.println("== " + activity.getSupportActionBar().getTitle() + " ==");
        ListView home = list(R.id.lvHome);
        for (int i = 0; i < home.getCount(); i++) {
            System.out.println("  " + home.getItemAtPosition(i));
        }
        for (int id : new int[]{R.id.btnHome, R.id.btnProfile, R.id.btnAddMoney}) {
            System.out.print("[" + ((Button) activity.findViewById(id)).getText() + "] ");
        }
        System.out.println();
    }
}
