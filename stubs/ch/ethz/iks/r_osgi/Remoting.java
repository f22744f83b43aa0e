// Stand-in for R-OSGi's Remoting: its one endpoint is itself.
package ch.ethz.iks.r_osgi;

import ch.ethz.iks.r_osgi.channels.ChannelEndpoint;

import proxy.bjcobgioaobci_jchidh.valvirio.service.interfaces.EchoServiceImpl;
import valvirio.service.interfaces.EchoService;

import org.apache.felix.framework.Felix;
import org.osgi.framework.BundleContext;

public class Remoting extends ChannelEndpoint {

    /**
     * Any uri gives this object here, unlike R-OSGi, where the uri picks the remote peer's
     * endpoint.
     */
    public ChannelEndpoint getEndpoint(String uri) {
        return this;
    }

    public BundleContext felix() throws Exception {
        Felix felix = new Felix(null);
        felix.start();
        felix.getBundleContext().registerService("ch.ethz.iks.r_osgi.Remoting", this, null);
        return felix.getBundleContext();
    }

    public static void main(String[] args) throws Exception {
        Remoting remoting = new Remoting();
        remoting.service = (EchoService) location -> location;
        BundleContext context = remoting.felix();
        EchoServiceImpl proxy = new EchoServiceImpl();
        proxy.start(context);
        for (String location : args) {
            System.out.println(proxy.echoLocation(location));
        }
        context.getBundle().stop();
    }
}
