/*
 * Stand-in for the B4X HttpUtils2 library's HttpJob class, written for this project from its
 * callers: a GET whose result is raised as jobdone(job) in the target module on the main thread.
 */
package com.zenrezo.ledmusic;

import anywheresoftware.b4a.BA;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class httpjob {
	public BA ba;
	public String _jobname = "";
	public boolean _success = false;
	public String _errormessage = "";
	public Object _target = null;
	private String body;

	public String _initialize(BA _ba, String _name, Object _target) throws Exception {
		ba = _ba;
		_jobname = _name;
		this._target = _target;
		return "";
	}
	public String _download(String _link) throws Exception {
		httputils2service._submitjob(this, new Request.Builder().url(httputils2service.route(_link)).build());
		return "";
	}
	/** GET with the name/value pairs URL-encoded into the query. */
	public String _download2(String _link, String[] _parameters) throws Exception {
		HttpUrl.Builder u = HttpUrl.get(httputils2service.route(_link)).newBuilder();
		for (int i = 0; i < _parameters.length; i += 2)
			u.addQueryParameter(_parameters[i], _parameters[i + 1]);
		httputils2service._submitjob(this, new Request.Builder().url(u.build()).build());
		return "";
	}
	public String _getstring() throws Exception {
		return body;
	}
	public String _release() throws Exception {
		body = null;
		return "";
	}
	/** Called on the job's thread; the event reaches the target module's processBA. */
	void _complete(boolean success, String result, String error) throws Exception {
		_success = success;
		body = result;
		_errormessage = error;
		BA target = _target instanceof Class ? (BA) ((Class<?>) _target).getField("processBA").get(null) : ba;
		target.raiseEventFromDifferentThread(this, null, 0, "jobdone", true, new Object[] {this});
	}
}
