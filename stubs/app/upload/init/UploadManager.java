// Stand-in for the upload manager of the library whose init task was copied in as app.upload.init.UploadInitTask: holds the host services and the upload components that the task starts.
package app.upload.init;

import android.util.Log;

public final class UploadManager {
    /** Receives upload items; the app-wide uploads entry points at one. */
    public interface Sink {
        void accept(Object item);
    }

    public static final class Threads {
        private final Thread owner;

        public Threads(Thread owner) {
            this.owner = owner;
        }

        /** Throws when called off the thread the uploads work on. */
        public void checkOnThread() {
            if (Thread.currentThread() != owner) {
                throw new IllegalStateException("Not on the upload thread: " + Thread.currentThread().getName());
            }
        }
    }

    public static final class Uploads {
        public Sink connector;
    }

    public static final class Level {
        private final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object... args) {
            StringBuilder text = new StringBuilder(message);
            for (Object arg : args) {
                text.append(' ').append(arg);
            }
            Log.println(priority, "Uploads", text.toString());
        }
    }

    public static final class Logger {
        public final Level warning = new Level(Log.WARN);
    }

    public static final class LongSetting {
        private long value;

        public long get() {
            return value;
        }

        public void set(long value) {
            this.value = value;
        }
    }

    public static final class Settings {
        public final LongSetting initTime = new LongSetting();
    }

    public interface Clock {
        long currentTimeMillis();
    }

    /** The services of the host application that the upload components use. */
    public static final class Host {
        public final Uploads uploads = new Uploads();
        public final Clock clock;
        private final Threads threads;
        private final Logger logger = new Logger();
        private final Settings settings = new Settings();

        public Host(Thread uploadThread, Clock clock) {
            this.threads = new Threads(uploadThread);
            this.clock = clock;
        }

        public Threads threads() {
            return threads;
        }

        public Logger logger() {
            return logger;
        }

        public Settings settings() {
            return settings;
        }
    }

    public static final class Store {
        public boolean prepared;

        public void prepare() {
            prepared = true;
        }
    }

    public final Host app;
    public final Sink sink;
    public UploadConnector connector;
    public UploadScheduler scheduler;
    public UploadQueue queue;
    public UploadRetryer retryer;
    public UploadReceiver receiver;
    public UploadBatcher batcher;
    /** Components that started; each start() counts itself. */
    public int initCount;
    public final int initTotal = 5;
    public boolean initialized;
    public boolean ready;
    private final Store store = new Store();
    private final UploadCallback callback;

    public UploadManager(Host app, Sink sink, UploadCallback callback) {
        this.app = app;
        this.sink = sink;
        this.callback = callback;
    }

    public Store store() {
        return store;
    }

    /** Marks the manager ready and tells the callback. */
    public void finishInit() {
        ready = true;
        if (callback != null) {
            callback.onUploadsReady(this);
        }
    }
}
