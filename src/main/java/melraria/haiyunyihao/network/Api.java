/*
 * Maps the app's backend HTTP endpoints onto Retrofit methods, each returning an RxJava Observable
 * typed with the model its response is read into. Relative paths resolve against the base URL of
 * the Retrofit instance that builds this interface, while paths written as a full http address go
 * to that host and bypass the base URL. Most calls send a "token" header. Listing modules mostly
 * share one shape: a paged member list, a POST keyword search in a "key" field, GET filters by
 * type or tonnage ids, a detail by "oid", and a follow and an int delete by "modelId". Each
 * publish call shares its path with an update call that adds "oid".
 */
package melraria.haiyunyihao.network;

import melraria.haiyunyihao.features.loginandregister.LealConsultModel;
import melraria.haiyunyihao.features.mycenter.activities.fragment.model.AttentionShipModel;
import melraria.haiyunyihao.features.mycenter.activities.model.ModifyPwdModel;
import melraria.haiyunyihao.features.shipauction.bean.ShipAteetionModel;
import melraria.haiyunyihao.model.AddMonitorModel;
import melraria.haiyunyihao.model.AddShipMModel;
import melraria.haiyunyihao.model.AllAuctionModel;
import melraria.haiyunyihao.model.AllLeaseModel;
import melraria.haiyunyihao.model.AllMyProjectFollow;
import melraria.haiyunyihao.model.AllProjectModel;
import melraria.haiyunyihao.model.AllRecruitModel;
import melraria.haiyunyihao.model.AllWantedModel;
import melraria.haiyunyihao.model.AppUrlModel;
import melraria.haiyunyihao.model.BannerModel;
import melraria.haiyunyihao.model.BannerNoDetails;
import melraria.haiyunyihao.model.BusinessPersonalInfoModel;
import melraria.haiyunyihao.model.BussinessMsgModel;
import melraria.haiyunyihao.model.ChatUserInfoModel;
import melraria.haiyunyihao.model.CurrentIntegralModel;
import melraria.haiyunyihao.model.CustomerPhoneModel;
import melraria.haiyunyihao.model.DeleteProductModel;
import melraria.haiyunyihao.model.DeleteStatusModel;
import melraria.haiyunyihao.model.DocListModel;
import melraria.haiyunyihao.model.EngineerProjectDetailsModel;
import melraria.haiyunyihao.model.EngineerProjectModel;
import melraria.haiyunyihao.model.EngineerShipDetailsModel;
import melraria.haiyunyihao.model.EngineerShipListModel;
import melraria.haiyunyihao.model.ExchangeShopDetailsModel;
import melraria.haiyunyihao.model.ExpertCommentModel;
import melraria.haiyunyihao.model.FastFiedModel;
import melraria.haiyunyihao.model.FeedPhoneModel;
import melraria.haiyunyihao.model.FindJobModel;
import melraria.haiyunyihao.model.FindShipModel;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.GaKouDetailModel;
import melraria.haiyunyihao.model.GasDetailsModel;
import melraria.haiyunyihao.model.GasServeListModel;
import melraria.haiyunyihao.model.GasShipModel;
import melraria.haiyunyihao.model.GetShipModel;
import melraria.haiyunyihao.model.GoodsDetailsModel;
import melraria.haiyunyihao.model.GroupChat;
import melraria.haiyunyihao.model.HeadImageModel;
import melraria.haiyunyihao.model.InsuranceModel;
import melraria.haiyunyihao.model.IntegralRecordModel;
import melraria.haiyunyihao.model.JobFindListModel;
import melraria.haiyunyihao.model.JobFindModel;
import melraria.haiyunyihao.model.LoginModel;
import melraria.haiyunyihao.model.OthersServiceModel;
import melraria.haiyunyihao.model.PalletListModel;
import melraria.haiyunyihao.model.PersonInfoModel;
import melraria.haiyunyihao.model.PortModel;
import melraria.haiyunyihao.model.PortServiceModel;
import melraria.haiyunyihao.model.ProjectShipModel;
import melraria.haiyunyihao.model.PublicPalletModel;
import melraria.haiyunyihao.model.RecruitDataModel;
import melraria.haiyunyihao.model.RecruitListModel;
import melraria.haiyunyihao.model.RegisterRequestModel;
import melraria.haiyunyihao.model.RentDetailsModel;
import melraria.haiyunyihao.model.RoleModel;
import melraria.haiyunyihao.model.RouteModel;
import melraria.haiyunyihao.model.SaveDocModel;
import melraria.haiyunyihao.model.SecondPortModel;
import melraria.haiyunyihao.model.ServiceListModel;
import melraria.haiyunyihao.model.ServiceSortModel;
import melraria.haiyunyihao.model.ShipAccessoriesDetailsModel;
import melraria.haiyunyihao.model.ShipAccessoriesListModel;
import melraria.haiyunyihao.model.ShipAccessoryModel;
import melraria.haiyunyihao.model.ShipAcutionDetailsModel;
import melraria.haiyunyihao.model.ShipAuctionListModel;
import melraria.haiyunyihao.model.ShipBuyDetailsModel;
import melraria.haiyunyihao.model.ShipBuyListModel;
import melraria.haiyunyihao.model.ShipBuyModel;
import melraria.haiyunyihao.model.ShipDynamicList;
import melraria.haiyunyihao.model.ShipDynamicListModel;
import melraria.haiyunyihao.model.ShipDynamicModel;
import melraria.haiyunyihao.model.ShipMaintainModel;
import melraria.haiyunyihao.model.ShipPartsModel;
import melraria.haiyunyihao.model.ShipRentListModel;
import melraria.haiyunyihao.model.ShipSaleDetailsModel;
import melraria.haiyunyihao.model.ShipSellModel;
import melraria.haiyunyihao.model.ShipServiceDetailModel;
import melraria.haiyunyihao.model.ShipServiceListModel;
import melraria.haiyunyihao.model.ShipTypeModel;
import melraria.haiyunyihao.model.ShipWantedDataModel;
import melraria.haiyunyihao.model.ShipWantedListModel;
import melraria.haiyunyihao.model.ShopGiftDetailModel;
import melraria.haiyunyihao.model.ShopGiftListModel;
import melraria.haiyunyihao.model.SystemMessageModel;
import melraria.haiyunyihao.model.TodayHQModel;
import melraria.haiyunyihao.model.TonngeModel;
import melraria.haiyunyihao.model.UpdatePhotoModel;
import melraria.haiyunyihao.model.UsedDescModel;
import melraria.haiyunyihao.model.VersionModel;
import melraria.haiyunyihao.model.WeatherInfoModel;
import melraria.haiyunyihao.model.WeatherServiceModel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

import util.T;

/**
 * 接口
 */

public interface Api {
    //发送验证码
    @FormUrlEncoded
    @POST("authcode/getAuthCode.ns")
    Observable<LoginModel> getCode(@Field("mobileTel")String code,@Field(("path"))String path);

    //请求注册服务
    @FormUrlEncoded
    @POST("member/post/register.ns")
    Observable<RegisterRequestModel> register(@Field("mobileTel")String phoneNum,@Field("password")String pwd,@Field("code")String code,@Field("referee")String referee,@Field("roleId") String roleId);

    //登录
    @FormUrlEncoded
    @POST("member/login.ns")
    Observable<LoginModel> login(@Field("mobileTel")String phoneNum,@Field("password")String pwd);

    //获取滚播图没有标题的
    @GET("banner/findAllBanner.ns")
    Observable<BannerNoDetails> getHomeBanner();

    //获取滚播图 带标题
    @GET("banner/findAllBannerN.ns")
    Observable<BannerModel> getHomeBannerN();

    //忘记密码
    @FormUrlEncoded
    @POST("member/put/putForgetPassword.ns")
    Observable<ForgotPasswordModel> changePassword(@Header("token") String token, @Field("mobileTel") String mobileTel, @Field("password") String password, @Field("code") String code);


    //请求服务分类
    @GET("ship/information/getAllService.ns")
    Observable<ServiceSortModel> getServiceSort(@Header("token") String token);

    //获取服务列表
    @GET("shipMaintain/findAllByServiceType.ns")
    Observable<ShipServiceListModel> getMaintenanceType(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit, @Query("oid") Long oid,@Query("portId") Long portId);

    //服务 搜索
    @FormUrlEncoded
    @POST("shipMaintain/get/getShipMaintainList.ns")
    Observable<ShipServiceListModel> getMaintenanceList(@Header("token") String token, @Field("pageNo") Integer pageNo, @Field("limit") Integer limit, @Field("key") String locationKey);

    //服务详情
    @GET("shipMaintain/get/getShipMaintainDetail.ns")
    Observable<ShipServiceDetailModel> ShipServiceDetail(@Header("token") String token, @Query("oid") Long oid);

    //请求港口信息
    @GET("ship/information/getAllProvince.ns")
    Observable<PortModel> queryProvince(@Header("token") String token);

    //根据省份切换港口
    @GET("ship/information/getAllPort.ns")
    Observable<SecondPortModel> queryPort(@Header("token") String token, @Query("oid") Long oid);

    //请求所有航线
    @GET("ship/information/getAllRoute.ns")
    Observable<RouteModel> queryRoute(@Header("token") String token);

    //请求吨位
    @GET("ship/information/getAllTonnage.ns")
    Observable<TonngeModel> firstQueryTonnge(@Header("token") String token);

    //获取所有船员等级
    @GET("ship/information/getAllCrewGrade.ns")
    Observable<RouteModel> getGrewGrade(@Header("token") String token);

    //获取所有的岗位
    @GET("ship/information/getAllPost.ns")
    Observable<RouteModel> getJob(@Header("token") String token);

    //获取所有船舶等级
    @GET("ship/information/getAllShipGrade.ns")
    Observable<RouteModel> getShipGrade(@Header("token") String token);

    //获取所有角色
    @GET("ship/information/getAllRole.ns")
    Observable<RoleModel> getAllRole();

    //获取所有船舶类型
    @GET("ship/information/getAllShipType.ns")
    Observable<ShipTypeModel> getShipType(@Header("token") String token);

    //获取工程船舶类型
    @GET("ship/information/getAllProjectType.ns")
    Observable<ShipTypeModel> getAllProjectType(@Header("token")String token);

    //工程找船搜索接口
    @GET("ship/projectShip/findProjectShipByType.ns")
    Observable<EngineerShipListModel> findShipByType(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit, @Query("oid") Long oid);


    //工程船舶列表接口
    @FormUrlEncoded
    @POST("ship/projectShip/findAllProjectShip.ns")
    Observable<EngineerShipListModel> engineerShipList(@Header("token") String token, @Field("pageNo") Integer pageNo, @Field("limit") Integer limit, @Field("key") String key);

    //工程找船详情接口
    @GET("ship/projectShip/findProjectShipById.ns")
    Observable<EngineerShipDetailsModel> engineerShipDetail(@Header("token") String token, @Query("oid") Long oid);

    /**
     * 我要找船，船舶列表接口
     */
    @FormUrlEncoded
    @POST("http://shipping-api.example/V2/shipInfo/findMemberShipList.ns")
    Observable<FindShipModel> findShip(@Header("token") String token, @Field("pageNo") int pageNo, @Field("limit") int limit);

    //船舶监控成员列表
    @FormUrlEncoded
    @POST("http://shipping-api.example/V2/shipInfo/findMemberMonitorList.ns")
    Observable<ForgotPasswordModel> findMemberList(@Header("token") String token, @Field("shipId") String shipId);

    /**
     * 我要找人，列表搜索接口
     */
    @FormUrlEncoded
    @POST("jobWanted/findAllJobWanted.ns")
    Observable<JobFindListModel> jobWantedListModel(@Header("token") String token, @Field("pageNo") String pageNo, @Field("limit") String limit, @Field("key") String key);

    /**
     * Pages through the jobWanted/memberAllWanted listing for the token sent in the header. pageNo
     * and limit are boxed Integers sent as query parameters, so pageNo 2 and limit 10 request
     * memberAllWanted.ns?pageNo=2&limit=10. A null for either value is left out of the URL rather
     * than sent empty. The other job-wanted lists, jobWantedListModel and wantedFilter, take their
     * paging values as Strings, but the text on the wire is the same, so switching between them
     * only changes the Java type passed. Nothing is sent until the returned Observable is
     * subscribed, and each new subscription sends a fresh request.
     */
    @GET("jobWanted/memberAllWanted.ns")
    Observable<FindJobModel> getjobWanted(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit);

    //专家评论接口
    @GET("quotation/findAllComment.ns")
    Observable<ExpertCommentModel> getSpecialistComment(@Header("token") String token, @Query("pageNo") String pageNo, @Query("limit") String limit);

    //专家动态接口
    @GET("quotation/findAllDynamic.ns")
    Observable<ExpertCommentModel> getShipDynamic(@Header("token") String token, @Query("pageNo") String pageNo, @Query("limit") String limit);

    //今日行情列表
    @GET("quotation/findAllTodayQuotation.ns")
    Observable<TodayHQModel> getTodayQuotations(@Header("token") String token);

    /**
     * Posts a new engineering project as a form body to project/createProject.ns, the path
     * engineerProjectUpdate also posts to; the only difference in the fields is that this call
     * never sends "oid". Each non-null argument becomes one form field named by its annotation,
     * not by the Java parameter, so the parameter called urls goes out as "fileIds". That value is
     * a single String, so several uploaded file ids must be joined into text by the caller, unlike
     * portServicePublish, which takes a List<Long>. A null needNumber or shipTypeId is dropped
     * from the body, while an empty String is still sent as an empty field.
     */
    @FormUrlEncoded
    @POST("project/createProject.ns")
    Observable<ForgotPasswordModel> engineerProjectPublish(@Header("token") String token, @Field("shipTypeId") Long shipTypeId, @Field("projectName") String projectName,
                                                           @Field("shipType") String shipType, @Field("needNumber") Integer needNumber, @Field("projectCompany") String projectCompany, @Field("companyAddress") String companyAddress,
                                                           @Field("contacts") String contacts, @Field("contactNumber") String contactNumber, @Field("remarks") String remarks, @Field("fileIds") String urls);

    /**
     * Resends a project to the createProject path used by engineerProjectPublish, with "oid" added
     * as the first form field and every other field in the same order. Because Retrofit drops null
     * fields, a call with a null oid produces exactly the body engineerProjectPublish would send
     * for the same other arguments, so oid is the only difference between the two requests. The
     * long run of String parameters is positional: contacts, contactNumber and remarks share one
     * type, so swapping two of them still compiles and quietly sends each value under the other's
     * field name.
     */
    @FormUrlEncoded
    @POST("project/createProject.ns")
    Observable<ForgotPasswordModel> engineerProjectUpdate(@Header("token") String token, @Field("oid") Long oid, @Field("shipTypeId") Long shipTypeId, @Field("projectName") String projectName,
                                                          @Field("shipType") String shipType, @Field("needNumber") Integer needNumber, @Field("projectCompany") String projectCompany, @Field("companyAddress") String companyAddress,
                                                          @Field("contacts") String contacts, @Field("contactNumber") String contactNumber, @Field("remarks") String remarks, @Field("fileIds") String urls);



    /**
     * Posts a delete request for documents to the file service at the full address in the
     * annotation, which bypasses the Retrofit base URL, as saveDoc, getDocList and upLoadFile on
     * the same host also do. fileIds is a List<Long>, and a form field built from a list repeats
     * once per element: ids [3, 7] with type "a" become fileIds=3&fileIds=7&type=a. An empty list
     * contributes no fileIds field at all, and a null list or type is omitted. saveDoc sends the
     * same kind of list as repeated query parameters on a GET, so both calls deliver the ids in
     * the same repeated form.
     */
    @FormUrlEncoded
    @POST("http://shipping-api.example//api/files/delete.ns")
    Observable<SaveDocModel> deletDoc(@Header("token") String token, @Field("fileIds")List<Long> fileIds, @Field("type") String type);

    //保存文档
    @GET("http://shipping-api.example//api/files/save.ns")
    Observable<SaveDocModel> saveDoc(@Header("token") String token, @Query("fileIds") List<Long> fileIds, @Query("type") String type);

    //文档列表
    @GET("http://shipping-api.example//api/files/list.ns")
    Observable<DocListModel> getDocList(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit, @Query("type") String type);

    //文档上传
    @Multipart
    @POST("http://shipping-api.example//api/files/upload.ns")
    Observable<UpdatePhotoModel> upLoadFile(@Header("token") String token, @Part MultipartBody.Part file);

    /**
     * 工程找船保存
     */

    @FormUrlEncoded
    @POST("ship/projectShip/createProjectShip.ns")
    Observable<ForgotPasswordModel> engineerShipPublish(@Header("token") String token, @Field("shipName") String shipName, @Field("shipTypeId") Long shipTypeId, @Field("shipType") String shipType,
                                                        @Field("shipTonnage") String shipTonnage, @Field("shipLife") String shipLife, @Field("model") String model, @Field("shipLong") String shipLong,
                                                        @Field("shipWidth") String shipWidth, @Field("shipDeep") String shipDeep, @Field("shipDraft") String shipDraft, @Field("contacts") String contacts,
                                                        @Field("contactNumber") String contactNumber, @Field("remarks") String remarks, @Field("fileIds") String url);

    /**
     * Updates an engineering ship record through the createProjectShip path that
     * engineerShipPublish also uses, adding "oid" and sending "shipTypeId" before "shipName". The
     * argument order differs from engineerShipPublish, where shipName comes first. Swapping
     * shipName and shipTypeId fails to compile because their types differ, but the run of String
     * fields that follows (shipTonnage, shipLife, model, shipLong, shipWidth, shipDeep, shipDraft)
     * does not, so a misordered call quietly sends each value under the wrong field name. A null
     * oid is dropped from the form, leaving the same field set that a publish call sends.
     */
    @FormUrlEncoded
    @POST("ship/projectShip/createProjectShip.ns")
    Observable<ForgotPasswordModel> engineerShipUpdate(@Header("token") String token, @Field("oid")Long oid, @Field("shipTypeId") Long shipTypeId, @Field("shipName") String shipName,
                                                       @Field("shipType") String shipType, @Field("shipTonnage") String shipTonnage, @Field("shipLife") String shipLife, @Field("model") String model,
                                                       @Field("shipLong") String shipLong, @Field("shipWidth") String shipWidth, @Field("shipDeep") String shipDeep, @Field("shipDraft") String shipDraft,
                                                       @Field("contacts") String contacts, @Field("contactNumber") String contactNumber, @Field("remarks") String remarks, @Field("fileIds") String url);




    //图片上传
    @Multipart
    @POST("files/upload.ns")
    Observable<UpdatePhotoModel> fileUpdate(@Header("token") String token, @Part MultipartBody.Part file);

    //工程求租列表
    @FormUrlEncoded
    @POST("project/findAllProject.ns")
    Observable<EngineerProjectModel> engineerProjectList(@Header("token") String token, @Field("pageNo") Integer pageNo, @Field("limit") Integer limit, @Field("key") String key);

    //根据船的类型搜索工程求租
    @GET("project/findProjectByType.ns")
    Observable<EngineerProjectModel> findProjectByType(@Header("token") String token, @Query("oid") Long oid, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit);

    //工程求租项目详情
    @GET("project/findProjectById.ns")
    Observable<EngineerProjectDetailsModel> engineerProjectDetail(@Header("token") String token, @Query("oid") Long oid);



    /**
     *
     * 租船信息模块下的所有接口
     */
    //船舶租赁接口详情
    @GET("ship/lease/findById.ns")
    Observable<RentDetailsModel> rentDetails(@Header("token") String token, @Query("oid") Long oid);

    /**
     * Posts a new ship lease listing to ship/lease/releaseLease.ns, the path rentUpdate also posts
     * to. Unlike rentUpdate it has no "shipType" text field, only the numeric "shipTypeId".
     * Measurements and price travel as text exactly as passed: a null String is left out of the
     * body, but an empty String still goes out as a field with no value, for example "shipPrice=",
     * so a caller that wants a field absent has to pass null rather than "". fileIds is a single
     * String, so several uploaded ids have to be joined before the call.
     */
    @FormUrlEncoded
    @POST("ship/lease/releaseLease.ns")
    Observable<ForgotPasswordModel> rentPublish(@Header("token") String token, @Field("shipName") String shipName, @Field("shipTypeId") Long shipTypeId,
                                                @Field("shipTonnage") String shipTonnage, @Field("shipLife") String shipLife, @Field("model") String model, @Field("shipLong") String shipLong, @Field("shipWidth") String shipWidth,
                                                @Field("shipDeep") String shipDeep, @Field("shipDraft") String shipDraft, @Field("shipPrice") String shipPrice, @Field("contacts") String contacts, @Field("contactNumber") String contactNumber,
                                                @Field("remarks") String remarks, @Field("fileIds") String fileIds);


    /**
     * Updates a lease listing on the same releaseLease path as rentPublish, adding "oid" and a
     * "shipType" text field next to "shipTypeId". With a null oid the body is a rentPublish body
     * plus shipType. The argument order is not that of rentPublish: here shipTypeId comes before
     * shipName, so code adapted from a rentPublish call has to be reordered, and since most fields
     * are Strings the compiler only catches mistakes at the Long positions. It returns the same
     * ForgotPasswordModel as the other publish and update calls in the lease module.
     */
    @FormUrlEncoded
    @POST("ship/lease/releaseLease.ns")
    Observable<ForgotPasswordModel> rentUpdate(@Header("token") String token, @Field("oid") Long oid, @Field("shipTypeId") Long shipTypeId,
                                               @Field("shipName") String shipName, @Field("shipType") String shipType,
                                               @Field("shipTonnage") String shipTonnage, @Field("shipLife") String shipLife, @Field("model") String model, @Field("shipLong") String shipLong,
                                               @Field("shipWidth") String shipWidth, @Field("shipDeep") String shipDeep, @Field("shipDraft") String shipDraft, @Field("shipPrice") String shipPrice, @Field("contacts") String contacts,
                                               @Field("contactNumber") String contactNumber, @Field("remarks") String remarks, @Field("fileIds") String fileIds);

    //搜索租船信息列表
    @FormUrlEncoded
    @POST("ship/lease/findAllLease.ns")
    Observable<ShipRentListModel> queryShipRent(@Header("token") String token, @Field("pageNo") Integer pageNo, @Field("limit") Integer limit, @Field("key") String locationKey);

    //根据类型或者吨位搜索出相应的出租船舶
    @GET("ship/lease/findAllByShipType.ns")
    Observable<ShipRentListModel> findAllSellByType(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit, @Query("tonnageId") Long tonnageId, @Query("oid") Long oid);

    //根据类型或者吨位搜索出相应的出售船舶信息
    @GET("ship/sell/findShipSellByTypeOrTonnage.ns")
    Observable<ShipRentListModel> findShipSellByType(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit, @Query("tonnageId") Long tonnageId, @Query("shipTypeId") Long shipTypeId);

    //关注船舶租赁
    @GET("ship/lease/addShipLeaseFollow.ns")
    Observable<ForgotPasswordModel> addShipLeaseFollow(@Header("token") String token, @Query("modelId") Long modelId);

    //获取用户发布的船舶租赁列表
    @GET("ship/lease/memberAllLease.ns")
    Observable<AllLeaseModel> getAllLease(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit);

    //删除我发布的船舶租赁
    @FormUrlEncoded
    @POST("ship/lease/deleteMyReleaseShipLease.ns")
    Observable<DeleteStatusModel> deleteShipLease(@Header("token") String token, @Field("modelId") int modelId);



    /**
     * 收藏操作模块下所有的接口
     */
    @GET("projectFollow/cancelFollowProduct.ns")
    Observable<ForgotPasswordModel> cancelFollow(@Header("token") String token, @Query("modelId") Long modelId, @Query("type") String type);

    //获取我的所有收藏
    @GET("projectFollow/findAllMyFollow.ns")
    Observable<AllMyProjectFollow> getAllMyFollow(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit);

    //删除收藏条目
    @FormUrlEncoded
    @POST("projectFollow/deleteProduct.ns")
    Observable<DeleteProductModel> deleteAllProduct(@Header("token") String token, @Field("modelId") Long modelId, @Field("oid") Long oid, @Field("type") String type);

    //重新发布
    @FormUrlEncoded
    @POST("projectFollow/releaseAgain.ns")
    Observable<ForgotPasswordModel> releaseAgain(@Header("token") String token, @Field("modelId") int modelId, @Field("type") String type);

    //当前用户信息
    @GET("member/queryMemberInformation.ns")
    Observable<ChatUserInfoModel> getUserId(@Header("token") String token, @Query("oid") Long oid);


    /**
     * Requests the myFollow/findMemberInfo listing for one member, keyed by "oid" and a "type"
     * text. Both go into the query string, URL-encoded by Retrofit, so oid 42 with type "b"
     * requests myFollow/findMemberInfo.ns?oid=42&type=b, and a null for either is left out.
     * getBusinessMessage and the paged getBussinessPallet, getBussinessRecruit and
     * getBussinessShipDynamic calls below take the same kind of oid, so a single id can drive all
     * of these lookups for one member. Each subscription sends a new request; any caching of the
     * response is left to the caller.
     */
    @GET("myFollow/findMemberInfo.ns")
    Observable<BusinessPersonalInfoModel> getBusinessInfo(@Header("token") String token, @Query("oid") Long oid, @Query("type")String type);

    //商家信息
    @GET("myFollow/findBusinessMessage.ns")
    Observable<BussinessMsgModel> getBusinessMessage(@Header("token") String token, @Query("oid") Long oid);

    //商家发布的货盘
    @GET("myFollow/findAllPublicProduct.ns")
    Observable<PalletListModel> getBussinessPallet(@Header("token") String token, @Query("oid") Long oid, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit);

    //商家发布的招工
    @GET("myFollow/findAllRecruitByMember.ns")
    Observable<RecruitListModel> getBussinessRecruit(@Header("token") String token, @Query("oid") Long oid, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit);

    //商家发布的船舶动态
    @GET("myFollow/findShipDynamicByMember.ns")
    Observable<ShipDynamicListModel> getBussinessShipDynamic(@Header("token") String token, @Query("oid") Long oid, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit);


    /**
     * 工程项目模块下的所有接口
     */
    //关注项目
    @GET("project/addProjectFollow.ns")
    Observable<ForgotPasswordModel> addProjectFollow(@Header("token") String token, @Query("modelId") Long modelId);

    //获取用户发布的项目列表
    @GET("project/memberAllProject.ns")
    Observable<AllProjectModel> getAllProject(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit);

    //删除我发布的项目
    @FormUrlEncoded
    @POST("project/deleteMyReleaseProject.ns")
    Observable<DeleteStatusModel> deleteReleaseProject(@Header("token") String token, @Field("modelId") int modelId);

    /**
     * 工程找船模块
     */
    //关注用户找船
    @GET("ship/projectShip/addProjectShipFollow.ns")
    Observable<ForgotPasswordModel> addProjectShipFollow(@Header("token") String token, @Query("modelId") Long modelId);

    //获取用户发布的工程船舶列表
    @GET("ship/projectShip/memberAllProjectShip.ns")
    Observable<ProjectShipModel> getProjectShip(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit);

    //删除我发布的工程船舶
    @FormUrlEncoded
    @POST("ship/projectShip/deleteMyReleaseProjectShip.ns")
    Observable<DeleteStatusModel> deleteProjectShip(@Header("token") String token, @Field("modelId") int modelId);



    /**
     * 港口服务模块的所有接口
     */
    //关注港口服务
    @GET("port/service/addPortServiceFollow.ns")
    Observable<ForgotPasswordModel> addPortSeviceFollow(@Header("token") String token, @Query("modelId") Long modelId);

    //获取用户发布的港口服务
    @GET("port/service/memberAllPortService.ns")
    Observable<PortServiceModel> getPortService(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit);

    //发布港口服务
    @FormUrlEncoded
    @POST("port/service/releasePortService.ns")
    Observable<ForgotPasswordModel> portServicePublish(@Header("token") String token, @Field("portId") long portId, @Field("serviceTypeId") long serviceTypeId, @Field("sellerName") String sellerName, @Field("sellerAddress") String sellerAddress,
                                                       @Field("contacts") String contacts, @Field("contactNumber") String contactNumber, @Field("remarks") String remarks, @Field("fileIds") List<Long> fileIds);

    /**
     * Updates a port service listing on the releasePortService path that portServicePublish uses,
     * with "oid" added first. portId and serviceTypeId are primitive longs, so they are always
     * present in the body; passing a null Long object from calling code throws a
     * NullPointerException while unboxing, before any request is built. fileIds is a List<Long>
     * sent as repeated fields, so ids [5, 9] appear as fileIds=5&fileIds=9 and an empty list sends
     * no fileIds field, whereas most other publish calls take fileIds as one joined String.
     */
    @FormUrlEncoded
    @POST("port/service/releasePortService.ns")
    Observable<ForgotPasswordModel> portServiceUpdate(@Header("token") String token, @Field("oid") Long oid, @Field("portId") long portId, @Field("serviceTypeId") long serviceTypeId, @Field("sellerName") String sellerName, @Field("sellerAddress") String sellerAddress,
                                                      @Field("contacts") String contacts, @Field("contactNumber") String contactNumber, @Field("remarks") String remarks, @Field("fileIds") List<Long> fileIds);

    //删除我发布的港口服务
    @FormUrlEncoded
    @POST("port/service/deleteMyReleasePortService.ns")
    Observable<DeleteStatusModel> deletePortService(@Header("token") String token, @Field("modelId") int modelId);

    //港口服务商家详情
    @GET("port/service/findSellerDetails.ns")
    Observable<GaKouDetailModel> getGangKouDetail(@Header("token") String token, @Query("oid") String oid);



    /**
     * 加油船舶模块的所有接口
     */
    //关注加油船舶
    @GET("ship/gas/addGasShipFollow.ns")
    Observable<ForgotPasswordModel> addGasShipFollow(@Header("token") String token, @Query("modelId") Long modelId);

    //获取用户发布的加油船舶
    @GET("ship/gas/memberAllGasShip.ns")
    Observable<GasShipModel> getAllGasShip(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit);

    //发布加油船舶
    @FormUrlEncoded
    @POST("ship/gas/post/createGasShip.ns")
    Observable<ForgotPasswordModel> gasServicePublish(@Header("token") String token, @Field("shipName") String shipName, @Field("shipTonnage") String shipTonnage,
                                                      @Field("company") String company, @Field("servicePort") String servicePort, @Field("contacts") String contacts, @Field("contactNumber") String contactNumber,
                                                      @Field("remarks") String remarks, @Field("gasTypeList") String gasTypeList, @Field("fileIds") String fileIds);

    /**
     * Updates a gas ship listing on createGasShip.ns, the path gasServicePublish shares, adding
     * "oid" in front of the same fields in the same order. Two values here are text the caller has
     * to prepare: "gasTypeList" is a single String, so any list must be serialised before the call
     * in whatever form the endpoint reads, and "servicePort" is sent as text rather than as the
     * numeric portId that the port service calls send. A null oid drops the field and leaves the
     * body a publish call would build; fileIds is likewise one String.
     */
    @FormUrlEncoded
    @POST("ship/gas/post/createGasShip.ns")
    Observable<ForgotPasswordModel> gasServiceUpdate(@Header("token") String token, @Field("oid") Long oid, @Field("shipName") String shipName, @Field("shipTonnage") String shipTonnage,
                                                     @Field("company") String company, @Field("servicePort") String servicePort, @Field("contacts") String contacts, @Field("contactNumber") String contactNumber,
                                                     @Field("remarks") String remarks, @Field("gasTypeList") String gasTypeList, @Field("fileIds") String fileIds);

    //删除我发布的加油船舶
    @FormUrlEncoded
    @POST("ship/gas/deleteMyReleaseGasShip.ns")
    Observable<DeleteStatusModel> deleteGasShip(@Header("token") String token, @Field("modelId") int modelId);



    /**
     * 船舶配件模块下的所有接口
     */
    //关注船舶配件
    @GET("ship/parts/addShipPartsFollow.ns")
    Observable<ForgotPasswordModel> addShipPartsFollow(@Header("token") String token, @Query("modelId") Long modelId);

    //获取用户发布的船舶配件列表
    @GET("ship/parts/memberAllShipParts.ns")
    Observable<ShipPartsModel> getShipParts(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit);

    //获取船舶配件列表
    @FormUrlEncoded
    @POST("ship/parts/get/getShipPartsList.ns")
    Observable<ShipAccessoriesListModel> getShipList(@Header("token") String token, @Field("pageNo") Integer pageNo, @Field("limit") Integer limit, @Field("key") String locationKey, @Field("usedAndNew") String shipType);

    //获取配件搜索列表
    @GET("ship/parts/findAllPartsByType.ns")
    Observable<ShipAccessoriesListModel> getAccessoryFilter(@Header("token") String token, @Query("oid") Long oid, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit, @Query("usedAndNew") String usedType);

    //船舶配件详情
    @GET("ship/parts/get/getShipPartsDetails.ns")
    Observable<ShipAccessoriesDetailsModel> accessoriesDetails(@Header("token") String token, @Query("oid") Long oid);

    /**
     * Posts a new ship parts listing to addShipParts.ns, the path accessoriesUpdate also uses. The
     * names sent are the annotation strings, so "contact", "reamrk" and "businessLogoId" go out
     * spelled exactly so, and editing one changes the wire name rather than only the Java name.
     * usedAndNew is an Integer here while getShipList and getAccessoryFilter send usedAndNew as a
     * String; both render the same text, so 1 becomes usedAndNew=1 either way. The logo is one
     * Long file id, and productList is one String holding whatever product data the caller has
     * already serialised.
     */
    @FormUrlEncoded
    @POST("ship/parts/post/addShipParts.ns")
    Observable<ForgotPasswordModel> accessoriesPublish(@Header("token") String token, @Field("businessName") String businessName, @Field("businessAddress") String businessAddress,
                                                       @Field("contact") String contact, @Field("contactNumber") String contactNumber, @Field("mainProduct") String mainProduct,
                                                       @Field("businessLogoId") Long businessLogoId, @Field("productList") String productList, @Field("partsTypeId") Long partsTypeId, @Field("reamrk") String reamrk, @Field("usedAndNew") Integer usedAndNew);


    /**
     * Updates a parts listing on the same addShipParts path, with "oid" placed before the fields
     * accessoriesPublish sends, in the same order, so a null oid yields exactly the
     * accessoriesPublish body. businessLogoId and partsTypeId are Long objects and usedAndNew an
     * Integer, so a null drops each of those fields, while the String fields still send empty
     * values when given "". mainProduct and productList are neighbouring Strings, as are
     * businessName, businessAddress, contact and contactNumber, so arguments passed in the wrong
     * order compile and reach the wrong fields.
     */
    @FormUrlEncoded
    @POST("ship/parts/post/addShipParts.ns")
    Observable<ForgotPasswordModel> accessoriesUpdate(@Header("token") String token, @Field("oid") Long oid, @Field("businessName") String businessName, @Field("businessAddress") String businessAddress,
                                                      @Field("contact") String contact, @Field("contactNumber") String contactNumber, @Field("mainProduct") String mainProduct,
                                                      @Field("businessLogoId") Long businessLogoId, @Field("productList") String productList, @Field("partsTypeId") Long partsTypeId, @Field("reamrk") String reamrk, @Field("usedAndNew") Integer usedAndNew);

    //删除我发布的船舶配件
    @FormUrlEncoded
    @POST("ship/parts/deleteMyReleaseShipParts.ns")
    Observable<DeleteStatusModel> deleteShipParts(@Header("token") String token, @Field("modelId") int modelId);

    //其他服务
    @GET("otherService/findAllOtherService.ns")
    Observable<OthersServiceModel> getOthersService(@Header("token") String token);

    //获取客服电话
    @GET("otherService/findCustomer.ns")
    Observable<CustomerPhoneModel> getCustomerPhone(@Header("token")String token);

    //保存反馈信息
    @FormUrlEncoded
    @POST("feedback/addFeedback.ns")
    Observable<ForgotPasswordModel> feedBack(@Header("token") String token, @Field("opinions") String opinion, @Field("email") String email);

    //法律咨询
    @GET("service/findLegalAdvice.ns")
    Observable<LealConsultModel> getLawInfo(@Header("token") String token);

    //海事保险
    @GET("service/findInsurance.ns")
    Observable<InsuranceModel> getInsurance(@Header("token") String token);

    //获取反馈信息联系电话
    @GET("feedback/findFeedbackMobileTel.ns")
    Observable<FeedPhoneModel> getFeedBackPhone(@Header("token")String token);

    //快速维修
    @GET("service/findFastRepair.ns")
    Observable<FastFiedModel> fastRepair(@Header("token")String token);

    //天气通知
    @GET("service/findWeatherNotice.ns")
    Observable<WeatherInfoModel> getWeatherInfo(@Header("token")String token);

    //首页天气
    @GET("service/findWeather.ns")
    Observable<WeatherServiceModel> getWeatherService(@Header("token")String token);

    //天气情况
    @GET("service/findWeatherList.ns")
    Observable<WeatherServiceModel> findWeatherList(@Header("token")String token,@Query("pageNo") Integer pageNo, @Query("limit") Integer limit);


    /**
     * 船舶动态模块下的所有接口
     */
    //我的船舶列表
    @GET("ship/get/getShipList.ns")
    Observable<GetShipModel> getShip(@Header("token") String token);

    //删除船舶
    @GET("ship/get/deleteShip.ns")
    Observable<ForgotPasswordModel> deleteShip(@Header("token") String token, @Query("shipId") Long shipId);

    //修改我的船舶
    @FormUrlEncoded
    @POST("ship/updateMyShip.ns")
    Observable<LoginModel> updateMyShip(@Header("token") String token, @Field("oid") Long oid, @Field("shipName") String shipName, @Field("shipTonnage") Long shipTonnage,
                                        @Field("contact") String contact, @Field("moblie") String moblie, @Field("weixin") String weixin);

    //发布船舶动态信息
    @FormUrlEncoded
    @POST("ship/post/addShipDynamic.ns")
    Observable<GetShipModel> publishShipDynamic(@Header("token") String token, @Field("shipId") Long shipId, @Field("emptyLoadPortId") Long emptyLoadPortId, @Field("emptyLoadTime") String emptyLoadTime, @Field("routeId") Long routeId, @Field("tonnage") Long tonnage, @Field("companyName") String companyName, @Field("contact") String contact, @Field("moblie") String moblie, @Field("weixin") String weixin, @Field("remark") String remark);

    /**
     * Edits a ship dynamic entry by posting to addShipDynamic.ns, the same path as
     * publishShipDynamic, with "oid" inserted before the other fields. Both return GetShipModel,
     * whereas every other publish and update pair here returns ForgotPasswordModel. shipId,
     * emptyLoadPortId, routeId and tonnage are Long values dropped when null. emptyLoadTime is
     * sent as text in whatever form the caller formatted it, since nothing here converts a date.
     * "moblie" and "weixin" are the literal form field names, shared with updateMyShip and
     * addShip.
     */
    @FormUrlEncoded
    @POST("ship/post/addShipDynamic.ns")
    Observable<GetShipModel> updateShipDynamic(@Header("token") String token, @Field("oid") Long oid, @Field("shipId") Long shipId, @Field("emptyLoadPortId") Long emptyLoadPortId, @Field("emptyLoadTime") String emptyLoadTime, @Field("routeId") Long routeId, @Field("tonnage") Long tonnage, @Field("companyName") String companyName, @Field("contact") String contact, @Field("moblie") String moblie, @Field("weixin") String weixin, @Field("remark") String remark);

    //删除我发布的船舶动态
    @FormUrlEncoded
    @POST("ship/deleteMyReleaseShipDynamic.ns")
    Observable<DeleteStatusModel> deleteMyShipDynamic(@Header("token") String token, @Field("modelId") int modelId);

    //船舶动态搜索列表
    @FormUrlEncoded
    @POST("ship/get/getShipDynamicList.ns")
    Observable<ShipDynamicListModel> shipDynamicList(@Header("token") String token, @Field("pageNo") Integer pageNo, @Field("limit") Integer limit, @Field("key") String key);

    //根据吨位和航线筛选船舶动态
    @GET("ship/get/getShipDynamicScreen.ns")
    Observable<ShipDynamicListModel> shipDynamicFilter(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit, @Query("tonnageId") Long tonnageId, @Query("routeId") Long routeId);

    //船舶动态详情
    @GET("ship/get/getShipDynamicDetail.ns")
    Observable<ShipDynamicList> shipDynamicDetails(@Header("token") String token, @Query("oid") Long oid);


    //发布船舶维修服务信息
    @FormUrlEncoded
    @POST("shipMaintain/post/addShipMaintain.ns")
    Observable<ForgotPasswordModel> shipServicePublish(@Header("token") String token, @Field("portId") Long portId, @Field("businessName") String businessName, @Field("businessAddress") String businessAddress, @Field("serviceTypeId") Long serviceTypeId, @Field("contact") String contact, @Field("contactNumber") String contactNumber, @Field("businessLogoFileId") Long businessLogoFileId, @Field("reamrk") String reamrk, @Field("productList") String productList);

    /**
     * Updates a repair service listing on addShipMaintain.ns, the path shipServicePublish uses,
     * with "oid" added before the same fields in the same order. The logo field here is
     * "businessLogoFileId", whereas the parts calls name it "businessLogoId", so a logo id reused
     * between the two forms has to go to the differently named parameter. portId and serviceTypeId
     * are Long objects dropped when null, unlike portServiceUpdate, whose primitive longs are
     * always sent. productList is a single pre-serialised String, as in the parts calls.
     */
    @FormUrlEncoded
    @POST("shipMaintain/post/addShipMaintain.ns")
    Observable<ForgotPasswordModel> shipServiceUpdate(@Header("token") String token, @Field("oid") Long oid, @Field("portId") Long portId, @Field("businessName") String businessName, @Field("businessAddress") String businessAddress, @Field("serviceTypeId") Long serviceTypeId, @Field("contact") String contact, @Field("contactNumber") String contactNumber, @Field("businessLogoFileId") Long businessLogoFileId, @Field("reamrk") String reamrk, @Field("productList") String productList);

    //关注船舶维修服务
    @GET("shipMaintain/addShipMaintainFollow.ns")
    Observable<ForgotPasswordModel> addShipMaintainFollow(@Header("token") String token, @Query("modelId") Long modelId);

    //获取用户发布的船舶维修服务
    @GET("shipMaintain/memberAllShipMaintain.ns")
    Observable<ShipMaintainModel> getShipMaintain(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit);

    //删除我发布的船舶维修服务
    @FormUrlEncoded
    @POST("shipMaintain/deleteMyReleaseShipMaintain.ns")
    Observable<DeleteStatusModel> deleteShipMaintain(@Header("token") String token, @Field("modelId") int modelId);


    //获取应用分享地址
    @GET("service/shareUrl.ns")
    Observable<AppUrlModel> downLoadAPP();


    /**
     * Updates a pallet listing by posting to addProduct.ns, the path publishPallet uses. Its oid
     * is a primitive long sent as the second form field, right after productName, so it is always
     * present and cannot be left out the way the Long oid of the other update calls can; a null
     * Long passed from calling code throws while unboxing. floatLoadingDate, floatTonnage and
     * isPrice are Integers and tonnage and routeId Longs, each dropped when null. price is text,
     * so a value such as "3500" is sent as written, with isPrice as a separate number.
     */
    @FormUrlEncoded
    @POST("product/post/addProduct.ns")
    Observable<ForgotPasswordModel> updatePallet(@Header("token") String token, @Field("productName") String productName, @Field("oid") long oid, @Field("loadingDate") String loadingDate,
                                                 @Field("floatLoadingDate") Integer floatLoadingDate, @Field("tonnage") Long tonnage, @Field("floatTonnage") Integer floatTonnage, @Field("loadingPort") String loadingPort, @Field("dischargePort") String dischargePort,
                                                 @Field("routeId") Long routeId, @Field("price") String price,
                                                 @Field("contact") String contact, @Field("moblie") String moblie, @Field("weixin") String weixin, @Field("remark") String remark, @Field("isPrice") Integer isPrice);


    //发布货盘
    @FormUrlEncoded
    @POST("product/post/addProduct.ns")
    Observable<ForgotPasswordModel> publishPallet(@Header("token") String token, @Field("productName") String productName, @Field("loadingDate") String loadingDate, @Field("floatLoadingDate") Integer floatLoadingDate, @Field("tonnage") Long tonnage, @Field("floatTonnage") Integer floatTonnage, @Field("loadingPort") String loadingPort, @Field("dischargePort") String dischargePort,
                                                  @Field("routeId") Long routeId, @Field("price") String price, @Field("contact") String contact, @Field("moblie") String moblie, @Field("weixin") String weixin, @Field("remark") String remark, @Field("isPrice") Integer isPrice);


    //货物-船舶动态信息
    @GET("product/shipDynamicMatching.ns")
    Observable<PalletListModel> palletMatching(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit, @Query("oid") Long oid);

    //船舶动态-货物信息
    @GET("ship/productMatching.ns")
    Observable<ShipDynamicModel> productMatching(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit, @Query("oid") Long oid);

    //删除我发布的货盘
    @FormUrlEncoded
    @POST("product/deleteMyReleaseProduct.ns")
    Observable<DeleteStatusModel> deleteMyReleaseProduct(@Header("token") String token, @Field("modelId") int modelId);


    //获取配件服务类型
    @GET("ship/information/getAllShipPartsService.ns")
    Observable<ShipAccessoryModel> shipPartsService(@Header("token") String token);

    //加油船舶服务搜索列表
    @FormUrlEncoded
    @POST("ship/gas/findAllGasShip.ns")
    Observable<GasServeListModel> getGasShipList(@Header("token") String token, @Field("pageNo") Integer pageNo, @Field("limit") Integer limit, @Field("key") String locationKey);


    //加油船舶详情
    @GET("ship/gas/findGasShipDetails.ns")
    Observable<GasDetailsModel> getGasDetail(@Header("token") String token, @Query("oid") Long oid);

    /**
     * 船舶出售相应模块的所有接口
     */
    //关注用户出售船舶
    @GET("ship/sell/addShipSellFollow.ns")
    Observable<ForgotPasswordModel> addShipSellFollow(@Header("token") String token, @Query("modelId") Long modelId);

    //获取用户发布的出售船舶列表
    @GET("ship/sell/memberAllShipSell.ns")
    Observable<ShipSellModel> getShipSell(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit);

    //删除我发布的出售船舶
    @FormUrlEncoded
    @POST("ship/sell/deleteMyReleaseShipSell.ns")
    Observable<DeleteStatusModel> deleteShipSell(@Header("token") String token, @Field("modelId") int modelId);

    //出售船舶详情
    @GET("ship/sell/findShipSellById.ns")
    Observable<ShipSaleDetailsModel> shipSaleDetail(@Header("token") String token, @Query("oid") Long oid);


    //获取船舶维修服务种类
    @GET("ship/information/getAllMaintainService.ns")
    Observable<ShipAccessoryModel> getMaintainService(@Header("token") String token);


    /**
     * 船舶求购相应模块下的接口使用
     */
    //关注用户求购船舶
    @GET("ship/buy/addShipBuyFollow.ns")
    Observable<ForgotPasswordModel> addShipBuyFollow(@Header("token") String token, @Query("modelId") Long modelId);

    //获取用户发布的求购船舶列表
    @GET("ship/buy/memberAllShipBuy.ns")
    Observable<ShipBuyModel> getShipBuy(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit);

    //删除我发布的求购船舶
    @FormUrlEncoded
    @POST("ship/buy/deleteMyReleaseShipBuy.ns")
    Observable<DeleteStatusModel> deleteShipBuy(@Header("token") String token, @Field("modelId") int modelId);

    //求购船舶详情
    @GET("ship/buy/findShipBuyById.ns")
    Observable<ShipBuyDetailsModel> shipBuyDetail(@Header("token") String token, @Query("oid") Long oid);

    //出售船舶搜索列表
    @FormUrlEncoded
    @POST("ship/sell/findAllShipSellOrSearchShipSell.ns")
    Observable<ShipRentListModel> shipSaleList(@Header("token") String token, @Field("pageNo") String pageNo, @Field("limit") String limit, @Field("key") String locationKey);

    //根据吨位和航线筛选货盘
    @GET("product/findProductByScreen.ns")
    Observable<PalletListModel> palletSearch(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit, @Query("tonnageId") Long tonnageId, @Query("routeId") Long routeId);

    //货物详情
    @GET("product/get/getProductDetailById.ns")
    Observable<GoodsDetailsModel> palletDetail(@Header("token") String token, @Query("oid") Long oid);

    //获取用户发布的货盘
    @GET("product/memberAllProduct.ns")
    Observable<PublicPalletModel> getAllProduct(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit);

    /**
     * Posts a new crew recruitment to recruit/createRecruit.ns, the path recruitUpdate also uses.
     * Ship grade and post are sent as Long ids (shipGradeId, postId), salary as an Integer, and
     * the remaining values as Strings, including shipTonnage. Null ids or a null salary are left
     * out of the form entirely, while an empty String is still sent. Because salary is an Integer,
     * user input such as "8000" has to be parsed before the call, and text that is not a number
     * cannot reach it. Unlike most publish calls there is no fileIds field.
     */
    @FormUrlEncoded
    @POST("recruit/createRecruit.ns")
    Observable<ForgotPasswordModel> recruitPublish(@Header("token") String token, @Field("company") String company, @Field("shipName") String shipName,
                                                   @Field("shipHarbor") String shipHarbor, @Field("shipTonnage") String shipTonnage, @Field("shipGradeId") Long shipGradeId,
                                                   @Field("workPlace") String workPlace, @Field("postId") Long postId, @Field("salary") Integer salary, @Field("contacts") String contacts,
                                                   @Field("contactNumber") String contactNumber, @Field("remarks") String remarks);


    //获取用户发布的招工列表
    @GET("recruit/findAllRecruitByMember.ns")
    Observable<AllRecruitModel> getAllRecruit(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit);

    /**
     * Updates a recruitment through the same createRecruit path, with "oid" inserted after the
     * token and before the fields recruitPublish sends in the same order. A recruitPublish call
     * therefore becomes an update by adding the oid argument, and a null oid leaves the body
     * identical to recruitPublish's. company, shipName, shipHarbor and shipTonnage are consecutive
     * Strings, as are contacts, contactNumber and remarks, so a swapped pair compiles and sends
     * each value under the other's name; only the Long and Integer positions are checked by the
     * compiler.
     */
    @FormUrlEncoded
    @POST("recruit/createRecruit.ns")
    Observable<ForgotPasswordModel> recruitUpdate(@Header("token") String token, @Field("oid") Long oid, @Field("company") String company, @Field("shipName") String shipName,
                                                  @Field("shipHarbor") String shipHarbor, @Field("shipTonnage") String shipTonnage, @Field("shipGradeId") Long shipGradeId,
                                                  @Field("workPlace") String workPlace, @Field("postId") Long postId, @Field("salary") Integer salary, @Field("contacts") String contacts,
                                                  @Field("contactNumber") String contactNumber, @Field("remarks") String remarks);

    ////招工搜索列表
    @FormUrlEncoded
    @POST("recruit/findAllRecruit.ns")
    Observable<RecruitListModel> recruitList(@Header("token") String token, @Field("pageNo") String pageNo, @Field("limit") String limit, @Field("key") String key);

    ////招工筛选
    @GET("recruit/findByGradeOrPost.ns")
    Observable<RecruitListModel> recruitFilter(@Header("token") String token, @Query("gradeId") Long gradeId, @Query("postId") Long postId, @Query("pageNo") String pageNo, @Query("limit") String limit);

    //   招工详情
    @GET("recruit/findRecruitById.ns")
    Observable<RecruitDataModel> recruitDetail(@Header("token") String token, @Query("oid") Long oid);

    //删除我发布的招工
    @FormUrlEncoded
    @POST("recruit/deleteMyReleaseRecruit.ns")
    Observable<DeleteStatusModel> deleteReleaseRecruit(@Header("token") String token, @Field("modelId") int modelId);

    //   应聘接口
    @FormUrlEncoded
    @POST("jobWanted/createJobWanted.ns")
    Observable<ForgotPasswordModel> jobWantedPublish(@Header("token") String token, @Field("name") String name, @Field("origin") String origin,
                                                     @Field("crewGradeId") String crewGradeId, @Field("fileIds") String fileIds, @Field("postId") String postId, @Field("age") Integer age,
                                                     @Field("salary") String salary, @Field("contactNumber") String contactNumber, @Field("workExperience") String workExperience,
                                                     @Field("remarks") String remarks);

    /**
     * Updates a job-wanted post on jobWanted/createJobWanted.ns, the path jobWantedPublish also
     * uses, with "oid" inserted first and the rest in publish order. crewGradeId and postId are
     * Strings here, while wantedFilter sends crewGradeId and postId as Long query values, so a
     * numeric id has to be turned into text before it reaches this call; 12L becomes "12". age is
     * the only Integer, so a null age drops that field, and salary is text. fileIds is one joined
     * String, as in jobWantedPublish.
     */
    @FormUrlEncoded
    @POST("jobWanted/createJobWanted.ns")
    Observable<ForgotPasswordModel> jobWantedUpdate(@Header("token") String token, @Field("oid") Long oid, @Field("name") String name, @Field("origin") String origin,
                                                    @Field("crewGradeId") String crewGradeId, @Field("fileIds") String fileIds, @Field("postId") String postId, @Field("age") Integer age,
                                                    @Field("salary") String salary, @Field("contactNumber") String contactNumber, @Field("workExperience") String workExperience,
                                                    @Field("remarks") String remarks);

    //     求职搜索
    @GET("jobWanted/findJobWantedScreen.ns")
    Observable<JobFindListModel> wantedFilter(@Header("token") String token, @Query("crewGradeId") Long crewGradeId, @Query("postId") Long postId, @Query("pageNo") String pageNo, @Query("limit") String limit);

    //     求职详情
    @GET("jobWanted/findJobWantedDetails.ns")
    Observable<JobFindModel> jobWantedDetails(@Header("token") String token, @Query("oid") Long oid);

    //删除我发布的求职
    @FormUrlEncoded
    @POST("jobWanted/deleteMyReleaseWanted.ns")
    Observable<DeleteStatusModel> deleteReleaseWanted(@Header("token") String token, @Field("modelId") int modelId);


    /**
     * Posts a new rental request to ship/wanted/createWanted.ns, shared with wantedUpdate. Tonnage
     * and price are ranges, each bound sent as its own text field: start "100" and end "500"
     * become shipTonnageStart=100&shipTonnageEnd=500. A null bound is left out, so passing null
     * for one side sends only the other bound. Unlike wantedUpdate there is no "shipType" text,
     * only "shipTypeId". saleWantedPublish posts the same field set, with the same parameter
     * order, to the ship/buy path instead.
     */
    @FormUrlEncoded
    @POST("ship/wanted/createWanted.ns")
    Observable<ForgotPasswordModel> wantedPublish(@Header("token") String token, @Field("shipTypeId") Long shipTypeId, @Field("shipTonnageStart") String shipTonnageStart,
                                                  @Field("shipTonnageEnd") String shipTonnageEnd, @Field("shipLife") String shipLife, @Field("model") String model, @Field("priceStart") String priceStart,
                                                  @Field("priceEnd") String priceEnd, @Field("contacts") String contacts, @Field("contactNumber") String contactNumber,
                                                  @Field("remarks") String remarks);

    /**
     * Updates a rental request on createWanted.ns with "oid" and a "shipType" text field that
     * wantedPublish does not send. shipType sits between shipTypeId and the tonnage range, so the
     * positional order differs from wantedPublish by more than the leading oid. shipType,
     * shipTonnageStart, shipTonnageEnd, shipLife and model are consecutive Strings, so a value
     * placed one slot off compiles and is sent under the neighbouring field name. A null oid drops
     * that field and leaves the wantedPublish fields plus shipType.
     */
    @FormUrlEncoded
    @POST("ship/wanted/createWanted.ns")
    Observable<ForgotPasswordModel> wantedUpdate(@Header("token") String token, @Field("oid") Long oid, @Field("shipTypeId") Long shipTypeId,
                                                 @Field("shipType") String shipType, @Field("shipTonnageStart") String shipTonnageStart, @Field("shipTonnageEnd") String shipTonnageEnd,
                                                 @Field("shipLife") String shipLife, @Field("model") String model, @Field("priceStart") String priceStart, @Field("priceEnd") String priceEnd,
                                                 @Field("contacts") String contacts, @Field("contactNumber") String contactNumber, @Field("remarks") String remarks);

    //关注用户求租
    @GET("ship/wanted/addShipWantedFollow.ns")
    Observable<ForgotPasswordModel> addShipWantedFollow(@Header("token") String token, @Query("modelId") Long modelId);

    //获取用户发布的求租列表
    @GET("ship/wanted/memberAllWanted.ns")
    Observable<AllWantedModel> getAllWanted(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit);

    //求租搜索列表
    @FormUrlEncoded
    @POST("ship/wanted/findAllWanted.ns")
    Observable<ShipWantedListModel> queryWanted(@Header("token") String token, @Field("pageNo") Integer pageNo, @Field("limit") Integer limit, @Field("key") String key);

    //根据船舶类型搜索求租
    @GET("ship/wanted/findAllByShipType.ns")
    Observable<ShipWantedListModel> findAllShipType(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit, @Query("oid") Long oid);

    //求租详情
    @GET("ship/wanted/findWantedById.ns")
    Observable<ShipWantedDataModel> wantedDetails(@Header("token") String token, @Query("oid") Long oid);

    //删除我发布的求租
    @FormUrlEncoded
    @POST("ship/wanted/deleteMyReleaseShipWanted.ns")
    Observable<DeleteStatusModel> deleteShipWanted(@Header("token") String token, @Field("modelId") int modelId);

    /**
     * Posts a ship-for-sale listing to createShipSell.ns, the path shipSaleUpdate shares. Its
     * fields match rentPublish one for one, in the same order, with shipName first and no
     * "shipType" text, so the same argument list fits either call and only the path and the
     * listing it lands in differ. shipPrice and the measurements are text sent as given, an empty
     * String producing an empty field and null dropping it, and fileIds is a single joined String.
     */
    @FormUrlEncoded
    @POST("ship/sell/createShipSell.ns")
    Observable<ForgotPasswordModel> shipSalePublish(@Header("token") String token, @Field("shipName") String shipName, @Field("shipTypeId") Long shipTypeId,
                                                    @Field("shipTonnage") String shipTonnage, @Field("shipLife") String shipLife, @Field("model") String model, @Field("shipLong") String shipLong, @Field("shipWidth") String shipWidth,
                                                    @Field("shipDeep") String shipDeep, @Field("shipDraft") String shipDraft, @Field("shipPrice") String shipPrice, @Field("contacts") String contacts, @Field("contactNumber") String contactNumber,
                                                    @Field("remarks") String remarks, @Field("fileIds") String fileIds);

    /**
     * Updates a sale listing on createShipSell.ns, with "oid" first and "shipType" text added. Its
     * field set and order match rentUpdate exactly, shipTypeId before shipName, so the two updates
     * differ only in path, while their publish counterparts put shipName first. A call built from
     * shipSalePublish arguments therefore needs reordering as well as the two extra values. A null
     * oid drops the field and leaves a publish body plus shipType.
     */
    @FormUrlEncoded
    @POST("ship/sell/createShipSell.ns")
    Observable<ForgotPasswordModel> shipSaleUpdate(@Header("token") String token, @Field("oid") Long oid, @Field("shipTypeId") Long shipTypeId,
                                                   @Field("shipName") String shipName, @Field("shipType") String shipType,
                                                   @Field("shipTonnage") String shipTonnage, @Field("shipLife") String shipLife, @Field("model") String model, @Field("shipLong") String shipLong,
                                                   @Field("shipWidth") String shipWidth, @Field("shipDeep") String shipDeep, @Field("shipDraft") String shipDraft, @Field("shipPrice") String shipPrice, @Field("contacts") String contacts,
                                                   @Field("contactNumber") String contactNumber, @Field("remarks") String remarks, @Field("fileIds") String fileIds);


    /**
     * Posts a new purchase request to ship/buy/createShipBuy.ns, shared with saleWantedUpdate. Its
     * parameters repeat wantedPublish field for field and in the same order, so the two calls
     * accept an identical argument list and differ only in path. As there, each range bound is
     * separate text, for example priceStart "20" and priceEnd "50" become
     * priceStart=20&priceEnd=50, and a null bound is simply absent from the body.
     */
    @FormUrlEncoded
    @POST("ship/buy/createShipBuy.ns")
    Observable<ForgotPasswordModel> saleWantedPublish(@Header("token") String token, @Field("shipTypeId") Long shipTypeId, @Field("shipTonnageStart") String shipTonnageStart,
                                                      @Field("shipTonnageEnd") String shipTonnageEnd, @Field("shipLife") String shipLife, @Field("model") String model, @Field("priceStart") String priceStart,
                                                      @Field("priceEnd") String priceEnd, @Field("contacts") String contacts, @Field("contactNumber") String contactNumber,
                                                      @Field("remarks") String remarks);


    /**
     * Updates a purchase request on createShipBuy.ns, adding "oid" and a "shipType" text field.
     * The parameter list matches wantedUpdate exactly, so the same positional care applies:
     * shipType sits between shipTypeId and shipTonnageStart, and the run of String fields after it
     * compiles even when misordered. A null oid leaves the saleWantedPublish fields plus shipType.
     */
    @FormUrlEncoded
    @POST("ship/buy/createShipBuy.ns")
    Observable<ForgotPasswordModel> saleWantedUpdate(@Header("token") String token, @Field("oid") Long oid, @Field("shipTypeId") Long shipTypeId,
                                                     @Field("shipType") String shipType, @Field("shipTonnageStart") String shipTonnageStart, @Field("shipTonnageEnd") String shipTonnageEnd,
                                                     @Field("shipLife") String shipLife, @Field("model") String model, @Field("priceStart") String priceStart, @Field("priceEnd") String priceEnd,
                                                     @Field("contacts") String contacts, @Field("contactNumber") String contactNumber, @Field("remarks") String remarks);


    /**
     * Posts a new ship auction to ship/auction/createAuction.ns, shared with shipAutionUpdate.
     * shipTypeId is an Integer here but a Long in shipAutionUpdate; both send the same text, such
     * as shipTypeId=7, but a Long id held by the caller must be narrowed with intValue before this
     * call, and values above 2147483647 cannot pass through it. contacts, auctionPrice and
     * contactNumber come in that order, so price sits between the two contact fields. auctionTime
     * is text formatted by the caller, and fileIds is one joined String.
     */
    @FormUrlEncoded
    @POST("ship/auction/createAuction.ns")
    Observable<ForgotPasswordModel> shipAutionPublish(@Header("token") String token, @Field("shipName") String shipName, @Field("shipTypeId") Integer shipTypeId,
                                                      @Field("shipTonnage") String shipTonnage, @Field("shipLife") String shipLife, @Field("model") String model, @Field("shipLong") String shipLong, @Field("shipWidth") String shipWidth,
                                                      @Field("shipDeep") String shipDeep, @Field("shipDraft") String shipDraft, @Field("contacts") String contacts, @Field("auctionPrice") String auctionPrice, @Field("contactNumber") String contactNumber,
                                                      @Field("remarks") String remarks, @Field("fileIds") String fileIds, @Field("auctionCompany") String auctionCompany, @Field("auctionTime") String auctionTime,
                                                      @Field("auctionWebsite") String auctionWebsite, @Field("auctionAddress") String auctionAddress, @Field("auctionSuggest") String auctionSuggest, @Field("horsepower") String horsepower, @Field("manufacturer") String manufacturer);

    /**
     * Updates an auction on the same createAuction path, with "oid" first and the remaining fields
     * in shipAutionPublish's order. The only type change is shipTypeId, a Long here against an
     * Integer in the publish call, so an id in a Long variable passes directly to this call but
     * not to the other. Every later field is a String, from shipTonnage to manufacturer, so a
     * misplaced argument compiles and is sent under the wrong name. A null oid drops the field and
     * leaves the shipAutionPublish body.
     */
    @FormUrlEncoded
    @POST("ship/auction/createAuction.ns")
    Observable<ForgotPasswordModel> shipAutionUpdate(@Header("token") String token, @Field("oid") Long oid, @Field("shipName") String shipName, @Field("shipTypeId") Long shipTypeId,
                                                     @Field("shipTonnage") String shipTonnage, @Field("shipLife") String shipLife, @Field("model") String model, @Field("shipLong") String shipLong,
                                                     @Field("shipWidth") String shipWidth, @Field("shipDeep") String shipDeep, @Field("shipDraft") String shipDraft, @Field("contacts") String contacts,
                                                     @Field("auctionPrice") String auctionPrice, @Field("contactNumber") String contactNumber,
                                                     @Field("remarks") String remarks, @Field("fileIds") String fileIds, @Field("auctionCompany") String auctionCompany, @Field("auctionTime") String auctionTime,
                                                     @Field("auctionWebsite") String auctionWebsite, @Field("auctionAddress") String auctionAddress, @Field("auctionSuggest") String auctionSuggest, @Field("horsepower") String horsepower, @Field("manufacturer") String manufacturer);

    //关注船舶拍卖
    @GET("ship/auction/addShipAuctionFollow.ns")
    Observable<ForgotPasswordModel> addShipAuctionFollow(@Header("token") String token, @Query("modelId") Long modelId);

    //获取用户发布的船舶拍卖
    @GET("ship/auction/memberAllAuction.ns")
    Observable<AllAuctionModel> getAllAuction(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit);

    //船舶拍卖搜索列表
    @FormUrlEncoded
    @POST("ship/auction/findAllAuction.ns")
    Observable<ShipAuctionListModel> shipAuctionList(@Header("token") String token, @Field("pageNo") Integer pageNo, @Field("limit") Integer limit, @Field("key") String key);

    //根据船舶类型搜索船舶拍卖
    @GET("ship/auction/findByTypeId.ns")
    Observable<ShipAuctionListModel> findBuTypeId(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit, @Query("typeId") Long typeId);

    //船舶拍卖详情
    @GET("ship/auction/findAuctionById.ns")
    Observable<ShipAcutionDetailsModel> shipAuctionDetails(@Header("token") String token, @Query("oid") Long oid);

    //删除我发布的船舶拍卖
    @FormUrlEncoded
    @POST("ship/auction/deleteMyReleaseShipAuction.ns")
    Observable<DeleteStatusModel> deleteShipAuction(@Header("token") String token, @Field("modelId") int modelId);





    //货盘搜索列表
    @FormUrlEncoded
    @POST("product/get/getProductList.ns")
    Observable<PalletListModel> palletList(@Header("token") String token, @Field("pageNo") Integer pageNo, @Field("limit") Integer limit, @Field("key") String locationKey);

    //搜索求购列表
    @FormUrlEncoded
    @POST("ship/buy/findAllBuyOrSearch.ns")
    Observable<ShipBuyListModel> shipBuyList(@Header("token") String token, @Field("pageNo") String pageNo, @Field("limit") String limit, @Field("key") String key);

    //根据船舶类型搜索求购列表
    @GET("ship/buy/findShipBuyByShipType.ns")
    Observable<ShipBuyListModel> findShipBuyByShipType(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit, @Query("shipTypeId") Long shipTypeId);

    //申请置顶
    @FormUrlEncoded
    @POST("topManager/applyTop.ns")
    Observable<ForgotPasswordModel> applyTop(@Header("token") String token, @Field("modelId") Long modelId, @Field("model") String model);

    //我关注的商家列表
    @GET("myFollow/findMyFollowBusiness.ns")
    Observable<AttentionShipModel> getMyFollowBusiness(@Header("token") String token, @Query("pageNo") long pageNo, @Query("limit") long limit);

    //获取服务列表/port/service/ServiceByPortAndService.ns
    @GET("port/service/ServiceByPortAndService.ns")
    Observable<ServiceListModel> getPortAndService(@Header("token") String token, @Query("pageNo") String pageNo, @Query("limit") String limit, @Query("oid") String oid, @Query("serviceId") String serviceId);

    //修改密码/member/put/updatePassword.ns
    @FormUrlEncoded
    @POST("member/put/updatePassword.ns")
    Observable<ModifyPwdModel> modifyPassword(@Header("token") String token, @Field("password") String password, @Field("newPassword") String newPassword);

    //消息通知/misdeeds/findSystemNews.ns
    @GET("misdeeds/findSystemNews.ns")
    Observable<SystemMessageModel> getSystemNews(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit);

    //删除系统消息/misdeeds/deleteSystemNews.ns
    @FormUrlEncoded
    @POST("misdeeds/deleteSystemNews.ns")
    Observable<ForgotPasswordModel> deleteSystemNews(@Header("token") String token, @Field("oid") Long oid, @Field("type") String type);

    //签到/shopping/sign.ns
    @GET("shopping/sign.ns")
    Observable<ForgotPasswordModel> sign(@Header("token") String token);

    //积分记录/shopping/findMemberIntegrals.ns
    @GET("shopping/findMemberIntegrals.ns")
    Observable<IntegralRecordModel> getIntegralRecord(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit);

    //获取当前积分/member/findIntegral.ns
    @GET("member/findIntegral.ns")
    Observable<CurrentIntegralModel> getCurrentIntegral(@Header("token") String token);

    //礼品详情/shopping/findGiftDetails.ns
    @GET("shopping/findGiftDetails.ns")
    Observable<ShopGiftDetailModel> getShopGiftDetail(@Header("token") String token, @Query("oid") Long oid);


    //获取当前可兑换的礼品/shopping/findAllGift.ns
    @GET("shopping/findAllGift.ns")
    Observable<ShopGiftListModel> getShopGiftList(@Query("pageNo") Integer pageNo, @Query("limit") Integer limit);

    //获取当前礼品兑换banner/shopping/findAllShoppingBanner.ns
    @GET("shopping/findAllShoppingBanner.ns")
    Observable<BannerNoDetails> getShopBanner();

    //获取当前礼品兑换banner/shopping/findAllShoppingBannerN.ns
    @GET("shopping/findAllShoppingBannerN.ns")
    Observable<BannerModel> getShopBannerN();

    //礼品兑换/shopping/order/createOrder.ns
    @FormUrlEncoded
    @POST("shopping/order/createOrder.ns")
    Observable<ForgotPasswordModel> exchangGift(@Header("token") String token, @Field("receivedMan") String receivedMan, @Field("mobileTel") String mobileTel, @Field("region") String region, @Field("detailsAddress") String detailsAddress, @Field("integral") Integer integral, @Field("giftId") Long giftId);

    //兑换记录查询/shopping/order/findMyOrders.ns
    @GET("shopping/order/findMyOrders.ns")
    Observable<ExchangeShopDetailsModel> exchangeShop(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit);

    //获取用户发布的船舶动态/ship/memberShipDynamic.ns
    @GET("ship/memberShipDynamic.ns")
    Observable<ShipDynamicModel> getShipDynamic(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit);

    //获取有权限的聊天群
    @GET("http://shipping-api.example/chatGroup/findAllGroup.ns")
    Observable<GroupChat> findAllGroup(@Header("token") String token);

    //加入群
    @GET("http://shipping-api.example/chatGroup/joinGroup.ns")
    Observable<ForgotPasswordModel> joinChat(@Header("token") String token, @Query("groupId") Long groupId);

    //退群
    @GET("http://shipping-api.example/chatGroup/exitGroup.ns")
    Observable<ForgotPasswordModel> exitChat(@Header("token") String token, @Query("groupId") Long groupId);

    //添加船舶
    @FormUrlEncoded
    @POST("ship/post/addShip.ns")
    Observable<LoginModel> addShip(@Header("token") String token, @Field("shipName") String shipName, @Field("shipTonnage") Long shipTonnage,
                                   @Field("contact") String contact, @Field("moblie") String moblie, @Field("weixin") String weixin, @Field("oid") Long oid);

    //删除船舶信息/shipInfo/deleteShipInfo.ns
    @FormUrlEncoded
    @POST("http://shipping-api.example/V2/shipInfo/deleteShipInfo.ns")
    Observable<AddShipMModel> deleteShipInfo(@Header("token") String token, @Field("oid") String oid);

    //查询船舶信息/shipInfo/findShipInfo.ns
    @FormUrlEncoded
    @POST("http://shipping-api.example/V2/shipInfo/findShipInfo.ns")
    Observable<AddShipMModel> addShip(@Header("token") String token, @Field("_data") String _data);

    //添加查询/shipInfo/findShipMonitor.ns
    @FormUrlEncoded
    @POST("http://shipping-api.example/V2/shipInfo/findShipMonitor.ns")
    Observable<AddMonitorModel> addShipMonitor(@Header("token") String token, @Field("_data") String _data);

    //关注或取消关注商家
    @GET("myFollow/followOrCancel.ns")
    Observable<ShipAteetionModel> followOrCancel(@Header("token") String token, @Query("businessId") String businessId, @Query("states") String states);

    //获取当前最新版本接口
    @GET("service/findEdition.ns")
    Observable<VersionModel> getVersion();

    //修改头像
    @FormUrlEncoded
    @POST("member/updateHeadPortrait.ns")
    Observable<HeadImageModel> updateHeadImage(@Header("token") String token, @Field("fileId") long fileId);

    //修改个人信息
    @FormUrlEncoded
    @POST("member/updatePersonalInformation.ns")
    Observable<PersonInfoModel> updatePersonInfo(@Header("token") String token, @Field("content") String content, @Field("type") String type);

    //修改用户角色
    @GET("member/updateMemberRole.ns")
    Observable<ForgotPasswordModel> updateRole(@Header("token") String token, @Query("roleId") String roleId);

    //使用说明列表
    @GET("instruction/findAllInstructions.ns")
    Observable<UsedDescModel> getUsedDesList(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit);

    //下载网络图片
    @GET
    Observable<ResponseBody> downloadPicFromNet(@Url String url);


}
