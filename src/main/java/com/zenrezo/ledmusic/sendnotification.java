/*
 * An Android screen whose lifecycle is relayed to the BA event runtime as named events. onCreate
 * creates the process-wide BA once and installs an empty BALayout. WaitForLayout then checks every
 * 5 ms until the layout has a width, after which afterFirstLayout builds the per-activity BA and
 * raises activity_create followed by activity_resume. onPause and onResume raise the matching
 * events, and the static mostCurrent marks the live instance so that callbacks belonging to an
 * older instance are dropped. The activity_create handler loads the "SendNotifications" layout.
 */
package com.zenrezo.ledmusic;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class sendnotification extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; WaitForLayout and the deferred
	 * callbacks compare against it to decide whether they still belong to the live instance.
	 */
	public static sendnotification mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is built only on the first creation in the process; on any later creation, the
		// instance remembered in previousOne is finished instead, unless it is this same object.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.zenrezo.ledmusic", "com.zenrezo.ledmusic.sendnotification");
			processBA.loadHtSubs(this.getClass());
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (sendnotification).");
				p.finish();
			}
		}
        // The runtime counts as paused, with no activity BA, until afterFirstLayout has run, so no
        // event reaches the old instance's BA in between.
        processBA.setActivityPaused(true);
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper, and it is also posted here after 5 ms only when that
        // call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A zero width means the layout has not been measured yet, so the check reposts itself
            // every 5 ms until a width appears.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixes the layout params to the measured size so that later layout loads see concrete
			// dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Skips the work when another instance became current while the layout was pending.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zenrezo.ledmusic", "com.zenrezo.ledmusic.sendnotification");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        BA.LogInfo("** Activity (sendnotification) Create, isFirst = " + isFirst + " **");
        // isFirst is true only for the first create in the process and is set to false right
        // after.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The activity_create handler may lead to another instance becoming current, so this is
		// checked again before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (sendnotification) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
    public static Class<?> getObject() {
		return sendnotification.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (sendnotification) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // With no activityBA yet, afterFirstLayout raises the resume itself. Posting the event
        // defers it, and the check inside skips it if a newer instance has taken over.
        if (activityBA != null) {
        	BA.handler.post(new Runnable() {
        		public void run() {
        			if (mostCurrent != sendnotification.this)
        				return;
        			processBA.setActivityPaused(false);
        			BA.LogInfo("** Activity (sendnotification) Resume **");
        			processBA.raiseEvent(_activity, "activity_resume", (Object[])null);
        		}
        	});
        }
	}
public static B4XViewWrapper.XUI _xui = null;
public static String _api_key = "";
public b4a.example.dateutils _dateutils = null;
public com.zenrezo.ledmusic.main _main = null;
public com.zenrezo.ledmusic.starter _starter = null;
public com.zenrezo.ledmusic.dashboard _dashboard = null;
public com.zenrezo.ledmusic.menu _menu = null;
public com.zenrezo.ledmusic.firebasemessaging _firebasemessaging = null;
public com.zenrezo.ledmusic.make_donation _make_donation = null;
public com.zenrezo.ledmusic.daildonation _daildonation = null;
public com.zenrezo.ledmusic.finaldonation _finaldonation = null;
public com.zenrezo.ledmusic.httputils2service _httputils2service = null;
public com.zenrezo.ledmusic.b4xcollections _b4xcollections = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public com.zenrezo.ledmusic.b4xfloattextfield _bftitle = null;
public com.zenrezo.ledmusic.b4xfloattextfield _bfmessage = null;
public static String  _process_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_api_key = "";
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Relies on mostCurrent and its _activity wrapper, which exist only after afterFirstLayout has
// run.
mostCurrent._activity.LoadLayout("SendNotifications",mostCurrent.activityBA);
return "";
}
}
