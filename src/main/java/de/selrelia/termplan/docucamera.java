/*
 * A camera overlay that shows a preview, takes one picture on tap, saves it as a JPEG in a given
 * folder and then closes. initialize builds the views and fade animations and leaves the overlay
 * hidden. show starts the camera through the docucam helper, whose Ready and PictureTaken events
 * come back to docucam_ready and docucam_picturetaken. Saving tells main through DocumentsUpdate
 * and then calls hide, which fades out and releases the camera; only the end of the fade-out makes
 * the panel invisible. The _cantakepicture flag is set by show and cleared after one capture or a
 * failed open, so each show gives at most one picture.
 */
package de.selrelia.termplan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class docucamera extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one sub table, filled by the first instance that
     * initializes.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA on the first call only, then runs class_globals, which replaces every field
     * with a fresh object; initialize calls this before setting any field, so its own values are
     * not overwritten.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "de.selrelia.termplan.docucamera");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", de.selrelia.termplan.docucamera.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created by class_globals but only initialized in show, with this class as its event target under
 * the prefix "DocuCam".
 */
public de.selrelia.termplan.cameraexclass _docucam = null;
public String _docufolder = "";
public anywheresoftware.b4a.objects.PanelWrapper _paneltop = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonback = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _camerapanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _cameraview = null;
public Object _amodule = null;
public String _aeventname = "";
public int _camwidth = 0;
public int _camheight = 0;
public boolean _cantakepicture = false;
public anywheresoftware.b4a.objects.AnimationWrapper _ainanimation = null;
public anywheresoftware.b4a.objects.AnimationWrapper _aoutanimation = null;
public b4a.example.dateutils _dateutils = null;
public de.selrelia.termplan.main _main = null;
public de.selrelia.termplan.globalcodes _globalcodes = null;
public de.selrelia.termplan.holidays _holidays = null;
public de.selrelia.termplan.starter _starter = null;
/**
 * Runs when the 200 ms fade-in has finished, so the hint appears once the preview is fully shown.
 */
public String  _ainanimation_animationend() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Für Aufnahme auf Vorschau tippen"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The panel becomes invisible only here, so isvisible stays true while the fade-out runs and show
 * does nothing until it ends.
 */
public String  _aoutanimation_animationend() throws Exception{
_camerapanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _buttonback_click() throws Exception{
_hide();
return "";
}
public String  _camerapanel_touch(int _action,float _x,float _y) throws Exception{
// 1 = touch action "up"
if (_action==1) { 
// The owner's event name gets "_Click" appended, e.g. "Docu" gives "Docu_Click"; nothing is raised
// if the owner has no such sub.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_amodule,_aeventname+"_Click")) {
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_amodule,_aeventname+"_Click");
};
_hide();
};
return "";
}
public String  _cameraview_click() throws Exception{
// The flag is cleared before takepicture, so further taps during the save are ignored until the
// next show.
if (_cantakepicture) {
_cantakepicture = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Aufnahme wird gespeichert"),anywheresoftware.b4a.keywords.Common.False);
_docucam._takepicture();
};
return "";
}
/**
 * Called from innerInitialize; the new wrappers are not yet initialized, so initialize must run
 * before show or hide.
 */
public String  _class_globals() throws Exception{
_docucam = new de.selrelia.termplan.cameraexclass();
_docufolder = "";
_paneltop = new anywheresoftware.b4a.objects.PanelWrapper();
_buttonback = new anywheresoftware.b4a.objects.ButtonWrapper();
_labeltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_camerapanel = new anywheresoftware.b4a.objects.PanelWrapper();
_cameraview = new anywheresoftware.b4a.objects.PanelWrapper();
_amodule = new Object();
_aeventname = "";
_camwidth = 0;
_camheight = 0;
_cantakepicture = false;
_ainanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_aoutanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
return "";
}
public String  _docucam_picturetaken(byte[] _data) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _is = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm = null;
String _oldformat = "";
String _filename = "";
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
// The preview is restarted at once, before the bytes are decoded and written.
_docucam._startpreview();
_is = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_is.InitializeFromBytesArray(_data,(int) (0),_data.length);
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bm.Initialize2((java.io.InputStream)(_is.getObject()));
// The date format is shared by the whole process, so it is saved here and restored right after the
// name is built.
_oldformat = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd_HHmmss");
// Names have second resolution, e.g. "yyyyMMdd_HHmmss.jpg", so a second picture in the same minute
// gets its own file.
_filename = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+".jpg";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_oldformat);
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is False, so a file with the same name is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_docufolder,_filename,anywheresoftware.b4a.keywords.Common.False);
// The picture is decoded to a bitmap and encoded again as JPEG at quality 100, not written as the
// raw bytes.
_bm.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
_is.Close();
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_main.getObject(),"DocumentsUpdate");
// Closes the overlay after each saved picture, which also releases the camera.
_hide();
return "";
}
public String  _docucam_ready(boolean _open) throws Exception{
if (_open) {
_docucam._setjpegquality((int) (100));
// The preview size is fixed at 480 by 320, whatever the size of the view on screen.
_docucam._setpreviewsize((int) (480),(int) (320));
_docucam._setcontinuousautofocus();
_docucam._commitparameters();
_docucam._startpreview();
}else {
// After a failed open the flag stays false, so taps on the preview do nothing and the overlay
// stays until back or an outside tap closes it.
_cantakepicture = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Kamera kann nicht gestartet werden."),anywheresoftware.b4a.keywords.Common.True);
};
return "";
}
public String  _hide() throws Exception{
// On a hidden overlay this does nothing, so the camera is not released twice from that state.
if (_isvisible()) {
_aoutanimation.Start((android.view.View)(_camerapanel.getObject()));
_docucam._release();
};
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _parent,Object _module,String _eventname,int _top,int _width) throws Exception{
innerInitialize(_ba);
_amodule = _module;
_aeventname = _eventname;
_paneltop.Initialize(ba,"PanelTop");
_buttonback.Initialize(ba,"ButtonBack");
_labeltitle.Initialize(ba,"LabelTitle");
_camerapanel.Initialize(ba,"CameraPanel");
_cameraview.Initialize(ba,"CameraView");
// Fade-in runs alpha 0 to 1 in 200 ms with no repeat; the fade-out below is the reverse.
_ainanimation.InitializeAlpha(ba,"aInAnimation",(float) (0),(float) (1));
_ainanimation.setDuration((long) (200));
_ainanimation.setRepeatCount((int) (0));
_aoutanimation.InitializeAlpha(ba,"aOutAnimation",(float) (1),(float) (0));
_aoutanimation.setDuration((long) (200));
_aoutanimation.setRepeatCount((int) (0));
// The panel spans from _top to the bottom of the screen: on a 1920 px tall screen with _top 100
// its height is 1820.
_parent.AddView((android.view.View)(_camerapanel.getObject()),(int) (0),_top,_width,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_top));
_camerapanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (32),(int) (32),(int) (32)));
_camerapanel.AddView((android.view.View)(_paneltop.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_globalcodes._toobarheight);
_paneltop.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
_globalcodes._setbuttonimages(ba,_buttonback,"back.png","back_press.png");
_paneltop.AddView((android.view.View)(_buttonback.getObject()),(int) (0),(int) (0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_buttonback.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttonback.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_buttonback.setTextSize((float) (14));
_buttonback.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_buttonback.setText(BA.ObjectToCharSequence(""));
// The title starts 1%x right of the square back button and ends at 99%x.
_paneltop.AddView((android.view.View)(_labeltitle.getObject()),(int) (_globalcodes._toobarheight+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),ba)-_globalcodes._toobarheight),_globalcodes._toobarheight);
_labeltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labeltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeltitle.setTextSize(_globalcodes._toobartextsize);
_labeltitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_labeltitle.setText(BA.ObjectToCharSequence("Dokument aufnehmen"));
// The preview is square, with its side 80% of the smaller screen side: on 1080 by 1920, 80%y is
// 1536 and 80%x is 864, so width and height are both 864.
if ((1*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),ba))>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba)) {
_camwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba);
_camheight = (int) (_camwidth/(double)1);
}else {
_camheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),ba);
_camwidth = (int) (1*_camheight);
};
// Offsets use screen percentages inside a panel that starts at _top: with 864 on 1080 by 1920 the
// view is at left 108 and top 528 in panel coordinates.
_camerapanel.AddView((android.view.View)(_cameraview.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba)-_camwidth/(double)2),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),ba)-_camheight/(double)2),_camwidth,_camheight);
_cameraview.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (128),(int) (128),(int) (128)));
// The overlay starts hidden; show makes it visible.
_camerapanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public boolean  _isvisible() throws Exception{
return _camerapanel.getVisible();
}
public String  _paneltop_click() throws Exception{
return "";
}
public String  _show(String _folder) throws Exception{
// A call while the overlay is visible is ignored, including the folder it passes.
if (_isvisible()==anywheresoftware.b4a.keywords.Common.False) {
_docufolder = _folder;
_camerapanel.BringToFront();
// The camera is opened on each show, because hide releases it each time.
_docucam._initialize(ba,_cameraview,anywheresoftware.b4a.keywords.Common.False,this,"DocuCam");
// The flag is set before the camera reports ready; docucam_ready clears it if the camera cannot be
// opened.
_cantakepicture = anywheresoftware.b4a.keywords.Common.True;
_camerapanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_ainanimation.Start((android.view.View)(_camerapanel.getObject()));
};
return "";
}
@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
