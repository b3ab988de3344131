/*
 * Called by the edit sheet after its values are stored, just before it closes.
 */
package app.obrezo;

public interface SaveListener {
     public void onSaved();
}
