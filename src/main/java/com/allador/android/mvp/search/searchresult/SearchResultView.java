/*
 * Shows search results in a list backed by SearchSalesAdapter, or a no-results message in the
 * information view. init inflates the layout, binds the views and sets up the adapter with this
 * view as its listener. setResult and addLoadMore then feed it data. Taps on sales, tags,
 * save-search and load-more are passed to the SearchResultListener if one is set, and dropped
 * otherwise.
 */
package com.allador.android.mvp.search.searchresult;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.data.dto.SearchResultWithCount;
import com.allador.android.entities.Instance;
import com.allador.android.entities.Tag;
import com.allador.android.mvp.search.searchresult.salesadapter.SearchSalesAdapter;
import com.allador.android.mvp.search.searchresult.tagadapter.ResultsTagAdapter;
import com.allador.android.ui.emptystates.NoSearchResultMessage;
import net.galveren.devcamera.library.ui.InformationView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultView extends FrameLayout implements SearchSalesAdapter.SalesAdapterListener, ResultsTagAdapter.ResultsTagListener, NoSearchResultMessage.OnNoSearchResultSaveSearchListener {
    @Bind(R.id.result_sale_list) RecyclerView resultList;
    @Bind(R.id.information_view) InformationView informationView;

    SearchResultListener listener;

    private SearchSalesAdapter salesAdapter;

    private ResultsTagAdapter tagAdapter;

    /**
     * Page size given to the adapter when it sets up the list.
     */
    int PAGE_SIZE = 40;

    private static final String TAG = "SearchResultView";

    public SearchResultView(Context context) {
        super(context);
        init(context);
    }

    public SearchResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.search_result_view, this, true);
        ButterKnife.bind(this);

        // The adapter starts with an empty list and gets this view as its listener, so its
        // callbacks arrive in the override methods below.
        salesAdapter = new SearchSalesAdapter(context, new ArrayList<>());
        salesAdapter.configureRecyclerView(resultList, PAGE_SIZE);
        salesAdapter.setSalesAdapterListener(this);
    }

    public void setResult(SearchResultWithCount result) {
        SearchResultItem searchResultItem = new SearchResultItem();
        if(result.getTags() !=null) {
            searchResultItem.setTags(result.getTags());
        }
        // The result count is kept only for a typed search; otherwise -1 is stored. The presenter
        // copies isSearch onto the result. Tags stay unset when the result has none.
        if(result.isSearch()) {
            searchResultItem.setSearchResultCount(result.getCount());
        } else {
            searchResultItem.setSearchResultCount(-1);
        }

        // An empty page shows the no-results message, with its save-search action wired to this
        // view. It hides the list with INVISIBLE, so the list keeps its layout space. The adapter
        // is not given the empty data, so its old rows stay until the next non-empty result.
        if(result.getData().size() == 0) {
            NoSearchResultMessage noSearchResultMessage = new NoSearchResultMessage();
            noSearchResultMessage.displayMessage(informationView);
            noSearchResultMessage.setSaveSearchListener(informationView, this);
            informationView.show();
            resultList.setVisibility(INVISIBLE);
        } else {
            resultList.setVisibility(VISIBLE);
            informationView.hide();
            // Replaces the adapter's rows with this page and its header item.
            salesAdapter.setData((List) result.getData(), searchResultItem);
        }
    }

    @Override
    public void onNoSearchResultSaveSearchClicked() {
        if(isListenerSafe()) {
            listener.saveSearch();
        }
    }

    public void addLoadMore(SearchResultWithCount result) {
        // Load-more pages go straight to the adapter, without the empty check or the header item
        // that setResult applies.
        salesAdapter.loadMore((List) result.getData());
    }

    public void updateSale(Instance sale) {
        salesAdapter.updateInstance(sale);
    }

    @Override
    public void saleClicked(Instance sale) {
        if(isListenerSafe()) {
            listener.saleClicked(sale);
        }
    }

    @Override
    public void saveSaleClicked(Instance sale) {
        if(isListenerSafe()) {
            listener.saveSaleClicked(sale);
        }
    }

    @Override
    public void onTagClicked(Tag tag) {
        if(isListenerSafe()) {
            listener.onResultTagClicked(tag);
        }
    }

    @Override
    public void saveSearchClicked() {
        if(isListenerSafe()) {
            listener.saveSearch();
        }
    }

    @Override
    public void deleteSavedSearchClicked() {
        if(isListenerSafe()) {
            listener.deleteSavedSearch();
        }
    }

    @Override
    public void onLoadMoreSales(int currentPos) {
        if(isListenerSafe()) {
            listener.onLoadMoreSales(currentPos);
        }
    }


    public void setListener(SearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Every forwarding method checks this, so events that arrive before setListener, or with no
     * listener set, are dropped.
     */
    public boolean isListenerSafe() {
        return listener != null;
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void show() { setVisibility(View.VISIBLE); }


    public interface SearchResultListener {
        void saleClicked(Instance sale);
        void saveSaleClicked(Instance sale);
        void onResultTagClicked(Tag tag);
        void saveSearch();
        void deleteSavedSearch();
        void onLoadMoreSales(int currentPos);
    }
}
