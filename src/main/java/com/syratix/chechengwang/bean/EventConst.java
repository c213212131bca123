package com.syratix.chechengwang.bean;

/**
 * Each value is the string recorded for its event, so changing a value splits that event from
 * earlier records, while renaming a constant does not. Only home has a value that differs from its
 * name.
 */
public interface EventConst {

    String home = "home_page";//首页

    String home_tuijian = "home_tuijian";//首页 - 推荐
    String home_xinwen = "home_xinwen";//首页 - 新闻
    String home_shijia = "home_shijia";//首页 - 试驾
    String home_gaizhuang = "home_gaizhuang";//首页 - 改装
    String home_daogou = "home_daogou";//首页 - 导购
    String home_wenhua = "home_wenhua";//首页 - 文化
    String home_yongche = "home_yongche";//首页 - 用车
    String home_youji = "home_youji";//首页 - 游记
    String home_more = "home_more";//首页 - 更多

    String car_renqun = "car_renqun";//车系 - 人群
    String car_xinche = "car_xinche";  //车系 - 新车
    String car_tiaojian = "car_tiaojian";  //车系 - 条件
    String car_jxs = "car_jxs";  //车系 - 经销商
    String car_liulanjilu = "car_liulanjilu";  //车系 - 浏览记录
    String car_shouchang = "car_shouchang";

    String login_qq = "login_qq";
    String login_webo = "login_webo";
    String login_wechat = "login_wechat";
    String login_us = "login_us";
    String login_fast = "login_fast";


    String find_car_hot_sort_list = "find_car_hot_sort_list";   //搜索车-热门车款排行榜列表
    String search_car = "search_car";   //搜索车

}
