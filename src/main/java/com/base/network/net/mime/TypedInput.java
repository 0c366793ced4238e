/*
 * Describes a response body that exposes its byte length, content stream and MIME type.
 */
package com.base.network.net.mime;

import java.io.IOException;
import java.io.InputStream;

/**
 * 请求返回的响应流
 */
public interface TypedInput {
  long length() throws IOException;

  InputStream in() throws IOException;

  String mimeType();
}
