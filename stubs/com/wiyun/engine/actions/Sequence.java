/* Stand-in for the WiYun 2D engine, which can't be had here: an action only keeps what it is made of; nothing runs it. */
package com.wiyun.engine.actions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Sequence extends FiniteTimeAction {

	private final List<FiniteTimeAction> actions = new ArrayList<FiniteTimeAction>();

	public static Sequence make(FiniteTimeAction first, FiniteTimeAction... rest) {
		Sequence sequence = new Sequence();
		sequence.actions.add(first);
		sequence.actions.addAll(Arrays.asList(rest));
		return sequence;
	}

	public List<FiniteTimeAction> getActions() {
		return actions;
	}
}
