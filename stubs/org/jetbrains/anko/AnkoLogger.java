// Stand-in for Anko (org.jetbrains.anko.AnkoLogger): a class's logcat tag; the default is its simple name cut to 23 chars.
package org.jetbrains.anko;

public interface AnkoLogger {
    default String getLoggerTag() {
        String tag = getClass().getSimpleName();
        return tag.length() <= 23 ? tag : tag.substring(0, 23);
    }
}
