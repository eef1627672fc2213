/*
 * Fills each row of a nutrient list with one BasicData's name, amount and unit. getView inflates
 * model_cfname only when no recycled row is given. It keeps the row's three text views in a
 * ViewHolder stored as the row's tag. Name and unit are converted to traditional characters when
 * the zh setting from BasicData.initBasicData() is "tw".
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fd.cls.getPY;
import com.gz.fz.BasicData;
import com.gz.fz.R;

import java.util.List;

/** @fun
 * 	食物成分列表：名称、含量、单位
 */
public class CfNameAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<BasicData> mData;

	public CfNameAdapter(Context ctx, List<BasicData> dat){
		// Rows are inflated with the application context rather than with ctx itself.
		this.mInflater = LayoutInflater.from(ctx.getApplicationContext());
		this.mData = dat;
	}

	@Override
	public int getCount() {
		return this.mData.size();
	}

	@Override
	public Object getItem(int arg0) {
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
			view = mInflater.inflate(R.layout.model_cfname, null);
			holder.title = view.findViewById(R.id.txtCfTit);
			holder.txtNet = view.findViewById(R.id.txtNet);
			holder.txtUnit = view.findViewById(R.id.txtUnit);
			view.setTag(holder);
		}else{
			holder = (ViewHolder)view.getTag();
		}

		// The amount is shown as stored, while name and unit go through getPY.toChar, which
		// returns them unchanged unless zh is "tw".
		String zh = BasicData.initBasicData().getZh();
		// The title's tag is the row of ClassData.cf that Cf_Record describes.
		holder.title.setText(getPY.toChar(mData.get(position).getName(), zh));
		holder.title.setTag(mData.get(position).getId());
		holder.txtNet.setText(mData.get(position).getNet());
		holder.txtUnit.setText(getPY.toChar(mData.get(position).getUnit(), zh));
		return view;
	}
}
