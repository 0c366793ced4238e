/*
 * View contract that receives uploaded images as PicUrlBean items, an OssSignResponse, an upload
 * outcome with a message, and the article-add result carrying a PublishResultRes.
 */
package com.seldera.huafou.module.view;

import com.cynetix.core.base.view.IBaseView;
import com.seldera.huafou.module.bean.PicUrlBean;
import com.seldera.huafou.module.http.response.OssSignResponse;
import com.seldera.huafou.module.http.response.PublishResultRes;

import java.util.List;

public interface IPreviewView extends IBaseView {
    void uploadImageFinish(List<PicUrlBean> ossObjectKey);

    void doUploadResult(boolean result,String message);

    void ossSignResult(boolean result, OssSignResponse response);

    void addArticleRst(boolean result, PublishResultRes obj, String message);
}
