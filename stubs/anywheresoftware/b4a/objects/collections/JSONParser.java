/*
 * Stand-in for B4A's JSONParser, over org.json: objects become Map.MyMap, arrays java.util.List.
 */
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}
	public List NextArray() throws JSONException {
		return AbsObjectWrapper.ConvertToWrapper(new List(), convert(new JSONArray(text)));
	}
	public Map NextObject() throws JSONException {
		return AbsObjectWrapper.ConvertToWrapper(new Map(), convert(new JSONObject(text)));
	}
	private static Object convert(Object o) throws JSONException {
		if (o instanceof JSONObject) {
			Map.MyMap m = new Map.MyMap();
			JSONObject j = (JSONObject) o;
			for (Iterator<String> it = j.keys(); it.hasNext();) {
				String k = it.next();
				m.put(k, convert(j.get(k)));
			}
			return m;
		}
		if (o instanceof JSONArray) {
			ArrayList<Object> l = new ArrayList<Object>();
			for (int i = 0; i < ((JSONArray) o).length(); i++)
				l.add(convert(((JSONArray) o).get(i)));
			return l;
		}
		return o == JSONObject.NULL ? null : o;
	}
}
