/*
 * ILoadView2 contract fixed to VideoListResponse rather than a generic ListPoJo2 type parameter.
 */
package com.seldera.huafou.module.view;

import com.seldera.huafou.base.load.ILoadView2;
import com.seldera.huafou.module.http.response.VideoListResponse;

public interface ISchoolCourseVideoView2 extends ILoadView2<VideoListResponse> {
}
