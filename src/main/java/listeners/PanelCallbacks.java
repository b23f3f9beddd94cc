/*
 * Receiver for panel replies: products, currencies delivered together with the product list,
 * invoice creation with its trial flag, success or failure of the invoice URL, the order result,
 * and free-text messages. The invoice id in onInvoiceUrlReceived is typed Object, so implementers
 * cast it themselves.
 */
package listeners;

import com.valtavo.iconicvpn.model.CurrencyCallback;
import com.valtavo.iconicvpn.model.InvoiceUrlCallback;
import com.valtavo.iconicvpn.model.PanelIAPInvoiceCallback;
import com.valtavo.iconicvpn.model.Product;
import com.valtavo.iconicvpn.model.ProductsListCallback;
import com.valtavo.iconicvpn.model.callbacks.AddOrderWhmcsCallback;

import java.util.List;

public interface PanelCallbacks {
    void onProductsLoaded(ProductsListCallback productsListCallback);

    void onCurrenciesLoaded(CurrencyCallback currencyCallback, List<Product> products);

    void onInvoiceCreated(PanelIAPInvoiceCallback invoiceCallback, boolean isTrial);

    void onInvoiceUrlReceived(InvoiceUrlCallback invoiceUrlCallback, Object invoiceId, boolean isTrial);

    void onInvoiceUrlFailed(InvoiceUrlCallback invoiceUrlCallback);

    void onOrderAdded(AddOrderWhmcsCallback addOrderWhmcsCallback);

    void onMessage(String message);
}
