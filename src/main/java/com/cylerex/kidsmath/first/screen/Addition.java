/*
 * Runs an addition exercise: two addends whose sum never exceeds 9 are drawn in a row with sign
 * sprites, and three answer tiles sit below that row. The constructor builds the problem, then the
 * signs, then the tiles, because setFocusSprite reads rand_num[2], which setRandNumSprites fills.
 * setUpdate tests touches group by group and returns on the first hit. A number button starts a
 * new problem from that addend, an addend or the middle sign shows that many objects, the last
 * sign rolls a fresh random problem, and an answer tile is marked right or wrong. renderOverride
 * draws the addends, signs, objects and tiles in that order.
 */
package com.cylerex.kidsmath.first.screen;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.cylerex.kidsmath.first.Assets;
import com.cylerex.kidsmath.first.CommonScreen;
import com.cylerex.kidsmath.first.Game;
import com.cylerex.kidsmath.first.OverlapTester;

public class Addition extends CommonScreen {
	private Sprite[] signSprites;
	/**
	 * Values shown on the three answer tiles, cloned from randNum(rand_num[2]); pos[k] is the
	 * number on focusSprite[k].
	 */
	int[] pos = null;
	/**
	 * sel_focus is the index of the last touched number button; show indexes the 16 ObjectsSp
	 * sprites (MathUtils.random(15) gives 0 to 15 inclusive) and is re-rolled for every new
	 * problem.
	 */
	private int sel_focus = -1, show = MathUtils.random(15);
	///算式加数的数组
	private Sprite[] randNumSprites = null;
	///选择项的精灵
	private Sprite[] focusSprite = null;
	private int focus_num = -1;
	/**
	 * Slots 0 and 1 are the addends and slot 2 their sum; setUpdate indexes slots 0 and 1 by
	 * addend tile index, so they must stay in step with randNumSprites.
	 */
	private int[] rand_num = new int[3];

	public Addition(Game game) {
		super(game);
		setBackground("farm2");
		setRandNumSprites(true);
		setSignSprites();
		setFocusSprite(rand_num[2]);
	}

	@Override
	public void setObjects() {
		ObjectsSp = new Sprite[16];
		for (int i = 0; i < ObjectsSp.length; i++) {
			ObjectsSp[i] = new Sprite(Assets.items4Reg[i]);
		}
	}

	@Override
	protected void renderOverride() {
		if (randNumSprites != null) {
			for (int n = 0; n < randNumSprites.length; n++) {
				randNumSprites[n].draw(batcher);
			}
		}
		if (signSprites != null) {
			for (int m = 0; m < signSprites.length; m++) {
				signSprites[m].draw(batcher);
			}
		}
		if (OnShowSprites != null) {
			for (int t = 0; t < OnShowSprites.length; t++) {
				OnShowSprites[t].draw(batcher);
			}
		}
		if (focusSprite != null) {
			for (int k = 0; k < focusSprite.length; k++) {
				focusSprite[k].draw(batcher);
			}
		}
	}

	@Override
	protected void setUpdate() {
		// A number button makes its index the first addend; the tiles are rebuilt after
		// setRandNumSprites because they read the new sum.
		for (int i = 0; i < NumbersWSp.length; i++) {
			if (OverlapTester.pointInRectangle(NumbersWSp[i]
					.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
				sel_focus = i;
				show = MathUtils.random(15);
				setRandNumSprites(false);
				setFocusSprite(rand_num[2]);
				Assets.playSound(Assets.click1Sound);
				return;
			}
		}
		// Touching addend t shows rand_num[t] objects, e.g. 4 objects for the first addend of 4 +
		// 3.
		for (int t = 0; t < randNumSprites.length; t++) {
			if (OverlapTester.pointInRectangle(randNumSprites[t]
					.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
				setOnShow(rand_num[t], show);
				Assets.playSound(Assets.click1Sound);
				return;
			}
		}
		// signSprites[1] shows the sum as objects; signSprites[2] replaces the problem with a
		// random one and plays click2Sound instead of click1Sound.
		if (signSprites != null) {
			if (OverlapTester.pointInRectangle(signSprites[1]
					.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
				setOnShow(rand_num[2], show);
				return;
			}
			if (OverlapTester.pointInRectangle(signSprites[2]
					.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
				show = MathUtils.random(15);
				setRandNumSprites(true);
				setFocusSprite(rand_num[2]);
				Assets.playSound(Assets.click2Sound);
				return;
			}
		}
		if (focusSprite != null) {
			for (int k = 0; k < focusSprite.length; k++) {
				if (OverlapTester.pointInRectangle(focusSprite[k]
						.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
					// A tile is right when its value equals the sum. The replacement sprite is not
					// passed through setSize, so its slot position is computed from its own width
					// and height.
					if (rand_num[2] == pos[k]) {
						focusSprite[k] = new Sprite(NumbersGSp[rand_num[2]]);
						Assets.playSound(Assets.rightSound);
					} else {
						focusSprite[k] = new Sprite(NumbersRSp[pos[k]]);
						Assets.playSound(Assets.errorSound);
					}
					focusSprite[k].setPosition(
							(k - 1) * 1.05f * focusSprite[k].getWidth()
									+ (wpw - focusSprite[k].getWidth()) / 2,
							wph - focusSprite[k].getHeight() - 80 - 100);
					return;
				}
			}
		}
	}

	/**
	 * Replaces the object sprites with num copies of ObjectsSp[show], each wpw/4 wide with its
	 * aspect kept, filled in rows of three from the top: indices 0-2 at y = 3h, 3-5 at 2h, and 6
	 * and up at h. Index 7, for example, lands at x = 1 * w, y = h. A num of 0 gives an empty
	 * array that draws nothing, and every num passed here is at most 9, so three rows suffice.
	 */
	private void setOnShow(int num, int show) {
		clearOnShowSprites();
		OnShowSprites = new Sprite[num];
		float len = OnShowSprites.length;
		for (int i = 0; i < len; i++) {
			OnShowSprites[i] = new Sprite(ObjectsSp[show]);
			OnShowSprites[i].setSize(
					wpw / 4,
					(wpw / 4 * OnShowSprites[i].getHeight())
							/ OnShowSprites[i].getWidth());
			if (i < 3) {
				OnShowSprites[i].setPosition(i * OnShowSprites[i].getWidth(),
						3 * OnShowSprites[i].getHeight());
			} else if (i < 6) {
				OnShowSprites[i].setPosition(
						(i - 3) * OnShowSprites[i].getWidth(),
						2 * OnShowSprites[i].getHeight());
			} else {
				OnShowSprites[i].setPosition(
						(i - 6) * OnShowSprites[i].getWidth(),
						OnShowSprites[i].getHeight());
			}
		}
	}

	/**
	 * Each sign is wpw * 0.2 wide with its aspect kept, and the signs take slots 1, 3 and 4 of the
	 * equation row, whose top edge is 80 below wph. The addends take slots 0 and 2, giving addend,
	 * sign, addend, sign, sign.
	 */
	private void setSignSprites() {
		clearSignSprites();
		signSprites = new Sprite[3];
		for (int i = 0; i < signSprites.length; i++) {
			signSprites[i] = new Sprite(Assets.signReg[i]);
			signSprites[i].setSize(wpw * 0.2f, wpw * 0.2f
					* signSprites[i].getHeight() / signSprites[i].getWidth());
		}
		signSprites[0].setPosition(1 * signSprites[0].getWidth(), wph
				- signSprites[0].getHeight() - 80);
		signSprites[1].setPosition(3 * signSprites[1].getWidth(), wph
				- signSprites[1].getHeight() - 80);
		signSprites[2].setPosition(4 * signSprites[2].getWidth(), wph
				- signSprites[2].getHeight() - 80);
	}

	private void clearSignSprites() {
		if (signSprites != null) {
			for (int i = 0; i < signSprites.length; i++) {
				signSprites[i] = null;
			}
			signSprites = null;
		}
	}

	/**
	 * With rand true the first addend is random in 0..9; otherwise it is sel_focus. The second is
	 * drawn from 0 to 9 minus the first, so the sum stays at most 9: a first addend of 6 allows 0
	 * to 3, for sums 6 to 9.
	 */
	private void setRandNumSprites(boolean rand) {
		clearRandNum();
		randNumSprites = new Sprite[2];
		if (rand) {
			rand_num[0] = MathUtils.random(9);
			rand_num[1] = MathUtils.random(0, 9 - rand_num[0]);
			rand_num[2] = rand_num[0] + rand_num[1];
		} else {
			rand_num[0] = sel_focus;
			rand_num[1] = MathUtils.random(0, 9 - rand_num[0]);
			rand_num[2] = rand_num[0] + rand_num[1];
		}
		randNumSprites[0] = new Sprite(NumbersBSp[rand_num[0]]);
		randNumSprites[1] = new Sprite(NumbersBSp[rand_num[1]]);
		randNumSprites[0].setPosition(0 * randNumSprites[0].getWidth(), wph
				- randNumSprites[0].getHeight() - 80);
		randNumSprites[1].setPosition(2 * randNumSprites[1].getWidth(), wph
				- randNumSprites[1].getHeight() - 80);
	}

	private void clearRandNum() {
		if (randNumSprites != null) {
			for (int i = 0; i < randNumSprites.length; i++) {
				randNumSprites[i] = null;
			}
			randNumSprites = null;
		}
	}

	/**
	 * Tiles are sized like the signs. x = (t - 1) * 1.05w + (wpw - w) / 2 puts tile 1 at that
	 * offset and tiles 0 and 2 one width plus 5% to either side; y places them 100 below the
	 * equation row.
	 */
	private void setFocusSprite(int num) {
		clearFocusSprites();
		focusSprite = new Sprite[3];
		pos = randNum(num).clone();
		for (int t = 0; t < focusSprite.length; t++) {
			focusSprite[t] = new Sprite(NumbersBSp[pos[t]]);
			focusSprite[t].setSize(wpw * 0.2f, wpw * 0.2f
					* focusSprite[t].getHeight() / focusSprite[t].getWidth());
			focusSprite[t].setPosition(
					(t - 1) * 1.05f * focusSprite[t].getWidth()
							+ (wpw - focusSprite[t].getWidth()) / 2, wph
							- focusSprite[t].getHeight() - 80 - 100);
		}

	}

	private void clearFocusSprites() {
		if (focusSprite != null) {
			for (int i = 0; i < focusSprite.length; i++) {
				focusSprite[i] = null;
			}
			focusSprite = null;
		}
	}
}
