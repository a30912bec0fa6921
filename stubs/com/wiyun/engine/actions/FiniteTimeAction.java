/* Stand-in for the WiYun 2D engine, which can't be had here: an action only keeps what it is made of; nothing runs it. */
package com.wiyun.engine.actions;

public class FiniteTimeAction extends Action {
}
