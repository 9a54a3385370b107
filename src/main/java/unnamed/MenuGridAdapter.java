/*
 * Adapter for a grid of menu cells built from two parallel arrays, where names fixes the count and
 * icons must be at least as long.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvatec.spin.earnmoney.R;

/** Main's menu grid: one cell per name, with its icon. */
public class MenuGridAdapter extends BaseAdapter {
    public final Context context;
    public final String[] names;
    public final int[] icons;

    public MenuGridAdapter(Context context, String[] names, int[] icons) {
        this.context = context;
        this.names = names;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is refilled with this position's icon and name each time, so it never
        // shows an earlier entry; new cells are inflated without attaching to parent, as an
        // AdapterView requires.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_menu_grid, parent, false);
        ((ImageView) view.findViewById(R.id.iv_menu_icon)).setImageResource(icons[position]);
        ((TextView) view.findViewById(R.id.tv_menu_name)).setText(names[position]);
        return view;
    }
}
