package com.zenrezo.ledmusic;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.sql.SQL;

/**
 * The starter service: created before any activity goes on, it opens the notification database.
 */
public class starter extends Service{
	public static starter mostCurrent;
	public static BA processBA;

	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.zenrezo.ledmusic", "com.zenrezo.ledmusic.starter");
			processBA.loadHtSubs(this.getClass());
		}
		main.initializeProcessGlobals();
		BA.LogInfo("** Service (starter) Create **");
		processBA.raiseEvent(null, "service_create");
		// Activities that waited for the starter go on now.
		ServiceHelper.StarterHelper.runWaitForLayouts();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		mostCurrent = null;
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public Common __c = null;
public static SQL _sql1 = null;
public static String  _process_globals() throws Exception{
_sql1 = new SQL();
return "";
}
public static String  _service_create() throws Exception{
// The table holds the notifications that dashboard lists, newest last by DATE.
_sql1.Initialize(Common.File.getDirInternal(),"notification.db",true);
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS Notification (ID INTEGER PRIMARY KEY AUTOINCREMENT, TITLE TEXT, DESCRIPTION TEXT, DATE TEXT)");
return "";
}
}
