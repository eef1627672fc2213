/*
 * Lets the user view and edit one profile record: gender, birth date, height, weight and activity
 * level. Each value is picked on up to three shared wheels in a pop-up panel. Tapping a field
 * label sets biCase and fills the wheels through selValue, and the wheel listeners copy each
 * choice into selV1 to selV3. Pressing OK copies those values into the matching field and label
 * for the current biCase, then calls uptUserInfo, which inserts a user row or updates the table.
 * On start, readUserInfo loads the stored values, and the weight label also shows the code that
 * bmi() looks up in the bmi table.
 */
package com.gz.fz;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.db.OpenDb;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
* 个人基本信息
*/
public class BaseInfo extends AppCompatActivity { 
	/**
	 * biCase is 1 for gender, 2 for birthday, 3 for height, 4 for weight and 5 for activity; each
	 * field tap sets it, and only the OK branch reads it. rc is passed to setResult on close.
	 */
	private int biCase=0, rc=0;  //biCase:处理事件; rc:返回代码 	
	private int screenWidth=0;   //设备屏幕宽
	private String gender="";    //性别
	/**
	 * Empty when unset, "A" for pregnancy and "B" for breastfeeding, taken from the second gender
	 * wheel.
	 */
	private String SP="";   //是否怀孕或哺乳
	private String birthDay="";  //出生日期
	private int age=0; //年龄
	/**
	 * Height in cm and weight in kg are kept as text and written into SQL unquoted; readUserInfo
	 * leaves a stored "0" off the labels.
	 */
	private String stature="0";   //身高
	private String weight="0";    //体重
	private String sportType="";	//运动类型
	
	private RelativeLayout rlNext;
	private LinearLayout llWheel;       //滚轮外框
	private WheelView wvSelV1, wvSelV2, wvSelV3;  //滚轮
	private TextView tvGenderSel, tvBirthdaySel,   //个人信息-性别，生日，身高，体重，运动类型，选中值
	tvStatureSel, tvWeightSel,tvSportSel, tvSelTit, tit;

	//选中返回值
	private String selV1="", selV2="", selV3="";

	/**
	 * 创建页面
	 */
	@Override  
	public void onCreate(Bundle savedInstanceState) {    
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baseinfo);    
		initTopBar(); 
		init();    
		// readUserInfo writes to the text views that init looks up, so it has to run after init.
		readUserInfo();
	}  
	
	/** 性别选择 */
	void genderSel() {
		tvSelTit.setText("性别");
		llWheel.setVisibility(View.VISIBLE);     
		// Two wheels are shown: gender, then an optional pregnancy or breastfeeding state whose
		// blank first entry means neither; the single-item third list keeps wheel three hidden.
		String[] Gender = new String[]{"男","女"}; 
		String[] SP = new String[]{"","妊娠期","哺乳期"};
		String[] arr=new String[]{""}; 
		selV1="男"; selV2=""; selV3="";
		selValue(Gender, SP, arr, "性别");
	}
	
	/** 运动类型 */
	void getSport() {
		tvSelTit.setText("体力活动");
		llWheel.setVisibility(View.VISIBLE);     
		String[] sports = new String[]{"轻度","中度","重度"}; 
		String[] nul=new String[]{""}; 
		String[] arr=new String[]{""};
		selV1="轻度"; selV2=""; selV3="";
		selValue(sports, nul, arr, "体力活动"); 
	}

	/** 生日选择 */
	void getBirthday() {
		llWheel.setVisibility(View.VISIBLE);   
		String[] Year = new String[50];
		// Years 1940 to 1989: index 0 gives "19"+40 = "1940", and index 49 gives "1989".
		for(int i=0;i<Year.length;i++){Year[i]="19"+(i+40);}
		String[] Month = new String[]{"01","02","03","04","05","06","07","08","09","10","11","12"};
		final String[] Day = new String[31];
		// Days "01" to "31"; indexes below 9 get a leading zero.
		for(int i=0;i<Day.length;i++){ if(i<9)Day[i]="0"+(i+1); else Day[i]=String.valueOf(i+1); }    
		selV1="1940"; selV2="01"; selV3="01";
		// With the presets above, the day wheel starts cut to the 31 days of January 1940.
		selValue(Year, Month, Arrays.copyOf(Day, days()), "出生日期");    
		// The day wheel follows the chosen year and month and starts again at "01".
		WheelView.OnWheelViewListener yearMonth = new WheelView.OnWheelViewListener(){
			@Override
			public void onSelected(int selectedIndex, String itemValue) {
				if(itemValue.length()==4) selV1=itemValue; else selV2=itemValue;
				wvSelV3.setItems(Arrays.asList(Day).subList(0, days()));
				selV3="01";
			}
		};
		// These replace the listeners that selValue just installed on the year and month wheels,
		// so they must be set after it; a four-character value marks the year wheel.
		wvSelV1.setOnWheelViewListener(yearMonth);
		wvSelV2.setOnWheelViewListener(yearMonth);
	}

	/** 所选年月(selV1, selV2)的天数 */
	private int days() {
		// 30 is kept when either value fails to parse, for example while selV2 is empty.
		int day=30;
		try {
			int year = Integer.parseInt(selV1), month = Integer.parseInt(selV2);
			day = 28;
			// February 2000 has year%400 of 0, so it gets 29; February 1900 has year%100 of 0 and
			// year%400 of 300, so it keeps 28.
			if((month == 2) && ((year%4==0) && (year%100 >0)||(year%400==0))) day = 29;  //闰年二月有29天
			else if((month == 1) || (month == 3) || (month == 5) || (month == 7) || (month == 8) || (month == 10) || (month == 12)) day = 31;
			else if(month != 2) day = 30;
		}catch(Exception e){}
		return day;
	}
	
	/**
	 *   根据生日自动计算年龄
	 * @param birthday   出生日期
	 * @return age   年龄
	 */    
	int getAge(String birthday) { 
		int Age=0;
		try {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd"); 
			Date dt1 = new Date();   
			// A birthday not in yyyy-MM-dd form throws here, and 0 is returned.
			Date dt2 = df.parse(birthday); //生日  
			// A year is taken off until the birthday has come this year, so a birthday of 1980-12-31
			// gives 39 on 2020-01-01.
			Age=dt1.getYear()-dt2.getYear();
			if(dt1.getMonth()<dt2.getMonth() || (dt1.getMonth()==dt2.getMonth() && dt1.getDate()<dt2.getDate())) Age--;
		} catch (Exception e){	} 
		return Age;
	} 

	/** 身高选择 */
	void getStature() {     
		llWheel.setVisibility(View.VISIBLE); 
		String[] BL = new String[50];
		// Heights 150 to 199 cm.
		for(int i=0;i<BL.length;i++){BL[i]=String.valueOf(i+150);}
		String[] nul=new String[]{""}; String[] BW=new String[]{""};
		selV1="150"; selV2=""; selV3="";
		selValue(BL, BW, nul, "身高");
	}
	
	/** 体重选择 */
	void getWeight()   {     
		llWheel.setVisibility(View.VISIBLE); 
		String[] BL = new String[]{""};
		String[] BW = new String[40];
		// Weights 45 to 84 kg; the weight list is passed first, so the value lands in wvSelV1 and
		// selV1.
		for(int i=0;i<BW.length;i++){BW[i]=String.valueOf(i+45);}
		String[] nul=new String[]{""};
		selV1="60"; selV2=""; selV3=""; 
		selValue(BW, BL, nul, "体重");
	}


	/** 弹出滚轮 */ 
	void selValue(String[] items1,String[]items2,String[]items3,String title){     
		// Counts shown wheels from one, taking the first list to fill wheel one; a list with a
		// single item counts as empty and leaves its wheel hidden.
		int Items=1;
		wvSelV1.setVisibility(View.GONE);
		wvSelV2.setVisibility(View.GONE);
		wvSelV3.setVisibility(View.GONE);
		tvSelTit.setText(title);
		if(items1.length>1){
			llWheel.setVisibility(View.VISIBLE);
			wvSelV1.setVisibility(View.VISIBLE);
			wvSelV1.setOffset(1);
			wvSelV1.setItems(Arrays.asList(items1));
			wvSelV1.setOnWheelViewListener(new WheelView.OnWheelViewListener(){
				@Override
				public void onSelected(int selectedIndex, String itemValue) {
					selV1=itemValue;
				}
			});
		} 
		if(items2.length>1){                
			Items++;
			wvSelV2.setVisibility(View.VISIBLE);
			wvSelV2.setOffset(1);
			wvSelV2.setItems(Arrays.asList(items2));
			wvSelV2.setOnWheelViewListener(new WheelView.OnWheelViewListener(){
				@Override
				public void onSelected(int selectedIndex, String itemValue) {
					selV2=itemValue;
				}
			});
		}
		if(items3.length>1){
			Items++;
			wvSelV3.setVisibility(View.VISIBLE);
			wvSelV3.setOffset(1);
			wvSelV3.setItems(Arrays.asList(items3));
			wvSelV3.setOnWheelViewListener(new WheelView.OnWheelViewListener(){
				@Override
				public void onSelected(int selectedIndex, String itemValue) {
					selV3=itemValue; 
				}
			});
		} 
		// All shown wheels share the one LayoutParams object from wvSelV1, each given an equal
		// share of the screen width, e.g. 1080 / 3 = 360.
		if(Items==3){
			LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) wvSelV1.getLayoutParams();
			linearParams.width=screenWidth/3;
			wvSelV1.setLayoutParams(linearParams);  
			wvSelV2.setLayoutParams(linearParams);
			wvSelV3.setLayoutParams(linearParams);
		}else if(Items==2){
			LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) wvSelV1.getLayoutParams();
			linearParams.width=screenWidth/2;
			wvSelV1.setLayoutParams(linearParams);  
			wvSelV2.setLayoutParams(linearParams); 
		}else{
			LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) wvSelV1.getLayoutParams();
			linearParams.width=screenWidth;
			wvSelV1.setLayoutParams(linearParams);
		}
	} 


	/**
	 * 计算bmi
	 * @return bmiCode 体型代码
	 */ 
	private String bmi(){
		// Returned when no row's range holds the BMI, or when stature or weight fails to parse.
		String bmiCode="A";
		String sql="";
		double bmi=0;

		sql="select low,high,code from bmi order by low desc";
		try { 
			int iBL=Integer.parseInt(stature);
			int iBW=Integer.parseInt(weight);
			// With height in cm, 170 cm and 60 kg give 60 / (28900 × 0.0001) = 60 / 2.89 ≈ 20.8.
			bmi = iBW/(iBL*iBL*0.01*0.01);  
			Cursor cur = OpenDb.qrySql(sql); 
			for(cur.moveToFirst();!cur.isAfterLast();cur.moveToNext()){ 
				// Column 0 is the lower bound, column 1 the upper, both inclusive; rows come from the
				// highest lower bound down, so a BMI on a shared bound takes the higher class.
				if(bmi>=cur.getDouble(0)&&bmi<=cur.getDouble(1)){ //大于等于，小于等于
					bmiCode=cur.getString(2);
					break;
				}
			}
			cur.close();
		} catch (Exception e) {}  

		return bmiCode;
	}

	/**
	 * 保存用户信息
	 */
	private void uptUserInfo(){	
		String sql=""; 
		// Any exception is caught and ignored, so a failed save is not reported.
		try{ 
			sql="select * from user";  
			Cursor cur = OpenDb.qrySql(sql); //  USER 
			cur.moveToFirst();

			// Only the row count decides between insert and update; text fields are quoted, while
			// height and weight are written as numbers.
			if(cur.getCount()==0){ //插入記錄    
				sql="Insert Into user(gender,birthday,stature,weight,sportType) values("
						+ "'" + gender+"','"       
						+ birthDay+"',"
						+ stature+","
						+ weight+",'"
						+ sportType+"')";   
				OpenDb.execSql(sql);
			}else{ //修改 
				// Has no WHERE clause, so every row in user gets the new values.
				sql="Update user set"
						+" gender='"   //性别
						+ gender+"',"  
						+" birthday='"  //生日
						+ birthDay+"',"
						+" stature="  //身高
						+ stature+","
						+" weight="  //体重
						+ weight+","
						+" sportType='"  //运动类型
						+ sportType+"'";    
				OpenDb.execSql(sql); 
			} 
			cur.close(); 
		}catch(Exception e){ }       
	}

	/**
	 * 读取用户信息
	 */
	private void readUserInfo(){
		// Fields and labels keep their defaults when the query returns no cursor or no rows.
		Cursor cur = OpenDb.qrySql("select gender,birthday,stature,weight,sportType from user");
		if(cur == null) return;
		if(cur.getCount() > 0){
			gender = cur.getString(0);
			birthDay = cur.getString(1);
			stature = cur.getString(2);
			weight = cur.getString(3);
			sportType = cur.getString(4);
			tvGenderSel.setText(gender);
			tvBirthdaySel.setText(birthDay);
			if(!"0".equals(stature)) tvStatureSel.setText(stature);
			// bmi() reads the stature and weight just loaded, so it must follow those assignments.
			if(!"0".equals(weight)) tvWeightSel.setText(weight+"("+bmi()+")");
			tvSportSel.setText(sportType);
		}
		cur.close();
	}

	/** 顶部菜单栏 */
	private void initTopBar(){    
		RelativeLayout topBar =findViewById(R.id.iBasicInfo);
		topBar.findViewById(R.id.btnMClose).setOnClickListener(viewOnClick); /// 上一页  
		tit=findViewById(R.id.tvMTit); 
		tit.setText("个人信息"); 
	}

	/** 页面初始化 */
	private void init(){  
		// Reads the width stored in the shared BasicData instance, which is 0 unless
		// setScreenWidth was called; every wheel width is derived from it.
		screenWidth=BasicData
		.initBasicData()
		.getScreenWidth();	 
		//基本信息选项
		llWheel=findViewById(R.id.llWheel);
		llWheel.setVisibility(View.GONE);
		tvGenderSel=findViewById(R.id.tvGenderSel);  tvGenderSel.setOnClickListener(viewOnClick); /// 个人信息-性别 
		tvBirthdaySel=findViewById(R.id.tvBirthdaySel);  tvBirthdaySel.setOnClickListener(viewOnClick); /// 生日
		tvStatureSel=findViewById(R.id.tvStatureSel);  tvStatureSel.setOnClickListener(viewOnClick); /// 身高
		tvWeightSel=findViewById(R.id.tvWeightSel);  tvWeightSel.setOnClickListener(viewOnClick);/// 体重
		tvSportSel=findViewById(R.id.tvSportSel);  tvSportSel.setOnClickListener(viewOnClick); /// 运动类型
		wvSelV1=findViewById(R.id.SelV1);  wvSelV1.setVisibility(View.GONE); //标准滚动控件
		wvSelV2=findViewById(R.id.SelV2);  wvSelV2.setVisibility(View.GONE); //标准滚动控件
		wvSelV3=findViewById(R.id.SelV3);  wvSelV3.setVisibility(View.GONE); //标准滚动控件


		RelativeLayout rSel =findViewById(R.id.iSel);
		// Cancel and OK sit inside the iSel layout, so they are looked up within it.
		Button btnCancel = rSel.findViewById(R.id.btnCancel); btnCancel.setOnClickListener(viewOnClick);
		tvSelTit = rSel.findViewById(R.id.tvSelTit);
		Button btnOK = rSel.findViewById(R.id.btnOK); btnOK.setOnClickListener(viewOnClick);	 
	}
	 
	// 自定义事件   
	private View.OnClickListener viewOnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {  
			switch (v.getId()) { 
			case R.id.btnMClose:/// 关闭当前页 
				setResult(rc);
				finish();
				break;  
			case R.id.tvGenderSel:  /// 性别
				biCase=1; 
				genderSel();
				break;
			case R.id.tvBirthdaySel:  /// 生日
				biCase=2; 
				getBirthday();
				break;
			case R.id.tvStatureSel:  /// 身高
				getStature();
				biCase=3;
				break;
			case R.id.tvWeightSel:  /// 体重
				getWeight();
				biCase=4;
				break;
			case R.id.tvSportSel:  /// 体力活动
				getSport();
				biCase=5;
				break;
			case R.id.btnCancel: /// 滚轮取消
				// Cancel hides the wheels without touching the fields or the database.
				llWheel.setVisibility(View.GONE); 
				if(rlNext!=null) rlNext.setVisibility(View.VISIBLE);
				break;
			case R.id.btnOK:  //滚轮确定 
				switch(biCase){ 
				case 1:
					tvGenderSel.setText(selV1); // 性别 
					gender=selV1;
					SP="";
					// Adds the state only for a non-male choice with a non-empty second wheel: "女"
					// with "哺乳期" shows "女;哺乳期" and sets SP to "B".
					if(!selV1.equalsIgnoreCase("男")&&!selV2.equalsIgnoreCase("")){
						tvGenderSel.append(";"+selV2);  //孕妇或哺乳期  
						SP="A";
						if(selV2.equalsIgnoreCase("哺乳期")){
							SP="B";
						}
					}    
					break;
				case 2:
					tvBirthdaySel.setText(selV1+"-"+selV2+"-"+selV3); // 生日
					birthDay=selV1+"-"+selV2+"-"+selV3;
					// age is recomputed only here; readUserInfo does not set it.
					age=getAge(birthDay);  //自动算出岁数
					break; 
				case 3:      
					// Height comes from the first wheel, where getStature puts the values.
					stature=selV1;  //身高
					bmi(); //自动计算bmi
					tvStatureSel.setText(selV1); // 身高
					break;     
				case 4:
					weight=selV1;  //体重: getWeight() puts the weights in the first wheel
					// The label shows the weight and the bmi() code, e.g. "60(B)"; case 3 drops
					// the result.
					tvWeightSel.setText(selV1+"("+bmi()+")"); //体重
					break; 
				case 5:  
					sportType=selV1;
					tvSportSel.setText(sportType);
					break;
				} 
				// Runs on every OK whatever biCase is, writing all five fields together.
				uptUserInfo(); //保存
				llWheel.setVisibility(View.GONE);
				if(rlNext!=null) rlNext.setVisibility(View.VISIBLE); 
				break;
			} 	 
		}    
	};  

}
