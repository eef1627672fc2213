/*
 * Shared helpers for the app's screens: dp/px/sp conversion from display density, date checks and
 * formatting with yyyy-MM-dd style patterns, phone and number regex checks, BMI text, tab cursor
 * animation and page switching, opening a URL, and screen width. getClsData turns the ClassData
 * tables into BasicData category lists, tagging each item with a flag for its list kind. Most
 * helpers are static; the instance ones are reached through the lazily created object from
 * getCommFun, which is the only shared state.
 */
package com.gz.fz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.fd.cls.ClassData;
import com.fd.cls.getPY;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommFun {
	
	//功能：公共方法
	
	
	private static CommFun comm=null;
	
	/**
	 * Creates the shared instance on the first call and returns that same object afterwards;
	 * because the constructor is public, other instances can still be made.
	 */
	public static CommFun getCommFun(){
		if(comm==null){
			comm=new CommFun();
		}
		return comm;
	}
	
	public CommFun(){
		
	}
	
	/**
	 * 去掉字符串最后一个字符
	 */
	public String trimStr(String str){
		
		// Drops the last character, so "a,b," becomes "a,b"; an empty string is returned
		// unchanged, and a null argument fails at length().
		if(!"".equals(str)){
			return str.substring(0,str.length()-1);
		}else{
		return str;
		}
	}
	
	/** 
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素) 
     */  
    public  int dip2px(Context context, float dpValue) {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 3dp at
            // density 1.5 gives 4.5 + 0.5 = 5.0, so the result is 5.
            return (int) (dpValue * scale + 0.5f);
        }
        /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public  int px2dip(Context context, float pxValue) {
            final float scale = context.getResources().getDisplayMetrics().density;
            // At density 3, 100px gives 33.33 + 0.5 = 33.83, which truncates to 33dp.
            return (int) (pxValue / scale + 0.5f);
        }
        /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public  int px2sp(Context context, float pxValue) {
            // scaledDensity also includes the user's font-size setting, so sp results change when
            // the system font scale changes.
            final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
            return (int) (pxValue / fontScale + 0.5f);
        }
        /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    public  int sp2px(Context context, float spValue) {
            final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
            return (int) (spValue * fontScale + 0.5f);
        }

    /**
     * 判断输入的日期是否为有效日期
     */
    public boolean isValidDate(String str) {
    	boolean bool = false;
    	try {
    		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    		// With non-lenient parsing, impossible fields such as month 13 or a February 30th
    		// throw instead of rolling over; DateFormat.parse still accepts trailing text after a
    		// valid date.
    		formatter.setLenient(false);
    		formatter.parse(str);
    		bool = true;
    	} catch (Exception e) {
    	}
    	return bool;
    }
    //检测是否过了当期日期
    public static boolean chkBirthday(String strbth,Context context ){
    	// The result is true only when strbth parses and falls strictly before the current
    	// instant. A parse failure yields false. Because a parsed date means midnight of that day,
    	// today's date already counts as passed.
    	boolean flg=false;
    	Date dt1=new Date();
     	SimpleDateFormat df=new  SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
     	try {
			Date dt2 = df.parse(strbth);
			if(dt2.compareTo(dt1)<0){
				flg=true;
			}
		} catch (ParseException e) {
		}
    	
    	return flg;
    }
    
    //判断是否是手机号格式
    public boolean isMobileNO(String mobiles) {
        boolean flag = false;
        try {
        // This matches 11 digits that start with 13 plus any digit, 15 plus any digit except 4, or
        // 18 plus 0 or 5 to 9. A null argument makes matcher throw, and the catch turns that into
        // false.
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        flag = m.matches();
        } catch (Exception e) {
        flag = false;
        }
        return flag;
    }
    
    //判断是否为首位非零的8位数字
    public boolean isNum(String strNum) {
        boolean blnFlag = true;
        // Both ends are anchored, so find acts as a full match: "12345678" passes, while
        // "02345678" and "123456789" fail.
        String reg="^(([1-9])\\d{7}$)";
        Pattern p = Pattern.compile(reg);               //创建一个Pattern对象
        Matcher m = p.matcher(strNum);                  //创建一个Matcher对象
        if(m.find()){                                   //匹配目标字符串。
            blnFlag=true;
        }
        else{
            blnFlag=false;
        }
        return blnFlag;                                 //返回true或false
    }
	
	/**
	 * Each date helper formats in the device's default time zone, so the same Date can yield a
	 * different day in another zone.
	 */
	public static String getDate(Date dt){
		GregorianCalendar logCalendar = new GregorianCalendar(); 
		  logCalendar.setTime(dt);              
		  SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);      
		return formatter.format(logCalendar.getTime());
	}
	
	public static String getYear(Date dt){
		GregorianCalendar logCalendar = new GregorianCalendar(); 
		  logCalendar.setTime(dt);              
		  SimpleDateFormat formatter = new SimpleDateFormat("yyyy",Locale.CHINA);      
		
		return formatter.format(logCalendar.getTime());
	}
	/**
	 * The "MM" pattern is 1-based, so March gives "03" and this returns 3. Calendar.MONTH, by
	 * contrast, would give 2.
	 */
	public static int getMonth(Date dt){
		GregorianCalendar logCalendar = new GregorianCalendar(); 
		logCalendar.setTime(dt);              
		SimpleDateFormat formatter = new SimpleDateFormat("MM",Locale.CHINA);      
		
		return Integer.parseInt(formatter.format(logCalendar.getTime()));
	}
	public static int getDay(Date dt){
		GregorianCalendar logCalendar = new GregorianCalendar(); 
		logCalendar.setTime(dt);              
		SimpleDateFormat formatter = new SimpleDateFormat("dd",Locale.CHINA);      
		
		return Integer.parseInt(formatter.format(logCalendar.getTime()));
	}
	
	//bmi算法
	public static  String getBMI(int stature, int weight) {
		double f;
		// stature身高(cm)、weight体重
		f = weight / (stature * 0.01 * stature * 0.01);
		return String.format("%.1f", f);
	}
	
	//菜单分类颜色
	public static int setBtnBackground(int seq) {
		// seq is not read, so every caller gets the same color resource id.
		return R.color.bkclr;
	}
	
	public static void setBtnBar(Button btn,int flag){
		
		if(flag==1){
		btn.setTextColor(Color.rgb(123,80,51));
		}else{
			btn.setTextColor(Color.rgb(123,80,51));
		}
	}
	//切换主页导航条
	public static void imageMove(int tab,ImageView cursor,int offset,int px) {
		  
		// offset 为原tab， tab为 切换至tab
		int one = px * offset; // 起始位置
	    // Start and end offsets are tab index times tab width: with px 200, moving from tab 0 to
	    // tab 2 translates the cursor from 0 to 400.
	    int two = px * tab;
	    
	    TranslateAnimation animation = new TranslateAnimation(one, two, 0, 0);
	    // The view's layout position does not change, so each call needs the caller to pass the
	    // previous tab as offset to start from the drawn position.
	    animation.setFillAfter(true);// True:图片停在动画结束位置
	    animation.setDuration(100);
	    cursor.startAnimation(animation);
	}
	
	
	public static void changeView(int desTab,ViewPager mViewPager) {// 根据点击的菜单按钮切换对应的页面
		// The true flag makes the pager scroll smoothly to desTab instead of jumping there.
		mViewPager.setCurrentItem(desTab,true);//加true属性

	}
	
	/**
	 * sourceType 1 lists food and 2 lists herbal medicines; for both, subType 1 and 2 read the
	 * same tables. sourceType 3 ignores subType. Any other value gives an empty list. fdXWPY and
	 * fdGJPY must be at least as long as fdXW and fdGJ.
	 */
	public static List<BasicData> getClsData(int sourceType,int subType){
		
		List<BasicData> lst=new ArrayList<BasicData>();

		BasicData bd=null;
		// Every item gets an xgFlag for its list kind: 3 for the fdXW list, 4 for the fdGJ list, 2
		// for the class lists and 0 for cfData items.
		if(sourceType==1){
			switch(subType){
			case 1://性味
				for(int i=0,Len=ClassData.fdXW.length;i<Len;i++){
					bd=new BasicData();
					bd.setClsId(ClassData.fdXWPY[i]);
					bd.setName(getPY.toChar(ClassData.fdXW[i],BasicData.initBasicData().getZh()));
					bd.setXgFlag(3);
					lst.add(bd);
				}
				break;
			case 2://归经
				for(int i=0,Len=ClassData.fdGJ.length;i<Len;i++){
					bd=new BasicData();
					bd.setClsId(ClassData.fdGJPY[i]);
					bd.setName(getPY.toChar(ClassData.fdGJ[i],BasicData.initBasicData().getZh()));
					bd.setXgFlag(4);
					lst.add(bd);
				}
				break;
			case 3://食物分类
				for(int i=0,Len=ClassData.fdCls.length;i<Len;i++){
					bd=new BasicData();
					// fdCls and zyCls rows hold the id in column 0 and the display name in column
					// 1.
					bd.setClsId(ClassData.fdCls[i][0]);
					bd.setName(getPY.toChar(ClassData.fdCls[i][1],BasicData.initBasicData().getZh()));
					bd.setXgFlag(2);
					lst.add(bd);
				}
				break;
			}
			}else if(sourceType==2){//中药材
				switch(subType){
				case 1://性味
					for(int i=0,Len=ClassData.fdXW.length;i<Len;i++){
						bd=new BasicData();
						bd.setClsId(ClassData.fdXWPY[i]);
						bd.setName(getPY.toChar(ClassData.fdXW[i],BasicData.initBasicData().getZh()));
						bd.setXgFlag(3);
						lst.add(bd);
					}
					break;
				case 2://归经
					for(int i=0,Len=ClassData.fdGJ.length;i<Len;i++){
						bd=new BasicData();
						bd.setClsId(ClassData.fdGJPY[i]);
						bd.setName(getPY.toChar(ClassData.fdGJ[i],BasicData.initBasicData().getZh()));
						bd.setXgFlag(4);
						lst.add(bd);
					}
					break;
				case 3://药材分类
					for(int i=0,Len=ClassData.zyCls.length;i<Len;i++){
						bd=new BasicData();
						bd.setClsId(ClassData.zyCls[i][0]);
						bd.setName(getPY.toChar(ClassData.zyCls[i][1],BasicData.initBasicData().getZh()));
						bd.setXgFlag(2);
						bd.setType(1);//标识为中药材列表
						// Column 2 of zyCls must be an integer string, otherwise parseInt throws
						// and no list is returned.
						bd.setCmp(Integer.parseInt(ClassData.zyCls[i][2]));
						lst.add(bd);
					}
					break;
			}
		}else if(sourceType==3){
			for(int i=0,Len=ClassData.cfData.length;i<Len;i++){
				bd=new BasicData();
				// cfData rows use the opposite order from the class tables: the name is in column
				// 0 and the id in column 1.
				bd.setClsId(ClassData.cfData[i][1]);
				bd.setName(getPY.toChar(ClassData.cfData[i][0],BasicData.initBasicData().getZh()));
				bd.setXgFlag(0);
				lst.add(bd);
			}
		}
		
	
		
		return lst;
	}
	
	
	public static void openUrl(Context context,String url){
        Intent intent =new Intent();
        // This string is the value of Intent.ACTION_VIEW. The context should be an Activity,
        // because starting an activity from another Context without FLAG_ACTIVITY_NEW_TASK fails.
        // startActivity also throws when no app can handle the URI.
        intent.setAction("android.intent.action.VIEW");
        Uri content_url=Uri.parse(url);
        intent.setData(content_url);
        context.startActivity(intent);
	}
	
	
	 public static int getScreenWidth(Context ctx) {
         final DisplayMetrics dm = new DisplayMetrics();
         final WindowManager mWindowMgr = (WindowManager) ctx.getApplicationContext().getSystemService(
                         Context.WINDOW_SERVICE);
         // widthPixels follows the current orientation, so the value changes when the device
         // rotates.
         mWindowMgr.getDefaultDisplay().getMetrics(dm);
         return dm.widthPixels;
 }
}
