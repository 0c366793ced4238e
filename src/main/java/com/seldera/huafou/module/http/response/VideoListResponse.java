/*
 * Binds the paged list base ListPoJo2 to VideoCoursePoJo elements and adds no fields.
 */
package com.seldera.huafou.module.http.response;

import com.seldera.huafou.module.pojo.ListPoJo2;
import com.seldera.huafou.module.pojo.VideoCoursePoJo;

public class VideoListResponse extends ListPoJo2<VideoCoursePoJo> {
}
