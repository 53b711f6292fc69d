/*
 * Runs the app's start screen by forwarding Android lifecycle callbacks as named events
 * (activity_create, activity_resume, activity_keypress and others) to the static handler methods,
 * through a process-wide BA and a per-instance activity BA. onCreate installs an empty BALayout
 * and polls until it has a size; afterFirstLayout then builds the activity BA, runs process
 * globals once and globals on each creation, and raises activity_create followed by
 * activity_resume. The static mostCurrent field names the live instance, and the handlers reach
 * views and feature modules through it, so they depend on an instance being current. Create sizes
 * the toolbars and six launch buttons, builds the slide menu, opens the SQLite database and shows
 * a start page. Button, menu and back-key handlers switch pages and record the last one in
 * globalcodes, so a recreated activity returns to it.
 */
package de.selrelia.termplan;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 *
 * Hauptprogramm für TerminPlaner for Android
 *
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance that handlers act on; set in onCreate and onResume, cleared in onPause, and
	 * null while no instance is in the foreground.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a nonzero width; reset to false in each onCreate so
	 * a new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; passed to that event
	 * as its firsttime flag and then cleared.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the module process globals run once per process, not once
     * per activity instance.
     */
    private static boolean processGlobalsRun = false;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to a paused instance that was not finishing; the next onCreate finishes it, so
     * two instances are not kept alive together.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide BA, created by the first onCreate and reused by later instances; it dispatches
     * events and hooks for the whole process.
     */
    public static BA processBA;
    BALayout layout;
    /**
     * Cached answers to whether the keypress and keyup subs exist; null means not yet looked up,
     * so each lookup happens once per instance.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
	public main() {
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is built only for the first instance in the process; later instances instead
		// finish a leftover paused instance, if one is still alive and is not this one.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "de.selrelia.termplan", "de.selrelia.termplan.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        // Stores the display density in BALayout before any layout is created.
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout or a ResumeMessage marks it
        // resumed.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        
		// Clears the weak activity BA reference so nothing uses the old instance's BA before
		// afterFirstLayout sets the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is passed to the starter helper; it is posted here with a 5 ms delay only when that
        // call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has been measured; a width of 0 means no layout pass has
	 * happened yet. It stops early if another poll already completed the wait or no instance is
	 * current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size, so the later layout loading sees fixed
			// dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation, run once the view has a size. Order matters: the activity BA must
	 * exist before the ActivityWrapper, and globals must be created before activity_create, whose
	 * handler uses the views and modules that globals allocates.
	 */
	private void afterFirstLayout() {
        // A stale poll for an instance that is no longer current must not build a BA for it.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "de.selrelia.termplan", "de.selrelia.termplan.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets view id numbering for the views this instance will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "de.selrelia.termplan.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during activity_create, resume is not raised for this
		// one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Options menu items can be added during Create, so on API level 11 and above
        // invalidateOptionsMenu is called by reflection to rebuild the menu.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects items in the order they are added; onCreateOptionsMenu later adds them to the
	 * Android menu in that order.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the options menu from menuItems. A hook that returns true takes over completely; with
	 * no collected items it returns false and no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when the program has an
            // activity_actionbarhomeclick handler; reflection is used because ActionBar is looked
            // up by name at run time.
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
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar get setShowAsAction invoked by reflection, since that
                    // method is not called directly here.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, so a click raises "<eventname>_click" in
			// the form the handlers use.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
            
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This id is treated as the action bar home button: selecting it raises
    // activity_actionbarhomeclick and is reported as handled; any other item goes to the default
    // handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true so the menu is shown; the hook can change the menu but not the return
    // value.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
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
       // The focus event is raised only if a matching sub exists, which avoids a dispatch for
       // programs without one.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Listener for one options menu item, holding the lower-cased event name; a click raises
	 * "<name>_click" with the item title as sender and always reports the click as handled.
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
     * Passed as the module object to each feature module's _initialize call in activity_create.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    
    /**
     * Key events first go to the onkeydown hook. With an activity_keypress sub present, the back
     * key on API level 18 and above is handled after a post: onKeyDown returns true at once, and
     * HandleKeyDelayed later decides whether to finish. Other keys are handled directly, and the
     * default behavior runs only when the sub reports false.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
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
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A handler that returns nothing (null) counts as consuming the key, the same as true.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when pause arrives before afterFirstLayout ran; no pause event is
        // raised in that case.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on isAnyActivityVisible returns false, and a ResumeMessage or WaitForLayout
        // poll still queued for this instance does nothing.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The instance being destroyed must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first resume, activity_resume is raised by afterFirstLayout instead; later
        // resumes post a ResumeMessage that raises it once the handler runs.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
         // The result goes to processBA first, which routes it to whatever started the request;
         // the hook then gets the request and result codes but not the data.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    /**
     * Raises the globals event, which allocates the view wrappers and module objects for this
     * instance; it runs on every creation, unlike initializeProcessGlobals.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // One activity_permissionresult event is raised per permission, pairing its name with true
        // when its grant result equals 0; grantResults is indexed in step with permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    /**
     * True between a resume and the next pause, because mostCurrent is set in onResume and cleared
     * in onPause.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null;
    }

/**
 * Module and view fields below are created fresh by _globals for each instance; views are sized in
 * _activity_create and modules are initialized there.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public de.selrelia.termplan.clsexplorer _dlgfileexpl = null;
public de.selrelia.termplan.dimpanel _dpanel = null;
public de.selrelia.termplan.slidemenu _smenu = null;
public de.selrelia.termplan.settingsmodul _settings = null;
public de.selrelia.termplan.contactsmodul _contacts = null;
public de.selrelia.termplan.terminemodul _termine = null;
public de.selrelia.termplan.tasksmodul _tasks = null;
public de.selrelia.termplan.documentsmodul _documents = null;
public de.selrelia.termplan.notesmodul _notes = null;
public de.selrelia.termplan.browsermodul _browser = null;
public IME _ime1 = null;
public Accessibility _access = null;
public PanelWrapper _paneltop = null;
public LabelWrapper _labeltitle = null;
public PanelWrapper _panelbottom = null;
public ButtonWrapper _buttonmenu = null;
public LabelWrapper _labelstatus = null;
public ButtonWrapper _buttonexit = null;
public ButtonWrapper _buttontermine = null;
public ButtonWrapper _buttoncontacts = null;
public ButtonWrapper _buttontasks = null;
public ButtonWrapper _buttondocuments = null;
public ButtonWrapper _buttonnotes = null;
public ButtonWrapper _buttonsettings = null;
public dateutils _dateutils = null;
public de.selrelia.termplan.globalcodes _globalcodes = null;
public de.selrelia.termplan.holidays _holidays = null;
public de.selrelia.termplan.starter _starter = null;

/**
 * The settings must be read before the toolbar sizes are computed, since both sizes derive from
 * TextSize. Example: with TextSize 2 the toolbar is DipToCurrent(40) + 4 pixels high and its text
 * size is 2 * 4 + 14 = 22. The database is opened only when firsttime is true; on a recreated
 * activity the list fills below use the connection opened earlier.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the layout holding the toolbars and launch buttons that the code below positions.
mostCurrent._activity.LoadLayout("TPLAN",mostCurrent.activityBA);
mostCurrent._globalcodes._fontscale = mostCurrent._access.GetUserFontScale();
mostCurrent._globalcodes._settingsdata.Initialize();
mostCurrent._globalcodes._readsetting(mostCurrent.activityBA);
// toolbar height and text size grow with the configured text size
mostCurrent._globalcodes._toobarheight = Common.DipToCurrent(40) + mostCurrent._globalcodes._settingsdata.TextSize * 2;
mostCurrent._globalcodes._toobartextsize = mostCurrent._globalcodes._settingsdata.TextSize * 4 + 14;
// Each feature module is initialized with the activity as parent, its own event prefix,
// DipToCurrent(0) and the full screen width as its last two arguments.
mostCurrent._dpanel._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"DimPanel",Common.DipToCurrent(0),Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._settings._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"SettingsModul",Common.DipToCurrent(0),Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._globalcodes._contactslist.Initialize();
mostCurrent._globalcodes._grouplist.Initialize();
mostCurrent._globalcodes._sectorlist.Initialize();
mostCurrent._globalcodes._birthdaylist.Initialize();
mostCurrent._contacts._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"ContactsModul",Common.DipToCurrent(0),Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._termine._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"TermineModul",Common.DipToCurrent(0),Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._tasks._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"TasksModul",Common.DipToCurrent(0),Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._documents._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"DocumentsModul",Common.DipToCurrent(0),Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._notes._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"NotesModul",Common.DipToCurrent(0),Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._browser._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"BrowserModul",Common.DipToCurrent(0),Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._paneltop.setTop(0);
mostCurrent._paneltop.setHeight(mostCurrent._globalcodes._toobarheight);
// The title starts one toolbar height from the left and is two toolbar heights narrower than the
// screen, leaving a square for the menu button on the left and the exit button on the right.
// Example: toolbar 48 and screen width 480 give a title from 48 to 432.
mostCurrent._labeltitle.setLeft(mostCurrent._globalcodes._toobarheight);
mostCurrent._labeltitle.setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA) - mostCurrent._globalcodes._toobarheight * 2);
mostCurrent._labeltitle.setHeight(mostCurrent._globalcodes._toobarheight);
mostCurrent._labeltitle.setTextSize(mostCurrent._globalcodes._toobartextsize);
mostCurrent._labeltitle.setText(BA.ObjectToCharSequence(mostCurrent._globalcodes._appname));
mostCurrent._panelbottom.setHeight(mostCurrent._globalcodes._toobarheight);
// The bottom panel sits flush with the bottom edge: its top is the screen height minus the toolbar
// height.
mostCurrent._panelbottom.setTop(Common.PerYToCurrent(100.0F,mostCurrent.activityBA) - mostCurrent._globalcodes._toobarheight);
mostCurrent._labelstatus.setLeft(0);
mostCurrent._labelstatus.setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._labelstatus.setHeight(mostCurrent._globalcodes._toobarheight);
mostCurrent._labelstatus.setTextSize(mostCurrent._globalcodes._toobartextsize);
mostCurrent._labelstatus.setText(BA.ObjectToCharSequence(mostCurrent._globalcodes._copyright));
mostCurrent._buttonmenu.setWidth(mostCurrent._globalcodes._toobarheight);
mostCurrent._buttonmenu.setHeight(mostCurrent._globalcodes._toobarheight);
mostCurrent._buttonexit.setWidth(mostCurrent._globalcodes._toobarheight);
mostCurrent._buttonexit.setHeight(mostCurrent._globalcodes._toobarheight);
// The exit button is squared to the toolbar height and pushed against the right edge.
mostCurrent._buttonexit.setLeft(Common.PerXToCurrent(100.0F,mostCurrent.activityBA) - mostCurrent._globalcodes._toobarheight);
// Landscape is chosen when the screen is wider than it is high; a square screen takes the portrait
// branch.
if (Common.PerXToCurrent(100.0F,mostCurrent.activityBA) > Common.PerYToCurrent(100.0F,mostCurrent.activityBA)) {
 // landscape: two rows of three buttons, centered
 int _height = Common.PerYToCurrent(30.0F,mostCurrent.activityBA);
 if (_height > Common.DipToCurrent(150)) {
 _height = Common.DipToCurrent(150);
 }
 int _width = (int) (_height * 200 / 150.0);
 int _gap = Common.PerYToCurrent(2.0F,mostCurrent.activityBA);
 int _left = (int) (Common.PerXToCurrent(100.0F,mostCurrent.activityBA) / 2.0 - _width / 2.0 - _width - _gap);
 int _top = (int) (Common.PerYToCurrent(100.0F,mostCurrent.activityBA) / 2.0 - _gap / 2.0 - _height);
 mostCurrent._buttontermine.setTop(_top);
 mostCurrent._buttontermine.setLeft(_left);
 mostCurrent._buttontermine.setWidth(_width);
 mostCurrent._buttontermine.setHeight(_height);
 mostCurrent._buttoncontacts.setTop(_top);
 mostCurrent._buttoncontacts.setLeft(_left + _width + _gap);
 mostCurrent._buttoncontacts.setWidth(_width);
 mostCurrent._buttoncontacts.setHeight(_height);
 mostCurrent._buttontasks.setTop(_top);
 mostCurrent._buttontasks.setLeft(_width * 2 + _left + _gap * 2);
 mostCurrent._buttontasks.setWidth(_width);
 mostCurrent._buttontasks.setHeight(_height);
 mostCurrent._buttondocuments.setTop(_top + _height + _gap);
 mostCurrent._buttondocuments.setLeft(_left);
 mostCurrent._buttondocuments.setWidth(_width);
 mostCurrent._buttondocuments.setHeight(_height);
 mostCurrent._buttonnotes.setTop(_top + _height + _gap);
 mostCurrent._buttonnotes.setLeft(_left + _width + _gap);
 mostCurrent._buttonnotes.setWidth(_width);
 mostCurrent._buttonnotes.setHeight(_height);
 mostCurrent._buttonsettings.setTop(_top + _height + _gap);
 mostCurrent._buttonsettings.setLeft(_gap * 2 + (_left + _width * 2));
 mostCurrent._buttonsettings.setWidth(_width);
 mostCurrent._buttonsettings.setHeight(_height);
 }else {
 // portrait: three rows of two buttons, centered
 int _width = Common.PerXToCurrent(40.0F,mostCurrent.activityBA);
 if (_width > Common.DipToCurrent(200)) {
 _width = Common.DipToCurrent(200);
 }
 int _height = (int) (_width * 150 / 200.0);
 int _gap = Common.PerXToCurrent(2.0F,mostCurrent.activityBA);
 int _left = (int) (Common.PerXToCurrent(100.0F,mostCurrent.activityBA) / 2.0 - _gap / 2.0 - _width);
 int _top = (int) (Common.PerYToCurrent(100.0F,mostCurrent.activityBA) / 2.0 - _height / 2.0 - _height - _gap);
 mostCurrent._buttontermine.setTop(_top);
 mostCurrent._buttontermine.setLeft(_left);
 mostCurrent._buttontermine.setWidth(_width);
 mostCurrent._buttontermine.setHeight(_height);
 mostCurrent._buttoncontacts.setTop(_top);
 mostCurrent._buttoncontacts.setLeft(_left + _width + _gap);
 mostCurrent._buttoncontacts.setWidth(_width);
 mostCurrent._buttoncontacts.setHeight(_height);
 mostCurrent._buttontasks.setTop(_top + _height + _gap);
 mostCurrent._buttontasks.setLeft(_left);
 mostCurrent._buttontasks.setWidth(_width);
 mostCurrent._buttontasks.setHeight(_height);
 mostCurrent._buttondocuments.setTop(_top + _height + _gap);
 mostCurrent._buttondocuments.setLeft(_left + _width + _gap);
 mostCurrent._buttondocuments.setWidth(_width);
 mostCurrent._buttondocuments.setHeight(_height);
 mostCurrent._buttonnotes.setTop(_height * 2 + _top + _gap * 2);
 mostCurrent._buttonnotes.setLeft(_left);
 mostCurrent._buttonnotes.setWidth(_width);
 mostCurrent._buttonnotes.setHeight(_height);
 mostCurrent._buttonsettings.setTop(_top + _height * 2 + _gap * 2);
 mostCurrent._buttonsettings.setLeft(_gap + (_left + _width));
 mostCurrent._buttonsettings.setWidth(_width);
 mostCurrent._buttonsettings.setHeight(_height);
 }
// The slide menu starts below the top toolbar and is 250 dip wide. The numbers passed to _additem
// are the indices that _slidemenu_click switches on, so renumbering an item needs the matching
// case changed too.
mostCurrent._smenu._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"SlideMenu",mostCurrent._globalcodes._toobarheight,Common.DipToCurrent(250));
mostCurrent._smenu._additem("Termine",Common.LoadBitmap(File.getDirAssets(),"calendar.png"),1);
mostCurrent._smenu._additem("Kontakte",Common.LoadBitmap(File.getDirAssets(),"group.png"),2);
mostCurrent._smenu._additem("Aufgaben",Common.LoadBitmap(File.getDirAssets(),"task.png"),3);
mostCurrent._smenu._additem("Dokumente",Common.LoadBitmap(File.getDirAssets(),"document.png"),4);
mostCurrent._smenu._additem("Notizen",Common.LoadBitmap(File.getDirAssets(),"notes.png"),5);
mostCurrent._smenu._additem("Einstellungen",Common.LoadBitmap(File.getDirAssets(),"settings.png"),6);
mostCurrent._smenu._additem("Importieren",Common.LoadBitmap(File.getDirAssets(),"import.png"),7);
mostCurrent._smenu._additem("Exportieren",Common.LoadBitmap(File.getDirAssets(),"export.png"),8);
mostCurrent._smenu._additem("Anleitung",Common.LoadBitmap(File.getDirAssets(),"help.png"),9);
mostCurrent._smenu._additem("Information",Common.LoadBitmap(File.getDirAssets(),"info.png"),10);
mostCurrent._smenu._additem("Datenschutz",Common.LoadBitmap(File.getDirAssets(),"privacy.png"),11);
mostCurrent._smenu._additem("Beenden",Common.LoadBitmap(File.getDirAssets(),"exit.png"),12);
mostCurrent._ime1.Initialize("IME1");
mostCurrent._globalcodes._holidayslist.Initialize();
// Holidays are computed from the current time on every creation.
mostCurrent._holidays._getholidays(mostCurrent.activityBA,DateTime.getNow());
if (_firsttime) {
_initializedb();
}
mostCurrent._globalcodes._fillgrouplist(mostCurrent.activityBA);
mostCurrent._globalcodes._fillsectorlist(mostCurrent.activityBA);
mostCurrent._globalcodes._fillbirthdaylist(mostCurrent.activityBA);
if (_firsttime) {
 // first start: open the configured start page on today's date
 mostCurrent._globalcodes._calendarmode = mostCurrent._globalcodes._settingsdata.StartMode;
 mostCurrent._globalcodes._calendarday = DateTime.GetDayOfMonth(DateTime.getNow());
 mostCurrent._globalcodes._calendarmonth = DateTime.GetMonth(DateTime.getNow());
 mostCurrent._globalcodes._calendaryear = DateTime.GetYear(DateTime.getNow());
 // switchObjectToInt gives the position of StartSite among 1 to 5, so StartSite 1 selects case 0
 // (appointments) and 5 selects case 4 (notes); any other value shows no page.
 switch (BA.switchObjectToInt(mostCurrent._globalcodes._settingsdata.StartSite,1,2,3,4,5)) {
 case 0: {
 mostCurrent._termine._show(true);
 break; }
 case 1: {
 mostCurrent._contacts._show();
 break; }
 case 2: {
 mostCurrent._tasks._show();
 break; }
 case 3: {
 mostCurrent._documents._show();
 break; }
 case 4: {
 mostCurrent._notes._show();
 break; }
 default:
 break;
 }
 // Stores the start site as the last page so a later recreation restores the same page.
 mostCurrent._globalcodes._laststartsite = mostCurrent._globalcodes._settingsdata.StartSite;
 }else {
 // recreated activity: restore the page that was shown last
 switch (BA.switchObjectToInt(mostCurrent._globalcodes._laststartsite,1,2,3,4,5,6,7,8,9)) {
 case 0: {
 mostCurrent._termine._show(true);
 break; }
 case 1: {
 mostCurrent._contacts._show();
 break; }
 case 2: {
 mostCurrent._tasks._show();
 break; }
 case 3: {
 mostCurrent._documents._show();
 break; }
 case 4: {
 mostCurrent._notes._show();
 break; }
 case 5: {
 mostCurrent._settings._show();
 break; }
 case 6: {
 mostCurrent._browser._show("Anleitung","http://www.help-site.example/tp4a_help.htm","");
 break; }
 case 7: {
 mostCurrent._browser._show("Information","",mostCurrent._globalcodes._generateinfotext(mostCurrent.activityBA));
 break; }
 case 8: {
 mostCurrent._browser._show("Datenschutz","",mostCurrent._globalcodes._generateprivacytext(mostCurrent.activityBA));
 break; }
 default:
 break;
 }
 }
return "";
}
/**
 * Returning true tells HandleKeyDelayed the key was consumed; false on the back key makes it
 * finish the activity. Non-back keys always return false.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
 // while a file dialog is open (main's, the documents' or the contact details') the key is consumed here
 if ((mostCurrent._dlgfileexpl.IsInitialized() && mostCurrent._dlgfileexpl._isactive()) || mostCurrent._documents._dlgfileexpl._isactive() || mostCurrent._contacts._details._dlgfileexpl._isactive()) { 
 return true;
 }
 // close the topmost visible panel or menu
 if (mostCurrent._dpanel._isvisible()) { 
 if (mostCurrent._smenu._isvisible()) { 
 _menuhide();
 }
 }else if (mostCurrent._settings._isvisible()) { 
 mostCurrent._settings._hide();
 }else if (mostCurrent._contacts._panelsearch.getVisible()) { 
 mostCurrent._contacts._panelsearch.setVisible(anywheresoftware.b4a.keywords.Common.False);
 mostCurrent._contacts._searchdimpanel._hide();
 }else if (mostCurrent._contacts._pmenu._isvisible()) { 
 mostCurrent._contacts._pmenuhide();
 }else if (mostCurrent._contacts._sortmenu._isvisible()) { 
 mostCurrent._contacts._sortmenuhide();
 }else if (mostCurrent._contacts._groupedit._isvisible()) { 
 mostCurrent._contacts._groupedit._hide();
 }else if (mostCurrent._contacts._groupmenu._isvisible()) { 
 mostCurrent._contacts._groupmenuhide();
 }else if (mostCurrent._contacts._details._detailsphotomenu._isvisible()) { 
 mostCurrent._contacts._details._detailsphotomenuhide();
 }else if (mostCurrent._contacts._details._pcamera._isvisible()) { 
 mostCurrent._contacts._details._pcamera._hide();
 }else if (mostCurrent._contacts._details._detailsedit._isvisible()) { 
 mostCurrent._contacts._details._detailsedit._hide();
 }else if (mostCurrent._contacts._details._isvisible()) { 
 mostCurrent._contacts._details._hide();
 }else if (mostCurrent._contacts._newcontactdetails._isvisible()) { 
 mostCurrent._contacts._newcontactdetails._hide();
 }else if (mostCurrent._contacts._meetings._meetingsmenu._isvisible()) { 
 mostCurrent._contacts._meetings._meetingsmenuhide();
 }else if (mostCurrent._contacts._meetings._meetingedit._isvisible()) { 
 mostCurrent._contacts._meetings._meetingedit._hide();
 }else if (mostCurrent._contacts._meetings._isvisible()) { 
 mostCurrent._contacts._meetings._hide();
 }else if (mostCurrent._contacts._contactdocuments._contactdocumentsmenu._isvisible()) { 
 mostCurrent._contacts._contactdocuments._contactdocumentsmenuhide();
 }else if (mostCurrent._contacts._contactdocuments._isvisible()) { 
 mostCurrent._contacts._contactdocuments._hide();
 }else if (mostCurrent._contacts._contacttermine._isvisible()) { 
 mostCurrent._contacts._contacttermine._hide();
 }else if (mostCurrent._contacts._isvisible()) { 
 mostCurrent._contacts._hide();
 }else if (mostCurrent._termine._calendarmenu._isvisible()) { 
 mostCurrent._termine._calendarmenuhide();
 }else if (mostCurrent._termine._terminemenu._isvisible()) { 
 mostCurrent._termine._terminemenuhide();
 }else if (mostCurrent._termine._terminedit._isvisible()) { 
 mostCurrent._termine._terminedit._hide();
 }else if (mostCurrent._termine._isvisible()) { 
 mostCurrent._termine._hide();
 }else if (mostCurrent._tasks._sectoredit._isvisible()) { 
 mostCurrent._tasks._sectoredit._hide();
 }else if (mostCurrent._tasks._tasksmenu._isvisible()) { 
 mostCurrent._tasks._tasksmenuhide();
 }else if (mostCurrent._tasks._sectormenu._isvisible()) { 
 mostCurrent._tasks._sectormenuhide();
 }else if (mostCurrent._tasks._taskedit._isvisible()) { 
 mostCurrent._tasks._taskedit._hide();
 }else if (mostCurrent._tasks._isvisible()) { 
 mostCurrent._tasks._hide();
 }else if (mostCurrent._documents._dcamera._isvisible()) { 
 mostCurrent._documents._dcamera._hide();
 }else if (mostCurrent._documents._choosecontact._isvisible()) { 
 mostCurrent._documents._choosecontact._hide();
 }else if (mostCurrent._documents._foldermenu._isvisible()) { 
 mostCurrent._documents._foldermenuhide();
 }else if (mostCurrent._documents._documentmenu._isvisible()) { 
 mostCurrent._documents._documentmenuhide();
 }else if (mostCurrent._documents._isvisible()) { 
 mostCurrent._documents._hide();
 }else if (mostCurrent._notes._notesmenu._isvisible()) { 
 mostCurrent._notes._notesmenuhide();
 }else if (mostCurrent._notes._notesedit._isvisible()) { 
 mostCurrent._notes._notesedit._hide();
 }else if (mostCurrent._notes._isvisible()) { 
 mostCurrent._notes._hide();
 }else if (mostCurrent._browser._isvisible()) { 
 mostCurrent._browser._hide();
 }else {
 return false;
 }
 return true;
 }else {
 return false;
 }
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Each launch button shows its page and records its code in laststartsite: 1 appointments, 2
 * contacts, 3 tasks, 4 documents, 5 notes, 6 settings.
 */
public static String  _buttoncontacts_click() throws Exception{
mostCurrent._contacts._show();
mostCurrent._globalcodes._laststartsite = (int) (2);
return "";
}
public static String  _buttondocuments_click() throws Exception{
mostCurrent._documents._show();
mostCurrent._globalcodes._laststartsite = (int) (4);
return "";
}
public static String  _buttonexit_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _buttonmenu_click() throws Exception{
_menushow();
return "";
}
public static String  _buttonnotes_click() throws Exception{
mostCurrent._notes._show();
mostCurrent._globalcodes._laststartsite = (int) (5);
return "";
}
public static String  _buttonsettings_click() throws Exception{
mostCurrent._settings._show();
mostCurrent._globalcodes._laststartsite = (int) (6);
return "";
}
public static String  _buttontasks_click() throws Exception{
mostCurrent._tasks._show();
mostCurrent._globalcodes._laststartsite = (int) (3);
return "";
}
public static String  _buttontermine_click() throws Exception{
mostCurrent._termine._show(true);
mostCurrent._globalcodes._laststartsite = (int) (1);
return "";
}
/**
 * Callbacks named ...update are called with the changed record's id, or with none, to refresh a
 * list. Several only reload when their page is visible; this one and _meetingsupdate reload
 * unconditionally.
 */
public static String  _contactsupdate(String _contactid) throws Exception{
mostCurrent._contacts._reloadcontacts(_contactid);
return "";
}
/**
 * Each CREATE TABLE uses IF NOT EXISTS, so rerunning it on an existing database leaves present
 * tables and their rows untouched. Every table keys rows by a TEXT id, and Contact_ID links
 * photos, meetings, appointments, tasks, documents and notes to a contact.
 */
public static String  _createtables() throws Exception{
mostCurrent._globalcodes._tpsql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Contacts ("+"Contact_ID TEXT PRIMARY KEY, "+"Group_ID TEXT, "+"IDNr TEXT, "+"Activ TINYINT, "+"Category TINYINT, "+"Priority TINYINT, "+"Firma TEXT, "+"Salut TEXT, "+"Title TEXT, "+"Salutation TEXT, "+"FirstName TEXT, "+"LastName TEXT, "+"Street TEXT, "+"PLZ TEXT, "+"Place TEXT, "+"State TEXT, "+"Country TEXT, "+"BirthDate TEXT, "+"BirthName TEXT, "+"MariStat TINYINT, "+"National TEXT, "+"Confession TINYINT, "+"Job TEXT, "+"TelName1 TEXT, "+"TelName2 TEXT, "+"TelName3 TEXT, "+"TelName4 TEXT, "+"TelName5 TEXT, "+"TelNumber1 TEXT, "+"TelNumber2 TEXT, "+"TelNumber3 TEXT, "+"TelNumber4 TEXT, "+"TelNumber5 TEXT, "+"EMail TEXT, "+"Website TEXT, "+"BankHolder TEXT, "+"BankName TEXT, "+"BankIBAN TEXT, "+"BankBIC TEXT, "+"Description TEXT, "+"SelfDefName1 TEXT, "+"SelfDefName2 TEXT, "+"SelfDefName3 TEXT, "+"SelfDefName4 TEXT, "+"SelfDefName5 TEXT, "+"SelfDefText1 TEXT, "+"SelfDefText2 TEXT, "+"SelfDefText3 TEXT, "+"SelfDefText4 TEXT, "+"SelfDefText5 TEXT, "+"Created TEXT, "+"Updated TEXT)");
mostCurrent._globalcodes._tpsql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Photos ("+"Photo_ID TEXT PRIMARY KEY, "+"Contact_ID TEXT, "+"Link TEXT, "+"Photo BLOB)");
mostCurrent._globalcodes._tpsql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Meetings ("+"Meet_ID TEXT PRIMARY KEY, "+"Contact_ID TEXT, "+"Date TEXT, "+"Time TEXT, "+"Typ TINYINT, "+"Way TINYINT, "+"User TEXT, "+"Note TEXT)");
mostCurrent._globalcodes._tpsql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Termine("+"Termin_ID TEXT PRIMARY KEY, "+"Contact_ID TEXT, "+"Date TEXT, "+"Time TEXT, "+"Period TINYINT, "+"Contact TEXT, "+"Title TEXT, "+"Location TEXT, "+"Description TEXT, "+"Stamp TINYINT, "+"Remind TINYINT, "+"RemDate TEXT, "+"RemTime TEXT, "+"Color TEXT)");
mostCurrent._globalcodes._tpsql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Tasks ("+"Task_ID TEXT PRIMARY KEY, "+"Contact_ID TEXT, "+"Sector_ID TEXT, "+"Description TEXT, "+"Priority TINYINT, "+"Complete INTEGER, "+"TaskDate TEXT, "+"CloseDate TEXT)");
mostCurrent._globalcodes._tpsql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Groups ("+"Group_ID TEXT PRIMARY KEY, "+"Title TEXT, "+"Color TEXT)");
mostCurrent._globalcodes._tpsql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Sectors ("+"Sector_ID TEXT PRIMARY KEY, "+"Title TEXT, "+"Color TEXT)");
mostCurrent._globalcodes._tpsql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Documents ("+"Document_ID TEXT PRIMARY KEY, "+"Contact_ID TEXT, "+"Foldername TEXT, "+"Filename TEXT)");
mostCurrent._globalcodes._tpsql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Notes ("+"Note_ID TEXT PRIMARY KEY, "+"Contact_ID TEXT, "+"Title TEXT, "+"Note TEXT, "+"Color TEXT)");
mostCurrent._globalcodes._creategroupsdefaultnames(mostCurrent.activityBA);
mostCurrent._globalcodes._createsectorsdefaultnames(mostCurrent.activityBA);
return "";
}
public static String  _detailsupdate() throws Exception{
mostCurrent._contacts._reloaddetails();
return "";
}
/**
 * Tapping the dimmed area hides the soft keyboard and closes the slide menu if it is open.
 */
public static String  _dimpanel_click() throws Exception{
mostCurrent._ime1.HideKeyboard(mostCurrent.activityBA);
if (mostCurrent._smenu._isvisible()) { 
_menuhide();
 };
return "";
}
public static String  _documentschoosecontactok() throws Exception{
if (mostCurrent._documents._isvisible()) { 
mostCurrent._documents._choosecontactok();};
return "";
}
public static String  _documentsupdate() throws Exception{
if (mostCurrent._documents._isvisible()) { 
mostCurrent._documents._loaddocuments();};
return "";
}
/**
 * Runs on every activity creation through initializeGlobals, so each instance gets new module and
 * view objects; none of them survive a recreation.
 */
public static String  _globals() throws Exception{
mostCurrent._dlgfileexpl = new de.selrelia.termplan.clsexplorer();
mostCurrent._dpanel = new de.selrelia.termplan.dimpanel();
mostCurrent._smenu = new de.selrelia.termplan.slidemenu();
mostCurrent._settings = new de.selrelia.termplan.settingsmodul();
mostCurrent._contacts = new de.selrelia.termplan.contactsmodul();
mostCurrent._termine = new de.selrelia.termplan.terminemodul();
mostCurrent._tasks = new de.selrelia.termplan.tasksmodul();
mostCurrent._documents = new de.selrelia.termplan.documentsmodul();
mostCurrent._notes = new de.selrelia.termplan.notesmodul();
mostCurrent._browser = new de.selrelia.termplan.browsermodul();
mostCurrent._ime1 = new anywheresoftware.b4a.objects.IME();
mostCurrent._access = new anywheresoftware.b4a.objects.Accessibility();
mostCurrent._paneltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labeltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelbottom = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._buttonmenu = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labelstatus = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._buttonexit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttontermine = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttoncontacts = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttontasks = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttondocuments = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonnotes = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonsettings = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _groupsupdate(String _groupid) throws Exception{
if (mostCurrent._contacts._isvisible()) { 
mostCurrent._contacts._reloadgroups(_groupid);};
return "";
}
/**
 * Opens the database file in the internal folder, creating it when missing (the True argument),
 * then ensures the tables exist and reloads the group and sector lists. Import and export call it
 * again after closing the connection.
 */
public static String  _initializedb() throws Exception{
mostCurrent._globalcodes._tpsql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._globalcodes._tpdbfilename,anywheresoftware.b4a.keywords.Common.True);
_createtables();
mostCurrent._globalcodes._fillgrouplist(mostCurrent.activityBA);
mostCurrent._globalcodes._fillsectorlist(mostCurrent.activityBA);
return "";
}
public static String  _meetingsupdate(String _meetid) throws Exception{
mostCurrent._contacts._reloadmeetings(_meetid);
return "";
}
/**
 * Hides the menu before the dim panel; _menushow shows them in the reverse order.
 */
public static String  _menuhide() throws Exception{
mostCurrent._smenu._hide();
mostCurrent._dpanel._hide();
return "";
}
public static String  _menushow() throws Exception{
mostCurrent._dpanel._show();
mostCurrent._smenu._show();
return "";
}
/**
 * Re-initializes both the appointments page and the contact appointments view, each with the
 * TermineModul event prefix, so events from both reach the same handlers.
 */
public static String  _newinitializetermine() throws Exception{
mostCurrent._termine._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"TermineModul",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._contacts._contacttermine._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"TermineModul",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
public static String  _notesupdate() throws Exception{
if (mostCurrent._notes._isvisible()) { 
mostCurrent._notes._loadnotes();};
return "";
}
public static String  _paneltop_click() throws Exception{
return "";
}
/**
 * Runs the process globals of this and the listed modules once per process, in a fixed order; any
 * checked exception is rethrown as a RuntimeException, stopping creation.
 */
public static void initializeProcessGlobals() {
		 if (main.processGlobalsRun == false) {
			 main.processGlobalsRun = true;
			 try {
		         dateutils._process_globals();
		         main._process_globals();
		         globalcodes._process_globals();
		         holidays._process_globals();
		         starter._process_globals();
         } catch (Exception e) {
			throw new RuntimeException(e);
		}		
	}
		
	}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _sectorsupdate(String _sectorid) throws Exception{
if (mostCurrent._tasks._isvisible()) { 
mostCurrent._tasks._reloadsectors(_sectorid);};
return "";
}
/**
 * The menu index arrives as an Object and is converted to an int; the menu is hidden before the
 * chosen action runs. Cases 1 to 6 and 9 to 11 show a page and record it in laststartsite; indices
 * outside 1 to 12 do nothing.
 */
public static String  _slidemenu_click(Object _index) throws Exception{
int _mindex = 0;
_mindex = (int) (BA.ObjectToNumber(_index));
_menuhide();
switch (_mindex) {
case 1: {
mostCurrent._termine._show(true);
mostCurrent._globalcodes._laststartsite = (int) (1);
 break; }
case 2: {
mostCurrent._contacts._show();
mostCurrent._globalcodes._laststartsite = (int) (2);
 break; }
case 3: {
mostCurrent._tasks._show();
mostCurrent._globalcodes._laststartsite = (int) (3);
 break; }
case 4: {
mostCurrent._documents._show();
mostCurrent._globalcodes._laststartsite = (int) (4);
 break; }
case 5: {
mostCurrent._notes._show();
mostCurrent._globalcodes._laststartsite = (int) (5);
 break; }
case 6: {
mostCurrent._settings._show();
mostCurrent._globalcodes._laststartsite = (int) (6);
 break; }
case 7: {
 // import: copy a chosen .db file over the internal database
mostCurrent._dlgfileexpl._initialize(mostCurrent.activityBA,mostCurrent._activity,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),".db",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,"OK");
mostCurrent._dlgfileexpl._dialogrect.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._dlgfileexpl._dialogrect.setRight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._dlgfileexpl._dialogrect.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._dlgfileexpl._dialogrect.setBottom(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (95),mostCurrent.activityBA));
mostCurrent._dlgfileexpl._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
mostCurrent._dlgfileexpl._bordercolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (128),(int) (128),(int) (128));
mostCurrent._dlgfileexpl._fastscrollenabled = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._dlgfileexpl._foldertextcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
mostCurrent._dlgfileexpl._filetextcolor1 = anywheresoftware.b4a.keywords.Common.Colors.Blue;
mostCurrent._dlgfileexpl._filetextcolor2 = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._dlgfileexpl._dividercolor = anywheresoftware.b4a.keywords.Common.Colors.Gray;
mostCurrent._dlgfileexpl._explorer2(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._dlgfileexpl._selection.Canceled || (mostCurrent._dlgfileexpl._selection.ChosenFile).equals(""))) { 
// The open connection is closed before the chosen file is copied over the internal database file,
// then _initializedb reopens it and creates any missing tables.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._dlgfileexpl._selection.ChosenPath,mostCurrent._dlgfileexpl._selection.ChosenFile)) { 
if (mostCurrent._globalcodes._tpsql.IsInitialized()) { 
mostCurrent._globalcodes._tpsql.Close();};
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._dlgfileexpl._selection.ChosenPath,mostCurrent._dlgfileexpl._selection.ChosenFile,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._globalcodes._tpdbfilename);
_initializedb();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Datenbank wurde \u00fcbernommen."),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Datenbank wurde nicht gefunden."),BA.ObjectToCharSequence("Fehler"),mostCurrent.activityBA);
 };
 };
 break; }
case 8: {
 // export: copy the internal database into the chosen folder
mostCurrent._dlgfileexpl._initialize(mostCurrent.activityBA,mostCurrent._activity,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,"OK");
mostCurrent._dlgfileexpl._dialogrect.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._dlgfileexpl._dialogrect.setRight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._dlgfileexpl._dialogrect.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._dlgfileexpl._dialogrect.setBottom(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (95),mostCurrent.activityBA));
mostCurrent._dlgfileexpl._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
mostCurrent._dlgfileexpl._bordercolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (128),(int) (128),(int) (128));
mostCurrent._dlgfileexpl._fastscrollenabled = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._dlgfileexpl._foldertextcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
mostCurrent._dlgfileexpl._filetextcolor1 = anywheresoftware.b4a.keywords.Common.Colors.Blue;
mostCurrent._dlgfileexpl._filetextcolor2 = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._dlgfileexpl._dividercolor = anywheresoftware.b4a.keywords.Common.Colors.Gray;
mostCurrent._dlgfileexpl._explorer2(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._dlgfileexpl._selection.Canceled || (mostCurrent._dlgfileexpl._selection.ChosenPath).equals(""))) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._globalcodes._tpdbfilename)) { 
try 
{ 
// Closing first lets the file be copied without an open connection. initializedb then reopens it,
// also when the copy throws.
if (mostCurrent._globalcodes._tpsql.IsInitialized()) { 
mostCurrent._globalcodes._tpsql.Close();};
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._globalcodes._tpdbfilename,mostCurrent._dlgfileexpl._selection.ChosenPath,mostCurrent._globalcodes._tpdbfilename);
_initializedb();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Datenbank wurde exportiert."),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			// The exception is stored in processBA before the database is reopened and the error
			// message is shown.
			processBA.setLastException(e);
_initializedb();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Exportieren fehlgeschlagen!"),BA.ObjectToCharSequence("Fehler"),mostCurrent.activityBA);
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Datenbank wurde nicht gefunden."),BA.ObjectToCharSequence("Fehler"),mostCurrent.activityBA);
 };
 };
 break; }
case 9: {
mostCurrent._browser._show("Anleitung","http://www.help-site.example/tp4a_help.htm","");
mostCurrent._globalcodes._laststartsite = (int) (7);
 break; }
case 10: {
mostCurrent._browser._show("Information","",mostCurrent._globalcodes._generateinfotext(mostCurrent.activityBA));
mostCurrent._globalcodes._laststartsite = (int) (8);
 break; }
case 11: {
mostCurrent._browser._show("Datenschutz","",mostCurrent._globalcodes._generateprivacytext(mostCurrent.activityBA));
mostCurrent._globalcodes._laststartsite = (int) (9);
 break; }
case 12: {
mostCurrent._activity.Finish();
 break; }
}
;
return "";
}
public static String  _tasksupdate(String _taskid) throws Exception{
if (mostCurrent._tasks._isvisible()) { 
mostCurrent._tasks._reloadtasks(_taskid);};
return "";
}
/**
 * The main appointments list takes precedence; the contact appointments view is reloaded only when
 * the main list is not visible.
 */
public static String  _termineupdate() throws Exception{
if (mostCurrent._termine._isvisible()) { 
mostCurrent._termine._reloadtermine();
 }else if (mostCurrent._contacts._contacttermine._isvisible()) { 
mostCurrent._contacts._contacttermine._reloadtermine();
 };
return "";
}

    /**
     * Raises activity_resume after a later resume. It holds its activity weakly and does nothing
     * unless that activity is still the current one when the post runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new  WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
      /**
       * Runs the activity_keypress handler, either right away or later through a post for the back
       * key. kc holds the key code for the posted case.
       */
      private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
    	/**
    	 * A null or true result means the handler consumed the key. A false result on the back key
    	 * finishes the activity and still returns true; for other keys false lets onKeyDown fall
    	 * back to the default behavior.
    	 */
    	public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
    		
    	}

}
}
