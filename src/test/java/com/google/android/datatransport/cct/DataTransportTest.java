/*
 * Tests the data transport library's Event factories and two of its helpers. Event values compare
 * by code, payload and priority and print in a fixed form, zzd.zza interleaves two strings, and
 * the function from zza.zza sends a request to a local HTTP server and returns its status.
 */
package com.google.android.datatransport.cct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.runtime.retries.Function;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class DataTransportTest {
	@Test
	public void servedEventFactoriesBuildTheProjectsValueClass() {
		Event<String> a = Event.ofData("x");
		assertEquals("com.google.android.datatransport.AutoValue_Event", a.getClass().getName());
		assertEquals(a, Event.ofData("x"));
		assertEquals(a.hashCode(), Event.ofData("x").hashCode());
		assertEquals(Event.ofUrgent(3, "x"), Event.ofUrgent(3, "x"));
		// A factory with no code prints code=null; ofData gives DEFAULT priority and ofTelemetry
		// gives VERY_LOW.
		assertEquals("Event{code=null, payload=x, priority=DEFAULT}", a.toString());
		assertEquals("Event{code=7, payload=x, priority=VERY_LOW}", Event.ofTelemetry(7, "x").toString());
	}

	@Test
	public void eventsDifferByCodePayloadAndPriority() {
		Event<String> a = Event.ofData("x");
		// Checked in both directions: a code of 1 against no code must be unequal either way.
		assertNotEquals(a, Event.ofData(1, "x"));
		assertNotEquals(Event.ofData(1, "x"), a);
		assertNotEquals(a, Event.ofData("y"));
		assertNotEquals(a, Event.ofTelemetry("x"));
		assertNotEquals(a, "x");
	}

	@Test
	public void anEventNeedsAPayload() {
		assertEquals("Null payload", assertThrows(NullPointerException.class, () -> Event.ofData(null)).getMessage());
	}

	@Test
	public void zzdInterleavesTwoStringsAndRefusesUnevenOnes() {
		// Characters alternate starting with the first string, so ace and bd give a, b, c, d, e.
		assertEquals("abcde", zzd.zza("ace", "bd"));
		assertEquals("abab", zzd.zza("aa", "bb"));
		assertEquals("", zzd.zza("", ""));
		// The first string must be as long as the second or one longer; one against two, and three
		// against one, both throw.
		assertThrows(IllegalArgumentException.class, () -> zzd.zza("a", "bc"));
		assertThrows(IllegalArgumentException.class, () -> zzd.zza("abc", "d"));
	}

	@Test
	public void zzaSendsTheRequestThroughTheBackend() throws Throwable {
		// Port 0 lets the system pick a free port, which is read back from getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String[] received = new String[1];
		server.createContext("/log", ex -> {
			received[0] = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			// A length of -1 sends no response body; the test then expects 204 as the response's
			// zza.
			ex.sendResponseHeaders(204, -1);
			ex.close();
		});
		server.start();
		try {
			Function f = zza.zza(new zzc());
			URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/log");
			zzc.zzb response = (zzc.zzb) f.apply(new zzc.zza(url, "{\"events\":1}"));
			assertEquals(204, response.zza);
			assertEquals("{\"events\":1}", received[0]);
			assertThrows(ClassCastException.class, () -> f.apply("not a request"));
		} finally {
			server.stop(0);
		}
	}
}
