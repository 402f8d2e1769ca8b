/*
 * Runs a counting exercise: touching number button i passes i and show to the inherited setOnShow
 * and builds three answer tiles from randNum(i). A tile is then touched and graded against i.
 * sel_focus stays -1 until a button is touched, and renderOverride draws nothing before then.
 * enableSounds gates the object sounds: it is set when a button is touched and cleared after a
 * right answer.
 */
package com.cylerex.kidsmath.first.screen;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.cylerex.kidsmath.first.Assets;
import com.cylerex.kidsmath.first.CommonScreen;
import com.cylerex.kidsmath.first.Game;
import com.cylerex.kidsmath.first.OverlapTester;

public class Count extends CommonScreen {

	int[] pos = null;
	/**
	 * Index 0 to 15 into ObjectsSp; it picks the object sprites and which sound a touch on them
	 * plays.
	 */
	private int show = MathUtils.random(15);
	private int sel_focus = -1;
	public Sprite[] randNumSprites = null;
	private boolean enableSounds;

	public Count(Game game) {
		super(game);
		setBackground("farm3");
		enableSounds = false;
	}

	@Override
	public void setObjects() {
		ObjectsSp = new Sprite[16];
		for (int i = 0; i < ObjectsSp.length; i++) {
			ObjectsSp[i] = new Sprite(Assets.items1Reg[i]);
		}
	}

	@Override
	protected void renderOverride() {
		if (sel_focus > -1) {
			for (int t = 0; t < OnShowSprites.length; t++) {
				OnShowSprites[t].draw(batcher);
			}
			if (randNumSprites != null) {
				for (int n = 0; n < randNumSprites.length; n++) {
					randNumSprites[n].draw(batcher);
				}
			}
		}

	}

	/**
	 * pos is cloned so it owns its array. x = (wpw - w) / 2 + (t - 1) * 1.2w sets tile 1 at that
	 * offset and tiles 0 and 2 1.2 widths to either side; each tile's top edge is 80 below wph.
	 */
	private void setRandNumSprites(int num) {
		clearRandNumSprites();
		randNumSprites = new Sprite[3];
		pos = randNum(num).clone();
		for (int t = 0; t < randNumSprites.length; t++) {
			randNumSprites[t] = new Sprite(NumbersBSp[pos[t]]);
			randNumSprites[t]
					.setPosition(
							(wpw - randNumSprites[t].getWidth()) / 2
									+ (t - 1) * 1.2f
									* randNumSprites[t].getWidth(), wph
									- randNumSprites[t].getHeight() - 80);
		}
	}

	@Override
	public void dispose() {
		// Clears the tiles after the inherited cleanup.
		super.dispose();
		clearRandNumSprites();
	}

	private void clearRandNumSprites() {
		if (randNumSprites != null) {
			for (int i = 0; i < randNumSprites.length; i++) {
				randNumSprites[i] = null;
			}
		}
		randNumSprites = null;
	}

	@Override
	protected void setUpdate() {
		// Checks buttons, then tiles, then objects; the first hit returns.
		for (int i = 0; i < NumbersWSp.length; i++) {

			if (OverlapTester.pointInRectangle(NumbersWSp[i]
					.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
				sel_focus = i;
				setOnShow(sel_focus, show, true);
				setRandNumSprites(sel_focus);
				enableSounds = true;
				Assets.playSound(Assets.click1Sound);
				return;
			}
		}

		if (randNumSprites != null) {
			for (int n = 0; n < randNumSprites.length; n++) {
				if (OverlapTester.pointInRectangle(randNumSprites[n]
						.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
					// A tile is right when its value equals sel_focus. show is re-rolled for the
					// next button touch, and because it no longer matches the objects drawn,
					// enableSounds is cleared so touching them stays silent. Either replacement
					// sprite is put back in tile n's slot.
					if (sel_focus == pos[n]) {
						show = MathUtils.random(15);
						enableSounds = false;
						randNumSprites[n] = new Sprite(NumbersGSp[pos[n]]);
						Assets.playSound(Assets.rightSound);
					} else {
						randNumSprites[n] = new Sprite(NumbersRSp[pos[n]]);
						Assets.playSound(Assets.errorSound);
					}
					randNumSprites[n].setPosition((wpw - randNumSprites[n]
							.getWidth()) / 2 + (n - 1) * 1.2f
							* randNumSprites[n].getWidth(), wph
							- randNumSprites[n].getHeight() - 80);
					return;
				}
			}
		}

		if (enableSounds) {
			for (int k = 0; k < OnShowSprites.length; k++) {
				if (OverlapTester.pointInRectangle(OnShowSprites[k]
						.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
					// Only show values 8 to 11 and 13 to 15 have a sound; any other value plays
					// nothing, but the touch still returns.
					switch (show) {
					case 8:
						Assets.playSound(Assets.smalldogSound);
						break;
					case 9:
						Assets.playSound(Assets.duckSound);
						break;
					case 10:
						Assets.playSound(Assets.chickSound);
						break;
					case 11:
						Assets.playSound(Assets.smallcatSound);
						break;
					case 13:
						Assets.playSound(Assets.gongjiSound);
						break;
					case 14:
						Assets.playSound(Assets.mujiSound);
						break;
					case 15:
						Assets.playSound(Assets.geziSound);
						break;
					}
					return;
				}
			}
		}
	}
}
