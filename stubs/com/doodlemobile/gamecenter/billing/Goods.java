// Stand-in for the billing SDK's goods: one store item, told of its own successful purchase.
package com.doodlemobile.gamecenter.billing;

import com.doodlemobile.gamecenter.billing.util.Purchase;

public abstract class Goods {

    private final String sku;

    public Goods(String goodsId) {
        sku = goodsId;
    }

    public String getSku() {
        return sku;
    }

    public abstract void onPurchaseSuccess(Purchase info);
}
