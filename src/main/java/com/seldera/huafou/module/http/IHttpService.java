/*
 * Declares the Retrofit endpoints the app calls on its servers. Retrofit turns each abstract
 * method into a Call, and nothing is sent until the caller runs execute() or enqueue(). Two styles
 * are mixed here. The first is form-encoded POSTs on paths relative to the base URL; these carry
 * appId and often sessionKey as fields and return HttpResponse. The second uses root-relative
 * paths that either POST a BaseRequest body or GET with a single "data" query, and these return
 * BaseHttpResponse. Every method sends its tag argument as the HTTP_HEADER_TAG header. Several
 * GETs share one path but declare different response types, so the method chosen decides how the
 * same JSON is parsed.
 */
package com.seldera.huafou.module.http;

import com.cynetix.core.base.bean.BaseHttpResponse;
import com.cynetix.core.base.bean.HttpResponse;
import com.cynetix.update.bean.UpdateBean;
import com.seldera.huafou.module.http.request.ActivitySubListRequest;
import com.seldera.huafou.module.http.request.ArticleDeleteRequest;
import com.seldera.huafou.module.http.request.AuthorBanRequest;
import com.seldera.huafou.module.http.request.BaseRequest;
import com.seldera.huafou.module.http.request.CertificateRequest;
import com.seldera.huafou.module.http.request.ComplainReasonResp;
import com.seldera.huafou.module.http.request.ComplainRequest;
import com.seldera.huafou.module.http.request.EditProfileRequest;
import com.seldera.huafou.module.http.request.FocusRequest;
import com.seldera.huafou.module.http.request.LoginRequest;
import com.seldera.huafou.module.http.request.MyActiDetailRequest;
import com.seldera.huafou.module.http.request.OrderClassApplyRequest;
import com.seldera.huafou.module.http.request.OrderExhibitionApplyRequest;
import com.seldera.huafou.module.http.request.OrderMemberApplyRequest;
import com.seldera.huafou.module.http.request.OrderPrePayRequest;
import com.seldera.huafou.module.http.request.OrderSketchingApplyRequest;
import com.seldera.huafou.module.http.request.OssSignRequest;
import com.seldera.huafou.module.http.request.PublishRequest;
import com.seldera.huafou.module.http.request.QueryPayResultRequest;
import com.seldera.huafou.module.http.request.ReadMessageRequest;
import com.seldera.huafou.module.http.request.ResourceBanRequest;
import com.seldera.huafou.module.http.request.ResourceLikeRequest;
import com.seldera.huafou.module.http.request.SendSmsRequest;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 网络请求接口
 */
public interface IHttpService {


    /**
     * The leading slash makes Retrofit resolve this path against the host root, so any path
     * segment in the base URL is dropped. The version string goes out as ?data=..., URL-encoded by
     * Retrofit, and the result uses the BaseHttpResponse wrapper like the other root-relative
     * calls.
     */
    @GET("/update/check")
    Call<BaseHttpResponse<UpdateBean>> updateVersion(@Header("HTTP_HEADER_TAG") String tag, @Query(value = "data") String version);

    /**
     * The form body holds appId, mobile and type, each sent as a name=value pair. Retrofit omits a
     * field whose value is null rather than sending it empty, so a null type reaches the server as
     * a missing parameter.
     */
    @FormUrlEncoded
    @POST("xsl2/uc/sendSmsCode")
    Call<HttpResponse<FlagPoJo>> sendSmsCode(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("mobile") String mobile,
            @Field("type") String type);

    /**
     * Takes the same four String fields as findPwd below, in the same order, so only the path
     * tells the two apart. Swapping code and password still compiles because every parameter is a
     * String.
     */
    @FormUrlEncoded
    @POST("xsl2/uc/reg")
    Call<HttpResponse<FlagPoJo>> register(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("mobile") String mobile,
            @Field("code") String code,
            @Field("password") String password);

    /**
     * Has the same signature as register; the server path is the only difference.
     */
    @FormUrlEncoded
    @POST("xsl2/uc/findPwd")
    Call<HttpResponse<FlagPoJo>> findPwd(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("mobile") String mobile,
            @Field("code") String code,
            @Field("password") String password);

    /**
     * Shares its name with the JSON login further down, and Java picks the overload by parameters.
     * This one takes four Strings and returns HttpResponse<ArtistPoJo.MinePoJo>. The other takes a
     * BaseRequest and returns BaseHttpResponse<LoginResponse>. Retrofit builds a separate method
     * model for each overload.
     */
    @FormUrlEncoded
    @POST("xsl2/uc/login")
    Call<HttpResponse<ArtistPoJo.MinePoJo>> login(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("mobile") String mobile,
            @Field("password") String password);

    /**
     * Is overloaded like login. This form version sends appId and sessionKey to xsl2/uc/logout,
     * while the other posts a BaseRequest to the root-level /logout.
     */
    @FormUrlEncoded
    @POST("xsl2/uc/logout")
    Call<HttpResponse<FlagPoJo>> logout(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("sessionKey") String sessionKey);

    /**
     * Sends only appId and sessionKey; nothing in the request identifies an article.
     */
    @FormUrlEncoded
    @POST("xsl2/pearl/getPearlByReadArticle")
    Call<HttpResponse<ReadArticlePoJo>> getPearlByReadArticle(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("sessionKey") String sessionKey);

    /**
     * The article id travels as a form field next to the session fields, so a null id is left out
     * of the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("xsl2/index/article")
    Call<HttpResponse<NewsDetailPoJo>> getNewsDetail(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("sessionKey") String sessionKey,
            @Field("id") String id);

    @FormUrlEncoded
    @POST("xsl2/index/getIndexFocus")
    Call<HttpResponse<NewsListPoJo<NewsListPoJo.News>>> getIndexFocus(
            @Header("HTTP_HEADER_TAG") String tag,
            @FieldMap Map<String, Object> params);

    /**
     * Uses the same map-driven form and the same NewsListPoJo<NewsListPoJo.News> result as
     * getIndexFocus; only the path differs. One parsing routine can therefore serve all four index
     * list calls.
     */
    @FormUrlEncoded
    @POST("xsl2/index/getArticles")
    Call<HttpResponse<NewsListPoJo<NewsListPoJo.News>>> getArticles(
            @Header("HTTP_HEADER_TAG") String tag,
            @FieldMap Map<String, Object> params);

    /**
     * Third of the four map-based index lists; the map's keys pass through unchanged as form
     * fields.
     */
    @FormUrlEncoded
    @POST("xsl2/index/getIndexNewest")
    Call<HttpResponse<NewsListPoJo<NewsListPoJo.News>>> getIndexNewest(
            @Header("HTTP_HEADER_TAG") String tag,
            @FieldMap Map<String, Object> params);

    /**
     * Last of the index lists that share the NewsListPoJo<NewsListPoJo.News> result.
     */
    @FormUrlEncoded
    @POST("xsl2/index/getExhibition")
    Call<HttpResponse<NewsListPoJo<NewsListPoJo.News>>> getExhibition(
            @Header("HTTP_HEADER_TAG") String tag,
            @FieldMap Map<String, Object> params);

    /**
     * Returns the artists wrapped in ListPoJo, the same wrapper getHotArtistList uses, so one
     * adapter can render both.
     */
    @FormUrlEncoded
    @POST("xsl2/artist/getFocusArtistList")
    Call<HttpResponse<ListPoJo<ArtistPoJo>>> getFocusArtistList(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("sessionKey") String sessionKey);

    /**
     * artistNameLike is an ordinary form field; passing null drops it from the body entirely.
     */
    @FormUrlEncoded
    @POST("xsl2/artist/getHotArtistList")
    Call<HttpResponse<ListPoJo<ArtistPoJo>>> getHotArtistList(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("sessionKey") String sessionKey,
            @Field("artistNameLike") String artistNameLike);

    /**
     * The three boutique lists here and below share ListPoJo<QualityPoJo> and a caller-built field
     * map. getSketchBasesList is the exception, with SketchBasePoJo items.
     */
    @FormUrlEncoded
    @POST("xsl2/boutique/getPaintings")
    Call<HttpResponse<ListPoJo<QualityPoJo>>> getPaintingsList(
            @Header("HTTP_HEADER_TAG") String tag,
            @FieldMap Map<String, Object> params);

    /**
     * Has the same request and result shape as getPaintingsList; only the path differs.
     */
    @FormUrlEncoded
    @POST("xsl2/boutique/getPaintingMaterials")
    Call<HttpResponse<ListPoJo<QualityPoJo>>> getPaintingMaterialsList(
            @Header("HTTP_HEADER_TAG") String tag,
            @FieldMap Map<String, Object> params);

    /**
     * Third QualityPoJo list; the map must supply every form field, including any paging keys.
     */
    @FormUrlEncoded
    @POST("xsl2/boutique/getBooks")
    Call<HttpResponse<ListPoJo<QualityPoJo>>> getBooksList(
            @Header("HTTP_HEADER_TAG") String tag,
            @FieldMap Map<String, Object> params);

    /**
     * Differs from the three QualityPoJo lists only in its item type, so passing its result to
     * code that expects QualityPoJo items will not compile.
     */
    @FormUrlEncoded
    @POST("xsl2/boutique/getSketchBases")
    Call<HttpResponse<ListPoJo<SketchBasePoJo>>> getSketchBasesList(
            @Header("HTTP_HEADER_TAG") String tag,
            @FieldMap Map<String, Object> params);

    /**
     * Looks up one artist by the userId field and returns a single ArtistPoJo, not the MinePoJo
     * that login and getProfile return.
     */
    @FormUrlEncoded
    @POST("xsl2/artist/detail")
    Call<HttpResponse<ArtistPoJo>> getArtistDetail(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("sessionKey") String sessionKey,
            @Field("userId") String userId);

    /**
     * faceImgUrl, avatarUrl and nickName are three separate String fields in that order. Any of
     * them passed as null is omitted from the form.
     */
    @FormUrlEncoded
    @POST("xsl2/uc/modifyProfile")
    Call<HttpResponse<FlagPoJo>> modifyProfile(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("sessionKey") String sessionKey,
            @Field("faceImgUrl") String faceImgUrl,
            @Field("avatarUrl") String avatarUrl,
            @Field("nickName") String nickName);

    /**
     * mobile, code, password and sessionKey are all Strings, so the compiler cannot catch
     * arguments given in the wrong order. Unlike the calls above, sessionKey comes last here.
     */
    @FormUrlEncoded
    @POST("xsl2/uc/changeMobile")
    Call<HttpResponse<FlagPoJo>> changeMobile(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("mobile") String mobile,
            @Field("code") String code,
            @Field("password") String password,
            @Field("sessionKey") String sessionKey);

    /**
     * Returns the same ArtistPoJo.MinePoJo type as the form login, so one model can be filled from
     * either call.
     */
    @FormUrlEncoded
    @POST("xsl2/uc/getProfile")
    Call<HttpResponse<ArtistPoJo.MinePoJo>> getProfile(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("sessionKey") String sessionKey);

    /**
     * Sends only appId, with no sessionKey field.
     */
    @FormUrlEncoded
    @POST("xsl2/other/about")
    Call<HttpResponse<AboutUsPoJo>> aboutUs(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId);

    /**
     * Needs both session fields and returns a RecommendFriendPoJo.
     */
    @FormUrlEncoded
    @POST("xsl2/other/getShareUrl")
    Call<HttpResponse<RecommendFriendPoJo>> getShareUrl(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("sessionKey") String sessionKey);

    /**
     * The path and the method keep the spelling invate as written; editing the path string would
     * change which endpoint is called.
     */
    @FormUrlEncoded
    @POST("xsl2/other/invateUser")
    Call<HttpResponse<InvateFriendPoJo>> invateUser(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("sessionKey") String sessionKey);

    /**
     * Like getPearlByReadArticle, sends only the session fields; only the response type differs
     * between these actions.
     */
    @FormUrlEncoded
    @POST("xsl2/pearl/getPearlByShareArticle")
    Call<HttpResponse<ShareArticlePoJo>> getPearlByShareArticle(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("sessionKey") String sessionKey);

    /**
     * Has the same request shape as getPearlByShareArticle, with its own ShareFlashPoJo result.
     */
    @FormUrlEncoded
    @POST("xsl2/pearl/getPearlByShareFlash")
    Call<HttpResponse<ShareFlashPoJo>> getPearlByShareFlash(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("sessionKey") String sessionKey);

    /**
     * Returns a single summary object, whereas getPearls below returns a paged ListPoJo.
     */
    @FormUrlEncoded
    @POST("xsl2/pearl/getMyPearl")
    Call<HttpResponse<MyPearlPoJo>> getMyPearl(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("sessionKey") String sessionKey);

    /**
     * isToday, pageNo and pageSize are primitive ints, so they are always sent, even as 0. For
     * example, pageNo 2 and pageSize 20 go out as pageNo=2&pageSize=20 alongside isToday.
     */
    @FormUrlEncoded
    @POST("xsl2/pearl/getPearls")
    Call<HttpResponse<ListPoJo<PearlPoJo>>> getPearls(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("sessionKey") String sessionKey,
            @Field("isToday") int isToday,
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize);

    /**
     * Posts only appId and sessionKey and returns a SignInPoJo.
     */
    @FormUrlEncoded
    @POST("xsl2/signIn/qiandao")
    Call<HttpResponse<SignInPoJo>> qiandao(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("sessionKey") String sessionKey);

    /**
     * The data is declared as a bare ArrayList<SignInPearlPoJo> rather than a ListPoJo, so callers
     * take the list directly from the response wrapper.
     */
    @FormUrlEncoded
    @POST("xsl2/signIn/getSignInBase")
    Call<HttpResponse<ArrayList<SignInPearlPoJo>>> getSignInBase(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("sessionKey") String sessionKey);

    /**
     * Is wrapped in ListPoJo like getPearls, but sends no paging fields.
     */
    @FormUrlEncoded
    @POST("xsl2/pearl/getActives")
    Call<HttpResponse<ListPoJo<ActivePearlPoJo>>> getActives(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("sessionKey") String sessionKey);

    /**
     * Returns a SignNumPoJo from the same signIn path family as qiandao.
     */
    @FormUrlEncoded
    @POST("xsl2/signIn/getSignedInNum")
    Call<HttpResponse<SignNumPoJo>> getSignedInNum(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("sessionKey") String sessionKey);

    /**
     * Map-driven like the index lists; the map must hold every field the server expects.
     */
    @FormUrlEncoded
    @POST("xsl2/flash/getFlashs")
    Call<HttpResponse<ListPoJo<FlashPoJo>>> getFlashs(
            @Header("HTTP_HEADER_TAG") String tag,
            @FieldMap Map<String, Object> params);

    /**
     * Lives under cxweb rather than xsl2, but the path is still relative, so it resolves against
     * the same base URL. userIdFollow is the only field besides the session pair.
     */
    @FormUrlEncoded
    @POST("cxweb/uc/addUserFollow")
    Call<HttpResponse<FlagPoJo>> addUserFollow(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("sessionKey") String sessionKey,
            @Field("userIdFollow") String userIdFollow);

    /**
     * Takes the same fields as addUserFollow; the path alone decides which of the pair runs.
     */
    @FormUrlEncoded
    @POST("cxweb/uc/delUserFollow")
    Call<HttpResponse<FlagPoJo>> delUserFollow(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("sessionKey") String sessionKey,
            @Field("userIdFollow") String userIdFollow);

    /**
     * title and txtPics are plain form strings, so any structure inside txtPics must be encoded by
     * the caller before the call.
     */
    @FormUrlEncoded
    @POST("xsl2/index/addArticle")
    Call<HttpResponse<FlagPoJo>> addArticle(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("sessionKey") String sessionKey,
            @Field("title") String title,
            @Field("txtPics") String txtPics);

    //上传文件
    @Multipart
    @POST("comm/file/uploadFile")
    Call<HttpResponse<UploadFilePoJo>> uploadFile(
            @Header("HTTP_HEADER_TAG") String tag,
            @Part MultipartBody.Part file);

    @Multipart
    @POST
    Call<BaseHttpResponse<Object>> uploadFile2(
            @Url String apiUrl,
            @Header("HTTP_HEADER_TAG") String tag,
            @PartMap Map<String, RequestBody> params,
            @Part MultipartBody.Part file);

    /**
     * Builds the same multipart request as uploadFile2 but returns the raw ResponseBody unparsed.
     * The caller must read and close it, or the underlying connection is not released.
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadFile3(
            @Url String apiUrl,
            @Header("HTTP_HEADER_TAG") String tag,
            @PartMap Map<String, RequestBody> params,
            @Part MultipartBody.Part file);

    /**
     * Fetches a video by id with appId only; no sessionKey field is sent.
     */
    @FormUrlEncoded
    @POST("xsl2/video/detail")
    Call<HttpResponse<VideoPoJo>> getVideoDetail(
            @Header("HTTP_HEADER_TAG") String tag,
            @Field("appId") String appId,
            @Field("id") String id);

    /**
     * Map-driven list call; its items are the same VideoPoJo type that getVideoDetail returns
     * singly.
     */
    @FormUrlEncoded
    @POST("xsl2/video/list")
    Call<HttpResponse<ListPoJo<VideoPoJo>>> getVideoList(
            @Header("HTTP_HEADER_TAG") String tag,
            @FieldMap Map<String, Object> params);

    //验证码发送
    @POST("/sendSms")
    Call<BaseHttpResponse<Object>> sendSms(
            @Header("HTTP_HEADER_TAG") String tag,
            @Body BaseRequest<SendSmsRequest> request);

    //拿到token
    @POST("/login")
    Call<BaseHttpResponse<LoginResponse>> login(
            @Header("HTTP_HEADER_TAG") String tag,
            @Body BaseRequest<LoginRequest> request);

    //获取签名
    @POST("/oss/sign")
    Call<BaseHttpResponse<OssSignResponse>> ossSign(
            @Header("HTTP_HEADER_TAG") String tag,
            @Body BaseRequest<OssSignRequest> request);

    /**
     * Overloads the form logout. BaseRequest<Object> leaves the payload type open, and the request
     * is posted as the body to the root-level /logout path.
     */
    @POST("/logout")
    Call<BaseHttpResponse<Object>> logout(
            @Header("HTTP_HEADER_TAG") String tag,
            @Body BaseRequest<Object> request);

    //删除文章
    @POST("/article/delete")
    Call<BaseHttpResponse<Object>> articleDelete(
            @Header("HTTP_HEADER_TAG") String tag,
            @Body BaseRequest<ArticleDeleteRequest> request);

    //申请成为艺术家
    @POST("/apply/artist")
    Call<BaseHttpResponse<Object>> applyArtist(
            @Header("HTTP_HEADER_TAG") String tag,
            @Body BaseRequest<Object> request);

    //编辑个人信息
    @POST("/edit/profile")
    Call<BaseHttpResponse<Object>> editProfile(
            @Header("HTTP_HEADER_TAG") String tag,
            @Body BaseRequest<EditProfileRequest> request);

    //解除拉黑
    @POST("/author/ban")
    Call<BaseHttpResponse<Object>> authorBan(
            @Header("HTTP_HEADER_TAG") String tag,
            @Body BaseRequest<AuthorBanRequest> request);

    //屏蔽解除
    @POST("/resource/ban")
    Call<BaseHttpResponse<Object>> resourceBan(
            @Header("HTTP_HEADER_TAG") String tag,
            @Body BaseRequest<ResourceBanRequest> request);

    //点赞
    @POST("/resource/like")
    Call<BaseHttpResponse<Object>> resourceLike(
            @Header("HTTP_HEADER_TAG") String tag,
            @Body BaseRequest<ResourceLikeRequest> request);

    //关注
    @POST("/focus")
    Call<BaseHttpResponse<Object>> focusLike(
            @Header("HTTP_HEADER_TAG") String tag,
            @Body BaseRequest<FocusRequest> request);

    //消息清理
    @POST("/message/clean")
    Call<BaseHttpResponse<Integer>> cleanMessage(
            @Header("HTTP_HEADER_TAG") String tag,
            @Body BaseRequest request);

    //消息已读
    @POST("/message/read")
    Call<BaseHttpResponse<Object>> readMessage(
            @Header("HTTP_HEADER_TAG") String tag,
            @Body BaseRequest<ReadMessageRequest> request);

    //投诉
    @POST("/complain")
    Call<BaseHttpResponse<Object>> complain(
            @Header("HTTP_HEADER_TAG") String tag,
            @Body BaseRequest<ComplainRequest> request);

    //发布动态
    @POST("/publish")
    Call<BaseHttpResponse<PublishResultRes>> publish(
            @Header("HTTP_HEADER_TAG") String tag,
            @Body BaseRequest<PublishRequest> request);

    //预支付
    @POST("/order/pre-pay")
    Call<BaseHttpResponse<OrderPrePayPoJo>> orderPrePay(
            @Header("HTTP_HEADER_TAG") String tag,
            @Body BaseRequest<OrderPrePayRequest> request);

    //查询支付结果
    @POST("/order/pay/result/query")
    Call<BaseHttpResponse<QueryPayResultPoJo>> queryPayResult(
            @Header("HTTP_HEADER_TAG") String tag,
            @Body BaseRequest<QueryPayResultRequest> request);

    //证书申请
    @POST("/membership/certificate")
    Call<BaseHttpResponse<Object>> memberCertificate(
            @Header("HTTP_HEADER_TAG") String tag,
            @Body BaseRequest<CertificateRequest> request);

    //查询活动券列表
    @POST("/activities/sublist")
    Call<BaseHttpResponse<ActivitySubListResponse<ActivitySubListResponse.SubBean>>> queryActivitySublist(
            @Header("HTTP_HEADER_TAG") String tag,
            @Body BaseRequest<ActivitySubListRequest> request);

    //查询活动详情
    @POST("/activities/sublist/detail")
    Call<BaseHttpResponse<MyActiDetailPoJo>> queryMyActiDetail(
            @Header("HTTP_HEADER_TAG") String tag,
            @Body BaseRequest<MyActiDetailRequest> request);

    //申请线上班
    @POST("/order/class/apply")
    Call<BaseHttpResponse<OrderClassApplyPoJo>> orderClassApply(
            @Header("HTTP_HEADER_TAG") String tag,
            @Body BaseRequest<OrderClassApplyRequest> request);

    //申请速写班
    @POST("/order/sketching/apply")
    Call<BaseHttpResponse<OrderClassApplyPoJo>> orderSketchingApply(
            @Header("HTTP_HEADER_TAG") String tag,
            @Body BaseRequest<OrderSketchingApplyRequest> request);

    //申请会员
    @POST("/order/member/apply")
    Call<BaseHttpResponse<OrderMemberApplyPoJo>> orderMemberApply(
            @Header("HTTP_HEADER_TAG") String tag,
            @Body BaseRequest<OrderMemberApplyRequest> request);

    //申请活动
    @POST("/order/exhibition/apply")
    Call<BaseHttpResponse<OrderClassApplyPoJo>> orderExhibitionApply(
            @Header("HTTP_HEADER_TAG") String tag,
            @Body BaseRequest<OrderExhibitionApplyRequest> request);

    //查询投诉列表
    @GET("/complain/reason")
    @Headers("cache:60")
    Call<BaseHttpResponse<List<ComplainReasonResp>>> complainReason(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //搜索关键词
    @GET("/search")
    Call<BaseHttpResponse<List<SearchBean>>> search(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //热门搜索词
    @GET("/search/hot")
    Call<BaseHttpResponse<List<String>>> searchHot(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //搜索结果列表
    @GET("/search/list")
    Call<BaseHttpResponse<HomepageListResponse<HomepageListResponse.SubBean>>> searchResultList(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //精选页
    @GET("/select/list")
    Call<BaseHttpResponse<SelectListResponse<SelectListResponse.SubBean>>> selectList(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //轮播图
    @GET("/carousel")
    Call<BaseHttpResponse<List<CarouselResponse.SubBean>>> carousel(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //视频
    @GET("/video/list")
    Call<BaseHttpResponse<VideoListResponse>> videoList(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //首页 类型 最新的主页
    @GET("/homepage/list")
    Call<BaseHttpResponse<HomepageListResponse<HomepageListResponse.SubBean>>> homepageList(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //首页 类型 最新的-》艺术家
    @GET("/homepage/list")
    Call<BaseHttpResponse<HomepageListArtistResponse>> homepageListArtist(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //首页 类型 关注
    @GET("/homepage/list")
    Call<BaseHttpResponse<HomepageConcernResponse<HomepageListResponse.SubBean>>> homepageConcern(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //首页 获取可用类型
    @GET("/homepage/config")
    Call<BaseHttpResponse<List<HomepageConfigResponse.SubBean>>> homepageConfig(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //培训沙龙
    @GET("/training/list")
    Call<BaseHttpResponse<TrainingListResponse<TrainingListResponse.SubBean>>> trainingList(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //速写创作
    @GET("/sketch/list")
    Call<BaseHttpResponse<CourseListResponse<CourseListResponse.SubBean>>> sketchList(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //行业证书
    @GET("/course/list")
    Call<BaseHttpResponse<CourseListResponse<CourseListResponse.SubBean>>> courseList(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //黑名单列表
    @GET("/blacklist")
    Call<BaseHttpResponse<BlackListResponse<BlackListResponse.SubBean>>> blackList(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //草稿箱 数量
    @GET("/draft/count")
    Call<BaseHttpResponse<DraftCountPoJo>> getDraftCount(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //草稿箱 列表
    @GET("/draft/list")
    Call<BaseHttpResponse<DraftListResponse<DraftListResponse.SubBean>>> draftList(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //入会权益
    @GET("/membership/home")
    Call<BaseHttpResponse<MemberPageResponse>> getMemberPage(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //我的优惠券
    @GET("/coupons")
    Call<BaseHttpResponse<MyCardSubListResponse<MyCardSubListResponse.SubBean>>> getMyCardMessage(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //证书申请进度
    @GET("/membership/certificate/result")
    Call<BaseHttpResponse<MyCertInfo>> getMyCertResult(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //消息页
    @GET("/message/home")
    Call<BaseHttpResponse<List<MessageHomeItemPoJo>>> getMessageHome(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //消息分类
    @GET("/message/category")
    Call<BaseHttpResponse<MessageCategoryResponse<MessageCategoryResponse.SubBean>>> getMessageCategory(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //个人主页
    @GET("/personalPage")
    Call<BaseHttpResponse<PersonalPageResponse>> personalPage(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //关系列表
    @GET("/personal/relation")
    Call<BaseHttpResponse<UserCycleListResponse<UserCycleListResponse.SubBean>>> userCycleList(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //个人主页文章
    @GET("/personalPage/articles")
    Call<BaseHttpResponse<HomepageListResponse<HomepageListResponse.SubBean>>> personalPageArticlesList(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //文章详情 click
    @GET("/article/detail")
    Call<BaseHttpResponse<ArticleDetailResponse>> articleDetail(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);

    //文章详情
    @GET("/article/detail")
    Call<BaseHttpResponse<ArticleDetailResponse2>> articleDetail2(
            @Header("HTTP_HEADER_TAG") String tag,
            @Query(value = "data") String data);
}
