/*
 * Builds the leaving version of each animation, mirroring EntryAnimations: every one starts at the
 * view's resting state (opacity 1, no offset, scale 1, no rotation) and moves away from it.
 * Offsets passed with RELATIVE_TO_SELF are multiples of the view's own size.
 */
package app.speedometer;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public final class ExitAnimations extends AnimationFactory {

	@Override
	public final AlphaAnimation createFadeIn () {
		AlphaAnimation anim = new AlphaAnimation(1.0f, 2.0f);
		return anim;
	}
	
	@Override
	public final AlphaAnimation createFadeOut () {
		AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
		return anim;
	}

	@Override
	public final TranslateAnimation createSlideUp () {
		// Ends two view heights above the start; a 50 px tall view finishes 100 px higher.
		TranslateAnimation anim = new TranslateAnimation(
				  Animation.RELATIVE_TO_SELF,  0.0f, Animation.RELATIVE_TO_SELF,  0.0f,
				  Animation.RELATIVE_TO_SELF,  0.0f, Animation.RELATIVE_TO_SELF, -2.0f);
		return anim;
	}

	@Override
	public final TranslateAnimation createSlideDown () {
		// Ends two view heights below the start.
		TranslateAnimation anim = new TranslateAnimation(
				  Animation.RELATIVE_TO_SELF,  0.0f, Animation.RELATIVE_TO_SELF,  0.0f,
				  Animation.RELATIVE_TO_SELF,  0.0f, Animation.RELATIVE_TO_SELF,  2.0f);
		return anim;
	}

	@Override
	public final TranslateAnimation createSlideRight () {
		// Moves two view widths to the right.
		TranslateAnimation anim = new TranslateAnimation(
				  Animation.RELATIVE_TO_SELF,  0.0f, Animation.RELATIVE_TO_SELF,  2.0f,
				  Animation.RELATIVE_TO_SELF,  0.0f, Animation.RELATIVE_TO_SELF,  0.0f);
		return anim;
	}

	@Override
	public final TranslateAnimation createSlideLeft () {
		// Moves two view widths to the left.
		TranslateAnimation anim = new TranslateAnimation(
				  Animation.RELATIVE_TO_SELF,  0.0f, Animation.RELATIVE_TO_SELF, -2.0f,
				  Animation.RELATIVE_TO_SELF,  0.0f, Animation.RELATIVE_TO_SELF,  0.0f);
		return anim;
	}

	@Override
	public final ScaleAnimation createScaleUp () {
		// Grows to 1.5 times its size about the centre.
		ScaleAnimation anim = new ScaleAnimation(
				1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF,  0.5f, Animation.RELATIVE_TO_SELF,  0.5f);
		return anim;
	}

	@Override
	public final ScaleAnimation createScaleDown () {
		// Shrinks to half size about the centre.
		ScaleAnimation anim = new ScaleAnimation(
				1.0f, 0.5f, 1.0f, 0.5f, Animation.RELATIVE_TO_SELF,  0.5f, Animation.RELATIVE_TO_SELF,  0.5f);
		return anim;
	}
	
	@Override
	public final RotateAnimation createRotateClockwise () {
		// With no pivot given, the turn from 0 to 90 degrees runs clockwise around the top-left
		// corner.
		RotateAnimation anim = new RotateAnimation(0.0f, 90.0f);
		return anim;
	}

	@Override
	public final RotateAnimation createRotateCounterClockwise () {
		// Turns counter-clockwise to -90 degrees around the top-left corner.
		RotateAnimation anim = new RotateAnimation(0.0f, -90.0f);
		return anim;
	}
}
