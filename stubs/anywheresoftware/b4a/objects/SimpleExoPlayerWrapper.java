/*
 * Stand-in for the ExoPlayer library's player (a renderer, not rebuilt): Prepare opens the
 * stream's URL and raises <event>_ready when it answers, <event>_error(message) when it does not;
 * Play, Pause and the volume are held as the player's state. No sound is decoded.
 */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.zenrezo.ledmusic.httputils2service;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class SimpleExoPlayerWrapper {
	private BA ba;
	private String event;
	private boolean playing;
	private float volume = 1;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.event = eventName.toLowerCase(BA.cul);
	}
	public Object CreateUriSource(String uri) {
		return uri;
	}
	public Object CreateListSource(List sources) {
		return sources.Get(0);
	}
	public void Prepare(Object source) {
		Request r = new Request.Builder().url(httputils2service.route((String) source)).build();
		httputils2service.client.newCall(r).enqueue(new Callback() {
			public void onFailure(Call call, IOException e) {
				raise("_error", String.valueOf(e.getMessage()));
			}
			public void onResponse(Call call, Response response) {
				response.close();
				if (response.isSuccessful())
					raise("_ready");
				else
					raise("_error", "HTTP " + response.code());
			}
		});
	}
	private void raise(String suffix, Object... params) {
		ba.raiseEventFromDifferentThread(this, null, 0, event + suffix, false, params);
	}
	public void Play() {
		playing = true;
	}
	public void Pause() {
		playing = false;
	}
	public boolean IsPlaying() {
		return playing;
	}
	public void setVolume(float value) {
		volume = value;
	}
	public float getVolume() {
		return volume;
	}
}
