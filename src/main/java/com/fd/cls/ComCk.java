package com.fd.cls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.widget.Toast;

/**
 * 公共提示与图片处理
 */
public class ComCk {

	public static void showMsg(String msg, Context context) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * Draws image scaled into a w x h frame with corners of the given radius. A null image (a view
	 * without a drawing cache) gives the empty frame.
	 */
	public static Bitmap createFramedPhoto(int w, int h, Bitmap image, float radius) {
		Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		if (image == null) {
			return output;
		}
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(Bitmap.createScaledBitmap(image, w, h, true), 0, 0, paint);
		return output;
	}
}
