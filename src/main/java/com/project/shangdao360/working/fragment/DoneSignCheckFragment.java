/*
 * Shows a fixed layout with no data, listeners or state of its own: onCreateView inflates
 * fragment_done_sign_check without attaching it to the container and returns that view.
 */
package com.project.shangdao360.working.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.project.shangdao360.R;

public class DoneSignCheckFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_done_sign_check, container, false);
        return inflate;
    }
}
