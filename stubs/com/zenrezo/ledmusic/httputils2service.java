/*
 * Stand-in for the B4X HttpUtils2 library's service, written for this project: runs each job's
 * request with OkHttp off the main thread. The system property ledmusic.station (as
 * http://127.0.0.1:PORT) points every host the app names at the station server stand-in;
 * unset, requests go to the hosts as named.
 */
package com.zenrezo.ledmusic;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class httputils2service {
	public static final OkHttpClient client = new OkHttpClient();

	public static String route(String url) {
		String station = System.getProperty("ledmusic.station");
		return station == null ? url : url.replaceFirst("^[a-z]+://[^/]+", station);
	}
	public static void _submitjob(final httpjob job, Request request) {
		client.newCall(request).enqueue(new Callback() {
			public void onFailure(Call call, IOException e) {
				complete(job, false, null, String.valueOf(e.getMessage()));
			}
			public void onResponse(Call call, Response response) throws IOException {
				try (Response r = response) {
					complete(job, r.isSuccessful(), r.body().string(), r.isSuccessful() ? "" : r.message());
				}
			}
		});
	}
	private static void complete(httpjob job, boolean success, String result, String error) {
		try {
			job._complete(success, result, error);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
