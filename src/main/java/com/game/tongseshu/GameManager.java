/*
 * Hands tiles plain colour pieces drawn uniformly from 1 to colorcount. The selection counter is
 * static, so every tile and every manager shares it.
 */
package com.game.tongseshu;

import java.util.Random;

/** The board's rules that a tile asks for: its prop types, colour count and selection counter. */
public class GameManager {

	/** Prop types, numbered 1..7 by getIndex in this order. */
	public enum Daoju {
		normal, heng, su, ice, shi, samecolor, addtime;

		public int getIndex() {
			return ordinal() + 1;
		}
	}

	public int colorcount = 10;
	/** How many tiles have been selected so far; each new selection takes the next number. */
	public static int selectCount;
	private final Random random = new Random();

	/** A new plain colour piece, 1..colorcount. */
	public int prucdureElement() {
		// nextInt returns 0..colorcount-1, so the default of 10 gives pieces 1..10. A colorcount
		// of zero or less makes nextInt throw.
		return random.nextInt(colorcount) + 1;
	}
}
