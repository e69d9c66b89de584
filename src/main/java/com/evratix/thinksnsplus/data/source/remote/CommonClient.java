/*
 * Retrofit turns each method into one HTTP request relative to the configured base URL and returns
 * an RxJava 1 Observable that emits the parsed answer; nothing is sent until subscription. The
 * background-task methods take their whole path through @Url, so one method covers any endpoint.
 * The file methods send multipart bodies.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.UploadTaskResult;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Calls shared by the whole app, such as the site's start-up configuration.
 */
public interface CommonClient {

    /**
     * 启动信息: the site configuration the app reads at start.
     */
    @GET("api/v2/bootstrappers")
    Observable<SystemConfigBean> getBootstrappersInfo();

    /**
     * The advert spaces, each with its id and space name (e.g. "boot").
     */
    @GET("api/v2/advertisingspace")
    Observable<List<AllAdverListBean>> getAllAdvertSpaces();

    /**
     * spaceId fills the {space_id} segment, so 5 gives api/v2/advertisingspace/5/advertising, and
     * the answer lists that space's adverts.
     */
    @GET("api/v2/advertisingspace/{space_id}/advertising")
    Observable<List<RealAdvertListBean>> getAdverts(@Path("space_id") long spaceId);

    /**
     * A background task's plain requests, to the path that the task carries.
     */
    @POST
    Observable<ResponseBody> handleBackGroundTaskPostV2(@Url String path, @Body Map<String, Object> params);

    @PUT
    Observable<ResponseBody> handleBackGroundTaskPut(@Url String path, @Body Map<String, Object> params);

    /**
     * A DELETE with no body, sent to the path the caller gives; the answer is again an unparsed
     * ResponseBody.
     */
    @DELETE
    Observable<ResponseBody> handleBackGroundTaskDelete(@Url String path);

    /**
     * 上传文件: the answer's id is the new file's id.
     */
    @Multipart
    @POST("api/v2/files")
    Observable<BaseJsonV2<Object>> upLoadFile(@Part MultipartBody.Part file);

    /**
     * Stores a file in the storage channel (e.g. "public"); the answer's node is how requests
     * refer to it.
     */
    @Multipart
    @POST("api/v2/storage")
    Observable<UploadTaskResult> uploadStorage(@Part("channel") RequestBody channel, @Part MultipartBody.Part file);

    /**
     * Reports the thing id of a kind ("feeds", "users", ...), in the form of
     * CircleClient.reportCircle; the map holds the reason.
     */
    @PUT("api/v2/user/report-{kind}/{id}")
    Observable<ReportResultBean> report(@Path("kind") String kind, @Path("id") String id, @Body Map<String, String> map);
}
