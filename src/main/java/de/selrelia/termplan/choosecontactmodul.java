/*
 * Builds a modal "choose contact" dialog over an activity and lets the user highlight one contact
 * row and confirm it. _initialize lays out a title, a scrolling list and an OK/Cancel bar, and
 * fills the list once. _show then dims the screen, rebuilds the rows from
 * globalcodes._contactslist and fades the dialog in. A row click stores the chosen contact's ID in
 * globalcodes._activechoosecontactid, which is the selection state shared with other modules. OK
 * requires that ID to be set and then calls DocumentsChooseContactOK on main, while Cancel, the
 * dim panel and a touch release all go through _hide, whose fade-out clears the rows when it ends.
 */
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

public class choosecontactmodul
        extends B4AClass.ImplB4AClass
        implements BA.SubDelegator {
    /**
     * Sub lookup table shared by every instance; it is filled from this class on the first
     * innerInitialize and reused afterwards.
     */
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
    /**
     * Caller's module and event prefix from _initialize; _adimpanel_touch uses them to raise
     * "<prefix>_Click" on that module.
     */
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

    /**
     * Must run before any field is used, because it ends by running _class_globals, which replaces
     * every view wrapper with a fresh one.
     */
    private void innerInitialize(BA _ba)
            throws Exception {
        // The BA context is built only once per instance, but class_globals still runs on every
        // call, so calling this again resets all fields.
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "de.selrelia.termplan.choosecontactmodul");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as the
        // "class_globals" event. Both paths run the same method.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", new Class[] {choosecontactmodul.class}).invoke(this, new Object[] {null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Action 1 is Android's ACTION_UP, so the caller's click sub fires only when the finger lifts.
     * It is called only if that sub exists, and the dialog is hidden in either case.
     */
    public String _adimpanel_touch(int _action, float _x, float _y)
            throws Exception {
        if (_action == 1) {
            if (this.__c.SubExists(this.ba, this._amodule, this._aeventname + "_Click")) {
                this.__c.CallSubNew(this.ba, this._amodule, this._aeventname + "_Click");
            }
            _hide();
        }
        return "";
    }

    /**
     * Visibility turns false only here, after the 200 ms fade-out, so _isvisible stays true while
     * the dialog fades. The rows are removed at the same time and are rebuilt by the next _show.
     */
    public String _aoutanimation_animationend()
            throws Exception {
        this._scrollviewchoosecontact.getPanel().RemoveAllViews();
        this._panelchoosecontact.setVisible(false);
        return "";
    }

    public String _buttonchoosecontactcancel_click()
            throws Exception {
        // Clearing the shared ID before hiding means the last pick does not stay set after a
        // cancel.
        this._globalcodes._activechoosecontactid = "";
        _hide();
        return "";
    }

    public String _buttonchoosecontactok_click()
            throws Exception {
        // An empty ID means no row has been clicked since _show cleared it, so a message box asks
        // the user to pick a contact and the dialog stays open.
        if (this._globalcodes._activechoosecontactid.equals("")) {
            this.__c.Msgbox(BA.ObjectToCharSequence("Bitte einen Kontakt w\u00e4hlen!"), BA.ObjectToCharSequence("Hinweis"), this.ba);
        } else {
            _hide();
            // The ID stays set in globalcodes when main's DocumentsChooseContactOK is called.
            this.__c.CallSubNew(this.ba, this._main.getObject(), "DocumentsChooseContactOK");
        }
        return "";
    }

    /**
     * Runs from innerInitialize and gives every view field a new, uninitialized wrapper, which
     * _initialize then sets up and places.
     */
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
        ConcreteViewWrapper view = new ConcreteViewWrapper();
        globalcodes._contactslistdata contact = new globalcodes._contactslistdata();
        view.setObject((View) this.__c.Sender(this.ba));
        // The row label's tag is its index k in globalcodes._contactslist, set in
        // _loadchoosecontacts. Clicking the third shown row (tag 3) reads list entry 3, highlights
        // row 3 and stores that contact's ID.
        contact = (globalcodes._contactslistdata) this._globalcodes._contactslist.Get((int) BA.ObjectToNumber(view.getTag()));
        _selectchoosecontactrowlabel((int) BA.ObjectToNumber(view.getTag()));
        this._globalcodes._activechoosecontactid = contact.ID;
        return "";
    }

    /**
     * A click on the dimmed background closes the dialog like Cancel, but leaves the shared ID as
     * it was.
     */
    public String _dimpanel_click()
            throws Exception {
        _hide();
        return "";
    }

    public String _hide()
            throws Exception {
        if (_isvisible()) {
            // The fade-out starts here, and _aoutanimation_animationend finishes the hide. Nothing
            // happens if the panel is already invisible.
            this._aoutanimation.Start((View) this._panelchoosecontact.getObject());
            this._dpanel._hide();
        }
        return "";
    }

    /**
     * _top and _width are not read. The dialog is sized from the screen percentages instead.
     */
    public String _initialize(BA _ba, ActivityWrapper _activity, Object _module, String _eventname, int _top, int _width)
            throws Exception {
        innerInitialize(_ba);
        this._amodule = _module;
        this._aeventname = _eventname;
        // The dim panel gets this instance as its event target, so its clicks arrive at
        // _dimpanel_click.
        this._dpanel._initialize(this.ba, _activity, this, "DimPanel", this.__c.DipToCurrent(0), this.__c.PerXToCurrent(100.0F, this.ba));
        this._panelchoosecontact.Initialize(this.ba, "PanelChooseContact");
        this._ainanimation.InitializeAlpha(this.ba, "aInAnimation", 0.0F, 1.0F);
        this._ainanimation.setDuration(200L);
        this._ainanimation.setRepeatCount(0);
        this._aoutanimation.InitializeAlpha(this.ba, "aOutAnimation", 1.0F, 0.0F);
        this._aoutanimation.setDuration(200L);
        this._aoutanimation.setRepeatCount(0);
        // Landscape gets a narrower dialog than portrait
        if (this.__c.PerXToCurrent(100.0F, this.ba) > this.__c.PerYToCurrent(100.0F, this.ba)) {
            _activity.AddView((View) this._panelchoosecontact.getObject(), this.__c.PerXToCurrent(10.0F, this.ba), this.__c.PerYToCurrent(5.0F, this.ba), this.__c.PerXToCurrent(80.0F, this.ba), this.__c.PerYToCurrent(90.0F, this.ba));
        } else {
            _activity.AddView((View) this._panelchoosecontact.getObject(), this.__c.PerXToCurrent(5.0F, this.ba), this.__c.PerYToCurrent(5.0F, this.ba), this.__c.PerXToCurrent(90.0F, this.ba), this.__c.PerYToCurrent(90.0F, this.ba));
        }
        this._panelchoosecontact.setColor(this.__c.Colors.RGB(250, 250, 250));
        this._labelchoosecontacttitle.Initialize(this.ba, "LabelChooseContactTitle");
        // Title height is the label height for 1.2 times the toolbar text size plus 4 dip, and the
        // title is placed at the top of the panel with 1% screen-width margins.
        int titleHeight = this._globalcodes._getlabelheightfromtextsize(this.ba, _activity, (int) (this._globalcodes._toobartextsize * 1.2D), "123") + this.__c.DipToCurrent(4);
        this._panelchoosecontact.AddView((View) this._labelchoosecontacttitle.getObject(), this.__c.PerXToCurrent(1.0F, this.ba), 0, this._panelchoosecontact.getWidth() - this.__c.PerXToCurrent(2.0F, this.ba), titleHeight);
        this._labelchoosecontacttitle.setTextColor(this.__c.Colors.RGB(61, 107, 156));
        this._labelchoosecontacttitle.setTypeface(this.__c.Typeface.SANS_SERIF);
        this._labelchoosecontacttitle.setTextSize((float) (this._globalcodes._toobartextsize * 1.2D));
        this._labelchoosecontacttitle.setGravity(this.__c.Gravity.CENTER);
        this._labelchoosecontacttitle.setText(BA.ObjectToCharSequence("Kontakt w\u00e4hlen"));
        this._lcanvas.Initialize((View) this._labelchoosecontacttitle.getObject());
        this._lcanvas.DrawColor(this.__c.Colors.Transparent);
        // The line is drawn 2 dip above the title's bottom edge with a 2 dip stroke, so it forms
        // an underline along the label's lower border.
        this._lcanvas.DrawLine(0.0F, titleHeight - this.__c.DipToCurrent(2), this._labelchoosecontacttitle.getWidth(), titleHeight - this.__c.DipToCurrent(2), this.__c.Colors.RGB(61, 107, 156), this.__c.DipToCurrent(2));
        this._panelchoosecontactbottom.Initialize(this.ba, "PanelChooseContactBottom");
        // The argument is the height of the scroll view's inner panel, not of the scroll view.
        // _loadchoosecontacts overrides it with the row total.
        this._scrollviewchoosecontact.Initialize(this.ba, this.__c.PerYToCurrent(100.0F, this.ba) - this._globalcodes._toobarheight);
        this._buttonchoosecontactok.Initialize(this.ba, "ButtonChooseContactOK");
        this._buttonchoosecontactcancel.Initialize(this.ba, "ButtonChooseContactCancel");
        // Button height comes from the toolbar text size measured inside the dialog panel (wrapped
        // as an activity for the helper), plus 4 dip.
        int buttonHeight = this._globalcodes._getlabelheightfromtextsize(this.ba, (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) this._panelchoosecontact.getObject()), this._globalcodes._toobartextsize, "123") + this.__c.DipToCurrent(4);
        // The list starts 4 dip below the title, and its height is the panel height minus title,
        // button height and 10 dip. It therefore ends 6 dip lower than the bottom bar placed next.
        this._panelchoosecontact.AddView((View) this._scrollviewchoosecontact.getObject(), this.__c.PerXToCurrent(2.0F, this.ba), titleHeight + this.__c.DipToCurrent(4), this._panelchoosecontact.getWidth() - this.__c.PerXToCurrent(4.0F, this.ba), this._panelchoosecontact.getHeight() - titleHeight - buttonHeight - this.__c.DipToCurrent(10));
        this._scrollviewchoosecontact.setColor(this.__c.Colors.RGB(250, 250, 250));
        // The bottom bar is button height plus 12 dip tall and sits at the panel's bottom edge.
        // Because it is added after the list, it is drawn above it.
        this._panelchoosecontact.AddView((View) this._panelchoosecontactbottom.getObject(), 0, this._panelchoosecontact.getHeight() - buttonHeight - this.__c.DipToCurrent(12), this._panelchoosecontact.getWidth(), this.__c.DipToCurrent(12) + buttonHeight);
        this._panelchoosecontactbottom.setColor(this.__c.Colors.RGB(61, 107, 156));
        this._globalcodes._setbuttoncolors(this.ba, this._buttonchoosecontactcancel, this.__c.Colors.RGB(81, 127, 176), this.__c.Colors.RGB(61, 107, 156));
        // Each button is half the bar width minus 3% of the screen width. Cancel starts at 2% and
        // so ends at half minus 1%, and OK starts at half plus 1%. This leaves a 2% gap in the
        // middle and a 2% margin at each side.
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
        this._buttonchoosecontactok.setGravity(this.__c.Bit.Or(this.__c.Gravity.CENTER_HORIZONTAL, this.__c.Gravity.CENTER_VERTICAL));
        this._buttonchoosecontactok.setText(BA.ObjectToCharSequence("OK"));
        this._choosecontactid = "";
        // The rows are built here while the dialog is hidden, and _show rebuilds them from a
        // refilled list each time it opens.
        _loadchoosecontacts();
        this._panelchoosecontact.setVisible(false);
        return "";
    }

    /**
     * Reports the panel's visibility, which _show sets at the start of the fade-in and the
     * fade-out's end handler clears.
     */
    public boolean _isvisible()
            throws Exception {
        return this._panelchoosecontact.getVisible();
    }

    /**
     * Rebuilds every row of the scroll view from globalcodes._contactslist. The settings decide
     * text size, striping and whether a photo column is shown.
     */
    public String _loadchoosecontacts()
            throws Exception {
        globalcodes._contactslistdata contact = new globalcodes._contactslistdata();
        LabelWrapper label = new LabelWrapper();
        ImageViewWrapper photo = new ImageViewWrapper();
        RichStringBuilder.RichString richString = new RichStringBuilder.RichString();
        RichStringBuilder richBuilder = new RichStringBuilder();
        PanelWrapper panel = new PanelWrapper();
        panel = this._scrollviewchoosecontact.getPanel();
        // Row height is the measured label height plus the text size divided by 1.2, rounded, plus
        // 4 dip. For text size 18 that is labelHeight + 15 + 4 dip.
        int textSize = this._globalcodes._getsettingstextsize(this.ba);
        ActivityWrapper panelActivity = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) panel.getObject());
        long labelHeight = this._globalcodes._getlabelheightfromtextsize(this.ba, panelActivity, textSize, "123");
        int rowHeight = (int) (labelHeight + this.__c.Round(textSize / 1.2D) + this.__c.DipToCurrent(4));
        // Old rows are removed and the content is reset to one row's height at scroll position 0,
        // so a list with one entry or none leaves an empty list.
        panel.RemoveAllViews();
        panel.setHeight(rowHeight);
        this._scrollviewchoosecontact.setScrollPosition(0);
        if (this._globalcodes._contactslist.getSize() > 1) {
            int last = this._globalcodes._contactslist.getSize() - 1;
            // Entry 0 of the contacts list is not shown; rows start at index 1
            for (int k = 1; k <= last; k++) {
                contact = (globalcodes._contactslistdata) this._globalcodes._contactslist.Get(k);
                int rowColor;
                // With ColorLines, odd k is light and even k is grey. Since k starts at 1, the
                // first row shown is light. _selectchoosecontactrowlabel repeats this rule to
                // restore colours.
                if (this._globalcodes._settingsdata.ColorLines) {
                    if (k % 2 == 1) {
                        rowColor = this.__c.Colors.RGB(250, 250, 250);
                    } else {
                        rowColor = this.__c.Colors.RGB(238, 238, 238);
                    }
                } else {
                    rowColor = this.__c.Colors.RGB(250, 250, 250);
                }
                // One builder and one rich string are reinitialized for every row. The {R}, {B}
                // and {Color} markers delimit the spans that get size, style and colour, with the
                // name at 1.1 size in black and the address at 0.9 in grey.
                richBuilder.Initialize();
                richString.Initialize(BA.ObjectToCharSequence("{R}{B}{Color} " + contact.Name + "{Color}{B}{R}\n"));
                richString.Color2(this.__c.Colors.Black, "{Color}");
                richString.Style2(0, "{B}");
                richString.RelativeSize2(1.1F, "{R}");
                richBuilder.Append(BA.ObjectToCharSequence(richString.getObject()));
                richString.Initialize(BA.ObjectToCharSequence("{R}{B}{Color} " + contact.PLZ + " " + contact.Place + ", " + contact.Street + "{Color}{B}{R}"));
                richString.Color2(this.__c.Colors.RGB(97, 97, 97), "{Color}");
                richString.Style2(0, "{B}");
                richString.RelativeSize2(0.9F, "{R}");
                richBuilder.Append(BA.ObjectToCharSequence(richString.getObject()));
                // Initialize gives the same wrapper a new label each pass, so every row gets its
                // own view. All of them raise ClickContactLabel, handled by
                // _clickcontactlabel_click.
                label.Initialize(this.ba, "ClickContactLabel");
                label.setColor(rowColor);
                label.setTextColor(this.__c.Colors.Black);
                label.setTypeface(this.__c.Typeface.SANS_SERIF);
                label.setGravity(this.__c.Bit.Or(this.__c.Gravity.LEFT, this.__c.Gravity.CENTER_VERTICAL));
                label.setTextSize(textSize);
                label.setText(BA.ObjectToCharSequence(richBuilder.getObject()));
                // The tag k ties the label, and in photo mode also its panel and photo, to list
                // entry k. Both the click handler and the highlighting depend on it.
                label.setTag(k);
                // In photo mode a square of side rowHeight holds the photo panel at the left, and
                // the label fills the rest of the width.
                if (this._globalcodes._settingsdata.ShowPhoto) {
                    PanelWrapper photoPanel = new PanelWrapper();
                    photoPanel.Initialize(this.ba, "");
                    photoPanel.setColor(rowColor);
                    photoPanel.setTag(k);
                    // Rows are stacked at (k - 1) * rowHeight, so index 1 is at the top. Each row's
                    // height is rowHeight - 2, which leaves a 2-px separator.
                    panel.AddView((View) photoPanel.getObject(), 0, (k - 1) * rowHeight, rowHeight, rowHeight - 2);
                    photo.Initialize(this.ba, "");
                    photo.setGravity(this.__c.Gravity.CENTER);
                    photo.setTag(k);
                    // The photo is inset by 4 px and is rowHeight - 10 square. It sits on top of the
                    // row's coloured panel, which was added first.
                    panel.AddView((View) photo.getObject(), 4, (k - 1) * rowHeight + 4, rowHeight - 10, rowHeight - 10);
                    // The label starts at x = rowHeight, just right of the photo square, and takes
                    // the remaining scroll-view width.
                    panel.AddView((View) label.getObject(), rowHeight, (k - 1) * rowHeight, this._scrollviewchoosecontact.getWidth() - rowHeight, rowHeight - 2);
                    this._globalcodes._loadphoto(this.ba, contact.ID, photo, true);
                } else {
                    panel.AddView((View) label.getObject(), 0, (k - 1) * rowHeight, this._scrollviewchoosecontact.getWidth() - 2, rowHeight - 2);
                }
            }
            // The content height is the number of shown rows times rowHeight plus 8 dip of bottom
            // slack. For example, 11 entries give 10 * rowHeight + 8 dip.
            panel.setHeight((this._globalcodes._contactslist.getSize() - 1) * rowHeight + this.__c.DipToCurrent(8));
            return "";
        }
        return "";
    }

    public String _panelchoosecontactbottom_click()
            throws Exception {
        return "";
    }

    /**
     * Highlights the row whose tag equals rowIndex and gives every other row its normal colour
     * again. It walks all child views of the scroll panel.
     */
    public String _selectchoosecontactrowlabel(int rowIndex)
            throws Exception {
        PanelWrapper panel = new PanelWrapper();
        panel = this._scrollviewchoosecontact.getPanel();
        // Photo mode adds three views per row and label-only mode adds one. The type tests below
        // sort them, so one loop handles both layouts.
        int last = panel.getNumberOfViews() - 1;
        for (int i = 0; i <= last; i++) {
            Object view = panel.GetView(i).getObjectOrNull();
            // Only plain labels pass here, because image views and panels are excluded.
            if ((view instanceof TextView) && !(view instanceof ImageView) && !(view instanceof ViewGroup)) {
                LabelWrapper label = new LabelWrapper();
                label.setObject((TextView) panel.GetView(i).getObject());
                // equals(rowIndex) compares against a boxed Integer. It only matches while tags
                // are stored as the integer k, as _loadchoosecontacts does.
                if (label.getTag().equals(rowIndex)) {
                    label.setColor(this.__c.Colors.RGB(240, 235, 135));
                } else if (this._globalcodes._settingsdata.ColorLines) {
                    // The parity test matches _loadchoosecontacts. Tag 4 gives 4 % 2 = 0, so grey,
                    // and tag 5 gives light.
                    if (BA.ObjectToNumber(label.getTag()) % 2.0D == 1.0D) {
                        label.setColor(this.__c.Colors.RGB(250, 250, 250));
                    } else {
                        label.setColor(this.__c.Colors.RGB(238, 238, 238));
                    }
                } else {
                    label.setColor(this.__c.Colors.RGB(250, 250, 250));
                }
            } else if ((view instanceof ViewGroup) && !(view instanceof ImageView) && !(view instanceof TextView)) {
                PanelWrapper rowPanel = new PanelWrapper();
                rowPanel.setObject((ViewGroup) panel.GetView(i).getObject());
                if (rowPanel.getTag().equals(rowIndex)) {
                    rowPanel.setColor(this.__c.Colors.RGB(240, 235, 135));
                } else if (this._globalcodes._settingsdata.ColorLines) {
                    if (BA.ObjectToNumber(rowPanel.getTag()) % 2.0D == 1.0D) {
                        rowPanel.setColor(this.__c.Colors.RGB(250, 250, 250));
                    } else {
                        rowPanel.setColor(this.__c.Colors.RGB(238, 238, 238));
                    }
                } else {
                    rowPanel.setColor(this.__c.Colors.RGB(250, 250, 250));
                }
            }
        }
        return "";
    }

    /**
     * Does nothing if the dialog is already visible, so the list is not rebuilt or the selection
     * cleared while it is open.
     */
    public String _show()
            throws Exception {
        if (!_isvisible()) {
            this._dpanel._show();
            this._panelchoosecontact.BringToFront();
            // The contacts list is refilled before the rows are rebuilt, so the rows and their
            // tags match the current list.
            this._globalcodes._fillcontactslist(this.ba);
            _loadchoosecontacts();
            // The shared selection is cleared on every open, so OK asks for a choice until a row
            // is clicked.
            this._globalcodes._activechoosecontactid = "";
            this._panelchoosecontact.setVisible(true);
            // Visibility is set before the 200 ms fade-in starts, so _isvisible is already true
            // during the animation.
            this._ainanimation.Start((View) this._panelchoosecontact.getObject());
        }
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args)
            throws Exception {
        // Stores the sender and returns SubNotFound for every sub name, so this method handles no
        // sub itself.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
