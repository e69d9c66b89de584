package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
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

    @GET("api/v2/advertisingspace/{space_id}/advertising")
    Observable<List<RealAdvertListBean>> getAdverts(@Path("space_id") long spaceId);

    /**
     * A background task's plain requests, to the path that the task carries.
     */
    @POST
    Observable<ResponseBody> handleBackGroundTaskPostV2(@Url String path, @Body Map<String, Object> params);

    @PUT
    Observable<ResponseBody> handleBackGroundTaskPut(@Url String path, @Body Map<String, Object> params);

    @DELETE
    Observable<ResponseBody> handleBackGroundTaskDelete(@Url String path);
}
