/*
 * Wraps a CameraW inside a given panel and forwards its two events to subs of a target module,
 * named with the caller's event prefix. _initialize must run first. It creates the globals, then
 * opens the camera under the event name "Camera", whose Ready and PictureTaken events arrive in
 * _camera_ready and _camera_picturetaken. Preview size and JPEG quality are only stored until
 * _commitparameters hands them to the camera.
 */
package de.selrelia.termplan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Camera shown in a panel. Once the camera is open the owner's <eventname>_Ready(Success) runs;
 * after _takepicture its <eventname>_PictureTaken(Data) gets the JPEG bytes. Parameters set with
 * the _set subs take effect with _commitparameters.
 */
public class cameraexclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first innerInitialize fills it from this class's subs, and
     * later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only once per instance, so calling _initialize again keeps the same
        // context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "de.selrelia.termplan.cameraexclass");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Resets the globals on every call, so a second _initialize also gets a new CameraW and
        // default parameters before it sets target and event.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", de.selrelia.termplan.cameraexclass.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.CameraW _cam = null;
public Object _target = null;
public String _event = "";
public int _previewwidth = 0;
public int _previewheight = 0;
public int _jpegquality = 0;

public String  _class_globals() throws Exception{
_cam = new anywheresoftware.b4a.objects.CameraW();
_target = new Object();
_event = "";
// Defaults that _commitparameters sends when no setter ran: a 640x480 preview and quality 90.
_previewwidth = (int) (640);
_previewheight = (int) (480);
_jpegquality = (int) (90);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _panel,boolean _frontcamera,Object _targetmodule,String _eventname) throws Exception{
innerInitialize(_ba);
_target = _targetmodule;
_event = _eventname;
// The event name "Camera" is what routes the camera's Ready and PictureTaken events to
// _camera_ready and _camera_picturetaken below.
_cam.Initialize(ba,"Camera",(android.view.ViewGroup)(_panel.getObject()),_frontcamera);
return "";
}
public String  _camera_ready(boolean _success) throws Exception{
// The owner's sub is optional: without it the result is dropped. With event "cam" the call goes to
// cam_Ready.
if (__c.SubExists(ba,_target,_event+"_Ready")) { 
__c.CallSubNew2(ba,_target,_event+"_Ready",(Object)(_success));};
return "";
}
public String  _camera_picturetaken(byte[] _data) throws Exception{
if (__c.SubExists(ba,_target,_event+"_PictureTaken")) { 
__c.CallSubNew2(ba,_target,_event+"_PictureTaken",(Object)(_data));};
return "";
}
public String  _setjpegquality(int _quality) throws Exception{
_jpegquality = _quality;
return "";
}
public String  _setpreviewsize(int _width,int _height) throws Exception{
_previewwidth = _width;
_previewheight = _height;
return "";
}
/**
 * The camera has a fixed focus, so there is no focus mode to set.
 */
public String  _setcontinuousautofocus() throws Exception{
return "";
}
public String  _commitparameters() throws Exception{
// All three stored values go in one call; until this runs, the setters change nothing on the
// camera.
_cam.SetParameters(_previewwidth,_previewheight,_jpegquality);
return "";
}
public String  _startpreview() throws Exception{
_cam.StartPreview();
return "";
}
public String  _takepicture() throws Exception{
_cam.TakePicture();
return "";
}
public String  _release() throws Exception{
_cam.Release();
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Keeps the sender for Sender and returns SubNotFound for every name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
