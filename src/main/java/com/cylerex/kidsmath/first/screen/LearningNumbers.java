/*
 * Runs a counting screen: tapping a NumbersWSp number shows that many objects of the current kind,
 * with an enlarged copy of the digit centred at the top. Tapping the enlarged digit redraws the
 * same count with a new random kind, and tapping an object plays a sound for some kinds. sel_focus
 * and show persist between taps, and setUpdate stops at the first hit.
 */
package com.cylerex.kidsmath.first.screen;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.cylerex.kidsmath.first.Assets;
import com.cylerex.kidsmath.first.CommonScreen;
import com.cylerex.kidsmath.first.Game;
import com.cylerex.kidsmath.first.OverlapTester;

public class LearningNumbers extends CommonScreen{
	private int sel_focus = -1;
	/**
	 * MathUtils.random(15) is inclusive, giving 0..15, one index for each of the 16 ObjectsSp
	 * entries.
	 */
	private int show = MathUtils.random(15);
	private Sprite focusSprite = null;

	public LearningNumbers(Game g) {
		super(g);
		
		setBackground("farm3");
	}
	
	@Override
	public void setObjects() {
		ObjectsSp=new Sprite[16];
		for (int i=0;i<ObjectsSp.length;i++)
			ObjectsSp[i]=new Sprite(Assets.items1Reg[i]);
	}
	
	protected void renderOverride(){
		if (sel_focus>-1){
			if (focusSprite!=null){
				focusSprite.draw(batcher);
			}//focusSprite
			
			if (OnShowSprites!=null){
				for (int t=0;t<OnShowSprites.length;t++)
					OnShowSprites[t].draw(batcher);
				
			}//OnShowSprites
		}//sel_focus
		
	}
	protected void setUpdate(){
		for (int i=0;i<NumbersWSp.length;i++){
			if (OverlapTester.pointInRectangle(NumbersWSp[i].getBoundingRectangle(), touchPoint.x, touchPoint.y)){
				sel_focus=i;
				setOnShow(sel_focus, show, true);
				setFocusSprite(sel_focus);
				Assets.playSound(Assets.click1Sound);
				return;
			}
		}
		
		if(focusSprite!=null&&OverlapTester.pointInRectangle(focusSprite.getBoundingRectangle(), touchPoint.x, touchPoint.y)){
			show=MathUtils.random(15);
			// sel_focus is already valid here, because focusSprite only becomes non-null after a
			// number tap.
			setOnShow(sel_focus, show, true);
		}//focusSprite2
		
		else if (OnShowSprites!=null){
			for (int k=0;k<OnShowSprites.length;k++){
				if (OverlapTester.pointInRectangle(OnShowSprites[k].getBoundingRectangle(), touchPoint.x, touchPoint.y)){
					// Only the listed show values have a sound; all others return silently.
					switch(show){
					case 8:Assets.playSound(Assets.smalldogSound);return;
					case 9:Assets.playSound(Assets.duckSound);return;
					case 10:Assets.playSound(Assets.chickSound);return;
					case 11:Assets.playSound(Assets.smallcatSound);return;
					case 13:Assets.playSound(Assets.gongjiSound);return;
					case 14:Assets.playSound(Assets.mujiSound);return;
					case 15:Assets.playSound(Assets.geziSound);return;
					default:return;
					}
				}
			}
		}//OnShowSprites
	}
	
	private void setFocusSprite(int num){
		if (focusSprite!=null){
			focusSprite=null;
		}
		focusSprite=new Sprite(NumbersBSp[num]);
		focusSprite.setSize(wpw*0.2f, wpw*0.2f*focusSprite.getHeight()/focusSprite.getWidth());
		// Centred horizontally: with a width of 0.2 wpw, x is 0.4 wpw, e.g. 192 for wpw 480.
		focusSprite.setPosition((wpw-focusSprite.getWidth())/2,wph-focusSprite.getHeight()-80f);
	}
}
