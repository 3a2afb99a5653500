/*
 * Builds the entering version of each animation the factory offers, and every one ends at the
 * view's resting state: full opacity, no offset, scale 1 and no rotation. Translations use
 * RELATIVE_TO_SELF, so each offset is a multiple of the view's own width or height. No duration or
 * interpolator is set here.
 */
package app.speedometer;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public final class EntryAnimations extends AnimationFactory {

	@Override
	public final AlphaAnimation createFadeIn () {
		AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
		return anim;
	}
	
	@Override
	public final AlphaAnimation createFadeOut () {
		AlphaAnimation anim = new AlphaAnimation(2.0f, 1.0f);
		return anim;
	}
	
	@Override
	public final TranslateAnimation createSlideUp () {
		// Starts two view heights below its place and rises into it; a 50 px tall view, for
		// example, begins 100 px lower.
		TranslateAnimation anim = new TranslateAnimation(
				 Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				 Animation.RELATIVE_TO_SELF, 2.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		return anim;
	}

	@Override
	public final TranslateAnimation createSlideDown () {
		// Starts two view heights above its place and drops into it.
		TranslateAnimation anim = new TranslateAnimation(
				 Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,  0.0f,
				 Animation.RELATIVE_TO_SELF,-2.0f, Animation.RELATIVE_TO_SELF,  0.0f);	
		return anim;
	}

	@Override
	public final TranslateAnimation createSlideRight () {
		// Starts two view widths to the left and moves right into place.
		TranslateAnimation anim = new TranslateAnimation(
				 Animation.RELATIVE_TO_SELF,   -2.0f, Animation.RELATIVE_TO_SELF,  0.0f,
				 Animation.RELATIVE_TO_SELF,    0.0f, Animation.RELATIVE_TO_SELF,  0.0f);
		return anim;
	}

	@Override
	public final TranslateAnimation createSlideLeft () {
		// Starts two view widths to the right and moves left into place.
		TranslateAnimation anim = new TranslateAnimation(
				 Animation.RELATIVE_TO_SELF,    2.0f, Animation.RELATIVE_TO_SELF,  0.0f,
				 Animation.RELATIVE_TO_SELF,    0.0f, Animation.RELATIVE_TO_SELF,  0.0f);	
		return anim;
	}

	@Override
	public final ScaleAnimation createScaleUp () {
		// Grows from half size to full size, pivoting on the view's centre at 0.5, 0.5 of its own
		// size.
		ScaleAnimation anim = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
				Animation.RELATIVE_TO_SELF,  0.5f, Animation.RELATIVE_TO_SELF,  0.5f);
		
		return anim;
	}

	@Override
	public final ScaleAnimation createScaleDown () {
		// Shrinks from 1.5 times to full size about the centre.
		ScaleAnimation anim = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f,
				Animation.RELATIVE_TO_SELF,  0.5f, Animation.RELATIVE_TO_SELF,  0.5f);
		
		return anim;
	}
	
	@Override
	public final RotateAnimation createRotateClockwise () {
		// The pivot at 1, 0 relative to self is the top-right corner, and the turn from -90 to 0
		// degrees is clockwise into place.
		RotateAnimation anim = new RotateAnimation (-90,0,Animation.RELATIVE_TO_SELF, 1,Animation.RELATIVE_TO_SELF,0);
		return anim;
	}

	@Override
	public final RotateAnimation createRotateCounterClockwise () {
		// The two-argument constructor pivots on the view's top-left corner at 0, 0.
		RotateAnimation anim = new RotateAnimation (90,0);
		return anim;
	}
}
