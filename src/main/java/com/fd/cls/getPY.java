package com.fd.cls;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

/**
 * 简繁转换
 */
public class getPY {

	/**
	 * zh "tw" gives the text in traditional characters; "cn" (or any other value) leaves it as it is.
	 */
	public static String toChar(String text, String zh) {
		if (text == null || !"tw".equalsIgnoreCase(zh)) {
			return text;
		}
		return ZhConverterUtil.toTraditional(text);
	}
}
