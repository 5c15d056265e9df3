/*
 * Shows one report passed in as a Parcelable: its title, indented content and pictures in a
 * three-column grid loaded with Glide. show stores the bean under "key", and initArgs reads it
 * back from that key and rejects a missing bean. initWidget creates mAdapter. ShowInfo, called
 * from initData, fills the adapter, so it needs initWidget to have run first.
 */
package com.syralor.zfparth.dangjianyun.activity.user.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.syralor.zfparth.common.app.ToolbarActivity;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.common.widget.transform.GlideRoundTransform;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.ReportBean;

public class ReportInfoActivity extends ToolbarActivity{

    public static void show(Context context, ReportBean reportBean){
        Intent intent=new Intent(context,ReportInfoActivity.class);
        Bundle bundle=new Bundle();
        // The key must match the one read in initArgs.
        bundle.putParcelable("key",reportBean);
        intent.putExtras(bundle);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private ReportBean reportBean;

    @Override
    protected boolean initArgs(Bundle bundle) {
        reportBean=bundle.getParcelable("key");
        // Returns whether a bean arrived; ShowInfo dereferences it without a null check.
        return reportBean!=null;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private RecyclerAdapter<String> mAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_report_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("汇报详情");
        // Three columns, so pictures fill rows of three.
        GridLayoutManager manager=new GridLayoutManager(this,3);
        mRecycler.setLayoutManager(manager);
        mRecycler.setAdapter(mAdapter=new RecyclerAdapter<String>() {
            @Override
            protected int getItemViewType(int position, String s) {
                // All items use one view type, with the layout id itself used as that type.
                return R.layout.report_info_list;
            }

            @Override
            protected RecyclerAdapter.ViewHolder<String> onCreateViewHolder(View root, int viewType) {
                return new ReportInfoActivity.ViewHolder(root);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        ShowInfo(reportBean);
    }

    private void ShowInfo(ReportBean reportBean){
        tvTitle.setText(reportBean.getTitle());
        // Four tab characters are prepended as a first-line indent.
        tvContent.setText("\t\t\t\t"+reportBean.getContent());
        mAdapter.replace(reportBean.getPicture());
    }

    /**
     * Not static, so onBind can use ReportInfoActivity.this as the Glide context.
     */
    class ViewHolder extends RecyclerAdapter.ViewHolder<String>{

        @BindView(R.id.im_image)
        ImageView im_image;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(String s) {
            // The same drawable serves as placeholder, error and null fallback. Each picture is
            // center-cropped first, then corners are rounded with the argument 4.
            Glide.with(ReportInfoActivity.this)
                    .load(s)
                    .error(R.drawable.search_news)
                    .placeholder(R.drawable.search_news)
                    .fallback(R.drawable.search_news)
                    .transform(new BitmapTransformation[]{new CenterCrop(ReportInfoActivity.this),
                            new GlideRoundTransform(ReportInfoActivity.this,4)})
                    .into(im_image);
        }
    }
}
