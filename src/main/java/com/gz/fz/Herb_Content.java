/*
 * Shows one herb's details from the Bundle "id" that Herb_Fragment.readHer puts in the launching
 * Intent. ListHerText fills the text fields and sets HID, which onCreate then checks to decide
 * whether the web link is shown. The picture and the MX and FZY sections start hidden and are
 * shown only when setZyImg finds a picture for the herb ID or the Her table has text for them. The
 * link opens a page built from HID, and the close button sets result 1 and ends the activity.
 */
package com.gz.fz;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fd.cls.ComCk;
import com.fd.cls.getPY;
import com.fd.cls.zyImg;

public class Herb_Content extends Activity implements View.OnClickListener {
	private TextView CLS, XW, GJ, GX, ZZ, CLS1, GJ1, tvJY, tvJY1, tvFZY1,
			tvFZY, tvToWeb, TIT;
	private ImageView imgZy;
	private RelativeLayout rlGS, rlFzy;
	private LinearLayout lzyImg;
	private int herID = 0;
	private String HID = "";

	@Override
	public void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		setContentView(R.layout.herb_content);
		RelativeLayout rl = findViewById(R.id.iZYTEXT);
		TextView tvTit = rl.findViewById(R.id.tvMTit);
		rl.findViewById(R.id.btnMClose).setOnClickListener(this);
		tvTit.setText(getPY.toChar(getResources().getString(R.string.mZYGX),
				BasicData.initBasicData().getZh()));
		tvToWeb = rl.findViewById(R.id.tvToWeb);
		TIT = findViewById(R.id.tvZYTitle);
		lzyImg = findViewById(R.id.lzyImg);
		rlGS = findViewById(R.id.rlGS);
		// These parts stay hidden unless ListHerText or setZyImg later finds content for them.
		rlGS.setVisibility(View.GONE);
		rlFzy = findViewById(R.id.rlFzy);
		rlFzy.setVisibility(View.GONE);
		lzyImg.setVisibility(View.GONE);
		imgZy = findViewById(R.id.zyImg1);
		CLS = findViewById(R.id.tvZYCLS);
		XW = findViewById(R.id.tvZYXW);
		GJ = findViewById(R.id.tvZYGJ);
		GX = findViewById(R.id.tvZYGX);
		ZZ = findViewById(R.id.tvZYZZ);
		CLS1 = findViewById(R.id.tvZYCLS1);
		GJ1 = findViewById(R.id.txtZYGJ1);
		tvJY1 = findViewById(R.id.tvZYJY1);
		tvJY1.setVisibility(View.GONE);
		tvJY = findViewById(R.id.tvZYJY);
		tvJY.setVisibility(View.GONE);
		tvFZY1 = findViewById(R.id.tvZYFZY1);
		tvFZY1.setVisibility(View.GONE);
		tvFZY = findViewById(R.id.tvZYFZY);
		tvFZY.setVisibility(View.GONE);
		CLS1.setText(getPY.toChar(getResources().getString(R.string.fl),
				BasicData.initBasicData().getZh()));
		GJ1.setText(getPY.toChar(getResources().getString(R.string.gj),
				BasicData.initBasicData().getZh()));
		// Must run before the HID check below, because it is what sets HID.
		ListHerText();
		// Any HID other than "0", including null, shows the link and makes it clickable; "0" hides
		// it while keeping its space in the layout.
		if (!"0".equals(HID)) {
			tvToWeb.setText(getPY.toChar(
					getResources().getString(R.string.toWebTit),
					BasicData.initBasicData().getZh()));
			tvToWeb.setOnClickListener(this);
		} else
			tvToWeb.setVisibility(View.INVISIBLE);
		ExitApp.getInstance().addActivity(Herb_Content.this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tvToWeb) {// 跳转到详细页面
			// HID is checked again so a tap with HID "0" does nothing.
			if (!"0".equals(HID)) {
				CommFun.openUrl(Herb_Content.this, "http://www.herbs.example/mob/herb/"
						+ HID + ".html");
			}
		} else if (v.getId() == R.id.btnMClose) {
			setResult(1);
			finish();
		}
	}

	private void ListHerText() {
		Bundle bd = getIntent().getBundleExtra("id");
		HID = bd.getString("hId");
		tvToWeb.setTag(HID);
		try {
			// If "id" is not a number, parsing throws and the catch shows the error message before
			// any field is filled.
			herID = Integer.parseInt(bd.getString("id"));
			setZyImg(herID);
			String cls = bd.getString("cls");
			if (cls != null)
				cls = cls.replace("药", "");
			CLS.setText(cls);
			TIT.setText(bd.getString("tit"));
			XW.setText(bd.getString("xw"));
			GJ.setText(bd.getString("gj"));
			GX.setText(bd.getString("gx"));
			ZZ.setText(bd.getString("zz"));
			// Only the MX and FZY columns come from the database; every other field is read from
			// the Bundle.
			Cursor cur = ZF.getDB().rawQuery(
					"Select MX,FZY From Her Where ID=" + herID, null);
			cur.moveToFirst();
			if (cur.getCount() > 0) {
				// A section is shown only when its column is neither null nor an empty string.
				if (!(cur.isNull(0)) && !("".equals(cur.getString(0)))) {
					rlGS.setVisibility(View.VISIBLE);
					tvJY1.setVisibility(View.VISIBLE);
					tvJY.setVisibility(View.VISIBLE);
					tvJY.setText(cur.getString(0));
				}
				if (!(cur.isNull(1)) && !("".equals(cur.getString(1)))) {
					rlFzy.setVisibility(View.VISIBLE);
					tvFZY1.setVisibility(View.VISIBLE);
					tvFZY.setText(cur.getString(1));
					tvFZY.setVisibility(View.VISIBLE);
				}
			}
			if (cur != null)
				cur.close();
		} catch (Exception e) {
			ComCk.showMsg(
					getPY.toChar(
							getResources().getString(R.string.errmsg),
							BasicData.initBasicData().getZh()),
					Herb_Content.this);
		}
	}

	private void setZyImg(int zyID) {
		// Scans the zyImg table for the first row whose column 0 equals the herb ID and uses
		// column 1 as the picture's background resource; with no match the picture area stays
		// hidden.
		int len = zyImg.zyImg.length;
		for (int i = 0; i < len; i++) {
			if (zyImg.zyImg[i][0] == zyID) {
				lzyImg.setVisibility(View.VISIBLE);
				imgZy.setBackgroundResource(zyImg.zyImg[i][1]);
				break;
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
