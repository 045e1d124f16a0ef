/*
 * Hosts the home menu and the screens opened from it, swapping fragments into one container. A tap
 * on the menu goes through openEntry, which picks a fragment by its label, and bottom-bar buttons
 * go through openFromBottomBar, which empties the back stack first. Both end in openFragment,
 * which adds one back-stack entry per screen. The back-stack listener restores the menu and bars
 * whenever the count drops to zero.
 */
package com.zalvetro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalvetro.R;
import com.zalvetro.fragment.account.PackagesListFragment;
import com.zalvetro.fragment.account.ProfileFragment;
import com.zalvetro.fragment.aeps.PayoutMoneyWithdrawalFragment;
import com.zalvetro.fragment.bbps.BbpsDisputeFragment;
import com.zalvetro.fragment.bbps.BbpsOperatorFragment;
import com.zalvetro.fragment.bbps.BbpsTrackComplainFragment;
import com.zalvetro.fragment.complaintdispute.BbpsMakeComplainFragment;
import com.zalvetro.fragment.complaintdispute.BbpsSearchTransactionFragment;
import com.zalvetro.fragment.complaintdispute.ComplaintHistoryMainFragment;
import com.zalvetro.fragment.complaintdispute.RegisterComplainFragment;
import com.zalvetro.fragment.dmt.DmtMainFragment;
import com.zalvetro.fragment.fundrequesttransfer.AddMoneyFragment;
import com.zalvetro.fragment.fundrequesttransfer.DebitFragment;
import com.zalvetro.fragment.fundrequesttransfer.FundRequestFragment;
import com.zalvetro.fragment.fundrequesttransfer.FundRequestHistoryListFragment;
import com.zalvetro.fragment.fundrequesttransfer.FundTransferFragment;
import com.zalvetro.utility.Constant;
import com.zalvetro.utility.ProjectUtils;
import com.zalvetro.utility.SharedPrefUtil;

import java.util.Arrays;

/**
 * Hosts every screen: the home list of entry screens, one fragment container above it and the
 * bottom bar. Each screen opens on the back stack; the up arrow goes back one screen.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * Menu of labels from R.array.home_entries, hidden while any screen is on the back stack.
     */
    private ListView lvHome;
    private View bottomBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first in onCreate, so SharedPrefUtil is set up before openEntry can call
        // setCategory.
        SharedPrefUtil.init(this);
        setContentView(R.layout.activity_home);
        lvHome = findViewById(R.id.lvHome);
        bottomBar = findViewById(R.id.bottomBar);

        String[] entries = getResources().getStringArray(R.array.home_entries);
        ProjectUtils.showList(lvHome, Arrays.asList(entries));
        // The click maps position straight back into entries, so this relies on showList keeping
        // the array's order.
        lvHome.setOnItemClickListener((parent, view, position, id) -> openEntry(entries[position]));

        findViewById(R.id.btnHome).setOnClickListener(v -> goHome());
        findViewById(R.id.btnProfile).setOnClickListener(v -> openFromBottomBar(new ProfileFragment()));
        findViewById(R.id.btnAddMoney).setOnClickListener(v -> openFromBottomBar(new AddMoneyFragment()));
        // Fires after every push and pop, and is the only place the menu list is hidden or shown
        // again.
        getSupportFragmentManager().addOnBackStackChangedListener(this::showHomeWhenEmpty);
    }

    /**
     * Chooses by the exact label text, so a label renamed in the resource array no longer matches
     * and falls into the default case; only Raise Complaint and the default put anything in args.
     */
    private void openEntry(String entry) {
        Bundle args = new Bundle();
        Fragment fragment;
        switch (entry) {
            case "Profile": fragment = new ProfileFragment(); break;
            case "Packages": fragment = new PackagesListFragment(); break;
            case "Add Money": fragment = new AddMoneyFragment(); break;
            case "Fund Request": fragment = new FundRequestFragment(); break;
            case "Fund Request History": fragment = new FundRequestHistoryListFragment(); break;
            case "Fund Transfer": fragment = new FundTransferFragment(); break;
            case "Debit": fragment = new DebitFragment(); break;
            case "Payout": fragment = new PayoutMoneyWithdrawalFragment(); break;
            case "Money Transfer": fragment = new DmtMainFragment(); break;
            case "Search Transaction": fragment = new BbpsSearchTransactionFragment(); break;
            case "Raise Complaint":
                args.putString(Constant.FROM, "Home");
                fragment = new BbpsMakeComplainFragment();
                break;
            case "Track Complaint": fragment = new BbpsTrackComplainFragment(); break;
            case "Dispute": fragment = new BbpsDisputeFragment(); break;
            case "Register Complaint": fragment = new RegisterComplainFragment(); break;
            case "Complaint History": fragment = new ComplaintHistoryMainFragment(); break;
            // An unmatched label, say "Water", is taken as a bill category: stored with
            // setCategory and passed to BbpsOperatorFragment under "category".
            default: // a bill category
                SharedPrefUtil.setCategory(entry);
                args.putString("category", entry);
                fragment = new BbpsOperatorFragment();
        }
        openFragment(fragment, args);
    }

    /**
     * Opens a screen with its arguments on top of the current one.
     */
    public void openFragment(Fragment fragment, Bundle args) {
        // Arguments are attached before the commit, so the fragment has them when it is created.
        fragment.setArguments(args);
        // Each call adds one entry; popping it brings back the previous screen in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    private void openFromBottomBar(Fragment fragment) {
        // The pop and the following commit are queued in that order, so the bottom-bar screen ends
        // up as the only back-stack entry.
        goHome();
        Bundle args = new Bundle();
        // Only this path sets showDrawer; screens opened from the menu never get it.
        args.putBoolean("showDrawer", true);
        openFragment(fragment, args);
    }

    private void goHome() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, which brings the count to
        // zero and lets showHomeWhenEmpty restore home.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void showHomeWhenEmpty() {
        // With screens on the stack only the list is hidden; the bars stay as the current screen
        // set them.
        boolean home = getSupportFragmentManager().getBackStackEntryCount() == 0;
        lvHome.setVisibility(home ? View.VISIBLE : View.GONE);
        if (home) {
            hideBottomBar(false);
            showBackArrow(false);
            hideActionbar(false);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Pops one screen and returns true to mark the up press handled.
        getSupportFragmentManager().popBackStack();
        return true;
    }

    public void hideBottomBar(boolean hide) {
        bottomBar.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void showBackArrow(boolean show) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(show);
    }

    public void hideActionbar(boolean hide) {
        if (hide) {
            getSupportActionBar().hide();
        } else {
            getSupportActionBar().show();
        }
    }
}
