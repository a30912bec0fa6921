/* Stand-in for the WiYun 2D engine, which can't be had here: an action only keeps what it is made of; nothing runs it. */
package com.wiyun.engine.actions;

public class ScaleTo extends FiniteTimeAction {

	private final float duration, from, to;

	private ScaleTo(float duration, float from, float to) {
		this.duration = duration;
		this.from = from;
		this.to = to;
	}

	public static ScaleTo make(float duration, float from, float to) {
		return new ScaleTo(duration, from, to);
	}

	public ScaleTo reverse() {
		return new ScaleTo(duration, to, from);
	}
}
