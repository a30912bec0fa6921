/*
 * Draws one board tile whose integer piece encodes both its color and its prop type: 0 means
 * empty, and each band of colorcount values above that selects a Daoju through getDj, while
 * getPicBaseId folds piece into 1..colorcount to pick the texture. setPiece records whether the
 * value changed; setSelect then either adds a highlight and records selection order from the
 * static GameManager.selectCount, or on deselect redraws the base texture and prop overlay through
 * addDaoju. colorcount is static and is refreshed from GameManager in the static getPicBaseId, so
 * every tile shares it.
 */
package com.game.tongseshu;

import com.game.tongseshu.GameManager.Daoju;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Sprit extends Sprite {

	private int piece;// 图片序列号
	private int id;
	GameManager g;
	private boolean isSelect, isRefresh, isdie;
	private int row;
	private int col;

	private int selectIndex;// 选择的时候选择的先后顺序 0未选 1 2 3...
	private int background;// 背景效果
	float boxlength;
	/**
	 * Shared by all tiles; getDj and the instance getPicBaseId rely on it having been refreshed by
	 * the static getPicBaseId(color, pgm).
	 */
	static int colorcount = 10;

	protected Sprit(int color) {
		super(color);
		autoRelease(true);
	}

	/**
	 * The texture comes from pictures indexed by getPicBaseId(color, pgm), which also updates the
	 * static colorcount before any other use.
	 */
	protected Sprit(int color, Texture2D image, GameManager pgm) {
		super(PubTexture2D.make(PubTextureManager.pictures[getPicBaseId(color, pgm)]));

		g = pgm;
		autoRelease(true);
	}

	protected Sprit(Texture2D image) {
		super(image);
		autoRelease(true);
	}

	protected Sprit(Texture2D image, WYRect wyrect) {
		super(image, wyrect);
		autoRelease(true);
	}

	/**
	 * Folds a value into 1..colorcount with 0 kept as 0: with colorcount 10, color 23 gives 3, 20
	 * gives 10 rather than 0, and 0 gives 0.
	 */
	private static int getPicBaseId(int color, GameManager pgm) {
		colorcount = pgm.colorcount;
		int b = color % colorcount;
		return color == 0 ? 0 : (b == 0 ? colorcount : b);

	}

	public void addDaoju() {
		// Clears earlier overlays first so repeated calls do not stack stars on the tile.
		removeAllChildren(true);
		switch (getDj().getIndex()) {
		case 2:// 这是横行刷新的类型
		{
			Sprite star = Sprite.make(PubTexture2D
					.make(PubTextureManager.pic_action));
			star.setPosition(boxlength / 2, boxlength / 2);
			star.setContentSize(boxlength, boxlength);
			star.setAutoFit(true);
			star.autoRelease();
			addChild(star, -1);
			// A star behind the tile (z -1) rotates 180 degrees per second forever, and the tile
			// texture switches to the row-clear variant of its color.
			RotateBy rotate = (RotateBy) RotateBy.make(1, 180).autoRelease();

			star.runAction(RepeatForever.make(rotate)
					.autoRelease());
			this.setTexture(PubTexture2D
					.make(PubTextureManager.heng_pictures[getPicBaseId()]));
		}
			break;
		case 3:// 这是竖刷新的类型
		{
			Sprite star = Sprite.make(PubTexture2D
					.make(PubTextureManager.pic_action));
			star.setPosition(boxlength / 2, boxlength / 2);
			star.setContentSize(boxlength, boxlength);
			star.setAutoFit(true);
			star.autoRelease();
			addChild(star, -1);
			RotateBy rotate = (RotateBy) RotateBy.make(1, 180).autoRelease();

			star.runAction(RepeatForever.make(rotate)
					.autoRelease());
			this.setTexture(PubTexture2D
					.make(PubTextureManager.su_pictures[getPicBaseId()]));
		}
			break;
		case 4:// 这是冰冻类型
		{

			Sprite star = Sprite.make(PubTexture2D
					.make(PubTextureManager.bingdong));
			star.setContentSize(boxlength, boxlength);
			star.setPosition(boxlength / 2, boxlength / 2);
			star.setAutoFit(true);
			star.autoRelease();
			addChild(star);
		}
			break;
		case 5:// 这是十刷新类型
		{
			Sprite star = Sprite.make(PubTexture2D
					.make(PubTextureManager.pic_action));
			star.setPosition(boxlength / 2, boxlength / 2);
			star.setContentSize(boxlength, boxlength);
			star.setAutoFit(true);
			star.autoRelease();
			addChild(star, -1);

			// Star pulses by scaling up 1.2 times over one second and then back through the
			// reverse action, repeated forever.
			ScaleBy sb1 = (ScaleBy) ScaleBy.make(1, 1.2f).autoRelease();
			ScaleBy sb2 = (ScaleBy) sb1.reverse().autoRelease();

			star.runAction(RepeatForever.make(
					(Sequence) Sequence.make(sb1, sb2)
							.autoRelease()).autoRelease());

			this.setTexture(PubTexture2D
					.make(PubTextureManager.shi_pictures[getPicBaseId()]));
		}
			break;
		case 6:// 这是同消类型

			// 定义一个这样的动画
			if (aMagic == null) {
				// Built once per tile and reused on later calls; five frames of 0.16 s each.
				aMagic = new Animation(0, 0.08f);
				aMagic.addFrame(0.16f, PubTexture2D.make("pic_magic"));
				aMagic.addFrame(0.16f, PubTexture2D.make("pic_magic_1"));
				aMagic.addFrame(0.16f, PubTexture2D.make("pic_magic_2"));
				aMagic.addFrame(0.16f, PubTexture2D.make("pic_magic_3"));
				aMagic.addFrame(0.16f, PubTexture2D.make("pic_magic_4"));
			}

			// 让Sprite对象用最开始的那张图做底，以便大小默认为它的大小
			this.setTexture(PubTexture2D.make(PubTextureManager.pic_magic));

			// 然后运行这些Action
			this.runAction(RepeatForever.make(
					(Animate) Animate.make(aMagic).autoRelease()).autoRelease());
			break;
		case 7:
		{
			Sprite star = Sprite.make(PubTexture2D
					.make("pic_time"));
			star.setPosition(boxlength / 2, boxlength / 2);
			star.setScale(0.5f);
			star.autoRelease();
			addChild(star);
		}

			break;
		}

	}

	Animation aMagic;

	public int getCol() {
		return col;
	}

	public Daoju getDj() {
		Daoju dj;
		// Bands of colorcount: with colorcount 10, pieces 1..10 are normal, 11..20 heng, 21..30
		// su, 31..40 ice, 41..50 shi, 51..60 samecolor and 61 or more addtime; 20 is heng because
		// the tests are strictly greater.
		if (getPiece() > colorcount * 6) {
			dj = Daoju.addtime;
		} else if (getPiece() > colorcount * 5) {
			dj = Daoju.samecolor;
		} else if (getPiece() > colorcount * 4) {
			dj = Daoju.shi;
		} else if (getPiece() > colorcount * 3) {
			dj = Daoju.ice;
		} else if (getPiece() > colorcount * 2) {
			dj = Daoju.su;
		} else if (getPiece() > colorcount * 1) {
			dj = Daoju.heng;
		} else {
			dj = Daoju.normal;
		}
		return dj;
	}

	public int getId() {
		return this.id;
	}

	int getIndex() {
		return selectIndex;
	}

	public int getPicBaseId() {
		int b = piece % colorcount;
		return piece == 0 ? 0 : (b == 0 ? colorcount : b);
	}

	public int getPiece() {
		return this.piece;
	}

	public int getRow() {
		return row;
	}

	/**
	 * True after setPiece(0) and also whenever piece is 0.
	 */
	public boolean isDie() {
		return isdie || piece == 0;
	}

	public boolean isMagic() {
		return getDj() == Daoju.samecolor;
	}

	public boolean isSelect() {
		return this.isSelect;
	}

	public void randomBorthPic() {
		setPiece(g.prucdureElement());
	}

	void resetIndex() {
		selectIndex = 0;
	}

	public void setBackground(int background) {
		this.background = background;
	}

	public void setBox(float lengh) {
		boxlength = lengh;
	}

	public void setCol(int col) {
		this.col = col;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPiece(int piece) {

		// Remembers whether the value changed, so the next setSelect(false) redraws even if the
		// tile was not selected.
		if (this.piece != piece) {
			isRefresh = true;
		} else {
			isRefresh = false;
		}

		this.piece = piece;

		if (piece != 0) {
			isdie = false;
		} else {
			isdie = true;
		}
	}

	public void setRow(int row) {
		this.row = row;
	}

	public void setSelect(boolean isSelect) {
		if (isSelect) {

			// Increments the shared counter first, so this tile's selectIndex is its 1-based
			// position in the selection order, e.g. the third tile chosen gets 3.
			GameManager.selectCount++;
			updateIndex();
			Sprite star = Sprite.make(PubTexture2D
					.make(PubTextureManager.selectPic));

			star.setPosition(boxlength / 2, boxlength / 2);
			star.setContentSize(boxlength, boxlength);
			star.setAutoFit(true);
			star.autoRelease();
			// Highlight drawn above the tile (z 1) while the tile itself pulses between two scales
			// forever.
			addChild(star, 1);

			ScaleTo sb1 = (ScaleTo) ScaleTo.make(0.5f, 1, 1.1f).autoRelease();
			ScaleTo sb2 = (ScaleTo) sb1.reverse().autoRelease();
			runAction(RepeatForever.make(
					(Sequence) Sequence.make(sb1, sb2).autoRelease())
					.autoRelease());
		} else {
			// A changed piece forces a full redraw and then clears isRefresh so the following
			// deselect does not redraw again; otherwise the redraw only happens when the tile was
			// selected.
			if (isRefresh) {
				this.cleanup();
				this.removeAllChildren(true);
				this.setTexture(PubTexture2D
						.make(PubTextureManager.pictures[getPicBaseId()]));
				addDaoju();
				isRefresh = false;
			} else {
				if (this.isSelect != isSelect) {
					this.cleanup();
					this.removeAllChildren(true);
					this.setTexture(PubTexture2D
							.make(PubTextureManager.pictures[getPicBaseId()]));
					addDaoju();
				}

			}
		}
		this.isSelect = isSelect;
	}

	/**
	 * Column first, e.g. col 3 and row 5 give "3,5".
	 */
	public String toXy() {
		return col + "," + row;
	}

	void updateIndex() {
		selectIndex = GameManager.selectCount;
	}
}
