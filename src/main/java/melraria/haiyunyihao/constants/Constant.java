/*
 * Holds app-wide constants: the server root and API root, string keys used to pass or store
 * values, upper-case category codes, page sizes and int request and result codes. Every member is
 * static, so any class reads them without an instance. Most are final, but PORT_OID_NAME_SERVICE,
 * PORT_OID_PRO_SERVICE and the four PERMISSON_ codes are not.
 */
package melraria.haiyunyihao.constants;

public class Constant {

  /**
   * BASE_URL is built from this root, not from the test root declared below, so only this value
   * decides where API paths resolve.
   */
  public static final String BASE = "http://app.example/";
  /*
  * 测试URL
  */
  public static final String TEST_BASE = "http://test.app.example/melraria";

  /**
   * BASE followed by "api/", so the result always ends in a slash.
   */
  public static final String BASE_URL = BASE+"api/";

  public static final String HOME_IDS = "home_ids";//模块type
  public static final String AUTO_MATCH_SHIP = "auto_match_ship";
  public static final String AUTO_MATCH_PALLET = "auto_match_pallet";
    //获取二级服务
  public static final String TECHNIQUE_SUPPORT = "otherService/findSkillSupport.ns";
  public static final String SELECT_SERVICE = "select_service";//服务列表二级服务选择结果
  public static final String SELECT_SERVICE_RESULT = "select_service_result";//服务二级服务选择结果
  /**
   * Not final, unlike the neighbouring keys, so any class can reassign this and
   * PORT_OID_PRO_SERVICE at runtime, and every later reader sees the new value.
   */
  public static String PORT_OID_NAME_SERVICE = "port_oid_name_service";//出发港口去传递二级
  public static String PORT_OID_PRO_SERVICE = "port_oid_pro_service";
  public static final String MORE_WEATHER = "more_weather";

  /*
   * MobAppKey
   */
  public static final String MOB_APP_ID = "YOUR_MOB_APP_ID";

  /*
    港口服务分页
   */
  public static final int PAGE_LIMIT = 10;// 一页的条数

  //启动是判断是否加载引导页面
  public static final String IS_FIRST = "is_first";

  public static final String WEATHER_OID = "weather_oid";//获取天气的地区oid
  /**
   * NEW is "1" and USED is "0". PLATFROM below also holds "1", so the raw string alone cannot tell
   * NEW from PLATFROM.
   */
  public static final String NEW = "1";
  public static final String USED = "0";//  二手
  public static final String PLATFROM = "1";//直接发布平台
  /**
   * Equal to PAGE_LIMIT (both 10), but they are separate constants, so changing one leaves the
   * other as it is.
   */
  public static final int LIMIT = 10;
  public static final int DISSSMIS = 120;

  public static final String ISHOME = "ishome";
  public static final String ACCESSORIES_POSITION = "accessories_position";
  public static final String ENGINEERPROJECT_POSITION = "engineerproject_position";
  public static final String ENGINEERSHIP_POSITION = "engineership_position";
  public static final String SERVICE_POSITION = "service_position";
  public static final String SERVICE_NAME = "service_name";
  public static final String SALE_POSITION = "sale_position";
  public static final String SHIP_BUY_POSITION = "ship_buy_positon";
  public static final String SHIP_ACUTION_POSITON = "ship_action_position";
  public static final String NICK_NAME = "nick_name";//用户昵称
  public static final String USER_NAME = "username";
  public static final String RONG_CLOUD_TOKEN = "rongCloudToken";

  public static final String WANTED_POSITION = "wanted_position";
  public static final String JOB_POSITION = "job_position";
  public static final String PALLET_POSITION = "pallet_position";
  public static final String RECRUIT_POSITION = "recruit_position";
  public static final String GASSERVE_POSITION = "gasserve_position";

  public static final String DETAIL_ID = "detail_id";
  public static final String USERID = "userid";

  /**
   * Category codes with upper-case values, each of the fifteen from SHIPDYNAMIC to PROJECT
   * distinct. RECRUIT holds "JOB_RECRUIT" and PROJECT holds "PROJECT_ITEM", so match on the value
   * rather than the constant's name.
   */
  public static final String SHIPDYNAMIC = "SHIP_DYNAMIC";
  public static final String SHIPWANTED = "SHIP_WANTED";
  public static final String RECRUIT = "JOB_RECRUIT";
  public static final String JOBWANTED = "JOB_WANTED";
  public static final String PUBLICPALLET = "PUBLIC_PALLET";
  public static final String GASSHIP = "GAS_SHIP";
  public static final String PORTSERVICE = "PORT_SERVICE";
  public static final String SHIPPARTS = "SHIP_PARTS";
  public static final String SHIPSELL = "SHIP_SELL";
  public static final String SHIPLEASE = "SHIP_LEASE";
  public static final String SHIPMAINTAIN = "SHIP_MAINTAIN";
  public static final String SHIPBUY = "SHIP_BUY";
  public static final String SHIPAUCTION = "SHIP_AUCTION";
  public static final String PROJECTSHIP = "PROJECT_SHIP";
  public static final String PROJECT = "PROJECT_ITEM";
  public static final String PORTID = "portid";
  public static final String SERVICEID = "serviceid";

  /**
   * MainAty compares an EventMessage's action with this and, on a match, selects bottom tab index
   * 2; action 0 selects tab 0 instead.
   */
  public static final int TO_SHOP = 2;//  需要跳转到商城的标志

  public static final String USER = "user";//  用户信息
  public static final String TOKEN = "token";//  用户token
  public static final String STR_DID = "str_did";
  public static final String STR_USER = "str_user";
  public static final String SHIP_BEAN = "ship_bean";//船员信息
  public static final String SHIP_STATE_DETAILS = "ship_state_details";

  /**
   * Four consecutive, distinct codes from 110 to 113, none of them final.
   */
  public static int PERMISSON_READ_PHONE_STATE = 110;
  public static int PERMISSON_LOCATION = 111;
  public static int PERMISSON_STORGE = 112;
  public static int PERMISSON_CAMERA = 113;

  public static final String ROLE_ID = "role_id";//权限
  public static final String ROLE_NAME = "role_name";//权限
  public static final String GROUP_ID = "group_id";//权限 赋值
  public static final String HEAD_IMAG = "headimage";


  public static final String OID_PROVINCE = "oid_province";//地区定位用oid
  public static final String PROVINCE_ARR = "province_arr";//地区选择用arr
  public static final String PROVINCE = "province";
  public static final String PORT_OID_NAME = "port_oid_name";//出发港口去传递二级
  public static final String PORT_OID_PRO = "port_oid_pro";//出发地区去传递二级
  public static final String PORT_NAME = "port_name";//靠泊港口名称
  public static final String PORT_PROVINCE = "port_province";//所属地区
  public static final String PORT_LEFT_PRO = "port_left_pro";//所属左地区
  /**
   * The int codes 0, 101 and 129 differ from each other, from TO_SHOP (2) and from the permission
   * codes 110 to 113.
   */
  public static final int USER_IMAGE_HEADER = 0;//上传头像
  public static final int DETAIL_ACT = 101;//详情
  public static final int ACT = 129;//地址修改
  public static final String EXPERT_COMMENT = "expert_comment";//专家点评路径
  public static final String PHOTO_INSTRUCTION = "photo_instruction";
  public static final String DETAIL_MSG = "detail_msg";//图文详情路径
  public static final String TITLE = "title";//标题
  public static final String CHOOSE_PHONE = "choose_phone";//手机选择
  public static final String PHONE = "phone";//手机号码
  public static final String ADDRESS = "address";//地址
  public static final String COMPANY = "company";//公司
  public static final String CHOOSE_CITY = "choose_city";
  public static final String CHOOSE_STREET = "choose_street";

  public static final String SHIP_NAME = "shipname";//船名
  public static final String BUSSINESS_FROM_WHERE = "bussiness_from_where";//动态  本人 专家  状态
  public static final String BUSSINESS_POSION = "bussiness_position";//动态  本人 专家  发布的index

  public static final String RECRUIT_BUSSINESS = "recruit_bussiness";
  public static final String ACCESSORIES_TYPE = "accessories_type";//我的  配件管理消息  数量 赋值值
  public static final String DYNAMIC_BUSSINESS = "dynamic_bussiness";//我的  动态消息  数量 赋值值
  public static final String PALLET_BUSSINESS = "pallet_bussiness";//我的 舱位  消息  数量 赋值值

  public static final String EXPLAIN_DETAIL = "explain_detail";

  public static final String DYNAMIC_DETAILS_POSITON = "dynamic_details_position";
  public static final String INTERGRAL_DETAILS_POSITION = "intergral_details_position";

  //我的积分代码标识
  public static final String INTERGRAL = "intergral";
  //兑换礼品oid
  public static final String EXCHANG_GIFT_OID = "exchang_gift_oid";
  //兑换礼品整体信息
  public static final String EXCHANG_GIFT = "exchang_gift";

  //fragment转activity的oid
  public static final String FRAGMENT_OID = "FRAGMENT_OID";

  //地区选择 oid
  public static final String PROVINCE_ID = "province_id";
  //地区选择 name
  public static final String PROVINCE_NAME = "province_name";

  //交易详情信息
  public static final String RENT_DETAILS_POSITION = "rent_detals_position";

}
