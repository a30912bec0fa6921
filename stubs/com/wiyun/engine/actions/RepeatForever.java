/* Stand-in for the WiYun 2D engine, which can't be had here: an action only keeps what it is made of; nothing runs it. */
package com.wiyun.engine.actions;

public class RepeatForever extends Action {

	private final FiniteTimeAction other;

	private RepeatForever(FiniteTimeAction other) {
		this.other = other;
	}

	public static RepeatForever make(FiniteTimeAction other) {
		return new RepeatForever(other);
	}

	public FiniteTimeAction getOther() {
		return other;
	}
}
