/*
 * Provides a dimming overlay: a semi-transparent black panel placed on an activity that fades in
 * and out over 200 ms. Initialize must run before anything else, since it creates the runtime
 * context, resets the fields, and sets up the panel and both alpha animations. Show fades in only
 * when hidden, and hide fades out only when visible. Releasing a touch on the panel calls the
 * owner module's optional click sub and then hides the panel.
 */
package de.selrelia.termplan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class dimpanel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Setup runs once per instance; the static sub table is loaded by the first instance and
        // reused by later ones.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "de.selrelia.termplan.dimpanel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        
        // Both branches run _class_globals, which replaces every field with a fresh object before
        // initialize fills them.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", de.selrelia.termplan.dimpanel.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _adimpanel = null;
public Object _amodule = null;
public String _aeventname = "";
public anywheresoftware.b4a.objects.AnimationWrapper _ainanimation = null;
public anywheresoftware.b4a.objects.AnimationWrapper _aoutanimation = null;
public b4a.example.dateutils _dateutils = null;
public de.selrelia.termplan.main _main = null;
public de.selrelia.termplan.globalcodes _globalcodes = null;
public de.selrelia.termplan.holidays _holidays = null;
public de.selrelia.termplan.starter _starter = null;
public String  _adimpanel_touch(int _action,float _x,float _y) throws Exception{
// Only a finger release reacts; down and move are ignored. The callback name is built from the
// event name, so "Dim" calls Dim_Click, and nothing is called if that sub does not exist.
if (_action==_adimpanel.ACTION_UP) { 
if (__c.SubExists(ba,_amodule,_aeventname+"_Click")) { 
__c.CallSubNew(ba,_amodule,_aeventname+"_Click");
};
_hide();
 };
return "";
}
public String  _aoutanimation_animationend() throws Exception{
// Hide only starts the fade, so the panel stays visible, and isVisible stays true, until this end
// event fires.
_adimpanel.setVisible(__c.False);
return "";
}
public String  _class_globals() throws Exception{
_adimpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_amodule = new Object();
_aeventname = "";
_ainanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_aoutanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
return "";
}
public String  _hide() throws Exception{
if (_isvisible()) { 
_aoutanimation.Start((android.view.View)(_adimpanel.getObject()));
 };
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _formactivity,Object _eventmodule,String _eventname,int _atop,int _awidth) throws Exception{
innerInitialize(_ba);
_amodule = _eventmodule;
_aeventname = _eventname;
_adimpanel.Initialize(ba,"aDimPanel");
_ainanimation.InitializeAlpha(ba,"aInAnimation",(float) (0),(float) (1));
_ainanimation.setDuration((long) (200));
_ainanimation.setRepeatCount((int) (0));
_aoutanimation.InitializeAlpha(ba,"aOutAnimation",(float) (1),(float) (0));
_aoutanimation.setDuration((long) (200));
_aoutanimation.setRepeatCount((int) (0));
 // the dim panel covers the activity from ATop down to the bottom of the screen
_formactivity.AddView((android.view.View)(_adimpanel.getObject()),(int) (0),_atop,_awidth,__c.PerYToCurrent((float) (100),ba)-_atop);
// An alpha of 150 out of 255 makes the black about 59% opaque.
_adimpanel.setColor(__c.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
_adimpanel.setVisible(__c.False);
return "";
}
public boolean  _isvisible() throws Exception{
return _adimpanel.getVisible();
}
public String  _show() throws Exception{
if ((__c.Not(_isvisible()))) { 
// This raises the panel above any views added after it.
_adimpanel.BringToFront();
_adimpanel.setVisible(__c.True);
_ainanimation.Start((android.view.View)(_adimpanel.getObject()));
 };
return "";
}
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// No sub names are resolved here, so every call returns SubNotFound after storing the sender.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
