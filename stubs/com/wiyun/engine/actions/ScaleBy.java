/* Stand-in for the WiYun 2D engine, which can't be had here: an action only keeps what it is made of; nothing runs it. */
package com.wiyun.engine.actions;

public class ScaleBy extends FiniteTimeAction {

	private final float duration, scale;

	private ScaleBy(float duration, float scale) {
		this.duration = duration;
		this.scale = scale;
	}

	public static ScaleBy make(float duration, float scale) {
		return new ScaleBy(duration, scale);
	}

	public ScaleBy reverse() {
		return new ScaleBy(duration, 1 / scale);
	}
}
