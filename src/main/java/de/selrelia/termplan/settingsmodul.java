/*
 * Builds a full-screen settings overlay on a host activity, loads the shared settings record into
 * it, and writes the user's changes back. _initialize must run first: it creates every widget,
 * places them as fixed-height rows on a scrolling panel, and leaves the overlay hidden. _show
 * refills the spinner lists, copies the values from _globalcodes._settingsdata into the controls
 * and fades the panel in. The OK handler copies the controls back into that record, asks
 * globalcodes to persist it, hides the overlay and restarts the main activity. The back button
 * only hides the overlay, so any edits are dropped and reloaded on the next _show.
 */
package de.selrelia.termplan;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Overlay controller whose widget fields stay null until _class_globals runs, so _initialize is
 * the required first call on each instance.
 */
public class settingsmodul extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances; it is filled from this class once, when the first
     * instance initializes, and then handed to every later BA.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Sets up the runtime context for this instance and then runs _class_globals, which creates
     * the widget wrappers that _initialize configures.
     */
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once, so repeated calls keep the existing context and its event
        // wiring.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "de.selrelia.termplan.settingsmodul");
            // The reflection scan of this class runs only on the first call across all instances;
            // later instances reuse the static table.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called directly through reflection; otherwise it is
        // raised as the "class_globals" event. Either way every widget field becomes a fresh,
        // uninitialized wrapper.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", settingsmodul.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsettings = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsettingstop = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonsettingsback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonsettingsok = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelsettingstitle = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewsettings = null;
/**
 * One canvas reused for all three section headers; it is re-initialized on each header label
 * before drawing that label's underline.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _lcanvas = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelstartsite = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerstartsite = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltextsize = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnertextsize = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxcolorlines = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxshowphoto = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxshowfirma = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxshowidnr = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxshowcategory = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxshowpriority = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxshowstate = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelstartmode = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerstartmode = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelstateindex = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerstateindex = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxshowholidays = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxshowholidaysnames = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxfillsaturday = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxfillsunday = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxfillholiday = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxfilltoday = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxtodayframe = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxshowbirthdays = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelsettingsgeneral = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelsettingscontacts = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelsettingscalendar = null;
/**
 * Fade-in animation from alpha 0 to 1 over 200 ms, started by _show after the panel is made
 * visible.
 */
public anywheresoftware.b4a.objects.AnimationWrapper _ainanimation = null;
/**
 * Fade-out animation from alpha 1 to 0 over 200 ms; its end event is what actually hides the
 * panel.
 */
public anywheresoftware.b4a.objects.AnimationWrapper _aoutanimation = null;
/**
 * Host activity passed to _initialize; the overlay is added to it, and _reloadactivity finishes
 * it.
 */
public anywheresoftware.b4a.objects.ActivityWrapper _myactivity = null;
public b4a.example.dateutils _dateutils = null;
public de.selrelia.termplan.main _main = null;
public de.selrelia.termplan.globalcodes _globalcodes = null;
public de.selrelia.termplan.holidays _holidays = null;
public de.selrelia.termplan.starter _starter = null;
/**
 * Handler for the fade-out end event, raised under the "aOutAnimation" event name. The panel stays
 * visible while it fades, so _isvisible keeps returning true until this runs.
 */
public String  _aoutanimation_animationend() throws Exception{
_panelsettings.setVisible(__c.False);
return "";
}
/**
 * Back button: hides the overlay without saving. The controls keep the user's edits, but _show
 * overwrites them from the stored settings the next time it opens the overlay.
 */
public String  _buttonsettingsback_click() throws Exception{
_hide();
return "";
}
/**
 * OK button: copies every control into the shared settings record, persists it, then hides the
 * overlay and restarts the main activity. The spinner indices written here are the positions of
 * the items that _show adds, so the list order in _show and the meaning of each stored index have
 * to stay in step.
 */
public String  _buttonsettingsok_click() throws Exception{
// Stored as a spinner position from 0 to 5 in the order _show adds them; for example, position 2
// is "Kontakte".
_globalcodes._settingsdata.StartSite = _spinnerstartsite.getSelectedIndex();
// Stored as a position from 0 to 6; for example, position 4 is the "100%" item, and position 0 is
// "60%".
_globalcodes._settingsdata.TextSize = _spinnertextsize.getSelectedIndex();
_globalcodes._settingsdata.ColorLines = _checkboxcolorlines.getChecked();
_globalcodes._settingsdata.ShowPhoto = _checkboxshowphoto.getChecked();
_globalcodes._settingsdata.ShowIDNr = _checkboxshowidnr.getChecked();
_globalcodes._settingsdata.ShowCategory = _checkboxshowcategory.getChecked();
_globalcodes._settingsdata.ShowPriority = _checkboxshowpriority.getChecked();
_globalcodes._settingsdata.ShowFirma = _checkboxshowfirma.getChecked();
_globalcodes._settingsdata.ShowState = _checkboxshowstate.getChecked();
// The start view is stored one higher than its spinner position, so "Tag" (0) is saved as 1 and
// "Monat" (2) as 3; _show subtracts 1 again when it selects the item.
_globalcodes._settingsdata.StartMode = _spinnerstartmode.getSelectedIndex()+1;
// Position 0 is "Kein Bundesland", 1 to 16 are the individual states in the order _show adds them,
// and 17 is "Alle Bundesländer".
_globalcodes._settingsdata.StateIndex = _spinnerstateindex.getSelectedIndex();
_globalcodes._settingsdata.ShowHolidays = _checkboxshowholidays.getChecked();
_globalcodes._settingsdata.ShowHolidaysNames = _checkboxshowholidaysnames.getChecked();
_globalcodes._settingsdata.FillSaturday = _checkboxfillsaturday.getChecked();
_globalcodes._settingsdata.FillSunday = _checkboxfillsunday.getChecked();
_globalcodes._settingsdata.FillHoliday = _checkboxfillholiday.getChecked();
_globalcodes._settingsdata.FillToday = _checkboxfilltoday.getChecked();
_globalcodes._settingsdata.TodayFrame = _checkboxtodayframe.getChecked();
_globalcodes._settingsdata.ShowBirthdays = _checkboxshowbirthdays.getChecked();
// Persistence runs after all fields are assigned, so the written record holds the complete set of
// new values.
_globalcodes._writesetting(ba);
// Starts the fade-out. The restart that follows does not wait for the animation to end.
_hide();
// Finishes the host activity and starts main, so the screens are rebuilt after the settings
// change.
_reloadactivity();
return "";
}
/**
 * Holiday-name display is only editable while holidays are shown; the names box stays checked or
 * unchecked but is greyed out when _value is false.
 */
public String  _checkboxshowholidays_checkedchange(boolean _value) throws Exception{
_checkboxshowholidaysnames.setEnabled(_value);
return "";
}
/**
 * Creates new, uninitialized wrappers for every widget and animation. The wrappers must still be
 * initialized and added to a parent before use, which _initialize does.
 */
public String  _class_globals() throws Exception{
_panelsettings = new anywheresoftware.b4a.objects.PanelWrapper();
_panelsettingstop = new anywheresoftware.b4a.objects.PanelWrapper();
_buttonsettingsback = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttonsettingsok = new anywheresoftware.b4a.objects.ButtonWrapper();
_labelsettingstitle = new anywheresoftware.b4a.objects.LabelWrapper();
_scrollviewsettings = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_lcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_labelstartsite = new anywheresoftware.b4a.objects.LabelWrapper();
_spinnerstartsite = new anywheresoftware.b4a.objects.SpinnerWrapper();
_labeltextsize = new anywheresoftware.b4a.objects.LabelWrapper();
_spinnertextsize = new anywheresoftware.b4a.objects.SpinnerWrapper();
_checkboxcolorlines = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_checkboxshowphoto = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_checkboxshowfirma = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_checkboxshowidnr = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_checkboxshowcategory = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_checkboxshowpriority = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_checkboxshowstate = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_labelstartmode = new anywheresoftware.b4a.objects.LabelWrapper();
_spinnerstartmode = new anywheresoftware.b4a.objects.SpinnerWrapper();
_labelstateindex = new anywheresoftware.b4a.objects.LabelWrapper();
_spinnerstateindex = new anywheresoftware.b4a.objects.SpinnerWrapper();
_checkboxshowholidays = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_checkboxshowholidaysnames = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_checkboxfillsaturday = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_checkboxfillsunday = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_checkboxfillholiday = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_checkboxfilltoday = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_checkboxtodayframe = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_checkboxshowbirthdays = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_labelsettingsgeneral = new anywheresoftware.b4a.objects.LabelWrapper();
_labelsettingscontacts = new anywheresoftware.b4a.objects.LabelWrapper();
_labelsettingscalendar = new anywheresoftware.b4a.objects.LabelWrapper();
_ainanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_aoutanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_myactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
return "";
}
/**
 * Starts the fade-out only if the panel is visible, so calling it on a hidden overlay does
 * nothing. Because visibility only changes when the fade-out ends, a second call during the 200 ms
 * fade starts the animation again.
 */
public String  _hide() throws Exception{
if (_isvisible()==__c.True) { 
_aoutanimation.Start((android.view.View)(_panelsettings.getObject()));
// Each hide that passes the visibility check resets this shared globalcodes field to 0.
_globalcodes._laststartsite = 0;
}
return "";
}
/**
 * Creates and lays out the whole overlay on _activityth and leaves it hidden. Layout is in pixels
 * derived from the screen size: a toolbar of height _globalcodes._toobarheight across the top,
 * with a scroll view filling the rest. Below it, rows of equal height _rh are stacked from y = 20
 * with a 20 px side margin.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activityth,Object _module,String _eventname,int _top,int _width) throws Exception{
// Must come first, because until _class_globals has run inside it every widget field is null.
innerInitialize(_ba);
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
int _x = 0;
int _y = 0;
int _rh = 0;
int _labelwidth = 0;
_myactivity = _activityth;
// Each string is the event prefix for that view, so for example a click on the OK button is
// delivered to _buttonsettingsok_click.
_panelsettings.Initialize(ba,"PanelSettings");
_panelsettingstop.Initialize(ba,"PanelSettingsTop");
// This initial inner-panel height is replaced at the end of this method, once the real content
// height is known.
_scrollviewsettings.Initialize(ba,(int) (__c.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight));
_buttonsettingsback.Initialize(ba,"ButtonSettingsBack");
_buttonsettingsok.Initialize(ba,"ButtonSettingsOK");
_labelsettingstitle.Initialize(ba,"LabelSettingsTitle");
_labelstartsite.Initialize(ba,"LabelStartSite");
_spinnerstartsite.Initialize(ba,"SpinnerStartSite");
_labeltextsize.Initialize(ba,"LabelTextSize");
_spinnertextsize.Initialize(ba,"SpinnerTextSize");
_checkboxcolorlines.Initialize(ba,"CheckBoxColorLines");
_checkboxshowphoto.Initialize(ba,"CheckBoxShowPhoto");
_checkboxshowfirma.Initialize(ba,"CheckBoxShowFirma");
_checkboxshowidnr.Initialize(ba,"CheckBoxShowIDNr");
_checkboxshowcategory.Initialize(ba,"CheckBoxShowCategory");
_checkboxshowpriority.Initialize(ba,"CheckBoxShowPriority");
_checkboxshowstate.Initialize(ba,"CheckBoxShowState");
_labelstartmode.Initialize(ba,"LabelStartMode");
_spinnerstartmode.Initialize(ba,"SpinnerStartMode");
_labelstateindex.Initialize(ba,"LabelStateIndex");
_spinnerstateindex.Initialize(ba,"SpinnerStateIndex");
_checkboxshowholidays.Initialize(ba,"CheckBoxShowHolidays");
_checkboxshowholidaysnames.Initialize(ba,"CheckBoxShowHolidaysNames");
_checkboxfillsaturday.Initialize(ba,"CheckBoxFillSaturday");
_checkboxfillsunday.Initialize(ba,"CheckBoxFillSunday");
_checkboxfillholiday.Initialize(ba,"CheckBoxFillHoliday");
_checkboxfilltoday.Initialize(ba,"CheckBoxFillToday");
_checkboxtodayframe.Initialize(ba,"CheckBoxTodayFrame");
_checkboxshowbirthdays.Initialize(ba,"CheckBoxShowBirthdays");
_labelsettingsgeneral.Initialize(ba,"LabelSettingsGeneral");
_labelsettingscontacts.Initialize(ba,"LabelSettingsContacts");
_labelsettingscalendar.Initialize(ba,"LabelSettingsCalendar");
// The animation names make their end events arrive at subs named after "aInAnimation" and
// "aOutAnimation"; a repeat count of 0 plays each fade once.
_ainanimation.InitializeAlpha(ba,"aInAnimation",(float) (0),(float) (1));
_ainanimation.setDuration((long) (200));
_ainanimation.setRepeatCount((int) (0));
_aoutanimation.InitializeAlpha(ba,"aOutAnimation",(float) (1),(float) (0));
_aoutanimation.setDuration((long) (200));
_aoutanimation.setRepeatCount((int) (0));
// The overlay covers the whole activity at (0,0) with 100% width and height and sits above views
// added earlier; _show also brings it to the front.
_activityth.AddView((android.view.View)(_panelsettings.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_panelsettings.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_panelsettings.AddView((android.view.View)(_panelsettingstop.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),_globalcodes._toobarheight);
_panelsettingstop.setColor(__c.Colors.RGB((int) (61),(int) (107),(int) (156)));
// The scroll view starts directly below the toolbar and takes the remaining height, so nothing is
// hidden under the bar.
_panelsettings.AddView((android.view.View)(_scrollviewsettings.getObject()),(int) (0),_globalcodes._toobarheight,__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight));
_scrollviewsettings.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_globalcodes._setbuttonimages(ba,_buttonsettingsback,"back.png","back_press.png");
// Back button is a square of toolbar height at the left edge; its images come from back.png and
// back_press.png, and its text is set empty.
_panelsettingstop.AddView((android.view.View)(_buttonsettingsback.getObject()),(int) (0),(int) (0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_buttonsettingsback.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttonsettingsback.setTypeface(__c.Typeface.SANS_SERIF);
_buttonsettingsback.setTextSize((float) (14));
_buttonsettingsback.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_buttonsettingsback.setText(BA.ObjectToCharSequence(""));
// Title fills the space between the two square buttons with a 1%x gap on each side. For a 1000 px
// wide screen and a 100 px toolbar, it starts at x = 110 and is 980 − 200 = 780 px wide, so it
// ends at 890, and the OK button starts at 900.
_panelsettingstop.AddView((android.view.View)(_labelsettingstitle.getObject()),(int) (_globalcodes._toobarheight+__c.PerXToCurrent((float) (1),ba)),(int) (0),(int) (__c.PerXToCurrent((float) (98),ba)-(_globalcodes._toobarheight*2)),_globalcodes._toobarheight);
_labelsettingstitle.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelsettingstitle.setTypeface(__c.Typeface.SANS_SERIF);
_labelsettingstitle.setTextSize(_globalcodes._toobartextsize);
_labelsettingstitle.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_labelsettingstitle.setText(BA.ObjectToCharSequence("Einstellungen"));
_globalcodes._setbuttonimages(ba,_buttonsettingsok,"ok.png","ok_press.png");
// OK button is a square of toolbar height flush with the right edge, at x = 100%x − toolbar
// height.
_panelsettingstop.AddView((android.view.View)(_buttonsettingsok.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)-_globalcodes._toobarheight),(int) (0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_buttonsettingsok.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttonsettingsok.setTypeface(__c.Typeface.SANS_SERIF);
_buttonsettingsok.setTextSize((float) (14));
_buttonsettingsok.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_buttonsettingsok.setText(BA.ObjectToCharSequence(""));
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
// All settings rows are added to the scroll view's inner panel, so they scroll together below the
// fixed toolbar.
_pn = _scrollviewsettings.getPanel();
// _x is the left margin and the starting y; checkbox and header rows use width 100%x − 2·_x, which
// leaves the same 20 px margin on the right.
_x = (int) (20);
_y = (int) (20);
// Row height comes from the height of a label showing sample text at 1.2 times the toolbar text
// size, plus 4 dip. This makes every row tall enough for the larger header text. For example, a 60
// px sample height on a 2x-density screen gives _rh = 60 + 8 = 68.
_rh = _globalcodes._getlabelheightfromtextsize(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(),(BALayout)(_pn.getObject()))),(int) (_globalcodes._toobartextsize*1.2),"123")+__c.DipToCurrent((int) (4));
_pn.AddView((android.view.View)(_labelsettingsgeneral.getObject()),_x,_y,(int) (__c.PerXToCurrent((float) (100),ba)-40),_rh);
_labelsettingsgeneral.setTextColor(__c.Colors.RGB((int) (61),(int) (107),(int) (156)));
_labelsettingsgeneral.setTypeface(__c.Typeface.SANS_SERIF);
_labelsettingsgeneral.setTextSize((float) (_globalcodes._toobartextsize*1.2));
_labelsettingsgeneral.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_labelsettingsgeneral.setText(BA.ObjectToCharSequence("Allgemein"));
_lcanvas.Initialize((android.view.View)(_labelsettingsgeneral.getObject()));
_lcanvas.DrawColor(__c.Colors.Transparent);
// The line is drawn at y = _rh − 2 dip, so with a 2 dip stroke it sits along the bottom of the
// row. The width is read from the label after AddView, which has already given it its layout
// width.
_lcanvas.DrawLine((float) (0),(float) (_rh-__c.DipToCurrent((int) (2))),(float) (_labelsettingsgeneral.getWidth()),(float) (_rh-__c.DipToCurrent((int) (2))),__c.Colors.RGB((int) (61),(int) (107),(int) (156)),__c.DipToCurrent((int) (2)));
// width of the label column in front of the spinners
_labelwidth = _globalcodes._gettextwidth(ba,"Schriftgröße: ",_globalcodes._toobartextsize,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.SANS_SERIF)));
// Each following row moves down by exactly _rh, and no extra spacing is added between rows.
_y = (int) (_y+_rh);
_pn.AddView((android.view.View)(_labelstartsite.getObject()),_x,_y,_x+_labelwidth,_rh);
_labelstartsite.setTextColor(__c.Colors.Black);
_labelstartsite.setTypeface(__c.Typeface.SANS_SERIF);
_labelstartsite.setTextSize(_globalcodes._toobartextsize);
_labelstartsite.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_labelstartsite.setText(BA.ObjectToCharSequence("Startseite:"));
// Spinner starts at _x + _labelwidth and is 100%x − _labelwidth − 40 wide, so its right edge is at
// 100%x − 20, the same right margin as the checkbox rows.
_pn.AddView((android.view.View)(_spinnerstartsite.getObject()),_x+_labelwidth,_y,(int) (__c.PerXToCurrent((float) (100),ba)-_labelwidth-40),_rh);
_spinnerstartsite.setTextColor(__c.Colors.Black);
_spinnerstartsite.setTextSize(_globalcodes._toobartextsize);
// All four spinners use the same dark blue dropdown background with near-white text; only the
// closed spinner shows black text.
_spinnerstartsite.setDropdownBackgroundColor(__c.Colors.RGB((int) (52),(int) (86),(int) (121)));
_spinnerstartsite.setDropdownTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_y = (int) (_y+_rh);
_pn.AddView((android.view.View)(_labeltextsize.getObject()),_x,_y,_x+_labelwidth,_rh);
_labeltextsize.setTextColor(__c.Colors.Black);
_labeltextsize.setTypeface(__c.Typeface.SANS_SERIF);
_labeltextsize.setTextSize(_globalcodes._toobartextsize);
_labeltextsize.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_labeltextsize.setText(BA.ObjectToCharSequence("Schriftgröße:"));
_pn.AddView((android.view.View)(_spinnertextsize.getObject()),_x+_labelwidth,_y,(int) (__c.PerXToCurrent((float) (100),ba)-_labelwidth-40),_rh);
_spinnertextsize.setTextColor(__c.Colors.Black);
_spinnertextsize.setTextSize(_globalcodes._toobartextsize);
_spinnertextsize.setDropdownBackgroundColor(__c.Colors.RGB((int) (52),(int) (86),(int) (121)));
_spinnertextsize.setDropdownTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_y = (int) (_y+_rh);
_pn.AddView((android.view.View)(_checkboxcolorlines.getObject()),_x,_y,(int) (__c.PerXToCurrent((float) (100),ba)-_x*2),_rh);
_checkboxcolorlines.setTextColor(__c.Colors.Black);
_checkboxcolorlines.setTypeface(__c.Typeface.SANS_SERIF);
_checkboxcolorlines.setTextSize(_globalcodes._toobartextsize);
_checkboxcolorlines.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_checkboxcolorlines.setText(BA.ObjectToCharSequence("Zeilen färben"));
_y = (int) (_y+_rh);
_pn.AddView((android.view.View)(_labelsettingscontacts.getObject()),_x,_y,(int) (__c.PerXToCurrent((float) (100),ba)-_x*2),_rh);
_labelsettingscontacts.setTextColor(__c.Colors.RGB((int) (61),(int) (107),(int) (156)));
_labelsettingscontacts.setTypeface(__c.Typeface.SANS_SERIF);
_labelsettingscontacts.setTextSize((float) (_globalcodes._toobartextsize*1.2));
_labelsettingscontacts.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_labelsettingscontacts.setText(BA.ObjectToCharSequence("Kontakte Liste"));
// Same underline technique as the "Allgemein" header; the single canvas is re-initialized so that
// it draws onto this label instead.
_lcanvas.Initialize((android.view.View)(_labelsettingscontacts.getObject()));
_lcanvas.DrawColor(__c.Colors.Transparent);
_lcanvas.DrawLine((float) (0),(float) (_rh-__c.DipToCurrent((int) (2))),(float) (_labelsettingscontacts.getWidth()),(float) (_rh-__c.DipToCurrent((int) (2))),__c.Colors.RGB((int) (61),(int) (107),(int) (156)),__c.DipToCurrent((int) (2)));
_y = (int) (_y+_rh);
_pn.AddView((android.view.View)(_checkboxshowphoto.getObject()),_x,_y,(int) (__c.PerXToCurrent((float) (100),ba)-_x*2),_rh);
_checkboxshowphoto.setTextColor(__c.Colors.Black);
_checkboxshowphoto.setTypeface(__c.Typeface.SANS_SERIF);
_checkboxshowphoto.setTextSize(_globalcodes._toobartextsize);
_checkboxshowphoto.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_checkboxshowphoto.setText(BA.ObjectToCharSequence("Fotos zeigen"));
_y = (int) (_y+_rh);
_pn.AddView((android.view.View)(_checkboxshowidnr.getObject()),_x,_y,(int) (__c.PerXToCurrent((float) (100),ba)-_x*2),_rh);
_checkboxshowidnr.setTextColor(__c.Colors.Black);
_checkboxshowidnr.setTypeface(__c.Typeface.SANS_SERIF);
_checkboxshowidnr.setTextSize(_globalcodes._toobartextsize);
_checkboxshowidnr.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_checkboxshowidnr.setText(BA.ObjectToCharSequence("Zeige IDNr."));
_y = (int) (_y+_rh);
_pn.AddView((android.view.View)(_checkboxshowcategory.getObject()),_x,_y,(int) (__c.PerXToCurrent((float) (100),ba)-_x*2),_rh);
_checkboxshowcategory.setTextColor(__c.Colors.Black);
_checkboxshowcategory.setTypeface(__c.Typeface.SANS_SERIF);
_checkboxshowcategory.setTextSize(_globalcodes._toobartextsize);
_checkboxshowcategory.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_checkboxshowcategory.setText(BA.ObjectToCharSequence("Zeige Kategorie"));
_y = (int) (_y+_rh);
_pn.AddView((android.view.View)(_checkboxshowpriority.getObject()),_x,_y,(int) (__c.PerXToCurrent((float) (100),ba)-_x*2),_rh);
_checkboxshowpriority.setTextColor(__c.Colors.Black);
_checkboxshowpriority.setTypeface(__c.Typeface.SANS_SERIF);
_checkboxshowpriority.setTextSize(_globalcodes._toobartextsize);
_checkboxshowpriority.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_checkboxshowpriority.setText(BA.ObjectToCharSequence("Zeige Priorität"));
_y = (int) (_y+_rh);
_pn.AddView((android.view.View)(_checkboxshowfirma.getObject()),_x,_y,(int) (__c.PerXToCurrent((float) (100),ba)-_x*2),_rh);
_checkboxshowfirma.setTextColor(__c.Colors.Black);
_checkboxshowfirma.setTypeface(__c.Typeface.SANS_SERIF);
_checkboxshowfirma.setTextSize(_globalcodes._toobartextsize);
_checkboxshowfirma.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_checkboxshowfirma.setText(BA.ObjectToCharSequence("Zeige Firma"));
_y = (int) (_y+_rh);
_pn.AddView((android.view.View)(_checkboxshowstate.getObject()),_x,_y,(int) (__c.PerXToCurrent((float) (100),ba)-_x*2),_rh);
_checkboxshowstate.setTextColor(__c.Colors.Black);
_checkboxshowstate.setTypeface(__c.Typeface.SANS_SERIF);
_checkboxshowstate.setTextSize(_globalcodes._toobartextsize);
_checkboxshowstate.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_checkboxshowstate.setText(BA.ObjectToCharSequence("Zeige Bundesland"));
_y = (int) (_y+_rh);
_pn.AddView((android.view.View)(_labelsettingscalendar.getObject()),_x,_y,(int) (__c.PerXToCurrent((float) (100),ba)-_x*2),_rh);
_labelsettingscalendar.setTextColor(__c.Colors.RGB((int) (61),(int) (107),(int) (156)));
_labelsettingscalendar.setTypeface(__c.Typeface.SANS_SERIF);
_labelsettingscalendar.setTextSize((float) (_globalcodes._toobartextsize*1.2));
_labelsettingscalendar.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_labelsettingscalendar.setText(BA.ObjectToCharSequence("Kalender"));
// Third and last header underline, drawn the same way on the calendar section label.
_lcanvas.Initialize((android.view.View)(_labelsettingscalendar.getObject()));
_lcanvas.DrawColor(__c.Colors.Transparent);
_lcanvas.DrawLine((float) (0),(float) (_rh-__c.DipToCurrent((int) (2))),(float) (_labelsettingscalendar.getWidth()),(float) (_rh-__c.DipToCurrent((int) (2))),__c.Colors.RGB((int) (61),(int) (107),(int) (156)),__c.DipToCurrent((int) (2)));
_y = (int) (_y+_rh);
_pn.AddView((android.view.View)(_labelstartmode.getObject()),_x,_y,_x+_labelwidth,_rh);
_labelstartmode.setTextColor(__c.Colors.Black);
_labelstartmode.setTypeface(__c.Typeface.SANS_SERIF);
_labelstartmode.setTextSize(_globalcodes._toobartextsize);
_labelstartmode.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_labelstartmode.setText(BA.ObjectToCharSequence("Startansicht:"));
_pn.AddView((android.view.View)(_spinnerstartmode.getObject()),_x+_labelwidth,_y,(int) (__c.PerXToCurrent((float) (100),ba)-_labelwidth-40),_rh);
_spinnerstartmode.setTextColor(__c.Colors.Black);
_spinnerstartmode.setTextSize(_globalcodes._toobartextsize);
_spinnerstartmode.setDropdownBackgroundColor(__c.Colors.RGB((int) (52),(int) (86),(int) (121)));
_spinnerstartmode.setDropdownTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_y = (int) (_y+_rh);
_pn.AddView((android.view.View)(_labelstateindex.getObject()),_x,_y,_x+_labelwidth,_rh);
_labelstateindex.setTextColor(__c.Colors.Black);
_labelstateindex.setTypeface(__c.Typeface.SANS_SERIF);
_labelstateindex.setTextSize(_globalcodes._toobartextsize);
_labelstateindex.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_labelstateindex.setText(BA.ObjectToCharSequence("Bundesland:"));
_pn.AddView((android.view.View)(_spinnerstateindex.getObject()),_x+_labelwidth,_y,(int) (__c.PerXToCurrent((float) (100),ba)-_labelwidth-40),_rh);
_spinnerstateindex.setTextColor(__c.Colors.Black);
_spinnerstateindex.setTextSize(_globalcodes._toobartextsize);
_spinnerstateindex.setDropdownBackgroundColor(__c.Colors.RGB((int) (52),(int) (86),(int) (121)));
_spinnerstateindex.setDropdownTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_y = (int) (_y+_rh);
// Holiday display checkbox; its CheckedChange handler enables or disables the holiday-names
// checkbox below it.
_pn.AddView((android.view.View)(_checkboxshowholidays.getObject()),_x,_y,(int) (__c.PerXToCurrent((float) (100),ba)-_x*2),_rh);
_checkboxshowholidays.setTextColor(__c.Colors.Black);
_checkboxshowholidays.setTypeface(__c.Typeface.SANS_SERIF);
_checkboxshowholidays.setTextSize(_globalcodes._toobartextsize);
_checkboxshowholidays.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_checkboxshowholidays.setText(BA.ObjectToCharSequence("Zeige Feiertage"));
_y = (int) (_y+_rh);
_pn.AddView((android.view.View)(_checkboxshowholidaysnames.getObject()),_x,_y,(int) (__c.PerXToCurrent((float) (100),ba)-_x*2),_rh);
_checkboxshowholidaysnames.setTextColor(__c.Colors.Black);
_checkboxshowholidaysnames.setTypeface(__c.Typeface.SANS_SERIF);
_checkboxshowholidaysnames.setTextSize(_globalcodes._toobartextsize);
_checkboxshowholidaysnames.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_checkboxshowholidaysnames.setText(BA.ObjectToCharSequence("Feiertagsnamen"));
_y = (int) (_y+_rh);
_pn.AddView((android.view.View)(_checkboxfillsaturday.getObject()),_x,_y,(int) (__c.PerXToCurrent((float) (100),ba)-_x*2),_rh);
_checkboxfillsaturday.setTextColor(__c.Colors.Black);
_checkboxfillsaturday.setTypeface(__c.Typeface.SANS_SERIF);
_checkboxfillsaturday.setTextSize(_globalcodes._toobartextsize);
_checkboxfillsaturday.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_checkboxfillsaturday.setText(BA.ObjectToCharSequence("Samstage färben"));
_y = (int) (_y+_rh);
_pn.AddView((android.view.View)(_checkboxfillsunday.getObject()),_x,_y,(int) (__c.PerXToCurrent((float) (100),ba)-_x*2),_rh);
_checkboxfillsunday.setTextColor(__c.Colors.Black);
_checkboxfillsunday.setTypeface(__c.Typeface.SANS_SERIF);
_checkboxfillsunday.setTextSize(_globalcodes._toobartextsize);
_checkboxfillsunday.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_checkboxfillsunday.setText(BA.ObjectToCharSequence("Sonntage färben"));
_y = (int) (_y+_rh);
_pn.AddView((android.view.View)(_checkboxfillholiday.getObject()),_x,_y,(int) (__c.PerXToCurrent((float) (100),ba)-_x*2),_rh);
_checkboxfillholiday.setTextColor(__c.Colors.Black);
_checkboxfillholiday.setTypeface(__c.Typeface.SANS_SERIF);
_checkboxfillholiday.setTextSize(_globalcodes._toobartextsize);
_checkboxfillholiday.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_checkboxfillholiday.setText(BA.ObjectToCharSequence("Feiertage färben"));
_y = (int) (_y+_rh);
_pn.AddView((android.view.View)(_checkboxfilltoday.getObject()),_x,_y,(int) (__c.PerXToCurrent((float) (100),ba)-_x*2),_rh);
_checkboxfilltoday.setTextColor(__c.Colors.Black);
_checkboxfilltoday.setTypeface(__c.Typeface.SANS_SERIF);
_checkboxfilltoday.setTextSize(_globalcodes._toobartextsize);
_checkboxfilltoday.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_checkboxfilltoday.setText(BA.ObjectToCharSequence("Heute färben"));
_y = (int) (_y+_rh);
_pn.AddView((android.view.View)(_checkboxtodayframe.getObject()),_x,_y,(int) (__c.PerXToCurrent((float) (100),ba)-_x*2),_rh);
_checkboxtodayframe.setTextColor(__c.Colors.Black);
_checkboxtodayframe.setTypeface(__c.Typeface.SANS_SERIF);
_checkboxtodayframe.setTextSize(_globalcodes._toobartextsize);
_checkboxtodayframe.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_checkboxtodayframe.setText(BA.ObjectToCharSequence("Heute einrahmen"));
_y = (int) (_y+_rh);
_pn.AddView((android.view.View)(_checkboxshowbirthdays.getObject()),_x,_y,(int) (__c.PerXToCurrent((float) (100),ba)-_x*2),_rh);
_checkboxshowbirthdays.setTextColor(__c.Colors.Black);
_checkboxshowbirthdays.setTypeface(__c.Typeface.SANS_SERIF);
_checkboxshowbirthdays.setTextSize(_globalcodes._toobartextsize);
_checkboxshowbirthdays.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_checkboxshowbirthdays.setText(BA.ObjectToCharSequence("Zeige Geburtstage"));
// The method adds 22 rows starting at y = 20, so the content ends at 20 + 22·_rh. Sizing the panel
// to 20 + 23·_rh leaves one row of empty space below the last checkbox. Adding or removing a row
// means changing this count.
_pn.setHeight((int) (20+(23*_rh)));
// The overlay is built hidden; _show is what makes it visible and fills in the values.
_panelsettings.setVisible(__c.False);
return "";
}
/**
 * Reports the panel's visibility flag. The flag turns true when _show starts and turns false only
 * when the fade-out ends, not when _hide is called.
 */
public boolean  _isvisible() throws Exception{
return _panelsettings.getVisible();
}
/**
 * Empty handler for the toolbar panel's Click event, which is raised under the "PanelSettingsTop"
 * prefix given in _initialize.
 */
public String  _panelsettingstop_click() throws Exception{
return "";
}
/**
 * Finishes the host activity stored by _initialize and starts the main activity.
 */
public String  _reloadactivity() throws Exception{
_myactivity.Finish();
__c.StartActivity(ba,_main.getObject());
return "";
}
/**
 * Opens the overlay only while it is hidden, so a repeated call while it is shown does not reload
 * the controls or restart the fade-in.
 */
public String  _show() throws Exception{
if (_isvisible()==__c.False) { 
// Raises the overlay above any views added to the activity after it.
_panelsettings.BringToFront();
// Each list is cleared before it is refilled, so opening the overlay several times does not
// duplicate items. The item order defines the indices that the OK handler stores.
_spinnerstartsite.Clear();
_spinnerstartsite.Add("Home");
_spinnerstartsite.Add("Termine");
_spinnerstartsite.Add("Kontakte");
_spinnerstartsite.Add("Aufgaben");
_spinnerstartsite.Add("Dokumente");
_spinnerstartsite.Add("Notizen");
_spinnertextsize.Clear();
_spinnertextsize.Add("60%");
_spinnertextsize.Add("70%");
_spinnertextsize.Add("80%");
_spinnertextsize.Add("90%");
_spinnertextsize.Add("100%");
_spinnertextsize.Add("110%");
_spinnertextsize.Add("120%");
_spinnerstartmode.Clear();
_spinnerstartmode.Add("Tag");
_spinnerstartmode.Add("Woche");
_spinnerstartmode.Add("Monat");
_spinnerstateindex.Clear();
_spinnerstateindex.Add("Kein Bundesland");
_spinnerstateindex.Add("Baden-Württemberg");
_spinnerstateindex.Add("Bayern");
_spinnerstateindex.Add("Berlin");
_spinnerstateindex.Add("Brandenburg");
_spinnerstateindex.Add("Bremen");
_spinnerstateindex.Add("Hamburg");
_spinnerstateindex.Add("Hessen");
_spinnerstateindex.Add("Mecklenburg-Vorpommern");
_spinnerstateindex.Add("Niedersachsen");
_spinnerstateindex.Add("Nordrhein-Westfalen");
_spinnerstateindex.Add("Rheinland-Pfalz");
_spinnerstateindex.Add("Saarland");
_spinnerstateindex.Add("Sachsen");
_spinnerstateindex.Add("Sachsen-Anhalt");
_spinnerstateindex.Add("Schleswig-Holstein");
_spinnerstateindex.Add("Thüringen");
_spinnerstateindex.Add("Alle Bundesländer");
// The stored indices are applied only after the lists are refilled, since selecting an index needs
// the item to exist already.
_spinnerstartsite.setSelectedIndex(_globalcodes._settingsdata.StartSite);
_spinnertextsize.setSelectedIndex(_globalcodes._settingsdata.TextSize);
_checkboxcolorlines.setChecked(_globalcodes._settingsdata.ColorLines);
_checkboxshowphoto.setChecked(_globalcodes._settingsdata.ShowPhoto);
_checkboxshowidnr.setChecked(_globalcodes._settingsdata.ShowIDNr);
_checkboxshowcategory.setChecked(_globalcodes._settingsdata.ShowCategory);
_checkboxshowpriority.setChecked(_globalcodes._settingsdata.ShowPriority);
_checkboxshowfirma.setChecked(_globalcodes._settingsdata.ShowFirma);
_checkboxshowstate.setChecked(_globalcodes._settingsdata.ShowState);
// Reverses the +1 applied by the OK handler; for example, a stored StartMode of 2 selects position
// 1, "Woche".
_spinnerstartmode.setSelectedIndex(_globalcodes._settingsdata.StartMode-1);
_spinnerstateindex.setSelectedIndex(_globalcodes._settingsdata.StateIndex);
_checkboxshowholidays.setChecked(_globalcodes._settingsdata.ShowHolidays);
_checkboxshowholidaysnames.setChecked(_globalcodes._settingsdata.ShowHolidaysNames);
// Enabled state is set explicitly from the restored holiday checkbox, so the names box is greyed
// out whenever holidays were saved as off.
_checkboxshowholidaysnames.setEnabled(_checkboxshowholidays.getChecked());
_checkboxfillsaturday.setChecked(_globalcodes._settingsdata.FillSaturday);
_checkboxfillsunday.setChecked(_globalcodes._settingsdata.FillSunday);
_checkboxfillholiday.setChecked(_globalcodes._settingsdata.FillHoliday);
_checkboxfilltoday.setChecked(_globalcodes._settingsdata.FillToday);
_checkboxtodayframe.setChecked(_globalcodes._settingsdata.TodayFrame);
_checkboxshowbirthdays.setChecked(_globalcodes._settingsdata.ShowBirthdays);
// Each opening scrolls back to the top of the settings list.
_scrollviewsettings.setScrollPosition((int) (0));
// Made visible before the fade-in starts, so the animation runs on a shown view and _isvisible
// reports true from this point.
_panelsettings.setVisible(__c.True);
_ainanimation.Start((android.view.View)(_panelsettings.getObject()));
}
return "";
}

/**
 * Sub dispatch hook: it records the sender, then reports that no sub is handled here for any name.
 * This leaves calls to be resolved through the BA's reflected method table.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
