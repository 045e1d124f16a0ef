/*
 * Gives the screens shared helpers. An error dialog carries its title and message through fragment
 * arguments. EditText checks mark each failing field with setError and return whether the input
 * passed. rows turns a JSON array into text lines, and showList puts those lines into a ListView.
 * Every check reads text through text(), so leading and trailing spaces never count.
 */
package com.zalvetro.utility;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Small helpers shared by the screens: the error dialog and the input checks.
 */
public class ProjectUtils {

    /**
     * Adds the dialog through a fragment transaction; commitAllowingStateLoss lets this run even
     * after the activity has saved its state.
     */
    public static void showError(FragmentManager fragmentManager, String title, String message) {
        ErrorDialog dialog = new ErrorDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        dialog.setArguments(args);
        fragmentManager.beginTransaction().add(dialog, "ErrorDialog").commitAllowingStateLoss();
    }

    /**
     * Reads its title and message from the arguments that showError sets, and requireArguments
     * throws when it is created without them.
     */
    public static class ErrorDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireActivity())
                    .setTitle(requireArguments().getString("title"))
                    .setMessage(requireArguments().getString("message"))
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        }
    }

    /**
     * Trimmed, so a field holding only spaces counts as empty in required.
     */
    public static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Marks every empty field; true when none is empty.
     */
    public static boolean required(EditText... fields) {
        // The loop does not stop at the first empty field, so every empty one gets marked.
        boolean valid = true;
        for (EditText field : fields) {
            if (text(field).isEmpty()) {
                field.setError("Required");
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Marks the field with the error unless its whole text matches the pattern.
     */
    public static boolean matches(EditText field, String regex, String error) {
        // String.matches needs the whole trimmed text to match, so for "[0-9]{10}" the value
        // "12345678901" fails.
        if (!text(field).matches(regex)) {
            field.setError(error);
            return false;
        }
        return true;
    }

    /**
     * Accepts only text that parses to a number above zero: " 12.5 " passes, while "0", "-3" and
     * "abc" all get the error.
     */
    public static boolean validAmount(EditText field) {
        try {
            if (Double.parseDouble(text(field)) > 0) {
                return true;
            }
        } catch (NumberFormatException e) {
            // marked below
        }
        field.setError("Enter a valid amount");
        return false;
    }

    /**
     * Turns one array element into its display line; JSONException from a missing key passes up to
     * the caller of rows.
     */
    public interface Row {
        String of(JSONObject item) throws JSONException;
    }

    /**
     * One row of text per object of the array.
     */
    public static List<String> rows(JSONArray items, Row row) throws JSONException {
        // Lines keep the array's order, so list position i matches element i, and getJSONObject
        // throws if an element is not an object.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            rows.add(row.of(items.getJSONObject(i)));
        }
        return rows;
    }

    public static void showList(ListView listView, List<String> rows) {
        // Uses the platform's one-line item layout.
        listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_1, rows));
    }
}
