/*
 * Fills the enterprise row from HomeEnterpriseWidgetData. It sets the name and address as text,
 * hides the address line when it is empty, and loads the logo from its URL with a placeholder
 * drawable.
 */
package tabs.home.common;

import android.view.View;

import co.velrevel.client.R;
import co.velrevel.client.databinding.ItemHomeEnterpriseWidgetBinding;
import co.velrevel.client.usecases.IFastLogger;

import tabs.home.manager.view.widgets.WidgetData;
import tabs.home.manager.view.widgets.WidgetViewHolder;

import utils.RemoteImageUrlFixTool;

/**
 * The enterprise card of the home: logo, name and address of the user's enterprise.
 */
public class HomeEnterpriseWidgetViewHolder extends WidgetViewHolder {

    private final ItemHomeEnterpriseWidgetBinding binding;
    private final IFastLogger fastLogger;

    public HomeEnterpriseWidgetViewHolder(ItemHomeEnterpriseWidgetBinding binding, IFastLogger fastLogger) {
        super(binding.getRoot());
        this.binding = binding;
        this.fastLogger = fastLogger.with(this);
    }

    @Override
    public void bind(WidgetData widgetData) {
        // The cast throws if the row gets data of another type, so this holder must only be built
        // for HomeEnterpriseData rows.
        final HomeEnterpriseWidgetData data = (HomeEnterpriseWidgetData) widgetData;
        fastLogger.log("bind " + data);
        binding.enterpriseName.setText(data.getEnterpriseName());
        binding.enterpriseAddress.setText(data.getEnterpriseAddress());
        // The placeholder data has no address, so this line stays hidden until the provider's data
        // arrives. Null and "" both count as no address.
        binding.enterpriseAddress.setVisibility(
                data.getEnterpriseAddress() == null || data.getEnterpriseAddress().isEmpty()
                        ? View.GONE
                        : View.VISIBLE);
        // The logo URL is null in the placeholder data, and it is passed together with the
        // placeholder drawable.
        RemoteImageUrlFixTool.setImage(binding.enterpriseLogo, data.getLogoUrl(), R.drawable.sso_logo_placeholder);
    }
}
