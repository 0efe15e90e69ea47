package startup;

import network.NetworkRequest;

/**
 * Error listener for the startup text request; it holds no state.
 */
public final class StartupErrorListener implements NetworkRequest.ErrorListener {
}
