package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvetro.viewmodel.bbps.BbpsTrackComplainViewModel;

/**
 * Binding of fragment_bbps_track_complain: its views, found under their ids.
 */
public class FragmentBbpsTrackComplainBinding extends BaseBinding<BbpsTrackComplainViewModel> {
    public Button btnTrack;
    public EditText edtComplaintId;
    public TextView tvStatus, tvRemarks;

    public FragmentBbpsTrackComplainBinding(View root) {
        super(root);
    }
}
