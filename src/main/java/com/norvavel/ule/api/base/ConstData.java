/*
 * Collects the server request paths the client calls, mostly host-relative strings starting with a
 * slash, plus a few bare method names, small code values for travel forms, and the result codes a
 * response may carry. The class has no methods and no instance state, so callers read the static
 * fields directly, and the server address must come from elsewhere. Fields declared final with
 * literal values are compile-time constants copied into each class that reads them, while the
 * plain static ones are read at run time and can be reassigned. Many paths appear under several
 * names, and each copy changes alone.
 */
package com.norvavel.ule.api.base;

/**
 * 常量配置
 */
public class ConstData {
	/**
	 * Declared without final, like most fields in the upper half, so the path is fetched from the
	 * field at each use and any class may assign a new value; a static field has one copy per
	 * loaded class, so an assignment made anywhere is seen by every later reader in the same
	 * process.
	 */
	public static String API_URL_DELETE_ORDER = "/api/order/deleteOrder.do";
	public static String API_URL_CANCEL_ORDER_WITHOUT_SMALL = "/api/order/cancelBuyerOrderList.do";
	public static String API_URL_GETPHONERECHARGECOUPONINFO = "/api/payment/getPhoneRechargeCouponInfo.do";
	/**
	 * Holds the same text as API_URL_getAccount further down; the two are independent fields, so
	 * editing or reassigning one leaves the other on the old path.
	 */
	public static String API_URL_UserBalanceInfo = "/api/payment/getAccount.do";
	public static String API_URL_UleBindCard2Pay = "/api/payment/plBindUleCardPay.do";
	/**
	 * From here some fields are static final; a final String initialised with a literal is a
	 * compile-time constant that javac copies into every reading class, so after its text changes
	 * those classes must be recompiled too or they keep sending the old path.
	 */
	public static final String API_URL_AvailableDeductibleInfo = "/api/payment/getAvailableDeductibleInfo.do";
	public static final String API_URL_CouponOrDeductibleInfo = "/api/payment/getCouponOrDeductibleInfo.do";
	/**
	 * This field and the next differ in name only by the case of one letter, yet hold different
	 * paths, checkAvailableCoupon.do and checkMobileCoupon.do; Java names are case-sensitive, so
	 * the wrong capital still compiles and reaches the other endpoint.
	 */
	public static final String API_URL_CheckCoupon = "/api/payment/checkAvailableCoupon.do";
	public static final String API_URL_checkCoupon = "/api/payment/checkMobileCoupon.do";
	public static final String API_URL_CANCEL_RECHARGE = "/api/order/cancelRechargeOrder.do";
	public static final String API_URL_REMOVE_POSTCARD = "/api/payment/removeBindBankCard.do";
	/**
	 * Same text as API_URL_getCouponInfo, while GET_COUPON and GET_USERINFO_COUPON use
	 * getCouponInfo.do under /shops/order instead of /api/payment; the final segment alone does
	 * not identify the endpoint.
	 */
	public static String GET_COUPON_INFO = "/api/payment/getCouponInfo.do";
	/**
	 * Starts a run of /shops/ paths whose last segments repeat ones under /api/: ADD_CART is
	 * /shops/cart/addCart.do while API_URL_addCart is /api/cart/addCart.do; the first segment
	 * selects the service, so such pairs are not interchangeable.
	 */
	public static String ADD_CART = "/shops/cart/addCart.do";
	public static String DEL_CART = "/shops/cart/delCart.do";
	public static String PLVIEW_CART = "/shops/cart/plviewCart.do";
	public static String MODIFY_CART = "/shops/cart/modifyCart.do";
	/**
	 * Same text as API_URL_orderConfirmInfo; neither field refers to the other, so a change to the
	 * plPreCommitOrder.do path must be made in both.
	 */
	public static String PLPRE_COMMITORDER = "/api/order/plPreCommitOrder.do";
	public static String GETADDRESS_BYSELF = "/shops/user/getAddress.do";
	/**
	 * One of several fields ending in indexCommentGet.do: this one is under /shops/index,
	 * API_URL_COMMENTGET and COMMENTGET under /api/mobile, KFun_getIndexComment under /api/user
	 * and TRAVEL_GET_INDEX under /travel/mobile, each a separate endpoint.
	 */
	public static String COMMENT_GET = "/shops/index/indexCommentGet.do";
	public static String INDEXITEMCOMMENT_GET = "/shops/index/indexItemCommentGet.do";
	public static final String CANCEL_AND_REFUND_DLOS = "/shops/order/cancelAndRefundDlos.do"; // 取消并退款
	/**
	 * Shares the getFreight.do segment with API_URL_postageFee on the next line, but this one sits
	 * under /shops/order and that one under /api/cart; API_URL_GETITEMFREIGHT adds a third path,
	 * getItemFreight.do, again under /api/cart.
	 */
	public static String GET_FREIGHT = "/shops/order/getFreight.do";
	public static String API_URL_postageFee = "/api/cart/getFreight.do";
	public static String API_URL_listingNewIndex = "/api/mobile/indexSpecialSellingList.do";
	public static String API_URL_listingIndex = "/api/mobile/indexListingCommentGet.do";
	/**
	 * The indexZoneSpecialGet.do path also has a variant with a 4HQ suffix in
	 * API_URL_ZONE_SPECIAL; the suffix is part of the path text, not a request parameter, so the
	 * two reach different endpoints.
	 */
	public static String API_URL_getSpecialZone = "/api/mobile/indexZoneSpecialGet.do";
	public static String API_URL_getNewSpecialZone = "/api/mobile/indexSpecialSelling4YZYJ.do";
	public static String API_URL_storeFavoriteQuery = "/api/mobile/storeFavoriteQuery.do";
	public static String API_URL_storeFavoriteAdd = "/api/mobile/storeFavoriteAdd.do";
	public static String API_URL_storeFavoriteDel = "/api/mobile/storeFavoriteDel.do";
	// 店铺人气
	public static String API_URL_storeFavoritePopularity = "/api/mobile/storeFavoritePopularity.do";
	/**
	 * Shares the /api/mobile/favorite prefix with API_URL_favoriteQuery, favoriteAdd and
	 * favoriteDel, while the next field belongs with the storeFavorite paths above it; the two
	 * families differ only by the store word inside the segment.
	 */
	public static String API_URL_favoriteIsCollection = "/api/mobile/favoriteIsCollection.do";
	public static String API_URL_storeFavoriteIsCollection = "/api/mobile/storeFavoriteIsCollection.do";
	public static String API_URL_searchStoreScore = "/api/item/searchStoreScore.do";
	public static String API_URL_suggestModuleMap = "/api/user/moduleMap.do";
	// 快捷支付
	public static String API_URL_quickPrePay = "/api/payment/quickPrePay.do";
	/**
	 * QUICK_PRE_PAY and QUICK_CONFIRM_PAY repeat this pair's paths as final constants, and
	 * TRAVEL_QUICK_PRE_PAY and TRAVEL_QUICK_CONFIRM_PAY use the same segment names under
	 * /travel/payment, so four fields name two /api/payment endpoints and two more name travel
	 * ones.
	 */
	public static String API_URL_quickConfirmPay = "/api/payment/quickConfirmPay.do";
	public static String API_URL_checkDiscount = "/api/order/checkDiscount.do";
	// 高考活动
	public static String API_URL_checkGaokaoPromotionSale = "/api/order/checkGaokaoPromotionSale.do";

	public static String API_URL_androidLaunch = "/api/mobile/androidLaunch.do";
	/**
	 * Same path as GETUNIONPAYTN; likewise API_URL_getUnionPayXml matches GETUNIONPAYXML and
	 * API_URL_sendUnionPayXml matches SENDUNIONPAYXML, while TRAVEL_UNION_PRE_PAY and
	 * TRAVEL_UNION_CONFIRM_PAY hold the same segment names under /travel/payment. Note that the
	 * field name says Tn while the path ends in unionPayNew.do.
	 */
	public static String API_URL_getUnionPayTn = "/api/payment/unionPayNew.do";
	public static String API_URL_getIndexKey = "/api/mobile/indexCommendKey.do";// 获取首页热卖关键字
	// 优惠券
	public static String API_URL_getCouponInfoByOrder = "/api/payment/getCouponInfoByCondition.do";// 查询订单下的优惠券
	// 红包
	public static String API_URL_validateSlcCard = "/api/slc/validateSlcCard.do";// 红包的校验
	public static String API_URL_searchSlcItem = "/api/slc/searchSlcItem.do"; // 普通红包查询
	public static String API_URL_createSlcOrder = "/api/slc/createSlcOrder.do"; // 红包创建订单
	/**
	 * Same text as CHECK_IN_MESSAGE, a final field further down; the non-final copy here is read
	 * at run time and the final one is inlined, so a run-time reassignment of this field is not
	 * seen by code that reads the other.
	 */
	public static String API_URL_checkInMessage = "/api/user/checkInMessage.do"; // 检查终端是否下发短信到term_inbox表中
	public static String API_URL_checkInMessageDetail = "/api/user/checkInMessageDetail.do"; // 根据消息主键获取对应的短信信息
	/**
	 * Matches UPDATE_IN_BOXMSG further down; the two are kept apart, so both must change together
	 * if the server path moves.
	 */
	public static String API_URL_updateInBoxMsg = "/api/user/updateInBoxMsg.do"; // 批量更新,status 置已读
	public static String API_URL_twoDimensionCode = "/api/mobile/twoDimensionCode.do"; // 返回二维码URL
	/**
	 * Same text as STORE_DEVICE_INFO; TRAVEL_SOTRE_DEVICE and SHOP_STORE_DEVICE carry the same
	 * storeIosDeviceInfo.do segment under /travel/version and /shops/mobile, so the service prefix
	 * decides which server receives the upload.
	 */
	public static String API_URL_storeDeviceInfo = "/api/version/storeIosDeviceInfo.do"; // 上传设备信息
	public static String API_URL_getUnionPayXml = "/api/payment/unionPay.do"; // 银联返回支付xml
	public static String API_URL_sendUnionPayXml = "/api/payment/getResultByUnionPay.do"; // 客户端通知服务器端银联回调的XML
	/**
	 * The segment catergory recurs across /api/catergory paths and in GET_CATERGORYBYID under
	 * /shops/mobile; the text is sent exactly as written, so changing its spelling here changes
	 * the path that is requested and no longer matches the server.
	 */
	public static String API_URL_getCategoryById = "/api/catergory/getCatergoryById.do"; // 按ID查询分类
	public static String API_URL_HUAQING_REGISTER = "/api/user/register4HuaQin.do"; // 注册
	/**
	 * Shares its trailing comment with the field above but points to register4FromType.do instead
	 * of register4HuaQin.do; pick between them by the path, because the comment alone does not
	 * tell them apart.
	 */
	public static String API_URL_ZYT_REGISTER = "/api/user/register4FromType.do"; // 注册
	public static String API_URL_HUAQING_CREATE_ORDER = "/api/order/createOrder4HUAQIN.do"; // 校园通创建订单
	public static String API_URL_ZONE_SPECIAL = "/api/mobile/indexZoneSpecialGet4HQ.do"; // 专区
	/**
	 * Carries the same trailing comment as API_URL_HUAQING_CREATE_ORDER but ends in
	 * createOrder4FromType.do rather than createOrder4HUAQIN.do; the two fields reach different
	 * endpoints despite the shared note.
	 */
	public static String API_URL_ZYT_CREATE_ORDER = "/api/order/createOrder4FromType.do"; // 校园通创建订单

	// 手机充值接口URL
	public static String API_URL_getRechargeInfoByMobile = "/api/payment/getRechargeInfoByMobile.do"; // 获取充值信息接口url
	public static String API_URL_createRechargeOrder = "/api/order/createRechargeOrder.do"; // 创建话费充值订单接口url
	/**
	 * Differs from API_URL_createRechargeOrder only by the DES suffix on the final segment; the
	 * server sees two distinct paths, not one path with an option, and the class holds only the
	 * path text.
	 */
	public static String API_URL_createRechargeOrderDES = "/api/order/createRechargeOrderDES.do"; // DES加密创建话费充值订单接口url
	public static String API_URL_haveOrder = "/api/order/haveRechargeOrder.do"; // 判断有没有话费充值订单接口url
	public static String API_URL_listRechargeOrders = "/api/order/listRechargeOrders.do"; // 话费充值订单列表接口url
	/**
	 * Same text as the non-final API_URL_getRechargeInfoByMobile, and CREATERECHARGEORDER on the
	 * next line mirrors API_URL_createRechargeOrder; since these copies are inlined at compile
	 * time and those are read at run time, a reassignment of the non-final pair leaves these two
	 * on the original paths.
	 */
	public static final String GETRECHARGEINFOBYMOBILE = "/api/payment/getRechargeInfoByMobile.do";
	public static final String CREATERECHARGEORDER = "/api/order/createRechargeOrder.do";

	public static String API_URL_StartTime = "/api/mobile/startTime.do";// getStartTime 扫描登陆时间查询
	public static String API_URL_checkRosterBind = "/api/user/checkRosterBind.do";// 校验用户绑定情况
	public static String API_URL_getCodeForBind = "/api/user/getCodeForBind.do";// 获取绑定随机码
	public static String API_URL_rosterBindMobile = "/api/user/rosterBindMobile.do";// 绑定账号
	public static String API_URL_uploadRoster = "/api/user/uploadRoster.do";// 上传手机通讯录
	public static String API_URL_preOrder = "/api/order/preOrder.do";// 购物车下单
	/**
	 * Same path as MOBILE_LOG further down, one non-final and one final; both end in log.do under
	 * /api/mobile.
	 */
	public static String API_URL_upLinkLog = "/api/mobile/log.do";// 上传扩散链接log
	public static String API_URL_hasRegistered = "/api/user/hasRegistByMobile.do";// 判断手机号是否已经注册
	/**
	 * Same text as API_URL_hasRegistered on the line above, this copy being final; code using
	 * either reaches the same endpoint unless the non-final one is reassigned.
	 */
	public static final String API_URL_hasRegistByMobile = "/api/user/hasRegistByMobile.do";
	/**
	 * Holds the same path as API_URL_GETPOSTOFFICENUM; two fields with different comments both
	 * resolve to indexPostOfficeGet.do.
	 */
	public static String API_URL_getPostOffice = "/api/mobile/indexPostOfficeGet.do";// 查询专区
	public static String API_URL_getCodeForFindLoginPwd = "/api/user/getCodeForFindPwd.do";// 发送验证码
	/**
	 * Same text as CHANGE_LOGIN_PWD, while TRAVEL_CHANGE_PWD uses changePwd.do under /travel/user
	 * and API_URL_UPDATEPASSWORD uses a different segment, updatePassword.do; only the first two
	 * are interchangeable.
	 */
	public static String API_URL_changePwdForLogin = "/api/user/changePwd.do";// 修改密码
	/**
	 * Unlike the paths around it, this value already holds a scheme and host, so putting a base
	 * address in front of it would produce a malformed address; it works only when used whole.
	 */
	public static String API_URL_agreement = "http://m.shop.example/agreement.jsp";// 隐私协议
	public static String API_URL_codPay = "/api/payment/cachOnDelivery.do";// 货到付款

	public static String API_URL_quickRegister = "/api/user/quickRegister.do";// 快速注册
	/**
	 * Same path as LOGIN_BY_MAIL and KFun_login; three fields, one non-final and two final, name
	 * login.do under /api/user, while TRAVEL_LOGIN_BY_MAIL holds login.do under /travel/user.
	 */
	public static String API_URL_login = "/api/user/login.do";// 登录
	/**
	 * The Enc-suffixed paths, loginEnc.do here, loginByMobileEnc.do and registerByMobileEnc.do
	 * further down, sit beside their plain counterparts; each suffix gives its own endpoint rather
	 * than an option on the plain one.
	 */
	public static String API_URL_loginNew = "/api/user/loginEnc.do";// 登录带加密和key
	/**
	 * Same path as CHECK_VERSION; editing one leaves the other pointing at getClientVersion.do
	 * under /api/version.
	 */
	public static String API_URL_getClientVersion = "/api/version/getClientVersion.do";// 获取客户端更新信息
	public static String API_URL_getArea = "/api/user/getArea.do";// 获取城市
	/**
	 * Same path as GET_PROVINCE, and API_URL_getArea above matches GET_AREA; GET_CITY has no
	 * non-final twin, and TRAVEL_GET_PROVINCE, TRAVEL_GET_CITY and TRAVEL_GET_AREA hold the same
	 * segment names under /travel/person.
	 */
	public static String API_URL_getProvince = "/api/user/getProvince.do";// 获取省份
	/**
	 * createOrder.do appears under four prefixes: /api/order here, /shops/order in CREATE_ORDER,
	 * /travel/airticket in TRAVEL_CREATE_ORDER and /api/lifecost in CREATE_LIFE_ORDER; the field
	 * chosen decides which server and flow receive the order.
	 */
	public static String API_URL_createOrder = "/api/order/createOrder.do";// 创建订单
	public static String API_URL_delCart = "/api/cart/delCart.do";// 删除购物车
	public static String API_URL_modifyCart = "/api/cart/modifyCart.do";// 修改购物车
	/**
	 * API_URL_viewCart ends in viewCart.do, while API_URL_plViewCart and PLVIEW_CART end in
	 * plviewCart.do under /api/cart and /shops/cart; the pl prefix is part of the segment and
	 * picks a different endpoint.
	 */
	public static String API_URL_viewCart = "/api/cart/viewCart.do";// 购物车查询
	public static String API_URL_addCart = "/api/cart/addCart.do";// 添加购物车
	public static String API_URL_searchItemDetail = "/api/item/searchItemDetail.do";// 查询商品详情
	public static String API_URL_searchMultipleItem = "/api/item/searchMultipleItem.do";// 搜索商品
	public static String API_URL_searchItemsByCls = "/api/item/searchItemsByCls.do";// 按照商品类别搜索商品
	public static String API_URL_searchItemsByBrand = "/api/item/searchItemsByBrand.do";// 按品牌搜索
	public static String API_URL_searchItemsByStore = "/api/item/searchItemsByStore.do";// 商品所属店铺搜索
	public static String API_URL_GETQQINFO = "/api/user/getQQInfo.do";// 获取qq的基本信息
	public static String API_URL_createInsteadOrder = "/api/order/createInsteadOrder.do";// 创建代付款订单
	public static String API_URL_getInsteadPayOrders = "/api/order/getInsteadPayOrders.do";// 代付款订单
	/**
	 * Same path as GET_PRD_BY_LISTID; the neighbouring searchHotItemsByListId.do and the later
	 * searchItemsDescByListId.do are separate endpoints that share only the ByListId ending.
	 */
	public static String API_URL_searchItemsByListId = "/api/item/searchItemsByListId.do";// 获取关注列表
	public static String API_GET_MERCHANTCHATACCOUNT = "/api/user/getMerchantChatAccount.do";// 获取商家聊天账号
	public static String API_URL_searchHotItemsByListId = "/api/item/searchHotItemsByListId.do";// 关注热卖接口
	/**
	 * Same text as SELLER_GET_CONDITION_RANKING; the buyer-side and seller-side fields thus call
	 * the one searchItems.do endpoint under /api/item.
	 */
	public static String API_URL_searchItems = "/api/item/searchItems.do";// 排行榜列表（通用搜索接口）
	public static String API_URL_getIndexInfo = "/api/index/getIndexInfo.do";// 首页底部换图
	public static String API_URL_getAccount = "/api/payment/getAccount.do";// 用户账户
	/**
	 * API_URL_AccountBalancePay further down ends in plAccountBalancePay.do, a different segment
	 * under /api/payment, though both carry the same trailing comment.
	 */
	public static String API_URL_accountPay = "/api/payment/accountPay.do";// 用账户余额支付
	public static String API_URL_getCards = "/api/payment/getCards.do";// 获取所有卡信息
	public static String API_URL_getCouponInfo = "/api/payment/getCouponInfo.do";// 获取用户所有红包

	public static String API_URL_getSearchSuggesion = "/api/item/searchSuggestion.do";// 搜索下拉列表
	public static String API_URL_bindUleCard = "/api/payment/bindUleCard.do";// 绑定普通卡信息
	/**
	 * Same path as PL_CREATE_ORDER, while API_URL_orderCombine ends in plCreateCombinOrder.do; the
	 * combined-order path and this one are distinct endpoints under /api/order.
	 */
	public static String API_URL_createPLOrder = "/api/order/plCreateOrder.do";// 批量下单
	public static String API_URL_getCardInfo = "/api/payment/getCardInfo.do";// 获取卡余额下单用
	public static String API_URL_cardBalancePay = "/api/payment/cardBalancePay.do";// 卡余额快捷支付
	public static String API_URL_uleCardPay = "/api/payment/uleCardPay.do";// 卡支付（包含普通卡）
	public static String API_URL_postCardPay = "/api/payment/postCardPay.do";// 绑定卡+密码支付
	public static String API_URL_getPayUrl = "/api/payment/getPayUrl.do";// 获取支付宝及银联支付地址
	public static String API_URL_getOrderInfo = "/api/order/getOrderInfo.do"; // 获取订单信息
	/**
	 * Same text as SELLER_GET_ORDER_DETAIL, and API_URL_getOrderInfo above matches
	 * SELLER_GET_ORDER_INFO; API_URL_orderDetail further down ends in orderDetail.do, a separate
	 * endpoint despite its similar name.
	 */
	public static String API_URL_getOrderDetail = "/api/order/getOrderDetail.do"; // 获取订单详细信息
	/**
	 * Same path as HASPAYPWD, and API_URL_setPayPwd below matches SETPAYPWD; TRAVEL_PAY_PWD_EXIST
	 * and TRAVEL_SET_PAY_PWD use the same segments under /travel/payment.
	 */
	public static String API_URL_hasPayPwd = "/api/payment/hasPayPwd.do";// 判断是否存在支付密码
	public static String API_URL_setPayPwd = "/api/payment/storePayPwd.do"; // 设置支付密码
	/**
	 * Same path as GETCODEBINDBANKCARD and GET_POSTBANK_BIND_CODE; three fields share
	 * getCodeForBindBankCard.do, while API_URL_getCodePostBindPayNew ends in
	 * getCodeForBindBankCardNew.do, a separate endpoint.
	 */
	public static String API_URL_getCodeBindBankCard = "/api/payment/getCodeForBindBankCard.do";// 获取绑定卡之前的动态码
	/**
	 * Same path as GETBACKCARDS and GET_BINDED_POSTBANK_CARDS, and TRAVEL_GET_POST_CARD uses
	 * getBankCards.do under /travel/payment; four fields, two endpoints.
	 */
	public static String API_URL_getBankCards = "/api/payment/getBankCards.do";// 查询用户绑定的银行卡信息
	/**
	 * API_URL_bindAndPayByBankCard, BINDANDPAY and BIND_AND_PAY_POSTBANK_CARD hold this same text,
	 * so four fields name one endpoint and each must be edited if the path changes.
	 */
	public static String API_URL_BindAndPay = "/api/payment/bindAndPayByBankCard.do"; // 绑定银行卡并支付
	public static String API_URL_getCodePayByBankCard = "/api/payment/getCodeForPayByBankCard.do";// 获取使用用户绑定银行卡支付时候的动态码
	/**
	 * The New-suffixed paths further down, payByBankCardNew.do and getCodeForPayByBankCardNew.do,
	 * are separate from this one and its code request above; PAY_BY_POSTBANK_CARD and
	 * GET_POSTBANK_PAY_CODE repeat the New pair.
	 */
	public static String API_URL_payByBankCard = "/api/payment/payByBankCard.do";// 使用绑定银行卡支付，前提：用户已绑定该银行卡
	public static String API_URL_getCodeForSetPwd = "/api/payment/getCodeForFindPayPwd.do";// 获取找回支付密码的动态码
	public static String API_URL_changePayPwd = "/api/payment/changePayPwd.do";// 找回支付密码
	public static String API_URL_orderDetail = "/api/order/orderDetail.do";// 查询订单详情
	public static String API_URL_listOrders = "/api/order/listOrders.do";// 查询用户的订单列表
	public static String API_URL_orderConfirm = "/api/order/confirmOrder.do";// 确认收货
	/**
	 * getCatergory.do, getBrands.do, getStores.do and getStoreCount.do share the /api/catergory
	 * prefix with API_URL_getAllCatergories and API_URL_GETSTORECATEGORYLIST; the shared prefix
	 * lets a change of service location be checked across the group by text search.
	 */
	public static String API_URL_getCatergory = "/api/catergory/getCatergory.do";// 查询分类
	public static String API_URL_getBrands = "/api/catergory/getBrands.do";// 查询品牌
	public static String API_URL_getStores = "/api/catergory/getStores.do";// 查询品牌的店铺列表
	public static String API_URL_getStoreCount = "/api/catergory/getStoreCount.do";// 查询分类下的店铺总数
	public static String API_URL_getIndexProms = "/api/index/getIndexProms.do";// 首页推荐品牌
	public static String API_URL_getIndexListings = "/api/index/getIndexListings.do"; // 首页推荐商户
	public static String API_URL_orderNumbersInfo = "/api/order/indexOrderCount.do";// 首页的订单数量信息
	/**
	 * Its trailing comment continues on the unnumbered line below; the value matches
	 * PLPRE_COMMITORDER, so the two fields are one endpoint under two names.
	 */
	public static String API_URL_orderConfirmInfo = "/api/order/plPreCommitOrder.do"; // 订单确认页面接口
																						// 针对多个店铺多件商品进行下单处理
	public static String API_URL_checkCouponValid = "/api/payment/checkLimitCoupon.do";// 检验红包优惠券是否合法
	public static String API_URL_sendSmsInfo = "/api/user/sendInviteCode.do";// 发送短信接口
	public static String API_URL_GETCITYBUSINESS = "/api/lifecost/getCityBusiness.do";
	/**
	 * Sits among /api paths but uses the /travel/mobile prefix, so it targets the travel service
	 * even though it is declared in the general group.
	 */
	public static String API_URL_GETINDEXHOT = "/travel/mobile/indexHot.do";// 客户端生活接口
	/**
	 * Same text as SELLER_GET_CHAT_RECORDS; both end in getChatRecords.do under /api/business.
	 */
	public static String API_URL_getChatRecords = "/api/business/getChatRecords.do";
	public static String API_URL_GETSTORECATEGORYLIST = "/api/catergory/getStoreCategoryList.do";
	public static String API_URL_SEARCHITEMSBYCATERGORY = "/api/catergory/searchItemsByCatergory.do";
	public static String API_URL_UPDATEPASSWORD = "/api/user/updatePassword.do";// 修改登录密码
	public static String API_URL_GETITEMFREIGHT = "/api/cart/getItemFreight.do";
	public static String API_URL_plViewCart = "/api/cart/plviewCart.do";
	/**
	 * Three card-payment paths differ by word order: this one ends in plUleCardPay.do,
	 * API_URL_UleBindCard2Pay in plBindUleCardPay.do and API_URL_uleCardPay in uleCardPay.do; the
	 * strings are compared by the server letter for letter.
	 */
	public static String API_URL_uleCardBindPay = "/api/payment/plUleCardPay.do";
	public static String API_URL_AccountBalancePay = "/api/payment/plAccountBalancePay.do"; // 用账户余额支付

	/**
	 * Shares the checkStoreCoupon.do segment with GET_CHECKSTOR_COUPON, but that one is under
	 * /shops/order and this one under /api/payment.
	 */
	public static String API_URL_selectCoupon = "/api/payment/checkStoreCoupon.do";

	public static String API_URL_getBlogDetail = "/api/uleid/getBlogDetail.do"; // 获取话题详情
	public static String API_URL_getFeedbacks = "/api/uleid/getFeedbacks.do"; // 获取用户回馈话题
	/**
	 * The field name says feedback detail while the path ends in getProductComments.do; the path,
	 * not the name, decides which endpoint is called.
	 */
	public static String API_URL_getFeedbackDetail = "/api/uleid/getProductComments.do"; // 话题评论列表查询
	public static String API_URL_getNews = "/api/uleid/getNews.do"; // 获取顶部滚动动态
	public static String API_URL_getBlogs = "/api/uleid/getBlogs.do"; // 热门话题列表查询
	public static String API_URL_getQuestions = "/api/uleid/getQuestions.do"; // 获取最新提问
	public static String API_URL_getQuestionDetail = "/api/uleid/getQuestionDetail.do"; // 获取话题内容
	/**
	 * Same text as LOGIN_BY_MOBILE and API_URL_LOGINBYMOBILE, three fields for loginByMobile.do
	 * under /api/user; TRAVEL_LOGIN_BY_MOBILE uses the same segment under /travel/user.
	 */
	public static String API_URL_loginByMobile = "/api/user/loginByMobile.do"; // 手机快捷登录

	public static String API_URL_searchItemsByNationalNum = "/api/item/searchItemsByNationalNum.do";// 根据国际码批量查询有货商品
	/**
	 * Same path as SELLER_GET_LOGISTICS_BY_PKG, while GET_LOGISTIC_INFO ends in getLogisticInfo.do
	 * under /shops/order, a separate endpoint.
	 */
	public static String API_URL_getLogisticsByPkg = "/api/order/getLogisticsByPkg.do"; // 获取物流信息（根据一级单号查询）

	// 首页信息
	public static String API_URL_indexInfoGet = "/api/mobile/indexInfoGet.do";
	/**
	 * Same text as the final COMMENTGET further down; these two share indexCommentGet.do under
	 * /api/mobile, unlike COMMENT_GET, which uses /shops/index.
	 */
	public static String API_URL_COMMENTGET = "/api/mobile/indexCommentGet.do";
	public static String API_URL_indexHotSaleInfoGet = "/api/mobile/indexHotSaleInfoGet.do";
	public static String API_URL_indexLowSaleClsGet = "/api/mobile/indexLowSaleClsGet.do";
	public static String API_URL_indexLowSaleInfoGet = "/api/mobile/indexLowSaleInfoGet.do";
	public static String API_URL_indexNewSaleInfoGet = "/api/mobile/indexNewSaleInfoGet.do";
	public static String API_URL_indexFamousActInfoGet = "/api/mobile/indexFamousActInfoGet.do";
	public static String API_URL_indexHotActInfoGet = "/api/mobile/mobile/indexHotActInfoGet.do";
	public static String API_URL_indexPromsMsgGet = "/api/mobile/indexPromsMsgGet.do";
	public static String API_URL_getAllCatergories = "/api/catergory/getAllCatergories.do";

	public static String API_URL_getRandomCoupon = "/api/mobile/randomCoupon.do";
	// 帐号绑定
	public static String API_URL_loginBandUleCommon = "/api/user/loginBandUleCommon.do"; // 检测三方帐号
	public static String API_URL_CHKUSRLOGINBYMOBILE = "/api/user/chkUsrLoginByMobile.do";
	public static String API_URL_RECEIVEPRIZECOUPON = "/api/order/receivePrizeCoupon.do";// 领取优惠券
	public static String API_URL_COMMONDRAWCHANCE = "/api/payment/getCommonDrawChance.do";

	// 新注册流程接口
	public static String API_URL_FINDMYACCOUNTMANAGE = "/api/user/findMyAccountManage.do";// 查询账号存在情况
	public static String API_URL_BINDMYACCOUNTMANAGE = "/api/user/bindMyAccountManage.do";// 账号管理绑定

	public static String API_URL_FINDUSERINFORMATION = "/api/user/findUserInformation.do";// 查询帐号信息的接口
	public static String API_URL_REGISTERCOMMON = "/api/user/registerCommon.do";// 注册接口

	public static String API_URL_GETUNPAYORDERNUM = "/api/order/getUnPayOrderNum.do";// 未支付的订单数量
	/**
	 * Same path as API_URL_getPostOffice; these two fields name one endpoint.
	 */
	public static String API_URL_GETPOSTOFFICENUM = "/api/mobile/indexPostOfficeGet.do";// 获取邮局条数和首页邮局信息
	// 广告SDK
	public static String Tom_AD_API = "/ads/";
	public static String Tom_AD_API_TRACK = "/";// 点击上报

	// 游戏SDK
	public static String Tom_GAME_API = "/appstore";
	public static String Tom_GAME_PUSH_API = "/cogame/v04/op.jsp";
	/**
	 * Has no file extension, unlike the .do and .jsp paths of this group, so the text is used as
	 * written without adding a suffix.
	 */
	public static final String Tom_GAME_API_INTERFACE_RESOURCE = "/manage/ziyuan"; // 资源化接口中的游戏接口
	/**
	 * A five-character code string kept outside the result-code block at the end; it is a string,
	 * so it must be compared with equals against text read from a response.
	 */
	public static final String GAME_ERR_99999 = "99999";

	/**
	 * These five paths share the /api/yyl/ prefix and, like most fields in the upper half, are
	 * non-final and thus can be reassigned at run time.
	 */
	public static String YYL_API_URI_GET_INFO = "/api/yyl/getYYLInfo.do";// 获取用户信息
	public static String YYL_API_URI_CREATE_USER = "/api/yyl/createYYLUser.do";// 新用户提交信息
	public static String YYL_API_URI_DRAW_LOTTERY = "/api/yyl/drawLottery.do";// 抽奖
	public static String YYL_API_URI_STORE_INVITE = "/api/yyl/storeInvite.do";// 存储邀请记录
	public static String YYL_API_URI_GET_SMS_INFO = "/api/yyl/getSmsInfo.do";// 获取分享短信内容

	// 应用商店
	public static String APPSTORE_API = "/open_api/1/getApi.do";
	/**
	 * Unlike the paths, these method fields are bare names with no slash or extension;
	 * APPSTORE_API above holds the only path of this group.
	 */
	public static String APPSTORE_METHOD_DIRECTORY = "getDirectory"; // 获取目录
	public static String APPSTORE_METHOD_LIST = "listProduction"; // 获取列表
	public static String APPSTORE_METHOD_PRODUCTION = "getProduction"; // 获取单个应用详情
	public static String APPSTORE_METHOD_DOWN = "downProduction";// 应用下载上报

	// 绑卡支付
	public static String API_URL_getUuid = "/api/version/getUuid.do";
	public static String API_URL_bindAndPayByBankCard = "/api/payment/bindAndPayByBankCard.do";
	// 获取关键字
	public static String API_URL_getKeywords = "/api/mobile/indexKeywordInfo.do";

	public static String API_URL_RESUME_ORDER = "/api/order/resumeOrder.do";

	public static String API_URL_getUleCardPayOrderAmount = "/api/payment/getUleCardPayOrderAmount.do";

	// 扫描登陆
	public static String API_SCAN_LOGIN = "/api/mobile/scanLogin.do";
	public static String API_SCAN_LOGIN_AUTH = "/api/mobile/scanLoginAuth.do";
	public static String API_SCAN_LOGIN_CANCEL = "/api/mobile/scanLoginCancel.do";

	// 车险接口 查询车牌号
	public static String QUERY_VEHICLE_INFO = "/travel/vehicleInsurance/queryVehicleInfo.do";
	// 车牌号确认信息
	public static String EDIT_VEHICLE_INFO = "/travel/vehicleInsurance/editVehicleInfo.do";
	// 车险接口 查询车牌号详细信息
	public static String QUERY_VEHICLE_DETAIL_INFO = "/travel/vehicleInsurance/queryVehicleInfoDetail.do";
	// 车牌号详细信息 确认信息
	public static String EDIT_VEHICLE_DETAIL_INFO = "/travel/vehicleInsurance/editVehicleInfoDetail.do";
	// 车险获取保险方案
	public static String GET_INSURANCE_PLAN = "/travel/vehicleInsurance/getInsurancePlan.do";
	// 车险接口 费用试算
	public static String GET_PREMIUMTRIAL = "/travel/vehicleInsurance/premiumTrial.do";
	// 点击下一步我同意投保单处理
	public static String POST_INSURANCE_INFO = "/travel/vehicleInsurance/policyHolderSubmit.do";
	// 确认信息，创建保险订单
	public static String SURE_INSURANCE_INFO = "/travel/vehicleInsurance/createInsuranceOrder.do";
	// 点击确认支付获取支付链接
	public static String PAY_INSURANCE_INFO = "/travel/vehicleInsurance/paymentApplication.do";
	// 车险接口 修改投保人资料
	public static String UPDATE_INPUT_INSURANCE_INFO = "/travel/vehicleInsurance/updateQuoteAndPolicyHolder.do";
	// 车险获取省份信息
	public static String GET_INSURANCE_PROVINCE = "/travel/vehicleInsurance/getAllProvinceInfo.do";
	// 车险获取城市信息
	public static String GET_INSURANCE_CITY = "/travel/vehicleInsurance/getCityInfoByProvinceCode.do";
	// 车险获取地址信息
	public static String GET_INSURANCE_AREA = "/travel/vehicleInsurance/getAreaInfoByCityCode.do";
	// 车险获取保险订单列表
	public static String GET_CAR_ORDER = "/travel/vehicleInsurance/getInsuranceOrderList.do";
	// 车险重新报价，更新保险金额
	public static String QUOTE_SUBMIT = "/travel/vehicleInsurance/quoteSubmit.do";
	// 车险获取保险订单详情
	public static String GET_CAR_ORDER_DETAIL = "/travel/vehicleInsurance/getInsuranceOrderDetail.do";

	// 判断手机号码为异地
	public static String FIND_MOBILE_AREA = "/api/payment/findMobileArea.do";

	// 判断商家名称是否更改
	public static String GET_BUSINESS_CHANGE = "/api/lifecost/getBusinessIsChange.do";
	// 最新一级分类
	public static String PROMOTION_SALE_findCategoryZone = "/vpsPromotionSaleApi/zone/getZoneIdByOrgunitId.do";
	// 获取最新二级分类接口
	public static String PROMOTION_SALE_getSecondCategory = "/vpsPromotionSaleApi/zone/getAllCategory.do";
	// 获取属于某个专区下的最新的商品信息
	public static String PROMOTION_SALE_getSecondCategoryPds = "/vpsPromotionSaleApi/zone/getAllListingByCategoryId.do";
	// 获取搜索结果的商品列表
	public static String PROMOTION_SALE_getQueryProduct = "/vpsPromotionSaleApi/zone/getListingByKeyword.do";
	// 签名回调
	public static String API_URL_yusiAuthCallback = "/api/mobile/yusiAuthCallback.do";
	// 判断能否下单
	public static String API_URL_limitOrderForYusi = "/api/order/limitOrderForYusi.do";
	// 员工卡余额查询接口
	public static String API_URL_getYusiCardBalance = "/api/payment/getYusiCardBalance.do";
	// 获取景点列表接口
	public static String GET_SCENERY_LIST = "/travel/attractions/getViewPointListAction.do";
	// 获取景点详情接口
	public static String GET_SCENERY_DETAIL = "/travel/attractions/travelSceneryAction.do";
	// 获取景点类型接口
	public static String GET_SCENERY_THEME = "/travel/attractions/getSceneryThemeAction.do";
	// 获取景点城市列表接口
	public static String GET_SCENERY_CITYLIST = "/travel/attractions/getSceneryCityList.do";
	// 获取景点订单列表
	public static String GET_SCENERY_ORDERLIST = "/travel/attractions/attractionsOrdersListAction.do";
	// 创建订单
	public static String CREAT_SCENERY_ORDER = "/travel/attractions/createOrdersAction.do";
	// 景点详情日历
	public static String GET_SCENERY_CALENDAR = "/travel/attractions/priceCalendarAction.do";
	// 景点订单的取消
	public static String GET_SCENERY_ORDER_CANCLE = "/travel/attractions/cancelOrdersAction.do";
	// 获取景点支付
	public static String GET_SCENERY_PAY_URL = "/travel/attractions/getSceneryPayUrlAction.do";
	// 视频签名
	public static String API_URL_SignAture = "/api/user/signature.do";
	// 扫描获取红包和抽奖次数
	public static String api_url_ScanningReceiveChance = "/api/user/scanningReceiveChance.do";
	// 银行扫码获取优惠券接口
	public static String API_URL_ScanningReceiveCoupon = "/api/user/scanningReceiveCoupon.do";
	// 微信登录接口
	public static String API_URL_WX_JUDGEUSERBYOPENID = "/api/user/judgeUserByOpenId.do";
	public static String API_URL_WX_LOGINBANDULEBYWEIXIN = "/api/user/loginBandUleByWeixin.do";
	// 微信支付接口
	public static String API_URL_WX_WECHATPAY = "/api/payment/payByWeChat.do";
	public static String API_URL_WX_GETWECHATRESULT = "/api/payment/getWeChatResult.do";
	// 抢购和礼品券
	public static String API_URL_SEARCHACTBYLISTID = "/api/item/searchActByListId.do";
	public static String API_URL_SEARCHMYINVITATIONBOOKS = "/api/item/searchMyInvitationBooks.do";

	/* START 会员卡 */
	// 获取会员卡随机数
	public static String GET_MEMBER_RANDOM_CODE = "/vpsCustomerAPI/login/interface/getLoginRandomCode";
	// 验证会员卡随机数
	public static String VERIFY_RANDOM_CODE = "/vpsCustomerAPI/login/interface/verifyLoginRandomCode";
	// 通过会员卡号，密码，获取身份列表
	public static String GET_CODE_INFO = "/vpsCustomerAPI/login/interface/queryCustomerByCardNo";
	// 选择活动站点
	public static String SELECT_STATION = "/vpsCustomerAPI/login/interface/selectCustomer";
	// 上传会员相片
	public static String MEMBER_UPLOAD_PICTURE = "/vpsCustomerAPI/customer/interface/updatePhoto";
	// 获取会员个人信息
	public static String MEMBER_GET_PERSON_INFO = "/vpsCustomerAPI/customer/interface/syncCustomerInfo";
	// 查询会员优惠券
	public static String MEMBER_QUERY_COUPON = "/vpsCustomerAPI/customer/interface/queryCoupon";
	// 会员退出
	public static String MEMBER_LOGOUT = "/vpsCustomerAPI/customer/interface/logout";

	/* END 会员卡 */

	/* START 村邮站App地址 */
	// 商品搜索
	public static final String VPS_URL_queryItems = "/vpsMobile/vpsService/interface/item!get.do";
	// 会员搜索
	public static final String VPS_URL_searchCustomer2 = "/vpsMobile/mobile/interface/searchCustomer2!searchCustomer2.do?";
	// 会员搜索（分页）
	public static final String VPS_URL_searchCustomer = "/vpsMobile/mobile/interface/searchCustomer2!searchCustomer2.do?cpage=2&perpage=20";
	// 首页销售数据展示
	public static final String VPS_URL_saleOrder = "/vpsMobile/mobile/interface/getIndexSale!getIndexSale.do";
	// 获取村邮站基本信息(名称，图标，金币余额)
	public static final String VPS_URL_GetIcon = "/vpsMobile/mobile/interface/getVillagePostalStation!getVillagePostalStation.do";
	// 上传收件员照片
	public static final String VPS_URL_UserIcon = "/vpsMobile/mobile/interface/uploadFileVillagePostalStation!uploadFileVillagePostalStation.do";
	// 查询收件当日可领取的奖励
	public static final String VPS_URL_SelePostReward = "/vpsMobile/mobile/interface/getTodayReward!getTodayReward.do";
	// 领取收件员当日奖励
	public static final String VPS_URL_GetPostReward = "/vpsMobile/mobile/interface/receiveTodayReward!receiveTodayReward.do";
	// 获取村邮站金币余额
	public static final String VPS_URL_MyGold = "/vpsMobile/mobile/interface/getVillageGold!getVillageGold.do";
	// 添加商品信息
	public static final String VPS_URL_addItem = "/vpsMobile/mobile/interface/addItem!addItem.do";
	// 上传商品图片
	public static final String VPS_URL_uploadFileItem = "/vpsMobile/mobile/interface/uploadFileItem!uploadFileItem.do";
	// 删除商品图片
	public static final String VPS_URL_deleteFileItem = "/vpsMobile/mobile/interface/deleteFileItem!deleteFileItem.do";
	// 更新会员信息
	public static final String VPS_URL_modifyCustomer = "/vpsMobile/mobile/interface/updateCustomer!updateCustomer.do";
	// 新增会员信息
	public static final String VPS_URL_addCustomer = "/vpsMobile/mobile/interface/addCustomer!addCustomer.do";
	// 查询会员
	public static final String VPS_URL_queryMemberInfo = "/vpsMobile/jxc/interface/queryMemberInfo!queryMemberInfo.do";
	// 查询村邮站金币数量
	public static final String VPS_URL_getGoldCount = "/vpsMobile/jxc/getVillageGoldCount!getVillageGoldCount.do";
	// 查看会员卡
	public static final String VPS_URL_checkCardNum = "/vpsMobile/jxc/checkCardNum!checkCardNum.do";
	// 商品信息批量上新
	public static final String VPS_URL_addOrUpdateVillageItems = "/vpsMobile/vpsService/interface/addOrUpdateVillageItems!addOrUpdateVillageItems.do";
	// 商品是否已同步后台判断
	public static final String VPS_URL_checkIsUld = "/vpsMobile/vpsService/interface/checkIsUld!checkIsUld.do";
	// 查询商品信息
	public static final String VPS_URL_queryItemInfo = "/vpsMobile/vpsService/interface/queryItemInfo!queryItemInfo.do";
	// 查询已同步商品信息
	public static final String VPS_URL_queryVillageItems = "/vpsMobile/vpsService/interface/querySyncVillageItems!querySyncVillageItems.do";
	// 商品采购
	public static final String VPS_URL_updateOrAddPurchase = "/vpsMobile/vpsService/interface/updatePurchaseInfo!updateOrAddPurchase.do";
	// 发送用户日志信息
	public static final String VPS_URL_pushUserLog = "/vpsUserLog/interface/userLog/pushUserLog.do";
	// 村邮站意见反馈接口
	public static final String VPS_URL_doFeedback = "/vpsMobile/feedback/doFeedback!doFeedback.do";
	/**
	 * Unlike the two searchCustomer2 paths earlier in this group, one ending in ? and one carrying
	 * a fixed cpage=2&perpage=20 query, this one has no query string; paths here also hold an
	 * exclamation mark between two names, which is sent as part of the path.
	 */
	public static final String VPS_URL_queryFeedBack = "/vpsMobile/feedback/queryFeedback!queryFeedback.do";

	/**
	 * Uses the /vpsPromotionSales prefix and no extension, although it sits inside the /vpsMobile
	 * block.
	 */
	public static final String VPS_URL_pushmsgList = "/vpsPromotionSales/pushmsg/list";// 推送列表
	public static final String VPS_URL_uploadFileCustomer = "/vpsMobile/mobile/interface/uploadFileCustomer!uploadFileCustomer.do";
	// 获取版本信息
	public static final String VPS_URL_getVersionInfo = "/vpsMobile/vpsService/interface/getVersion!maxInfo.do";
	/**
	 * Differs from SELLER_LOGIN, which ends in merchantLogin.do under /api/business; this one goes
	 * to the /vpsMobile service.
	 */
	public static final String LOGIN_BY_MOBILE_SELLER = "/vpsMobile/vpsService/interface/userDesLogin!userDesLogin.do";
	/* END 村邮站App地址 */

	// 促销
	public static final String PROMOTION_ACTIVATE_LOGIN = "/vpsPromotionSales/promotionSale/activateLogin";
	/**
	 * The promotion group mixes two prefixes: /vpsPromotionSales paths have no extension, while
	 * /vpsPromotionSaleApi paths end in .do, so copying a suffix from one to the other changes the
	 * path.
	 */
	public static final String PROMOTION_ADD_FAVORATE = "/vpsPromotionSaleApi/favor/addFavorItem.do";
	public static final String PROMOTION_CANCEL_FAVORATE = "/vpsPromotionSaleApi/favor/cancelFavorItem.do";
	public static final String PROMOTION_CANCLE_ORDER = "/vpsPromotionSaleApi/checkout/cancelOrder.do";
	public static final String PROMOTION_CONFIRM_ORDER = "/vpsPromotionSaleApi/checkout/checkoutOrder.do";
	public static final String PROMOTION_DELIVERY = "/vpsPromotionSaleApi/common/findVillagePostStationByMemberId.do";
	public static final String PROMOTION_EXIT_FAVOR = "/vpsPromotionSaleApi/favor/existFavorItem.do";
	public static final String PROMOTION_GET_FAVORATE = "/vpsPromotionSaleApi/favor/getFavorListingByMemberId.do";
	public static final String PROMOTION_GET_LISTINGBYLISTID = "/vpsPromotionSaleApi/item/getListingByListId.do";
	public static final String PROMOTION_GET_OFFICE_BY_MOBILE = "/vpsPromotionSales/promotionSale/findChinapostMemberByMobile";
	/**
	 * Same text as PROMOTION_SALE_queryOrderList; both end in findOrderList.do under
	 * /vpsPromotionSaleApi/checkout.
	 */
	public static final String PROMOTION_GET_ORDERLIST = "/vpsPromotionSaleApi/checkout/findOrderList.do";
	public static final String PROMOTION_GET_ORDER_DETAIL = "/vpsPromotionSaleApi/checkout/getOrderDetail.do";
	public static final String PROMOTION_GET_STATION_BY_CODE = "/vpsPromotionSales/chinapost/getVpsInfoByOrgCode";
	public static final String PROMOTION_PAY_TYPE = "/vpsPromotionSaleApi/payment/onLinePayMent.do";
	public static final String PROMOTION_SALE_COLLECT = "/vpsPromotionSales/collect/store";
	public static final String PROMOTION_SALE_GET_ITEM = "/vpsPromotionSaleApi/listing/getItemByListId.do";
	public static final String PROMOTION_SALE_LOGIN = "/vpsPromotionSales/promotionSale/loginByMobile";
	public static final String PROMOTION_SALE_SIGN = "/vpsPromotionSales/chinapost/signIn";
	public static final String PROMOTION_SALE_SearchVillagePostalStation = "/vpsPromotionSales/chinapost/managerSearch";
	public static final String PROMOTION_SALE_batchSignIn = "/vpsPromotionSales/chinapost/batchSignIn";
	public static final String PROMOTION_SALE_findChinapostMemberByUserId = "/vpsPromotionSales/promotionSale/findChinapostMemberByUserId";
	public static final String PROMOTION_SALE_insertChinapostFeedBack = "/vpsPromotionSales/chinapost/insertChinapostFeedBack";
	public static final String PROMOTION_SALE_queryOrderList = "/vpsPromotionSaleApi/checkout/findOrderList.do";
	public static final String PROMOTION_SALE_queryRfUleskBusinissDetailSummary = "/vpsPromotionSales/chinapost/searchRfUleskBusinissDetailSummary";
	public static final String PROMOTION_SALE_querySignByTime = "/vpsPromotionSales/chinapost/querySignByTime";
	public static final String PROMOTION_SALE_querySignByVisitSaleCode = "/vpsPromotionSales/chinapost/querySignByVisitSaleCode";
	public static final String PROMOTION_SALE_querySignInByOrgCode = "/vpsPromotionSales/chinapost/querySignInByOrgCode";
	public static final String PROMOTION_SALE_updateChinapostMemberMobile = "/vpsPromotionSales/promotionSale/updateChinapostMemberMobile";
	public static final String PROMOTION_SALE_updateChinapostMemberSpareMobile = "/vpsPromotionSales/promotionSale/updateChinapostMemberSpareMobile";
	public static final String PROMOTION_SEARCH_ITEM = "/vpsPromotionSales/chinapost/searchVisitShopItemes";
	public static final String PROMOTION_SEND_CODE = "/vpsPromotionSales/promotionSale/smsSendRandomCode";
	public static final String PROMOTION_STATION_AROUND = "/vpsPromotionSales/chinapost/searchVillagePostalStationByVisitSaleCodeAndLongitudeAndLatitude";
	public static final String PROMOTION_UPDATE_PWD = "/vpsPromotionSales/promotionSale/updateChinapostMemberPwd";
	public static final String PROMOTION_UPLOAD_IMAGE = "/vpsPromotionSales/promotionSale/uploadImageAndSpareMobile";

	public static final String GET_LIFE_AREA = "/api/lifecost/getPayLifeArea.do";
	/**
	 * Differs from GET_LIFE_AREA above only by the New suffix on the segment; each is its own
	 * endpoint under /api/lifecost.
	 */
	public static final String GET_LIFE_AREA_NEW = "/api/lifecost/getPayLifeAreaNew.do";
	// --手机话费查询协议接口
	public static final String GET_PHONE_AREA = "/api/mobile/getAreaByPhone.do";
	// 手机号登录
	public static final String TRAVEL_LOGIN_BY_MOBILE = "/travel/user/loginByMobile.do";
	// 注册
	public static final String TRAVEL_REGISTER_OR_LOGIN_BY_DEVICE = "/travel/user/registerByDeviceId.do";
	// 获取默认地区
	public static final String TRAVEL_GET_PHONE_AREA = "/travel/mobile/getAreaByPhone.do";
	// 获取城市列表
	public static final String TRAVEL_GET_CITY = "/travel/person/getCity.do";
	// 获取区域列表
	public static final String TRAVEL_GET_AREA = "/travel/person/getArea.do";
	// 获取省份列表
	public static final String TRAVEL_GET_PROVINCE = "/travel/person/getProvince.do";

	// 首页获取最新启动图片
	public static final String TRAVEL_GET_INDEX = "/travel/mobile/indexCommentGet.do";

	// 获取UUID
	public static final String TRAVEL_GET_UUID = "/travel/version/getUuid.do";
	// 存储用户终端信息
	public static final String TRAVEL_SOTRE_DEVICE = "/travel/version/storeIosDeviceInfo.do";

	// 首页获取机票
	public static final String TRAVEL_INDEX_AIRTICKET_GET = "/travel/mobile/indexAirticketGet.do";

	// 使用银行卡的时候获取银行卡列表
	public static final String TRAVEL_GET_POST_CARD = "/travel/payment/getBankCards.do";
	// 获取默认首页的首个策划展示
	public static final String API_URL_uleFamous = "/api/mobile/indexUleSpecialSelling.do";

	// 开启投票功能
	public static final String API_URL_vote = "/api/mobile/castVote.do";

	// 获取用户头像
	public static final String API_URL_login_Url = "/api/user/getUserPic.do";
	// 活动专享新地址
	public static final String API_URL_newIndex = "/api/mobile/indexFeaturedGet.do";
	// 银行卡支付
	public static final String API_URL_getCodePostBindPayNew = "/api/payment/getCodeForBindBankCardNew.do";
	public static final String API_URL_postBindPayNew = "/api/payment/payByBindBankCardNew.do";
	/**
	 * Same path as GET_POSTBANK_PAY_CODE, and API_URL_postPayNew on the next line matches
	 * PAY_BY_POSTBANK_CARD.
	 */
	public static final String API_URL_getCodePostPayNew = "/api/payment/getCodeForPayByBankCardNew.do";
	public static final String API_URL_postPayNew = "/api/payment/payByBankCardNew.do";

	// 提交评论
	public static final String API_URL_commentAdd = "/api/mobile/commentAdd.do";
	/**
	 * commentQuery.do, commentAdd.do above, commentList.do and commentAddForOrder.do further down
	 * share the /api/mobile prefix but are four separate endpoints.
	 */
	public static final String API_URL_commentQuery = "/api/mobile/commentQuery.do";

	public static final String COMMENTGET = "/api/mobile/indexCommentGet.do";

	/**
	 * Sits apart from the other hotel paths but uses the same /travel/order prefix as
	 * CREAT_HOTEL_ORDER and QUERY_HOTEL_ORDERS.
	 */
	public static final String CANCEL_HOTEL_ORDERS = "/travel/order/cancelHotelOrder.do";

	// 意见反馈
	public static final String API_URL_suggestSend = "/api/user/suggest.do";
	/**
	 * Same text as API_URL_suggestSend; SELLER_SUGGEST_FOR_MERCHANT ends in suggest4Merchant.do, a
	 * separate endpoint.
	 */
	public static final String SUBMIT_SUGGEST = "/api/user/suggest.do";

	// 订单合并
	public static final String API_URL_orderCombine = "/api/order/plCreateCombinOrder.do";
	public static final String API_URL_orderCombineDetail = "/api/order/plQueryCombinOrder.do";

	public static final String CREAT_HOTEL_ORDER = "/travel/order/createHotelOrder.do";// 创建酒店订单
	public static final String QUERY_HOTEL_DETAIL = "/travel/hotel/queryHotelDetail.do";
	/**
	 * Ends in .action rather than .do; QUERY_GET_ALL_METRO is the only other path here with that
	 * ending.
	 */
	public static final String QUERY_HOTEL_FILTER = "/travel/hotel/queryHotelList.action";
	public static final String Query_Hotel_Order_List = "/travel/order/queryHotelOrderList.do";
	/**
	 * Final twin of API_URL_hasPayPwd, as SETPAYPWD and GETCODEBINDBANKCARD below are twins of
	 * API_URL_setPayPwd and API_URL_getCodeBindBankCard.
	 */
	public static final String HASPAYPWD = "/api/payment/hasPayPwd.do";// 判断是否存在支付密码
	public static final String SETPAYPWD = "/api/payment/storePayPwd.do";// 设置支付密码
	public static final String GETCODEBINDBANKCARD = "/api/payment/getCodeForBindBankCard.do";// 获取绑定卡之前的动态码
	public static final String TRAVEL_PAY_PWD_EXIST = "/travel/payment/hasPayPwd.do";// 判断是否存在支付密码
	public static final String TRAVEL_SET_PAY_PWD = "/travel/payment/storePayPwd.do";// 设置支付密码
	/**
	 * getCoupon.do under /api/order; KFun_getCoupon uses the same segment under /api/coupon, a
	 * different endpoint.
	 */
	public static final String API_USER_GETCOUPON = "/api/order/getCoupon.do";
	public static final String GETBACKCARDS = "/api/payment/getBankCards.do";// 查询用户绑定的银行卡信息
	public static final String BINDANDPAY = "/api/payment/bindAndPayByBankCard.do"; // 绑定银行卡并支付
	public static final String QUERY_HOTEL_ROUTE = "/travel/hotel/queryHotelOrder.do";// 查询酒店订单
	/**
	 * Hotel order lookups use three segments: queryHotelOrder.do under /travel/hotel above,
	 * getMotelOrderList.do here and queryHotelOrderList.do in Query_Hotel_Order_List, the latter
	 * two both under /travel/order.
	 */
	public static final String QUERY_HOTEL_ORDERS = "/travel/order/getMotelOrderList.do";// 查询酒店订单列表

	// 修改登录
	public static final String CHANGE_LOGIN_PWD = "/api/user/changePwd.do";
	public static final String QUERY_HOTEL_ORDERS_DETAILS = "/travel/order/queryHotelOrderDetail.do";

	public static final String TRAVEL_CHANGE_PWD = "/travel/user/changePwd.do";
	public static final String HOTEL_ADD_FAVORITE = "/travel/hotel/addFavorite.do";
	public static final String DELETE_HOTEL_COLLECTION = "/travel/hotel/deleteFavorites.do";
	public static final String QUERY_HOTEL_COLLECTION = "/travel/hotel/queryFavorites.do";
	public static final String GET_ALL_HOTEL_CITY = "/travel/hotel/queryArea.do";

	/**
	 * This and the next four fields repeat paths held elsewhere: bindAndPayByBankCard.do,
	 * payByBankCardNew.do, getCodeForBindBankCard.do, getCodeForPayByBankCardNew.do and
	 * getBankCards.do, all under /api/payment.
	 */
	public static final String BIND_AND_PAY_POSTBANK_CARD = "/api/payment/bindAndPayByBankCard.do";
	public static final String PAY_BY_POSTBANK_CARD = "/api/payment/payByBankCardNew.do";

	public static final String GET_POSTBANK_BIND_CODE = "/api/payment/getCodeForBindBankCard.do";
	public static final String GET_POSTBANK_PAY_CODE = "/api/payment/getCodeForPayByBankCardNew.do";

	public static final String GET_BINDED_POSTBANK_CARDS = "/api/payment/getBankCards.do";
	/**
	 * Uses the /trip prefix, as do TRAVEL_DYNAMIC_FLIGHTINFO and the airport paths, rather than
	 * /travel.
	 */
	public static final String TRAVEL_DYNAMIC_NOTICE = "/trip/dynamicFlightNotice.do";// 航班动态

	public static final String TRAVEL_LOGIN_BY_MAIL = "/travel/user/login.do";
	public static final String TRAVEL_REGISTER_BY_MOBILE = "/travel/user/registerByMobile.do";
	public static final String GET_CODE_TRAVEL_REGISTER = "/travel/user/getCodeForRegister.do";
	public static final String GET_CODE_FOR_FIND_PWD = "/travel/user/getCodeForFindPwd.do";
	/**
	 * These travel payment paths repeat the /api/payment segment names under /travel/payment; each
	 * travel field is separate from its /api twin.
	 */
	public static final String TRAVEL_QUICK_PRE_PAY = "/travel/payment/quickPrePay.do";
	public static final String TRAVEL_QUICK_CONFIRM_PAY = "/travel/payment/quickConfirmPay.do";
	public static final String TRAVEL_UNION_PRE_PAY = "/travel/payment/unionPayNew.do";
	public static final String TRAVEL_UNION_CONFIRM_PAY = "/travel/payment/getResultByUnionPay.do";
	public static final String TRAVEL_PAY_POST = "/travel/payment/payByBankCard.do";
	public static final String TRAVEL_PAY_POST_CODE = "/travel/payment/getCodeForPayByBankCard.do";
	public static final String TRAVEL_BIND_POST_PAY = "/travel/payment/payByBindBankCard.do";
	public static final String TRAVEL_BIND_POST_CODE = "/travel/payment/getCodeForBindBankCard.do";
	public static final String TRAVEL_CREATE_ORDER = "/travel/airticket/createOrder.do";

	/**
	 * The codes do not follow the declaration order: ELSE is "03" and HUZHAO is "04", so matching
	 * by position in this list gives the wrong code.
	 */
	public static final String TRAVEL_CERT_TYPE_IDCARD = "01";// 证件类型身份证
	public static final String TRAVEL_CERT_TYPE_BIRTHDAY = "02";// 证件类型出生证明
	public static final String TRAVEL_CERT_TYPE_HUZHAO = "04";// 证件类型护照
	public static final String TRAVEL_CERT_TYPE_ELSE = "03";// 证件类型其他

	// 乘机人类型
	public static final String BOARDING_TYPE_ADULT = "01";// 成人
	/**
	 * Uses the same strings as the certificate codes, "01" to "03", so a bare value such as "02"
	 * matches both BOARDING_TYPE_CHILD and TRAVEL_CERT_TYPE_BIRTHDAY; compare it only against the
	 * set that matches the field being read.
	 */
	public static final String BOARDING_TYPE_CHILD = "02";// 儿童
	public static final String BOARDING_TYPE_BABY = "03";// 婴儿

	// 性别
	public static final String MALE = "1";
	/**
	 * One-character strings, so code that reads them must compare with equals against text; an int
	 * 1 would never equal MALE.
	 */
	public static final String FEMALE = "2";

	// 是否需要
	public static final String NEED = "Y";
	/**
	 * Single-letter strings; a Boolean or a lower-case "y" does not equal NEED.
	 */
	public static final String NO_NEED = "N";

	/**
	 * Named with TRIP but placed under /travel/airticket, not the /trip prefix of the other TRIP
	 * fields.
	 */
	public static final String TRIP_LOAD_LUGGAGERULE = "/travel/airticket/loadLuggageRule.do";

	public static final String CREATE_ORDER = "/shops/order/createOrder.do";
	/**
	 * useCoupon.do under /shops/order; KFun_useCoupon uses the same segment under /api/coupon, and
	 * IS_COUPON_VALID, under /shops/order, ends in validateCoupon.do like KFun_valideCoupon does.
	 */
	public static final String VERIFY_COUPON = "/shops/order/useCoupon.do";
	// 验证优惠券是否支持购物车店铺合并支付
	public static final String IS_COUPON_VALID = "/shops/order/validateCoupon.do";

	public static final String ORDER_COUNT_INFO = "/shops/order/getOrderCountInfo.do";

	/**
	 * Ends in getCodeForCommon.do under /shops/mobile, while GET_COMMON_CODE uses the same segment
	 * under /travel/user.
	 */
	public static final String GET_CODE_FOR_COMMON = "/shops/mobile/getCodeForCommon.do";
	public static final String GET_COUPON_BY_STORE = "/shops/order/getCouponInfoByStoreId.do";
	public static final String HISTORY_CONTACTOR = "/shops/user/getHistoryLinkMan.do";
	public static final String GET_STORE_SALER = "/shops/item/getStoreSaler.do";
	public static final String FAVORATE_ADD = "/shops/item/itemFavorateAdd.do";
	public static final String SEND_COUPON = "/shops/order/createCoupon.do";

	public static final String GETUNIONPAYTN = "/api/payment/unionPayNew.do";
	public static final String GETUNIONPAYXML = "/api/payment/unionPay.do";
	public static final String SENDUNIONPAYXML = "/api/payment/getResultByUnionPay.do";

	/**
	 * Same text as GET_USERINFO_COUPON; both end in getCouponInfo.do under /shops/order.
	 */
	public static final String GET_COUPON = "/shops/order/getCouponInfo.do";
	/**
	 * The /shops/store paths spell the segment storeFavorateAdd.do while the /api/mobile ones use
	 * storeFavoriteAdd.do; the strings are sent as written, so neither can be rewritten to match
	 * the other without changing the path.
	 */
	public static final String STOREFAVORATE_ADD = "/shops/store/storeFavorateAdd.do";
	public static final String STOREFAVORATE_DEL = "/shops/store/storeFavorateDel.do";
	public static final String GET_LOGISTIC_INFO = "/shops/order/getLogisticInfo.do";
	public static final String GET_FAVORATE_LIST = "/shops/store/getFavorateList.do";
	public static final String GET_STOREFAVORATE = "/shops/store/getStoreFavorate.do";
	public static final String PL_CREATE_ORDER = "/api/order/plCreateOrder.do";// 创建订单
	public static final String SEARCH_LISTING = "/shops/item/searchListing.do";// 搜索商品，新搜索接口
	public static final String FIND_LISTING_BY_ID = "/shops/item/findListingByListId.do";// 批量查询商品
	public static final String FIND_LIST_BY_TAG = "/shops/item/findListingListByTag.do";// 按标签查询商品
	public static final String ONLINE_AND_STORE_LISTING = "/shops/item/onlineAndStoreListing.do";// 商品上线
	public static final String OFFLINE_LISTING = "/shops/item/offlineListing.do";// 商品下线
	public static final String PIC_UPLOAD = "/shops/mobile/picUpload.do";// 图片上传
	/**
	 * Uses the catergory spelling of the /api paths but under /shops/mobile, so it reaches a
	 * different service from API_URL_getCategoryById.
	 */
	public static final String GET_CATERGORYBYID = "/shops/mobile/getCatergoryById.do";// 查询分类
	public static final String GET_BRANDCATEGORYLIST = "/shops/mobile/getBrandCategoryList.do";// 查询品牌
	public static final String GET_MERCHANT_LIST = "/shops/mobile/getMerchantList.do";// 查询商家
	public static final String CLERK_LOGIN = "/shops/mobile/clerkLogin.do";// 店员登录
	public static final String GET_CODE_FOR_STORE_LOGIN = "/shops/user/getCodeForStoreLogin.do";// 店铺登录验证码
	public static final String SHOP_STORE_DEVICE = "/shops/mobile/storeIosDeviceInfo.do";// 上传设备信息

	public static final String INDEX_LISTING_BY_TAG = "/shops/index/indexListingByTag.do"; // 按标签查询首页商品
	public static final String GET_CATEGORY_STORE = "/shops/mobile/getCategoryStore.do";// 获取店铺分类
	public static final String GET_CATEGORYPARTJSON = "/shops/mobile/getCategoryPartJson.do";// 遍历列表
	public static final String GET_BRANDCATEGORY = "/shops/mobile/getBrandCategory.do";// 查询品牌
	public static final String SEARCHITEMS_BYBOX = "/shops/mobile/searchItemsByBox.do";// 按关键字查询

	public static final String INDEX_STORE_INFO = "/shops/index/indexStoreInfo.do";// 首页品牌列表
	public static final String GET_FLIGHT_RULE = "/travel/airticket/getFlightRule.do";
	public static final String ADD_CLIENT = "/travel/person/addBoarding.do";

	// 机场信息查询接口
	public static final String TRIP_LOAD_AIRPORT = "/trip/loadAirports.do";
	/**
	 * The airport paths share the /trip prefix and end in .do; their segment names begin with
	 * loadAirport.
	 */
	public static final String TRIP_LOAD_AIRPORT_AIRLINES = "/trip/loadAirportAirlines.do";
	public static final String TRIP_LOAD_AIRPORT_BUSS = "/trip/loadAirportBuss.do";
	public static final String TRIP_LOAD_AIRPORT_CALL = "/trip/loadAirportServiceCalls.do";
	public static final String TRIP_LOAD_AIRPORT_METROS = "/trip/loadAirportMetros.do";
	public static final String TRIP_LOAD_AIRPORT_SERVICE = "/trip/loadAirportServiceUpdateTime.do";
	public static final String TRIP_LOAD_AIRPORT_TAXI = "/trip/loadAirportTaxi.do";

	/**
	 * QUERY_OUT_ORDER ends in queryAllOrder.do and this one in getAllOrderDetail.do, both under
	 * /travel/airticket.
	 */
	public static final String GET_OUT_ORDER_DETAIL = "/travel/airticket/getAllOrderDetail.do";

	public static final String QUERY_CONTACT = "/travel/person/getLinkman.do";

	/**
	 * Boarding and linkman paths under /travel/person come in get, add, update and del forms;
	 * ADD_CLIENT and QUERY_CLIENT use the boarding segments, the CONTACT fields the linkman ones.
	 */
	public static final String QUERY_CLIENT = "/travel/person/getBoarding.do";
	public static final String ADD_CONTACT = "/travel/person/addLinkman.do";
	public static final String UPDATE_CLIENT = "/travel/person/updateBoarding.do";
	public static final String DELETE_CLIENT = "/travel/person/delBoarding.do";

	public static final String DELETE_CONTACT = "/travel/person/delLinkman.do";
	public static final String UPDATE_CONTACT = "/travel/person/updateLinkman.do";

	public static final String GET_CITY_INDEX = "/api/mobile/indexCityGet.do";

	public static final String GET_COMMON_CODE = "/travel/user/getCodeForCommon.do";

	/**
	 * Same base name as QUERY_GET_ALL_METRO on the next line, but this one ends in .do and that
	 * one in .action, giving two distinct paths.
	 */
	public static final String CREATEMETROQUERY = "/api/mobile/getAllMetro.do";// 获取全部地铁信息
	public static final String QUERY_GET_ALL_METRO = "/api/mobile/getAllMetro.action";
	public static final String CREATERECALENDAR = "/api/mobile/getHoliday.do";// 获取节假日

	// 登录注册
	public static final String LOGIN_BY_QQ = "/api/user/loginByQQ.do";
	public static final String LOGIN_BY_WEIBO = "/api/user/loginByWB.do";
	/**
	 * Same text as API_URL_login and KFun_login; three fields send login.do under /api/user.
	 */
	public static final String LOGIN_BY_MAIL = "/api/user/login.do";
	public static final String LOGIN_BY_MOBILE = "/api/user/loginByMobile.do";
	public static final String REGISTER_BY_MOBILE = "/api/user/registerByMobile.do";
	/**
	 * Same text as API_URL_SENDMMS, as REGISTER_BY_MOBILE on the line above matches
	 * API_URL_REGISTER and FIND_LOGIN_PWD_CODE on the next matches API_URL_getCodeForFindLoginPwd.
	 */
	public static final String GET_REGISTER_CODE = "/api/user/getCodeForRegister.do";
	public static final String FIND_LOGIN_PWD_CODE = "/api/user/getCodeForFindPwd.do";

	// 版本与设备
	public static final String CHECK_VERSION = "/api/version/getClientVersion.do";
	/**
	 * Same text as API_URL_getUuid; KFun_getUUID ends in getUuid.do under /api/user and
	 * TRAVEL_GET_UUID under /travel/version, each a separate endpoint.
	 */
	public static final String GET_UUID = "/api/version/getUuid.do";
	public static final String STORE_DEVICE_INFO = "/api/version/storeIosDeviceInfo.do";
	/**
	 * Uses its own top-level prefix, /jpush, unlike the /api/version fields around it.
	 */
	public static final String API_URL_storeJPushDeviceInfo = "/jpush/msgpush/storeJPushDeviceInfo.do";
	public static final String MOBILE_LOG = "/api/mobile/log.do";

	public static final String UPLOAD_STORE_BANNER = "/shops/store/uploadBanner.do";
	public static final String API_URL_TotalPoints = "/api/user/getTotalPoints.do";
	public static final String API_URL_checkMyPoint = "/api/user/checkMyPoint.do";

	public static final String API_URL_getCookie = "/api/user/cookiehelper.do";
	public static final String API_URL_addAddress = "/api/user/addAddress.do";// 新增收获地址
	public static final String API_URL_addressDef = "/api/user/addressDef.do"; // 设置默认收货地址
	public static final String API_URL_modifyAddress = "/api/user/modifyAddress.do";// 修改收货地址
	public static final String API_URL_setAddress = "/api/user/setAddress.do";// 修改默认收货地址
	public static final String API_URL_addressDetail = "/api/user/addressDetail.do";// 查看收货地址详情
	public static final String API_URL_listAddresses = "/api/user/listAddresses.do";// 查看收货地址列表
	public static final String API_URL_delAddress = "/api/user/delAddress.do";// 删除收货地址
	public static final String API_URL_modifyUsr = "/api/user/modifyUsr.do";// 修改个人资料
	public static final String API_URL_modifyUsrAvatar = "/api/user/modifyUsrAvatar.do";// 修改头像照片

	/**
	 * Final twins of API_URL_quickPrePay and API_URL_quickConfirmPay.
	 */
	public static final String QUICK_PRE_PAY = "/api/payment/quickPrePay.do";// 请求预支付
	public static final String QUICK_CONFIRM_PAY = "/api/payment/quickConfirmPay.do";// 确认支付

	/**
	 * Uses the /cpvip prefix and login.do segment, unlike every other login path in this class.
	 */
	public static final String API_URL_ULE_PAY_login = "/cpvip/user/login.do";

	public static final String GET_CHECKSTOR_COUPON = "/shops/order/checkStoreCoupon.do";

	// 抢优惠券
	public static final String GET_USERINFO_COUPON = "/shops/order/getCouponInfo.do";
	// 搜索结果
	public static final String GET_PRD_BY_LISTID = "/api/item/searchItemsByListId.do";
	// 用户积分排行
	public static final String API_URL_PointRanking = "/api/lifecost/getPointRanking.do"; // 本期积分排行榜
	public static final String API_URL_PrePointRanking = "/api/lifecost/getPrePointRanking.do"; // 上期积分排行榜
	public static final String API_URL_PointRankingByUserId = "/api/lifecost/getPointRankingByUserId.do";
	public static final String API_URL_FINDITEMSHARE = "/api/share/findItemShare.do";
	public static final String API_URL_SHAREITEM = "/api/share/shareItem.do";
	public static final String API_URL_FINDITEMBYLISTINGID = "/api/share/findItemByListingId.do";

	// 获取订单
	public static final String GET_ORDER_LIST = "/shops/order/getOrderList.do";
	public static final String GET_OVER_DUE_BILL = "/api/lifecost/getOverDueBill.do";
	public static final String GET_LIFE_COST = "/api/lifecost/getLifeCost.do";
	public static final String GET_LIFE_SERVICE = "/api/lifecost/getPayLifeService.do";
	public static final String GET_LIFE_ORDER = "/api/lifecost/getPayLifeList.do";
	/**
	 * CREATE_LIFE_ORDER ends in createOrder.do under /api/lifecost; the lifecost fields above and
	 * it share that prefix.
	 */
	public static final String CREATE_LIFE_ORDER = "/api/lifecost/createOrder.do";

	// 机票订单
	public static final String QUERY_ORDERS = "/travel/airticket/queryOrder.do";
	public static final String QUERY_ORDER_DETAIL = "/travel/airticket/getOrderDetail.do";
	public static final String RETURN_TICKET_QUERY = "/travel/airticket/getReturnTicket.do";// 查询退票信息
	/**
	 * Whole-ticket refunds use returnTicket.do and partial ones returnPartTicket.do, while
	 * RETURN_TICKET_QUERY reads with getReturnTicket.do; all three are under /travel/airticket.
	 */
	public static final String RETURN_TICKET_REQUEST = "/travel/airticket/returnTicket.do";// （整张）退票
	public static final String RETURN_PART_TICKET_REQUEST = "/travel/airticket/returnPartTicket.do";// （非整张，有减免）退票
	public static final String MANUAL_ASK = "/travel/airticket/manualAsk.do";// 人工咨询
	public static final String QUERY_FLIGHTS = "/travel/airticket/queryFlights.do";// 查询航班
	public static final String Verify_Card_No = "/travel/order/verifyCardNo.do";
	public static final String GET_ALL_CITY = "/travel/airticket/getCityList.do";
	public static final String TRAVEL_DYNAMIC_FLIGHTINFO = "/trip/dynamicFlightInfo.do";// 航班动态详情
	public static final String QUERY_FLIGHT_ROUTE = "/travel/airticket/queryFlightsData.do";// 动态查询所有的航显
	public static final String QUERY_SCREEN_ROUTE = "/travel/attractions/querySceneryOrder.do";

	// ***********************仓库盘点接口***********************************************************
	public static final String STORE_STARFF_LOGIN = "/shops/user/storeStarffLogIn.do";// 盘点员工登录接口
	public static final String UMALL_RANDOM_CODE = "/shops/user/umallRandomCode.do";// 盘点员工登录随机码
	public static final String UMALL_LOGIN = "/shops/user/umallLogin.do";// 盘点员工登录
	/**
	 * The /secKill paths mostly have no extension, except queryActivity.do, so the text must be
	 * kept exactly as written.
	 */
	public static final String API_MID_AUTUMN_getCurrentTime = "/secKill/getCurrentTime";// 获取当前时间
	public static final String API_MID_AUTUMN_getRandomCode = "/secKill/getRandomCode";// 获取道具随机码
	public static final String API_MID_AUTUMN_EVENT = "/secKill/queryActivity.do";
	public static final String API_MID_AUTUMN_GET_GOOD_DETAIL = "/api/item/searchItemsDescByListId.do";// 根据listingid批量查询信息
	public static final String API_MID_AUTUMN_genToken = "/secKill/genToken";// 活动生成token
	public static final String API_MID_AUTUMN_promoPayTypeMoblie = "/api/payment/findStringByMerchantId.do";// 绑定卡，支持银行卡查询
	/**
	 * Under the /payment2 prefix with hyphenated segment names, unlike the camel-case paths
	 * elsewhere; the next field adds seckill to the same pattern.
	 */
	public static final String API_MID_AUTUMN_createOrder = "/payment2/post-mall-order-create.do";// 创建订单
	public static final String API_MID_AUTUMN_CREATEORDER_NEW = "/payment2/post-mall-seckill-order-create.do";// 创建订单(秒杀)

	// ***********************包仓库盘点应急接口***********************************************************
	public static final String PKG_API_URL_LOGIN = "/wmsApi/auth/login.htm";// 应急盘点登录接口
	/**
	 * The /wmsApi paths end in .htm rather than .do.
	 */
	public static final String PKG_API_URL_CONFIRM = "/wmsApi/checkinv/detail/confirm.htm";// 点货任务确认接口
	public static final String PKG_API_URL_POINT = "/wmsApi/checkinv/detail/list.htm";// 获取点货任务
	public static final String PKG_API_URL_REPOSITORY_LIST = "/wmsApi/checkinv/detail/info.htm";// 获取仓库列表信息
	public static final String PKG_API_URL_STOCKOUT = "/wmsApi/chart/stockout.htm";// 仓库出货量
	public static final String PKG_API_URL_checkinv = "/wmsApi/checkinv/list.htm";// 盘点任务接口
	public static final String PKG_API_URL_STOCKOUT_SOURCE = "/wmsApi/chart/stockOutSource.htm";// 来源单位出货量

	public static String API_URL_ulecardSearchTrade = "/api/agent/ulecardSearchTrade.do";// 卡交易查询

	public static String API_URL_commentList = "/api/mobile/commentList.do";// 查询某一订单下所有商品的评论
	public static String API_URL_commentAddForOrder = "/api/mobile/commentAddForOrder.do";// 客户端传入listid和orderid，即可提交评论

	public static String API_URL_favoriteQuery = "/api/mobile/favoriteQuery.do";// 查询某个用户的收藏
	public static String API_URL_favoriteAdd = "/api/mobile/favoriteAdd.do";// 添加收藏
	public static String API_URL_favoriteDel = "/api/mobile/favoriteDel.do";// 取消收藏

	public static String API_URL_keywall = "/api/item/searchKeyWords.do";// 搜索关键词切换接口

	// 注册登录 相关接口
	public static String API_URL_SENDMMS = "/api/user/getCodeForRegister.do";// 发送短信
	public static String API_URL_REGISTER = "/api/user/registerByMobile.do";// 注册
	/**
	 * Enc twin of API_URL_REGISTER, as API_URL_LOGINBYMOBILENew is of API_URL_LOGINBYMOBILE.
	 */
	public static String API_URL_REGISTERNew = "/api/user/registerByMobileEnc.do";// 注册
	public static String API_URL_LOGINBYMOBILE = "/api/user/loginByMobile.do";// 登录:手机，验证码

	public static String API_URL_LOGINBYMOBILENew = "/api/user/loginByMobileEnc.do";// 登录:手机，验证码

	public static final String QUERY_OUT_ORDER = "/travel/airticket/queryAllOrder.do";

	/**
	 * Final twin of API_URL_getProvince; GET_AREA below matches API_URL_getArea, and GET_CITY is
	 * the one city path under /api/user.
	 */
	public static final String GET_PROVINCE = "/api/user/getProvince.do";

	public static final String GET_CITY = "/api/user/getCity.do";

	public static final String GET_AREA = "/api/user/getArea.do";

	/**
	 * Final twins of API_URL_checkInMessage and API_URL_updateInBoxMsg, which hold the same text
	 * without final.
	 */
	public static final String CHECK_IN_MESSAGE = "/api/user/checkInMessage.do";// 检查是否有下发短信
	public static final String UPDATE_IN_BOXMSG = "/api/user/updateInBoxMsg.do";// 更新短信状态

	// 商家接口
	public static final String SELLER_LOGIN = "/api/business/merchantLogin.do";
	/**
	 * Most seller paths use /api/business, but this one, SELLER_GET_CONDITION_RANKING,
	 * SELLER_GET_LOGISTICS_BY_PKG and the two order fields reuse buyer-side paths under /api/user,
	 * /api/item and /api/order.
	 */
	public static final String SELLER_SUGGEST_FOR_MERCHANT = "/api/user/suggest4Merchant.do";
	public static final String SELLER_GET_CHAT_RECORDS = "/api/business/getChatRecords.do";
	public static final String SELLER_GET_CONDITION_RANKING = "/api/item/searchItems.do";
	public static final String SELLER_GET_EXCHANGE_ORDER_COUNT = "/api/business/getExchangeOrderCount.do";
	public static final String SELLER_GET_EXCHANGE_ORDER_LIST = "/api/business/getExchangeOrderList.do";
	public static final String SELLER_GET_HAS_PAYED_MONEY = "/api/business/getHasPayedMoney.do";
	public static final String SELLER_GET_HISTORY_CONTACT = "/api/business/getHistoryLinkMan.do";
	public static final String SELLER_GET_LOGISTICS_BY_PKG = "/api/order/getLogisticsByPkg.do";
	public static final String SELLER_GET_MSG_COUNT = "/api/business/getMsgCount.do";
	public static final String SELLER_GET_OFFLINELISTING = "/api/business/offlineListing.do";
	public static final String SELLER_GET_ONLINELISTING = "/api/business/onlineListing.do";
	public static final String SELLER_GET_ORDER_DETAIL = "/api/order/getOrderDetail.do";
	public static final String SELLER_GET_ORDER_INFO = "/api/order/getOrderInfo.do";
	public static final String SELLER_GET_ORDER_LIST = "/api/business/getOrderList.do";
	public static final String SELLER_GET_PICK_FINISH_ORDER_COUNT = "/api/business/getPickFinishOrderCount.do";
	public static final String SELLER_GET_PV_UV_STATISTIC = "/api/business/getPvUvStatistic.do";
	public static final String SELLER_GET_REFUND_ORDER = "/api/business/getRefundOrder.do";
	public static final String SELLER_GET_SALES_RANKING = "/api/business/getSalesRanking.do";
	public static final String SELLER_GET_SHIPPED_ORDER_COUNT = "/api/business/getShippedOrderCount.do";
	public static final String SELLER_GET_TODAY_ORDER_COUNT = "/api/business/getTodayOrderCount.do";
	public static final String SELLER_GET_TODAY_PV_UV = "/api/business/getTodayPvUv.do";
	public static final String SELLER_GET_TO_PAY_ORDER_COUNT = "/api/business/getToPayOrderCount.do";
	public static final String SELLER_GET_TO_PICK_ORDER_COUNT = "/api/business/getToPickOrderCount.do";
	public static final String SELLER_GET_TRADE_RECORD = "/api/business/getTradeRecord.do";
	public static final String SELLER_GET_TRADE_STATISTIC = "/api/business/getTradeStatistic.do";

	// 用户互动接口
	public static final String KFUN_share = "/api/user/share.do";
	/**
	 * The KFun group spans /api/user, /api/merchant, /api/coupon and /api/stamp, so the field
	 * prefix does not mark one service.
	 */
	public static final String KFun_GetOrderInfo = "/api/merchant/getUsageInfo.do";
	public static final String KFun_SaveAndBind = "/api/merchant/saveBranchRegistration.do";
	public static final String KFun_UploadPicture = "/api/user/uploadPic.do";
	public static final String KFun_deleteFriend = "/api/user/delFriend.do";
	public static final String KFun_exchangeCoupon = "/api/coupon/exchangeCoupon.do";
	public static final String KFun_getContactList = "/api/user/getContactList.do";
	public static final String KFun_getCoupon = "/api/coupon/getCoupon.do";
	public static final String KFun_getExchangeRule = "/api/user/getExchangeRule.do";
	public static final String KFun_getFriendDetailList = "/api/user/getFriendDetailList.do";
	public static final String KFun_getFriendsList = "/api/user/getFriendsList.do";
	public static final String KFun_getIndexComment = "/api/user/indexCommentGet.do";
	public static final String KFun_getMsgInfo = "/api/user/getMsgInfo.do";
	public static final String KFun_getSpecialCoupon = "/api/coupon/getSpecialCoupon.do";
	public static final String KFun_getStamp = "/api/stamp/getStamp.do";
	public static final String KFun_getUUID = "/api/user/getUuid.do";
	public static final String KFun_getUserInfo = "/api/user/getUserDetail.do";
	/**
	 * Same text as LOGIN_BY_MAIL and API_URL_login.
	 */
	public static final String KFun_login = "/api/user/login.do";
	public static final String KFun_modifyUser = "/api/user/modifyUser.do";
	public static final String KFun_moidfyMsg = "/api/user/modifyMsgInfo.do";
	public static final String KFun_saveContact = "/api/user/saveContact.do";
	public static final String KFun_saveFriend = "/api/user/saveFriend.do";
	public static final String KFun_saveGameScore = "/api/user/saveGameScore.do";
	public static final String KFun_saveMsgInfo = "/api/user/saveMsgInfo.do";
	public static final String KFun_saveSpecialCoupon = "/api/coupon/saveSpecialCoupon.do";
	public static final String KFun_saveStamp = "/api/stamp/saveStamp.do";
	public static final String KFun_saveStampByCount = "/api/stamp/saveStampByCount.do";
	public static final String KFun_scanCode = "/api/coupon/scanCode.do";
	public static final String KFun_sendCodeForLogin = "/api/user/sendCodeForLogin.do";
	public static final String KFun_shareSpecialCoupon = "/api/coupon/shareSpecialCoupon.do";
	public static final String KFun_shareStamp = "/api/stamp/shareStamp.do";
	public static final String KFun_useCoupon = "/api/coupon/useCoupon.do";
	public static final String KFun_valideCoupon = "/api/coupon/validateCoupon.do";

	// 接口返回码
	public static final String SUCCESS = "0000";
	/**
	 * Same text as SUCCESS; result codes are strings, so compare them with equals, because a
	 * string parsed from a response is usually a separate object from the literal and == would
	 * then be false.
	 */
	public static final String SUC_0000 = "0000";
	/**
	 * A separate success-named code, so a check against SUCCESS alone returns false for "2222".
	 */
	public static final String SUC_2222 = "2222";
	/**
	 * FAILUSERTOKEN, USER_TOKEN_FAILURE and ERR_0023 all hold "0023"; being equal constants, two
	 * of them cannot label cases in the same String switch, as duplicate case labels fail to
	 * compile.
	 */
	public static final String FAILUSERTOKEN = "0023";
	public static final String USER_TOKEN_FAILURE = "0023";
	/**
	 * Same value as ERR_0024, and one step past the token codes above.
	 */
	public static final String USER_TOKEN_FAILURE_24 = "0024";
	/**
	 * Codes keep leading zeros, so parsing them as integers would turn "0001" into 1 and "0010"
	 * into 10 and lose the match; keep them as strings.
	 */
	public static final String ERR_0001 = "0001";
	public static final String ERR_0010 = "0010";
	public static final String ERR_0020 = "0020";
	public static final String ERR_0021 = "0021";
	public static final String ERR_0022 = "0022";
	/**
	 * Same values as FAILUSERTOKEN and USER_TOKEN_FAILURE_24, respectively.
	 */
	public static final String ERR_0023 = "0023";
	public static final String ERR_0024 = "0024";
	public static final String ERR_0102 = "0102";
	public static final String ERR_0103 = "0103";
	public static final String ERR_0104 = "0104";
	public static final String ERR_0105 = "0105";
	public static final String ERR_0106 = "0106";
	public static final String ERR_0107 = "0107";
	public static final String ERR_0108 = "0108";
	public static final String ERR_0109 = "0109";
	public static final String ERR_0110 = "0110";
	public static final String ERR_0111 = "0111";
	public static final String ERR_0112 = "0112";
	public static final String ERR_0113 = "0113";
	public static final String ERR_0114 = "0114";
	public static final String ERR_0115 = "0115";
	public static final String ERR_0116 = "0116";
	public static final String ERR_0201 = "0201";
	public static final String ERR_0202 = "0202";
	public static final String ERR_0203 = "0203";
	public static final String ERR_0204 = "0204";
	public static final String ERR_0205 = "0205";
	public static final String ERR_0206 = "0206";
	public static final String ERR_0207 = "0207";
	public static final String ERR_0301 = "0301";
	public static final String ERR_0302 = "0302";
	public static final String ERR_0303 = "0303";
	public static final String ERR_0304 = "0304";
	public static final String ERR_0305 = "0305";
	public static final String ERR_0311 = "0311";
	public static final String ERR_0312 = "0312";
	public static final String ERR_0313 = "0313";
	public static final String ERR_0314 = "0314";
	public static final String ERR_0315 = "0315";
	public static final String ERR_0316 = "0316";
	public static final String ERR_0317 = "0317";
	public static final String ERR_0321 = "0321";
	public static final String ERR_0401 = "0401";
	public static final String ERR_0402 = "0402";
	public static final String ERR_0403 = "0403";
	public static final String ERR_0406 = "0406";
	public static final String ERR_0407 = "0407";
	public static final String ERR_0408 = "0408";
	public static final String ERR_0409 = "0409";
	public static final String ERR_0410 = "0410";
	public static final String ERR_0411 = "0411";
	public static final String ERR_0412 = "0412";
	public static final String ERR_0413 = "0413";
	public static final String ERR_0414 = "0414";
	public static final String ERR_0415 = "0415";
	public static final String ERR_0416 = "0416";
	public static final String ERR_0417 = "0417";
	public static final String ERR_0418 = "0418";
	public static final String ERR_0419 = "0419";
	public static final String ERR_0420 = "0420";
	public static final String ERR_0421 = "0421";
	public static final String ERR_0501 = "0501";
	public static final String ERR_0502 = "0502";
	public static final String ERR_0503 = "0503";
	public static final String ERR_0504 = "0504";
	public static final String ERR_0505 = "0505";
	public static final String ERR_0506 = "0506";
	public static final String ERR_0507 = "0507";
	public static final String ERR_0601 = "0601";
	public static final String ERR_0602 = "0602";
	public static final String ERR_0603 = "0603";
	public static final String ERR_0604 = "0604";
	public static final String ERR_0605 = "0605";
	public static final String ERR_0606 = "0606";
	public static final String ERR_0607 = "0607";
	public static final String ERR_0608 = "0608";
	public static final String ERR_0609 = "0609";
	public static final String ERR_0610 = "0610";
	public static final String ERR_0611 = "0611";
	public static final String ERR_0612 = "0612";
	public static final String ERR_0613 = "0613";
	public static final String ERR_0620 = "0620";
	public static final String ERR_0621 = "0621";
	public static final String ERR_0622 = "0622";
	public static final String ERR_0623 = "0623";
	public static final String ERR_0630 = "0630";
	public static final String ERR_0631 = "0631";
	public static final String ERR_0632 = "0632";
	public static final String ERR_0633 = "0633";
	public static final String ERR_0634 = "0634";
	public static final String ERR_0635 = "0635";
	public static final String ERR_0654 = "0654";
	public static final String ERR_0803 = "0803";
	/**
	 * From ERR_0001 on the block runs in text order, not numeric order: "0803" precedes "1901",
	 * and the six-digit codes follow "2001".
	 */
	public static final String ERR_1901 = "1901";
	public static final String ERR_1902 = "1902";
	public static final String ERR_2001 = "2001";
	/**
	 * Six characters long, unlike the four-character codes above, so code must not assume a fixed
	 * length when reading or padding result codes.
	 */
	public static final String ERR_213201 = "213201";
	public static final String ERR_217060 = "217060";
	public static final String ERR_225702 = "225702";
	public static final String ERR_225703 = "225703";
	public static final String ERR_225709 = "225709";
	public static final String ERR_225710 = "225710";
	public static final String ERR_225711 = "225711";
	public static final String ERR_225712 = "225712";
	public static final String ERR_225713 = "225713";
	public static final String ERR_225714 = "225714";
	public static final String ERR_225715 = "225715";
	public static final String ERR_225726 = "225726";
	public static final String ERR_225727 = "225727";
	public static final String ERR_226018 = "226018";
	public static final String ERR_228010 = "228010";
	/**
	 * Placed after "228010" because "2700" sorts later as text; numerically it is the smaller
	 * value.
	 */
	public static final String ERR_2700 = "2700";
	public static final String ERR_9012 = "9012";
	/**
	 * Last of the four-character codes; like all fields in this block it is final, so it can serve
	 * as a case label in a switch over a String.
	 */
	public static final String ERR_9999 = "9999";
}
