/*
 * Shows a text from string resources with a checkbox that gates a submit button. Pressing submit
 * calls triggerView on the host, which onAttach casts to AccountTrigger.
 */
package com.syralor.zfparth.dangjianyun.fragment.org.monitor;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.dangjianyun.Listener.AccountTrigger;
import com.syralor.zfparth.dangjianyun.R;

public class MonitorFragment extends Fragment{

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.checkbox)
    CheckBox checkbox;

    private AccountTrigger mAccountTrigger;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement AccountTrigger, or this cast throws ClassCastException
        // when the fragment attaches.
        mAccountTrigger = (AccountTrigger) context;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_monitor;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        String content = getResources().getString(R.string.data_monitor_info);
        tv_content.setText(content);
    }

    @OnClick(R.id.btn_submit)
    void onSubmitClick(){
        mAccountTrigger.triggerView();
    }

    @OnClick(R.id.checkbox)
    void onCheckboxClick(){
        btn_submit.setEnabled(checkbox.isChecked());
    }
}
