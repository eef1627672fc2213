/*
 * Builds a table comparing every herb in one class, given by "clsId" in the launching Intent, with
 * the title and header text passed through getPY.toChar using the getZh setting. Herbs are listed
 * by title, and each row shows the name, effect and indication texts from ZF.getHerText, with a
 * thin coloured line after it. Tapping the title or the close button sets result 1 and ends the
 * activity.
 */
package com.gz.fz;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.db.OpenDb;
import com.fd.cls.getPY;

public class Herb_Bj_Content extends Activity implements View.OnClickListener {
	private TextView gxTit, gxGX, gxZZ;
	private TableLayout tl;
	private int nameWidth = 0, textWidth = 0;

	@Override
	public void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		setContentView(R.layout.herb_gxbj_content);
		RelativeLayout rlTitle = findViewById(R.id.iGXBJTxt);
		TextView tvTit = rlTitle.findViewById(R.id.tvMTit);
		tvTit.setText(getPY.toChar(getIntent().getStringExtra("tit") + "比较",
				BasicData.initBasicData().getZh()));
		tvTit.setOnClickListener(this);
		Button btnClose = findViewById(R.id.btnMClose);
		btnClose.setOnClickListener(this);
		gxTit = findViewById(R.id.tvGXTit);
		gxGX = findViewById(R.id.tvGXGx);
		gxZZ = findViewById(R.id.tvGXZz);
		tl = findViewById(R.id.tlGXBJ);
		// The name column is fixed at 70 px and the two text columns split the rest. For example,
		// a width of 1080 gives textWidth = (1080 - 70) / 2 - 40 = 465.
		nameWidth = 70;
		// The same textWidth is applied to the headers here and to every data cell in ListGXText,
		// which keeps the columns lined up.
		textWidth = (BasicData.initBasicData().getScreenWidth() - nameWidth)
				/ 2 - 40;
		gxTit.setWidth(nameWidth);
		gxTit.setText(getPY.toChar("中药名",
				BasicData.initBasicData().getZh()));
		gxGX.setWidth(textWidth);
		gxZZ.setWidth(textWidth);
		ListGXText(getIntent().getStringExtra("clsId"));
		ExitApp.getInstance().addActivity(Herb_Bj_Content.this);
	}

	/**
	 * 显示功效表中的内容
	 */
	private void ListGXText(String clsID) {
		// Clearing first means a second call rebuilds the table instead of adding to it.
		tl.removeAllViews();
		Cursor cur = OpenDb.qrySql("Select ID,Tit From Her Where ClsID=" + clsID
				+ " order by tit asc");
		// With no matching herbs the cursor is already after the last row, so the loop does not
		// run and the table stays empty.
		cur.moveToFirst();
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 1);
		int i = 0;
		while (!cur.isAfterLast()) {
			TableRow tr = new TableRow(this);
			// Rows alternate between two background colours by their index, starting with slc for
			// the first row.
			if ((i % 2) == 0)
				tr.setBackgroundResource(R.color.slc);
			else
				tr.setBackgroundResource(R.color.dlc);
			tr.setLayoutParams(lp);
			TextView tvTit = new TextView(this);
			tr.addView(tvTit);
			TextView tvGX = new TextView(this);
			tr.addView(tvGX);
			TextView tvZZ = new TextView(this);
			tr.addView(tvZZ);
			tvTit.setPadding(3, 0, 0, 0);
			tvTit.setTextSize(16);
			tvTit.setTextColor(Color.rgb(255, 126, 0));
			tvTit.setBackgroundColor(Color.TRANSPARENT);
			tvGX.setPadding(3, 0, 0, 0);
			tvGX.setTextSize(16);
			tvGX.setTextColor(Color.BLACK);
			tvGX.setBackgroundColor(Color.TRANSPARENT);
			tvGX.setWidth(textWidth);
			tvZZ.setPadding(3, 0, 0, 0);
			tvZZ.setTextSize(16);
			tvZZ.setTextColor(Color.BLACK);
			tvZZ.setBackgroundColor(Color.TRANSPARENT);
			tvZZ.setWidth(textWidth);
			// Only the first column, the herb ID, is used; the texts shown come from ZF.getHerText
			// at indexes 3 (name), 6 and 7, which fill the two text columns.
			String[] strArr = ZF.getHerText(cur.getInt(0),
					BasicData.initBasicData().getCn());
			tvTit.setText(strArr[3]);
			tvGX.setText(strArr[6]);
			tvZZ.setText(strArr[7]);
			tl.addView(tr);
			// A view one pixel high and full width goes after each row as a divider.
			View v = new View(this);
			v.setBackgroundColor(Color.rgb(69, 129, 176));
			v.setLayoutParams(lp2);
			tl.addView(v);
			cur.moveToNext();
			i++;
		}
		if (cur != null)
			cur.close();
	}

	@Override
	public void onClick(View v) {
		setResult(1);
		finish();
	}
}
