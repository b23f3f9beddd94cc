/*
 * Lists purchasable products as selectable cards, each showing the title and the first pricing
 * entry with a currency label. Selection is kept as the chosen product's id, plus its position for
 * targeted redraws; a card gets the selected background when its id matches. The first bind of
 * position 0 selects the first product, and each selection, default or tapped, is pushed to the
 * hosting activity through setSelectedProduct, so the context passed in must be a
 * PanelIAPActivity.
 */
package app.ui.adapters;

import androidx.core.content.res.ResourcesCompat;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavo.iconicvpn.R;
import com.valtavo.iconicvpn.model.Currency;
import com.valtavo.iconicvpn.model.Product;
import com.valtavo.iconicvpn.view.activities.PanelIAPActivity;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {

    public Context context;
    public List<Product> products;
    public List<Currency> currencies;
    public String selectedPrice = "";
    public String selectedCurrency = "";
    public String selectedTitle = "";
    /**
     * Id of the selected product, compared with each product's id at bind; -1 until the first
     * product is chosen.
     */
    public int selectedProductId = -1;

    /**
     * Position of the selected card; -1 means nothing is selected yet, which triggers the default
     * choice of position 0.
     */
    public int selectedPosition = -1;

    public ProductListAdapter(Context context, List<Product> products, List<Currency> currencies) {
        this.context = context;
        this.products = products;
        this.currencies = currencies;
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout card, priceRow, badgeLayout;
        public ImageView checkIcon;
        public TextView priceText, titleText;
        public LinearLayout buttonLayout;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.card);
            priceRow = itemView.findViewById(R.id.priceRow);
            badgeLayout = itemView.findViewById(R.id.badgeLayout);
            checkIcon = itemView.findViewById(R.id.checkIcon);
            priceText = itemView.findViewById(R.id.priceText);
            titleText = itemView.findViewById(R.id.titleText);
            buttonLayout = itemView.findViewById(R.id.buttonLayout);
        }
    }

    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_iap_products, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        bindProduct(holder, position);
    }

    @SuppressLint("ResourceAsColor")
    public void bindProduct(ProductViewHolder holder, int position) {

        Log.i("ProductListAdapter", "position" + position);

        // Any failure while binding is rethrown unchecked, so a bad product or a context that is
        // not PanelIAPActivity stops the app instead of leaving the card half drawn.
        try {
            Product product = products.get(position);
            if (product != null) {

                // Only the first pricing entry is shown; e.g. price 9.99 with a currency whose
                // name is USD and symbol $ reads "9.99 USD $". A product with no pricing keeps
                // whatever price text the view already holds.
                if (product.getPricing() != null && !product.getPricing().isEmpty()) {

                    String currencyText = formatCurrency(product.getPricing().get(0).getCurrencyId());
                    String priceText = product.getPricing().get(0).getPrice() + " " + currencyText;
                    holder.priceText.setText(priceText);
                }
                holder.titleText.setText(product.getTitle());

                // position is captured at bind time and stays correct because positions only
                // change when the adapter rebinds.
                holder.buttonLayout.setOnClickListener(view -> {
                    selectProduct(position, view);
                });

                // The first item starts selected
                if (selectedPosition == -1 && position == 0) {
                    // Runs once, since selectedPosition is no longer -1 afterwards; the activity
                    // learns the default before the user taps anything.
                    selectedPosition = 0;
                    ((PanelIAPActivity) context).setSelectedProduct(products.get(0));
                    selectedProductId = products.get(position).getId();
                }

                // The product id is compared with equals against the int field, which autoboxes;
                // e.g. id 5 matches selectedProductId 5 and draws iap_plan. Both branches use
                // black text and the same tinted badge, so only the card background differs.
                if (products.get(position).getId().equals(selectedProductId)) {
                    holder.priceText.setTextColor(context.getResources().getColor(android.R.color.black));
                    holder.titleText.setTextColor(context.getResources().getColor(android.R.color.black));
                    holder.card.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.iap_plan, context.getTheme()));
                    holder.checkIcon.setImageResource(R.drawable.check_badge);
                    holder.checkIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                } else {
                    holder.priceText.setTextColor(context.getResources().getColor(android.R.color.black));
                    holder.titleText.setTextColor(context.getResources().getColor(android.R.color.black));
                    holder.card.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.iap_plan_unselected, context.getTheme()));
                    holder.checkIcon.setImageResource(R.drawable.check_badge);
                    holder.checkIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getItemCount() {
        // The constructor stores products as given, so a null list throws here.
        return products.size();
    }

    /**
     * Linear search for the first currency with a matching id, returning "name symbol"; returns an
     * empty string when the list is null, empty, or has no match, leaving a price like "9.99 ".
     */
    public final String formatCurrency(int currencyId) {
        String formattedCurrency = "";

        if (currencies != null && !currencies.isEmpty()) {

            for (Currency item : currencies) {
                if (item.getId() == currencyId) {
                    formattedCurrency = item.getName() + " " + item.getSymbol();
                    break;
                }
            }
        }
        return formattedCurrency;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Updates both position and id, tells the activity, then redraws only the old and new cards so
     * the previous selection loses its selected background.
     */
    public final void selectProduct(int position, View view) {
        int oldPosition = selectedPosition;
        selectedPosition = position;

        ((PanelIAPActivity) context).setSelectedProduct(products.get(position));
        selectedProductId = products.get(position).getId();
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
    }
}
