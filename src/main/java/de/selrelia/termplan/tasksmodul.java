/*
 * Shows a full-screen task list grouped by sector, backed by the Tasks and Sectors tables reached
 * through the shared SQL connection in globalcodes. _initialize builds the view tree once and
 * leaves it hidden. _show fills the sector rows, highlights the active sector, loads the matching
 * tasks and fades the panel in. _hide fades it out, and the animation-end handler clears the rows
 * and hides the panel. The active sector ID, the sort index, the sector list and the settings live
 * in globalcodes and are read and written here. Every row view carries its row index as an Integer
 * tag, and clicks use that tag to look up _globalcodes._sectorlist or _tasksidlist, so both lists
 * must match the rows currently drawn.
 */
package de.selrelia.termplan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class tasksmodul extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is filled by the first instance that initializes and then
     * reused by every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA object once per instance and then runs class_globals on every call, so
     * calling _initialize a second time replaces every wrapper field below with a fresh,
     * uninitialized object.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "de.selrelia.termplan.tasksmodul");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs class_globals, which allocates the wrapper objects that _initialize
        // goes on to initialize; without it those fields would still be null.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", de.selrelia.termplan.tasksmodul.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public de.selrelia.termplan.dimpanel _dpanel = null;
public de.selrelia.termplan.popupmenu _tasksmenu = null;
public de.selrelia.termplan.popupmenu _sectormenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltasks = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltaskstop = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttontasksback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttontasksadd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttontaskssort = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltaskstitle = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewtasks = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltasksstatus = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltasksstatus = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewsectors = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelseparator = null;
public anywheresoftware.b4a.objects.ButtonWrapper _floatbuttonadd = null;
/**
 * Task IDs in the order their rows were drawn, so entry i belongs to the views tagged i;
 * _loadtasks clears and refills it together with the views.
 */
public anywheresoftware.b4a.objects.collections.List _tasksidlist = null;
public de.selrelia.termplan.taskeditmodul _taskedit = null;
public de.selrelia.termplan.sectoreditmodul _sectoredit = null;
/**
 * ID of the task row last clicked or long-clicked; the task menu's edit and delete actions act on
 * this ID.
 */
public String _activetaskid = "";
public anywheresoftware.b4a.objects.LabelWrapper _clicktasklabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _clicksectorlabel = null;
public Object _amodule = null;
public String _aeventname = "";
/**
 * Fade-in and fade-out animations; the fade-out's end event, not _hide itself, is what finally
 * hides the panel.
 */
public anywheresoftware.b4a.objects.AnimationWrapper _ainanimation = null;
public anywheresoftware.b4a.objects.AnimationWrapper _aoutanimation = null;
public b4a.example.dateutils _dateutils = null;
public de.selrelia.termplan.main _main = null;
public de.selrelia.termplan.globalcodes _globalcodes = null;
public de.selrelia.termplan.holidays _holidays = null;
public de.selrelia.termplan.starter _starter = null;
/**
 * Runs when the fade-out ends. Until then the panel is still visible at zero alpha, so _isvisible
 * stays true and a _show call made during the fade does nothing.
 */
public String  _aoutanimation_animationend() throws Exception{
// Only the task rows are removed here; the sector rows stay until the next _loadsectors.
_scrollviewtasks.getPanel().RemoveAllViews();
_paneltasks.setVisible(__c.False);
return "";
}
/**
 * Passes an empty ID, whereas a click on a task row passes that task's ID.
 */
public String  _buttontasksadd_click() throws Exception{
_taskedit._show("");
return "";
}
public String  _buttontasksback_click() throws Exception{
_hide();
return "";
}
/**
 * Toggles between 0 (ascending by TaskDate) and 1 (descending), swaps the icon to match, and
 * reloads the rows in the new order. Any nonzero value counts as descending here and is switched
 * back to 0.
 */
public String  _buttontaskssort_click() throws Exception{
if (_globalcodes._taskssortindex==0) { 
_globalcodes._taskssortindex = (int) (1);
_globalcodes._setbuttonimages(ba,_buttontaskssort,"sortdown.png","sortdown_press.png");
 }else {
_globalcodes._taskssortindex = (int) (0);
_globalcodes._setbuttonimages(ba,_buttontaskssort,"sortup.png","sortup_press.png");
 };
// The sort index is read inside _loadtasks, so it must be updated before this call.
_loadtasks();
return "";
}
/**
 * Allocates the wrapper objects only; none of the views exists until _initialize calls Initialize
 * on each one.
 */
public String  _class_globals() throws Exception{
_dpanel = new de.selrelia.termplan.dimpanel();
_tasksmenu = new de.selrelia.termplan.popupmenu();
_sectormenu = new de.selrelia.termplan.popupmenu();
_paneltasks = new anywheresoftware.b4a.objects.PanelWrapper();
_paneltaskstop = new anywheresoftware.b4a.objects.PanelWrapper();
_buttontasksback = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttontasksadd = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttontaskssort = new anywheresoftware.b4a.objects.ButtonWrapper();
_labeltaskstitle = new anywheresoftware.b4a.objects.LabelWrapper();
_scrollviewtasks = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_paneltasksstatus = new anywheresoftware.b4a.objects.PanelWrapper();
_labeltasksstatus = new anywheresoftware.b4a.objects.LabelWrapper();
_scrollviewsectors = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_panelseparator = new anywheresoftware.b4a.objects.PanelWrapper();
_floatbuttonadd = new anywheresoftware.b4a.objects.ButtonWrapper();
_tasksidlist = new anywheresoftware.b4a.objects.collections.List();
_taskedit = new de.selrelia.termplan.taskeditmodul();
_sectoredit = new de.selrelia.termplan.sectoreditmodul();
_activetaskid = "";
_clicktasklabel = new anywheresoftware.b4a.objects.LabelWrapper();
_clicksectorlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_amodule = new Object();
_aeventname = "";
_ainanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_aoutanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
return "";
}
/**
 * The sender's tag is the row index from _loadsectors and is used as an index into
 * _globalcodes._sectorlist. This works only while that list has not been refilled since the rows
 * were drawn.
 */
public String  _clicksectorlabel_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _sectorlabel = null;
de.selrelia.termplan.globalcodes._sectorlistdata _sectorentry = null;
_sectorlabel = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_sectorentry = new de.selrelia.termplan.globalcodes._sectorlistdata();
_sectorlabel.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_sectorentry = (de.selrelia.termplan.globalcodes._sectorlistdata)(_globalcodes._sectorlist.Get((int)(BA.ObjectToNumber(_sectorlabel.getTag()))));
_selectsectorrowlabel((int)(BA.ObjectToNumber(_sectorlabel.getTag())));
// Setting the global active sector before _loadtasks is what makes the task query filter on this
// sector.
_globalcodes._activesectorid = _sectorentry.ID;
_loadtasks();
return "";
}
/**
 * Does the same as a plain click and then opens the sector menu. An entry with an empty ID gets no
 * menu, but its selection still reloads the tasks unfiltered, because _loadtasks treats an empty
 * ID as no filter.
 */
public String  _clicksectorlabel_longclick() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _sectorlabel = null;
de.selrelia.termplan.globalcodes._sectorlistdata _sectorentry = null;
_sectorlabel = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_sectorentry = new de.selrelia.termplan.globalcodes._sectorlistdata();
_sectorlabel.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_sectorentry = (de.selrelia.termplan.globalcodes._sectorlistdata)(_globalcodes._sectorlist.Get((int)(BA.ObjectToNumber(_sectorlabel.getTag()))));
_selectsectorrowlabel((int)(BA.ObjectToNumber(_sectorlabel.getTag())));
_globalcodes._activesectorid = _sectorentry.ID;
_loadtasks();
if ((_globalcodes._activesectorid).equals("") == false) { 
_sectormenushow();
 };
return "";
}
/**
 * Both the description label and the date label of a row share this event name and the same tag,
 * so a click on either maps to the same _tasksidlist entry.
 */
public String  _clicktasklabel_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _tasklabel = null;
_tasklabel = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_tasklabel.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_activetaskid = BA.ObjectToString(_tasksidlist.Get((int)(BA.ObjectToNumber(_tasklabel.getTag()))));
_selecttasksrowlabel((int)(BA.ObjectToNumber(_tasklabel.getTag())));
if ((_activetaskid).equals("") == false) { 
_taskedit._show(_activetaskid);
 };
return "";
}
/**
 * Selects the row like a plain click but opens the edit/delete menu instead of the editor.
 */
public String  _clicktasklabel_longclick() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _tasklabel = null;
_tasklabel = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_tasklabel.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_activetaskid = BA.ObjectToString(_tasksidlist.Get((int)(BA.ObjectToNumber(_tasklabel.getTag()))));
_selecttasksrowlabel((int)(BA.ObjectToNumber(_tasklabel.getTag())));
if ((_activetaskid).equals("") == false) { 
_tasksmenushow();};
return "";
}
/**
 * The dim panel sits behind an open menu, so a tap on it outside the menu closes whichever of the
 * two menus is showing.
 */
public String  _dimpanel_click() throws Exception{
if (_tasksmenu._isvisible()==anywheresoftware.b4a.keywords.Common.True) { 
_tasksmenuhide();
 };
if (_sectormenu._isvisible()==anywheresoftware.b4a.keywords.Common.True) { 
_sectormenuhide();
 };
return "";
}
/**
 * Opens the sector editor with an empty ID.
 */
public String  _floatbuttonadd_click() throws Exception{
_sectoredit._show("");
return "";
}
/**
 * Only starts the fade-out and resets _globalcodes._laststartsite to 0; the panel stays visible
 * until _aoutanimation_animationend runs.
 */
public String  _hide() throws Exception{
if (_isvisible()) { 
_aoutanimation.Start((android.view.View)(_paneltasks.getObject()));
_globalcodes._laststartsite = (int) (0);
 };
return "";
}
/**
 * Builds the whole view tree once and leaves the panel hidden. Call _show to fill and display it.
 * The _top and _width parameters are not used. Size and orientation are read once
 * here, so the layout follows the screen as it was at initialization time.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _module,String _eventname,int _top,int _width) throws Exception{
// Must come first, because it allocates the wrapper fields that every Initialize call below works
// on.
innerInitialize(_ba);
int _menuheight = 0;
_amodule = _module;
_aeventname = _eventname;
_tasksidlist.Initialize();
// Each child module gets this object as its event target, each with its own event prefix, and the
// full screen width as its width.
_taskedit._initialize(ba,_activity,this,"TaskEdit",__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba));
_sectoredit._initialize(ba,_activity,this,"SectorEdit",__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba));
_dpanel._initialize(ba,_activity,this,"DimPanel",__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba));
_paneltasks.Initialize(ba,"PanelTasks");
_paneltaskstop.Initialize(ba,"PanelTasksTop");
_paneltasksstatus.Initialize(ba,"PanelTasksStatus");
// The scroll views are given an inner height of the screen height minus one toolbar; their
// on-screen size is set later by AddView.
_scrollviewtasks.Initialize(ba,__c.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight);
_scrollviewsectors.Initialize(ba,__c.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight);
_panelseparator.Initialize(ba,"PanelSeparator");
_buttontasksback.Initialize(ba,"ButtonTasksBack");
_buttontasksadd.Initialize(ba,"ButtonTasksAdd");
_buttontaskssort.Initialize(ba,"ButtonTasksSort");
_labeltaskstitle.Initialize(ba,"LabelTasksTitle");
_labeltasksstatus.Initialize(ba,"LabelTasksStatus");
_floatbuttonadd.Initialize(ba,"FloatButtonAdd");
_globalcodes._setbuttonimages(ba,_floatbuttonadd,"float_add.png","float_add_press.png");
_floatbuttonadd.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_floatbuttonadd.setTypeface(__c.Typeface.SANS_SERIF);
_floatbuttonadd.setTextSize((float) (14));
_floatbuttonadd.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_floatbuttonadd.setText(BA.ObjectToCharSequence(""));
// landscape: sectors on the left, tasks on the right; portrait: sectors above tasks
if (__c.PerXToCurrent((float) (100),ba)>__c.PerYToCurrent((float) (100),ba)) { 
// Landscape example with a 1000 px wide screen: 30% is 300, so the sectors take x 0 to 297, the 3
// px separator takes 297 to 300, and the tasks take 300 to 1000. Each height is the screen height
// minus the top bar and the status bar, which is two toolbar heights.
_paneltasks.AddView((android.view.View)(_scrollviewsectors.getObject()),(int) (0),_globalcodes._toobarheight,__c.PerXToCurrent((float) (30),ba)-(int) (3),__c.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight*2);
_paneltasks.AddView((android.view.View)(_panelseparator.getObject()),__c.PerXToCurrent((float) (30),ba)-(int) (3),_globalcodes._toobarheight,(int) (3),__c.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight*2);
_paneltasks.AddView((android.view.View)(_scrollviewtasks.getObject()),__c.PerXToCurrent((float) (30),ba),_globalcodes._toobarheight,__c.PerXToCurrent((float) (70),ba),__c.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight*2);
 }else {
// Portrait example with H=1600 and toolbar T=100: sector height = 1600-200-960-3 = 437, the
// separator sits at y 537, and the tasks start at 540 with height 1600-200-437-3 = 960, so tasks
// get 60% of the screen.
_paneltasks.AddView((android.view.View)(_scrollviewsectors.getObject()),(int) (0),_globalcodes._toobarheight,__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight*2-__c.PerYToCurrent((float) (60),ba)-(int) (3));
// These positions are derived from the sector view's height just set above, so the sector view
// must be added first.
_paneltasks.AddView((android.view.View)(_panelseparator.getObject()),(int) (0),_globalcodes._toobarheight+_scrollviewsectors.getHeight(),__c.PerXToCurrent((float) (100),ba),(int) (3));
_paneltasks.AddView((android.view.View)(_scrollviewtasks.getObject()),(int) (0),_globalcodes._toobarheight+_scrollviewsectors.getHeight()+(int) (3),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight*2-_scrollviewsectors.getHeight()-(int) (3));
 };
// Puts the round add button in the bottom-right corner of the sector area. Portrait example with
// W=1000, T=100 and the 1600 px screen: left = 1000-100-10 = 890, top = 437-16 = 421, and the
// button ends at y 521, 16 px above the sector view's bottom edge at 537.
_paneltasks.AddView((android.view.View)(_floatbuttonadd.getObject()),_scrollviewsectors.getWidth()-_globalcodes._toobarheight-__c.PerXToCurrent((float) (1),ba),_scrollviewsectors.getHeight()-__c.PerYToCurrent((float) (1),ba),_globalcodes._toobarheight,_globalcodes._toobarheight);
_scrollviewsectors.setColor(__c.Colors.RGB((int) (176),(int) (176),(int) (176)));
_panelseparator.setColor(__c.Colors.RGB((int) (61),(int) (107),(int) (156)));
_scrollviewtasks.setColor(__c.Colors.RGB((int) (176),(int) (176),(int) (176)));
// Alpha animations of 200 ms that run once; 0 to 1 is the fade-in, 1 to 0 the fade-out.
_ainanimation.InitializeAlpha(ba,"aInAnimation",(float) (0),(float) (1));
_ainanimation.setDuration((long) (200));
_ainanimation.setRepeatCount((int) (0));
_aoutanimation.InitializeAlpha(ba,"aOutAnimation",(float) (1),(float) (0));
_aoutanimation.setDuration((long) (200));
_aoutanimation.setRepeatCount((int) (0));
// The main panel covers the whole activity; the top and status bars below are added as its own
// children.
_activity.AddView((android.view.View)(_paneltasks.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_paneltasks.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_paneltasks.AddView((android.view.View)(_paneltaskstop.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),_globalcodes._toobarheight);
_paneltaskstop.setColor(__c.Colors.RGB((int) (61),(int) (107),(int) (156)));
_paneltasks.AddView((android.view.View)(_paneltasksstatus.getObject()),(int) (0),__c.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight,__c.PerXToCurrent((float) (100),ba),_globalcodes._toobarheight);
_paneltasksstatus.setColor(__c.Colors.RGB((int) (61),(int) (107),(int) (156)));
_globalcodes._setbuttonimages(ba,_buttontasksback,"back.png","back_press.png");
_paneltaskstop.AddView((android.view.View)(_buttontasksback.getObject()),(int) (0),(int) (0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_buttontasksback.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttontasksback.setTypeface(__c.Typeface.SANS_SERIF);
_buttontasksback.setTextSize((float) (14));
_buttontasksback.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_buttontasksback.setText(BA.ObjectToCharSequence(""));
// The sort icon is chosen from the sort index as it stands now, so it matches a value kept from an
// earlier session of the screen.
if (_globalcodes._taskssortindex==0) { 
_globalcodes._setbuttonimages(ba,_buttontaskssort,"sortup.png","sortup_press.png");
 }else {
_globalcodes._setbuttonimages(ba,_buttontaskssort,"sortdown.png","sortdown_press.png");
 };
// The sort button takes the right-most toolbar square and the add button the square left of it (x
// = W - 2T).
_paneltaskstop.AddView((android.view.View)(_buttontaskssort.getObject()),__c.PerXToCurrent((float) (100),ba)-_globalcodes._toobarheight,(int) (0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_buttontaskssort.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttontaskssort.setTypeface(__c.Typeface.SANS_SERIF);
_buttontaskssort.setTextSize((float) (14));
_buttontaskssort.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_buttontaskssort.setText(BA.ObjectToCharSequence(""));
_globalcodes._setbuttonimages(ba,_buttontasksadd,"add.png","add_press.png");
_paneltaskstop.AddView((android.view.View)(_buttontasksadd.getObject()),__c.PerXToCurrent((float) (100),ba)-_globalcodes._toobarheight*2,(int) (0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_buttontasksadd.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttontasksadd.setTypeface(__c.Typeface.SANS_SERIF);
_buttontasksadd.setTextSize((float) (14));
_buttontasksadd.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_buttontasksadd.setText(BA.ObjectToCharSequence(""));
// The title runs from just right of the back button to just left of the add button. With W=1000
// and T=100: left 110, width 980-300 = 680, ending at 790 before the add button at 800.
_paneltaskstop.AddView((android.view.View)(_labeltaskstitle.getObject()),_globalcodes._toobarheight+__c.PerXToCurrent((float) (1),ba),(int) (0),__c.PerXToCurrent((float) (98),ba)-_globalcodes._toobarheight*3,_globalcodes._toobarheight);
_labeltaskstitle.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labeltaskstitle.setTypeface(__c.Typeface.SANS_SERIF);
_labeltaskstitle.setTextSize((float) (_globalcodes._toobartextsize));
_labeltaskstitle.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_labeltaskstitle.setText(BA.ObjectToCharSequence("Aufgaben"));
_paneltasksstatus.AddView((android.view.View)(_labeltasksstatus.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),_globalcodes._toobarheight);
_labeltasksstatus.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labeltasksstatus.setTypeface(__c.Typeface.SANS_SERIF);
_labeltasksstatus.setTextSize((float) (_globalcodes._toobartextsize));
_labeltasksstatus.setGravity(__c.Gravity.CENTER);
_labeltasksstatus.setText(BA.ObjectToCharSequence("Keine Aufgaben vorhanden"));
// Keeps the add button above the top and status panels, which were added after it.
_floatbuttonadd.BringToFront();
_menuheight = 0;
// The menu height is 200 dip, capped at 80% of the screen width. For example, 200 dip at density 3
// is 600 px, and on a 720 px wide screen it is cut to 576.
_menuheight = __c.DipToCurrent((int) (200));
if (_menuheight>__c.PerXToCurrent((float) (80),ba)) { 
_menuheight = __c.PerXToCurrent((float) (80),ba);};
_tasksmenu._initialize(ba,_activity,this,"TasksMenu",_globalcodes._toobarheight,_menuheight);
_tasksmenu._additem("Bearbeiten",(int) (1));
_tasksmenu._additem("Entfernen",(int) (2));
_sectormenu._initialize(ba,_activity,this,"SectorMenu",_globalcodes._toobarheight,_menuheight);
_sectormenu._additem("Bearbeiten",(int) (1));
_sectormenu._additem("Entfernen",(int) (2));
// The tree stays hidden until _show, which also fills the rows.
_paneltasks.setVisible(__c.False);
return "";
}
/**
 * Reports the main panel's visibility flag, which is still true while the fade-out is running.
 */
public boolean  _isvisible() throws Exception{
return _paneltasks.getVisible();
}
/**
 * Rebuilds the sector column from _globalcodes._sectorlist. Each row gets a circle panel and a
 * title label, both tagged with the row index. Any highlight is lost here, so callers reapply it
 * with _selectsectorid or _selectsectorrowlabel afterwards.
 */
public String  _loadsectors() throws Exception{
de.selrelia.termplan.globalcodes._sectorlistdata _sectorentry = null;
anywheresoftware.b4a.objects.LabelWrapper _sectorlabel = null;
anywheresoftware.b4a.objects.PanelWrapper _sectorcircle = null;
anywheresoftware.b4a.objects.PanelWrapper _scrollpanel = null;
int _mtextsize = 0;
int _labelheight = 0;
int _rowheight = 0;
int _x = 0;
int _bgcolor = 0;
int _circlecolor = 0;
_sectorentry = new de.selrelia.termplan.globalcodes._sectorlistdata();
_sectorlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_sectorcircle = new anywheresoftware.b4a.objects.PanelWrapper();
_scrollpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_mtextsize = 0;
_labelheight = 0;
_rowheight = 0;
_x = 0;
_bgcolor = 0;
_circlecolor = 0;
_scrollpanel = _scrollviewsectors.getPanel();
_scrollpanel.RemoveAllViews();
_mtextsize = _globalcodes._getsettingstextsize(ba);
// Measures the height of one line of sample text at the user's text size; the row height adds 2
// dip of spacing to it.
_labelheight = _globalcodes._getlabelheightfromtextsize(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_scrollpanel.getObject()))),_mtextsize,"123");
_rowheight = (int) (_labelheight+__c.DipToCurrent((int) (2)));
// Resets the scroll position, because the old offset may point past the end of the new content.
_scrollviewsectors.setScrollPosition((int) (0));
{
final int step10 = 1;
final int limit10 = (int) (_globalcodes._sectorlist.getSize()-1);
for (_x = (int) (0) ; (step10 > 0 && _x <= limit10) || (step10 < 0 && _x >= limit10); _x = ((int)(0 + _x + step10))) {
_sectorentry = (de.selrelia.termplan.globalcodes._sectorlistdata)(_globalcodes._sectorlist.Get(_x));
// With ColorLines set, odd rows get the lighter grey and even rows the darker one (row 0 is
// darker); otherwise every row uses the lighter grey. The selection routines repeat this same rule
// to restore a row's colour.
if (_globalcodes._settingsdata.ColorLines) {
if (_x%2==1) { 
_bgcolor = __c.Colors.RGB((int) (250),(int) (250),(int) (250));
 }else {
_bgcolor = __c.Colors.RGB((int) (238),(int) (238),(int) (238));
 };
 }else {
_bgcolor = __c.Colors.RGB((int) (250),(int) (250),(int) (250));
 };
_sectorlabel.Initialize(ba,"ClickSectorLabel");
_sectorlabel.setColor(_bgcolor);
_sectorlabel.setTextColor(__c.Colors.Black);
_sectorlabel.setTypeface(__c.Typeface.SANS_SERIF);
_sectorlabel.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_sectorlabel.setTextSize((float) (_mtextsize));
_sectorlabel.setText(BA.ObjectToCharSequence(" "+_sectorentry.Title));
_sectorlabel.setTag((Object)(_x));
_sectorcircle.Initialize(ba,"SCP");
_sectorcircle.setColor(_bgcolor);
_sectorcircle.setTag((Object)(_x));
// each row: a colour circle panel followed by the sector title label
_scrollpanel.AddView((android.view.View)(_sectorcircle.getObject()),(int) (0),(int) (_x*_rowheight),(int) (_rowheight-2),(int) (_rowheight-2));
// Row 0 draws its circle in the row background, so it shows no colour dot. Other rows use the
// entry's colour and fall back to the background if reading it throws.
if (_x==0) { 
_circlecolor = _bgcolor;
 }else {
try { 
_circlecolor = _sectorentry.Color;
 } 
       catch (Exception e) {
			ba.setLastException(e);
_circlecolor = _bgcolor;
 };
 };
_globalcodes._drawcircleinpanel(ba,_sectorcircle,_bgcolor,_circlecolor);
// The label starts right after the circle, because the circle's width equals rowheight-2, and it
// fills the rest of the column width.
_scrollpanel.AddView((android.view.View)(_sectorlabel.getObject()),(int) (_rowheight-2),(int) (_x*_rowheight),(int) (_scrollviewsectors.getWidth()-_sectorcircle.getWidth()),(int) (_rowheight-2));
 }
};
// The inner panel must be as tall as all the rows for scrolling to reach them. For example, 5
// sectors with a 50 px pitch give 250 px; an empty list gives 0.
_scrollpanel.setHeight((int) (_globalcodes._sectorlist.getSize()*_rowheight));
return "";
}
/**
 * Queries the Tasks table, filtered by the active sector and ordered by TaskDate, and rebuilds one
 * row per result together with _tasksidlist. From the left, a row holds a grey panel with the
 * priority icon, the description label, a background panel with the completion icon, and a
 * two-line date label.
 */
public String  _loadtasks() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _taskcursor = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mbitmap = null;
anywheresoftware.b4a.objects.ImageViewWrapper _priorityimage = null;
anywheresoftware.b4a.objects.ImageViewWrapper _completeimage = null;
anywheresoftware.b4a.objects.PanelWrapper _mpanelvalue = null;
anywheresoftware.b4a.objects.LabelWrapper _mlabel = null;
anywheresoftware.b4a.objects.LabelWrapper _mdatelabel = null;
anywheresoftware.b4a.agraham.reflection.Reflection _refl = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _richtextstring = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder _richbuilder = null;
anywheresoftware.b4a.objects.PanelWrapper _tasksscroll = null;
int _mtextsize = 0;
int _rowheight = 0;
int _datewidth = 0;
int _descriptionwidth = 0;
String _dateorder = "";
String _fromwhere = "";
String[] _whereargs = null;
int _x = 0;
int _bgcolor = 0;
String _mdate = "";
String _mtime = "";
_taskcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_mbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_priorityimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_completeimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_mpanelvalue = new anywheresoftware.b4a.objects.PanelWrapper();
_mlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_mdatelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_refl = new anywheresoftware.b4a.agraham.reflection.Reflection();
_richtextstring = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_richbuilder = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder();
_tasksscroll = new anywheresoftware.b4a.objects.PanelWrapper();
_mtextsize = 0;
_rowheight = 0;
_datewidth = 0;
_descriptionwidth = 0;
_dateorder = "";
_fromwhere = "";
_x = 0;
_bgcolor = 0;
_mdate = "";
_mtime = "";
_tasksscroll = _scrollviewtasks.getPanel();
_mtextsize = _globalcodes._getsettingstextsize(ba);
// Twice the height of one line of text, so the two-line date label fits.
_rowheight = (int) (_globalcodes._getlabelheightfromtextsize(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_tasksscroll.getObject()))),_mtextsize,"123")*2);
// The date column width is measured from a sample string at the current text size and typeface, so
// it adapts to the user's text size.
_datewidth = _globalcodes._gettextwidth(ba,"00.00.000000",_mtextsize,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), __c.Typeface.SANS_SERIF)));
// The description takes whatever remains after the date column, two icon columns and 4 dip. For
// example, 1000-200-200-12 = 588 px at density 3.
_descriptionwidth = (int) (_scrollviewtasks.getWidth()-_datewidth-_globalcodes._toobarheight*2-__c.DipToCurrent((int) (4)));
// The list and the views are cleared together so that list index i stays equal to the tag of row
// i.
_tasksidlist.Clear();
_tasksscroll.RemoveAllViews();
_scrollviewtasks.setScrollPosition((int) (0));
if (_globalcodes._taskssortindex==0) { 
_dateorder = " ORDER BY TaskDate ASC";
 }else {
_dateorder = " ORDER BY TaskDate DESC";
 };
// With an empty active sector there is no WHERE clause and _whereargs stays null, matching a query
// with no placeholders; otherwise the sector ID is bound as a parameter.
if ((_globalcodes._activesectorid).equals("") == false) { 
_fromwhere = " WHERE (Sector_ID = ?)";
_whereargs = new String[]{_globalcodes._activesectorid};
 }else {
_fromwhere = "";
 };
// The SQL text is built only from fixed fragments; the one variable value goes through the
// argument array.
_taskcursor.setObject((android.database.Cursor)(_globalcodes._tpsql.ExecQuery2("SELECT * FROM Tasks"+_fromwhere+_dateorder,_whereargs)));
{
final int step55 = 1;
final int limit55 = (int) (_taskcursor.getRowCount()-1);
for (_x = (int) (0) ; (step55 > 0 && _x <= limit55) || (step55 < 0 && _x >= limit55); _x = ((int)(0 + _x + step55))) {
_taskcursor.setPosition(_x);
_tasksidlist.Add((Object)(_taskcursor.GetString("Task_ID")));
// Only priority 1 has its own icon; 0 and every other value show the priority0 icon.
switch (_taskcursor.GetInt("Priority")) {
case 0: {
_mbitmap = __c.LoadBitmap(__c.File.getDirAssets(),"priority0.png");
 break; }
case 1: {
_mbitmap = __c.LoadBitmap(__c.File.getDirAssets(),"priority1.png");
 break; }
default: {
_mbitmap = __c.LoadBitmap(__c.File.getDirAssets(),"priority0.png");
 break; }
}
;
_priorityimage.Initialize(ba,"");
_priorityimage.setGravity(__c.Gravity.FILL);
// Both icons are scaled to a square one toolbar height on each side, the same size as the icon
// columns.
_priorityimage.setBitmap((android.graphics.Bitmap)(_globalcodes._createscaledbitmap(ba,_mbitmap,_globalcodes._toobarheight,_globalcodes._toobarheight,anywheresoftware.b4a.keywords.Common.False).getObject()));
// Only the exact values 0, 25, 50, 75 and 100 have icons. Any other value, for example 60, falls
// to the default and shows complete0.
switch (_taskcursor.GetInt("Complete")) {
case 100: {
_mbitmap = __c.LoadBitmap(__c.File.getDirAssets(),"complete100.png");
 break; }
case 75: {
_mbitmap = __c.LoadBitmap(__c.File.getDirAssets(),"complete75.png");
 break; }
case 50: {
_mbitmap = __c.LoadBitmap(__c.File.getDirAssets(),"complete50.png");
 break; }
case 25: {
_mbitmap = __c.LoadBitmap(__c.File.getDirAssets(),"complete25.png");
 break; }
case 0: {
_mbitmap = __c.LoadBitmap(__c.File.getDirAssets(),"complete0.png");
 break; }
default: {
_mbitmap = __c.LoadBitmap(__c.File.getDirAssets(),"complete0.png");
 break; }
}
;
_completeimage.Initialize(ba,"");
_completeimage.setGravity(__c.Gravity.FILL);
_completeimage.setBitmap((android.graphics.Bitmap)(_globalcodes._createscaledbitmap(ba,_mbitmap,_globalcodes._toobarheight,_globalcodes._toobarheight,anywheresoftware.b4a.keywords.Common.False).getObject()));
if (_globalcodes._settingsdata.ColorLines) {
if (_x%2==1) { 
_bgcolor = __c.Colors.RGB((int) (250),(int) (250),(int) (250));
 }else {
_bgcolor = __c.Colors.RGB((int) (238),(int) (238),(int) (238));
 };
 }else {
_bgcolor = __c.Colors.RGB((int) (250),(int) (250),(int) (250));
 };
_mlabel.Initialize(ba,"ClickTaskLabel");
_mlabel.setColor(_bgcolor);
_mlabel.setTextColor(__c.Colors.Black);
_mlabel.setTypeface(__c.Typeface.SANS_SERIF);
_mlabel.setTextSize((float) (_mtextsize));
_mlabel.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_mlabel.setText(BA.ObjectToCharSequence(_taskcursor.GetString("Description")));
// The tag is what _clicktasklabel_click uses to find the task ID in _tasksidlist.
_mlabel.setTag((Object)(_x));
_refl.Target = (Object)(_mlabel.getObject());
// Sets a 5 px padding on all sides and turns off the extra font padding through reflection, since
// the label wrapper exposes neither setting.
_refl.RunMethod4("setPadding",new Object[]{(Object)(5),(Object)(5),(Object)(5),(Object)(5)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_refl.RunMethod4("setIncludeFontPadding",new Object[]{(Object)(__c.False)},new String[]{"java.lang.boolean"});
_mdatelabel.Initialize(ba,"ClickTaskLabel");
_mdatelabel.setColor(_bgcolor);
_mdatelabel.setTextColor(__c.Colors.Black);
_mdatelabel.setTypeface(__c.Typeface.SANS_SERIF);
_mdatelabel.setTextSize((float) (_mtextsize));
_mdatelabel.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
// A NULL column and a date that converts to an empty string both end up as "-".
if (_taskcursor.GetString("TaskDate")== null) { 
_mdate = "";
 }else {
_mdate = _globalcodes._sqldatetostring(ba,_taskcursor.GetString("TaskDate"));
 };
if ((_mdate).equals("")) { 
_mdate = "-";};
if (_taskcursor.GetString("CloseDate")== null) { 
_mtime = "";
 }else {
_mtime = _globalcodes._sqldatetostring(ba,_taskcursor.GetString("CloseDate"));
 };
if ((_mtime).equals("")) { 
_mtime = "-";};
// date column: task date on the first line, close date on the second
_richbuilder.Initialize();
// The brace tokens mark the span that each following Color2, Style2 and RelativeSize2 call
// formats; the leading space keeps the text off the label's left edge.
_richtextstring.Initialize(BA.ObjectToCharSequence("{R}{B}{Color} "+_mdate+"{Color}{B}{R}\n"));
_richtextstring.Color2(__c.Colors.RGB((int) (1),(int) (87),(int) (155)),"{Color}");
_richtextstring.Style2((int) (0),"{B}");
_richtextstring.RelativeSize2((float) (1.00),"{R}");
_richbuilder.Append((CharSequence)(_richtextstring.getObject()));
// No line break after the second line, so the label holds exactly two lines, which is what the
// doubled row height allows for.
_richtextstring.Initialize(BA.ObjectToCharSequence("{R}{B}{Color} "+_mtime+"{Color}{B}{R}"));
_richtextstring.Color2(__c.Colors.RGB((int) (27),(int) (94),(int) (32)),"{Color}");
_richtextstring.Style2((int) (0),"{B}");
_richtextstring.RelativeSize2((float) (1.00),"{R}");
_richbuilder.Append((CharSequence)(_richtextstring.getObject()));
_mdatelabel.setText(BA.ObjectToCharSequence(_richbuilder.getObject()));
_mdatelabel.setTag((Object)(_x));
// A new wrapper, so this grey panel stays a view of its own when the wrapper is reinitialized for
// the second panel below.
_mpanelvalue = new anywheresoftware.b4a.objects.PanelWrapper();
_mpanelvalue.Initialize(ba,"");
_mpanelvalue.setColor(__c.Colors.RGB((int) (228),(int) (228),(int) (228)));
_mpanelvalue.setTag((Object)(_x));
// This left panel sits at x 0 behind the priority icon. The selection routines skip panels whose
// left is 0, so it keeps its grey.
_tasksscroll.AddView((android.view.View)(_mpanelvalue.getObject()),(int) (0),(int) (_rowheight*_x),_globalcodes._toobarheight,(int) (_rowheight-2));
// Initialize gives the wrapper a new view; the grey panel added above stays in the scroll panel.
_mpanelvalue.Initialize(ba,"");
_mpanelvalue.setColor(_bgcolor);
_mpanelvalue.setTag((Object)(_x));
_tasksscroll.AddView((android.view.View)(_mpanelvalue.getObject()),(int) (_globalcodes._toobarheight+_descriptionwidth+__c.DipToCurrent((int) (4))),(int) (_rowheight*_x),_globalcodes._toobarheight,(int) (_rowheight-2));
// Centres the icon vertically in the row. With rowheight 120 and T 100, row 2's icon top is
// 240+60-50 = 250.
_tasksscroll.AddView((android.view.View)(_priorityimage.getObject()),(int) (0),(int) (_rowheight*_x+_rowheight/2.0-_globalcodes._toobarheight/2.0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_tasksscroll.AddView((android.view.View)(_mlabel.getObject()),(int) (_globalcodes._toobarheight+__c.DipToCurrent((int) (2))),(int) (_rowheight*_x),_descriptionwidth,(int) (_rowheight-2));
_tasksscroll.AddView((android.view.View)(_completeimage.getObject()),(int) (_globalcodes._toobarheight+_descriptionwidth+__c.DipToCurrent((int) (4))),(int) (_rowheight*_x+_rowheight/2.0-_globalcodes._toobarheight/2.0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_tasksscroll.AddView((android.view.View)(_mdatelabel.getObject()),(int) (_globalcodes._toobarheight+_descriptionwidth+_globalcodes._toobarheight),(int) (_rowheight*_x),_datewidth,(int) (_rowheight-2));
 }
};
// The content height is the row count times the row pitch; with no tasks it is 0.
_tasksscroll.setHeight((int) (_tasksidlist.getSize()*_rowheight));
// The cursor is closed only after every row has been read from it.
_taskcursor.Close();
// The status bar shows either the empty-list text or the row count.
if (_tasksidlist.getSize()==0) { 
_labeltasksstatus.setText(BA.ObjectToCharSequence("Keine Aufgaben vorhanden"));
 }else {
_labeltasksstatus.setText(BA.ObjectToCharSequence(BA.NumberToString(_tasksidlist.getSize())+" Aufgaben vorhanden"));
 };
return "";
}
public String  _paneltaskstop_click() throws Exception{
return "";
}
/**
 * Refills the sector list from the database, redraws the sector rows, makes the given ID active
 * (an empty ID clears the filter), then reloads the tasks and reselects the current task if it is
 * still listed.
 */
public String  _reloadsectors(String _tsectorid) throws Exception{
_globalcodes._fillsectorlist(ba);
_loadsectors();
// Set after _loadsectors and before _loadtasks, so the task filter uses the new ID.
_globalcodes._activesectorid = _tsectorid;
if ((_globalcodes._activesectorid).equals("") == false) { 
_selectsectorid(_globalcodes._activesectorid);};
_loadtasks();
if ((_activetaskid).equals("") == false) { 
_selecttaskid(_activetaskid);};
return "";
}
/**
 * Redraws the task rows and highlights the given task; _activetaskid is not changed.
 */
public String  _reloadtasks(String _ttaskid) throws Exception{
_loadtasks();
_selecttaskid(_ttaskid);
return "";
}
/**
 * Item 1 edits the active sector. Item 2 asks for confirmation and then deletes it. The menu is
 * hidden first so it is not left open behind the dialog.
 */
public String  _sectormenu_click(Object _menuid) throws Exception{
int _id = (int)(BA.ObjectToNumber(_menuid));
_sectormenuhide();
switch (_id) {
case 1: {
_sectoredit._show(_globalcodes._activesectorid);
 break; }
case 2: {
if (__c.Msgbox2(BA.ObjectToCharSequence("Bereich löschen?"),BA.ObjectToCharSequence("Entfernen"),"Ja","Nein","",(android.graphics.Bitmap)(__c.Null),ba)==__c.DialogResponse.POSITIVE) { 
_globalcodes._tpsql.ExecNonQuery2("DELETE FROM Sectors WHERE Sector_ID=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_globalcodes._activesectorid}));
// Tasks of the deleted sector are kept but given an empty Sector_ID, so they still appear in the
// unfiltered list.
_globalcodes._tpsql.ExecNonQuery2("UPDATE Tasks SET Sector_ID='' WHERE Sector_ID=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_globalcodes._activesectorid}));
__c.ToastMessageShow(BA.ObjectToCharSequence("Der Bereich wurde gelöscht."),__c.False);
// The active sector is cleared before the rebuild, so _loadtasks then lists all tasks.
_globalcodes._activesectorid = "";
_globalcodes._fillsectorlist(ba);
_loadsectors();
_loadtasks();
 };
 break; }
}
;
return "";
}
public String  _sectormenuhide() throws Exception{
_sectormenu._hide();
_dpanel._hide();
return "";
}
/**
 * In landscape the menu is indented 4% of the width. In portrait it is centred on a 200 dip wide
 * box: W/2 - 100 dip, for example 540-300 = 240 px at W=1080 and density 3.
 */
public String  _sectormenushow() throws Exception{
int _left = 0;
_left = 0;
if (__c.PerXToCurrent((float) (100),ba)>__c.PerYToCurrent((float) (100),ba)) { 
_left = __c.PerXToCurrent((float) (4),ba);
 }else {
_left = (int) ((__c.PerXToCurrent((float) (100),ba)/(double)2)-(__c.DipToCurrent((int) (100))));
 };
// The dim panel is shown first so that a tap outside the menu reaches _dimpanel_click.
_dpanel._show();
_sectormenu._show("Bereich",(int) (_globalcodes._toobarheight+__c.PerYToCurrent((float) (4),ba)),_left,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Highlights the label and circle of the sector whose ID matches. Other rows are not reset, so it
 * relies on rows freshly built by _loadsectors. _globalcodes._activesectorid is set only when a
 * matching row is found.
 */
public String  _selectsectorid(String _fsectorid) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _scrollpanel = null;
int _x = 0;
anywheresoftware.b4a.objects.LabelWrapper _mlabel = null;
de.selrelia.termplan.globalcodes._sectorlistdata _mentry = null;
int _scrollindex = 0;
int _ypos = 0;
anywheresoftware.b4a.objects.PanelWrapper _spanel = null;
int _cc = 0;
int _circlecolor = 0;
_scrollpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_x = 0;
_mlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_mentry = new de.selrelia.termplan.globalcodes._sectorlistdata();
_scrollindex = 0;
_ypos = 0;
_spanel = new anywheresoftware.b4a.objects.PanelWrapper();
_cc = 0;
_circlecolor = 0;
if ((_fsectorid).equals("") == false) { 
_scrollindex = (int) (-1);
_scrollpanel = _scrollviewsectors.getPanel();
{
final int step7 = 1;
final int limit7 = (int) (_scrollpanel.getNumberOfViews()-1);
for (_x = (int) (0) ; (step7 > 0 && _x <= limit7) || (step7 < 0 && _x >= limit7); _x = ((int)(0 + _x + step7))) {
// A plain TextView is a row label and a non-TextView ViewGroup is a circle panel; both carry the
// row index that is looked up in _globalcodes._sectorlist.
if (_scrollpanel.GetView(_x).getObjectOrNull() instanceof android.widget.TextView && anywheresoftware.b4a.keywords.Common.Not(_scrollpanel.GetView(_x).getObjectOrNull() instanceof android.view.ViewGroup)) { 
_mlabel.setObject((android.widget.TextView)(_scrollpanel.GetView(_x).getObject()));
_mentry = (de.selrelia.termplan.globalcodes._sectorlistdata)(_globalcodes._sectorlist.Get((int)(BA.ObjectToNumber(_mlabel.getTag()))));
if ((_fsectorid).equals(_mentry.ID)) { 
_globalcodes._activesectorid = _mentry.ID;
_mlabel.setColor(__c.Colors.RGB((int) (240),(int) (235),(int) (135)));
_ypos = _mlabel.getTop();
_scrollindex = _x;
 };
 }else 
{ if (_scrollpanel.GetView(_x).getObjectOrNull() instanceof android.view.ViewGroup && anywheresoftware.b4a.keywords.Common.Not(_scrollpanel.GetView(_x).getObjectOrNull() instanceof android.widget.TextView)) { 
_spanel.setObject((android.view.ViewGroup)(_scrollpanel.GetView(_x).getObject()));
_mentry = (de.selrelia.termplan.globalcodes._sectorlistdata)(_globalcodes._sectorlist.Get((int)(BA.ObjectToNumber(_spanel.getTag()))));
if ((_fsectorid).equals(_mentry.ID)) { 
_cc = __c.Colors.RGB((int) (240),(int) (235),(int) (135));
// Row 0's circle is drawn in the highlight colour, so it still shows no dot, just as in
// _loadsectors.
if ((_spanel.getTag()).equals((Object)(0))) { 
_circlecolor = _cc;}
else {
try { 
_circlecolor = _mentry.Color;
 } 
       catch (Exception e) {
			ba.setLastException(e);
_circlecolor = _cc;
 };
 };
_globalcodes._drawcircleinpanel(ba,_spanel,_cc,_circlecolor);
 };
 }}
;
 }
};
// The label is added after its circle, so the last child is the last row's label. For that row the
// layout is flushed with DoEvents and the view scrolls to the bottom; any other row scrolls so
// that its label's top is at the top of the view.
if (_scrollindex>-1) { 
if (_scrollindex<_scrollpanel.getNumberOfViews()-1) { 
_scrollviewsectors.setScrollPosition(_ypos);
 }else {
__c.DoEvents();
_scrollviewsectors.FullScroll(__c.True);
 };
 };
 };
return "";
}
/**
 * Repaints every sector row: the row whose tag equals _lbltag gets the highlight and every other
 * row gets its stripe colour back. Each circle is redrawn on its new background. The tags must be
 * Integers for the equals checks to match.
 */
public String  _selectsectorrowlabel(int _lbltag) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _scrollpanel = null;
int _x = 0;
anywheresoftware.b4a.objects.LabelWrapper _mlabel = null;
anywheresoftware.b4a.objects.PanelWrapper _spanel = null;
de.selrelia.termplan.globalcodes._sectorlistdata _mentry = null;
int _cc = 0;
int _circlecolor = 0;
_scrollpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_x = 0;
_mlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_spanel = new anywheresoftware.b4a.objects.PanelWrapper();
_mentry = new de.selrelia.termplan.globalcodes._sectorlistdata();
_cc = 0;
_scrollpanel = _scrollviewsectors.getPanel();
{
final int step5 = 1;
final int limit5 = (int) (_scrollpanel.getNumberOfViews()-1);
for (_x = (int) (0) ; (step5 > 0 && _x <= limit5) || (step5 < 0 && _x >= limit5); _x = ((int)(0 + _x + step5))) {
if (_scrollpanel.GetView(_x).getObjectOrNull() instanceof android.widget.TextView && anywheresoftware.b4a.keywords.Common.Not(_scrollpanel.GetView(_x).getObjectOrNull() instanceof android.view.ViewGroup)) { 
_mlabel.setObject((android.widget.TextView)(_scrollpanel.GetView(_x).getObject()));
if ((_mlabel.getTag()).equals((Object)(_lbltag))) { 
_cc = __c.Colors.RGB((int) (240),(int) (235),(int) (135));
 }else {
if (_globalcodes._settingsdata.ColorLines) {
if (BA.ObjectToNumber(_mlabel.getTag())%2==1) { 
_cc = __c.Colors.RGB((int) (250),(int) (250),(int) (250));
 }else {
_cc = __c.Colors.RGB((int) (238),(int) (238),(int) (238));
 };
 }else {
_cc = __c.Colors.RGB((int) (250),(int) (250),(int) (250));
 };
 };
_mlabel.setColor(_cc);
 }else 
{ if (_scrollpanel.GetView(_x).getObjectOrNull() instanceof android.view.ViewGroup && anywheresoftware.b4a.keywords.Common.Not(_scrollpanel.GetView(_x).getObjectOrNull() instanceof android.widget.TextView)) { 
_spanel.setObject((android.view.ViewGroup)(_scrollpanel.GetView(_x).getObject()));
// Uses the circle's tag as an index into _globalcodes._sectorlist, so that list must still match
// the rows on screen.
_mentry = (de.selrelia.termplan.globalcodes._sectorlistdata)(_globalcodes._sectorlist.Get((int)(BA.ObjectToNumber(_spanel.getTag()))));
if ((_spanel.getTag()).equals((Object)(_lbltag))) { 
_cc = __c.Colors.RGB((int) (240),(int) (235),(int) (135));
 }else {
if (_globalcodes._settingsdata.ColorLines) {
if (BA.ObjectToNumber(_spanel.getTag())%2==1) { 
_cc = __c.Colors.RGB((int) (250),(int) (250),(int) (250));
 }else {
_cc = __c.Colors.RGB((int) (238),(int) (238),(int) (238));
 };
 }else {
_cc = __c.Colors.RGB((int) (250),(int) (250),(int) (250));
 };
 };
if ((_spanel.getTag()).equals((Object)(0))) { 
_circlecolor = _cc;}
else {
try { 
_circlecolor = _mentry.Color;
 } 
       catch (Exception e) {
			ba.setLastException(e);
_circlecolor = _cc;
 };
 };
_globalcodes._drawcircleinpanel(ba,_spanel,_cc,_circlecolor);
 }}
;
 }
};
return "";
}
/**
 * Finds the row index of the given ID in _tasksidlist and highlights that row's two labels and its
 * right-hand panel. Other rows are not reset, so it expects freshly built rows. An unknown or
 * empty ID changes nothing.
 */
public String  _selecttaskid(String _ftaskid) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _scrollpanel = null;
int _x = 0;
anywheresoftware.b4a.objects.LabelWrapper _mlabel = null;
anywheresoftware.b4a.objects.PanelWrapper _spanel = null;
int _cc = 0;
boolean _scrolldown = false;
boolean _doscroll = false;
int _yposscroller = 0;
_scrollpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_x = 0;
_mlabel = new anywheresoftware.b4a.objects.LabelWrapper();
int _scrollindex = 0;
_spanel = new anywheresoftware.b4a.objects.PanelWrapper();
_cc = 0;
_scrolldown = false;
_doscroll = false;
_yposscroller = 0;
if ((_ftaskid).equals("") == false) { 
_scrollindex = (int) (-1);
{
final int limitsearch = (int) (_tasksidlist.getSize()-1);
for (int _i = 0; _i <= limitsearch; _i++) {
if ((_ftaskid).equals(BA.ObjectToString(_tasksidlist.Get(_i)))) { 
_scrollindex = _i;
break;
 };
 }
};
if (_scrollindex>-1) { 
_scrollpanel = _scrollviewtasks.getPanel();
{
final int step8 = 1;
final int limit8 = (int) (_scrollpanel.getNumberOfViews()-1);
// The matching date label is added after the matching description label, so it overwrites
// _scrolldown. For the last row it is the last child, so the list then scrolls fully to the
// bottom.
for (_x = (int) (0) ; (step8 > 0 && _x <= limit8) || (step8 < 0 && _x >= limit8); _x = ((int)(0 + _x + step8))) {
// This check excludes the icon views before the TextView test, so only labels and panels are
// handled.
if (anywheresoftware.b4a.keywords.Common.Not(_scrollpanel.GetView(_x).getObjectOrNull() instanceof android.widget.ImageView)) { 
if (_scrollpanel.GetView(_x).getObjectOrNull() instanceof android.widget.TextView) { 
_mlabel.setObject((android.widget.TextView)(_scrollpanel.GetView(_x).getObject()));
if ((_mlabel.getTag()).equals((Object)(_scrollindex))) { 
_mlabel.setColor(__c.Colors.RGB((int) (240),(int) (235),(int) (135)));
_yposscroller = _mlabel.getTop();
if (_x<_scrollpanel.getNumberOfViews()-1) { 
_scrolldown = __c.False;}
else {
_scrolldown = __c.True;};
_doscroll = __c.True;
 };
 }else 
{ if (_scrollpanel.GetView(_x).getObjectOrNull() instanceof android.view.ViewGroup) { 
_spanel.setObject((android.view.ViewGroup)(_scrollpanel.GetView(_x).getObject()));
// Only the panel behind the completion icon has a left above 0; the grey panel at x 0 is left
// unchanged.
if (_spanel.getLeft()>0) { 
if ((_spanel.getTag()).equals((Object)(_scrollindex))) { 
_cc = __c.Colors.RGB((int) (240),(int) (235),(int) (135));
_spanel.setColor(_cc);
 };
 };
 }};
 };
 }
};
// For any row other than the last, the view scrolls so that the row's top is at the top of the
// view.
if (_doscroll) { 
if (_scrolldown) { 
__c.DoEvents();
_scrollviewtasks.FullScroll(__c.True);
 }else {
_scrollviewtasks.setScrollPosition(_yposscroller);
 };
 };
 };
 };
return "";
}
/**
 * Repaints every task label and every right-hand panel: the row tagged _lbltag gets the highlight
 * and the others get their stripe colour back, by the same rule as _loadtasks. Icons and the grey
 * left panels are skipped.
 */
public String  _selecttasksrowlabel(int _lbltag) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _scrollpanel = null;
int _x = 0;
anywheresoftware.b4a.objects.LabelWrapper _mlabel = null;
anywheresoftware.b4a.objects.PanelWrapper _spanel = null;
int _cc = 0;
_scrollpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_x = 0;
_mlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_spanel = new anywheresoftware.b4a.objects.PanelWrapper();
_cc = 0;
_scrollpanel = _scrollviewtasks.getPanel();
{
final int step5 = 1;
final int limit5 = (int) (_scrollpanel.getNumberOfViews()-1);
for (_x = (int) (0) ; (step5 > 0 && _x <= limit5) || (step5 < 0 && _x >= limit5); _x = ((int)(0 + _x + step5))) {
if (anywheresoftware.b4a.keywords.Common.Not(_scrollpanel.GetView(_x).getObjectOrNull() instanceof android.widget.ImageView)) { 
if (_scrollpanel.GetView(_x).getObjectOrNull() instanceof android.widget.TextView) { 
_mlabel.setObject((android.widget.TextView)(_scrollpanel.GetView(_x).getObject()));
if ((_mlabel.getTag()).equals((Object)(_lbltag))) { 
_mlabel.setColor(__c.Colors.RGB((int) (240),(int) (235),(int) (135)));
 }else {
if (_globalcodes._settingsdata.ColorLines) {
if (BA.ObjectToNumber(_mlabel.getTag())%2==1) { 
_mlabel.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
 }else {
_mlabel.setColor(__c.Colors.RGB((int) (238),(int) (238),(int) (238)));
 };
 }else {
_mlabel.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
 };
 };
 }else 
{ if (_scrollpanel.GetView(_x).getObjectOrNull() instanceof android.view.ViewGroup) { 
_spanel.setObject((android.view.ViewGroup)(_scrollpanel.GetView(_x).getObject()));
if (_spanel.getLeft()>0) { 
if ((_spanel.getTag()).equals((Object)(_lbltag))) { 
_cc = __c.Colors.RGB((int) (240),(int) (235),(int) (135));}
else {
if (_globalcodes._settingsdata.ColorLines) {
if (BA.ObjectToNumber(_spanel.getTag())%2==1) { 
_cc = __c.Colors.RGB((int) (250),(int) (250),(int) (250));
 }else {
_cc = __c.Colors.RGB((int) (238),(int) (238),(int) (238));
 };
 }else {
_cc = __c.Colors.RGB((int) (250),(int) (250),(int) (250));
 };
 };
_spanel.setColor(_cc);
 };
 }}
;
 };
 }
};
return "";
}
/**
 * Does nothing if the panel is already visible, including during a fade-out. The sector rows are
 * built before _selectsectorid looks for them, and the tasks are loaded after it, so the filter
 * uses the active sector.
 */
public String  _show() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_isvisible())) { 
// Brings the panel to the front so it is drawn over the other views of the activity.
_paneltasks.BringToFront();
_labeltaskstitle.setText(BA.ObjectToCharSequence("Aufgaben"));
_loadsectors();
_selectsectorid(_globalcodes._activesectorid);
_loadtasks();
_paneltasks.setVisible(__c.True);
_ainanimation.Start((android.view.View)(_paneltasks.getObject()));
 };
return "";
}
/**
 * Item 1 opens the editor for the active task. Item 2 asks for confirmation, then deletes the task
 * by its ID and redraws the list.
 */
public String  _tasksmenu_click(Object _menuid) throws Exception{
int _id = (int)(BA.ObjectToNumber(_menuid));
_tasksmenuhide();
switch (_id) {
case 1: {
_taskedit._show(_activetaskid);
 break; }
case 2: {
if (__c.Msgbox2(BA.ObjectToCharSequence("Aufgabe löschen?"),BA.ObjectToCharSequence("Entfernen"),"Ja","Nein","",(android.graphics.Bitmap)(__c.Null),ba)==__c.DialogResponse.POSITIVE) { 
_globalcodes._tpsql.ExecNonQuery2("DELETE FROM Tasks WHERE Task_ID=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_activetaskid}));
__c.ToastMessageShow(BA.ObjectToCharSequence("Die Aufgabe wurde gelöscht."),__c.False);
_loadtasks();
 };
 break; }
}
;
return "";
}
public String  _tasksmenuhide() throws Exception{
_tasksmenu._hide();
_dpanel._hide();
return "";
}
/**
 * The dim panel is shown before the menu so that taps outside the menu close it through
 * _dimpanel_click.
 */
public String  _tasksmenushow() throws Exception{
_dpanel._show();
_tasksmenu._show("Aufgabe",(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Stores the sender in BA.senderHolder and answers SubNotFound for every sub name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
