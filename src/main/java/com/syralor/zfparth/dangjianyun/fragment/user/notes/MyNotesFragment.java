/*
 * Supplies a fragment that only inflates the fragment_my_notes layout and adds no logic of its
 * own.
 */
package com.syralor.zfparth.dangjianyun.fragment.user.notes;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.dangjianyun.R;

public class MyNotesFragment extends Fragment {
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_my_notes;
    }
}
