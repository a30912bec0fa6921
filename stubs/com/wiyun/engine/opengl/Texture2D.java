/* Stand-in for the WiYun 2D engine, which can't be had here: a texture loads nothing and keeps only its image name. */
package com.wiyun.engine.opengl;

public class Texture2D {

	private final String name;

	public Texture2D(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
