/*
 * Stand-in for the data transport library's CCT backend (its accessor is synthetic, so javac
 * can't call the served one): zza is a request (URL and body), zzb a response (HTTP status), and
 * access$2900 posts the request's body to its URL. It holds no address of its own.
 */
package com.google.android.datatransport.cct;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

final class zzc {
	static final class zza {
		final URL zza;
		final String zzb;

		zza(URL url, String body) {
			zza = url;
			zzb = body;
		}
	}
	static final class zzb {
		final int zza;

		zzb(int status) {
			zza = status;
		}
	}
	static zzb access$2900(zzc backend, zza request) {
		try {
			HttpURLConnection c = (HttpURLConnection) request.zza.openConnection();
			c.setDoOutput(true);
			c.setRequestMethod("POST");
			c.setRequestProperty("Content-Type", "application/json");
			try (OutputStream o = c.getOutputStream()) {
				o.write(request.zzb.getBytes(StandardCharsets.UTF_8));
			}
			int status = c.getResponseCode();
			c.disconnect();
			return new zzb(status);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
