/*
 * Runs a music dashboard screen. It plays a live audio stream, polls a stream-info service every 3
 * seconds to show the current artist and title, and posts a notification when they change. It
 * fills three lists: notifications read from a local SQLite table, and video and audio entries
 * fetched over HTTP. The Android lifecycle methods at the top forward to a process-wide BA object,
 * which raises named events such as "activity_create" and "activity_resume" that land in the
 * static underscore methods further down. Static fields such as the players, timers and track
 * strings outlive any one instance, while view wrappers live on mostCurrent, so those handlers
 * need a live current instance.
 */
package com.zenrezo.ledmusic;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.circletrimmer;
import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class dashboard extends Activity implements B4AActivity{
	/**
	 * The instance that events act on. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. The static handlers below reach every view through it.
	 */
	public static dashboard mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs at most once per creation. onCreate resets it
	 * to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create event of this process has been raised. It reaches
	 * activity_create as FirstTime, which gates the one-time player setup and banner copy.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, built by the first onCreate and reused by later instances.
	 * Event dispatch, hooks and the paused flag all go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime object. It stays null until afterFirstLayout builds it, and onResume
	 * relies on that null to tell a pending creation apart.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Created lazily by addMenuItem. It stays null when no item was added, which makes
	 * onCreateOptionsMenu return false.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate in the same
     * process finishes it so the old instance does not linger beside the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent pointing at it.
     */
    public static boolean dontPause;

	public dashboard() {
	}
	
	/**
	 * Caches whether an activity_keypress handler exists. Null means not yet checked, so subExists
	 * is asked once per instance; onKeyUpSubExist does the same for activity_keyup.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first so that WaitForLayout and the events raised later see this instance rather
		// than an older one.
		mostCurrent = this;
		// The first creation in the process builds processBA and records the screen density for
		// layout scaling. A later creation instead finishes the instance remembered in
		// previousOne, if it is still alive and is not this one.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.zenrezo.ledmusic", "com.zenrezo.ledmusic.dashboard");
			processBA.loadHtSubs(this.getClass());
		    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
		    BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (dashboard).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout clears the flag right after
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature before setContentView, so this call must stay above the
        // layout setup.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Clears the shared reference so process-level code cannot reach the previous instance's
        // BA while this one has none yet.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The helper also receives wl; the 5 ms post happens here only when it returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width. For example, a first run that
	 * finds width 0 re-posts itself, and a run that finds width 1080 pins the size and continues.
	 * It exits at once if creation already completed or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixes the layout params to the measured pixel size, so views added later use the
			// same root dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation. It builds the activity BA and wrapper, runs the globals
	 * initializers, raises activity_create, then raises activity_resume if this instance is still
	 * current.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout wait was pending; in that
        // case this one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zenrezo.ledmusic", "com.zenrezo.ledmusic.dashboard");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this layout is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In the runtime's shell mode, the SHELL event (first creation only) and the CREATE event
        // are raised, and the wrapper is rebuilt before the normal path continues.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.zenrezo.ledmusic.dashboard", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        
        // Process globals come first so the static players and timers exist before _globals and
        // activity_create run.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (dashboard) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event, so only the first creation in the process sees FirstTime as
		// true.
		isFirst = false;
		// activity_create may have started another activity, which can change mostCurrent. In that
		// case no resume event is raised for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (dashboard) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Reflection lets the menu refresh run on API 11 and later without a compile-time
        // reference. A failure is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Stores an item for onCreateOptionsMenu. Items are kept in insertion order, and that order
	 * becomes the menu order.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for its click exists. A
            // failure in the reflective calls is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem mi : menuItems) {
			android.view.MenuItem menuItem = menu.add(mi.title);
			if (mi.drawable != null)
				menuItem.setIcon(mi.drawable);
			// Items flagged addToBar are shown in the action bar when there is room. This uses
			// reflection and applies on API 11 and later only.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (mi.addToBar) {
				        java.lang.reflect.Method m = android.view.MenuItem.class.getMethod("setShowAsAction", int.class);
				        m.invoke(menuItem, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime's locale. A click then raises
			// "<name>_click", for example "mnuabout_click" for an item named "mnuAbout".
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}@Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action bar home button maps to activity_actionbarhomeclick. Any other item id goes
        // to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
            }
        @Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only forward to the matching hooks.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler exists, with hasFocus as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as the sender and consumes the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the activity class. The share, intent and notification code below uses it as a
     * target and as the receiver for HTTP job events.
     */
    public static Class<?> getObject() {
		return dashboard.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and the handler runs on a later loop
			// pass, so a handler that finishes the activity does so outside this callback.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && 
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Result rules: a null or true result consumes the key. A false result for Back finishes the
	 * activity, and a false result for any other key returns false so the default handling runs.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
			}
			else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (dashboard) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (dashboard) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the activity stays marked as running and mostCurrent keeps this
        // instance, so events still reach it.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause that does not finish the activity is remembered, so a later onCreate can finish
        // this instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Resuming makes this instance current again, undoing the clear done in onPause.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting defers activity_resume until after this Android callback returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds only a weak reference to the activity. run does nothing when that activity is gone or
     * another instance became current in the meantime.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            dashboard current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (dashboard) Resume **");
		    if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results go to processBA first; the hook then receives only the two codes, not the data
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which lands in _globals and recreates the per-activity wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One event is raised per requested permission.
        for (int i = 0;i < permissions.length;i++) {
            // Each event carries the permission name and whether it was granted; for example, a
            // denied request gives (name, false).
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            }
        
    }
public Common __c = null;
/**
 * Waveform drawer attached to _canvas1 over _lbwave. Play starts it and pause stops it.
 */
public siriview _siriv = null;
public B4XViewWrapper _pnlbottom = null;
public B4XViewWrapper _overlay = null;
public LabelWrapper _lbversion = null;
/**
 * Drawer state. _toggledrawerstate flips it, and _globals resets it to false on each creation.
 */
public static boolean _overlayvisible = false;
public B4XCanvas _canvas1 = null;
public circletrimmer _circletrimmer1 = null;
public static B4XViewWrapper.XUI _xui = null;
/**
 * App version name and label, read in _globals and shown together in _lbversion.
 */
public static String _appversionname = "";
public static String _appname = "";
public LabelWrapper _lbwave = null;
public astabmenu _astabmenu1 = null;
public LabelWrapper _lbplay = null;
public imageslider _imageslider1 = null;
public LabelWrapper _lbartist = null;
public LabelWrapper _lbpauce = null;
/**
 * Advances the banner slider every 4000 ms; _t separately triggers the now-playing poll every 3000
 * ms.
 */
public static Timer _timer1 = null;
public static Timer _t = null;
public bctextengine _textengine = null;
public bbscrollinglabel _lbtrack = null;
/**
 * Plays the live stream at _connect. _playertv is initialized in activity_create, but the shown
 * code never prepares it with a source.
 */
public static SimpleExoPlayerWrapper _player1 = null;
public static SimpleExoPlayerWrapper _playertv = null;
public SimpleExoPlayerViewWrapper _simpleexoplayerview1 = null;
public PanelWrapper _pnhome = null;
public PanelWrapper _pnnotification = null;
public customlistview _cvnotification = null;
public PanelWrapper _panel11 = null;
public LabelWrapper _label1 = null;
/**
 * _nowtitle/_nowartist hold the last notified pair and _newtitle/_newartist the latest fetched
 * pair; t_Tick compares them to detect a track change.
 */
public static String _nowtitle = "";
public static String _newtitle = "";
public static String _nowartist = "";
public static String _newartist = "";
public LabelWrapper _lbntitle = null;
public LabelWrapper _lbndate = null;
/**
 * Player volume in the range 0 to 1, derived from the circle trimmer value.
 */
public static float _f = 0f;
public InputDialog.CustomLayoutDialog _detailsdialog = null;
public LabelWrapper _lbread = null;
public IntentWrapper _shareintent = null;
public Phone.PhoneIntents _p1 = null;
public Phone.PhoneWakeState _wake = null;
/**
 * Launch URLs found by the latest TV and audio item lookups. Each click clears its own URL before
 * fetching.
 */
public static String _connect = "";
public static String _connecttv = "";
/**
 * Last artist and title read from the stream-info response, used in the labels and the share text.
 */
public static String _artist = "";
public static String _title = "";
public LabelWrapper _lbtvtitle = null;
public PanelWrapper _pntv = null;
public customlistview _cvtv = null;
public SimpleExoPlayerViewWrapper _smtv = null;
public IntentWrapper _i = null;
public static exoplayerextra _playerex = null;
public static String _connectaudio = "";
public customlistview _cvaudio = null;
public PanelWrapper _pnmusic = null;
public LabelWrapper _lbaudiotitle = null;
public LabelWrapper _lbnowplayingtitle = null;
public LabelWrapper _lbaudioartist = null;
public Phone.PhoneIntents _phint = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public menu _menu = null;
public sendnotification _sendnotification = null;
public firebasemessaging _firebasemessaging = null;
public make_donation _make_donation = null;
public daildonation _daildonation = null;
public finaldonation _finaldonation = null;
public httputils2service _httputils2service = null;
public b4xcollections _b4xcollections = null;
/**
 * Calls initializeProcessGlobals on the main class, found by package name through reflection. Any
 * failure, including a missing class or method, is rethrown unchecked and aborts creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Starts the creation flow as a resumable sub. The sub runs until its first wait, then control
 * returns to afterFirstLayout.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
// The resumable subs below are state machines: each "Wait For" or "Sleep" returns and resumes at the stored state.
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(dashboard parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
/**
 * parent is passed as null; the states reach views through mostCurrent and the statics directly.
 */
dashboard parent;
boolean _firsttime;
List _sources = null;
SQL.ResultSetWrapper _cursor = null;
httpjob _http = null;
JSONParser _parser = null;
List _rows = null;
Map _row = null;
/**
 * Loop source, size and position are fields so the for-each loops survive across state
 * transitions.
 */
BA.IterableList group52;
int groupLen52;
int index52;
BA.IterableList group72;
int groupLen72;
int index72;

/**
 * Flow: load the layout, run the first-time setup, list the SQLite notifications, configure the
 * UI, then fetch the video list and the audio list. Each fetch has its own catch state, so a
 * failure in the first does not skip the second.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Loading the layout binds the view fields to the designer views that the later states configure.
mostCurrent._activity.LoadLayout("Dashboard",mostCurrent.activityBA);
break;

case 1:
this.state = 4;
// Only the first creation in the process sets up the players; later creations skip to state 4.
if (_firsttime) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// The banners must be copied before the image slider asks for test1.jpg to test3.jpg.
_copyfile();
// The "player" prefix routes this player's events to _player_ready, _player_error and
// _player_complete.
_player1.Initialize(processBA,"player");
_sources = new List();
_sources.Initialize();
_sources.Add(_player1.CreateUriSource(_connect));
_player1.Prepare(_player1.CreateListSource(_sources));
_playertv.Initialize(processBA,"playertv");
break;

case 4:
this.state = 5;
// DISTINCT applies to all four columns together, and the rows come back oldest date first.
_cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), starter._sql1.ExecQuery("SELECT DISTINCT TITLE,DESCRIPTION,ID,DATE FROM Notification ORDER BY DATE ASC"));
break;

case 5:
this.state = 8;
// States 5 and 7 form the loop: each row adds one list item, then control returns to state 5 until
// NextRow reports no more rows.
if (_cursor.NextRow()) {
this.state = 7;
}
break;

case 7:
this.state = 5;
// The item's value is the row's ID, and _cvnotification_itemclick later receives it to look up the
// full record. Rows are 90 dip tall and as wide as the list.
mostCurrent._cvnotification._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createlistitem1(_cursor.GetString("DATE"),_cursor.GetString("TITLE"),mostCurrent._cvnotification._asview().getWidth(),Common.DipToCurrent(90)).getObject()),_cursor.GetString("ID"));
break;

case 8:
this.state = 9;
// The list is widened to the full screen width only after the items were sized to its earlier
// width.
mostCurrent._cvnotification._asview().setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
_cursor.Close();
// Four tabs are added in this order, and _astabmenu1_tabclick maps indexes 0 to 3 to the home, TV,
// music and notification panels.
mostCurrent._astabmenu1._addtab(B4XViewWrapper.XUI.Color_ARGB(255,25,36,49),BA.ObjectToString(Common.Null),mostCurrent._astabmenu1._fonttobitmap(BA.ObjectToString(Common.Chr(61461)),false,30.0F,B4XViewWrapper.XUI.Color_ARGB(255,151,218,153)),"");
mostCurrent._astabmenu1._addtab(B4XViewWrapper.XUI.Color_ARGB(255,25,36,49),BA.ObjectToString(Common.Null),mostCurrent._astabmenu1._fonttobitmap(BA.ObjectToString(Common.Chr(62060)),false,30.0F,B4XViewWrapper.XUI.Color_ARGB(255,151,218,153)),"");
mostCurrent._astabmenu1._addtab(B4XViewWrapper.XUI.Color_ARGB(255,25,36,49),BA.ObjectToString(Common.Null),mostCurrent._astabmenu1._fonttobitmap(BA.ObjectToString(Common.Chr(61441)),false,30.0F,B4XViewWrapper.XUI.Color_ARGB(255,151,218,153)),"");
mostCurrent._astabmenu1._addtab(B4XViewWrapper.XUI.Color_ARGB(255,25,36,49),BA.ObjectToString(Common.Null),mostCurrent._astabmenu1._fonttobitmap(BA.ObjectToString(Common.Chr(61602)),false,30.0F,B4XViewWrapper.XUI.Color_ARGB(255,151,218,153)),"");
_timer1.Initialize(processBA,"Timer1",4000L);
_timer1.setEnabled(true);
// Matches the three banner files that _copyfile places in the internal folder.
mostCurrent._imageslider1._numberofimages = 3;
_over();
mostCurrent._lbpauce.setVisible(false);
mostCurrent._label1.setVisible(false);
// Produces text such as "MyApp V - 1.2" from the label and version name.
mostCurrent._lbversion.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("",_appname)+" V - "+Common.SmartStringFormatter("",_appversionname)));
mostCurrent._textengine._initialize(mostCurrent.activityBA,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._activity.getObject()));
mostCurrent._textengine._initialize(mostCurrent.activityBA,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._activity.getObject()));
// The scrolling label renders its text, including the [color] tags set elsewhere, through this
// engine.
mostCurrent._lbtrack._settextengine(mostCurrent._textengine);
// The player view is attached but hidden, since the stream is audio.
mostCurrent._simpleexoplayerview1.setPlayer(_player1);
mostCurrent._simpleexoplayerview1.setVisible(false);
// Playback stays paused until the user presses play.
_player1.Pause();
_t.Initialize(processBA,"t",3000L);
_t.setEnabled(true);
// Asks the system to keep the device awake with the screen bright while this runs.
Phone.PhoneWakeState.KeepAlive(processBA,true);
// Play stays disabled until _player_ready enables it, so the user cannot start playback before the
// stream is prepared.
mostCurrent._lbpauce.setEnabled(true);
mostCurrent._lbplay.setEnabled(false);
// Only the home panel remains visible at start, matching tab 0.
mostCurrent._pnnotification.setVisible(false);
mostCurrent._pntv.setVisible(false);
mostCurrent._pnmusic.setVisible(false);
break;

case 9:
this.state = 24;
// The block is entered with catchState 23, so any exception up to state 21 jumps there, and state
// 24 then continues with the audio fetch.
this.catchState = 23;
this.state = 11;
break;

case 11:
this.state = 12;
this.catchState = 23;
_http = new httpjob();
_http._initialize(processBA,"",dashboard.getObject());
// Requests the video list with action=ListSong as query parameters.
_http._download2("https://apps.example/Applications/music.php",new String[]{"action","ListSong"});
// The sub returns here. When the job finishes, resume is called again at state 40 with the job in
// result[0]. _jobdone itself does nothing.
Common.WaitFor("jobdone", processBA, this, _http);
this.state = 40;
return;

case 40:
this.state = 12;
_http = (httpjob) result[0];
break;

case 12:
this.state = 21;
// A failed request logs "NOT FOUND" and goes straight to the width and release step.
if (_http._success) { 
this.state = 14;
}else {
this.state = 20;
}
break;

case 14:
this.state = 15;
_parser = new JSONParser();
_parser.Initialize(_http._getstring());
_rows = new List();
// The response must be a JSON array of objects. An object or invalid JSON throws, which jumps to
// state 23.
_rows = _parser.NextArray();
break;

case 15:
this.state = 18;
_row = new Map();
group52 = _rows;
index52 = 0;
groupLen52 = group52.getSize();
this.state = 41;
break;

case 41:
this.state = 18;
if (index52 < groupLen52) { 
this.state = 17;
_row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group52.Get(index52));}
break;

case 17:
this.state = 42;
// Each video row supplies TITLE for the label and ID as the item value passed to _cvtv_itemclick.
mostCurrent._cvtv._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createlistitemtv(BA.ObjectToString(_row.Get("TITLE")),mostCurrent._cvtv._asview().getWidth(),Common.DipToCurrent(90)).getObject()),_row.Get("ID"));
break;

case 42:
this.state = 41;
index52++;
break;

case 18:
this.state = 21;
break;

case 20:
this.state = 21;
Common.LogImpl("1917593","NOT FOUND",0);
break;

case 21:
this.state = 24;
// Runs after both success and failure, so the job's resources are released either way.
mostCurrent._cvtv._asview().setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
_http._release();
break;

// Logs an empty message and continues with the audio fetch; the error itself is left in the
// last-exception slot.
case 23:
this.state = 24;
this.catchState = 0;
Common.LogImpl("1917598","",0);
break;

case 24:
this.state = 39;
// Same pattern for the audio list, with its own catch state 38.
this.catchState = 38;
this.state = 26;
break;

case 26:
this.state = 27;
this.catchState = 38;
_http = new httpjob();
_http._initialize(processBA,"",dashboard.getObject());
_http._download2("https://apps.example/Applications/music.php",new String[]{"action","ListSongAudo"});
Common.WaitFor("jobdone", processBA, this, _http);
this.state = 43;
return;

case 43:
this.state = 27;
_http = (httpjob) result[0];
break;

case 27:
this.state = 36;
if (_http._success) { 
this.state = 29;
}else {
this.state = 35;
}
break;

case 29:
this.state = 30;
_parser = new JSONParser();
_parser.Initialize(_http._getstring());
_rows = new List();
_rows = _parser.NextArray();
break;

case 30:
this.state = 33;
_row = new Map();
group72 = _rows;
index72 = 0;
groupLen72 = group72.getSize();
this.state = 44;
break;

case 44:
this.state = 33;
if (index72 < groupLen72) { 
this.state = 32;
_row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group72.Get(index72));}
break;

case 32:
this.state = 45;
// Audio rows supply TITLE and ARTIST for the labels and ID as the value passed to
// _cvaudio_itemclick.
mostCurrent._cvaudio._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createlistitemaudio(BA.ObjectToString(_row.Get("TITLE")),BA.ObjectToString(_row.Get("ARTIST")),mostCurrent._cvaudio._asview().getWidth(),Common.DipToCurrent(90)).getObject()),_row.Get("ID"));
break;

case 45:
this.state = 44;
index72++;
break;

case 33:
this.state = 36;
break;

case 35:
this.state = 36;
Common.LogImpl("1917619","NOT FOUND",0);
break;

case 36:
this.state = 39;
mostCurrent._cvaudio._asview().setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
_http._release();
break;

case 38:
this.state = 39;
this.catchState = 0;
Common.LogImpl("1917624","",0);
break;

case 39:
// Leaving through state -1 ends the sub.
this.state = -1;
this.catchState = 0;
break;

default:
    break;
}
        } catch (Exception e) {
            // With no catch block active the exception propagates; otherwise control moves to the
            // catch state and the exception is stored for LastException.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}

/**
 * Target of the jobdone event. WaitFor resumes the waiting sub with the job, and this body does
 * nothing.
 */
public static void  _jobdone(httpjob _job) throws Exception{
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * On each resume the track label is re-set to its own text, the slider advances one image, and the
 * 4 s banner timer is re-enabled.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._lbtrack._settext(mostCurrent._lbtrack._gettext());
mostCurrent._imageslider1._nextimage();
_timer1.setEnabled(true);
return "";
}
/**
 * Shows one panel per tab: 0 home, 1 TV, 2 music, 3 notifications. Any other index changes
 * nothing.
 */
public static String  _astabmenu1_tabclick(int _tab) throws Exception{
if (_tab==0) { 
mostCurrent._pnnotification.setVisible(false);
mostCurrent._pntv.setVisible(false);
mostCurrent._pnhome.setVisible(true);
mostCurrent._pnmusic.setVisible(false);
 }else 
{
if (_tab==1) { 
mostCurrent._pntv.setVisible(true);
mostCurrent._pnnotification.setVisible(false);
mostCurrent._pnhome.setVisible(false);
mostCurrent._pnmusic.setVisible(false);
 }else 
{
if (_tab==2) { 
mostCurrent._pnnotification.setVisible(false);
mostCurrent._pnhome.setVisible(false);
mostCurrent._pntv.setVisible(false);
mostCurrent._pnmusic.setVisible(true);
 }else 
{
if (_tab==3) { 
mostCurrent._pnnotification.setVisible(true);
mostCurrent._pnhome.setVisible(false);
mostCurrent._pntv.setVisible(false);
mostCurrent._pnmusic.setVisible(false);
 }}}}
return "";
}
/**
 * Fetches the audio list again and writes each row's TITLE into the currently bound _lbaudiotitle,
 * so the last row's title is what remains.
 */
public static void  _audio() throws Exception{
ResumableSub_Audio rsub = new ResumableSub_Audio(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Audio extends BA.ResumableSub {
public ResumableSub_Audio(dashboard parent) {
this.parent = parent;
}
dashboard parent;
httpjob _http = null;
JSONParser _parser = null;
List _rows = null;
Map _row = null;
BA.IterableList group11;
int groupLen11;
int index11;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 16;
this.catchState = 15;
this.state = 3;
break;

// Everything from the request to the release runs under catch state 15, which logs an empty
// message and ends the sub.
case 3:
this.state = 4;
this.catchState = 15;
_http = new httpjob();
_http._initialize(processBA,"",dashboard.getObject());
_http._download2("https://apps.example/Applications/music.php",new String[]{"action","ListSongAudo"});
Common.WaitFor("jobdone", processBA, this, _http);
this.state = 17;
return;

case 17:
this.state = 4;
_http = (httpjob) result[0];
break;

case 4:
this.state = 13;
if (_http._success) { 
this.state = 6;
}else {
this.state = 12;
}
break;

case 6:
this.state = 7;
// The raw response is logged before parsing.
Common.LogImpl("13014665",_http._getstring(),0);
_parser = new JSONParser();
_parser.Initialize(_http._getstring());
_rows = new List();
_rows = _parser.NextArray();
break;

case 7:
this.state = 10;
_row = new Map();
group11 = _rows;
index11 = 0;
groupLen11 = group11.getSize();
this.state = 18;
break;

case 18:
this.state = 10;
if (index11 < groupLen11) { 
this.state = 9;
_row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group11.Get(index11));}
break;

case 9:
this.state = 19;
mostCurrent._lbaudiotitle.setText(BA.ObjectToCharSequence(_row.Get("TITLE")));
break;

case 19:
this.state = 18;
index11++;
break;

case 10:
this.state = 13;
break;

case 12:
this.state = 13;
Common.LogImpl("13014675","NOT FOUND",0);
break;

case 13:
this.state = 16;
_http._release();
break;

case 15:
this.state = 16;
this.catchState = 0;
Common.LogImpl("13014679","",0);
break;

case 16:
this.state = -1;
this.catchState = 0;
break;

default:
    break;
}
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}

/**
 * Builds a plain-text share message with the current _artist and _title. For example, artist "A"
 * and title "B" produce lines "ARTIST : A" and "TITLE : B", followed by a link line and a closing
 * line, all offered through a chooser.
 */
public static String  _btnshare_click() throws Exception{
mostCurrent._shareintent = new IntentWrapper();
mostCurrent._shareintent.Initialize(mostCurrent._shareintent.ACTION_SEND,"");
mostCurrent._shareintent.SetType("text/plain");
mostCurrent._shareintent.PutExtra(mostCurrent._shareintent.EXTRA_TEXT,"LED MUSIC APP  "+Common.SmartStringFormatter("","\n")+Common.SmartStringFormatter("","\n")+"ARTIST : "+Common.SmartStringFormatter("",_artist)+Common.SmartStringFormatter("","\n")+"TITLE : "+Common.SmartStringFormatter("",_title)+Common.SmartStringFormatter("","\n")+Common.SmartStringFormatter("","\n")+"https://links.example/now-playing"+Common.SmartStringFormatter("","\n")+Common.SmartStringFormatter("","\n")+"Click to Listen to Non-Stop Music");
mostCurrent._shareintent.WrapAsIntentChooser("Share Application Via...");
Common.StartActivity(processBA,mostCurrent._shareintent.getObject());
return "";
}
/**
 * Maps the trimmer value to player volume by dividing by 100; for example, 75 gives 0.75.
 */
public static String  _circletrimmer1_changevalue(int _value) throws Exception{
_f = (float) (_value/100.0);
_player1.setVolume(_f);
return "";
}
/**
 * Only test1.jpg is checked. If it is missing, all three banners are copied from the assets; if it
 * exists, none are copied again.
 */
public static String  _copyfile() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/LED_MUSIC/Banner/","test1.jpg")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"test1.jpg",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/LED_MUSIC/Banner/","test1.jpg");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"test2.jpg",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/LED_MUSIC/Banner/","test2.jpg");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"test3.jpg",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/LED_MUSIC/Banner/","test3.jpg");
 };
return "";
}
/**
 * Loading the "Notifications" layout into a new panel rebinds _lbntitle and _lbndate to that
 * panel's labels. The text must therefore be set after LoadLayout and before the next item is
 * built.
 */
public static PanelWrapper  _createlistitem1(String _date,String _title,int _width,int _height) throws Exception{
PanelWrapper _p = null;
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setWidth(_width);
_p.setHeight(_height);
_p.LoadLayout("Notifications",mostCurrent.activityBA);
mostCurrent._lbntitle.setText(BA.ObjectToCharSequence(_title));
mostCurrent._lbndate.setText(BA.ObjectToCharSequence(_date));
return _p;
}
/**
 * Same pattern with the "Audio" layout, which rebinds _lbaudiotitle and _lbaudioartist to the new
 * item.
 */
public static PanelWrapper  _createlistitemaudio(String _title,String _artist,int _width,int _height) throws Exception{
PanelWrapper _p = null;
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setWidth(_width);
_p.setHeight(_height);
_p.LoadLayout("Audio",mostCurrent.activityBA);
mostCurrent._lbaudiotitle.setText(BA.ObjectToCharSequence(_title));
mostCurrent._lbaudioartist.setText(BA.ObjectToCharSequence(_artist));
return _p;
}
/**
 * Same pattern with the "tv" layout, which rebinds _lbtvtitle to the new item.
 */
public static PanelWrapper  _createlistitemtv(String _title,int _width,int _height) throws Exception{
PanelWrapper _p = null;
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setWidth(_width);
_p.setHeight(_height);
_p.LoadLayout("tv",mostCurrent.activityBA);
mostCurrent._lbtvtitle.setText(BA.ObjectToCharSequence(_title));
return _p;
}
/**
 * Creates a notification channel only on API 26 and later, named after the app label. Its id is
 * "channel_" plus the number; for example, 4 gives "channel_4".
 */
public static String  _createnotificationchannel(int _id) throws Exception{
JavaObject _context = null;
String _channelid = "";
JavaObject _channel = null;
JavaObject _manager = null;
if (Phone.getSdkVersion()>=android.os.Build.VERSION_CODES.O) { 
_context = new JavaObject();
_context.InitializeContext(processBA);
_channelid = "channel_"+BA.NumberToString(_id);
_channel = new JavaObject();
// The channel importance is the same value as the id.
_channel.InitializeNewInstance("android.app.NotificationChannel",new Object[]{_channelid,B4AApplication.getLabelName(),_id});
_channel.RunMethod("setShowBadge",new Object[]{true});
// The notification manager is reached through getSystemService("notification").
_manager = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _context.RunMethod("getSystemService",new Object[]{"notification"}));
_manager.RunMethod("createNotificationChannel",new Object[]{_channel.getObject()});
 };
return "";
}
/**
 * _value is the audio row's ID stored when the list was filled.
 */
public static void  _cvaudio_itemclick(int _index,Object _value) throws Exception{
ResumableSub_cvAudio_ItemClick rsub = new ResumableSub_cvAudio_ItemClick(null,_index,_value);
rsub.resume(processBA, null);
}
public static class ResumableSub_cvAudio_ItemClick extends BA.ResumableSub {
public ResumableSub_cvAudio_ItemClick(dashboard parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
dashboard parent;
int _index;
Object _value;
httpjob _http = null;
JSONParser _parser = null;
List _rows = null;
Map _row = null;
String _title = "";
String _artist = "";
IntentWrapper _browser = null;
BA.IterableList group11;
int groupLen11;
int index11;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 16;
this.catchState = 15;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 15;
// Cleared first, so a failed or empty lookup cannot reopen the URL from an earlier click.
_connectaudio = "";
_http = new httpjob();
_http._initialize(processBA,"",dashboard.getObject());
// Asks the endpoint for one audio entry, with action=SongAudio and the clicked ID.
_http._download2("https://apps.example/Applications/music.php",new String[]{"action","SongAudio","ID",BA.ObjectToString(_value)});
Common.WaitFor("jobdone", processBA, this, _http);
this.state = 17;
return;

case 17:
this.state = 4;
_http = (httpjob) result[0];
break;

case 4:
this.state = 13;
if (_http._success) { 
this.state = 6;
}else {
this.state = 12;
}
break;

case 6:
this.state = 7;
Common.LogImpl("13276807",_http._getstring(),0);
_parser = new JSONParser();
_parser.Initialize(_http._getstring());
_rows = new List();
_rows = _parser.NextArray();
break;

case 7:
this.state = 10;
_row = new Map();
group11 = _rows;
index11 = 0;
groupLen11 = group11.getSize();
this.state = 18;
break;

case 18:
this.state = 10;
if (index11 < groupLen11) { 
this.state = 9;
_row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group11.Get(index11));}
break;

case 9:
this.state = 19;
_title = BA.ObjectToString(_row.Get("TITLE"));
_artist = BA.ObjectToString(_row.Get("ARTIST"));
// When the array holds several rows, the last row's title, artist and URL win.
_connectaudio = BA.ObjectToString(_row.Get("URL"));
break;

case 19:
this.state = 18;
index11++;
break;

case 10:
this.state = 13;
break;

case 12:
this.state = 13;
Common.LogImpl("13276818","NOT FOUND",0);
break;

case 13:
this.state = 16;
_http._release();
break;

case 15:
this.state = 16;
this.catchState = 0;
// An exception during the lookup logs the last exception, and state 16 then runs with whatever URL
// was stored before the failure.
Common.LogImpl("13276822",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

// This state is reached on success, on HTTP failure and after a caught exception alike. A view
// intent is started only when this click's lookup found a URL.
case 16:
this.state = -1;
this.catchState = 0;
Common.LogImpl("13276825",_connectaudio,0);
if (_connectaudio.length()>0) { 
_browser = new IntentWrapper();
_browser.Initialize(_browser.ACTION_VIEW,_connectaudio);
Common.StartActivity(processBA,_browser.getObject());
}
break;

default:
    break;
}
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}

/**
 * _value is the notification ID stored when the list was filled from SQLite.
 */
public static void  _cvnotification_itemclick(int _index,Object _value) throws Exception{
ResumableSub_cvNotification_ItemClick rsub = new ResumableSub_cvNotification_ItemClick(null,_index,_value);
rsub.resume(processBA, null);
}
public static class ResumableSub_cvNotification_ItemClick extends BA.ResumableSub {
public ResumableSub_cvNotification_ItemClick(dashboard parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
dashboard parent;
int _index;
Object _value;
SQL.ResultSetWrapper _cursor = null;
String _description = "";
String _titleko = "";
Object _cd = null;
PanelWrapper _p = null;
int _response = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        // This sub has no try/catch, so a database or dialog error propagates to the caller.
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_cursor = new SQL.ResultSetWrapper();
_description = "";
_titleko = "";
// The ID is passed as a bound parameter, converted to its string form.
_cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), starter._sql1.ExecQuery2("SELECT  * FROM Notification Where ID = ?",new String[]{Common.SmartStringFormatter("",_value)}));
break;

case 1:
this.state = 4;
// If several rows share the ID, the last row's title and description are kept; if none match, both
// stay empty.
if (_cursor.NextRow()) {
this.state = 3;
}
break;

case 3:
this.state = 1;
_titleko = _cursor.GetString("TITLE");
_description = _cursor.GetString("DESCRIPTION");
break;

case 4:
this.state = 5;
_cursor.Close();
// ShowAsync returns the dialog object, and both WaitFor calls filter on it so they only receive
// this dialog's events.
_cd = mostCurrent._detailsdialog.ShowAsync(""+Common.SmartStringFormatter("",_titleko),"Share","Close","",mostCurrent.activityBA,(android.graphics.Bitmap)(Common.Null),true);
mostCurrent._detailsdialog.SetSize(Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(400));
Common.WaitFor("dialog_ready", processBA, this, _cd);
this.state = 9;
return;

case 9:
this.state = 5;
_p = (PanelWrapper) result[0];
// The custom layout can only be loaded once dialog_ready has supplied the panel; it binds _lbread,
// which receives the description.
_p.LoadLayout("DetailsDialog",mostCurrent.activityBA);
mostCurrent._lbread.setText(BA.ObjectToCharSequence(_description));
Common.WaitFor("dialog_result", processBA, this, _cd);
this.state = 10;
return;

case 10:
this.state = 5;
_response = (Integer) result[0];
break;

case 5:
this.state = 8;
// Only the positive button ("Share") acts; Close or a cancel ends the sub.
if (_response==Common.DialogResponse.POSITIVE) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
// The existing _shareintent wrapper is reinitialized with the title, the description, a fixed app
// line and a link.
mostCurrent._shareintent.Initialize(mostCurrent._shareintent.ACTION_SEND,"");
mostCurrent._shareintent.SetType("text/plain");
mostCurrent._shareintent.PutExtra(mostCurrent._shareintent.EXTRA_TEXT,Common.SmartStringFormatter("",_titleko)+Common.SmartStringFormatter("","\n")+Common.SmartStringFormatter("","\n")+Common.SmartStringFormatter("",_description)+Common.SmartStringFormatter("","\n")+Common.SmartStringFormatter("","\n")+"Get App "+Common.SmartStringFormatter("","\n")+"https://links.example/app");
mostCurrent._shareintent.WrapAsIntentChooser("Share Application Via...");
Common.StartActivity(processBA,mostCurrent._shareintent.getObject());
break;

case 8:
this.state = -1;
break;

default:
    break;
}
    }
}
}

/**
 * Targets for the two dialog events. WaitFor delivers them to the waiting sub, and these bodies do
 * nothing.
 */
public static void  _dialog_ready(PanelWrapper _panel) throws Exception{
}
public static void  _dialog_result(int _response) throws Exception{
}
/**
 * _value is the video row's ID. The lookup stores a URL in _connecttv, and a later state opens it.
 */
public static void  _cvtv_itemclick(int _index,Object _value) throws Exception{
ResumableSub_cvTV_ItemClick rsub = new ResumableSub_cvTV_ItemClick(null,_index,_value);
rsub.resume(processBA, null);
}
public static class ResumableSub_cvTV_ItemClick extends BA.ResumableSub {
public ResumableSub_cvTV_ItemClick(dashboard parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
dashboard parent;
int _index;
Object _value;
httpjob _http = null;
JSONParser _parser = null;
List _rows = null;
Map _row = null;
BA.IterableList group10;
int groupLen10;
int index10;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_connecttv = "";
_http = new httpjob();
_http._initialize(processBA,"",dashboard.getObject());
// Requests one video entry, with action=Song and the clicked ID.
_http._download2("https://apps.example/Applications/music.php",new String[]{"action","Song","ID",BA.ObjectToString(_value)});
Common.WaitFor("jobdone", processBA, this, _http);
this.state = 17;
return;

case 17:
this.state = 1;
_http = (httpjob) result[0];
break;

case 1:
this.state = 10;
if (_http._success) { 
this.state = 3;
}else {
this.state = 9;
}
break;

case 3:
this.state = 4;
Common.LogImpl("12883592",_http._getstring(),0);
_parser = new JSONParser();
_parser.Initialize(_http._getstring());
_rows = new List();
_rows = _parser.NextArray();
break;

case 4:
this.state = 7;
_row = new Map();
group10 = _rows;
index10 = 0;
groupLen10 = group10.getSize();
this.state = 18;
break;

case 18:
this.state = 7;
if (index10 < groupLen10) { 
this.state = 6;
_row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group10.Get(index10));}
break;

case 6:
this.state = 19;
// The last row's URL wins. _connecttv is cleared when each click's lookup starts.
_connecttv = BA.ObjectToString(_row.Get("URL"));
break;

case 19:
this.state = 18;
index10++;
break;

case 7:
this.state = 10;
break;

case 9:
this.state = 10;
Common.LogImpl("12883602","NOT FOUND",0);
break;

case 10:
this.state = 11;
// The job is released before the launch step, whether or not the request succeeded.
_http._release();
break;

case 11:
this.state = 16;
this.catchState = 15;
this.state = 13;
break;

case 13:
this.state = 16;
this.catchState = 15;
// The launch sits in its own catch block. If starting the activity throws, the toast asks the user
// to install the app and the click ends quietly. Nothing is launched when the lookup found no URL.
if (_connecttv.length()>0) { 
mostCurrent._i.Initialize(mostCurrent._i.ACTION_VIEW,_connecttv);
// The extras ask the target app to play full screen and start at once; the component pins the
// launch to that app's URL activity.
mostCurrent._i.PutExtra("force_fullscreen",true);
mostCurrent._i.PutExtra("force_autoplay",true);
mostCurrent._i.SetComponent("com.google.android.youtube/.UrlActivity");
Common.StartActivity(processBA,mostCurrent._i.getObject());
}
break;

case 15:
this.state = 16;
this.catchState = 0;
Common.LogImpl("12883620",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Unable to Play. Download Youtube App"),false);
break;

case 16:
this.state = -1;
this.catchState = 0;
break;

default:
    break;
}
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}

/**
 * Runs on every activity creation. It replaces the view wrappers on mostCurrent and resets
 * per-activity statics. Because _nowtitle and _nowartist return to empty, the first poll after a
 * re-creation sees a change and posts the notification again.
 */
public static String  _globals() throws Exception{
mostCurrent._siriv = new siriview();
mostCurrent._pnlbottom = new B4XViewWrapper();
_overlayvisible = false;
mostCurrent._overlay = new B4XViewWrapper();
mostCurrent._lbversion = new LabelWrapper();
_appversionname = B4AApplication.getVersionName();
_appname = B4AApplication.getLabelName();
mostCurrent._canvas1 = new B4XCanvas();
mostCurrent._circletrimmer1 = new circletrimmer();
mostCurrent._lbwave = new LabelWrapper();
mostCurrent._astabmenu1 = new astabmenu();
mostCurrent._lbplay = new LabelWrapper();
mostCurrent._imageslider1 = new imageslider();
mostCurrent._lbartist = new LabelWrapper();
mostCurrent._lbpauce = new LabelWrapper();
_nowtitle = "";
_newtitle = "";
_nowartist = "";
_newartist = "";
mostCurrent._textengine = new bctextengine();
mostCurrent._lbtrack = new bbscrollinglabel();
mostCurrent._simpleexoplayerview1 = new SimpleExoPlayerViewWrapper();
mostCurrent._pnhome = new PanelWrapper();
mostCurrent._pnnotification = new PanelWrapper();
mostCurrent._cvnotification = new customlistview();
mostCurrent._panel11 = new PanelWrapper();
mostCurrent._label1 = new LabelWrapper();
_f = 0f;
mostCurrent._lbntitle = new LabelWrapper();
mostCurrent._lbndate = new LabelWrapper();
mostCurrent._detailsdialog = new InputDialog.CustomLayoutDialog();
mostCurrent._lbread = new LabelWrapper();
mostCurrent._shareintent = new IntentWrapper();
mostCurrent._p1 = new Phone.PhoneIntents();
mostCurrent._wake = new Phone.PhoneWakeState();
_artist = "";
_title = "";
mostCurrent._lbtvtitle = new LabelWrapper();
mostCurrent._pntv = new PanelWrapper();
mostCurrent._cvtv = new customlistview();
mostCurrent._smtv = new SimpleExoPlayerViewWrapper();
mostCurrent._i = new IntentWrapper();
mostCurrent._cvaudio = new customlistview();
mostCurrent._pnmusic = new PanelWrapper();
mostCurrent._lbaudiotitle = new LabelWrapper();
mostCurrent._lbnowplayingtitle = new LabelWrapper();
mostCurrent._lbaudioartist = new LabelWrapper();
mostCurrent._phint = new Phone.PhoneIntents();
return "";
}
/**
 * Wraps the sub so the slider can wait for its result. State 0 completes immediately with the
 * bitmap.
 */
public static Common.ResumableSubWrapper  _imageslider1_getimage(int _index) throws Exception{
ResumableSub_ImageSlider1_GetImage rsub = new ResumableSub_ImageSlider1_GetImage(null,_index);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ImageSlider1_GetImage extends BA.ResumableSub {
public ResumableSub_ImageSlider1_GetImage(dashboard parent,int _index) {
this.parent = parent;
this._index = _index;
}
dashboard parent;
int _index;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
// Banner images are named test1.jpg, test2.jpg, ... while the slider index starts at 0.
Common.ReturnFromResumableSub(this,B4XViewWrapper.XUI.LoadBitmapResize(Common.File.getDirInternal()+"/LED_MUSIC/Banner/","test"+Common.SmartStringFormatter("",_index+1)+".jpg",mostCurrent._imageslider1._windowbase.getWidth(),mostCurrent._imageslider1._windowbase.getHeight(),true));
return;

default:
    break;
}
    }
}
}

/**
 * Shows a fixed About text in an async message box and returns at once.
 */
public static String  _imageview1_click() throws Exception{
Common.MsgboxAsync(BA.ObjectToCharSequence("LED MUSIC is a gospel music ministry led by John Example. Our mission is to win souls for the Kingdom through sensational worship, praise and soul reviving gospel music. Our work is inspired by the gospel of Christ Jesus."+Common.SmartStringFormatter("","\n")+Common.SmartStringFormatter("","\n")+"Contact"+Common.SmartStringFormatter("","\n")+"0000000000"+Common.SmartStringFormatter("","\n")+"contact@ministry.example"+Common.SmartStringFormatter("","\n")+"https://www.ministry.example/"),BA.ObjectToCharSequence("About Us"),processBA);
return "";
}
/**
 * One-shot now-playing fetch. Unlike t_Tick, it updates the labels without comparing pairs or
 * posting a notification.
 */
public static void  _job11() throws Exception{
ResumableSub_job11 rsub = new ResumableSub_job11(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_job11 extends BA.ResumableSub {
public ResumableSub_job11(dashboard parent) {
this.parent = parent;
}
dashboard parent;
httpjob _getnowplaying = null;
String _res = "";
JSONParser _parser = null;
Map _response = null;
List _items = null;
Map _item = null;
Map _track = null;
BA.IterableList group13;
int groupLen13;
int index13;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 16;
this.catchState = 15;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 15;
_getnowplaying = new httpjob();
_getnowplaying._initialize(processBA,"getNowplaying",dashboard.getObject());
// A plain GET to the stream-info endpoint. The job name "getNowplaying" identifies it in job
// events.
_getnowplaying._download("https://stream.example:2199/rpc/station/streaminfo.get");
Common.WaitFor("jobdone", processBA, this, _getnowplaying);
this.state = 17;
return;

case 17:
this.state = 4;
_getnowplaying = (httpjob) result[0];
break;

case 4:
this.state = 13;
if (_getnowplaying._success) { 
this.state = 6;
}else {
this.state = 12;
}
break;

case 6:
this.state = 7;
_res = "";
_res = _getnowplaying._getstring();
_parser = new JSONParser();
_parser.Initialize(_res);
_response = new Map();
_response = _parser.NextObject();
_items = new List();
// The response is an object whose "data" list holds items; each item's "track" map supplies artist
// and title, and the last item wins.
_items = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _response.Get("data"));
break;

case 7:
this.state = 10;
_item = new Map();
group13 = _items;
index13 = 0;
groupLen13 = group13.getSize();
this.state = 18;
break;

case 18:
this.state = 10;
if (index13 < groupLen13) { 
this.state = 9;
_item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group13.Get(index13));}
break;

case 9:
this.state = 19;
_track = new Map();
_track = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _item.Get("track"));
_artist = BA.ObjectToString(_track.Get("artist"));
_title = BA.ObjectToString(_track.Get("title"));
break;

case 19:
this.state = 18;
index13++;
break;

case 10:
this.state = 13;
mostCurrent._lbartist.setText(BA.ObjectToCharSequence(_artist));
// The [color] tags are rendered by the text engine attached to _lbtrack.
mostCurrent._lbtrack._settext(" [color=white]"+Common.SmartStringFormatter("",_title)+" [/color]");
mostCurrent._lbpauce.setEnabled(true);
break;

case 12:
this.state = 13;
// On failure the artist label is hidden and the track label shows a connection message instead.
mostCurrent._lbartist.setVisible(false);
mostCurrent._lbtrack._settext(" [color=white]Please Check your Internet Connection [/color]");
break;

case 13:
this.state = 16;
_getnowplaying._release();
break;

case 15:
this.state = 16;
this.catchState = 0;
// An exception logs the last exception and skips the release step.
Common.LogImpl("11835044",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 16:
this.state = -1;
this.catchState = 0;
break;

default:
    break;
}
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}

/**
 * Opens a fixed chat page in the browser.
 */
public static String  _lbbooking_click() throws Exception{
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser("https://www.tidio.com/talk/YOUR_TIDIO_PROJECT_ID"));
return "";
}
/**
 * Starts the donation activity and finishes this one, so going back from there does not return
 * here.
 */
public static String  _lbdonate_click() throws Exception{
Common.StartActivity(processBA,make_donation.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _lbmenu_click() throws Exception{
_toggledrawerstate();
return "";
}
/**
 * Pause and play swap which button is visible and stop or start the waveform with playback.
 */
public static String  _lbpauce_click() throws Exception{
_player1.Pause();
mostCurrent._lbplay.setVisible(true);
mostCurrent._lbpauce.setVisible(false);
mostCurrent._siriv._siriwave_stop();
return "";
}
public static String  _lbplay_click() throws Exception{
_player1.Play();
mostCurrent._lbpauce.setVisible(true);
mostCurrent._lbplay.setVisible(false);
mostCurrent._siriv._siriwave_start();
return "";
}
/**
 * Starts the notification-sending activity and finishes this one.
 */
public static String  _lbsendnotification_click() throws Exception{
Common.StartActivity(processBA,sendnotification.getObject());
mostCurrent._activity.Finish();
return "";
}
/**
 * Shares a fixed app message with a link through a chooser.
 */
public static String  _lbsharemenu_click() throws Exception{
mostCurrent._shareintent = new IntentWrapper();
mostCurrent._shareintent.Initialize(mostCurrent._shareintent.ACTION_SEND,"");
mostCurrent._shareintent.SetType("text/plain");
mostCurrent._shareintent.PutExtra(mostCurrent._shareintent.EXTRA_TEXT,"LED MUSIC APP "+Common.SmartStringFormatter("","\n")+Common.SmartStringFormatter("","\n")+"https://links.example/app"+Common.SmartStringFormatter("","\n")+Common.SmartStringFormatter("","\n")+"Share");
mostCurrent._shareintent.WrapAsIntentChooser("Share Application Via...");
Common.StartActivity(processBA,mostCurrent._shareintent.getObject());
return "";
}
/**
 * Builds a full-screen overlay panel named "overlay", so its clicks reach _overlay_click. It
 * starts hidden at 5 dip elevation so it draws above the other views, and the drawer layout is
 * loaded after the overlay layout.
 */
public static String  _over() throws Exception{
mostCurrent._overlay = B4XViewWrapper.XUI.CreatePanel(processBA,"overlay");
mostCurrent._overlay.setVisible(false);
((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._overlay.getObject())).setElevation(Common.DipToCurrent(5));
mostCurrent._activity.AddView((View) mostCurrent._overlay.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._overlay.LoadLayout("Overlay",mostCurrent.activityBA);
mostCurrent._pnlbottom.LoadLayout("Drawer",mostCurrent.activityBA);
// White fill, no border and a 15 dip corner radius.
mostCurrent._pnlbottom.SetColorAndBorder(B4XViewWrapper.XUI.Color_White,0,0,Common.DipToCurrent(15));
return "";
}
public static String  _overlay_click() throws Exception{
// A tap on the overlay only closes the drawer; it does nothing while the drawer is closed.
if (_overlayvisible) { 
_toggledrawerstate();};
return "";
}
public static String  _player_complete() throws Exception{
Common.LogImpl("12031617","complete",0);
return "";
}
/**
 * Stream errors are logged and shown to the user in a long toast.
 */
public static String  _player_error(String _message) throws Exception{
Common.LogImpl("11966081","Error: "+_message,0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Sorry, Unable to Connect."),true);
return "";
}
/**
 * Once the stream is prepared, this fetches the now-playing info, starts the waveform sequence and
 * then stops it, enables play, and shows the labels that were hidden at start.
 */
public static String  _player_ready() throws Exception{
_job11();
_wave();
mostCurrent._siriv._siriwave_stop();
mostCurrent._lbplay.setEnabled(true);
mostCurrent._label1.setVisible(true);
mostCurrent._lbartist.setVisible(true);
return "";
}
public static String  _playertv_complete() throws Exception{
Common.LogImpl("13211265","complete",0);
return "";
}
public static String  _playertv_error(String _message) throws Exception{
Common.LogImpl("13145729","Error: "+_message,0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Sorry, Unable to Connect."),true);
return "";
}
public static String  _playertv_ready() throws Exception{
Common.LogImpl("13080193","Ready",0);
return "";
}
/**
 * Creates the static players, timers, helper and stream URL. These fields outlive any single
 * activity instance.
 */
public static String  _process_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_timer1 = new Timer();
_t = new Timer();
_player1 = new SimpleExoPlayerWrapper();
_playertv = new SimpleExoPlayerWrapper();
_playerex = new exoplayerextra();
_connect = "http://stream.example:8862/stream";
_connecttv = "";
_connectaudio = "";
return "";
}
/**
 * Fired every 3000 ms by _t; each tick starts a new fetch sub.
 */
public static void  _t_tick() throws Exception{
ResumableSub_t_Tick rsub = new ResumableSub_t_Tick(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_t_Tick extends BA.ResumableSub {
public ResumableSub_t_Tick(dashboard parent) {
this.parent = parent;
}
dashboard parent;
httpjob _getnowplaying = null;
String _res = "";
JSONParser _parser = null;
Map _response = null;
List _items = null;
Map _item = null;
Map _track = null;
NotificationWrapper _notification = null;
BA.IterableList group13;
int groupLen13;
int index13;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
// Everything from the request to the release runs under catch state 21.
this.state = 22;
this.catchState = 21;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 21;
_getnowplaying = new httpjob();
_getnowplaying._initialize(processBA,"getNowplaying",dashboard.getObject());
_getnowplaying._download("https://stream.example:2199/rpc/station/streaminfo.get");
Common.WaitFor("jobdone", processBA, this, _getnowplaying);
this.state = 23;
return;

case 23:
this.state = 4;
_getnowplaying = (httpjob) result[0];
break;

case 4:
this.state = 19;
if (_getnowplaying._success) { 
this.state = 6;
}else {
this.state = 18;
}
break;

case 6:
this.state = 7;
_res = "";
_res = _getnowplaying._getstring();
_parser = new JSONParser();
_parser.Initialize(_res);
_response = new Map();
_response = _parser.NextObject();
_items = new List();
_items = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _response.Get("data"));
break;

case 7:
this.state = 10;
_item = new Map();
group13 = _items;
index13 = 0;
groupLen13 = group13.getSize();
this.state = 24;
break;

case 24:
this.state = 10;
if (index13 < groupLen13) { 
this.state = 9;
_item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group13.Get(index13));}
break;

case 9:
this.state = 25;
_track = new Map();
_track = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _item.Get("track"));
_artist = BA.ObjectToString(_track.Get("artist"));
_title = BA.ObjectToString(_track.Get("title"));
break;

case 25:
this.state = 24;
index13++;
break;

case 10:
this.state = 11;
// The fetched pair is staged in _newtitle and _newartist before the comparison.
_newtitle = _title;
_newartist = _artist;
break;

case 11:
this.state = 16;
// A notification is posted when the title or the artist differs from the stored one, and the
// stored pair then takes the fetched values that the labels below show.
if (!_nowtitle.equals(_newtitle) || !_nowartist.equals(_newartist)) { 
this.state = 13;
}else {
this.state = 15;
}
break;

case 13:
this.state = 16;
_nowtitle = _newtitle;
_nowartist = _newartist;
// The channel is created before the notification is built. Notify always uses id 1, so a new track
// replaces the previous notification instead of stacking; for example, a change from "X - A" to "X
// - B" leaves one notification reading "X - B".
_notification = new NotificationWrapper();
_createnotificationchannel(4);
_notification.Initialize2(4);
_notification.setIcon("icon");
_notification.SetInfoNew(processBA,BA.ObjectToCharSequence("Now Playing"),BA.ObjectToCharSequence(Common.SmartStringFormatter("",_nowartist)+" - "+Common.SmartStringFormatter("",_nowtitle)),dashboard.getObject());
_notification.Notify(1);
break;

case 15:
this.state = 16;
_nowtitle = _nowtitle;
_nowartist = _nowartist;
break;

case 16:
this.state = 19;
// The labels show the stored pair, which equals the fetched pair after a change.
mostCurrent._lbtrack._settext(" [color=white]"+Common.SmartStringFormatter("",_nowtitle)+" [/color]");
mostCurrent._lbartist.setText(BA.ObjectToCharSequence(_nowartist));
break;

case 18:
this.state = 19;
mostCurrent._lbartist.setVisible(false);
mostCurrent._lbtrack._settext(" [color=white]Please Check your Internet Connection [/color]");
break;

case 19:
this.state = 22;
_getnowplaying._release();
break;

case 21:
this.state = 22;
this.catchState = 0;
// After an exception, the one-shot now-playing fetch and both list refreshes run, each as its own
// sub.
_job11();
_tv();
_audio();
break;

case 22:
this.state = -1;
this.catchState = 0;
break;

default:
    break;
}
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}

/**
 * Each 4000 ms tick moves the slider to its next image.
 */
public static String  _timer1_tick() throws Exception{
mostCurrent._imageslider1._nextimage();
return "";
}
/**
 * Flips the drawer state, fades the overlay over 300 ms, and slides the drawer. offset is the
 * drawer height minus 8 dip. For example, a 400 px drawer at density 2 gives 384, so the open
 * position leaves 16 px below the parent's bottom edge. Opening first snaps the drawer to just
 * below the parent and then animates it up; closing snaps to the open position and animates down.
 */
public static String  _toggledrawerstate() throws Exception{
int _offset = 0;
_overlayvisible = anywheresoftware.b4a.keywords.Common.Not(_overlayvisible);
mostCurrent._overlay.SetVisibleAnimated(300,_overlayvisible);
_offset = 0;
_offset = mostCurrent._pnlbottom.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(8);
if (_overlayvisible) { 
mostCurrent._pnlbottom.SetLayoutAnimated(0,0,mostCurrent._pnlbottom.getParent().getHeight(),mostCurrent._pnlbottom.getWidth(),mostCurrent._pnlbottom.getHeight());
mostCurrent._pnlbottom.SetLayoutAnimated(300,0,mostCurrent._pnlbottom.getParent().getHeight()-_offset,mostCurrent._pnlbottom.getWidth(),mostCurrent._pnlbottom.getHeight());
 }else {
mostCurrent._pnlbottom.SetLayoutAnimated(0,0,mostCurrent._pnlbottom.getParent().getHeight()-_offset,mostCurrent._pnlbottom.getWidth(),mostCurrent._pnlbottom.getHeight());
mostCurrent._pnlbottom.SetLayoutAnimated(300,0,mostCurrent._pnlbottom.getParent().getHeight(),mostCurrent._pnlbottom.getWidth(),mostCurrent._pnlbottom.getHeight());
 };
return "";
}
/**
 * Fetches the video list again and writes each row's TITLE into the currently bound _lbtvtitle, so
 * the last row's title remains.
 */
public static void  _tv() throws Exception{
ResumableSub_tv rsub = new ResumableSub_tv(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_tv extends BA.ResumableSub {
public ResumableSub_tv(dashboard parent) {
this.parent = parent;
}
dashboard parent;
httpjob _http = null;
JSONParser _parser = null;
List _rows = null;
Map _row = null;
BA.IterableList group11;
int groupLen11;
int index11;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 16;
this.catchState = 15;
this.state = 3;
break;

case 3:
this.state = 4;
// Everything from the request to the release runs under catch state 15.
this.catchState = 15;
_http = new httpjob();
_http._initialize(processBA,"",dashboard.getObject());
_http._download2("https://apps.example/Applications/music.php",new String[]{"action","ListSong"});
Common.WaitFor("jobdone", processBA, this, _http);
this.state = 17;
return;

case 17:
this.state = 4;
_http = (httpjob) result[0];
break;

case 4:
this.state = 13;
if (_http._success) { 
this.state = 6;
}else {
this.state = 12;
}
break;

case 6:
this.state = 7;
Common.LogImpl("12949129",_http._getstring(),0);
_parser = new JSONParser();
_parser.Initialize(_http._getstring());
_rows = new List();
_rows = _parser.NextArray();
break;

case 7:
this.state = 10;
_row = new Map();
group11 = _rows;
index11 = 0;
groupLen11 = group11.getSize();
this.state = 18;
break;

case 18:
this.state = 10;
if (index11 < groupLen11) { 
this.state = 9;
_row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group11.Get(index11));}
break;

case 9:
this.state = 19;
mostCurrent._lbtvtitle.setText(BA.ObjectToCharSequence(_row.Get("TITLE")));
break;

case 19:
this.state = 18;
index11++;
break;

case 10:
this.state = 13;
break;

case 12:
this.state = 13;
Common.LogImpl("12949139","NOT FOUND",0);
break;

case 13:
this.state = 16;
_http._release();
break;

case 15:
this.state = 16;
this.catchState = 0;
Common.LogImpl("12949143","",0);
break;

case 16:
this.state = -1;
this.catchState = 0;
break;

default:
    break;
}
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}

/**
 * Draws the waveform on a canvas over _lbwave, then changes its amplitude twice, 5 s and 6 s after
 * the start.
 */
public static void  _wave() throws Exception{
ResumableSub_wave rsub = new ResumableSub_wave(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_wave extends BA.ResumableSub {
public ResumableSub_wave(dashboard parent) {
this.parent = parent;
}
dashboard parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// The canvas must be initialized on the label before the waveform is set up to draw on it.
mostCurrent._canvas1.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._lbwave.getObject()));
mostCurrent._siriv._initialize(processBA,5);
mostCurrent._siriv._siriwavefunc(mostCurrent._canvas1,mostCurrent._lbwave.getWidth(),mostCurrent._lbwave.getHeight(),1.0F,1.0F,0.12F,6.0F,0.005F,0.05F,46,46,46,true);
// Sleep returns here and resumes at state 1 after 5000 ms; the second Sleep resumes at state 2
// after another 1000 ms.
Common.Sleep(mostCurrent.activityBA,this,5000);
this.state = 1;
return;

case 1:
this.state = -1;
mostCurrent._siriv._siriwave_setamplitude(0.01F);
Common.Sleep(mostCurrent.activityBA,this,1000);
this.state = 2;
return;

case 2:
this.state = -1;
mostCurrent._siriv._siriwave_setamplitude(0.8F);
break;

default:
    break;
}
    }
}
}
}
