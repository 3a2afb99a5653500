/*
 * Holds an Android Context in a public, reassignable field so it can be passed around.
 */
package app.speedometer;

import android.content.Context;

public final class ContextHolder {

	public Context context;

	public ContextHolder (Context context) {
		this.context = context;
	}

}
