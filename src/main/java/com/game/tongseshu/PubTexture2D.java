/*
 * The first make for a name builds its texture, later calls return that same object, and entries
 * are never removed.
 */
package com.game.tongseshu;

import java.util.HashMap;

import com.wiyun.engine.opengl.Texture2D;

/** Shares one texture per image name. */
public class PubTexture2D {

	private static final HashMap<String, Texture2D> textures = new HashMap<String, Texture2D>();

	public static Texture2D make(String name) {
		Texture2D texture = textures.get(name);
		if (texture == null) {
			texture = new Texture2D(name);
			textures.put(name, texture);
		}
		return texture;
	}
}
