/*
 * Adapter over four parallel arrays, one row per title; getView fills a recycled or newly inflated
 * row with that position's image, title, detail and price.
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

/** Redeem's list of gift cards: each row shows its image, title, detail and price in coins. */
public class GiftCardAdapter extends BaseAdapter {
    public final Context context;
    /**
     * titles sets the row count, so images, details and prices must be at least as long or getView
     * throws ArrayIndexOutOfBoundsException.
     */
    public final String[] titles;
    public final int[] images;
    public final String[] details;
    public final String[] prices;

    public GiftCardAdapter(Context context, String[] titles, int[] images, String[] details, String[] prices) {
        this.context = context;
        this.titles = titles;
        this.images = images;
        this.details = details;
        this.prices = prices;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled in full on every call, so nothing from its earlier position
        // stays behind; the price gets " Coins" appended, so "5000" shows as "5000 Coins".
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_gift_card, parent, false);
        ((ImageView) view.findViewById(R.id.iv_gift_card)).setImageResource(images[position]);
        ((TextView) view.findViewById(R.id.tv_gift_card_title)).setText(titles[position]);
        ((TextView) view.findViewById(R.id.tv_gift_card_detail)).setText(details[position]);
        ((TextView) view.findViewById(R.id.tv_gift_card_price)).setText(prices[position] + " Coins");
        return view;
    }
}
