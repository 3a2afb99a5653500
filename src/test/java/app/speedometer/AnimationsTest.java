/*
 * Checks EntryAnimations and ExitAnimations through AnimationFactory. Every entry animation must
 * end at rest (opaque, unmoved, unscaled) and every exit animation must start there, and a few
 * spot checks cover the far ends. The at helper samples one animation on a fixed view and parent
 * over a one-second run.
 */
package app.speedometer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationsTest {

  /** Alpha, x, y and the scale of x at the start (0) or the end (1) of an animation. */
  private static float[] at(Animation anim, float fraction) {
    // A 100 by 50 view in a 400 by 400 parent turns relative distances into pixels; the spot
    // checks expect a y offset of ±100 and an x offset of -200.
    anim.initialize(100, 50, 400, 400);
    anim.setDuration(1000);
    anim.setStartTime(0);
    Transformation t = new Transformation();
    anim.getTransformation((long) (fraction * 1000), t);
    float[] m = new float[9];
    t.getMatrix().getValues(m);
    // Translation is rounded to whole pixels so float noise compares equal; rotation is not read,
    // so the rotate animations are only held to full alpha, no offset and unit scale.
    return new float[] {t.getAlpha(), Math.round(m[Matrix.MTRANS_X]), Math.round(m[Matrix.MTRANS_Y]),
        m[Matrix.MSCALE_X]};
  }

  private static Animation[] all(AnimationFactory f) {
    return new Animation[] {f.createFadeIn(), f.createFadeOut(), f.createSlideUp(), f.createSlideDown(),
        f.createSlideRight(), f.createSlideLeft(), f.createScaleUp(), f.createScaleDown(),
        f.createRotateClockwise(), f.createRotateCounterClockwise()};
  }

  @Test
  public void entryAnimationsEndAtRestAndExitAnimationsStartThere() {
    float[] rest = {1, 0, 0, 1};
    Animation[] entry = all(new EntryAnimations());
    Animation[] exit = all(new ExitAnimations());
    // Indexes follow the order in all: 0 fade in, 1 fade out, 2 slide up, 4 slide right, 5 slide
    // left, 6 scale up, 7 scale down.
    for (int i = 0; i < 10; i++) {
      assertArrayEquals("entry " + i, rest, at(entry[i], 1), 0.001f);
      assertArrayEquals("exit " + i, rest, at(exit[i], 0), 0.001f);
    }
    assertEquals(0, at(entry[0], 0)[0], 0.001f);
    assertEquals(0, at(exit[1], 1)[0], 0.001f);
    // Entry slide-up starts 100 below its place, and exit slide-up ends 100 above it.
    assertArrayEquals(new float[] {1, 0, 100, 1}, at(entry[2], 0), 0.001f);
    assertArrayEquals(new float[] {1, 0, -100, 1}, at(exit[2], 1), 0.001f);
    assertArrayEquals(new float[] {1, -200, 0, 1}, at(entry[4], 0), 0.001f);
    assertArrayEquals(new float[] {1, -200, 0, 1}, at(exit[5], 1), 0.001f);
    assertEquals(0.5f, at(entry[6], 0)[3], 0.001f);
    assertEquals(0.5f, at(exit[7], 1)[3], 0.001f);
  }
}
