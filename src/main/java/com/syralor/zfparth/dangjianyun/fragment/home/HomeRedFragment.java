/*
 * Shows the red-star section of the home page as a divided vertical list of members' posts, each
 * with head photo, organisation and author, and title. newInstance turns the list into JSON, and
 * initArgs parses it back into RedStarBean objects under the same key. initWidget then loads those
 * objects into its adapter. The "more" link is hidden here, and a row opens PulRedInfoActivity
 * with the post's id.
 */
package com.syralor.zfparth.dangjianyun.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.widget.decoration.MyDividerItemDecoration;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.publicize.red.PulRedInfoActivity;
import com.syralor.zfparth.factory.model.db.RedStarBean;
import com.syralor.zfparth.factory.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The red-star section of the home page: members' posts, each opening its detail page.
 */
public class HomeRedFragment extends Fragment {

    @BindView(R.id.tv_section_title)
    TextView tvSectionTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Held as a List, the type it gets from GsonUtil.parseString2List in initArgs.
     */
    private List<RedStarBean> redStarBeans;

    public static HomeRedFragment newInstance(ArrayList<RedStarBean> redStarBeans) {
        HomeRedFragment fragment = new HomeRedFragment();
        Bundle bundle = new Bundle();
        // RedStarBean is not Parcelable, so the list travels as JSON.
        bundle.putString("key", new Gson().toJson(redStarBeans));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Reverses the toJson in newInstance. The class argument tells the parser which element
        // type to build, since the JSON text carries no type of its own.
        redStarBeans = GsonUtil.parseString2List(bundle.getString("key"), RedStarBean.class);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home_section;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        tvSectionTitle.setText("红星闪耀");
        // The section layout is the same one the other home sections use; this section hides its
        // "more" link.
        tvMore.setVisibility(View.GONE);

        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off, so this list does not scroll on its own against a scrolling
        // parent.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.addItemDecoration(new MyDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                R.drawable.custom_divider, 40));
        RecyclerAdapter<RedStarBean> adapter = new RecyclerAdapter<RedStarBean>() {
            @Override
            protected int getItemViewType(int position, RedStarBean redStarBean) {
                return R.layout.item_home_red;
            }

            @Override
            protected ViewHolder<RedStarBean> onCreateViewHolder(View root, int viewType) {
                return new HomeRedFragment.ViewHolder(root);
            }
        };
        mRecycler.setAdapter(adapter);
        adapter.replace(redStarBeans);
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<RedStarBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, RedStarBean redStarBean) {
                // Only the post's id is passed, not the bean.
                PulRedInfoActivity.show(getContext(), redStarBean.getId());
            }
        });
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<RedStarBean> {
        @BindView(R.id.im_head)
        ImageView imHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(RedStarBean redStarBean) {
            // One default portrait serves while loading, when the load fails, and when the head
            // photo address is null.
            Glide.with(getContext())
                    .load(redStarBean.getHead_photo())
                    .placeholder(R.drawable.default_portrait)
                    .error(R.drawable.default_portrait)
                    .fallback(R.drawable.default_portrait)
                    .into(imHead);
            // Organisation and author joined with a dash, as on the detail page.
            tvName.setText(redStarBean.getOrg_name() + "-" + redStarBean.getName());
            // The title line carries the post's title under the organisation-author line.
            tvTitle.setText(redStarBean.getTitle());
        }
    }
}
