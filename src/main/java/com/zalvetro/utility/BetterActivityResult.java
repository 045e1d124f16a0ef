/*
 * Runs activities for a result so that each launch can be handed its own callback. The constructor
 * registers one launcher with the caller, using the given contract. Its result callback forwards
 * to whatever callback is stored at that moment. launch stores the new callback first and then
 * starts the launcher. The class keeps a single callback field, so a second launch before the
 * first result replaces the first callback.
 */
package com.zalvetro.utility;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Registers one launcher up front (as the Activity Result API requires) and lets each launch
 * bring its own callback.
 */
public class BetterActivityResult<Input, Result> {

    /**
     * Receives the result of one launch.
     */
    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }

    private final ActivityResultLauncher<Input> launcher;
    /**
     * Only the callback from the latest launch is held here; it stays null until the first launch.
     */
    private OnActivityResult<Result> onActivityResult;

    /**
     * Uses the plain start-activity contract, so the input is an Intent and the result carries the
     * result code and data.
     */
    public static BetterActivityResult<Intent, ActivityResult> registerActivityForResult(ActivityResultCaller caller) {
        return new BetterActivityResult<>(caller, new ActivityResultContracts.StartActivityForResult());
    }

    private BetterActivityResult(ActivityResultCaller caller, ActivityResultContract<Input, Result> contract) {
        launcher = caller.registerForActivityResult(contract, result -> {
            // A result that arrives before any launch has set a callback is dropped.
            if (onActivityResult != null) {
                onActivityResult.onActivityResult(result);
            }
        });
    }

    public void launch(Input input, OnActivityResult<Result> callback) {
        // Stored before launching so that the registered callback finds it when the result comes
        // back.
        onActivityResult = callback;
        launcher.launch(input);
    }
}
