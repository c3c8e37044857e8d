package wir.hitex.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Small working replacement for the Hitex recycler library: a scrolling grid on Android's GridView. The module's
 * events give the count (EventName_GetItemCount), build a cell panel (_onCreateViewHolder), fill it
 * (_onBindViewHolder) and take taps (_ItemClick), each with the cell's panel and position.
 */
public class Hitex_LayoutView extends ViewWrapper<GridView> {
    private BA ba;
    private String event;
    private int columns = 1;

    public Hitex_LayoutView Initializer(BA ba, String eventName) {
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul);
        return this;
    }

    public Hitex_LayoutView GridView(int columns) {
        this.columns = columns;
        return this;
    }

    public void Build() {
        GridView grid = new GridView(ba.context);
        grid.setNumColumns(columns);
        grid.setOnItemClickListener((parent, cell, position, id) -> ba.raiseEvent(this, event + "_itemclick", holder(cell), position));
        setObject(grid);
    }

    private static PanelWrapper holder(View cell) {
        PanelWrapper holder = new PanelWrapper();
        holder.setObject((BALayout) cell);
        return holder;
    }

    /** Hands the grid its cells. */
    public void Show() {
        getObject().setAdapter(new BaseAdapter() {
            public int getCount() {
                return (Integer) ba.raiseEvent2(Hitex_LayoutView.this, true, event + "_getitemcount", true);
            }

            public Object getItem(int position) {
                return position;
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View cell, ViewGroup parent) {
                PanelWrapper holder;
                if (cell == null) {
                    holder = new PanelWrapper();
                    holder.Initialize(ba, "");
                    holder.getObject().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
                    ba.raiseEvent2(Hitex_LayoutView.this, true, event + "_oncreateviewholder", true, holder, position);
                } else {
                    holder = holder(cell);
                }
                ba.raiseEvent2(Hitex_LayoutView.this, true, event + "_onbindviewholder", true, holder, position);
                return holder.getObject();
            }
        });
    }
}
