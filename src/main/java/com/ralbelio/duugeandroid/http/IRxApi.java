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

import retrofit2.b.c;
import retrofit2.b.d;
import retrofit2.b.f;
import retrofit2.b.k;
import retrofit2.b.o;
import retrofit2.b.s;
import retrofit2.b.u;
import retrofit2.b.x;

import rx.c_2;

/**
 * Api
 */

public interface IRxApi {

    enum PayType {
        WeChat,
        AliPay
    }

    // 发送短信验证码
    @retrofit2.b.e
    @o(a = "user/sms/send")
    c_2<VerifyCodeResp> sendSmsCode(@c(a = "phone") String phone);

    // 用户注册
    @retrofit2.b.e
    @o(a = "user/reg")
    c_2<RegisterResp> register(@c(a = "phone") String phone,
                               @c(a = "vCode") String vCode,
                               @c(a = "pwd") String pwd);

    @retrofit2.b.e
    @o(a = "user/login/phone/nopwd")
    c_2<LoginResp> loginByPhoneNoPwd(@d Map<String, Object> params);

    @retrofit2.b.e
    @o(a = "user/login/phone")
    c_2<LoginResp> loginByPhone(@c(a = "phone") String phone,
                                @c(a = "pwd") String pwd,
                                @c(a = "osType") String osType,
                                @c(a = "imei") String imei,
                                @c(a = "board") String board,
                                @c(a = "manufacturer") String manufacturer,
                                @c(a = "model") String model,
                                @c(a = "osVer") String osVer,
                                @c(a = "metrics") String metrics);

    @retrofit2.b.e
    @o(a = "user/login/wx")
    c_2<LoginResp> loginByWeChat(@d Map<String, Object> params);

    @f
    c_2<String> fetchUrl(@x String url, @u Map<String, Object> options);

    @k(a = {"uid:true", "token:true"})
    @o(a = "user/info/get")
    c_2<UserInfoResp> getUserInfo();

    @k(a = {"uid:true", "token:true"})
    @o(a = "user/coin/get")
    c_2<IntResp> getUserCoin();

    // user/logout
    @k(a = {"uid:true", "token:true"})
    @o(a = "user/logout")
    c_2<StringResp> logout();

    @k(a = {"uid:true", "token:true"})
    @f(a = "home/base/info")
    c_2<HomeBaseInfoResp> getHomeBaseInfo();

    @k(a = {"uid:true", "token:true"})
    @o(a = "banner/banners/{location}/{goodsType}")
    c_2<BannerResp> getBanners(@s(a = "location") String location, @s(a = "goodsType") String goodsType);

    @k(a = {"uid:true", "token:true"})
    @o(a = "airfone/alarm/open/add")
    c_2<ReportResp> addAlarmOpenReport();

    @k(a = {"uid:true", "token:true"})
    @f(a = "mm/info/{bookId}/get")
    c_2<MyProductionsResp> getMyProduction(@s(a = "bookId") String bookId);

    @k(a = {"uid:true", "token:true"})
    @o(a = "report/m/{month}")
    c_2<ReportResp> getMonthlyReport(@s(a = "month") String month);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "mm/img/{bookId}/update")
    c_2<StringResp> updateBookImage(@s(a = "bookId") String bookId,
                                    @c(a = "img") String imgUrl);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "user/info/update")
    c_2<BaseResp> updateUserInfo(@d Map<String, Object> params);

    @k(a = {"uid:true", "token:true"})
    @o(a = "airfone/alarm/open/add")
    c_2<BaseResp> addAlarmOpen(@u Map<String, Object> params);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "airfone/alarm/open/cancel")
    c_2<BaseResp> cancelAlarmOpen(@c(a = "id") String id);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "airfone/alarm/open/reopen")
    c_2<BaseResp> reopenAlarmOpen(@c(a = "id") String id);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "airfone/alarm/open/stop")
    c_2<BaseResp> stopAlarmOpen(@c(a = "id") String id);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "airfone/alarm/close2")
    c_2<BaseResp> closeAlarm(@c(a = "minute") int minute);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "airfone/alarm/list")
    c_2<RingToneResp> getAlarmList(@c(a = "pageNumber") int pageNum,
                                   @c(a = "pageSize") int pageSize);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "airfone/ring/list")
    c_2<RingToneResp> getRingList(@c(a = "pageNumber") int pageNum,
                                  @c(a = "pageSize") int pageSize);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "user/age/year/select")
    c_2<IntResp> selectAgeYear(@c(a = "imei") String imei,
                               @c(a = "ageYearSelect") int ageYearSelect);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "user/baby/info/update")
    c_2<BaseResp> updateBabyInfo(@d Map<String, Object> params);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "airfone/message")
    c_2<StringResp> sendAirfoneMessage(@c(a = "type") String type,
                                       @c(a = "voice") String voice,
                                       @c(a = "anim") String anim);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "airfone/message")
    c_2<StringResp> sendAirfoneVoice(@c(a = "type") String type,
                                     @c(a = "voice") String voice);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "user/head/update")
    c_2<StringResp> updateHead(@c(a = "img") String imgUrl);

    @k(a = {"uid:true", "token:true"})
    @o(a = "user/family/get")
    c_2<FamilyMemberResp> getFamilyMembers();

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "user/family/join/bycode")
    c_2<StringResp> joinFamilyByCode(@c(a = "verificationCode") String code);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "user/family/join/invition")
    c_2<StringResp> inviteFamilyMember(@c(a = "did") String memberCellPhone,
                                       @c(a = "identity") String identity);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "user/family/out")
    c_2<StringResp> removeFamilyMember(@c(a = "outUid") String outUid);

    // 课程分类列表
    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "courses/type/list/{type}")
    c_2<TypeListResp> getCourseTypeList(@s(a = "type") String type,
                                        @c(a = "pageSize") int pageSize,
                                        @c(a = "pageNumber") int pageNumber);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "courses/list/{type}/{subtype}/{thirdType}")
    c_2<SearchCourseResp> searchCoursesByType(@s(a = "type") String type,
                                              @s(a = "subtype") String subtype,
                                              @s(a = "thirdType") String thirdType,
                                              @c(a = "pageSize") int pageSize,
                                              @c(a = "pageNumber") int pageNumber);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "courses/home")
    c_2<CourseHomeDataResp> getCourseHome(@c(a = "imei") String imei);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "home/bookread/list")
    c_2<ReadRecordResp> getReadRecords(@c(a = "pageSize") int pageSize,
                                       @c(a = "pageNumber") int pageNumber);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "courses/readList/{state}")
    c_2<CourseReadListResp> getCourseReadList(@s(a = "state") int state,
                                              @c(a = "pageSize") int pageSize,
                                              @c(a = "pageNumber") int pageNumber);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "bookshelf/Recommends/{type}")
    c_2<GoodsListResp> getRecommendedGoods(@s(a = "type") String type,
                                           @c(a = "labels") String labels,
                                           @c(a = "pageNumber") int pageNumber,
                                           @c(a = "pageSize") int pageSize);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "bookshelf/Recommends2")
    c_2<BookShelfDataResp> getBookShelfData(@c(a = "labels") String labels,
                                            @c(a = "numitem") int numItem);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "courses/search/0")
    c_2<SearchCourseResp> searchCourses(@c(a = "searchkey") String searchKey,
                                        @c(a = "pageSize") int pageSize,
                                        @c(a = "pageNumber") int pageNumber);

    @k(a = {"uid:true", "token:true"})
    @o(a = "bookshelf/info/get")
    c_2<BookshelfInfoResp> getBookshelfInfo();

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "courses/search")
    c_2<SearchCourseResp> searchCoursesByTeacher(@c(a = "teacherCode") String teacherCode,
                                                 @c(a = "pageSize") int pageSize,
                                                 @c(a = "pageNumber") int pageNumber);

    @k(a = {"uid:true", "token:true"})
    @o(a = "courses/info/{coursesId}/get")
    c_2<CourseInfoResp> getCourseInfo(@s(a = "coursesId") String coursesId);

    @k(a = {"uid:true", "token:true"})
    @o(a = "courses/item/info/{itemId}/get")
    c_2<CourseItemInfoResp> getCourseItemInfo(@s(a = "itemId") String itemId);

    // 获取购物车列表
    @k(a = {"uid:true", "token:true"})
    @o(a = "order/cart/info/get")
    c_2<OrderCartListResp> getCart();

    @k(a = {"uid:true", "token:true"})
    @o(a = "order/cart/info/num")
    c_2<IntResp> getCartCount();

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "order/cart/item/add")
    c_2<StringResp> addCartItems(@c(a = "goodsIds") String goodsIds);

    // 删除购物车item
    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "order/cart/item/remove")
    c_2<StringResp> removeCartItem(@c(a = "id") String id);

    // 增加购物车中商品数量
    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "order/cart/item/plus")
    c_2<StringResp> increaseCartItem(@c(a = "id") String id,
                                     @c(a = "num") int num);

    // 减少购物车中商品数量
    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "order/cart/item/minus")
    c_2<StringResp> decreaseCartItem(@c(a = "id") String id,
                                     @c(a = "num") int num);

    // 产生商品订单
    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "order/add")
    c_2<OrderResp> addOrder(@c(a = "itemStrs") String goodsIds);

    // 直接生成订单
    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "order/add/direct")
    c_2<OrderResp> addDirectOrder(@c(a = "goodsIds") String goodsIds);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "order/cancel")
    c_2<StringResp> cancelOrder(@c(a = "orderId") String orderId);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "order/list")
    c_2<OrderListResp> getOrderList(@c(a = "pageSize") int pageSize,
                                    @c(a = "pageNumber") int pageNumber);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "order/list")
    c_2<OrderListResp> getOrderListByState(@c(a = "state") int stateFlag,
                                           @c(a = "pageSize") int pageSize,
                                           @c(a = "pageNumber") int pageNumber);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "order/get")
    c_2<OrderResp> getOrder(@c(a = "id") String orderID);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "order/pay")
    c_2<PayInfoResp> payOrder(@c(a = "orderId") String orderID,
                              @c(a = "payType") int type);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "order/status/get")
    c_2<PayResultResp> getPayStatus(@c(a = "id") String orderID);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "order/addrs/info/update")
    c_2<StringResp> updateAddress(@d Map<String, Object> params);

    @k(a = {"uid:true", "token:true"})
    @o(a = "order/addrs/default/get")
    c_2<AddrInfoResp> getDefaultAddress();

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "order/addrs/default/set")
    c_2<StringResp> setDefaultAddress(@c(a = "id") String id);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "order/addrs/info/remove")
    c_2<StringResp> removeAddress(@c(a = "id") String id);

    @k(a = {"uid:true", "token:true"})
    @o(a = "order/addrs/list")
    c_2<AddrInfoListResp> getAddressList();

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "shop/list/{type}/{subtype}/{thirdType}")
    c_2<SearchResp> searchShopByType(@s(a = "type") String type,
                                     @s(a = "subtype") String subtype,
                                     @s(a = "thirdType") String thirdType,
                                     @c(a = "pageSize") int pageSize,
                                     @c(a = "pageNumber") int pageNumber);

    @k(a = {"uid:true", "token:true"})
    @o(a = "shop/info/{goodsId}/get")
    c_2<GoodsResp> getGoods(@s(a = "goodsId") String id);

    @k(a = {"uid:true", "token:true"})
    @o(a = "shop/info/{goodsId}/collocation")
    c_2<CollocationResp> getCollocation(@s(a = "goodsId") String goodsId);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "shop/search/0")
    c_2<SearchResp> searchShop(@c(a = "searchkey") String searchKey,
                               @c(a = "pageSize") int pageSize,
                               @c(a = "pageNumber") int pageNumber);

    @k(a = {"uid:true", "token:true"})
    @o(a = "shop/characterKey/list")
    c_2<CharacterKeyListResp> getCharacterKeyList();

    @k(a = {"uid:true", "token:true"})
    @o(a = "base/info/{name}/get")
    c_2<StringResp> getBaseInfo(@s(a = "name") String name);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "shop/home/first")
    c_2<ShopHomeDataResp> getShopHome(@c(a = "imei") String imei);

    @k(a = {"uid:true", "token:true"})
    @o(a = "shop/home/info/{type}")
    c_2<ShopTypeDataResp> getShopTypeInfo(@s(a = "type") String type);

    @retrofit2.b.e
    @k(a = {"uid:true", "token:true"})
    @o(a = "shop/type/list/{type}")
    c_2<TypeListResp> getShopTypeList(@s(a = "type") String type,
                                      @c(a = "pageSize") int pageSize,
                                      @c(a = "pageNumber") int pageNumber);
}
