/*
 * A compact sale card: the constructors inflate and bind its image, title, currency and price
 * views, and setSale stores the sale and fills those views. The image loads at the 300 size only
 * when the sale has a URL, while the three text views are always overwritten.
 */
package com.allador.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.entities.Instance;
import com.allador.android.util.DisplayImageUtil;
import com.allador.android.util.InstanceUtil;

public class SaleMediumView extends RelativeLayout {

    @Bind(R.id.sale_item_image)
    ImageView image;
    @Bind(R.id.sale_item_currency)
    TextView currency;
    @Bind(R.id.sale_item_price)
    TextView price;
    @Bind(R.id.sale_item_title)
    TextView title;

    /**
     * Holds the last sale passed to setSale; only loadFromSale reads it.
     */
    private Instance sale;

    public SaleMediumView(Context context) {
        super(context);
        init();
    }

    public SaleMediumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SaleMediumView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sale_medium_view, this, true);
        ButterKnife.bind(this);
    }

    public void setSale(Instance sale) {
        this.sale = sale;
        loadFromSale();
    }

    private void loadFromSale() {

        // Without a URL the image view is left untouched, so a reused card can still show an
        // earlier sale's picture.
        if(sale.getImageUrl() != null) {
            DisplayImageUtil.displayImage300(sale.getImageUrl(), image);
        }

        title.setText(sale.getTitle());
        currency.setText(sale.getCurrencySymbol());
        // The price is formatted by InstanceUtil, while the currency symbol is shown in its own
        // view.
        price.setText(InstanceUtil.formatPriceLongToString(sale.getPrice()));
    }
}
