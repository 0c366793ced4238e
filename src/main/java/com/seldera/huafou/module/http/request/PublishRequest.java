/*
 * Publish body: metadata plus an ordered list of content blocks.
 */
package com.seldera.huafou.module.http.request;

import java.util.List;

public class PublishRequest {
	public String resourceId;
	/**
	 * Defaults to 0 unless the caller changes it, because there is no constructor.
	 */
	public int mode = 0;
	public String title;
	public String keywords;
	public String description;
	public int type;
	public String thumbUrl;
	public String videoUrl;
	public boolean draft;
	public List<SubBean> blocks;

	/**
	 * One content block, which may hold an image URL with a description, text, a type code, and
	 * pixel dimensions.
	 */
	public static class SubBean {
		public int type;
		public String imgUrl;
		public String imgDesc;
		public String text;
		public int width;
		public int height;

		@Override
		public String toString() {
			return "SubBean{" +
					"type=" + type +
					", imgUrl='" + imgUrl + '\'' +
					", imgDesc='" + imgDesc + '\'' +
					", text='" + text + '\'' +
					", width=" + width +
					", height=" + height +
					'}';
		}
	}

	/**
	 * Prints every field for logging. The blocks list prints each SubBean through its own
	 * toString.
	 */
	@Override
	public String toString() {
		return "PublishRequest{" +
				"resourceId='" + resourceId + '\'' +
				", mode=" + mode +
				", title='" + title + '\'' +
				", keywords='" + keywords + '\'' +
				", description='" + description + '\'' +
				", type=" + type +
				", thumbUrl='" + thumbUrl + '\'' +
				", videoUrl='" + videoUrl + '\'' +
				", draft=" + draft +
				", blocks=" + blocks +
				'}';
	}
}
