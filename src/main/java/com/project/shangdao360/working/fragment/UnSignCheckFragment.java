/*
 * Only inflates the fragment_un_sign_check layout; no data is loaded and no listeners are set.
 */
package com.project.shangdao360.working.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.project.shangdao360.R;

public class UnSignCheckFragment extends Fragment {

    /**
     * Inflates without attaching to container, which only supplies the layout parameters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_un_sign_check, container, false);

        return inflate;
    }


}
