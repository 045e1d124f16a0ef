/*
 * Binding for complaint tracking: an id input, a track button and status and remarks labels, found
 * by field name.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class FragmentBbpsTrackComplainBinding extends BaseBinding {
    public Button btnTrack;
    public EditText edtComplaintId;
    public TextView tvStatus, tvRemarks;

    public FragmentBbpsTrackComplainBinding(View root) {
        super(root);
    }
}
