package com.gz.fz;

import android.view.View;
import android.widget.EditText;

import com.fd.cls.ClassData;
import com.fd.cls.ComCk;
import com.fd.cls.getPY;

/**
 * CFText: 计算 scales every nutrient to the weight entered, as Food_Rl_Content does. Each view's tag is
 * its value per gram (a Float, or the Integer 0); energy shows its kJ beside the kcal.
 */
class CFTextCalculateListener implements View.OnClickListener {
	private final CFText cfText;

	CFTextCalculateListener(CFText cfText) {
		this.cfText = cfText;
	}

	@Override
	public void onClick(View v) {
		String zh = cfText.variant == 0 ? "cn" : "tw";
		try {
			float net = Float.valueOf(((EditText) cfText.findViewById(R.id.edtNet)).getText().toString());
			if (net < 0) {
				ComCk.showMsg("输入数值错误，重量只能为大于0以上的数据。", cfText);
				return;
			}
			for (int i = 0; i < cfText.nutrientViews.length; i++) {
				if (i == 2) {
					continue; // shown on the energy line
				}
				float f = ((Number) cfText.nutrientViews[i].getTag()).floatValue() * net;
				String line = ClassData.cf[i][0] + String.format("%.1f", f) + ClassData.cf[i][1];
				if (i == 1) {
					line += " (" + String.format("%.1f", f * 4.184) + ClassData.cf[2][1] + ")";
				}
				cfText.nutrientViews[i].setText(getPY.toChar(line, zh));
			}
		} catch (Exception e) {
			ComCk.showMsg("输入数值错误，重量只能为大于0以上的数据。", cfText);
		}
	}
}
