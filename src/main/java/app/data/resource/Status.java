package app.data.resource;

/**
 * State of a {@link Resource}. Callers switch on the ordinal, so the order stays SUCCESS, ERROR, LOADING.
 */
public enum Status {
    SUCCESS, ERROR, LOADING
}
