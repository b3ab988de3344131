// Stand-in for Anko (org.jetbrains.anko.AnkoException): thrown for an intent extra of a type an Intent cannot carry.
package org.jetbrains.anko;

public class AnkoException extends RuntimeException {
    public AnkoException(String message) {
        super(message);
    }
}
