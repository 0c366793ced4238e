package com.loopj.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

/**
 * Helper whose create and upgrade hooks do nothing, so a subclass or caller handles its own schema
 * work. The name, cursor factory and version are all supplied by the caller.
 */
public class BaseOpenHelper extends OrmLiteSqliteOpenHelper {

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            : 当前操作上下文
	 * @param databaseName
	 *            : 数据库名称
	 * @param factory
	 *            : 游标工厂
	 * @param databaseVersion
	 *            : 数据库版本号
	 */
	public BaseOpenHelper(Context context, String databaseName,
			SQLiteDatabase.CursorFactory factory, int databaseVersion) {
		// The version passed here is what decides whether onUpgrade runs when the database is
		// opened.
		super(context, databaseName, factory, databaseVersion);
	}

	/**
	 * <p>
	 * Title: onCreate
	 * </p>
	 * 
	 * @param db
	 * @param connectionSource
	 * @see com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper#onCreate(android.database.sqlite.SQLiteDatabase,
	 *      com.j256.ormlite.support.ConnectionSource)
	 */
	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {

	}

	/**
	 * <p>
	 * Title: onUpgrade
	 * </p>
	 * <p>
	 * Description:当数据库更新时被调用
	 * </p>
	 * 
	 * @param db
	 * @param connectionSource
	 * @param oldVersion
	 * @param newVersion
	 * @see com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper#onUpgrade(android.database.sqlite.SQLiteDatabase,
	 *      com.j256.ormlite.support.ConnectionSource, int, int)
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {

	}

}
