// Stand-in for R-OSGi's UI component: it keeps the service.
package ch.ethz.iks.r_osgi.types;

import org.osgi.framework.BundleContext;

public class ServiceUIComponent {

    public Object service;

    public void initComponent(Object service, BundleContext context) {
        this.service = service;
    }
}
