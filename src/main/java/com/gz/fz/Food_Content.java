/*
 * Shows one food's detail page from a Bundle passed under the "id" extra. Most text fields are
 * copied straight from the bundle. The description is read from the food table, usage notes come
 * from the Exp table, a matching note comes from XSXK.swxs, and a picture comes from
 * ClassData.fdImgs unless the id is listed in noImgIds. Optional sections start hidden and are
 * shown only when data is found. Any failure while filling the page is shown as a message through
 * ComCk.showMsg.
 */
package com.gz.fz;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.db.OpenDb;
import com.fd.cls.ClassData;
import com.fd.cls.ComCk;
import com.fd.cls.XSXK;
import com.fd.cls.getPY;

public class Food_Content extends Activity implements View.OnClickListener {
	// 功能：食材内容
	private String cId = "";
	private ImageView imgFd;
	// 不显示图片的食材ID
	private int[] noImgIds = { 32, 33, 37, 38, 39, 43, 72, 81, 82, 86, 142, 143, 144, 154,
			182, 188, 189, 192, 193, 194, 196, 197, 198, 199, 204, 211, 212, 213, 220, 224,
			225 };
	private TextView tit, desc, XW, GJ, GX, ZZ, JJ, SWXS, EXP, GJ1, SWXS1, EXP1,toWeb;
	private LinearLayout lzyImg;
	private RelativeLayout rlXS, rlExp;
	@Override
	public void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		setContentView(R.layout.food_content);
		RelativeLayout rl = findViewById(R.id.iText);
		TextView tvTit = rl.findViewById(R.id.tvMTit);
		toWeb=rl.findViewById(R.id.tvToWeb);
		tvTit.setText(getResources().getString(R.string.mSWGX));
		toWeb.setText("成分");
		toWeb.setOnClickListener(this);
		rl.findViewById(R.id.btnMClose).setOnClickListener(this);

		lzyImg = findViewById(R.id.ll_img);
		tit = findViewById(R.id.tvTitle);
		desc = findViewById(R.id.tvDesc);
		XW = findViewById(R.id.tvXW);
		GJ = findViewById(R.id.tvGJ);
		GX = findViewById(R.id.tvGX);
		ZZ = findViewById(R.id.tvZZ);
		JJ = findViewById(R.id.tvJJ);
		EXP = findViewById(R.id.tvEXP);
		GJ1 = findViewById(R.id.tvGJ1);

		rlXS = findViewById(R.id.rlXS);
		rlExp = findViewById(R.id.rlExp);
		// These sections stay GONE unless swxs finds a match or the bundle carries "exp" ids.
		rlXS.setVisibility(View.GONE);
		rlExp.setVisibility(View.GONE);

		SWXS1 = findViewById(R.id.tvXS1);
		SWXS1.setVisibility(View.GONE);
		SWXS = findViewById(R.id.tvXS);
		SWXS.setVisibility(View.GONE);
		EXP1 = findViewById(R.id.tvEXP1);

		GJ1.setText(getPY.toChar(getResources().getString(R.string.gj), BasicData
				.initBasicData().getZh()));
		EXP1.setText(getPY.toChar(getResources().getString(R.string.mcjs), BasicData
				.initBasicData().getZh()));
		imgFd = findViewById(R.id.imgFD);
		ListFdText();
		ExitApp.getInstance().addActivity(this);
	}

	// 显示食材的文字说明
	private void ListFdText() {
		// getBundleExtra returns null when the extra is missing, and bd is used before the try
		// block, so callers must always send this bundle.
		Bundle bd = getIntent().getBundleExtra("id");
		String id = "";
		if (bd.getString("id") == null) {
			id = "0";
		} else {
			id = bd.getString("id");
		}
		String tits = bd.getString("tit");
		try {
			// String.valueOf turns a missing "yid" into the text "null" rather than null.
			cId = String.valueOf(bd.getString("yid"));
			tit.setText(tits);
			tit.setTag(cId);
			XW.setText(bd.getString("xw"));
			GJ.setText(bd.getString("gj"));
			GX.setText(bd.getString("gx"));
			ZZ.setText(bd.getString("zz"));
			JJ.setText(bd.getString("jj"));
			swxs(tits);
			// The id is parsed to an int before it is concatenated, so only a number reaches the
			// SQL. The jj and desc values are joined with "；": "A" and "B" give "A；B", and a null
			// jj gives "；B".
			Cursor cr0 = OpenDb.qrySql("select jj,desc From food Where ID =" + Integer.parseInt(id.trim())
					+ " limit 1");
			if (cr0.getCount() > 0) {
				String des = "";
				if (cr0.getString(0) != null) {
					des = cr0.getString(0);
				}
				if (cr0.getString(1) != null) {
					des += "；" + cr0.getString(1);
				}
				desc.setText(des);
			}
			cr0.close();
			// A missing or non-numeric "Flg1" throws NumberFormatException. The catch then shows
			// the error and skips the usage notes and the picture.
			int Flg1 = Integer.parseInt(bd.getString("Flg1"));
			String sn = bd.getString("exp");
			if (sn != null && !"".equals(sn)) {
				EXP1.setVisibility(View.VISIBLE);
				rlExp.setVisibility(View.VISIBLE);

				Cursor cr1 = OpenDb
						.qrySql("select ID,tit,txt,txttw From Exp Where ID in("
								+ toIdList(sn) + ")");
				if (cr1 != null && cr1.getColumnCount() > 0) {
					while (!cr1.isAfterLast()) {
						sn = getPY.toChar(cr1.getString(1), BasicData.initBasicData()
								.getZh());
						// The "cn" language code selects the txt column; any other code selects
						// txttw.
						if (BasicData.initBasicData().getZh()
								.equalsIgnoreCase("cn")) {
							sn = sn.trim() + "：" + cr1.getString(2);
						} else {
							sn = sn.trim() + "：" + cr1.getString(3);
						}
						// append accumulates one "◇ title：text" entry per row, separated by a
						// blank line.
						EXP.append(" ◇" + sn + "\n\n");
						cr1.moveToNext();
					}
				}
				if (cr1 != null)
					cr1.close();
			} else {
				rlExp.setVisibility(View.GONE);
				EXP.setText("");
				EXP.setVisibility(View.INVISIBLE);
				EXP1.setVisibility(View.INVISIBLE);
			}
			// The picture is shown only when Flg1 is non-negative and the id is not excluded.
			// fdImgs is zero-based, so food id 1 maps to fdImgs[0].
			if (Flg1 >= 0 && (!chkFdId(Integer.valueOf(id)))) {
				lzyImg.setVisibility(View.VISIBLE);
				imgFd.setBackgroundResource(ClassData.fdImgs[Integer.valueOf(id) - 1]); 
				ComCk.createFramedPhoto(80,80,imgFd.getDrawingCache(),1.0f);
			} else {
				lzyImg.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			ComCk.showMsg(e.toString(), this);
		}

	}

	void swxs(String tit) {
		for (int i = 0, len = XSXK.swxs.length; i < len; i++) {
			// The first row whose key contains the title wins, and the loop stops there. If no row
			// matches, the section stays hidden.
			if (XSXK.swxs[i][0].contains(tit)) {
				rlXS.setVisibility(View.VISIBLE);
				SWXS1.setVisibility(View.VISIBLE);
				SWXS.setVisibility(View.VISIBLE);
				SWXS.setText(getPY.toChar(XSXK.swxs[i][0] + "："
						+ XSXK.swxs[i][1], BasicData.initBasicData().getZh()));
				return;
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tvToWeb) {
			// Food_Search receives a fixed table name and flag, with the shown title used as both
			// the search source and the page title.
			Intent it=new Intent(this,Food_Search.class);
			it.putExtra("tbl", "foodlist");
			it.putExtra("xgFlag", 1);
			it.putExtra("src", tit.getText().toString());
			it.putExtra("tit", tit.getText().toString());
			startActivity(it);
		} else if (v.getId() == R.id.btnMClose) {
			// Result code 1 tells the calling screen that the page was closed with the button.
			setResult(1);
			finish();
		}
	}

	/**
	 * Each part is trimmed and parsed, so " 12 , 5" becomes "12,5". An empty or non-integer part
	 * throws NumberFormatException, which is caught in ListFdText.
	 */
	private static String toIdList(String ids) {
		StringBuilder sb = new StringBuilder();
		for (String part : ids.split(",")) {
			if (sb.length() > 0)
				sb.append(',');
			sb.append(Integer.parseInt(part.trim()));
		}
		return sb.toString();
	}

	private boolean chkFdId(int id) {
		for (int i = 0; i < noImgIds.length; i++) {
			if (id == noImgIds[i])
				return true;
		}
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}



}
