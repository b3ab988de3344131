package app.state;

/**
 * Loading state of the shared player: Loading while it buffers, Completed otherwise. Both are singletons compared
 * by identity.
 */
public abstract class LoadingState {
    private LoadingState() {
    }

    public static final class Loading extends LoadingState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }

        @Override
        public String toString() {
            return "Loading";
        }
    }

    public static final class Completed extends LoadingState {
        public static final Completed INSTANCE = new Completed();

        private Completed() {
        }

        @Override
        public String toString() {
            return "Completed";
        }
    }
}
