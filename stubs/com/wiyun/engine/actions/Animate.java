/* Stand-in for the WiYun 2D engine, which can't be had here: an action only keeps what it is made of; nothing runs it. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;

public class Animate extends FiniteTimeAction {

	private final Animation animation;

	private Animate(Animation animation) {
		this.animation = animation;
	}

	public static Animate make(Animation animation) {
		return new Animate(animation);
	}

	public Animation getAnimation() {
		return animation;
	}
}
