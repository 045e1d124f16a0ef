package com.zalvetro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.zalvetro.activity.HomeActivity;
import com.zalvetro.stub.ApiServer;
import com.zalvetro.utility.ApiClient;
import com.zalvetro.utility.SharedPrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;

import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Starts the API server stand-in and HomeActivity for each test, with helpers that type, tap and
 * wait as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;
    protected HomeActivity activity;

    @Before
    public void startServerAndApp() throws Exception {
        // FileProvider keeps each authority's roots in a static cache; every test has new folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        server = ApiServer.start();
        SharedPrefUtil.init(RuntimeEnvironment.getApplication());
        SharedPrefUtil.setServerAddress(server.address());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void stopServer() throws Exception {
        waitForAnswers();
        server.stop();
    }

    /** Lets every server call in flight answer on the main thread. */
    protected void waitForAnswers() throws Exception {
        Field client = ApiClient.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() == 0);
        idle();
    }

    protected void openEntry(String label) {
        ListView home = activity.findViewById(R.id.lvHome);
        for (int i = 0; i < home.getCount(); i++) {
            if (home.getItemAtPosition(i).equals(label)) {
                home.performItemClick(null, i, i);
            }
        }
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds (a failing look-up counts as not yet). */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            idle();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException notYet) {
                // views not there yet
            }
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T current() {
        idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected void waitForScreen(Class<? extends Fragment> screen) throws InterruptedException {
        waitFor(() -> screen.isInstance(current()));
    }

    protected void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected CharSequence error(int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    protected ListView list(int id) {
        return activity.findViewById(id);
    }

    /** Waits for the list to show rows, then taps the row. */
    protected void tapRow(int id, int position) throws InterruptedException {
        waitFor(() -> list(id).getCount() > position);
        list(id).performItemClick(null, position, position);
        idle();
    }

    /** The message of the error dialog, once one shows. */
    protected String errorMessage() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Plays the camera the screen has just started (it writes a photo to EXTRA_OUTPUT), then runs
     * the crop activity the screen starts next and hands its result back.
     */
    protected void takePhotoAndCrop() throws Exception {
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        try (OutputStream out = activity.getContentResolver().openOutputStream(
                (Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle();
    }
}
