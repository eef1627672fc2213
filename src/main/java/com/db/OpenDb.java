/*
 * Static helpers run SQL against ZF.getDB(). execSql returns "" on success or an error message.
 * qrySql returns a cursor moved to its first row, or null if the query throws. getVerRow reads CN
 * and Ver from the ver table.
 */
package com.db;

import android.database.Cursor;

import com.gz.fz.ZF;

/** @Fun 
 *  数据库操作，执行或数据查询
 */
public class OpenDb {
	
	public static String execSql(String sql){
		String rlt = "";
		
		try {
			ZF.getDB().execSQL(sql);
		} catch (Exception e) {
			rlt = "保存出现错误，错误原因：" + e.toString();
		}
		
		return  rlt;
	}
	
	public static Cursor qrySql(String sql) {
		Cursor cr = null;
		try {
			// If rawQuery throws, the exception is swallowed and cr stays null, so callers must
			// check for null.
			cr = ZF.getDB().rawQuery(sql, null);
			cr.moveToFirst();
		} catch (Exception e) {
		}
		return cr;
	}
	
	public static String[] getVerRow(){
		// These "0" defaults are returned whenever the ver table cannot be read or has no rows.
		String[] ver = new String[] {"0","0"};
		Cursor cr = null;
		try {
			cr = qrySql("Select CN,Ver From ver");
			
			if(cr != null){
				if(cr.getCount() >0){
					ver[0] = cr.getString(0);
				}
				if(cr.getColumnCount() ==2){
					ver[1] = cr.getString(1);
				}
			}
		} catch (Exception e) {
		}
		
		if(cr != null){
			cr.close();
		}
		
		return ver;
	}
	
}
