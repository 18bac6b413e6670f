/*
 * An empty generic interface, typed by S, that declares no endpoints.
 */
package app.api;

public interface GenericApi<S> {

}
