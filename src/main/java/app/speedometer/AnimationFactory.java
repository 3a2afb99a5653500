/*
 * Declares ten abstract methods, one per kind of fade, slide, scale or rotate animation. Callers
 * such as AnimationsTest work only through this type. EntryAnimations and ExitAnimations are the
 * two implementations exercised there, and they differ in whether each animation ends at rest or
 * starts there.
 */
package app.speedometer;

import android.view.animation.AlphaAnimation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Makes the ten fade, slide, scale and rotate animations; each subclass gives them one direction.
 */
public abstract class AnimationFactory {

	public abstract AlphaAnimation createFadeIn ();

	public abstract AlphaAnimation createFadeOut ();

	public abstract TranslateAnimation createSlideUp ();

	public abstract TranslateAnimation createSlideDown ();

	public abstract TranslateAnimation createSlideRight ();

	public abstract TranslateAnimation createSlideLeft ();

	public abstract ScaleAnimation createScaleUp ();

	public abstract ScaleAnimation createScaleDown ();

	public abstract RotateAnimation createRotateClockwise ();

	public abstract RotateAnimation createRotateCounterClockwise ();
}
