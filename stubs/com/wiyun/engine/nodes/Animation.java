/* Stand-in for the WiYun 2D engine, which can't be had here: an animation only keeps its frames. */
package com.wiyun.engine.nodes;

import java.util.ArrayList;
import java.util.List;

import com.wiyun.engine.opengl.Texture2D;

public class Animation {

	private final List<Texture2D> frames = new ArrayList<Texture2D>();

	public Animation(int id, float delay) {
	}

	public void addFrame(float duration, Texture2D frame) {
		frames.add(frame);
	}

	public List<Texture2D> getFrames() {
		return frames;
	}
}
