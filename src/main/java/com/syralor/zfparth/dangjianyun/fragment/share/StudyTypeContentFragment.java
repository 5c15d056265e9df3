/*
 * Shows a course description, passed in as an HTML string under the "key" argument, in a single
 * TextView.
 */
package com.syralor.zfparth.dangjianyun.fragment.share;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.util.RichHtmlUtil;

/**
 * 课程详情: the description of a course, given as rich text (HTML).
 */
public class StudyTypeContentFragment extends Fragment {

    @BindView(R.id.tv_content)
    TextView tvContent;

    private String content;

    public static StudyTypeContentFragment newInstance(String content) {
        StudyTypeContentFragment fragment = new StudyTypeContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Null when the bundle has no "key" entry.
        content = bundle.getString("key");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_study_type_content;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The stored string and the TextView go to RichHtmlUtil, which does the rendering; the
        // fragment does not keep the new instance.
        new RichHtmlUtil(tvContent, content, 1);
    }
}
