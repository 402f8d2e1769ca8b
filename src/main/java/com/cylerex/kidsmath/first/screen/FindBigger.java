/*
 * Runs a two-number comparison. Touching number button i passes i and a fresh show to the
 * inherited setOnShow and builds two tiles from randNum(i). Touching a tile copies its value into
 * focus_num, passes it to setOnShow, and places a large copy of the tile at the right edge with a
 * sign beside it. Touching that copy grades it against the larger tile, and touching objects plays
 * a sound for some show values. Nothing is drawn until sel_focus leaves -1.
 */
package com.cylerex.kidsmath.first.screen;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.cylerex.kidsmath.first.Assets;
import com.cylerex.kidsmath.first.CommonScreen;
import com.cylerex.kidsmath.first.Game;
import com.cylerex.kidsmath.first.OverlapTester;

/**
 * 比大小
 */
public class FindBigger extends CommonScreen {

	/**
	 * The two tile values from randNum(sel_focus), cloned; pos[t] is the value on
	 * randNumSprites[t].
	 */
	int[] pos = null;
	private int sel_focus = -1, show = MathUtils.random(15);
	private Sprite[] randNumSprites = null;
	private Sprite focusSprite = null, signSprite = null;
	/**
	 * Value of the last touched tile, or -1 before any; the focus copy shows this value.
	 */
	private int focus_num = -1;

	public FindBigger(Game game) {
		super(game);
		setBackground("farm2");
	}

	/**
	 * 加载相关数据到游戏中
	 */

	@Override
	public void setObjects() {
		ObjectsSp = new Sprite[16];
		for (int i = 0; i < ObjectsSp.length; i++) {
			ObjectsSp[i] = new Sprite(Assets.items2Reg[i]);
		}
	}

	/**
	 * 各要素的绘图
	 */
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

	/**
	 * 更新画面，可在此处做画面的逻辑判断和跳转控制
	 */
	@Override
	protected void setUpdate() {
		for (int i = 0; i < NumbersWSp.length; i++) {
			if (OverlapTester.pointInRectangle(NumbersWSp[i]
					.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
				// A new button clears the previous focus copy and sign, so only the new pair is
				// drawn.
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
					// The value passed to setOnShow switches from sel_focus to the touched tile's
					// value, with the same show index.
					focus_num = pos[t];
					setOnShow(focus_num, show, false);
					setFocusSprite(focus_num);
					setSignSprite();
					Assets.playSound(Assets.click1Sound);
					return;
				}
			}
		}

		// Grades the focus copy: with tiles 3 and 7, a focus_num of 7 is right and 3 is wrong;
		// with equal tiles either is right. The replacement is not resized, so x is recomputed
		// from its own width to keep it flush with the right edge.
		if (focusSprite != null
				&& OverlapTester.pointInRectangle(focusSprite
						.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
			if (focus_num != -1) {
				if (focus_num == getMax(pos[0], pos[1])) {
					focusSprite = new Sprite(NumbersGSp[focus_num]);
					Assets.playSound(Assets.rightSound);
				} else {
					focusSprite = new Sprite(NumbersRSp[focus_num]);
					Assets.playSound(Assets.errorSound);
				}
			}
			focusSprite.setPosition(wpw - focusSprite.getWidth(), wph
					- focusSprite.getHeight() - 80);
		} else if (OnShowSprites != null) {
			for (int k = 0; k < OnShowSprites.length; k++) {
				if (OverlapTester.pointInRectangle(OnShowSprites[k]
						.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
					switch (show) {
					case 4:
						Assets.playSound(Assets.duckSound);
						break;
					case 5:
						Assets.playSound(Assets.mujiSound);
						break;
					case 8:
						Assets.playSound(Assets.geziSound);
						break;
					case 9:
						Assets.playSound(Assets.yanziSound);
						break;
					case 10:
						Assets.playSound(Assets.elephantSound);
						break;
					case 11:
						Assets.playSound(Assets.foxSound);
						break;
					case 12:
						Assets.playSound(Assets.trainSound);
						break;
					case 13:
						Assets.playSound(Assets.shipSound);
						break;
					case 14:
						Assets.playSound(Assets.flySound);
						break;
					case 15:
						Assets.playSound(Assets.truckSound);
						break;
					}
					return;
				}
			}
		}
	}

	/**
	 * 双数比较函数
	 * 
	 * @param first
	 * @param second
	 * @return max.
	 */
	private int getMax(int first, int second) {
		// Returns second on a tie, which equals first, so either tile then counts as the larger.
		return (first <= second) ? second : first;
	}

	/**
	 * 随机多个数字精灵
	 * 
	 * @param num
	 */
	private void setRandNumSprites(int num) {
		// pos is cloned so it owns its array. The two tiles are placed 1.2 widths apart from x =
		// 0, with their top edge 80 below wph.
		clearRandNumSprites();
		randNumSprites = new Sprite[2];
		pos = randNum(num).clone();
		for (int t = 0; t < randNumSprites.length; t++) {
			randNumSprites[t] = NumbersBSp[pos[t]];
			randNumSprites[t].setPosition(t * 1.2f
					* randNumSprites[t].getWidth(), wph
					- randNumSprites[t].getHeight() - 80);
		}
	}

	/**
	 * 设定用户选择的数字精灵
	 * 
	 * @param num
	 */

	private void setFocusSprite(int num) {
		if (focusSprite != null)
			focusSprite = null;
		// Sized to wpw * 0.2 with its aspect kept and set flush to the right edge, so it fills the
		// last fifth of wpw.
		focusSprite = new Sprite(NumbersBSp[num]);
		focusSprite.setSize(wpw * 0.2f, wpw * 0.2f
				* focusSprite.getHeight() / focusSprite.getWidth());
		focusSprite.setPosition(wpw - focusSprite.getWidth(), wph
				- focusSprite.getHeight() - 80);
	}

	private void setSignSprite() {
		if (signSprite != null)
			signSprite = null;
		// Uses signReg[4], sized like the focus copy. Its left edge sits 2.1 widths in from wpw,
		// which leaves a gap of 0.1 width before the focus copy.
		signSprite = new Sprite(Assets.signReg[4]);
		signSprite.setSize(wpw * 0.2f, wpw * 0.2f * signSprite.getHeight()
				/ signSprite.getWidth());
		signSprite.setPosition(wpw - 2.1f * signSprite.getWidth(), wph
				- signSprite.getHeight() - 80);
	}

	/**
	 * 清除随机的数字
	 */
	private void clearRandNumSprites() {
		if (randNumSprites != null) {
			for (int i = 0; i < randNumSprites.length; i++) {
				randNumSprites[i] = null;
			}
			randNumSprites = null;
		}

	}

}
