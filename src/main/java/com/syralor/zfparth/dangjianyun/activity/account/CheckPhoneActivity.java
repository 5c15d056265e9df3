/*
 * Tells a user that the phone number they gave is already linked to an account, showing its last
 * four digits and the first character of the name passed in. Name, phone, org id and org name
 * travel in the start intent. Back returns to UserActivity with the org values and submit goes to
 * login, and each finishes this screen.
 */
package com.syralor.zfparth.dangjianyun.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.ToolbarActivity;
import com.syralor.zfparth.dangjianyun.R;

public class CheckPhoneActivity extends ToolbarActivity{
    @BindView(R.id.bt_back)
    Button btBack;

    @BindView(R.id.tv_content)
    TextView tvContent;

    private String name;
    private String phone;
    private String orgId;
    private String orgName;

    public static void show(Context context,String name,String phone,String orgId,String orgName){
        Intent intent = new Intent(context,CheckPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name",name);
        bundle.putString("phone",phone);
        bundle.putString("orgId",orgId);
        bundle.putString("orgName",orgName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        name = bundle.getString("name");
        phone = bundle.getString("phone");
        orgId = bundle.getString("orgId");
        orgName = bundle.getString("orgName");
        // Arguments count as valid only when both name and phone are non-empty; initWidget relies
        // on name having a first character.
        return !TextUtils.isEmpty(name)&&!TextUtils.isEmpty(phone);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_check_phone;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        String firstName = name.substring(0, 1);
        // An empty tail, as from an empty phone string, falls back to a fixed "8888".
        String cardTail = TextUtils.isEmpty(getCardTailNum(phone))?"8888":getCardTailNum(phone);
        tvContent.setText("该尾号"+cardTail+"手机已关联账号 “"+firstName+"--”请确认该账号是否为您本人所用。");
    }

    @OnClick(R.id.bt_back)
    void onBackClick(){
        UserActivity.show(this,orgName,orgId);
        finish();
    }

    /**
     * Collects up to four characters from the end backwards, then reverses them: "13812345678"
     * gathers "8765", which becomes "5678". A shorter string is returned whole, and null gives "".
     */
    public static String getCardTailNum(String cardNum){
        StringBuffer tailNum=new StringBuffer();
        if(cardNum != null){
            int len = cardNum.length();
            // 取号码的末四位
            for(int i = len-1; i>=len-4 && i>=0; i--){
                tailNum.append(cardNum.charAt(i));
            }

            tailNum.reverse();
        }
        return tailNum.toString();
    }

    @OnClick(R.id.bt_submit)
    void onSubmitClick(){
        LoginActivity.show(this);
        finish();
    }
}
