/*
 * Declares the Retrofit endpoints of the health module. Each returns a Call whose reply is read
 * into the BaseResponse envelope, the shape HTCallback handles. Parameters are boxed types so that
 * a null can be passed, and Retrofit leaves a null query or form value out of the request.
 */
package com.talvatia.net;

import com.talvatia.bean.BaseResponse;
import com.talvatia.bean.BodyComposition;
import com.talvatia.bean.CommonHealthData;
import com.talvatia.bean.CommonHistroyReponse;
import com.talvatia.bean.DailyMonitorReportResponse;
import com.talvatia.bean.HealthAssess;
import com.talvatia.bean.HealthIndex;
import com.talvatia.bean.HealthInfo;
import com.talvatia.bean.HistoryRecord;
import com.talvatia.bean.HospitalLocationResponse;
import com.talvatia.bean.WheelImage;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The health module's service calls, relative to HttpHelper.baseUrl. Reads are GET with query
 * parameters, saves are form posts.
 */
public interface HttpService {

    /**
     * Paged like the other lists: pageNo and pageSize choose the slice, and lng and lat give the
     * position.
     */
    @GET("hospital/list")
    Call<BaseResponse<List<HospitalLocationResponse>>> getHospitalLocations(@Query("lng") Double lng, @Query("lat") Double lat, @Query("type") Integer type, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

    /**
     * Takes only the user id and returns one report object, not a list.
     */
    @GET("report/daily")
    Call<BaseResponse<DailyMonitorReportResponse>> getDailyMonitorReport(@Query("userId") Long userId);

    /**
     * Save calls are declared with a raw BaseResponse, so Gson reads data untyped; only result and
     * message have a fixed type.
     */
    @FormUrlEncoded
    @POST("record/bloodPressure/save")
    Call<BaseResponse> saveBloodPressure(@Field("userId") Long userId, @Field("type") Integer type, @Field("recordTime") String recordTime, @Field("systolicPressure") Double systolicPressure, @Field("diastolicPressure") Double diastolicPressure);

    @FormUrlEncoded
    @POST("record/heightWeight/save")
    Call<BaseResponse> saveHeightWeight(@Field("userId") Long userId, @Field("type") Integer type, @Field("recordTime") String recordTime, @Field("height") Double height, @Field("weight") Double weight);

    /**
     * sugarType is sent as a separate field beside the value, as in BloodSugarSaveRequest.
     */
    @FormUrlEncoded
    @POST("record/bloodSugar/save")
    Call<BaseResponse> saveBloodSugar(@Field("userId") Long userId, @Field("type") Integer type, @Field("recordTime") String recordTime, @Field("bloodSugar") Double bloodSugar, @Field("sugarType") Integer sugarType);

    @FormUrlEncoded
    @POST("record/waistHip/save")
    Call<BaseResponse> saveWaistHipCircumference(@Field("userId") Long userId, @Field("type") Integer type, @Field("recordTime") String recordTime, @Field("waistCircum") Double waistCircum, @Field("hipCircum") Double hipCircum);

    @FormUrlEncoded
    @POST("record/temperature/save")
    Call<BaseResponse> saveTemperature(@Field("userId") Long userId, @Field("type") Integer type, @Field("recordTime") String recordTime, @Field("temperature") Double temperature);

    @FormUrlEncoded
    @POST("record/ecg/save")
    Call<BaseResponse> saveEcg(@Field("userId") Long userId, @Field("type") Integer type, @Field("recordTime") String recordTime, @Field("ecg") Double ecg);

    @FormUrlEncoded
    @POST("record/bloodOxygen/save")
    Call<BaseResponse> saveBloodOxygen(@Field("userId") Long userId, @Field("type") Integer type, @Field("recordTime") String recordTime, @Field("bloodOxygen") Double bloodOxygen);

    /**
     * Both history calls take the same paging parameters and return the same row type; only the
     * path tells them apart.
     */
    @GET("record/history")
    Call<BaseResponse<List<CommonHistroyReponse>>> getHistroyInfo(@Query("userId") Long userId, @Query("type") Integer type, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

    @GET("record/historyRecord")
    Call<BaseResponse<List<CommonHistroyReponse>>> getHistroyRecordInfo(@Query("userId") Long userId, @Query("type") Integer type, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

    /**
     * Takes no record id; the returned HealthAssess names the record it evaluated.
     */
    @GET("report/evaluate")
    Call<BaseResponse<HealthAssess>> getRecordEvalute(@Query("userId") Long userId);

    /**
     * Uses the same path as getHealthBodyRecode. The bean the reply is read into depends on which
     * method is called, so pick the one that matches the record type asked for.
     */
    @GET("report/record")
    Call<BaseResponse<CommonHealthData>> getHealthRecode(@Query("userId") Long userId, @Query("recordId") Long recordId, @Query("type") Integer type);

    @GET("report/record")
    Call<BaseResponse<BodyComposition>> getHealthBodyRecode(@Query("userId") Long userId, @Query("recordId") Long recordId, @Query("type") Integer type);

    /**
     * Pages by pageNo alone; the request sends no page size.
     */
    @GET("report/list")
    Call<BaseResponse<List<HistoryRecord>>> getHistoryRecord(@Query("userId") Long userId, @Query("pageNo") Integer pageNo);

    @GET("wheelImage/list")
    Call<BaseResponse<List<WheelImage>>> getList(@Query("type") Integer type);

    /**
     * Takes no parameters and returns a list of HealthInfo, the same item type as info/list.
     */
    @GET("info/main")
    Call<BaseResponse<List<HealthInfo>>> getMainInfo();

    @GET("info/classify")
    Call<BaseResponse<List<HealthIndex>>> getHealthIndex();

    /**
     * Takes strings, matching the text fields of HealthInfoRequest; a null classify is left out of
     * the query.
     */
    @GET("info/list")
    Call<BaseResponse<List<HealthInfo>>> getHealthInfo(@Query("pageNo") String pageNo, @Query("classify") String classify, @Query("pageSize") String pageSize);
}
