package com.lanmetec.zt.dao;

/**
 * <p>Package:com.lanmetec.zt.dao</p>
 * <p>Description: 数据库常量</p>
 */
public class DBConstant {
    /**
     * 数据库的存放路径
     */
    public static final String DB_PATH = "/sdcard/LanmeTec/db";
    /**
     * DB_PATH repeats LanmeTecConstant.LANMETEC_PATH plus LANMETEC_DB, so change both together.
     */
    public static final String DB_NAME = "city_db";
    public static final int DBVERSION = 1;

}
