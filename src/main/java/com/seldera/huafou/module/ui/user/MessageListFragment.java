/*
 * Shows a paged, refreshable list of messages for one category and opens the matching detail
 * screen when a row is tapped. newInstance stores the category in the arguments bundle. initView
 * reads it into mType before it builds the adapter and the empty view. loadData passes mType with
 * the page and page size to the presenter. A tap builds a JumpBean from the row and hands it to
 * jumpDetail, which routes by the post type.
 */
package com.seldera.huafou.module.ui.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldera.huafou.R;
import com.seldera.huafou.base.load.BaseLoadRefreshFragment2;
import com.seldera.huafou.module.adapter.MessageCategoryListAdapter;
import com.seldera.huafou.module.bean.JumpBean;
import com.seldera.huafou.module.http.response.MessageCategoryResponse;
import com.seldera.huafou.module.presenter.MessageListPresenter;
import com.seldera.huafou.module.ui.publish.ArticleDetailWebViewActivity;
import com.seldera.huafou.module.ui.user.member.MemberActivity;
import com.seldera.huafou.module.view.IMessageListView2;

public class MessageListFragment extends BaseLoadRefreshFragment2<MessageListPresenter, MessageCategoryResponse<MessageCategoryResponse.SubBean>>
        implements IMessageListView2<MessageCategoryResponse<MessageCategoryResponse.SubBean>> {

    /**
     * Stays -1 until initView reads the arguments; loadData sends whatever value is held at that
     * moment.
     */
    private int mType = -1;

    public static MessageListFragment newInstance(int type) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void loadData(String oldLabel, int page) {
        // oldLabel, page and pageSize() come from the base class; this fragment only adds its
        // category to the request.
        mPresenter.getMessageList(oldLabel, mType, page, pageSize());
    }

    @Override
    protected MessageListPresenter getPresenter() {
        return new MessageListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    public void initView() {
        // The "type" key matches the one written by newInstance; if arguments exist but lack the
        // key, getInt yields 0 rather than -1.
        if (null != getArguments())
            mType = getArguments().getInt("type");
        mCommonRecyclerView.setBackgroundColor(getResources().getColor(R.color.bg_color_F6));// 背景
        // The adapter starts with no items.
        mAdapter = new MessageCategoryListAdapter(null, getActivity());
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));// 默认垂直
        // 空白页
        View inflate = getEmptyView();
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_message);
        imageView.setImageResource(R.drawable.img_msg_blank_record);
        TextView tv_message = (TextView) inflate.findViewById(R.id.tv_message);
        // For any type other than 1, 2 or 3, the text keeps whatever the empty-view layout already
        // shows.
        if (1 == mType) {
            tv_message.setText("暂无系统消息");
        } else if (2 == mType) {
            tv_message.setText("暂无活动消息");
        } else if (3 == mType) {
            tv_message.setText("暂无互动点评");
        }
        mAdapter.setEmptyView(inflate);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click can arrive after the fragment has detached, when getActivity() returns
                // null and no screen can be started.
                if (null == getActivity())
                    return;

                // 跳转
                MessageCategoryResponse.SubBean item = (MessageCategoryResponse.SubBean) mAdapter.getItem(position);
                // Rows with no item are ignored.
                if (null != item) {
                    // Only three fields are copied, and resourceType becomes postType, which
                    // jumpDetail uses for routing.
                    JumpBean bean = new JumpBean();
                    bean.url = item.url;
                    bean.postType = item.resourceType;
                    bean.resourceId = item.resourceId;

                    jumpDetail(bean);
                }
            }
        });

        mCommonRecyclerView.setAdapter(mAdapter);
    }

    private void jumpDetail(JumpBean jumpBean) {
        if (null == getActivity())
            return;

        // 跳转到会员中心
        if ("9".equals(jumpBean.postType)) {
            MemberActivity.runActivity(getActivity());
            return;
        }

        String url = jumpBean.url;
        String type = jumpBean.postType;
        String resourceId = jumpBean.resourceId;

        // All three fields must be non-empty, or the tap does nothing; for example, type "0" with
        // an empty url returns here.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(type) || TextUtils.isEmpty(resourceId)) {
            return;
        }
        if ("0".equals(type)) {
            // 0文章
            ArticleDetailWebViewActivity.runActivity(getActivity(), resourceId, url, false);
        } else {
            // Every other non-empty type goes to runActivityOther, with the url passed twice and
            // two empty strings in between.
            ArticleDetailWebViewActivity.runActivityOther(getActivity()
                    , resourceId
                    , url
                    , ""
                    , ""
                    , url);
        }
    }

}
