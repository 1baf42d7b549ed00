package com.ralbelio.duugeandroid.model

/**
 * 客户端返回的user用户信息
 */
data class UserInfo(
        var id: String = "",//用户id
        var uname: String = "",//用户名 用于登陆
        var nickname: String = "",//昵称
        var phone: String = "",//手机号 用于登陆
        var loginType: Int = -1,//用户登录类型-1未登陆，0为手机号 1为微信登陆  2为qq 3为设备登录
        var head: String = "",//头像地址
        var sex: Int = 0,//0为保密 1 为男  2为女
        var email:String = "",//电子邮箱
        var qq: String = "",//QQ登陆标识
        var identity: String = "",//身份证号
        var babyId: String = "",//宝宝id
        var babyName: String = "",//宝宝姓名
        var babybirth: String = "",//宝宝生日
        var babySex: Int = 0,//0为保密 1 为男  2为女
        var babyHead: String = "",//宝宝头像地址
        var accountAmount: Float = 0.00f,//账户余额
        var virtualCoin: Int = 0,//虚拟币数量
        var level: Int = 0,//用户等级
        var regTime: Long = 0,//注册时间
        var lastLoginTime: Long = 0,//登录时间
        var rescode: String = "",//注册码
        var beMain: Int = 0,//是否是主设备 0  不是 1 是
        var mainUID: String = "",//主设备 UID
        var bookNum: Int = 0,//存放设备 个数
        var did:String = ""//绑定的did

) : BaseModel() {

    var sexString: String = ""
        get() = parseSexString(sex)

    var babySexString: String = ""
        get() = parseSexString(babySex)

    private var isBound: Boolean = true

    // 是否已绑定设备：did 非空即视为已绑定
    fun isBound(): Boolean {
        return did.isNotEmpty()
    }

    fun setBound(isBound:Boolean){
        this.isBound = isBound
    }

    companion object {

        //未知
       @JvmField
       var UNKNOW = 0
        //男
         @JvmField
         var MALE = 1
        //女
        @JvmField
        var FEMALE = 2

        @JvmStatic
        fun parseSexString(sex: Int): String {

          return if (sex == MALE){
                "男";
           }else if (sex == FEMALE){
                "女";
           }else{
                "未知";
           }
  }
    }
}
