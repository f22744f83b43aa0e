// Stand-in for R-OSGi's endpoint: the remote peer is this JVM.
package ch.ethz.iks.r_osgi.channels;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.Hashtable;

import org.osgi.framework.ServiceRegistration;

public class ChannelEndpoint {

    public Object service;
    public Hashtable<String, Object> properties = new Hashtable<>();
    public ServiceRegistration<?> registration;

    public Hashtable<String, Object> getProperties(String uri) {
        return properties;
    }

    public Hashtable<String, Object> getPresentationProperties(String uri) {
        return properties;
    }

    public void trackRegistration(String uri, ServiceRegistration<?> registration) {
        this.registration = registration;
    }

    public void untrackRegistration(String uri) {
        registration = null;
    }

    /**
     * Ignores uri and calls the method on the local service field, unlike R-OSGi, which sends the
     * call to the remote peer.
     */
    public Object invokeMethod(String uri, String signature, Object[] args) {
        int paren = signature.indexOf('(');
        try {
            Method method = service.getClass().getMethod(signature.substring(0, paren),
                MethodType.fromMethodDescriptorString(signature.substring(paren), null)
                    .parameterArray());
            method.setAccessible(true);
            return method.invoke(service, args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
