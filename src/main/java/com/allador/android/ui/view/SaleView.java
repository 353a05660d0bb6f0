/*
 * A sale card that nests a SaleImageMediumView for the picture and adds two text views; setSale
 * stores the sale and fills all three.
 */
package com.allador.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.entities.Instance;
import com.allador.android.util.InstanceUtil;

public class SaleView extends RelativeLayout {

    @Bind(R.id.sale_image)
    SaleImageMediumView image;
    @Bind(R.id.sale_price)
    TextView price;
    @Bind(R.id.sale_description)
    TextView description;

    private Instance sale;

    public SaleView(Context context) {
        super(context);
        init();
    }

    public SaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SaleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sale_view, this, true);
        ButterKnife.bind(this);
    }

    public void setSale(Instance sale) {
        this.sale = sale;
        loadFromSale();
    }

    private void loadFromSale() {

        // Without a URL the nested view is not called at all, so neither its picture nor its
        // status overlay is updated.
        if(sale.getImageUrl() != null) {
            image.displaySaleRounded400(sale);
        }

        // The currency and the formatted price are joined by one space in a single text view.
        price.setText(sale.getCurrency() + " " + InstanceUtil.formatPriceLongToString(sale.getPrice()));
        // The description view shows the sale's title.
        description.setText(sale.getTitle());
    }
}
