// Stand-in for the Google Play Billing Library: the product(s) a purchase flow is for.
package com.android.billingclient.api;

import java.util.List;

/**
 * Nothing is checked when building here, so a missing product list or ProductDetails is accepted,
 * whereas the Play Billing Library's build() methods throw IllegalArgumentException.
 */
public class BillingFlowParams {
    final List<ProductDetailsParams> productDetailsParamsList;

    private BillingFlowParams(List<ProductDetailsParams> productDetailsParamsList) {
        this.productDetailsParamsList = productDetailsParamsList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private List<ProductDetailsParams> mList;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            mList = list;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(mList);
        }
    }

    public static class ProductDetailsParams {
        final ProductDetails productDetails;

        private ProductDetailsParams(ProductDetails productDetails) {
            this.productDetails = productDetails;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private ProductDetails mProductDetails;

            public Builder setProductDetails(ProductDetails productDetails) {
                mProductDetails = productDetails;
                return this;
            }

            public ProductDetailsParams build() {
                return new ProductDetailsParams(mProductDetails);
            }
        }
    }
}
