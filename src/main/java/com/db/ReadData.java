/*
 * Loads pages of search results from the her, food and foodList tables into a caller's list. Each
 * getter picks a query by type after doubling single quotes in the keyword. The query keeps only
 * ids above currID, in id order, capped at limit rows. setData then appends BasicData entries and
 * returns the last id read, which the caller passes back as currID to fetch the next page. setData
 * also stores the number of rows read through setMaxId on the shared BasicData instance.
 */
package com.db;

import android.database.Cursor;

import com.fd.cls.ClassData;
import com.fd.cls.getPY;
import com.fd.cls.zyImg;
import com.gz.fz.BasicData;

import java.util.List;

public class ReadData {
	/**
	 * Page size used by every query.
	 */
	private static int limit = 20;

	public static int getZY(List<BasicData> lst, String keyword, Integer type ,int currID ) {
		String sql = "";
		keyword = escapeSql(keyword);
		
		// type is unboxed here, so a null type throws, and any unlisted value leaves sql empty.
		switch (type) {
		
		   case 1:        //按名称或拼音模糊搜索
			// Type 1 matches the keyword as a substring of the title or the PY column.
			sql = "select   Distinct id,tit,XW,GJ, DX from her where  ((tit like'%"+ keyword + "%') OR (PY like '%"+ keyword + "%'))  and id > " + currID + "  order by id asc   limit " + limit;
			   break;
		   case 2:
			// Type 2 compares CLSID exactly; types 3 and 4 match substrings of xw or gj.
			sql = "select id,tit,XW,GJ, DX from her where CLSID ='" + keyword + "' and id > " + currID + "  order by id asc  limit " + limit;
			   break;
		   case 3:
			sql = "select  Distinct  id,tit,XW,GJ,DX from her where xw like'%" + keyword + "%' and id > " + currID + "  order by id asc   limit " + limit;
			   break;	
		   case 4:
			sql = "select  Distinct  id,tit,XW,GJ, DX from her where gj like'%" + keyword + "%' and id > " + currID + "  order by id asc  limit " + limit;
			   break;	
		}
		
		Cursor cr = OpenDb.qrySql(sql);
		
		return setData(lst,cr, "her");
		
	}
	
	public static int getFood(List<BasicData> lst, String keyword, Integer type ,int currID ) {
		String sql = "";
		keyword = escapeSql(keyword);
		
		switch (type) {
		
		   case 1:        //按名称或拼音模糊搜索
			sql = "select   Distinct id,tit,XW,GJ ,DX,cfId  from food where  ((tit like'%"+ keyword + "%') OR (PY like '%"+ keyword + "%'))  and id > " + currID + "  order by id asc   limit " + limit;
			   break;
		   case 3:
			sql = "select  Distinct  id,tit,XW,GJ,DX,cfId  from food where xw like'%" + keyword + "%' and id > " + currID + "  order by id asc   limit " + limit;
			   break;	
		   case 4:
			sql = "select  Distinct  id,tit,XW,GJ,DX,cfId from food where gj like'%" + keyword + "%' and id > " + currID + "  order by id asc  limit " + limit;
			   break;	
		}
		
		Cursor cr = OpenDb.qrySql(sql);
		
		return setData(lst,cr, "food");
		
	}
	
	public static int getRL(List<BasicData> lst, String keyword, Integer type ,int currID ) {
		String sql = "";
		keyword = escapeSql(keyword);
		
		switch (type) {
		
		   case 1:        //按名称或拼音模糊搜索
			// KCal and KJ sit in columns 2 and 3, so setData stores them as xw and gj for the
			// adapter's calorie line.
			sql = "select distinct id,tit,KCal, KJ,dX,cfId from foodList where  ((tit like'%"+ keyword + "%') OR (PY like '%"+ keyword + "%'))  and ID>" + currID + "  order by id asc   limit " + limit;
			   break;
		   case 2:
			sql = "select distinct id,tit,KCal, KJ, DX,cfId  from foodList where CLSID ='" + keyword + "' and ID>" + currID + "  order by id asc  limit " + limit;
			   break;
		}
		
		Cursor cr = OpenDb.qrySql(sql);
		
		return setData(lst,cr, "foodList");
		
	}
	
	/** 转义SQL字符串中的单引号
	 */
	private static String escapeSql(String value){
		return value == null ? null : value.replace("'", "''");
	}
	
	private static int setData(List<BasicData> lst,Cursor cursor, String tbl) {
		int imgFlg = -1;//0=food,1=her
		// Stays 0 when the cursor is empty, so an empty page hands back 0 as the next starting id.
		int currId = 0;
		if("her".equalsIgnoreCase(tbl)){
			imgFlg = 1;
		}else if("food".equalsIgnoreCase(tbl)){
			imgFlg = 0;
		}
		
		// Counts the rows appended by this call; it is not an id.
		int maxId = 0;
		if(cursor.getCount() > 0){
			cursor.moveToFirst();
			
			while(!cursor.isAfterLast()) {
				BasicData basicData = new BasicData();
				
				basicData.setId(cursor.getInt(0));
				// Null text columns become "", and the name is converted with getPY.toChar using
				// the current zh setting.
				basicData.setName(getPY.toChar(cursor.isNull(1)?"":cursor.getString(1),BasicData.initBasicData().getZh()));
				basicData.setXw(cursor.isNull(2)?"":cursor.getString(2));
				basicData.setGj(cursor.isNull(3)?"":cursor.getString(3));
				basicData.setDx(cursor.isNull(4)?"":cursor.getString(4));
				
				// Only the food and foodList queries select a sixth column (cfId), so her rows
				// never read index 5.
				if("food".equalsIgnoreCase(tbl) || "foodlist".equalsIgnoreCase(tbl)){
				   basicData.setCfId(cursor.isNull(5)?"":cursor.getString(5));
				}
				basicData.setTbl(tbl);
				
			  if(imgFlg == 1 ){
				  basicData.setImgId(setZyImg(cursor.getInt(0)));
			  }else if(imgFlg == 0 ){
				  basicData.setImgId(setSwImg(cursor.getInt(0)));
			  }else {
				  basicData.setImgId(0);
			  }
			  
			  // Rows arrive in ascending id order, so for ids 3, 7, 12 this ends at 12, and the
			  // next call with currID 12 continues after it.
			  currId = cursor.getInt(0);
			  lst.add(basicData);
			  cursor.moveToNext();
			  maxId++;
			}
		}
		
		if(cursor != null){
			cursor.close();
		}
		
		BasicData.initBasicData().setMaxId(maxId);
		
		return currId;
	}
	
	/** funName:setZyImg 中药图片ID
	 *  @param zyID
	 */
	private static int setZyImg(int zyID){
		// Linear search of {herb id, image} pairs that returns 0 when the id is absent.
		int i = 0;
		
		for (int ii = 0, max=zyImg.zyImg.length; ii < max; ii++) {
			
			if(zyImg.zyImg[ii][0] == zyID){
				i = zyImg.zyImg[ii][1];
				break;
			}
		}
		
		return i;
	}
	
	/** funName:setSwImg 食物图片ID
	 *  @param fdID
	 */
	private static int setSwImg(int fdID){	
		// Food ids map to fdImgs by position, so id 1 uses fdImgs[0], and an id outside
		// 1..fdImgs.length throws ArrayIndexOutOfBoundsException.
		return ClassData.fdImgs[fdID-1];
	}
}
