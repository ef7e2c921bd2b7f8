/*
 * Declares the shared calls: multipart image uploads to relative paths, weather and lunar look-ups
 * by absolute URL, and a report posted to ApiManager.END_URL. Upload paths resolve against the
 * base URL the service was built with. For example, a service built on ApiManager.IMG_UPLOAD_URL
 * sends a single image to that address followed by imgUpload.
 */
package com.example.administrator.dmtest.api.service;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseResult;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.LunarBean;
import com.example.administrator.dmtest.bean.WeatherBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CommonApiService {


    /**
     * 单图片上传api
     */
    @Multipart
    @POST("imgUpload")
    Observable<BaseResult<String>> imageUpload(@Part MultipartBody.Part file);

    /**
     * 多图片上传api
     */
    @Multipart
    @POST("imgUploads")
    Observable<PageResult<String>> imagesUpload(@PartMap Map<String, RequestBody> fileMap);

    /**
     * 天气api
     */
    @GET
    Observable<WeatherBean> getWeather(@Url String url,@Query("city") String city);

    /**
     * 农历api
     */
    @GET
    Observable<LunarBean> getLunarData(@Url String url, @Query("appkey") String appkey, @Query("date") String date);

    /**
     * 举报 msg=userReport
     */
    @POST(ApiManager.END_URL)
    Observable<BaseResult<String>> report(@Body BaseInputBean requestBean);
}
