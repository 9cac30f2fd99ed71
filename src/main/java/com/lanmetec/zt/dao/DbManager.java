/*
 * Opens the SQLite file that holds city_table, creating it when absent, and returns it open. The
 * file goes under DB_PATH, or in the app's own database directory when that path is not writable.
 */
package com.lanmetec.zt.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * 打开(不存在时创建)城市数据库 DBConstant.DB_PATH/DB_NAME
 */
public class DbManager {

	private Context context;

	public DbManager(Context context) {
		this.context = context;
	}

	public SQLiteDatabase openDatabase() {
		File dir = new File(DBConstant.DB_PATH);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(dir, DBConstant.DB_NAME);
		if (!dir.canWrite()) {
			// 外部存储不可写时放到应用自己的数据库目录
			file = context.getDatabasePath(DBConstant.DB_NAME);
			file.getParentFile().mkdirs();
		}
		SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
		// "if not exists" leaves an existing table and its rows untouched on every open.
		database.execSQL("create table if not exists city_table(_id integer primary key autoincrement,"
				+ "areaName text,areaLevel text,areaCode text,parentAreaCode text,areaFrame text)");
		// Only the version number is stamped; no upgrade step changes the table.
		if (database.getVersion() != DBConstant.DBVERSION) {
			database.setVersion(DBConstant.DBVERSION);
		}
		return database;
	}
}
