/*
 * Collects a user's profile (text fields plus six document or photo images) and submits it through
 * ProfileViewModel. Each image button records a photo type in selectedPhotoType and checks runtime
 * permissions. It then opens the camera directly or offers a camera/gallery chooser. The captured
 * or picked image in photoFile goes to a crop activity whose output is croppedFile, and the crop
 * result stores the file in the view model field for that type and previews it. These fields carry
 * state from the start of each activity to its result, so the type must be set before any capture
 * starts. A ZXing scan result is handed to the view model.
 */
package com.zalvetro.fragment.account;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.zalvetro.R;
import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentProfileBinding;
import com.zalvetro.utility.Constant;
import com.zalvetro.viewmodel.auth.ProfileViewModel;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProfileFragment extends Fragment implements View.OnClickListener {

    private ProfileViewModel viewModel;
    private FragmentProfileBinding binding;

    /**
     * All three are checked together. From Android 10 (API 29) checkPermissions skips the write
     * permission, so there only read and camera can block.
     */
    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * The image being captured or picked. The camera writes into it, a gallery pick replaces it
     * with the picked file's path, and setSelectedImage uses it as the crop source.
     */
    File photoFile;
    /**
     * Stays -1 until an image button is pressed. Capture, crop-file naming and the crop result all
     * branch on it, using the 1 to 6 mapping listed above onClick.
     */
    private int selectedPhotoType = -1;
    /**
     * Comes from the "showDrawer" argument. When true, onResume keeps the bottom bar and hides the
     * back arrow, instead of the reverse.
     */
    boolean showDrawer = false;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_profile, container, false);
        binding.setLifecycleOwner(this);

        // Any problem reading the arguments is only logged, leaving showDrawer false, so view
        // creation still goes on.
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                if (bundle.containsKey("showDrawer")) {
                    showDrawer = bundle.getBoolean("showDrawer", false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewModel = new ProfileViewModel(requireActivity(), binding);
        binding.setViewModel(viewModel);


        // All seven buttons share onClick below, which dispatches on the view id.
        binding.btnChoosePhoto.setOnClickListener(this);
        binding.btnAdhaarFront.setOnClickListener(this);
        binding.btnAdhaarBack.setOnClickListener(this);
        binding.btnPan.setOnClickListener(this);
        binding.btnGstCertificate.setOnClickListener(this);
        binding.btnShopImage.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Drawer mode shows the bottom bar without a back arrow; otherwise the screen behaves as a
        // pushed page with a back arrow. The action bar is shown in both cases.
        if (showDrawer) {
            ((HomeActivity)requireActivity()).hideBottomBar(false);
            ((HomeActivity) requireActivity()).showBackArrow(false);
        } else {
            ((HomeActivity)requireActivity()).hideBottomBar(true);
            ((HomeActivity) requireActivity()).showBackArrow(true);
        }
        ((HomeActivity) requireActivity()).hideActionbar(false);
    }

    // Photo types: 1 = PAN, 2 = Aadhaar front, 3 = GST certificate, 4 = profile photo, 5 = Aadhaar back, 6 = shop
    @Override
    public void onClick(View v) {

        // Types 1, 2, 4 and 5 go straight to the camera, while 3 and 6 open the camera/gallery
        // chooser. If a permission is missing, checkPermissions only starts a request and nothing
        // else happens on this click.
        switch (v.getId()) {
            case R.id.btnAdhaarBack:
                selectedPhotoType = 5;
                if (checkPermissions()) {
                    takePhotoFromCamera();
                }
                break;

            case R.id.btnAdhaarFront:
                selectedPhotoType = 2;
                if (checkPermissions()) {
                    takePhotoFromCamera();
                }
                break;

            case R.id.btnChoosePhoto:
                selectedPhotoType = 4;
                if (checkPermissions()) {
                    takePhotoFromCamera();
                }
                break;

            case R.id.btnGstCertificate:
                selectedPhotoType = 3;
                if (checkPermissions()) {
                    selectImage();
                }
                break;

            case R.id.btnPan:
                selectedPhotoType = 1;
                if (checkPermissions()) {
                    takePhotoFromCamera();
                }
                break;

            case R.id.btnShopImage:
                selectedPhotoType = 6;
                if (checkPermissions()) {
                    selectImage();
                }
                break;

            case R.id.btnSubmit:
                // Submission happens only when fourthStepValidation passes. Both empty strings sit
                // between a city and a pincode: first in the business address group, then in the
                // Aadhaar address group.
                if (viewModel.fourthStepValidation()) {
                    viewModel.hitUserProfileAPI(viewModel.profilePhotoFile, viewModel.panFile, viewModel.adhaarFrontFile,
                            viewModel.adhaarBackFile, viewModel.gstFile, viewModel.shopFile, binding.edtPersonName.getText().toString(),
                            binding.edtEmail.getText().toString(), binding.edtMobile.getText().toString(),
                            binding.edtWhatsApp.getText().toString(), binding.edtBirthDate.getText().toString(),
                            binding.edtFirmShopName.getText().toString(), binding.edtAddress.getText().toString(),
                            binding.edtCity.getText().toString(), "", binding.edtPincode.getText().toString(),
                            binding.edtFirstName.getText().toString(), binding.edtMiddleName.getText().toString(),
                            binding.edtLastName.getText().toString(), binding.edtAdhaarAddress.getText().toString(),
                            binding.edtAdhaarCity.getText().toString(), "", binding.edtAdhaarPincode.getText().toString(),
                            binding.edtPANNo.getText().toString(), binding.edtAdhaarNo.getText().toString(),
                            binding.edtGSTINNo.getText().toString());
                }
                break;

            default:
                break;
        }
    }

    /**
     * Returns true only when every counted permission is already granted. Otherwise it requests
     * just the missing ones under request code 101 and returns false, so the caller does not start
     * a capture yet.
     */
    private boolean checkPermissions() {
        boolean isAllow = false;
        List<String> permission = new ArrayList<>();
        int status = 0;
        for (String aPermission : permissions) {
            status = ContextCompat.checkSelfPermission(requireActivity(), aPermission);
            // On API 29 and above a denied write permission is neither requested nor allowed to
            // block. For example, with read and camera granted, the list stays empty and the
            // method returns true.
            if (aPermission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                continue;
            }
            if (status != PackageManager.PERMISSION_GRANTED) {
                permission.add(aPermission);
            }
        }
        if (!permission.isEmpty()) {
            ActivityCompat.requestPermissions(requireActivity(),
                    permission.toArray(new String[permission.size()]),
                    101);
            isAllow = false;
        } else {
            isAllow = true;
        }

        return isAllow;
    }

    /**
     * Only request code 101 is handled, and only grantResults[0] is inspected. That is the first
     * permission still missing, such as read when read and camera were both requested. On a grant
     * the chooser dialog opens, whichever button started the request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectImage();
                }
            }
        }
    }

    /**
     * Options are matched by their text, so each label and its comparison must change together. A
     * gallery pick returns under request code 1, and a camera capture under code 0 through
     * takePhotoFromCamera.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("Choose your picture");
        builder.setItems(options, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    takePhotoFromCamera();
                } else if (options[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // ACTION_PICK on the external images collection returns a content URI, which
                    // onActivityResult turns into a file path.
                    startActivityForResult(intent, 1);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Makes a temp file named after the selected type, then launches the camera with a
     * FileProvider URI so the camera app can write the full image there. The result arrives as
     * request code 0.
     */
    private void takePhotoFromCamera() {
        try {
            if (selectedPhotoType == 1) {
                try {
                    // createImageFile returns null instead of throwing on most failures, so these
                    // IOException handlers rarely run and photoFile can become null.
                    photoFile = createImageFile(Constant.PAN_FILE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (selectedPhotoType == 2) {
                try {
                    photoFile = createImageFile(Constant.ADHAAR_FRONT_FILE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (selectedPhotoType == 3) {
                try {
                    photoFile = createImageFile(Constant.GST_FILE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (selectedPhotoType == 4) {
                try {
                    photoFile = createImageFile(Constant.PROFILE_PHOTO_FILE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (selectedPhotoType == 5) {
                try {
                    photoFile = createImageFile(Constant.ADHAAR_BACK_FILE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (selectedPhotoType == 6) {
                try {
                    photoFile = createImageFile(Constant.SHOP_FILE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


            // A null file means none could be created, and the user gets a toast instead of the
            // camera.
            if (photoFile != null) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The authority is the package name plus ".provider", the same form used at every
                // getUriForFile call in this class.
                Uri photoUri = FileProvider.getUriForFile(requireActivity(),
                        requireActivity().getPackageName() + ".provider",
                        photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(cameraIntent, 0);
            } else {
                Toast.makeText(requireActivity(), "File is not found", Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a uniquely named .jpg in the app's external Pictures directory, using fileName as
     * the prefix, so repeated captures never overwrite each other. Any failure is logged and gives
     * null. If getExternalFilesDir returns null, File.createTempFile falls back to the system temp
     * directory.
     */
    private File createImageFile(String fileName) throws IOException {
        File image = null;
        try {
            image = File.createTempFile(fileName, ".jpg",
                    requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            Log.e("imageFilePath", image.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Handles four request codes: 0 for camera, 1 for gallery, the crop library's code, and the
     * ZXing scan code. Camera and gallery results only start a crop, and the view model's image
     * fields change only when the crop result arrives.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    setSelectedImage();
                }
                break;

            // Gallery result: before cropping, photoFile is replaced by the picked image's
            // file-system path.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // Cleared first, so a failed lookup leaves null rather than a file from an
                    // earlier capture.
                    photoFile = null;
                    try {
                        if (data != null) {
                            Uri uri = data.getData();
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            if (uri != null) {
                                try (Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null)) {
                                    if (cursor != null) {
                                        cursor.moveToFirst();

                                        cursor.getString(cursor.getColumnIndex(filePathColumn[0]));

                                        // The path comes from a second MediaStore query in
                                        // getRealPathFromURI.
                                        photoFile = new File(getRealPathFromURI(uri));
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    setSelectedImage();
                }
                break;

            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                try {
                    // Parsed before resultCode is checked, so both the success and the error
                    // branch can use it.
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    if (resultCode == Activity.RESULT_OK) {
                        Log.e("TAG", "Crop uri: " + result.getUri().toString());
                        File sFile = null;
                        // croppedFile is the crop output prepared by setSelectedImage. photoFile
                        // is used only when no crop file exists.
                        if (croppedFile == null) {
                            sFile = photoFile;
                        } else {
                            sFile = croppedFile;
                        }
                        // Each type copies the chosen path into its own view model field and
                        // previews it in its own image view. On submit, those fields are passed to
                        // hitUserProfileAPI. For example, type 3 fills gstFile and
                        // ivGstCertificate.
                        if (selectedPhotoType == 1) {
                            viewModel.panFile = new File(sFile.getAbsolutePath());
                            Uri uri = FileProvider.getUriForFile(requireActivity(),
                                    requireActivity().getPackageName() + ".provider",
                                    viewModel.panFile);
                            binding.ivPanPhoto.setImageURI(uri);
                        } else if (selectedPhotoType == 2) {
                            viewModel.adhaarFrontFile = new File(sFile.getAbsolutePath());
                            Uri uri = FileProvider.getUriForFile(requireActivity(),
                                    requireActivity().getPackageName() + ".provider",
                                    viewModel.adhaarFrontFile);
                            binding.ivAdhaarFrontPhoto.setImageURI(uri);
                        } else if (selectedPhotoType == 3) {
                            viewModel.gstFile = new File(sFile.getAbsolutePath());
                            Uri uri = FileProvider.getUriForFile(requireActivity(),
                                    requireActivity().getPackageName() + ".provider",
                                    viewModel.gstFile);
                            binding.ivGstCertificate.setImageURI(uri);
                        } else if (selectedPhotoType == 4) {
                            viewModel.profilePhotoFile = new File(sFile.getAbsolutePath());
                            Uri uri = FileProvider.getUriForFile(requireActivity(),
                                    requireActivity().getPackageName() + ".provider",
                                    viewModel.profilePhotoFile);
                            binding.ivProfilePhoto.setImageURI(uri);
                        } else if (selectedPhotoType == 5) {
                            viewModel.adhaarBackFile = new File(sFile.getAbsolutePath());
                            Uri uri = FileProvider.getUriForFile(requireActivity(),
                                    requireActivity().getPackageName() + ".provider",
                                    viewModel.adhaarBackFile);
                            binding.ivAdhaarBackPhoto.setImageURI(uri);
                        } else if (selectedPhotoType == 6) {
                            viewModel.shopFile = new File(sFile.getAbsolutePath());
                            Uri uri = FileProvider.getUriForFile(requireActivity(),
                                    requireActivity().getPackageName() + ".provider",
                                    viewModel.shopFile);
                            binding.ivShopPhoto.setImageURI(uri);
                        }
                    } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        // Errors are only logged; the view model's files stay as they were.
                        Log.e("TAG", "Crop error: " + result.getError().getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // ZXing scan result: only non-null contents are passed on to returnOdkResult, and any
            // parsing exception is logged.
            case IntentIntegrator.REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                        if (result != null) {
                            if (result.getContents() != null) {
                                String value = result.getContents();
                                viewModel.returnOdkResult(value);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Reads the MediaStore DATA column for a content URI and returns the first row's file-system
     * path. managedQuery ties the cursor's lifecycle to the activity, so it is not closed here.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = requireActivity().managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Crop destination made by setSelectedImage and read when the crop result arrives. It keeps
     * its value between selections until the next setSelectedImage call.
     */
    File croppedFile;

    /**
     * Creates a "<type file name>_cropped" temp file, then starts the crop activity with photoFile
     * as the source and the new file as the output, both as FileProvider URIs, with flipping
     * disabled. Passing this fragment to start makes the crop result return to this fragment's
     * onActivityResult.
     */
    private void setSelectedImage() {
        try {
            switch (selectedPhotoType) {
                case 1: {
                    try {
                        croppedFile = createImageFile(Constant.PAN_FILE + "_cropped");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

                case 2: {
                    try {
                        croppedFile = createImageFile(Constant.ADHAAR_FRONT_FILE + "_cropped");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

                case 3: {
                    try {
                        croppedFile = createImageFile(Constant.GST_FILE + "_cropped");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

                case 4: {
                    try {
                        croppedFile = createImageFile(Constant.PROFILE_PHOTO_FILE + "_cropped");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

                case 5: {
                    try {
                        croppedFile = createImageFile(Constant.ADHAAR_BACK_FILE + "_cropped");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

                case 6: {
                    try {
                        croppedFile = createImageFile(Constant.SHOP_FILE + "_cropped");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            // If the crop file could not be made, no crop starts and the image never reaches the
            // view model.
            if (croppedFile != null) {
                Uri source = FileProvider.getUriForFile(requireActivity(),
                        requireActivity().getPackageName() + ".provider",
                        photoFile);
                Uri dest = FileProvider.getUriForFile(requireActivity(),
                        requireActivity().getPackageName() + ".provider",
                        croppedFile);
                // A null photoFile makes getUriForFile throw. The outer catch then logs it and no
                // crop starts.
                CropImage.activity(source)
                        .setAllowFlipping(false)
                        .setOutputUri(dest)
                        .start(requireActivity(), this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
