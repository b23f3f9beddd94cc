/*
 * Process-wide singleton that holds the loaded services list and the currently selected service.
 * selectedService starts as null and the list starts empty until the setters replace them.
 */
package app.vpn;

import com.valtavo.iconicvpn.model.pojo.getServicesPojo;

import java.util.ArrayList;

public class ServiceManager {

    public static final ServiceManager INSTANCE = new ServiceManager();
    public ArrayList services = new ArrayList<>();
    public getServicesPojo selectedService = null;

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public getServicesPojo getSelectedService() {
        return selectedService;
    }

    public ArrayList getServices() {
        return services;
    }

    public void setSelectedService(getServicesPojo selectedService) {
        this.selectedService = selectedService;
    }

    /**
     * Stores the passed list itself rather than a copy.
     */
    public void setServices(ArrayList services) {
        this.services = services;
    }
}
