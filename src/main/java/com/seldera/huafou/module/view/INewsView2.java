/*
 * ILoadView2 contract for a ListPoJo2 subtype that also receives carousel entries as a list of
 * CarouselResponse.SubBean items.
 */
package com.seldera.huafou.module.view;

import com.seldera.huafou.base.load.ILoadView2;
import com.seldera.huafou.module.http.response.CarouselResponse;
import com.seldera.huafou.module.pojo.ListPoJo2;

import java.util.List;

public interface INewsView2<D extends ListPoJo2> extends ILoadView2<D> {

    void carouselRst(List<CarouselResponse.SubBean> listRes);
}
