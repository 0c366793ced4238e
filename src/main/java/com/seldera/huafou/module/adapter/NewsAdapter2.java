/*
 * Binds mixed homepage lists in which every item is a HomepageListResponse.SubBean and its item
 * type selects a video card, an article row or a user card. Article rows vary the most. When the
 * adapter serves the user's own publishing list (isMyList), it shows a review-status badge, tips
 * and edit/delete controls whose visibility depends on the bean's from and status fields;
 * otherwise it hides these and shows the author row. Images load through ImageLoader with
 * placeholder drawables, and the clickable child ids are reported through the base adapter's
 * child-click listener.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;
import com.seldera.huafou.module.http.response.HomepageListResponse;
import com.seldera.huafou.module.view.RoundImageView;
import com.seldera.huafou.utils.DateUtil;

import java.util.List;

/**
 * Item type keys are the tab types of HomepageListResponse.SubBean registered below, and the
 * switch in convert must use the same values.
 */
public class NewsAdapter2 extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private Context mContext;

    /**
     * Fixed at construction, so one adapter instance renders all its article rows either in the
     * own-list form or in the public form.
     */
    private boolean isMyList;//是否来着我的发布列表

    public NewsAdapter2(@Nullable List<MultiItemEntity> data, Context mContext, boolean isMyList) {
        super(data);
        addItemType(HomepageListResponse.SubBean.TYPE_OTHER_TAB, R.layout.item_news);
        addItemType(HomepageListResponse.SubBean.TYPE_VIDEO_TAB, R.layout.item_video_list_banner);
        addItemType(HomepageListResponse.SubBean.TYPE_USER_TAB, R.layout.item_fragment_search_user);
        this.mContext = mContext;
        this.isMyList = isMyList;
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case HomepageListResponse.SubBean.TYPE_VIDEO_TAB: {//视频
                HomepageListResponse.SubBean bean = (HomepageListResponse.SubBean) item;
                ImageLoader.loadImage(mContext, bean.avatar, (ImageView) helper.getView(R.id.item_iv_logo), R.drawable.img_user_pic);
                ImageLoader.loadImage(mContext, bean.imgUrl, (ImageView) helper.getView(R.id.iv_img), R.drawable.shape_v_d8d8d8_50_2_);
                helper.setText(R.id.tv_title, bean.title);
                helper.setText(R.id.tv_author, bean.author);
                helper.setText(R.id.tv_look, bean.viewNum + " 浏览");
                // Taps on the video cover arrive as child clicks on iv_img.
                helper.addOnClickListener(R.id.iv_img);
            }
            break;
            case HomepageListResponse.SubBean.TYPE_OTHER_TAB: {//文章
                HomepageListResponse.SubBean bean = (HomepageListResponse.SubBean) item;
                ImageLoader.loadImage(mContext, bean.avatar, (ImageView) helper.getView(R.id.item_iv_logo), R.drawable.img_user_pic);
                // setGone with true shows the view, so the play icon appears only when bean.type
                // is 1 and is gone for any other value.
                helper.setGone(R.id.iv_img_play, bean.type == 1);
                helper.addOnClickListener(R.id.iv_del);
                helper.setText(R.id.tv_title, bean.title);
                helper.setText(R.id.tv_author, bean.author);
                String time = DateUtil.showTime(DateUtil.switchCreateTime(bean.createdAt));
                // Uses the same fallback as elsewhere: showTime's result when it is non-empty,
                // otherwise the switchCreateTime string, with a bar and spaces in front.
                helper.setText(R.id.tv_time, "|    " + (TextUtils.isEmpty(time) ? DateUtil.switchCreateTime(bean.createdAt) : time));
                helper.setText(R.id.tv_look, bean.viewNum + " 浏览");
                // The count goes into both tv_look and tv_look_2; the branches below show
                // tv_look_2 only for approved items in the own list.
                helper.setText(R.id.tv_look_2, bean.viewNum + " 浏览");
                // Own-list rows show the status badge and the edit/delete bar and hide the author
                // row; the outer else reverses all three so recycled views don't keep them.
                if (isMyList) {//我的文章列表
                    helper.setVisible(R.id.tv_status, true);
                    helper.setGone(R.id.rl_edit_delete, true);
                    helper.setGone(R.id.rl_auther, false);

                    helper.addOnClickListener(R.id.tv_edit);
                    helper.addOnClickListener(R.id.tv_delete);
                    // With a nonzero from, edit and the divider are hidden in every status and
                    // only the tips, second count and delete vary by status.
                    if (bean.from != 0) {
                        helper.setGone(R.id.tv_tips_fail, false);
                        helper.setGone(R.id.tv_tips, false);
                        helper.setGone(R.id.tv_look_2, false);
                        // Delete starts visible here and each status branch decides again, for
                        // example hiding it for items still in review.
                        helper.setGone(R.id.tv_delete, true);
                        helper.setGone(R.id.tv_edit, false);
                        helper.setGone(R.id.line, false);
                        // Statuses 0 and 1 render the same: a yellow in-review badge, a gray tip
                        // that such articles can't be deleted, and no delete button.
                        if (bean.status == 0 || bean.status == 1) {//未审核,审核中
                            helper.setText(R.id.tv_status, "审核中");
                            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_333333));
                            helper.setBackgroundRes(R.id.tv_status, R.drawable.btn_ffef60_12);
                            helper.setGone(R.id.tv_tips_fail, false);
                            helper.setGone(R.id.tv_tips, true);
                            helper.setText(R.id.tv_tips, "*审核中的文章无法删除");
                            helper.setTextColor(R.id.tv_tips, mContext.getResources().getColor(R.color.color_222222_30));
                            helper.setGone(R.id.tv_look_2, false);
                            helper.setGone(R.id.tv_delete, false);
                        } else if (bean.status == 2) {//审核失败
                            helper.setText(R.id.tv_status, "审核失败");
                            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_666666));
                            helper.setBackgroundRes(R.id.tv_status, R.drawable.btn_ebebeb_12);
                            helper.setGone(R.id.tv_tips, false);
                            helper.setGone(R.id.tv_tips_fail, true);
                            helper.setText(R.id.tv_tips_fail, bean.failReason);
                            helper.setTextColor(R.id.tv_tips_fail, Color.parseColor("#FF5C3D"));
                            helper.setGone(R.id.tv_look_2, false);
                            helper.setGone(R.id.tv_delete, true);
                        } else if (bean.status == 3) {//已审核
                            helper.setGone(R.id.tv_tips_fail, false);
                            helper.setGone(R.id.tv_tips, false);
                            helper.setText(R.id.tv_status, "已审核");
                            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_17C082));
                            helper.setBackgroundRes(R.id.tv_status, R.drawable.btn_17c082_12);
                            helper.setGone(R.id.tv_look_2, true);
                            helper.setGone(R.id.tv_delete, true);
                        }else {
                            helper.setGone(R.id.tv_tips_fail, false);
                            helper.setGone(R.id.tv_tips, false);
                            helper.setGone(R.id.tv_look_2, false);
                            helper.setGone(R.id.tv_delete, false);
                        }
                    } else {
                        // With from equal to 0, the same four statuses also decide edit and the
                        // divider, and only a failed item can be edited: status 2 shows delete,
                        // edit and line, while status 3 shows delete only.
                        if (bean.status == 0 || bean.status == 1) {//未审核,审核中
                            helper.setText(R.id.tv_status, "审核中");
                            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_333333));
                            helper.setBackgroundRes(R.id.tv_status, R.drawable.btn_ffef60_12);
                            helper.setGone(R.id.tv_tips_fail, false);
                            helper.setGone(R.id.tv_tips, true);
                            helper.setText(R.id.tv_tips, "*审核中的文章无法删除");
                            helper.setTextColor(R.id.tv_tips, mContext.getResources().getColor(R.color.color_222222_30));
                            helper.setGone(R.id.tv_look_2, false);
                            helper.setGone(R.id.tv_delete, false);
                            helper.setGone(R.id.tv_edit, false);
                            helper.setGone(R.id.line, false);
                        } else if (bean.status == 2) {//审核失败
                            helper.setText(R.id.tv_status, "审核失败");
                            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_666666));
                            helper.setBackgroundRes(R.id.tv_status, R.drawable.btn_ebebeb_12);
                            helper.setGone(R.id.tv_tips, false);
                            helper.setGone(R.id.tv_tips_fail, true);
                            helper.setText(R.id.tv_tips_fail, bean.failReason);
                            helper.setTextColor(R.id.tv_tips_fail, Color.parseColor("#FF5C3D"));
                            helper.setGone(R.id.tv_look_2, false);
                            helper.setGone(R.id.tv_delete, true);
                            helper.setGone(R.id.tv_edit, true);
                            helper.setGone(R.id.line, true);
                        } else if (bean.status == 3) {//已审核
                            helper.setGone(R.id.tv_tips_fail, false);
                            helper.setGone(R.id.tv_tips, false);
                            helper.setText(R.id.tv_status, "已审核");
                            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_17C082));
                            helper.setBackgroundRes(R.id.tv_status, R.drawable.btn_17c082_12);
                            helper.setGone(R.id.tv_look_2, true);
                            helper.setGone(R.id.tv_delete, true);
                            helper.setGone(R.id.tv_edit, false);
                            helper.setGone(R.id.line, false);
                        } else {
                            helper.setGone(R.id.tv_tips_fail, false);
                            helper.setGone(R.id.tv_tips, false);
                            helper.setGone(R.id.tv_look_2, false);
                            helper.setGone(R.id.tv_delete, false);
                            helper.setGone(R.id.tv_edit, false);
                            helper.setGone(R.id.line, false);
                        }
                    }
                } else {
                    // setVisible(false) makes the badge invisible but keeps its space, while the
                    // setGone calls remove the edit bar and show the author row.
                    helper.setVisible(R.id.tv_status, false);
                    helper.setGone(R.id.rl_edit_delete, false);
                    helper.setGone(R.id.rl_auther, true);
                }
                // The cast needs iv_img in item_news to be a RoundImageView; the cover loads after
                // all visibility changes.
                RoundImageView iv = (RoundImageView) helper.getView(R.id.iv_img);
                ImageLoader.loadImage(mContext, bean.imgUrl, iv, R.drawable.shape_v_d8d8d8_50_2_);
            }
            break;
            // User rows reuse tv_title as a follow button whose text and background track
            // hasFocus; its tap is reported as a child click on tv_title.
            case HomepageListResponse.SubBean.TYPE_USER_TAB: {//用户
                HomepageListResponse.SubBean bean = (HomepageListResponse.SubBean) item;
                ImageLoader.loadImage(mContext, bean.avatar, (ImageView) helper.getView(R.id.item_iv_logo), R.drawable.img_user_pic);
                helper.setText(R.id.tv_author, bean.nickName);
                // For user rows viewNum is labelled as popularity, not views.
                helper.setText(R.id.tv_look, bean.viewNum + " 人气");
                TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
                if (bean.hasFocus) {//已关注
                    tvTitle.setText("已关注");
                    tvTitle.setBackgroundResource(R.drawable.shape_979797_16);
                } else {//未关注
                    tvTitle.setText("关注");
                    tvTitle.setBackgroundResource(R.drawable.shape_ffdb24_16);
                }
                helper.addOnClickListener(R.id.tv_title);
            }
            break;
        }
    }
}
