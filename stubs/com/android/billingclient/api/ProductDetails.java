// Stand-in for Google Play Billing's com.android.billingclient.api.ProductDetails (library not served here);
// built by the stand-in BillingClient from one entry of stubs/billing-catalogue.json.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails = new ArrayList<>();

    ProductDetails(JSONObject json) {
        productId = json.optString("productId");
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        for (int i = 0; offers != null && i < offers.length(); i++) {
            subscriptionOfferDetails.add(new SubscriptionOfferDetails(offers.optJSONObject(i)));
        }
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Gives an empty list when an entry has no offers, where the Play library gives null for a
     * product without subscription offers.
     */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final List<String> offerTags = new ArrayList<>();
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(JSONObject json) {
            offerToken = json.optString("offerToken");
            JSONArray tags = json.optJSONArray("offerTags");
            for (int i = 0; tags != null && i < tags.length(); i++) {
                offerTags.add(tags.optString(i));
            }
            pricingPhases = new PricingPhases(json.optJSONArray("pricingPhases"));
        }

        public String getOfferToken() {
            return offerToken;
        }

        public List<String> getOfferTags() {
            return offerTags;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList = new ArrayList<>();

        PricingPhases(JSONArray phases) {
            for (int i = 0; phases != null && i < phases.length(); i++) {
                pricingPhaseList.add(new PricingPhase(phases.optJSONObject(i)));
            }
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final String billingPeriod;
        private final String formattedPrice;
        private final String priceCurrencyCode;

        PricingPhase(JSONObject json) {
            billingPeriod = json.optString("billingPeriod");
            formattedPrice = json.optString("formattedPrice");
            priceCurrencyCode = json.optString("priceCurrencyCode");
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }
}
