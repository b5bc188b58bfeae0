package com.zenrezo.ledmusic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class sendnotification extends Activity implements B4AActivity{
	public static sendnotification mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static, so it outlives any single instance, unlike activityBA, which belongs to one
	 * instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapperHolder unusedHolderPlaceholder;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Held weakly so that a finished activity can still be garbage collected through this
     * reference.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Boxed so null stays distinct from both true and false; onKeyUpSubExist below follows the
     * same rule.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public static B4XViewWrapper.XUI _xui = null;
public static String _api_key = "";
/**
 * These module references and the two text fields all start as null.
 */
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
}
