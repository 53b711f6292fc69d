// Stand-in for the B4A Core library (anywheresoftware.b4a.objects.ConcreteViewWrapper): a wrapper for
// any view, e.g. the Sender of an event or a panel's child.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
