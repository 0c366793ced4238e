/*
 * The outer class has no fields; SubBean describes one carousel entry by author, type, title,
 * resource id, image, description and detail URL.
 */
package com.seldera.huafou.module.http.response;

public class CarouselResponse {
    public class SubBean {
        public String author;
        public int type;
        public String title;
        public String resourceId;
        public String imgUrl;
        public String description;
        public String detailUrl;
    }
}
