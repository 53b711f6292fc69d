package de.selrelia.termplan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Modal contact picker laid over a dimmed backdrop. The chosen contact's ID goes into
 * globalcodes._activechoosecontactid. OK hands control to main's DocumentsChooseContactOK, which
 * reads that ID, so the ID has to be set before OK is accepted.
 */
public class choosecontactmodul
        extends B4AClass.ImplB4AClass
        implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public dimpanel _dpanel = null;
    public PanelWrapper _panelchoosecontact = null;
    public PanelWrapper _panelchoosecontactbottom = null;
    public ButtonWrapper _buttonchoosecontactok = null;
    public ButtonWrapper _buttonchoosecontactcancel = null;
    public LabelWrapper _labelchoosecontacttitle = null;
    public ScrollViewWrapper _scrollviewchoosecontact = null;
    public CanvasWrapper _lcanvas = null;
    public Object _amodule = null;
    public String _aeventname = "";
    public String _choosecontactid = "";
    public LabelWrapper _clickcontactlabel = null;
    public AnimationWrapper _ainanimation = null;
    public AnimationWrapper _aoutanimation = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public globalcodes _globalcodes = null;
    public holidays _holidays = null;
    public starter _starter = null;

    private void innerInitialize(BA paramBA)
            throws Exception {
        if (this.ba == null) {
            this.ba = new BA(paramBA, this, htSubs, "de.selrelia.termplan.choosecontactmodul");
            // htSubs is static, so the sub table is loaded by reflection only for the first
            // instance. Later instances reuse it.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals are initialised through a reflective call to _class_globals.
        // Otherwise they are initialised through the class_globals event. Either way, every
        // wrapper field is created before _initialize uses it.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", new Class[] {choosecontactmodul.class}).invoke(this, new Object[] {null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Only action 1, which is MotionEvent.ACTION_UP, reacts. This way a single tap on the backdrop
     * fires the caller's <eventname>_Click once, if that sub exists, and then closes the dialog.
     */
    public String _adimpanel_touch(int paramInt, float paramFloat1, float paramFloat2)
            throws Exception {
        if (paramInt == 1) {
            if (this.__c.SubExists(this.ba, this._amodule, this._aeventname + "_Click")) {
                this.__c.CallSubNew(this.ba, this._amodule, this._aeventname + "_Click");
            }
            _hide();
        }
        return "";
    }

    public String _aoutanimation_animationend()
            throws Exception {
        // The panel stays visible for the whole fade-out and is hidden only here. Until then
        // _isvisible still returns true. Clearing the rows here keeps stale rows from showing on
        // the next _show.
        this._scrollviewchoosecontact.getPanel().RemoveAllViews();
        this._panelchoosecontact.setVisible(false);
        return "";
    }

    public String _buttonchoosecontactcancel_click()
            throws Exception {
        // Cancelling clears the selection, so a later reader of the shared ID sees no contact.
        this._globalcodes._activechoosecontactid = "";
        _hide();
        return "";
    }

    public String _buttonchoosecontactok_click()
            throws Exception {
        // An empty ID means no row has been tapped since _show. OK then only shows a message and
        // the dialog stays open.
        if (this._globalcodes._activechoosecontactid.equals("")) {
            this.__c.Msgbox(BA.ObjectToCharSequence("Bitte einen Kontakt w\u00e4hlen!"), BA.ObjectToCharSequence("Hinweis"), this.ba);
        } else {
            // The dialog starts hiding before main is called. The selected ID is still set when
            // DocumentsChooseContactOK runs, because only _show and Cancel clear it.
            _hide();
            this.__c.CallSubNew(this.ba, this._main.getObject(), "DocumentsChooseContactOK");
        }
        return "";
    }

    public String _class_globals()
            throws Exception {
        this._dpanel = new dimpanel();
        this._panelchoosecontact = new PanelWrapper();
        this._panelchoosecontactbottom = new PanelWrapper();
        this._buttonchoosecontactok = new ButtonWrapper();
        this._buttonchoosecontactcancel = new ButtonWrapper();
        this._labelchoosecontacttitle = new LabelWrapper();
        this._scrollviewchoosecontact = new ScrollViewWrapper();
        this._lcanvas = new CanvasWrapper();
        this._amodule = new Object();
        this._aeventname = "";
        this._choosecontactid = "";
        this._clickcontactlabel = new LabelWrapper();
        this._ainanimation = new AnimationWrapper();
        this._aoutanimation = new AnimationWrapper();
        return "";
    }

    public String _clickcontactlabel_click()
            throws Exception {
        ConcreteViewWrapper localConcreteViewWrapper = new ConcreteViewWrapper();
        globalcodes._contactslistdata localcontactslistdata = new globalcodes._contactslistdata();
        localConcreteViewWrapper.setObject((View) this.__c.Sender(this.ba));
        // The label's tag is its index k into globalcodes._contactslist, set while the rows are
        // built. The same index picks both the data and the row to highlight.
        localcontactslistdata = (globalcodes._contactslistdata) this._globalcodes._contactslist.Get((int) BA.ObjectToNumber(localConcreteViewWrapper.getTag()));
        _selectchoosecontactrowlabel((int) BA.ObjectToNumber(localConcreteViewWrapper.getTag()));
        this._globalcodes._activechoosecontactid = localcontactslistdata.ID;
        return "";
    }

    public String _dimpanel_click()
            throws Exception {
        _hide();
        return "";
    }

    public String _hide()
            throws Exception {
        if (_isvisible()) {
            this._aoutanimation.Start((View) this._panelchoosecontact.getObject());
            this._dpanel._hide();
        }
        return "";
    }

    public String _initialize(BA paramBA, ActivityWrapper paramActivityWrapper, Object paramObject, String paramString, int paramInt1, int paramInt2)
            throws Exception {
        innerInitialize(paramBA);
        this._amodule = paramObject;
        this._aeventname = paramString;
        // The dim panel gets this instance as its event target, so its clicks and touches arrive
        // at _dimpanel_click and _adimpanel_touch.
        this._dpanel._initialize(this.ba, paramActivityWrapper, this, "DimPanel", this.__c.DipToCurrent(0), this.__c.PerXToCurrent(100.0F, this.ba));
        this._panelchoosecontact.Initialize(this.ba, "PanelChooseContact");
        this._ainanimation.InitializeAlpha(this.ba, "aInAnimation", 0.0F, 1.0F);
        this._ainanimation.setDuration(200L);
        this._ainanimation.setRepeatCount(0);
        this._aoutanimation.InitializeAlpha(this.ba, "aOutAnimation", 1.0F, 0.0F);
        this._aoutanimation.setDuration(200L);
        this._aoutanimation.setRepeatCount(0);
        // Landscape gets a narrower dialog than portrait
        if (this.__c.PerXToCurrent(100.0F, this.ba) > this.__c.PerYToCurrent(100.0F, this.ba)) {
            // In landscape the dialog is 80% of the width starting at 10%. In portrait it is 90%
            // starting at 5%. In both it is 90% of the height starting at 5%.
            paramActivityWrapper.AddView((View) this._panelchoosecontact.getObject(), this.__c.PerXToCurrent(10.0F, this.ba), this.__c.PerYToCurrent(5.0F, this.ba), this.__c.PerXToCurrent(80.0F, this.ba), this.__c.PerYToCurrent(90.0F, this.ba));
        } else {
            paramActivityWrapper.AddView((View) this._panelchoosecontact.getObject(), this.__c.PerXToCurrent(5.0F, this.ba), this.__c.PerYToCurrent(5.0F, this.ba), this.__c.PerXToCurrent(90.0F, this.ba), this.__c.PerYToCurrent(90.0F, this.ba));
        }
        this._panelchoosecontact.setColor(this.__c.Colors.RGB(250, 250, 250));
        this._labelchoosecontacttitle.Initialize(this.ba, "LabelChooseContactTitle");
        // The title text is 1.2 times the toolbar text size. Its height is measured on the sample
        // "123" plus 4 dip, so it follows the user's text size instead of a fixed value.
        int titleHeight = this._globalcodes._getlabelheightfromtextsize(this.ba, paramActivityWrapper, (int) (this._globalcodes._toobartextsize * 1.2D), "123") + this.__c.DipToCurrent(4);
        this._panelchoosecontact.AddView((View) this._labelchoosecontacttitle.getObject(), this.__c.PerXToCurrent(1.0F, this.ba), 0, this._panelchoosecontact.getWidth() - this.__c.PerXToCurrent(2.0F, this.ba), titleHeight);
        this._labelchoosecontacttitle.setTextColor(this.__c.Colors.RGB(61, 107, 156));
        this._labelchoosecontacttitle.setTypeface(this.__c.Typeface.SANS_SERIF);
        this._labelchoosecontacttitle.setTextSize((float) (this._globalcodes._toobartextsize * 1.2D));
        this._labelchoosecontacttitle.setGravity(this.__c.Gravity.CENTER);
        this._labelchoosecontacttitle.setText(BA.ObjectToCharSequence("Kontakt w\u00e4hlen"));
        this._lcanvas.Initialize((View) this._labelchoosecontacttitle.getObject());
        this._lcanvas.DrawColor(this.__c.Colors.Transparent);
        // Draws a 2-dip underline in the title colour, with its centre 2 dip above the title's
        // bottom edge, across the full label width.
        this._lcanvas.DrawLine(0.0F, titleHeight - this.__c.DipToCurrent(2), this._labelchoosecontacttitle.getWidth(), titleHeight - this.__c.DipToCurrent(2), this.__c.Colors.RGB(61, 107, 156), this.__c.DipToCurrent(2));
        this._panelchoosecontactbottom.Initialize(this.ba, "PanelChooseContactBottom");
        // This value is only the scroll view's initial inner height. _loadchoosecontacts sets the
        // real content height.
        this._scrollviewchoosecontact.Initialize(this.ba, this.__c.PerYToCurrent(100.0F, this.ba) - this._globalcodes._toobarheight);
        this._buttonchoosecontactok.Initialize(this.ba, "ButtonChooseContactOK");
        this._buttonchoosecontactcancel.Initialize(this.ba, "ButtonChooseContactCancel");
        int buttonHeight = this._globalcodes._getlabelheightfromtextsize(this.ba, (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) this._panelchoosecontact.getObject()), this._globalcodes._toobartextsize, "123") + this.__c.DipToCurrent(4);
        // The list fills what remains between title and buttons. For example, with a panel of 1000
        // px, a title of 60, buttons of 50 and 10 dip as 10 px, the list is 1000 - 60 - 50 - 10 =
        // 880 px high, starting 4 dip below the title.
        this._panelchoosecontact.AddView((View) this._scrollviewchoosecontact.getObject(), this.__c.PerXToCurrent(2.0F, this.ba), titleHeight + this.__c.DipToCurrent(4), this._panelchoosecontact.getWidth() - this.__c.PerXToCurrent(4.0F, this.ba), this._panelchoosecontact.getHeight() - titleHeight - buttonHeight - this.__c.DipToCurrent(10));
        this._scrollviewchoosecontact.setColor(this.__c.Colors.RGB(250, 250, 250));
        // The button bar is buttonHeight + 12 dip high and sits flush with the panel's bottom
        // edge. It overlaps the list's last few pixels only if the dip margins differ.
        this._panelchoosecontact.AddView((View) this._panelchoosecontactbottom.getObject(), 0, this._panelchoosecontact.getHeight() - buttonHeight - this.__c.DipToCurrent(12), this._panelchoosecontact.getWidth(), this.__c.DipToCurrent(12) + buttonHeight);
        this._panelchoosecontactbottom.setColor(this.__c.Colors.RGB(61, 107, 156));
        this._globalcodes._setbuttoncolors(this.ba, this._buttonchoosecontactcancel, this.__c.Colors.RGB(81, 127, 176), this.__c.Colors.RGB(61, 107, 156));
        // Each button is half the bar width minus 3% of the screen width. Cancel starts at 2% and
        // OK at half plus 1%, which leaves a 4% gap in the middle and about 2% at the right edge.
        this._panelchoosecontactbottom.AddView((View) this._buttonchoosecontactcancel.getObject(), this.__c.PerXToCurrent(2.0F, this.ba), this.__c.DipToCurrent(4), (int) (this._panelchoosecontactbottom.getWidth() / 2.0D - this.__c.PerXToCurrent(3.0F, this.ba)), this.__c.DipToCurrent(4) + buttonHeight);
        this._buttonchoosecontactcancel.setTextColor(this.__c.Colors.RGB(250, 250, 250));
        this._buttonchoosecontactcancel.setTypeface(this.__c.Typeface.SANS_SERIF);
        this._buttonchoosecontactcancel.setTextSize(this._globalcodes._toobartextsize);
        this._buttonchoosecontactcancel.setGravity(this.__c.Gravity.CENTER);
        this._buttonchoosecontactcancel.setText(BA.ObjectToCharSequence("Abbrechen"));
        this._globalcodes._setbuttoncolors(this.ba, this._buttonchoosecontactok, this.__c.Colors.RGB(81, 127, 176), this.__c.Colors.RGB(61, 107, 156));
        this._panelchoosecontactbottom.AddView((View) this._buttonchoosecontactok.getObject(), (int) (this._panelchoosecontactbottom.getWidth() / 2.0D + this.__c.PerXToCurrent(1.0F, this.ba)), this.__c.DipToCurrent(4), (int) (this._panelchoosecontactbottom.getWidth() / 2.0D - this.__c.PerXToCurrent(3.0F, this.ba)), this.__c.DipToCurrent(4) + buttonHeight);
        this._buttonchoosecontactok.setTextColor(this.__c.Colors.RGB(250, 250, 250));
        this._buttonchoosecontactok.setTypeface(this.__c.Typeface.SANS_SERIF);
        this._buttonchoosecontactok.setTextSize(this._globalcodes._toobartextsize);
        // 1 | 16 is Gravity.CENTER_HORIZONTAL | CENTER_VERTICAL. That is the same centring the
        // Cancel button gets through Gravity.CENTER.
        this._buttonchoosecontactok.setGravity(this.__c.Bit.Or(1, 16));
        this._buttonchoosecontactok.setText(BA.ObjectToCharSequence("OK"));
        this._choosecontactid = "";
        _loadchoosecontacts();
        // The dialog is built hidden. Only _show makes it appear, reloading the contacts first.
        this._panelchoosecontact.setVisible(false);
        return "";
    }

    public boolean _isvisible()
            throws Exception {
        return this._panelchoosecontact.getVisible();
    }

    public String _loadchoosecontacts()
            throws Exception {
        globalcodes._contactslistdata localcontactslistdata = new globalcodes._contactslistdata();
        LabelWrapper localLabelWrapper = new LabelWrapper();
        ImageViewWrapper localImageViewWrapper = new ImageViewWrapper();
        RichStringBuilder.RichString localRichString = new RichStringBuilder.RichString();
        RichStringBuilder localRichStringBuilder = new RichStringBuilder();
        PanelWrapper localPanelWrapper = new PanelWrapper();
        localPanelWrapper = this._scrollviewchoosecontact.getPanel();
        int i = this._globalcodes._getsettingstextsize(this.ba);
        ActivityWrapper localActivityWrapper = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) localPanelWrapper.getObject());
        long l = this._globalcodes._getlabelheightfromtextsize(this.ba, localActivityWrapper, i, "123");
        // The row height is the measured label height plus the text size divided by 1.2, plus 4
        // dip. For example, with size 18 and a measured 30 px, the row is 30 + 15 + 4 dip.
        int j = (int) (l + this.__c.Round(i / 1.2D) + this.__c.DipToCurrent(4));
        localPanelWrapper.RemoveAllViews();
        // Starts at one row high, so the content is not left at its old height when the list has
        // no rows to show.
        localPanelWrapper.setHeight(j);
        this._scrollviewchoosecontact.setScrollPosition(0);
        // With zero or one entries nothing is shown, because entry 0 is never displayed.
        if (this._globalcodes._contactslist.getSize() > 1) {
            int last = this._globalcodes._contactslist.getSize() - 1;
            // Entry 0 of the contacts list is not shown; rows start at index 1
            for (int k = 1; k <= last; k++) {
                localcontactslistdata = (globalcodes._contactslistdata) this._globalcodes._contactslist.Get(k);
                int rowColor;
                if (this._globalcodes._settingsdata.ColorLines) {
                    // With ColorLines on, odd indexes get the lighter shade.
                    // _selectchoosecontactrowlabel repeats this exact rule to restore rows, so
                    // both places must change together.
                    if (k % 2 == 1) {
                        rowColor = this.__c.Colors.RGB(250, 250, 250);
                    } else {
                        rowColor = this.__c.Colors.RGB(238, 238, 238);
                    }
                } else {
                    rowColor = this.__c.Colors.RGB(250, 250, 250);
                }
                localRichStringBuilder.Initialize();
                // The {R}, {B} and {Color} markers are the RichString tokens that the Color2,
                // Style2 and RelativeSize2 calls below style and then strip out.
                localRichString.Initialize(BA.ObjectToCharSequence("{R}{B}{Color} " + localcontactslistdata.Name + "{Color}{B}{R}\n"));
                localRichString.Color2(this.__c.Colors.Black, "{Color}");
                localRichString.getClass();
                localRichString.Style2(0, "{B}");
                localRichString.RelativeSize2(1.1F, "{R}");
                localRichStringBuilder.Append(BA.ObjectToCharSequence(localRichString.getObject()));
                localRichString.Initialize(BA.ObjectToCharSequence("{R}{B}{Color} " + localcontactslistdata.PLZ + " " + localcontactslistdata.Place + ", " + localcontactslistdata.Street + "{Color}{B}{R}"));
                localRichString.Color2(this.__c.Colors.RGB(97, 97, 97), "{Color}");
                localRichString.getClass();
                localRichString.Style2(0, "{B}");
                localRichString.RelativeSize2(0.9F, "{R}");
                localRichStringBuilder.Append(BA.ObjectToCharSequence(localRichString.getObject()));
                localLabelWrapper.Initialize(this.ba, "ClickContactLabel");
                localLabelWrapper.setColor(rowColor);
                localLabelWrapper.setTextColor(this.__c.Colors.Black);
                localLabelWrapper.setTypeface(this.__c.Typeface.SANS_SERIF);
                localLabelWrapper.setGravity(this.__c.Bit.Or(this.__c.Gravity.LEFT, this.__c.Gravity.CENTER_VERTICAL));
                localLabelWrapper.setTextSize(i);
                localLabelWrapper.setText(BA.ObjectToCharSequence(localRichStringBuilder.getObject()));
                // Labels, photo panels and image views all carry the same tag k. Click handling
                // and highlighting find a row through this tag.
                localLabelWrapper.setTag(k);
                if (this._globalcodes._settingsdata.ShowPhoto) {
                    PanelWrapper localPhotoPanel = new PanelWrapper();
                    localPhotoPanel.Initialize(this.ba, "");
                    localPhotoPanel.setColor(rowColor);
                    localPhotoPanel.setTag(k);
                    // Rows are stacked at (k - 1) * j, so index 1 is at the top. Each row's height
                    // is j - 2, which leaves a 2-px separator.
                    localPanelWrapper.AddView((View) localPhotoPanel.getObject(), 0, (k - 1) * j, j, j - 2);
                    localImageViewWrapper.Initialize(this.ba, "");
                    localImageViewWrapper.setGravity(this.__c.Gravity.CENTER);
                    localImageViewWrapper.setTag(k);
                    // The photo is inset by 4 px and is j - 10 square. It sits on top of the row's
                    // coloured panel, which was added first.
                    localPanelWrapper.AddView((View) localImageViewWrapper.getObject(), 4, (k - 1) * j + 4, j - 10, j - 10);
                    localPanelWrapper.AddView((View) localLabelWrapper.getObject(), j, (k - 1) * j, this._scrollviewchoosecontact.getWidth() - j, j - 2);
                    this._globalcodes._loadphoto(this.ba, localcontactslistdata.ID, localImageViewWrapper, true);
                } else {
                    localPanelWrapper.AddView((View) localLabelWrapper.getObject(), 0, (k - 1) * j, this._scrollviewchoosecontact.getWidth() - 2, j - 2);
                }
            }
            // The content height is the number of shown rows times j plus 8 dip of bottom slack.
            // For example, 11 entries give 10 * j + 8 dip.
            localPanelWrapper.setHeight((this._globalcodes._contactslist.getSize() - 1) * j + this.__c.DipToCurrent(8));
            return "";
        }
        return "";
    }

    public String _panelchoosecontactbottom_click()
            throws Exception {
        return "";
    }

    public String _selectchoosecontactrowlabel(int paramInt)
            throws Exception {
        PanelWrapper localPanelWrapper = new PanelWrapper();
        localPanelWrapper = this._scrollviewchoosecontact.getPanel();
        int last = localPanelWrapper.getNumberOfViews() - 1;
        for (int i = 0; i <= last; i++) {
            Object localView = localPanelWrapper.GetView(i).getObjectOrNull();
            // A row is either a Label or a plain Panel. The exclusions keep the photo ImageView
            // and other view types from being recoloured.
            if ((localView instanceof TextView) && !(localView instanceof ImageView) && !(localView instanceof ViewGroup)) {
                LabelWrapper localLabelWrapper = new LabelWrapper();
                localLabelWrapper.setObject((TextView) localPanelWrapper.GetView(i).getObject());
                // equals(paramInt) compares against a boxed Integer. It only matches while tags
                // are stored as the integer k, as _loadchoosecontacts does.
                if (localLabelWrapper.getTag().equals(paramInt)) {
                    localLabelWrapper.setColor(this.__c.Colors.RGB(240, 235, 135));
                } else if (this._globalcodes._settingsdata.ColorLines) {
                    if (BA.ObjectToNumber(localLabelWrapper.getTag()) % 2.0D == 1.0D) {
                        localLabelWrapper.setColor(this.__c.Colors.RGB(250, 250, 250));
                    } else {
                        localLabelWrapper.setColor(this.__c.Colors.RGB(238, 238, 238));
                    }
                } else {
                    localLabelWrapper.setColor(this.__c.Colors.RGB(250, 250, 250));
                }
            } else if ((localView instanceof ViewGroup) && !(localView instanceof ImageView) && !(localView instanceof TextView)) {
                PanelWrapper localRowPanel = new PanelWrapper();
                localRowPanel.setObject((ViewGroup) localPanelWrapper.GetView(i).getObject());
                if (localRowPanel.getTag().equals(paramInt)) {
                    localRowPanel.setColor(this.__c.Colors.RGB(240, 235, 135));
                } else if (this._globalcodes._settingsdata.ColorLines) {
                    if (BA.ObjectToNumber(localRowPanel.getTag()) % 2.0D == 1.0D) {
                        localRowPanel.setColor(this.__c.Colors.RGB(250, 250, 250));
                    } else {
                        localRowPanel.setColor(this.__c.Colors.RGB(238, 238, 238));
                    }
                } else {
                    localRowPanel.setColor(this.__c.Colors.RGB(250, 250, 250));
                }
            }
        }
        return "";
    }

    public String _show()
            throws Exception {
        // Each showing reloads the contacts from globalcodes and clears any earlier selection. A
        // second call while the dialog is visible does nothing.
        if (!_isvisible()) {
            this._dpanel._show();
            this._panelchoosecontact.BringToFront();
            this._globalcodes._fillcontactslist(this.ba);
            _loadchoosecontacts();
            this._globalcodes._activechoosecontactid = "";
            this._panelchoosecontact.setVisible(true);
            this._ainanimation.Start((View) this._panelchoosecontact.getObject());
        }
        return "";
    }

    @Override
    public Object callSub(String paramString, Object paramObject, Object[] paramArrayOfObject)
            throws Exception {
        // Records the sender and reports the sub as not found. BA then falls back to its
        // reflective sub lookup, and Sender still returns this object there.
        BA.senderHolder.set(paramObject);
        return BA.SubDelegator.SubNotFound;
    }
}
