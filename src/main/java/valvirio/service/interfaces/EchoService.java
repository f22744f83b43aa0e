package valvirio.service.interfaces;

/**
 * EchoService interface offered over r-osgi.
 *
 */
public interface EchoService {

    /**
     * Echoes the given location.
     *
     * @param location
     * @return Returns the echoed location.
     */
    String echoLocation(String location);
}
