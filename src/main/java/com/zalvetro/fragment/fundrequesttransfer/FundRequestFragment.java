/*
 * Collects a fund request, whose form lives in FundRequestViewModel, and lets the user attach a
 * photo of the payment receipt. Tapping btnReceipt checks runtime permissions, then offers camera,
 * gallery or cancel. Camera results arrive with request code 0 and gallery results with code 1;
 * both paths wrap the source file in a FileProvider URI and hand it to the CropImage library,
 * which writes to a fresh temp file. The crop result then sets viewModel.receiptFile and shows the
 * image in ivReceiptPhoto. photoFile and croppedFile carry the files between these separate
 * activity results, so the steps depend on running in that order.
 */
package com.zalvetro.fragment.fundrequesttransfer;

import android.Manifest;
import android.annotation.SuppressLint;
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

import com.zalvetro.R;
import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentFundRequestBinding;
import com.zalvetro.utility.Constant;
import com.zalvetro.viewmodel.fundrequesttransfer.FundRequestViewModel;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FundRequestFragment extends Fragment implements View.OnClickListener {
    private FundRequestViewModel viewModel;
    private FragmentFundRequestBinding binding;

    /**
     * Permissions needed before picking a receipt; checkPermissions skips WRITE_EXTERNAL_STORAGE
     * on Android 10 (API 29) and later.
     */
    String[] permissions = new String[]{
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fund_request, container, false);
        binding.setLifecycleOwner(this);
        viewModel = new FundRequestViewModel(getActivity(), binding);
        binding.setViewModel(viewModel);
        // Only btnReceipt is routed to onClick; no other view in the layout reaches it from here.
        binding.btnReceipt.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).hideBottomBar(true);
        ((HomeActivity) getActivity()).showBackArrow(true);
    }

    /**
     * The image captured by the camera or chosen from the gallery, set by pickImage or by the
     * gallery result and read when the crop starts.
     */
    File photoFile;
    /**
     * The crop output target, created just before each crop starts; once the crop succeeds, its
     * path becomes the receipt file.
     */
    File croppedFile;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnReceipt:
                if (checkPermissions()) {
                    selectImage();
                }
                break;
        }
    }

    /**
     * Collects the permissions not yet granted. With none missing it returns true and the caller
     * proceeds at once; otherwise it requests the missing ones with code 101 and returns false,
     * and the flow continues only in onRequestPermissionsResult. For example, on API 29 with only
     * CAMERA denied, the request holds just CAMERA.
     */
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(requireActivity(), p);
            if (p.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    continue;
                }
            }
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(requireActivity(), listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 101);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions, final int[] grantResults) {
        switch (requestCode) {
            case 101: {
                // selectImage runs when the first entry of grantResults is granted; an empty
                // array, as happens when the request is interrupted, does nothing.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        selectImage();
                    }
                    return;
                }
            }
        }
    }

    private void pickImage() {
        Intent intent;

        try {
            // The temp file must exist before the camera starts, because its URI is passed as
            // EXTRA_OUTPUT and the camera writes the full image there; the result intent is never
            // read for camera shots.
            photoFile = createImageFile(Constant.PAYMENT_RECEIPT_FILE);
            if (photoFile != null) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri photoUri;
                // The authority is the package name plus ".provider", the same one used by every
                // FileProvider call here; getUriForFile throws if no provider is registered under
                // it, and that exception is caught below.
                photoUri = FileProvider.getUriForFile(
                        requireActivity(),
                        requireActivity().getPackageName() + ".provider",
                        photoFile
                );
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Request code 0 marks a camera capture in onActivityResult.
                startActivityForResult(intent, 0);
            } else {
                Toast.makeText(requireActivity(), "File is not found", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates an empty .jpg in the app's external Pictures directory, named from requestType plus
     * a random part. Any failure, including a prefix shorter than three characters, is logged and
     * null is returned, which callers check for; the declared IOException never escapes.
     */
    private File createImageFile(String requestType) throws IOException {
        File imageFile = null;

        try {
            imageFile = File.createTempFile(requestType, ".jpg", requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            Log.e("imageFilePath", imageFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a camera result, photoFile already holds the capture, so only the crop target is
        // created before the crop starts.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            try {
                croppedFile = createImageFile(Constant.PAYMENT_RECEIPT_FILE + "_cropped");
                if (croppedFile != null) {
                    Uri photoUri = FileProvider.getUriForFile(
                            requireActivity(),
                            requireActivity().getPackageName() + ".provider",
                            photoFile
                    );
                    Uri croppedUri = FileProvider.getUriForFile(
                            requireActivity(),
                            requireActivity().getPackageName() + ".provider",
                            croppedFile
                    );
                    // Flipping is disabled and the output goes to croppedUri; starting with this
                    // fragment sends the crop result back here with
                    // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    CropImage.activity(photoUri)
                            .setAllowFlipping(false)
                            .setOutputUri(croppedUri)
                            .start(requireActivity(), this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // On a gallery result, the chosen content URI is first resolved to a file path, because
        // getUriForFile needs a File; any exception along the way is logged and no crop starts.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            try {
                if (data != null) {
                    Uri selectedUri = data.getData();
                    if (selectedUri != null) {
                        photoFile = new File(getRealPathFromURI(selectedUri));
                        croppedFile = createImageFile(Constant.PAYMENT_RECEIPT_FILE + "_cropped");
                        if (croppedFile != null) {
                            Uri photoUri = FileProvider.getUriForFile(
                                    requireActivity(),
                                    requireActivity().getPackageName() + ".provider",
                                    photoFile
                            );
                            Uri croppedUri = FileProvider.getUriForFile(
                                    requireActivity(),
                                    requireActivity().getPackageName() + ".provider",
                                    croppedFile
                            );

                            CropImage.activity(photoUri)
                                    .setAllowFlipping(false)
                                    .setOutputUri(croppedUri)
                                    .start(requireActivity(), this);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs for any crop outcome, apart from the checks above. On success the receipt is
        // croppedFile when set, else photoFile, and the library's own result URI is only logged; a
        // cancelled crop changes nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            try {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    Log.e("TAG", "Crop uri: " + result.getUri().toString());
                    File receiptSource = croppedFile == null ? photoFile : croppedFile;
                    // The view model receives a new File for the same path, so it holds the chosen
                    // receipt while the preview below shows it.
                    viewModel.receiptFile = new File(receiptSource.getAbsolutePath());
                    Uri resultUri = FileProvider.getUriForFile(
                            requireActivity(),
                            requireActivity().getPackageName() + ".provider",
                            viewModel.receiptFile
                    );
                    binding.ivReceiptPhoto.setImageURI(resultUri);
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Log.e("TAG", "Crop error: " + result.getError().getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void selectImage() {
        // Options are matched by their text, so changing a label here also needs the matching
        // equals check in the listener.
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("Choose your picture");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (options[item].equals("Take Photo")) {
                    pickImage();
                } else if (options[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    // Request code 1 marks a gallery pick in onActivityResult.
                    startActivityForResult(intent, 1);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Reads the media DATA column from the first row for the URI. A null or empty cursor makes
     * this throw, and the exception is caught by the try block in onActivityResult.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = requireActivity().managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }
}
