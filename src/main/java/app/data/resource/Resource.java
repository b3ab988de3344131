package app.data.resource;

/**
 * One result of a page request: its status, the loaded data (or null), an error message (or null) and the page
 * number it belongs to (or null).
 */
public final class Resource<T> {
    public final Status status;
    public final T data;
    public final String message;
    public final Integer page;

    public Resource(Status status, T data, String message, Integer page) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.page = page;
    }

    public static <T> Resource<T> success(T data, int page) {
        return new Resource<>(Status.SUCCESS, data, null, page);
    }

    public static <T> Resource<T> error(String message, T data) {
        return new Resource<>(Status.ERROR, data, message, null);
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(Status.LOADING, null, null, null);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null, null);
    }

    @Override
    public String toString() {
        return "Resource(status=" + status + ", data=" + data + ", message=" + message + ", page=" + page + ")";
    }
}
