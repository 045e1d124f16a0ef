/*
 * Binding for the profile form, filled by BaseBinding's lookup of each field name. The fields must
 * stay without initializers, because Java runs subclass initializers after super(root) and would
 * overwrite the views just set.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

public class FragmentProfileBinding extends BaseBinding {
    public Button btnScan, btnChoosePhoto, btnPan, btnAdhaarFront, btnAdhaarBack, btnGstCertificate, btnShopImage, btnSubmit;
    public EditText edtPersonName, edtEmail, edtMobile, edtWhatsApp, edtFirmShopName, edtAddress, edtCity, edtPincode, edtAdhaarNo, edtFirstName, edtMiddleName, edtLastName, edtBirthDate, edtAdhaarAddress, edtAdhaarCity, edtAdhaarPincode, edtPANNo, edtGSTINNo;
    public ImageView ivProfilePhoto, ivPanPhoto, ivAdhaarFrontPhoto, ivAdhaarBackPhoto, ivGstCertificate, ivShopPhoto;

    public FragmentProfileBinding(View root) {
        super(root);
    }
}
