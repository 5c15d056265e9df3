/*
 * Collects a member's profile and password in a form, enables the submit button only while every
 * required field has text, and sends the values to the update-user-info presenter. show packs the
 * organisation name and id into the launching intent, and initArgs reads them back. initWidget
 * builds the duty, status, education and date pickers from local data and attaches text watchers
 * to the typed fields. The nationality picker is built later, when the presenter answers the
 * getNaction request made in initData. Each picker selection stores a value in a field and re-runs
 * check(), and onSubmitClick passes those stored values with the current texts to register;
 * onSuccess opens the main screen and closes this one.
 */
package com.syralor.zfparth.dangjianyun.activity.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.impl.TextWatcherImpl;
import com.syralor.zfparth.common.widget.RecyclerPopWindow;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.MainActivity;
import com.syralor.zfparth.dangjianyun.util.PickerUtil;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.model.api.table.NactionBean;
import com.syralor.zfparth.factory.model.api.table.OrgClassBean;
import com.syralor.zfparth.factory.model.db.EducationBean;
import com.syralor.zfparth.factory.model.db.OrgStatusBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.account.UpdateUserInfoContract;
import com.syralor.zfparth.factory.presenter.account.UpdateUserInfoPresenter;
import com.syralor.zfparth.util.CollectionUtil;
import com.syralor.zfparth.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserActivity extends PresenterToolbarActivity<UpdateUserInfoContract.Presenter>
        implements UpdateUserInfoContract.View, RecyclerPopWindow.OnItemClick {

    /**
     * Passed to TimeUtil.dateToStamp together with the text getTime produces, so this pattern and
     * the literal in getTime must stay the same.
     */
    private static final String SIMPLE = "yyyy-MM-dd";
    @BindView(R.id.edit_user_name)
    EditText editUserName;
    @BindView(R.id.edit_org_name)
    EditText editOrgName;
    @BindView(R.id.tv_org_nation)
    TextView tvOrgNation;
    @BindView(R.id.edit_org_card)
    EditText editOrgCard;
    @BindView(R.id.tv_org_time)
    TextView tvOrgTime;
    /**
     * Bound to the tv_org_duty TextView despite the edit prefix, as are editOrgStatus and
     * editOrgEducation below; the pickers are the only code that fills them.
     */
    @BindView(R.id.tv_org_duty)
    TextView editOrgDuty;
    @BindView(R.id.tv_org_status)
    TextView editOrgStatus;
    @BindView(R.id.tv_org_education)
    TextView editOrgEducation;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    private User user;

    private String orgName;
    /**
     * The "0" default is overwritten by initArgs with whatever the bundle holds, which may be
     * null; onSubmitClick maps null or empty back to "0".
     */
    private String orgId = "0";

    private static final String TAG = "UserActivity";

    /**
     * Nationality id from the chosen NactionBean; it stays 0 until a nationality is picked.
     */
    private int mzId;
    /**
     * Education id, status id and converted date from their pickers; each stays null until its
     * picker reports a selection, and all three are passed to register as they are.
     */
    private String edu,partyStatus,partyTime;

    /**
     * Stores orgName under "key" and orgId under "type", the two keys initArgs reads back.
     */
    public static void show(Context context, String orgName, String orgId) {

        Intent intent = new Intent(context, UserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key", orgName);
        bundle.putString("type", orgId);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        orgName = bundle.getString("key");
        orgId = bundle.getString("type");
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        initListener();

        // Must run before initStatusPicker and initEduactionPicker, whose loops read
        // orgStatusBeans and educationBeans.
        initJsonData();
        initDutyPicker();
        initStatusPicker();
        initEduactionPicker();
        initTime();

        // editOrgName has a text watcher, so filling it here re-evaluates the submit button.
        initOrg();
    }

    @OnClick(R.id.bt_submit)
    void onSubmitClick() {

        // The presenter's start is called before any field value is read and sent.
        mPresenter.start();

        String password = editPassword.getText().toString();
        String name = editUserName.getText().toString();
        String duty = editOrgDuty.getText().toString();
        String cardId = editOrgCard.getText().toString();
        String orgName = editOrgName.getText().toString();

        // TextUtils.isEmpty treats null as empty, so an orgId missing from the launching bundle is
        // sent as "0".
        mPresenter.register(Account.getAccount(), password, TextUtils.isEmpty(orgId) ? "0" : orgId,
                name, mzId, partyTime, duty, partyStatus, edu, cardId, orgName);

    }

    @Override
    protected UpdateUserInfoContract.Presenter initPresenter() {
        return new UpdateUserInfoPresenter(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The nationality list comes back through onNaSuccess; until then pvNactionOptions is null
        // and tapping the nationality field does nothing.
        mPresenter.getNaction();
    }

    @Override
    public void onSuccess() {
        hideLoading();

        // Finishing after opening the main screen means back navigation does not return to the
        // filled form.
        MainActivity.show(this);
        finish();
    }

    @OnClick(R.id.tv_org_nation)
    void onNactionClick() {
        // The null check covers the period before onNaSuccess has built the picker; the soft
        // keyboard is closed before the picker is shown.
        if (pvNactionOptions != null) {
            hideInput();
            pvNactionOptions.show();
        }
    }

    @OnClick(R.id.tv_org_time)
    void onTimeClick() {
        if (pvTime != null) {
            hideInput();
            pvTime.show();
        }
    }

    @OnClick(R.id.tv_org_duty)
    void onDutyClick() {
        if (pvOptions != null) {
            hideInput();
            pvOptions.show();
        }
    }

    @OnClick(R.id.tv_org_status)
    void onStatusClick() {
        if (pvStatusOptions != null) {
            hideInput();
            pvStatusOptions.show();
        }
    }

    @OnClick(R.id.tv_org_education)
    void onEducationClick() {
        if (pvEducationOptions != null) {
            hideInput();
            pvEducationOptions.show();
        }
    }

    //------------------------------------------------------------------------------------------------------------

    private ArrayList<String> orgDutyList, optionspvStatusItems = new ArrayList<>(),
            optionsNactionItems = new ArrayList<>(), optionsEducationItems = new ArrayList<>();
    private OptionsPickerView pvOptions, pvNactionOptions, pvEducationOptions, pvStatusOptions;
    private RecyclerPopWindow recyclerPopWindow;

    private List<NactionBean> nactionBeans;
    private ArrayList<EducationBean> educationBeans;
    private ArrayList<OrgStatusBean> orgStatusBeans;

    private List<OrgClassBean> orgClassBeans;

    private TimePickerView pvTime;

    private void initJsonData() {//解析数据

        // Duty names come from a string-array resource; the picker's index reads this same list
        // back.
        orgDutyList = CollectionUtil.toArrayList(getResources().getStringArray(R.array.fit_org_duty));
          // Seven education entries with ids "1" to "7", parsed in array order, which is also the
          // order the picker lists them.
          educationBeans = new Gson().fromJson("[{\"id\":\"1\",\"name\":\"小学\"},{\"id\":\"2\",\"name\":\"初中\"},{\"id\":\"3\",\"name\":\"高中\"},{\"id\":\"4\",\"name\":\"专科\"},{\"id\":\"5\",\"name\":\"本科\"},{\"id\":\"6\",\"name\":\"硕士研究生\"},{\"id\":\"7\",\"name\":\"博士研究生\"}]",
                  new TypeToken<List<EducationBean>>(){}.getType());

        // Six status entries with ids "1" to "6"; as with education, array order fixes the picker
        // index.
        orgStatusBeans = new Gson().fromJson("[{\"id\":\"1\",\"name\":\"在职\"},{\"id\":\"2\",\"name\":\"流动\"},{\"id\":\"3\",\"name\":\"挂靠\"},{\"id\":\"4\",\"name\":\"离职\"},{\"id\":\"5\",\"name\":\"预备党员\"},{\"id\":\"6\",\"name\":\"积极分子\"}]",
                new TypeToken<List<OrgStatusBean>>(){}.getType());

        Log.e(TAG, "initJsonData: "+educationBeans.toString()+"______"+orgStatusBeans.toString() );
    }

    private void initDutyPicker() {//党员职务选择器

        pvOptions = PickerUtil.initOptionPicker(orgDutyList, this, "党员职务",
                new PickerUtil.OptionsPicker() {
                    @Override
                    public void onOptionsSelect(int options) {
                        // Only the duty text is kept; onSubmitClick later reads it back from this
                        // label.
                        editOrgDuty.setText(orgDutyList.get(options));
                        isEnable(check());
                    }
                });
    }

    private void initStatusPicker(){

        // Names are added in orgStatusBeans order, so a picker index also indexes orgStatusBeans.
        for(OrgStatusBean bean:orgStatusBeans){
            optionspvStatusItems.add(bean.getName());
        }

        pvStatusOptions = PickerUtil.initOptionPicker(optionspvStatusItems, this, "党员状态",
                new PickerUtil.OptionsPicker() {
                    @Override
                    public void onOptionsSelect(int options) {
                        // Example: choosing the third row gives options 2, and partyStatus becomes
                        // orgStatusBeans.get(2)'s id, "3".
                        partyStatus = orgStatusBeans.get(options).getId();
                        editOrgStatus.setText(orgStatusBeans.get(options).getName());
                        isEnable(check());
                    }
                });

    }

    private void initEduactionPicker(){

        // Same ordering rule as the status list: picker index equals the index into
        // educationBeans.
        for(EducationBean bean:educationBeans){
            optionsEducationItems.add(bean.getName());
        }

        Log.e(TAG, "initEduactionPicker: "+educationBeans.toString() );

        pvEducationOptions = PickerUtil.initOptionPicker(optionsEducationItems, this, "学历",
                new PickerUtil.OptionsPicker() {
                    @Override
                    public void onOptionsSelect(int options) {
                        // The id goes to submission while the name goes to the label that check()
                        // tests.
                        edu = educationBeans.get(options).getId();
                        editOrgEducation.setText(educationBeans.get(options).getName());
                        isEnable(check());
                    }
                });

    }

    @Override
    public void onNaSuccess(List<NactionBean> nactionBeans) {

        this.nactionBeans = nactionBeans;

        initNaction(nactionBeans);
    }

    private void initNaction(final List<NactionBean> nactionBeans) {

        // Names are appended in the order of the received list, so the picker index maps straight
        // into nactionBeans.
        for(NactionBean bean:nactionBeans){
            optionsNactionItems.add(bean.getMzname());
        }

        pvNactionOptions = PickerUtil.initOptionPicker(optionsNactionItems, this, "民族",
                new PickerUtil.OptionsPicker() {
                    @Override
                    public void onOptionsSelect(int options) {
                        // Uses the list passed in, captured by the listener, rather than the
                        // field.
                        mzId = nactionBeans.get(options).getId();
                        tvOrgNation.setText(nactionBeans.get(options).getMzname());
                        isEnable(check());
                    }
                });

    }

    private void initTime() {

        pvTime = PickerUtil.initTimePicker(this, true, true, new PickerUtil.TimePicker() {
            @Override
            public void onTimeSelect(Date date) {
                // The label shows the date as year-month-day text, and partyTime is derived from
                // that same text, so any time of day in date is dropped before conversion.
                tvOrgTime.setText(getTime(date));

                partyTime = TimeUtil.dateToStamp(getTime(date), SIMPLE);
                isEnable(check());
            }
        });

    }

    /**
     * Only these four inputs re-run check() on typing. Picker fields re-run it on selection.
     */
    private void initListener() {
        editUserName.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                isEnable(check());
            }
        });

        editOrgCard.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                isEnable(check());
            }
        });

        editPassword.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                isEnable(check());
            }
        });

        editOrgName.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                isEnable(check());
            }
        });
    }

    //------------------------------------------------------------------------------------------------------------

    private void isEnable(boolean isEnable) {
        // denglu_icon_tijiao marks the enabled state and denglu_icon_tijiao2 the disabled one,
        // keeping the button's look in step with its clickable state.
        Drawable drawable = getResources().getDrawable(isEnable ? R.drawable.denglu_icon_tijiao : R.drawable.denglu_icon_tijiao2);

        btSubmit.setEnabled(isEnable);
        btSubmit.setBackground(drawable);
    }

    private boolean check() {
        // True only when all eight listed fields hold non-empty text; tvOrgTime is not one of
        // them.
        return !TextUtils.isEmpty(editUserName.getText().toString())&&
                !TextUtils.isEmpty(editOrgName.getText().toString())&&
                !TextUtils.isEmpty(tvOrgNation.getText().toString()) &&
                !TextUtils.isEmpty(editOrgCard.getText().toString()) &&
                !TextUtils.isEmpty(editOrgDuty.getText().toString()) &&
                !TextUtils.isEmpty(editOrgStatus.getText().toString()) &&
                !TextUtils.isEmpty(editOrgEducation.getText().toString()) &&
                !TextUtils.isEmpty(editPassword.getText().toString());
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // This pattern matches SIMPLE, which initTime relies on when it converts the returned
        // text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onClick(int position, String bean) {

    }

    private void initOrg(){

        // A null or empty orgName leaves the field blank for the user to type.
        if(!TextUtils.isEmpty(orgName)){
            editOrgName.setText(orgName);
        }

    }

    private void hideInput(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window's decor has not been created yet; there is
        // then no window token and nothing is hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }



}
