/*
 * Forwards echo calls to one remote R-OSGi service. start obtains a channel endpoint from the
 * Remoting service and registers this object locally as EchoService with the remote service's
 * properties. It may also register a presentation component. echoLocation then relays each call
 * over the endpoint, and stop untracks the registration.
 */
package proxy.bjcobgioaobci_jchidh.valvirio.service.interfaces;

import ch.ethz.iks.r_osgi.Remoting;
import ch.ethz.iks.r_osgi.channels.ChannelEndpoint;
import ch.ethz.iks.r_osgi.types.ServiceUIComponent;

import valvirio.service.interfaces.EchoService;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class EchoServiceImpl implements EchoService, BundleActivator {



    /**
     * Holds a value only between start and stop; echoLocation outside that window throws
     * NullPointerException.
     */
    private ChannelEndpoint endpoint;

    public void start(BundleContext context) throws Exception {
        endpoint = ((Remoting) context
            .getService(context
                .getServiceReference("ch.ethz.iks.r_osgi.Remoting")))
            .getEndpoint("r-osgi://192.168.0.128:9278#37");
        // The endpoint keeps the new registration under the same URI so that stop can untrack it.
        endpoint.trackRegistration(
            "r-osgi://192.168.0.128:9278#37",
            context.registerService(new String[] {
                    "valvirio.service.interfaces.EchoService" }, this, endpoint
                .getProperties("r-osgi://192.168.0.128:9278#37")));
        final String presentation = (String) endpoint.getProperties(
            "r-osgi://192.168.0.128:9278#37").get("service.presentation");
        // The presentation class is only loaded and registered when the remote properties name
        // one.
        if (presentation != null) {
            final ServiceUIComponent component = (ServiceUIComponent) Class
                .forName(presentation).newInstance();
            component.initComponent(this, context);
            context.registerService("ch.ethz.iks.r_osgi.types.ServiceUIComponent",
                component, endpoint.getPresentationProperties("r-osgi://192.168.0.128:9278#37"));
        }

    }

    public void stop(BundleContext context) throws Exception {
        endpoint.untrackRegistration("r-osgi://192.168.0.128:9278#37");
        endpoint = null;
    }

    public String echoLocation(String location) {
        // The JVM method descriptor picks the exact remote signature.
        return (String) endpoint.invokeMethod(
            "r-osgi://192.168.0.128:9278#37",
            "echoLocation(Ljava/lang/String;)Ljava/lang/String;",
            new Object[] { location });
    }

}
