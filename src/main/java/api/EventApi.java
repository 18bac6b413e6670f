package api;

/**
 * The service type of ConfirmLoginPresenter, which makes its calls through UserAuthApi: it
 * declares no calls of its own.
 */
public interface EventApi {
}
