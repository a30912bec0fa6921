/*
 * Stand-in for the WiYun 2D engine, which can't be had here. A sprite draws nothing and runs no
 * timers: it only keeps what it is given (texture, children with their z order, running actions,
 * scale) so that its state can be read.
 */
package com.wiyun.engine.nodes;

import java.util.ArrayList;
import java.util.List;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Sprite {

	private Texture2D texture;
	private final List<Sprite> children = new ArrayList<Sprite>();
	private final List<Action> actions = new ArrayList<Action>();
	private int zOrder;
	private float scale = 1;

	/** The engine wraps an existing native node here; the stand-in has none. */
	protected Sprite(int pointer) {
	}

	protected Sprite(Texture2D texture) {
		this.texture = texture;
	}

	/**
	 * The rect is dropped here, while the engine draws only that part of the texture.
	 */
	protected Sprite(Texture2D texture, WYRect rect) {
		this(texture);
	}

	public static Sprite make(Texture2D texture) {
		return new Sprite(texture);
	}

	/** The engine frees released nodes itself; the stand-in has nothing to free. */
	public void autoRelease(boolean autoRelease) {
	}

	public Sprite autoRelease() {
		return this;
	}

	/** Placement and size are the renderer's, which the stand-in leaves out. */
	public void setPosition(float x, float y) {
	}

	public void setContentSize(float width, float height) {
	}

	public void setAutoFit(boolean autoFit) {
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getScale() {
		return scale;
	}

	public void setTexture(Texture2D texture) {
		this.texture = texture;
	}

	public Texture2D getTexture() {
		return texture;
	}

	public void addChild(Sprite child) {
		addChild(child, 0);
	}

	public void addChild(Sprite child, int z) {
		child.zOrder = z;
		children.add(child);
	}

	public List<Sprite> getChildren() {
		return children;
	}

	public int getZOrder() {
		return zOrder;
	}

	/**
	 * The cleanup flag is ignored here. In the engine, a true flag also stops the removed
	 * children's actions.
	 */
	public void removeAllChildren(boolean cleanup) {
		children.clear();
	}

	public void runAction(Action action) {
		actions.add(action);
	}

	public List<Action> getActions() {
		return actions;
	}

	/** Stops the running actions. */
	public void cleanup() {
		actions.clear();
	}
}
