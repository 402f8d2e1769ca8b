/*
 * Keeps the game's textures, sliced texture regions and sounds in static fields so any screen can
 * use them without passing references around. load() creates the menu atlas and every sound.
 * loadObject1 to loadObject4 and loadNumbers each load one image and cut it into a fixed grid of
 * regions. Each field stays null until its loader runs, so the matching loader must be called
 * before a field is read or a sound is passed to playSound. Calling a loader again replaces that
 * field's Texture and region array with new ones.
 */
package com.cylerex.kidsmath.first;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {
	/**
	 * Reads the file as an internal (packaged asset) path. Building a Texture needs a live GL
	 * context, so call this on the libGDX thread after the application has started.
	 */
	public static Texture loadTexture(String file) {
		return new Texture(Gdx.files.internal(file));
	}
	
	/**
	 * Each itemsN texture goes with an itemsNReg array of 16 cells laid out as a 4x4 grid, where
	 * the index is row*4 + column.
	 */
	public static Texture items1;
	public static TextureRegion[] items1Reg;
	
	public static Texture items2;
	public static TextureRegion[] items2Reg;
	
	public static Texture items3;
	public static TextureRegion[] items3Reg;
	
	public static Texture items4;
	public static TextureRegion[] items4Reg;
	
	/**
	 * A single sheet backs all five region arrays below. Each array takes one 90-pixel row:
	 * numwReg row 0, numgReg row 1, numrReg row 2, numbReg row 3 and signReg row 4.
	 */
	public static Texture number;
	public static TextureRegion[] numwReg;
	public static TextureRegion[] numgReg;
	public static TextureRegion[] numrReg;
	public static TextureRegion[] numbReg;
	public static TextureRegion[] signReg;
	
	/**
	 * Built in load() from data/menu.pack.
	 */
	public static TextureAtlas atlas;
	
	/**
	 * Every sound below stays null until load() has run.
	 */
	public static Sound clickSound;
	public static Sound click1Sound;
	public static Sound click2Sound;
	public static Sound click3Sound;
	public static Sound errorSound;
	public static Sound rightSound;
	public static Sound foxSound;
	public static Sound chickSound;
	public static Sound duckSound;
	public static Sound elephantSound;
	public static Sound geziSound;
	public static Sound smallcatSound;
	public static Sound smalldogSound;
	public static Sound gongjiSound;
	public static Sound mujiSound;
	public static Sound yanziSound;
	public static Sound shipSound;
	public static Sound flySound;
	public static Sound trainSound;
	public static Sound truckSound;
	
	/**
	 * Creates the atlas and all twenty sounds in one pass. Note that rightSound is loaded from
	 * sounds/applaus.ogg, not from a file with a matching name.
	 */
	public static void load() {
		atlas = new TextureAtlas("data/menu.pack");
		clickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/click.ogg"));
		click1Sound = Gdx.audio.newSound(Gdx.files.internal("sounds/click1.ogg"));
		click2Sound = Gdx.audio.newSound(Gdx.files.internal("sounds/click2.ogg"));
		click3Sound = Gdx.audio.newSound(Gdx.files.internal("sounds/click3.ogg"));
		errorSound = Gdx.audio.newSound(Gdx.files.internal("sounds/error.ogg"));
		rightSound = Gdx.audio.newSound(Gdx.files.internal("sounds/applaus.ogg"));
		foxSound = Gdx.audio.newSound(Gdx.files.internal("sounds/fox.ogg"));
		chickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/chick.ogg"));
		duckSound = Gdx.audio.newSound(Gdx.files.internal("sounds/duck.ogg"));
		elephantSound = Gdx.audio.newSound(Gdx.files.internal("sounds/elephant.ogg"));
		geziSound = Gdx.audio.newSound(Gdx.files.internal("sounds/gezi.ogg"));
		smallcatSound = Gdx.audio.newSound(Gdx.files.internal("sounds/smallcat.ogg"));
		smalldogSound = Gdx.audio.newSound(Gdx.files.internal("sounds/smalldog.ogg"));
		gongjiSound = Gdx.audio.newSound(Gdx.files.internal("sounds/gongji.ogg"));
		mujiSound = Gdx.audio.newSound(Gdx.files.internal("sounds/muji.ogg"));
		yanziSound = Gdx.audio.newSound(Gdx.files.internal("sounds/yanzi.ogg"));
		shipSound = Gdx.audio.newSound(Gdx.files.internal("sounds/ship.ogg"));
		flySound = Gdx.audio.newSound(Gdx.files.internal("sounds/fly.ogg"));
		trainSound = Gdx.audio.newSound(Gdx.files.internal("sounds/train.ogg"));
		truckSound = Gdx.audio.newSound(Gdx.files.internal("sounds/truck.ogg"));
	}
	
	/**
	 * Cuts a 1024x1024 area into sixteen 256-pixel cells, with y counted down from the image's top
	 * edge. For example, items1Reg[6] is row 1, column 2, so it starts at x=512, y=256.
	 */
	public static void loadObject1() {
		items1 = loadTexture("data/ob1.png");
		items1Reg = new TextureRegion[16];
		items1Reg[0] = new TextureRegion(items1, 0, 0, 256, 256);
		items1Reg[1] = new TextureRegion(items1, 256, 0, 256, 256);
		items1Reg[2] = new TextureRegion(items1, 512, 0, 256, 256);
		items1Reg[3] = new TextureRegion(items1, 768, 0, 256, 256);
		items1Reg[4] = new TextureRegion(items1, 0, 256, 256, 256);
		items1Reg[5] = new TextureRegion(items1, 256, 256, 256, 256);
		items1Reg[6] = new TextureRegion(items1, 512, 256, 256, 256);
		items1Reg[7] = new TextureRegion(items1, 768, 256, 256, 256);
		items1Reg[8] = new TextureRegion(items1, 0, 512, 256, 256);
		items1Reg[9] = new TextureRegion(items1, 256, 512, 256, 256);
		items1Reg[10] = new TextureRegion(items1, 512, 512, 256, 256);
		items1Reg[11] = new TextureRegion(items1, 768, 512, 256, 256);
		items1Reg[12] = new TextureRegion(items1, 0, 768, 256, 256);
		items1Reg[13] = new TextureRegion(items1, 256, 768, 256, 256);
		items1Reg[14] = new TextureRegion(items1, 512, 768, 256, 256);
		items1Reg[15] = new TextureRegion(items1, 768, 768, 256, 256);
	}
	
	/**
	 * Uses the same 4x4 grid of 256-pixel cells as loadObject1, taken from data/ob2.png.
	 */
	public static void loadObject2() {
		items2 = loadTexture("data/ob2.png");
		items2Reg = new TextureRegion[16];
		items2Reg[0] = new TextureRegion(items2, 0, 0, 256, 256);
		items2Reg[1] = new TextureRegion(items2, 256, 0, 256, 256);
		items2Reg[2] = new TextureRegion(items2, 512, 0, 256, 256);
		items2Reg[3] = new TextureRegion(items2, 768, 0, 256, 256);
		items2Reg[4] = new TextureRegion(items2, 0, 256, 256, 256);
		items2Reg[5] = new TextureRegion(items2, 256, 256, 256, 256);
		items2Reg[6] = new TextureRegion(items2, 512, 256, 256, 256);
		items2Reg[7] = new TextureRegion(items2, 768, 256, 256, 256);
		items2Reg[8] = new TextureRegion(items2, 0, 512, 256, 256);
		items2Reg[9] = new TextureRegion(items2, 256, 512, 256, 256);
		items2Reg[10] = new TextureRegion(items2, 512, 512, 256, 256);
		items2Reg[11] = new TextureRegion(items2, 768, 512, 256, 256);
		items2Reg[12] = new TextureRegion(items2, 0, 768, 256, 256);
		items2Reg[13] = new TextureRegion(items2, 256, 768, 256, 256);
		items2Reg[14] = new TextureRegion(items2, 512, 768, 256, 256);
		items2Reg[15] = new TextureRegion(items2, 768, 768, 256, 256);
	}
	
	/**
	 * Uses the same 4x4 grid of 256-pixel cells as loadObject1, taken from data/ob3.png.
	 */
	public static void loadObject3() {
		items3 = loadTexture("data/ob3.png");
		items3Reg = new TextureRegion[16];
		items3Reg[0] = new TextureRegion(items3, 0, 0, 256, 256);
		items3Reg[1] = new TextureRegion(items3, 256, 0, 256, 256);
		items3Reg[2] = new TextureRegion(items3, 512, 0, 256, 256);
		items3Reg[3] = new TextureRegion(items3, 768, 0, 256, 256);
		items3Reg[4] = new TextureRegion(items3, 0, 256, 256, 256);
		items3Reg[5] = new TextureRegion(items3, 256, 256, 256, 256);
		items3Reg[6] = new TextureRegion(items3, 512, 256, 256, 256);
		items3Reg[7] = new TextureRegion(items3, 768, 256, 256, 256);
		items3Reg[8] = new TextureRegion(items3, 0, 512, 256, 256);
		items3Reg[9] = new TextureRegion(items3, 256, 512, 256, 256);
		items3Reg[10] = new TextureRegion(items3, 512, 512, 256, 256);
		items3Reg[11] = new TextureRegion(items3, 768, 512, 256, 256);
		items3Reg[12] = new TextureRegion(items3, 0, 768, 256, 256);
		items3Reg[13] = new TextureRegion(items3, 256, 768, 256, 256);
		items3Reg[14] = new TextureRegion(items3, 512, 768, 256, 256);
		items3Reg[15] = new TextureRegion(items3, 768, 768, 256, 256);
	}
	
	/**
	 * Uses the same 4x4 indexing as the other object sheets, but with 128-pixel cells, so it
	 * covers only a 512x512 area. For example, items4Reg[9] is row 2, column 1, so it starts at
	 * x=128, y=256.
	 */
	public static void loadObject4() {
		items4 = loadTexture("data/ob4.png");
		items4Reg = new TextureRegion[16];
		items4Reg[0] = new TextureRegion(items4, 0, 0, 128, 128);
		items4Reg[1] = new TextureRegion(items4, 128, 0, 128, 128);
		items4Reg[2] = new TextureRegion(items4, 256, 0, 128, 128);
		items4Reg[3] = new TextureRegion(items4, 384, 0, 128, 128);
		items4Reg[4] = new TextureRegion(items4, 0, 128, 128, 128);
		items4Reg[5] = new TextureRegion(items4, 128, 128, 128, 128);
		items4Reg[6] = new TextureRegion(items4, 256, 128, 128, 128);
		items4Reg[7] = new TextureRegion(items4, 384, 128, 128, 128);
		items4Reg[8] = new TextureRegion(items4, 0, 256, 128, 128);
		items4Reg[9] = new TextureRegion(items4, 128, 256, 128, 128);
		items4Reg[10] = new TextureRegion(items4, 256, 256, 128, 128);
		items4Reg[11] = new TextureRegion(items4, 384, 256, 128, 128);
		items4Reg[12] = new TextureRegion(items4, 0, 384, 128, 128);
		items4Reg[13] = new TextureRegion(items4, 128, 384, 128, 128);
		items4Reg[14] = new TextureRegion(items4, 256, 384, 128, 128);
		items4Reg[15] = new TextureRegion(items4, 384, 384, 128, 128);
	}
	
	/**
	 * Digit d in each colour row starts at x = d*90, so an array index equals the digit it shows.
	 * For example, numrReg[7] is the cell at x=630, y=180.
	 */
	public static void loadNumbers() {
		number = loadTexture("data/num.png");
		numwReg = new TextureRegion[10];
		numwReg[0] = new TextureRegion(number, 0, 0, 90, 90);
		numwReg[1] = new TextureRegion(number, 90, 0, 90, 90);
		numwReg[2] = new TextureRegion(number, 180, 0, 90, 90);
		numwReg[3] = new TextureRegion(number, 270, 0, 90, 90);
		numwReg[4] = new TextureRegion(number, 360, 0, 90, 90);
		numwReg[5] = new TextureRegion(number, 450, 0, 90, 90);
		numwReg[6] = new TextureRegion(number, 540, 0, 90, 90);
		numwReg[7] = new TextureRegion(number, 630, 0, 90, 90);
		numwReg[8] = new TextureRegion(number, 720, 0, 90, 90);
		numwReg[9] = new TextureRegion(number, 810, 0, 90, 90);
		numgReg = new TextureRegion[10];
		numgReg[0] = new TextureRegion(number, 0, 90, 90, 90);
		numgReg[1] = new TextureRegion(number, 90, 90, 90, 90);
		numgReg[2] = new TextureRegion(number, 180, 90, 90, 90);
		numgReg[3] = new TextureRegion(number, 270, 90, 90, 90);
		numgReg[4] = new TextureRegion(number, 360, 90, 90, 90);
		numgReg[5] = new TextureRegion(number, 450, 90, 90, 90);
		numgReg[6] = new TextureRegion(number, 540, 90, 90, 90);
		numgReg[7] = new TextureRegion(number, 630, 90, 90, 90);
		numgReg[8] = new TextureRegion(number, 720, 90, 90, 90);
		numgReg[9] = new TextureRegion(number, 810, 90, 90, 90);
		numrReg = new TextureRegion[10];
		numrReg[0] = new TextureRegion(number, 0, 180, 90, 90);
		numrReg[1] = new TextureRegion(number, 90, 180, 90, 90);
		numrReg[2] = new TextureRegion(number, 180, 180, 90, 90);
		numrReg[3] = new TextureRegion(number, 270, 180, 90, 90);
		numrReg[4] = new TextureRegion(number, 360, 180, 90, 90);
		numrReg[5] = new TextureRegion(number, 450, 180, 90, 90);
		numrReg[6] = new TextureRegion(number, 540, 180, 90, 90);
		numrReg[7] = new TextureRegion(number, 630, 180, 90, 90);
		numrReg[8] = new TextureRegion(number, 720, 180, 90, 90);
		numrReg[9] = new TextureRegion(number, 810, 180, 90, 90);						
		numbReg = new TextureRegion[10];
		numbReg[0] = new TextureRegion(number, 0, 270, 90, 90);
		numbReg[1] = new TextureRegion(number, 90, 270, 90, 90);
		numbReg[2] = new TextureRegion(number, 180, 270, 90, 90);
		numbReg[3] = new TextureRegion(number, 270, 270, 90, 90);
		numbReg[4] = new TextureRegion(number, 360, 270, 90, 90);
		numbReg[5] = new TextureRegion(number, 450, 270, 90, 90);
		numbReg[6] = new TextureRegion(number, 540, 270, 90, 90);
		numbReg[7] = new TextureRegion(number, 630, 270, 90, 90);
		numbReg[8] = new TextureRegion(number, 720, 270, 90, 90);
		numbReg[9] = new TextureRegion(number, 810, 270, 90, 90);
		// The sign cells are not stored in on-sheet order. Index 3 takes the second cell (x=90),
		// and indices 1 and 2 take the third and fourth cells. Code that indexes signReg therefore
		// has to follow this mapping rather than the cell position.
		signReg = new TextureRegion[6];
		signReg[0] = new TextureRegion(number, 0, 360, 90, 90);
		signReg[3] = new TextureRegion(number, 90, 360, 90, 90);
		signReg[1] = new TextureRegion(number, 180, 360, 90, 90);
		signReg[2] = new TextureRegion(number, 270, 360, 90, 90);
		signReg[4] = new TextureRegion(number, 360, 360, 90, 90);
		signReg[5] = new TextureRegion(number, 450, 360, 90, 90);
	}
	
	/**
	 * Plays at full volume (1). Each call starts a new playback, which may overlap one already
	 * playing. Passing a sound whose loader has not run throws a NullPointerException.
	 */
	public static void playSound(Sound sound) {
		sound.play(1);
	}
	
}
