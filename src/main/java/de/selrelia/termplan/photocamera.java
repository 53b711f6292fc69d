/*
 * Shows a full-width overlay panel with a square camera preview, takes one photo when the preview
 * is tapped, and stores it for the active contact as a 125×125 JPEG in the Photos table.
 * _initialize must run first: it builds the views and leaves the panel hidden. _show then passes
 * this object and the event name "PhotoCam" to the camera object, so its results come back through
 * _photocam_ready and _photocam_picturetaken. Saving a picture, the back button and a touch
 * release on the panel all end in _hide. _hide fades the panel out and releases the camera, and
 * the fade-out end handler finally makes the panel invisible. The _cantakepicture flag is shared
 * by _show and _cameraview_click and limits each showing to one capture.
 */
package de.selrelia.termplan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class photocamera extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance; the first innerInitialize fills it through
     * loadHtSubs and later instances reuse the table.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created only on the first call, but _class_globals runs on every call, so calling
     * _initialize again replaces all views, animations and the camera object with new ones.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "de.selrelia.termplan.photocamera");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as an
        // event on the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			 {
			getClass().getMethod("_class_globals", de.selrelia.termplan.photocamera.class).invoke(this, new Object[] {null});
		} else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public de.selrelia.termplan.cameraexclass _photocam = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _aimageview = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltop = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonback = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _camerapanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _cameraview = null;
/**
 * Module and event name prefix passed to _initialize; _camerapanel_touch calls "<prefix>_Click" on
 * this module.
 */
public Object _amodule = null;
public String _aeventname = "";
public int _camwidth = 0;
public int _camheight = 0;
/**
 * Set true by _show and cleared on the first tap, so each showing of the panel starts at most one
 * capture.
 */
public boolean _cantakepicture = false;
public anywheresoftware.b4a.objects.AnimationWrapper _ainanimation = null;
public anywheresoftware.b4a.objects.AnimationWrapper _aoutanimation = null;
public b4a.example.dateutils _dateutils = null;
public de.selrelia.termplan.main _main = null;
public de.selrelia.termplan.globalcodes _globalcodes = null;
public de.selrelia.termplan.holidays _holidays = null;
public de.selrelia.termplan.starter _starter = null;
/**
 * Runs when the 200 ms fade-in from _show finishes and shows a long hint toast.
 */
public String  _ainanimation_animationend() throws Exception{
		
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Für Aufnahme auf Vorschau tippen"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The panel is hidden only when the fade-out ends, so _isvisible stays true during the fade and a
 * _show call in that time does nothing.
 */
public String  _aoutanimation_animationend() throws Exception{
		
_camerapanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _buttonback_click() throws Exception{
		
_hide();
return "";
}
/**
 * Any touch release on the panel calls the optional click callback and then closes the overlay.
 */
public String  _camerapanel_touch(int _action,float _x,float _y) throws Exception{
		
// 1 = touch action up
if (_action==1) {
// The callback is optional and is called only if the module defines it.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_amodule,_aeventname+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_amodule,_aeventname+"_Click");}
;
_hide();
};
return "";
}
public String  _cameraview_click() throws Exception{
		
// The flag is cleared before _takepicture, so further taps while the picture is processed start no
// second capture.
if (_cantakepicture) { 
_cantakepicture = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Aufnahme wird gespeichert"),anywheresoftware.b4a.keywords.Common.False);
_photocam._takepicture();
};
return "";
}
public String  _class_globals() throws Exception{
		
// Gives fresh, not yet initialized wrappers; _initialize must initialize and add them before they
// can be shown.
_photocam = new de.selrelia.termplan.cameraexclass();
_aimageview = new anywheresoftware.b4a.objects.ImageViewWrapper();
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
public String  _hide() throws Exception{
		
// Acts only while visible, so a second call in a row starts no second fade-out and no second
// camera release.
if (_isvisible()==anywheresoftware.b4a.keywords.Common.True) { 
_aoutanimation.Start((android.view.View)(_camerapanel.getObject()));
_photocam._release();
};
return "";
}
/**
 * The panel spans from y=_top to the bottom of the screen; with a screen height of 1000 and _top
 * 100, its height is 1000 − 100 = 900.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _parentform,Object _module,String _eventname,int _top,int _width) throws Exception{
innerInitialize(_ba);
		
_amodule = _module;
_aeventname = _eventname;
_paneltop.Initialize(ba,"PanelTop");
_buttonback.Initialize(ba,"ButtonBack");
_labeltitle.Initialize(ba,"LabelTitle");
_camerapanel.Initialize(ba,"CameraPanel");
_cameraview.Initialize(ba,"CameraView");
// Alpha 0 to 1 over 200 ms with repeat count 0, so the fade-in plays once; the fade-out below is
// its mirror.
_ainanimation.InitializeAlpha(ba,"aInAnimation",(float) (0),(float) (1));
_ainanimation.setDuration((long) (200));
_ainanimation.setRepeatCount((int) (0));
_aoutanimation.InitializeAlpha(ba,"aOutAnimation",(float) (1),(float) (0));
_aoutanimation.setDuration((long) (200));
_aoutanimation.setRepeatCount((int) (0));
_parentform.AddView((android.view.View)(_camerapanel.getObject()),(int) (0),_top,_width,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_top));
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
// The title starts 1% of the width right of the square back button and ends at the right edge:
// width 1000 and toolbar 50 give left 60 and width 990 − 50 = 940, which ends at 1000.
_paneltop.AddView((android.view.View)(_labeltitle.getObject()),(int) (_globalcodes._toobarheight+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),ba)-_globalcodes._toobarheight),_globalcodes._toobarheight);
_labeltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labeltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeltitle.setTextSize(_globalcodes._toobartextsize);
_labeltitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_labeltitle.setText(BA.ObjectToCharSequence("Foto aufnehmen"));
// square camera view, sized by the smaller screen dimension
if ((1*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),ba))>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),ba)) { 
_camwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),ba);
_camheight = (int) (_camwidth/(double)1);
 }else {
_camheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),ba);
_camwidth = (int) (1*_camheight);
 };
// The offsets come from half the screen width and height minus half the view size: with a width of
// 1080 and a side of 756, x = 540 − 378 = 162.
_camerapanel.AddView((android.view.View)(_cameraview.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba)-_camwidth/(double)2),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),ba)-_camheight/(double)2),_camwidth,_camheight);
_cameraview.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (128),(int) (128),(int) (128)));
// Starts hidden; only _show makes it visible.
_camerapanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public boolean  _isvisible() throws Exception{
		
return _camerapanel.getVisible();
}
public String  _paneltop_click() throws Exception{
		
return "";
}
/**
 * Restarts the preview first, then decodes the JPEG buffer, scales it to 125×125 and writes it
 * back as a JPEG byte array at quality 100.
 */
public String  _photocam_picturetaken(byte[] _buffer) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_orig = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _myphotodata = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _photos = null;
String _photoid = "";
boolean _newphoto = false;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_scaled = null;
_photocam._startpreview();
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_bmp_orig = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_photos = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_in.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
_bmp_orig.Initialize2((java.io.InputStream)(_in.getObject()));
_bmp_scaled = _globalcodes._createscaledbitmap(ba,_bmp_orig,(int) (125),(int) (125),anywheresoftware.b4a.keywords.Common.True);
_out.InitializeToBytesArray((int) (0));
_bmp_scaled.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
_myphotodata = _out.ToBytesArray();
// The lookup is keyed by the active contact id, so each contact has at most one row that is
// updated on a new picture.
_photos.setObject((android.database.Cursor)(_globalcodes._tpsql.ExecQuery2("SELECT Photo_ID FROM Photos WHERE Contact_ID=?",new String[]{_globalcodes._activecontactid})));
// existing photo of the contact is updated, otherwise a new one is created
if (_photos.getRowCount()>0) { 
_photos.setPosition((int) (0));
_photoid = _photos.GetString("Photo_ID");
_newphoto = anywheresoftware.b4a.keywords.Common.False;
 }else {
_photoid = _globalcodes._createnewid(ba,"PT","Photos","Photo_ID");
_newphoto = anywheresoftware.b4a.keywords.Common.True;
 };
_photos.Close();
// If no id is found or created, nothing is saved and the indicator is not changed, but the stream
// is still closed and the overlay hidden.
if ((_photoid).equals("") == false) { 
try {
if (_newphoto) { 
// Row values are the photo id, the contact id, an empty string and the JPEG bytes.
_globalcodes._tpsql.ExecNonQuery2("INSERT INTO Photos VALUES(?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_photoid),(Object)(_globalcodes._activecontactid),(Object)(""),(Object)(_myphotodata)}));
 }else {
_globalcodes._tpsql.ExecNonQuery2("UPDATE Photos SET Photo = ? WHERE Photo_ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_myphotodata),(Object)(_photoid)}));
 };
// The indicator image view passed to _show gets the stored thumbnail, scaled again to its current
// size.
_aimageview.setBitmap((android.graphics.Bitmap)(_globalcodes._createscaledbitmap(ba,_bmp_scaled,_aimageview.getWidth(),_aimageview.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
// Main's ContactsUpdate receives the contact id after a successful write.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(_main.getObject()),"ContactsUpdate",(Object)(_globalcodes._activecontactid));
 } 
       catch (Exception e189) {
			// A failure in the write, the thumbnail or the callback is recorded and reported in a
			// message box; the code after the block still closes the stream and hides the overlay.
			ba.setLastException(e189);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Speichern fehlgeschlagen!"),BA.ObjectToCharSequence("Fehler"),ba);
 };
 };
_in.Close();
_hide();
return "";
}
/**
 * Raised by the camera object after _show initializes it.
 */
public String  _photocam_ready(boolean _success) throws Exception{
		
if (_success) { 
// JPEG quality, 480×320 preview size and continuous autofocus are set first and applied together
// by _commitparameters before the preview starts.
_photocam._setjpegquality((int) (100));
_photocam._setpreviewsize((int) (480),(int) (320));
_photocam._setcontinuousautofocus();
_photocam._commitparameters();
_photocam._startpreview();
 }else {
// On failure no preview runs, so a tap on the view takes no picture.
_cantakepicture = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Kamera kann nicht gestartet werden."),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public String  _show(anywheresoftware.b4a.objects.ImageViewWrapper _aindicator) throws Exception{
		
// Does nothing while visible, so repeated calls do not initialize the camera again before _hide
// has released it.
if (_isvisible()==anywheresoftware.b4a.keywords.Common.False) { 
_aimageview = _aindicator;
_camerapanel.BringToFront();
// Passing this object and "PhotoCam" makes the camera object report to this class's PhotoCam
// handlers, and its preview is drawn into _cameraview.
_photocam._initialize(ba,_cameraview,anywheresoftware.b4a.keywords.Common.False,this,"PhotoCam");
_cantakepicture = anywheresoftware.b4a.keywords.Common.True;
_camerapanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_ainanimation.Start((android.view.View)(_camerapanel.getObject()));
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender and then returns SubNotFound for every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
