/*
 * Wraps the app's backend calls behind one singleton. Most public methods put a payload into a
 * BaseRequest, call setSignature on it, get a Call from HttpClient2.getHttpService() and enqueue
 * it, so the given callback receives the result asynchronously. Query-style endpoints such as
 * lists, details and search get the signed request as UTF-8 JSON encoded in Base64 by jsonBase64.
 * Most endpoints that change server state get the BaseRequest object itself. File uploads post a
 * multipart form built from the OssSignResponse that ossSign returns, in an asynchronous and a
 * blocking overload, and downloadFile builds a separate Retrofit client for any given URL.
 */
package com.seldera.huafou.module.http;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.base.network.net.utils.LoggerUtils;
import com.cynetix.core.base.bean.BaseHttpResponse;
import com.cynetix.core.base.bean.HttpResponse;
import com.cynetix.core.http.HttpCallback;
import com.cynetix.core.http.HttpCallback2;
import com.cynetix.core.http.HttpClient;
import com.cynetix.update.bean.UpdateBean;
import com.seldera.huafou.base.load.HttpListCallback2;
import com.seldera.huafou.module.bean.PublishBean;
import com.seldera.huafou.module.http.request.ActivityMyCardRequest;
import com.seldera.huafou.module.http.request.ActivitySubListRequest;
import com.seldera.huafou.module.http.request.ArticleDeleteRequest;
import com.seldera.huafou.module.http.request.ArticleDetailRequest;
import com.seldera.huafou.module.http.request.AuthorBanRequest;
import com.seldera.huafou.module.http.request.BaseRequest;
import com.seldera.huafou.module.http.request.BlackListRequest;
import com.seldera.huafou.module.http.request.CertificateRequest;
import com.seldera.huafou.module.http.request.CommonListRequest;
import com.seldera.huafou.module.http.request.ComplainReasonResp;
import com.seldera.huafou.module.http.request.ComplainRequest;
import com.seldera.huafou.module.http.request.EditProfileRequest;
import com.seldera.huafou.module.http.request.FocusRequest;
import com.seldera.huafou.module.http.request.HomepageConcernRequest;
import com.seldera.huafou.module.http.request.HomepageListArtistRequest;
import com.seldera.huafou.module.http.request.HomepageListRequest;
import com.seldera.huafou.module.http.request.LoginRequest;
import com.seldera.huafou.module.http.request.MessageListRequest;
import com.seldera.huafou.module.http.request.MyActiDetailRequest;
import com.seldera.huafou.module.http.request.OrderClassApplyRequest;
import com.seldera.huafou.module.http.request.OrderExhibitionApplyRequest;
import com.seldera.huafou.module.http.request.OrderMemberApplyRequest;
import com.seldera.huafou.module.http.request.OrderPrePayRequest;
import com.seldera.huafou.module.http.request.OrderSketchingApplyRequest;
import com.seldera.huafou.module.http.request.OssSignRequest;
import com.seldera.huafou.module.http.request.PersonalPageArticlesListRequest;
import com.seldera.huafou.module.http.request.PersonalPageRequest;
import com.seldera.huafou.module.http.request.PublishRequest;
import com.seldera.huafou.module.http.request.QueryPayResultRequest;
import com.seldera.huafou.module.http.request.ReadMessageRequest;
import com.seldera.huafou.module.http.request.ResourceBanRequest;
import com.seldera.huafou.module.http.request.ResourceLikeRequest;
import com.seldera.huafou.module.http.request.SearchRequest;
import com.seldera.huafou.module.http.request.SearchResultRequest;
import com.seldera.huafou.module.http.request.SendSmsRequest;
import com.seldera.huafou.module.http.request.SketchListRequest;
import com.seldera.huafou.module.http.request.TrainingListRequest;
import com.seldera.huafou.module.http.request.UpdateRequest;
import com.seldera.huafou.module.http.request.UserCycleRequest;
import com.seldera.huafou.module.http.response.ActivitySubListResponse;
import com.seldera.huafou.module.http.response.ArticleDetailResponse;
import com.seldera.huafou.module.http.response.ArticleDetailResponse2;
import com.seldera.huafou.module.http.response.BlackListResponse;
import com.seldera.huafou.module.http.response.CarouselResponse;
import com.seldera.huafou.module.http.response.CourseListResponse;
import com.seldera.huafou.module.http.response.DraftListResponse;
import com.seldera.huafou.module.http.response.HomepageConcernResponse;
import com.seldera.huafou.module.http.response.HomepageConfigResponse;
import com.seldera.huafou.module.http.response.HomepageListArtistResponse;
import com.seldera.huafou.module.http.response.HomepageListResponse;
import com.seldera.huafou.module.http.response.LoginResponse;
import com.seldera.huafou.module.http.response.MemberPageResponse;
import com.seldera.huafou.module.http.response.MessageCategoryResponse;
import com.seldera.huafou.module.http.response.MyCardSubListResponse;
import com.seldera.huafou.module.http.response.OssSignResponse;
import com.seldera.huafou.module.http.response.PersonalPageResponse;
import com.seldera.huafou.module.http.response.PublishResultRes;
import com.seldera.huafou.module.http.response.SearchBean;
import com.seldera.huafou.module.http.response.SelectListResponse;
import com.seldera.huafou.module.http.response.TrainingListResponse;
import com.seldera.huafou.module.http.response.UserCycleListResponse;
import com.seldera.huafou.module.http.response.VideoListResponse;
import com.seldera.huafou.module.pojo.AboutUsPoJo;
import com.seldera.huafou.module.pojo.ActivePearlPoJo;
import com.seldera.huafou.module.pojo.ArtistPoJo;
import com.seldera.huafou.module.pojo.DraftCountPoJo;
import com.seldera.huafou.module.pojo.FlagPoJo;
import com.seldera.huafou.module.pojo.FlashPoJo;
import com.seldera.huafou.module.pojo.InvateFriendPoJo;
import com.seldera.huafou.module.pojo.ListPoJo;
import com.seldera.huafou.module.pojo.MessageHomeItemPoJo;
import com.seldera.huafou.module.pojo.MyActiDetailPoJo;
import com.seldera.huafou.module.pojo.MyCertInfo;
import com.seldera.huafou.module.pojo.MyPearlPoJo;
import com.seldera.huafou.module.pojo.NewsDetailPoJo;
import com.seldera.huafou.module.pojo.NewsListPoJo;
import com.seldera.huafou.module.pojo.OrderClassApplyPoJo;
import com.seldera.huafou.module.pojo.OrderMemberApplyPoJo;
import com.seldera.huafou.module.pojo.OrderPrePayPoJo;
import com.seldera.huafou.module.pojo.PearlPoJo;
import com.seldera.huafou.module.pojo.QualityPoJo;
import com.seldera.huafou.module.pojo.QueryPayResultPoJo;
import com.seldera.huafou.module.pojo.ReadArticlePoJo;
import com.seldera.huafou.module.pojo.RecommendFriendPoJo;
import com.seldera.huafou.module.pojo.ShareArticlePoJo;
import com.seldera.huafou.module.pojo.ShareFlashPoJo;
import com.seldera.huafou.module.pojo.SignInPearlPoJo;
import com.seldera.huafou.module.pojo.SignInPoJo;
import com.seldera.huafou.module.pojo.SignNumPoJo;
import com.seldera.huafou.module.pojo.SketchBasePoJo;
import com.seldera.huafou.module.pojo.UploadFilePoJo;
import com.seldera.huafou.module.pojo.VideoPoJo;
import com.seldera.huafou.utils.JavaBase64Util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Declares no fields, so nothing is shared between calls here: each method builds its own request
 * and Call, and concurrent calls from several threads touch no common state in this class.
 */
public class HttpService {

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private HttpService() {
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and with it INSTANCE, only when
     * getInstance first reads the field. Class initialization is thread-safe, so two threads
     * calling getInstance at once still get one object without any locking.
     */
    private static class SingletonInstance {
        private static final HttpService INSTANCE = new HttpService();
    }

    /**
     * Returns the same object on every call. Callers may keep the reference or call getInstance
     * each time; both give identical behaviour because the instance holds no state.
     */
    public static HttpService getInstance() {
        return SingletonInstance.INSTANCE;
    }


     /** 老的逻辑，现在在用的逻辑 ==========> START */

    /**
     * 文章详情
     */
    public void articleDetail2(String token, String articleId, final HttpCallback2<ArticleDetailResponse2> callback) {
        // Builds the same signed, Base64-encoded payload as articleDetail. The two differ only in
        // the service method called and in the response type handed to the callback,
        // ArticleDetailResponse2 here.
        BaseRequest request = new BaseRequest(new ArticleDetailRequest(articleId));
        // Signing comes before jsonBase64, which calls toJson, so the encoded string reflects the
        // request after setSignature. The same order is kept in every method of this class; moving
        // the call after the encoding would send a request serialized before signing.
        request.setSignature();
        Call<BaseHttpResponse<ArticleDetailResponse2>> call = HttpClient2.getHttpService().articleDetail2(token, jsonBase64(request));
        // enqueue returns at once, and the callback later receives either the parsed
        // BaseHttpResponse or the failure. Code after this line therefore cannot use the result,
        // and a caller that needs it must act inside the callback.
        call.enqueue(callback);
    }

    /**
     * 文章详情
     */
    public void articleDetail(String token, String articleId, final HttpCallback2<ArticleDetailResponse> callback) {
        // The article id is wrapped in an ArticleDetailRequest, signed and sent as a Base64
        // string, and the reply is parsed as ArticleDetailResponse.
        BaseRequest request = new BaseRequest(new ArticleDetailRequest(articleId));
        request.setSignature();
        Call<BaseHttpResponse<ArticleDetailResponse>> call = HttpClient2.getHttpService().articleDetail(token, jsonBase64(request));
        call.enqueue(callback);
    }

    /**
     * 申请画师
     */
    public void applyArtist(String token, final HttpCallback2<Object> callback) {
        // The method takes nothing besides the token, so an empty Object is wrapped as the
        // payload. The signed BaseRequest is passed to the service as an object, not through
        // jsonBase64.
        BaseRequest request = new BaseRequest(new Object());
        request.setSignature();
        Call<BaseHttpResponse<Object>> call = HttpClient2.getHttpService().applyArtist(token, request);
        call.enqueue(callback);
    }

    /**
     * 搜索结果
     */
    public void searchResultList(String token, String search, int type, int pageNumber, int pageSize,
                                 final HttpListCallback2<HomepageListResponse<HomepageListResponse.SubBean>> callback) {
        // The search text, type and paging values go into the request unchanged; none of them is
        // range-checked here. The callback is an HttpListCallback2, which enqueue accepts the same
        // way as HttpCallback2.
        BaseRequest request = new BaseRequest(new SearchResultRequest(search, type, pageNumber, pageSize));
        request.setSignature();
        Call<BaseHttpResponse<HomepageListResponse<HomepageListResponse.SubBean>>> call = HttpClient2.getHttpService().searchResultList(token, jsonBase64(request));
        call.enqueue(callback);
    }

    /**
     * 搜索首页
     */
    public void search(String token, String search, final HttpCallback2<List<SearchBean>> callback) {
        // Only the search text is sent; the reply is a plain List of SearchBean rather than a
        // paged wrapper.
        BaseRequest request = new BaseRequest(new SearchRequest(search));
        request.setSignature();
        Call<BaseHttpResponse<List<SearchBean>>> call = HttpClient2.getHttpService().search(token, jsonBase64(request));
        call.enqueue(callback);
    }

    /**
     * 社区发布文章
     */
    public void publish(String token,PublishRequest publishRequest, final HttpCallback2<PublishResultRes> callback) {
        // Logs the request's toString at error level on every publish, before it is wrapped and
        // signed.
        Log.e("zxl","publish-publishRequest:"+publishRequest);
        // The PublishRequest built by the caller becomes the payload directly, and the signed
        // request is passed to the service as an object rather than Base64-encoded.
        BaseRequest request = new BaseRequest(publishRequest);
        request.setSignature();
        Call<BaseHttpResponse<PublishResultRes>> call = HttpClient2.getHttpService().publish(token, request);
        call.enqueue(callback);
    }

    /**
     * 删除文章
     */
    public void articleDelete(String token, String articleId, final HttpCallback2<Object> callback) {
        // The article id is wrapped in an ArticleDeleteRequest; the callback's data type is
        // Object, so the caller only learns success or failure.
        BaseRequest request = new BaseRequest(new ArticleDeleteRequest(articleId));
        request.setSignature();
        Call<BaseHttpResponse<Object>> call = HttpClient2.getHttpService().articleDelete(token, request);
        call.enqueue(callback);
    }


    /**
     * 取消/关注
     */
    public void focusLike(String token, int targetUserId, int action, final HttpCallback2<Object> callback) {
        // action chooses between following and unfollowing targetUserId. Its accepted values
        // belong to FocusRequest and the server and are not checked here, so a wrong value fails
        // only on the server side.
        BaseRequest request = new BaseRequest(new FocusRequest(targetUserId, action));
        request.setSignature();
        Call<BaseHttpResponse<Object>> call = HttpClient2.getHttpService().focusLike(token, request);
        call.enqueue(callback);
    }

    /**
     * 点赞/取消
     */
    public void resourceLike(String token, int resourceType, String resourceId, int action, final HttpCallback2<Object> callback) {
        // resourceType together with resourceId names the item, and action says whether a like is
        // added or removed. All three pass through unchecked into ResourceLikeRequest.
        BaseRequest request = new BaseRequest(new ResourceLikeRequest(resourceType, resourceId, action));
        request.setSignature();
        Call<BaseHttpResponse<Object>> call = HttpClient2.getHttpService().resourceLike(token, request);
        call.enqueue(callback);
    }

    /**
     * 个人页文章
     * resourceType	int	资源类型（1：文章，2：圈子）
     */
    public void personalPageArticlesList(String token, Integer targetUserId, int pageNumber, int pageSize, int resourceType, final HttpCallback2<HomepageListResponse<HomepageListResponse.SubBean>> callback) {
        // targetUserId is a boxed Integer, so null can be passed and reaches
        // PersonalPageArticlesListRequest as given. The page is returned in the same
        // HomepageListResponse shape as the home feed.
        BaseRequest request = new BaseRequest(new PersonalPageArticlesListRequest(targetUserId, pageNumber, pageSize, resourceType));
        request.setSignature();
        Call<BaseHttpResponse<HomepageListResponse<HomepageListResponse.SubBean>>> call = HttpClient2.getHttpService().personalPageArticlesList(token, jsonBase64(request));
        call.enqueue(callback);
    }

    /**
     * 首页名师列表
     */
    public void homepageListArtist(String token, int pageNumber, final HttpCallback2<HomepageListArtistResponse> callback) {
        // Only a page number is sent. There is no pageSize parameter, so the page size is left to
        // HomepageListArtistRequest or the server.
        BaseRequest request = new BaseRequest(new HomepageListArtistRequest(pageNumber));
        request.setSignature();
        Call<BaseHttpResponse<HomepageListArtistResponse>> call = HttpClient2.getHttpService().homepageListArtist(token, jsonBase64(request));
        call.enqueue(callback);
    }

    /**
     * 首页列表
     *
     * @param resourceType (1：文章，2：圈子，3: 全部)
     */
    public void homepageList(String token, int pageNumber, int pageSize, int resourceType, final HttpListCallback2<HomepageListResponse<HomepageListResponse.SubBean>> callback) {
        // Page number, size and resource type are sent in a HomepageListRequest. Other methods in
        // this class reuse that same request class, so a change to its fields alters their
        // payloads too.
        BaseRequest request = new BaseRequest(new HomepageListRequest(pageNumber, pageSize, resourceType));
        request.setSignature();
        Call<BaseHttpResponse<HomepageListResponse<HomepageListResponse.SubBean>>> call = HttpClient2.getHttpService().homepageList(token, jsonBase64(request));
        call.enqueue(callback);
    }

    /**
     * 首页推荐
     *
     * @param resourceType (1：文章，2：圈子，3: 全部)
     */
    public void homepageConcern(String token, int pageNumber, int pageSize, int resourceType, final HttpListCallback2<HomepageConcernResponse<HomepageListResponse.SubBean>> callback) {
        // Has the same three parameters as homepageList, but wraps them in HomepageConcernRequest,
        // and the callback receives a HomepageConcernResponse.
        BaseRequest request = new BaseRequest(new HomepageConcernRequest(pageNumber, pageSize, resourceType));
        request.setSignature();
        Call<BaseHttpResponse<HomepageConcernResponse<HomepageListResponse.SubBean>>> call = HttpClient2.getHttpService().homepageConcern(token, jsonBase64(request));
        call.enqueue(callback);
    }

    /**
     * 用户圈子
     *
     * @param requestType 请求类型（0：首页用户圈子列表，1：个人圈子列表）
     * @param resourceType 资源类型（0：视频及动态，1：视频，2：动态）
     *                     For a personal list (requestType other than 0) it is the user whose
     *                     relations are listed, and requestType is 1 (following) or 2 (fans).
     */
    public void userCycleList(String token, int requestType, int pageNumber, int pageSize, int resourceType, final HttpListCallback2<UserCycleListResponse<UserCycleListResponse.SubBean>> callback) {
        // requestType picks the payload class, not the endpoint. Both branches end in the same
        // userCycleList service call.
        if (requestType == 0) { // 首页用户圈子列表
            // In this branch requestType itself is not sent. Page number, size and resource type
            // go into a HomepageListRequest exactly as homepageList builds it.
            BaseRequest request = new BaseRequest(new HomepageListRequest(pageNumber, pageSize, resourceType));
            request.setSignature();
            Call<BaseHttpResponse<UserCycleListResponse<UserCycleListResponse.SubBean>>> call = HttpClient2.getHttpService().userCycleList(token, jsonBase64(request));
            call.enqueue(callback);
        } else {
            // Argument order differs from the other branch: resourceType comes first, then
            // requestType. For example, requestType 1, resourceType 2, page 1 and size 20 build
            // UserCycleRequest(2, 1, 1, 20).
            BaseRequest request = new BaseRequest(new UserCycleRequest(resourceType, requestType, pageNumber, pageSize));
            request.setSignature();
            // Same service method and response type as the requestType 0 branch; only the encoded
            // payload differs.
            Call<BaseHttpResponse<UserCycleListResponse<UserCycleListResponse.SubBean>>> call = HttpClient2.getHttpService().userCycleList(token, jsonBase64(request));
            call.enqueue(callback);
        }
    }

    /**
     * Desc: 甄选列表
     */
    public void selectList(String token, int pageNumber, int pageSize, int resourceType, final HttpListCallback2<SelectListResponse<SelectListResponse.SubBean>> callback) {
        // Reuses HomepageListRequest for its payload, so the select list is requested with the
        // same field layout as the home feed and differs only in the service method and response
        // type.
        BaseRequest request = new BaseRequest(new HomepageListRequest(pageNumber, pageSize, resourceType));
        request.setSignature();
        Call<BaseHttpResponse<SelectListResponse<SelectListResponse.SubBean>>> call = HttpClient2.getHttpService().selectList(token, jsonBase64(request));
        call.enqueue(callback);
    }

    /**
     * Desc: 画师培训
     */
    public void trainingList(String token, int pageNumber, int pageSize, final HttpListCallback2<TrainingListResponse<TrainingListResponse.SubBean>> callback) {
        // Sends only a page number and a size; TrainingListRequest carries no resource type.
        BaseRequest request = new BaseRequest(new TrainingListRequest(pageNumber, pageSize));
        request.setSignature();
        Call<BaseHttpResponse<TrainingListResponse<TrainingListResponse.SubBean>>> call = HttpClient2.getHttpService().trainingList(token, jsonBase64(request));
        call.enqueue(callback);
    }

    /**
     * Desc: 草稿箱列表
     */
    public void draftList(String token, int pageNumber, int pageSize, final HttpListCallback2<DraftListResponse<DraftListResponse.SubBean>> callback) {
        // Reuses TrainingListRequest as the payload for drafts, so changing that class's fields
        // changes what both trainingList and draftList send.
        BaseRequest request = new BaseRequest(new TrainingListRequest(pageNumber, pageSize));
        request.setSignature();
        Call<BaseHttpResponse<DraftListResponse<DraftListResponse.SubBean>>> call = HttpClient2.getHttpService().draftList(token, jsonBase64(request));
        call.enqueue(callback);
    }

    /**
     * Desc: 免费公益课列表
     */
    public void courseList(String token, int pageNumber, int pageSize, final HttpListCallback2<CourseListResponse<CourseListResponse.SubBean>> callback) {
        // Also reuses TrainingListRequest; only the service method and the CourseListResponse type
        // set this call apart from trainingList and draftList.
        BaseRequest request = new BaseRequest(new TrainingListRequest(pageNumber, pageSize));
        request.setSignature();
        Call<BaseHttpResponse<CourseListResponse<CourseListResponse.SubBean>>> call = HttpClient2.getHttpService().courseList(token, jsonBase64(request));
        call.enqueue(callback);
    }

    /**
     * Desc: 轮播图
     */
    public void carousel(String token, final HttpCallback2<List<CarouselResponse.SubBean>> callback) {
        // Takes no parameters besides the token, so an empty Object is wrapped. The callback
        // receives a plain List of entries rather than a paged response.
        BaseRequest request = new BaseRequest(new Object());
        request.setSignature();
        Call<BaseHttpResponse<List<CarouselResponse.SubBean>>> call
                = HttpClient2.getHttpService().carousel(token, jsonBase64(request));
        call.enqueue(callback);
    }

    /**
     * Desc: 首页配置
     */
    public void homepageConfig(String token, final HttpCallback2<List<HomepageConfigResponse.SubBean>> callback) {
        // Like carousel: empty Object payload, Base64 string, and a plain List in the reply.
        BaseRequest request = new BaseRequest(new Object());
        request.setSignature();
        Call<BaseHttpResponse<List<HomepageConfigResponse.SubBean>>> call = HttpClient2.getHttpService().homepageConfig(token, jsonBase64(request));
        call.enqueue(callback);
    }

    /**
     * Desc: 热门搜索
     */
    public void searchHot(String token, final HttpCallback2<List<String>> callback) {
        // Empty Object payload; the reply is a List of plain strings.
        BaseRequest request = new BaseRequest(new Object());
        request.setSignature();
        Call<BaseHttpResponse<List<String>>> call =
                HttpClient2.getHttpService().searchHot(token, jsonBase64(request));
        call.enqueue(callback);
    }


    /**
     * 个人页
     *
     * @param targetUserId 目标用户id(为空时默认获取自己的)
     */
    public void personalPage(String token, Integer targetUserId, final HttpCallback2<PersonalPageResponse> callback) {
        // PersonalPageRequest receives the Integer exactly as given, including null, and the
        // signed request is sent Base64-encoded.
        BaseRequest request = new BaseRequest(new PersonalPageRequest(targetUserId));
        request.setSignature();
        Call<BaseHttpResponse<PersonalPageResponse>> call = HttpClient2.getHttpService().personalPage(token, jsonBase64(request));
        call.enqueue(callback);
    }


    /**
     * Turns a signed BaseRequest into its query form: toJson gives the JSON text, which is encoded
     * as UTF-8 bytes and then as standard Base64. The JSON and the result are both written to the
     * debug log on each call.
     */
    private String jsonBase64(BaseRequest request) {
        String json = request.toJson();
        LoggerUtils.d("zxl","jsonBase64-json:"+json);
        // Both branches below assign result, so the empty starting value is never returned.
        String result = "";
        // java.util.Base64 exists on Android only from API 26 (O). Below that level the fallback
        // encoder is used, so the class still runs on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The standard encoder pads with '=' and adds no line breaks. For example, the
            // two-character JSON {} gives bytes 0x7B 0x7D and the string e30=.
            result = java.util.Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
        } else {
            // Gets the same UTF-8 bytes as the branch above, so both branches start from identical
            // input on every API level.
            result = JavaBase64Util.encode(json.getBytes(StandardCharsets.UTF_8));
        }
        LoggerUtils.d("zxl","jsonBase64:"+result);
        return result;
    }


    /**
     * Wraps a plain string as a text/plain part for the multipart upload form; OkHttp encodes the
     * string as UTF-8.
     */
    private RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Posts a file to ossSignResponse.host as a multipart form whose fields come from the signing
     * reply, and reports through the callback asynchronously. The stored name here is dir plus the
     * file's own name; the boolean overload below lets the caller choose it.
     */
    public void uploadFile2(String token,OssSignResponse ossSignResponse, File file,
                            HttpCallback2<Object> callback) {
        // 创建多媒体文件（请求体）（第一个参数是上传文件的类型，第二个参数是文件）
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        // 表单字段, MultipartBody.Part.createFormData的第一个参数是后台接收的字段名,其他任意;第二个参数是上传文件的名字
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // Form fields are keyed by their field names; the file travels as a separate part
        // alongside this map in the service call.
        Map<String, RequestBody> formDataMap = new HashMap<>();
        // dir and the file name are joined with no separator. For example, dir "img/" and file
        // a.jpg give key "img/a.jpg", so dir must already end with whatever separator the stored
        // path needs.
        String key = ossSignResponse.dir+file.getName();
        LoggerUtils.d("zxl","key:"+key);
        // The four fields below all come straight from the OssSignResponse. A null field would
        // reach toRequestBody unchanged, so the response should be complete before calling.
        formDataMap.put("key", toRequestBody(key));
        formDataMap.put("OSSAccessKeyId", toRequestBody(ossSignResponse.accessid));
        formDataMap.put("policy", toRequestBody(ossSignResponse.policy));
        formDataMap.put("Signature", toRequestBody(ossSignResponse.signature));
        // The host from the signing reply is passed to the service together with the token, the
        // form fields and the file part. The File is read when OkHttp writes the body, so it must
        // still exist when the upload is actually sent, not just when this method returns.
        HttpClient2.getHttpService().uploadFile2(ossSignResponse.host,token,formDataMap,part).enqueue(callback);
    }

    /**
     * Synchronous variant. The caller chooses the object name: key is used both as the part file
     * name and, after the dir prefix, as the stored key. execute() blocks the calling thread until
     * the upload finishes, so this method must not run on Android's main thread, which rejects
     * network I/O. Returns whether the upload host took the file: false on a failed HTTP status
     * or an IOException.
     */
    public boolean uploadFile2(String token,OssSignResponse ossSignResponse, File file,String key) {
        // 创建多媒体文件（请求体）（第一个参数是上传文件的类型，第二个参数是文件）
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        // 表单字段, MultipartBody.Part.createFormData的第一个参数是后台接收的字段名,其他任意;第二个参数是上传文件的名字
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", key, requestFile);
        // Builds the same four form fields as the callback overload. Only the object name comes
        // from the key argument, not from the file.
        Map<String, RequestBody> formDataMap = new HashMap<>();
        // For example, dir "img/" and key "b.jpg" give "img/b.jpg"; no separator is added between
        // them.
        String keyAll = ossSignResponse.dir+key;
        LoggerUtils.d("zxl","key:"+keyAll);
        formDataMap.put("key", toRequestBody(keyAll));
        formDataMap.put("OSSAccessKeyId", toRequestBody(ossSignResponse.accessid));
        formDataMap.put("policy", toRequestBody(ossSignResponse.policy));
        formDataMap.put("Signature", toRequestBody(ossSignResponse.signature));
        // Uses uploadFile3, which returns a raw ResponseBody, so success here is judged by HTTP
        // status alone and not by a parsed BaseHttpResponse.
        Call<ResponseBody> call = HttpClient2.getHttpService().uploadFile3(ossSignResponse.host,token,formDataMap,part);


        // Only IOException is caught. Runtime exceptions from execute() reach the caller.
        try {
            // execute() blocks until the server answers or the request fails; see the method's
            // comment on the threading rule.
            Response<ResponseBody> back = call.execute();
            Log.e("zxl","back.toString():"+back.toString());
            // isSuccessful is true only for status codes 200 to 299, so any other reply from the
            // host gives false.
            return back.isSuccessful();
        } catch (IOException e) {
            // Network failures are printed and reported as false, so callers cannot tell them
            // apart from a rejected upload.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Its reply, an OssSignResponse, supplies host, dir, accessid, policy and signature to both
     * uploadFile2 overloads, so it has to complete before either is called. The request object is
     * passed as is, not Base64-encoded.
     */
    public void ossSign(String token, OssSignRequest ossSignRequest, HttpCallback2<OssSignResponse> callback) {
        BaseRequest request = new BaseRequest(ossSignRequest);
        request.setSignature();
        Call<BaseHttpResponse<OssSignResponse>> call = HttpClient2.getHttpService().ossSign(token,request);
        call.enqueue(callback);
    }

    /**
     * 发送短信验证码
     */
    public void sendSms(String token, SendSmsRequest sendSmsRequest, final HttpCallback2<Object> callback) {
        // The caller's SendSmsRequest becomes the payload; the callback gets only success or
        // failure, as its data type is Object.
        BaseRequest request = new BaseRequest(sendSmsRequest);
        request.setSignature();
        Call<BaseHttpResponse<Object>> call = HttpClient2.getHttpService().sendSms(token, request);
        call.enqueue(callback);
    }

    /**
     * 登录
     */
    public void login(String token, LoginRequest loginRequest, final HttpCallback2<LoginResponse> callback) {
        // The login overload further down takes phone and captcha strings with an HttpCallback;
        // the argument types decide which one runs.
        BaseRequest request = new BaseRequest(loginRequest);
        request.setSignature();
        Call<BaseHttpResponse<LoginResponse>> call = HttpClient2.getHttpService().login(token, request);
        call.enqueue(callback);
    }

    /**
     * 退出登录
     */
    public void logout(String token, final HttpCallback2<Object> callback) {
        // Empty Object payload, sent as the object rather than Base64. A second logout overload
        // taking userId, flag and an HttpCallback resolves by argument types.
        BaseRequest request = new BaseRequest(new Object());
        request.setSignature();
        Call<BaseHttpResponse<Object>> call = HttpClient2.getHttpService().logout(token, request);
        call.enqueue(callback);
    }

    /**
     * 完善资料
     */
    public void modifyProfile(String token, EditProfileRequest editProfileRequest, final HttpCallback2<Object> callback) {
        // Calls the service's editProfile method; the public name differs from the service method
        // it uses.
        BaseRequest request = new BaseRequest(editProfileRequest);
        request.setSignature();
        Call<BaseHttpResponse<Object>> call = HttpClient2.getHttpService().editProfile(token, request);
        call.enqueue(callback);
    }

    /**
     * 查询版本版本更新信息！
     */
    public void updateVersion(String token, UpdateRequest updateRequest, final HttpCallback2<UpdateBean> callback) {
        // Unlike the other requests built from a caller-supplied object, this one is sent through
        // jsonBase64. The reply type UpdateBean comes from the update library.
        BaseRequest request = new BaseRequest(updateRequest);
        request.setSignature();
        Call<BaseHttpResponse<UpdateBean>> call = HttpClient2.getHttpService().updateVersion(token, jsonBase64(request));
        call.enqueue(callback);
    }

    /**
     * 下载文件
     */
    public void downloadFile(String url, final Callback<ResponseBody> callback) {
        // A null or empty URL returns with no call made, so the callback is never invoked in that
        // case.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        int index = url.lastIndexOf("/");
        // A new Retrofit instance is built on each call, so any URL can be downloaded without
        // touching the shared service. It still reuses HttpClient's OkHttp client and delivers
        // callbacks through HttpClient.mainThreadExecutor().
        Retrofit retrofit = new Retrofit.Builder()
                .client(HttpClient.getHttpClient())
                .callbackExecutor(HttpClient.mainThreadExecutor())
                .baseUrl(url.substring(0, index + 1))
                .build();
        // No converter factory is added because the call returns ResponseBody, which Retrofit
        // handles with its built-in converters.
        IDownloadService service = retrofit.create(IDownloadService.class);
        // The file name becomes the relative path resolved against the base URL. The callback
        // receives the raw ResponseBody, which the caller reads and closes.
        service.download(url.substring(index + 1)).enqueue(callback);
    }

    /**
     * 投诉
     */
    public void complain(String token, ComplainRequest complainRequest,
                         final HttpCallback2<Object> callback) {
        // The ComplainRequest built by the caller is signed and sent as an object; the reply data
        // is Object.
        BaseRequest request = new BaseRequest(complainRequest);
        request.setSignature();
        Call<BaseHttpResponse<Object>> call = HttpClient2.getHttpService().complain(token, request);
        call.enqueue(callback);
    }

    /**
     * 禁用资源 ---- 屏蔽内容
     */
    public void resourceBan(String token, ResourceBanRequest resourceBanRequest,
                            final HttpCallback2<Object> callback) {
        // Same flow as complain: the caller's ResourceBanRequest is signed and passed as the
        // object itself.
        BaseRequest request = new BaseRequest(resourceBanRequest);
        request.setSignature();
        Call<BaseHttpResponse<Object>> call = HttpClient2.getHttpService().resourceBan(token, request);
        call.enqueue(callback);
    }

    /**
     * 禁用作者 ---- 屏蔽作者
     */
    public void authorBan(String token, AuthorBanRequest authorBanRequest,
                          final HttpCallback2<Object> callback) {
        // Same flow again, with an AuthorBanRequest as the payload.
        BaseRequest request = new BaseRequest(authorBanRequest);
        request.setSignature();
        Call<BaseHttpResponse<Object>> call = HttpClient2.getHttpService().authorBan(token, request);
        call.enqueue(callback);
    }

    /**
     * 投诉原因
     */
    public void complainReason(String token,
                               final HttpCallback2<List<ComplainReasonResp>> callback) {
        // Empty Object payload, sent Base64-encoded; the reply is a List of ComplainReasonResp.
        BaseRequest request = new BaseRequest(new Object());
        request.setSignature();
        Call<BaseHttpResponse<List<ComplainReasonResp>>> call =
                HttpClient2.getHttpService().complainReason(token, jsonBase64(request));
        call.enqueue(callback);
    }

    /**
     * 我的黑名单列表
     */
    public void blackList(String token, BlackListRequest blackListRequest,
                          final HttpCallback2<BlackListResponse<BlackListResponse.SubBean>> callback) {
        // The caller's BlackListRequest, holding whatever paging it carries, is sent through
        // jsonBase64 because this is a list query.
        BaseRequest request = new BaseRequest(blackListRequest);
        request.setSignature();
        Call<BaseHttpResponse<BlackListResponse<BlackListResponse.SubBean>>> call = HttpClient2.getHttpService().blackList(token, jsonBase64(request));
        call.enqueue(callback);
    }

    /**
     * 预约课程
     */
    public void orderClassApply(String token, OrderClassApplyRequest orderClassApplyRequest,
                                final HttpCallback2<OrderClassApplyPoJo> callback) {
        // The caller's OrderClassApplyRequest is signed and passed to the service as an object.
        BaseRequest request = new BaseRequest(orderClassApplyRequest);
        request.setSignature();
        Call<BaseHttpResponse<OrderClassApplyPoJo>> call = HttpClient2.getHttpService().orderClassApply(token, request);
        call.enqueue(callback);
    }

    /**
     * 预约展览
     */
    public void orderExhibitionApply(String token, OrderExhibitionApplyRequest orderExhibitionApplyRequest,
                                     final HttpCallback2<OrderClassApplyPoJo> callback) {
        // Replies with the same OrderClassApplyPoJo type that orderClassApply uses, although the
        // request class and service method differ.
        BaseRequest request = new BaseRequest(orderExhibitionApplyRequest);
        request.setSignature();
        Call<BaseHttpResponse<OrderClassApplyPoJo>> call = HttpClient2.getHttpService().orderExhibitionApply(token, request);
        call.enqueue(callback);
    }

    /**
     * 预约写生
     */
    public void orderSketchingApply(String token, OrderSketchingApplyRequest orderSketchingApplyRequest,
                                    final HttpCallback2<OrderClassApplyPoJo> callback) {
        // Also replies with OrderClassApplyPoJo, so all three booking calls share one response
        // type; changing it affects each of them.
        BaseRequest request = new BaseRequest(orderSketchingApplyRequest);
        request.setSignature();
        Call<BaseHttpResponse<OrderClassApplyPoJo>> call = HttpClient2.getHttpService().orderSketchingApply(token, request);
        call.enqueue(callback);
    }


    /**
     * 预支付
     */
    public void orderPrePay(String token, OrderPrePayRequest orderPrePayRequest, final HttpCallback2<OrderPrePayPoJo> callback) {
        // The caller's OrderPrePayRequest is signed and sent as an object; the callback receives
        // an OrderPrePayPoJo.
        BaseRequest request = new BaseRequest(orderPrePayRequest);
        request.setSignature();
        Call<BaseHttpResponse<OrderPrePayPoJo>> call = HttpClient2.getHttpService().orderPrePay(token, request);
        call.enqueue(callback);
    }

    /**
     * 支付结果
     */
    public void queryPayResult(String token, QueryPayResultRequest queryPayResultRequest, final HttpCallback2<QueryPayResultPoJo> callback) {
        // The caller's QueryPayResultRequest is sent as an object, not Base64, even though it is a
        // query.
        BaseRequest request = new BaseRequest(queryPayResultRequest);
        request.setSignature();
        Call<BaseHttpResponse<QueryPayResultPoJo>> call = HttpClient2.getHttpService().queryPayResult(token, request);
        call.enqueue(callback);
    }

    /**
     * Desc: 活动列表
     */
    public void queryActivitySublist(String token, int pageNumber, int pageSize, int resourceType,
                                     final HttpListCallback2<ActivitySubListResponse<ActivitySubListResponse.SubBean>> callback) {
        // Unlike most list methods here, the signed request is passed as an object, not through
        // jsonBase64.
        BaseRequest request = new BaseRequest(new ActivitySubListRequest(pageNumber, pageSize, resourceType));
        request.setSignature();
        Call<BaseHttpResponse<ActivitySubListResponse<ActivitySubListResponse.SubBean>>> call =
                HttpClient2.getHttpService().queryActivitySublist
                        (token, request);
        call.enqueue(callback);
    }

    /**
     * Desc: 我的活动详情
     */
    public void queryMyActiDetail(String token, String orderId,
                                  final HttpCallback2<MyActiDetailPoJo> callback) {
        // MyActiDetailRequest is built with its no-argument constructor and filled through its
        // public field, rather than with constructor arguments as the other request classes are.
        MyActiDetailRequest queryMyActiDetailRequest=new MyActiDetailRequest();
        // orderId is stored as given, including null.
        queryMyActiDetailRequest.orderId=orderId;
        BaseRequest request = new BaseRequest(queryMyActiDetailRequest);
        request.setSignature();
        Call<BaseHttpResponse<MyActiDetailPoJo>> call =
                HttpClient2.getHttpService().queryMyActiDetail
                        (token, request);
        call.enqueue(callback);
    }

    /**
     * Desc: 会员画师页
     */
    public void getMemberPage(String token,
                              final HttpCallback2<MemberPageResponse> callback) {
        // Wraps null rather than the empty Object that carousel and similar methods use.
        BaseRequest request = new BaseRequest(null);
        request.setSignature();
        Call<BaseHttpResponse<MemberPageResponse>> call =
                HttpClient2.getHttpService().getMemberPage(token, jsonBase64(request));
        call.enqueue(callback);
    }

    /**
     * Desc: 我的画像结果
     */
    public void getMyCertResult(String token,
                                final HttpCallback2<MyCertInfo> callback) {
        // Null payload, sent Base64-encoded; the reply is a MyCertInfo.
        BaseRequest request = new BaseRequest(null);
        request.setSignature();
        Call<BaseHttpResponse<MyCertInfo>> call =
                HttpClient2.getHttpService().getMyCertResult(token, jsonBase64(request));
        call.enqueue(callback);
    }


    /**
     * Desc: 画师认证
     */
    public void memberCertificate(String token, CertificateRequest certificateRequest,
                                  final HttpCallback2<Object> callback) {
        // The caller's CertificateRequest is signed and sent as an object; the reply data is
        // Object.
        BaseRequest request = new BaseRequest(certificateRequest);
        request.setSignature();
        Call<BaseHttpResponse<Object>> call = HttpClient2.getHttpService().memberCertificate
                (token, request);
        call.enqueue(callback);
    }

    /**
     * Desc: 消息类目列表
     */
    public void getMessageCategory(String token, MessageListRequest messageListRequest,
                                   final HttpListCallback2<MessageCategoryResponse<MessageCategoryResponse.SubBean>> callback) {
        // The caller's MessageListRequest is sent Base64-encoded, and the reply goes to a list
        // callback.
        BaseRequest request = new BaseRequest(messageListRequest);
        request.setSignature();
        Call<BaseHttpResponse<MessageCategoryResponse<MessageCategoryResponse.SubBean>>> call =
                HttpClient2.getHttpService().getMessageCategory(token, jsonBase64(request));
        call.enqueue(callback);
    }

    /**
     * Desc: 消息首页列表
     */
    public void getMessageHome(String token,
                               final HttpCallback2<List<MessageHomeItemPoJo>> callback) {
        // Null payload; the reply is a plain List of MessageHomeItemPoJo.
        BaseRequest request = new BaseRequest(null);
        request.setSignature();
        Call<BaseHttpResponse<List<MessageHomeItemPoJo>>> call =
                HttpClient2.getHttpService().getMessageHome(token, jsonBase64(request));
        call.enqueue(callback);
    }

    /**
     * Wraps a null payload and passes the signed request as an object. The callback's data type is
     * Integer.
     */
    public void cleanMessage(String token,
                             final HttpCallback2<Integer> callback) {
        BaseRequest request = new BaseRequest(null);
        request.setSignature();
        Call<BaseHttpResponse<Integer>> call =
                HttpClient2.getHttpService().cleanMessage(token, request);
        call.enqueue(callback);
    }

    /**
     * Desc: 已读类目消息
     */
    public void readMessage(String token, ReadMessageRequest readMessageRequest,
                            final HttpCallback2<Object> callback) {
        // The caller's ReadMessageRequest is signed and sent as an object.
        BaseRequest request = new BaseRequest(readMessageRequest);
        request.setSignature();
        Call<BaseHttpResponse<Object>> call = HttpClient2.getHttpService().readMessage(token, request);
        call.enqueue(callback);
    }


    /**
     * chooseType is the third value in ActivityMyCardRequest after the page values. The service
     * method used is getMyCardMessage, and the payload is Base64-encoded.
     */
    public void queryMyCardActivitySublist(String token, int pageNumber, int pageSize, int chooseType,
                                           final HttpListCallback2<MyCardSubListResponse<MyCardSubListResponse.SubBean>> callback) {
        BaseRequest request = new BaseRequest(new ActivityMyCardRequest(pageNumber, pageSize, chooseType));
        request.setSignature();
        Call<BaseHttpResponse<MyCardSubListResponse<MyCardSubListResponse.SubBean>>> call =
                HttpClient2.getHttpService().getMyCardMessage
                        (token, jsonBase64(request));
        call.enqueue(callback);
    }

    /**
     * Desc: 写生列表
     */
    public void sketchList(String token, int pageNumber, int pageSize,
                           final HttpListCallback2<CourseListResponse<CourseListResponse.SubBean>> callback) {
        // The callback uses CourseListResponse, the same response type as courseList, but the
        // payload is a SketchListRequest.
        BaseRequest request = new BaseRequest(new SketchListRequest(pageNumber, pageSize));
        request.setSignature();
        Call<BaseHttpResponse<CourseListResponse<CourseListResponse.SubBean>>> call =
                HttpClient2.getHttpService().sketchList
                        (token, jsonBase64(request));
        call.enqueue(callback);
    }

    /**
     * Desc: 商品购买列表
     */
    public void videoList(String token, int pageNumber, int pageSize,
                          final HttpListCallback2<VideoListResponse> callback) {
        // Pages are requested through CommonListRequest. The callback type VideoListResponse takes
        // no element type parameter, unlike the other list responses here.
        BaseRequest request = new BaseRequest(new CommonListRequest(pageNumber, pageSize));
        request.setSignature();
        Call<BaseHttpResponse<VideoListResponse>> call = HttpClient2.getHttpService().videoList
                (token, jsonBase64(request));
        call.enqueue(callback);
    }


    /**
     * Desc: 预约会员
     */
    public void orderMemberApply(String token, OrderMemberApplyRequest orderMemberApplyRequest,
                                 final HttpCallback2<OrderMemberApplyPoJo> callback) {
        // The caller's OrderMemberApplyRequest is signed and sent as an object; the reply is an
        // OrderMemberApplyPoJo.
        BaseRequest request = new BaseRequest(orderMemberApplyRequest);
        request.setSignature();
        Call<BaseHttpResponse<OrderMemberApplyPoJo>> call =
                HttpClient2.getHttpService().orderMemberApply(token, request);
        call.enqueue(callback);
    }

    /**
     * Desc: 草稿箱和审核数量
     */
    public void getDraftCount(String token,
                              final HttpCallback2<DraftCountPoJo> callback) {
        // Null payload, sent Base64-encoded; the reply DraftCountPoJo carries the counts the
        // Javadoc names.
        BaseRequest request = new BaseRequest(null);
        request.setSignature();
        Call<BaseHttpResponse<DraftCountPoJo>> call =
                HttpClient2.getHttpService().getDraftCount(token, jsonBase64(request));
        call.enqueue(callback);
    }


    /** 老的逻辑，现在在用的逻辑 ==========> END */


    /** 老的逻辑，现在注释掉的逻辑 ==========> START */



    public void login(String token, String phone, String captcha, String type, HttpCallback<ArtistPoJo.MinePoJo> callback) {
    }

    /**
     * 注册
     */
    public void register(String token, String type, String userId, String captcha, String password1, HttpCallback<FlagPoJo> callback) {
    }

    /**
     * Desc: 发送短信验证码
     */
    public void sendSmsCode(String token, String phone, String flag, String type, HttpCallback<FlagPoJo> callback) {
    }

    /**
     * Desc: 忘记密码
     */
    public void findPwd(String token, String userId, String type, String oldPassword, String password1, HttpCallback<FlagPoJo> callback) {
    }

    /**
     * 签到
     */
    public void qiandao(String token, String type, String userId, HttpCallback<SignInPoJo> callback) {
    }

    /**
     *   已签到的签到记录
     */
    public void getSignedInNum(String token, String type, String userId, HttpCallback<SignNumPoJo> callback) {
    }

    /**
     * Desc: 签到记录基础列表
     */
    public void getSignInBase(String token, String type, String userId, HttpCallback<ArrayList<SignInPearlPoJo>> callback) {
    }

    /**
     * Desc: 获取个人中心数据
     */
    public void getProfile(String token, String type, String userId, HttpCallback<ArtistPoJo.MinePoJo> callback) {
    }

    /**
     * Desc: 获取我的珍珠数据
     */
    public void getMyPearl(String token, String type, String userId, HttpCallback<MyPearlPoJo> callback) {
    }

    /**
     * Desc: 获取我的活动记录
     */
    public void getActives(String token, String type, String userId, HttpCallback<ListPoJo<ActivePearlPoJo>> callback) {
    }

    /**
     * Desc: 获取我的珍珠记录
     */
    public void getPearls(String token, String type, String userId, int page, int size, int exchangeCode, HttpCallback<ListPoJo<PearlPoJo>> callback) {
    }

    /**
     * Desc: 获取资讯列表
     */
    public void getArticles(String token, String type, String userId, String articleCode, boolean keywords, int page, int size, String name, String desc, HttpCallback<NewsListPoJo<NewsListPoJo.News>> callback) {
    }

    /**
     * Desc: 获取首页-关注资讯列表
     */
    public void getIndexFocus(String token, String type, String userId, boolean keywords, int page, int size, HttpCallback<NewsListPoJo<NewsListPoJo.News>> callback) {
    }

    /**
     * Desc: 获取首页-最新资讯列表
     */
    public void getIndexNewest(String token, String type, String userId, boolean keywords, int page, int size, HttpCallback<NewsListPoJo<NewsListPoJo.News>> callback) {
    }

    /**
     * Desc:画作列表
     */
    public void getPaintingsList(String token, String type, String userId, int page, int size, String articleCode, HttpCallback<ListPoJo<QualityPoJo>> callback) {
    }

    /**
     * Desc: 视频列表
     */
    public void getVideoList(String token, String type, String userId, int page, int size, HttpCallback<ListPoJo<VideoPoJo>> callback) {
    }

    /**
     * Desc: 展览资讯列表
     */
    public void getExhibition(String token, String type, String userId, String articleCode, int page, int size, HttpCallback<NewsListPoJo<NewsListPoJo.News>> callback) {
    }

    /**
     * Desc: 美术用品列表
     */
    public void getPaintingMaterialsList(String token, String type, String userId, int page, int size, String articleCode, HttpCallback<ListPoJo<QualityPoJo>> callback) {
    }

    /**
     * Desc: 画册列表
     */
    public void getBooksList(String token, String type, String userId, int page, int size, String articleCode, HttpCallback<ListPoJo<QualityPoJo>> callback) {
    }

    /**
     * Desc: 素描本列表
     */
    public void getSketchBasesList(String token, String type, String userId, int page, int size, String articleCode, HttpCallback<ListPoJo<SketchBasePoJo>> callback) {
    }

    /**
     * Desc: 资讯详情
     */
    public void getNewsDetail(String token, String type, String userId, String language, HttpCallback<NewsDetailPoJo> callback) {
    }

    /**
     * Desc: 视频详情
     */
    public void getVideoDetail(String token, String type, String userId, HttpCallback<VideoPoJo> callback) {
    }

    /**
     * Desc: 获取配置的画师详情
     */
    public void getArtistDetail(String token, String type, String userId, String language, HttpCallback<ArtistPoJo> callback) {
    }

    /**
     * Desc: 获取配置的热门画师列表
     */
    public void getHotArtistList(String token, String type, String userId, String articleCode, HttpCallback<ListPoJo<ArtistPoJo>> callback) {
    }

    /**
     * Desc: 获取配置的关注画师列表
     */
    public void getFocusArtistList(String token, String type, String userId, HttpCallback<ListPoJo<ArtistPoJo>> callback) {
    }

    /**
     * Desc: 文章取消关注
     */
    public void delUserFollow(String token, String type, String userId, String articleCode, HttpCallback<FlagPoJo> callback) {
    }

    /**
     * Desc: 文章关注
     */
    public void addUserFollow(String token, String type, String userId, String articleCode, HttpCallback<FlagPoJo> callback) {
    }

    /**
     * Desc: 退出登录
     */
    public void logout(String token, String userId, String flag, HttpCallback<FlagPoJo> callback) {
    }

    /**
     * Desc: 推荐好友
     */
    public void invateUser(String token, String type, String userId, HttpCallback<InvateFriendPoJo> callback) {
    }

    /**
     * Desc:推荐好友上获取珍珠
     */
    public void getShareUrl(String token, String type, String userId, HttpCallback<RecommendFriendPoJo> callback) {
    }

    /**
     * 每日分享资讯之后获取珍珠
     */
    public void getPearlByShareArticle(String token, String type, String userId, HttpCallback<ShareArticlePoJo> callback) {
    }

    /**
     * 分享闪光之后获取珍珠
     */
    public void getPearlByShareFlash(String token, String type, String userId, HttpCallback<ShareFlashPoJo> callback) {
    }

    /**
     * Desc: 每日阅读文章之后获取珍珠
     */
    public void getPearlByReadArticle(String token, String type, String userId, HttpCallback<ReadArticlePoJo> callback) {
    }

    /**
     * Desc: 修改信息
     */
    public void modifyProfile(String token, String type, String userId, String nickName, String sex, String headUrl, HttpCallback<FlagPoJo> callback) {
    }

    /**
     * Desc: 修改手机号码
     */
    public void changeMobile(String token, String type, String userId, String oldUserId, String newUserId, String captcha, HttpCallback<FlagPoJo> callback) {
    }

    /**
     * Desc: 上传文件
     */
    public Response<HttpResponse<UploadFilePoJo>> uploadFile(String token, File file) throws IOException {
        return null;
    }

    public void uploadFile(String token, File file, final HttpCallback<UploadFilePoJo> callback) {
    }

    /**
     * Desc: 发布资讯
     */
    public void addArticle(String token, String type, String userId, String title, List<PublishBean> listImgs, HttpCallback<FlagPoJo> callback) {
    }

    /**
     * Desc: 闪光
     */
    public void getFlashs(String token, String type, int page, int size, String userId, HttpCallback<ListPoJo<FlashPoJo>> callback) {
    }

    public void aboutUs(String token, String type, HttpCallback<AboutUsPoJo> callback) {
    }


    /** 老的逻辑，现在注释掉的逻辑 ==========> END */


}
