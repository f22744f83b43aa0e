/*
 * Starts EchoServiceImpl in an embedded Felix framework and checks three things: it registers an
 * EchoService whose calls reach the endpoint's service, it clears its tracked registration on
 * stop, and once a presentation property is set it registers a ServiceUIComponent holding itself.
 */
package proxy.bjcobgioaobci_jchidh.valvirio.service.interfaces;

import static org.junit.Assert.*;

import ch.ethz.iks.r_osgi.Remoting;
import ch.ethz.iks.r_osgi.types.ServiceUIComponent;

import valvirio.service.interfaces.EchoService;

import org.junit.Test;
import org.osgi.framework.BundleContext;

public class EchoServiceImplTest {

    // One test method: Felix locks its cache.
    @Test
    public void startEchoStop() throws Exception {
        Remoting remoting = new Remoting();
        // The service upper-cases its argument, so getting "ZURICH" back from "Zurich" shows the
        // call reached this service and was not simply echoed.
        remoting.service = (EchoService) String::toUpperCase;
        BundleContext context = remoting.felix();
        EchoServiceImpl proxy = new EchoServiceImpl();
        proxy.start(context);
        assertNotNull(remoting.registration);
        assertEquals("ZURICH",
            context.getService(context.getServiceReference(EchoService.class)).echoLocation("Zurich"));
        proxy.stop(context);
        assertNull(remoting.registration);

        remoting.properties.put("service.presentation", ServiceUIComponent.class.getName());
        proxy.start(context);
        assertSame(proxy,
            context.getService(context.getServiceReference(ServiceUIComponent.class)).service);
        context.getBundle().stop();
    }
}
