/*
 * Puts tiles through the stubbed engine without a device and prints each one's state after every
 * step. It first makes one tile per prop type, then does a select, deselect, empty and refill in
 * that order. The shared selection counter numbers the selections.
 */
package com.game.tongseshu;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Sprite;

/**
 * Does the engine's part for a few tiles: builds them, gives them props, selects and refills them,
 * and prints what each tile holds.
 */
public class TileExample {

	public static void main(String[] args) {
		GameManager manager = new GameManager();
		Sprit[] tiles = new Sprit[GameManager.Daoju.values().length];
		for (int band = 0; band < tiles.length; band++) {
			tiles[band] = new Sprit(3, null, manager);
			// With the default colorcount of 10, band*10+3 is colour 3 of that band: 3 is plain,
			// 13 heng, and so on up to 63 addtime.
			tiles[band].setPiece(band * manager.colorcount + 3);
			tiles[band].addDaoju();
			print("prop", tiles[band]);
		}
		tiles[0].setSelect(true);
		tiles[2].setSelect(true);
		print("selected first", tiles[0]);
		print("selected second", tiles[2]);
		tiles[2].setSelect(false);
		tiles[2].resetIndex();
		print("deselected", tiles[2]);
		tiles[1].setPiece(0);
		print("emptied", tiles[1]);
		tiles[1].randomBorthPic();
		// Deselecting after the refill rebuilds the texture and overlays for the new piece.
		tiles[1].setSelect(false);
		print("refilled", tiles[1]);
	}

	private static void print(String label, Sprit tile) {
		String text = label + ": piece " + tile.getPiece() + " " + tile.getDj() + (tile.isDie() ? " dead" : "")
				+ ", selection " + tile.getIndex() + ", texture " + describe(tile);
		for (Sprite overlay : tile.getChildren()) {
			text += ", overlay z" + overlay.getZOrder() + " " + describe(overlay);
		}
		System.out.println(text);
	}

	private static String describe(Sprite node) {
		String text = node.getTexture().getName() + (node.getScale() != 1 ? " x" + node.getScale() : "");
		for (Action action : node.getActions()) {
			// Assumes every running action is a RepeatForever; any other kind throws here.
			text += " running " + ((RepeatForever) action).getOther().getClass().getSimpleName();
		}
		return text;
	}
}
