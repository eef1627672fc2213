/*
 * Shows the nutrient table of one food and scales it to a weight typed by the user. getData reads
 * the cId bundle built by Food_Rl_Fragment.read: arr holds one value per row of ClassData.cf, with
 * arr[1] and arr[2] as the two energy figures and arr[26] as the title. It fills mData for
 * CfNameAdapter and stores each value divided by 100 in avg, and calcKcal later rebuilds mData as
 * avg times the entered weight. Tapping a nutrient opens Cf_Record, and the link text opens a web
 * page built from cfId.
 */
package com.gz.fz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adapter.CfNameAdapter;
import com.adapter.ViewHolder;
import com.fd.cls.ClassData;
import com.fd.cls.ComCk;
import com.fd.cls.getPY;

import java.util.ArrayList;
import java.util.List;

/* 食物成份 */
public class Food_Rl_Content extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private String cfId;
	private CfNameAdapter cfNameAdapter;
	private TextView fdTitle, tvToWeb;
	/**
	 * avg[i] is arr[i] divided by 100, or 0 when arr[i] is null or empty; e.g. "250" gives 2.5, so
	 * an entered weight of 40 shows 100.0.
	 */
	private float[] avg = new float[25]; // 每个成份的平均值
	private List<BasicData> mData = new ArrayList<BasicData>();

	/* 执行基本初始化 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_rl_content);
		/* 顶部标题 */
		RelativeLayout rl = findViewById(R.id.iCFText);
		TextView tvTit = rl.findViewById(R.id.tvMTit);
		tvTit.setOnClickListener(this);
		fdTitle = findViewById(R.id.fdTitle);
		tvToWeb = rl.findViewById(R.id.tvToWeb);
		tvToWeb.setOnClickListener(this);
		Button btnBack = rl.findViewById(R.id.btnMClose);
		btnBack.setOnClickListener(this);
		Button btnCalculate = findViewById(R.id.btnCalculate);
		btnCalculate.setOnClickListener(this);

		tvTit.setText("食物成分");
		btnCalculate.setText(getPY.toChar("计算",BasicData.initBasicData().getZh()));

		/* 数据区域 */
		ListView lstCfName = findViewById(R.id.lstCfName);
		lstCfName.setOnItemClickListener(this);
		// getData must run before the adapter is built, since it fills mData and uses the fdTitle
		// and tvToWeb views found above.
		getData();
		cfNameAdapter = new CfNameAdapter(this, mData);
		lstCfName.setAdapter(cfNameAdapter);
		// 将本Activity添加到ExitApp管理器
		ExitApp.getInstance().addActivity(this);
	}

	/* 监听事件 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvToWeb:
			if(v.getId() == R.id.tvToWeb){
				CommFun.openUrl(this, "http://www.foodinfo.example/mob/food/"+cfId+".html");
				break;
			}
			if (v.getId() != R.id.btnMClose && v.getId() != R.id.tvMTit) {
				break;
			}
			setResult(1);
			finish();
			break;
		// Replaces the list with values scaled to the weight field.
		case R.id.btnCalculate: // 计算
			calcKcal(); // 热量计算
			break;
		case R.id.btnMClose: // 返回
			finish();
			break;
		default:
			break;
		}
	}

	/* ListView单击事件 */
	public void onItemClick(AdapterView<?> av, View v, int position, long arg) {
		try {
			ViewHolder c = (ViewHolder) v.getTag();
			String id = c.title.getTag().toString();
			// Passes the nutrient row's tag id and its title text on to Cf_Record.
			Intent it = new Intent(this, Cf_Record.class);
			it.putExtra("id",id);
			it.putExtra("name",c.title.getText());
			startActivity(it);
		} catch (Exception e) {
		}
	}

	/* 热量计算 */
	public void calcKcal() {
		EditText edtNet = findViewById(R.id.edtNet);
		mData.clear();
		try {
			// A non-numeric or empty field makes Float.valueOf throw, which reaches the catch and
			// shows the same message as a negative weight; zero passes and gives all zeros.
			float Net = Float.valueOf(edtNet.getText().toString());
			if (Net < 0) {
				ComCk.showMsg("输入数值错误，重量只能为大于0以上的数据。", this);
			} 
			else {
				// Index 2 adds no row of its own, so the list has cf.length - 1 rows, the same
				// count getData produces.
				for (int i = 0; i < ClassData.cf.length; i++) {
					float f = avg[i] * Net;
					// Here the energy row is built at i == 1. The second figure is f * 4.184
					// labelled KJ, so f = 100 gives 418.4KJ. The first unit comes from cf[1].
					if (i == 1 || i == 2) {// 能量
						if (i == 1) {
							BasicData basicData = new BasicData();
							basicData.setId(i);
							basicData.setName(ClassData.cf[i][0]);
							basicData.setNet(String.format("%.1f", f));
							basicData.setUnit(ClassData.cf[i][1] + "("
									+ String.format("%.1f",
											f * 4.184)
									+ "KJ)");
							mData.add(basicData);
						}
					} 
					else {
						BasicData basicData = new BasicData();
						basicData.setId(i);
						basicData.setName(ClassData.cf[i][0]);
						basicData.setNet(String.format("%.1f", f));
						basicData.setUnit(ClassData.cf[i][1]);
						mData.add(basicData);
					}
				}
				cfNameAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			ComCk.showMsg("输入数值错误，重量只能为大于0以上的数据。", this);
		}
	}

	/* 取值数据 */
	private void getData() {
		// The bundle and its arr array must be present, and arr needs at least 27 entries because
		// arr[26] is read as the title.
		Bundle bd = getIntent().getBundleExtra("cId");
		cfId = bd.getString("cfId");  //成份Id
		String[] arr = bd.getStringArray("arr");
		String tit = "";
		if (arr[26] == null) {
			tit = "";
		} else {
			tit = arr[26];
		}
		mData.clear();
		// The web link is shown only for a non-empty cfId; otherwise tvToWeb keeps the visibility
		// set in the layout.
		if (!"".equals(cfId) && cfId != null) {
			tvToWeb.setVisibility(View.VISIBLE);
			tvToWeb.setOnClickListener(this);
			tvToWeb.setText(getPY.toChar(getResources().getString(R.string.toWebTit),BasicData.initBasicData().getZh()));
		}
		fdTitle.setText(tit);
		for (int i = 0; i < ClassData.cf.length; i++) {
			// Here the combined energy row is built at i == 2: cf[1]'s name and unit with arr[1]
			// as the value, followed in parentheses by arr[2] and cf[2]'s unit.
			if (i == 1 || i == 2) {// 能量
				if (i == 2) {
					BasicData basicData = new BasicData();
					basicData.setId(i);
					basicData.setName(ClassData.cf[i - 1][0]);
					basicData.setNet(arr[i - 1]);
					basicData.setUnit(ClassData.cf[i - 1][1] + " ("
							+ arr[i] + ClassData.cf[i][1] + ")");
					mData.add(basicData);
				}
			} else {
				BasicData basicData = new BasicData();
				basicData.setId(i);
				basicData.setName(ClassData.cf[i][0]);
				basicData.setNet(arr[i]);
				basicData.setUnit(ClassData.cf[i][1]);
				mData.add(basicData);
			}
		}

		// 设置平均值
		for (int i = 0; i < ClassData.cf.length; i++) {
			// avg[1] and avg[2] are filled too, but calcKcal derives its KJ figure from avg[1]
			// alone. Each non-empty value must parse as a float.
			if (arr[i] != null) {
				String f = arr[i];
				if (f != null && !"".equals(f)) {
					float Net = Float.valueOf(f);
					avg[i] = Net / 100;
				} else {
					avg[i] = 0;
				}
			} else {
				avg[i] = 0;
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
