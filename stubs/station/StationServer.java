/*
 * Stand-in for the station's servers that the app names (apps.example's music.php,
 * stream.example's streaminfo.get and its /stream), written for this project. One small HTTP
 * server on loopback answers all three from a JSON data file read at each request (see
 * station.json): {"nowplaying":{artist,title}, "tv":[{ID,TITLE,URL}], "audio":[{ID,TITLE,ARTIST,URL}]}.
 */
package station;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

public class StationServer {
	private final HttpServer server;
	private final File data;

	/** Starts on 127.0.0.1 at the port (0: any free one). */
	public StationServer(File data, int port) throws IOException {
		this.data = data;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}
	/** The value for the system property ledmusic.station. */
	public String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}
	public void stop() {
		server.stop(0);
	}
	private void handle(HttpExchange ex) throws IOException {
		int status = 200;
		String type = "application/json";
		byte[] body;
		try {
			JSONObject d = new JSONObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
			String path = ex.getRequestURI().getPath();
			if (path.endsWith("/music.php")) {
				HashMap<String, String> q = query(ex.getRequestURI().getRawQuery());
				String action = String.valueOf(q.get("action"));
				boolean tv = action.equals("ListSong") || action.equals("Song");
				String[] keys = action.equals("ListSong") ? new String[] {"ID", "TITLE"}
					: action.equals("ListSongAudo") ? new String[] {"ID", "TITLE", "ARTIST"}
					: action.equals("Song") ? new String[] {"URL"}
					: action.equals("SongAudio") ? new String[] {"TITLE", "ARTIST", "URL"} : null;
				if (keys == null)
					throw new IllegalArgumentException("unknown action " + action);
				JSONArray rows = d.getJSONArray(tv ? "tv" : "audio"), out = new JSONArray();
				for (int i = 0; i < rows.length(); i++) {
					JSONObject row = rows.getJSONObject(i), o = new JSONObject();
					if (action.startsWith("List") || row.getString("ID").equals(q.get("ID"))) {
						for (String k : keys)
							o.put(k, row.get(k));
						out.put(o);
					}
				}
				body = out.toString().getBytes(StandardCharsets.UTF_8);
			} else if (path.endsWith("/streaminfo.get")) {
				JSONObject track = new JSONObject().put("track", d.getJSONObject("nowplaying"));
				body = new JSONObject().put("data", new JSONArray().put(track)).toString().getBytes(StandardCharsets.UTF_8);
			} else if (path.equals("/stream")) {
				type = "audio/mpeg";
				body = new byte[1024];
			} else {
				status = 404;
				body = "not found".getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			status = 400;
			body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream o = ex.getResponseBody()) {
			o.write(body);
		}
	}
	private static HashMap<String, String> query(String raw) {
		HashMap<String, String> q = new HashMap<String, String>();
		for (String p : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = p.split("=", 2);
			q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return q;
	}
}
