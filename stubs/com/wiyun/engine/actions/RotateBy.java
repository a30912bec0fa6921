/* Stand-in for the WiYun 2D engine, which can't be had here: an action only keeps what it is made of; nothing runs it. */
package com.wiyun.engine.actions;

public class RotateBy extends FiniteTimeAction {

	private final float duration, angle;

	private RotateBy(float duration, float angle) {
		this.duration = duration;
		this.angle = angle;
	}

	public static RotateBy make(float duration, float angle) {
		return new RotateBy(duration, angle);
	}
}
