/*
 * Forwards each call of the Api interface, unchanged, to the Api object that
 * HttpService.instance().getApi() returns. No argument is transformed, checked or logged, and the
 * resulting rx Observable is returned as is. get() lazily creates one shared ApiImp, and genApi()
 * looks the Api up again on every call instead of storing it, so ApiImp keeps no state beyond that
 * static instance. Arguments are forwarded by position, so the order in each delegating call must
 * match the parameter order of the Api method it calls. Failures, retries and threading come from
 * the Api object and its Observables, not from this class.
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
import retrofit2.http.Header;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

import util.T;

/**
 * Callers can use ApiImp.get() wherever an Api is expected. There are no instance fields and no
 * constructor is declared, so any instance made through the implicit constructor behaves exactly
 * like the shared one.
 */
public class ApiImp implements Api {

    /**
     * The Api is not cached in a field, so each request uses whatever
     * HttpService.instance().getApi() returns at that moment. If HttpService hands out a different
     * Api later, later calls here follow it with no change to this class.
     */
    private Api genApi() {
        return HttpService.instance().getApi();
    }

    /**
     * Stays null until the first get(), then holds the instance that later get() calls return.
     */
    private static  ApiImp mApiImp;

    public static ApiImp get(){

        // The first call finds null and constructs the instance. Every later call skips this
        // branch and returns the same object, because nothing here ever sets the field back to
        // null.
        if (mApiImp==null){
            mApiImp = new ApiImp();
        }
        return mApiImp;

    }

    @Override
    public Observable<ResponseBody> downloadPicFromNet(String url) {
        // Takes a complete url rather than an id and yields the raw ResponseBody, so the caller
        // reads the bytes itself; under OkHttp a ResponseBody has to be closed once it has been
        // consumed.
        return genApi().downloadPicFromNet(url);
    }

    /**
     * fileIds holds the server ids of the files. saveDoc below takes a raw List, so its element
     * type is not checked at compile time.
     */
    @Override
    public Observable<SaveDocModel> deletDoc(String token, List<Long> fileIds,String type) {
        // The caller's list reference is passed straight through, neither copied nor checked, so
        // an empty or null list reaches the Api call exactly as given.
        return genApi().deletDoc(token, fileIds, type);
    }

    @Override
    public Observable<UpdatePhotoModel> upLoadFile(String token, MultipartBody.Part part) {
        // Sends one prepared MultipartBody.Part, whose part name, media type and content the
        // caller builds. fileUpdate takes the same kind of input and returns the same
        // UpdatePhotoModel type.
        return genApi().upLoadFile(token, part);
    }

    @Override
    public Observable<SaveDocModel> saveDoc(String token, List fileIds,String type) {
        // Same token, list and type shape as deletDoc, and the same SaveDocModel result type, so
        // the result type alone does not show whether documents were saved or deleted.
        return genApi().saveDoc(token, fileIds, type);
    }

    @Override
    public Observable<DocListModel> getDocList(String token, Integer pageNo, Integer limit,String type) {
        // pageNo and limit are boxed Integers, so null is accepted and forwarded; no default page
        // or size is applied here.
        return genApi().getDocList(token, pageNo, limit, type);
    }

    @Override
    public Observable<GroupChat> findAllGroup(String token) {
        // Token-only read; the GroupChat result is returned without filtering.
        return genApi().findAllGroup(token);
    }

    @Override
    public Observable<ForgotPasswordModel> joinChat(@Header("token") String token, @Query("groupId") Long groupId) {
        // joinChat and exitChat take the same token and groupId and both return
        // ForgotPasswordModel, so a subscriber cannot tell the two apart by result type.
        return genApi().joinChat(token, groupId);
    }

    @Override
    public Observable<ForgotPasswordModel> exitChat(@Header("token") String token, @Query("groupId") Long groupId) {
        return genApi().exitChat(token, groupId);

    }

    @Override
    public Observable<RegisterRequestModel> register(@Field("mobileTel") String mobileTel, @Field("password") String password, @Field("code")  String code, @Field("referee") String referee, @Field("roleId") String roleId) {
        // Forwards mobileTel, password, code, referee and roleId in that order. All five are
        // Strings, so swapping two of them in this call still compiles and only surfaces as a
        // wrong request.
        return genApi().register(mobileTel, password, code, referee, roleId);
    }

    @Override
    public Observable<LoginModel> login(@Field("mobileTel") String mobileTel, @Field("password") String password) {
        // No token is passed, unlike most calls here. Token-bearing methods take the token as a
        // String argument from the caller, and nothing in this class stores a token.
        return genApi().login(mobileTel, password);
    }

    @Override
    public Observable<LoginModel> getCode(String phoneNumber, String type) {
        // Returns the same LoginModel type as login, so a subscriber parses both responses with
        // one model.
        return genApi().getCode(phoneNumber, type);
    }

    @Override
    public Observable<HeadImageModel> updateHeadImage(@Header("token") String token, @Field("fileId") long fileId) {
        // fileId is a primitive long, so a caller holding a null Long gets a NullPointerException
        // from unboxing before this method runs.
        return genApi().updateHeadImage(token, fileId);
    }

    @Override
    public Observable<PersonInfoModel> updatePersonInfo(String token, String content, String type) {
        // content and type are passed through unchanged; this class keeps no mapping from type
        // values to profile fields.
        return genApi().updatePersonInfo(token, content, type);
    }

    @Override
    public Observable<ForgotPasswordModel> changePassword(@Header("token")  String token, @Field("mobileTel") String mobileTel, @Field("password")  String password, @Field("code")  String code) {
        // Unlike modifyPassword, this sends the mobile number and a code alongside the new
        // password rather than the current password.
        return genApi().changePassword(token, mobileTel, password, code);
    }

    @Override
    public Observable<ModifyPwdModel> modifyPassword(@Header("token")  String token, @Field("password") String  password, @Field("newPassword") String newPassword) {
        // Sends the current password and the new one in that order. Both are Strings, so reversing
        // them compiles and would send the values under each other's field names.
        return genApi().modifyPassword(token, password, newPassword);
    }

    @Override
    public Observable<ForgotPasswordModel> publishPallet(@Header("token") String token, @Field("productName") String productName, @Field("loadingDate") String loadingDate,@Field("floatLoadingDate") Integer floatLoadingDate,  @Field("tonnage") Long tonnage, @Field("floatTonnage") Integer floatTonnage, @Field("loadingPort")  String loadingPortId, @Field("dischargePort") String  dischargePortId, @Field("routeId") Long routeId, @Field("price") String price, @Field("contact") String  contact, @Field("moblie") String moblie, @Field("weixin") String weixin, @Field("remark") String remark, @Field("isPrice") Integer isPrice) {
        // As annotated on this signature, the port ids travel under loadingPort and dischargePort
        // while routeId keeps its own name. floatLoadingDate and floatTonnage are Integers and
        // tonnage is a Long; any of these boxed values may be null when forwarded.
        return genApi().publishPallet(token, productName, loadingDate, floatLoadingDate, tonnage, floatTonnage, loadingPortId, dischargePortId, routeId, price, contact, moblie, weixin, remark, isPrice);
    }

    @Override
    public Observable<ForgotPasswordModel> updatePallet(@Header("token") String token, @Field("productName") String productName, @Field("oid") long oid, @Field("loadingDate") String loadingDate,@Field("floatLoadingDate") Integer floatLoadingDate,  @Field("tonnage") Long tonnage, @Field("floatTonnage") Integer floatTonnage, @Field("loadingPort")  String loadingPortId, @Field("dischargePort") String  dischargePortId, @Field("routeId") Long routeId, @Field("price") String price, @Field("contact") String  contact, @Field("moblie") String moblie, @Field("weixin") String weixin, @Field("remark") String remark, @Field("isPrice") Integer isPrice) {
        // Same fields as publishPallet, but with oid inserted second, after productName, not
        // first. oid is a primitive long here while most update methods take a boxed Long, so a
        // null id fails by unboxing at the caller.
        return genApi().updatePallet(token, productName, oid, loadingDate, floatLoadingDate, tonnage, floatTonnage, loadingPortId, dischargePortId, routeId, price, contact, moblie, weixin, remark, isPrice);
    }

    @Override
    public Observable<TonngeModel> firstQueryTonnge(String token) {
        // Token-only read, forwarded unchanged.
        return genApi().firstQueryTonnge(token);
    }

    @Override
    public Observable<GoodsDetailsModel> palletDetail(@Header("token") String token, @Query("oid") Long oid) {
        // Detail reads like this one pair the token with a single Long oid. getGangKouDetail is
        // the exception and takes its oid as a String.
        return genApi().palletDetail(token, oid);
    }

    @Override
    public Observable<LoginModel> addShip(@Header("token") String token, @Field("shipName") String shipName, @Field("shipTonnage")  Long shipTonnage, @Field("contact") String contact, @Field("moblie") String mobile,@Field("weixin") String weixin,@Field("oid") Long oid) {
        // Overloaded by the two-argument addShip(token, json) further down. This form sends
        // separate fields and returns LoginModel; the other sends one json string and returns
        // AddShipMModel. Java chooses between them by argument count, and here oid is forwarded
        // last.
        return genApi().addShip(token, shipName, shipTonnage, contact, mobile, weixin,oid);
    }

    @Override
    public Observable<GetShipModel> getShip(@Header("token") String token) {
        // Token-only read of GetShipModel, the same type that publishShipDynamic and
        // updateShipDynamic return.
        return genApi().getShip(token);
    }

    @Override
    public Observable<GetShipModel> publishShipDynamic(@Header("token") String token,@Field("shipId")  Long shipId,@Field("emptyLoadPort") Long emptyLoadPort, @Field("emptyLoadTime") String emptyLoadDate, @Field("route") Long route, @Field("tonnage") Long tonnage, @Field("companyName") String companyName, @Field("contact") String contact, @Field("moblie") String moblie, @Field("weixin") String weixin, @Field("remark")String remark) {
        // The date parameter emptyLoadDate is annotated emptyLoadTime. The port and route go as
        // Long ids under emptyLoadPort and route, names that differ from those on
        // updateShipDynamic.
        return genApi().publishShipDynamic(token, shipId, emptyLoadPort, emptyLoadDate, route, tonnage, companyName, contact, moblie, weixin, remark);
    }

    @Override
    public Observable<GetShipModel> updateShipDynamic(@Header("token") String token, @Field("oid") Long oid, @Field("shipId")  Long shipId, @Field("emptyLoadPortId") Long emptyLoadPortId, @Field("emptyLoadTime") String emptyLoadDate, @Field("routeId") Long routeId, @Field("tonnage") Long tonnage, @Field("companyName") String companyName, @Field("contact") String contact, @Field("moblie") String moblie, @Field("weixin") String weixin, @Field("remark")String remark) {
        // This signature annotates emptyLoadPortId and routeId, not the emptyLoadPort and route
        // used by publishShipDynamic, so the two calls do not share one field list. oid comes
        // right after the token.
        return  genApi().updateShipDynamic(token,oid,shipId,emptyLoadPortId,emptyLoadDate,routeId,tonnage,companyName,contact,moblie,weixin,remark);
    }

    @Override
    public Observable<ShipDynamicList> shipDynamicDetails(@Header("token") String token, @Query("oid") Long oid) {
        // Returns ShipDynamicList, a different type from the ShipDynamicListModel returned by the
        // paged ship dynamic reads.
        return genApi().shipDynamicDetails(token, oid);
    }

    @Override
    public Observable<ShipAccessoriesDetailsModel> accessoriesDetails(@Header("token") String token, @Query("oid") Long oid) {
        return genApi().accessoriesDetails(token, oid);
    }

    @Override
    public Observable<UpdatePhotoModel> fileUpdate(@Header("token") String token, @Part MultipartBody.Part body) {
        // Takes the same inputs and yields the same UpdatePhotoModel type as upLoadFile; this
        // class does nothing to the part before forwarding it.
        return genApi().fileUpdate(token, body);
    }

    @Override
    public Observable<ForgotPasswordModel> accessoriesPublish(@Header("token") String token, @Field("businessName") String businessName, @Field("businessAddress") String businessAddress, @Field("contact") String contact, @Field("contactNumber") String contactNumber, @Field("mainProduct") String mainProduct, @Field("businessLogoId") Long businessLogoId, @Field("productList") String productId, @Field("partsTypeId") Long partsTypeId, @Field("reamrk") String reamrk, @Field("usedAndNew") Integer usedAndNew) {
        // The product list goes out as one String, named productId here and annotated productList,
        // so packing several products into it is the caller's job. usedAndNew is an Integer here,
        // but getShipList and getAccessoryFilter filter by a String usedAndNew.
        return genApi().accessoriesPublish(token, businessName, businessAddress, contact, contactNumber, mainProduct, businessLogoId, productId, partsTypeId, reamrk, usedAndNew);
    }

    @Override
    public Observable<ForgotPasswordModel> accessoriesUpdate(@Header("token") String token, @Field("oid") Long oid, @Field("businessName") String businessName, @Field("businessAddress") String businessAddress, @Field("contact") String contact, @Field("contactNumber") String contactNumber, @Field("mainProduct") String mainProduct, @Field("businessLogoId") Long businessLogoId, @Field("productList") String productId, @Field("partsTypeId") Long partsTypeId, @Field("reamrk") String reamrk, @Field("usedAndNew") Integer usedAndNew) {
        // Same fields as accessoriesPublish with oid inserted after the token; every other
        // argument keeps its publish position.
        return genApi().accessoriesUpdate(token, oid, businessName, businessAddress, contact, contactNumber, mainProduct, businessLogoId, productId, partsTypeId, reamrk, usedAndNew);
    }

    @Override
    public Observable<ShipServiceDetailModel> ShipServiceDetail(@Header("token") String token, @Query("oid") Long oid) {
        return genApi().ShipServiceDetail(token,oid);
    }

    @Override
    public Observable<ForgotPasswordModel> shipServicePublish(@Header("token") String token, @Field("portId") Long portId, @Field("businessName") String businessName, @Field("businessAddress") String businessAddress, @Field("serviceTypeId") Long serviceTypeId, @Field("contact") String contact, @Field("contactNumber") String contactNumber, @Field("businessLogoFileId") Long businessLogoFileId, @Field("reamrk") String reamrk, @Field("productList") String productId) {
        // The logo is referenced by a Long file id, businessLogoFileId, and the products again by
        // one String annotated productList.
        return genApi().shipServicePublish(token, portId, businessName, businessAddress, serviceTypeId, contact, contactNumber, businessLogoFileId, reamrk, productId);
    }

    @Override
    public Observable<ForgotPasswordModel> shipServiceUpdate(@Header("token") String token, @Field("oid") Long oid, @Field("portId") Long portId, @Field("businessName") String businessName, @Field("businessAddress") String businessAddress, @Field("serviceTypeId") Long serviceTypeId, @Field("contact") String contact, @Field("contactNumber") String contactNumber, @Field("businessLogoFileId") Long businessLogoFileId, @Field("reamrk") String reamrk, @Field("productList") String productId) {
        // Mirrors shipServicePublish with oid second. Three Long ids (oid, portId, serviceTypeId)
        // sit close together, and swapping any two of them still compiles.
        return genApi().shipServiceUpdate(token, oid, portId, businessName, businessAddress, serviceTypeId, contact, contactNumber, businessLogoFileId, reamrk, productId);
    }

    @Override
    public Observable<ForgotPasswordModel> rentPublish(@Header("token") String token, @Field("shipName") String shipName, @Field("shipTypeId") Long shipTypeId, @Field("shipTonnage") String shipTonnage, @Field("shipLife") String shipLife, @Field("model") String model, @Field("shipLong") String shipLong, @Field("shipWidth") String shipWidth, @Field("shipDeep") String shipDeep, @Field("shipDraft") String shipDraft, @Field("shipPrice") String shipPrice, @Field("contacts") String contacts, @Field("contactNumber") String contactNumber, @Field("remarks") String remarks, @Field("fileIds") String fileIds) {
        // Tonnage, age, dimensions and price are Strings, so this side performs no range or format
        // check. fileIds is also one String here, unlike portServicePublish, which takes a
        // List<Long>.
        return genApi().rentPublish(token, shipName, shipTypeId, shipTonnage, shipLife, model, shipLong, shipWidth, shipDeep, shipDraft, shipPrice, contacts, contactNumber, remarks, fileIds);
    }

    @Override
    public Observable<ForgotPasswordModel> rentUpdate(@Header("token") String token, @Field("oid") Long oid, @Field("shipTypeId") Long shipTypeId, @Field("shipName") String shipName, @Field("shipType") String shipType, @Field("shipTonnage") String shipTonnage, @Field("shipLife") String shipLife, @Field("model") String model, @Field("shipLong") String shipLong, @Field("shipWidth") String shipWidth, @Field("shipDeep") String shipDeep, @Field("shipDraft") String shipDraft, @Field("shipPrice") String shipPrice, @Field("contacts") String contacts, @Field("contactNumber") String contactNumber, @Field("remarks") String remarks, @Field("fileIds") String fileIds) {
        // The order differs from rentPublish: oid first, then shipTypeId before shipName, plus an
        // extra shipType String. Because most parameters are Strings, only keeping this order
        // identical to the Api declaration keeps each value in its field.
        return genApi().rentUpdate(token, oid, shipTypeId, shipName, shipType, shipTonnage, shipLife, model, shipLong, shipWidth, shipDeep, shipDraft, shipPrice, contacts, contactNumber, remarks, fileIds);
    }

    @Override
    public Observable<ShipRentListModel> queryShipRent(@Header("token") String token,@Query("pageNo") Integer pageNo,@Query("limit") Integer limit,@Query("key") String key) {
        // The paging Integers and the optional key are forwarded as given. No default is applied,
        // so null or zero reach the Api untouched.
        return genApi().queryShipRent(token,pageNo,limit,key);
    }

    @Override
    public Observable<RentDetailsModel> rentDetails(@Header("token") String token, @Query("oid") Long oid) {
        return genApi().rentDetails(token, oid);
    }

    @Override
    public Observable<ShipWantedListModel> queryWanted(@Header("token") String token,@Query("pageNo") Integer pageNo,@Query("limit") Integer limit, @Query("key") String key) {
        // Same paging and key shape as queryShipRent, returning ShipWantedListModel.
        return genApi().queryWanted(token,pageNo,limit,key);
    }

    @Override
    public Observable<ForgotPasswordModel> wantedPublish(@Header("token") String token, @Field("shipTypeId") Long shipTypeId, @Field("shipTonnageStart") String shipTonnageStart, @Field("shipTonnageEnd") String shipTonnageEnd, @Field("shipLife") String shipLife, @Field("model") String model, @Field("priceStart") String priceStart, @Field("priceEnd") String priceEnd, @Field("contacts") String contacts, @Field("contactNumber") String contactNumber, @Field("remarks") String remarks) {
        // Ranges are sent as start/end String pairs (shipTonnageStart/End, priceStart/End).
        // Nothing here checks that a start is not above its end, so such a check has to happen
        // before the call.
        return genApi().wantedPublish(token, shipTypeId, shipTonnageStart, shipTonnageEnd, shipLife, model, priceStart, priceEnd, contacts, contactNumber, remarks);
    }

    @Override
    public Observable<ForgotPasswordModel> wantedUpdate(@Header("token") String token, @Field("oid") Long oid, @Field("shipTypeId") Long shipTypeId, @Field("shipType") String shipType, @Field("shipTonnageStart") String shipTonnageStart, @Field("shipTonnageEnd") String shipTonnageEnd, @Field("shipLife") String shipLife, @Field("model") String model, @Field("priceStart") String priceStart, @Field("priceEnd") String priceEnd, @Field("contacts") String contacts, @Field("contactNumber") String contactNumber, @Field("remarks") String remarks) {
        // Adds oid and a shipType String to the wantedPublish fields; oid and shipTypeId are
        // adjacent Longs whose order must match the Api.
        return genApi().wantedUpdate(token, oid, shipTypeId, shipType, shipTonnageStart, shipTonnageEnd, shipLife, model, priceStart, priceEnd, contacts, contactNumber, remarks);
    }

    @Override
    public Observable<ShipWantedDataModel> wantedDetails(@Header("token") String token, @Query("oid") Long oid) {
        return genApi().wantedDetails(token, oid);
    }

    @Override
    public Observable<ShipAuctionListModel> shipAuctionList(@Header("token") String token,@Query("pageNo") Integer pageNo,@Query("limit") Integer limit,@Query("key") String key) {
        // Paged auction list with key. findBuTypeId returns the same ShipAuctionListModel when
        // filtering by a type id.
        return genApi().shipAuctionList(token,pageNo,limit,key);
    }

    @Override
    public Observable<ShipAcutionDetailsModel> shipAuctionDetails(@Header("token") String token, @Query("oid") Long oid) {
        // Single auction read by Long oid.
        return genApi().shipAuctionDetails(token, oid);

    }

    @Override
    public Observable<ForgotPasswordModel> shipAutionPublish(@Header("token") String token, @Field("shipName") String shipName, @Field("shipType") Integer shipType, @Field("shipTonnage") String shipTonnage, @Field("shipLife") String shipLife, @Field("model") String model, @Field("shipLong") String shipLong, @Field("shipWidth") String shipWidth, @Field("shipDeep") String shipDeep, @Field("shipDraft") String shipDraft, @Field("contacts") String contacts, @Field("auctionPrice") String auctionPrice, @Field("contactNumber") String contactNumber, @Field("remarks") String remarks, @Field("fileIds") String fileIds, @Field("auctionCompany") String auctionCompany, @Field("auctionTime") String auctionTime, @Field("auctionWebsite") String auctionWebsite, @Field("auctionAddress") String auctionAddress, @Field("auctionSuggest") String auctionSuggest, @Field("horsepower") String horsepower, @Field("manufacturer") String manufacturer) {
        // The ship type here is an Integer annotated shipType, while shipAutionUpdate takes a Long
        // annotated shipTypeId. A type id held as a Long for editing therefore needs an explicit
        // conversion, such as intValue(), before it can be republished through this call.
        return genApi().shipAutionPublish(token, shipName, shipType, shipTonnage, shipLife, model, shipLong, shipWidth, shipDeep, shipDraft, contacts, auctionPrice, contactNumber, remarks, fileIds, auctionCompany, auctionTime, auctionWebsite, auctionAddress, auctionSuggest, horsepower, manufacturer);
    }

    @Override
    public Observable<ForgotPasswordModel> shipAutionUpdate(@Header("token") String token, @Field("oid") Long oid, @Field("shipName") String shipName, @Field("shipTypeId") Long shipType, @Field("shipTonnage") String shipTonnage, @Field("shipLife") String shipLife, @Field("model") String model, @Field("shipLong") String shipLong, @Field("shipWidth") String shipWidth, @Field("shipDeep") String shipDeep, @Field("shipDraft") String shipDraft, @Field("contacts") String contacts, @Field("auctionPrice") String auctionPrice, @Field("contactNumber") String contactNumber, @Field("remarks") String remarks, @Field("fileIds") String fileIds, @Field("auctionCompany") String auctionCompany, @Field("auctionTime") String auctionTime, @Field("auctionWebsite") String auctionWebsite, @Field("auctionAddress") String auctionAddress, @Field("auctionSuggest") String auctionSuggest, @Field("horsepower") String horsepower, @Field("manufacturer") String manufacturer) {
        // Same fields as shipAutionPublish apart from oid, added after the token, and the type,
        // sent as a Long shipTypeId. The long run of String arguments has to stay in Api order.
        return genApi().shipAutionUpdate(token, oid, shipName, shipType, shipTonnage, shipLife, model, shipLong, shipWidth, shipDeep, shipDraft, contacts, auctionPrice, contactNumber, remarks, fileIds, auctionCompany, auctionTime, auctionWebsite, auctionAddress, auctionSuggest, horsepower, manufacturer);
    }

    @Override
    public Observable<ForgotPasswordModel> engineerProjectPublish(@Header("token") String token, @Field("shipTypeId") Long shipTypeId, @Field("projectName") String projectName, @Field("shipType") String shipType, @Field("needNumber") Integer needNumber, @Field("projectCompany") String projectCompany, @Field("companyAddress") String companyAddress, @Field("contacts") String contacts, @Field("contactNumber") String contactNumber, @Field("remarks") String remarks, @Field("fileIds") String fileIds) {
        // Sends both a Long shipTypeId and a shipType String. needNumber is the only Integer in
        // the call.
        return genApi().engineerProjectPublish(token, shipTypeId, projectName, shipType, needNumber, projectCompany, companyAddress, contacts, contactNumber, remarks, fileIds);
    }

    @Override
    public Observable<ForgotPasswordModel> engineerProjectUpdate(@Header("token") String token, @Field("oid") Long oid, @Field("shipTypeId") Long shipTypeId, @Field("projectName") String projectName, @Field("shipType") String shipType, @Field("needNumber") Integer needNumber, @Field("projectCompany") String projectCompany, @Field("companyAddress") String companyAddress, @Field("contacts") String contacts, @Field("contactNumber") String contactNumber, @Field("remarks") String remarks, @Field("fileIds") String fileIds) {
        // Same as engineerProjectPublish with oid placed right after the token.
        return genApi().engineerProjectUpdate(token, oid, shipTypeId, projectName, shipType, needNumber, projectCompany, companyAddress, contacts, contactNumber, remarks, fileIds);
    }

    @Override
    public Observable<EngineerProjectModel> engineerProjectList(@Header("token") String token,@Query("pageNo") Integer pageNo,@Query("limit")  Integer limit,@Query("key")  String key) {
        // Paged project list with key, returning EngineerProjectModel, the type findProjectByType
        // also returns.
        return genApi().engineerProjectList(token,pageNo,limit,key);
    }

    @Override
    public Observable<EngineerProjectDetailsModel> engineerProjectDetail(@Header("token")String token,@Query("oid")Long oid) {
        // Single project read by Long oid.
        return genApi().engineerProjectDetail(token,oid);
    }

    @Override
    public Observable<ForgotPasswordModel> engineerShipPublish(@Header("token") String token, @Field("shipName") String shipName, @Field("shipTypeId") Long shipTypeId, @Field("shipType") String shipType, @Field("shipTonnage") String shipTonnage, @Field("shipLife") String shipLife, @Field("model") String model, @Field("shipLong") String shipLong, @Field("shipWidth") String shipWidth, @Field("shipDeep") String shipDeep, @Field("shipDraft") String shipDraft, @Field("contacts") String contacts, @Field("contactNumber") String contactNumber, @Field("remarks") String remarks, @Field("fileIds") String fileIds) {
        // Like rentPublish but also sends a shipType String next to shipTypeId, and has no price
        // field.
        return genApi().engineerShipPublish(token, shipName, shipTypeId, shipType, shipTonnage, shipLife, model, shipLong, shipWidth, shipDeep, shipDraft, contacts, contactNumber, remarks, fileIds);
    }

    @Override
    public Observable<ForgotPasswordModel> engineerShipUpdate(@Header("token") String token, @Field("oid") Long oid, @Field("shipTypeId") Long shipTypeId, @Field("shipName") String shipName, @Field("shipType") String shipType, @Field("shipTonnage") String shipTonnage, @Field("shipLife") String shipLife, @Field("model") String model, @Field("shipLong") String shipLong, @Field("shipWidth") String shipWidth, @Field("shipDeep") String shipDeep, @Field("shipDraft") String shipDraft, @Field("contacts") String contacts, @Field("contactNumber") String contactNumber, @Field("remarks") String remarks, @Field("fileIds") String fileIds) {
        // Orders oid, shipTypeId, then shipName, the same order rentUpdate and shipSaleUpdate use.
        return genApi().engineerShipUpdate(token, oid, shipTypeId, shipName, shipType, shipTonnage, shipLife, model, shipLong, shipWidth, shipDeep, shipDraft, contacts, contactNumber, remarks, fileIds);
    }

    @Override
    public Observable<EngineerShipListModel> engineerShipList(@Header("token")String token,@Query("pageNo") Integer pageNo,@Query("limit") Integer limit,@Query("key") String key) {
        // Paged list with key; findShipByType returns the same EngineerShipListModel.
        return genApi().engineerShipList(token,pageNo,limit,key);
    }

    @Override
    public Observable<EngineerShipDetailsModel> engineerShipDetail(@Header("token") String token, @Query("oid") Long oid) {
        return genApi().engineerShipDetail(token, oid);
    }

    @Override
    public Observable<InsuranceModel> getInsurance(String token) {
        // Token-only read. getInsurance and fastRepair take no paging or filter arguments.
        return genApi().getInsurance(token);
    }

    @Override
    public Observable<FastFiedModel> fastRepair(String token) {
        return genApi().fastRepair(token);
    }

    @Override
    public Observable<ShipBuyListModel> shipBuyList(@Header("token") String token, @Query("pageNo") String pageNo, @Query("limit")  String limit, @Query("key")  String key) {
        // pageNo and limit are Strings here, not Integers as in queryShipRent, so a caller holding
        // an int page converts it first, for example String.valueOf(2) gives "2".
        return genApi().shipBuyList(token,pageNo,limit,key);
    }

    @Override
    public Observable<ShipBuyDetailsModel> shipBuyDetail(@Header("token")  String token, @Query("oid") Long oid) {
        return genApi().shipBuyDetail(token, oid);
    }

    @Override
    public Observable<ForgotPasswordModel> shipSalePublish(@Header("token") String token, @Field("shipName") String shipName, @Field("shipTypeId") Long shipTypeId, @Field("shipTonnage") String shipTonnage, @Field("shipLife") String shipLife, @Field("model") String model, @Field("shipLong") String shipLong, @Field("shipWidth") String shipWidth, @Field("shipDeep") String shipDeep, @Field("shipDraft") String shipDraft, @Field("shipPrice") String shipPrice, @Field("contacts") String contacts, @Field("contactNumber") String contactNumber, @Field("remarks") String remarks, @Field("fileIds") String fileIds) {
        // Same field order as rentPublish: shipName, shipTypeId, then the String measurements,
        // price and contacts.
        return genApi().shipSalePublish(token, shipName, shipTypeId, shipTonnage, shipLife, model, shipLong, shipWidth, shipDeep, shipDraft, shipPrice, contacts, contactNumber, remarks, fileIds);
    }

    @Override
    public Observable<ForgotPasswordModel> shipSaleUpdate(@Header("token") String token, @Field("oid") Long oid, @Field("shipTypeId") Long shipTypeId, @Field("shipName") String shipName, @Field("shipType") String shipType, @Field("shipTonnage") String shipTonnage, @Field("shipLife") String shipLife, @Field("model") String model, @Field("shipLong") String shipLong, @Field("shipWidth") String shipWidth, @Field("shipDeep") String shipDeep, @Field("shipDraft") String shipDraft, @Field("shipPrice") String shipPrice, @Field("contacts") String contacts, @Field("contactNumber") String contactNumber, @Field("remarks") String remarks, @Field("fileIds") String fileIds) {
        // Matches rentUpdate's order, with oid and shipTypeId ahead of shipName and an extra
        // shipType String.
        return genApi().shipSaleUpdate(token, oid, shipTypeId, shipName, shipType, shipTonnage, shipLife, model, shipLong, shipWidth, shipDeep, shipDraft, shipPrice, contacts, contactNumber, remarks, fileIds);
    }

    @Override
    public Observable<ShipRentListModel> shipSaleList(@Header("token") String token, @Query("pageNo") String pageNo, @Query("limit") String limit, String key) {
        // Returns ShipRentListModel, the same type as queryShipRent, so sale and rent lists parse
        // into one model. key carries no annotation on this signature.
        return genApi().shipSaleList(token,pageNo,limit,key);
    }

    @Override
    public Observable<ShipSaleDetailsModel> shipSaleDetail(@Header("token") String token,@Query("oid")  Long oid) {
        return genApi().shipSaleDetail(token, oid);
    }

    @Override
    public Observable<TodayHQModel> getTodayQuotations(@Header("token") String token) {
        // Token-only read of TodayHQModel.
        return genApi().getTodayQuotations(token);
    }

    @Override
    public Observable<ExpertCommentModel> getSpecialistComment(@Header("token")  String token, @Field("pageNo")  String pageNo, @Field("limit")  String limit) {
        // pageNo and limit are annotated @Field here, not @Query as on the other paged reads, and
        // both are Strings.
        return genApi().getSpecialistComment(token, pageNo, limit);
    }

    @Override
    public Observable<ExpertCommentModel> getShipDynamic(@Header("token")  String token,@Query("pageNo")  String pageNo,@Query("limit")  String limit) {
        // Overloaded by getShipDynamic(String, Integer, Integer), which returns ShipDynamicModel.
        // getShipDynamic(token, "1", "10") picks this String version and getShipDynamic(token, 1,
        // 10) picks the Integer one, since int boxes only to Integer. Passing null for both paging
        // values matches both overloads and fails to compile as ambiguous.
        return genApi().getShipDynamic(token,pageNo,limit);
    }

    @Override
    public Observable<RouteModel> getGrewGrade(@Header("token") String token) {
        // getGrewGrade, getJob, getShipGrade and queryRoute all return RouteModel, so these lookup
        // lists share one model type.
        return genApi().getGrewGrade(token);
    }

    @Override
    public Observable<RouteModel> getJob(@Header("token")  String token) {
        return genApi().getJob(token);
    }

    @Override
    public Observable<JobFindListModel> wantedFilter(@Header("token") String token, @Query("crewGradeId") Long crewGradeId, @Query("postId") Long postId, @Query("pageNo") String pageNo, @Query("limit") String limit) {
        // Filters by crewGradeId and postId as Longs, while jobWantedPublish sends crewGradeId and
        // postId as Strings, so ids from these lists are converted to text before publishing.
        return genApi().wantedFilter(token, crewGradeId, postId, pageNo, limit);
    }

    @Override
    public Observable<RouteModel> getShipGrade(@Header("token") String token) {
        return genApi().getShipGrade(token);
    }

    @Override
    public Observable<RecruitListModel> recruitFilter(@Header("token") String token, @Query("gradeId") Long gradeId, @Query("postId") Long postId, @Query("pageNo") String pageNo, @Query("limit") String limit) {
        // Filters by gradeId, whereas recruitPublish sends the grade as shipGradeId; both are
        // Longs.
        return genApi().recruitFilter(token, gradeId, postId,pageNo,limit);
    }

    @Override
    public Observable<ForgotPasswordModel> recruitPublish(@Header("token")String token,@Field("company")String company,@Field("shipName")String shipName,@Field("shipHarbor")String shipHarbor,@Field("shipTonnage")String shipTonnage,@Field("shipGradeId")Long shipGradeId,@Field("workPlace")String workPlace,@Field("postId")Long postId,@Field("salary")Integer salary,@Field("contacts")String contacts,@Field("contactNumber")String contactNumber,@Field("remarks")String remarks) {
        // salary is an Integer here, while jobWantedPublish sends salary as a String.
        return genApi().recruitPublish(token, company, shipName, shipHarbor, shipTonnage, shipGradeId, workPlace, postId, salary, contacts, contactNumber, remarks);
    }

    @Override
    public Observable<ForgotPasswordModel> recruitUpdate(@Header("token") String token,@Field("oid")Long oid,@Field("company")String company,@Field("shipName")String shipName,@Field("shipHarbor")String shipHarbor,@Field("shipTonnage")String shipTonnage,@Field("shipGradeId")Long shipGradeId,@Field("workPlace")String workPlace,@Field("postId")Long postId,@Field("salary")Integer salary,@Field("contacts")String contacts,@Field("contactNumber")String contactNumber,@Field("remarks")String remarks) {
        return genApi().recruitUpdate(token, oid, company, shipName, shipHarbor, shipTonnage, shipGradeId, workPlace, postId, salary, contacts, contactNumber, remarks);
    }

    @Override
    public Observable<RecruitListModel> recruitList(@Header("token")String token,@Query("pageNo") String pageNo,@Query("limit") String limit,@Query("key") String key) {
        // String paging like shipBuyList, returning RecruitListModel, as recruitFilter and
        // getBussinessRecruit do.
        return genApi().recruitList(token,pageNo,limit,key);
    }

    @Override
    public Observable<RecruitDataModel> recruitDetail(@Header("token") String token, @Query("oid") Long oid) {
        // Single recruit read by Long oid.
        return genApi().recruitDetail(token, oid);
    }

    @Override
    public Observable<ForgotPasswordModel> jobWantedPublish(@Header("token")String token,@Field("name")String name,@Field("origin")String origin,@Field("crewGradeId")String crewGradeId,@Field("fileIds")String fileIds,@Field("postId")String postId,@Field("age")Integer age,@Field("salary")String salary,@Field("contactNumber")String contactNumber,@Field("workExperience")String workExperience,@Field("remarks")String remarks) {
        // age is an Integer and everything else a String, including the ids and fileIds, so a
        // wrongly ordered String argument is not caught at compile time.
        return genApi().jobWantedPublish(token, name, origin, crewGradeId, fileIds, postId, age, salary, contactNumber, workExperience, remarks);
    }

    @Override
    public Observable<ForgotPasswordModel> jobWantedUpdate(@Header("token")String token,@Field("oid")Long oid,@Field("name")String name,@Field("origin")String origin,@Field("crewGradeId")String crewGradeId,@Field("fileIds")String fileIds,@Field("postId")String postId,@Field("age")Integer age,@Field("salary")String salary,@Field("contactNumber")String contactNumber,@Field("workExperience")String workExperience,@Field("remarks")String remarks) {
        // jobWantedPublish's fields with oid inserted after the token.
        return genApi().jobWantedUpdate(token, oid, name, origin, crewGradeId, fileIds, postId, age, salary, contactNumber, workExperience, remarks);
    }

    @Override
    public Observable<JobFindListModel> jobWantedListModel(@Header("token")String token,@Query("pageNo") String pageNo,@Query("limit") String limit,@Query("key") String key) {
        // String paging and key, returning JobFindListModel, the same type wantedFilter returns.
        return genApi().jobWantedListModel(token,pageNo,limit,key);
    }

    @Override
    public Observable<JobFindModel> jobWantedDetails(@Header("token") String token, @Query("oid") Long oid) {
        // Single job-wanted read by Long oid.
        return genApi().jobWantedDetails(token, oid);
    }

    @Override
    public Observable<ForgotPasswordModel> portServicePublish(@Header("token")String token,@Field("portId")long portId,@Field("serviceTypeId")long serviceTypeId,@Field("sellerName")String sellerName,@Field("sellerAddress")String sellerAddress,@Field("contacts")String contacts,@Field("contactNumber")String contactNumber,@Field("remarks")String remarks,@Field("fileIds") List<Long> fileIds) {
        // portId and serviceTypeId are primitive longs and cannot be null, while fileIds is a
        // List<Long> passed by reference, not joined into one String as in the other publish
        // calls.
        return genApi().portServicePublish(token, portId, serviceTypeId, sellerName, sellerAddress, contacts, contactNumber, remarks, fileIds);
    }

    @Override
    public Observable<ForgotPasswordModel> portServiceUpdate(@Header("token")String token,@Field("oid")Long oid, @Field("portId")long portId, @Field("serviceTypeId")long serviceTypeId, @Field("sellerName")String sellerName, @Field("sellerAddress")String sellerAddress, @Field("contacts")String contacts, @Field("contactNumber")String contactNumber, @Field("remarks")String remarks, @Field("fileIds") List<Long> fileIds) {
        // oid is a boxed Long but portId and serviceTypeId stay primitive, so a null oid is
        // forwarded while a null port id fails by unboxing at the caller.
        return genApi().portServiceUpdate(token,oid,portId,serviceTypeId,sellerName,sellerAddress,contacts,contactNumber,remarks,fileIds);
    }

    @Override
    public Observable<ServiceSortModel> getServiceSort(String token) {
        return genApi().getServiceSort(token);
    }

    @Override
    public Observable<ServiceListModel> getPortAndService(@Header("token") String token,@Query("pageNo")  String pageNo,@Query("limit") String  limit,@Query("oid")String oid,@Query("serviceId")String serviceId) {
        // Both oid and serviceId are Strings here, not the Long ids used by most filters.
        return genApi().getPortAndService(token,pageNo,limit,oid,serviceId);
    }

    @Override
    public Observable<GasServeListModel> getGasShipList(@Header("token") String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit, @Query("key") String key) {
        // Integer paging with key, returning GasServeListModel.
        return genApi().getGasShipList(token,pageNo,limit,key);
    }

    @Override
    public Observable<GasDetailsModel> getGasDetail(@Header("token") String token, @Query("oid") Long oid) {
        return genApi().getGasDetail(token, oid);
    }

    @Override
    public Observable<ForgotPasswordModel> gasServicePublish(@Header("token") String token,@Field("shipName") String shipName,@Field("shipTonnage") String shipTonnage,@Field("company") String company,@Field("servicePort")String servicePort,@Field("contacts")String contacts,@Field("contactNumber") String contactNumber,@Field("remarks") String remarks,@Field("gasTypeList")String gasTypeList,@Field("fileIds")String fileIds) {
        // gasTypeList and fileIds are each one String, so several gas types or files have to be
        // packed into a single value by the caller.
        return genApi().gasServicePublish(token, shipName, shipTonnage, company, servicePort, contacts, contactNumber, remarks,gasTypeList,fileIds);
    }

    @Override
    public Observable<ForgotPasswordModel> gasServiceUpdate(@Header("token") String token,@Field("oid")Long oid, @Field("shipName") String shipName, @Field("shipTonnage") String shipTonnage, @Field("company") String company, @Field("servicePort")String servicePort, @Field("contacts")String contacts, @Field("contactNumber") String contactNumber, @Field("remarks") String remarks, @Field("gasTypeList")String gasTypeList, @Field("fileIds")String fileIds) {
        // gasServicePublish's fields with oid added after the token.
        return genApi().gasServiceUpdate(token, oid, shipName, shipTonnage, company, servicePort, contacts, contactNumber, remarks,gasTypeList,fileIds);
    }

    @Override
    public Observable<GaKouDetailModel> getGangKouDetail(@Header("token") String token, @Query("oid") String oid) {
        // The oid here is a String, unlike the Long oid on the other detail reads.
        return genApi().getGangKouDetail(token, oid);
    }

    @Override
    public Observable<BannerNoDetails> getShopBanner() {
        // Takes no token. The shop and home banners each come in two forms that differ only in
        // return type, BannerNoDetails or BannerModel.
        return genApi().getShopBanner();
    }

    @Override
    public Observable<BannerModel> getShopBannerN() {
        return genApi().getShopBannerN();
    }

    @Override
    public Observable<ShopGiftListModel> getShopGiftList(@Query("pageNo")Integer pageNo, @Query("limit")Integer limit) {
        // No token is sent; only the Integer paging is forwarded.
        return genApi().getShopGiftList(pageNo,limit);
    }

    @Override
    public Observable<ShopGiftDetailModel> getShopGiftDetail(@Header("token")String token,Long oid) {
        // oid has no annotation on this signature and is forwarded second.
        return genApi().getShopGiftDetail(token,oid);
    }

    @Override
    public Observable<ForgotPasswordModel> exchangGift(@Header("token")String token,@Field("receivedMan")String receivedMan,@Field("mobileTel")String mobileTel,@Field("region")String region,@Field("detailsAddress")String detailsAddress,@Field("integral")Integer integral,@Field("giftId")Long giftId) {
        // integral is an Integer and giftId a Long. This method does not compare integral with
        // getCurrentIntegral, so any balance check happens elsewhere.
        return genApi().exchangGift(token,receivedMan,mobileTel,region,detailsAddress,integral,giftId);
    }

    @Override
    public Observable<CurrentIntegralModel> getCurrentIntegral(@Header("token")String token) {
        // Token-only read of CurrentIntegralModel.
        return genApi().getCurrentIntegral(token);
    }

    @Override
    public Observable<OthersServiceModel> getOthersService(String token) {
        return genApi().getOthersService(token);
    }

    @Override
    public Observable<BannerNoDetails> getHomeBanner() {
        // Tokenless like getShopBanner, with the same pair of return types in getHomeBanner and
        // getHomeBannerN.
        return genApi().getHomeBanner();
    }

    @Override
    public Observable<BannerModel> getHomeBannerN() {
        return genApi().getHomeBannerN();
    }

    @Override
    public Observable<RouteModel> queryRoute(@Header("token") String token) {
        // Token-only read of RouteModel.
        return genApi().queryRoute(token) ;
    }

    @Override
    public Observable<PortModel> queryProvince(@Header("token") String token) {
        return genApi().queryProvince(token);
    }

    @Override
    public Observable<SecondPortModel> queryPort(@Header("token")String  token, @Query("oid") Long oid) {
        // queryProvince takes only the token and returns PortModel; queryPort adds a Long oid and
        // returns SecondPortModel.
        return genApi().queryPort(token,oid);
    }

    @Override
    public Observable<PalletListModel> palletList(@Header("token") String token, @Query("pageNo")Integer pageNo,@Query("limit")Integer limit, @Query("key")String key) {
        // Text search by key. palletSearch below takes tonnageId and routeId instead and returns
        // the same PalletListModel.
        return genApi().palletList(token,pageNo,limit,key);
    }

    @Override
    public Observable<PalletListModel> palletSearch(@Header("token") String token,@Query("pageNo") Integer pageNo,@Query("limit") Integer limit,@Query("tonnageId") Long tonnageId,@Query("routeId") Long routeId) {
        // Both filters are Longs and adjacent, so swapping tonnageId and routeId compiles and only
        // changes the request.
        return genApi().palletSearch(token,pageNo,limit,tonnageId,routeId);
    }

    @Override
    public Observable<BusinessPersonalInfoModel> getBusinessInfo(@Header("token")String token, @Query("oid")Long oid,@Query("type") String type) {
        // oid plus a type String select the business profile, returned as
        // BusinessPersonalInfoModel.
        return genApi().getBusinessInfo(token,oid,type);
    }

    @Override
    public Observable<PalletListModel> getBussinessPallet(@Header("token") String token, @Query("oid") Long oid, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit) {
        // The business lists take oid first, then pageNo and limit. oid is a Long and the paging
        // values Integers, so putting oid in a paging slot does not compile.
        return genApi().getBussinessPallet(token, oid, pageNo, limit);
    }

    @Override
    public Observable<ShipDynamicListModel> getBussinessShipDynamic(@Header("token") String token, @Query("oid") Long oid, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit) {
        return genApi().getBussinessShipDynamic(token, oid, pageNo, limit);
    }

    @Override
    public Observable<RecruitListModel> getBussinessRecruit(@Header("token") String token, @Query("oid") Long oid, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit) {
        return genApi().getBussinessRecruit(token, oid, pageNo, limit);
    }

    @Override
    public Observable<ForgotPasswordModel> deleteShip(@Header("token") String token, @Query("shipId")Long shipId) {
        // The id goes as a query named shipId, not oid.
        return genApi().deleteShip(token,shipId);
    }

    @Override
    public Observable<ShipDynamicListModel> shipDynamicList(@Header("token") String token, @Query("pageNo")Integer pageNo, @Query("limit")Integer limit, @Query("key")String key) {
        // Same key search as palletList, for ship dynamics, returning ShipDynamicListModel.
        return genApi().shipDynamicList(token, pageNo, limit, key);
    }

    @Override
    public Observable<ShipDynamicListModel> shipDynamicFilter(@Header("token") String token, @Query("pageNo")Integer pageNo, @Query("limit")Integer limit, @Query("tonnageId")Long tonnageId, @Query("routeId")Long routeId) {
        // Same tonnageId/routeId filter shape as palletSearch.
        return genApi().shipDynamicFilter(token, pageNo, limit, tonnageId, routeId);
    }

    @Override
    public Observable<ShipAccessoryModel> shipPartsService(String token) {
        // shipPartsService and getMaintainService both return ShipAccessoryModel from the token
        // alone.
        return genApi().shipPartsService(token);
    }

    @Override
    public Observable<ShipAccessoriesListModel> getShipList(@Header("token")String token,@Query("pageNo")Integer pageNo,@Query("limit")Integer limit,@Query("key")String key,@Query("usedAndNew")String usedAndNew) {
        // usedAndNew is a String filter here, unlike the Integer usedAndNew sent by
        // accessoriesPublish.
        return genApi().getShipList(token,pageNo,limit,key,usedAndNew);
    }

    @Override
    public Observable<ShipAccessoriesListModel> getAccessoryFilter(@Header("token")String token,@Query("oid")Long oid,@Query("pageNo")Integer pageNo,@Query("limit")Integer limit,@Query("usedAndNew")String usedAndNew) {
        // oid comes before the paging here, and usedAndNew is again a String.
        return genApi().getAccessoryFilter(token,oid,pageNo,limit,usedAndNew);
    }

    @Override
    public Observable<ShipAccessoryModel> getMaintainService(String token) {
        return genApi().getMaintainService(token);
    }

    @Override
    public Observable<ShipServiceListModel> getMaintenanceList(@Header("token")String token,@Query("pageNo")Integer pageNo,@Query("limit")Integer limit,@Query("key") String key) {
        // Paged key search returning ShipServiceListModel.
        return genApi().getMaintenanceList(token,pageNo,limit,key);
    }

    @Override
    public Observable<ShipServiceListModel> getMaintenanceType(@Header("token")String token,@Query("pageNo")Integer pageNo,@Query("limit")Integer limit,@Query("oid")Long oid,@Query("portId")Long portId) {
        // Paging comes first, then oid and portId, the reverse of getAccessoryFilter's oid-first
        // order.
        return genApi().getMaintenanceType(token,pageNo,limit,oid,portId);
    }

    @Override
    public Observable<UsedDescModel> getUsedDesList(@Header("token")String token,@Query("pageNo")Integer pageNo,@Query("limit")Integer limit) {
        // Token plus Integer paging, returning UsedDescModel.
        return genApi().getUsedDesList(token,pageNo,limit);
    }

    @Override
    public Observable<AttentionShipModel> getMyFollowBusiness(String token,long pageNo,long limit) {
        // pageNo and limit are primitive longs, so nulls cannot be passed, unlike the boxed
        // Integer paging elsewhere.
        return genApi().getMyFollowBusiness(token,pageNo,limit);
    }

    @Override
    public Observable<BussinessMsgModel> getBusinessMessage(@Header("token")String token,@Query("oid")Long oid) {
        // Single business message read by Long oid.
        return genApi().getBusinessMessage(token,oid);
    }

    @Override
    public Observable<ShipAteetionModel> followOrCancel(@Header("token")String token,@Query("businessId")String businessId,@Query("states")String states) {
        // One call serves both following and cancelling, chosen by the states String; businessId
        // is also a String.
        return genApi().followOrCancel(token,businessId,states);
    }

    @Override
    public Observable<LealConsultModel> getLawInfo(String token) {
        // getLawInfo, getWeatherInfo and getWeatherService each take only the token.
        return genApi().getLawInfo(token);
    }

    @Override
    public Observable<WeatherInfoModel> getWeatherInfo(String token) {
        return genApi().getWeatherInfo(token);
    }

    @Override
    public Observable<WeatherServiceModel> getWeatherService(String token) {
        return genApi().getWeatherService(token);
    }

    @Override
    public Observable<PublicPalletModel> getAllProduct(@Header("token")String token, @Query("pageNo")Integer pageNo,@Query("limit")Integer limit) {
        // The get* reads from here to getAllGasShip share one shape: token, then Integer pageNo
        // and limit, each forwarded to the Api method of the same name.
        return genApi().getAllProduct(token,pageNo,limit);
    }

    @Override
    public Observable<ShipDynamicModel> getShipDynamic(@Header("token")String token, @Query("pageNo")Integer pageNo,@Query("limit")Integer limit) {
        // The Integer overload of getShipDynamic. It is chosen when the paging arguments are
        // Integers or ints and returns ShipDynamicModel, not ExpertCommentModel.
        return genApi().getShipDynamic(token,pageNo,limit);
    }

    @Override
    public Observable<FindJobModel> getjobWanted(@Header("token")String token, @Query("pageNo")Integer pageNo,@Query("limit")Integer limit) {
        return genApi().getjobWanted(token,pageNo,limit);
    }

    @Override
    public Observable<AllRecruitModel> getAllRecruit(@Header("token")String token, @Query("pageNo")Integer pageNo,@Query("limit")Integer limit) {
        return genApi().getAllRecruit(token,pageNo,limit);
    }

    @Override
    public Observable<PortServiceModel> getPortService(@Header("token")String token, @Query("pageNo")Integer pageNo,@Query("limit")Integer limit) {
        return genApi().getPortService(token,pageNo,limit);
    }

    @Override
    public Observable<ShipPartsModel> getShipParts(@Header("token")String token, @Query("pageNo")Integer pageNo,@Query("limit")Integer limit) {
        return genApi().getShipParts(token, pageNo, limit);
    }

    @Override
    public Observable<ShipMaintainModel> getShipMaintain(@Header("token")String token, @Query("pageNo")Integer pageNo,@Query("limit")Integer limit) {
        return genApi().getShipMaintain(token,pageNo,limit);
    }

    @Override
    public Observable<ShipBuyModel> getShipBuy(@Header("token")String token, @Query("pageNo")Integer pageNo,@Query("limit")Integer limit) {
        return genApi().getShipBuy(token,pageNo,limit);
    }

    @Override
    public Observable<ShipSellModel> getShipSell(@Header("token")String token, @Query("pageNo")Integer pageNo,@Query("limit")Integer limit) {
        return genApi().getShipSell(token,pageNo,limit);
    }

    @Override
    public Observable<AllWantedModel> getAllWanted(@Header("token")String token, @Query("pageNo")Integer pageNo,@Query("limit")Integer limit) {
        return genApi().getAllWanted(token,pageNo,limit);
    }

    @Override
    public Observable<AllLeaseModel> getAllLease(@Header("token")String token, @Query("pageNo")Integer pageNo,@Query("limit")Integer limit) {
        return genApi().getAllLease(token,pageNo,limit);
    }

    @Override
    public Observable<AllAuctionModel> getAllAuction(@Header("token")String token, @Query("pageNo")Integer pageNo,@Query("limit")Integer limit) {
        return genApi().getAllAuction(token,pageNo,limit);
    }

    @Override
    public Observable<AllProjectModel> getAllProject(@Header("token")String token, @Query("pageNo")Integer pageNo,@Query("limit")Integer limit) {
        return genApi().getAllProject(token,pageNo,limit);
    }

    @Override
    public Observable<ProjectShipModel> getProjectShip(@Header("token")String token,@Query("pageNo")Integer pageNo,@Query("limit")Integer limit) {
        return genApi().getProjectShip(token,pageNo,limit);
    }

    @Override
    public Observable<GasShipModel> getAllGasShip(@Header("token")String token, @Query("pageNo")Integer pageNo,@Query("limit")Integer limit) {
        return genApi().getAllGasShip(token,pageNo,limit);
    }

    @Override
    public Observable<CustomerPhoneModel> getCustomerPhone(String token) {
        // Token-only read of CustomerPhoneModel.
        return genApi().getCustomerPhone(token);
    }

    @Override
    public Observable<ForgotPasswordModel> saleWantedPublish(@Header("token")String token,@Field("shipTypeId") Long shipTypeId, @Field("shipTonnageStart")String shipTonnageStart, @Field("shipTonnageEnd")String shipTonnageEnd, @Field("shipLife")String shipLife, @Field("model")String model, @Field("priceStart")String priceStart, @Field("priceEnd")String priceEnd, @Field("contacts")String contacts, @Field("contactNumber")String contactNumber, @Field("remarks")String remarks) {
        // Takes exactly the same parameters as wantedPublish but forwards them to the Api's
        // separate saleWantedPublish method.
        return genApi().saleWantedPublish(token,shipTypeId,shipTonnageStart,shipTonnageEnd,shipLife,model,priceStart,priceEnd,contacts,contactNumber,remarks);
    }

    @Override
    public Observable<ForgotPasswordModel> saleWantedUpdate(@Header("token")String token,@Field("oid")Long oid, @Field("shipTypeId")Long shipTypeId, @Field("shipType")String shipType, @Field("shipTonnageStart")String shipTonnageStart, @Field("shipTonnageEnd")String shipTonnageEnd, @Field("shipLife")String shipLife, @Field("model")String model, @Field("priceStart")String priceStart, @Field("priceEnd")String priceEnd, @Field("contacts")String contacts, @Field("contactNumber")String contactNumber, @Field("remarks")String remarks) {
        // Mirrors wantedUpdate's parameter list, again sent to a separate Api method.
        return genApi().saleWantedUpdate(token,oid,shipTypeId,shipType,shipTonnageStart,shipTonnageEnd,shipLife,model,priceStart,priceEnd,contacts,contactNumber,remarks);
    }

    @Override
    public Observable<ForgotPasswordModel> cancelFollow(@Header("token") String token, @Query("modelId") Long modelId,@Query("type") String type) {
        // A single cancel call whose type String selects the kind, whereas adding a follow uses
        // one method per kind below.
        return genApi().cancelFollow(token,modelId,type);
    }

    @Override
    public Observable<ForgotPasswordModel> addPortSeviceFollow(@Header("token")String token,@Query("modelId") Long modelId) {
        // The add*Follow methods from here to addGasShipFollow each send one boxed Long modelId,
        // so null is forwarded; the delete* methods below take a primitive int instead.
        return genApi().addPortSeviceFollow(token,modelId);
    }

    @Override
    public Observable<ForgotPasswordModel> addShipPartsFollow(@Header("token")String token,@Query("modelId") Long modelId) {
        return genApi().addShipPartsFollow(token,modelId);
    }

    @Override
    public Observable<ForgotPasswordModel> addShipMaintainFollow(@Header("token")String token,@Query("modelId") Long modelId) {
        return genApi().addShipMaintainFollow(token,modelId);
    }

    @Override
    public Observable<ForgotPasswordModel> addShipBuyFollow(@Header("token")String token,@Query("modelId") Long modelId) {
        return genApi().addShipBuyFollow(token,modelId);
    }

    @Override
    public Observable<ForgotPasswordModel> addShipSellFollow(@Header("token")String token,@Query("modelId") Long modelId) {
        return genApi().addShipSellFollow(token,modelId);
    }

    @Override
    public Observable<ForgotPasswordModel> addShipWantedFollow(@Header("token")String token,@Query("modelId") Long modelId) {
        return genApi().addShipWantedFollow(token,modelId);
    }

    @Override
    public Observable<ForgotPasswordModel> addShipLeaseFollow(@Header("token")String token,@Query("modelId") Long modelId) {
        return genApi().addShipLeaseFollow(token,modelId);
    }

    @Override
    public Observable<ForgotPasswordModel> addShipAuctionFollow(@Header("token")String token,@Query("modelId") Long modelId) {
        return genApi().addShipAuctionFollow(token,modelId);
    }

    @Override
    public Observable<ForgotPasswordModel> addProjectFollow(@Header("token")String token,@Query("modelId") Long modelId) {
        return genApi().addProjectFollow(token,modelId);
    }

    @Override
    public Observable<ForgotPasswordModel> addProjectShipFollow(@Header("token")String token,@Query("modelId") Long modelId) {
        return genApi().addProjectShipFollow(token,modelId);
    }

    @Override
    public Observable<ForgotPasswordModel> addGasShipFollow(@Header("token")String token,@Query("modelId") Long modelId) {
        return genApi().addGasShipFollow(token,modelId);
    }

    @Override
    public Observable<DeleteStatusModel> deleteMyReleaseProduct(@Header("token")String token, @Field("modelId")int modelId) {
        // modelId is a primitive int, so an id above 2147483647 cannot be passed without
        // narrowing. For example (int) 3000000000L becomes -1294967296, a different id. The same
        // holds for every delete* method down to deleteGasShip.
        return genApi().deleteMyReleaseProduct(token,modelId);
    }

    @Override
    public Observable<DeleteStatusModel> deleteMyShipDynamic(@Header("token")String token, @Field("modelId")int modelId) {
        return genApi().deleteMyShipDynamic(token,modelId);
    }

    @Override
    public Observable<DeleteStatusModel> deleteShipParts(@Header("token")String token, @Field("modelId")int modelId) {
        return genApi().deleteShipParts(token,modelId);
    }

    @Override
    public Observable<DeleteStatusModel> deleteReleaseWanted(@Header("token")String token, @Field("modelId")int modelId) {
        return genApi().deleteReleaseWanted(token,modelId);
    }

    @Override
    public Observable<DeleteStatusModel> deleteReleaseRecruit(@Header("token")String token, @Field("modelId")int modelId) {
        return genApi().deleteReleaseRecruit(token,modelId);
    }

    @Override
    public Observable<DeleteStatusModel> deletePortService(@Header("token")String token, @Field("modelId")int modelId) {
        return genApi().deletePortService(token,modelId);
    }

    @Override
    public Observable<DeleteStatusModel> deleteShipMaintain(@Header("token")String token, @Field("modelId")int modelId) {
        return genApi().deleteShipMaintain(token,modelId);
    }

    @Override
    public Observable<DeleteStatusModel> deleteShipBuy(@Header("token")String token, @Field("modelId")int modelId) {
        return genApi().deleteShipBuy(token,modelId);
    }

    @Override
    public Observable<DeleteStatusModel> deleteShipSell(@Header("token")String token, @Field("modelId")int modelId) {
        return genApi().deleteShipSell(token,modelId);
    }

    @Override
    public Observable<DeleteStatusModel> deleteShipWanted(@Header("token")String token, @Field("modelId")int modelId) {
        return genApi().deleteShipWanted(token,modelId);
    }

    @Override
    public Observable<DeleteStatusModel> deleteShipLease(@Header("token")String token, @Field("modelId")int modelId) {
        return genApi().deleteShipLease(token,modelId);
    }

    @Override
    public Observable<DeleteStatusModel> deleteShipAuction(@Header("token")String token, @Field("modelId")int modelId) {
        return genApi().deleteShipAuction(token,modelId);
    }

    @Override
    public Observable<DeleteStatusModel> deleteReleaseProject(@Header("token")String token, @Field("modelId")int modelId) {
        return genApi().deleteReleaseProject(token,modelId);
    }

    @Override
    public Observable<DeleteStatusModel> deleteProjectShip(@Header("token")String token, @Field("modelId")int modelId) {
        return genApi().deleteProjectShip(token,modelId);
    }

    @Override
    public Observable<DeleteStatusModel> deleteGasShip(@Header("token")String token, @Field("modelId")int modelId) {
        return genApi().deleteGasShip(token, modelId);
    }

    @Override
    public Observable<AllMyProjectFollow> getAllMyFollow(@Header("token")String token,@Query("pageNo")Integer pageNO,@Query("limit")Integer limit) {
        // Integer paging named pageNO, returning AllMyProjectFollow.
        return genApi().getAllMyFollow(token,pageNO,limit);
    }

    @Override
    public Observable<ForgotPasswordModel> releaseAgain(@Header("token")String token,@Field("modelId")int modelId,@Field("type")String type) {
        // int modelId plus a type String, the same id width as the delete* calls.
        return genApi().releaseAgain(token,modelId,type);
    }

    @Override
    public Observable<ShipDynamicModel> productMatching(@Header("token")String token, @Query("pageNo")Integer pageNO, @Query("limit")Integer limit, @Query("oid")Long oid) {
        // productMatching returns ShipDynamicModel and palletMatching returns PalletListModel;
        // both take paging first and the Long oid last.
        return genApi().productMatching(token,pageNO,limit,oid);
    }

    @Override
    public Observable<PalletListModel> palletMatching(@Header("token")String token, @Query("pageNo")Integer pageNO, @Query("limit")Integer limit, @Query("oid")Long oid) {
        return genApi().palletMatching(token,pageNO,limit,oid);
    }

    @Override
    public Observable<ForgotPasswordModel> applyTop(@Header("token")String token, @Field("modelId")Long modelId, @Field("model")String oid) {
        // The String parameter named oid is annotated model, while the Long id is modelId.
        return genApi().applyTop(token,modelId,oid);
    }

    @Override
    public Observable<DeleteProductModel> deleteAllProduct(@Header("token")String token,@Field("modelId")Long innerId,@Field("oid")Long outerId, @Field("type")String type) {
        // innerId is annotated modelId and outerId oid. Both are Longs, so reversing them compiles
        // and silently swaps which id goes under which field.
        return genApi().deleteAllProduct(token, innerId, outerId,type);
    }

    @Override
    public Observable<ForgotPasswordModel> feedBack(String toekn, String opinions, String email) {
        // The token parameter is named toekn here and is forwarded first; opinions and email
        // follow.
        return genApi().feedBack(toekn,opinions,email);
    }

    @Override
    public Observable<FeedPhoneModel> getFeedBackPhone(String token) {
        // Token-only read of FeedPhoneModel.
        return genApi().getFeedBackPhone(token);
    }

    @Override
    public Observable<ForgotPasswordModel> sign(String token) {
        // Only the token is sent.
        return genApi().sign(token);
    }

    @Override
    public Observable<IntegralRecordModel> getIntegralRecord(String token, Integer pageNo, Integer limit) {
        // Boxed Integer paging, forwarded unchanged, returning IntegralRecordModel.
        return genApi().getIntegralRecord(token,pageNo,limit);
    }

    @Override
    public Observable<WeatherServiceModel> findWeatherList(@Header("token") String token, @Query("pageNo")Integer pageNo,@Query("limit")Integer limit) {
        // Returns WeatherServiceModel, the same type getWeatherService yields, but with paging.
        return genApi().findWeatherList(token,pageNo,limit);
    }

    @Override
    public Observable<ShipTypeModel> getShipType(@Header("token")String token) {
        // getShipType and getAllProjectType both return ShipTypeModel from the token alone.
        return genApi().getShipType(token);
    }

    @Override
    public Observable<EngineerProjectModel> findProjectByType(@Header("token")String port,@Query("oid")Long oid,@Query("pageNo")Integer pageNo,@Query("limit")Integer limit) {
        // The token parameter is named port in this group of methods. Here oid comes before the
        // paging, while findShipByType puts oid last; since oid is a Long and the paging Integers,
        // a mixed-up order fails to compile.
        return genApi().findProjectByType(port,oid,pageNo,limit);
    }

    @Override
    public Observable<EngineerShipListModel> findShipByType(@Header("token")String port,@Query("pageNo") Integer pageNo,@Query("limit")Integer limit,@Query("oid")Long oid) {
        return genApi().findShipByType(port,pageNo,limit,oid);
    }

    @Override
    public Observable<ShipBuyListModel> findShipBuyByShipType(@Header("token")String port,@Query("pageNo") Integer pageNo,@Query("limit")Integer limit,@Query("shipTypeId")Long shipTypeId) {
        // Filters by shipTypeId, returning ShipBuyListModel, as shipBuyList does.
        return genApi().findShipBuyByShipType(port,pageNo,limit,shipTypeId);
    }

    @Override
    public Observable<ShipRentListModel> findShipSellByType(@Header("token")String port, @Query("pageNo")Integer pageNo,@Query("limit")Integer limit,@Query("tonnageId")Long tonnageId,@Query("shipTypeId")Long shipTypeId) {
        // tonnageId and shipTypeId are adjacent Longs, so their order is not checked by the
        // compiler.
        return genApi().findShipSellByType(port,pageNo,limit,tonnageId,shipTypeId);
    }

    @Override
    public Observable<ShipWantedListModel> findAllShipType(@Header("token")String port, @Query("pageNo")Integer pageNo,@Query("limit")Integer limit,@Query("oid")Long oid) {
        // Returns ShipWantedListModel, the type queryWanted yields.
        return genApi().findAllShipType(port,pageNo,limit,oid);
    }

    @Override
    public Observable<ShipRentListModel> findAllSellByType(@Header("token")String port,@Query("pageNo") Integer pageNo, @Query("limit")Integer limit,@Query("tonnageId")Long tonnageId,@Query("oid")Long oid) {
        // Like findShipSellByType but with oid in place of shipTypeId, again two adjacent Longs.
        return genApi().findAllSellByType(port,pageNo,limit,tonnageId,oid);
    }

    @Override
    public Observable<SystemMessageModel> getSystemNews(@Header("token")String token,@Query("pageNo")  Integer pageNo,@Query("limit")  Integer limit) {
        // Integer paging returning SystemMessageModel.
        return genApi().getSystemNews(token,pageNo,limit);
    }

    @Override
    public Observable<ChatUserInfoModel> getUserId(@Header("token")String token,@Query("oid") Long oid) {
        // Looks up by Long oid and returns ChatUserInfoModel.
        return genApi().getUserId(token,oid);
    }

    @Override
    public Observable<ForgotPasswordModel> deleteSystemNews(@Header("token")String token,@Field("oid") Long oid,@Field("type") String type) {
        // Sends oid and type as form fields, not as query parameters.
        return genApi().deleteSystemNews(token,oid,type);
    }

    @Override
    public Observable<ShipTypeModel> getAllProjectType(@Header("token")String token) {
        // Token-only read, same result type as getShipType.
        return genApi().getAllProjectType(token);
    }

    @Override
    public Observable<ShipAuctionListModel> findBuTypeId(@Header("token")String token,@Query("pageNo") Integer pageNo,@Query("limit")Integer limit,@Query("typeId")Long typeId) {
        // Paging first, then a Long typeId, returning the ShipAuctionListModel type of
        // shipAuctionList.
        return genApi().findBuTypeId(token,pageNo,limit,typeId);
    }

    @Override
    public Observable<AppUrlModel> downLoadAPP() {
        // downLoadAPP, getAllRole and getVersion take no arguments at all, so they send no token.
        return genApi().downLoadAPP();
    }

    @Override
    public Observable<ExchangeShopDetailsModel> exchangeShop(@Header("token")String token, @Query("pageNo") Integer pageNo, @Query("limit") Integer limit) {
        return genApi().exchangeShop(token,pageNo,limit);
    }

    @Override
    public Observable<RoleModel> getAllRole() {
        return genApi().getAllRole();
    }

    @Override
    public Observable<ForgotPasswordModel> updateRole(@Header("token")String token,@Query("roleId") String roleId) {
        // roleId is a String query value, while register sends roleId as a form field.
        return genApi().updateRole(token,roleId);
    }

    @Override
    public Observable<VersionModel> getVersion() {
        return genApi().getVersion();
    }

    @Override
    public Observable<LoginModel> updateMyShip(@Header("token")String token,@Field("oid")Long oid,@Field("shipName")String  name,@Field("shipTonnage") Long  tonnage,@Field("contact")String contact,@Field("moblie") String phone,@Field("weixin")String weixin) {
        // oid comes second here, while the field-based addShip puts it last. phone and name are
        // forwarded under the field names shown on this signature.
        return genApi().updateMyShip(token,oid,name,tonnage,contact,phone,weixin);
    }

    @Override
    public Observable<AddShipMModel> addShip(String token, String json) {
        // The two-argument addShip overload sends the whole ship as one json String and returns
        // AddShipMModel; building that String is the caller's job.
        return genApi().addShip(token,json);
    }

    @Override
    public Observable<FindShipModel> findShip(String token, int pageNo, int limit) {
        // pageNo and limit are primitive ints here, so they cannot be null.
        return genApi().findShip(token,pageNo,limit);
    }

    @Override
    public Observable<AddShipMModel> deleteShipInfo(String token, String oid) {
        // The oid is a String here, unlike the Long ids used by most methods.
        return genApi().deleteShipInfo(token,oid);
    }

    @Override
    public Observable<AddMonitorModel> addShipMonitor(String token, String json) {
        // Like addShip(token, json), the monitor data goes as one json String, returning
        // AddMonitorModel.
        return genApi().addShipMonitor(token,json);
    }

    @Override
    public Observable<ForgotPasswordModel> findMemberList(String token, String shipId) {
        // shipId is a String and the result type is ForgotPasswordModel.
        return genApi().findMemberList(token,shipId);
    }
}
