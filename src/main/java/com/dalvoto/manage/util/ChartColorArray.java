/*
 * Supplies chart colours and colour-string conversions. getColorArray returns the fixed 40-colour
 * palette followed by 300 random colours, 340 in all, so the first 40 slices keep stable colours
 * while the rest change on each call. Two random-colour methods each draw three channels from 0 to
 * 255. The two parsers turn bracketed "r,g,b" text into "#RRGGBB" strings.
 */
package com.dalvoto.manage.util;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChartColorArray {
	
	/**
	 * Arrays.asList is fixed-size, which is why getColorArray copies it into an ArrayList before
	 * appending.
	 */
	private static List<Integer> namesList = Arrays.asList(
			Color.rgb(43,158,252),
			Color.rgb(255,154,77),
			Color.rgb(42,201,125),
			Color.rgb(10,206,245),
			Color.rgb(252,121,81),
			Color.rgb(134,107,250),
			Color.rgb(4,217,203),
			Color.rgb(247, 104, 104),
			Color.rgb(82,138,250),
			Color.rgb(252,196,63),
			Color.rgb(41,182,242),
			Color.rgb(255,208,140),
			Color.rgb(140,234,255),
			Color.rgb(255,140,157),
			Color.rgb(217,80,138),
			Color.rgb(254,149,7),
			Color.rgb(254, 247, 120),
			Color.rgb(106,167,134),
			Color.rgb(124,252,255),
			Color.rgb(25,120,242),
			Color.rgb(250,44,123),
			Color.rgb(71,197,47),
			Color.rgb(240,213,26),
			Color.rgb(255,102,0),
			Color.rgb(4,197,243),
			Color.rgb(225 ,80, 247),
			Color.rgb(11,187,101),
			Color.rgb(250,67,67),
			Color.rgb(255,162,0),
			Color.rgb(252,46,153),
			Color.rgb(108,195,37),
			Color.rgb(50,170,239),
			Color.rgb(223 ,75, 183),
			Color.rgb(247,88,40),
			Color.rgb(2,174,117),
			Color.rgb(155,80,247),
			Color.rgb(0,102,254),
			Color.rgb(255,130,38),
			Color.rgb(178, 53, 230),
			Color.rgb(0, 153, 78));

	/**
	 * A new array is built on every call.
	 */
	public static int[] getColorArray() {

		int information_number_colors = 300;

		List<Integer> arrayList = new ArrayList<Integer>();
		arrayList.addAll(namesList);

		for (int i = 0; i < information_number_colors; i++) {
			arrayList.add(getRandomColor());
		}

		int[] colorlist = new int[arrayList.size()];
		for (int i = 0; i <arrayList.size(); i++) {
			colorlist[i] = arrayList.get(i);
		}

		return colorlist;

	}

	public static int getRandomColor() {
		int aRandomColor = 0;

		String rr = "9", gg = "9", bb = "9";
		int rrInt = 0, ggInt = 0, bbInt = 0;

		// A fresh Random per call takes its own seed, so consecutive calls give independent
		// colours.
		Random mRandom = new Random();
		rr = Integer.toHexString(mRandom.nextInt(256)).toUpperCase();// mRandom.nextInt(256)该方法返回一个0（包括）和指定值（不包括）之间均匀分布的伪随机
		// int 值。
		gg = Integer.toHexString(mRandom.nextInt(256)).toUpperCase();
		bb = Integer.toHexString(mRandom.nextInt(256)).toUpperCase();

		// Padding and re-parsing return the drawn value unchanged; for example, 10 becomes "A",
		// then "0A", then 10.
		rr = rr.length() == 1 ? "0" + rr : rr;
		gg = gg.length() == 1 ? "0" + gg : gg;
		bb = bb.length() == 1 ? "0" + bb : bb;

		rrInt = Integer.parseInt(rr, 16);
		ggInt = Integer.parseInt(gg, 16);
		bbInt = Integer.parseInt(bb, 16);

		aRandomColor = Color.rgb(rrInt, ggInt, bbInt);

		return aRandomColor;
	}

	/**
	 * 产生一个随机颜色
	 */
	public static int getRandColorCode(){
		// Same algorithm as getRandomColor.
		Random random = new Random();
		String r,g,b;
		int ri,gi,bi;
		r = Integer.toHexString(random.nextInt(256)).toUpperCase();
		g = Integer.toHexString(random.nextInt(256)).toUpperCase();
		b = Integer.toHexString(random.nextInt(256)).toUpperCase();

		r = r.length()==1 ? "0" + r : r ;
		g = g.length()==1 ? "0" + g : g ;
		b = b.length()==1 ? "0" + b : b ;

		ri = Integer.parseInt(r, 16);
		gi = Integer.parseInt(g, 16);
		bi = Integer.parseInt(b, 16);

		return Color.rgb(ri, gi, bi);
	}

	/**
	 * The lookbehind starts after "(" or "[" (the class also admits "|") and runs to the next ")",
	 * "]" or "|". So "rgb(43, 158, 252)" yields "43, 158, 252" and then "#2B9EFC". No match throws
	 * a NullPointerException, fewer than three parts throws ArrayIndexOutOfBoundsException, and
	 * non-numbers throw NumberFormatException.
	 */
	public static String RGB2Hex(String RGB) {
		Pattern regex = Pattern.compile("(?<=[\\(|\\[])[^\\)|\\]]+");
		Matcher matcher = regex.matcher(RGB);
		String[] resultString = null;
		if (matcher.find()) {
			resultString = (matcher.group()).split(",");
		}
		Integer r = null, g = null, b = null;
		String result;
		r = Integer.parseInt(resultString[0].trim());
		g = Integer.parseInt(resultString[1].trim());
		b = Integer.parseInt(resultString[2].trim());
		// %02X pads to two digits but does not cap them, so 256 would print as "100".
		result = String.format("#%02X%02X%02X", r, g, b);

		return result;

	}


	/**
	 * Converts every bracketed group in order: "(1,2,3)(255,0,16)" gives "#010203" and "#FF0010".
	 * Text with no group gives an empty list.
	 */
	public static List<String> RGBArray2HexArray(String RGB){
		Pattern regex = Pattern.compile("(?<=[\\(|\\[])[^\\)|\\]]+");
		Matcher matcher = regex.matcher(RGB);
		List<String> colors = new LinkedList<>();
		String[] resultStrings;
		Integer r,g,b;
		while (matcher.find()){
			resultStrings = (matcher.group()).split(",");
			r = Integer.parseInt(resultStrings[0].trim());
			g = Integer.parseInt(resultStrings[1].trim());
			b = Integer.parseInt(resultStrings[2].trim());
			colors.add(String.format("#%02X%02X%02X", r, g, b));
		}
		return colors;
	}


}
