/*
 * View contract receiving the article-add outcome with a FlagPoJo and message, and the uploaded
 * image strings.
 */
package com.seldera.huafou.module.view;

import com.cynetix.core.base.view.IBaseView;
import com.seldera.huafou.module.pojo.FlagPoJo;

import java.util.List;

public interface INewsPublishView extends IBaseView {

    void addArticleRst(boolean success, FlagPoJo data, String message);

    void uploadImageFinish(List<String> images);
}
