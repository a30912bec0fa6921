/*
 * Builds tiles on stubbed engine classes that only record textures, children with their z, actions
 * and scale, then reads that state back. With colorcount 10, piece 13 is heng colour 3, and each
 * further ten pieces is the next prop band. setUp zeroes the static selection counter, so
 * numbering starts at 1 in every test.
 */
package com.game.tongseshu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import com.game.tongseshu.GameManager.Daoju;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Sprite;

import org.junit.Before;
import org.junit.Test;

public class SpritTest {

	private GameManager manager;

	@Before
	public void setUp() {
		manager = new GameManager();
		GameManager.selectCount = 0;
	}

	private Sprit tile(int piece) {
		Sprit tile = new Sprit(piece, null, manager);
		tile.setPiece(piece);
		tile.addDaoju();
		return tile;
	}

	private static String texture(Sprite node) {
		return node.getTexture().getName();
	}

	private static Class<?> repeated(Sprite node) {
		return ((RepeatForever) node.getActions().get(0)).getOther().getClass();
	}

	/** The tile has exactly one overlay, with this texture and z. */
	private static Sprite overlay(Sprit tile, String texture, int z) {
		assertEquals(1, tile.getChildren().size());
		Sprite overlay = tile.getChildren().get(0);
		assertEquals(texture, texture(overlay));
		assertEquals(z, overlay.getZOrder());
		return overlay;
	}

	@Test
	public void newTileShowsItsColourPicture() {
		assertEquals(PubTextureManager.pictures[3], texture(new Sprit(3, null, manager)));
	}

	@Test
	public void newTileUsesItsManagersColorcount() {
		manager.colorcount = 5;
		// Piece 7 with 5 colours wraps to colour 2, since (7-1)%5+1 = 2; so the constructor reads
		// the manager's count, not a fixed 10.
		assertEquals(PubTextureManager.pictures[2], texture(new Sprit(7, null, manager)));
	}

	@Test
	public void bandEdgeBetweenHengAndSu() {
		Sprit tile = new Sprit(1, null, manager);
		// 20 is heng's last piece, colour 10. One more crosses into su at colour 1, so each band
		// holds colorcount pieces.
		tile.setPiece(20);
		assertEquals(Daoju.heng, tile.getDj());
		assertEquals(10, tile.getPicBaseId());
		tile.setPiece(21);
		assertEquals(Daoju.su, tile.getDj());
		assertEquals(1, tile.getPicBaseId());
	}

	@Test
	public void addDaojuShowsEachPropTypeWithoutStacking() {
		Sprit heng = tile(13);
		// A second addDaoju call; overlay still finds exactly one child, so the props don't stack.
		heng.addDaoju();
		// The heng and su overlays sit at z -1, behind the tile, and spin with a repeating
		// RotateBy, while the tile itself takes the banded picture.
		assertEquals(RotateBy.class, repeated(overlay(heng, PubTextureManager.pic_action, -1)));
		assertEquals(PubTextureManager.heng_pictures[3], texture(heng));
		Sprit su = tile(23);
		assertEquals(RotateBy.class, repeated(overlay(su, PubTextureManager.pic_action, -1)));
		assertEquals(PubTextureManager.su_pictures[3], texture(su));
		overlay(tile(33), PubTextureManager.bingdong, 0);
		Sprit shi = tile(43);
		assertEquals(Sequence.class, repeated(overlay(shi, PubTextureManager.pic_action, -1)));
		assertEquals(PubTextureManager.shi_pictures[3], texture(shi));
		Sprit magic = tile(53);
		// samecolor swaps the tile's own texture for pic_magic, animated over 5 frames.
		assertTrue(magic.isMagic());
		assertEquals(PubTextureManager.pic_magic, texture(magic));
		assertEquals(5, ((Animate) ((RepeatForever) magic.getActions().get(0)).getOther()).getAnimation().getFrames().size());
		// addtime's overlay is the literal pic_time at half scale, not a PubTextureManager name.
		assertEquals(0.5f, overlay(tile(63), "pic_time", 0).getScale(), 0);
		Sprit normal = tile(3);
		assertTrue(normal.getChildren().isEmpty());
		assertEquals(PubTextureManager.pictures[3], texture(normal));
	}

	@Test
	public void selectNumbersTilesInOrderAndDeselectRebuildsThem() {
		Sprit first = tile(3);
		Sprit second = tile(13);
		first.setSelect(true);
		second.setSelect(true);
		// The numbers follow call order, through the static counter.
		assertEquals(1, first.getIndex());
		assertEquals(2, second.getIndex());
		// The selected tile gets a selection overlay above it at z 1, and it starts a repeating
		// Sequence of its own.
		overlay(first, PubTextureManager.selectPic, 1);
		assertEquals(Sequence.class, repeated(first));

		second.setPiece(24);
		// The piece changed to su colour 4 before deselecting. So the deselect must stop every
		// action and rebuild the texture and overlay from the new piece.
		second.setSelect(false);
		assertTrue(second.getActions().isEmpty());
		assertEquals(PubTextureManager.su_pictures[4], texture(second));
		overlay(second, PubTextureManager.pic_action, -1);
		second.resetIndex();
		assertEquals(0, second.getIndex());
	}

	@Test
	public void emptiedTileIsDeadUntilRefilledWithAPlainColour() {
		Sprit tile = tile(13);
		tile.setPiece(0);
		assertTrue(tile.isDie());
		Set<Integer> expected = new HashSet<Integer>();
		Set<Integer> seen = new HashSet<Integer>();
		// With 10 colours, 200 draws miss a given colour with a chance of 0.9^200, about 7e-10
		// each. The set equality also proves that no refill is 0 or a prop piece above colorcount.
		for (int i = 0; i < 200; i++) {
			expected.add(i % manager.colorcount + 1);
			tile.randomBorthPic();
			assertFalse(tile.isDie());
			seen.add(tile.getPiece());
		}
		assertEquals(expected, seen);
	}
}
