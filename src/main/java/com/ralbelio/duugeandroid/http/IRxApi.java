/*
 * Retrofit service interface in which each method names an endpoint relative to the base URL and
 * returns an Observable that sends the request when it is subscribed. Form-encoded POST methods
 * send their @Field and @FieldMap values in the body, and @Path values are put into the URL. Most
 * methods carry uid:true and token:true headers, which TokenInterceptor replaces with the stored
 * user id and token. Response bodies are mapped to the model classes by the converters that
 * ApiClient registers.
 */
package com.ralbelio.duugeandroid.http;

import com.ralbelio.duugeandroid.model.AddrInfoListResp;
import com.ralbelio.duugeandroid.model.AddrInfoResp;
import com.ralbelio.duugeandroid.model.BannerResp;
import com.ralbelio.duugeandroid.model.BaseResp;
import com.ralbelio.duugeandroid.model.BookShelfDataResp;
import com.ralbelio.duugeandroid.model.BookshelfInfoResp;
import com.ralbelio.duugeandroid.model.CharacterKeyListResp;
import com.ralbelio.duugeandroid.model.CollocationResp;
import com.ralbelio.duugeandroid.model.CourseHomeDataResp;
import com.ralbelio.duugeandroid.model.CourseInfoResp;
import com.ralbelio.duugeandroid.model.CourseItemInfoResp;
import com.ralbelio.duugeandroid.model.CourseReadListResp;
import com.ralbelio.duugeandroid.model.FamilyMemberResp;
import com.ralbelio.duugeandroid.model.GoodsListResp;
import com.ralbelio.duugeandroid.model.GoodsResp;
import com.ralbelio.duugeandroid.model.HomeBaseInfoResp;
import com.ralbelio.duugeandroid.model.IntResp;
import com.ralbelio.duugeandroid.model.LoginResp;
import com.ralbelio.duugeandroid.model.MyProductionsResp;
import com.ralbelio.duugeandroid.model.OrderCartListResp;
import com.ralbelio.duugeandroid.model.OrderListResp;
import com.ralbelio.duugeandroid.model.OrderResp;
import com.ralbelio.duugeandroid.model.PayInfoResp;
import com.ralbelio.duugeandroid.model.PayResultResp;
import com.ralbelio.duugeandroid.model.ReadRecordResp;
import com.ralbelio.duugeandroid.model.RegisterResp;
import com.ralbelio.duugeandroid.model.ReportResp;
import com.ralbelio.duugeandroid.model.RingToneResp;
import com.ralbelio.duugeandroid.model.SearchCourseResp;
import com.ralbelio.duugeandroid.model.SearchResp;
import com.ralbelio.duugeandroid.model.ShopHomeDataResp;
import com.ralbelio.duugeandroid.model.ShopTypeDataResp;
import com.ralbelio.duugeandroid.model.StringResp;
import com.ralbelio.duugeandroid.model.TypeListResp;
import com.ralbelio.duugeandroid.model.UserInfoResp;
import com.ralbelio.duugeandroid.model.VerifyCodeResp;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Api
 */

public interface IRxApi {

    /**
     * Payment channels; getPayInfo takes payType as a plain int rather than this enum.
     */
    enum PayType {
        WeChat,
        AliPay
    }

    // 发送短信验证码
    @FormUrlEncoded
    @POST("user/sms/send")
    Observable<VerifyCodeResp> sendVerifyCode(@Field("phone") String phone);

    // 用户注册
    @FormUrlEncoded
    @POST("user/reg")
    Observable<RegisterResp> register(@Field("phone") String phone,
                               @Field("vCode") String vCode,
                               @Field("pwd") String pwd);

    @FormUrlEncoded
    @POST("user/login/phone/nopwd")
    Observable<LoginResp> loginByPhone(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/login/phone")
    Observable<LoginResp> login(@Field("phone") String phone,
                                @Field("pwd") String pwd,
                                @Field("osType") String osType,
                                @Field("imei") String imei,
                                @Field("board") String board,
                                @Field("manufacturer") String manufacturer,
                                @Field("model") String model,
                                @Field("osVer") String osVer,
                                @Field("metrics") String metrics);

    /**
     * There are no uid or token markers here, so this request goes out without those headers.
     */
    @FormUrlEncoded
    @POST("user/login/wx")
    Observable<LoginResp> loginByWeChat(@FieldMap Map<String, Object> params);

    @GET
    Observable<String> get(@Url String url, @QueryMap Map<String, Object> options);

    /**
     * uid:true and token:true are placeholders; TokenInterceptor replaces each non-empty one with
     * the real user id or token before the request is sent.
     */
    @Headers({"uid:true", "token:true"})
    @POST("user/info/get")
    Observable<UserInfoResp> getUserInfo();

    /**
     * A POST with no parameters, so it sends an empty body; the result is parsed as an IntResp.
     */
    @Headers({"uid:true", "token:true"})
    @POST("user/coin/get")
    Observable<IntResp> getUserCoins();

    // user/logout
    @Headers({"uid:true", "token:true"})
    @POST("user/logout")
    Observable<StringResp> logout();

    /**
     * A GET request, so it has no body; the markers travel as headers, as they do on the POST
     * calls.
     */
    @Headers({"uid:true", "token:true"})
    @GET("home/base/info")
    Observable<HomeBaseInfoResp> getHomeBaseInfo();

    /**
     * Both arguments fill path segments and are URL-encoded, so location home with goodsType 1
     * gives banner/banners/home/1, and a slash inside a value is escaped instead of adding a
     * segment.
     */
    @Headers({"uid:true", "token:true"})
    @POST("banner/banners/{location}/{goodsType}")
    Observable<BannerResp> getBanners(@Path("location") String location, @Path("goodsType") String goodsType);

    /**
     * Uses the same path as addAlarm but sends no parameters and parses the reply as a ReportResp.
     */
    @Headers({"uid:true", "token:true"})
    @POST("airfone/alarm/open/add")
    Observable<ReportResp> addAlarmOpenReport();

    /**
     * A GET with bookId as a path segment; the reply is parsed as MyProductionsResp.
     */
    @Headers({"uid:true", "token:true"})
    @GET("mm/info/{bookId}/get")
    Observable<MyProductionsResp> getMyProductions(@Path("bookId") String bookId);

    /**
     * month fills the last path segment, so month 3 requests report/m/3.
     */
    @Headers({"uid:true", "token:true"})
    @POST("report/m/{month}")
    Observable<ReportResp> getReport(@Path("month") String month);

    /**
     * Sends the image's URL as the img form field, not the image bytes; bookId picks the record
     * through the path.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("mm/img/{bookId}/update")
    Observable<StringResp> uploadAvatarImage(@Path("bookId") String bookId,
                                    @Field("img") String imgUrl);

    /**
     * Every map entry is posted as a form field, so the caller decides which profile fields are
     * sent.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("user/info/update")
    Observable<BaseResp> updateUserInfo(@FieldMap Map<String, Object> params);

    /**
     * This call is not form-encoded: the map entries travel as query parameters on the URL and the
     * POST body is empty.
     */
    @Headers({"uid:true", "token:true"})
    @POST("airfone/alarm/open/add")
    Observable<BaseResp> addAlarm(@QueryMap Map<String, Object> params);

    /**
     * This call and the next two post the same single id field, each to a different
     * airfone/alarm/open endpoint.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("airfone/alarm/open/cancel")
    Observable<BaseResp> deleteRingtone(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("airfone/alarm/open/reopen")
    Observable<BaseResp> enableAlarm(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("airfone/alarm/open/stop")
    Observable<BaseResp> disableAlarm(@Field("id") String id);

    /**
     * The int is sent as its decimal text, so 30 becomes minute=30.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("airfone/alarm/close2")
    Observable<BaseResp> setShutDownTime(@Field("minute") int minute);

    /**
     * Note the argument order: page number comes first and page size second, the reverse of
     * getTypeList.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("airfone/alarm/list")
    Observable<RingToneResp> getRingtonePage(@Field("pageNumber") int pageNum,
                                   @Field("pageSize") int pageSize);

    /**
     * Takes the same paging arguments, in the same order, as getRingtonePage, but reads
     * airfone/ring/list.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("airfone/ring/list")
    Observable<RingToneResp> getCustomRingtones(@Field("pageNumber") int pageNum,
                                  @Field("pageSize") int pageSize);

    /**
     * Posts imei together with the selected year; the reply is parsed as an IntResp.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("user/age/year/select")
    Observable<IntResp> updateAgeYear(@Field("imei") String imei,
                               @Field("ageYearSelect") int ageYearSelect);

    /**
     * Follows the same field-map convention as updateUserInfo, sent to the baby info endpoint.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("user/baby/info/update")
    Observable<BaseResp> updateBabyInfo(@FieldMap Map<String, Object> params);

    /**
     * Shares the airfone/message endpoint with sendMessage; this variant adds the anim field.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("airfone/message")
    Observable<StringResp> sendAnimMessage(@Field("type") String type,
                                       @Field("voice") String voice,
                                       @Field("anim") String anim);

    /**
     * Without anim, only the type and voice fields are posted.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("airfone/message")
    Observable<StringResp> sendMessage(@Field("type") String type,
                                     @Field("voice") String voice);

    /**
     * Sets the user's head image by URL, while uploadAvatarImage targets a bookId.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("user/head/update")
    Observable<StringResp> uploadAvatar(@Field("img") String imgUrl);

    @Headers({"uid:true", "token:true"})
    @POST("user/family/get")
    Observable<FamilyMemberResp> getFamilyMembers();

    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("user/family/join/bycode")
    Observable<StringResp> joinFamily(@Field("verificationCode") String code);

    /**
     * The argument named memberCellPhone is sent under the form key did, together with identity.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("user/family/join/invition")
    Observable<StringResp> requestInvite(@Field("did") String memberCellPhone,
                                       @Field("identity") String identity);

    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("user/family/out")
    Observable<StringResp> deleteMember(@Field("outUid") String outUid);

    // 课程分类列表
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("courses/type/list/{type}")
    Observable<TypeListResp> getTypeList(@Path("type") String type,
                                        @Field("pageSize") int pageSize,
                                        @Field("pageNumber") int pageNumber);

    /**
     * Each category level fills one path segment and paging goes in the body, so type a, subtype b
     * and thirdType c with size 10 and page 1 post pageSize=10&pageNumber=1 to courses/list/a/b/c.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("courses/list/{type}/{subtype}/{thirdType}")
    Observable<SearchCourseResp> searchCoursesByType(@Path("type") String type,
                                              @Path("subtype") String subtype,
                                              @Path("thirdType") String thirdType,
                                              @Field("pageSize") int pageSize,
                                              @Field("pageNumber") int pageNumber);

    /**
     * imei is the only form field.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("courses/home")
    Observable<CourseHomeDataResp> getCourseHomeData(@Field("imei") String imei);

    /**
     * Takes pageSize then pageNumber, as most paged calls here do.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("home/bookread/list")
    Observable<ReadRecordResp> getReadRecords(@Field("pageSize") int pageSize,
                                       @Field("pageNumber") int pageNumber);

    /**
     * state is an int path segment, so state 1 requests courses/readList/1.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("courses/readList/{state}")
    Observable<CourseReadListResp> getCourseReadList(@Path("state") int state,
                                              @Field("pageSize") int pageSize,
                                              @Field("pageNumber") int pageNumber);

    /**
     * Here pageNumber comes before pageSize in the signature, so positional callers must match
     * this order.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("bookshelf/Recommends/{type}")
    Observable<GoodsListResp> getGoodsList(@Path("type") String type,
                                           @Field("labels") String labels,
                                           @Field("pageNumber") int pageNumber,
                                           @Field("pageSize") int pageSize);

    /**
     * numItem is posted under the lowercase key numitem, and labels is passed as a single string.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("bookshelf/Recommends2")
    Observable<BookShelfDataResp> getBookshelfData(@Field("labels") String labels,
                                            @Field("numitem") int numItem);

    /**
     * The trailing 0 in the path is fixed; only the keyword and the paging values vary.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("courses/search/0")
    Observable<SearchCourseResp> searchCoursesByKeyword(@Field("searchkey") String searchKey,
                                        @Field("pageSize") int pageSize,
                                        @Field("pageNumber") int pageNumber);

    @Headers({"uid:true", "token:true"})
    @POST("bookshelf/info/get")
    Observable<BookshelfInfoResp> getBookshelfInfo();

    /**
     * Posts teacherCode rather than searchkey, to courses/search without the /0 suffix.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("courses/search")
    Observable<SearchCourseResp> searchCoursesByKeywordV2(@Field("teacherCode") String teacherCode,
                                                 @Field("pageSize") int pageSize,
                                                 @Field("pageNumber") int pageNumber);

    /**
     * coursesId fills the path, so 42 gives courses/info/42/get.
     */
    @Headers({"uid:true", "token:true"})
    @POST("courses/info/{coursesId}/get")
    Observable<CourseInfoResp> getCourseInfo(@Path("coursesId") String coursesId);

    @Headers({"uid:true", "token:true"})
    @POST("courses/item/info/{itemId}/get")
    Observable<CourseItemInfoResp> getCourseItemInfo(@Path("itemId") String itemId);

    // 获取购物车列表
    @Headers({"uid:true", "token:true"})
    @POST("order/cart/info/get")
    Observable<OrderCartListResp> getCartList();

    /**
     * Returns an IntResp from order/cart/info/num, while getCartList returns the full
     * OrderCartListResp.
     */
    @Headers({"uid:true", "token:true"})
    @POST("order/cart/info/num")
    Observable<IntResp> getCartCount();

    /**
     * goodsIds is one form value; any joining of several ids must happen before the call.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("order/cart/item/add")
    Observable<StringResp> addToCart(@Field("goodsIds") String goodsIds);

    // 删除购物车item
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("order/cart/item/remove")
    Observable<StringResp> removeCartItem(@Field("id") String id);

    // 增加购物车中商品数量
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("order/cart/item/plus")
    Observable<StringResp> addCartNum(@Field("id") String id,
                                     @Field("num") int num);

    // 减少购物车中商品数量
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("order/cart/item/minus")
    Observable<StringResp> reduceCartNum(@Field("id") String id,
                                     @Field("num") int num);

    // 产生商品订单
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("order/add")
    Observable<OrderResp> addOrder(@Field("itemStrs") String goodsIds);

    // 直接生成订单
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("order/add/direct")
    Observable<OrderResp> createOrder(@Field("goodsIds") String goodsIds);

    /**
     * Sends the order under the key orderId, while getOrder and queryPayResult send it under the
     * key id.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("order/cancel")
    Observable<StringResp> cancelOrder(@Field("orderId") String orderId);

    /**
     * Uses the same endpoint as getOrderListByState but without the state field, so no state is
     * sent.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("order/list")
    Observable<OrderListResp> getOrderList(@Field("pageSize") int pageSize,
                                    @Field("pageNumber") int pageNumber);

    /**
     * stateFlag is posted as the state field, followed by the paging fields.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("order/list")
    Observable<OrderListResp> getOrderListByState(@Field("state") int stateFlag,
                                           @Field("pageSize") int pageSize,
                                           @Field("pageNumber") int pageNumber);

    /**
     * The order id goes in the form body, not in the path as it does for getCourseInfo and
     * getGoodsInfo.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("order/get")
    Observable<OrderResp> getOrder(@Field("id") String orderID);

    /**
     * Both values are form fields; type is sent as its decimal text.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("order/pay")
    Observable<PayInfoResp> getPayInfo(@Field("orderId") String orderID,
                              @Field("payType") int type);

    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("order/status/get")
    Observable<PayResultResp> queryPayResult(@Field("id") String orderID);

    /**
     * Address fields are sent as a field map, in the same way as updateUserInfo.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("order/addrs/info/update")
    Observable<StringResp> updateAddress(@FieldMap Map<String, Object> params);

    @Headers({"uid:true", "token:true"})
    @POST("order/addrs/default/get")
    Observable<AddrInfoResp> getDefaultAddress();

    /**
     * setDefaultAddress and deleteAddress both send the address under the key id.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("order/addrs/default/set")
    Observable<StringResp> setDefaultAddress(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("order/addrs/info/remove")
    Observable<StringResp> deleteAddress(@Field("id") String id);

    @Headers({"uid:true", "token:true"})
    @POST("order/addrs/list")
    Observable<AddrInfoListResp> getAddressList();

    /**
     * Shop counterpart of searchCoursesByType: the same three path levels and paging fields, under
     * shop/list.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("shop/list/{type}/{subtype}/{thirdType}")
    Observable<SearchResp> searchByType(@Path("type") String type,
                                     @Path("subtype") String subtype,
                                     @Path("thirdType") String thirdType,
                                     @Field("pageSize") int pageSize,
                                     @Field("pageNumber") int pageNumber);

    /**
     * The goodsId path segment is filled from the parameter named id.
     */
    @Headers({"uid:true", "token:true"})
    @POST("shop/info/{goodsId}/get")
    Observable<GoodsResp> getGoodsInfo(@Path("goodsId") String id);

    /**
     * Uses the same goodsId path as getGoodsInfo, with a collocation suffix.
     */
    @Headers({"uid:true", "token:true"})
    @POST("shop/info/{goodsId}/collocation")
    Observable<CollocationResp> getCollocation(@Path("goodsId") String goodsId);

    /**
     * Shop counterpart of searchCoursesByKeyword, also with the fixed 0 in the path.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("shop/search/0")
    Observable<SearchResp> search(@Field("searchkey") String searchKey,
                               @Field("pageSize") int pageSize,
                               @Field("pageNumber") int pageNumber);

    @Headers({"uid:true", "token:true"})
    @POST("shop/characterKey/list")
    Observable<CharacterKeyListResp> getCharacterKeyList();

    /**
     * name picks the entry through the path, so name about gives base/info/about/get.
     */
    @Headers({"uid:true", "token:true"})
    @POST("base/info/{name}/get")
    Observable<StringResp> getBaseInfo(@Path("name") String name);

    /**
     * Takes only the imei, like getCourseHomeData.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("shop/home/first")
    Observable<ShopHomeDataResp> getShopHomeData(@Field("imei") String imei);

    /**
     * Sends no body; type alone picks the data through the path.
     */
    @Headers({"uid:true", "token:true"})
    @POST("shop/home/info/{type}")
    Observable<ShopTypeDataResp> getShopTypeData(@Path("type") String type);

    /**
     * Shop counterpart of getTypeList, with the same pageSize-then-pageNumber fields.
     */
    @FormUrlEncoded
    @Headers({"uid:true", "token:true"})
    @POST("shop/type/list/{type}")
    Observable<TypeListResp> getShopTypeList(@Path("type") String type,
                                      @Field("pageSize") int pageSize,
                                      @Field("pageNumber") int pageNumber);
}
