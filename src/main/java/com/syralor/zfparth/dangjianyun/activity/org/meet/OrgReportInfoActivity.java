/*
 * The screen reads an int minutes id in initArgs, creates both lists in initRecycler, and then
 * asks the presenter for that record in initData. onSuccess fills every text view and both
 * adapters from one MeetReportInfoBean and then hides the loading state. Photos go to a
 * three-column grid, bound by an anonymous adapter and ImageViewHolder. Attachments go to a
 * vertical FileAdapter, whose click listener passes the tapped file's path and name to
 * FileInfoActivity. The adapters are created in initWidget and only filled in onSuccess, so the
 * widgets must be set up before any result arrives.
 */
package com.syralor.zfparth.dangjianyun.activity.org.meet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.meet.adapter.FileAdapter;
import com.syralor.zfparth.dangjianyun.activity.vr.FileInfoActivity;
import com.syralor.zfparth.factory.model.db.AccessoryBean;
import com.syralor.zfparth.factory.model.db.MeetReportInfoBean;
import com.syralor.zfparth.factory.model.db.PictureBean;
import com.syralor.zfparth.factory.presenter.org.meet.OrgReportInfoContract;
import com.syralor.zfparth.factory.presenter.org.meet.OrgReportInfoPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

/**
 * Read-only minutes of one meeting, opened from the minutes list: the meeting's facts, theme,
 * participants, summary, photos and attachments. A tapped attachment opens in FileInfoActivity.
 */
public class OrgReportInfoActivity extends PresenterToolbarActivity<OrgReportInfoContract.Presenter>
        implements OrgReportInfoContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_meet_info_type)
    TextView tvMeetInfoType;
    @BindView(R.id.tv_meet_info_address)
    TextView tvMeetInfoAddress;
    @BindView(R.id.tv_meet_info_start_time)
    TextView tvMeetInfoStartTime;
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recycler_image)
    RecyclerView recyclerImage;
    @BindView(R.id.recycler_file)
    RecyclerView recyclerFile;

    /**
     * Minutes id taken from the int extra "key"; initArgs uses -1 to mean that no id was given.
     */
    private int id;
    private FileAdapter mFileAdapter;
    /**
     * Kept as a field so that onSuccess can replace the photos of the anonymous adapter built in
     * initRecycler.
     */
    private RecyclerAdapter<PictureBean> mImageAdapter;

    /**
     * The id travels as the int extra "key", which initArgs reads with a default of -1, so an id
     * of -1 passed here cannot be told apart from a missing one and the screen closes.
     */
    public static void show(Context context, int id) {
        Intent intent = new Intent(context, OrgReportInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // -1 marks a missing id, and the screen then closes.
        id = bundle.getInt("key", -1);
        return id != -1;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_org_report_info;
    }

    @Override
    protected OrgReportInfoContract.Presenter initPresenter() {
        return new OrgReportInfoPresenter(this, this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("会议纪要");
        initRecycler();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.start();
        // Uses the id checked in initArgs; the record that comes back fills the page through
        // onSuccess.
        mPresenter.orgReportInfo(id);
    }

    /**
     * Fills the whole page in one pass and hides the loading state only after both adapters have
     * their lists.
     */
    @Override
    public void onSuccess(MeetReportInfoBean infoBean) {
        tvTitle.setText(infoBean.getName());
        tvMeetInfoType.setText(infoBean.getClassname());
        tvMeetInfoAddress.setText(infoBean.getAddress());
        // start_time is handed to secondToDate and formatted with a 24-hour pattern, so an
        // afternoon start shows as, for example, 14:30 rather than 02:30.
        tvMeetInfoStartTime.setText(TimeUtil.secondToDate(infoBean.getStart_time(), "yyyy年MM月dd日 HH:mm"));
        tvTheme.setText(infoBean.getTheme());
        // Participant names arrive as a list and are shown as a single line of text; a null list
        // gives an empty line.
        tvPerson.setText(joinNames(infoBean.getParty_name()));
        tvContent.setText(infoBean.getSummary());
        mImageAdapter.replace(infoBean.getPicture());
        mFileAdapter.replace(infoBean.getAccessory());
        hideLoading();
    }

    /**
     * Participants separated by "、"; none gives an empty text.
     */
    private String joinNames(List<String> names) {
        StringBuilder builder = new StringBuilder();
        if (names != null) {
            for (String name : names) {
                // The separator is written only when something is already in the builder, so
                // ["A","B","C"] becomes "A、B、C" with no separator at the start or end, and one
                // name stays as it is.
                if (builder.length() > 0) {
                    builder.append("、");
                }
                builder.append(name);
            }
        }
        return builder.toString();
    }

    private void initRecycler() {
        // Photos are laid out three to a row.
        recyclerImage.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter is assigned to the field inside the setAdapter call, so the list shows the
        // same instance that onSuccess later fills.
        recyclerImage.setAdapter(mImageAdapter = new RecyclerAdapter<PictureBean>() {
            @Override
            protected int getItemViewType(int position, PictureBean pictureBean) {
                return R.layout.org_report_image_list;
            }

            @Override
            protected ViewHolder<PictureBean> onCreateViewHolder(View root, int viewType) {
                return new ImageViewHolder(root);
            }
        });

        recyclerFile.setLayoutManager(new LinearLayoutManager(this));
        recyclerFile.setAdapter(mFileAdapter = new FileAdapter());
        // A tap passes the attachment's path and display name to FileInfoActivity; this screen
        // opens nothing else.
        mFileAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<AccessoryBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, AccessoryBean accessoryBean) {
                FileInfoActivity.show(OrgReportInfoActivity.this, accessoryBean.getAccessoryPath(),
                        accessoryBean.getAccessoryName());
            }
        });
    }

    /**
     * Declared as an inner class so that it can use OrgReportInfoActivity.this as the Glide
     * context.
     */
    class ImageViewHolder extends RecyclerAdapter.ViewHolder<PictureBean> {
        @BindView(R.id.im_photo)
        ImageView imPhoto;

        ImageViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(PictureBean pictureBean) {
            // centerCrop fills the grid cell and cuts off whatever part of the picture does not
            // fit the cell's shape.
            Glide.with(OrgReportInfoActivity.this)
                    .load(pictureBean.getPicture())
                    .centerCrop()
                    .into(imPhoto);
        }
    }
}
