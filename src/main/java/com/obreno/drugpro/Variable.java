package com.obreno.drugpro;

/**
 * Static hand-offs between screens: the chosen row id, city, drug category and favourites table,
 * and the page titles of MainPager (title1) and FavPager (title2).
 */
public class Variable {
	/**
	 * Set by a list screen before it starts a detail screen, which reads it in onCreate.
	 */
	public static int ID;
	public static String City;
	public static int CategoryID;
	public static int tableID;
	public static String[] title1 = { "گیاهان دارویی", "داروها", "برنامه‌های دیگر" };
	public static String[] title2 = { "گیاهان دارویی", "داروها" };
}
