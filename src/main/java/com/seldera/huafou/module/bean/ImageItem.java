/*
 * Pairs an image's remote URL with its local file path, and is Serializable so it can be stored in
 * a Bundle.
 */
package com.seldera.huafou.module.bean;

import java.io.Serializable;

public class ImageItem implements Serializable{
    public String url;
    public String localPath;
}
