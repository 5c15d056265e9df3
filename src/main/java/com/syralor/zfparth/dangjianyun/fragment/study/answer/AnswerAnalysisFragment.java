/*
 * Fragment with no logic of its own; it only supplies the fragment_answer_analysis layout to the
 * base Fragment.
 */
package com.syralor.zfparth.dangjianyun.fragment.study.answer;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.dangjianyun.R;

public class AnswerAnalysisFragment extends Fragment {

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_answer_analysis;
    }

}
