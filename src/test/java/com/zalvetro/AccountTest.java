/*
 * Robolectric tests of the Profile screen, driven by AppTest helpers such as openEntry, type,
 * click, idle and waitFor, and by a fake server whose profile map records what was submitted. The
 * first test fills every checked field, attaches four photos through the camera-and-crop flow and
 * checks the submitted values. The second checks validation errors. The third feeds Aadhaar QR
 * results to the scan callback and checks which fields it fills.
 */
package com.zalvetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.integration.android.IntentIntegrator;
import com.zalvetro.fragment.account.ProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AccountTest extends AppTest {

    /**
     * Fills every field the form checks with valid values: for example, a PAN of five letters,
     * four digits and a letter, and a twelve-digit Aadhaar number. Middle name and GSTIN stay
     * blank, which the validation test shows is allowed.
     */
    private void typeProfile() {
        type(R.id.edtPersonName, "Asha Verma");
        type(R.id.edtEmail, "asha@example.com");
        type(R.id.edtMobile, "9876543210");
        type(R.id.edtBirthDate, "01-02-1990");
        type(R.id.edtFirmShopName, "Asha Stores");
        type(R.id.edtAddress, "12 Market Road");
        type(R.id.edtCity, "Pune");
        type(R.id.edtPincode, "411001");
        type(R.id.edtFirstName, "Asha");
        type(R.id.edtLastName, "Verma");
        type(R.id.edtAdhaarAddress, "12 Market Road");
        type(R.id.edtAdhaarCity, "Pune");
        type(R.id.edtAdhaarPincode, "411001");
        type(R.id.edtPANNo, "ABCDE1234F");
        type(R.id.edtAdhaarNo, "123412341234");
    }

    @Test
    public void profileSendsTypedDetailsAndCroppedPhotos() throws Exception {
        openEntry("Profile");
        waitForScreen(ProfileFragment.class);
        typeProfile();
        // Each of these buttons is followed by the camera-and-crop flow, so four cropped photos
        // are attached.
        int[] buttons = {R.id.btnChoosePhoto, R.id.btnPan, R.id.btnAdhaarFront, R.id.btnAdhaarBack};
        for (int button : buttons) {
            click(button);
            takePhotoAndCrop();
        }
        click(R.id.btnGstCertificate);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/none/1")));
        idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        click(R.id.btnSubmit);
        // The submit is asynchronous, so the test waits until the fake server has recorded the PAN
        // before checking.
        waitFor(() -> server.profile.containsKey("panNo"));
        assertEquals("Asha Verma", server.profile.get("name"));
        assertEquals("ABCDE1234F", server.profile.get("panNo"));
        // A name such as "pan42_cropped7.jpg (5120 bytes)" matches; the [1-9] start means an empty
        // file of 0 bytes fails.
        assertTrue(server.profile.get("panPhoto").matches("pan[0-9]*_cropped[0-9]*\\.jpg \\([1-9][0-9]* bytes\\)"));
        assertTrue(server.profile.get("adhaarBackPhoto").startsWith("adhaar_back"));
        assertNull(server.profile.get("gstPhoto"));
    }

    @Test
    public void profileValidationMarksEachFailingFieldAndNeedsThePhotos() throws Exception {
        openEntry("Profile");
        waitForScreen(ProfileFragment.class);
        // Submitting the empty form marks the required name field.
        click(R.id.btnSubmit);
        assertEquals("Required", error(R.id.edtPersonName));
        // Optional fields get no error, even when blank.
        assertNull(error(R.id.edtMiddleName));
        assertNull(error(R.id.edtGSTINNo));

        // Navigating up and reopening gives a fresh form for the next case.
        activity.onSupportNavigateUp();
        openEntry("Profile");
        typeProfile();
        // Each value fails by one rule: the email has no domain, the mobile has nine digits, the
        // pincode five, the PAN only four letters, and the Aadhaar eleven digits.
        type(R.id.edtEmail, "asha@");
        type(R.id.edtMobile, "987654321");
        type(R.id.edtAdhaarPincode, "41100");
        type(R.id.edtPANNo, "ABCD12345F");
        type(R.id.edtAdhaarNo, "12341234123");
        click(R.id.btnSubmit);
        for (int id : new int[]{R.id.edtEmail, R.id.edtMobile, R.id.edtAdhaarPincode, R.id.edtPANNo, R.id.edtAdhaarNo}) {
            assertNotNull(error(id));
        }
        // The valid pincode from typeProfile stays unmarked, so errors are set per field.
        assertNull(error(R.id.edtPincode));

        // With valid text again, only the photos are missing. The error dialog names the PAN card
        // photo, and nothing reaches the server.
        typeProfile();
        click(R.id.btnSubmit);
        assertTrue(errorMessage().contains("PAN card photo"));
        assertTrue(server.profile.isEmpty());
    }

    @Test
    public void scannedAadhaarQrFillsTheAadhaarFields() throws Exception {
        openEntry("Profile");
        waitForScreen(ProfileFragment.class);
        click(R.id.btnScan);
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The scanner result is Aadhaar QR XML whose attributes feed the number, the split name,
        // the address parts, the district, the pincode and the birth date.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT",
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?><PrintLetterBarcodeData uid=\"999988887777\" "
                        + "name=\"Ravi Kumar Singh\" dob=\"15/08/1985\" house=\"4B\" street=\"Lake Road\" loc=\"Salt Lake\" "
                        + "dist=\"Kolkata\" pc=\"700091\"/>"));
        idle();
        assertEquals("999988887777", text(R.id.edtAdhaarNo));
        // The three-word name is split on spaces into first, middle and last; house, street and
        // locality are joined with ", ".
        assertEquals("Ravi", text(R.id.edtFirstName));
        assertEquals("Kumar", text(R.id.edtMiddleName));
        assertEquals("Singh", text(R.id.edtLastName));
        assertEquals("4B, Lake Road, Salt Lake", text(R.id.edtAdhaarAddress));
        assertEquals("Kolkata", text(R.id.edtAdhaarCity));
        assertEquals("700091", text(R.id.edtAdhaarPincode));
        assertEquals("15/08/1985", text(R.id.edtBirthDate));

        ((ProfileFragment) current()).onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://example.com/not-aadhaar"));
        // The scan callback was called directly with a payload that is not Aadhaar XML. The error
        // names it, and the earlier values stay, as the next line checks.
        assertTrue(errorMessage().contains("not an Aadhaar QR code"));
        assertEquals("Ravi", text(R.id.edtFirstName));
    }
}
