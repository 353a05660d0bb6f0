package com.allador.android.data.providers;

import com.pelrevel.common.api.v2.SaleBoostDTO;
import com.pelrevel.common.api.v2.SaleDTO;
import com.allador.android.data.api.BoostService;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.dto.StoreProductDTOList;
import com.allador.android.data.events.boost.GetStoreProductsEvent;
import com.allador.android.data.events.boost.PostBoostEvent;
import com.allador.android.data.network.NetworkEventCallback;

import retrofit2.Call;

/**
 * Boost requests: the boost packages on sale in the store, and boosting a sale, paid either with a
 * credit or with a store purchase.
 */
public class BoostProvider {

    /**
     * The devicePlatform value that asks for the products of the Android store.
     */
    public static final int DEVICE_PLATFORM_ANDROID = 2;

    private final AlladorBus bus;
    private final BoostService service;

    public BoostProvider(AlladorBus bus, BoostService service) {
        this.bus = bus;
        this.service = service;
    }

    public void getStoreProducts(GetStoreProductsEvent event) {
        Call<StoreProductDTOList> call = service.getStoreProducts(DEVICE_PLATFORM_ANDROID);
        call.enqueue(new NetworkEventCallback<StoreProductDTOList>(bus, event));
    }

    /**
     * Boosts the sale with the event's instance id. A purchase event sends its order info (which
     * must be set) for the server to verify; any other event pays with one of the user's credits.
     */
    public void postBoost(PostBoostEvent event) {
        SaleBoostDTO dto = new SaleBoostDTO();
        if (event.isPurchase()) {
            dto.setAndroidOrderInfo(event.getOrderInfo().toDTO());
        } else {
            dto.setUseCredits(1);
        }
        Call<SaleDTO> call = service.postBoost(event.getInstanceId(), dto);
        call.enqueue(new NetworkEventCallback<SaleDTO>(bus, event));
    }
}
