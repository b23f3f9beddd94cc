/*
 * Shows Play Billing subscription products as selectable cards in a RecyclerView, one row per
 * ProductDetails in the list. Each bind reads price, currency and billing period from the
 * product's first offer, turns the period code into a label, and highlights the row whose product
 * id matches selectedProductId. Tapping a row runs selectItem, which stores the new selection,
 * passes the product to the hosting SubscriptionActivity and rebinds the old and new rows. The
 * context must be a SubscriptionActivity, because both the first bind of row 0 and each tap cast
 * it to one.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.valtavo.iconicvpn.R;
import com.valtavo.iconicvpn.view.activities.SubscriptionActivity;

import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter {
    public List products;
    public Context context;
    /**
     * These fields are shared scratch space that each bind overwrites; if a product has no usable
     * pricing phase, the row shows the values left over from the previously bound row.
     */
    public String formattedPrice = "", currencyCode = "" ,selectedProductId= "";
    /**
     * A value of -1 means nothing is selected yet; bindItem replaces it with 0 the first time row
     * 0 is bound.
     */
    public int selectedPosition;
    public String billingPeriod = "";

    public ProductsAdapter(Context context,   List products) {
        this.selectedPosition = -1;
        this.context = context;
        this.products = products;
    }


    /**
     * Stores both the position and the product id, then notifies the previous and new rows so they
     * rebind. The highlight itself follows selectedProductId, not selectedPosition.
     */
    private void selectItem(int position, View view) {
        int lastSelectedPosition = selectedPosition;
        selectedPosition = position;
        ((SubscriptionActivity)context).updateTrialLabel((ProductDetails) products.get(position));
        selectedProductId = ((ProductDetails) products.get(position)).getProductId();
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Keeps the base adapter's id behaviour; no stable ids are provided here.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }



    /**
     * Fills one row's price and period text, wires its tap to selectItem, auto-selects row 0 when
     * nothing is selected, and then styles the card by comparing its product id with the
     * selection.
     */
    public void bindItem(final ItemViewHolder holder, final int position) {

        Log.i("devuser", "position" + position);


        try {
            ProductDetails offerDetails = (ProductDetails) this.products.get(position);

            // With more than one offer, the price comes from pricing phase 1 of the first offer;
            // otherwise it comes from phase 0. For example, a first offer with phases [free trial,
            // 4.99 monthly] would yield the 4.99 phase in the first branch.
            if (offerDetails.getSubscriptionOfferDetails() != null && offerDetails.getSubscriptionOfferDetails().size() > 1) {
                if (offerDetails.getSubscriptionOfferDetails() != null && offerDetails.getSubscriptionOfferDetails().get(0) != null && offerDetails.getSubscriptionOfferDetails().get(0).getPricingPhases() != null && offerDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList() != null
                        && offerDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(1) != null) {
                    formattedPrice = offerDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(1).getFormattedPrice();
                    currencyCode = offerDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(1).getPriceCurrencyCode();
                    billingPeriod = offerDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(1).getBillingPeriod();
                }
            } else {
                if (offerDetails.getSubscriptionOfferDetails() != null && offerDetails.getSubscriptionOfferDetails().get(0) != null && offerDetails.getSubscriptionOfferDetails().get(0).getPricingPhases() != null && offerDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList() != null
                        && offerDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0) != null) {
                    formattedPrice = offerDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                    currencyCode = offerDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode();
                    billingPeriod = offerDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod();
                }
            }
            // For example, formattedPrice "$4.99" and currencyCode "USD" give "$4.99 USD".
            String productDesc = formattedPrice + " " + currencyCode;
            holder.priceView.setText(productDesc);
            // period like "P1M": count at index 1, unit at index 2
            if (billingPeriod.length() == 3) {
                char periodCount = billingPeriod.charAt(1);
                char periodUnit = billingPeriod.charAt(2);
                if (periodUnit == 'Y') {
                    holder.periodView.setText("Annually");
                } else if (periodUnit == 'M') {
                    if (periodCount == '1') {
                        holder.periodView.setText("Monthly");
                    } else if (periodCount == '3') {
                        holder.periodView.setText("Quarterly");
                    } else if (periodCount == '6') {
                        holder.periodView.setText("Semi-Annually");
                    }
                } else if (periodUnit == 'D') {
                    holder.periodView.setText(periodCount  + "Day");
                }
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The lambda captures the position as it was at bind time.
        holder.clickArea.setOnClickListener(view -> selectItem(position, view));

        // Selects the first product on the first bind of row 0 so that one card is always
        // highlighted and the activity gets an initial product.
        if (selectedPosition == -1 && position == 0) {
            selectedPosition = 0;
            ((SubscriptionActivity) context).updateTrialLabel((ProductDetails) products.get(0));
            selectedProductId = ((ProductDetails) products.get(position)).getProductId();
        }
        // Matching by product id keeps the highlight on the chosen product even when rows are
        // rebound in another order.
        if ((((ProductDetails) products.get(position)).getProductId()).equals((selectedProductId))) {

            holder.priceView.setTextColor(context.getResources().getColor(android.R.color.black));
            holder.periodView.setTextColor(context.getResources().getColor(android.R.color.black));
            // This branch differs from the else branch only in the background drawable resource
            // passed here.
            holder.cardLayout.setBackground(ResourcesCompat.getDrawable(context.getResources(), 2131231237, context.getTheme()));
            holder.checkIcon.setImageResource(2131230875);
            holder.checkIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);


        } else {
            holder.priceView.setTextColor(context.getResources().getColor(android.R.color.black));
            holder.periodView.setTextColor(context.getResources().getColor(android.R.color.black));
            holder.cardLayout.setBackground(ResourcesCompat.getDrawable(context.getResources(), 2131231236, context.getTheme()));
            holder.checkIcon.setImageResource(2131230875);
            holder.checkIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);

        }


    }

    @Override
    public ProductsAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for layout params but not attached, because
        // RecyclerView attaches it itself.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int i) {
        // The cast holds because onCreateViewHolder only creates ItemViewHolder instances.
        bindItem((ItemViewHolder) v, i);
    }

    /**
     * Looks up the row's child views once per inflated layout, so rebinding does not repeat
     * findViewById.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout clickArea;

        public RelativeLayout cardLayout, extraLayout;
        public RelativeLayout badgeLayout;
        public TextView priceView;
        public TextView periodView;
        public ImageView checkIcon;

        public ItemViewHolder(View view) {
            super(view);
            cardLayout = view.findViewById(R.id.product_root);
            badgeLayout = view.findViewById(R.id.product_badge);
            extraLayout = view.findViewById(R.id.product_extra_margin);
            checkIcon = view.findViewById(R.id.product_check);
            priceView = view.findViewById(R.id.product_price);
            periodView = view.findViewById(R.id.product_period);
            clickArea = view.findViewById(R.id.product_click_area);
        }
    }
}
