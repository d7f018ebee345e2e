package app.api;

/**
 * Product calls. No screen calls one yet; ApiServices only creates the proxy.
 */
public interface ProductApi {
}
