/*
 * Gson helpers that create a new Gson instance on each call. One serializes an object to JSON, and
 * the other converts an object to a given type through JSON.
 */
package com.base.network.net.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class NetUtils {

  /**
   * Any serialization exception is swallowed and null is returned.
   */
  public static String encode(Object obj) {
    try {
      Gson gson = new Gson();
      return gson.toJson(obj);

    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Malformed or mismatched JSON is not caught, so JsonSyntaxException reaches the caller.
   */
  public static <T> T decode(Object obj, Type token) throws JsonSyntaxException {
    Gson gson = new Gson();
    String json = gson.toJson(obj);
    return gson.fromJson(json, token);
  }

}
