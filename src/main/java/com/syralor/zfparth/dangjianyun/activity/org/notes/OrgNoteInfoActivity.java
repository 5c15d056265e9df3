/*
 * Shows one notice, fetched by the id passed in the launch intent, and lets the user toggle
 * whether it is collected. At startup the id is read and the presenter is asked for the details.
 * onSuccess keeps the returned bean, fills the title, date, HTML body, nature label and attachment
 * row, and hides the loader. A collection click records the wanted state and sends the request,
 * and onCollectSuccess or isCollect then redraws the button. A listener held in a static field is
 * told after each successful collect change, so a screen that opened this one can refresh.
 */
package com.syralor.zfparth.dangjianyun.activity.org.notes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.dangjianyun.Listener.UpdateListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.vr.FileInfoActivity;
import com.syralor.zfparth.factory.model.db.OrgPartBean;
import com.syralor.zfparth.factory.presenter.org.org.OrgNotesInfoContract;
import com.syralor.zfparth.factory.presenter.org.org.OrgNotesInfoPresenter;
import com.syralor.zfparth.util.TimeUtil;

public class OrgNoteInfoActivity extends PresenterToolbarActivity<OrgNotesInfoContract.Presenter>
        implements OrgNotesInfoContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_table)
    TextView tvTable;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.im_colletc)
    ImageView imColletc;
    @BindView(R.id.tv_colletc)
    TextView tvColletc;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_file_title)
    TextView tvFileTitle;
    @BindView(R.id.ll_notes_file)
    LinearLayout llNotesFile;

    /**
     * Notice id from the intent extra "key", or -1 when that extra was absent.
     */
    private int id;
    /**
     * Details from the last onSuccess. This stays null until then, and both click handlers check
     * for that before using it.
     */
    private OrgPartBean orgPartBean;
    /**
     * Collection state the button currently shows.
     */
    private boolean isCollection;
    /**
     * State asked for by the last click, applied only once the presenter reports success.
     */
    private boolean requestedCollection;

    /**
     * Set by the three-argument show, cleared by the two-argument show and when the screen is
     * destroyed.
     */
    private static UpdateListener updateListener;

    /**
     * Opens the screen without a listener, clearing any listener left by an earlier three-argument
     * call so that caller is not notified.
     */
    public static void show(Context context, int id) {
        updateListener = null;
        Intent intent = new Intent(context, OrgNoteInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Because the listener is static, opening the screen again replaces it, so only the latest
     * caller is notified.
     */
    public static void show(Context context, int id, UpdateListener listener) {
        updateListener = listener;
        Intent intent = new Intent(context, OrgNoteInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        id = bundle.getInt("key", -1);

        // A missing id gives false, which tells the base class the arguments are invalid.
        return id != -1;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_org_note_info;
    }

    @Override
    protected OrgNotesInfoContract.Presenter initPresenter() {
        return new OrgNotesInfoPresenter(this, this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("通知公告");
    }

    @Override
    protected void initData() {
        super.initData();
        // start runs before the details request is sent.
        mPresenter.start();
        mPresenter.notesInfo(id);
    }

    @Override
    public void onSuccess(OrgPartBean resultNotesBean) {
        this.orgPartBean = resultNotesBean;
        changeData(resultNotesBean);
        hideLoading();
    }

    @Override
    public void onCollectSuccess(String id) {
        // The state is set to the one requested by the click instead of being reread. The
        // returned id is kept for the next request.
        isCollection = requestedCollection;
        orgPartBean.setCollection_id(id);
        changeCollectStatus(isCollection);
        if (updateListener != null) {
            updateListener.updateInfo();
        }
    }

    @Override
    public void isCollect(boolean result) {
        isCollection = result;
        changeCollectStatus(result);
    }


    @OnClick(R.id.ll_collection)
    void onCollectionClick() {
        // Details not loaded yet
        if (orgPartBean == null) {
            return;
        }
        // Example: if the button shows not collected (false), requestedCollection becomes true.
        // The request still carries the current state, not the requested one, together with the
        // stored collection id.
        requestedCollection = !isCollection;
        mPresenter.collection(orgPartBean.getId(),
                1,
                4,
                orgPartBean.getCollection_id(),
                isCollection);
    }

    /**
     * Collected gives the bg_grey background with color_eb4d44 text and icon. Not collected gives
     * bg_red_eb_14 with white text and icon.
     */
    private void changeCollectStatus(boolean isCollection) {
        tvColletc.setText(isCollection ? "已收藏" : "收藏");
        tvColletc.setTextColor(getResources().getColor(
                isCollection ? R.color.color_eb4d44 : R.color.white));


        llCollection.setBackground(getResources().getDrawable(
                isCollection ? R.drawable.bg_grey : R.drawable.bg_red_eb_14));

        imColletc.setColorFilter(getResources().getColor(
                !isCollection ? R.color.white : R.color.color_eb4d44));
    }

    private void changeData(OrgPartBean resultNotesBean) {
        initTop(resultNotesBean);
        initFile(resultNotesBean);
    }

    private void initTop(OrgPartBean partyActivityBean) {
        tvTitle.setText(partyActivityBean.getTitle());
        // The date is formatted with yyyy-MM-dd, so no time of day is shown.
        String time = TimeUtil.secondToDate(partyActivityBean.getCreate_time(), "yyyy-MM-dd");
        tvTime.setText(time);
        tvContent.setText(Html.fromHtml(partyActivityBean.getContent()));

        // Nature values 1 to 3 each pick a label. Any other value leaves tvTable with its previous
        // text.
        switch (partyActivityBean.getNature()) {
            case 1:
                tvTable.setText("普通通知");
                break;
            case 2:
                tvTable.setText("重要通知");
                break;
            case 3:
                tvTable.setText("紧急通知");
                break;
        }
    }

    private void initFile(OrgPartBean resultNotesBean) {
        // The attachment row is hidden when the name is null or empty.
        llNotesFile.setVisibility(TextUtils.isEmpty(resultNotesBean.getAccessoryName()) ? View.GONE : View.VISIBLE);
        tvFileTitle.setText(resultNotesBean.getAccessoryName());
    }

    @OnClick(R.id.ll_file)
    void onFileClick() {
        // Details not loaded yet
        if (orgPartBean == null) {
            return;
        }
        // Passes the attachment and its name to FileInfoActivity.
        FileInfoActivity.show(this, orgPartBean.getAccessory(), orgPartBean.getAccessoryName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference so the listener is neither kept nor called after this screen
        // is gone.
        updateListener = null;
    }
}
