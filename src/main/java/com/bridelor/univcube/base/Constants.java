/*
 * Holds app-wide static final values: a server address, request paths, login type names, fragment
 * tags, dictionary type keys, order status strings, booking states, limits and one key name. Most
 * paths are built as MID_PARAMS plus a literal. Each value is a compile-time constant expression,
 * so it is inlined where it is used.
 */
package com.bridelor.univcube.base;

public class Constants {
    public final static String BASE_URL = "https://www.service.example";
    /**
     * This is the shared prefix for most request paths here. Changing it moves every prefixed path
     * at once.
     */
    public final static String MID_PARAMS = "/api";
    /**
     * Public key text in PEM framing, built from literal pieces into one constant string.
     */
    public final static String PUBLIC_KEY = "-----BEGIN PUBLIC KEY-----\n" +
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAoZWoI7QhPAFp6+VKN3icBkR2l7eFBG" +
            "sxZMqTmlBBp31D2Uz8xDCCWGUk8pKjxii7N5wtUWiStvPR07Z8GaTnx2E7ppVeBcFl3XBKUZSG" +
            "i1JdddXMzp9LOb3RIHvvKV9xOQfiuYIibHVKHkapOn0lgRFtWUWu00YJ/RBwNtBv2FxZbxJ1KF" +
            "xkqxgQM7mRhK248AtEiKBxTZiyyu4ukYSrLoDX0ELniYBFR4hjsM/vCsaH3aZG+KFw98qKf/6n" +
            "JQzDecZTdwAnSW7p413camMNAElEyXDXE8IgOgxHOSqyZzwaxhCLynsADPX2eL48PiHPwt5upP" +
            "U7AFxxiUULfdhJTQIDAQAB" +
            "-----END PUBLIC KEY-----";

    /**
     * 登录方式
     */
    //用户名密码登录
    public final static String LOGIN_TYPE_PASSWORD = "PASSWORD";
    //短信验证码
    public final static String LOGIN_TYPE_SMS = "SMS";

    //QQ
    public final static String LOGIN_TYPE_QQ = "QQ";
    //WX
    public final static String LOGIN_TYPE_WX = "WX";

    /**
     * RPC跟路径
     */
    public final static String PASSWORD_LOGIN = MID_PARAMS + "/studentPasswordLogin";
    /**
     * Each MID_PARAMS-plus-literal constant folds at compile time. For example, this one becomes
     * "/api/studentMobileLogin".
     */
    public final static String MOBILE_LOGIN = MID_PARAMS + "/studentMobileLogin";

    public final static String wxStudentLogin = MID_PARAMS + "/wxStudentLogin";
    public final static String GET_TEACHER_PRICECONF = MID_PARAMS + "/getTeacherChoose";
    /**
     * This path nests under /basic, giving "/api/basic/sendSmsCode". The other /basic entries
     * below use the same prefix.
     */
    public final static String SEND_SMS_CODE = MID_PARAMS + "/basic/sendSmsCode";
    //获取服务端的时间
    public final static String GET_SERVER_REALDATETIME = MID_PARAMS + "/basic/getServerRealDateTime";
    //上传图片
    public final static String UPLOAD_IMG = MID_PARAMS + "/basic/uploadPic";
    //求助FragmentTag
    public final static String FRAGMENT_YTPE_Q_ASK = "q_ask";
    /**
     * The value "ChooseConsult" keeps its mixed case, unlike the lower-case tags elsewhere in this
     * class, so a lookup by tag must match it exactly.
     */
    public final static String FRAGMENT_TYPE_CHOOSECONSULT = "ChooseConsult";
    /********************* 配置的常量 ************************/
    public final static String GET_SCIENCE_LIST = "/getScienceList";
    /**
     * Like GET_SCIENCE_LIST above, this path has no MID_PARAMS prefix, so its value is just
     * "/getSpecialtyList".
     */
    public final static String GET_SPECIALTY_LIST = "/getSpecialtyList";
    public final static String CHOOSE_PAY = MID_PARAMS + "/choosePayType";
    public final static String ASK_QUESTION = MID_PARAMS + "/askQuestion";
    public final static String GENERATE_VOICEORDER = MID_PARAMS + "/generateVoiceOrder";
    public final static String GENERATE_TEXTPICORDER = MID_PARAMS + "/generateTextPicOrder";
    /**
     * This one is also unprefixed: the value is "/generateOrder", not "/api/generateOrder".
     */
    public final static String CREATE_ORDER = "/generateOrder";
    //获取用户信息
    public final static String GET_USER_INFO = MID_PARAMS + "/getStudentInfo";
    public final static String GET_USER_INFO_STATE = MID_PARAMS+"/getUserInfoState";
    public final static String GET_USERDOMAINS_LIST = MID_PARAMS+"/getUserDomainsList";

    public final static String GET_SCHOOL_TYPE_LIST = MID_PARAMS+ "/getSchoolTypeList";
    public final static String GET_ORDER_DETAIL = MID_PARAMS + "/getOrderDetail";
    /**
     * This resolves to "/api/findSchoolById". The id itself is not part of the constant.
     */
    public final static String FIND_SCHOOL_BYID = MID_PARAMS + "/findSchoolById";
    /********************** 字典   **************************/
    public final static String DICTTYPE_EDUCATION_DOMAIN = "education_domain";
    /**
     * Dictionary type keys are lower-case strings with underscores and are all distinct, for
     * example "education_title". None of them carries the MID_PARAMS prefix.
     */
    public final static String DICTTYPE_EDUCATION_TITLE = "education_title";
    public final static String DICTTYPE_SCHOOL_LEVEL = "school_level";
    public final static String DICTTYPE_TUTOR_TYPE = "tutor_type";
    public final static String DICTTYPE_EVALUATE_TAG = "evaluate_tag";
    public final static String DICTTYPE_CONSULT_TYPE = "consult_type";
    public final static String DICTTYPE_TEACHER_SORT = "teacher_sort";
    /**
     * This is the key for the order status dictionary. The ORDER_STATUS_* values below are
     * separate upper-case strings.
     */
    public final static String DICTTYPE_ORDER_STATUS = "order_status";
    //订单状态 未提交订单
    public final static String ORDER_STATUS_UNPAY = "UNPAY";
    //订单状态 已经提交订单(支付状态)
    public final static String ORDER_STATUS_PAYED = "PAYED";
    //订单结束（已完成）
    public final static String ORDER_STATUS_END = "END";
    //订单取消（取消）
    public final static String ORDER_STATUS_CANSEL = "CANSEL";
    //订单关闭（已关闭）
    public final static String ORDER_STATUS_CLOSED = "CLOSED";
    // 图片最大选择数量
    public static final int IMAGE_MAX_SELECTOR_SIZE = 5;
    // 图片最大文件
    public static final long IMAGE_MAX_FILE_SIZE = 5;
    // 老师列表排序 订单处理时间
    public static final String SORT_ORDER_CREATE_TIME = "orderCreateTime";
    //订单置顶时间
    public static final String SORT_ORDER_TOP = "orderTop";
    //老师列表排序规则
    public static final String SORT_ORDER_ZH = "orderZh";

    /**
     * 首页fragment tag
     */
    public final static String FRAGMENT_YTPE_HOME = "home";
    /**
     * 导学fragment tag
     */
    public final static String FRAGMENT_YTPE_TEACHER = "teacher";
    /**
     * 提交订单fragment tag
     */
    public final static String FRAGMENT_YTPE_COMMIT_ORDER = "commit_order";
    /**
     * 我的fragment tag
     */
    public final static String FRAGMENT_YTPE_MINE = "mine";
    // 导游老师是否可预约
    public final static int BOOK_STATE_BOOKED = 1; //已预定
    /**
     * The booking states are the ints 0, 1 and 2, all distinct. The value 0 is BOOK_STATE_NO,
     * which is declared after the other two.
     */
    public final static int BOOK_STATE_EXPIRED = 2; //预约到期
    public final static int BOOK_STATE_NO = 0; //没有
    /**
     * 生成order 最长时间
     */
//15分钟
    public static final long MAX_ORDER_TIME = 15 * 60 * 1000;

    /**
     * 记录应用程序版本号的Key
     */
    public static final String KEY_APP_GUIDE_VERSION = "KEY_APP_GUIDE_VERSION";
}
