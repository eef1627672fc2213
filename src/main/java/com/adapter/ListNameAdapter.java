/*
 * Shows search results from the her, food and foodList tables as model_name rows. Each row takes
 * its name, id and dx from a BasicData entry, and the entry's tbl value decides the second line.
 * For "food" and "her" rows, getXWGJ turns the xw and gj codes into readable text. Any other tbl
 * is drawn as a calorie entry that shows xw as kcal and gj as kJ. The holder kept in the row tag
 * also stores tbl, xgFlg, cfId and the calorie values so they can be read back from the view.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fd.cls.ClassData;
import com.fd.cls.getPY;
import com.gz.fz.BasicData;
import com.gz.fz.R;

import java.util.List;

/** @fun
 * 	搜索结果列表数据结构
 */
public class ListNameAdapter extends BaseAdapter {
	
	private LayoutInflater mInflater;
	public List<BasicData> mData ;

	public ListNameAdapter(Context ctx, List<BasicData> dat){
		this.mInflater = LayoutInflater.from(ctx.getApplicationContext());
		this.mData = dat;
	}

	@Override
	public int getCount() {
		return this.mData.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position itself rather than the data entry.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		
		ViewHolder holder;
		if(view==null){
			holder = new ViewHolder();
			
			view = mInflater.inflate(R.layout.model_name, null);
			holder.title = view.findViewById(R.id.zfTit);
			holder.info = view.findViewById(R.id.zfXWGJ);
			holder.dx = view.findViewById(R.id.txtDX);
			view.setTag(holder);
		}else{
			holder = (ViewHolder)view.getTag();
		}

		holder.title.setText(mData.get(position).getName());
		// The title's tag carries the row's database id, and the info view's tag below carries dx.
		holder.title.setTag(mData.get(position).getId());
		
		holder.xgFlg = mData.get(position).getXgFlag();
		holder.dx.setText(mData.get(position).getDx());
		
		String tbl = mData.get(position).getTbl();
		holder.tbl = tbl;
		
		if("food".equalsIgnoreCase(tbl))
		{
			// Both food and her rows use the same property/meridian text, and only food rows also
			// keep cfId.
			holder.info.setText(getXWGJ(mData.get(position).getXw(), mData.get(position).getGj())  );
			// Food and foodList rows set cfId on the holder, the code of the food's web page.
			holder.cfId = mData.get(position).getCfId(); 			
		}
		else if("her".equalsIgnoreCase(tbl))
		{
			holder.info.setText(getXWGJ(mData.get(position).getXw(), mData.get(position).getGj())  );
			
		}else	//foodList
		{
			// For foodList rows setData stored KCal and KJ in the xw and gj slots, so xw "52" and
			// gj "218" give "热量：52kCal (218kJ)".
			holder.kcal = mData.get(position).getXw();
			holder.kj = mData.get(position).getGj();
			holder.cfId = mData.get(position).getCfId();
			String calorieText = "热量：" + mData.get(position).getXw() + "kCal (" + mData.get(position).getGj() +"kJ)";
			holder.info.setText(calorieText);			
		}
		
		String dx = mData.get(position).getDx();
		holder.info.setTag(dx);

		view.setBackgroundColor(Color.TRANSPARENT);    //透明色

		return view;
	}
	
	/**
	 * Walks fdXWPY in array order and, for each index whose code occurs anywhere in XW, appends
	 * fdXW at that index, separated by "，". It then appends "，归" and does the same for GJ against
	 * fdGJPY and fdGJ. Output order follows the arrays, not the input, and a code that is a
	 * substring of a longer one also matches. With no matches the text is just "，归". The result
	 * goes through getPY.toChar using the current zh setting.
	 */
	public String getXWGJ(String XW, String GJ) {
		StringBuilder rtl = new StringBuilder();
		int i;
		
        for (i = 0; i <= ClassData.fdXWPY.length -1; i++) {
        	
            if (XW.contains(ClassData.fdXWPY[i])) {
            	
                if (rtl.length() == 0) {
                	
                    rtl.append(ClassData.fdXW[i]);
                } else {
                	
                    rtl.append("，");
                    rtl.append(ClassData.fdXW[i]);
                }
            }
        }
		
		rtl.append("，归");

		boolean first = true;

		for (i = 0; i <= ClassData.fdGJPY.length -1; i++) {
			
			if (GJ.contains(ClassData.fdGJPY[i])) {
				if (!first) {
					rtl.append("，");
				}
				rtl.append(ClassData.fdGJ[i]);
				first = false;
			}
		}
		
		return getPY.toChar(rtl.toString(), BasicData.initBasicData().getZh());
	}
	
}
