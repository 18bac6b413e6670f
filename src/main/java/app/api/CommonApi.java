package app.api;

/**
 * The service type of presenters that make their calls through other services (ConfigApi,
 * OrganizationApi, ...): it declares no calls of its own.
 */
public interface CommonApi {
}
