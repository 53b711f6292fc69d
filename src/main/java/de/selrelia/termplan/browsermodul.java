/*
 * Shows a full-screen browser overlay on top of a parent activity. _initialize builds the overlay
 * and leaves it hidden: a panel with a toolbar holding a back button and a title label, and a web
 * view below the toolbar. _show fades the panel in with a title and either a URL or asset file, or
 * raw HTML. The back button or _hide fades it out. The toolbar height and text size come from
 * globalcodes, and _hide also resets globalcodes._laststartsite to 0. innerInitialize must run
 * before any view is set up, because it creates the BA and the wrapper objects.
 */
package de.selrelia.termplan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class browsermodul extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share one sub table, loaded by reflection only on the first
     * initialization.
     */
    private static HashMap<String, Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance, so repeated initialization reuses it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "de.selrelia.termplan.browsermodul");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // In shell mode the globals are set up by a direct reflective call instead of an event
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", browsermodul.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webviewbrowser = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelbrowser = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelbrowsertop = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonbrowserback = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelbrowsertitle = null;
public anywheresoftware.b4a.objects.AnimationWrapper _ainanimation = null;
public anywheresoftware.b4a.objects.AnimationWrapper _aoutanimation = null;
public b4a.example.dateutils _dateutils = null;
public de.selrelia.termplan.main _main = null;
public de.selrelia.termplan.globalcodes _globalcodes = null;
public de.selrelia.termplan.holidays _holidays = null;
public de.selrelia.termplan.starter _starter = null;
/**
 * The panel becomes invisible only when the fade-out ends. For those 200 ms _isvisible still
 * returns true, so a _show call in that window does nothing.
 */
public String  _aoutanimation_animationend() throws Exception{
_panelbrowser.setVisible(__c.False);
return "";
}
public String  _buttonbrowserback_click() throws Exception{
_hide();
return "";
}
/**
 * Creates fresh wrapper objects. These must exist before the Initialize calls in _initialize,
 * which is why _initialize calls innerInitialize first.
 */
public String  _class_globals() throws Exception{
_webviewbrowser = new anywheresoftware.b4a.objects.WebViewWrapper();
_panelbrowser = new anywheresoftware.b4a.objects.PanelWrapper();
_panelbrowsertop = new anywheresoftware.b4a.objects.PanelWrapper();
_buttonbrowserback = new anywheresoftware.b4a.objects.ButtonWrapper();
_labelbrowsertitle = new anywheresoftware.b4a.objects.LabelWrapper();
_ainanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_aoutanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
return "";
}
public String  _hide() throws Exception{
// The guard keeps repeated _hide calls from restarting the fade-out on a panel that is already
// hidden.
if (_isvisible()) { 
_aoutanimation.Start((android.view.View)(_panelbrowser.getObject()));
globalcodes._laststartsite = 0;
 };
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _parent,Object _module,String _eventname,int _top,int _width) throws Exception{
innerInitialize(_ba);
_webviewbrowser.Initialize(ba,"WebViewBrowser");
_panelbrowser.Initialize(ba,"PanelBrowser");
_panelbrowsertop.Initialize(ba,"PanelBrowserTop");
_buttonbrowserback.Initialize(ba,"ButtonBrowserBack");
_labelbrowsertitle.Initialize(ba,"LabelBrowserTitle");
// Fades alpha from 0 to 1 over 200 ms and plays once; the out animation below does the reverse.
_ainanimation.InitializeAlpha(ba,"aInAnimation",(float) (0),(float) (1));
_ainanimation.setDuration((long) (200));
_ainanimation.setRepeatCount((int) (0));
_aoutanimation.InitializeAlpha(ba,"aOutAnimation",(float) (1),(float) (0));
_aoutanimation.setDuration((long) (200));
_aoutanimation.setRepeatCount((int) (0));
_parent.AddView((android.view.View)(_panelbrowser.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_panelbrowser.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_panelbrowser.AddView((android.view.View)(_panelbrowsertop.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),globalcodes._toobarheight);
_panelbrowsertop.setColor(__c.Colors.RGB((int) (61),(int) (107),(int) (156)));
// The web view starts under the toolbar and fills the remaining height. For example, an 800 px
// screen with a 56 px toolbar gives a view 744 px tall at y = 56.
_panelbrowser.AddView((android.view.View)(_webviewbrowser.getObject()),(int) (0),globalcodes._toobarheight,__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)-globalcodes._toobarheight));
_webviewbrowser.setColor(__c.Colors.White);
globalcodes._setbuttonimages(ba,_buttonbrowserback,"back.png","back_press.png");
_panelbrowsertop.AddView((android.view.View)(_buttonbrowserback.getObject()),(int) (0),(int) (0),globalcodes._toobarheight,globalcodes._toobarheight);
_buttonbrowserback.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttonbrowserback.setTypeface(__c.Typeface.SANS_SERIF);
_buttonbrowserback.setTextSize((float) (14));
_buttonbrowserback.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_buttonbrowserback.setText(BA.ObjectToCharSequence(""));
// The label starts 1% of the width to the right of the square back button and is 98% of the width
// minus the toolbar height. For example, width 1000 with a 56 px toolbar gives left 66 and width
// 924, ending at 990 and leaving a 1% right margin.
_panelbrowsertop.AddView((android.view.View)(_labelbrowsertitle.getObject()),(int) (globalcodes._toobarheight+__c.PerXToCurrent((float) (1),ba)),(int) (0),(int) (__c.PerXToCurrent((float) (98),ba)-globalcodes._toobarheight),globalcodes._toobarheight);
_labelbrowsertitle.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelbrowsertitle.setTypeface(__c.Typeface.SANS_SERIF);
_labelbrowsertitle.setTextSize(globalcodes._toobartextsize);
_labelbrowsertitle.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_labelbrowsertitle.setText(BA.ObjectToCharSequence("Notizen"));
// Starting hidden lets the first _show pass its visibility check.
_panelbrowser.setVisible(__c.False);
return "";
}
public boolean  _isvisible() throws Exception{
return _panelbrowser.getVisible();
}
public String  _loadhtmltext(String _html) throws Exception{
_webviewbrowser.LoadHtml(_html);
return "";
}
public String  _loadwebsite(String _url) throws Exception{
if ((_url.startsWith("http://")) || (_url.startsWith("https://"))) { 
_webviewbrowser.LoadUrl(_url);
 }else {
// Anything that is not a web address is read as an HTML file from the assets
String _html = __c.File.ReadString(__c.File.getDirAssets(),_url);
_webviewbrowser.LoadHtml(_html);
 };
return "";
}
public String  _panelbrowsertop_click() throws Exception{
return "";
}
public String  _show(String _title,String _url,String _html) throws Exception{
// While the panel is visible, _show changes neither the title nor the content.
if (_isvisible()==__c.False) { 
_panelbrowser.BringToFront();
_labelbrowsertitle.setText(BA.ObjectToCharSequence(_title));
// A blank or whitespace-only URL selects the HTML text instead. The URL must not be null, because
// trim is called on it.
if ((_url.trim()).equals("") == false) { 
_loadwebsite(_url);
 }else {
_loadhtmltext(_html);
 };
// The panel is made visible before the fade-in starts, so the animation has a visible view to act
// on.
_panelbrowser.setVisible(__c.True);
_ainanimation.Start((android.view.View)(_panelbrowser.getObject()));
 };
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored, and then SubNotFound is returned for every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
