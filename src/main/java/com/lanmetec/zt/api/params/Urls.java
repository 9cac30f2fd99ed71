/*
 * Gathers the network addresses the app calls as string constants: a base address built from
 * PROTOCOL and HOST, relative endpoint paths that each start with a slash, image-server addresses,
 * and three complete page addresses. The final fields built only from literals and other constants
 * are compile-time constants, so Java copies their values into the classes that use them, and a
 * changed value takes effect there only once those classes are rebuilt.
 */
package com.lanmetec.zt.api.params;

public class Urls {
	/**
	 * Unlike every other field here it is not final, so code elsewhere can reassign it at run time
	 * and readers see the latest value.
	 */
	public static String PAYURL = "";
	public static final String PROTOCOL = "http";
	public static final String USERLOGIN = "/login/logins";// 登陆接口
	public static final String HOST = "app.service.example/portal";// 线上地址
	public static final String PORT = "80";// 端口
	/**
	 * Joins PROTOCOL and HOST with the scheme separator; PORT is not part of it, so the scheme's
	 * default port applies.
	 */
	public static final String WEB_SERVER_PATH = PROTOCOL + "://" + HOST;// 网络请求地址
	
	/**
	 * Endpoint paths from here down are relative and begin with a slash, so they fit onto a base
	 * with no trailing slash, such as WEB_SERVER_PATH.
	 */
	public final static String QRYALLUSERINFO = "/user/qryAllUserInfo";// 查询用户信息
	public final static String SELECTUSERINFORMATION = "/user/qryCustInfo";// 查询客户信息办理
	public final static String QRYBILLVALUESUM = "/user/qryBillValueSum";// 查询用户帐户余额
	public final static String QUERYBALANCE = "/user/qryBanlance";// 查询余额办理
	public final static String QUERYBILLINFORMATION = "/detail/qryUserBillInfo";// 查询余额月账单信息
	public final static String WTQUERYTRADEINFOLIST = "/detail/wtQueryTradeInfoList";// 减免一次性信息总费用和月份
	public final static String PAYBACKQUERYLIST = "/detail/payBackQueryList";// 查询一次性费用信息
	public final static String RECENTCITYLIST = "/select/qryOpenInfo";// 查询史上半月开户信息办理
	public final static String RECENTMONTHS = "/detail/getMonth";// 减免一次性获取12个月
	public final static String RECENTNUMBER = "/select/qryPhoneNumberIdleByCustom";// 查询靓号信息
	public final static String QUERYINTERFACE = "/detail/qryUserDetailBillInfo";// 按照日月年任意时间段查询办理
	public final static String NUMBERTAKESEXCUSES = "/select/checkPhoneNumberIdle";// 检测该号码是否可用的办理
	public final static String SETMEALINFO = "/select/qryAvailablePackage";// 查询可选资费套餐的办理
	public final static String QRESHARINGPHONEADDRESS = "/user/qreSharingPhoneAddress";// 查询共享号码详情
	public final static String CREATEPAYMENTORDERS = "/order/microCZOrder";// 创建充值订单的办理
	public final static String ENTERPRISENAMECHECK = "/save/queryName";// 企业客户经理名称检验的办理
	public final static String BANK_LIST = "/order/getBankList";// 获取银行卡列表
	public final static String PAYING = "/select/wtTradePayRecharge";// 平台支付后续接口
	public final static String PAYINGBANKLIST = "/order/payOrder";// 银行卡支付后续接口
	public final static String IVRTRADECARDPAY = "/order/ivrTradeCardPay";// 第三方支付后续接口
	public final static String COMMONISLOGIN = "/common/isLogin";// 判断用户是否登录
	public final static String MODIFYUSERINFORMATION = "/user/updateCustInfo";// 修改用户资料
	public final static String MODIFYPOSSWORD = "/user/changePassword";// 修改密码
	public final static String FORGETRESETPASSWORD = "/user/wtChangeLoginPassword";// 忘记密码重置
	/**
	 * RANDOWPASSWORD and SENDVERFICATIONCODE hold the same path, so both names reach one endpoint.
	 */
	public final static String RANDOWPASSWORD = "/user/wtSendRandomPassword";// 获取随机密码
	public final static String SENDVERFICATIONCODE = "/user/wtSendRandomPassword";// 发送验证码
	public final static String TEXTVERSIONUPDATE = "/soft/checkSoftVesion";// 升级
	public final static String SAVETHREETURNFOUR = "/user/saveThreeTurnFour";// 三转四预约信息上传
	public final static String QRYTHREETURNFOUR = "/user/qryThreeTurnFour";// 查询三转四预约信息
	public final static String USERPWDYZ = "/user/userPwdYz";// 老用户密码验证
	public final static String SELECTPUKCODE = "/user/qryPuk";// 查询PUK
	public final static String LOGISTICEQUERYINTERFICE = "/select/wtQryRouteInfo";// 物流查询
	public final static String ORDERMODIFYINTERFACE = "/select/wtChangeTradeInfo";// 修改订单信息
	public final static String ORDERDETAILS = "/select/getOrderInfoAndPakageInfo";// 订单详情
	public final static String SUBMITTRADEINFO = "/user/submitTradeInfo";
	public final static String SAVECOMPANY = "/save/saveCompany";// 保存客户经理信息
	public final static String SAVEAPPOINTMENT = "/save/saveAppointment";// 插入预约信息
	public final static String PROCESSINGREFUNDINTERFACE = "/select/wtTradeBackPay";// 退款接口
	public final static String QRYNETTYPE = "/select/qryNetType";// 当前用户对应的特定非优惠包
	public final static String MICROQRYORDERDETAIL = "/micro/microQryOrderDetail";// 营业执照查询详情
	public final static String MICROORDERDISCNT = "/micro/microOrderDiscnt";// 销售品预约预存接口
	public final static String MICROCHOICEELEMENTS = "/micro/microChoiceElements";// 营业执照后续接口
	public final static String MICROSUBMITORDER = "/micro/microSubmitOrder";// 营业执照提交接口
	public final static String MICROCHANGETRADEINFO = "/micro/microChangeTradeInfo";// 营业执照业务修改接口
	public final static String WHETHERFORSHARINGNUMBER = "/select/checkSerialNumberExists";// 能否共享
	public final static String QRYTRADEINFO = "/micro/qryTradeInfo";// 商城订单查询接口
	public final static String MICROQRYMYDISCNT = "/micro/microQryMyDiscnt";// 查询魔百和优惠信息接口
	/**
	 * Same final segment as WTQUERYTRADEINFOLIST but under the select prefix instead of detail, so
	 * the two are different paths.
	 */
	public final static String QUERYALLOEDERS = "/select/wtQueryTradeInfoList";// 查询所有订单
	public final static String ORDERSSUBMITTED = "/select/submitOrder";// 订单提交
	
	// 图片服务器上传地址
	public final static String UPLOAD_IMG_PATH = "/fastupload_w/fast/upload";
	/**
	 * Built from a literal host rather than from HOST_IMG, so changing the image host means
	 * editing both this line and HOST_IMG.
	 */
	public static final String WEB_SERVER_IMG_PATH = PROTOCOL + "://" + "img.service.example";// 图片服务器地址
	
	public final static String HOST_IMG = "img.service.example";// 请求图片的接口 地址
	public final static String HOST_READ_IMG = "imgread.service.example";
	/**
	 * Reading images uses a separate host from uploading; this base is built from HOST_READ_IMG
	 * and shares PROTOCOL with the others.
	 */
	public final static String WEB_SERVER_READ_IMG_PATH = PROTOCOL + "://" + HOST_READ_IMG;// 图片服务器地址

	/**
	 * These three hold complete addresses with their own scheme and host, so they do not follow
	 * PROTOCOL or HOST and need editing on their own if the server moves.
	 */
	public final static String HOME_MODULE_JI = "http://app.service.example/portal/html/ys_jipinpai.html"; // 手机新功能
	public final static String HOME_MODULE_XIANG = "http://app.service.example/portal/html/ys_xiang.html"; // 宽带装维预约
	public final static String HOME_MODULE_QIU = "http://app.service.example/portal/html/qxh_ys.html"; // 去玄惠平台
	// 选择图像功能使用服务
	public final static String QUIXUEHUI_PATH = "/save/saveGlof";
	public final static String UPLOAD_IMG_Z = "/select/uploadImgz";// 选择图片正面
	public final static String UPLOAD_IMG_F = "/select/uploadImgf";// 选择图片反面
	public final static String UPLOAD_IMG_SC = "/select/uploadImgsc";// 上传图片
}
