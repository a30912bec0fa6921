/*
 * Builds the name tables once, when the class loads.
 */
package com.game.tongseshu;

/** The tiles' image names. The arrays are indexed by colour, 0..colorcount. */
public class PubTextureManager {

	public static final String[] pictures = names("pic_");
	public static final String[] heng_pictures = names("pic_heng_");
	public static final String[] su_pictures = names("pic_su_");
	public static final String[] shi_pictures = names("pic_shi_");
	public static final String pic_action = "pic_action";
	public static final String bingdong = "bingdong";
	public static final String pic_magic = "pic_magic";
	public static final String selectPic = "pic_select";

	private static String[] names(String prefix) {
		// Sized from Sprit.colorcount at class load, so later changes to the count don't resize
		// it. Index 0 is filled too, so a count of 10 gives prefix0 to prefix10.
		String[] names = new String[Sprit.colorcount + 1];
		for (int i = 0; i < names.length; i++) {
			names[i] = prefix + i;
		}
		return names;
	}
}
