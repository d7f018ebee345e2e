/*
 * Turns numbers into display strings in two ways: NumberFormat methods round to at most a given
 * count of decimals in the default locale, so output may carry grouping separators. BigDecimal
 * methods cut extra decimals toward zero and print plain digits. String overloads throw
 * NumberFormatException on non-numeric text.
 */
package com.cy.common.utils;

import java.math.BigDecimal;
import java.text.NumberFormat;

/**
 * Description : 数据格式化工具类
 */

public class NumberUtil {

	/**
	 * 
	 * @param value
	 * @param digits 保留几位小数
	 * @return
	 */
	public static String ConverDigits(double value, int digits) {
		// NumberFormat rounds half-even and drops trailing zeros, so ConverDigits(1234.5678, 2)
		// gives "1,234.57" in a US locale and 2.0 gives "2".
		NumberFormat nf = NumberFormat.getNumberInstance();
		// 最多保留digits位小数
		nf.setMaximumFractionDigits(digits);
		String format = nf.format(value);
		return format;
	}

	public static String ConverDigits(double value) {
		NumberFormat nf = NumberFormat.getNumberInstance();
		// 最多保留两位小数
		nf.setMaximumFractionDigits(2);
		String format = nf.format(value);
		return format;
	}

	public static String ConverDigits(String value) {
		double parseDouble = Double.parseDouble(value);
		NumberFormat nf = NumberFormat.getNumberInstance();
		// 最多保留两位小数
		nf.setMaximumFractionDigits(2);
		String format = nf.format(parseDouble);
		return format;
	}

	/**
	 * 截断保留4位小数并去掉末尾的0，非正数返回"0.00"
	 * 
	 * @param value
	 * @return
	 */
	public static String KeepDouble(double value) {
		if (value > 0) {
			String valueOf = String.valueOf(value);
			// String.valueOf keeps the short decimal form, so 1.23456 becomes "1.2345", and 3.0
			// pads to 3.0000 and then strips to "3".
			String toPlainString = new BigDecimal(valueOf).setScale(4, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
			return toPlainString;
		} else {
			return "0.00";
		}
	}

	public static String KeepDouble(String value) {
		double parseDouble = Double.parseDouble(value);
		return KeepDouble(parseDouble);
	}

	/**
	 * 格式化数字（多余的小数位直接截断）
	 * 
	 * @param n 小数位数
	 * @param value 要格式化的数字
	 */
	public static String FormatValue(int n, String value) {
		BigDecimal b = new BigDecimal(value);
		// ROUND_DOWN truncates toward zero, so with n=2 "-1.239" becomes "-1.23", and "5" is
		// padded to "5.00".
		String toPlainString = b.setScale(n, BigDecimal.ROUND_DOWN).toPlainString();
		return toPlainString;
	}

	public static String FormatValue(int n, double value) {
		return FormatValue(n, String.valueOf(value));
	}

	public static String FormatValue(int n, int value) {
		return FormatValue(n, String.valueOf(value));
	}

	/**
	 * 保留2位小数点
	 */
	public static String FormatDouble(double value) {
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);// 最多保留两位小数
		return nf.format(value);
	}

	/**
	 * 保留2位小数点
	 */
	public static String FormatFloat(float value) {
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);// 最多保留两位小数
		return nf.format(value);
	}
}
