/*
 * Shared keys and fixed values used across the app: keys for search, teacher, distance,
 * institution, school, address and payment data, a broadcast action name, payment type ids and a
 * share URL. Most members are compile-time constants, but WX_APP_ID and WX_ORDER_NO are plain
 * statics that any class can reassign at run time.
 */
package com.fenmevio.android.edumap.config;

/**
 *
 * 静态常量的定义
 *
 */
public class Constance {
    public static final String TEMP_KEY = "tem_key";
    public static final String TEMP_KEY_1 = "tem_key_1";
    public static final String TEMP_KEY_2 = "tem_key_2";
    public static final String TEMP_KEY_3 = "tem_key_3";
    /**搜索关键字*/
    public static final String TEMP_JIAJIAO_KEY = "search_key";
    /**搜索类型*/
    public static final String TEMP_JIAJIAO_TYPE = "search_type";
    /**老师ID*/
    public static final String TEMP_JIAJIAO_MEXPID = "mexpid";
    /**距离*/
    public static final String TEMP_JIAJIAO_DISTANCE = "distance";
    /**
     * These two keys reuse the strings of TEMP_JIAJIAO_KEY and TEMP_JIAJIAO_TYPE, so any map or
     * bundle that holds both pairs keeps only the value written last under each key.
     */
    public static final String TEMP_WEB_URI = "search_key";
    public static final String TEMP_WEB_TIELE = "search_type";
    //机构详情 添加 ID
    public static final String PEIXUN_MSTOID = "mstoid";
    public static final String SCHOOL_MSDEID = "msdeid";

    //地址类型
    public static final String ADDR_EDIT_TYPE = "edit_type";
    //编辑类型
    public static final String ADDR_EDIT = "edit";
    //添加类型
    public static final String ADDR_ADD = "add";
    //添加地址 ID
    public static final String ADDR_ID = "addId";
    //广播动作
    public static final String LOCATION_ACTION = "com.lingkj.com.jbtm.android.edumap.location";

    /**
     * Not final, so this and WX_ORDER_NO act as process-wide mutable state, and readers see
     * whatever value was assigned most recently.
     */
    public static  String WX_APP_ID = "YOUR_WX_APP_ID";
    public static String WX_ORDER_NO = "";

    public static final String TEMP_ID_ADDRESS = "id_address";

    public static final String TEMP_EDIT_ADDRESS = "edit_address";

    public static final String TEMP_ADD_ADDRESS = "add_address";

    public static final String KEY_PAY_GOODS_TYPE = "pay_goods_type";
    public static final String KEY_PAY_GOODS_ID = "pay_goods_id";
    public static final String KEY_PAY_GOODS_NAME = "pay_goods_name";
    public static final String KEY_PAY_GOODS_NAME_VALUE = "电子钱包充值";
    public static final String KEY_PAY_GOODS_PRICE = "pay_goods_price";
    public static final String KEY_PAY_GOODS_NO = "pay_goods_no";
    /**
     * These three payment type ids must stay distinct, since a value of 1, 2 or 3 is what tells
     * the payment kinds apart.
     */
    public static final int KEY_ALIPAY_TYPE_ID = 1;//支付宝
    public static final int KEY_WXPAY_TYPE_ID = 2;//微信
    public static final int KEY_APPPAY_TYPE_ID = 3;//AppStore
    public static final String PAY_ID = "pay_id";
    public static final String PAY_KEY = "pay_key";
    public static final String URL_SHARE = "http://203.0.113.1:8083/com.fenmevio.android.edumap/portal/appDownload.do";
    /**
     * 课程的mgooid
     */
    public static final String CURRICULUM_MGOOID = "mgooid";
}
