/*
 * Runs a pick-the-smallest exercise: tapping a NumbersWSp number shows that many objects of a
 * random kind and lays out three candidate numbers from the inherited randNum. Tapping a candidate
 * puts an enlarged copy at the top right with a sign sprite beside it, and tapping that copy
 * checks it. Each setUpdate call handles one tap and returns at the first hit, so number taps win
 * over candidate taps, which win over the check. pos, focus_num and show carry state between taps,
 * and renderOverride draws nothing until a number has been chosen.
 */
package com.cylerex.kidsmath.first.screen;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.cylerex.kidsmath.first.Assets;
import com.cylerex.kidsmath.first.CommonScreen;
import com.cylerex.kidsmath.first.Game;
import com.cylerex.kidsmath.first.OverlapTester;

public class FindMin extends CommonScreen{
	int[] pos = null;
	
	private int sel_focus = -1;
	/**
	 * MathUtils.random(15) is inclusive, giving 0..15, one index for each of the 16 ObjectsSp
	 * entries.
	 */
	private int show = MathUtils.random(15);
	private Sprite[] randNumSprites = null;
	private Sprite focusSprite = null;
	private Sprite signSprite = null;
	private int focus_num = -1;

	public FindMin(Game g) {
		super(g);
		
		setBackground("farm3");
	}
	
	@Override
	public void setObjects() {
		ObjectsSp=new Sprite[16];
		for (int i=0;i<ObjectsSp.length;i++)
			ObjectsSp[i]=new Sprite(Assets.items3Reg[i]);
	}
	
	protected void renderOverride(){
		if (sel_focus>-1){
			if (randNumSprites!=null){
				for (int n=0;n<randNumSprites.length;n++)
					randNumSprites[n].draw(batcher);
			}//randNumSprites
			if (OnShowSprites!=null){
				for (int t=0;t<OnShowSprites.length;t++)
					OnShowSprites[t].draw(batcher);
				
			}//OnShowSprites
			if (focusSprite!=null){
				focusSprite.draw(batcher);
			}//focusSprite
			
			if (signSprite!=null){
				signSprite.draw(batcher);
			}
		}//sel_focus
		
	}
	protected void setUpdate(){
		for (int i=0;i<NumbersWSp.length;i++){
			if (OverlapTester.pointInRectangle(NumbersWSp[i].getBoundingRectangle(), touchPoint.x, touchPoint.y)){
				sel_focus=i;
				show=MathUtils.random(15);
				setOnShow(sel_focus, show, false);
				setRandNumSprites(sel_focus);
				focusSprite=null;
				signSprite=null;
				Assets.playSound(Assets.click1Sound);
				return;
			}
		}
		//OnShow
		if (randNumSprites!=null){
			for (int t=0;t<randNumSprites.length;t++){
				if (OverlapTester.pointInRectangle(randNumSprites[t].getBoundingRectangle(), touchPoint.x, touchPoint.y)){
					focus_num=pos[t];
					setOnShow(focus_num, show, false);
					setFocusSprite(focus_num);
					setSignSprite();
					Assets.playSound(Assets.click1Sound);
					return;
				}
			}
		}//randNumSprites
		
		if(focusSprite!=null&&OverlapTester.pointInRectangle(focusSprite.getBoundingRectangle(), touchPoint.x, touchPoint.y)){
			if (focus_num!=-1){
				// Correct only when the chosen value equals the smallest of the three candidates,
				// e.g. pos {7,3,5} needs 3; the enlarged sprite is swapped for the green or red
				// version of that digit.
				if (focus_num==getMin(pos)){
					focusSprite=new Sprite(NumbersGSp[focus_num]);
					Assets.playSound(Assets.rightSound);
				}
				else {
					focusSprite=new Sprite(NumbersRSp[focus_num]);
					Assets.playSound(Assets.errorSound);
				}
			}
			// The replacement copies its source sprite's size, so it is realigned to the top right
			// against its own width.
			focusSprite.setPosition(wpw-focusSprite.getWidth(), wph-focusSprite.getHeight()-80f);
		}//focusSprite2
	}
	
	/**
	 * Needs a non-empty array, since numbers[0] throws on an empty one; starting the loop at 0
	 * only re-compares the first value.
	 */
	private int getMin(int[] numbers){
		int min=numbers[0];
		for (int i=0;i<numbers.length;i++)
			if (numbers[i]<min) min=numbers[i];
		return min;
	}
	private void setRandNumSprites(int num){
		clearRandNumSprites();
		randNumSprites=new Sprite[3];
		pos=randNum(num).clone();
		for (int t=0;t<randNumSprites.length;t++){
			// These entries are the NumbersBSp objects themselves, not copies, so setPosition here
			// moves those shared sprites.
			randNumSprites[t]=NumbersBSp[pos[t]];
			randNumSprites[t].setPosition(t*1f*randNumSprites[t].getWidth(), wph-NumbersBSp[t].getHeight()-80f);
		}
	}
	
	private void clearRandNumSprites(){
		if (randNumSprites!=null){
			for (int i=0;i<randNumSprites.length;i++){
				randNumSprites[i]=null;
			}
				randNumSprites=null;
		}
	}
	private void setFocusSprite(int num){
		if (focusSprite!=null){
			focusSprite=null;
		}
		focusSprite=new Sprite(NumbersBSp[num]);
		focusSprite.setSize(wpw*0.2f, wpw*0.2f*focusSprite.getHeight()/focusSprite.getWidth());
		focusSprite.setPosition(wpw-focusSprite.getWidth(),wph-focusSprite.getHeight()-80f);
	}
	private void setSignSprite(){
		if (signSprite!=null)
			signSprite=null;
		signSprite=new Sprite(Assets.signReg[5]);
		signSprite.setSize(wpw*0.2f, wpw*0.2f*signSprite.getHeight()/signSprite.getWidth());
		// Two widths in from the right edge puts the sign directly left of the focus sprite, as
		// both are a fifth of wpw wide.
		signSprite.setPosition(wpw-2*signSprite.getWidth(),wph-signSprite.getHeight()-80f);
	}
}
