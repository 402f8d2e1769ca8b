/*
 * Runs a subtraction drill: setRandNumSprites picks a minuend and a subtrahend and stores their
 * difference in rand_num[2], and setFocusSprite lays out three answer choices from the inherited
 * randNum. Tapping a NumbersWSp number makes it the minuend of a new problem. Tapping either
 * operand or the first sign shows objects for that value, the second sign makes a fresh random
 * problem, and tapping a choice turns it green or red. The constructor builds the operand, sign
 * and choice arrays, which renderOverride and setUpdate then dereference without null checks.
 */
package com.cylerex.kidsmath.first.screen;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.cylerex.kidsmath.first.Assets;
import com.cylerex.kidsmath.first.CommonScreen;
import com.cylerex.kidsmath.first.Game;
import com.cylerex.kidsmath.first.OverlapTester;

public class Subtracting extends CommonScreen {
	private Sprite[] randNumSprites;
	/**
	 * Built from signReg[1..3]; indices 0 and 1 are tap targets, while index 2 is only drawn.
	 */
	private Sprite[] signSprites;

	int[] pos = null;

	private int sel_focus = -1;
	private int show = MathUtils.random(15);
	private Sprite[] focusSprite = null;
	private int focus_num = -1;
	/**
	 * rand_num[0] minus rand_num[1] equals rand_num[2], the expected answer.
	 */
	private int[] rand_num = new int[3];

	public Subtracting(Game g) {
		super(g);

		setBackground("farm2");

		// Order matters: setFocusSprite reads rand_num[2], which setRandNumSprites fills first.
		setRandNumSprites(true);
		setSignSprites();
		setFocusSprite(rand_num[2]);
	}

	@Override
	public void setObjects() {
		// The format %1d yields region names "1" to "16", so index i takes the region named i+1.
		ObjectsSp = new Sprite[16];
		for (int i = 0; i < ObjectsSp.length; i++)
			ObjectsSp[i] = Assets.atlas.createSprite(String.format("%1d",
					i + 1));
	}

	protected void renderOverride() {
		for (int n = 0; n < randNumSprites.length; n++)
			randNumSprites[n].draw(batcher);
		
		for (int m=0;m<signSprites.length;m++)
			signSprites[m].draw(batcher);
		
		if (OnShowSprites != null) {
			for (int t = 0; t < OnShowSprites.length; t++)
				OnShowSprites[t].draw(batcher);
		}

		if (focusSprite != null) {
			for (int k = 0; k < focusSprite.length; k++)
				focusSprite[k].draw(batcher);
		}// focusSprite
	}

	protected void setUpdate() {
		for (int i = 0; i < NumbersWSp.length; i++) {
			if (OverlapTester.pointInRectangle(
					NumbersWSp[i].getBoundingRectangle(), 
					touchPoint.x,touchPoint.y)) {
				sel_focus = i;
				show = MathUtils.random(15);
				// Passing false keeps the tapped index as the minuend, while its subtrahend is
				// still random.
				setRandNumSprites(false);
				setFocusSprite(rand_num[2]);
				Assets.playSound(Assets.click1Sound);
				return;
			}
		}
		
		for (int t=0;t<randNumSprites.length;t++){
			if (OverlapTester.pointInRectangle(
					randNumSprites[t].getBoundingRectangle(), 
					touchPoint.x,touchPoint.y)){
				setOnShow(rand_num[t], show);
				Assets.playSound(Assets.click1Sound);
				return;
			}
		}
		
		if (OverlapTester.pointInRectangle(
				signSprites[0].getBoundingRectangle(), 
				touchPoint.x,touchPoint.y)){
			setOnShow(rand_num[2], show);
			return;
		}
		else if(OverlapTester.pointInRectangle(
				signSprites[1].getBoundingRectangle(), 
				touchPoint.x,touchPoint.y)){
			show = MathUtils.random(15);
			setRandNumSprites(true);
			setFocusSprite(rand_num[2]);
			Assets.playSound(Assets.click3Sound);
			return;
		}
		
		for (int k = 0; k < focusSprite.length; k++) {
			if (OverlapTester.pointInRectangle(
					focusSprite[k].getBoundingRectangle(), touchPoint.x,touchPoint.y)) {
				// pos[k] is the value in choice slot k, e.g. 7 minus 3 needs the slot holding 4.
				if (rand_num[2]==pos[k]){ 
					focusSprite[k] = new Sprite(NumbersGSp[rand_num[2]]);
					Assets.playSound(Assets.rightSound);
				}
				else {
					focusSprite[k] = new Sprite(NumbersRSp[pos[k]]);
					Assets.playSound(Assets.errorSound);
				}
				// The replacement copies the green or red sprite's size, so the slot formula from
				// setFocusSprite is reapplied with the replacement's own width.
				focusSprite[k].setPosition((k-1)*1.05f*focusSprite[k].getWidth()+(wpw - focusSprite[k].getWidth()) / 2,
						wph - focusSprite[k].getHeight()-180f);
			}
		}// focusSprite2

	}

	private void setOnShow(int num, int show) {
		if (OnShowSprites != null)
			clearOnShowSprites();
		// A count of 0 leaves an empty array, so nothing is drawn; values from the random path, up
		// to 9, fill at most three rows of three.
		OnShowSprites = new Sprite[num];

		float len = OnShowSprites.length;
		for (int i = 0; i < len; i++) {
			OnShowSprites[i] = new Sprite(ObjectsSp[show]);
			OnShowSprites[i].setSize(wpw / 4f,
					wpw / 4f * OnShowSprites[i].getHeight()
							/ OnShowSprites[i].getWidth());
			// Rows of three, each sprite a quarter of wpw wide, start 3.5, 2.5 and 1.5
			// sprite-heights up, so item 4 sits in column 1 of the second row.
			if (i < 3) {
				OnShowSprites[i].setPosition(i * OnShowSprites[i].getWidth(),
						3.5f * OnShowSprites[i].getHeight());
			} else if (i < 6)
				OnShowSprites[i].setPosition((i - 3)
						* OnShowSprites[i].getWidth(),
						2.5f * OnShowSprites[i].getHeight());
			else
				OnShowSprites[i].setPosition((i - 6)
						* OnShowSprites[i].getWidth(),
						1.5f * OnShowSprites[i].getHeight());
		}
	}
	private void setSignSprites(){
		clearSignSprites();
		signSprites=new Sprite[3];
		for (int i=0;i<signSprites.length;i++){
			signSprites[i]=new Sprite(Assets.signReg[i+1]);
			signSprites[i].setSize(wpw*0.2f, wpw*0.2f*signSprites[i].getHeight()/signSprites[i].getWidth());
		}
		// From left to right the row reads: operand at 0, signSprites[2] at 1 width, operand at 2,
		// signSprites[0] at 3 and signSprites[1] at 4.
		signSprites[0].setPosition(3f*signSprites[0].getWidth(), wph-signSprites[0].getHeight()-80f);
		signSprites[1].setPosition(4f*signSprites[1].getWidth(), wph-signSprites[1].getHeight()-80f);
		signSprites[2].setPosition(1f*signSprites[2].getWidth(), wph-signSprites[2].getHeight()-80f);
	}
	private void clearSignSprites(){
		if (signSprites!=null){
			for (int i=0;i<signSprites.length;i++)
				signSprites[i]=null;
			signSprites=null;
		}
	}
	private void setRandNumSprites(boolean rand) {
		clearRandNum();
		randNumSprites = new Sprite[2];
		
		if (rand){
			rand_num[0] = MathUtils.random(0, 9);
			// MathUtils.random(start, end) is inclusive, so the subtrahend never exceeds the
			// minuend and the difference stays in 0..9, e.g. 7 and 3 give 4.
			rand_num[1] = MathUtils.random(0, rand_num[0]);
			rand_num[2] = rand_num[0] - rand_num[1];
		}
		else {
			rand_num[0] = sel_focus;
			rand_num[1] = MathUtils.random(0, rand_num[0]);
			rand_num[2] = rand_num[0] - rand_num[1];
		}

		randNumSprites[0] = new Sprite(NumbersBSp[rand_num[0]]);
		randNumSprites[1] = new Sprite(NumbersBSp[rand_num[1]]);
		randNumSprites[0].setSize(wpw*0.2f, wpw*0.2f*randNumSprites[0].getHeight()/randNumSprites[0].getWidth());
		randNumSprites[0].setPosition(0f*randNumSprites[0].getWidth(),
				wph - randNumSprites[0].getHeight()-80f);
		
		randNumSprites[1].setSize(wpw*0.2f, wpw*0.2f*randNumSprites[1].getHeight()/randNumSprites[1].getWidth());
		randNumSprites[1].setPosition(2f*randNumSprites[1].getWidth(),
				wph - randNumSprites[1].getHeight()-80f);
	}

	private void clearRandNum() {
		if (randNumSprites != null) {
			for (int i = 0; i < randNumSprites.length; i++) {
				randNumSprites[i] = null;
			}
			randNumSprites = null;
		}
	}

	private void setFocusSprite(int num) {
		clearFocusSprites();
		focusSprite = new Sprite[3];
		pos = randNum(num).clone();
		for (int t = 0; t < focusSprite.length; t++) {
			focusSprite[t] = new Sprite(NumbersBSp[pos[t]]);
			focusSprite[t].setSize(wpw*0.2f, wpw*0.2f*focusSprite[t].getHeight()/focusSprite[t].getWidth());
			// The middle slot is centred and the others sit 1.05 widths to either side, e.g. for
			// wpw 480 and width 96 the x values are 91.2, 192 and 292.8.
			focusSprite[t].setPosition((t-1)*1.05f*focusSprite[t].getWidth()+(wpw - focusSprite[t].getWidth()) / 2,
					wph - focusSprite[t].getHeight()-180f);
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
