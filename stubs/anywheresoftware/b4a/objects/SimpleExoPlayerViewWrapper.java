/*
 * Stand-in for the ExoPlayer library's player view (a plain view: no video is rendered here).
 */
package anywheresoftware.b4a.objects;

import android.view.View;

public class SimpleExoPlayerViewWrapper extends ViewWrapper<View> {
	/** Nothing is rendered, so the view keeps no player. */
	public void setPlayer(SimpleExoPlayerWrapper player) {
	}
}
