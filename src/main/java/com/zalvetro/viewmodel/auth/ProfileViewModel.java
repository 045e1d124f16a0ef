/*
 * Backs the profile form. The public file fields hold the captured photos and are set from
 * outside. fourthStepValidation marks each failing field and blocks the upload while any of the
 * four mandatory photos is missing. hitUserProfileAPI sends every value as name/value pairs in one
 * call. returnOdkResult reads the text of a scanned QR code as XML and copies its attributes into
 * the Aadhaar and name fields, or shows an error dialog.
 */
package com.zalvetro.viewmodel.auth;

import android.text.TextUtils;
import android.util.Patterns;
import android.util.Xml;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.zalvetro.databinding.FragmentProfileBinding;
import com.zalvetro.utility.ApiClient;
import com.zalvetro.utility.ProjectUtils;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Profile form: checks the typed details and the document photos, fills the Aadhaar fields from
 * a scanned Aadhaar QR code and uploads the profile.
 */
public class ProfileViewModel {
    /**
     * Each file stays null until set from outside; fourthStepValidation needs the first four,
     * while gstFile and shopFile may stay null.
     */
    public File profilePhotoFile, panFile, adhaarFrontFile, adhaarBackFile, gstFile, shopFile;

    private final FragmentActivity activity;
    private final FragmentProfileBinding binding;

    public ProfileViewModel(FragmentActivity activity, FragmentProfileBinding binding) {
        this.activity = activity;
        this.binding = binding;
        // Started from the fragment (the binding's lifecycle owner) so that the scan result
        // reaches ProfileFragment.onActivityResult.
        binding.btnScan.setOnClickListener(v ->
                IntentIntegrator.forSupportFragment((Fragment) binding.getLifecycleOwner()).initiateScan());
    }

    /**
     * Marks every failing field; true when the profile can be sent. Middle name, WhatsApp, GSTIN
     * and the GST and shop images are optional.
     */
    public boolean fourthStepValidation() {
        // Short alias for the long field list below.
        FragmentProfileBinding b = binding;
        boolean valid = ProjectUtils.required(b.edtPersonName, b.edtEmail, b.edtMobile, b.edtBirthDate,
                b.edtFirmShopName, b.edtAddress, b.edtCity, b.edtPincode, b.edtFirstName, b.edtLastName,
                b.edtAdhaarAddress, b.edtAdhaarCity, b.edtAdhaarPincode, b.edtPANNo, b.edtAdhaarNo);
        // Each pattern check runs even after required has marked the field, so an empty field ends
        // up showing the pattern message, because setError keeps only the latest one.
        valid &= ProjectUtils.matches(b.edtEmail, Patterns.EMAIL_ADDRESS.pattern(), "Enter a valid email");
        valid &= ProjectUtils.matches(b.edtMobile, "[0-9]{10}", "Enter a 10-digit mobile number");
        valid &= ProjectUtils.matches(b.edtPincode, "[0-9]{6}", "Enter a 6-digit pincode");
        valid &= ProjectUtils.matches(b.edtAdhaarPincode, "[0-9]{6}", "Enter a 6-digit pincode");
        // Five letters, four digits, one letter, such as "ABCDE1234F".
        valid &= ProjectUtils.matches(b.edtPANNo, "[A-Z]{5}[0-9]{4}[A-Z]", "Enter a valid PAN (AAAAA9999A)");
        valid &= ProjectUtils.matches(b.edtAdhaarNo, "[0-9]{12}", "Enter the 12-digit Aadhaar number");
        // Field errors have already been marked above; this check returns false on its own
        // whenever one of the four mandatory photos is absent.
        if (profilePhotoFile == null || panFile == null || adhaarFrontFile == null || adhaarBackFile == null) {
            ProjectUtils.showError(activity.getSupportFragmentManager(), "Error",
                    "Add the profile photo, the PAN card photo and both Aadhaar photos");
            return false;
        }
        return valid;
    }

    /**
     * The arguments are passed on unchanged as alternating name/value pairs, files first. The
     * optional ones may arrive null or empty, and how those are sent is left to ApiClient.
     */
    public void hitUserProfileAPI(File profilePhoto, File pan, File adhaarFront, File adhaarBack, File gst, File shop,
                                  String name, String email, String mobile, String whatsApp, String birthDate,
                                  String firmShopName, String address, String city, String state, String pincode,
                                  String firstName, String middleName, String lastName, String adhaarAddress,
                                  String adhaarCity, String adhaarState, String adhaarPincode, String panNo,
                                  String adhaarNo, String gstinNo) {
        ApiClient.post(activity, "profile/update",
                reply -> Toast.makeText(activity, reply.getString("message"), Toast.LENGTH_SHORT).show(),
                "profilePhoto", profilePhoto, "panPhoto", pan, "adhaarFrontPhoto", adhaarFront,
                "adhaarBackPhoto", adhaarBack, "gstPhoto", gst, "shopPhoto", shop, "name", name, "email", email,
                "mobile", mobile, "whatsApp", whatsApp, "birthDate", birthDate, "firmShopName", firmShopName,
                "address", address, "city", city, "state", state, "pincode", pincode, "firstName", firstName,
                "middleName", middleName, "lastName", lastName, "adhaarAddress", adhaarAddress,
                "adhaarCity", adhaarCity, "adhaarState", adhaarState, "adhaarPincode", adhaarPincode,
                "panNo", panNo, "adhaarNo", adhaarNo, "gstinNo", gstinNo);
    }

    /**
     * Fills the Aadhaar fields from the attributes of an Aadhaar QR code's PrintLetterBarcodeData
     * element. Any other text changes nothing and shows an error.
     */
    public void returnOdkResult(String value) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(value));
            int event;
            // Skips the prolog and any text up to the first start tag; a string with no tag stops
            // at END_DOCUMENT and leaves data empty.
            do {
                event = parser.next();
            } while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT);
            Map<String, String> data = new HashMap<>();
            // Only the first element is read, and only when it is PrintLetterBarcodeData; values
            // are trimmed so that the name split below sees no leading blank.
            if (event == XmlPullParser.START_TAG && "PrintLetterBarcodeData".equals(parser.getName())) {
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    data.put(parser.getAttributeName(i), parser.getAttributeValue(i).trim());
                }
            }
            // Both this throw and any parser error end up in the catch, so the form is written
            // only once uid and name are known.
            if (data.get("uid") == null || data.get("name") == null) {
                throw new IllegalArgumentException("not an Aadhaar QR code");
            }
            // Name "A B C D" gives first "A", middle "B C" and last "D"; "A B" gives empty middle
            // and last "B"; "A" gives first "A" with middle and last empty.
            String[] names = data.get("name").split("\\s+");
            List<String> address = new ArrayList<>();
            // Only the house, street and locality parts that are present and non-empty go into the
            // address, joined with ", ".
            for (String key : new String[]{"house", "street", "loc"}) {
                if (!TextUtils.isEmpty(data.get(key))) {
                    address.add(data.get(key));
                }
            }
            binding.edtAdhaarNo.setText(data.get("uid"));
            binding.edtFirstName.setText(names[0]);
            // Math.max keeps the sublist end at least 1, so one- and two-word names give an empty
            // middle name instead of an invalid range.
            binding.edtMiddleName.setText(TextUtils.join(" ", Arrays.asList(names).subList(1, Math.max(1, names.length - 1))));
            binding.edtLastName.setText(names.length > 1 ? names[names.length - 1] : "");
            binding.edtAdhaarAddress.setText(TextUtils.join(", ", address));
            // vtc is used whenever the key exists, even if empty; dist is used only when vtc is
            // absent.
            binding.edtAdhaarCity.setText(data.containsKey("vtc") ? data.get("vtc") : data.get("dist"));
            binding.edtAdhaarPincode.setText(data.get("pc"));
            binding.edtBirthDate.setText(data.get("dob"));
        } catch (Exception e) {
            ProjectUtils.showError(activity.getSupportFragmentManager(), "Error", "This is not an Aadhaar QR code");
        }
    }
}
