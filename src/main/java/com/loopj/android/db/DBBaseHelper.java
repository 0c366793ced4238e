/*
 * Opens one fixed SQLite database through ORMLite and manages a single table mapped from the
 * entity class given at construction. Android's open helper calls onCreate when the file is first
 * made, which creates that table, and onUpgrade when the version rises, which drops and recreates
 * it, so stored rows are lost. getHelloDataDao lazily fetches and caches a DAO for that class with
 * Integer ids, and close clears the cache so the next call fetches a fresh one.
 */
package com.loopj.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 数据库操作基类
 */
public class DBBaseHelper<T> extends OrmLiteSqliteOpenHelper {

	/**
	 * Name and version used by the two constructors that take no database name; raising the
	 * version makes the platform call onUpgrade on an existing file.
	 */
	private static final String DATABASE_NAME = "HelloOrmlite.db";
	private static final int DATABASE_VERSION = 1;

	/**
	 * Cached DAO, null until the first getHelloDataDao call and null again after close.
	 */
	private Dao<T, Integer> helloDao = null;

	private Class<T> clazz;

	public DBBaseHelper(Context context, Class<T> clazz) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.clazz = clazz;
	}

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
	public DBBaseHelper(Context context, String databaseName,
			SQLiteDatabase.CursorFactory factory, int databaseVersion) {
		super(context, databaseName, factory, databaseVersion);
	}

	public DBBaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * <p>
	 * Title: onCreate
	 * </p>
	 * <p>
	 * Description:初始化数据库中的表
	 * </p>
	 * 
	 * @param db
	 * @param connectionSource
	 * @see com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper#onCreate(android.database.sqlite.SQLiteDatabase,
	 *      com.j256.ormlite.support.ConnectionSource)
	 */
	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, clazz);
		} catch (SQLException e) {
			Log.e("mzc", "create data base failed", e);
			e.printStackTrace();
		}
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
		try {
			// The true flag tells ORMLite to ignore errors from the drop, such as a missing table;
			// any SQLException that still escapes skips the recreation and is only logged.
			TableUtils.dropTable(connectionSource, clazz, true);
			onCreate(db, connectionSource);
		} catch (SQLException e) {
			Log.e("mzc", "update data base failed", e);
			e.printStackTrace();
		}

	}

	/**
	 * 关闭数据库连接
	 */
	@Override
	public void close() {
		super.close();
		helloDao = null;
	}

	public Dao<T, Integer> getHelloDataDao() throws SQLException {
		if (helloDao == null) {
			helloDao = getDao(clazz);
		}
		return helloDao;
	}

}
