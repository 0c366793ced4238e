package com.seldera.huafou.module.view;

import com.cynetix.core.base.view.IBaseView;
import com.seldera.huafou.module.bean.PicUrlBean;
import com.seldera.huafou.module.http.response.OssSignResponse;

import java.util.List;

/**
 * The article editor: the upload signature, the uploaded pictures and the draft upload.
 */
public interface IPublishView extends IBaseView {
    /**
     * The signature the pictures are uploaded with, and whether it was obtained.
     */
    void ossSignResult(boolean result, OssSignResponse response);

    /**
     * Whether the draft upload went through.
     */
    void doUploadResult(boolean result, String message);

    /**
     * The uploaded pictures' URLs.
     */
    void uploadImageFinish(List<PicUrlBean> urls);
}
