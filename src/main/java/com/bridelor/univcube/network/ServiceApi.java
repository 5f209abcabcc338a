/*
 * Declares the backend endpoints as a Retrofit interface; RetrofitClient turns it into a live
 * proxy, and each method returns an Observable that sends its request each time it is subscribed.
 * Fixed paths starting with "/" resolve from the host root, while "{url}" methods take the whole
 * path from the caller, unescaped because encoded is true. Replies wrapped in BaseData fit
 * BaseObserver, which checks their code; methods returning RPCObject, RPCDataList, ResponseBody or
 * a bare bean need other observers.
 */
package com.bridelor.univcube.network;

import com.bridelor.univcube.base.BaseData;
import com.bridelor.univcube.base.BasePageParam;
import com.bridelor.univcube.base.PageBean;
import com.bridelor.univcube.bean.AskResultBean;
import com.bridelor.univcube.bean.BannerBean;
import com.bridelor.univcube.bean.BookingInfoByDate;
import com.bridelor.univcube.bean.BookingInfoByDateParam;
import com.bridelor.univcube.bean.DicDataBean;
import com.bridelor.univcube.bean.DicDataParam;
import com.bridelor.univcube.bean.District;
import com.bridelor.univcube.bean.EduNewsBean;
import com.bridelor.univcube.bean.EducateTitleBean;
import com.bridelor.univcube.bean.ExpendBean;
import com.bridelor.univcube.bean.FindSchoolBean;
import com.bridelor.univcube.bean.FindTeacherBean;
import com.bridelor.univcube.bean.NewsTopBean;
import com.bridelor.univcube.bean.NewsTopParam;
import com.bridelor.univcube.bean.OrderByOutTradeNoParam;
import com.bridelor.univcube.bean.SchoolListParam;
import com.bridelor.univcube.bean.StudentInfo;
import com.bridelor.univcube.bean.TeacherDetailBean;
import com.bridelor.univcube.bean.TeacherDetailParam;
import com.bridelor.univcube.bean.TeacherListParam;
import com.bridelor.univcube.bean.TeacherStatParam;
import com.bridelor.univcube.bean.TeacherStats;
import com.bridelor.univcube.bean.UserDomainsParam;
import com.bridelor.univcube.bean.UserInfoBean;
import com.bridelor.univcube.bean.VersionInfoBean;
import com.bridelor.univcube.bean.VoiceOrderBean;
import com.bridelor.univcube.bean.VoiceOrderParam;
import com.bridelor.univcube.bean.WxPayBean;
import com.bridelor.univcube.bean.dto.RPCDataList;
import com.bridelor.univcube.bean.dto.RPCObject;
import com.bridelor.univcube.bean.model.CreateOrder;
import com.bridelor.univcube.bean.model.DetailOrder;
import com.bridelor.univcube.bean.model.School;
import com.bridelor.univcube.bean.model.ServerTime;
import com.bridelor.univcube.bean.model.ServerWxLogin;
import com.bridelor.univcube.bean.model.TeacherDamins;
import com.bridelor.univcube.bean.model.TeacherPrice;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ServiceApi {

    /**
     * 更新版本
     */
    @GET
    Observable<BaseData<VersionInfoBean>> update(@Url String url);

    /**
     * 获取banner
     */
    @POST("/api/getCarouselList")
    Observable<BaseData<List<BannerBean>>> getCarouselList();

    /**
     * The Gson converter serializes the NewsTopParam to JSON as the request body.
     */
    @POST("/api/selectNewsTopN")
    Observable<BaseData<List<NewsTopBean>>> selectNewsTopN(@Body NewsTopParam newsTopParam);

    /**
     * Takes BasePageParam without a type argument; the reply is one PageBean page of EduNewsBean.
     */
    @POST("/api/getEducationExpressPage")
    Observable<BaseData<PageBean<EduNewsBean>>> getEducationExpressPage(@Body BasePageParam baseParam);

    @POST("/api/basic/getEducateTitle")
    Observable<BaseData<List<EducateTitleBean>>> getEducateTitle();

    //获取老师列表数据
    @POST("/api/findTeacher")
    Observable<BaseData<PageBean<FindTeacherBean>>> findTeacherList(@Body BasePageParam<TeacherListParam> baseParam);

    @POST("/api/getTeacherStats")
    Observable<BaseData<TeacherStats>> getTeacherStats(@Body TeacherStatParam statParam);

    /**
     * Same paging shape as findTeacherList, with SchoolListParam as the filter inside
     * BasePageParam.
     */
    @POST("/api/findSchool")
    Observable<BaseData<PageBean<FindSchoolBean>>> findSchoolList(@Body BasePageParam<SchoolListParam> baseParam);

    //根据老师Id获取老师详情
    @POST("/api/getTeacherById")
    Observable<BaseData<TeacherDetailBean>> getTeacher(@Body TeacherDetailParam teacherParam);

    @POST("/api/basic/getDistrictListVer2")
    Observable<BaseData<PageBean<District>>> districtListVer2();

    /**
     * path must start with "/" to form its own segment: "/getX" gives "/api/basic/getX". parentId
     * goes as a form field, so the body is form-encoded rather than JSON.
     */
    @FormUrlEncoded
    @POST("/api/basic{path}")
    Observable<BaseData<PageBean<ExpendBean>>> ScienceList(@Path(value = "path", encoded = true) String path, @Field("parentId") String id);

    /**
     * 上传文件
     *
     * @param url      路径
     * @param partMap  参数
     */
    @Multipart
    @POST("{url}")
    Observable<RPCObject> uploadImg(@Path(value = "url", encoded = true) String url, @PartMap Map<String, RequestBody> partMap);

    /**
     * 发送短信
     *
     * @param url      路径
     * @param requestBody  参数
     */
    @POST("{url}")
    Observable<RPCObject> sendSmsCode(@Path(value = "url", encoded = true) String url, @Body RequestBody requestBody);

    /**
     * rawPostLogin and rawPostWxLogin share a signature and reply type; only the caller's url
     * tells them apart, and the RequestBody is sent as built, with its own media type.
     */
    @POST("{url}")
    Observable<RPCObject<ServerWxLogin>> rawPostLogin(@Path(value = "url", encoded = true) String url, @Body RequestBody requestBody);

    @POST("{url}")
    Observable<RPCObject<ServerWxLogin>> rawPostWxLogin(@Path(value = "url", encoded = true) String url, @Body RequestBody requestBody);

    /**
     * The caller's url is the full path, and the reply is parsed straight into UserInfoBean with
     * no envelope.
     */
    @POST("{url}")
    Observable<UserInfoBean> getUserInfo(@Path(value = "url", encoded = true) String url);

    @POST("{url}")
    Observable<RPCObject<ServerWxLogin.UserInfoStateDTO>> getUserInfoState(@Path(value = "url", encoded = true) String url);

    /**
     * Replies as RPCDataList of TeacherDamins, a list wrapper rather than BaseData.
     */
    @POST("{url}")
    Observable<RPCDataList<TeacherDamins>> getUserDomainsList(@Path(value = "url", encoded = true) String url,@Body RequestBody requestBody);

    /**
     * Query values go out as given, so callers must percent-encode them; the raw ResponseBody
     * comes back unparsed, and the subscriber must read and close it.
     */
    @GET("{url}")
    Observable<ResponseBody> executeGet(@Path(value = "url", encoded = true) String url, @QueryMap(encoded = true) Map<String, String> params);

    /**
     * Same as executeGet but as a form-encoded POST; field values must also arrive already
     * encoded.
     */
    @FormUrlEncoded
    @POST("{url}")
    Observable<ResponseBody> executePost(@Path(value = "url", encoded = true) String url, @FieldMap(encoded = true) Map<String, String> params);

    //获取服务器时间
    @POST("{url}")
    Observable<RPCObject<ServerTime>> getServerTime(@Path(value = "url", encoded = true) String url);

    /**
     * Parsed directly as DicDataBean, so BaseObserver does not apply.
     */
    @POST("/api/basic/getDicData")
    Observable<DicDataBean> getDicData(@Body DicDataParam dicDataParam);

    /**
     * Raw BaseData: the data field has no declared type, so Gson maps it to generic maps and
     * lists.
     */
    @POST("/api/queryOrderByOutTradeNo")
    Observable<BaseData> queryOrderByOutTradeNo(@Body OrderByOutTradeNoParam orderParam);

    /**
     * Sends no body, so the user is identified only by the Authorization header the client adds
     * when a token is stored.
     */
    @POST("/api/getStudentInfo")
    Observable<BaseData<StudentInfo>> getStudentInfo();

    @POST("/api/generateVoiceOrder")
    Observable<BaseData<VoiceOrderBean>> generateVoiceOrder(@Body VoiceOrderParam voiceOrderParam);

    @POST("/api/getBookingInfoByDate")
    Observable<BaseData<List<BookingInfoByDate>>> getBookingInfoByDate(@Body BookingInfoByDateParam bookingInfoParam);

    /**
     * choosePayType and createVipOrderForApp both return WxPayBean unwrapped; the caller's url
     * picks the endpoint.
     */
    @POST("{url}")
    Observable<WxPayBean> choosePayType(@Path(value = "url", encoded = true) String url, @Body RequestBody requestBody);

    @POST("{url}")
    Observable<AskResultBean> askQuestion(@Path(value = "url", encoded = true) String url, @Body RequestBody requestBody);

    @POST("{url}")
    Observable<WxPayBean> createVipOrderForApp(@Path(value = "url", encoded = true) String url,@Body RequestBody requestBody);

    @POST("{url}")
    Observable<RPCDataList<TeacherPrice>> getTeacherPrice(@Path(value = "url", encoded = true) String url,@Body RequestBody requestBody);

    /**
     * createTextOrder and getDetailOrder wrap their payloads in RPCObject, not BaseData.
     */
    @POST("{url}")
    Observable<RPCObject<CreateOrder>> createTextOrder(@Path(value = "url", encoded = true) String url,@Body RequestBody requestBody);

    @POST("{url}")
    Observable<RPCObject<DetailOrder>> getDetailOrder(@Path(value = "url", encoded = true) String url,@Body RequestBody requestBody);

    /**
     * 基类型
     */
    @POST("/api/basic{path}")
    Observable<BaseData<PageBean<ExpendBean>>> basicList(@Path(value = "path", encoded = true) String path);

    /**
     * setUserDomains and cancelUserDomains take the same UserDomainsParam and differ only in path;
     * both replies are raw BaseData.
     */
    @POST("/api/setUserDomains")
    Observable<BaseData> setUserDomains(@Body UserDomainsParam userDomainsParam);

    @POST("/api/cancelUserDomains")
    Observable<BaseData> cancelUserDomains(@Body UserDomainsParam userDomainsParam);

    /**
     * The school id travels inside the caller-built RequestBody, and the reply is an RPCObject of
     * School.
     */
    @POST("{url}")
    Observable<RPCObject<School>> findSchoolById(@Path(value = "url", encoded = true) String url,@Body RequestBody requestBody);
}
