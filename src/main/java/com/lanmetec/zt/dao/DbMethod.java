package com.lanmetec.zt.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanmetec.zt.entity.getcitylist.CityInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Package:com.lanmetec.zt.dao</p>
 * <p>Description: 数据常用方法</p>
 */
public class DbMethod {
    /**
     * Each call makes a new DbManager and opens the database. Every method below closes it before
     * returning, so no handle stays open between calls.
     */
    public static SQLiteDatabase openSQLiteDatabase(Context context) {
        DbManager dbManager = new DbManager(context);
        SQLiteDatabase database = dbManager.openDatabase();
        return database;
    }

    /**
     * @param @param context
     * @param @param city
     * @return void    返回类型
     * @throws
     * @Title: add
     * @Description: 添加一条信息
     */
    public static void add(Context context, CityInfo city) {
        SQLiteDatabase database = openSQLiteDatabase(context);
        // The placeholders bind the five values in the listed column order, so reordering the
        // getters would store values in the wrong columns.
        database.execSQL(
                "insert into city_table(areaName,areaLevel,areaCode,parentAreaCode,areaFrame) values(?,?,?,?,?)",
                new Object[]{city.getAreaName(), city.getAreaLevel(),
                        city.getAreaCode(), city.getParentAreaCode(),
                        city.getAreaFrame()});
        database.close();
    }

    /**
     * @param @param  context
     * @param @param  parentAreaCode
     * @param @return
     * @return Map<String,String>    返回类型
     * @throws
     * @Title: select
     * @Description: 根据上级区域编码查询所有下级区域的名称和编码
     */
    public static Map<String, String> select(Context context,
                                             String parentAreaCode) {
        SQLiteDatabase database = openSQLiteDatabase(context);
        // The map is keyed by areaName, so two child areas with the same name keep only the last
        // code read. It is empty when no row matches.
        Map<String, String> map = new HashMap<String, String>();
        System.out.println("select areaName,areaCode from city_table where parentAreaCode=?");
        Cursor cursor = database.rawQuery(
                "select areaName,areaCode from city_table where parentAreaCode=?",
                new String[]{parentAreaCode});
        while (cursor.moveToNext()) {
            map.put(cursor.getString(0), cursor.getString(1));
        }
        cursor.close();
        database.close();
        return map;
    }

    /**
     * @param @param  context
     * @param @param  parentAreaCode
     * @param @return
     * @return List<String>    返回类型
     * @throws
     * @Title: selectAreaName
     * @Description: 根据上级区域编码查询下级区域名称
     */
    public static List<String> selectAreaName(Context context,
                                              String parentAreaCode) {
        SQLiteDatabase database = openSQLiteDatabase(context);
        // The list keeps duplicates in cursor order and is empty when no row matches.
        List<String> areas = new ArrayList<String>();
        System.out.println("select areaName from city_table where parentAreaCode=?");
        Cursor cursor = database.rawQuery(
                "select areaName from city_table where parentAreaCode=?",
                new String[]{parentAreaCode});
        while (cursor.moveToNext()) {
            areas.add(cursor.getString(0));
        }
        cursor.close();
        database.close();
        return areas;
    }

    /**
     * @param @param context
     * @return void 返回类型
     * @throws
     * @Title: delete
     * @Description: 删除表中所有数据
     */
    public static void delete(Context context) {
        SQLiteDatabase database = openSQLiteDatabase(context);
        // This clears every row but keeps the table and the file. deleteSdb removes the file
        // itself.
        database.execSQL("delete from city_table");
        database.close();
    }

    /**
     * @param @param context
     * @return void 返回类型
     * @throws
     * @Title: deleteSdb
     * @Description: 删除数据库的文件
     */
    public static void deleteSdb(Context context) {
        SQLiteDatabase database = openSQLiteDatabase(context);
        // The path is read before close, because the handle cannot be used afterwards. The
        // database is opened here only to learn where its file is.
        String str = database.getPath();
        database.close();
        File file = new File(str);
        SQLiteDatabase.deleteDatabase(file);

    }
}
