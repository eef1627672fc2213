/*
 * Shows one food's nutrient values in 25 labeled text views, taking the values and the food name
 * from the string array "arr" in the intent's "CID" bundle. onCreate pairs each array index with
 * the same index of nutrientViews and of ClassData.cf, whose columns 0 and 1 give the text placed
 * before and after the value. It then stores each value divided by 100 as that view's tag. Click
 * handling lives in separate listener classes created with this activity, and the activity
 * registers itself with ExitApp.
 */
package com.gz.fz;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fd.cls.ClassData;
import com.fd.cls.getPY;

public class CFText extends Activity {
	private View.OnClickListener calculateListener = new CFTextCalculateListener(this), closeListener = new CFTextCloseListener(this);
	/**
	 * Language setting read from BasicData in onCreate; it picks which of the two labeling
	 * branches runs.
	 */
	int variant;
	/**
	 * Index i shows array entry i, except that view 2 is hidden and its value is shown inside the
	 * text of view 1.
	 */
	TextView[] nutrientViews = new TextView[25];
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cftext);
        variant = BasicData.initBasicData().getCn();
        		
		RelativeLayout titleBar = findViewById(R.id.iCFText);
		TextView titleView = titleBar.findViewById(R.id.tvMTit);
		TextView foodNameView = findViewById(R.id.fdtitle);
		Button closeButton = titleBar.findViewById(R.id.btnMClose);
		closeButton.setOnClickListener(closeListener);
		
		nutrientViews[0]  = findViewById(R.id.KSBF12);
		nutrientViews[1]  = findViewById(R.id.KCAL12);
		nutrientViews[2]  = findViewById(R.id.KJ12);	nutrientViews[2].setVisibility(View.GONE);
		nutrientViews[3]  = findViewById(R.id.PRO12);
		nutrientViews[4]  = findViewById(R.id.FAT12);
		nutrientViews[5]  = findViewById(R.id.CHO12);
		nutrientViews[6]  = findViewById(R.id.SSQW12);
		nutrientViews[7]  = findViewById(R.id.DGC12);
		nutrientViews[8]  = findViewById(R.id.VA12);
		nutrientViews[9]  = findViewById(R.id.HLBS12);
		nutrientViews[10] = findViewById(R.id.LAS12);
		nutrientViews[11] = findViewById(R.id.HHS12);
		nutrientViews[12] = findViewById(R.id.NKS12);
		nutrientViews[13] = findViewById(R.id.VC12);
		nutrientViews[14] = findViewById(R.id.VE12);
		nutrientViews[15] = findViewById(R.id.K12);
		nutrientViews[16] = findViewById(R.id.NA12);
		nutrientViews[17] = findViewById(R.id.Mg12);
		nutrientViews[18] = findViewById(R.id.Mn12);
		nutrientViews[19] = findViewById(R.id.P12);
		nutrientViews[20] = findViewById(R.id.Ca12);
		nutrientViews[21] = findViewById(R.id.Fe12);
		nutrientViews[22] = findViewById(R.id.CU12);
		nutrientViews[23] = findViewById(R.id.ZN12);
		nutrientViews[24] = findViewById(R.id.Se12);
		TextView hintView = findViewById(R.id.txtYYSSM);
		hintView.setOnClickListener(new CFTextHintListener(this));
		Button calcBtn = findViewById(R.id.btnCalculate); calcBtn.setOnClickListener(calculateListener);
		
		Bundle savedBundle = this.getIntent().getBundleExtra("CID");
		// The array needs at least 27 entries: 0 to 24 are values in the order of nutrientViews,
		// and 26 is the food name.
		String[] nutrientArray = savedBundle.getStringArray("arr");
		String foodName = nutrientArray[26];
		int len = nutrientViews.length; 
		// Any variant other than 0 shows the names and units of ClassData.cf in traditional characters
		// and converts the food name with "tw". Variant 0 uses them as they are.
		if(variant != 0) {
			foodName = getPY.toChar(foodName, "tw");
			titleView.setText("食物成分");
			calcBtn.setText("计算");
			for(int i=0; i<len; i++) {
				// Indices 1 and 2 share view 1: nothing is written at i==1, and at i==2 view 1
				// gets label 1, value 1 and unit 1, then value 2 with unit 2 inside parentheses.
				if(i==1 || i==2) {
					if(i==2) nutrientViews[i-1].setText(getPY.toChar(ClassData.cf[i-1][0], "tw")+nutrientArray[i-1]+getPY.toChar(ClassData.cf[i-1][1], "tw")+" ("+nutrientArray[i]+getPY.toChar(ClassData.cf[i][1], "tw")+")");
				} else {
					nutrientViews[i].setText(getPY.toChar(ClassData.cf[i][0], "tw")+nutrientArray[i]+getPY.toChar(ClassData.cf[i][1], "tw"));
				}
			}
		} else {
			titleView.setText("食物成分");
			calcBtn.setText("计算");
			for(int i=0; i<len; i++) {
				if(i==1 || i==2) {
					if(i==2) nutrientViews[i-1].setText(ClassData.cf[i-1][0]+nutrientArray[i-1]+ClassData.cf[i-1][1]+" ("+nutrientArray[i]+ClassData.cf[i][1]+")");
				} else {
					nutrientViews[i].setText(ClassData.cf[i][0]+nutrientArray[i]+ClassData.cf[i][1]);
				}
			}
		}
		foodNameView.setText(foodName);
		for(int i=0; i<nutrientViews.length;i++){
			if(nutrientArray[i]!=null){
				String data=nutrientArray[i];
				if(!data.equals("")){
					// A value of "250" gives a Float tag of 2.5; text that is not a number throws
					// NumberFormatException here and onCreate stops.
					float gm=Float.valueOf(data)/100;
					nutrientViews[i].setTag(gm);
				}
				else{
					// Empty or missing entries get the Integer 0 rather than a Float, so code
					// reading these tags sees either type.
					nutrientViews[i].setTag(0);
				}
			}else{				
				nutrientViews[i].setTag(0);
			}
		}
		ExitApp.getInstance().addActivity(this);
	}
	
	public void onDestroy() {
		// Drops each view reference before swapping in the empty layout and finishing destruction.
		int len = nutrientViews.length;
		for(int i=0;i<len;i++) {
			nutrientViews[i] = null;
		}
		setContentView(R.layout.view_null);
		super.onDestroy();
	}
}
