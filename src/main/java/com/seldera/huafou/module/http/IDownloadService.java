/*
 * Retrofit interface for downloading a raw response body from any address.
 */
package com.seldera.huafou.module.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 下载服务
 */
public interface IDownloadService {

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);
}
