/*
 * Describes a request body that gives its file name, length and MIME type, and writes its bytes to
 * a stream.
 */
package com.base.network.net.mime;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 请求发送的报文流
 */
public interface TypedOutput {
  String fileName();

  long length();

  void writeTo(OutputStream out) throws IOException;

  String mimeType();
}
