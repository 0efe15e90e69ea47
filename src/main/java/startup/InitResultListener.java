package startup;

import network.NetworkRequest;

/**
 * Response listener for the startup text request, tied to the activity that sent it.
 */
public final class InitResultListener implements NetworkRequest.ResponseListener<String> {
    public final StartupActivity owner;

    public InitResultListener(StartupActivity outer) {
        this.owner = outer;
    }

}
