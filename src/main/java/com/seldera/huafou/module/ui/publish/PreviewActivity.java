/*
 * Previews an article before publishing it and runs the publish steps. initView reads the title,
 * subtitle, resource id and PublishBean list from the intent and shows them as a header, rows and
 * a footer; it also asks the presenter for an OSS signature. The toolbar's right button checks the
 * input and then uploads every image. uploadImageFinish writes the uploaded URLs and sizes back
 * into the beans and calls addArticle, and addArticleRst reports the outcome and closes the
 * screen. The loading indicator shown before the upload stays up until one of these steps ends the
 * chain.
 */
package com.seldera.huafou.module.ui.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynetix.baselib.GlobalAppContext;
import com.cynetix.baselib.util.ToastUtil;
import com.cynetix.core.base.ui.BaseActivity;
import com.cynetix.core.eventbus.EventBusItem;
import com.cynetix.core.utils.Utils;
import com.seldera.huafou.R;
import com.seldera.huafou.module.adapter.PreviewAdapter;
import com.seldera.huafou.module.bean.PicUrlBean;
import com.seldera.huafou.module.bean.PublishBean;
import com.seldera.huafou.module.constant.EventConstant;
import com.seldera.huafou.module.http.response.OssSignResponse;
import com.seldera.huafou.module.http.response.PublishResultRes;
import com.seldera.huafou.module.presenter.PreviewPresenter;
import com.seldera.huafou.module.view.IPreviewView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PreviewActivity extends BaseActivity<PreviewPresenter> implements IPreviewView {

    private PreviewAdapter mAdapter;
    private TextView titleTv;
    private TextView titleTv2;
    private TextView timeTv;
    private View mHeaderView;
    /**
     * Items to publish, in display order. The same order is used to build the upload list and to
     * match uploaded results back by index.
     */
    private ArrayList<PublishBean> previewBeanArrayList;
    private String title;
    private String title2;
    private String mResourceId;
    private boolean draft;
    private OssSignResponse mOssSignResponse;

    public static void runActivity(Activity activity, String title, String title2, String resourceId, boolean draft, ArrayList<PublishBean> list) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("title2", title2);
        intent.putExtra("mResourceId", resourceId);
        intent.putExtra("draft", draft);
        intent.putExtra("previewBeanArrayList", list);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    protected PreviewPresenter getPresenter() {
        return new PreviewPresenter();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        setToolBarTitle("预览");
        setToolBarRightTitle("发布");
        // The signature request is sent at start, before the intent is read, and its result
        // arrives in ossSignResult.
        mPresenter.ossSign();
        mToolbarRightTv.setBackgroundResource(R.drawable.shape_ffdb24_16);
        Intent intent = getIntent();
        // Without extras, every field read here keeps its default of null or false, and the
        // publish button then stops at the empty-list check.
        if (null != intent && null != intent.getExtras()) {
            title = intent.getStringExtra("title");
            title2 = intent.getStringExtra("title2");
            mResourceId = intent.getStringExtra("mResourceId");
            draft = false;
            previewBeanArrayList = intent.getParcelableArrayListExtra("previewBeanArrayList");
        }
        setOnRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing needs at least one item and a non-empty title, while the subtitle is
                // optional. Each failed check shows a toast and returns before anything is
                // uploaded.
                if (previewBeanArrayList == null || previewBeanArrayList.size() <= 0) {
                    ToastUtil.showShortToast(PreviewActivity.this, "请添加需要发布的作品");
                    return;
                }
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showShortToast(PreviewActivity.this, "标题不能为空");
                    return;
                }
                List<PicUrlBean> uploadFiles = new ArrayList<>();
                for (PublishBean picBean : previewBeanArrayList) {
                    // One PicUrlBean per item, carrying that item's current image URL, width and
                    // height.
                    uploadFiles.add(new PicUrlBean(picBean.getImgUrl(),picBean.w,picBean.h));
                }
                showLoading();
                mPresenter.uploadImage(GlobalAppContext.getApplicationContext(), uploadFiles);
            }
        });
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_preview_header, null);
        titleTv = (TextView) mHeaderView.findViewById(R.id.tv_title);
        titleTv2 = (TextView) mHeaderView.findViewById(R.id.tv_title2);
        RelativeLayout rl_title2 = (RelativeLayout) mHeaderView.findViewById(R.id.rl_title2);
        timeTv = (TextView) mHeaderView.findViewById(R.id.tv_read_num_time);
        titleTv.setText(title);
        if (!TextUtils.isEmpty(title2)) {
            titleTv2.setText(title2);
            rl_title2.setVisibility(View.VISIBLE);
        } else {
            rl_title2.setVisibility(View.GONE);
        }
        // The header imitates a published article, showing a view count of zero and the current
        // time formatted as yyyy-MM-dd HH:mm:ss.
        timeTv.setText("0 浏览 · " + Utils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        mAdapter = new PreviewAdapter(null, this);
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        mCommonRecyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(mHeaderView);
        mAdapter.addData(previewBeanArrayList);
        View footerView = LayoutInflater.from(this).inflate(R.layout.item_publish_preview_footer, null);
        mAdapter.addFooterView(footerView);
    }

    @Override
    public void uploadImageFinish(List<PicUrlBean> imageUrl) {
        // Both failure paths hide the loading indicator here, because no addArticle call follows
        // to end it.
        if(imageUrl ==null){
            showRequestError("上传图片出错,请重新上传");
            hideLoading();
            return;
        }
        // Results are matched to items by position, so the counts must agree. With 3 items and 2
        // results, nothing is written and an error is shown.
        if(previewBeanArrayList == null || previewBeanArrayList.size() != imageUrl.size()){
            showRequestError("上传图片个数出错,请重新上传");
            hideLoading();
            return;
        }
        // Each item's local image URL and size are replaced by the uploaded result at the same
        // index before the article is submitted.
        for (int i = 0 ;  i < imageUrl.size() ; i ++){
            previewBeanArrayList.get(i).setImgUrl(imageUrl.get(i).imgUrl);
            previewBeanArrayList.get(i).w =  imageUrl.get(i).w;
            previewBeanArrayList.get(i).h =  imageUrl.get(i).h;
        }
        mPresenter.addArticle(title, title2, mResourceId, draft, previewBeanArrayList);

    }

    @Override
    public void doUploadResult(boolean result, String msg) {
    }

    @Override
    public void addArticleRst(boolean result, PublishResultRes res, String msg) {
        hideLoading();
        // On success, the result screen opens with the new resource id and detail URL, and
        // EVENT_FINISH_PUBLISH_ACTIVITY is posted for its subscribers. On failure, the server's
        // message is shown, or a generic one when that message is empty.
        if (result) {
            ToastUtil.showLongToast(PreviewActivity.this,"投稿成功！");
            PublishResultActivity.runActivity(PreviewActivity.this, res.resourceId, res.detailUrl);
            EventBus.getDefault().post(new EventBusItem<Object>(EventConstant.EVENT_FINISH_PUBLISH_ACTIVITY));
        } else {
            if (TextUtils.isEmpty(msg)) {
                ToastUtil.showLongToast(PreviewActivity.this,"投稿失败！");
            }else{
                ToastUtil.showLongToast(PreviewActivity.this,msg);
            }
        }
        // The preview closes after either outcome.
        finish();
    }

    @Override
    public void ossSignResult(boolean result, OssSignResponse response) {
        // The signature is kept only when the request succeeds; a failure leaves the earlier
        // value, which is null at first.
        if(result){
            mOssSignResponse = response;
        }
    }

}
