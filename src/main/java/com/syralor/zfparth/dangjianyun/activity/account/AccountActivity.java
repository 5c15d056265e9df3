/*
 * Account screen with a toolbar whose content is the activity_account layout.
 */
package com.syralor.zfparth.dangjianyun.activity.account;

import com.syralor.zfparth.common.app.ToolbarActivity;
import com.syralor.zfparth.dangjianyun.R;

public class AccountActivity extends ToolbarActivity {
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_account;
    }
}
