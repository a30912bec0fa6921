/* Stand-in for the WiYun 2D engine, which can't be had here: only the type that Sprite's constructor names. */
package com.wiyun.engine.types;

public class WYRect {
}
