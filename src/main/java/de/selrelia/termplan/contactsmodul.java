/*
 * Shows a full-screen contacts screen that lists groups and contacts from the SQL database in
 * globalcodes._tpsql and lets the user filter, sort, search, select and delete them. _initialize
 * builds every view once and leaves the root panel hidden. _show then fills the group list with
 * _loadgroups, highlights the active group, fills the contact list with _loadcontacts and fades
 * the panel in. Tapping a group stores its ID in globalcodes._activegroupid and reloads the
 * contacts filtered by it. Tapping a contact stores its ID in globalcodes._activecontactid before
 * other modules are opened. Each contact row's label carries its index in _condatalist as its tag,
 * and every handler uses that tag to find the row's data.
 */
package de.selrelia.termplan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Serves as the callback module for the popup menus, dim panels and sub-screens it creates. The
 * event names passed to them, such as "DimPanel" or "PopupSortMenu", select which handler below
 * receives their events.
 */
public class contactsmodul extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances. Only the first instance to initialize fills it;
     * later instances reuse the same map.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only on the first call, then runs _class_globals. _class_globals
     * replaces every field with a fresh wrapper, so anything assigned before this call would be
     * lost; that is why _initialize calls it first.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "de.selrelia.termplan.contactsmodul");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as the
        // "class_globals" event through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", contactsmodul.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Per-contact popup menu opened by a long press on a row. Its item tags 1 to 5 are handled by
 * _popupmenu_click.
 */
public de.selrelia.termplan.popupmenu _pmenu = null;
/**
 * Sort menu whose item tags are the values stored in globalcodes._sortindex. _sortmenushow
 * rebuilds its items each time it opens.
 */
public de.selrelia.termplan.popupmenu _sortmenu = null;
/**
 * Group menu with Edit (tag 1) and Delete (tag 2), handled by _groupmenu_click.
 */
public de.selrelia.termplan.popupmenu _groupmenu = null;
public de.selrelia.termplan.contactdetails _details = null;
public de.selrelia.termplan.terminemodul _contacttermine = null;
public de.selrelia.termplan.contactmeetings _meetings = null;
public de.selrelia.termplan.contactdocumentsmodul _contactdocuments = null;
public de.selrelia.termplan.contactdetailsedit _newcontactdetails = null;
/**
 * Root panel of the whole screen. Its visibility is what _isvisible reports, so _show and _hide
 * key off it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panelcontacts = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltop = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelstatus = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelstatus = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonadd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonsort = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonsearch = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsearch = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextsearch = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonsearchcancel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonsearchok = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewsearch = null;
public de.selrelia.termplan.groupeditmodul _groupedit = null;
/**
 * One _condatatyp per contact row in query order. Row views carry their index here as their tag,
 * so the list and the views must always be rebuilt together.
 */
public anywheresoftware.b4a.objects.collections.List _condatalist = null;
public anywheresoftware.b4a.objects.LabelWrapper _clickcontactlabel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _clickcontactphoto = null;
public anywheresoftware.b4a.objects.LabelWrapper _clickgrouplabel = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewgroups = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewcontacts = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelseparator = null;
public anywheresoftware.b4a.objects.ButtonWrapper _floatbuttonadd = null;
/**
 * Dims the screen behind the three popup menus. A tap on it arrives in _dimpanel_click and closes
 * whichever menu is open.
 */
public de.selrelia.termplan.dimpanel _dpanel = null;
/**
 * Dims the area below the toolbar while the search bar is open. It is placed at toolbar height, so
 * the search bar itself stays uncovered.
 */
public de.selrelia.termplan.dimpanel _searchdimpanel = null;
public anywheresoftware.b4a.objects.IME _ime1 = null;
/**
 * Module and event name handed to _initialize by the caller. They are stored here and not read
 * again by the methods shown.
 */
public Object _amodule = null;
public String _aeventname = "";
public anywheresoftware.b4a.objects.ActivityWrapper _aactivity = null;
/**
 * Fade-in started by _show; both animations run for 200 ms without repeating.
 */
public anywheresoftware.b4a.objects.AnimationWrapper _ainanimation = null;
/**
 * Fade-out started by _hide; its end event hides the panel.
 */
public anywheresoftware.b4a.objects.AnimationWrapper _aoutanimation = null;
public b4a.example.dateutils _dateutils = null;
public de.selrelia.termplan.main _main = null;
public de.selrelia.termplan.globalcodes _globalcodes = null;
public de.selrelia.termplan.holidays _holidays = null;
public de.selrelia.termplan.starter _starter = null;
/**
 * Runs when the fade-out ends. Hiding only at this point lets the fade stay visible. Clearing the
 * contact views frees them, and _show rebuilds them through _loadcontacts the next time the screen
 * opens.
 */
public String  _aoutanimation_animationend() throws Exception{
_scrollviewcontacts.getPanel().RemoveAllViews();
_panelcontacts.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _buttonadd_click() throws Exception{
// An empty ID makes the edit module open a new contact.
_newcontactdetails._show("");
return "";
}
/**
 * Starts the fade-out through _hide; the panel disappears only when the animation ends.
 */
public String  _buttonback_click() throws Exception{
_hide();
return "";
}
/**
 * Clears the previous search term, dims the list, lays the search bar over the toolbar, then
 * focuses the text field and opens the keyboard so the user can type at once.
 */
public String  _buttonsearch_click() throws Exception{
_edittextsearch.setText(BA.ObjectToCharSequence(""));
_searchdimpanel._show();
_panelsearch.setVisible(anywheresoftware.b4a.keywords.Common.True);
_panelsearch.BringToFront();
_edittextsearch.RequestFocus();
_ime1.ShowKeyboard((android.view.View)(_edittextsearch.getObject()));
return "";
}
/**
 * Closes the search without changing any row colours. Highlights from an earlier search stay until
 * the rows are repainted or reloaded.
 */
public String  _buttonsearchcancel_click() throws Exception{
_ime1.HideKeyboard(ba);
_panelsearch.setVisible(anywheresoftware.b4a.keywords.Common.False);
_searchdimpanel._hide();
return "";
}
/**
 * Highlights every contact label whose text contains the search term, ignoring case, and scrolls
 * to the first match. Both sides are upper-cased before the substring test: " mül " becomes "MÜL",
 * which matches a label holding "Müller". If the term is empty after trimming, nothing happens at
 * all and the search bar and keyboard stay open.
 */
public String  _buttonsearchok_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panelcont = null;
int _numofviews = 0;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
String _s = "";
int _posi = 0;
int _fo = 0;

_panelcont = new anywheresoftware.b4a.objects.PanelWrapper();
_numofviews = 0;
_i = 0;
_s = "";
_posi = 0;
_fo = 0;
_panelcont = _scrollviewcontacts.getPanel();
_s = _edittextsearch.getText().trim().toUpperCase();
if ((_s).equals("") == false) { 
// Index of the last child view. Rows added by _loadcontacts hold labels, group bars and, with
// photos on, photo views and backgrounds, so the loop visits more children than there are
// contacts.
_numofviews = (int) (_panelcont.getNumberOfViews()-1);
{
final int step10 = 1;
final int limit10 = _numofviews;
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
// Only the contact labels are TextViews. Photos are ImageViews and the background and bar panels
// are ViewGroups, so they are skipped. A label holds every displayed field, so the term can match
// a phone number, e-mail or city as well as a name.
if ((_panelcont.GetView(_i).getObjectOrNull() instanceof android.widget.TextView)) { 
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label1.setObject((android.widget.TextView)(_panelcont.GetView(_i).getObject()));
if (_label1.getText().toUpperCase().contains(_s)==anywheresoftware.b4a.keywords.Common.True) { 
// Scroll target is the first match
if (_fo==0) { 
// The matching label's top is a y offset inside the scroll panel, ready for ScrollToNow.
_posi = _label1.getTop();};
_label1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (230),(int) (210),(int) (100)));
_fo = (int) (1);
 }else {
// Labels that do not match get plain grey, whatever the ColorLines setting, so alternating row
// shading is lost until the rows are repainted by _selectcontactrowlabel or rebuilt.
_label1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (238),(int) (238),(int) (238)));
 };
 };
 }
};
_ime1.HideKeyboard(ba);
_panelsearch.setVisible(anywheresoftware.b4a.keywords.Common.False);
_searchdimpanel._hide();
// _fo is 1 only if at least one label matched; otherwise the no-match toast is shown instead of
// scrolling.
if (_fo==1) { 
_scrollviewcontacts.ScrollToNow(_posi);};
if (_fo==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Keine Übereinstimmung gefunden."),anywheresoftware.b4a.keywords.Common.False);};
 };
return "";
}
public String  _buttonsort_click() throws Exception{
_sortmenushow();
return "";
}
/**
 * Creates a fresh, still uninitialized wrapper for every field. innerInitialize runs it before
 * _initialize calls Initialize on each view, so none of these objects is usable until _initialize
 * has run.
 */
public String  _class_globals() throws Exception{
_pmenu = new de.selrelia.termplan.popupmenu();
_sortmenu = new de.selrelia.termplan.popupmenu();
_groupmenu = new de.selrelia.termplan.popupmenu();
_details = new de.selrelia.termplan.contactdetails();
_contacttermine = new de.selrelia.termplan.terminemodul();
_meetings = new de.selrelia.termplan.contactmeetings();
_contactdocuments = new de.selrelia.termplan.contactdocumentsmodul();
_newcontactdetails = new de.selrelia.termplan.contactdetailsedit();
_panelcontacts = new anywheresoftware.b4a.objects.PanelWrapper();
_paneltop = new anywheresoftware.b4a.objects.PanelWrapper();
_labeltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_panelstatus = new anywheresoftware.b4a.objects.PanelWrapper();
_labelstatus = new anywheresoftware.b4a.objects.LabelWrapper();
_buttonback = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttonadd = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttonsort = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttonsearch = new anywheresoftware.b4a.objects.ButtonWrapper();
_panelsearch = new anywheresoftware.b4a.objects.PanelWrapper();
_edittextsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
_buttonsearchcancel = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttonsearchok = new anywheresoftware.b4a.objects.ButtonWrapper();
_imageviewsearch = new anywheresoftware.b4a.objects.ImageViewWrapper();
_groupedit = new de.selrelia.termplan.groupeditmodul();
_condatalist = new anywheresoftware.b4a.objects.collections.List();
_clickcontactlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_clickcontactphoto = new anywheresoftware.b4a.objects.ImageViewWrapper();
_clickgrouplabel = new anywheresoftware.b4a.objects.LabelWrapper();
_scrollviewgroups = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_scrollviewcontacts = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_panelseparator = new anywheresoftware.b4a.objects.PanelWrapper();
_floatbuttonadd = new anywheresoftware.b4a.objects.ButtonWrapper();
_dpanel = new de.selrelia.termplan.dimpanel();
_searchdimpanel = new de.selrelia.termplan.dimpanel();
_ime1 = new anywheresoftware.b4a.objects.IME();
_amodule = new Object();
_aeventname = "";
_aactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_ainanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_aoutanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
return "";
}
/**
 * A tap on a contact label. The tag of the tapped view is its row index, which finds the contact's
 * data, repaints the row highlight and stores the global active contact ID before the details
 * screen is shown.
 */
public String  _clickcontactlabel_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _l = null;
contactsmodul._condatatyp _condata = null;

_l = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_condata = new contactsmodul._condatatyp();
_l.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// For example, a tap on the third row gives tag 2, so _condatalist.Get(2) returns the third
// contact loaded by _loadcontacts.
_condata = (contactsmodul._condatatyp)(_condatalist.Get((int)(BA.ObjectToNumber(_l.getTag()))));
_selectcontactrowlabel((int)(BA.ObjectToNumber(_l.getTag())));
_globalcodes._activecontactid = _condata.ID;
_details._show();
return "";
}
/**
 * Same lookup and highlight as a tap, but it opens the contact popup menu. The menu's title is the
 * contact's "First Last" name, and its actions later act on the active contact ID stored here.
 */
public String  _clickcontactlabel_longclick() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _l = null;
contactsmodul._condatatyp _condata = null;

_l = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_condata = new contactsmodul._condatatyp();
_l.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_condata = (contactsmodul._condatatyp)(_condatalist.Get((int)(BA.ObjectToNumber(_l.getTag()))));
_selectcontactrowlabel((int)(BA.ObjectToNumber(_l.getTag())));
_globalcodes._activecontactid = _condata.ID;
_pmenushow(_condata.Name);
return "";
}
public String  _clickcontactphoto_click() throws Exception{
return "";
}
/**
 * A tap on a group label. Its tag indexes globalcodes._grouplist. The group becomes active and the
 * contact list is reloaded filtered by that group.
 */
public String  _clickgrouplabel_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _l = null;
de.selrelia.termplan.globalcodes._grouplistdata _grouplist = null;

_l = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_grouplist = new de.selrelia.termplan.globalcodes._grouplistdata();
_l.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_grouplist = (de.selrelia.termplan.globalcodes._grouplistdata)(_globalcodes._grouplist.Get((int)(BA.ObjectToNumber(_l.getTag()))));
_selectgrouprowlabel((int)(BA.ObjectToNumber(_l.getTag())));
_globalcodes._activegroupid = _grouplist.ID;
_loadcontacts();
return "";
}
/**
 * Like a tap, but it also opens the group menu. A group whose ID is empty gets no menu, and with
 * an empty active ID _loadcontacts applies no group filter.
 */
public String  _clickgrouplabel_longclick() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _l = null;
de.selrelia.termplan.globalcodes._grouplistdata _grouplist = null;

_l = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_grouplist = new de.selrelia.termplan.globalcodes._grouplistdata();
_l.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_grouplist = (de.selrelia.termplan.globalcodes._grouplistdata)(_globalcodes._grouplist.Get((int)(BA.ObjectToNumber(_l.getTag()))));
_selectgrouprowlabel((int)(BA.ObjectToNumber(_l.getTag())));
_globalcodes._activegroupid = _grouplist.ID;
_loadcontacts();
if ((_globalcodes._activegroupid).equals("") == false) { 
_groupmenushow();
 };
return "";
}
/**
 * Closes whichever popup menus are open. Each hide method also hides _dpanel, so one tap on the
 * dim area clears both.
 */
public String  _dimpanel_click() throws Exception{
if (_pmenu._isvisible()) { 
_pmenuhide();};
if (_sortmenu._isvisible()) { 
_sortmenuhide();};
if (_groupmenu._isvisible()) { 
_groupmenuhide();};
return "";
}
/**
 * Pressing Enter in the search field runs the same search as the OK button.
 */
public String  _edittextsearch_enterpressed() throws Exception{
_buttonsearchok_click();
return "";
}
/**
 * Opens the group editor with an empty ID, the same way _buttonadd_click passes an empty ID for a
 * new contact.
 */
public String  _floatbuttonadd_click() throws Exception{
_groupedit._show("");
return "";
}
/**
 * Handles the group menu. switchObjectToInt returns the position of the tag among its arguments:
 * tag 1 gives case 0 (edit the active group) and tag 2 gives case 1 (delete). Any other tag
 * matches no case and only closes the menu.
 */
public String  _groupmenu_click(Object _tag) throws Exception{
int _t = 0;
int _i = 0;

_t = (int)(BA.ObjectToNumber(_tag));
_groupmenuhide();
switch (BA.switchObjectToInt(_t,(int)(1),(int)(2))) {
case 0: {
_groupedit._show(_globalcodes._activegroupid);
 break; }
case 1: {
_i = 0;
// Msgbox2 waits for the answer. Only the positive button deletes anything.
_i = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Gruppe löschen?"),BA.ObjectToCharSequence("Entfernen"),"Ja","Nein","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba);
if (_i==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// The group row is deleted first, then its contacts get an empty Group_ID, so they show as
// ungrouped instead of pointing at a group that no longer exists.
_globalcodes._tpsql.ExecNonQuery2("DELETE FROM Groups WHERE Group_ID=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_globalcodes._activegroupid}));
_globalcodes._tpsql.ExecNonQuery2("UPDATE Contacts SET Group_ID='' WHERE Group_ID=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_globalcodes._activegroupid}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Die Gruppe wurde gelöscht."),anywheresoftware.b4a.keywords.Common.False);
// The active group is cleared before the reload. The refilled global group list feeds _loadgroups,
// and _loadcontacts then runs without a group filter.
_globalcodes._activegroupid = "";
_globalcodes._fillgrouplist(ba);
_loadgroups();
_loadcontacts();
 };
 break; }
}
;
return "";
}
public String  _groupmenuhide() throws Exception{
_groupmenu._hide();
_dpanel._hide();
return "";
}
/**
 * Works out where the group menu appears. In landscape (width greater than height) it sits 4% in
 * from the left, over the groups column. In portrait it is centred for its width of about 200 dip:
 * on a 1080 px wide screen at density 3, the x offset is 540 - 300 = 240 px. Its top is the
 * toolbar height plus 4% of the screen height.
 */
public String  _groupmenushow() throws Exception{
int _w = 0;
_w = 0;
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)) { 
_w = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba);}
else {
_w = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));};
_dpanel._show();
_groupmenu._show("Gruppe",_globalcodes._toobarheight+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),ba),_w,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Does nothing when the screen is already hidden. Otherwise it starts the fade-out and resets
 * globalcodes._laststartsite to 0; the panel is actually hidden in _aoutanimation_animationend.
 */
public String  _hide() throws Exception{
if (_isvisible()) { 
_aoutanimation.Start((android.view.View)(_panelcontacts.getObject()));
_globalcodes._laststartsite = (int) (0);
 };
return "";
}
/**
 * Builds the whole screen once; every view is added with absolute pixel positions taken from
 * screen percentages and the toolbar height. _top and _width are not used.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _aact,Object _amod,String _aevent,int _top,int _width) throws Exception{
// Must stay the first step. It runs _class_globals, which replaces every field, so the assignments
// below would be lost if they came earlier.
innerInitialize(_ba);
int _pmenuwidth = 0;
int _sortmenuwidth = 0;
int _groupmenuwidth = 0;
_amodule = _amod;
_aeventname = _aevent;
_aactivity = _aact;
// The sub-screens and dim panels get this instance as their callback module. The event name chosen
// for each one routes its events to the matching handler here, for example "DimPanel" to
// _dimpanel_click.
_groupedit._initialize(ba,_aact,this,"GroupEdit",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_dpanel._initialize(ba,_aact,this,"DimPanel",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
// The search dim panel starts at toolbar height so the search bar laid over the toolbar stays
// above the dimmed area.
_searchdimpanel._initialize(ba,_aact,this,"SearchDimPanel",_globalcodes._toobarheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_details._initialize(ba,_aact,this,"ContactDetails",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_contacttermine._initialize(ba,_aact,this,"TermineModul",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_meetings._initialize(ba,_aact,this,"ContactMeetings",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_contactdocuments._initialize(ba,_aact,this,"ContactDocuments",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_newcontactdetails._initialize(ba,_aact,this,"NewContactDetails",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_panelcontacts.Initialize(ba,"PanelContacts");
_paneltop.Initialize(ba,"PanelTop");
_buttonback.Initialize(ba,"ButtonBack");
_buttonsearch.Initialize(ba,"ButtonSearch");
_buttonsort.Initialize(ba,"ButtonSort");
_buttonadd.Initialize(ba,"ButtonAdd");
_labeltitle.Initialize(ba,"LabelTitle");
// The number passed to a ScrollView is the starting height of its inner panel. _loadgroups and
// _loadcontacts later set it to the rows' total height.
_scrollviewgroups.Initialize(ba,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight);
_scrollviewcontacts.Initialize(ba,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight);
_panelseparator.Initialize(ba,"PanelSeparator");
_panelstatus.Initialize(ba,"PanelStatus");
_labelstatus.Initialize(ba,"LabelStatus");
_panelsearch.Initialize(ba,"PanelSearch");
_edittextsearch.Initialize(ba,"EditTextSearch");
_buttonsearchcancel.Initialize(ba,"ButtonSearchCancel");
_buttonsearchok.Initialize(ba,"ButtonSearchOK");
_imageviewsearch.Initialize(ba,"ImageViewSearch");
_ainanimation.InitializeAlpha(ba,"aInAnimation",(float) (0),(float) (1));
_ainanimation.setDuration((long) (200));
_ainanimation.setRepeatCount((int) (0));
_aoutanimation.InitializeAlpha(ba,"aOutAnimation",(float) (1),(float) (0));
_aoutanimation.setDuration((long) (200));
_aoutanimation.setRepeatCount((int) (0));
// The root panel fills the activity. Every other view is placed in absolute pixels inside it.
_aact.AddView((android.view.View)(_panelcontacts.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_panelcontacts.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (176),(int) (176),(int) (176)));
_panelcontacts.AddView((android.view.View)(_paneltop.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_globalcodes._toobarheight);
_paneltop.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
// The status bar sits at the bottom, at screen height minus one toolbar height. The lists
// therefore lose two toolbar heights: one for the top bar and one for this bar.
_panelcontacts.AddView((android.view.View)(_panelstatus.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_globalcodes._toobarheight);
_panelstatus.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
_floatbuttonadd.Initialize(ba,"FloatButtonAdd");
_globalcodes._setbuttonimages(ba,_floatbuttonadd,"float_add.png","float_add_press.png");
_floatbuttonadd.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_floatbuttonadd.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_floatbuttonadd.setTextSize((float) (14));
_floatbuttonadd.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_floatbuttonadd.setText(BA.ObjectToCharSequence(""));
// Landscape: groups left of contacts; portrait: groups above contacts
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)) { 
// For example, on a 1920 x 1080 landscape screen with a 150 px toolbar, groups get 576 - 3 = 573
// px of width and 1080 - 300 = 780 px of height. The 3 px separator is at x 573 and the contacts
// start at x 576 with a width of 1344.
_panelcontacts.AddView((android.view.View)(_scrollviewgroups.getObject()),(int) (0),_globalcodes._toobarheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba)-(int) (3),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight*2);
_panelcontacts.AddView((android.view.View)(_panelseparator.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba)-(int) (3)),_globalcodes._toobarheight,(int) (3),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight*2);
_panelcontacts.AddView((android.view.View)(_scrollviewcontacts.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba)),_globalcodes._toobarheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight*2);
 }else {
// In portrait the groups take 40% of the height minus both toolbars and the separator. With a
// height of 2000 and a 150 px toolbar that is 2000 - 300 - 1200 - 3 = 497 px, so the contacts
// below get exactly 60%, i.e. 1200 px.
_panelcontacts.AddView((android.view.View)(_scrollviewgroups.getObject()),(int) (0),_globalcodes._toobarheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight*2-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),ba)-(int) (3));
// getHeight reads the height just given to the groups view by AddView, which places the separator
// right under the groups and the contacts 3 px lower.
_panelcontacts.AddView((android.view.View)(_panelseparator.getObject()),(int) (0),(int) (_globalcodes._toobarheight+_scrollviewgroups.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (3));
_panelcontacts.AddView((android.view.View)(_scrollviewcontacts.getObject()),(int) (0),(int) (_globalcodes._toobarheight+_scrollviewgroups.getHeight()+(int) (3)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight*2-_scrollviewgroups.getHeight()-(int) (3));
 };
// Floating add button in the lower right corner of the groups area, one toolbar height square. Its
// top is the groups' height minus 1%y, measured from the screen top, so its bottom edge ends 1%y
// above the groups' bottom edge.
_panelcontacts.AddView((android.view.View)(_floatbuttonadd.getObject()),(int) (_scrollviewgroups.getWidth()-_globalcodes._toobarheight-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)),(int) (_scrollviewgroups.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba)),_globalcodes._toobarheight,_globalcodes._toobarheight);
_scrollviewgroups.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (176),(int) (176),(int) (176)));
_panelseparator.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
_scrollviewcontacts.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (176),(int) (176),(int) (176)));
_globalcodes._setbuttonimages(ba,_buttonback,"back.png","back_press.png");
_panelcontacts.AddView((android.view.View)(_buttonback.getObject()),(int) (0),(int) (0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_buttonback.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttonback.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_buttonback.setTextSize((float) (14));
_buttonback.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_buttonback.setText(BA.ObjectToCharSequence(""));
_globalcodes._setbuttonimages(ba,_buttonsearch,"search.png","search_press.png");
// The toolbar buttons line up from the right edge: search at the far right, sort one toolbar width
// further left, add two widths further left.
_paneltop.AddView((android.view.View)(_buttonsearch.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_globalcodes._toobarheight),(int) (0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_buttonsearch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttonsearch.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_buttonsearch.setTextSize((float) (14));
_buttonsearch.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_buttonsearch.setText(BA.ObjectToCharSequence(""));
_globalcodes._setbuttonimages(ba,_buttonsort,"sort.png","sort_press.png");
_paneltop.AddView((android.view.View)(_buttonsort.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_globalcodes._toobarheight*2),(int) (0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_buttonsort.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttonsort.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_buttonsort.setTextSize((float) (14));
_buttonsort.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_buttonsort.setText(BA.ObjectToCharSequence(""));
_globalcodes._setbuttonimages(ba,_buttonadd,"add.png","add_press.png");
_paneltop.AddView((android.view.View)(_buttonadd.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_globalcodes._toobarheight*3),(int) (0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_buttonadd.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttonadd.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_buttonadd.setTextSize((float) (14));
_buttonadd.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_buttonadd.setText(BA.ObjectToCharSequence(""));
// The title starts just right of the back button. At 98% of the width minus three toolbar widths,
// it ends before the add button.
_paneltop.AddView((android.view.View)(_labeltitle.getObject()),(int) (_globalcodes._toobarheight+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),ba)-_globalcodes._toobarheight*3),_globalcodes._toobarheight);
_labeltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labeltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeltitle.setTextSize((float) (_globalcodes._toobartextsize));
_labeltitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_labeltitle.setText(BA.ObjectToCharSequence("Kontakte"));
_panelstatus.AddView((android.view.View)(_labelstatus.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_globalcodes._toobarheight);
_labelstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelstatus.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelstatus.setTextSize((float) (_globalcodes._toobartextsize));
_labelstatus.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_labelstatus.setText(BA.ObjectToCharSequence("Keine Kontakte vorhanden"));
// The search bar covers the top bar at the same position and size. It starts hidden and
// _buttonsearch_click shows it.
_panelcontacts.AddView((android.view.View)(_panelsearch.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_globalcodes._toobarheight);
_panelsearch.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
_panelsearch.AddView((android.view.View)(_imageviewsearch.getObject()),(int) (0),(int) (0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_imageviewsearch.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search.png").getObject()));
_imageviewsearch.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_globalcodes._setbuttonimages(ba,_buttonsearchcancel,"delete.png","delete_press.png");
_panelsearch.AddView((android.view.View)(_buttonsearchcancel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_globalcodes._toobarheight),(int) (0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_buttonsearchcancel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttonsearchcancel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_buttonsearchcancel.setTextSize((float) (14));
_buttonsearchcancel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_buttonsearchcancel.setText(BA.ObjectToCharSequence(""));
_globalcodes._setbuttonimages(ba,_buttonsearchok,"ok.png","ok_press.png");
_panelsearch.AddView((android.view.View)(_buttonsearchok.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_globalcodes._toobarheight*2),(int) (0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_buttonsearchok.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttonsearchok.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_buttonsearchok.setTextSize((float) (14));
_buttonsearchok.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_buttonsearchok.setText(BA.ObjectToCharSequence(""));
_edittextsearch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_edittextsearch.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
_edittextsearch.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_edittextsearch.setTextSize((float) (_globalcodes._toobartextsize));
_edittextsearch.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_edittextsearch.setText(BA.ObjectToCharSequence(""));
_edittextsearch.setHint("Suchbegriff");
_edittextsearch.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (184),(int) (184),(int) (184)));
_edittextsearch.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_edittextsearch.setInputType(_edittextsearch.INPUT_TYPE_TEXT);
// The search field fills the space between the search icon on the left and the OK and cancel
// buttons on the right, which is why three toolbar widths are subtracted.
_panelsearch.AddView((android.view.View)(_edittextsearch.getObject()),_globalcodes._toobarheight,(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_globalcodes._toobarheight*3),_globalcodes._toobarheight);
// The search bar and status views were added after the button, so it is raised again to stay on
// top of them.
_floatbuttonadd.BringToFront();
// The popup menu is 500 dip wide but at most 80% of the screen width. On a 1080 px wide screen at
// density 3, 1500 px is reduced to 864 px.
_pmenuwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500));
if (_pmenuwidth>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba)) { 
_pmenuwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba);};
_pmenu._initialize(ba,_aact,this,"PopupMenu",_globalcodes._toobarheight,_pmenuwidth);
// These tags are the values _popupmenu_click switches on.
_pmenu._additem("Alle Details zeigen",(int) (1));
_pmenu._additem("Dokumentation zum Kontakt",(int) (2));
_pmenu._additem("Termine zu diesem Kontakt",(int) (3));
_pmenu._additem("Zugewiesene Dokumente",(int) (4));
_pmenu._additem("Diesen Kontakt entfernen",(int) (5));
_sortmenuwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250));
if (_sortmenuwidth>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba)) { 
_sortmenuwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba);};
_sortmenu._initialize(ba,_aact,this,"PopupSortMenu",_globalcodes._toobarheight,_sortmenuwidth);
// The tags 0 to 6 match globalcodes._sortindex. _sortmenushow clears and re-adds these items each
// time, with a bullet on the active one.
_sortmenu._additem("Keine",(int) (0));
_sortmenu._additem("Nach IDNr.",(int) (1));
_sortmenu._additem("Nach Kategorie",(int) (2));
_sortmenu._additem("Nach Priorität",(int) (3));
_sortmenu._additem("Nach Nachname",(int) (4));
_sortmenu._additem("Nach Ort",(int) (5));
_sortmenu._additem("Nach Bundesland",(int) (6));
_groupmenuwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200));
if (_groupmenuwidth>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba)) { 
_groupmenuwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba);};
_groupmenu._initialize(ba,_aact,this,"GroupMenu",_globalcodes._toobarheight,_groupmenuwidth);
_groupmenu._additem("Bearbeiten",(int) (1));
_groupmenu._additem("Entfernen",(int) (2));
_ime1.Initialize("IME1");
_condatalist.Initialize();
// Both panels start hidden. Nothing is visible until _show runs, and _isvisible reports false
// until then.
_panelsearch.setVisible(anywheresoftware.b4a.keywords.Common.False);
_panelcontacts.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Reports the root panel's visibility, which _show and _hide use to avoid running twice.
 */
public boolean  _isvisible() throws Exception{
return _panelcontacts.getVisible();
}
/**
 * Rebuilds the contact list from the database. The SQL gets an optional group filter and an ORDER
 * BY chosen by globalcodes._sortindex. Every row gets the same height, measured from a sample
 * text. Each row becomes a rich-text label, a group colour bar and, with photos on, a photo and
 * its background. The inner panel height and the status line are updated at the end.
 */
public String  _loadcontacts() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
anywheresoftware.b4a.objects.LabelWrapper _link = null;
anywheresoftware.b4a.objects.ImageViewWrapper _photo = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder _rsb = null;
anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
int _textsize = 0;
String _groupand = "";
String[] _groupargs = null;
String _ordertext = "";
String _s = "";
int _maxh = 0;
int _mindestbreite = 0;
int _i = 0;
String _contactid = "";
contactsmodul._condatatyp _condata = null;
int _bcolor = 0;
int _active = 0;
int _textcolor = 0;
boolean _isgroup = false;
int _groupcolor = 0;
anywheresoftware.b4a.objects.PanelWrapper _groupbar = null;
anywheresoftware.b4a.objects.PanelWrapper _photoback = null;
int _colh = 0;

_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_link = new anywheresoftware.b4a.objects.LabelWrapper();
_photo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_rsb = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_panel1 = _scrollviewcontacts.getPanel();
// The data list and the row views are cleared together so that label tags, which are list indices,
// stay in line with _condatalist.
_condatalist.Clear();
_panel1.RemoveAllViews();
_textsize = _globalcodes._getsettingstextsize(ba);
// With no active group, _groupand stays empty and no arguments are bound, so the query has no
// WHERE clause.
_groupargs = new String[0];
if ((_globalcodes._activegroupid).equals("") == false) { 
_groupand = " WHERE (Group_ID =?)";
_groupargs = new String[]{_globalcodes._activegroupid};};
// Sort values 1 to 6 map to cases 0 to 5. For example, _sortindex 4 gives case 3 and orders by
// LastName and then FirstName. A value of 0, or any value not listed, leaves _ordertext empty, so
// rows come back in the database's own order.
switch (BA.switchObjectToInt(_globalcodes._sortindex,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6))) {
case 0: {
_ordertext = " ORDER BY IDNr";
 break; }
case 1: {
_ordertext = " ORDER BY Category";
 break; }
case 2: {
_ordertext = " ORDER BY Priority";
 break; }
case 3: {
_ordertext = " ORDER BY LastName,FirstName";
 break; }
case 4: {
_ordertext = " ORDER BY Place";
 break; }
case 5: {
_ordertext = " ORDER BY State";
 break; }
}
;
// Sample text with one line per visible field, used to measure the row height
_s = "";
if (_globalcodes._settingsdata.ShowIDNr==anywheresoftware.b4a.keywords.Common.True) { 
_s = " IDNr"+anywheresoftware.b4a.keywords.Common.CRLF;};
// The category line is added when it is enabled in the settings or when the list is sorted by
// category, so the sort key is always shown. Priority and state follow the same rule below.
if (_globalcodes._settingsdata.ShowCategory==anywheresoftware.b4a.keywords.Common.True || _globalcodes._sortindex==2) { 
_s = _s+"Kategorie"+anywheresoftware.b4a.keywords.Common.CRLF;};
if (_globalcodes._settingsdata.ShowPriority==anywheresoftware.b4a.keywords.Common.True || _globalcodes._sortindex==3) { 
_s = _s+"Priorität"+anywheresoftware.b4a.keywords.Common.CRLF;};
if (_globalcodes._settingsdata.ShowFirma==anywheresoftware.b4a.keywords.Common.True) { 
_s = _s+"Firma"+anywheresoftware.b4a.keywords.Common.CRLF;};
_s = _s+"Name"+anywheresoftware.b4a.keywords.Common.CRLF+"Street"+anywheresoftware.b4a.keywords.Common.CRLF+"Place"+anywheresoftware.b4a.keywords.Common.CRLF;
if (_globalcodes._settingsdata.ShowState==anywheresoftware.b4a.keywords.Common.True || _globalcodes._sortindex==6) { 
_s = _s+"State"+anywheresoftware.b4a.keywords.Common.CRLF;};
_s = _s+"Country"+anywheresoftware.b4a.keywords.Common.CRLF+"Telefon"+anywheresoftware.b4a.keywords.Common.CRLF+"EMail";
// Every row gets the height of this sample text at the user's text size. Rows are therefore
// uniform, and a row's top is simply its index times _maxh.
_maxh = _globalcodes._getlabelheightfromtextsize(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_panel1.getObject()))),_textsize,_s);
// The photo column is 12% of the longer screen side: 12%x in landscape, 12%y in portrait. On a
// 1080 x 2000 portrait screen that is 240 px.
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)) { 
_mindestbreite = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),ba);}
else {
_mindestbreite = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),ba);};
// The scroll position resets to the top after each rebuild.
_scrollviewcontacts.setScrollPosition((int) (0));
if (_globalcodes._settingsdata.ShowPhoto==anywheresoftware.b4a.keywords.Common.True) { 
// The group ID is bound as a parameter. The ORDER BY text is built only from the fixed strings
// above. The photo variant adds a Photo column through a subquery per contact.
_cursor1.setObject((android.database.Cursor)(_globalcodes._tpsql.ExecQuery2("SELECT Contact_ID, Group_ID, IDNr, Activ, Category, Priority, Firma, FirstName, LastName, Street, PLZ, Place, State, Country, TelNumber1, EMail, (SELECT Photo FROM Photos WHERE Contact_ID=Contacts.Contact_ID) AS Photo FROM Contacts"+_groupand+_ordertext,_groupargs)));
 }else {
_cursor1.setObject((android.database.Cursor)(_globalcodes._tpsql.ExecQuery2("SELECT Contact_ID, Group_ID, IDNr, Activ, Category, Priority, Firma, FirstName, LastName, Street, PLZ, Place, State, Country, TelNumber1, EMail FROM Contacts"+_groupand+_ordertext,_groupargs)));
 };
{
final int step114 = 1;
// With zero rows the limit is -1 and the loop body never runs, which leaves the "no contacts"
// status text.
final int limit114 = (int) (_cursor1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit114 ;_i = _i + step114 ) {
_cursor1.setPosition(_i);
_contactid = _cursor1.GetString("Contact_ID");
_condata = new contactsmodul._condatatyp();
_condata.Initialize();
_condata.ID = _contactid;
_condata.IDNr = _cursor1.GetString("IDNr");
_condata.Name = _cursor1.GetString("FirstName")+" "+_cursor1.GetString("LastName");
// The record is added at index _i, the same value later put into the label's tag.
_condatalist.Add((Object)(_condata));
// With ColorLines on, even rows are grey (238) and odd rows near-white (250): row 0 is grey and
// row 1 is near-white. _selectcontactrowlabel repeats this rule when it repaints rows.
if (_globalcodes._settingsdata.ColorLines==anywheresoftware.b4a.keywords.Common.True) { 
if (_i%2==1) { 
_bcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250));}
else {
_bcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (238),(int) (238),(int) (238));};
 }else {
_bcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250));
 };
if (_globalcodes._settingsdata.ShowPhoto==anywheresoftware.b4a.keywords.Common.True) { 
// The reused _photo wrapper is re-initialized for each row, which gives each row its own ImageView
// while the previous row's view stays in the panel. _link is handled the same way below.
_photo.Initialize(ba,"ClickContactPhoto");
_photo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_photo.setTag((Object)(_i));
 };
// Inactive contacts (Activ not 1) get grey text, and their name and e-mail colours further down
// use the muted branches.
if (_cursor1.GetInt("Activ")==1) { 
_active = (int) (1);
_textcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
 }else {
_active = (int) (0);
_textcolor = anywheresoftware.b4a.keywords.Common.Colors.Gray;
 };
_link.Initialize(ba,"ClickContactLabel");
_link.setColor(_bcolor);
_link.setTextColor(_textcolor);
_link.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_link.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_link.setTextSize((float) (_textsize));
_rsb.Initialize();
// {R}, {B} and {Color} mark the spans for relative size, style and color
if (_globalcodes._settingsdata.ShowIDNr==anywheresoftware.b4a.keywords.Common.True) { 
_s = _cursor1.GetString("IDNr");
_rs.Initialize(BA.ObjectToCharSequence("{R}{B}{Color} IDNr. "+_s+"{Color}{B}{R}\n"));
_rs.Color2(_textcolor,"{Color}");
_rs.Style2((int) (0),"{B}");
_rs.RelativeSize2((float) (1),"{R}");
_rsb.Append(BA.ObjectToCharSequence(_rs.getObject()));
 };
if (_globalcodes._settingsdata.ShowCategory==anywheresoftware.b4a.keywords.Common.True || _globalcodes._sortindex==2) { 
_s = _globalcodes._getcategorynamefromindex(ba,_cursor1.GetInt("Category"));
_rs.Initialize(BA.ObjectToCharSequence("{R}{B}{Color} Kategorie: "+_s+"{Color}{B}{R}\n"));
_rs.Color2(_textcolor,"{Color}");
_rs.Style2((int) (0),"{B}");
_rs.RelativeSize2((float) (1),"{R}");
_rsb.Append(BA.ObjectToCharSequence(_rs.getObject()));
 };
if (_globalcodes._settingsdata.ShowPriority==anywheresoftware.b4a.keywords.Common.True || _globalcodes._sortindex==3) { 
_s = _globalcodes._getprioritynamefromindex(ba,_cursor1.GetInt("Priority"));
_rs.Initialize(BA.ObjectToCharSequence("{R}{B}{Color} Priorität: "+_s+"{Color}{B}{R}\n"));
_rs.Color2(_textcolor,"{Color}");
_rs.Style2((int) (0),"{B}");
_rs.RelativeSize2((float) (1),"{R}");
_rsb.Append(BA.ObjectToCharSequence(_rs.getObject()));
 };
if (_globalcodes._settingsdata.ShowFirma==anywheresoftware.b4a.keywords.Common.True) { 
_s = _cursor1.GetString("Firma");
_rs.Initialize(BA.ObjectToCharSequence("{R}{B}{Color} "+_s+"{Color}{B}{R}\n"));
_rs.Color2(_textcolor,"{Color}");
_rs.Style2((int) (0),"{B}");
_rs.RelativeSize2((float) (1),"{R}");
_rsb.Append(BA.ObjectToCharSequence(_rs.getObject()));
 };
// The name is shown as "LastName, FirstName" at 1.2 times the size. Its colour depends on the
// active flag and on whether Priority equals 1.
_s = _cursor1.GetString("LastName");
_s = _s+", "+_cursor1.GetString("FirstName");
_rs.Initialize(BA.ObjectToCharSequence("{R}{B}{Color} "+_s+"{Color}{B}{R}\n"));
if (_active==1) { 
if (_cursor1.GetInt("Priority")==1) { 
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (183),(int) (28),(int) (28)),"{Color}");}
else {
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (1),(int) (87),(int) (155)),"{Color}");};
 }else {
if (_cursor1.GetInt("Priority")==1) { 
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (141),(int) (110),(int) (99)),"{Color}");
 }else {
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (96),(int) (125),(int) (139)),"{Color}");
 };
 };
_rs.Style2((int) (0),"{B}");
_rs.RelativeSize2((float) (1.2),"{R}");
_rsb.Append(BA.ObjectToCharSequence(_rs.getObject()));
_s = _cursor1.GetString("Street");
_rs.Initialize(BA.ObjectToCharSequence("{R}{B}{Color} "+_s+"{Color}{B}{R}\n"));
_rs.Color2(_textcolor,"{Color}");
_rs.Style2((int) (0),"{B}");
_rs.RelativeSize2((float) (1),"{R}");
_rsb.Append(BA.ObjectToCharSequence(_rs.getObject()));
_s = _cursor1.GetString("PLZ");
_s = _s+" "+_cursor1.GetString("Place");
_rs.Initialize(BA.ObjectToCharSequence("{R}{B}{Color} "+_s+"{Color}{B}{R}\n"));
_rs.Color2(_textcolor,"{Color}");
_rs.Style2((int) (0),"{B}");
_rs.RelativeSize2((float) (1),"{R}");
_rsb.Append(BA.ObjectToCharSequence(_rs.getObject()));
if (_globalcodes._settingsdata.ShowState==anywheresoftware.b4a.keywords.Common.True || _globalcodes._sortindex==6) { 
_s = _cursor1.GetString("State");
_rs.Initialize(BA.ObjectToCharSequence("{R}{B}{Color} "+_s+"{Color}{B}{R}\n"));
_rs.Color2(_textcolor,"{Color}");
_rs.Style2((int) (0),"{B}");
_rs.RelativeSize2((float) (1),"{R}");
_rsb.Append(BA.ObjectToCharSequence(_rs.getObject()));
 };
_s = _cursor1.GetString("Country");
_rs.Initialize(BA.ObjectToCharSequence("{R}{B}{Color} "+_s+"{Color}{B}{R}\n"));
_rs.Color2(_textcolor,"{Color}");
_rs.Style2((int) (0),"{B}");
_rs.RelativeSize2((float) (1),"{R}");
_rsb.Append(BA.ObjectToCharSequence(_rs.getObject()));
_s = _cursor1.GetString("TelNumber1");
// Only the "Telefon:" caption sits inside the {B} markers with style 1, so the caption is bold and
// the number after it is not.
_rs.Initialize(BA.ObjectToCharSequence("{R}{Color}{B} Telefon:{B} "+_s+"{Color}{R}\n"));
_rs.Color2(_textcolor,"{Color}");
_rs.Style2((int) (1),"{B}");
_rs.RelativeSize2((float) (1),"{R}");
_rsb.Append(BA.ObjectToCharSequence(_rs.getObject()));
_s = _cursor1.GetString("EMail");
// The last line has no trailing newline, so the label ends without an empty line.
_rs.Initialize(BA.ObjectToCharSequence("{R}{Color}{B} E-Mail:{B} "+_s+"{Color}{R}"));
if (_active==1) { 
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (27),(int) (94),(int) (32)),"{Color}");
 }else {
_rs.Color2(_textcolor,"{Color}");
 };
_rs.Style2((int) (1),"{B}");
_rs.RelativeSize2((float) (1),"{R}");
_rsb.Append(BA.ObjectToCharSequence(_rs.getObject()));
_link.setText(BA.ObjectToCharSequence(_rsb.getObject()));
// The row index in the tag lets tap handlers and selection methods find this contact in
// _condatalist.
_link.setTag((Object)(_i));
// Contacts without a group get an invisible bar in the row colour. If the group colour lookup
// throws, the row colour is used instead and the exception is recorded with setLastException.
if ((_cursor1.GetString("Group_ID")).equals("")) { 
_isgroup = anywheresoftware.b4a.keywords.Common.False;
_groupcolor = _bcolor;
 }else {
_isgroup = anywheresoftware.b4a.keywords.Common.True;
try {
_groupcolor = _globalcodes._getgroupcolorfromlist(ba,_cursor1.GetString("Group_ID"));
} catch (Exception e) {
ba.setLastException(e);_groupcolor = _bcolor;};
 };
// Group color bar; tag -1 keeps it out of the row selection
_groupbar = new anywheresoftware.b4a.objects.PanelWrapper();
_groupbar.Initialize(ba,"");
_groupbar.setColor(_groupcolor);
_groupbar.setTag((Object)(-1));
_groupbar.setVisible(_isgroup);
// With photos on, the photo background spans the photo column at the full row height minus 2 px.
// The photo is inset 6 px as a square, and the label fills the rest of the width. The 2 px missing
// from each row lets the scroll view's grey background show as a divider.
if (_globalcodes._settingsdata.ShowPhoto) { 
_photoback = new anywheresoftware.b4a.objects.PanelWrapper();
_photoback.Initialize(ba,"");
_photoback.setColor(_bcolor);
_photoback.setTag((Object)(_i));
_panel1.AddView((android.view.View)(_photoback.getObject()),(int) (0),(int) (_maxh*_i),_mindestbreite,_maxh-(int) (2));
_panel1.AddView((android.view.View)(_photo.getObject()),(int) (6),(int) (_maxh*_i+6),(int) (_mindestbreite-12),_mindestbreite-12);
_panel1.AddView((android.view.View)(_link.getObject()),_mindestbreite,(int) (_maxh*_i),_scrollviewcontacts.getWidth()-_mindestbreite,_maxh-(int) (2));
// The photo is added to the panel before it is loaded.
_globalcodes._loadphoto(ba,_contactid,_photo,anywheresoftware.b4a.keywords.Common.True);
// The bar under the photo fills the space left below it, at most 6 px. With a 300 px row and a 228
// px photo the space is 58 px, capped to 6. A gap of 20 px or less above the photo's bottom gives
// a thinner bar.
_colh = (int) (_maxh-_photo.getHeight()-14);
if (_colh>6) { 
_colh = (int) (6);};
_panel1.AddView((android.view.View)(_groupbar.getObject()),_photo.getLeft(),(int) (_photo.getTop()+_photo.getHeight()+6),_photo.getWidth(),_colh);
 }else {
// Without photos, the group bar is a 5 px strip at the row's left edge and the label starts 5 px
// in.
_panel1.AddView((android.view.View)(_groupbar.getObject()),(int) (0),(int) (_maxh*_i),(int) (5),_maxh-(int) (2));
_panel1.AddView((android.view.View)(_link.getObject()),(int) (5),(int) (_maxh*_i),_scrollviewcontacts.getWidth()-(int) (5),_maxh-(int) (2));
 };
 }
};
// The inner panel becomes as tall as all rows, so the scroll view can reach the last one. For
// example, 12 rows of 300 px give 3600 px.
_panel1.setHeight(_condatalist.getSize()*_maxh);
_cursor1.Close();
// The status line shows either the count, such as "12 Kontakte vorhanden", or the empty-list text.
if (_condatalist.getSize()==0) { 
_labelstatus.setText(BA.ObjectToCharSequence("Keine Kontakte vorhanden"));
 }else {
_labelstatus.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.BA.NumberToString(_condatalist.getSize())+" Kontakte vorhanden"));
 };
return "";
}
/**
 * Rebuilds the group column from globalcodes._grouplist, which must already be filled
 * (_reloadgroups and the delete path call _fillgrouplist first). Each group gets a square "GCP"
 * panel with a circle and a label, both tagged with the group's index.
 */
public String  _loadgroups() throws Exception{
de.selrelia.termplan.globalcodes._grouplistdata _grouplist = null;
anywheresoftware.b4a.objects.LabelWrapper _link = null;
anywheresoftware.b4a.objects.PanelWrapper _p3 = null;
anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
int _i = 0;
int _textsize = 0;
int _rowheight = 0;
int _barcolor = 0;
int _bcolor = 0;
_grouplist = new de.selrelia.termplan.globalcodes._grouplistdata();
_link = new anywheresoftware.b4a.objects.LabelWrapper();
_p3 = new anywheresoftware.b4a.objects.PanelWrapper();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_panel1 = _scrollviewgroups.getPanel();
_panel1.RemoveAllViews();
_textsize = _globalcodes._getsettingstextsize(ba);
// The row height is the measured height of one line of text at the user's text size plus 2 dip.
// The panel square and the label are both 2 px shorter than the row.
_rowheight = _globalcodes._getlabelheightfromtextsize(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_panel1.getObject()))),_textsize,"123")+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
_scrollviewgroups.setScrollPosition((int) (0));
{
final int step13 = 1;
final int limit13 = (int) (_globalcodes._grouplist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_grouplist = (de.selrelia.termplan.globalcodes._grouplistdata)(_globalcodes._grouplist.Get(_i));
if (_globalcodes._settingsdata.ColorLines==anywheresoftware.b4a.keywords.Common.True) { 
if (_i%2==1) { 
_bcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250));}
else {
_bcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (238),(int) (238),(int) (238));};
 }else {
_bcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250));
 };
_link.Initialize(ba,"ClickGroupLabel");
_link.setColor(_bcolor);
_link.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_link.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_link.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_link.setTextSize((float) (_textsize));
_link.setText(BA.ObjectToCharSequence(" "+_grouplist.Title));
_link.setTag((Object)(_i));
_p3.Initialize(ba,"GCP");
_p3.setColor(_bcolor);
_p3.setTag((Object)(_i));
_panel1.AddView((android.view.View)(_p3.getObject()),(int) (0),(int) (_rowheight*_i),_rowheight-2,_rowheight-2);
// The entry at index 0 has its circle drawn in the row colour, so it shows no coloured circle.
// Every other entry uses its group's Color, with the row colour as fallback if reading it throws.
if (_i==0) { 
_barcolor = _bcolor;}
else {
try {
_barcolor = _grouplist.Color;
} catch (Exception e138) {
ba.setLastException(e138);_barcolor = _bcolor;};};
_globalcodes._drawcircleinpanel(ba,_p3,_bcolor,_barcolor);
// The label starts right after the circle panel and takes the rest of the column width.
_panel1.AddView((android.view.View)(_link.getObject()),(int) (_rowheight-2),(int) (_rowheight*_i),(int) (_scrollviewgroups.getWidth()-_p3.getWidth()),_rowheight-2);
 }
};
// Sets the scrollable height to the number of groups times the row height.
_panel1.setHeight(_globalcodes._grouplist.getSize()*_rowheight);
return "";
}
public String  _panelsearch_click() throws Exception{
return "";
}
public String  _paneltop_click() throws Exception{
return "";
}
/**
 * Closes the contact popup menu and its dim panel together.
 */
public String  _pmenuhide() throws Exception{
_pmenu._hide();
_dpanel._hide();
return "";
}
/**
 * The dim panel is shown before the menu. Both are closed together by _pmenuhide or by a tap on
 * the dim area.
 */
public String  _pmenushow(String _title) throws Exception{
_dpanel._show();
_pmenu._show(_title,(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Handles the contact popup menu. Tags 1 to 5 map to cases 0 to 4: details, meetings, the
 * contact's appointments, its documents, and delete. Every action works on
 * globalcodes._activecontactid, which the long press set before opening the menu.
 */
public String  _popupmenu_click(Object _tag) throws Exception{
int _t = 0;
int _i = 0;

_t = (int)(BA.ObjectToNumber(_tag));
_pmenuhide();
switch (BA.switchObjectToInt(_t,(int)(1),(int)(2),(int)(3),(int)(4),(int)(5))) {
case 0: {
_details._show();
 break; }
case 1: {
_meetings._show();
 break; }
case 2: {
_contacttermine._show(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 3: {
_contactdocuments._show();
 break; }
case 4: {
_i = 0;
_i = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Alle Daten zu diesem Kontakt werden gelöscht!"),BA.ObjectToCharSequence("Entfernen"),"OK","Abbrechen","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba);
if (_i==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// After confirmation, the contact's rows are removed from Contacts, Photos, Meetings, Termine and
// Tasks one statement after another. The list is then rebuilt without the contact.
_globalcodes._tpsql.ExecNonQuery2("DELETE FROM Contacts WHERE Contact_ID=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_globalcodes._activecontactid}));
_globalcodes._tpsql.ExecNonQuery2("DELETE FROM Photos WHERE Contact_ID=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_globalcodes._activecontactid}));
_globalcodes._tpsql.ExecNonQuery2("DELETE FROM Meetings WHERE Contact_ID=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_globalcodes._activecontactid}));
_globalcodes._tpsql.ExecNonQuery2("DELETE FROM Termine WHERE Contact_ID=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_globalcodes._activecontactid}));
_globalcodes._tpsql.ExecNonQuery2("DELETE FROM Tasks WHERE Contact_ID=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_globalcodes._activecontactid}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Der Kontakt wurde gelöscht."),anywheresoftware.b4a.keywords.Common.False);
_loadcontacts();
 };
 break; }
}
;
return "";
}
/**
 * The chosen tag becomes the global sort index. That index decides both the ORDER BY clause and
 * whether the category, priority or state lines are forced into each row.
 */
public String  _popupsortmenu_click(Object _tag) throws Exception{
int _t = 0;

_t = (int)(BA.ObjectToNumber(_tag));
_sortmenuhide();
_globalcodes._sortindex = _t;
_loadcontacts();
return "";
}
/**
 * Rebuilds the contact list, then highlights the given contact and scrolls to it. An empty ID only
 * reloads.
 */
public String  _reloadcontacts(String _listid) throws Exception{
_loadcontacts();
if ((_listid).equals("") == false) { 
_selectcontactid(_listid);};
return "";
}
/**
 * The active contact ID is captured first and restored after refreshing the details and rebuilding
 * the list. The same contact is re-highlighted even if either call changes the global.
 */
public String  _reloaddetails() throws Exception{
String _s = "";
_s = _globalcodes._activecontactid;
_details._filllistviewdetails();
_loadcontacts();
_globalcodes._activecontactid = _s;
_selectcontactid(_globalcodes._activecontactid);
return "";
}
/**
 * Refreshes the global group list, rebuilds the group column and makes the given group active. It
 * then highlights that group, reloads the contacts filtered by it, and re-highlights the active
 * contact if it is in the new list.
 */
public String  _reloadgroups(String _id) throws Exception{
_globalcodes._fillgrouplist(ba);
_loadgroups();
_globalcodes._activegroupid = _id;
if ((_globalcodes._activegroupid).equals("") == false) { 
_selectgroupid(_globalcodes._activegroupid);};
_loadcontacts();
if ((_globalcodes._activecontactid).equals("") == false) { 
_selectcontactid(_globalcodes._activecontactid);};
return "";
}
/**
 * Reloads the meetings screen and reselects the given meeting there.
 */
public String  _reloadmeetings(String _id) throws Exception{
_meetings._loadmeetings();
_meetings._selectmeetingid(_id);
return "";
}
/**
 * A tap on the dimmed area closes the keyboard and the search bar without running the search.
 */
public String  _searchdimpanel_click() throws Exception{
_ime1.HideKeyboard(ba);
if (_panelsearch.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_panelsearch.setVisible(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Highlights the contact with the given ID and stores it as active. It checks every child view:
 * labels through their tag into _condatalist, and panels whose tag is above -1, which are the
 * photo backgrounds. Other rows are not repainted, so it relies on a fresh _loadcontacts or on
 * colours already being reset. An empty ID does nothing.
 */
public String  _selectcontactid(String _id) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
int _numofviews = 0;
int _i = 0;
int _posi = 0;
int _pid = 0;
int _toplabel = 0;
anywheresoftware.b4a.objects.LabelWrapper _link = null;
contactsmodul._condatatyp _condata = null;
anywheresoftware.b4a.objects.PanelWrapper _ph = null;
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_condata = new contactsmodul._condatatyp();
if ((_id).equals("") == false) { 
_panel1 = _scrollviewcontacts.getPanel();
_numofviews = (int) (_panel1.getNumberOfViews()-1);
_i = 0;
_posi = -1;
_toplabel = 0;
_pid = 0;
{
final int step16 = 1;
final int limit16 = _numofviews;
_i = (int) (0) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
// Photo ImageViews are neither TextViews nor ViewGroups, so both branches skip them.
if ((_panel1.GetView(_i).getObjectOrNull() instanceof android.widget.TextView)) { 
_link = new anywheresoftware.b4a.objects.LabelWrapper();
_link.setObject((android.widget.TextView)(_panel1.GetView(_i).getObject()));
_pid = (int)(BA.ObjectToNumber(_link.getTag()));
_condata = (contactsmodul._condatatyp)(_condatalist.Get(_pid));
if ((_id).equals(_condata.ID)) { 
_toplabel = _link.getTop();
_globalcodes._activecontactid = _condata.ID;
_link.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (235),(int) (135)));
_posi = _i;
 };
 }else if((_panel1.GetView(_i).getObjectOrNull() instanceof android.view.ViewGroup)) { 
_ph = new anywheresoftware.b4a.objects.PanelWrapper();
_ph.setObject((android.view.ViewGroup)(_panel1.GetView(_i).getObject()));
// Group bars carry tag -1 and are skipped here, so their group colour is never replaced by the
// highlight.
if (BA.ObjectToNumber(_ph.getTag())>-1.0) { 
_pid = (int)(BA.ObjectToNumber(_ph.getTag()));
_condata = (contactsmodul._condatatyp)(_condatalist.Get(_pid));
if ((_id).equals(_condata.ID)) { 
_globalcodes._activecontactid = _condata.ID;
_ph.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (235),(int) (135)));
 };
 };
 }
 }
};
// _posi is the child index of the matching label. With photos on, each row adds its group bar
// after its label, so a label is never the last child and the list scrolls to the label's top.
// Without photos, the last row's label is the last child, so the list is scrolled fully to the
// bottom after DoEvents lets pending layout work run.
if (_posi>-1) { 
if (_posi<_numofviews) { 
_scrollviewcontacts.setScrollPosition(_toplabel);}
else {
anywheresoftware.b4a.keywords.Common.DoEvents();
_scrollviewcontacts.FullScroll(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
return "";
}
/**
 * Repaints the contact rows by row index: the row whose tag equals _id is highlighted, and every
 * other row gets its normal shading again. This also removes an earlier selection or search
 * highlight. Labels and photo backgrounds are handled; photos and group bars are left alone.
 */
public String  _selectcontactrowlabel(int _id) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _l1 = null;
anywheresoftware.b4a.objects.PanelWrapper _l2 = null;
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
_i = 0;
_l1 = new anywheresoftware.b4a.objects.LabelWrapper();
_l2 = new anywheresoftware.b4a.objects.PanelWrapper();
_p1 = _scrollviewcontacts.getPanel();
{
final int step5 = 1;
final int limit5 = (int) (_p1.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
if ((_p1.GetView(_i).getObjectOrNull() instanceof android.widget.TextView) && anywheresoftware.b4a.keywords.Common.Not(_p1.GetView(_i).getObjectOrNull() instanceof android.widget.ImageView) && anywheresoftware.b4a.keywords.Common.Not(_p1.GetView(_i).getObjectOrNull() instanceof android.view.ViewGroup)) { 
_l1.setObject((android.widget.TextView)(_p1.GetView(_i).getObject()));
// The tags were stored as boxed ints, so comparing with the boxed _id matches by value.
if ((_l1.getTag()).equals((Object)(_id))) { 
_l1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (235),(int) (135)));
 }else {
if (_globalcodes._settingsdata.ColorLines==anywheresoftware.b4a.keywords.Common.True) { 
// The same parity rule as in _loadcontacts. With ColorLines on, selecting row 3 paints it yellow,
// makes row 2 grey and row 4 grey, while odd rows such as 1 and 5 are near-white.
if (BA.ObjectToNumber(_l1.getTag())%2==1) { 
_l1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));}
else {
_l1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (238),(int) (238),(int) (238)));};
 }else {
_l1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
 };
 };
 }else if((_p1.GetView(_i).getObjectOrNull() instanceof android.view.ViewGroup) && anywheresoftware.b4a.keywords.Common.Not(_p1.GetView(_i).getObjectOrNull() instanceof android.widget.ImageView) && anywheresoftware.b4a.keywords.Common.Not(_p1.GetView(_i).getObjectOrNull() instanceof android.widget.TextView)) { 
_l2.setObject((android.view.ViewGroup)(_p1.GetView(_i).getObject()));
// Only photo backgrounds reach this branch with a non-negative tag. Group bars (tag -1) keep their
// colour.
if (BA.ObjectToNumber(_l2.getTag())>-1.0) { 
if ((_l2.getTag()).equals((Object)(_id))) { 
_l2.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (235),(int) (135)));
 }else {
if (_globalcodes._settingsdata.ColorLines==anywheresoftware.b4a.keywords.Common.True) { 
if (BA.ObjectToNumber(_l2.getTag())%2==1) { 
_l2.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));}
else {
_l2.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (238),(int) (238),(int) (238)));};
 }else {
_l2.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
 };
 };
 };
 };
 }
};
return "";
}
/**
 * Highlights the group with the given ID and makes it the active group. The matching label turns
 * yellow and its circle panel is redrawn on a yellow background. Other rows are not repainted.
 * Scrolling follows the same last-child rule as _selectcontactid.
 */
public String  _selectgroupid(String _id) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
int _numofviews = 0;
int _i = 0;
int _posi = 0;
int _pid = 0;
int _toplabel = 0;
anywheresoftware.b4a.objects.LabelWrapper _link = null;
de.selrelia.termplan.globalcodes._grouplistdata _grouplist = null;
anywheresoftware.b4a.objects.PanelWrapper _ph = null;
int _bcolor = 0;
int _barcolor = 0;
if ((_id).equals("") == false) { 
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_grouplist = new de.selrelia.termplan.globalcodes._grouplistdata();
_panel1 = _scrollviewgroups.getPanel();
_numofviews = (int) (_panel1.getNumberOfViews()-1);
_i = 0;
_posi = -1;
_toplabel = 0;
_pid = 0;
{
final int step20 = 1;
final int limit20 = _numofviews;
_i = (int) (0) ;
for (;_i <= limit20 ;_i = _i + step20 ) {
if ((_panel1.GetView(_i).getObjectOrNull() instanceof android.widget.TextView) && anywheresoftware.b4a.keywords.Common.Not(_panel1.GetView(_i).getObjectOrNull() instanceof android.view.ViewGroup)) { 
_link = new anywheresoftware.b4a.objects.LabelWrapper();
_link.setObject((android.widget.TextView)(_panel1.GetView(_i).getObject()));
_pid = (int)(BA.ObjectToNumber(_link.getTag()));
_grouplist = (de.selrelia.termplan.globalcodes._grouplistdata)(_globalcodes._grouplist.Get(_pid));
if ((_id).equals(_grouplist.ID)) { 
_globalcodes._activegroupid = _grouplist.ID;
_link.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (235),(int) (135)));
_toplabel = _link.getTop();
_posi = _i;
 };
 }else if((_panel1.GetView(_i).getObjectOrNull() instanceof android.view.ViewGroup) && anywheresoftware.b4a.keywords.Common.Not(_panel1.GetView(_i).getObjectOrNull() instanceof android.widget.TextView)) { 
_ph = new anywheresoftware.b4a.objects.PanelWrapper();
_ph.setObject((android.view.ViewGroup)(_panel1.GetView(_i).getObject()));
_pid = (int)(BA.ObjectToNumber(_ph.getTag()));
_grouplist = (de.selrelia.termplan.globalcodes._grouplistdata)(_globalcodes._grouplist.Get(_pid));
if ((_id).equals(_grouplist.ID)) { 
_bcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (235),(int) (135));
_barcolor = 0;
// The first group (tag 0) gets its circle in the highlight colour itself, just as _loadgroups
// draws it in the row colour, so it never shows a group colour.
if ((_ph.getTag()).equals((Object)(0))) { 
_barcolor = _bcolor;}
else {
try {
_barcolor = _grouplist.Color;
} catch (Exception e41) {
ba.setLastException(e41);_barcolor = _bcolor;};};
_globalcodes._drawcircleinpanel(ba,_ph,_bcolor,_barcolor);
 };
 };
 }
};
if (_posi>-1) { 
if (_posi<_numofviews) { 
_scrollviewgroups.setScrollPosition(_toplabel);}
else {
anywheresoftware.b4a.keywords.Common.DoEvents();
_scrollviewgroups.FullScroll(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
return "";
}
/**
 * Repaints every group row by index: the row whose tag equals _id is highlighted and the rest get
 * their alternating shading. Each circle is redrawn with the new row colour and its group's Color,
 * and the first group's circle uses the row colour.
 */
public String  _selectgrouprowlabel(int _id) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _l1 = null;
anywheresoftware.b4a.objects.PanelWrapper _l2 = null;
de.selrelia.termplan.globalcodes._grouplistdata _grouplist = null;
int _bcolor = 0;
int _barcolor = 0;
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
_i = 0;
_l1 = new anywheresoftware.b4a.objects.LabelWrapper();
_l2 = new anywheresoftware.b4a.objects.PanelWrapper();
_p1 = _scrollviewgroups.getPanel();
{
final int step5 = 1;
final int limit5 = (int) (_p1.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
if ((_p1.GetView(_i).getObjectOrNull() instanceof android.widget.TextView) && anywheresoftware.b4a.keywords.Common.Not(_p1.GetView(_i).getObjectOrNull() instanceof android.view.ViewGroup)) { 
_l1.setObject((android.widget.TextView)(_p1.GetView(_i).getObject()));
if ((_l1.getTag()).equals((Object)(_id))) { 
_l1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (235),(int) (135)));
 }else {
if (_globalcodes._settingsdata.ColorLines==anywheresoftware.b4a.keywords.Common.True) { 
if (BA.ObjectToNumber(_l1.getTag())%2==1) { 
_l1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));}
else {
_l1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (238),(int) (238),(int) (238)));};
 }else {
_l1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
 };
 };
 }else if((_p1.GetView(_i).getObjectOrNull() instanceof android.view.ViewGroup) && anywheresoftware.b4a.keywords.Common.Not(_p1.GetView(_i).getObjectOrNull() instanceof android.widget.TextView)) { 
_grouplist = new de.selrelia.termplan.globalcodes._grouplistdata();
_l2.setObject((android.view.ViewGroup)(_p1.GetView(_i).getObject()));
// The panel's tag indexes globalcodes._grouplist, so that list must still match the rows drawn by
// the last _loadgroups.
_grouplist = (de.selrelia.termplan.globalcodes._grouplistdata)(_globalcodes._grouplist.Get((int)(BA.ObjectToNumber(_l2.getTag()))));
if ((_l2.getTag()).equals((Object)(_id))) { 
_bcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (235),(int) (135));
 }else {
if (_globalcodes._settingsdata.ColorLines==anywheresoftware.b4a.keywords.Common.True) { 
if (BA.ObjectToNumber(_l2.getTag())%2==1) { 
_bcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250));}
else {
_bcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (238),(int) (238),(int) (238));};
 }else {
_bcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250));
 };
 };
_barcolor = 0;
if ((_l2.getTag()).equals((Object)(0))) { 
_barcolor = _bcolor;}
else {
try {
_barcolor = _grouplist.Color;
} catch (Exception e39) {
ba.setLastException(e39);_barcolor = _bcolor;};};
_globalcodes._drawcircleinpanel(ba,_l2,_bcolor,_barcolor);
 };
 }
};
return "";
}
/**
 * Does nothing if the screen is already visible. Otherwise the views are rebuilt in order: groups,
 * the active group's highlight, contacts filtered by that group, then the active contact's
 * highlight. Only then is the panel made visible and faded in, because _hide's animation end
 * removed the contact views.
 */
public String  _show() throws Exception{
if (_isvisible()==anywheresoftware.b4a.keywords.Common.False) { 
_panelcontacts.BringToFront();
_labeltitle.setText(BA.ObjectToCharSequence("Kontakte"));
_loadgroups();
_selectgroupid(_globalcodes._activegroupid);
_loadcontacts();
if ((_globalcodes._activecontactid).equals("") == false) { 
_selectcontactid(_globalcodes._activecontactid);};
_panelcontacts.setVisible(anywheresoftware.b4a.keywords.Common.True);
_ainanimation.Start((android.view.View)(_panelcontacts.getObject()));
 };
return "";
}
public String  _sortmenuhide() throws Exception{
_sortmenu._hide();
_dpanel._hide();
return "";
}
/**
 * Rebuilds the sort menu each time it opens, so the bullet marks the current
 * globalcodes._sortindex. The other entries get two spaces in place of the bullet. The menu is up
 * to 250 dip wide, at most 80% of the screen, and sits at the right edge just below the toolbar.
 */
public String  _sortmenushow() throws Exception{
int _w = 0;
_w = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250));
if (_w>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba)) { 
_w = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba);};
_sortmenu._clear();
// The active sort order is marked with a bullet
if (_globalcodes._sortindex==0) { 
_sortmenu._additem("• Keine",(int) (0));
 }else {
_sortmenu._additem("  Keine",(int) (0));
 };
if (_globalcodes._sortindex==1) { 
_sortmenu._additem("• Nach IDNr.",(int) (1));
 }else {
_sortmenu._additem("  Nach IDNr.",(int) (1));
 };
if (_globalcodes._sortindex==2) { 
_sortmenu._additem("• Nach Kategorie",(int) (2));
 }else {
_sortmenu._additem("  Nach Kategorie",(int) (2));
 };
if (_globalcodes._sortindex==3) { 
_sortmenu._additem("• Nach Priorität",(int) (3));
 }else {
_sortmenu._additem("  Nach Priorität",(int) (3));
 };
if (_globalcodes._sortindex==4) { 
_sortmenu._additem("• Nach Nachname",(int) (4));
 }else {
_sortmenu._additem("  Nach Nachname",(int) (4));
 };
if (_globalcodes._sortindex==5) { 
_sortmenu._additem("• Nach Ort",(int) (5));
 }else {
_sortmenu._additem("  Nach Ort",(int) (5));
 };
if (_globalcodes._sortindex==6) { 
_sortmenu._additem("• Nach Bundesland",(int) (6));
 }else {
_sortmenu._additem("  Nach Bundesland",(int) (6));
 };
_dpanel._show();
_sortmenu._show("Sortieren",_globalcodes._toobarheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_w,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Stores the sender so Sender(ba) in the click handlers can return the tapped view. Every sub name
 * is reported as not found here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Per-row contact record kept in _condatalist. It holds the Contact_ID, the IDNr and the "First
 * Last" name used as the popup menu title.
 */
public static class _condatatyp{
public boolean IsInitialized;
public String ID;
public String IDNr;
public String Name;
/**
 * Sets all strings to empty rather than null, and marks the record initialized.
 */
public void Initialize() {
IsInitialized = true;
ID = "";
IDNr = "";
Name = "";
}
@Override
		public String toString() {
			// Delegates to BA.TypeToString for a readable dump of the fields.
			return BA.TypeToString(this, false);
		}}
}
