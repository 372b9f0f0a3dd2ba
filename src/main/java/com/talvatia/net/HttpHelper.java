/*
 * Builds one Retrofit client and hands out Calls for the HttpService endpoints without running
 * them. The constructor passes the base, file and page addresses through
 * OkHttpActionHelper.serverAddress and writes the file and page results back into the static
 * fields. It configures OkHttp with CommonInterceptor, body-level logging and 60-second read and
 * write timeouts. getInstance rebuilds the shared instance whenever the system property named by
 * OkHttpActionHelper.SERVER_PROPERTY no longer matches the value captured when the current one was
 * built. Each request method makes an HttpService proxy and unpacks its arguments into that
 * interface's parameters, and the caller must execute or enqueue the returned Call.
 */
package com.talvatia.net;

import android.text.TextUtils;
import android.util.Log;

import com.android.base.lhr.okhttps.OkHttpActionHelper;

import com.talvatia.bean.BaseResponse;
import com.talvatia.bean.BloodOxygenSaveRequest;
import com.talvatia.bean.BloodPressureSaveRequest;
import com.talvatia.bean.BloodSugarSaveRequest;
import com.talvatia.bean.BodyComposition;
import com.talvatia.bean.CommonHealthData;
import com.talvatia.bean.CommonHistroyReponse;
import com.talvatia.bean.DailyMonitorReportResponse;
import com.talvatia.bean.EcgSaveRequest;
import com.talvatia.bean.HealthAssess;
import com.talvatia.bean.HealthIndex;
import com.talvatia.bean.HealthInfo;
import com.talvatia.bean.HealthInfoRequest;
import com.talvatia.bean.HeightWeightSaveRequest;
import com.talvatia.bean.HistoryCheckRequest;
import com.talvatia.bean.HistoryRecord;
import com.talvatia.bean.HospitalLocationResponse;
import com.talvatia.bean.TemperatureSaveRequest;
import com.talvatia.bean.WaistHipCircumferenceSaveRequest;
import com.talvatia.bean.WheelImage;
import com.talvatia.bean.WheelImageRequest;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpHelper {

    Retrofit retrofit;

     /**
      * The constructor never overwrites this field, so each build converts the same initial value
      * again.
      */
     public static String baseUrl = "http://203.0.113.1/medicalsdk/";

    public static String baseFileUrl = "http://203.0.113.1/fileserver/";

    public  static String html5Url = "http://203.0.113.1/views/project/medicalsdk/";

    /** The code's own file and page addresses, and the setting tianxingjian.server this client was built with. */
    private static final String[] OWN_URLS = {baseFileUrl, html5Url};
    /**
     * Field initialisers run before the constructor body, so this holds the property as it was
     * when this instance was built; getInstance compares it with the current value.
     */
    private final String server = System.getProperty(OkHttpActionHelper.SERVER_PROPERTY);

    /**
     * Any change of the property, including from set to unset, makes the next call replace the
     * shared instance. TextUtils.equals treats two nulls as equal, so a property that stays unset
     * keeps the cached instance. Callers still holding an old instance keep its old client.
     */
    public static HttpHelper getInstance() {
        if (instance == null || !TextUtils.equals(instance.server, System.getProperty(OkHttpActionHelper.SERVER_PROPERTY))) {
            synchronized (HttpHelper.class) {
                if (instance == null || !TextUtils.equals(instance.server, System.getProperty(OkHttpActionHelper.SERVER_PROPERTY))) {
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }



    public HttpHelper(){
        // Logs each request and response through Log.i under the tag DemoApplication; at
        // Level.BODY this includes headers and full bodies.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.i("DemoApplication", "OkHttp====message " + message);
            }
        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // the setting sends the module's requests, files and pages to that server; unset, the addresses stand
        baseFileUrl = OkHttpActionHelper.serverAddress(OWN_URLS[0]);
        html5Url = OkHttpActionHelper.serverAddress(OWN_URLS[1]);

        // Retrofit requires the resulting base URL to end with a slash, or baseUrl throws
        // IllegalArgumentException. Application interceptors run in the order added, so the logger
        // sees each request after CommonInterceptor has handled it. The connect timeout keeps
        // OkHttp's default.
        retrofit = new Retrofit.Builder()
                .baseUrl(OkHttpActionHelper.serverAddress(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder()
                            .addInterceptor(new CommonInterceptor())
                            .addInterceptor(interceptor)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .build()
                        )
            .build();
    }

    static volatile HttpHelper instance;

    /**
     * retrofit.create makes a new service proxy on every call, and nothing is sent until the
     * returned Call is executed or enqueued.
     */
    public Call<BaseResponse<List<HospitalLocationResponse>>> getHospitalLocations(double lng, double lat, Integer type, int pageNo, int pageSize) {
        return retrofit.create(HttpService.class).getHospitalLocations(lng, lat, type, pageNo, pageSize);
    }

    public Call<BaseResponse<DailyMonitorReportResponse>> getDailyMonitorReport(long userId) {
        return retrofit.create(HttpService.class).getDailyMonitorReport(userId);
    }

    /**
     * The request is only read for its fields, so a null request throws NullPointerException
     * before any Call exists.
     */
    public Call<BaseResponse> saveBloodPressure(BloodPressureSaveRequest request) {
        return retrofit.create(HttpService.class).saveBloodPressure(request.getUserId(), request.getType(), request.getRecordTime(), request.getSystolicPressure(), request.getDiastolicPressure());
    }

    public Call<BaseResponse> saveHeightWeight(HeightWeightSaveRequest request) {
        return retrofit.create(HttpService.class).saveHeightWeight(request.getUserId(), request.getType(), request.getRecordTime(), request.getHeight(), request.getWeight());
    }

    public Call<BaseResponse> saveBloodSugar(BloodSugarSaveRequest request) {
        return retrofit.create(HttpService.class).saveBloodSugar(request.getUserId(), request.getType(), request.getRecordTime(), request.getBloodSugar(), request.getSugarType());
    }

    public Call<BaseResponse> saveWaistHipCircumference(WaistHipCircumferenceSaveRequest request) {
        return retrofit.create(HttpService.class).saveWaistHipCircumference(request.getUserId(), request.getType(), request.getRecordTime(), request.getWaistCircum(), request.getHipCircum());
    }

    public Call<BaseResponse> saveTemperature(TemperatureSaveRequest request) {
        return retrofit.create(HttpService.class).saveTemperature(request.getUserId(),request.getType(),request.getRecordTime(),request.getTemperature());
    }

    public Call<BaseResponse> saveEcg(EcgSaveRequest request) {
        return retrofit.create(HttpService.class).saveEcg(request.getUserId(),request.getType(),request.getRecordTime(),request.getEcg());
    }

    public Call<BaseResponse> saveBloodOxygen(BloodOxygenSaveRequest request) {
        return retrofit.create(HttpService.class).saveBloodOxygen(request.getUserId(),request.getType(),request.getRecordTime(),request.getBloodOxygen());
    }

    /**
     * Sends the same four values as getHistroyRecordInfo; the two differ only in the HttpService
     * method they reach.
     */
    public Call<BaseResponse<List<CommonHistroyReponse>>> getHistroyInfo(HistoryCheckRequest request) {
        return retrofit.create(HttpService.class).getHistroyInfo(request.getUserId(),request.getType(),request.getPageNo(),request.getPageSize());
    }

    public Call<BaseResponse<List<CommonHistroyReponse>>> getHistroyRecordInfo(HistoryCheckRequest request) {
        return retrofit.create(HttpService.class).getHistroyRecordInfo(request.getUserId(),request.getType(),request.getPageNo(),request.getPageSize());
    }

    public Call<BaseResponse<HealthAssess>> getRecordEvalute(long userId) {
        return retrofit.create(HttpService.class).getRecordEvalute(userId);
    }

    public Call<BaseResponse<CommonHealthData>> getHealthRecode(long userId, long recordId, int type){
        return retrofit.create(HttpService.class).getHealthRecode(userId, recordId, type);
    }

    /**
     * The type argument is fixed at 3 here, whereas getHealthRecode lets the caller pass it.
     */
    public Call<BaseResponse<BodyComposition>> getHealthBodyRecode(long userId, long recordId){
        return retrofit.create(HttpService.class).getHealthBodyRecode(userId, recordId, 3);
    }

    public Call<BaseResponse<List<HistoryRecord>>> getHistoryRecord(long userId, int pageNo){
        return retrofit.create(HttpService.class).getHistoryRecord(userId, pageNo);
    }

    /**
     * Only the request's type reaches the service.
     */
    public Call<BaseResponse<List<WheelImage>>> getList(WheelImageRequest request) {
        return retrofit.create(HttpService.class).getList(request.getType());
    }

    public Call<BaseResponse<List<HealthInfo>>> getMainInfo() {
        return retrofit.create(HttpService.class).getMainInfo();
    }

    public Call<BaseResponse<List<HealthIndex>>> getHealthIndex(){
        return retrofit.create(HttpService.class).getHealthIndex();
    }

    public Call<BaseResponse<List<HealthInfo>>> getHealthInfo(HealthInfoRequest request){
        return retrofit.create(HttpService.class).getHealthInfo(request.getPageNo(), request.getClassify(), request.getPageSize());
    }





}
