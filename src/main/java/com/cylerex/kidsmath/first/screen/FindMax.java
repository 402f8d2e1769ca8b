/*
 * Runs a pick-the-largest exercise over three numbers. Touching number button i passes i and a
 * fresh show to the inherited setOnShow and builds three tiles from randNum(i). Touching a tile
 * stores its value in focus_num, passes it to setOnShow, and places a large copy at the right edge
 * with a sign to its left. Touching the copy marks it right when its value is the largest of the
 * three. Touching objects plays no sound here, and renderOverride draws nothing until a button is
 * touched.
 */
package com.cylerex.kidsmath.first.screen;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.cylerex.kidsmath.first.Assets;
import com.cylerex.kidsmath.first.CommonScreen;
import com.cylerex.kidsmath.first.Game;
import com.cylerex.kidsmath.first.OverlapTester;

public class FindMax extends CommonScreen {

	/**
	 * The three tile values, cloned from randNum; pos[t] is the value on randNumSprites[t], and
	 * getMax(pos) is the right answer.
	 */
	int[] pos = null;
	private int sel_focus = -1, show = MathUtils.random(15);
	private Sprite[] randNumSprites = null;
	private Sprite focusSprite = null, signSprite = null;
	private int focus_num = -1;
	private boolean enableSounds;

	public FindMax(Game game) {
		super(game);
		setBackground("farm2");
		enableSounds = false;
	}

	@Override
	public void setObjects() {
		ObjectsSp = new Sprite[16];
		for (int i = 0; i < ObjectsSp.length; i++) {
			ObjectsSp[i] = new Sprite(Assets.items3Reg[i]);
		}
		setBackground("farm2");
	}

	@Override
	protected void renderOverride() {
		if (sel_focus > -1) {
			if (randNumSprites != null) {
				for (int n = 0; n < randNumSprites.length; n++) {
					randNumSprites[n].draw(batcher);
				}
			}
			if (OnShowSprites != null) {
				for (int t = 0; t < OnShowSprites.length; t++) {
					OnShowSprites[t].draw(batcher);
				}
			}
			if (focusSprite != null)
				focusSprite.draw(batcher);
			if (signSprite != null)
				signSprite.draw(batcher);
		}
	}

	@Override
	protected void setUpdate() {
		for (int i = 0; i < NumbersWSp.length; i++) {
			if (OverlapTester.pointInRectangle(NumbersWSp[i]
					.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
				sel_focus = i;
				show = MathUtils.random(15);
				setOnShow(sel_focus, show, false);
				setRandNumSprites(sel_focus);
				focusSprite = null;
				signSprite = null;
				Assets.playSound(Assets.click1Sound);
				return;
			}
		}

		if (randNumSprites != null) {
			for (int t = 0; t < randNumSprites.length; t++) {
				if (OverlapTester.pointInRectangle(randNumSprites[t]
						.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
					// Later setOnShow calls use the touched tile's value with the same show index.
					focus_num = pos[t];
					setOnShow(focus_num, show, false);
					setFocusSprite(focus_num);
					setSignSprite();
					Assets.playSound(Assets.click1Sound);
					return;
				}
			}
		}

		if (focusSprite != null
				&& OverlapTester.pointInRectangle(focusSprite
						.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
			if (focus_num != -1) {
				// With pos {2, 8, 5}, a focus_num of 8 is right; if the largest value appears
				// twice, a tile holding either copy counts.
				if (focus_num == getMax(pos)) {
					focusSprite = new Sprite(NumbersGSp[focus_num]);
					Assets.playSound(Assets.rightSound);
				} else {
					focusSprite = new Sprite(NumbersRSp[focus_num]);
					Assets.playSound(Assets.errorSound);
				}
			}
			focusSprite.setPosition(wpw - focusSprite.getWidth(), wph
					- focusSprite.getHeight() - 80);
		}
	}

	/**
	 * A linear scan seeded with num[0], so num needs at least one element; repeated maxima give
	 * the same value.
	 */
	private int getMax(int[] num) {
		int max = num[0];
		for (int i = 0; i < num.length; i++) {
			if (num[i] > max)
				max = num[i];
		}
		return max;
	}

	/**
	 * Tiles are sized to wpw * 0.2 and placed at x = t * w, so they fill the first three fifths of
	 * wpw: 0, 0.2wpw and 0.4wpw.
	 */
	private void setRandNumSprites(int num) {
		clearRandNumSprites();
		randNumSprites = new Sprite[3];
		pos = randNum(num).clone();
		for (int t = 0; t < randNumSprites.length; t++) {
			randNumSprites[t] = new Sprite(NumbersBSp[pos[t]]);
			randNumSprites[t].setSize(wpw * 0.2f, wpw * 0.2f
					* randNumSprites[t].getHeight() / randNumSprites[t].getWidth());
			randNumSprites[t].setPosition(t * 1.0f
					* randNumSprites[t].getWidth(), wph
					- NumbersBSp[t].getHeight() - 80);
		}
	}

	private void clearRandNumSprites() {
		if (randNumSprites != null) {
			for (int i = 0; i < randNumSprites.length; i++) {
				randNumSprites[i] = null;
			}
			randNumSprites = null;
		}
	}

	/**
	 * Builds the large copy of the touched tile, wpw * 0.2 wide and flush to the right edge, so it
	 * fills the last fifth of wpw.
	 */
	private void setFocusSprite(int num) {
		if (focusSprite != null)
			focusSprite = null;
		focusSprite = new Sprite(NumbersBSp[num]);
		focusSprite.setSize(wpw * 0.2f, wpw * 0.2f
				* focusSprite.getHeight() / focusSprite.getWidth());
		focusSprite.setPosition(wpw - focusSprite.getWidth(), wph
				- focusSprite.getHeight() - 80);
	}

	/**
	 * Placed at wpw - 2w = 0.6wpw, the fourth fifth, so the tiles, sign and focus copy together
	 * span the five fifths of wpw.
	 */
	private void setSignSprite() {
		if (signSprite != null)
			signSprite = null;
		signSprite = new Sprite(Assets.signReg[4]);
		signSprite.setSize(wpw * 0.2f, wpw * 0.2f * signSprite.getHeight()
				/ signSprite.getWidth());
		signSprite.setPosition(wpw - 2 * signSprite.getWidth(), wph
				- signSprite.getHeight() - 80);
	}
}
