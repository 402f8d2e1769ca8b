/*
 * Runs a pick-the-smaller-of-two exercise: tapping a NumbersWSp number shows that many objects of
 * a random kind and two candidate numbers from the inherited randNum. Tapping a candidate puts an
 * enlarged copy at the top right with a sign sprite beside it, and tapping that copy turns it
 * green or red depending on whether it holds the smaller value. Each setUpdate call handles one
 * tap and stops at the first hit, checking numbers, then candidates, then the enlarged sprite,
 * then the objects. pos, focus_num and show carry state between taps.
 */
package com.cylerex.kidsmath.first.screen;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.cylerex.kidsmath.first.Assets;
import com.cylerex.kidsmath.first.CommonScreen;
import com.cylerex.kidsmath.first.Game;
import com.cylerex.kidsmath.first.OverlapTester;

public class FindSmaller extends CommonScreen{
	int[] pos = null;
	
	private int sel_focus = -1;
	/**
	 * MathUtils.random(15) is inclusive, giving 0..15, matching the 16 ObjectsSp entries built
	 * from items2Reg.
	 */
	private int show = MathUtils.random(15);
	private Sprite[] randNumSprites = null;
	private Sprite focusSprite = null;
	private Sprite signSprite = null;
	private int focus_num = -1;

	public FindSmaller(Game g) {
		super(g);
		
		setBackground("farm3");
	}
	
	@Override
	public void setObjects() {
		ObjectsSp=new Sprite[16];
		for (int i=0;i<ObjectsSp.length;i++)
			ObjectsSp[i]=new Sprite(Assets.items2Reg[i]);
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
				// Only the two candidates are compared, e.g. pos {6,2} makes 2 the correct choice.
				if (focus_num==getMin(pos[0], pos[1])){
					focusSprite=new Sprite(NumbersGSp[focus_num]);
					Assets.playSound(Assets.rightSound);
				}
				else {
					focusSprite=new Sprite(NumbersRSp[focus_num]);
					Assets.playSound(Assets.errorSound);
				}
			}
			// The green or red replacement copies its source sprite's size, so it is realigned to
			// the top right against its own width.
			focusSprite.setPosition(wpw-focusSprite.getWidth(), wph-focusSprite.getHeight()-80f);
		}//focusSprite2
		
		else if (OnShowSprites!=null){
			for (int k=0;k<OnShowSprites.length;k++){
				if (OverlapTester.pointInRectangle(OnShowSprites[k].getBoundingRectangle(), touchPoint.x, touchPoint.y)){
					switch(show){
					case 4:Assets.playSound(Assets.duckSound);return;
					case 5:Assets.playSound(Assets.mujiSound);return;
					case 8:Assets.playSound(Assets.geziSound);return;
					case 9:Assets.playSound(Assets.yanziSound);return;
					case 10:Assets.playSound(Assets.elephantSound);return;
					case 11:Assets.playSound(Assets.foxSound);return;
					case 12:Assets.playSound(Assets.trainSound);return;
					case 13:Assets.playSound(Assets.shipSound);return;
					case 14:Assets.playSound(Assets.flySound);return;
					case 15:Assets.playSound(Assets.truckSound);return;
					default:return;
					}
				}
			}
		}//OnShowSprites
	}
	
	private int getMin(int first,int second){
		// On a tie it returns second, which equals first, so duplicate candidates still compare
		// correctly.
		return (first>=second)?second:first;
	}
	private void setRandNumSprites(int num){
		clearRandNumSprites();
		randNumSprites=new Sprite[2];
		pos=randNum(num).clone();
		for (int t=0;t<randNumSprites.length;t++){
			randNumSprites[t]=NumbersBSp[pos[t]];
			// Starts 1.2 widths apart, leaving a gap of a fifth of a width between the two
			// candidates; the entries are the shared NumbersBSp sprites, so this moves them.
			randNumSprites[t].setPosition(t*1.2f*randNumSprites[t].getWidth(), wph-randNumSprites[t].getHeight()-80f);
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
		// At 2.1 widths from the right the sign ends a tenth of a width short of the focus sprite,
		// e.g. for wpw 480 the sign spans 278.4 to 374.4 and the focus sprite starts at 384.
		signSprite.setPosition(wpw-2.1f*signSprite.getWidth(),wph-signSprite.getHeight()-80f);
	}
	private void clearRandNumSprites(){
		if (randNumSprites!=null){
			for (int i=0;i<randNumSprites.length;i++){
				randNumSprites[i]=null;
			}
				randNumSprites=null;
		}
	}
	
}
