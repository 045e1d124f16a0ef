/*
 * Sends POST requests with OkHttp and turns each JSON reply into either a call to OnSuccess or an
 * error dialog. Both network callbacks hop back to the main thread through mainHandler before
 * anything touches the UI.
 */
package com.zalvetro.utility;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * POSTs name/value pairs to http://server-address/path: a form, or multipart when a value is a
 * File (null values are left out). The answer, {"status","message","data"}, comes back on the
 * main thread: SUCCESS goes to onSuccess, anything else to the error dialog.
 */
public class ApiClient {

    public interface OnSuccess {
        void onSuccess(JSONObject reply) throws JSONException;
    }

    /**
     * One client shared by all calls, so connections and threads are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void post(FragmentActivity activity, String path, OnSuccess onSuccess, Object... namesAndValues) {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        FormBody.Builder form = new FormBody.Builder();
        // Both builders are filled as the loop runs and hasFile picks one at the end, so a single
        // File anywhere makes every pair a multipart part.
        boolean hasFile = false;
        // Arguments come as name then value: post(a, "login", cb, "mobile", "98") sends mobile=98,
        // and an odd count fails on index i + 1.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            String name = (String) namesAndValues[i];
            Object value = namesAndValues[i + 1];
            if (value instanceof File) {
                hasFile = true;
                // Every file is sent as image/jpeg, whatever its contents.
                multipart.addFormDataPart(name, ((File) value).getName(),
                        RequestBody.create((File) value, MediaType.get("image/jpeg")));
            } else if (value != null) {
                multipart.addFormDataPart(name, value.toString());
                form.add(name, value.toString());
            }
        }
        Request request = new Request.Builder()
                .url("http://" + SharedPrefUtil.getServerAddress() + "/" + path)
                .post(hasFile ? multipart.build() : form.build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> showError(activity, "Server not reachable: " + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on OkHttp's thread because string() blocks, and it is
                // parsed whatever the HTTP status code.
                String body = response.body().string();
                mainHandler.post(() -> answer(activity, body, onSuccess));
            }
        });
    }

    private static void answer(FragmentActivity activity, String body, OnSuccess onSuccess) {
        try {
            JSONObject reply = new JSONObject(body);
            // Only the exact, case-sensitive "SUCCESS" counts; a JSONException thrown inside
            // onSuccess is caught below and shown as an invalid response.
            if ("SUCCESS".equals(reply.optString("status"))) {
                onSuccess.onSuccess(reply);
            } else {
                showError(activity, reply.optString("message", "Request failed"));
            }
        } catch (JSONException e) {
            showError(activity, "Invalid response: " + e.getMessage());
        }
    }

    private static void showError(FragmentActivity activity, String message) {
        // The reply can arrive after the activity is gone, and no dialog is shown then.
        if (!activity.isDestroyed()) {
            ProjectUtils.showError(activity.getSupportFragmentManager(), "Error", message);
        }
    }
}
