// Stand-in for the B4A Core library (anywheresoftware.b4a.objects.SpinnerWrapper): a Spinner over a
// list of strings; a user's choice raises <event>_itemclick(position, value) when that sub exists.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    private Adapter adapter;
    /** The position last chosen or set; a selection event for it is not a user's choice. */
    private int lastPosition = -1;

    private static class Adapter extends ArrayAdapter<String> {
        int textColor, dropdownTextColor, dropdownBackgroundColor;
        boolean hasTextColor, hasDropdownTextColor, hasDropdownBackgroundColor;
        float textSize = 16;

        Adapter(android.content.Context context) {
            super(context, android.R.layout.simple_spinner_item);
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView v = (TextView) super.getView(position, convertView, parent);
            v.setTextSize(textSize);
            if (hasTextColor)
                v.setTextColor(textColor);
            return v;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView v = (TextView) super.getDropDownView(position, convertView, parent);
            v.setTextSize(textSize);
            if (hasDropdownTextColor)
                v.setTextColor(dropdownTextColor);
            if (hasDropdownBackgroundColor)
                v.setBackgroundColor(dropdownBackgroundColor);
            return v;
        }
    }

    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new Spinner(ba.context));
        super.innerInitialize(ba, eventName, true);
        adapter = new Adapter(ba.context);
        Spinner s = getObject();
        s.setAdapter(adapter);
        s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == lastPosition)
                    return;
                lastPosition = position;
                if (ba.subExists(eventName + "_itemclick"))
                    ba.raiseEvent(parent, eventName + "_itemclick", position, adapter.getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void Add(String item) {
        adapter.add(item);
        if (adapter.getCount() == 1) {
            lastPosition = 0;
            getObject().setSelection(0);
        }
    }

    public void Clear() {
        adapter.clear();
        lastPosition = -1;
    }

    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }

    public void setSelectedIndex(int index) {
        lastPosition = index;
        getObject().setSelection(index);
    }

    public void setTextColor(int color) {
        adapter.textColor = color;
        adapter.hasTextColor = true;
        adapter.notifyDataSetChanged();
    }

    public void setTextSize(float size) {
        adapter.textSize = size;
        adapter.notifyDataSetChanged();
    }

    public void setDropdownTextColor(int color) {
        adapter.dropdownTextColor = color;
        adapter.hasDropdownTextColor = true;
        adapter.notifyDataSetChanged();
    }

    public void setDropdownBackgroundColor(int color) {
        adapter.dropdownBackgroundColor = color;
        adapter.hasDropdownBackgroundColor = true;
        getObject().setPopupBackgroundDrawable(new ColorDrawable(color));
        adapter.notifyDataSetChanged();
    }
}
