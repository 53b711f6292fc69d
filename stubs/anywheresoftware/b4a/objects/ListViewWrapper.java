// Stand-in for the B4A Core library (anywheresoftware.b4a.objects.ListViewWrapper): a ListView whose rows
// copy one of two templates (single line; two lines and bitmap) that callers style; a tap raises
// <event>_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<Item> items = new ArrayList<Item>();
    private SingleLineLayout singleLine;
    private TwoLinesAndBitmapLayout twoLines;
    private BaseAdapter adapter;

    private static class Item {
        boolean twoLines;
        CharSequence text1, text2;
        Bitmap bitmap;
        Object value;
    }

    private static LabelWrapper label(Context c, int left, int top, int height, float textSize) {
        LabelWrapper l = new LabelWrapper();
        TextView t = new TextView(c);
        t.setTextSize(textSize);
        t.setGravity(android.view.Gravity.CENTER_VERTICAL);
        t.setLayoutParams(new BALayout.LayoutParams(left, top, ViewGroup.LayoutParams.MATCH_PARENT, height));
        l.setObject(t);
        return l;
    }

    /** The template of single-line rows. */
    public static class SingleLineLayout {
        public LabelWrapper Label;
        private int itemHeight;

        public int getItemHeight() {
            return itemHeight;
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    /** The template of rows with a bitmap on the left and two lines of text. */
    public static class TwoLinesAndBitmapLayout {
        public LabelWrapper Label, SecondLabel;
        public ImageViewWrapper ImageView;
        private int itemHeight;

        public int getItemHeight() {
            return itemHeight;
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new ListView(ba.context));
        super.innerInitialize(ba, eventName, true);
        Context c = ba.context;
        singleLine = new SingleLineLayout();
        singleLine.itemHeight = Common.DipToCurrent(50);
        singleLine.Label = label(c, Common.DipToCurrent(5), 0, Common.DipToCurrent(50), 18);
        twoLines = new TwoLinesAndBitmapLayout();
        twoLines.itemHeight = Common.DipToCurrent(60);
        twoLines.Label = label(c, Common.DipToCurrent(65), Common.DipToCurrent(5), Common.DipToCurrent(30), 18);
        twoLines.SecondLabel = label(c, Common.DipToCurrent(65), Common.DipToCurrent(35), Common.DipToCurrent(20), 14);
        twoLines.ImageView = new ImageViewWrapper();
        ImageView iv = new ImageView(c);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setLayoutParams(new BALayout.LayoutParams(Common.DipToCurrent(5), Common.DipToCurrent(5), Common.DipToCurrent(50), Common.DipToCurrent(50)));
        twoLines.ImageView.setObject(iv);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position).value;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(items.get(position), parent);
            }
        };
        ListView lv = getObject();
        lv.setAdapter(adapter);
        lv.setDividerHeight(0);
        lv.setOnItemClickListener((parent, view, position, id) -> {
            if (ba.subExists(eventName + "_itemclick"))
                ba.raiseEvent(parent, eventName + "_itemclick", position, items.get(position).value);
        });
    }

    /** A new row laid out like its template, the template's views copied with the item's content. */
    private View row(Item item, ViewGroup parent) {
        Context c = parent.getContext();
        BALayout row = new BALayout(c);
        int height = item.twoLines ? twoLines.itemHeight : singleLine.itemHeight;
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        if (item.twoLines) {
            ImageView template = twoLines.ImageView.getObject();
            ImageView iv = new ImageView(c);
            iv.setScaleType(template.getScaleType());
            iv.setImageBitmap(item.bitmap);
            iv.setVisibility(template.getVisibility());
            row.addView(iv, copyParams(template, parent));
            row.addView(copy(twoLines.Label.getObject(), item.text1), copyParams(twoLines.Label.getObject(), parent));
            row.addView(copy(twoLines.SecondLabel.getObject(), item.text2), copyParams(twoLines.SecondLabel.getObject(), parent));
        } else {
            row.addView(copy(singleLine.Label.getObject(), item.text1), copyParams(singleLine.Label.getObject(), parent));
        }
        return row;
    }

    private static TextView copy(TextView template, CharSequence text) {
        TextView t = new TextView(template.getContext());
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
        t.setTextColor(template.getTextColors());
        t.setGravity(template.getGravity());
        t.setTypeface(template.getTypeface());
        t.setVisibility(template.getVisibility());
        t.setText(text);
        return t;
    }

    /** Width "fill" is the list's width minus the left offset. */
    private static BALayout.LayoutParams copyParams(View template, ViewGroup parent) {
        BALayout.LayoutParams p = (BALayout.LayoutParams) template.getLayoutParams();
        int width = p.width >= 0 ? p.width : Math.max(0, parent.getWidth() - p.left);
        return new BALayout.LayoutParams(p.left, p.top, width, p.height);
    }

    public SingleLineLayout getSingleLineLayout() {
        return singleLine;
    }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return twoLines;
    }

    public void AddSingleLine2(CharSequence text, Object value) {
        Item item = new Item();
        item.text1 = text;
        item.value = value;
        items.add(item);
        adapter.notifyDataSetChanged();
    }

    public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
        Item item = new Item();
        item.twoLines = true;
        item.text1 = text1;
        item.text2 = text2;
        item.bitmap = bitmap;
        item.value = value;
        items.add(item);
        adapter.notifyDataSetChanged();
    }

    public void Clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public int getSize() {
        return items.size();
    }
}
