/*
 * Base for the math game screens: it sets up a screen-sized camera and sprite batch, builds four
 * ten-digit number sprite sets from Assets, and sends Back or Escape to a new MainMenuScreen.
 * Subclasses supply setObjects to fill ObjectsSp, setUpdate to react to a touch, and
 * renderOverride to draw their own sprites. Each frame, update unprojects a new touch into
 * touchPoint before calling setUpdate. present draws the background opaque, then the white digits
 * and the subclass sprites in one blended batch. setOnShow fills OnShowSprites with copies of one
 * object sprite laid out by count, and randNum builds three-choice answers.
 */
package com.cylerex.kidsmath.first;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;

public abstract class CommonScreen extends Screen {
    public Sprite[] NumbersWSp = null;
    public Sprite[] NumbersBSp = null;
    public Sprite[] NumbersGSp = null;
    public Sprite[] NumbersRSp = null;
    public Sprite[] ObjectsSp = null;
    public Sprite[] OnShowSprites = null;
    private Sprite bkSprite;
    /**
     * Window size read once, when the screen is created; all layout below is in these pixel units.
     */
    protected final float wpw = Gdx.graphics.getWidth();
    protected final float wph = Gdx.graphics.getHeight();

    /**
     * Returning false leaves the key event unhandled by this adapter, even after switching
     * screens.
     */
    protected final InputProcessor inputProcessor = new InputAdapter() {
        @Override
        public boolean keyDown(int keycode) {
            if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
                game.setScreen(new MainMenuScreen(game));
                // Releases the back key so the menu does not keep catching it.
                Gdx.input.setCatchBackKey(false);
            }
            return false;
        }
    };

    protected OrthographicCamera guiCam = new OrthographicCamera(wpw, wph);
    protected SpriteBatch batcher;
    protected Vector3 touchPoint;

    public CommonScreen(Game game) {
        super(game);
        // Centering the camera on half the window puts world (0,0) at the bottom-left corner, so
        // sprite positions are plain window pixels.
        guiCam.position.set(wpw / 2.0f, wph / 2.0f, 0.0f);
        batcher = new SpriteBatch();
        touchPoint = new Vector3();
        // setObjects is abstract and runs here, inside the base constructor, so a subclass
        // override runs before the subclass's own field initializers.
        setNumbers();
        setObjects();
        Gdx.input.setInputProcessor(inputProcessor);
        // Catching the back key makes Android deliver BACK to keyDown instead of closing the app.
        Gdx.input.setCatchBackKey(true);
    }

    /**
     * Each digit is 20% of the window wide, so five fill a row, and keeps its region's aspect
     * ratio. Only the white set is placed: digits 0-4 in a row whose bottom edge is one digit
     * height up, and 5-9 on the row at y = 0. The other three colours are sized but not positioned
     * here.
     */
    protected void setNumbers() {
        NumbersWSp = new Sprite[10];
        int i;
        for (i = 0; i < NumbersWSp.length; i++) {
            NumbersWSp[i] = new Sprite(Assets.numwReg[i]);
            NumbersWSp[i].setSize(
                    wpw * 0.2f,
                    wpw * 0.2f * NumbersWSp[i].getHeight() / NumbersWSp[i].getWidth()
            );
            if (i < 5) {
                NumbersWSp[i].setPosition(i * NumbersWSp[i].getWidth(), NumbersWSp[i].getHeight());
            } else {
                NumbersWSp[i].setPosition((i - 5) * NumbersWSp[i].getWidth(), 0);
            }
        }
        NumbersBSp = new Sprite[10];
        for (i = 0; i < NumbersBSp.length; i++) {
            NumbersBSp[i] = new Sprite(Assets.numbReg[i]);
            NumbersBSp[i].setSize(
                    wpw * 0.2f,
                    wpw * 0.2f * NumbersBSp[i].getHeight() / NumbersBSp[i].getWidth()
            );
        }
        NumbersGSp = new Sprite[10];
        for (i = 0; i < NumbersGSp.length; i++) {
            NumbersGSp[i] = new Sprite(Assets.numgReg[i]);
            NumbersGSp[i].setSize(
                    wpw * 0.2f,
                    wpw * 0.2f * NumbersGSp[i].getHeight() / NumbersGSp[i].getWidth()
            );
        }
        NumbersRSp = new Sprite[10];
        for (i = 0; i < NumbersRSp.length; i++) {
            NumbersRSp[i] = new Sprite(Assets.numrReg[i]);
            NumbersRSp[i].setSize(
                    wpw * 0.2f,
                    wpw * 0.2f * NumbersRSp[i].getHeight() / NumbersRSp[i].getWidth()
            );
        }

    }

    /**
     * Stretches the named atlas region to fill the window; the centering gives (0,0) since the
     * size equals the window. Must be called before the first present, which draws bkSprite
     * unconditionally.
     */
    protected void setBackground(String name) {
        bkSprite = Assets.atlas.createSprite(name);
        bkSprite.setSize(wpw, wph);
        bkSprite.setPosition(
                (wpw - bkSprite.getWidth()) / 2.0f,
                (wph - bkSprite.getHeight()) / 2.0f
        );
    }

    @Override
    public void update(float deltaTime) {
        if (Gdx.input.justTouched()) {
            // unproject turns the screen touch (y down) into world coordinates (y up) so
            // touchPoint can be tested against sprite rectangles.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            this.setUpdate();
        }
    }

    protected abstract void setUpdate();

    /**
     * Needs ObjectsSp already filled and show a valid index into it; num 0 gives an empty array.
     * Layout depends on count and zoom: one zoomed copy is 80% of the width; two or three zoomed
     * split the width evenly in one row (num 2: each wpw/2 wide, at x 0 and wpw/2). Every other
     * case, including zoom false, uses third-width sprites in rows of three: indices 0-2 one
     * sprite height above the middle row, 3-5 in it, 6 and up below it.
     */
    protected void setOnShow(int num, int show, boolean zoom) {
        // Any previous set is dropped before the new one is built.
        if (OnShowSprites != null) this.clearOnShowSprites();
        OnShowSprites = new Sprite[num];
        // Stored as a float so the divisions below by len are floating point.
        float len = OnShowSprites.length;
        for (int i = 0; i < len; i++) {
            OnShowSprites[i] = new Sprite(ObjectsSp[show]);
            if (len == 1 && zoom == true) {
                OnShowSprites[i].setSize(
                        wpw * 0.8f,
                        wpw * 0.8f * OnShowSprites[i].getHeight() / OnShowSprites[i].getWidth()
                );
                OnShowSprites[i].setPosition(
                        (wpw - OnShowSprites[i].getWidth()) / 2.0f,
                        (wph - OnShowSprites[i].getWidth()) / 2.0f
                );
            } else if (len < 4 && zoom == true) {
                OnShowSprites[i].setSize(
                        wpw / len,
                        wpw / len * OnShowSprites[i].getHeight() / OnShowSprites[i].getWidth()
                );
                OnShowSprites[i].setPosition(
                        i * OnShowSprites[i].getWidth(),
                        (wph - OnShowSprites[i].getWidth()) / 2.0f
                );
            } else if (len < 6 && zoom == true) {
                OnShowSprites[i].setSize(
                        wpw / 3.0f,
                        wpw / 3.0f * OnShowSprites[i].getHeight() / OnShowSprites[i].getWidth()
                );
                if (i < 3) {
                    OnShowSprites[i].setPosition(
                            i * OnShowSprites[i].getWidth(),
                            (wph - OnShowSprites[i].getWidth()) / 2.0f + OnShowSprites[i].getHeight()
                    );
                } else if (i < 6) {
                    OnShowSprites[i].setPosition(
                            (i - 3) * OnShowSprites[i].getWidth(),
                            (wph - OnShowSprites[i].getWidth()) / 2.0f
                    );
                }
            } else {
                OnShowSprites[i].setSize(
                        wpw / 3.0f,
                        wpw / 3.0f * OnShowSprites[i].getHeight() / OnShowSprites[i].getWidth()
                );
                if (i < 3) {
                    OnShowSprites[i].setPosition(
                            i * OnShowSprites[i].getWidth(),
                            (wph - OnShowSprites[i].getWidth()) / 2.0f + OnShowSprites[i].getHeight()
                    );
                } else if (i < 6) {
                    OnShowSprites[i].setPosition(
                            (i - 3) * OnShowSprites[i].getWidth(),
                            (wph - OnShowSprites[i].getWidth()) / 2.0f
                    );
                } else {
                    OnShowSprites[i].setPosition(
                            (i - 6) * OnShowSprites[i].getHeight(),
                            (wph - OnShowSprites[i].getWidth()) / 2.0f - OnShowSprites[i].getHeight()
                    );
                }

            }
        }
    }

    // Returns three distinct digits in random order, one of which is num.
    protected int[] randNum(int num) {
        // -1 marks an empty slot; draws are 0..9, so they never match it.
        int[] rand_pos = {-1, -1, -1};
        // The given number goes into a random slot first; the loop fills the other two.
        int pos = MathUtils.random(0, 2);
        rand_pos[pos] = num;
        int val;
        int i = 0;
        int n = 0;
        int t;
        // Redraws until two values are placed that differ from num and from each other. Example:
        // num 4, pos 1 gives {-1,4,-1}; drawing 4 is rejected, 7 fills slot 0, then 2 fills slot
        // 2, returning {7,4,2}.
        while (i < 2) {
            val = MathUtils.random(0, 9);
            for (t = 0; t < rand_pos.length; t++) {
                if (rand_pos[t] == val) n = 1;
            }
            if (n == 1) {
                n = 0;
                continue;
            }
            n = 0;
            for (t = 0; t < rand_pos.length; t++) {
                if (rand_pos[t] == -1) {
                    rand_pos[t] = val;
                    i++;
                    break;
                }
            }
        }
        return rand_pos;
    }

    /**
     * Handles a null array, so it can run both before a new setOnShow and at dispose.
     */
    protected void clearOnShowSprites() {
        if (OnShowSprites != null) {
            for (int i = 0; i < OnShowSprites.length; i++) {
                OnShowSprites[i] = null;
            }
        }
        OnShowSprites = null;
    }

    /**
     * Only drops references to the object and all four number sets; nothing is disposed here.
     */
    private void clearAllSprites() {
        if (ObjectsSp != null) {
            for (int i = 0; i < ObjectsSp.length; i++) {
                ObjectsSp[i] = null;
            }
        }
        ObjectsSp = null;

        if (NumbersWSp != null) {
            for (int i = 0; i < NumbersWSp.length; i++) {
                NumbersWSp[i] = null;
            }
        }
        NumbersWSp = null;
        if (NumbersGSp != null) {
            for (int i = 0; i < NumbersGSp.length; i++) {
                NumbersGSp[i] = null;
            }
        }
        NumbersGSp = null;
        if (NumbersRSp != null) {
            for (int i = 0; i < NumbersRSp.length; i++) {
                NumbersRSp[i] = null;
            }
        }
        NumbersRSp = null;
        if (NumbersBSp != null) {
            for (int i = 0; i < NumbersBSp.length; i++) {
                NumbersBSp[i] = null;
            }
        }
        NumbersBSp = null;
    }

    @Override
    public void present(float deltaTime) {
        GLCommon gl = Gdx.gl;
        // Clears to red; the full-window background then covers it.
        gl.glClearColor(1.0f, 0, 0, 1);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        // The background is drawn with blending off, as an opaque layer, in its own begin/end
        // pass.
        batcher.disableBlending();
        batcher.begin();
        bkSprite.draw(batcher);
        batcher.end();

        batcher.enableBlending();
        batcher.begin();
        for (int i = 0; i < NumbersWSp.length; i++) {
            NumbersWSp[i].draw(batcher);
        }

        // Runs inside the open batch, so overrides should only draw, not call begin or end.
        renderOverride();
        batcher.end();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Sprites are released before the batch; the screen must not be presented after this.
        clearOnShowSprites();
        clearAllSprites();
        batcher.dispose();
    }

    protected abstract void renderOverride();

    public abstract void setObjects();
}
