/*
 * The single callback OpenIdServiceConnection fires after storing the service.
 */
package talmevio;

/**
 * Told once the OpenID service has connected, so getOpenId can ask it. OpenIdHelper's caller
 * hands it in.
 */
public interface IdCallback {
    void onConnected();
}
